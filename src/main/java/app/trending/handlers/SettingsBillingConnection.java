/*
 * Once the settings' billing manager connects, this asks for the remove_ads product details with
 * itself as the handler. A non-empty OK reply is copied into a new ArrayList and handed to the
 * fragment's purchase listener. owner must be a TrendingSettingsFragment, since both callbacks
 * cast it.
 */
package app.trending.handlers;

import com.pelnerel.trending.TrendingSettingsFragment;

import java.util.ArrayList;
import java.util.List;

import billing.BillingResponse;
import billing.ConnectionHandler;
import billing.ProductDetailsHandler;
import billing.ProductInfo;
import billing.PurchaseManager;

/**
 * The settings' billing connection (kind 1): once connected it asks for the remove-ads product,
 * whose details the fragment's purchase listener keeps for the buy card.
 */
public final class SettingsBillingConnection implements ConnectionHandler, ProductDetailsHandler {
    public static final String REMOVE_ADS_PRODUCT = "remove_ads";

    public final int kind;
    public final Object owner;

    public SettingsBillingConnection(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onBillingSetupFinished(BillingResponse billingResult) {
        PurchaseManager billingManager = ((TrendingSettingsFragment) owner).billingManager;
        // A failed setup or a missing manager leaves the product unqueried, and a disconnect does
        // nothing, so in either case no product details reach the buy card.
        if (billingResult.responseCode == BillingResponse.OK && billingManager != null) {
            billingManager.queryProductDetailsAsync(REMOVE_ADS_PRODUCT, this);
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }

    @Override
    public final void onProductDetailsResponse(BillingResponse billingResult, List<ProductInfo> productDetailsList) {
        // An OK reply with no products is ignored, just like a failed one.
        if (billingResult.responseCode == BillingResponse.OK && !productDetailsList.isEmpty()) {
            ((TrendingSettingsFragment) owner).purchaseListener.saveProductDetails(billingResult, new ArrayList(productDetailsList));
        }
    }
}

/*
 * One object serves as the activity's navigation listener and as every billing callback it
 * registers. When setup succeeds it starts a purchase query, whose result sets SHOW_ADS from
 * whether any purchase is in the PURCHASED state. Purchase updates either clear SHOW_ADS for
 * purchases already acknowledged or ask for acknowledgement, and an OK acknowledgement then clears
 * it. SHOW_ADS is stored in the TRENDING_PREFS preferences.
 */
package app.trending.handlers;

import android.content.SharedPreferences;
import android.view.MenuItem;

import com.android.billingclient.api.Purchase;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelnerel.trending.LandingActivity;

import java.util.List;

import billing.AcknowledgeHandler;
import billing.AcknowledgeParams;
import billing.BillingResponse;
import billing.ConnectionHandler;
import billing.PurchasesResponseHandler;
import billing.PurchasesUpdatedHandler;

/**
 * LandingActivity's listener: the bottom navigation switches sections, and the billing client
 * reports its connection and purchases here. SHOW_ADS is cleared only for an acknowledged purchase.
 */
public final class BillingListener implements BottomNavigationView.OnNavigationItemSelectedListener,
        PurchasesUpdatedHandler, AcknowledgeHandler, ConnectionHandler, PurchasesResponseHandler {
    public final LandingActivity activity;

    public BillingListener(LandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // The activity decides whether the item counts as selected, and its answer goes straight
        // back to the navigation view.
        return activity.selectFragment(item.getItemId());
    }

    @Override
    public final void onPurchasesUpdated(BillingResponse billingResult, List<Purchase> purchases) {
        // A failed update or a null list changes nothing, so ads stay as last saved.
        if (billingResult.responseCode != BillingResponse.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            // Purchases in any state but PURCHASED, such as pending ones, are skipped, so they
            // neither clear the flag nor get acknowledged.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            if (purchase.isAcknowledged()) {
                saveShowAds(false);
            } else if (activity.getBillingClient() != null) {
                // Only the purchase token is set on the params; the result comes back to this
                // listener's onAcknowledged.
                AcknowledgeParams params = new AcknowledgeParams(0);
                params.purchaseToken = purchase.getPurchaseToken();
                activity.getBillingClient().acknowledgePurchase(params, this);
            }
        }
    }

    @Override
    public final void onAcknowledged(BillingResponse billingResult) {
        if (billingResult.responseCode == BillingResponse.OK) {
            saveShowAds(false);
        }
    }

    @Override
    public final void onBillingSetupFinished(BillingResponse billingResult) {
        // The query starts only on an OK setup; a disconnect does nothing here, so no reconnection
        // is attempted.
        if (billingResult.responseCode == BillingResponse.OK && activity.getBillingClient() != null) {
            activity.getBillingClient().queryPurchasesAsync(this);
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
    }

    /** Ads show unless an owned purchase is found. */
    @Override
    public final void onQueryPurchasesResponse(BillingResponse billingResult, List<Purchase> purchases) {
        if (billingResult.responseCode != BillingResponse.OK) {
            return;
        }
        boolean owned = false;
        // One PURCHASED entry is enough, whether acknowledged or not; an empty list leaves owned
        // false, so ads are turned on.
        for (Purchase purchase : purchases) {
            owned |= purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED;
        }
        saveShowAds(!owned);
    }

    private void saveShowAds(boolean showAds) {
        // Mode 0 is Context.MODE_PRIVATE, and apply writes in the background, unlike the commit
        // used by the country picker.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("TRENDING_PREFS", 0);
        sharedPreferences.edit().putBoolean("SHOW_ADS", showAds).apply();
    }
}

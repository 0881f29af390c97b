/*
 * Bridges the settings screen to the billing library. onPurchasesUpdated sends each completed but
 * unacknowledged purchase to the fragment's billingManager, passing the fragment's
 * purchaseUpdateListener as the callback. onAcknowledged then stores the ad flag and, on success,
 * restarts the app. saveProductDetails keeps the first returned product on the fragment. All state
 * lives on the TrendingSettingsFragment passed in at construction; this class holds none of its
 * own.
 */
package app.trending.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.pelnerel.trending.TrendingSettingsFragment;
import com.android.billingclient.api.Purchase;
import com.jakewharton.processphoenix.ProcessPhoenix;

import java.util.ArrayList;
import java.util.List;

import billing.AcknowledgeHandler;
import billing.AcknowledgeParams;
import billing.BillingResponse;
import billing.ProductInfo;
import billing.PurchaseManager;
import billing.PurchasesUpdatedHandler;
import kotlin.jvm.internal.Intrinsics;
import logging.DebugLog;

public final class BillingListener2 implements PurchasesUpdatedHandler, AcknowledgeHandler {
    public final TrendingSettingsFragment fragment;

    @Override
    public final void onPurchasesUpdated(BillingResponse billingResult, List purchases) {
        TrendingSettingsFragment settingsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Response code 0 counts as success; any other code, or a null list, leaves every purchase
        // untouched.
        if (billingResult.responseCode == 0 && purchases != null) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                // Only purchases in the PURCHASED state that are not yet acknowledged are sent, so
                // pending ones are skipped and a repeated update does not acknowledge the same
                // purchase twice.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    if (!purchase.isAcknowledged()) {
                        purchase.getOrderId();
                        DebugLog.trace();
                        String purchaseToken = purchase.getPurchaseToken();
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        AcknowledgeParams params = new AcknowledgeParams(0);
                        params.purchaseToken = purchaseToken;
                        PurchaseManager manager = settingsFragment.billingManager;
                        // With no billing manager on the fragment, the acknowledgement is silently
                        // dropped.
                        if (manager != null) {
                            manager.acknowledgePurchase(params, settingsFragment.purchaseUpdateListener);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onAcknowledged(BillingResponse billingResult) {
        Fragment settingsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Context context = settingsFragment.getContext();
        // Both preferences and editor stay null when the fragment has no context, and the ad flag
        // is then not saved on either branch below.
        SharedPreferences sharedPreferences = context == null ? null : context.getSharedPreferences("TRENDING_PREFS", 0);
        SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
        // A successful acknowledgement turns ads off and relaunches the process through
        // ProcessPhoenix. Any failure code writes SHOW_ADS as true instead and does not restart.
        if (billingResult.responseCode == 0) {
            if (editor != null) {
                editor.putBoolean("SHOW_ADS", false);
            }
            if (editor != null) {
                editor.apply();
            }
            ProcessPhoenix.triggerRebirth(settingsFragment.getActivity());
        } else {
            if (editor != null) {
                editor.putBoolean("SHOW_ADS", true);
            }
            if (editor != null) {
                editor.apply();
            }
        }
        DebugLog.trace();
    }

    public BillingListener2(TrendingSettingsFragment trendingSettingsFragment) {
        this.fragment = trendingSettingsFragment;
    }

    public final void saveProductDetails(BillingResponse billingResult, ArrayList productDetailsList) {
        TrendingSettingsFragment settingsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Only element 0 is kept; an empty list throws IndexOutOfBoundsException.
        settingsFragment.productDetails = (ProductInfo) productDetailsList.get(0);
    }
}

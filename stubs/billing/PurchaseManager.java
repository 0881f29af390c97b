// Stands in for Play Billing's BillingClient (the app's renamed copy): it answers unpaid unless a test sets a purchase.
package billing;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PurchaseManager {
    private static Purchase nextPurchase;

    private final PurchasesUpdatedHandler listener;
    /** The purchases owned on this device (token -> purchase JSON), as the store would keep them. */
    private final SharedPreferences owned;

    public PurchaseManager(boolean enablePendingPurchases, Activity activity, PurchasesUpdatedHandler listener) {
        this.listener = listener;
        this.owned = activity.getSharedPreferences("billing_purchases", Context.MODE_PRIVATE);
    }

    public PurchaseManager(boolean enablePendingPurchases, Activity activity) {
        this(enablePendingPurchases, activity, null);
    }

    /** For tests only: the next billing flow delivers this purchase instead of nothing. */
    public static synchronized void setNextPurchase(Purchase purchase) {
        nextPurchase = purchase;
    }

    public void startConnection(ConnectionHandler handler) {
        // Answers OK at once on the caller's thread; the real client connects to the store service
        // and calls back later, possibly with an error.
        handler.onBillingSetupFinished(new BillingResponse(BillingResponse.OK));
    }

    public void queryProductDetailsAsync(String productId, ProductDetailsHandler handler) {
        List<ProductInfo> details = new ArrayList<>();
        // Any product ID yields one detail entry; the real client returns only products configured
        // in the store.
        details.add(new ProductInfo(productId));
        handler.onProductDetailsResponse(new BillingResponse(BillingResponse.OK), details);
    }

    public void queryPurchasesAsync(PurchasesResponseHandler handler) {
        List<Purchase> purchases = new ArrayList<>();
        try {
            for (Object json : owned.getAll().values()) {
                purchases.add(new Purchase((String) json, ""));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        handler.onQueryPurchasesResponse(new BillingResponse(BillingResponse.OK), purchases);
    }

    /** Nothing is bought (USER_CANCELED) unless a test set the next purchase; no product: ITEM_UNAVAILABLE. */
    public BillingResponse launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<BillingFlowParams.ProductDetailsParams> products = params.productDetailsParamsList;
        if (products.isEmpty() || products.contains(null)) {
            return new BillingResponse(BillingResponse.ITEM_UNAVAILABLE);
        }
        Purchase purchase;
        synchronized (PurchaseManager.class) {
            purchase = nextPurchase;
            nextPurchase = null;
        }
        if (purchase != null) {
            owned.edit().putString(purchase.getPurchaseToken(), purchase.getOriginalJson()).commit();
        }
        if (listener != null) {
            if (purchase == null) {
                // The listener runs before launchBillingFlow returns; the real client shows the
                // purchase screen and reports the result afterwards.
                listener.onPurchasesUpdated(new BillingResponse(BillingResponse.USER_CANCELED), null);
            } else {
                listener.onPurchasesUpdated(new BillingResponse(BillingResponse.OK), Collections.singletonList(purchase));
            }
        }
        return new BillingResponse(BillingResponse.OK);
    }

    /** OK for an owned purchase's token, which is then acknowledged; ITEM_NOT_OWNED otherwise. */
    public void acknowledgePurchase(AcknowledgeParams params, AcknowledgeHandler handler) {
        String json = params.purchaseToken == null ? null : owned.getString(params.purchaseToken, null);
        if (json == null) {
            handler.onAcknowledged(new BillingResponse(BillingResponse.ITEM_NOT_OWNED));
            return;
        }
        try {
            owned.edit().putString(params.purchaseToken, new JSONObject(json).put("acknowledged", true).toString()).commit();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        handler.onAcknowledged(new BillingResponse(BillingResponse.OK));
    }
}

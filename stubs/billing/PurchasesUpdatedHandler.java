// Stands in for Play Billing's PurchasesUpdatedListener (the app's renamed copy).
package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesUpdatedHandler {
    /** purchases is null when nothing was bought. */
    void onPurchasesUpdated(BillingResponse billingResult, List<Purchase> purchases);
}

// Stands in for Play Billing's PurchasesResponseListener (the app's renamed copy).
package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesResponseHandler {
    void onQueryPurchasesResponse(BillingResponse billingResult, List<Purchase> purchases);
}

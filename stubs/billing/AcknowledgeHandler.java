// Stands in for Play Billing's AcknowledgePurchaseResponseListener (the app's renamed copy).
package billing;

public interface AcknowledgeHandler {
    void onAcknowledged(BillingResponse billingResult);
}

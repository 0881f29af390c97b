// Stands in for Play Billing's BillingClientStateListener (the app's renamed copy).
package billing;

public interface ConnectionHandler {
    void onBillingSetupFinished(BillingResponse billingResult);

    void onBillingServiceDisconnected();
}

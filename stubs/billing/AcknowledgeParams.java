// Stands in for Play Billing's AcknowledgePurchaseParams (the app's renamed copy).
package billing;

public final class AcknowledgeParams {
    public String purchaseToken;

    public AcknowledgeParams(int kind) {
    }
}

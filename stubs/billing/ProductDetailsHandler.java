// Stands in for Play Billing's ProductDetailsResponseListener (the app's renamed copy).
package billing;

import java.util.List;

public interface ProductDetailsHandler {
    void onProductDetailsResponse(BillingResponse billingResult, List<ProductInfo> productDetailsList);
}

// Stands in for Play Billing's ProductDetails (the app's renamed copy).
package billing;

public final class ProductInfo {
    private final String productId;

    public ProductInfo(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}

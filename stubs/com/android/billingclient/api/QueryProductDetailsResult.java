// Stand-in for Play Billing (billing 8.0.0 API shape) that answers unpaid: it connects, knows the asked-for products, holds no purchase; only a test's own call adds one.
package com.android.billingclient.api;

import java.util.List;

public final class QueryProductDetailsResult {
    private final List<ProductDetails> productDetailsList;

    QueryProductDetailsResult(List<ProductDetails> productDetailsList) {
        this.productDetailsList = productDetailsList;
    }

    public List<ProductDetails> getProductDetailsList() {
        return productDetailsList;
    }
}

/*
 * Wraps one boxed product id, fixed at construction; a null id is stored and returned unchanged.
 */
package com.prinorex.fansjcc.data.viewcode;

public class FlashCardPoolDetailParams {
    private final Long productId;
    public FlashCardPoolDetailParams(Long productId) {
        this.productId = productId;
    }

    public Long getProductId() {
        return productId;
    }
}

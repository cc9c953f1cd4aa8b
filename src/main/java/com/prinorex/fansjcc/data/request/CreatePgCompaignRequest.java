/*
 * Immutable request that ties a celebrity id to a playlet id, a product id and a playlet video
 * string, all set once in the constructor.
 */
package com.prinorex.fansjcc.data.request;

public class CreatePgCompaignRequest {

    private final String celebrityId;
    /**
     * Boxed ids, so either one holds null if null is passed.
     */
    private final Long playletId;
    private final Long productId;
    private final String playletVideo;

    public CreatePgCompaignRequest(String celebrityId, Long playletId, Long productId, String playletVideo) {
        this.celebrityId = celebrityId;
        this.playletId = playletId;
        this.productId = productId;
        this.playletVideo = playletVideo;
    }

    public String getCelebrityId() {
        return celebrityId;
    }

    public Long getPlayletId() {
        return playletId;
    }

    public String getPlayletVideo() {
        return playletVideo;
    }

    public Long getProductId() {
        return productId;
    }
}

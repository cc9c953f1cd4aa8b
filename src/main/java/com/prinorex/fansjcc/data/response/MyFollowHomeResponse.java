/*
 * Bundles four sections in one object: two actor lists, a group card
 * (MyFollowFansGroupCardResponse) and a playlet card (MyFollowPlayletCardResponse). Each is stored
 * and returned by reference, with no copying or null handling.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

/**
 * Any section may be null when never set, and an empty list is a separate case from null.
 * Iterating getFollowActors() or getRecommendActors() while unset throws NullPointerException.
 */
public class MyFollowHomeResponse {
    private List<StarLightHonorResponse> followActors;
    private MyFollowFansGroupCardResponse myFansGroupCard;
    private List<RecommendActorResponse> recommendActors;
    private MyFollowPlayletCardResponse recommendPlayletCard;

    /**
     * Returns the stored list itself, so adding or removing through it changes this object.
     */
    public List<StarLightHonorResponse> getFollowActors() {
        return this.followActors;
    }

    public MyFollowFansGroupCardResponse getMyFansGroupCard() {
        return this.myFansGroupCard;
    }

    public List<RecommendActorResponse> getRecommendActors() {
        return this.recommendActors;
    }

    public MyFollowPlayletCardResponse getRecommendPlayletCard() {
        return this.recommendPlayletCard;
    }

    public void setFollowActors(List<StarLightHonorResponse> followActors) {
        this.followActors = followActors;
    }

    public void setMyFansGroupCard(MyFollowFansGroupCardResponse myFansGroupCard) {
        this.myFansGroupCard = myFansGroupCard;
    }

    public void setRecommendActors(List<RecommendActorResponse> recommendActors) {
        this.recommendActors = recommendActors;
    }

    public void setRecommendPlayletCard(MyFollowPlayletCardResponse recommendPlayletCard) {
        this.recommendPlayletCard = recommendPlayletCard;
    }
}

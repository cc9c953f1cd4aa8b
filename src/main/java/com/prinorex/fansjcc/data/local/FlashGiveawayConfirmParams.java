/*
 * Holds the state of a flash card giveaway confirmation in public mutable fields: the card count,
 * and the chosen fan level and fan group conditions by value, id and name. It also holds image and
 * avatar URLs, tag texts, user and product ids, and the two option lists.
 */
package com.prinorex.fansjcc.data.local;

import androidx.annotation.Nullable;

import com.prinorex.fansjcc.data.response.FansGroupItems;
import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayFansLevelResp;

import java.util.List;

public class FlashGiveawayConfirmParams {
    public int cardCount;
    /**
     * The condition section starts expanded, and callers change this flag directly.
     */
    public boolean conditionSectionExpanded = true;
    @Nullable
    public String conditionFanLevelValue;
    @Nullable
    public Long conditionFanLevelId;
    public String celebrityName = "";
    @Nullable
    public String conditionFanGroupValue;
    @Nullable
    public Long conditionFanGroupId;
    @Nullable
    public String conditionFanGroupName;
    @Nullable
    public String previewImageUrl;
    @Nullable
    public String fanGroupAvatarUrl;
    @Nullable
    public String conditionFanGroupAvatarUrl;
    @Nullable
    public String fanGroupTagText;
    @Nullable
    public String fanLevelTagText;
    @Nullable
    public String userId;
    @Nullable
    public Long productId;

    @Nullable
    public List<FlashCardGiveawayFansLevelResp> fanLevelOptions;
    @Nullable
    public List<FansGroupItems> fanGroupOptions;
}

package com.prinorex.fansjcc.image;

import androidx.annotation.Nullable;

import com.prinorex.fansjcc.data.response.MyFanGroupBannerItemBean;
import com.prinorex.fansjcc.data.response.MyFollowFansGroupCardResponse;

/**
 * The Find tab's my-fans-group card (myFollow/home) as the banner item that MyFanGroupBannerAdapter binds.
 * The card's DKP is both the total and the month DKP that the banner shows; the celebrity avatar and the activity
 * flag, which the card does not carry, stay null.
 */
public class FanGroupBannerMapper {

    @Nullable
    public static MyFanGroupBannerItemBean toBannerItem(@Nullable MyFollowFansGroupCardResponse card) {
        if (card == null) {
            return null;
        }
        return new MyFanGroupBannerItemBean(
                card.getCelebrityId(),
                card.getCelebrityName(),
                null,
                card.getCurrentMember(),
                card.getGroupId(),
                card.getGroupLevel(),
                card.getGroupLogo(),
                card.getGroupName(),
                card.getGroupStatus(),
                card.getJoinPermission(),
                card.getJoined(),
                card.getLeaderAvatar(),
                card.getLeaderUsername(),
                card.getMaxMember(),
                card.getMvpAvatar(),
                card.getMvpUsername(),
                card.getRank(),
                card.getTotalDkp(),
                card.getLeaderUserId() != null ? String.valueOf(card.getLeaderUserId()) : null,
                card.getMvpUserId() != null ? String.valueOf(card.getMvpUserId()) : null,
                card.getTotalDkp(),
                null);
    }
}

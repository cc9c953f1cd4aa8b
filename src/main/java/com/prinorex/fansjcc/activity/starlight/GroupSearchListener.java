package com.prinorex.fansjcc.activity.starlight;

import com.prinorex.fansjcc.view.gathering.StarLightGatheringAllFansGroupView;

public class GroupSearchListener implements StarLightGatheringAllFansGroupView.DateSelectedListener {

    private final HomeStarLightGatheringActivity activity;

    public GroupSearchListener(HomeStarLightGatheringActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the chosen type and name first, because both load paths read them from the activity.
     */
    @Override
    public void onDateSelected(int dkpDate, String groupName) {
        HomeStarLightGatheringActivity.setRankType(activity, dkpDate);
        HomeStarLightGatheringActivity.setSearchKeyword(activity, groupName);
        // A null name reloads only the rank dates and skips the recommend sections. A name
        // searches the list from its first page.
        if (groupName == null) {
            HomeStarLightGatheringActivity.reloadRankData(activity, false);
        } else {
            HomeStarLightGatheringActivity.refreshFansDkpRankList(activity);
        }
    }
}

package com.prinorex.fansjcc.activity.starlight;

import com.prinorex.fansjcc.view.gathering.StarLightGatheringAllFansGroupView;

public class GroupSearchListener implements StarLightGatheringAllFansGroupView.DateSelectedListener {

    private final HomeStarLightGatheringActivity activity;

    public GroupSearchListener(HomeStarLightGatheringActivity activity) {
        this.activity = activity;
    }

    /**
     * Stores the chosen type and date first, because both load paths read them from the activity.
     */
    @Override
    public void onDateSelected(int type, String date) {
        HomeStarLightGatheringActivity.setRankType(activity, type);
        HomeStarLightGatheringActivity.setStartDate(activity, date);
        // A null date reloads only the rank dates and skips the recommend sections. A date
        // searches the list from its first page.
        if (date == null) {
            HomeStarLightGatheringActivity.reloadRankData(activity, false);
        } else {
            HomeStarLightGatheringActivity.refreshFansDkpRankList(activity);
        }
    }
}

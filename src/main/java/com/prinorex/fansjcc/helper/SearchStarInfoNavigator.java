/*
 * Builds the Intent that opens SearchStarInfoActivity on a given aggregated-search tab, and reads
 * its extras back. start always puts the tab flag, but puts each optional argument only when it is
 * non-empty or non-zero, so the receiver can tell "not given" by the extra being absent. Each
 * open* method fixes the tab: 1 with a month rank id, 2 with a date, 3 with a rank type and start
 * date, and 4 with an optional keyword. getTabFlag falls back to 4 when there is no intent or no
 * flag extra.
 */
package com.prinorex.fansjcc.helper;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinorex.fansjcc.activity.main.fragment.info.SearchStarInfoActivity;

public final class SearchStarInfoNavigator {

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity; Android refuses such a
     * start from most non-Activity contexts.
     */
    public static void start(@NonNull Context context,
                             int tabFlag,
                             @Nullable String keyword,
                             int starLightMonthRankId,
                             @Nullable String date,
                             @Nullable String startDate,
                             int rankType) {
        Intent intent = new Intent(context, SearchStarInfoActivity.class);
        intent.putExtra("extra_aggregated_search_tab_flag", tabFlag);
        if (!TextUtils.isEmpty(keyword)) {
            intent.putExtra("extra_aggregated_search_keyword", keyword);
        }
        // Zero counts as "not given", so a rank id of 0 never reaches the activity.
        if (starLightMonthRankId != 0) {
            intent.putExtra("star_light_month_rank_id", starLightMonthRankId);
        }
        if (!TextUtils.isEmpty(date)) {
            intent.putExtra("date", date);
        }
        if (!TextUtils.isEmpty(startDate)) {
            intent.putExtra("startDate", startDate);
        }
        if (rankType != 0) {
            intent.putExtra("rankType", rankType);
        }
        context.startActivity(intent);
    }

    public static void openStarLightRank(@NonNull Context context, int starLightMonthRankId) {
        start(context, 1, null, starLightMonthRankId, null, null, 0);
    }

    public static void openDateRank(@NonNull Context context, @Nullable String date) {
        start(context, 2, null, 0, date, null, 0);
    }

    public static void openRankType(@NonNull Context context, int rankType, @Nullable String startDate) {
        start(context, 3, null, 0, null, startDate, rankType);
    }

    /**
     * Opens tab 4 with no keyword extra.
     */
    public static void openSearch(@NonNull Context context) {
        openKeywordSearch(context, null);
    }

    public static void openKeywordSearch(@NonNull Context context, @Nullable String keyword) {
        start(context, 4, keyword, 0, null, null, 0);
    }

    @Nullable
    public static String getKeyword(@Nullable Intent intent) {
        return intent == null ? null : intent.getStringExtra("extra_aggregated_search_keyword");
    }

    /**
     * For example, an intent built by openDateRank returns 2, while a bare intent returns 4.
     */
    public static int getTabFlag(@Nullable Intent intent) {
        return intent == null
                ? 4
                : intent.getIntExtra("extra_aggregated_search_tab_flag", 4);
    }
}

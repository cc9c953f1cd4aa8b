/*
 * Acts only as a relay: it reads the month rank id from its launch intent (0 when absent), opens
 * the star light rank through SearchStarInfoNavigator, then finishes at once.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.search;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.prinorex.fansjcc.helper.SearchStarInfoNavigator;

public class SearchActorActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int monthRankId = getIntent().getIntExtra("star_light_month_rank_id", 0);
        SearchStarInfoNavigator.openStarLightRank(this, monthRankId);
        // Finishing right after navigating means this activity never shows any UI of its own.
        finish();
    }
}

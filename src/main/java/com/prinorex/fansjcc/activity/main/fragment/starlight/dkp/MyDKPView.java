/*
 * A FrameLayout that shows a single fan rank row. It inflates a row layout and binds it through
 * FanContributionRankAdapter's view holder, so the row matches the rows in the rank list; null
 * data hides the view.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.dkp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.GetFanContributionRankResponse;
import com.prinorex.fansjcc.databinding.ItemStarLightFanContributionFanBinding;
import com.prinorex.fansjcc.fancontribution.FanContributionRankAdapter;

public class MyDKPView extends FrameLayout {


    public MyDKPView(@NonNull Context context) {
        this(context, null);
    }

    public MyDKPView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaced on each non-null showDataWithTag call, so it refers to the most recently inflated
     * row.
     */
    public ItemStarLightFanContributionFanBinding binding;

    public void showData(@Nullable GetFanContributionRankResponse.RankData data) {
        showDataWithTag(data, null);
    }

    /**
     * Each non-null call discards the old child and inflates a new one. Inflating with a null
     * parent leaves layout params to addView, which sets match-parent width and wrap-content
     * height. Null data only sets GONE and keeps the old child.
     */
    public void showDataWithTag(@Nullable GetFanContributionRankResponse.RankData data, @Nullable String tag) {
        if (null != data) {
            removeAllViews();
            setVisibility(VISIBLE);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.ld, null, false);
            binding = ItemStarLightFanContributionFanBinding.bind(view);
            addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            FanContributionRankAdapter.FanRankViewHolder holder = new FanContributionRankAdapter.FanRankViewHolder(view);

            holder.bindDefault(data, true, tag);

        } else {
            setVisibility(GONE);
        }
    }

}

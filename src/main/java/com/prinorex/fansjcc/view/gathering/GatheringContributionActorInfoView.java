/*
 * Fills a summary card for a contribution activity: setData formats each field of a
 * GatheringContributionActivityInfoResponse through a string resource and loads the celebrity
 * avatar through ImageLoader. A null response leaves the card's previous contents untouched.
 */
package com.prinorex.fansjcc.view.gathering;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.GatheringContributionActivityInfoResponse;
import com.prinorex.fansjcc.databinding.ViewGatheringContributionActorInfoBinding;
import com.prinorex.fansjcc.image.ImageLoader;

public class GatheringContributionActorInfoView extends FrameLayout {
    /**
     * Kept so that setData can resolve its format strings.
     */
    public Context context;
    public ViewGatheringContributionActorInfoBinding binding;

    public GatheringContributionActorInfoView(@NonNull Context context) {
        this(context, null);
    }

    public GatheringContributionActorInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public final void initView() {
        // Inflated without a parent and then added as the only child, so binding exists as soon as
        // construction ends.
        binding = ViewGatheringContributionActorInfoBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.Xe, null, false));
        addView(binding.getRoot());
    }

    public void setData(GatheringContributionActivityInfoResponse response) {
        if (response != null) {
            // The end time must be non-null here because replace is called on it directly. Each
            // "T" becomes a space before the value is inserted into the format string.
            String endTime = String.format(context.getString(R.string.kh), response.getEndTime().replace("T", " "));
            binding.d.setText(endTime);
            ImageLoader.load(binding.b, response.getCelebrityAvatar());
            binding.g.setText(response.getCelebrityName());
            binding.e.setText(String.format(context.getString(R.string.lh), response.getGroupName()));
            // The numeric counts are turned into strings by concatenation with "" before being
            // passed to String.format.
            binding.h.setText(String.format(context.getString(R.string.oh), response.getUserCount() + ""));
            binding.f.setText(String.format(context.getString(R.string.mh), response.getEndRank()));
            binding.j.setText(String.format(context.getString(R.string.ph), response.getStarCount() + ""));
            binding.i.setText(String.format(context.getString(R.string.nh), response.getRewardCount() + ""));
        }
    }
}

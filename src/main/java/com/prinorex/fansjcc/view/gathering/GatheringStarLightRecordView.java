/*
 * Inflates the star light log layout and hands its root to a StarLightGatherer, which does the
 * work for both public methods. The gatherer is created in the constructor, so record lists and
 * animation views can be passed in right after construction.
 */
package com.prinorex.fansjcc.view.gathering;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.StarRallyPollResponse;
import com.prinorex.fansjcc.databinding.ViewGatheringStarLightLogsBinding;
import com.prinorex.fansjcc.starlight3.StarLightGatherer;

import java.util.List;

public class GatheringStarLightRecordView extends FrameLayout {

    private ViewGatheringStarLightLogsBinding binding;
    private StarLightGatherer presenter;

 
    public GatheringStarLightRecordView(@NonNull Context context) {
        this(context, null);
    }

    public GatheringStarLightRecordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }


    /**
     * Forwards the list to the gatherer as it is, with no null or empty check here.
     */
    public void updateRecords(List<StarRallyPollResponse.StarLightMessage> records) {
        presenter.submitMessages(records);
    }


    private void initViews() {
        // 初始化绑定对象
        binding = ViewGatheringStarLightLogsBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.hf, this, false));
        presenter = new StarLightGatherer(getContext(), binding.getRoot());
        addView(binding.getRoot());
    }

    /**
     * The small view goes to the gatherer first, then the big one.
     */
    public void setAnimationViews(LottieAnimationView small, LottieAnimationView big){
        presenter.attachSmallLightAnim(small);
        presenter.attachBigLightAnim(big);
    }
}

/*
 * Assembles the shareable rank poster. bindData splits the list into the first three entries,
 * shown in three StarLightHonorRankTop3View slots, and the remaining entries, shown in a
 * RecyclerView through StarLightRankAdapter2. The same ImageReadyListener goes to each slot and to
 * the adapter, and getShareImg then captures shareContainer as a Bitmap.
 */
package com.prinorex.fansjcc.view.starlight;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prinorex.fansjcc.adapter2.StarLightRankAdapter2;
import com.prinorex.fansjcc.data.response.GenerateMonthRankPosterResp;
import com.prinorex.fansjcc.databinding.ViewStarLightHonorRankShareBinding;
import com.prinorex.fansjcc.image.ViewCapture;

import java.util.ArrayList;
import java.util.List;

public class StarLightRankShareView extends FrameLayout {
    /**
     * Cleared and refilled on every bindData call; restList is the list object handed to the
     * adapter.
     */
    public final List<GenerateMonthRankPosterResp.TopActorsDTO> topThreeList = new ArrayList<>();
    public final List<GenerateMonthRankPosterResp.TopActorsDTO> restList = new ArrayList<>();
    public ViewStarLightHonorRankShareBinding binding;

    public StarLightRankShareView(@NonNull Context context) {
        this(context, null);
    }

    public StarLightRankShareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    public final void initBinding() {
        binding = ViewStarLightHonorRankShareBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void bindData(String title, @Nullable List<GenerateMonthRankPosterResp.TopActorsDTO> list, int rankType, ImageReadyListener listener) {
        topThreeList.clear();
        restList.clear();
        if (list != null) {
            // With 5 entries, indexes 0 to 2 go to topThreeList and 3 to 4 go to restList; with 3
            // or fewer, all of them go to topThreeList and restList stays empty.
            if (list.size() > 3) {
                topThreeList.addAll(list.subList(0, 3));
                restList.addAll(list.subList(3, list.size()));
            } else {
                topThreeList.addAll(list);
            }
        }
        binding.titleText.setText(title);
        // All three slots are always bound, and a missing entry passes null, so with two items
        // thirdView is bound with null and shows empty text.
        for (int i = 0; i < 3; i++) {
            GenerateMonthRankPosterResp.TopActorsDTO actor = null;
            if (list != null && list.size() > i) {
                actor = list.get(i);
            }
            if (i == 0) {
                binding.firstView.bindRankItem(i, actor, rankType, listener);
            } else if (i == 1) {
                binding.secondView.bindRankItem(i, actor, rankType, listener);
            } else {
                binding.thirdView.bindRankItem(i, actor, rankType, listener);
            }
        }
        // A new layout manager and a new adapter are created on each bind instead of reusing the
        // previous ones.
        binding.restRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.restRecycler.setAdapter(new StarLightRankAdapter2(restList, rankType, listener));
        binding.restRecycler.getAdapter().notifyDataSetChanged();
    }

    /**
     * Captures whatever is drawn at the moment of the call, so call it after onImageReady has
     * fired for the avatar loads that must appear in the image.
     */
    public Bitmap getShareImg() {
        return ViewCapture.captureView(binding.shareContainer);
    }

    /**
     * Passed to each of the three top slots, which call it once per avatar load when the load
     * finishes or fails, and also handed to the adapter.
     */
    public interface ImageReadyListener {
        void onImageReady();
    }
}

/*
 * Hosts the bottom input layout R.layout.k2 and exposes its binding. setData accepts an
 * activity-info response but leaves the view unchanged.
 */
package com.prinorex.fansjcc.view.gathering;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.CurrentActivityInfoV2Response;
import com.prinorex.fansjcc.databinding.DialogBottomGatheringInputBinding;

public class GatheringBottomChatView extends FrameLayout {
    public DialogBottomGatheringInputBinding binding;
    public Context context;

    public GatheringBottomChatView(@NonNull Context context) {
        this(context, null);
    }

    public GatheringBottomChatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public final void initView() {
        // The layout is inflated without a parent, so its root's layout_ attributes are not
        // applied and addView supplies this FrameLayout's default layout params.
        View actorInfoView = LayoutInflater.from(getContext()).inflate(R.layout.k2, null, false);
        binding = DialogBottomGatheringInputBinding.bind(actorInfoView);
        addView(binding.getRoot());
    }


    public void setData(CurrentActivityInfoV2Response responseDTO) {
    }
}

/*
 * Shows a bottom sheet that explains one actor medal. showDialog turns the
 * DialogHonorExplainParams into JSON under the "params" argument, and init parses it back to fill
 * in the medal image, name, condition text and unlock time. A medal counts as unlocked when its
 * status is 1 or it has a non-empty create time. Locked medals are drawn in greyscale and show a
 * not-unlocked label where the time would go.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.dialog;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.bottomsheet.SDBottomSheetDialogFragment;
import com.google.gson.Gson;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.data.params.DialogHonorExplainParams;
import com.prinorex.fansjcc.data.response.StarLightHonorResponse;
import com.prinorex.fansjcc.databinding.DialogActorHonorExplainBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

public class ActorHonorExplainDialogFragment extends SDBottomSheetDialogFragment {


    /**
     * A null params shows no dialog. The JSON written here is read back in init under the same
     * "params" key, so that key and the Gson shape of DialogHonorExplainParams must match on both
     * sides.
     */
    public static void showDialog(FragmentManager fragmentManager, DialogHonorExplainParams params) {
        if (params != null) {
            String paramsStr = new Gson().toJson(params);
            ActorHonorExplainDialogFragment popupWindow = new ActorHonorExplainDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("params", paramsStr);
            popupWindow.setArguments(bundle);
            popupWindow.show(fragmentManager, ActorHonorExplainDialogFragment.class.getCanonicalName());
        }
    }


    public DialogActorHonorExplainBinding binding;


    @Override
    public View addContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_actor_honor_explain, null, false);
        binding = DialogActorHonorExplainBinding.bind(view);
        return view;
    }

    @Override
    public void init() {
        // 获取传递进来的数据
        String paramsStr = getArguments().getString("params");
        if (paramsStr != null) {
            DialogHonorExplainParams params = new Gson().fromJson(paramsStr, DialogHonorExplainParams.class);
            StarLightHonorResponse.ActorMedalsDTO actorMedalsDTO = params.getActorMedalsDTO();
            // Without a medal DTO the image and texts keep their layout defaults, but the corner
            // radius and close click below are still set.
            if (actorMedalsDTO != null) {
                // The format string gets the nickname first and the medal type second, so the
                // placeholders in actor_honor_explain_title must follow that order.
                String footerText = String.format(getContext().getString(R.string.actor_honor_explain_title), params.getCelebrityNickname(), actorMedalsDTO.getMedalType());
                binding.footerText.setText(footerText);

                ImageLoader.load(binding.closeImage, actorMedalsDTO.getMedalImageUrl());


                // 是否解锁
                boolean isUnlock = (actorMedalsDTO.getStatus() != null && actorMedalsDTO.getStatus() == 1)
                        || !TextUtils.isEmpty(actorMedalsDTO.getCreateTime());
                // 已解锁显示原色，未解锁显示灰色
                if (isUnlock) {
                    // 原色
                    binding.closeImage.clearColorFilter();
                } else {
                    // 灰色
                    ColorMatrix colorMatrix = new ColorMatrix();
                    // Saturation 0 maps every pixel to grey. This branch runs only when status is
                    // null or not 1 and createTime is null or empty. For example, status 0 with a
                    // createTime present still counts as unlocked and keeps the original colours.
                    colorMatrix.setSaturation(0f);
                    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
                    binding.closeImage.setColorFilter(filter);
                }
                binding.contentText.setText(actorMedalsDTO.getMedalName());
                binding.actionText.setText(String.format(getContext().getString(R.string.actor_honor_explain_condition), actorMedalsDTO.getDescription()));
                // 设置解锁时间
                if (isUnlock) {
                    // createTime can still be null here when status is 1, so it falls back to an
                    // empty string. Otherwise every "T" is replaced by a space, so a timestamp
                    // that joins date and time with T shows a space there.
                    String createTime = actorMedalsDTO.getCreateTime() != null ? actorMedalsDTO.getCreateTime().replace("T", " ") : "";
                    binding.titleText.setText(String.format(getContext().getString(R.string.actor_honor_explain_unlock_time), createTime));
                } else {
                    // 未解锁
                    binding.titleText.setText(String.format(getContext().getString(R.string.actor_honor_explain_unlock_time), getString(R.string.honor_not_unlocked)));
                }


            }

        }
        // Runs whether or not the params parsed. It passes 16dp for the first two radii and 0 for
        // the last two.
        setRadius(SDDisplayHelper.dpToPx(16), SDDisplayHelper.dpToPx(16), 0, 0);

        // iconImage, not closeImage, dismisses the dialog; closeImage holds the medal picture.
        binding.iconImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
            }
        });
    }
}

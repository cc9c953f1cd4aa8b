/*
 * Fetches a starlight box detail from the user service, stores the successful response as JSON in
 * the fragment arguments with its request attached, and shows it as a bottom-sheet dialog. On
 * creation, init parses that JSON back, and bindDetail fills the box image, the texts, the switch
 * button and the medal list. The switch button requests the detail again with the shown response's
 * switch rule id and rebinds the same dialog in place. detailResponse keeps the first response and
 * its request, while currentResponse tracks whatever is displayed now. The static
 * showBabyBoxDetail and requestAndShow build the fragment with its arguments.
 */
package com.prinorex.fansjcc.dialog4;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dataeye.base.ui.CommonWebViewActivity;
import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.widget.bottomsheet.SDBottomSheetDialogFragment;
import com.google.gson.Gson;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.image.NumberFormatter;
import com.prinorex.fansjcc.data.request.StarLightBabyBoxDetailReq;
import com.prinorex.fansjcc.data.response.StarLightBoxDetailResponse;
import com.prinorex.fansjcc.databinding.DialogStarLightBabyBoxDetailBinding;
import com.prinorex.fansjcc.callback.ItemClickListener;
import com.prinorex.fansjcc.adapter2.MedalAdapter;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.toast.UrlConfig;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.pagedata.ApiResult;
import androidx.lifecycle.ViewModelProvider;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.viewmodel.StarLightBabyBoxDetailVM;

public class StarlightBabyBoxDetailDialogFragment extends SDBottomSheetDialogFragment {
    public DialogStarLightBabyBoxDetailBinding binding;
    public StarLightBabyBoxDetailVM viewModel;
    /**
     * Parsed from the arguments in init. Its attached request supplies the user, type, box,
     * snapshot and celebrity ids for every switch request.
     */
    public StarLightBoxDetailResponse detailResponse;
    /**
     * Holds the response currently bound to the views. Each successful switch replaces it, so the
     * next switch uses that response's switch rule id.
     */
    public StarLightBoxDetailResponse currentResponse;

    /**
     * Called in place of showing the dialog when the detail request fails with code 10007.
     */
    public interface UnavailableListener {
        void onTriggered();
    }

    /**
     * Packs the ids into a request and delegates to requestAndShow. userId and boxRuleId are not
     * set on this path.
     */
    public static void showBabyBoxDetail(
            AppCompatActivity activity,
            int type,
            Long boxId,
            Long snapshotId,
            String celebrityId,
            UnavailableListener unavailableListener
    ) {
        if (activity == null) {
            return;
        }
        StarLightBabyBoxDetailReq req = new StarLightBabyBoxDetailReq();
        req.setType(type);
        req.setBoxId(boxId);
        req.setSnapshotId(snapshotId);
        req.setCelebrityId(celebrityId);
        requestAndShow(activity, req, unavailableListener);
    }

    public static void requestAndShow(
            AppCompatActivity activity,
            StarLightBabyBoxDetailReq req,
            UnavailableListener unavailableListener
    ) {
        // Skips the network call when the activity can no longer host a dialog.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        ApiServices.getUserService().getStarlightBoxDetail(
                req.getUserId(),
                        req.getType(),
                        req.getBoxId(),
                        req.getSnapshotId(),
                req.getBoxRuleId(),
                        req.getCelebrityId()
        ).enqueue(new ResultCallBack<StarLightBoxDetailResponse>() {
            @Override
            public void onResult(ApiResult<StarLightBoxDetailResponse> result) {
                // The activity may have finished while the request was in flight, so the checks
                // run again before the fragment manager is used.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                FragmentManager manager = activity.getSupportFragmentManager();
                if (manager.isDestroyed()) {
                    return;
                }
                if (result.isSuccess() && result.getData() != null) {
                    StarlightBabyBoxDetailDialogFragment dialog = new StarlightBabyBoxDetailDialogFragment();
                    Bundle bundle = new Bundle();
                    // Attaching the request to the data lets it travel inside the JSON arguments,
                    // so init can build follow-up switch requests from it.
                    result.getData().setReq(req);
                    // The whole response goes into the arguments as a JSON string under the params
                    // key, which is the key init reads back.
                    bundle.putString("params", new Gson().toJson(result.getData()));
                    dialog.setArguments(bundle);
                    // Once state is saved, show() would throw, so the dialog is added with
                    // commitAllowingStateLoss instead. It can then be dropped if the activity is
                    // restored.
                    if (manager.isStateSaved()) {
                        manager.beginTransaction().add(dialog, "StarlightBabyBoxDetailDialogFragment").commitAllowingStateLoss();
                    } else {
                        dialog.show(manager, "StarlightBabyBoxDetailDialogFragment");
                    }
                } else if (result.getCode() == 10007) {
                    // For code 10007 the listener is optional and no toast is shown.
                    if (unavailableListener != null) {
                        unavailableListener.onTriggered();
                    }
                } else {
                    // Any other outcome, including a success with null data, shows the server
                    // message.
                    ToastUtils2.showShort(result.getMessage());
                }
            }
        });
    }

    /**
     * A local level drawable takes precedence. The remote URL is loaded when the level is null or
     * outside 1 to 5, where getBoxLevelImageRes returns 0.
     */
    public final void bindBoxImage(StarLightBoxDetailResponse detailResponse) {
        int imageRes = getBoxLevelImageRes(detailResponse.getBoxLevel());
        if (imageRes != 0) {
            binding.boxImage.setImageResource(imageRes);
        } else {
            ImageLoader.load(binding.boxImage, detailResponse.getBoxImageUrl());
        }
    }

    /**
     * Can be called repeatedly: each call rebinds every view and replaces the rule click listener
     * and the medal adapter, which is how a switch response replaces the first one. A null
     * argument leaves the views untouched.
     */
    public final void bindDetail(StarLightBoxDetailResponse data) {
        if (data != null) {
            currentResponse = data;
            bindBoxImage(data);
            // 按切换勋章类型显示切换按钮
            if (data.getSwitchMedalType() != null && data.getSwitchMedalType() == 9) {
                binding.switchMedalImage.setVisibility(View.VISIBLE);
                binding.switchMedalImage.setImageDrawable(getContext().getDrawable(R.drawable.ic_switch_medal_type_9));
            } else if (data.getSwitchMedalType() != null && data.getSwitchMedalType() == 8) {
                binding.switchMedalImage.setVisibility(View.VISIBLE);
                binding.switchMedalImage.setImageDrawable(getContext().getDrawable(R.drawable.ic_switch_medal_type_8));
            } else {
                binding.switchMedalImage.setVisibility(View.GONE);
            }
            // The obtained layout applies when the type is special or an unlock time exists. It
            // shows the time, the reason, the rank and the earned reward. Otherwise the rank is
            // hidden and the condition, the next medal with its remaining gap, and the obtainable
            // reward are shown.
            if (BooleanUtils.isSpecialType(data.getType()) || !TextUtils.isEmpty(data.getUnlockTime())) {
                binding.rankText.setVisibility(View.VISIBLE);
                binding.conditionText.setText("获得时间：" + data.getUnlockTime());
                String celebrityName = data.getCelebrityName();
                // Empty names become a dash, so each highlighted span in buildHighlightText covers
                // at least one character.
                if (TextUtils.isEmpty(celebrityName)) {
                    celebrityName = "-";
                }
                String medalName = data.getMedalName();
                if (TextUtils.isEmpty(medalName)) {
                    medalName = "-";
                }
                binding.medalText.setText(buildHighlightText(
                        "获得原因:助力",
                        celebrityName,
                        "成功解锁",
                        medalName,
                        "勋章"
                ));
                String gotText = "-";
                // A null or zero rank prints a dash. For example, a rank of 3 prints 3.
                if (data.getCurrentRank() != null && data.getCurrentRank() != 0) {
                    gotText = data.getCurrentRank() + "";
                }
                binding.rankText.setText("贡献排名：" + gotText + "名");
                binding.rewardText.setText("星光奖励：" + data.getRewardStarlight() + "点星光");
            } else {
                binding.rankText.setVisibility(View.GONE);
                binding.conditionText.setText("发放条件：" + data.getConditionDesc());
                String formattedBoxName = data.getNextMedalName();
                // The gap is formatted by NumberFormatter and followed by the unit from
                // getMedalUnit, all in parentheses after the next medal name.
                String gotText = "(距解锁还需" + NumberFormatter.formatCountNullable(data.getGapToUnlock()) + getMedalUnit(data.getMedalType()) + ")";
                binding.medalText.setText("解锁勋章：" + formattedBoxName + gotText);
                binding.rewardText.setText("可得奖励：" + data.getRewardStarlight() + "点星光");
            }
            binding.ruleButton.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    CommonWebViewActivity.start(SDActivityUtils.getActivity(v), getString(R.string.box_rule_title), UrlConfig.starlightChestRulesUrl);
                }
            });
            // A new horizontal layout manager and adapter are set on every bind, so the list shows
            // the latest response's progress list.
            binding.medalRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.medalRecyclerView.setAdapter(new MedalAdapter(data.getMedalProgressList(), new ItemClickListener<StarLightBoxDetailResponse.MedalProgressListDTO>() {
                @Override
                public void onItemClick(View view, StarLightBoxDetailResponse.MedalProgressListDTO item) {

                }
            }));
        }
    }

    /**
     * Concatenates five parts and colours the second and fourth. Offsets are running sums: for
     * part lengths 7, 3, 4 and 2, the spans cover 7 to 10 and 14 to 16. requireContext means the
     * fragment must be attached when this runs.
     */
    public final CharSequence buildHighlightText(
            String prefix,
            String highlightText1,
            String middleText,
            String highlightText2,
            String suffix
    ) {
        SpannableStringBuilder builder = new SpannableStringBuilder(prefix + highlightText1 + middleText + highlightText2 + suffix);
        int firstStart = prefix.length();
        int firstEnd = firstStart + highlightText1.length();
        int secondStart = firstEnd + middleText.length();
        int secondEnd = secondStart + highlightText2.length();
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a span uncoloured.
        builder.setSpan(
                new ForegroundColorSpan(requireContext().getColor(R.color.box_detail_highlight)),
                firstStart,
                firstEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        builder.setSpan(
                new ForegroundColorSpan(requireContext().getColor(R.color.box_detail_highlight)),
                secondStart,
                secondEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return builder;
    }

    /**
     * Maps the medal type to the unit appended to the unlock gap. Types 1 and 2, 4 and 10, and 8
     * and 9 share units. Null and unlisted types, including 7, fall back to the default.
     */
    public final String getMedalUnit(Integer type) {
        if (type == null) {
            return "DKP";
        }
        switch (type) {
            case 1:
            case 2:
                return "星光值";
            case 3:
                return "次集结";
            case 4:
                return "次签到";
            case 5:
                return "次互动";
            case 6:
                return "篇";
            case 8:
            case 9:
                return "位";
            case 10:
                return "次签到";
            case 11:
                return "次点赞";
            default:
                return "DKP";
        }
    }

    /**
     * Returns 0 as a no-drawable marker for null or unknown levels, which bindBoxImage checks
     * before falling back to the URL.
     */
    public final int getBoxLevelImageRes(Integer boxLevel) {
        if (boxLevel == null) {
            return 0;
        }
        switch (boxLevel) {
            case 1:
                return R.drawable.ic_box_level_1;
            case 2:
                return R.drawable.ic_box_level_2;
            case 3:
                return R.drawable.ic_box_level_3;
            case 4:
                return R.drawable.ic_box_level_4;
            case 5:
                return R.drawable.ic_box_level_5;
            default:
                return 0;
        }
    }

    @Override
    public View addContentView() {
        // Inflated with a null parent; binding is assigned here and every later bind reaches the
        // views through it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_star_light_baby_box_detail, null, false);
        binding = DialogStarLightBabyBoxDetailBinding.bind(view);
        return view;
    }

    @Override
    public void init() {
        setHeightPercent(0.95f);
        // Requires the params argument written by requestAndShow.
        String param = getArguments().getString("params");
        detailResponse = new Gson().fromJson(param, StarLightBoxDetailResponse.class);
        bindDetail(detailResponse);
        viewModel = new ViewModelProvider(requireActivity()).get(StarLightBabyBoxDetailVM.class);
        binding.switchMedalImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (currentResponse != null) {
                    // The ids come from the first response's request, but the rule id comes from
                    // the shown response, so repeated clicks move from rule to rule.
                    StarLightBabyBoxDetailReq req = detailResponse.getReq();
                    ApiServices.getUserService().getStarlightBoxDetail(
                            req.getUserId(),
                            req.getType(),
                            req.getBoxId(),
                            req.getSnapshotId(),
                            currentResponse.getSwitchBoxRuleId(),
                            req.getCelebrityId()
                    ).enqueue(new ResultCallBack<StarLightBoxDetailResponse>() {
                        @Override
                        public void onResult(ApiResult<StarLightBoxDetailResponse> result) {
                            // Fragment 已移除时不再处理结果
                            if (!isAdded()) {
                                return;
                            }
                            if (result.isSuccess() && result.getData() != null) {
                                // A success rebinds in place and updates currentResponse;
                                // detailResponse and its request stay as they were.
                                bindDetail(result.getData());
                            } else {
                                ToastUtils2.showShort(result.getMessage());
                            }
                        }
                    });
                }
            }
        });
    }
}

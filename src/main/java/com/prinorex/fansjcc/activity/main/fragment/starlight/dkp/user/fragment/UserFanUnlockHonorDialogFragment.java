/*
 * Shows a bottom-sheet dialog listing a celebrity's honor unlock conditions and keeps it current
 * as check-in and follow events arrive. The static show method stores the response as JSON in the
 * fragment arguments, and init parses it back, builds the colored title and hands the response
 * with six unlock binders to a HonorItemAdapter. initListener subscribes to two activity-scoped
 * events and onDestroy removes them. onEvent updates honorResponse in place and redraws the list.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.dkp.user.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.bottomsheet.SDBottomSheetDialogFragment;
import com.google.gson.Gson;
import com.prinorex.fansjcc.unlock.ActorUnlockBinder;
import com.prinorex.fansjcc.unlock.CheckInUnlockBinder;
import com.prinorex.fansjcc.unlock.DkpUnlockBinder;
import com.prinorex.fansjcc.unlock.FollowUnlockBinder;
import com.prinorex.fansjcc.unlock.LikeUnlockBinder;
import com.prinorex.fansjcc.unlock.RankUnlockBinder;
import com.prinorex.fansjcc.unlock.UnlockBinder;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.main.fragment.starlight.dialog.model.UnLockHonorViewModel;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.data.local.StarLightHonorCheckInResult;
import com.prinorex.fansjcc.data.local.StarLightHonorFollowResult;
import com.prinorex.fansjcc.data.response.StarLightHonorResponse;
import com.prinorex.fansjcc.databinding.DialogActorHonorUnLockBinding;
import com.prinorex.fansjcc.databinding.ItemActorStarLightHonorUnLockBinding;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import com.prinorex.fansjcc.fancontribution.HonorItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserFanUnlockHonorDialogFragment extends SDBottomSheetDialogFragment implements ActivityEventBus.Subscriber {

    /**
     * Used both when showing the dialog and when looking it up in dismissExisting, so the two stay
     * matched.
     */
    public static final String TAG = UserFanUnlockHonorDialogFragment.class.getName();
    public DialogActorHonorUnLockBinding binding;
    public HonorItemAdapter honorAdapter;
    public StarLightHonorResponse honorResponse;

    /**
     * Does nothing for null data. The response travels as a JSON string under the "params" key, so
     * init rebuilds it from the arguments bundle.
     */
    public static void show(FragmentManager fragmentManager, StarLightHonorResponse data) {
        if (null != data) {
            String dataStr = new Gson().toJson(data);
            UserFanUnlockHonorDialogFragment dialogFragment = new UserFanUnlockHonorDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("params", dataStr);
            dialogFragment.setArguments(bundle);
            dialogFragment.show(fragmentManager, TAG);
        }
    }

    /**
     * Returns true only when a fragment under TAG exists and is of this type;
     * dismissAllowingStateLoss lets the dismissal go through even after the host has saved its
     * state.
     */
    public static boolean dismissExisting(@Nullable FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return false;
        }
        Fragment existing = fragmentManager.findFragmentByTag(TAG);
        if (existing instanceof UserFanUnlockHonorDialogFragment) {
            ((UserFanUnlockHonorDialogFragment) existing).dismissAllowingStateLoss();
            return true;
        }
        return false;
    }

    @Override
    public View addContentView() {
        View view =  LayoutInflater.from(getContext()).inflate(R.layout.dialog_actor_honor_un_lock, null, false);
        binding = DialogActorHonorUnLockBinding.bind(view);
        return view;
    }

    @Override
    public void init() {
        Bundle bundle = getArguments();
        // Without a "params" value the title and list stay unset, but the corner radius and close
        // button below are still set up.
        String params = bundle.getString("params");
        if (null != params) {
            Gson gson = new Gson();
            honorResponse = gson.fromJson(params, StarLightHonorResponse.class);
            if (null != honorResponse) {
                // Replacing a null nickname with an empty string keeps the format from printing
                // null and keeps length() below from throwing.
                if (honorResponse.getCelebrityNickname() == null) {
                    honorResponse.setCelebrityNickname("");
                }
                String titleStr = String.format(getContext().getString(R.string.M2), honorResponse.getCelebrityNickname());
                SpannableStringBuilder title = new SpannableStringBuilder(titleStr);
                // The span starts at index 2 and runs for the nickname's length, so the formatted
                // string must place the nickname at offset 2; a 5-character nickname colors
                // characters 2 through 6, since end 7 is exclusive.
                title.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.n0)), 2,
                        honorResponse.getCelebrityNickname().length() + 2,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.titleText.setText(title);
                List<UnlockBinder<UnLockHonorViewModel, ItemActorStarLightHonorUnLockBinding, StarLightHonorResponse>> binderList = new ArrayList<>();
                binderList.add(new RankUnlockBinder());
                binderList.add(new FollowUnlockBinder());
                binderList.add(new CheckInUnlockBinder());
                binderList.add(new LikeUnlockBinder());
                binderList.add(new ActorUnlockBinder());
                binderList.add(new DkpUnlockBinder());
                honorAdapter = new HonorItemAdapter(honorResponse, binderList);
                // Bound to the view lifecycle, so observation ends with the dialog's view rather
                // than the fragment.
                honorAdapter.bindLifecycleOwner(getViewLifecycleOwner());
                binding.listView.setAdapter(honorAdapter);
                binding.listView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                honorAdapter.refresh();
            }
        }

        setRadius(SDDisplayHelper.dpToPx(16), SDDisplayHelper.dpToPx(16), 0, 0);

        binding.iconImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        // Both subscriptions are keyed by the hosting activity; onDestroy removes the same two
        // names, so a new event here needs a matching removal there.
        ActivityEventBus.getInstance().addSubscriber(requireActivity(), "star_light_honor_check_in", this);
        ActivityEventBus.getInstance().addSubscriber(requireActivity(), "star_light_honor_follow", this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityEventBus.getInstance().removeSubscriber(requireActivity(), "star_light_honor_check_in", this);
        ActivityEventBus.getInstance().removeSubscriber(requireActivity(), "star_light_honor_follow", this);
    }

    @Override
    public void onEvent(String eventName, EventPayload payload) {
        // Events that arrive before init has built the response and adapter, or for a response
        // without a celebrity id, are ignored.
        if (null != honorResponse
                && null != honorResponse.getCelebrityId()
                && null != honorAdapter) {
            if (payload.getValue() != null) {
                if ("star_light_honor_check_in".equals(eventName)) {
                    // The payload is cast by event name, so a publisher of this name must send a
                    // StarLightHonorCheckInResult; only a matching celebrity id marks the user as
                    // signed and copies the check-in day count.
                    StarLightHonorCheckInResult checkInResult = (StarLightHonorCheckInResult) payload.getValue();
                    if (honorResponse.getCelebrityId().equals(checkInResult.getCelebrityId())) {
                        honorResponse.setIsSign(1);
                        honorResponse.setContinuousDays(checkInResult.getCheckinDays());
                    }
                } else if ("star_light_honor_follow".equals(eventName)) {
                    StarLightHonorFollowResult followResult = (StarLightHonorFollowResult) payload.getValue();
                    if (honorResponse.getCelebrityId().equals(followResult.getCelebrityId())) {
                        if (followResult.isFollow()) {
                            honorResponse.setIsFollow(1);
                        } else {
                            honorResponse.setIsFollow(0);
                        }
                    }
                }
            }
            // Runs for any event once the guards pass, even when the payload was null or named
            // another celebrity, redrawing every row.
            honorAdapter.notifyDataSetChanged();
        }
    }
}

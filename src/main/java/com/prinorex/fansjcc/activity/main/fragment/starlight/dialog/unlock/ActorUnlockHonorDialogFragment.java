/*
 * Shows the bottom sheet that lists ways to unlock an actor's honors, built from a
 * StarLightHonorResponse passed as JSON in the arguments. init parses the response, highlights the
 * nickname in the title, and hands the response with six unlock binders to a HonorItemAdapter.
 * While the dialog lives, it subscribes to the activity event bus check-in and follow channels.
 * Matching events update sign or follow state on the response object given to the adapter, then
 * refresh the list. dismissIfShowing lets callers close an instance found by TAG.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.dialog.unlock;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.prinorex.fansjcc.unlock.UnlockBinder;
import com.prinorex.fansjcc.unlock.ActorUnlockBinder;
import com.prinorex.fansjcc.unlock.CheckInUnlockBinder;
import com.prinorex.fansjcc.unlock.FollowUnlockBinder;
import com.prinorex.fansjcc.unlock.DkpUnlockBinder;
import com.prinorex.fansjcc.unlock.LikeUnlockBinder;
import com.prinorex.fansjcc.unlock.RankUnlockBinder;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.main.fragment.starlight.dialog.model.UnLockHonorViewModel;
import com.prinorex.fansjcc.data.local.StarLightHonorCheckInResult;
import com.prinorex.fansjcc.data.local.StarLightHonorFollowResult;
import com.prinorex.fansjcc.data.response.StarLightHonorResponse;
import com.prinorex.fansjcc.databinding.DialogActorHonorUnLockBinding;
import com.prinorex.fansjcc.databinding.ItemActorStarLightHonorUnLockBinding;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import com.prinorex.fansjcc.fancontribution.HonorItemAdapter;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

public class ActorUnlockHonorDialogFragment extends SDBottomSheetDialogFragment implements ActivityEventBus.Subscriber {

    public static final String TAG = ActorUnlockHonorDialogFragment.class.getCanonicalName();



    /**
     * Returns true only when the fragment under TAG is this dialog type. dismissAllowingStateLoss
     * lets it close even after the host's state has been saved.
     */
    public static boolean dismissIfShowing(@Nullable FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return false;
        }
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        if (fragment instanceof ActorUnlockHonorDialogFragment) {
            ((ActorUnlockHonorDialogFragment) fragment).dismissAllowingStateLoss();
            return true;
        }
        return false;
    }

    /**
     * A null response shows nothing. show and dismissIfShowing share TAG, so the latter can find a
     * dialog opened here.
     */
    public static void show(FragmentManager fragmentManager, StarLightHonorResponse response) {
        if (response != null) {
            String paramsStr = new Gson().toJson(response);
            ActorUnlockHonorDialogFragment popupWindow = new ActorUnlockHonorDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("params", paramsStr);
            popupWindow.setArguments(bundle);
            popupWindow.show(fragmentManager, TAG);
        }
    }



    public DialogActorHonorUnLockBinding binding;


    public StarLightHonorResponse honorResponse;
    public HonorItemAdapter adapter;


    @Override
    public View addContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_actor_honor_un_lock, null, false);
        binding = DialogActorHonorUnLockBinding.bind(view);
        return view;
    }

    @Override
    public void init() {
        String paramsStr = getArguments().getString("params");
        if (paramsStr != null) {
            // This parsed object is the one passed to the adapter and later changed by onEvent.
            this.honorResponse  = new Gson().fromJson(paramsStr, StarLightHonorResponse.class);

            if (this.honorResponse != null) {


                // The nickname is made non-null first because its length sets the span end below.
                if (honorResponse.getCelebrityNickname() == null) {
                    honorResponse.setCelebrityNickname("");
                }



                String titleText = String.format(getContext().getString(R.string.actor_unlock_honor_title),honorResponse.getCelebrityNickname());

                SpannableStringBuilder spannableString = new SpannableStringBuilder(titleText);
                // The highlight covers offsets 2 up to 2 plus the nickname length, which lines up
                // with the nickname only if the title string places it at offset 2. For example,
                // nickname "abc" colours characters 2, 3 and 4.
                spannableString.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.honor_nickname_highlight)), 2, honorResponse.getCelebrityNickname().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.titleText.setText(spannableString);


                // All six binders share the UnLockHonorViewModel, item binding and response type
                // parameters that HonorItemAdapter takes.
                List<UnlockBinder<UnLockHonorViewModel, ItemActorStarLightHonorUnLockBinding, StarLightHonorResponse>> binder = new ArrayList<>();
                binder.add(new RankUnlockBinder());
                binder.add(new FollowUnlockBinder());
                binder.add(new CheckInUnlockBinder());
                binder.add(new LikeUnlockBinder());
                binder.add(new ActorUnlockBinder());
                binder.add(new DkpUnlockBinder());


                adapter = new HonorItemAdapter(honorResponse, binder);

                // Passes the view lifecycle owner, not the fragment itself, to the adapter.
                adapter.bindLifecycleOwner(getViewLifecycleOwner());
                binding.listView.setAdapter(adapter);
                binding.listView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));



                adapter.refresh();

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

        // Subscriptions are keyed by the hosting activity and channel. onDestroy removes the same
        // two pairs, so both channel lists must change together.
        ActivityEventBus.getInstance().addSubscriber(requireActivity(), "star_light_honor_check_in",this);
        ActivityEventBus.getInstance().addSubscriber(requireActivity(), "star_light_honor_follow",this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityEventBus.getInstance().removeSubscriber(requireActivity(), "star_light_honor_check_in",this);
        ActivityEventBus.getInstance().removeSubscriber(requireActivity(), "star_light_honor_follow",this);
    }


    @Override
    public void onEvent(String channel, EventPayload payload) {
        // Events are ignored until init has parsed a response that has a celebrity ID.
        if (this.honorResponse == null || this.honorResponse.getCelebrityId() == null) {
            return;
        }

        if (adapter != null) {
            if (payload.getValue()  != null) {
                if ("star_light_honor_check_in".equals(channel)) {
                    // 签到
                    StarLightHonorCheckInResult result = (StarLightHonorCheckInResult) payload.getValue();

                    // Only events for this dialog's celebrity change state. A check-in sets isSign
                    // to 1 and takes continuousDays from the event's check-in days.
                    if (this.honorResponse.getCelebrityId().equals(result.getCelebrityId())) {
                        this.honorResponse.setIsSign(1);
                        this.honorResponse.setContinuousDays(result.getCheckinDays());
                    }

                } else if ("star_light_honor_follow".equals(channel)) {
                    // The cast relies on publishers of this channel sending
                    // StarLightHonorFollowResult, as UnLockHonorViewModel.follow does.
                    StarLightHonorFollowResult result = (StarLightHonorFollowResult) payload.getValue();
                    //  关注
                    if (this.honorResponse.getCelebrityId().equals(result.getCelebrityId())) {
                        if (result.isFollow()) {
                            this.honorResponse.setIsFollow(1);
                        } else {
                            this.honorResponse.setIsFollow(0);
                        }
                    }
                }
            }

            // Refreshes the list after every event that gets past the guards, including ones with
            // a null payload value or another celebrity's ID.
            adapter.notifyDataSetChanged();
        }
    }



}

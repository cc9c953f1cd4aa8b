/*
 * A panel that shows the user's DKP balance and a button to claim a DKP gift box. It is driven by
 * a DkpViewModel and kept current by login changes and "user_info" bus events. The host calls
 * observeViewModel(owner), which stores the owner, shows the balance, loads data if the user is
 * logged in, and observes three LiveData results. The handlers for those results update the shared
 * UserInfoHolder and the views. Attaching to a window registers the login listener and the bus
 * subscription. Detaching, or calling release, removes them again, and the `observing` flag
 * prevents a second bus subscription.
 */
package com.prinorex.fansjcc.view.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dataeye.design.utils.SDActivityUtils;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.NumberFormatter;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.UserInfoHolder;
import com.prinorex.fansjcc.session.WebLinks;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.activity.dkp.model.DkpViewModel;
import com.prinorex.fansjcc.data.response.ReadyForReceiveResponse;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.ViewMineDkpDetailBinding;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.dialog2.DialogHelper;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.EventTracker;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.vip.PaymentManager;
import com.prinorex.fansjcc.callback.DialogCallback;

import java.util.HashMap;
import java.util.Map;

public class MyFanGroupDKPDetail extends FrameLayout implements ActivityEventBus.Subscriber {

    /**
     * Inflated and attached to this view in initViews.
     */
    public ViewMineDkpDetailBinding binding;
    /**
     * Each panel has its own view model, created before initViews runs.
     */
    public final DkpViewModel viewModel;
    /**
     * Set by observeViewModel and cleared by release. It decides whether the bus subscription is
     * tied to a lifecycle or is a plain subscriber.
     */
    @Nullable
    public LifecycleOwner lifecycleOwner;
    /**
     * Non-null only while it is registered on lifecycleOwner. It is cleared on ON_DESTROY or in
     * unregisterObservers.
     */
    @Nullable
    public LifecycleEventObserver lifecycleObserver;
    public LoginManager.UserInfoListener userInfoListener;
    /**
     * True while subscribed to the "user_info" bus. refreshDkpViews calls registerUserInfoObserver
     * on every refresh, so this flag is what stops repeated subscriptions.
     */
    public boolean observing;

    public MyFanGroupDKPDetail(@NonNull Context context) {
        super(context);
        viewModel = new DkpViewModel();
        initViews();
    }

    public MyFanGroupDKPDetail(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        viewModel = new DkpViewModel();
        initViews();
    }

    /**
     * Both constructors call this. It only wires the static links and builds the login listener;
     * nothing is registered until the view is attached.
     */
    private void initViews() {
        binding = ViewMineDkpDetailBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.dkpInfoText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                WebLinks.openDkpRulePage(SDActivityUtils.getActivity(v));
            }
        });
        binding.dkpDetailText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Navigator.openDkpDetail(SDActivityUtils.getActivity(v));
            }
        });
        // When user info changes, the balance is redrawn from the holder and both the claim state
        // and the balance are requested again. Logout is ignored.
        userInfoListener = new LoginManager.UserInfoListener() {
            @Override
            public void onUserInfoChanged(UserInfo userInfo) {
                refreshDkpViews();
                loadDkpData();
            }

            @Override
            public void onLoggedOut() {

            }
        };
    }

    /**
     * Draws the unclaimed state and is reached only from onReadyForReceiveResult. VIP users see
     * the claimable value in the hint, and other users see a generic hint. The button gets its
     * active colours and a click handler.
     */
    public final void renderReadyForReceive(@NonNull ReadyForReceiveResponse data) {
        UserInfo userInfo = UserInfoHolder.getInstance().getUserInfo();
        if (userInfo != null && userInfo.getVipStatus()) {
            binding.receiveHintText.setText(String.format(getContext().getString(R.string.O9), NumberFormatter.formatLongWithUnit(data.getValue(), 100, "", false)));
        } else {
            binding.receiveHintText.setText(getContext().getString(R.string.P9));
        }
        binding.receiveButton.setText(getContext().getString(R.string.M9));
        binding.receiveButton.setTextColor(getContext().getColor(R.color.L0));
        binding.receiveButton.setBackground(getContext().getDrawable(R.color.n0));
        binding.receiveButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // VIP status is read again at tap time, so a change made after rendering still
                // chooses the right branch.
                UserInfo userInfo = UserInfoHolder.getInstance().getUserInfo();
                if (userInfo != null && userInfo.getVipStatus()) {
                    // The result of the claim arrives in onGiveDkpGiftBoxResult, but only after
                    // observeViewModel has subscribed to it.
                    viewModel.giveDkpGiftBox();
                } else {
                    // For non-VIP users the dialog shows the first entry of dkpList as the amount.
                    // If the list is null or empty, the tap does nothing.
                    if (data.getDkpList() != null && !data.getDkpList().isEmpty()) {
                        DialogHelper.showFormattedKnowDialog(SDActivityUtils.getActivity(v), NumberFormatter.formatLongWithUnit(data.getDkpList().get(0), 100, "", false), new DialogCallback() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                dialog.dismiss();
                                Map<String, Object> map = new HashMap<>();
                                map.put("page_source", "personal_center_dkp_claim_vip_btn");
                                // The click is tracked before the payment page opens, using the
                                // same page_source value that is passed to the payment page.
                                EventTracker.track(binding.getRoot().getContext(), "vip_purchase_click", map);

                                if (userInfo != null) {
                                    // The cast requires the host activity to be a
                                    // FragmentActivity.
                                    PaymentManager.getInstance().openFromPage(((FragmentActivity) SDActivityUtils.getActivity(v)), null, "personal_center_dkp_claim_vip_btn");
                                }
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Exits early if already subscribed, if not attached, or if no Activity can be found. With an
     * owner, the bus subscription is tied to it, and a lifecycle observer resets the flag on
     * destroy. Without an owner, a plain subscriber is added. The flag is set only after a
     * subscription has been made.
     */
    public final void registerUserInfoObserver() {
        if (observing || !isAttachedToWindow()) {
            return;
        }
        Activity activity = SDActivityUtils.getActivity(this);
        if (activity == null) {
            return;
        }
        if (lifecycleOwner != null) {
            ActivityEventBus.getInstance().subscribe(activity, lifecycleOwner, "user_info", this);
            if (lifecycleObserver == null) {
                // The null check means the lifecycle observer is added at most once per registered
                // owner.
                lifecycleObserver = this::onLifecycleEvent;
                lifecycleOwner.getLifecycle().addObserver(lifecycleObserver);
            }
        } else {
            ActivityEventBus.getInstance().addSubscriber(activity, "user_info", this);
        }
        observing = true;
    }

    /**
     * On ON_DESTROY it clears the flag and the observer reference, so that a later attach or
     * refresh can subscribe again.
     */
    public final void onLifecycleEvent(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            observing = false;
            lifecycleObserver = null;
        }
    }

    /**
     * Runs on detach and from release. It undoes the login listener, the bus subscription and the
     * lifecycle observer. The flag is cleared even when no Activity is found.
     */
    public final void unregisterObservers() {
        Activity activity = SDActivityUtils.getActivity(this);
        if (userInfoListener != null && activity != null) {
            LoginManager.getInstance().removeListener(activity, userInfoListener);
        }
        if (observing) {
            if (activity != null) {
                ActivityEventBus.getInstance().removeSubscriber(activity, "user_info", this);
            }
            observing = false;
        }
        // lifecycleOwner itself is kept here, so that reattaching can register on the same owner
        // again. Only release drops it.
        if (lifecycleOwner != null && lifecycleObserver != null) {
            lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
            lifecycleObserver = null;
        }
    }

    /**
     * The balance is redrawn first, even when the request failed. A null or failed result leaves
     * the hint and the button as they were.
     */
    public final void onReadyForReceiveResult(ApiResult<ReadyForReceiveResponse> result) {
        refreshDkpViews();
        if (result == null || !result.isSuccess()) {
            return;
        }

        ReadyForReceiveResponse data = result.getData();

        binding.receiveHintText.setVisibility(VISIBLE);
        // A claimed box shows the claimed value and an inactive button. The listener is removed,
        // so taps do nothing.
        if (data.isIsClaimed()) {
            binding.receiveHintText.setText(String.format(getContext().getString(R.string.R9), NumberFormatter.formatLongWithUnit(data.getValue(), 100, "", false)));

            binding.receiveButton.setText(getContext().getString(R.string.N9));
            binding.receiveButton.setTextColor(getContext().getColor(R.color.W));
            binding.receiveButton.setBackground(getContext().getDrawable(R.color.f0));
            binding.receiveButton.setOnClickListener(null);
        } else {
            renderReadyForReceive(data);
        }
    }

    /**
     * On success the claim state and balance are reloaded and user info is refreshed from the
     * holder. On failure the server's message is shown as a toast.
     */
    public final void onGiveDkpGiftBoxResult(ApiResult<Object> result) {
        if (result.isSuccess()) {
            ToastUtils2.showShort(getContext().getString(R.string.Q9));
            loadDkpData();
            UserInfoHolder.getInstance().refreshUserInfo();
        } else {
            ToastUtils2.showShort(result.getMessage());
        }
    }

    /**
     * The new balance is written into the shared user info and applied through the holder before
     * the panel redraws. Without a user or a balance, only the redraw happens.
     */
    public final void onDkpResult(ApiResult<Long> result) {
        if (result == null || !result.isSuccess()) {
            return;
        }

        Long dkp = result.getData();
        UserInfo userInfo = UserInfoHolder.getInstance().getUserInfo();
        if (userInfo != null && dkp != null) {
            userInfo.setDkpBalance(dkp);
            UserInfoHolder.getInstance().applyUserInfo(userInfo, false);
        }
        refreshDkpViews();
    }

    /**
     * This must be called for any view-model result to reach the panel. The owner is stored before
     * refreshDkpViews, so the registration inside it takes the lifecycle-bound path.
     */
    public void observeViewModel(@NonNull LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        refreshDkpViews();
        if (LoginManager.getInstance().isLoggedIn()) {
            loadDkpData();
        }
        viewModel.readyDkpForReceiveResult.observe(lifecycleOwner, this::onReadyForReceiveResult);
        viewModel.giveDkpGiftBoxResult.observe(lifecycleOwner, this::onGiveDkpGiftBoxResult);
        viewModel.dkpResult.observe(lifecycleOwner, this::onDkpResult);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is registered here, where the Activity can be found from the attached view,
        // and unregisterObservers removes it on detach.
        if (userInfoListener != null) {
            LoginManager.getInstance().addListener(SDActivityUtils.getActivity(this), userInfoListener);
        }
        // This is the first point at which isAttachedToWindow is true, so registration done
        // earlier from refreshDkpViews would have returned early.
        registerUserInfoObserver();

    }

    @Override
    public void onDetachedFromWindow() {
        unregisterObservers();
        super.onDetachedFromWindow();
    }

    /**
     * It fires both requests, and their results come back through the LiveData observed in
     * observeViewModel.
     */
    public void loadDkpData() {
        viewModel.readyDkpForReceive();
        viewModel.getDKP();
    }

    /**
     * Clearing the owner means a later registration falls back to a plain bus subscriber.
     */
    public void release() {
        unregisterObservers();
        lifecycleOwner = null;
    }

    /**
     * Besides redrawing, each call also tries to register the bus subscription. The title defaults
     * to R.string.J9 and switches to R.string.L9 for VIP users. If there is no user or no balance,
     * an empty string is formatted into the balance text.
     */
    public final void refreshDkpViews() {
        registerUserInfoObserver();
        UserInfo userInfo = UserInfoHolder.getInstance().getUserInfo();
        binding.titleText.setText(getContext().getString(R.string.J9));
        String dPk = "";
        if (userInfo != null) {
            if (userInfo.getDkpBalance() != null) {
                dPk = NumberFormatter.formatLongWithUnit(userInfo.getDkpBalance(), 100, "", false);
            }
            if (BooleanUtils.isTrue(userInfo.getVipStatus())) {
                binding.titleText.setText(getContext().getString(R.string.L9));
            }
        }
        binding.balanceText.setText(String.format(getContext().getString(R.string.K9), dPk));

    }

    /**
     * Any "user_info" bus event re-requests only the claim state, and only while the user is
     * logged in. The balance is not reloaded here.
     */
    @Override
    public void onEvent(String key, EventPayload payload) {
        if (LoginManager.getInstance().isLoggedIn()) {
            viewModel.readyDkpForReceive();
        }
    }

}

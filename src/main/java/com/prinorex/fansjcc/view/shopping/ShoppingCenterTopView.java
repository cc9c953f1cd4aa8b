/*
 * A shopping-page header that shows the user's DKP balance, optional action shortcuts and one
 * banner image. initView inflates the layout and shows or hides the action widgets by a feature
 * flag. It then sizes the tag row and padding, wires clicks that navigate or publish an event-bus
 * message, and shows the cached balance. setBanner stores the first banner's jump URL and
 * interaction type, which handleClick and jump read when the banner image is tapped.
 * refreshBalance fetches the balance when the user is logged in, writes it into the shared
 * UserInfo, and redraws from that cache whether or not the fetch succeeds.
 */
package com.prinorex.fansjcc.view.shopping;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.image.NumberFormatter;
import com.prinorex.fansjcc.session.UrlRouter;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.session.UserInfoHolder;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.activity.h5shop.HybridActivity;
import com.prinorex.fansjcc.activity.main.fragment.mine.MainMineFragment;
import com.prinorex.fansjcc.activity.mydressup.MyUseDressUpActivity;
import com.prinorex.fansjcc.data.message.MainMineTabMessage;
import com.prinorex.fansjcc.data.response.ListAppBannerDisplayArea;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.ViewShoppingCenterTopBinding;
import com.prinorex.fansjcc.dialog4.LaunchPgGroupDialog;
import com.prinorex.fansjcc.callback.ResultCallBack;
import com.prinorex.fansjcc.pagedata.ApiResult;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.listener.GuardedClickListener;

import java.util.List;

public class ShoppingCenterTopView extends FrameLayout {

    public ViewShoppingCenterTopBinding binding;
    /**
     * Both jumpUrl and interactionType are reset to null whenever setBanner has no usable banner,
     * so a tap cannot reach an old target.
     */
    public String jumpUrl;      // 当前显示的 banner 跳转URL
    public Integer interactionType; // 1=不可点击

    public ShoppingCenterTopView(@NonNull Context context) {
        this(context, null);
    }

    public ShoppingCenterTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        binding = ViewShoppingCenterTopBinding.inflate(LayoutInflater.from(getContext()), this, true);

        // The feature flag must be applied before updateLayout, because updateLayout decides
        // whether the tag row shows from actionLayout's visibility.
        if (UserSpManager.getInstance().isFeatureEnabled()) {
            binding.actionLayout.setVisibility(VISIBLE);
            binding.moreText.setVisibility(VISIBLE);
            binding.levelIcon.setVisibility(VISIBLE);
        } else {
            binding.actionLayout.setVisibility(GONE);
            binding.moreText.setVisibility(GONE);
            binding.levelIcon.setVisibility(GONE);

        }

        // This first pass runs before any banner is set; setBanner runs it again each time the
        // banner image is shown or hidden.
        updateLayout();
        binding.badgeContainer.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View view) {
                Navigator.openDkpDetail(SDActivityUtils.getActivity(view));
            }
        });

        binding.arrowIcon.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View view) {
                MyUseDressUpActivity.Companion.start(SDActivityUtils.getActivity(view));
            }
        });

        // 跳转到个人主页-粉丝团tab
        binding.descriptionText.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View view) {
                // 使用事件总线跳转到我的-粉丝团tab
                ActivityEventBus.getInstance().publish(
                        "jump_main_mine_tab_fan_club",
                        new EventPayload<>(new MainMineTabMessage(MainMineFragment.TAB_FAN_GROUP))
                );
            }
        });

        // 发射粉丝团报名弹窗
        binding.nameText.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View view) {
                try {
                    AppCompatActivity activity=(AppCompatActivity) SDActivityUtils.getActivity(view);
                    if (activity!=null) {
                        LaunchPgGroupDialog.show(activity.getSupportFragmentManager(), -1L);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        binding.levelIcon.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View view) {
                Navigator.openPgRecord(SDActivityUtils.getActivity(view));
            }
        });

        binding.avatarImage.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                handleClick(v);
            }
        });

        // The first render reads the cached UserInfo only, with no network call; refreshBalance is
        // the path that fetches.
        updateDkpBalance();
    }

    public boolean isBannerVisible() {
        // The tag row is visible when either the action layout or the banner image is visible, so
        // this also reports true when only the actions are shown.
        return binding != null && binding.tagLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * For example, type 1 with any URL gives false, type null with an empty URL gives false, and
     * type 2 with a non-empty URL gives true.
     */
    public static boolean isClickable(@Nullable Integer type, @Nullable String url) {
        if (type != null && type == 1) return false;          // 1=不可点击
        return !TextUtils.isEmpty(url);
    }

    public final void handleClick(View anchor) {
        // These are the same rules as isClickable, checked again at tap time. This ensures jump
        // never runs with type 1 or a null or empty URL.
        if (interactionType != null && interactionType == 1) return; // 不可点击
        if (TextUtils.isEmpty(jumpUrl)) return;
        jump(anchor);
    }


    /**
     * The precondition is a non-null jumpUrl; in the shown code, jump is called only from
     * handleClick, which checks this.
     */
    public final void jump(View anchor) {
        Activity activity = SDActivityUtils.getActivity(anchor);
        if (activity == null) return;
        // Any value that begins with "http", which also covers "https", opens in the hybrid web
        // page; every other value is passed to the in-app URL router.
        if (jumpUrl.startsWith("http")) {
            HybridActivity.startHybridPage(activity, null, jumpUrl);
        } else {
            UrlRouter.getInstance().route(activity, jumpUrl, null);
        }
    }


    public void refreshBalance() {

        // A logged-out user gets no balance request; the display is redrawn from whatever UserInfo
        // is cached.
        if (!LoginManager.getInstance().isLoggedIn()) {
            updateDkpBalance();
            return;
        }

        // 调用API获取最新余额，成功后更新UserInfo中的DKP余额，失败时仍用缓存展示
        ApiServices.getUserService().getUserDkpBalance().enqueue(
                new ResultCallBack<Long>() {
                    @Override
                    public void onResult(ApiResult<Long> result) {
                        // The cache is updated only on success with a non-null balance and an
                        // existing UserInfo; any other outcome leaves the cached value unchanged.
                        if (result != null && result.isSuccess()) {
                            Long latestDkp = result.getData();
                            UserInfo userInfo = UserInfoHolder.getInstance().getUserInfo();
                            if (userInfo != null && latestDkp != null) {
                                userInfo.setDkpBalance(latestDkp);
                                UserInfoHolder.getInstance().applyUserInfo(userInfo, false);
                            }
                        }
                        // 无论成功还是失败，都用缓存中的数据刷新显示
                        updateDkpBalance();
                    }
                }
        );
    }

    public final void updateLayout() {
        // The tag row shows if the action shortcuts or the banner image are visible, and hides
        // when both are gone.
        boolean showTagLayout = binding.actionLayout.getVisibility() == View.VISIBLE || binding.avatarImage.getVisibility() == View.VISIBLE;

        binding.tagLayout.setVisibility(showTagLayout ? View.VISIBLE : View.GONE);

        // A hidden tag row gets 10dp of bottom padding, and a visible one gets 0. The left, top
        // and right padding are kept as they are.
        int bottomPadding = !showTagLayout ? SDDisplayHelper.dpToPx(10) : 0;


        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), bottomPadding);
    }

    /**
     * 从已存储的UserInfo中读取DKP余额并更新显示
     */
    public void updateDkpBalance() {
        UserInfo userInfo = UserInfoHolder.getInstance().getUserInfo();
        if (userInfo != null) {
            Long dkpBalance = userInfo.getDkpBalance();
            // A null balance shows empty text, while a missing UserInfo shows "0".
            String formattedBalance = dkpBalance != null ? NumberFormatter.formatLongWithUnit(dkpBalance, 100, "", false) : "";
            binding.subtitleText.setText(formattedBalance);
        } else {
            binding.subtitleText.setText("0");
        }
    }

    public void setBanner(List<ListAppBannerDisplayArea> banners) {
        // A null or empty list clears the stored target and hides the banner image, then relayouts
        // so the tag row can collapse.
        if (banners == null || banners.isEmpty()) {
            jumpUrl = null;
            interactionType = null;
            binding.avatarImage.setVisibility(GONE);
            updateLayout();
            return;
        }

        // Only the first banner is used; any later entries are ignored.
        ListAppBannerDisplayArea bean = banners.get(0);
        // A null first entry or one without an image URL is treated the same as an empty list.
        if (bean == null || TextUtils.isEmpty(bean.getImageUrl())) {
            jumpUrl = null;
            interactionType = null;
            binding.avatarImage.setVisibility(GONE);
            updateLayout();
            return;
        }

        jumpUrl = bean.getJumpUrl();
        interactionType = bean.getInteractionType();
        binding.avatarImage.setVisibility(VISIBLE);

        boolean clickable = isClickable(interactionType, jumpUrl);
        // Clickability and focusability follow isClickable, so a type-1 banner or one without a
        // URL does not take focus or clicks.
        binding.avatarImage.setClickable(clickable);
        binding.avatarImage.setFocusable(clickable);

        ImageLoader.loadBanner(binding.avatarImage, bean.getImageUrl());
        updateLayout();

    }


}

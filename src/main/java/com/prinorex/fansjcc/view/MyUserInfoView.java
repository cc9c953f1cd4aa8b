package com.prinorex.fansjcc.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.SDTextView;
import com.google.gson.Gson;
import kotlin.Unit;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.ExpandableTextHelper;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.image.NumberFormatter;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.StarlightBalanceManager;
import com.prinorex.fansjcc.session.UserSpManager;
import com.prinorex.fansjcc.session.ViewBinder;
import com.prinorex.fansjcc.session.WebLinks;
import com.prinorex.fansjcc.activity.detail.ImageViewerActivity;
import com.prinorex.fansjcc.activity.main.fragment.starlight.task.MyStarLightDialogFragment;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.model.ImageViewerParams;
import com.prinorex.fansjcc.data.response.DecoOutDetailResp;
import com.prinorex.fansjcc.data.response.UserDecorItem;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.ViewMySelfInfoBinding;
import com.prinorex.fansjcc.dialog4.MedalBottomDialog;
import com.prinorex.fansjcc.dialog2.DialogHelper;
import com.prinorex.fansjcc.enums.HomePageStatus;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import com.prinorex.fansjcc.listener.AppLifecycleCallbacks;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.ClipboardUtils;
import com.prinorex.fansjcc.toast.DateFormatter;
import com.prinorex.fansjcc.toast.EventTracker;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.toast.ViewUtils;
import com.prinorex.fansjcc.vip.PaymentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyUserInfoView extends FrameLayout implements View.OnClickListener {

    public HomePageStatus homePageStatus;
    public UserInfo userInfo;

    @Nullable
    public String introText;
    @Nullable
    public String tagsSummary;
    public boolean followListenerRegistered = false;

    @Nullable
    public View.OnClickListener postStatClickListener;
    @Nullable
    public View.OnClickListener switchAccountClickListener;

    public ViewMySelfInfoBinding binding;

    public MyUserInfoView(@NonNull Context context) {
        this(context, null);
    }

    public MyUserInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public void initViews() {
        setClipChildren(false);
        setClipToPadding(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.Tf, null, false);
        binding = ViewMySelfInfoBinding.bind(view);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bindClickListeners();
    }

    public boolean isMembershipBadgeVisible() {
        return binding.vipCard.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onClick(View v) {

    }

    public final void registerFollowListener() {
        if (!followListenerRegistered && getContext() instanceof Activity) {
            followListenerRegistered = true;
            ActivityEventBus.getInstance().addSubscriber((Activity) getContext(), "actor_follow_update", new ActivityEventBus.Subscriber<Object>() {
                @Override
                public void onEvent(String eventName, EventPayload<Object> payload) {
                    if (homePageStatus == HomePageStatus.USER_SELF || homePageStatus == HomePageStatus.ACTOR_SELF) {
                        loadFanClubName();
                    }
                }
            });
        }
    }

    public void bindClickListeners() {
        registerFollowListener();
        binding.avatar.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                if (homePageStatus == HomePageStatus.NOLOGIN) {
                    return;
                }
                String previewUrl = "";
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getAvatar())) {
                    previewUrl = userInfo.getAvatar();
                }
                List<String> images = new ArrayList<>();
                if (TextUtils.isEmpty(previewUrl)) {
                    images.add(R.drawable.r2 + "");
                    ImageViewerActivity.start(SDActivityUtils.getActivity(v), new ImageViewerParams<>(2, images, 0));
                } else {
                    images.add(previewUrl);
                    ImageViewerActivity.start(SDActivityUtils.getActivity(v), new ImageViewerParams<>(1, images, 0));
                }
            }
        });


        binding.vipButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (homePageStatus == HomePageStatus.NOLOGIN) {
                    LoginManager.getInstance().requireLogin(SDActivityUtils.getActivity(v));
                } else {
                    Map<String, Object> properties = new HashMap<>();
                    properties.put("page_source", "personal_center_vip_priv_buy_btn");
                    EventTracker.track(binding.getRoot().getContext(), "vip_purchase_click", properties);
                    if (userInfo != null) {
                        PaymentManager.getInstance().openFromPage((FragmentActivity) SDActivityUtils.getActivity(v), new Gson().toJson(userInfo), "personal_center_vip_priv_buy_btn");
                    }
                }
            }
        });
        binding.vipInfoIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                WebLinks.openVipRightsPage(SDActivityUtils.getActivity(v));
            }
        });

        binding.switchAccount.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (switchAccountClickListener != null) {
                    switchAccountClickListener.onClick(v);
                }
            }
        });

        binding.nickname.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
            }
        });

        binding.nameLayout.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
            }
        });

        binding.externalId.setOnClickListener(v -> copyExternalId(v));

        setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
            }
        });


        // 跳转主页
        binding.profileEntry.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                if (userInfo != null) {
                    Navigator.openMine(SDActivityUtils.getActivity(v), userInfo);
                }
            }
        });

        // 跳转帖子
        binding.postLayout.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                if (postStatClickListener != null) {
                    postStatClickListener.onClick(v);
                }
            }
        });

        // 关注列表
        binding.followLayout.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                if (userInfo != null) {
                    Navigator.openFollowList(SDActivityUtils.getActivity(v), userInfo.getUserId(), userInfo.getCelebrityId());
                }
            }
        });

        // 粉丝列表
        binding.fansLayout.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                if (userInfo != null) {
                    Navigator.openFansList(SDActivityUtils.getActivity(v), userInfo.getUserId(), userInfo.getCelebrityId());
                }
            }
        });

        // 星光
        binding.starlightLayout.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                AppCompatActivity activity = (AppCompatActivity) SDActivityUtils.getActivity(v);
                MyStarLightDialogFragment.showIn(activity, activity.getSupportFragmentManager());
            }
        });

        // 积分
        binding.dkpLayout.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                Navigator.openDkpDetail(SDActivityUtils.getActivity(v));

            }
        });

        binding.topVipButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Map<String, Object> properties = new HashMap<>();
                properties.put("page_source", "personal_center_top_vip_btn");
                EventTracker.track(binding.getRoot().getContext(), "vip_purchase_click", properties);
                if (userInfo != null) {
                    PaymentManager.getInstance().openFromPage((FragmentActivity) SDActivityUtils.getActivity(binding.topVipButton), new Gson().toJson(userInfo), "personal_center_top_vip_btn");
                }
            }
        });
    }

    public void setOnPostStatClickListener(@Nullable View.OnClickListener listener) {
        this.postStatClickListener = listener;
    }

    public void setOnSwitchAccountClickListener(@Nullable View.OnClickListener listener) {
        this.switchAccountClickListener = listener;
    }

    public final void copyExternalId(View v) {
        ClipboardUtils.copyToClipboard(getContext(), userInfo.getExternalId() + "");
        ToastUtils2.showShort(getContext().getString(R.string.n8));
    }

    public final void loadFanClubName() {
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) {
            ApiServices.getUserService().getMyGroupName(userInfo.getUserId()).enqueue(new BaseCallBack<String>() {
                @Override
                public void onSuccess3(String fcName) {
                    setFanClubName(fcName);
                }

                @Override
                public void onFailed(int code, String msg) {
                    setFanClubName("");
                }
            });
        }
    }

    public void setNoLoginAndDataStatus(UserInfo userInfo) {
        boolean hasData = userInfo != null;
        if (this.homePageStatus == HomePageStatus.NOLOGIN) {
            binding.nickname.setVisibility(View.VISIBLE);
            binding.nickname.setText(R.string.s8);
        } else {
            ViewUtils.setInvisibleWhen(binding.nickname, !hasData);
        }
        ViewUtils.setVisibleWhen(binding.actionLayout, Boolean.FALSE);

        boolean hasBadge = homePageStatus == HomePageStatus.NOLOGIN || (hasData && (homePageStatus == HomePageStatus.USER_SELF || homePageStatus == HomePageStatus.ACTOR_SELF));
        ViewUtils.setVisibleWhen(binding.vipCard, hasBadge);
        if (hasBadge && hasData && userInfo != null) {
            boolean isMember = userInfo.getMemberStatus() != null && userInfo.getMemberStatus() == 1;
            setMembershipBadge(userInfo.getMembershipType(), isMember);
        } else if (hasBadge) {
            setMembershipBadge(null, false);
        }
        ViewUtils.setVisibleWhen(binding.identityBadge, hasData && homePageStatus != HomePageStatus.NOLOGIN);

        ViewUtils.setVisibleWhen(binding.switchAccount, hasData && (homePageStatus == HomePageStatus.USER_SELF || homePageStatus == HomePageStatus.ACTOR_SELF));

        ViewUtils.setGoneWhen(binding.certifiedBadge, !hasData);
        ViewUtils.setGoneWhen(binding.topVipButton, true);
        ViewUtils.setGoneWhen(binding.externalId, !hasData);
        ViewUtils.setGoneWhen(binding.intro, !hasData);
        if (!hasData) {
            ExpandableTextHelper.INSTANCE.clearPending(binding.intro);
        }
        ViewUtils.setGoneWhen(binding.tagSection, !hasData);
        binding.avatarFrame.setVisibility(View.GONE);
        binding.medalImage.setVisibility(View.GONE);
        updateAvatarLayout(false);
        ViewUtils.setVisibleWhen(binding.topVipTip, Boolean.FALSE);

        if (!hasData) {
            introText = null;
            tagsSummary = null;
            ExpandableTextHelper.INSTANCE.clearPending(binding.intro);
            binding.postCount.setText("0");
            binding.followCount.setText("0");
            binding.fansCount.setText("0");
            binding.starlightCount.setText("0");
            binding.dkpCount.setText("0");
            setFanClubName("");
            binding.bindTip.setVisibility(View.GONE);
        }
        requestLayout();
    }

    public void setUserStatusView(HomePageStatus homePageStatus) {
        boolean h = homePageStatus == HomePageStatus.NOLOGIN || UserSpManager.getInstance().isFlagSet();
        ViewUtils.setVisibleWhen(binding.starlightLayout, h);
        ViewUtils.setVisibleWhen(binding.starlightDivider, h);
        ViewUtils.setVisibleWhen(binding.dkpDivider, h);
        ViewUtils.setVisibleWhen(binding.dkpLayout, h);

        ViewUtils.setVisibleWhen(binding.likeLayout, !h);
        ViewUtils.setVisibleWhen(binding.likeDivider, !h);

        ViewUtils.setVisibleWhen(binding.postLayout, Boolean.TRUE);
        ViewUtils.setVisibleWhen(binding.fansLayout, Boolean.TRUE);
        ViewUtils.setVisibleWhen(binding.followLayout, Boolean.TRUE);
        ViewUtils.setVisibleWhen(binding.extraLayout, Boolean.FALSE);
    }

    public void setTextOrHide(TextView textView, String value) {
        ViewUtils.setGoneWhen(textView, TextUtils.isEmpty(value));
        if (!TextUtils.isEmpty(value)) {
            textView.setText(value);
        }
    }

    public final void updateDecorations() {
        binding.avatarFrame.setVisibility(View.GONE);
        binding.medalImage.setVisibility(View.GONE);
        binding.medalImage.setOnClickListener(null);

        if (userInfo == null || userInfo.getUsingDecorationList() == null || userInfo.getUsingDecorationList().isEmpty()) {
            updateAvatarLayout(false);
            binding.certifiedBadge.bringToFront();
            return;
        }

        List<UserDecorItem> list = userInfo.getUsingDecorationList();
        boolean hasBorder = false;
        for (int i = 0; i < list.size(); i++) {
            UserDecorItem item = list.get(i);
            if (item == null) {
                continue;
            }
            Integer type = item.getDecorationType();
            String url = item.getDecorationImageUrl();
            if (type != null && type == 1) {
                binding.avatarFrame.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(binding.avatarFrame, url);
                binding.avatarFrame.bringToFront();
                binding.certifiedBadge.bringToFront();
                continue;
            }
            if (type != null && type == 2) {
                hasBorder = true;
                binding.medalImage.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(binding.medalImage, url);
                binding.medalImage.setElevation(SDDisplayHelper.dpToPx(2));
                binding.medalImage.bringToFront();
                int position = i;
                binding.medalImage.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        if (userInfo == null || userInfo.getUsingDecorationList() == null || position < 0 || position >= userInfo.getUsingDecorationList().size()) {
                            return;
                        }

                        UserDecorItem decorItem = userInfo.getUsingDecorationList().get(position);
                        if (decorItem == null) {
                            return;
                        }
                        // 返回具体的数据
                        ApiServices.getUserService().getDecorationUsageDetail(decorItem.getDecorationId(), decorItem.getCelebrityId(), null).enqueue(new BaseCallBack<DecoOutDetailResp>() {
                            @Override
                            public void onSuccess3(DecoOutDetailResp decoOutDetailResp) {
                                openMedalDialog(decoOutDetailResp, decorItem.getCelebrityId());
                            }

                            @Override
                            public void onFailed(int code, String msg) {
                            }
                        });
                    }
                });
            }
        }

        updateAvatarLayout(hasBorder);
        binding.certifiedBadge.bringToFront();
    }

    public final void openMedalDialog(DecoOutDetailResp decoOutDetailResp, String actorId) {
        MedalBottomDialog bottomDialog = MedalBottomDialog.Companion.newInstance(decoOutDetailResp, actorId);
        bottomDialog.show(((FragmentActivity) AppLifecycleCallbacks.currentActivity).getSupportFragmentManager(), "MedalBottomDialog");
    }

    public final void updateAvatarLayout(boolean hasBorder) {
        boolean hasVideoBtn = binding.switchAccount.getVisibility() == View.VISIBLE;
        int rightMargin = SDDisplayHelper.dpToPx(hasBorder ? 8 : 16);
        ConstraintLayout.LayoutParams avatarParams = (ConstraintLayout.LayoutParams) binding.switchAccount.getLayoutParams();
        ConstraintLayout.LayoutParams starParams = (ConstraintLayout.LayoutParams) binding.identityBadge.getLayoutParams();

        avatarParams.endToStart = -1;
        avatarParams.endToEnd = -1;
        starParams.endToStart = -1;
        starParams.endToEnd = -1;

        if (hasBorder) {
            avatarParams.endToStart = binding.medalImage.getId();
        } else {
            avatarParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        avatarParams.setMarginEnd(rightMargin);

        if (hasVideoBtn) {
            starParams.endToStart = binding.switchAccount.getId();
            starParams.setMarginEnd(0);
            starParams.goneEndMargin = 0;
        } else if (hasBorder) {
            starParams.endToStart = binding.medalImage.getId();
            starParams.setMarginEnd(rightMargin);
            starParams.goneEndMargin = rightMargin;
        } else {
            starParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            starParams.setMarginEnd(rightMargin);
            starParams.goneEndMargin = rightMargin;
        }
        starParams.horizontalBias = 0f;

        binding.switchAccount.setLayoutParams(avatarParams);
        binding.identityBadge.setLayoutParams(starParams);
    }


    /**
     * 设置会员信息以及背景色的动态更新
     *
     * @param membershipType 会员等级（整型）
     * @param isMember       是否是会员
     */
    public final void setMembershipBadge(@Nullable Integer membershipType, boolean isMember) {
        // 获取对应的背景和图标资源
        final int backgroundResId = ViewBinder.getLevelBadgeDrawable(membershipType, isMember);
        final int iconResId = ViewBinder.getLevelIconRes(membershipType, isMember);

        binding.vipCard.setBackgroundResource(backgroundResId);
        binding.vipLevelIcon.setImageResource(iconResId);
        binding.vipDesc.setVisibility(View.VISIBLE);

        boolean isVip = isMember;

        if (isVip) {
            // 会员状态
            final int vipTextColor = 0xFF432C05;
            binding.vipButton.setBackgroundResource(R.drawable.a1);
            binding.vipButton.setTextColor(vipTextColor);
            binding.vipButton.setText(R.string.H8);
            binding.vipDesc.setTextColor(vipTextColor);
            binding.vipInfoIcon.setColorFilter(vipTextColor);
        } else {
            // 非会员状态
            final int normalTextColor = 0xFF650F02;
            final int openVipButtonBg = R.drawable.Z0;
            final int openVipButtonTextColor = getContext().getColor(R.color.L0);
            final int openVipButtonTextResId = R.string.G8;

            binding.vipDesc.setText(R.string.F8);
            binding.vipDesc.setTextColor(normalTextColor);
            binding.vipInfoIcon.setColorFilter(normalTextColor);
            binding.vipButton.setBackgroundResource(openVipButtonBg);
            binding.vipButton.setTextColor(openVipButtonTextColor);
            binding.vipButton.setText(openVipButtonTextResId);
        }
    }

    // 处理 个人简介
    public final void setIntroText(String text) {
        ViewUtils.setGoneWhen(binding.intro, TextUtils.isEmpty(text));
        if (TextUtils.isEmpty(text)) {
            introText = null;
            ExpandableTextHelper.INSTANCE.clearPending(binding.intro);
            return;
        }

        CharSequence currentText = binding.intro.getText();
        String moreSuffix = getContext().getString(R.string.t8);
        boolean alreadyExpanded = currentText != null
                && binding.intro.getVisibility() == View.VISIBLE
                && currentText.toString().endsWith(moreSuffix);
        if (TextUtils.equals(text, introText) && alreadyExpanded) {
            return;
        }
        introText = text;

        ExpandableTextHelper.INSTANCE.setExpandableText(binding.intro, text, false, () -> shareProfile(), 2, moreSuffix);
    }

    public final Unit shareProfile() {

        DialogHelper.buildActorInfoSheet(getContext(), null, userInfo, getFanClubName());
        return Unit.INSTANCE;
    }

    /**
     * 处理个人信息标签
     */
    private void setTag(UserInfo item) {
        List<String> tags = new ArrayList<>();
        if (BooleanUtils.isOne(item.getIsAuth())) {
            tags.add(getContext().getString(R.string.r8));
        }

        if (item.getGender() != null) {
            if (item.getGender() == 1) {
                tags.add(getContext().getString(R.string.d7));
            } else if (item.getGender() == 0) {
                tags.add(getContext().getString(R.string.c7));
            }
        }

        int age = DateFormatter.getAge(item.getBirth());
        if (age >= 0) {
            tags.add(String.format(getContext().getString(R.string.o8), "" + age));
        }

        if (!TextUtils.isEmpty(item.getHeight())) {
            tags.add(String.format(getContext().getString(R.string.p8), item.getHeight()));
        }

        if (!TextUtils.isEmpty(item.getGraduateSchool())) {
            tags.add(item.getGraduateSchool());
        }

        String summary = TextUtils.join(String.valueOf(TAG_SEPARATOR), tags);
        if (TextUtils.equals(summary, tagsSummary) && binding.tagLayout.getChildCount() == tags.size()) {
            updateFanClubVisibility();
            return;
        }
        tagsSummary = summary;
        binding.tagLayout.removeAllViews();
        if (!tags.isEmpty()) {
            ViewUtils.setGoneWhen(binding.tagLayout, Boolean.FALSE);
            int tagHeight = SDDisplayHelper.dpToPx(24);
            int tagMargin = SDDisplayHelper.dpToPx(8);
            int paddingHorizontal = SDDisplayHelper.dpToPx(8);

            for (int i = 0; i < tags.size(); i++) {
                SDTextView textView = new SDTextView(getContext());
                textView.setText(tags.get(i));
                textView.setTextSize(12);
                textView.setTextColor(getContext().getColor(R.color.F));
                textView.setIncludeFontPadding(false);
                textView.setGravity(Gravity.CENTER);
                textView.setBackgroundResource(R.drawable.f1);
                textView.setPadding(paddingHorizontal, 0, paddingHorizontal, 0);

                MarginLayoutParams params = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, tagHeight);
                if (i > 0) {
                    params.setMarginStart(tagMargin);
                }
                binding.tagLayout.addView(textView, params);
            }
        } else {
            ViewUtils.setGoneWhen(binding.tagLayout, Boolean.TRUE);
        }
        updateFanClubVisibility();
    }

    /** 处理VIP背景色为动态色值 */
    public int getMineVipTabBackgroundRes() {
        if (userInfo == null) {
            return R.drawable.Y0;
        } else {
            boolean isMember = userInfo.getMemberStatus() != null && userInfo.getMemberStatus() == 1;
            return ViewBinder.getLevelBackgroundDrawable(userInfo.getMembershipType(), isMember);
        }
    }

    /** 切换页面状态与用户数据后刷新整个头部 */
    public void updateStatus(HomePageStatus homePageStatus, UserInfo userInfo) {
        this.homePageStatus = homePageStatus;
        this.userInfo = userInfo;
        setNoLoginAndDataStatus(userInfo);
        bindUserData();
    }

    /** 重置个人信息 */
    public void resetPlaceholders() {
        ViewUtils.setGoneWhen(binding.followButton, true);
        binding.nickname.setVisibility(View.VISIBLE);
        binding.nickname.setText("--");
        ImageLoader.loadAvatar(binding.avatar, "");

        ViewUtils.setInvisibleWhen(binding.externalId, true);
        ViewUtils.setInvisibleWhen(binding.intro, true);
        ViewUtils.setInvisibleWhen(binding.tagLayout, true);
        tagsSummary = null;

        binding.postCount.setText("0");
        binding.followCount.setText("0");
        binding.fansCount.setText("0");
    }

    /**
     * 显示、更新 数据
     */
    public void bindUserData() {
        setUserStatusView(homePageStatus);

        String avatarUrl = (userInfo == null || TextUtils.isEmpty(userInfo.getAvatar())) ? "" : userInfo.getAvatar();
        ImageLoader.loadAvatar(binding.avatar, avatarUrl);


        if (HomePageStatus.USER_SELF == homePageStatus) {

            if (userInfo == null) {
                binding.infoLayout.setPadding(SDDisplayHelper.dpToPx(20), 0, SDDisplayHelper.dpToPx(12), SDDisplayHelper.dpToPx(12));
            } else {
                binding.infoLayout.setPadding(SDDisplayHelper.dpToPx(20), 0, SDDisplayHelper.dpToPx(12), 0);
            }
        } else {
            binding.infoLayout.setPadding(SDDisplayHelper.dpToPx(20), 0, SDDisplayHelper.dpToPx(12), 0);
        }
        if (userInfo != null) {
            binding.nickname.setVisibility(View.VISIBLE);
            binding.nickname.setText(userInfo.getNickname());
            setTopIdentityBadge(userInfo);
            setTextOrHide(binding.externalId, String.format(getContext().getString(R.string.q8), userInfo.getExternalId()));
            setIntroText(normalizeIntro(userInfo.getIntro()));
            setTag(userInfo);

            binding.postCount.setText(NumberFormatter.formatCountString(userInfo.getPostNum()));
            binding.followCount.setText(NumberFormatter.formatCountString(userInfo.getFollowNum()));
            binding.fansCount.setText(NumberFormatter.formatCountString(userInfo.getFansNum()));
            binding.starlightCount.setText(NumberFormatter.formatCountLong(StarlightBalanceManager.getInstance().getStarlightBalance()));

            if (!TextUtils.isEmpty(userInfo.getLikeNum())) {
                binding.likeCount.setText(NumberFormatter.formatCountString(userInfo.getLikeNum()));
            } else {
                binding.likeCount.setText("0");
            }

            ViewUtils.setVisibleWhen(binding.certifiedBadge, userInfo.getIsCertifiedActor() != null && userInfo.getIsCertifiedActor() == 1);

            ViewBinder.bindFollowButton(binding.followButton, binding.followButtonIcon, binding.followButtonText, false, userInfo.getAlreadyFollowFlag() == 1);

            updateDecorations();

            long endTimeMills = 0;
            boolean vipActive = false;
            String vipTip = "";
            if (!TextUtils.isEmpty(userInfo.getEndTime())) {
                endTimeMills = DateFormatter.parseTime(userInfo.getEndTime(), "yyyy-MM-dd'T'HH:mm:ss");
                if (endTimeMills > System.currentTimeMillis()) {
                    vipActive = true;
                    vipTip = String.format(getContext().getString(R.string.E8), DateFormatter.formatTime(endTimeMills, "yyyy.MM.dd"));
                }
            }

            ViewUtils.setVisibleWhen(binding.topVipButton, Boolean.FALSE);

            setMembershipBadge(userInfo.getMembershipType(), vipActive);

            binding.dkpCount.setText(NumberFormatter.formatWithWanSuffix(userInfo.getDkpBalance(), 100, "", false));

            if (vipActive) {
                // 会员状态：显示有效期
                binding.vipDesc.setText(vipTip);
                binding.vipButton.setText(R.string.H8);
            }

            if (BooleanUtils.isTrue(userInfo.getAlreadyBind())) {
                binding.bindTip.setVisibility(View.GONE);
            } else {
                binding.bindTip.setVisibility(View.VISIBLE);
            }
        }
    }

    /** 身份认证 */
    private void setTopIdentityBadge(@NonNull UserInfo item) {
        ViewBinder.bindMemberIcon(binding.identityBadge, item.getOffAccount(), item.getMembershipType());
    }

    public static String normalizeIntro(String rawIntro) {
        if (rawIntro == null) {
            return null;
        }
        String intro = rawIntro.trim();
        if (intro.isEmpty()) {
            return null;
        }
        return intro.replaceAll("\\n{2,}", "\n");
    }

    private static final char TAG_SEPARATOR = '\u0001';

    /** 获取粉丝团名称 */
    @Nullable
    public final String getFanClubName() {
        if (binding.fanClubLayout.getVisibility() != View.VISIBLE) {
            return null;
        }
        CharSequence text = binding.fanClubNameText.getText();
        if (text == null) {
            return null;
        }
        String name = text.toString().trim();
        return TextUtils.isEmpty(name) ? null : name;
    }

    /** 设置粉丝团名称 */
    public void setFanClubName(String fanClubName) {
        if (userInfo == null || TextUtils.isEmpty(fanClubName)) {
            if (binding.fanClubLayout.getVisibility() != View.VISIBLE) {
                updateFanClubVisibility();
                return;
            }
            binding.fanClubLayout.setVisibility(View.GONE);
        } else {
            if (binding.fanClubLayout.getVisibility() == View.VISIBLE && TextUtils.equals(fanClubName, binding.fanClubNameText.getText())) {
                return;
            }
            binding.fanClubLayout.setVisibility(View.VISIBLE);
            binding.fanClubNameText.setText(fanClubName);
        }
        updateFanClubVisibility();
    }

    /** 更新粉丝团部分是否需要显示  */
    public final void updateFanClubVisibility() {
        if (homePageStatus == HomePageStatus.NOLOGIN || userInfo == null) {
            return;
        }
        boolean needShow = binding.fanClubLayout.getVisibility() == View.VISIBLE || binding.tagLayout.getVisibility() == View.VISIBLE;
        ViewUtils.setGoneWhen(binding.tagSection, !needShow);
    }
}

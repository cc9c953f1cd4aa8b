/*
 * Binds a list of StarLightHonorResponse items into rank cards in a RecyclerView. Each card shows
 * a rank badge, avatar, starlight and medal texts, up to six medals, a fan-group activity section
 * and a flipping footprint banner. Clicks lead to home pages, the month-rank or unlock dialog, the
 * contribution rank, the medal wall, team detail, or a join request. Join requests go to an
 * external ApplyJoinContract when one is given, otherwise to an ApplyJoinViewModel. bindLiveData
 * must be called so that follow, check-in and join results from the view models patch honorList in
 * place and refresh only the affected rows. Changing displayMode rebinds every row.
 */
package com.prinorex.fansjcc.fancontribution;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.callback.DialogCallback;
import androidx.core.graphics.drawable.DrawableCompat;
import com.prinorex.fansjcc.dialog4.StarLightDialogs;
import com.prinorex.fansjcc.dialog2.DialogHelper2;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import com.prinorex.fansjcc.contract.ApplyJoinContract;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.image.NumberFormatter;
import com.prinorex.fansjcc.image.TextGradientKt;
import androidx.core.content.ContextCompat;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.tracking.ExposureTracker;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.StarlightBalanceManager;
import com.prinorex.fansjcc.activity.main.fragment.starlight.StarLightHonorAdapterViewModel;
import com.prinorex.fansjcc.activity.main.fragment.starlight.dialog.unlock.ActorUnlockHonorDialogFragment;
import com.prinorex.fansjcc.activity.teams.FansTeamDetailActivity;
import com.prinorex.fansjcc.data.local.StarLightHonorCheckInResult;
import com.prinorex.fansjcc.data.local.StarLightHonorFollowResult;
import com.prinorex.fansjcc.data.params.ActorMedalWallParams;
import com.prinorex.fansjcc.data.params.HomePageParams;
import com.prinorex.fansjcc.data.response.FansGroupNoFollowResponse;
import com.prinorex.fansjcc.data.response.GetMonthRankListResponse;
import com.prinorex.fansjcc.data.response.StarLightHonorActivityResponse;
import com.prinorex.fansjcc.data.response.StarLightHonorResponse;
import com.prinorex.fansjcc.databinding.ItemStarLightHonorRankBinding;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.toast.ViewUtils;
import com.prinorex.fansjcc.viewmodel.ApplyJoinViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Follow and check-in results change items of honorList in place and then notify their positions,
 * so the list held here is the one the adapter renders.
 */
public class StarLightHonorRankAdapter extends RecyclerView.Adapter<StarLightHonorRankAdapter.RankViewHolder> {
    /**
     * Stored as passed, without a copy; getItemCount and bind read it directly, so a caller that
     * changes this list must notify the adapter itself.
     */
    public final List<StarLightHonorResponse> honorList;
    /**
     * Obtained through ViewModelProvider from the given owner, so adapters built with the same
     * owner share one instance; it supplies followResult, checkInResult and starLightHonorMsg.
     */
    public final StarLightHonorAdapterViewModel starLightViewModel;
    /**
     * Null exactly when an external joinRequestSender was passed; bindLiveData returns before any
     * use of it in that case.
     */
    public final ApplyJoinViewModel applyJoinViewModel;

    /**
     * Value 0 shows the rank badge, 1 gets a privately created ApplyJoinViewModel, and 3 enables
     * exposure tracking and skips the follow-required dialog observer.
     */
    public final int rankType;
    // 2 = 解锁荣耀模式
    public int displayMode = 1;

    // 默认月榜 id
    public int defaultMonthRankId;

    // 外部传入时优先使用，否则使用 applyJoinViewModel
    @Nullable
    public final ApplyJoinContract joinRequestSender;

    /**
     * Set when the user confirms the follow-required bottom sheet and read by onJoinSucceeded; it
     * stays null until that happens and keeps the last value afterwards.
     */
    public String pendingCelebrityId;

    /**
     * Called from onJoinSucceeded after a join succeeds, when a listener was passed to
     * bindLiveData.
     */
    public interface AdapterActionListener {
        void onActionDone();
    }

    /**
     * A default month rank id of 0 makes resolveMonthRankId skip that step and fall through to the
     * settings value.
     */
    public StarLightHonorRankAdapter(int rankType, List<StarLightHonorResponse> list, ViewModelStoreOwner viewModelStoreOwner) {
        this(rankType, list, viewModelStoreOwner, 0);
    }

    /**
     * No external sender, so join requests go through an ApplyJoinViewModel.
     */
    public StarLightHonorRankAdapter(int rankType, List<StarLightHonorResponse> list, ViewModelStoreOwner viewModelStoreOwner, int defaultMonthRankId) {
        this(rankType, list, viewModelStoreOwner, defaultMonthRankId, null);
    }

    /**
     * The sender is chosen in this order: an external sender wins; else rankType 1 creates an
     * ApplyJoinViewModel directly, not shared through the owner's store; else one is taken from
     * the owner's store.
     */
    public StarLightHonorRankAdapter(int rankType, List<StarLightHonorResponse> list, ViewModelStoreOwner viewModelStoreOwner, int defaultMonthRankId, @Nullable ApplyJoinContract joinRequestSender) {
        this.rankType = rankType;
        this.honorList = list;
        this.defaultMonthRankId = defaultMonthRankId;
        this.starLightViewModel = new ViewModelProvider(viewModelStoreOwner).get(StarLightHonorAdapterViewModel.class);
        if (joinRequestSender != null) {
            this.joinRequestSender = joinRequestSender;
            this.applyJoinViewModel = null;
        } else if (rankType == 1) {
            this.joinRequestSender = null;
            this.applyJoinViewModel = new ApplyJoinViewModel();
        } else {
            this.joinRequestSender = null;
            this.applyJoinViewModel = new ViewModelProvider(viewModelStoreOwner).get(ApplyJoinViewModel.class);
        }
    }

    /**
     * Routes to whichever sender the constructor chose; if neither exists the call does nothing.
     * bind passes a null state, while the follow-required dialog calls the view model with 1
     * directly.
     */
    public final void requestJoin(Long groupId, Integer state) {
        if (joinRequestSender != null) {
            joinRequestSender.applyForJoin(groupId, state);
        } else if (applyJoinViewModel != null) {
            applyJoinViewModel.applyForJoin(groupId, state);
        }
    }

    /**
     * First positive value wins: response id, then defaultMonthRankId, then the settings id.
     * Example: response null, default 0, settings 5 gives 5; response 7 gives 7 whatever the
     * others are. When none is positive it returns 0, which the contribution click treats as no
     * data.
     */
    public final int resolveMonthRankId(StarLightHonorResponse response) {
        Integer responseMonthRankId = response.getMonthRankId();
        if (responseMonthRankId != null && responseMonthRankId > 0) {
            return responseMonthRankId;
        }
        if (defaultMonthRankId > 0) {
            return defaultMonthRankId;
        }
        Integer firstRankIdFromSettings = StarlightBalanceManager.getInstance().getFirstRankId();
        if (firstRankIdFromSettings != null && firstRankIdFromSettings > 0) {
            return firstRankIdFromSettings;
        }
        return 0;
    }

    /**
     * Does not notify the adapter; the new value is used at the next contribution click, because
     * the id is resolved when the click happens.
     */
    public void setDefaultMonthRankId(int defaultMonthRankId) {
        this.defaultMonthRankId = defaultMonthRankId;
    }

    /**
     * Returning early avoids a full rebind when nothing changed; notifyDataSetChanged is needed
     * because both the leftText label and bindStarlightText depend on displayMode.
     */
    public void setDisplayMode(int displayMode) {
        if (this.displayMode == displayMode) {
            return;
        }
        this.displayMode = displayMode;
        notifyDataSetChanged();
    }

    @Override
    public RankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_star_light_honor_rank, parent, false);
        return new RankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RankViewHolder holder, int position) {
        // No payloads are used, so each notifyItemChanged rebinds the whole card from the current
        // list item.
        holder.bind(position, honorList.get(position));
    }

    @Override
    public int getItemCount() {
        return honorList.size();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RankViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // On every attach, starLightHonorMsg is attached to the activity resolved from the title
        // view, and the flipper restarts if this row shows it.
        starLightViewModel.starLightHonorMsg.attach(SDActivityUtils.getActivity(holder.binding.titleText));
        holder.resumeFlipping();
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RankViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops the banner when the row leaves the window; resumeFlipping restarts it on reattach
        // only if the banner is still shown.
        holder.stopFlipping();
    }

    /**
     * An inner class, so it can read rankType and displayMode and call requestJoin and
     * resolveMonthRankId on the adapter.
     */
    public class RankViewHolder extends RecyclerView.ViewHolder {
        public ItemStarLightHonorRankBinding binding;

        public RankViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemStarLightHonorRankBinding.bind(itemView);
        }

        /**
         * Holders are recycled, so every branch sets visibility, text and listeners again; a
         * branch that skipped a view would keep the previous item's state.
         */
        public void bind(int position, StarLightHonorResponse response) {

            Context context = binding.getRoot().getContext();

            // A null flag counts as not current month.
            final boolean isCurrentMonth = Boolean.TRUE.equals(response.isIsCurrentMonth());
            // Only rankType 0 shows the rank badge; all other types hide both badge views.
            if (rankType == 0) {
                binding.shareImage.setVisibility(View.VISIBLE);
                binding.shareLabelText.setVisibility(View.GONE);
                // The top three ranks get their own drawables; any other rank falls to the generic
                // badge with a text label.
                if (BooleanUtils.isFirstRank(response.getRankNum())) {
                    // 设置  第1 的排名
                    binding.shareImage.setImageDrawable(context.getDrawable(R.drawable.ic_rank_first));
                } else if (BooleanUtils.isSecondRank(response.getRankNum())) {
                    // 设置 第 2 的排名
                    binding.shareImage.setImageDrawable(context.getDrawable(R.drawable.ic_rank_second));
                } else if (BooleanUtils.isThirdRank(response.getRankNum())) {
                    // 设置 第 3 的排名
                    binding.shareImage.setImageDrawable(context.getDrawable(R.drawable.ic_rank_third));
                } else {
                    // Both badge views are set visible here because a recycled holder may have
                    // hidden the label in a top-three bind.
                    binding.shareImage.setVisibility(View.VISIBLE);
                    binding.shareLabelText.setVisibility(View.VISIBLE);
                    binding.shareImage.setImageDrawable(context.getDrawable(R.drawable.ic_rank_other));
                    // 解析失败时也显示 99+
                    String rankNum = "99+";
                    // Example: "12" is at most 99 and shows "12"; "150" shows "99+"; a null or
                    // non-numeric value makes Integer.valueOf throw NumberFormatException, which
                    // is caught, and "99+" is kept.
                    try {
                        Integer num = Integer.valueOf(response.getRankNum());
                        if (num > 99) {
                            rankNum = "99+";
                        } else {
                            rankNum = response.getRankNum();
                        }
                    } catch (Exception e) {
                    }
                    if (null != rankNum) {
                        // 排名文字
                        binding.shareLabelText.setText(rankNum);
                    }

                }
            } else {
                // 其他情况隐藏
                binding.shareImage.setVisibility(View.GONE);
                binding.shareLabelText.setVisibility(View.GONE);
            }
            // Clears any long-click listener left on the recycled root; only a click listener is
            // set below.
            binding.getRoot().setOnLongClickListener(null);
            // 头像
            ImageLoader.load(binding.avatarImage, response.getCelebrityAvatar());
            // A click anywhere on the card opens the celebrity's home page by celebrity id.
            binding.getRoot().setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    Activity activity = SDActivityUtils.getActivity(v);
                    Navigator.openHomePageByIds(activity, null, response.getCelebrityId());
                }
            });
            binding.titleText.setText(response.getCelebrityNickname());
            // Which text goes where depends on displayMode; see bindStarlightText.
            bindStarlightText(context, response);

            // Current month shows the switch text, the divider and the notice area; past months
            // hide them and stop the banner, while nameText stays visible in both cases.
            if (isCurrentMonth) {
                binding.leftText.setVisibility(View.VISIBLE);
                binding.nameText.setVisibility(View.VISIBLE);
                binding.divider.setVisibility(View.VISIBLE);
                binding.noticeLayout.setVisibility(View.VISIBLE);
            } else {
                binding.leftText.setVisibility(View.GONE);
                binding.nameText.setVisibility(View.VISIBLE);
                binding.divider.setVisibility(View.GONE);
                binding.noticeLayout.setVisibility(View.GONE);
                // setupFlipper below also stops the banner first, so past months never animate.
                stopFlipping();
            }
            // 官方标识
            ViewUtils.setVisibleWhen(binding.leftIcon, BooleanUtils.isFlagSet(response.getAuthority()));
            // 换榜
            final boolean unlockMode = (displayMode == 2);
            // The label uses the mode at bind time, while the click handler reads displayMode
            // again at click time.
            binding.leftText.setText(unlockMode ? R.string.star_light_honor_unlock : R.string.star_light_honor_change_rank);
            binding.leftText.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    Activity activity = SDActivityUtils.getActivity(v);
                    // If requireLogin returns true, the click ends here.
                    if (LoginManager.getInstance().requireLogin(activity)) {
                        return;
                    }
                    if (displayMode == 2) {
                        // In unlock mode, the unlock dialog opens only when the activity is a
                        // FragmentActivity; either way it returns, so the month-rank dialog never
                        // opens in this mode.
                        if (activity instanceof FragmentActivity) {
                            ActorUnlockHonorDialogFragment.show(
                                    ((FragmentActivity) activity).getSupportFragmentManager(),
                                    response
                            );
                        }
                        return;
                    }
                    // Copies nickname, id and avatar into a new GetMonthRankListResponse for the
                    // month-rank dialog.
                    GetMonthRankListResponse monthRank = new GetMonthRankListResponse();
                    monthRank.setCelebrityNickname(response.getCelebrityNickname());
                    monthRank.setCelebrityId(response.getCelebrityId());
                    monthRank.setCelebrityAvatar(response.getCelebrityAvatar());
                    StarLightDialogs.showMonthRankDialog(activity, v, monthRank);
                }
            });

            // 点击打开贡献榜
            binding.nameText.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    Activity activity = SDActivityUtils.getActivity(v);
                    // Same login gate as the switch text.
                    if (com.prinorex.fansjcc.session.LoginManager.getInstance().requireLogin(activity)) {
                        return;
                    }
                    GetMonthRankListResponse monthRank = new GetMonthRankListResponse();
                    // The month rank id is resolved at click time, so a later
                    // setDefaultMonthRankId call still takes effect here.
                    monthRank.setIsCurrentMonth(isCurrentMonth);
                    monthRank.setCelebrityId(response.getCelebrityId());
                    final int monthRankId = resolveMonthRankId(response);
                    // A result of 0 from resolveMonthRankId shows a toast and stops, without
                    // navigation.
                    if (monthRankId <= 0) {
                        ToastUtils2.showShort("暂无贡献榜数据");
                        return;
                    }
                    // Gender defaults to 1 when the response has none.
                    Navigator.openUserFanDkpRank(
                            activity,
                            monthRank,
                            monthRankId,
                            response.getGender() != null ? response.getGender() : 1
                    );
                }
            });
            // These helpers also set the footer's visibility, which the padding rules at the end
            // of bind read, so they must run before them.
            if (response.getActorMedals() != null && !response.getActorMedals().isEmpty()) {
                showMedalDivider();
            } else {
                // 无勋章时，divider 对齐头像底部
                showNameDivider();
            }
            //勋章
            List<StarLightHonorResponse.ActorMedalsDTO> datas = new ArrayList<>();

            // Caps the list at six items. Example: 9 medals gives indices 0 to 5, and the full set
            // is reached through the footer click. addAll copies the items into a fresh list.
            if (response.getActorMedals() != null) {
                if (response.getActorMedals().size() > 6) {
                    datas.addAll(response.getActorMedals().subList(0, 6));
                } else {
                    datas.addAll(response.getActorMedals());
                }
            }
            // 初始化勋章展示
            MedalWallAdapter medalWallAdapter = new MedalWallAdapter(response.getCelebrityNickname(), datas);
            // A new adapter and layout manager are created on each bind, replacing those of the
            // recycled row.
            binding.honorList.setAdapter(medalWallAdapter);
            binding.honorList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

            // Opens the medal wall for this celebrity, passing 0 as the first parameter.
            binding.footerLayout.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    ActorMedalWallParams params = new ActorMedalWallParams(0,
                            response.getCelebrityId(),
                            response.getCelebrityNickname());
                    Navigator.openActorMedalWall(SDActivityUtils.getActivity(v), params);
                }
            });

            // With an activity, the group logo, name and remark are shown, plus a button chosen by
            // user status; without one, a placeholder text and a go-home button are shown.
            StarLightHonorActivityResponse activityVO = response.getActivityVO();
            if (activityVO != null) {
                binding.valueText.setVisibility(View.VISIBLE);
                binding.noticeIcon.setVisibility(View.VISIBLE);
                binding.noticeText.setVisibility(View.VISIBLE);
                ImageLoader.load(binding.noticeIcon, activityVO.getLogo());
                binding.noticeText.setText(activityVO.getGroupName());
                binding.levelText.setText(activityVO.getRemark());
                // Checked in order: flag set gives enter team, pending gives no button, anything
                // else gives apply to join.
                if (BooleanUtils.isFlagSet(activityVO.getUserStatus())) {
                    //已加团，显示点击可进团
                    binding.countText.setVisibility(View.VISIBLE);
                    binding.countText.setText(context.getString(R.string.star_light_honor_enter_team));
                    binding.countText.setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            // The activity is resolved from itemView rather than from the clicked
                            // view.
                            Activity activity = SDActivityUtils.getActivity(itemView);
                            FansTeamDetailActivity.launch(activity, activityVO.getGroupId());
                        }
                    });
                } else if (BooleanUtils.isPendingStatus(activityVO.getUserStatus())) {
                    // 申请中：不显示按钮
                    binding.countText.setVisibility(View.GONE);
                } else {
                    // 普通状态：显示申请加团按钮
                    binding.countText.setVisibility(View.VISIBLE);
                    binding.countText.setText(context.getString(R.string.star_light_honor_apply_join));
                    binding.countText.setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            // State is null; requestJoin chooses the external sender or the view
                            // model.
                            requestJoin(activityVO.getGroupId(), null);
                        }
                    });
                }
            } else {
                // The group views are hidden, and countText switches to a home-page button.
                binding.valueText.setVisibility(View.GONE);
                binding.noticeIcon.setVisibility(View.GONE);
                binding.noticeText.setVisibility(View.GONE);
                binding.levelText.setText(context.getString(R.string.star_light_honor_no_activity));
                binding.countText.setVisibility(View.VISIBLE);
                binding.countText.setText(context.getString(R.string.star_light_honor_go_home));
                binding.countText.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        // Opens the celebrity's home page with an empty first argument and 2 as
                        // the third.
                        HomePageParams params = new HomePageParams("", response.getCelebrityId(), 2);
                        Navigator.openHomePage(SDActivityUtils.getActivity(v), params);
                    }
                });
            }

            // A null or empty footprint hides infoLayout and clears the gradient, so a recycled
            // view does not keep the previous item's style.
            String todayFootprint = response.getTodayFootprint();
            boolean hasFootprint = !TextUtils.isEmpty(todayFootprint);
            binding.infoLayout.setVisibility(hasFootprint ? View.VISIBLE : View.GONE);
            if (hasFootprint) {
                binding.scoreText.setText(todayFootprint);
                TextGradientKt.applyDefaultGradientStyle(binding.scoreText);
            } else {
                TextGradientKt.clearGradient(binding.scoreText);
            }
            // The banner flips only for a current-month item with a footprint.
            setupFlipper(hasFootprint && isCurrentMonth);
            // Exposure tracking, with the adapter position, happens only for rankType 3.
            if (rankType == 3) {
                ExposureTracker.track(binding.getRoot(), position);
            }
            // noticeLayout is visible exactly when the item is current month, so both padding
            // branches cover past months only. Example: a past month without medals gets 16dp from
            // the first branch, a past month with medals gets 16dp from the second, and a current
            // month gets 0.
            if (binding.footerLayout.getVisibility() == View.GONE && binding.noticeLayout.getVisibility() == View.GONE && !isCurrentMonth) {
                binding.contentLayout.setPadding(0, 0, 0, SDDisplayHelper.dpToPx(16));
            } else if (binding.noticeLayout.getVisibility() == View.GONE && binding.footerLayout.getVisibility() == View.VISIBLE) {
                binding.contentLayout.setPadding(0, 0, 0, SDDisplayHelper.dpToPx(16));
            } else {
                binding.contentLayout.setPadding(0, 0, 0, 0);
            }
        }
        /**
         * Unlock mode puts the medal count in rightText and total starlight, with a tinted icon,
         * in rankText; normal mode swaps them and shows the crown. Each path resets margins,
         * gradients and drawables that the other path sets on recycled views.
         */
        public final void bindStarlightText(Context context, StarLightHonorResponse response) {
            String medalCount = response.getMonthMedalCount();
            // The medal text is unavailable when the count is null, empty or judged zero by
            // isZeroCount.
            boolean unavailable = TextUtils.isEmpty(medalCount) || BooleanUtils.isZeroCount(medalCount);
            final boolean unlockMode = (displayMode == 2);
            // Total starlight is formatted once; it goes to rankText in unlock mode and to
            // rightText otherwise.
            String starlightText = String.format(context.getString(R.string.star_light_honor_total_starlight),
                    NumberFormatter.formatCountString(response.getTotalStarlights()));
            if (unlockMode) {
                binding.crownImage.setVisibility(View.GONE);
                binding.rightText.setPadding(0, 0, 0, 0);
                // The margin is removed along with the hidden crown; the null check only guards
                // absent layout params.
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.rightText.getLayoutParams();
                if (lp != null) {
                    lp.setMarginStart(0);
                    binding.rightText.setLayoutParams(lp);
                }
                if (unavailable) {
                    binding.rightText.setText(context.getString(R.string.star_light_honor_no_medal));
                } else {
                    binding.rightText.setText(String.format(context.getString(R.string.star_light_honor_unlock_medal_count), medalCount));
                }
                // Any earlier gradient is cleared before the default one is applied.
                TextGradientKt.clearGradient(binding.rightText);
                TextGradientKt.applyDefaultGradient(binding.rightText);
                binding.rankText.setText(starlightText);
                binding.rankText.setTextColor(context.getColor(R.color.honor_rank_text));
                TextGradientKt.clearGradient(binding.rankText);
                Drawable icon = ContextCompat.getDrawable(context, R.drawable.ic_starlight);
                if (icon != null) {
                    // mutate() gives this drawable its own state, so the tint does not reach other
                    // users of the same drawable resource.
                    Drawable wrapped = DrawableCompat.wrap(icon.mutate());
                    DrawableCompat.setTint(wrapped, context.getColor(R.color.honor_rank_text));
                    // setCompoundDrawables uses the drawable's bounds, so a 14dp square is set
                    // explicitly.
                    wrapped.setBounds(0, 0, SDDisplayHelper.dpToPx(14), SDDisplayHelper.dpToPx(14));
                    binding.rankText.setCompoundDrawables(wrapped, null, null, null);
                }
                binding.rankText.setCompoundDrawablePadding(SDDisplayHelper.dpToPx(4));
                // Returning here keeps the normal-mode settings below from overwriting the unlock
                // layout.
                return;
            }

            binding.crownImage.setVisibility(View.VISIBLE);
            // Restores the 4dp start margin that unlock mode set to 0 on a recycled view.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.rightText.getLayoutParams();
            if (lp != null) {
                lp.setMarginStart(SDDisplayHelper.dpToPx(4));
                binding.rightText.setLayoutParams(lp);
            }
            binding.rightText.setText(starlightText);
            TextGradientKt.bindIconAndValue(binding.crownImage, binding.rightText);
            if (unavailable) {
                binding.rankText.setText(context.getString(R.string.star_light_honor_no_medal));
            } else {
                binding.rankText.setText(String.format(context.getString(R.string.star_light_honor_month_medal_count), medalCount));
            }
            binding.rankText.setTextColor(context.getColor(R.color.honor_rank_text));
            TextGradientKt.clearGradient(binding.rankText);
            // Removes the starlight icon that unlock mode may have left on this view.
            binding.rankText.setCompoundDrawables(null, null, null, null);
        }

        /**
         * Always stops the flipper and resets it to the first child, so a recycled row starts
         * fresh; animations are loaded only when the banner will run.
         */
        public final void setupFlipper(boolean show) {
            stopFlipping();
            binding.rightIcon.setDisplayedChild(0);

            if (!show) {
                return;
            }
            Context context = binding.getRoot().getContext();
            binding.rightIcon.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.flipper_in));
            binding.rightIcon.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.flipper_out));
            binding.rightIcon.startFlipping();
        }

        /**
         * Both layouts are visible only for a current-month item with a footprint, the same
         * condition bind passes to setupFlipper.
         */
        public void resumeFlipping() {
            if (binding.noticeLayout.getVisibility() != View.VISIBLE || binding.infoLayout.getVisibility() != View.VISIBLE) {
                return;
            }
            if (!binding.rightIcon.isFlipping()) {
                binding.rightIcon.startFlipping();
            }
        }

        public void stopFlipping() {
            // clearAnimation also drops any in/out animation still running on the flipper.
            binding.rightIcon.stopFlipping();
            binding.rightIcon.clearAnimation();
        }

        /**
         * Used when there are no medals: hides the footer and places a 0.5dp divider 17dp below
         * the avatar. Start and end use 0, ConstraintLayout's parent id. New params replace every
         * constraint the layout file gave the divider.
         */
        private void showNameDivider() {
            binding.footerLayout.setVisibility(View.GONE);

            ConstraintLayout.LayoutParams lp =
                    new ConstraintLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            SDDisplayHelper.dpToPx(0.5f)
                    );

            lp.setMargins(
                    SDDisplayHelper.dpToPx(0),
                    SDDisplayHelper.dpToPx(17),
                    SDDisplayHelper.dpToPx(0),
                    0
            );

            lp.topToBottom = binding.avatarImage.getId();
            lp.startToStart = 0;
            lp.endToEnd = 0;

            binding.divider.setLayoutParams(lp);
        }
        /**
         * Used when medals exist: shows the footer and places the divider 8dp below it, also
         * replacing the divider's layout params entirely.
         */
        private void showMedalDivider() {
            binding.footerLayout.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams lp =
                    new ConstraintLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            SDDisplayHelper.dpToPx(0.5f)
                    );

            lp.setMargins(
                    SDDisplayHelper.dpToPx(0),
                    SDDisplayHelper.dpToPx(8),
                    SDDisplayHelper.dpToPx(0),
                    0
            );

            lp.topToBottom = binding.footerLayout.getId();
            lp.startToStart = 0;
            lp.endToEnd = 0;

            binding.divider.setLayoutParams(lp);
        }
    }


    /**
     * Receives followResult from starLightViewModel; a null value is ignored.
     */
    public final void onFollowResult(StarLightHonorFollowResult result) {
        if (result == null) {
            return;
        }
        applyFollow(result);
    }

    /**
     * Applied only when checkIn() is true; other results leave the list unchanged.
     */
    public final void onCheckInResult(StarLightHonorCheckInResult result) {
        if (result == null) {
            return;
        }
        if (result.checkIn()) {
            applyCheckIn(result);
        }
    }

    /**
     * Updates every item with the matching celebrity id, not just the first. Example: an id at
     * positions 2 and 5 sets isFollow to 1 or 0 on both and notifies both.
     */
    private void applyFollow(StarLightHonorFollowResult result) {
        // 更新 honorList 中的数据
        if (result == null || TextUtils.isEmpty(result.getCelebrityId())) {
            return;
        }

        // 遍历列表找到对应的明星并更新follow状态
        for (int i = 0; i < honorList.size(); i++) {
            StarLightHonorResponse item = honorList.get(i);
            if (item.getCelebrityId() != null &&
                    item.getCelebrityId().equals(result.getCelebrityId())) {
                // 更新follow状态
                item.setIsFollow(result.isFollow() ? 1 : 0);
                // 局部刷新该项
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Stops at the first match; a check-in also marks the item followed and signed and copies the
     * day streak.
     */
    private void applyCheckIn(StarLightHonorCheckInResult result) {
        if (result == null || TextUtils.isEmpty(result.getCelebrityId())) {
            return;
        }

        // 找到第一个对应的明星并更新签到状态
        for (int i = 0; i < honorList.size(); i++) {
            StarLightHonorResponse item = honorList.get(i);
            if (TextUtils.equals(item.getCelebrityId(), result.getCelebrityId())) {
                item.setIsFollow(1); // 签到时自动关注
                item.setIsSign(1);
                item.setContinuousDays(result.getCheckinDays());
                // 局部刷新该项
                notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * With an external sender, only follow and check-in results are observed.
     * Every other path observes applyJoinViewModel directly.
     */
    public void bindLiveData(Activity activity, LifecycleOwner lifecycleOwner, AdapterActionListener listener) {
        // A null activity skips the message attach but still registers observers.
        if (activity != null) {
            starLightViewModel.starLightHonorMsg.attach(activity);
        }
        // applyJoinViewModel is null here, so only the star-light observers may be registered
        // before returning.
        if (joinRequestSender != null) {
            // 外部负责加团请求时只观察关注/签到结果
            observeStarLightResults(lifecycleOwner);
            return;
        }

        // rankType 3 differs from other types only in that it does not observe the follow-required
        // response. Each call registers new observers, so call this once per lifecycle owner.
        if (rankType == 3) {
            observeStarLightResults(lifecycleOwner);
            //加团结果
            observeJoinResults(activity, lifecycleOwner, listener);
        } else {
            // A follow-required response opens a bottom sheet that can send the join request again
            // with state 1.
            applyJoinViewModel.getApplyJoinResult().observe(lifecycleOwner, response -> {
                showFollowRequiredDialog(activity, response);
            });
            observeStarLightResults(lifecycleOwner);
            //加团结果
            observeJoinResults(activity, lifecycleOwner, listener);
        }
    }

    /**
     * Needs a non-null applyJoinViewModel. The success id triggers onJoinSucceeded, a plain
     * message shows a notice dialog, and the second message stream shows an info dialog.
     */
    public final void observeJoinResults(Activity activity, LifecycleOwner lifecycleOwner, AdapterActionListener listener) {
        applyJoinViewModel.getApplyStrJoinResultSucc().observe(lifecycleOwner, id -> {
            onJoinSucceeded(listener, id);
        });
        applyJoinViewModel.getApplyStrJoinResult().observe(lifecycleOwner, msg -> {
            showToast(activity, msg);
        });
        applyJoinViewModel.getApplyStrJoinSecResult().observe(lifecycleOwner, msg -> {
            showJoinErrorToast(activity, msg);
        });
    }

    /**
     * Publishes a follow result with -1, true and pendingCelebrityId on the activity event bus;
     * the id parameter is not read here.
     */
    public final void onJoinSucceeded(AdapterActionListener listener, String id) {
        // 通知外部
        if (listener != null) {
            listener.onActionDone();
        }
        ActivityEventBus.getInstance().publish(
                "star_light_honor_follow",
                new EventPayload<>(new StarLightHonorFollowResult(-1, true, pendingCelebrityId)));
    }

    /**
     * Shows an info dialog with the message and a fixed title.
     */
    public static void showJoinErrorToast(Activity activity, String msg) {
        DialogHelper2.showInfoDialog(activity, "暂时无法加团", msg);
    }


    /**
     * Despite the name, this shows a notice dialog rather than a toast.
     */
    public static void showToast(Activity activity, String msg) {
        DialogHelper2.showNoticeDialog(activity, msg);
    }

    /**
     * A null response is ignored. On confirm, pendingCelebrityId is recorded before the request,
     * so onJoinSucceeded can publish it. The request goes to applyJoinViewModel directly with
     * state 1, which is non-null because this observer is only registered without an external
     * sender.
     */
    public final void showFollowRequiredDialog(Activity activity, FansGroupNoFollowResponse response) {
        if (response == null) {
            return;
        }
        DialogHelper2.showBottomSheet(activity, response.getNickname(), response.getAvatar(), response.getMessage(), new DialogCallback() {
            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                // 记录申请加团对应的明星
                StarLightHonorRankAdapter.this.pendingCelebrityId = response.getCelebrityId();
                applyJoinViewModel.applyForJoin(response.getGroupId(), 1);
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Forwards both streams to the null-checking handlers, which update honorList and refresh the
     * matching rows.
     */
    public final void observeStarLightResults(LifecycleOwner lifecycleOwner) {
        starLightViewModel.followResult.observe(lifecycleOwner, this::onFollowResult);
        starLightViewModel.checkInResult.observe(lifecycleOwner, this::onCheckInResult);
    }
}

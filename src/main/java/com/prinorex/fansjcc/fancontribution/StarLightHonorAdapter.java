/*
 * Binds one row per StarLightHonorResponse in a RecyclerView and sends each row's buttons to
 * StarLightHonorAdapterViewModel and ApplyJoinViewModel. The int mode chooses what rows show:
 * modes 0 and 3 show rank badges, and modes 1 and 2 switch to a compact check-in layout. Block
 * results remove rows in mode 0 and only re-flag them in mode 3. observe wires the view models'
 * results back into the adapter, which edits honors in place, records check-ins in checkedInIds
 * across reloads, and notifies the RecyclerView. JoinConfirmListener and pendingCelebrityId link
 * the join-confirm dialog to the success event published afterwards.
 */
package com.prinorex.fansjcc.fancontribution;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.image.NumberFormatter;
import com.prinorex.fansjcc.image.TextGradientKt;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.activity.follow.BuSignActivity;
import com.prinorex.fansjcc.activity.main.fragment.starlight.StarLightHonorAdapterViewModel;
import com.prinorex.fansjcc.activity.main.fragment.starlight.dialog.unlock.ActorUnlockHonorDialogFragment;
import com.prinorex.fansjcc.activity.teams.FansTeamDetailActivity;
import com.prinorex.fansjcc.data.local.BlockCelebrityResult;
import com.prinorex.fansjcc.data.local.StarLightHonorCheckInResult;
import com.prinorex.fansjcc.data.local.StarLightHonorFollowResult;
import com.prinorex.fansjcc.data.params.ActorMedalWallParams;
import com.prinorex.fansjcc.data.params.HomePageParams;
import com.prinorex.fansjcc.data.response.FansGroupNoFollowResponse;
import com.prinorex.fansjcc.data.response.GetMonthRankListResponse;
import com.prinorex.fansjcc.data.response.StarLightHonorActivityResponse;
import com.prinorex.fansjcc.data.response.StarLightHonorResponse;
import com.prinorex.fansjcc.databinding.ItemStarLightHonorBinding;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.ViewUtils;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.dialog2.DialogHelper2;
import com.prinorex.fansjcc.dialog4.StarLightDialogs;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import com.prinorex.fansjcc.viewmodel.ApplyJoinViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 星光荣耀列表适配器
 */
public class StarLightHonorAdapter extends RecyclerView.Adapter<StarLightHonorAdapter.StarLightHonorViewHolder> {
    /**
     * Backing list assigned as given, not copied. Block, follow and check-in results mutate or
     * remove its elements in place, so the caller's list changes too.
     */
    public final List<StarLightHonorResponse> honors;
    /**
     * Selects row behaviour: 0 and 3 show ranks, and 1 and 2 count as check-in mode (see
     * isCheckInEnabled). Mode 1 also spaces rows apart, and mode 0 drops blocked rows.
     */
    public final int mode;
    public final StarLightHonorAdapterViewModel viewModel;
    /**
     * Also used by JoinConfirmListener, which calls applyForJoin on it directly after the user
     * confirms.
     */
    public final ApplyJoinViewModel applyJoinViewModel;
    /** 本地记录的已签到明星 celebrityId 集合 */
    public final Set<String> checkedInIds = new HashSet<>();
    /** 上次节流刷新的时间戳 */
    public long lastRefreshTime;
    /** 是否有待刷新的更新 */
    public boolean pendingRefresh;
    /** 申请加团时记录的明星ID，加团成功后用于发布关注结果 */
    public String pendingCelebrityId;

    public StarLightHonorAdapter(int mode, List<StarLightHonorResponse> list, ViewModelStoreOwner owner) {
        this.mode = mode;
        this.honors = list;
        // Taken from the owner's ViewModelProvider, so adapters built with the same owner share
        // one instance and its LiveData.
        this.viewModel = new ViewModelProvider(owner).get(StarLightHonorAdapterViewModel.class);
        // mode 1 时使用独立的 ApplyJoinViewModel 实例，不与宿主共享
        if (mode == 1) {
            this.applyJoinViewModel = new ApplyJoinViewModel();
        } else {
            this.applyJoinViewModel = new ViewModelProvider(owner).get(ApplyJoinViewModel.class);
        }
    }

    /**
     * 签到/关注模式：根据本地记录的已签到明星刷新签到状态
     * @param signedIds 待刷新的明星荣耀列表
     */
    public void markSignedHonors(List<StarLightHonorResponse> signedIds) {
        // Does nothing outside modes 1 and 2 or for a null list. Run on a newly loaded list, it
        // re-applies check-ins recorded in checkedInIds when the response still reports the
        // celebrity as unsigned.
        if (!isCheckInEnabled() || signedIds == null) {
            return;
        }
        for (StarLightHonorResponse honor : signedIds) {
            if (honor == null || TextUtils.isEmpty(honor.getCelebrityId())) {
                continue;
            }
            // Only upgrades to signed. Items already signed or absent from the set are left alone,
            // and nothing is reset to unsigned here.
            if (checkedInIds.contains(honor.getCelebrityId()) && !BooleanUtils.isOne(honor.getIsSign())) {
                honor.setIsSign(1);
            }
        }
    }

    @Override
    public StarLightHonorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.sd, parent, false);
        return new StarLightHonorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StarLightHonorViewHolder holder, int position) {
        StarLightHonorResponse response = honors.get(position);
        holder.bindItem(position, response);
    }

    /**
     * 附着到窗口时触发
     */
    @Override
    public void onViewAttachedToWindow(@NonNull StarLightHonorViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Re-attaches starLightHonorMsg to the activity found from the row's primaryText on every
        // attach. observe makes the same call only when it receives a non-null activity.
        viewModel.starLightHonorMsg.attach(SDActivityUtils.getActivity(holder.binding.primaryText));
    }

    /**
     * 从窗口移除时触发
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull StarLightHonorViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public int getItemCount() {
        return honors.size();
    }

    public class StarLightHonorViewHolder extends RecyclerView.ViewHolder {
        public ItemStarLightHonorBinding binding;

        public StarLightHonorViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemStarLightHonorBinding.bind(itemView);
        }

        /**
         * Rebinds every view of one row. Holders are recycled, so each branch sets visibility,
         * text and listeners for both cases; dropping an else branch would leave state from the
         * previously bound item.
         */
        public void bindItem(final int position, StarLightHonorResponse honor) {

            Context context = binding.getRoot().getContext();
            // 签到/关注模式：调整为紧凑布局
            if (isCheckInEnabled()) {
                // Applied on every bind in modes 1 and 2. It only writes fixed values, so
                // repeating it gives the same layout.
                applyCompactLayout(binding);
            }

            if (mode == 1) {
                // mode 1：非首项添加顶部间距
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
                if (params != null) {
                    // Position 0 is reset to zero explicitly because a recycled holder may still
                    // carry the 8dp margin of a later row.
                    if (position == 0) {
                        params.setMargins(0, 0, 0, 0);
                    } else {
                        params.setMargins(0, SDDisplayHelper.dpToPx(8), 0, 0);
                    }
                    binding.getRoot().setLayoutParams(params);
                }
            }
            binding.statusLayout.setVisibility(View.GONE);

            // Compared with exactly 1; any other value, including 0, takes the else branch.
            if (honor.getIsBlock() == 1) {
                binding.arrowImage.setVisibility(View.VISIBLE);
                String blockStr = context.getString(R.string.Q8);
                binding.statusText.setText(blockStr);
            } else {
                binding.arrowImage.setVisibility(View.GONE);
                String blockStar = context.getString(R.string.W8);
                binding.statusText.setText(blockStar);
                // Any non-blocked row marks a refresh as pending, which is what allows
                // refreshThrottled to fire its next notifyDataSetChanged.
                pendingRefresh = true;
            }

            // 控制排名显示：仅 mode 0 和 mode 3 显示排名
            if (mode == 0 || mode == 3) {
                binding.shareImage.setVisibility(View.VISIBLE);
                binding.timeText.setVisibility(View.GONE);
                binding.dateText.setVisibility(View.GONE);

                // 设置前三名的排名图标
                if (BooleanUtils.isRankFirst(honor.getRankNum())) {
                    // Rank one to three get badge drawables, chosen by BooleanUtils checks on the
                    // raw rank string; all other ranks fall through to text.
                    binding.shareImage.setImageDrawable(context.getDrawable(R.drawable.a7));
                } else if (BooleanUtils.isRankSecond(honor.getRankNum())) {
                    binding.shareImage.setImageDrawable(context.getDrawable(R.drawable.c7));
                } else if (BooleanUtils.isRankThird(honor.getRankNum())) {
                    binding.shareImage.setImageDrawable(context.getDrawable(R.drawable.e7));
                } else {
                    // 其他排名显示数字，最大显示名次999，超出或无法解析时显示999+
                    binding.shareImage.setVisibility(View.GONE);
                    binding.timeText.setVisibility(View.VISIBLE);
                    // Fallback text. It is kept when getRankNum does not parse as an int (null,
                    // empty or non-numeric all throw and are swallowed) and is chosen for ranks
                    // above 999; e.g. "1500" gives 999+ while "42" stays "42".
                    String rankText = "999+";
                    try {
                        int rank = Integer.valueOf(honor.getRankNum());
                        rankText = rank > 999 ? "999+" : honor.getRankNum();
                    } catch (Exception ignored) {
                    }
                    if (rankText != null) {
                        // Text of up to two characters goes to timeText and longer text to
                        // dateText. Both get the same string, so only the visibility choice
                        // differs; e.g. "7" and "42" show in timeText, "123" and "999+" in
                        // dateText.
                        ViewUtils.setVisibleWhen(binding.dateText, rankText.length() > 2);
                        ViewUtils.setVisibleWhen(binding.timeText, rankText.length() <= 2);
                        binding.timeText.setText(rankText);
                        binding.dateText.setText(rankText);
                    }
                }
            } else {
                // 其余模式：隐藏排名
                binding.shareImage.setVisibility(View.GONE);
                binding.timeText.setVisibility(View.GONE);
                binding.dateText.setVisibility(View.GONE);
            }

            // 清除长按监听
            binding.getRoot().setOnLongClickListener(null);

            // 设置头像
            ImageLoader.load(binding.iconImage, honor.getCelebrityAvatar());

            // Tapping anywhere on the row opens the celebrity's home page by id, with null as the
            // second argument.
            binding.getRoot().setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    Navigator.openHomePageByIds(SDActivityUtils.getActivity(v), null, honor.getCelebrityId());
                }
            });

            binding.primaryText.setText(honor.getCelebrityNickname());

            // 设置总星光数
            binding.rightText.setText(String.format(context.getString(R.string.m9), NumberFormatter.formatCountString(honor.getTotalStarlights())));
            TextGradientKt.bindIconAndValue(binding.crownImage, binding.rightText);

            // 根据模式控制显示
            if (isCheckInEnabled()) {
                binding.countText.setVisibility(View.VISIBLE);
                binding.valueText.setVisibility(View.VISIBLE);
                binding.nameText.setVisibility(View.GONE);
                binding.divider.setVisibility(View.VISIBLE);
                binding.infoLayout.setVisibility(View.VISIBLE);
                bindCheckInButton(context, position, honor);
            } else {
                // nameText goes INVISIBLE here and valueText INVISIBLE in the else branch, so each
                // keeps its space in the constraint layout instead of collapsing.
                if (honor.isIsCurrentMonth()) {
                    binding.countText.setVisibility(View.VISIBLE);
                    binding.valueText.setVisibility(View.VISIBLE);
                    binding.nameText.setVisibility(View.INVISIBLE);
                    binding.divider.setVisibility(View.VISIBLE);
                    binding.infoLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.countText.setVisibility(View.GONE);
                    binding.valueText.setVisibility(View.INVISIBLE);
                    binding.nameText.setVisibility(View.VISIBLE);
                    binding.divider.setVisibility(View.GONE);
                    binding.infoLayout.setVisibility(View.GONE);
                }
            }

            // Outside modes 1 and 2, countText steps through follow (isFollow not one), then
            // check-in (isSign not one), and otherwise shows the streak and opens BuSignActivity.
            // Modes 1 and 2 set countText in bindCheckInButton instead.
            if (!isCheckInEnabled()) {
                // 非签到模式：关注/签到按钮
                if (!BooleanUtils.isOne(honor.getIsFollow())) {
                    binding.countText.setText("关注");
                    binding.countText.setOnClickListener(new GuardedClickListener() {
                        @Override
                        public void onGuardedClick(View v) {
                            // position is the value captured when the row was bound, not re-read
                            // at click time.
                            viewModel.follow(position, honor.getCelebrityId());
                        }
                    });
                } else if (!BooleanUtils.isOne(honor.getIsSign())) {
                    binding.countText.setText("签到");
                    binding.countText.setOnClickListener(new GuardedClickListener() {
                        @Override
                        public void onGuardedClick(View v) {
                            viewModel.checkIn(SDActivityUtils.getActivity(v), position, honor);
                        }
                    });
                } else {

                    // e.g. getContinuousDays() of 5 yields 连续签到5天.
                    binding.countText.setText("连续签到" + honor.getContinuousDays() + "天");

                    binding.countText.setOnClickListener(new GuardedClickListener() {
                        @Override
                        public void onGuardedClick(View v) {
                            BuSignActivity.start(context, honor.getCelebrityId());
                        }
                    });
                }
            }
            // 设置粉丝身份
            ViewUtils.setVisibleWhen(binding.starImage, BooleanUtils.isOne(honor.getAuthority()));

            // In modes 1 and 2 this opens a month-rank dialog built from a new
            // GetMonthRankListResponse with five fields copied from the honor. Elsewhere it opens
            // the unlock-honor dialog only when the host is a FragmentActivity; otherwise the
            // click does nothing.
            binding.valueText.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    Activity activity = SDActivityUtils.getActivity(v);
                    if (isCheckInEnabled()) {
                        GetMonthRankListResponse response = new GetMonthRankListResponse();
                        response.setCelebrityId(honor.getCelebrityId());
                        response.setCelebrityNickname(honor.getCelebrityNickname());
                        response.setCelebrityAvatar(honor.getCelebrityAvatar());
                        response.setIsCurrentMonth(honor.isIsCurrentMonth());
                        response.setGender(honor.getGender());
                        StarLightDialogs.showMonthRankDialog(activity, v, response);
                    } else if (activity instanceof FragmentActivity) {
                        ActorUnlockHonorDialogFragment.show(((FragmentActivity) activity).getSupportFragmentManager(), honor);
                    }
                }
            });

            // 设置本月勋章数量
            if (TextUtils.isEmpty(honor.getMonthMedalCount()) || BooleanUtils.isZero(honor.getMonthMedalCount())) {
                // An empty count, or one that BooleanUtils.isZero accepts, gets the fixed X8 text.
                // Any other value is inserted into the S8 pattern as a string.
                binding.rankText.setText(context.getString(R.string.X8));
            } else {
                binding.rankText.setText(String.format(context.getString(R.string.S8), (honor.getMonthMedalCount())));
            }

            // 粉丝排行入口点击事件
            binding.nameText.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // Only the month flag and celebrity id go into the request; month rank id and
                    // gender are passed as separate arguments.
                    GetMonthRankListResponse response = new GetMonthRankListResponse();
                    response.setIsCurrentMonth(honor.isIsCurrentMonth());
                    response.setCelebrityId(honor.getCelebrityId());
                    Activity activity = SDActivityUtils.getActivity(v);
                    Navigator.openUserFanDkpRank(activity, response, honor.getMonthRankId(), honor.getGender());
                }
            });

            // 设置勋章墙
            if (honor.getActorMedals() != null && !honor.getActorMedals().isEmpty()) {
                // Visibility follows whether the full medal list is non-empty, while the wall
                // below shows at most its first six entries.
                showMedalRow();
            } else {
                hideMedalRow();
            }

            // Builds a new list so MedalWallAdapter does not hold the response's own list. E.g. 9
            // medals give subList(0, 6), 4 medals are copied whole, and null gives an empty list.
            List<StarLightHonorResponse.ActorMedalsDTO> list = new ArrayList<>();
            if (honor.getActorMedals() != null) {
                if (honor.getActorMedals().size() > 6) {
                    list.addAll(honor.getActorMedals().subList(0, 6));
                } else {
                    list.addAll(honor.getActorMedals());
                }
            }
            // 设置适配器
            binding.honorList.setAdapter(new MedalWallAdapter(honor.getCelebrityNickname(), list));
            // 设置布局管理器
            binding.honorList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

            // 设置勋章墙跳转
            binding.footerLayout.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    ActorMedalWallParams params = new ActorMedalWallParams(0, honor.getCelebrityId(), honor.getCelebrityNickname());
                    Activity activity = SDActivityUtils.getActivity(v);
                    Navigator.openActorMedalWall(activity, params);
                }
            });

            // 设置应援团
            StarLightHonorActivityResponse activityVO = honor.getActivityVO();
            // With a group, logo, name and remark are shown and the tip depends on getUserStatus:
            // one opens group detail, the pending state hides the tip, and anything else applies
            // to join. Without a group, the tip opens the home page instead.
            if (activityVO != null) {
                binding.labelText.setVisibility(View.VISIBLE);
                binding.badgeImage.setVisibility(View.VISIBLE);
                binding.descriptionText.setVisibility(View.VISIBLE);
                ImageLoader.load(binding.badgeImage, activityVO.getLogo());
                binding.descriptionText.setText(activityVO.getGroupName());
                binding.subtitleText.setText(activityVO.getRemark());

                if (BooleanUtils.isOne(activityVO.getUserStatus())) {
                    binding.tipText.setVisibility(View.VISIBLE);
                    binding.tipText.setText(context.getString(R.string.T8));
                    binding.tipText.setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            // The activity is resolved from itemView rather than the clicked view;
                            // both belong to the same row.
                            Activity activity = SDActivityUtils.getActivity(itemView);
                            FansTeamDetailActivity.launch(activity, activityVO.getGroupId());
                        }
                    });
                } else if (BooleanUtils.isPending(activityVO.getUserStatus())) {
                    binding.tipText.setVisibility(View.GONE);
                } else {
                    binding.tipText.setVisibility(View.VISIBLE);
                    binding.tipText.setText(context.getString(R.string.P8));
                    binding.tipText.setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View v) {
                            // Passes null as the second argument, unlike JoinConfirmListener's 1,
                            // and does not set pendingCelebrityId. The event later published by
                            // onJoinSucceeded carries whatever id was stored last.
                            applyJoinViewModel.applyForJoin(activityVO.getGroupId(), null);
                        }
                    });
                }
            } else {
                binding.labelText.setVisibility(View.GONE);
                binding.badgeImage.setVisibility(View.GONE);
                binding.descriptionText.setVisibility(View.GONE);
                binding.subtitleText.setText(context.getString(R.string.V8));
                binding.tipText.setVisibility(View.VISIBLE);
                binding.tipText.setText(context.getString(R.string.R8));
                binding.tipText.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        HomePageParams params = new HomePageParams("", honor.getCelebrityId(), 2);
                        Activity activity = SDActivityUtils.getActivity(v);
                        Navigator.openHomePage(activity, params);
                    }
                });
            }

            // 动态调整内边距
            if (binding.footerLayout.getVisibility() == View.GONE && binding.infoLayout.getVisibility() == View.GONE && !honor.isIsCurrentMonth()) {
                // Runs last because it reads visibilities set above. Adds 16dp bottom padding when
                // footer and info are both GONE outside the current month, or when info is GONE
                // and the footer is visible. A mode 1 or 2 row always has info VISIBLE, so it gets
                // 0.
                binding.contentLayout.setPadding(0, 0, 0, SDDisplayHelper.dpToPx(16));
            } else if (binding.infoLayout.getVisibility() == View.GONE && binding.footerLayout.getVisibility() == View.VISIBLE) {
                binding.contentLayout.setPadding(0, 0, 0, SDDisplayHelper.dpToPx(16));
            } else {
                binding.contentLayout.setPadding(0, 0, 0, 0);
            }
        }

        /**
         * 绑定签到按钮
         * <p>
         * 两种状态：
         * 1. 未签到 → 点击签到
         * 2. 已签到 → 点击进入签到页
         * </p>
         *
         * @param context  上下文
         * @param position 列表位置
         * @param honor    明星荣耀数据
         */
        public final void bindCheckInButton(Context context, int position, StarLightHonorResponse honor) {
            // Enabled unconditionally on each bind, so no disabled state from an earlier item
            // carries over.
            binding.countText.setEnabled(true);
            // A row counts as signed if the server flag is one or its id is in checkedInIds. A
            // local check-in therefore shows as signed before any reload or markSignedHonors pass.
            if (BooleanUtils.isOne(honor.getIsSign()) || (honor.getCelebrityId() != null && checkedInIds.contains(honor.getCelebrityId()))) {
                binding.countText.setText(R.string.og);
                binding.countText.setBackgroundResource(R.drawable.T7);
                binding.countText.setTextColor(ContextCompat.getColor(context, R.color.W));
                binding.countText.setOnClickListener(new GuardedClickListener() {
                    @Override
                    public void onGuardedClick(View v) {
                        BuSignActivity.start(SDActivityUtils.getActivity(v), honor.getCelebrityId());
                    }
                });
            } else {
                binding.countText.setBackgroundResource(R.drawable.i2);
                binding.countText.setTextColor(ContextCompat.getColor(context, R.color.n0));
                binding.countText.setText(R.string.Z0);
                binding.countText.setOnClickListener(new GuardedClickListener() {
                    @Override
                    public void onGuardedClick(View v) {
                        // A successful check-in comes back through checkInResult to
                        // onCheckInResult via observe, which records the id and rebinds this row.
                        viewModel.checkIn(SDActivityUtils.getActivity(v), position, honor);
                    }
                });
            }
        }

        /**
         * 获取勋章墙锚点视图ID
         * <p>
         * 签到/关注模式下锚定签到按钮，其余模式锚定明星头像
         * </p>
         */
        public final int getCheckInAnchorId() {
            // The anchor is countText in modes 1 and 2, and iconImage in every other mode.
            return isCheckInEnabled() ? binding.countText.getId() : binding.iconImage.getId();
        }

        /**
         * 获取勋章墙的上边距（16dp）
         */
        public final int getTopMarginPx() {
            return SDDisplayHelper.dpToPx(16);
        }

        /**
         * 将勋章墙锚定到签到/头像下方
         */
        public final void alignMedalsSection() {
            // The cast requires footerLayout to be a direct child of a ConstraintLayout. The
            // params object is edited in place and set back so the layout picks up the change.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.footerLayout.getLayoutParams();
            layoutParams.topToBottom = getCheckInAnchorId();
            layoutParams.topMargin = getTopMarginPx();
            binding.footerLayout.setLayoutParams(layoutParams);
        }

        /**
         * 签到/关注模式下的紧凑布局：头像在左，valueText 与 countText 两个按钮堆叠在右侧
         */
        public final void applyCompactLayout(ItemStarLightHonorBinding binding) {
            int m16 = SDDisplayHelper.dpToPx(16);
            int m12 = SDDisplayHelper.dpToPx(12);
            int m8 = SDDisplayHelper.dpToPx(8);
            int sd80 = SDDisplayHelper.dpToPx(80);
            int sf32 = SDDisplayHelper.dpToPx(32);
            int valueTextId = binding.valueText.getId();
            int countTextId = binding.countText.getId();

            // 按钮 valueText：右上角
            ConstraintLayout.LayoutParams rkP = (ConstraintLayout.LayoutParams) binding.valueText.getLayoutParams();
            rkP.width = sd80; rkP.height = sf32;
            // In ConstraintLayout params -1 clears a constraint and 0 is PARENT_ID. valueText is
            // left pinned only to the parent's end and top, at 80x32dp with a 12dp end margin and
            // a 16dp top margin.
            rkP.startToStart = -1; rkP.startToEnd = -1; rkP.endToStart = -1; rkP.endToEnd = 0;
            rkP.topToTop = 0; rkP.topToBottom = -1; rkP.bottomToTop = -1; rkP.bottomToBottom = -1;
            rkP.setMarginEnd(m12); rkP.topMargin = m16; rkP.setMarginStart(0);
            binding.valueText.setLayoutParams(rkP);

            // 按钮 countText：位于 valueText 下方
            ConstraintLayout.LayoutParams fgP = (ConstraintLayout.LayoutParams) binding.countText.getLayoutParams();
            fgP.width = sd80; fgP.height = sf32;
            fgP.startToStart = -1; fgP.startToEnd = -1; fgP.endToStart = -1; fgP.endToEnd = 0;
            // countText is pinned below valueText with an 8dp gap. rightToLeft is also cleared
            // here, which valueText's params leave untouched.
            fgP.topToTop = -1; fgP.topToBottom = valueTextId; fgP.bottomToTop = -1; fgP.bottomToBottom = -1; fgP.rightToLeft = -1;
            fgP.topMargin = m8; fgP.setMarginEnd(m12); fgP.setMarginStart(0);
            binding.countText.setLayoutParams(fgP);

            // 头像：左侧，上下对齐 valueText 与 countText
            ConstraintLayout.LayoutParams imgP = (ConstraintLayout.LayoutParams) binding.iconImage.getLayoutParams();
            // The avatar spans vertically from the top of valueText to the bottom of countText, so
            // its centre follows the two stacked buttons.
            imgP.topToTop = valueTextId; imgP.bottomToBottom = countTextId; imgP.topToBottom = -1; imgP.bottomToTop = -1;
            imgP.topMargin = 0; imgP.bottomMargin = 0;
            imgP.setMarginStart(SDDisplayHelper.dpToPx(16));
            binding.iconImage.setLayoutParams(imgP);

            // 昵称：取消顶部间距
            ConstraintLayout.LayoutParams nmP = (ConstraintLayout.LayoutParams) binding.primaryText.getLayoutParams();
            // Only the top margin changes; the nickname's other constraints keep their inflated
            // values.
            nmP.topMargin = 0;
            binding.primaryText.setLayoutParams(nmP);

            // 统一字号
            binding.valueText.setTextSize(Dimension.SP, 14f);
            binding.countText.setTextSize(Dimension.SP, 14f);
        }

        /**
         * 显示勋章墙
         */
        public final void showMedalRow() {
            // 显示勋章墙
            binding.footerLayout.setVisibility(View.VISIBLE);

            // 重新锚定到签到/头像下方
            alignMedalsSection();
            // The divider is rebuilt at 0.5dp high, sitting 8dp below the medal wall.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    SDDisplayHelper.dpToPx(0.5f)
            );
            layoutParams.setMargins(SDDisplayHelper.dpToPx(0), SDDisplayHelper.dpToPx(8), SDDisplayHelper.dpToPx(0), 0);
            // Chains the divider under footerLayout, which alignMedalsSection has just anchored
            // below countText or iconImage.
            layoutParams.topToBottom = binding.footerLayout.getId();
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            binding.divider.setLayoutParams(layoutParams);
        }

        /**
         * 隐藏勋章墙
         */
        public final void hideMedalRow() {
            // 隐藏勋章墙
            binding.footerLayout.setVisibility(View.GONE);

            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    SDDisplayHelper.dpToPx(0.5f)
            );
            // 分割线放在签到按钮/头像下方
            layoutParams.setMargins(SDDisplayHelper.dpToPx(0), getTopMarginPx(), SDDisplayHelper.dpToPx(0), 0);
            // With the footer GONE, the divider takes the anchor and 16dp gap the footer would
            // have used, so the row keeps the same spacing.
            layoutParams.topToBottom = getCheckInAnchorId();
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            binding.divider.setLayoutParams(layoutParams);
        }
    }

    /**
     * Connects every view-model result to this adapter for the owner's lifecycle; repeated calls
     * add repeated observers. activity may be null, which skips attach but is still handed to the
     * dialog helpers. listener may be null.
     */
    public void observe(Activity activity, LifecycleOwner owner, StarLightHonorListener listener) {
        if (activity != null) {
            viewModel.starLightHonorMsg.attach(activity);
        }

        viewModel.blockResult.observe(owner, this::onBlockResult);
        viewModel.checkInResult.observe(owner, result -> onCheckInResult(listener, result));
        viewModel.followResult.observe(owner, result -> onFollowEvent(listener, result));
        applyJoinViewModel.getApplyJoinResult().observe(owner, res -> showJoinDialog(activity, res));
        applyJoinViewModel.getApplyStrJoinResult().observe(owner, success -> showJoinMessage(activity, success));
        applyJoinViewModel.getApplyStrJoinResultSucc().observe(owner, success -> onJoinSucceeded(listener, success));
        applyJoinViewModel.getApplyStrJoinSecResult().observe(owner, sec -> showJoinError(activity, sec));
    }

    /**
     * Only modes 0 and 3 react: mode 0 drops the celebrity's rows and mode 3 rewrites their block
     * flag. Modes 1 and 2 ignore block results.
     */
    public final void onBlockResult(BlockCelebrityResult result) {
        if (mode == 0) {
            removeBlockedCelebrity(result);
        } else if (mode == 3) {
            updateBlockStatus(result);
        }
    }

    public final void onCheckInResult(StarLightHonorListener listener, StarLightHonorCheckInResult result) {
        // A null result, or one whose checkIn() is false, is ignored, and the listener is not
        // told.
        if (result != null && result.checkIn()) {
            onCheckInSuccess(result);
            if (listener != null) {
                listener.onCheckedIn();
            }
        }
    }

    /**
     * Unlike check-ins, the listener is told after every follow result, whether followed or
     * unfollowed.
     */
    public final void onFollowEvent(StarLightHonorListener listener, StarLightHonorFollowResult result) {
        onFollowResult(result);
        if (listener != null) {
            listener.onFollowChanged();
        }
    }

    public final void removeBlockedCelebrity(BlockCelebrityResult result) {
        // Walks backwards so removing index i does not shift the indexes still to be visited.
        // Every row with the id is removed, and rows with null ids never match.
        for (int i = honors.size() - 1; i >= 0; i--) {
            if (honors.get(i).getCelebrityId() != null && honors.get(i).getCelebrityId().equals(result.getCelebrityId())) {
                honors.remove(i);
                notifyDataSetChanged();
            }
        }
    }

    public void updateBlockStatus(BlockCelebrityResult result) {
        for (int i = 0; i < honors.size(); i++) {
            StarLightHonorResponse star = honors.get(i);
            // true maps to 1 and false to 0, the value bindItem compares with 1.
            if (star.getCelebrityId() != null && star.getCelebrityId().equals(result.getCelebrityId())) {
                if (result.isBlock()) {
                    star.setBlock(1);
                } else {
                    star.setBlock(0);
                }
                notifyDataSetChanged();
            }
        }
    }

    public final void onCheckInSuccess(StarLightHonorCheckInResult result) {
        // Null or empty ids are skipped, so the set only receives non-empty ids.
        if (result == null || TextUtils.isEmpty(result.getCelebrityId())) {
            return;
        }
        // 记录本地已签到的明星
        checkedInIds.add(result.getCelebrityId());

        // Only the first matching row is updated and rebound. In modes 1 and 2 the set entry still
        // marks any duplicates when they bind through bindCheckInButton.
        for (int i = 0; i < honors.size(); i++) {
            StarLightHonorResponse honor = honors.get(i);
            if (TextUtils.equals(honor.getCelebrityId(), result.getCelebrityId())) {
                honor.setIsSign(1);
                honor.setContinuousDays(result.getCheckinDays());
                notifyItemChanged(i);
                return;
            }
        }
    }

    public final void onFollowResult(StarLightHonorFollowResult result) {
        // Backwards because mode 0 may remove the matched row. When it does, the follow flag is
        // still written on the removed object before the list is refreshed.
        for (int i = honors.size() - 1; i >= 0; i--) {
            StarLightHonorResponse star = honors.get(i);

            if (star.getCelebrityId() != null && star.getCelebrityId().equals(result.getCelebrityId())) {
                if (result.isFollow()) {
                    // In mode 0 a newly followed celebrity whose isBlock is one is removed from
                    // the list.
                    if (mode == 0 && BooleanUtils.isOne(honors.get(i).getIsBlock())) {
                        honors.remove(star);
                    }

                    star.setIsFollow(1);
                } else {
                    star.setIsFollow(0);
                }

                notifyDataSetChanged();
            }
        }
    }

    /**
     * 清空本地记录的已签到明星
     */
    public void clearCheckedIn() {
        // Only clears the local record. Items already set to isSign 1 keep that value until the
        // list is replaced.
        checkedInIds.clear();
    }

    /**
     * 数据刷新时节流调用：1秒内只刷新一次
     */
    public void refreshThrottled() {
        // Refreshes only when a bind has set pendingRefresh and more than 1000 ms have passed
        // since the last refresh; lastRefreshTime starts at 0, so the first pending call fires.
        // E.g. refresh at t, a call at t+500 is skipped and stays pending, and a call at t+1001
        // refreshes.
        if (pendingRefresh && System.currentTimeMillis() - lastRefreshTime > 1000) {
            pendingRefresh = false;
            lastRefreshTime = System.currentTimeMillis();
            notifyDataSetChanged();
        }
    }

    /**
     * 是否为签到/关注模式（true = mode 1 或 mode 2）
     */
    public final boolean isCheckInEnabled() {
        return mode == 1 || mode == 2;
    }

    /**
     * Host callbacks wired by observe. onCheckedIn fires only after a successful check-in,
     * onFollowChanged after any follow result, and onJoinSucceeded on each join-success value.
     */
    public interface StarLightHonorListener {
        void onFollowChanged();

        void onCheckedIn();

        void onJoinSucceeded();
    }

    public final void showJoinDialog(Activity activity, FansGroupNoFollowResponse res) {
        // A null response shows nothing. Otherwise the sheet's confirm button goes through
        // JoinConfirmListener, which stores the celebrity id and submits the join.
        if (res == null) {
            return;
        }

        DialogHelper2.showBottomSheet(activity, res.getNickname(), res.getAvatar(), res.getMessage(), new JoinConfirmListener(this, res));
    }

    /**
     * The event is built from pendingCelebrityId at this moment, with true and -1 as the other
     * arguments, so the id is whatever JoinConfirmListener stored most recently.
     */
    public final void onJoinSucceeded(StarLightHonorListener listener, String success) {
        if (listener != null) {
            listener.onJoinSucceeded();
        }

        // 加团成功后发布关注结果事件
        ActivityEventBus.getInstance().publish(
                "star_light_honor_follow",
                new EventPayload<>(new StarLightHonorFollowResult(-1, true, pendingCelebrityId))
        );
    }

    /**
     * Static because it uses no adapter state; the view model's message string becomes the dialog
     * body.
     */
    public static void showJoinMessage(Activity activity, String success) {
        DialogHelper2.showNoticeDialog(activity, success);
    }

    /**
     * Fixed title 暂时无法加团 with the view model's error text as the body.
     */
    public static void showJoinError(Activity activity, String sec) {
        DialogHelper2.showInfoDialog(activity, "暂时无法加团", sec);
    }
}

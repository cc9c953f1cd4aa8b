/*
 * Backs a banner of fan-group cards. Each card shows the group name, level, celebrity, member
 * count, monthly DKP, logo, leader, an optional MVP and an activity button, over a background
 * built from the group logo. SDBannerAdapter calls onCreateHolder and onBindView, and onBindView
 * hands the data to bindGroup. bindGroup fills the card, or for a null group clears it and shows a
 * no-data status. The background is a Glide bitmap request whose target is kept in the holder, and
 * the logo's dominant color tints four gradient layers; because holders are recycled, each bind
 * clears the previous request, and color callbacks compare their target with the current one
 * before touching views.
 */
package com.prinorex.fansjcc.adapter2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.widget.banner.adapter.SDBannerAdapter;
import com.dataeye.design.widget.status.Status;
import com.prinorex.fansjcc.R;
import com.bumptech.glide.request.transition.Transition;
import com.prinorex.fansjcc.activity.teams.FansTeamDetailActivity;
import com.prinorex.fansjcc.data.response.MyFanGroupBannerItemBean;
import com.prinorex.fansjcc.databinding.ItemStarLightGatheringMyFansGroupBinding;
import com.prinorex.fansjcc.image.ColorExtractor;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.image.NumberFormatter;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.ViewBinder;
import com.prinorex.fansjcc.toast.BooleanUtils;

import java.util.List;

/**
 * 我的粉丝团 Banner 适配器
 */
public class MyFanGroupBannerAdapter extends SDBannerAdapter<MyFanGroupBannerItemBean, MyFanGroupBannerAdapter.MyFanGroupViewHolder> {
    public View.OnClickListener clickListener;

    public MyFanGroupBannerAdapter(List<MyFanGroupBannerItemBean> datas, View.OnClickListener clickListener) {
        super(datas);
        this.clickListener = clickListener;
    }

    /**
     * Static, so it holds no reference to the adapter; the only per-card state is the binding and
     * the pending background request.
     */
    public static class MyFanGroupViewHolder extends RecyclerView.ViewHolder {
        public final ItemStarLightGatheringMyFansGroupBinding binding;
        /**
         * The Glide target of the background request started by the last bind, or null when none
         * is pending. It lets the next bind cancel that request, and it lets late color callbacks
         * see that they are stale.
         */
        private CustomTarget<Bitmap> backgroundTarget;

        public MyFanGroupViewHolder(View itemView) {
            super(itemView);
            binding = ItemStarLightGatheringMyFansGroupBinding.bind(itemView);
        }

        public void bindGroup(int position, MyFanGroupBannerItemBean group) {
            binding.contentLayout.getContext();

            // A recycled holder may still have a request running for an earlier group. Clearing it
            // keeps that bitmap off this card, and setting the field to null makes any color
            // callback from the old request return early.
            if (backgroundTarget != null) {
                Glide.with(SDActivityUtils.getActivity(binding.contentLayout)).clear(backgroundTarget);
                backgroundTarget = null;
            }
            // A null group takes the else branch: the image and gradients are emptied and the
            // status view shows NO_DATA.
            if (group != null) {
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.statusView.setVisibility(View.GONE);
                binding.statusView.changeStatus(Status.CONTENT_VIEW);
                binding.contentLayout.setVisibility(View.VISIBLE);

                // 应援团名称
                binding.groupNameText.setText(group.getGroupName());

                // 等级
                int level = group.getGroupLevel() != null ? group.getGroupLevel() : 0;
                // A null level counts as 0, so the label reads "LV0"; the same int is passed to
                // bindLevelLabel.
                binding.levelText.setText("LV" + level);
                ViewBinder.bindLevelLabel(binding.levelText,level);

                // 偶像名称
                binding.celebrityNameText.setText(group.getCelebrityNickname());

                // 人数
                int currentMember = group.getCurrentMember() != null ? group.getCurrentMember() : 0;
                int maxMember = group.getMaxMember() != null ? group.getMaxMember() : 0;
                // Members show as current/max, so 12 and 50 give "12/50". When max is null or 0,
                // only the current count shows, as "12". A null current count is shown as 0.
                if (maxMember > 0) {
                    binding.memberCountText.setText(currentMember + "/" + maxMember);
                } else {
                    binding.memberCountText.setText(currentMember + "");
                }

                // DKP
                long dkp = group.getMonthGroupDkp() != null ? group.getMonthGroupDkp() : 0;
                // A null monthly DKP is treated as 0 before formatting.
                binding.dkpText.setText("团DKP " + NumberFormatter.formatWithWanSuffix(dkp, 100, "", false));

                // 标志
                ImageLoader.load(binding.groupLogoView, group.getGroupLogo());

                // 团长
                ImageLoader.load(binding.leaderAvatarView, group.getLeaderAvatar());
                // A null or empty leader name writes an empty string, so a recycled card never
                // keeps the previous leader's name.
                if (!TextUtils.isEmpty(group.getLeaderUserName())) {
                    binding.leaderNameText.setText(group.getLeaderUserName());
                } else {
                    binding.leaderNameText.setText("");
                }
                // 团长头像点击事件
                binding.leaderAvatarView.setOnClickListener(new GuardedClickListener(){
                    @Override
                    public void onGuardedClick(View v) {
                        // Both the leader avatar and the leader name open the leader's home page.
                        // The listener captures the group bound here, so a recycled card uses its
                        // current leader.
                        openUserProfile(v, group.getLeaderUserId());
                    }
                });

                binding.leaderNameText.setOnClickListener(new GuardedClickListener(){
                    @Override
                    public void onGuardedClick(View v) {
                        openUserProfile(v, group.getLeaderUserId());
                    }
                });
                // MVP
                if (!TextUtils.isEmpty(group.getMvpUserName())) {
                    // With an MVP name, the label, name and avatar all show; without one, all
                    // three are GONE and the name is emptied. The click listeners below are set in
                    // both cases, but GONE views receive no taps.
                    binding.mvpLabelView.setVisibility(View.VISIBLE);
                    binding.mvpNameText.setVisibility(View.VISIBLE);
                    binding.mvpAvatarView.setVisibility(View.VISIBLE);
                    binding.mvpNameText.setText(group.getMvpUserName());
                }else {
                    binding.mvpLabelView.setVisibility(View.GONE);
                    binding.mvpNameText.setVisibility(View.GONE);
                    binding.mvpAvatarView.setVisibility(View.GONE);
                    binding.mvpNameText.setText("");
                }
                // MVP名称点击事件
                binding.mvpNameText.setOnClickListener(new GuardedClickListener(){
                    @Override
                    public void onGuardedClick(View v) {
                        openUserProfile(v, group.getMvpUserId());
                    }
                });

                // MVP头像点击事件
                binding.mvpAvatarView.setOnClickListener(new GuardedClickListener(){
                    @Override
                    public void onGuardedClick(View v) {
                        openUserProfile(v, group.getMvpUserId());
                    }
                });

                // The button is shown and wired only when the activity flag passes
                // BooleanUtils.isTrue; otherwise it is hidden.
                if (BooleanUtils.isTrue(group.getActivityInProgress())){ //是否开启了活动
                    binding.activityButton.setVisibility(View.VISIBLE);

                    binding.activityButton.setOnClickListener(new GuardedClickListener() {
                        @Override
                        public void onGuardedClick(View v) {
                            FansTeamDetailActivity.launch(SDActivityUtils.getActivity(v),group.getGroupId());
                        }
                    });
                }else {
                    binding.activityButton.setVisibility(View.GONE);
                }


                // MVP头像
                ImageLoader.load(binding.mvpAvatarView, group.getMvpAvatar());

                // 点击事件
                binding.cardView.setOnClickListener(new GuardedClickListener() {
                    @Override
                    public void onGuardedClick(View v) {
                    FansTeamDetailActivity.launch(SDActivityUtils.getActivity(v),group.getGroupId());
                    }
                });

                // The inner card and the whole root both open the group's detail screen, so a tap
                // on the card outside the other clickable views leads there.
                binding.getRoot().setOnClickListener(new GuardedClickListener() {
                    @Override
                    public void onGuardedClick(View v) {
                        FansTeamDetailActivity.launch(SDActivityUtils.getActivity(v),group.getGroupId());
                    }
                });

                // 设置背景图片
                backgroundTarget = Glide.with(SDActivityUtils.getActivity(binding.contentLayout)).asBitmap()
                        .load(group.getGroupLogo())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(new CustomTarget<Bitmap>() {
                            // When the request is cleared, its bitmap is removed from the image;
                            // the gradients stay on screen.
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                binding.backgroundImage.setImageBitmap(null);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                // On failure the bitmap and all four gradient layers are cleared,
                                // so no colors from an earlier group remain.
                                super.onLoadFailed(errorDrawable);
                                binding.backgroundImage.setImageBitmap(null);
                                binding.gradientLeftView.setBackground(null);
                                binding.gradientBottomView.setBackground(null);
                                binding.gradientRightView.setBackground(null);
                                binding.gradientBottomFadeView.setBackground(null);
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                // The bitmap is shown before color extraction starts, so the image
                                // appears even if extraction fails.
                                binding.backgroundImage.setImageBitmap(bitmap);
                                // This target is captured so the asynchronous color callback can
                                // check that it is still the holder's current request. After a
                                // rebind, backgroundTarget points at a newer target or is null,
                                // and the result is dropped.
                                final CustomTarget<Bitmap> target = this;

                                // 提取图片主色调，设置渐变层
                                ColorExtractor.extractColor(bitmap, new ColorExtractor.PaletteCallback() {
                                    @Override
                                    public void onColorExtracted(int dominantColor) {
                                        if (backgroundTarget != target) return;
                                        // 创建纯色背景：提取的颜色
                                        android.graphics.drawable.GradientDrawable leftGradient = new android.graphics.drawable.GradientDrawable();
                                        // Both stops use the dominant color, so the left layer is
                                        // a flat fill of that color.
                                        leftGradient.setGradientType(android.graphics.drawable.GradientDrawable.LINEAR_GRADIENT);
                                        leftGradient.setOrientation(android.graphics.drawable.GradientDrawable.Orientation.LEFT_RIGHT);

                                        // 设置渐变颜色
                                        leftGradient.setColors(new int[] {
                                                dominantColor,
                                                dominantColor
                                        });


                                        // 设置左侧渐变
                                        binding.gradientLeftView.setBackground(leftGradient);

                                        // 创建渐变：提取的颜色 到 透明
                                        android.graphics.drawable.GradientDrawable rightGradient = new android.graphics.drawable.GradientDrawable();
                                        rightGradient.setGradientType(android.graphics.drawable.GradientDrawable.LINEAR_GRADIENT);
                                        rightGradient.setOrientation(android.graphics.drawable.GradientDrawable.Orientation.LEFT_RIGHT);
                                        // Fades from the dominant color to 0, which as an ARGB int
                                        // is fully transparent.
                                        rightGradient.setColors(new int[] {
                                                dominantColor,
                                                0,

                                        });

                                        // 设置右侧渐变
                                        binding.gradientRightView.setBackground(rightGradient);


                                        // Again two equal stops, so the bottom layer is a solid
                                        // fill of the dominant color.
                                        android.graphics.drawable.GradientDrawable bottomGradient = new android.graphics.drawable.GradientDrawable();
                                        bottomGradient.setGradientType(android.graphics.drawable.GradientDrawable.LINEAR_GRADIENT);

                                        // 设置渐变方向：底部到顶部，整体为提取的颜色
                                        bottomGradient.setColors(new int[] {
                                                dominantColor,  // 底部：提取的颜色
                                                dominantColor   // 顶部：提取的颜色
                                        });
                                        bottomGradient.setOrientation(android.graphics.drawable.GradientDrawable.Orientation.BOTTOM_TOP);

                                        // 设置渐变到底部视图
                                        binding.gradientBottomView.setBackground(bottomGradient);

                                        // 创建渐变：提取的颜色 到 透明 - 从下到上渐淡
                                        android.graphics.drawable.GradientDrawable fadeGradient = new android.graphics.drawable.GradientDrawable();
                                        // Runs from the dominant color at the bottom to
                                        // transparent at the top.
                                        fadeGradient.setGradientType(android.graphics.drawable.GradientDrawable.LINEAR_GRADIENT);

                                        // 设置渐变方向：底部到顶部，从提取的颜色渐变到透明
                                        fadeGradient.setColors(new int[] {
                                                dominantColor,  // 底部：实色提取的颜色
                                                0   // 顶部：透明
                                        });
                                        fadeGradient.setOrientation(android.graphics.drawable.GradientDrawable.Orientation.BOTTOM_TOP);

                                        // 设置渐变到底部渐淡视图
                                        binding.gradientBottomFadeView.setBackground(fadeGradient);
                                    }

                                    @Override
                                    public void onError(String error) {
                                        if (backgroundTarget != target) return;
                                        // 提取失败时清除渐变背景
                                        binding.gradientLeftView.setBackground(null);
                                        // All four gradient layers are cleared here. The
                                        // background image keeps what it held.
                                        binding.gradientBottomView.setBackground(null);
                                        binding.gradientRightView.setBackground(null);
                                        binding.gradientBottomFadeView.setBackground(null);
                                    }
                                });
                            }
                        });

            } else {
                // 清空背景图片
                binding.backgroundImage.setImageBitmap(null);
                // Clears the same layers as onLoadFailed. No background request is started for a
                // null group, and backgroundTarget is already null from the clearing step above.
                binding.gradientLeftView.setBackground(null);
                binding.gradientBottomView.setBackground(null);
                binding.gradientRightView.setBackground(null);
                binding.gradientBottomFadeView.setBackground(null);

                // INVISIBLE keeps the content's layout space while the status view shows NO_DATA.
                binding.contentLayout.setVisibility(View.INVISIBLE);
                binding.statusView.setVisibility(View.VISIBLE);
                binding.statusView.changeStatus(Status.NO_DATA);
            }

        }

        /**
         * Opens a user's home page with no celebrity id, using the activity that hosts the clicked
         * view.
         */
        public final void openUserProfile(View view, String userId) {
            Navigator.openHomePageByIds(SDActivityUtils.getActivity(view), userId, null);
        }
    }

    @Override
    public MyFanGroupViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nd, parent, false);
        return new MyFanGroupViewHolder(view);
    }

    @Override
    public void onBindView(MyFanGroupViewHolder holder, MyFanGroupBannerItemBean data, int position, int pagerPosition) {
        // The pager position is not used; bindGroup gets the position and the data, and it handles
        // null data.
        holder.bindGroup(position, data);
    }


    @Override
    public int getItemCount() {
        // An empty list still reports one page, so the banner has a card to show, and bindGroup's
        // null branch is what shows the NO_DATA status. Otherwise the count is whatever
        // SDBannerAdapter reports.
        if (mDatas.size() == 0){
            return 1;
        }
        return super.getItemCount();
    }
}

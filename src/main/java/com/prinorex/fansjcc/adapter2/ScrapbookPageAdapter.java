/*
 * Lists scrapbook inner pages as editor rows, with an optional footer row after the last page.
 * setData replaces the pages and the footer flag together and redraws. setMode derives the
 * editable flag, which decides whether each row shows an edit control that reports taps to the
 * OnPageClickListener. Each row shows the page number, the editor's avatar, name, membership and
 * level marks, a role badge, and at most one reward and one medal decoration picked from the
 * page's decorations. The tag area is hidden when the page has no editor or when none of its
 * badges ends up visible.
 */
package com.prinorex.fansjcc.adapter2;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.image.MedalDialogKt;
import com.prinorex.fansjcc.data.response.ScrapbookInnerPageItem;
import com.prinorex.fansjcc.data.response.UserDecorItem;
import com.prinorex.fansjcc.databinding.FooterScrapbookListBinding;
import com.prinorex.fansjcc.databinding.ItemScrapbookEditorRowBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.sendmsg.RoleChecker;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.ViewBinder;
import com.prinorex.fansjcc.toast.BooleanUtils;

import java.util.ArrayList;
import java.util.List;

public class ScrapbookPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<ScrapbookInnerPageItem> pages = new ArrayList<>();
    public boolean showFooter;
    public boolean editable;
    /**
     * Stored as given; binding reads only the editable flag derived from it.
     */
    @Nullable
    public Integer mode;

    public void setData(List<ScrapbookInnerPageItem> data, boolean showFooter) {
        pages.clear();
        if (data != null) {
            pages.addAll(data);
        }
        this.showFooter = showFooter;
        notifyDataSetChanged();
    }

    public void setItemClickListener(@Nullable OnPageClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        }

    public void setMode(@Nullable Integer mode) {
        // editable is read in bind, so rows pick up a new mode only when they are next bound.
        this.mode = mode;
        this.editable = RoleChecker.isEditable(mode);
    }

    @Override
    public int getItemCount() {
        // The footer adds one row to the count: three pages with the footer give 4 rows.
        return pages.size() + (showFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // With the footer on, position pages.size(), just past the last page, is type 1 and every
        // other position is type 0. With three pages, position 3 is the footer.
        return showFooter && position == pages.size() ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer holders have nothing to bind, so only page rows are filled.
        if (holder instanceof PageViewHolder) {
            ((PageViewHolder) holder).bind(pages.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            FooterScrapbookListBinding binding = FooterScrapbookListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new FooterViewHolder(binding);
        }
        ItemScrapbookEditorRowBinding binding = ItemScrapbookEditorRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PageViewHolder(binding);
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(@NonNull FooterScrapbookListBinding binding) {
            super(binding.getRoot());
        }
    }

    public interface OnPageClickListener {
        void onPageClick(ScrapbookInnerPageItem item);
    }

    @Nullable
    public OnPageClickListener itemClickListener;

    public class PageViewHolder extends RecyclerView.ViewHolder {
        public final ItemScrapbookEditorRowBinding binding;

        public PageViewHolder(@NonNull ItemScrapbookEditorRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(ScrapbookInnerPageItem item) {
            List<UserDecorItem> decorationList = item.getUsingDecorationList();
            // Type 1 decorations go to reward and type 2 to medal; other types are dropped, and
            // only the first entry of each list is shown.
            List<UserDecorItem> reward = new ArrayList<>();
            List<UserDecorItem> medal = new ArrayList<>();
            if (decorationList != null) {
                for (int i = 0; i < decorationList.size(); i++) {
                    if (decorationList.get(i).getDecorationType() == 1) {
                        reward.add(decorationList.get(i));
                    }
                    if (decorationList.get(i).getDecorationType() == 2) {
                        medal.add(decorationList.get(i));
                    }
                }
            }
            // Set both ways so a recycled row does not keep a reward icon from an earlier page.
            if (!reward.isEmpty()) {
                binding.commentIcon.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(binding.commentIcon, reward.get(0).getDecorationImageUrl());
            }else {
                binding.commentIcon.setVisibility(View.GONE);
            }
            if (medal.isEmpty()) {
                binding.overlayFrame.setVisibility(View.GONE);
            }else {
                binding.overlayFrame.setVisibility(View.VISIBLE);
                binding.commentCountText.setText(medal.get(0).getDecorationAlias());
                ImageLoader.loadImage(binding.imageSecond, medal.get(0).getDecorationImageUrl());
                int strokeColor;
                // Any failure to parse the decoration color, including a malformed value, falls
                // back to a fixed color.
                try {
                    strokeColor = Color.parseColor(medal.get(0).getDecorationColor());
                } catch (Exception e) {
                    strokeColor = Color.parseColor("#D14DED");
                }
                // 创建圆角矩形作为边框
                android.graphics.drawable.GradientDrawable border = new android.graphics.drawable.GradientDrawable();
                // The border is a rounded rectangle with 4dp corners and a 1dp stroke in that
                // color, set as the alias text's background.
                border.setCornerRadius(SDDisplayHelper.dpToPx(4));
                border.setStroke(SDDisplayHelper.dpToPx(1), strokeColor);
                binding.commentCountText.setBackground(border);
                binding.overlayFrame.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the first medal from the list built in this bind, so the tap shows
                        // the medal this row was bound with.
                        MedalDialogKt.fetchAndShowMedal(medal.get(0).getDecorationId(), medal.get(0).getCelebrityId(), true);
                    }
                });
            }
            binding.durationText.setText(item.getPageNo() + "");
            ImageLoader.loadImageResized(binding.likeIcon, item.getAvatar(), SDDisplayHelper.dpToPx(50), SDDisplayHelper.dpToPx(50));
            binding.goldText.setText(item.getUserName());
            // Reset to false first because a recycled row may still be gold from an earlier page;
            // membership types 3 and 301 turn it back on.
            binding.goldText.setGold(false);
            if (item.getMembershipType() != null) {
                if (item.getMembershipType() == 3 || item.getMembershipType() == 301) {
                    binding.goldText.setGold(true);
                }
            }
            //头像牌子
            ViewBinder.bindMemberLevelIcon(binding.playIcon, item.getMembershipType());
            ViewBinder.bindLevelBadge(binding.likeCountText, item.getFansClubLevel());
            // A null or zero user id means the page has no editor. In that case the name is
            // replaced by placeholder text in the empty color and the tag area is hidden.
            if (item.getUserId() != null && (item.getUserId() != 0)) {
                binding.tagLayout.setVisibility(View.VISIBLE);
                binding.goldText.setTextColor(binding.commentCountText.getContext().getColor(R.color.scrapbook_editor_name));
                ViewBinder.bindUnreadBadge(binding.authorText, true);
            }else {
                binding.goldText.setTextColor(binding.commentCountText.getContext().getColor(R.color.scrapbook_editor_empty));
                binding.goldText.setText("暂无主编");
                binding.tagLayout.setVisibility(View.GONE);
                ViewBinder.bindUnreadBadge(binding.authorText, false);
            }
            // 头像点击：进入用户主页
            binding.likeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Repeats the no-editor rule at tap time, so tapping the avatar of an empty
                    // page does nothing.
                    if (item.getUserId() == null || item.getUserId() == 0) {
                        return;
                    }
                    Activity activity = SDActivityUtils.getActivity(v);
                    Navigator.openHomePageByIds(activity, item.getUserId() + "", null);
                }
            });
            // Hidden first so a recycled row loses an old badge. The primary role is checked
            // before the secondary one, so the primary badge wins when both match.
            binding.rewardText.setVisibility(View.GONE);
            //设置角标
            if (BooleanUtils.isPrimaryRole(item.getRole())) {
                binding.rewardText.setVisibility(View.VISIBLE);
                binding.rewardText.setText(binding.rewardText.getContext().getString(R.string.role_badge_primary));
                binding.rewardText.setBackgroundColor(binding.rewardText.getContext().getColor(R.color.role_badge_primary_bg));
            }else if (BooleanUtils.isSecondaryRole(item.getRole())) {
                binding.rewardText.setVisibility(View.VISIBLE);
                binding.rewardText.setText(binding.rewardText.getContext().getString(R.string.role_badge_secondary));
                binding.rewardText.setBackgroundColor(binding.rewardText.getContext().getColor(R.color.role_badge_secondary_bg));
            }

            ViewBinder.bindVipIcon(binding.playIcon, item.getMembershipType());
            // When the row is not editable, the listener is set to null, which removes one a
            // recycled row may still hold from an editable bind.
            binding.imageFirst.setVisibility(editable ? View.VISIBLE : View.GONE);
            binding.imageFirst.setOnClickListener(editable ? new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onPageClick(item);
                    }
                }
            } : null);
            // Reads the visibility each badge ended up with above; authorText's comes from the
            // earlier ViewBinder.bindUnreadBadge call.
            boolean hasRecorderBadge = binding.rewardText.getVisibility() != View.GONE;
            boolean hasHonorBadge = binding.overlayFrame.getVisibility() != View.GONE;
            boolean hasVipBadge = binding.authorText.getVisibility() != View.GONE;
            // This check only ever hides the tag area. It is visible only when the row has an
            // editor and at least one of the three badges is visible.
            if (!hasRecorderBadge && !hasHonorBadge && !hasVipBadge) {
                binding.tagLayout.setVisibility(View.GONE);
            }
        }
    }
}

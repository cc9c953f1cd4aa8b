/*
 * Shows a contribution ranking in a RecyclerView whose position 0 is a header and whose later
 * positions are rank rows starting from the fourth entry of rankList. The header holds either a
 * countdown or an actor-info view chosen from activityInfo's status, a top-three view fed the
 * whole list, and a status placeholder driven by netError and the list size. setActivityInfo and
 * setNetError store their value and rebind every row. The list is held by reference, so callers
 * that change it must notify the adapter themselves. A retry tap on the no-network placeholder is
 * forwarded to moreClickListener.
 */
package com.prinorex.fansjcc.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.widget.status.Status;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.GatheringContributionActivityInfoResponse;
import com.prinorex.fansjcc.data.response.GatheringContributionRankResponse;
import com.prinorex.fansjcc.data.response.UserDecorItem;
import com.prinorex.fansjcc.databinding.HeaderGatheringContributionBinding;
import com.prinorex.fansjcc.databinding.ItemGatheringContributionRankBinding;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.image.NumberFormatter;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.UserInfoHolder;
import com.prinorex.fansjcc.session.ViewBinder;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.view.dateline.DateLineView;

import java.util.ArrayList;
import java.util.List;

/**
 * 应援贡献榜
 */
public class ContributionRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read only when the header binds, and it yields the no-network placeholder only if rankList
     * is also empty.
     */
    public boolean netError = false;
    /**
     * Held by reference, not copied; its first three entries are drawn by the header's top-three
     * view and the rest by rank rows.
     */
    public final List<GatheringContributionRankResponse> rankList;
    public DateLineView.OnFinishListener dateLineListener;
    public View.OnClickListener moreClickListener;
    public GatheringContributionActivityInfoResponse activityInfo;

    public ContributionRankAdapter(List<GatheringContributionRankResponse> rankList, DateLineView.OnFinishListener dateLineListener) {
        this.rankList = rankList;
        this.dateLineListener = dateLineListener;
    }

    public void setActivityInfo(GatheringContributionActivityInfoResponse activityInfo) {
        this.activityInfo = activityInfo;
        notifyDataSetChanged();
    }

    public void setNetError(boolean netError) {
        this.netError = netError;
        notifyDataSetChanged();
    }


    /**
     * No refresh is needed here because the header's retry lambda reads this field at click time,
     * so a listener set after binding still receives taps.
     */
    public void setMoreClickListener(View.OnClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    // 前三名显示在头部，列表从第四名开始
    @Override
    public int getItemCount() {
        // One row for the header plus one per entry after the third: 10 entries give 1 + 7 = 8
        // items, and 3 or fewer entries, including an empty list, give the header alone because
        // the result never drops below 1.
        return Math.max(1, rankList.size() - 2);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any other position p reads rankList index p + 2, so position 1 shows index 3, the fourth
        // entry. Passing true makes the row show that entry's own decorations.
        if (position == 0) {
            ((ContributionHeaderViewHolder) holder).bindActivityInfo(activityInfo);
        } else {
            ((ContributionRankViewHolder) holder).bind(rankList.get(position + 2), true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 1 falls through to the header layout.
        if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.aa, parent, false);
            return new ContributionRankViewHolder(itemView);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.U6, parent, false);
        return new ContributionHeaderViewHolder(itemView);
    }

    public class ContributionHeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderGatheringContributionBinding binding;

        public ContributionHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = HeaderGatheringContributionBinding.bind(itemView);
        }

        /**
         * Both views are hidden first so a rebound header shows at most one of them; with null
         * activityInfo both stay hidden and the top-three flag is left as it was.
         */
        public void bindActivityInfo(GatheringContributionActivityInfoResponse activityInfo) {
            binding.actorInfoView.setVisibility(View.GONE);
            binding.timeView.setVisibility(View.GONE);

            if (activityInfo != null) {
                // A primary status shows the countdown, wired to dateLineListener; any other
                // status shows the actor info instead.
                if (BooleanUtils.isPrimary(activityInfo.getStatus())) {
                    binding.timeView.setVisibility(View.VISIBLE);
                    binding.timeView.setData(activityInfo, dateLineListener);
                } else {
                    binding.actorInfoView.setVisibility(View.VISIBLE);
                    binding.actorInfoView.setData(activityInfo);
                }
                binding.rankTop3View.setNumberOne(BooleanUtils.isPrimary(activityInfo.getStatus()));
            }

            // The placeholder is picked in order: a network error with an empty list shows NO_NET
            // with retry. Otherwise 3 or fewer entries leave no rows below the header, so NO_DATA
            // shows, which also covers a network error with 1 to 3 entries. Only with more than 3
            // entries is the placeholder hidden.
            binding.rankTop3View.setData(rankList);
            if (netError && rankList.isEmpty()) {
                binding.statusView.setVisibility(View.VISIBLE);
                // 网络异常占位图
                binding.statusView.changeStatus(Status.NO_NET);
                binding.statusView.setNoNetRefreshClickListener(v -> onRetryClick(v));

            } else if(rankList.size() <= 3) {
                binding.statusView.setVisibility(View.VISIBLE);
                // 暂无信息
                binding.statusView.changeStatus(Status.NO_DATA);

            }else{
                binding.statusView.setVisibility(View.GONE);
            }
        }

        /**
         * Does nothing when no listener has been set.
         */
        private void onRetryClick(View view) {
            if(moreClickListener != null){
                moreClickListener.onClick(view);
            }
        }
    }

    /**
     * Static, so it reads no adapter state; everything it shows comes from the arguments to bind.
     */
    public static class ContributionRankViewHolder extends RecyclerView.ViewHolder {

        public ItemGatheringContributionRankBinding binding;

        public ContributionRankViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemGatheringContributionRankBinding.bind(itemView);
        }


        public void bind(GatheringContributionRankResponse response, boolean isCtrl) {
            Context context = binding.getRoot().getContext();
            binding.scoreText.setText(response.getRankNum());
            ImageLoader.load(binding.leftIcon, response.getAvatar());

            // Hidden first so a recycled row drops an old badge; the secondary and primary roles
            // each get their own background and label, and any other role shows none.
            binding.timeText.setVisibility(View.GONE);
            if (BooleanUtils.isSecondary(response.getRole())) {
                 binding.timeText.setVisibility(View.VISIBLE);
                 binding.timeText.setBackground(context.getDrawable(R.color.a));
                 binding.timeText.setText(context.getString(R.string.vh));
            } else if (BooleanUtils.isPrimary(response.getRole())) {
                binding.timeText.setVisibility(View.VISIBLE);
                binding.timeText.setBackground(context.getDrawable(R.color.n));
                binding.timeText.setText(context.getString(R.string.uh));
            }

            List<UserDecorItem> usingDecorationList;
            // True reads decorations from the ranked entry, false from the logged-in user held by
            // UserInfoHolder.
            if (isCtrl) {
                usingDecorationList = response.getUsingDecorationList();
            } else {
                usingDecorationList = UserInfoHolder.getInstance().getUserInfo().getUsingDecorationList();
            }
            List<UserDecorItem> type1DecorationList = new ArrayList<>();
            List<UserDecorItem> type2DecorationList = new ArrayList<>();

            // A null decoration list leaves both lists empty, which hides the right icon below.
            if(usingDecorationList != null){
                for(int i = 0; i < usingDecorationList.size(); i++){
                    if(usingDecorationList.get(i).getDecorationType() == 1){
                        type1DecorationList.add(usingDecorationList.get(i));
                    }
                    if(usingDecorationList.get(i).getDecorationType() == 2){
                        type2DecorationList.add(usingDecorationList.get(i));
                    }
                }
            }

            // Only the first type-1 decoration, in list order, is shown.
            if (!type1DecorationList.isEmpty()) {
                binding.rightIcon.setVisibility(View.VISIBLE);
                ImageLoader.load(binding.rightIcon, type1DecorationList.get(0).getDecorationImageUrl());
            } else {
                binding.rightIcon.setVisibility(View.GONE);
            }

            binding.leftIcon.setOnClickListener(v -> openUserProfile(response, v));

            binding.nameText.setText(response.getUserName());

            ViewBinder.bindMemberLevelIcon(binding.arrowIcon, response.getMembershipType());
            ViewBinder.bindLevelBadge(binding.valueText, response.getFansLevel());
            // Concatenating with an empty string turns the value into a String before it reaches
            // setText.
            binding.countText.setText("" + response.getStarCount());

            binding.titleText.setText(NumberFormatter.formatWithWanSuffix(response.getDkpCount(), 100, "", false));

        }

        /**
         * The view argument is not used; the activity is resolved from leftIcon and the profile is
         * opened by the entry's user id.
         */
        public final void openUserProfile(GatheringContributionRankResponse response, View view) {
            Navigator.openHomePageByIds(SDActivityUtils.getActivity(binding.leftIcon), response.getUserId(), "");
        }

    }
}

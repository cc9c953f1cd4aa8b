/*
 * Binds one card per fan team ranking entry: rank badge, logo, name, level, member count, a
 * contribution figure placed into a title string, the leader, the top contributor and an action
 * button. The adapter holds the list, the listener and two display options and hands them to the
 * holder on each bind, so a listener set after binding reaches rows only once they rebind. The
 * button's look and action are chosen in a fixed order: a true group status first, then the
 * current user's off-account flag, then the row's user status. Two button outcomes open the team
 * detail screen for the row's group id, one calls the external listener, one hides the button and
 * two clear the click handler.
 */
package com.prinorex.fansjcc.fancontribution;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.image.NumberFormatter;
import com.prinorex.fansjcc.session.UserInfoHolder;
import com.prinorex.fansjcc.session.ViewBinder;
import com.prinorex.fansjcc.activity.teams.FansTeamDetailActivity;
import com.prinorex.fansjcc.data.response.GetFanContributionTeamRankResponse;
import com.prinorex.fansjcc.databinding.ItemStarLightFanContributionTeamBinding;
import com.prinorex.fansjcc.toast.BooleanUtils;

import java.util.List;

public class TeamRankAdapter extends RecyclerView.Adapter<TeamRankAdapter.TeamRankViewHolder> {

    public final List<GetFanContributionTeamRankResponse> items;
    public int countLimit;
    public int topCount;
    public boolean enabled;
    /**
     * When true, the row shows totalDkpView and the figure goes through
     * NumberFormatter.formatWithWanSuffix; when false, the figure is clamped to an int and passed
     * to formatCount.
     */
    public final boolean showTotalDkp;
    @StringRes
    public final int titleResId;
    public OnTeamClickListener listener;

    public interface OnTeamClickListener {
        void onItemClick(GetFanContributionTeamRankResponse item);
    }

    public TeamRankAdapter(List<GetFanContributionTeamRankResponse> items, boolean enabled, int topCount, int countLimit) {
        // Short form that shows the total and uses R.string.vm as the title.
        this(items, enabled, topCount, countLimit, true, R.string.vm);
    }

    public TeamRankAdapter(List<GetFanContributionTeamRankResponse> items, boolean enabled,
                           int topCount, int countLimit, boolean showTotalDkp, @StringRes int titleResId) {
        this.items = items;
        this.enabled = enabled;
        this.topCount = topCount;
        this.countLimit = countLimit;
        this.showTotalDkp = showTotalDkp;
        this.titleResId = titleResId;
    }


    @NonNull
    @Override
    public TeamRankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.md, parent, false);
        return new TeamRankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TeamRankViewHolder holder, int position) {
        // Passes the adapter's current listener and options on every bind, so the static holder
        // keeps no reference to the adapter.
        holder.bind(items.get(position), listener, showTotalDkp, titleResId);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(OnTeamClickListener listener) {
        this.listener = listener;
    }

    public static class TeamRankViewHolder extends RecyclerView.ViewHolder {
        public ItemStarLightFanContributionTeamBinding binding;

        public TeamRankViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemStarLightFanContributionTeamBinding.bind(itemView);
        }

        public void bind(GetFanContributionTeamRankResponse item, OnTeamClickListener listener, boolean showTotalDkp, @StringRes int titleResId) {
            Context context = binding.getRoot().getContext();
            ViewBinder.bindRankBadge(binding.rankImage, binding.rankText, 999, item.getRankNum());
            ImageLoader.load(binding.logoImage, item.getLogo());
            binding.groupNameText.setText(item.getGroupName());
            Integer level = item.getLevel();
            ViewBinder.bindLevelLabel(binding.levelLabel, level != null ? level : 0);
            // Missing counts become 0, so a null current count with a max of 50 shows "0/50".
            int currentMember = item.getCurrentMember() != null ? item.getCurrentMember() : 0;
            int maxMember = item.getMaxMember() != null ? item.getMaxMember() : 0;
            binding.memberCountText.setText(currentMember + "/" + maxMember);
            Long totalDKP = item.getTotalDkpCount();
            // In the non-total branch a null becomes 0 and anything above Integer.MAX_VALUE is
            // capped before the int cast, so 3000000000 is formatted as 2147483647.
            String formattedDKP = showTotalDkp
                    ? NumberFormatter.formatWithWanSuffix(totalDKP, 100, "", false)
                    : NumberFormatter.formatCount(totalDKP == null ? 0 : (int) Math.min(totalDKP, Integer.MAX_VALUE));
            binding.titleText.setText(context.getString(titleResId, formattedDKP));
            binding.totalDkpView.setVisibility(showTotalDkp ? View.VISIBLE : View.GONE);
            // 团长
            ImageLoader.load(binding.leaderAvatar, item.getLeaderAvatar());
            binding.leaderNameText.setText(item.getLeaderName());
            // 最高贡献者
            ImageLoader.load(binding.bestUserAvatar, item.getBestUserAvatar());
            binding.bestUserNameText.setText(item.getBestUserName());

            // Reset on every bind because a recycled row may have been hidden by the isTrue user
            // status branch below.
            binding.actionButton.setVisibility(View.VISIBLE);
            // Group status is checked first, so a true value overrides the user's own status; the
            // button stays visible but has no click handler.
            if (BooleanUtils.isTrue(item.getGroupStatus())) {
                binding.actionButton.setText(context.getString(R.string.bh));
                binding.actionButton.setBackground(context.getDrawable(R.color.f0));
                binding.actionButton.setTextColor(context.getColor(R.color.T));
                binding.actionButton.setOnClickListener(null);
                binding.actionButton.setRadius(SDDisplayHelper.dpToPx(26));
            } else {
                // The signed-in user's off-account flag outranks the row's user status and leads
                // to the team detail screen; null user info skips this branch.
                if (UserInfoHolder.getInstance().getUserInfo() != null && BooleanUtils.isTrue(UserInfoHolder.getInstance().getUserInfo().getOffAccount())) {
                    binding.actionButton.setText(context.getString(R.string.ch));
                    binding.actionButton.setTextColor(context.getColor(R.color.L0));
                    binding.actionButton.setBackground(context.getDrawable(R.color.n0));
                    binding.actionButton.setRadius(SDDisplayHelper.dpToPx(26));
                    binding.actionButton.setOnClickListener(view -> onJoinTeamClick(item, view));
                } else if (BooleanUtils.isJoinable(item.getUserStatus())) {
                    binding.actionButton.setText(context.getString(R.string.Zg));
                    binding.actionButton.setBackground(context.getDrawable(R.drawable.B1));
                    binding.actionButton.setTextColor(context.getColor(R.color.n0));
                    binding.actionButton.setOnClickListener(view -> dispatchClick(listener, item, view));
                    binding.actionButton.setRadius(SDDisplayHelper.dpToPx(0));
                } else if (BooleanUtils.isTrue(item.getUserStatus())) {
                    binding.actionButton.setVisibility(View.GONE);
                } else if (BooleanUtils.isJoined(item.getUserStatus())) {
                    binding.actionButton.setText(context.getString(R.string.ch));
                    binding.actionButton.setTextColor(context.getColor(R.color.L0));
                    binding.actionButton.setBackground(context.getDrawable(R.color.n0));
                    binding.actionButton.setRadius(SDDisplayHelper.dpToPx(26));
                    binding.actionButton.setOnClickListener(view -> onTeamDetailClick(item, view));
                } else if (BooleanUtils.isUnavailable(item.getUserStatus())) {
                    binding.actionButton.setText(context.getString(R.string.dh));
                    binding.actionButton.setBackground(context.getDrawable(R.color.f0));
                    binding.actionButton.setTextColor(context.getColor(R.color.T));
                    binding.actionButton.setOnClickListener(null);
                    binding.actionButton.setRadius(SDDisplayHelper.dpToPx(26));
                }
            }
        }

        /**
         * With no listener set, a tap does nothing.
         */
        public static void dispatchClick(OnTeamClickListener listener, GetFanContributionTeamRankResponse item, View v) {
            if (listener != null) {
                listener.onItemClick(item);
            }
        }

        public final void onJoinTeamClick(GetFanContributionTeamRankResponse rankResponse, View view) {
            // Looks up the hosting activity from the row's logo view and opens team details for
            // the row's group id.
            FansTeamDetailActivity.launch(SDActivityUtils.getActivity(binding.logoImage), rankResponse.getGroupId());
        }

        public final void onTeamDetailClick(GetFanContributionTeamRankResponse rankResponse, View view) {
            FansTeamDetailActivity.launch(SDActivityUtils.getActivity(binding.logoImage), rankResponse.getGroupId());
        }
    }
}

/*
 * Shows fan team ranking rows in a RecyclerView, each inflated from R.layout.Jd and bound by
 * TeamRankViewHolder.bind with the adapter's current TeamClickListener. bind colors the rank by
 * whether it is in the top three, then fills logo, name, level, member count, leader and
 * fireworks. It sets the action text from the team's group status and joined flag. Depending on
 * that state, the action does nothing, forwards the team to the listener, or opens
 * FansTeamDetailActivity for the group.
 */
package com.prinorex.fansjcc.shortdrama2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.teams.FansTeamDetailActivity;
import com.prinorex.fansjcc.data.response.FireWorkTeamRankResponse;
import com.prinorex.fansjcc.databinding.ItemTeamFireWorkBinding;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.session.ViewBinder;
import com.prinorex.fansjcc.toast.BooleanUtils;

import java.util.List;

public class TeamRankAdapter  extends RecyclerView.Adapter<TeamRankAdapter.TeamRankViewHolder> {

    /**
     * May be null; while it is, taps on the joined-team action do nothing.
     */
    public TeamClickListener listener;
    public final List<FireWorkTeamRankResponse> teams;

    public TeamRankAdapter(List<FireWorkTeamRankResponse> teams) {
        this.teams = teams;
    }

    @Override
    public void onBindViewHolder(@NonNull TeamRankViewHolder holder, int position) {
        FireWorkTeamRankResponse team = teams.get(position);
        holder.bind(team,listener);
    }

    @NonNull
    @Override
    public TeamRankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.Jd, parent, false);
        return new TeamRankViewHolder(view);
    }

    /**
     * bind receives the listener's current value, so this only affects rows bound afterwards. Rows
     * already visible must be rebound to pick up the new listener.
     */
    public void setListener(TeamClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.teams.size();
    }


    public static class TeamRankViewHolder extends RecyclerView.ViewHolder {
        public ItemTeamFireWorkBinding binding;

        public TeamRankViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemTeamFireWorkBinding.bind(itemView);
        }

        public void bind(FireWorkTeamRankResponse team,TeamClickListener listener) {
            final Context context = binding.getRoot().getContext();
            binding.valueFourth.setText(team.getRank());
            // The text color is reset to T on every bind because the top-three branches change it,
            // and recycled rows would otherwise keep that color. The else branch below sets only
            // the background.
            binding.valueFourth.setTextColor(context.getColor(R.color.T));
            // The rank is compared as a string, so only "1", "2" and "3" get their own
            // backgrounds; a rank such as "01" falls to the default.
            if ("1".equals(team.getRank())) {
                binding.valueFourth.setBackground(context.getDrawable(R.color.i0));
                binding.valueFourth.setTextColor(context.getColor(R.color.L0));
            } else if ("2".equals(team.getRank())) {
                binding.valueFourth.setBackground(context.getDrawable(R.color.n0));
                binding.valueFourth.setTextColor(context.getColor(R.color.L0));
            } else if ("3".equals(team.getRank())) {
                binding.valueFourth.setBackground(context.getDrawable(R.color.N));
                binding.valueFourth.setTextColor(context.getColor(R.color.L0));
            }else {
                binding.valueFourth.setBackground(context.getDrawable(R.color.f0));
            }


            ImageLoader.load(binding.iconFirst, team.getGroupLogo());
            binding.valueSecond.setText(team.getGroupName());

            ViewBinder.bindLevelLabel(binding.valueFirst, team.getGroupLevel());

            // Shown as current over maximum; for example, 12 and 50 give "12/50".
            binding.valueThird.setText(team.getCurrentMember()+"/"+team.getMaxMember());

            ImageLoader.load(binding.iconSecond,team.getLeaderAvatar());
            // The leader's username goes into textFirst first. It stays only when none of the
            // status branches below matches, because every matched branch overwrites it.
            binding.textFirst.setText(team.getLeaderUsername());

            // The isFirstType status is checked before the joined flag, so it wins even for a
            // joined team. The action then gets the bh label, no tap handler and a 26dp radius.
            if (BooleanUtils.isFirstType(team.getGroupStatus())) {
                binding.textFirst.setText(context.getString(R.string.bh));
                binding.textFirst.setBackground(context.getDrawable(R.color.f0));
                binding.textFirst.setTextColor(context.getColor(R.color.T));
                binding.textFirst.setOnClickListener(null);
                binding.textFirst.setRadius(SDDisplayHelper.dpToPx(26));
            }else {
                // Joined teams get the Zg label on the B1 drawable with a 0dp radius. Taps forward
                // the team to the listener, which is checked for null at tap time.
                if (BooleanUtils.isTrue(team.getJoined())) {
                    binding.textFirst.setText(context.getString(R.string.Zg));
                    binding.textFirst.setBackground(context.getDrawable(R.drawable.B1));
                    binding.textFirst.setTextColor(context.getColor(R.color.n0));
                    binding.textFirst.setOnClickListener(new GuardedClickListener() {
                        @Override
                        public void onGuardedClick(View v) {
                            if (listener != null) {
                                listener.onTeamClick(team);
                            }
                        }
                    });
                    binding.textFirst.setRadius(SDDisplayHelper.dpToPx(0));
                }else {
                    // Non-joined teams with the isFifthType status get a ch action that opens the
                    // detail page for this group id, with the activity resolved from the logo
                    // view. isSecondType teams get a dh label with taps cleared.
                    if (BooleanUtils.isFifthType(team.getGroupStatus())){
                        binding.textFirst.setText(context.getString(R.string.ch));
                        binding.textFirst.setBackground(context.getDrawable(R.color.n0));
                        binding.textFirst.setTextColor(context.getColor(R.color.L0));
                        binding.textFirst.setRadius(SDDisplayHelper.dpToPx(26));
                        binding.textFirst.setOnClickListener(new GuardedClickListener() {
                            @Override
                            public void onGuardedClick(View v) {
                                FansTeamDetailActivity.launch(SDActivityUtils.getActivity(binding.iconFirst),team.getGroupId());
                            }
                        });
                    }else if (BooleanUtils.isSecondType(team.getGroupStatus())){
                        binding.textFirst.setText(context.getString(R.string.dh));
                        binding.textFirst.setBackground(context.getDrawable(R.color.f0));
                        binding.textFirst.setTextColor(context.getColor(R.color.T));
                        binding.textFirst.setOnClickListener(null);
                        binding.textFirst.setRadius(SDDisplayHelper.dpToPx(26));
                    }
                }
            }



            // Unlike the personal ranking's score, the fireworks value goes into the G5 format
            // without NumberFormatter.
            binding.timeText.setText(String.format(context.getString(R.string.G5), team.getFireworks()));
        }
    }

    public interface TeamClickListener {
        void onTeamClick(FireWorkTeamRankResponse item);
    }
}

/*
 * Shows a star ranking grid from an adapter-owned list that callers replace as a whole.
 * setRankList takes ready rank entries, and fillFromSendStars takes send-star details and converts
 * them first. Each row shows an avatar whose frame depends on its rank: the top row gets a
 * first-place marker, the next two a numbered badge, and the rest a plain frame. At most 24 rows
 * are shown however long the list is.
 */
package com.prinorex.fansjcc.adapter2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.image.UrlUtils;
import com.prinorex.fansjcc.data.response.GetLastActivityInfoResponse;
import com.prinorex.fansjcc.data.response.StarRallyPollResponse;
import com.prinorex.fansjcc.databinding.ItemStarLightGatheringRankingBinding;

import java.util.ArrayList;
import java.util.List;

public class StarLightRankAdapter extends RecyclerView.Adapter<StarLightRankAdapter.StarLightRankHolder> {

    /**
     * Owned by the adapter and never reassigned. Both fill methods clear it and copy into it, so
     * later changes to a caller's list do not reach the adapter.
     */
    private final List<StarRallyPollResponse.RankDTO.RankListDTO> rankList = new ArrayList<>();


    @NonNull
    @Override
    public StarLightRankHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_star_light_gathering_ranking, parent, false);
        return new StarLightRankHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StarLightRankHolder holder, int position) {
        holder.bind(position, rankList.get(position));
    }

    @Override
    public int getItemCount() {
        // Shows at most 24 entries
        if (rankList != null) {
            // With 30 entries 24 rows are shown, and with 10 entries all 10 are; extra entries are
            // kept but never bound.
            if (rankList.size() >= 24) {
                return 24;
            } else {
                return rankList.size();
            }

        } else {
            return 0;
        }

    }

    public void fillFromSendStars(List<GetLastActivityInfoResponse.UserSendStarDetailListDTO> userSendStarDetailList) {
        rankList.clear();
        if (userSendStarDetailList != null) {
            for (int i = 0; i < userSendStarDetailList.size(); i++) {
                GetLastActivityInfoResponse.UserSendStarDetailListDTO dto = userSendStarDetailList.get(i);
                StarRallyPollResponse.RankDTO.RankListDTO rankListDTO = new StarRallyPollResponse.RankDTO.RankListDTO();
                // A null item still adds an entry with an empty nickname and avatar, so each
                // source index keeps its row and later entries keep their rank.
                if (dto != null) {
                    rankListDTO.setUserId(userSendStarDetailList.get(i).getUserId());
                    rankListDTO.setNickName(userSendStarDetailList.get(i).getNickName());
                    rankListDTO.setAvatar(userSendStarDetailList.get(i).getAvatar());
                } else {
                    rankListDTO.setNickName("");
                    rankListDTO.setAvatar("");
                }
                rankList.add(rankListDTO);
            }

        }
        // Called even when the input is null, so the grid is emptied in that case.
        notifyDataSetChanged();
    }

    public void setRankList(List<StarRallyPollResponse.RankDTO.RankListDTO> rankList) {
        this.rankList.clear();
        if (rankList != null) {
            this.rankList.addAll(rankList);
        }
        notifyDataSetChanged();
    }

    public class StarLightRankHolder extends RecyclerView.ViewHolder {

        public ItemStarLightGatheringRankingBinding binding;

        public StarLightRankHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemStarLightGatheringRankingBinding.bind(itemView);
        }

        public void bind(int position, StarRallyPollResponse.RankDTO.RankListDTO rankList) {
            Context context = binding.getRoot().getContext();

            // Both rank markers are hidden first because holders are reused; each branch then
            // shows only the marker its rank needs.
            binding.ivFirstRank.setVisibility(View.GONE);
            binding.tvRank.setVisibility(View.GONE);

            Drawable background = null;
            if (position == 0) {
                background = context.getDrawable(R.drawable.bg_gathering_rank_first);
                binding.ivFirstRank.setVisibility(View.VISIBLE);
            } else if (position == 1) {
                background = context.getDrawable(R.drawable.bg_gathering_rank_second);
                binding.tvRank.setVisibility(View.VISIBLE);
                binding.tvRank.setText("2");
                binding.tvRank.setBackground(context.getDrawable(R.color.gathering_rank_second_bg));
            } else if (position == 2) {
                binding.tvRank.setVisibility(View.VISIBLE);
                background = context.getDrawable(R.drawable.bg_gathering_rank_third);
                binding.tvRank.setText("3");
                binding.tvRank.setBackground(context.getDrawable(R.color.gathering_rank_third_bg));
            } else {
                // From the fourth row on, no rank marker is shown and the plain frame is used.
                background = context.getDrawable(R.drawable.bg_gathering_rank_normal);
            }

            binding.viewAvatarBg.setBackground(background);
            // The avatar view gets a new drawable made from the same constant state, since one
            // Drawable instance should not be attached to two views at once.
            binding.ivAvatar.setBackground(background.getConstantState().newDrawable());

            // The avatar address goes through UrlUtils.resolveUrl before loading; entries built
            // from null items carry an empty string here.
            ImageLoader.load(binding.ivAvatar, UrlUtils.resolveUrl(rankList.getAvatar()));

        }
    }
}

/*
 * Lists the ranked entries of one rank card. Each row shows its 1-based rank, the drama name, the
 * joined actor names and a trend icon chosen by the sign of the rank trend. The position field
 * holds the owning card's index rather than a row index, and card 2 hides the trend icon. Every
 * row gets the single click listener supplied by the card, so a tap on any row does the same
 * thing.
 */
package com.prinorex.fansjcc.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.PlayletRecommendRankResp;
import com.prinorex.fansjcc.databinding.ItemShortDramaRecommendRankBinding;

import java.util.List;

public class RecommendRankAdapter extends RecyclerView.Adapter<RecommendRankAdapter.RecommendRankViewHolder> {
    public final List<PlayletRecommendRankResp.RecommendSubRanksDTO> items;
    public final View.OnClickListener clickListener;
    /**
     * Index of the owning card. The position parameters of onBindViewHolder and bindItem shadow
     * it, so it is read through RecommendRankAdapter.this.
     */
    public final int position;

    public RecommendRankAdapter(int position, List<PlayletRecommendRankResp.RecommendSubRanksDTO> items, View.OnClickListener l) {
        this.position = position;
        this.items = items;
        this.clickListener = l;
    }

    @NonNull
    @Override
    public RecommendRankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_short_drama_recommend_rank, parent, false);
        return new RecommendRankViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendRankViewHolder holder, int position) {
        holder.bindItem(position, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class RecommendRankViewHolder extends RecyclerView.ViewHolder {

        public ItemShortDramaRecommendRankBinding binding;

        public RecommendRankViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemShortDramaRecommendRankBinding.bind(itemView);

        }

        public void bindItem(int position, PlayletRecommendRankResp.RecommendSubRanksDTO item) {
            // String concatenation evaluates left to right, so position + 1 is added first: row 0
            // shows "1" and row 9 shows "10".
            binding.rankText.setText(position + 1 + "");
            binding.nameText.setText(item.getPlayletName());
            // Actor names are joined with the enumeration comma, so actors A and B give "主演：A、B".
            // A null or empty role list gives "主演：-".
            StringBuilder builder = new StringBuilder("主演：");
            List<PlayletRecommendRankResp.RecommendSubRanksDTO.ActorRolesDTO> actorRoles = item.getActorRoles();
            if (actorRoles == null || actorRoles.isEmpty()) {
                builder.append("-");
            } else {
                for (int i = 0; i < actorRoles.size(); i++) {
                    builder.append(actorRoles.get(i).getRealName());
                    // The separator is skipped after the last name, so a single actor gives no
                    // trailing comma.
                    if (i < actorRoles.size() - 1) {
                        builder.append("、");
                    }
                }
            }
            binding.actorText.setText(builder.toString());
            // A positive trend shows the up icon and a negative one the down icon; null or 0 falls
            // through to the flat icon.
            if (item.getRankTrend() != null && item.getRankTrend() > 0) {
                binding.trendImage.setImageDrawable(binding.trendImage.getContext().getDrawable(R.drawable.ic_rank_up));
            } else if (item.getRankTrend() != null && item.getRankTrend() < 0) {
                binding.trendImage.setImageDrawable(binding.trendImage.getContext().getDrawable(R.drawable.ic_rank_down));
            } else {
                binding.trendImage.setImageDrawable(binding.trendImage.getContext().getDrawable(R.drawable.ic_rank_flat));
            }

            // The outer adapter's rank index, not this item's position
            if (RecommendRankAdapter.this.position == 2) {
                // INVISIBLE keeps the icon's space, so rows on card 2 line up with rows on the
                // other cards.
                binding.trendImage.setVisibility(View.INVISIBLE);
            } else {
                binding.trendImage.setVisibility(View.VISIBLE);
            }

            // The same listener instance is set on every row.
            binding.getRoot().setOnClickListener(clickListener);
        }
    }
}

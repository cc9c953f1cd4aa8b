/*
 * Shows rank cards, each holding its own nested list of entries drawn by GroupDkpRankAdapter. The
 * card at position 0 uses the week-rank background and position 1 the month-rank one, each with a
 * fixed title. Tapping a card or any entry inside it starts StarLightGatheringRankActivity with
 * that card's position.
 */
package com.prinorex.fansjcc.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDActivityUtils;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.shortdrama.StarLightGatheringRankActivity;
import com.prinorex.fansjcc.data.response.GroupDkpItemBean;
import com.prinorex.fansjcc.databinding.ItemRecommendShortDramaCardBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

import java.util.List;

public class ShortDramaCardAdapter extends RecyclerView.Adapter<ShortDramaCardAdapter.ShortDramaCardHolder> {

    /**
     * One inner list per card; the outer list's size sets the number of cards.
     */
    private final List<List<GroupDkpItemBean>> cardGroups;

    public ShortDramaCardAdapter(List<List<GroupDkpItemBean>> cardGroups) {
        this.cardGroups = cardGroups;
    }

    @NonNull
    @Override
    public ShortDramaCardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_recommend_short_drama_card, parent, false);
        return new ShortDramaCardHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShortDramaCardHolder holder, int position) {
        holder.bind(position, cardGroups.get(position));
    }

    @Override
    public int getItemCount() {
        return cardGroups.size();
    }

    public class ShortDramaCardHolder extends RecyclerView.ViewHolder {

        public ItemRecommendShortDramaCardBinding binding;

        public ShortDramaCardHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemRecommendShortDramaCardBinding.bind(itemView);
        }

        public void bind(int position, List<GroupDkpItemBean> item) {
            Context context = binding.getRoot().getContext();

            // Padding is cleared on every bind, so the card has no inner padding whatever the
            // layout sets.
            binding.getRoot().setPadding(0, 0, 0, 0);
            // Only positions 0 and 1 get a fixed title and cover, and the same position is passed
            // to the activity on tap.
            if (position == 0) {
                binding.titleText.setText("周榜Top 30");
                binding.cover.setBackground(context.getDrawable(R.drawable.bg_week_rank_card));
            } else if (position == 1) {
                binding.titleText.setText("月榜Top 30");
                binding.cover.setBackground(context.getDrawable(R.drawable.bg_month_rank_card));
            }

            binding.getRoot().setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // The activity is found from the tapped view and receives the card position,
                    // so card 0 starts it with 0 and card 1 with 1.
                    StarLightGatheringRankActivity.start(SDActivityUtils.getActivity(v), position);
                }
            });

            // A new layout manager and inner adapter are made on each bind, so a reused card never
            // shows the previous card's entries.
            binding.tagList.setLayoutManager(new LinearLayoutManager(context));
            // The inner click handler repeats the card's action, so tapping an entry opens the
            // same ranking as tapping the card.
            binding.tagList.setAdapter(new GroupDkpRankAdapter(item, new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    StarLightGatheringRankActivity.start(SDActivityUtils.getActivity(v), position);
                }
            }));
        }
    }
}

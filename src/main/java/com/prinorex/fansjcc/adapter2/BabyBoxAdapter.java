/*
 * Renders a list of starlight boxes. Each row shows an icon chosen by the box level, plus the
 * item's celebrity name, target month and medal name. The icon size depends on the total number of
 * boxes, so all rows share one size: larger when there are few boxes, smaller otherwise. Images
 * are loaded through Glide, scoped to the activity that hosts the icon view.
 */
package com.prinorex.fansjcc.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.StarlightBoxListItem;
import com.prinorex.fansjcc.databinding.ItemFirstOpenBabyBoxItemBinding;
import com.prinorex.fansjcc.toast.BooleanUtils;

import java.util.List;

public class BabyBoxAdapter extends RecyclerView.Adapter<BabyBoxAdapter.BabyBoxViewHolder> {

    /**
     * Held by reference and read both for the row count and for the icon-size choice, so it must
     * not be null.
     */
    public final List<StarlightBoxListItem> boxes;

    public BabyBoxAdapter(List<StarlightBoxListItem> boxes) {
        this.boxes = boxes;
    }

    @Override
    public void onBindViewHolder(@NonNull BabyBoxViewHolder holder, int position) {
        holder.bind(boxes.get(position));
    }

    @Override
    public BabyBoxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.C9, parent, false);
        return new BabyBoxViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return boxes.size();
    }

    public class BabyBoxViewHolder extends RecyclerView.ViewHolder {
        public ItemFirstOpenBabyBoxItemBinding binding;

        public BabyBoxViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemFirstOpenBabyBoxItemBinding.bind(itemView);
        }

        public void bind(StarlightBoxListItem item) {
            final Context context = binding.getRoot().getContext();

            // Four or fewer boxes get 128dp icons and five or more get 80dp; a list of 6 gives
            // 80dp on every row. The params are LinearLayout ones, to match the icon's
            // LinearLayout parent.
            if (boxes.size() <= 4) {
                binding.iconView.setLayoutParams(new LinearLayout.LayoutParams(SDDisplayHelper.dpToPx(128), SDDisplayHelper.dpToPx(128)));
            } else {
                binding.iconView.setLayoutParams(new LinearLayout.LayoutParams(SDDisplayHelper.dpToPx(80), SDDisplayHelper.dpToPx(80)));
            }
            // Each level that BooleanUtils.isOne through isFive accepts maps to its own drawable.
            // A level matching none of them loads no image in this call.
            if (BooleanUtils.isOne(item.getBoxLevel())) {
                Glide.with(SDActivityUtils.getActivity(binding.iconView))
                        .load(context.getDrawable(R.drawable.C6)).into(binding.iconView);
            } else if (BooleanUtils.isTwo(item.getBoxLevel())) {
                Glide.with(SDActivityUtils.getActivity(binding.iconView))
                        .load(context.getDrawable(R.drawable.D6)).into(binding.iconView);
            } else if (BooleanUtils.isThree(item.getBoxLevel())) {
                Glide.with(SDActivityUtils.getActivity(binding.iconView))
                        .load(context.getDrawable(R.drawable.E6)).into(binding.iconView);
            } else if (BooleanUtils.isFour(item.getBoxLevel())) {
                Glide.with(SDActivityUtils.getActivity(binding.iconView))
                        .load(context.getDrawable(R.drawable.F6)).into(binding.iconView);
            } else if (BooleanUtils.isFive(item.getBoxLevel())) {
                Glide.with(SDActivityUtils.getActivity(binding.iconView))
                        .load(context.getDrawable(R.drawable.G6)).into(binding.iconView);
            }

            // The celebrity name goes into the view bound as priceView.
            binding.priceView.setText(item.getCelebrityName());
            binding.titleView.setText(item.getTargetMonth());
            binding.subtitleView.setText(item.getMedalName());
        }
    }
}

/*
 * Draws a row of medal icons, one cell for each medal in the list. When itemSize and itemMargin
 * are set, each cell is resized to match them. updateItemSize lets the host set the cell size and
 * gap and tells the host whether a redraw is needed, because the adapter does not notify itself.
 * Each cell loads its medal image. When clickable is set, a debounced tap finds the hosting
 * FragmentActivity and opens the medal explanation dialog with the nickname and that medal.
 */
package com.prinorex.fansjcc.fancontribution;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDActivityUtils;
import com.prinorex.fansjcc.activity.main.fragment.starlight.dialog.ActorHonorExplainDialogFragment;
import com.prinorex.fansjcc.data.params.DialogHonorExplainParams;
import com.prinorex.fansjcc.data.response.StarLightHonorResponse;
import com.prinorex.fansjcc.databinding.ItemActorHonorWallOfHonorBinding;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

import java.util.List;

/**
 * 明星勋章墙（一行勋章图标）：星光荣耀列表与明星主页共用，点击勋章弹出勋章说明
 */
public class MedalWallAdapter extends RecyclerView.Adapter<MedalWallAdapter.MedalViewHolder> {
    /**
     * The nickname is passed to the explanation dialog together with each tapped medal.
     */
    public final String nickname;
    public final List<StarLightHonorResponse.ActorMedalsDTO> medals;
    /** 点击勋章是否弹出勋章说明 */
    public final boolean clickable;
    /** 勋章格子边长与间距（px），0 表示沿用布局大小 */
    public int itemSize;
    public int itemMargin;

    /**
     * Taps open the explanation dialog unless the three-argument constructor is given false.
     */
    public MedalWallAdapter(String nickname, List<StarLightHonorResponse.ActorMedalsDTO> medals) {
        this(nickname, medals, true);
    }

    public MedalWallAdapter(String nickname, List<StarLightHonorResponse.ActorMedalsDTO> medals, boolean clickable) {
        this.nickname = nickname;
        this.medals = medals;
        this.clickable = clickable;
    }

    /**
     * 设置勋章格子边长和间距，返回是否有变化
     */
    public boolean updateItemSize(int size, int margin) {
        // The same values return false so the caller can skip notifying the list. For example,
        // calling with (40, 8) twice returns true and then false.
        if (itemSize == size && itemMargin == margin) {
            return false;
        }
        itemSize = size;
        itemMargin = margin;
        return true;
    }

    @NonNull
    @Override
    public MedalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MedalViewHolder(ItemActorHonorWallOfHonorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MedalViewHolder holder, int position) {
        holder.bind(position, medals.get(position));
    }

    @Override
    public int getItemCount() {
        // A null medal list shows no cells.
        return medals == null ? 0 : medals.size();
    }

    /**
     * This holder is an inner class, not static, so bind can read the adapter's size, margin,
     * clickable flag, nickname and item count.
     */
    public class MedalViewHolder extends RecyclerView.ViewHolder {
        public final ItemActorHonorWallOfHonorBinding binding;

        public MedalViewHolder(@NonNull ItemActorHonorWallOfHonorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position, StarLightHonorResponse.ActorMedalsDTO medal) {
            // With itemSize at 0 the layout's own size and margins are kept.
            if (itemSize > 0) {
                // RecyclerView gives its children RecyclerView.LayoutParams, which extend
                // MarginLayoutParams, so the cast holds for a cell inside the list.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
                params.width = itemSize;
                params.height = itemSize;
                // 最后一个勋章不留右间距
                params.setMarginEnd(position == getItemCount() - 1 ? 0 : itemMargin);
                // Setting the params again makes the cell re-measure with the new size and gap.
                binding.getRoot().setLayoutParams(params);
            }
            ImageLoader.load(binding.iconImage, medal.getMedalImageUrl());
            if (!clickable) {
                // The listener is cleared so the icon does nothing when tapped, and the method
                // returns before a new one is attached.
                binding.iconImage.setOnClickListener(null);
                return;
            }
            binding.iconImage.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // The activity is found from the tapped view. If it is not a FragmentActivity,
                    // the tap does nothing.
                    Activity activity = SDActivityUtils.getActivity(v);
                    if (activity instanceof FragmentActivity) {
                        // The first dialog argument is left null, and the nickname and this medal
                        // fill the rest.
                        ActorHonorExplainDialogFragment.showDialog(((FragmentActivity) activity).getSupportFragmentManager(),
                                new DialogHonorExplainParams(null, nickname, medal));
                    }
                }
            });
        }
    }
}

/*
 * Always shows three ranked rows numbered 1 to 3 and fills each with a short drama name when one
 * exists. getItemCount is fixed at 3 whatever the list holds. onBindViewHolder passes null for any
 * position the list does not cover, including when the list itself is null, and bind shows "-" for
 * such rows. All rows share one click listener.
 */
package com.prinorex.fansjcc.adapter2;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.AppNewsRankDisplayResp;
import com.prinorex.fansjcc.databinding.ItemMainFindShortDramaRankBinding;

import java.util.List;

public class PlayletTop3Adapter extends RecyclerView.Adapter<PlayletTop3Adapter.PlayletTop3ViewHolder> {

    public final List<AppNewsRankDisplayResp.PlayletTop3DTO> playlets;
    public final View.OnClickListener clickListener;

    public PlayletTop3Adapter(List<AppNewsRankDisplayResp.PlayletTop3DTO> playlets, View.OnClickListener clickListener) {
        this.playlets = playlets;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull PlayletTop3ViewHolder holder, int position) {
        // Guards against a null or short list: with two playlets, position 2 is bound with null.
        holder.bind(position, (playlets != null && position < playlets.size()) ? playlets.get(position) : null);
    }

    @NonNull
    @Override
    public PlayletTop3ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xa, parent, false);
        return new PlayletTop3ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    public class PlayletTop3ViewHolder extends RecyclerView.ViewHolder {

        public ItemMainFindShortDramaRankBinding binding;

        public PlayletTop3ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemMainFindShortDramaRankBinding.bind(itemView);
        }

        public void bind(int position, AppNewsRankDisplayResp.PlayletTop3DTO item) {
            // The rank comes from the position alone, so each row shows its number even with no
            // data.
            binding.titleText.setText("" + (position + 1));

            // A null item, or a null or empty name, shows "-"; with one entry, row 1 shows its
            // name and rows 2 and 3 show "-".
            if (item != null && !TextUtils.isEmpty(item.getPlayletName())) {
                binding.subtitleText.setText(item.getPlayletName());
            } else {
                binding.subtitleText.setText("-");
            }

            binding.getRoot().setOnClickListener(clickListener);
        }
    }
}

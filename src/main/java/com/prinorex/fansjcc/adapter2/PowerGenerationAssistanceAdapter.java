/*
 * Lists participants who supported a power-generation event, one row per GetPGParticipantResponse.
 * bindParticipant shows a rank image for the top three ranks and a text rank otherwise, then sets
 * the avatar, name and formatted support total. Tapping the avatar opens that user's home page
 * through a debounced click listener.
 */
package com.prinorex.fansjcc.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDActivityUtils;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.GetPGParticipantResponse;
import com.prinorex.fansjcc.databinding.ItemPowerGeneraionAssistanceBinding;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.image.NumberFormatter;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import androidx.core.content.ContextCompat;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.toast.BooleanUtils;

import java.util.List;

public class PowerGenerationAssistanceAdapter
        extends RecyclerView.Adapter<PowerGenerationAssistanceAdapter.PowerGenerationAssistanceViewHolder> {
    /**
     * Held by reference; the row count is its current size, and positions index it directly.
     */
    public final List<GetPGParticipantResponse> participants;

    public PowerGenerationAssistanceAdapter(List<GetPGParticipantResponse> participants) {
        this.participants = participants;
    }

    @Override
    public void onBindViewHolder(@NonNull PowerGenerationAssistanceViewHolder holder, int position) {
        GetPGParticipantResponse item = participants.get(position);
        holder.bindParticipant(item);
    }

    @NonNull
    @Override
    public PowerGenerationAssistanceViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                  int viewType) {
        View itemView =
                LayoutInflater.from(parent.getContext())
                .inflate(R.layout.Ab, parent, false);
        return new PowerGenerationAssistanceViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return participants.size();
    }

    public static class PowerGenerationAssistanceViewHolder extends RecyclerView.ViewHolder {
        public ItemPowerGeneraionAssistanceBinding binding;


        public PowerGenerationAssistanceViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemPowerGeneraionAssistanceBinding.bind(itemView);
        }

        public void bindParticipant(GetPGParticipantResponse participant) {
            Context context = binding.getRoot().getContext();
            // Default state for a reused row: rank image shown and rank text hidden but still
            // taking space. Only the fall-through branch below swaps them.
            binding.arrow.setVisibility(View.VISIBLE);
            binding.label.setVisibility(View.INVISIBLE);

            // Ranks judged first, second and third each get their own drawable; any other rank
            // shows as text in the label instead.
            if (BooleanUtils.isFirst(participant.getRankNo())) {
                binding.arrow.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.a7));
            } else if (BooleanUtils.isSecond(participant.getRankNo())) {
                binding.arrow.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.c7));
            } else if (BooleanUtils.isThird(participant.getRankNo())) {
                binding.arrow.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.e7));
            } else {
                binding.arrow.setVisibility(View.INVISIBLE);
                binding.label.setVisibility(View.VISIBLE);
                binding.label.setText(participant.getRankNo());
                // The drawable is cleared so a recycled top-three row does not keep its old rank
                // image behind the label.
                binding.arrow.setImageDrawable(null);
            }
            ImageLoader.loadImage(binding.icon,participant.getUserAvatar());
            // The listener captures this bind's participant, so a rebound row opens the newly
            // bound user's page.
            binding.icon.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    Navigator.openHomePageByIds(SDActivityUtils.getActivity(v), participant.getUserId() + "", null);
                }
            });
            binding.subtitle.setText(participant.getUserName());
            // The support total is formatted without decimals, then placed into string resource Yc
            // as its single argument.
            binding.title.setText(String.format(context.getString(R.string.Yc),
                    NumberFormatter.formatLongWithoutDecimal(participant.getTotalSupportDkp(), 100, "", false)));
        }
    }
}

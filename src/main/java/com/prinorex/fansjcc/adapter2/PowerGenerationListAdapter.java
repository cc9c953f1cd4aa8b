/*
 * Feeds a looping carousel of power-generation entries. With more than three items, the adapter
 * claims Integer.MAX_VALUE rows and maps each position back into the list by modulo. Each row
 * shows the avatar and a single formatted line that bolds the user name and colours the DKP
 * amount.
 */
package com.prinorex.fansjcc.adapter2;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.GetPowerGenerationListResponse;
import com.prinorex.fansjcc.databinding.ItemPowerGenerationListBinding;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.image.NumberFormatter;

import java.util.List;

public class PowerGenerationListAdapter
        extends RecyclerView.Adapter<PowerGenerationListAdapter.PowerGenerationListViewHolder> {
    public final List<GetPowerGenerationListResponse> items;

    public PowerGenerationListAdapter(List<GetPowerGenerationListResponse> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull PowerGenerationListViewHolder holder, int position) {
        // Positions wrap around the list: with 5 items, position 12 binds item 12 % 5 = 2.
        // getItemCount returns 0 for an empty list, so this is never reached with a zero divisor.
        GetPowerGenerationListResponse item = items.get(position % items.size());
        holder.bindItem(item);
    }

    @NonNull
    @Override
    public PowerGenerationListViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                  int viewType) {
        View itemView =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.Bb, parent, false);
        return new PowerGenerationListViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Three or fewer items show once each. More than three report Integer.MAX_VALUE, so the
        // list can be scrolled as if endless.
        if (items.size() <= 3) {
            return items.size();
        } else {
            return Integer.MAX_VALUE;
        }
    }

    public static class PowerGenerationListViewHolder extends RecyclerView.ViewHolder {
        public ItemPowerGenerationListBinding binding;


        public PowerGenerationListViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemPowerGenerationListBinding.bind(itemView);
        }

        public void bindItem(GetPowerGenerationListResponse item) {
            Context context = binding.getRoot().getContext();
            ImageLoader.loadUserAvatar(binding.icon,item.getUserAvatar());

            String userName = item.getUserName();
            // A null name becomes empty so the span offsets below stay in range and the bold span
            // covers nothing.
            if (userName == null) {
                userName = "";

            }

            String dkpValue = NumberFormatter.formatLongWithoutDecimal(item.getSupportDkp(), 100, "", false);

            String message = item.getMessage();
            String text = String.format(context.getString(R.string.id),
                    userName, dkpValue, message);
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The colour span assumes resource id puts exactly three characters between the name
            // and the amount. With name "Li" and amount "120", it colours offsets 5 to 8.
            spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.r0)),
                    userName.length() + 3, userName.length() + 3 + dkpValue.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.title.setText(spannableString);
        }
    }
}

/*
 * Shows daily sign-in rewards, using one of two layouts per item depending on whether
 * BooleanUtils.isSpecialDay holds for its day index. The two holder classes run the same binding
 * steps. They reset the shared styling, show "第N天" (day N), pick an icon and text by reward type,
 * and then apply either the claimed look or the claimable-today look. The two differ only in the
 * layout they bind and in the icon used for VIP rewards.
 */
package com.prinorex.fansjcc.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.NumberFormatter;
import com.prinorex.fansjcc.data.response.RewardProgressResp;
import com.prinorex.fansjcc.databinding.ItemDailySignInType1Binding;
import com.prinorex.fansjcc.databinding.ItemDailySignInType2Binding;
import com.prinorex.fansjcc.callback.ItemClickListener;
import com.prinorex.fansjcc.toast.BooleanUtils;

import java.util.List;

public class RewardProgressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Not final, so the list reference can be replaced from outside; getItemCount and binding
     * always read whatever list is current.
     */
    public List<RewardProgressResp> rewards;
    public final ItemClickListener<RewardProgressResp> clickListener;

    public RewardProgressAdapter(List<RewardProgressResp> rewards, ItemClickListener<RewardProgressResp> clickListener) {
        this.rewards = rewards;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return rewards.size();
    }

    /**
     * The view type is recomputed from the day index for each position: 1 for special days, 0
     * otherwise.
     */
    @Override
    public int getItemViewType(int position) {
        if (BooleanUtils.isSpecialDay(rewards.get(position).getDayIndex())) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RewardType1ViewHolder) {
            RewardType1ViewHolder viewHolder1 = (RewardType1ViewHolder) holder;
            viewHolder1.bindReward(rewards.get(position));
        } else {
            RewardType2ViewHolder viewHolder2 = (RewardType2ViewHolder) holder;
            viewHolder2.bindReward(rewards.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 1 creates RewardType2ViewHolder with layout N8; any other type creates
        // RewardType1ViewHolder with layout M8. The type numbers do not match the class names.
        if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.N8, parent, false);
            return new RewardType2ViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.M8, parent, false);
            return new RewardType1ViewHolder(itemView);
        }

    }

    public class RewardType1ViewHolder extends RecyclerView.ViewHolder {
        public ItemDailySignInType1Binding binding;

        public RewardType1ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemDailySignInType1Binding.bind(itemView);
        }

        public void bindReward(RewardProgressResp reward) {
            // Alpha, background, text colours and texts are reset first because holders are
            // recycled. Otherwise a claimed or claimable item's dimming or highlight would carry
            // over to the next reward bound here.
            Context context = binding.container.getContext();
            binding.getRoot().setAlpha(1f);
            binding.container.setBackground(context.getDrawable(R.color.w0));
            binding.dayText.setTextColor(context.getColor(R.color.a0));
            binding.descText.setTextColor(context.getColor(R.color.s));
            binding.dayText.setText("第" + reward.getDayIndex() + "天");
            binding.descText.setText(reward.getRewardDesc());
            // The reward description is shown first, then replaced by the amount for STARLIGHT
            // (raw number) and DKP (formatted with formatLongWithUnit). VIP keeps the description.
            // Any other or null type clears the icon and keeps the description.
            if (reward.getRewardType() != null) {
                if (reward.getRewardType().equals("STARLIGHT")) {
                    binding.iconImage.setImageDrawable(context.getDrawable(R.drawable.n2));
                    binding.descText.setText(reward.getRewardAmount() + "");
                } else if (reward.getRewardType().equals("DKP")) {
                    binding.iconImage.setImageDrawable(context.getDrawable(R.drawable.m2));
                    binding.descText.setText(NumberFormatter.formatLongWithUnit(reward.getRewardAmount(), 100, "", false));
                } else if (reward.getRewardType().equals("VIP")) {
                    binding.iconImage.setImageDrawable(context.getDrawable(R.drawable.q2));
                    binding.descText.setText(reward.getRewardDesc());
                }else {
                    binding.iconImage.setImageDrawable(null);
                }
            } else {
                binding.iconImage.setImageDrawable(null);
            }
            // Already claimed takes priority: the row is dimmed to half opacity and the text
            // becomes "已领过" (already claimed). Only unclaimed rewards can get the highlight below.
            if (reward.isAlreadyClaim()) {
                binding.getRoot().setAlpha(0.5f);
                binding.descText.setText("已领过");
            } else if (BooleanUtils.isTrue(reward.isCanClaim()) && !BooleanUtils.isTrue(reward.isTodayAlreadyClaim())) {
                binding.container.setBackground(context.getDrawable(R.color.s));
                binding.dayText.setTextColor(context.getColor(R.color.L0));
                binding.descText.setTextColor(context.getColor(R.color.L0));
                binding.dayText.setText("今日可领");
            }
        }
    }

    public class RewardType2ViewHolder extends RecyclerView.ViewHolder {
        public ItemDailySignInType2Binding binding;

        public RewardType2ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemDailySignInType2Binding.bind(itemView);
        }

        /**
         * Same steps as RewardType1ViewHolder.bindReward, applied to the N8 layout's binding.
         */
        public void bindReward(RewardProgressResp reward) {
            Context context = binding.container.getContext();
            binding.getRoot().setAlpha(1f);
            binding.container.setBackground(context.getDrawable(R.color.w0));
            binding.dayText.setTextColor(context.getColor(R.color.a0));
            binding.descText.setTextColor(context.getColor(R.color.s));
            binding.dayText.setText("第" + reward.getDayIndex() + "天");
            binding.descText.setText(reward.getRewardDesc());
            if (reward.getRewardType() != null) {
                if (reward.getRewardType().equals("STARLIGHT")) {
                    binding.iconImage.setImageDrawable(context.getDrawable(R.drawable.n2));
                    binding.descText.setText(reward.getRewardAmount() + "");
                } else if (reward.getRewardType().equals("DKP")) {
                    binding.iconImage.setImageDrawable(context.getDrawable(R.drawable.m2));
                    binding.descText.setText(NumberFormatter.formatLongWithUnit(reward.getRewardAmount(), 100, "", false));
                } else if (reward.getRewardType().equals("VIP")) {
                    // VIP rewards use icon o2 here, whereas the other holder uses q2; every other
                    // reward type uses the same icons in both.
                    binding.iconImage.setImageDrawable(context.getDrawable(R.drawable.o2));
                    binding.descText.setText(reward.getRewardDesc());
                } else {
                    binding.iconImage.setImageDrawable(null);
                }
            } else {
                binding.iconImage.setImageDrawable(null);
            }
            // Same claim-state priority as the other holder: claimed dims the row and wins,
            // otherwise the claimable-today highlight may apply.
            if (reward.isAlreadyClaim()) {
                binding.getRoot().setAlpha(0.5f);
                binding.descText.setText("已领过");
            } else if (BooleanUtils.isTrue(reward.isCanClaim()) && !BooleanUtils.isTrue(reward.isTodayAlreadyClaim())) {
                binding.container.setBackground(context.getDrawable(R.color.s));
                binding.dayText.setTextColor(context.getColor(R.color.L0));
                binding.descText.setTextColor(context.getColor(R.color.L0));
                binding.dayText.setText("今日可领");
            }
        }
    }

}

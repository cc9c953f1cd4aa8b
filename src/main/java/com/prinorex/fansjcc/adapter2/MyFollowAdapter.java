/*
 * Lists followed users with an avatar, nickname, fan count, intro, membership and level badges,
 * and a follow toggle. Each holder fills its row from one entry. A row tap and a follow-button tap
 * go to the MyFollowListener, while an avatar tap opens that user's home page directly through
 * Navigator. Follow styling lives in updateFollowState on the adapter. bind calls it, and it is
 * public, so code holding a row's binding can restyle that row without a full rebind.
 */
package com.prinorex.fansjcc.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.ViewBinder;
import com.prinorex.fansjcc.data.response.ListFollowResponse;
import com.prinorex.fansjcc.databinding.ItemMyFollowBinding;

import java.util.List;

public class MyFollowAdapter extends RecyclerView.Adapter<MyFollowAdapter.MyFollowHolder> {

    private final List<ListFollowResponse> items;
    /**
     * May be null; row and follow taps are then ignored, while avatar taps still navigate.
     */
    private final MyFollowListener listener;

    public MyFollowAdapter(List<ListFollowResponse> items, MyFollowListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyFollowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_my_follow, parent, false);
        return new MyFollowHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyFollowHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyFollowHolder extends RecyclerView.ViewHolder {

        public ItemMyFollowBinding binding;

        public MyFollowHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemMyFollowBinding.bind(itemView);
        }

        public void bind(ListFollowResponse item) {
            // The image is requested at 60dp square, converted to pixels for the current screen
            // density.
            ImageLoader.loadResized(binding.ivAvatar, item.getAvatar(),
                    SDDisplayHelper.dpToPx(60), SDDisplayHelper.dpToPx(60));

            // As a clickable child, the avatar takes its own taps, so they open the home page
            // instead of reaching the root's item listener.
            binding.ivAvatar.setOnClickListener(v -> {
                Navigator.openHomePageByIds(SDActivityUtils.getActivity(v),
                        item.getUserId(), item.getCelebrityId());
            });
            binding.tvNickname.setText(item.getNickname());

            // The fan count is formatted into the fans_count_format string from the current
            // context's resources.
            binding.tvFans.setText(String.format(
                    binding.getRoot().getContext().getString(R.string.fans_count_format), item.getFansNum()));

            ViewBinder.bindTextOrDefault(binding.tvIntro, item.getIntro());

            binding.getRoot().setOnClickListener(v -> onItemClicked(item, v));

            // Called on every bind so a recycled row is restyled for its current entry.
            updateFollowState(binding, item);

            binding.llFollow.setOnClickListener(v -> onFollowClicked(item, v));

            ViewBinder.bindMemberLevelIcon(binding.ivMember, item.getMembershipType());
            ViewBinder.bindLevelBadge(binding.viewLevel, item.getLevel());
        }

        private void onItemClicked(ListFollowResponse item, View v) {
            if (listener != null) {
                listener.onItemClick(item);
            }
        }

        private void onFollowClicked(ListFollowResponse item, View v) {
            if (listener != null) {
                // The row's binding is passed along so the listener can restyle this row after
                // handling the tap, for example through updateFollowState.
                listener.onFollowClick(binding, item);
            }
        }
    }

    public void updateFollowState(ItemMyFollowBinding binding, ListFollowResponse item) {
        // Only a flag of exactly 1 counts as followed; 0 or any other value shows the follow
        // style. Each branch sets all four views, so no style from the other state is left behind.
        if (item.getAlreadyFollowFlag() == 1) {
            binding.llFollow.setBackground(binding.tvFollow.getContext().getDrawable(R.color.followed_bg));
            binding.tvFollow.setText(binding.tvFollow.getContext().getString(R.string.followed));
            binding.tvFollow.setTextColor(binding.tvFollow.getContext().getColor(R.color.followed_text));
            binding.ivFollow.setImageDrawable(binding.tvFollow.getContext().getDrawable(R.drawable.ic_followed));
        } else {
            binding.llFollow.setBackground(binding.tvFollow.getContext().getDrawable(R.color.color_primary));
            binding.tvFollow.setText(binding.tvFollow.getContext().getString(R.string.follow));
            binding.tvFollow.setTextColor(binding.tvFollow.getContext().getColor(R.color.on_primary));
            binding.ivFollow.setImageDrawable(binding.tvFollow.getContext().getDrawable(R.drawable.ic_follow));
        }
    }

    public interface MyFollowListener {
        void onItemClick(ListFollowResponse item);
        void onFollowClick(ItemMyFollowBinding binding, ListFollowResponse item);
    }
}

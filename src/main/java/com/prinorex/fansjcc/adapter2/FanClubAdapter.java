/*
 * Lists fan clubs held in the adapter's own list, which is filled by setFanClubs and shrunk by
 * removeAt, and shows for each an avatar, name, member and post counts, a level badge and a
 * settled-in marker. Row taps and taps on the manage area go to FanClubListener, while the avatar
 * opens the club's home page directly. Each data change refreshes the whole list, since a bind
 * reads the list size for the divider and captures positions in its click handlers.
 */
package com.prinorex.fansjcc.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.image.NumberFormatter;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.ViewBinder;
import com.prinorex.fansjcc.data.response.FansClubResponse;
import com.prinorex.fansjcc.databinding.ItemCommonFanClubMgrBinding;
import com.prinorex.fansjcc.toast.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class FanClubAdapter extends RecyclerView.Adapter<FanClubAdapter.FanClubViewHolder> {

    /**
     * onManageClick also receives the row's binding, so the listener can change that row's views
     * in place.
     */
    public interface FanClubListener {
        void onItemClick(View v, FansClubResponse fansClub);

        void onManageClick(ItemCommonFanClubMgrBinding binding, FansClubResponse fansClub, int position);
    }

    /**
     * The adapter's own list; entries are copied in from the caller's list, so later changes to
     * the caller's list do not reach the adapter.
     */
    private final List<FansClubResponse> fanClubs = new ArrayList<>();
    private final FanClubListener listener;

    public FanClubAdapter(FanClubListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public FanClubAdapter.FanClubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_common_fan_club_mgr, parent, false);
        return new FanClubViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FanClubAdapter.FanClubViewHolder holder, int position) {
        FansClubResponse fansClubResponse = fanClubs.get(position);
        holder.bindFanClub(position, fansClubResponse);
    }


    public void setFanClubs(List<FansClubResponse> fanList) {
        // A null list clears everything, leaving an empty adapter.
        fanClubs.clear();
        if (fanList != null) {
            fanClubs.addAll(fanList);
        }
        notifyDataSetChanged();
    }

    public void removeAt(int position) {
        // Out-of-range positions are ignored. The full refresh rebinds every row, so positions
        // captured in click handlers and the last-row divider match the shortened list.
        if (position >= 0 && position < fanClubs.size()) {
            fanClubs.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return fanClubs.size();
    }

    public class FanClubViewHolder extends RecyclerView.ViewHolder {

        private ItemCommonFanClubMgrBinding binding;

        public FanClubViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemCommonFanClubMgrBinding.bind(itemView);
        }


        public void bindFanClub(int position, FansClubResponse fansClub) {

            //绑定图标
            ImageLoader.loadAvatar(binding.imageView, fansClub.getAvatar());

            binding.imageView.setOnClickListener(v -> onAvatarClick(fansClub, v));

            //绑定名称
            binding.fourthText.setText(fansClub.getNickname());

            //绑定粉丝数
            binding.firstText.setText(String.format(binding.getRoot().getContext().getString(R.string.club_members_format), NumberFormatter.formatCount(fansClub.getTotalMembers())));

            //绑定帖子数
            binding.fifthText.setText(String.format(binding.getRoot().getContext().getString(R.string.club_posts_format), NumberFormatter.formatCount(fansClub.getTotalPosts())));

            // INVISIBLE rather than GONE keeps thirdText's space in the layout.
            binding.thirdText.setVisibility(View.INVISIBLE);

            //点击事件
            binding.getRoot().setOnClickListener(v -> notifyItemClick(fansClub, v));

            // The position captured here stays correct only because every change to the list
            // rebinds all rows.
            binding.linearLayout.setOnClickListener(v -> notifyManage(fansClub, position, v));
            //绑定接收到的等级
            ViewBinder.bindLevelBadge(binding.secondText, fansClub.getMemberLevel());

            //绑定是否已入驻
            ViewUtils.setGoneWhen(binding.sixthText, !fansClub.getHasSettledIn());

            //分割线按是否最后一条设置
            ViewUtils.setInvisibleWhen(binding.divider, position == fanClubs.size() - 1);
        }


        private void notifyItemClick(FansClubResponse fansClub, View v) {
            // A null listener is tolerated; taps are then ignored.
            if (listener != null) {
                listener.onItemClick(v, fansClub);
            }
        }

        private void notifyManage(FansClubResponse fansClub, int position, View v) {
            if (listener != null) {
                listener.onManageClick(binding, fansClub, position);
            }
        }


        /**
         * Opens the home page by celebrity id, passing null for the first id.
         */
        private static void onAvatarClick(FansClubResponse fansClub, View view) {
            Navigator.openHomePageByIds(view.getContext(), null, fansClub.getCelebrityId());
        }
    }
}

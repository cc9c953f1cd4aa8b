/*
 * Lists fan clubs in a RecyclerView from the adapter's own copy of the data. That copy is filled
 * only through setFansClubs, which clears it, copies the given list (null leaves it empty) and
 * refreshes every row. Each row shows the club avatar, name, member and post counts, level badge
 * and a settled-in marker, and sends taps to one of three OnFansClubActionListener callbacks. Both
 * the action button's look and the callback it triggers are read from the item's follow and
 * checkin flags.
 */
package com.prinorex.fansjcc.adapter2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDActivityUtils;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.image.NumberFormatter;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.data.response.FansClubResponse;
import com.prinorex.fansjcc.databinding.ItemCommonFansClubBinding;
import com.prinorex.fansjcc.session.ViewBinder;
import com.prinorex.fansjcc.toast.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class FansClubAdapter extends RecyclerView.Adapter<FansClubAdapter.FansClubViewHolder> {
    /**
     * The adapter's own list, so later changes to the caller's list don't reach it without another
     * setFansClubs call.
     */
    private final List<FansClubResponse> fansClubs = new ArrayList<>();
    private final OnFansClubActionListener listener;

    /**
     * Callbacks for a row tap, for the button on a followed club that isn't checked in, and for
     * the button on a club that isn't followed. The two button callbacks get the row binding so
     * the receiver can update that row's views.
     */
    public interface OnFansClubActionListener {
        void onFansClubClick(View v, FansClubResponse fansClub);

        void onFollowClick(ItemCommonFansClubBinding binding, FansClubResponse fansClub);

        void onJoinClick(ItemCommonFansClubBinding binding, FansClubResponse fansClub);
    }

    public FansClubAdapter(OnFansClubActionListener listener) {
        this.listener = listener;
    }

    public void setFansClubs(List<FansClubResponse> fansClubs) {
        this.fansClubs.clear();
        if (fansClubs != null) {
            this.fansClubs.addAll(fansClubs);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FansClubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_common_fans_club, parent, false);
        return new FansClubViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FansClubViewHolder holder, int position) {
        holder.bind(position, fansClubs.get(position));
    }

    @Override
    public int getItemCount() {
        return fansClubs.size();
    }

    public class FansClubViewHolder extends RecyclerView.ViewHolder {
        public ItemCommonFansClubBinding binding;

        public FansClubViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemCommonFansClubBinding.bind(itemView);
        }

        public void bind(int position, FansClubResponse fansClubResponse) {
            ImageLoader.loadAvatar(binding.imageView, fansClubResponse.getAvatar());
            // Tapping the avatar opens the celebrity's home page and does not go through the
            // listener.
            binding.imageView.setOnClickListener(v -> openCelebrity(fansClubResponse, v));
            binding.fourthText.setText(fansClubResponse.getNickname());
            binding.firstText.setText(
                    String.format(
                            binding.getRoot().getContext().getString(R.string.fans_club_members_format),
                            NumberFormatter.formatCount(fansClubResponse.getTotalMembers())
                    )
            );
            binding.fifthText.setText(
                    String.format(
                            binding.getRoot().getContext().getString(R.string.fans_club_posts_format),
                            NumberFormatter.formatCount(fansClubResponse.getTotalPosts())
                    )
            );
            binding.getRoot().setOnClickListener(v -> onItemClick(fansClubResponse, v));
            // The button look comes from the checkin and follow flags, the same flags
            // onActionClick uses to choose a callback.
            ViewBinder.bindFollowButton(binding.linearLayout, binding.secondImage, binding.thirdText,
                    fansClubResponse.getCheckin(),
                    fansClubResponse.getFollow());
            binding.thirdText.setOnClickListener(v -> onActionClick(fansClubResponse, v));
            ViewBinder.bindLevelBadge(binding.secondText, fansClubResponse.getMemberLevel());
            // The settled-in label is removed from the layout when getHasSettledIn is false.
            ViewUtils.setGoneWhen(binding.sixthText, !fansClubResponse.getHasSettledIn());
            // The divider is visible only on the last row. With 4 clubs, positions 0 to 2 hide it
            // and position 3 shows it. It is only recomputed on rebind, which setFansClubs
            // triggers for every row.
            ViewUtils.setInvisibleWhen(binding.divider, position != fansClubs.size() - 1);
        }

        public final void onItemClick(FansClubResponse fansClubResponse, View view) {
            if (listener != null) {
                listener.onFansClubClick(view, fansClubResponse);
            }
        }

        public final void onActionClick(FansClubResponse fansClubResponse, View view) {
            if (listener == null) {
                return;
            }

            // Followed and checked in: the button does nothing.
            if (fansClubResponse.getFollow() && fansClubResponse.getCheckin()) {
                return;
            }

            // Followed but not checked in: the tap goes to onFollowClick.
            if (fansClubResponse.getFollow() && !fansClubResponse.getCheckin()) {
                listener.onFollowClick(binding, fansClubResponse);
                return;
            }

            // Not followed: the tap goes to onJoinClick, whatever checkin holds.
            if (!fansClubResponse.getFollow()) {
                listener.onJoinClick(binding, fansClubResponse);
            }
        }

        /**
         * Finds the hosting Activity from the tapped view and opens the home page by celebrity id,
         * passing null for the other id.
         */
        public static void openCelebrity(FansClubResponse fansClubResponse, View view) {
            Activity activity = SDActivityUtils.getActivity(view);
            Navigator.openHomePageByIds(activity, null, fansClubResponse.getCelebrityId());
        }
    }
}

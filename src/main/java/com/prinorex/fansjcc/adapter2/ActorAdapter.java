/*
 * Shows a list of recommended celebrities, each with an avatar, nickname, fan count, intro and a
 * follow button. It also keeps a local set of celebrity ids the user has followed. Callers report
 * follow results through addFollow and removeFollow. These update the set, flip the matching
 * item's isFollow flag and refresh only that row with a payload, so the payload bind redraws just
 * the button. The button reads both the item flag and the local set, so an id in the set shows as
 * followed even when the item flag is off. Button taps are passed to the FollowListener and change
 * no state here.
 */
package com.prinorex.fansjcc.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.RecommendActorResponse;
import com.prinorex.fansjcc.databinding.ItemMainFindRecommendFollowActorBinding;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.image.NumberFormatter;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.ViewBinder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ActorAdapter extends RecyclerView.Adapter<ActorAdapter.ActorViewHolder> {

    private final List<RecommendActorResponse> actors;
    private final FollowListener listener;
    /**
     * Holds ids only, never positions, so it stays valid when the list is reordered or reloaded;
     * it lasts until clearFollowed and is read by markFollowed and isFollowed.
     */
    private final Set<String> followedIds = new HashSet<>();

    /**
     * Receives button taps with the item and its adapter position at tap time; follow state in
     * this adapter changes only through addFollow or removeFollow.
     */
    public interface FollowListener {
        void onFollow(RecommendActorResponse actor, int position);
        void onCancelFollow(RecommendActorResponse actor, int position);
    }

    public ActorAdapter(List<RecommendActorResponse> actors, FollowListener listener) {
        this.actors = actors;
        this.listener = listener;
    }

    /**
     * 标记已关注的明星ID列表
     */
    public void markFollowed(List<RecommendActorResponse> list) {
        // A null list is ignored, and null items or items without a celebrity id are skipped.
        if (list == null) {
            return;
        }
        // Copies the local cache onto freshly loaded items: an item whose id is in followedIds
        // gets isFollow 1. It only sets the flag, never clears it, and sends no notify, so it
        // belongs before the list is bound or must be followed by a refresh.
        for (RecommendActorResponse actor : list) {
            if (actor == null || actor.getCelebrityId() == null) {
                continue;
            }
            if (followedIds.contains(actor.getCelebrityId())) {
                actor.setIsFollow(1);
            }
        }
    }

    /**
     * 清空本地关注缓存
     */
    public void clearFollowed() {
        // Only empties the id set; item isFollow flags and rows already on screen keep their
        // state.
        followedIds.clear();
    }

    /**
     * 添加关注并刷新对应项状态
     */
    public void addFollow(String celebrityId) {
        if (celebrityId == null) {
            return;
        }
        // The set is updated before the refresh, so isFollowed already sees the new id when the
        // payload bind runs.
        followedIds.add(celebrityId);
        updateFollowState(celebrityId, 1);
    }

    /**
     * 取消关注并刷新对应项状态
     */
    public void removeFollow(String celebrityId) {
        if (celebrityId == null) {
            return;
        }
        // Removing the id is needed as well as resetting the flag, because isFollowed treats any
        // id in the set as followed even when isFollow is 0.
        followedIds.remove(celebrityId);
        updateFollowState(celebrityId, 0);
    }

    /**
     * 更新指定明星的关注状态并局部刷新
     */
    private void updateFollowState(String celebrityId, int status) {
        // Linear scan by id; only the first matching item is changed and refreshed, and later
        // duplicates are left as they are.
        for (int i = 0; i < actors.size(); i++) {
            RecommendActorResponse actor = actors.get(i);
            if (actor == null || !celebrityId.equals(actor.getCelebrityId())) {
                continue;
            }
            boolean isFollow = BooleanUtils.isTrue(actor.getIsFollow());
            // If the stored flag already matches a follow, there is no refresh, so repeated calls
            // cause no extra rebinds. An unfollow still refreshes, since the cache may have shown
            // the row as followed.
            if (isFollow == (status == 1)) {
                if (status == 0) {
                    notifyItemChanged(i, PAYLOAD_FOLLOW_STATE);
                }
                return;
            }
            actor.setIsFollow(status);
            // The payload sends the refresh to the three-argument onBindViewHolder, which redraws
            // only the button instead of rebinding the row and reloading the avatar.
            notifyItemChanged(i, PAYLOAD_FOLLOW_STATE);
            return;
        }
    }

    @NonNull
    @Override
    public ActorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.wa, parent, false);
        return new ActorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ActorViewHolder holder, int position) {
        RecommendActorResponse actor = actors.get(position);
        // The last row gets no divider and extra bottom padding; with 5 items only position 4
        // passes true.
        holder.bind(actor, position, position == getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        return actors.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ActorViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A follow payload redraws only the button from the current item. An empty payload list or
        // other payloads fall through to super, which does a full bind through the two-argument
        // overload.
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (PAYLOAD_FOLLOW_STATE.equals(payload)) {
                    holder.updateFollowButton(actors.get(position));
                    return;
                }
            }
        }
        super.onBindViewHolder(holder, position, payloads);
    }

    public class ActorViewHolder extends RecyclerView.ViewHolder {
        private final ItemMainFindRecommendFollowActorBinding binding;

        public ActorViewHolder(@NonNull View view) {
            super(view);
            binding = ItemMainFindRecommendFollowActorBinding.bind(view);
        }

        public void bind(RecommendActorResponse actor, int position, boolean isLast) {
            //绑定头像
            int avatarSize = SDDisplayHelper.dpToPx(44);
            ImageLoader.loadImageSized(binding.avatarImage, actor.getAvatar(), avatarSize, avatarSize);
            binding.secondStatText.setText(actor.getNickname());
            Integer fans = actor.getDyFansNum();
            String fansStr;
            // Fan text: null shows "-", and 10000 or more is shown as a ratio to 10000 with the
            // suffix, so 25000 gives the ratio 2.5 as NumberFormatter renders it. Smaller counts
            // are shown as they are, such as 9999.
            if (fans == null) {
                fansStr = "-";
            } else if (fans >= 10000) {
                fansStr = NumberFormatter.formatRatio(fans, 10000, "万");
            } else {
                fansStr = String.valueOf(fans);
            }
            binding.nameText.setText(String.format(binding.getRoot().getContext().getString(R.string.q5), fansStr));
            ViewBinder.bindTextOrDefault(binding.firstStatText, actor.getIntro());
            updateFollowButton(actor);
            // Avatar taps and whole-row taps both open the same home page, built from the user id
            // and the celebrity id.
            binding.avatarImage.setOnClickListener(v ->openAvatarDetail(actor, v));
            binding.getRoot().setOnClickListener(v ->openItemDetail(actor, v));
            //如果是最后一项，隐藏分割线
            binding.dividerView.setVisibility(isLast ? View.GONE : View.VISIBLE);
            // Padding is set on every bind because rows are recycled, so a row that was last
            // before keeps no stale bottom padding.
            int horizontal = SDDisplayHelper.dpToPx(16);
            int top = SDDisplayHelper.dpToPx(16);
            int bottom = isLast ? SDDisplayHelper.dpToPx(16) : 0;
            binding.getRoot().setPadding(horizontal, top, horizontal, bottom);
        }

        void openAvatarDetail(RecommendActorResponse actor, View view) {
            Navigator.openHomePageByIds(SDActivityUtils.getActivity(view), actor.getUserId(), actor.getCelebrityId());
        }

        void openItemDetail(RecommendActorResponse actor, View view) {
            Navigator.openHomePageByIds(SDActivityUtils.getActivity(view), actor.getUserId(), actor.getCelebrityId());
        }

        private void updateFollowButton(RecommendActorResponse actor) {
            // Both branches set a new click listener, so the action always matches the label
            // shown. The position is read only at tap time through getBindingAdapterPosition,
            // which gives RecyclerView.NO_POSITION while the row is being removed.
            if (isFollowed(actor)) {
                binding.descriptionText.setEnabled(true);
                binding.descriptionText.setBackgroundResource(R.drawable.P0);
                binding.descriptionText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.p0));
                binding.descriptionText.setText(R.string.X6);
                binding.descriptionText.setOnClickListener(new GuardedClickListener() {
                    @Override
                    public void onGuardedClick(View v) {
                        if (listener != null) {
                            listener.onCancelFollow(actor, getBindingAdapterPosition());
                        }
                    }
                });
            } else {
                binding.descriptionText.setEnabled(true);
                binding.descriptionText.setBackgroundResource(R.drawable.O0);
                binding.descriptionText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.n0));
                binding.descriptionText.setText(R.string.W6);
                binding.descriptionText.setOnClickListener(new GuardedClickListener() {
                    @Override
                    public void onGuardedClick(View v) {
                        if (listener != null) {
                            listener.onFollow(actor, getBindingAdapterPosition());
                        }
                    }
                });
            }
        }

        private boolean isFollowed(RecommendActorResponse actor) {
            // Followed when either the item's own flag is true or its id is in the local set.
            if (BooleanUtils.isTrue(actor.getIsFollow())) {
                return true;
            }
            return actor.getCelebrityId() != null && followedIds.contains(actor.getCelebrityId());
        }
    }

    /**
     * Matched with equals in the payload bind, so only this string triggers the button-only
     * update.
     */
    private static final String PAYLOAD_FOLLOW_STATE = "payload_follow_state";
}

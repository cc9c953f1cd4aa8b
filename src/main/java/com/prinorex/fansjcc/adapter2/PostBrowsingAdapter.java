/*
 * Shows browsing-history posts as cards and adds a multi-select mode whose selection is a set of
 * post ids shared by the adapter and its view holders. It reuses the parent adapter's post list
 * and click listener, but it inflates its own layout and does its own binding. A root click either
 * opens the post or toggles its id. A toggle refreshes only that row with the selection payload,
 * which the payload-aware bind sends to rebind, so images are not reloaded. After editing postList
 * from outside, call syncSelection so ids of vanished posts are dropped. Each holder also listens
 * once for "post_update" events and patches its bound post in place.
 */
package com.prinorex.fansjcc.adapter2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.PostDetailRespBean;
import com.prinorex.fansjcc.data.response.PostItemResponse;
import com.prinorex.fansjcc.data.response.StarAddTipResponse;
import com.prinorex.fansjcc.databinding.ItemBrowsingHistoryPostBinding;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import com.prinorex.fansjcc.history.ShadowDrawable;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.ToastUtils2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 足迹列表专用 Adapter，继承共用 PostAdapter，替换布局和绑定逻辑。
 */
public class PostBrowsingAdapter extends PostAdapter {

    /**
     * Read by the holders both at bind time and at click time; change it through setMultiSelect so
     * that every row is repainted.
     */
    boolean multiSelectMode = false;

    /**
     * Payloads are compared with equals, so any payload equal to this string counts as a
     * selection-only refresh.
     */
    private static final  Object PAYLOAD_SELECTION = "payload_selection";


    /**
     * Prunes before reporting, so the listener receives the count of ids still present in the
     * list.
     */
    public void syncSelection() {
        pruneSelection();
        notifySelectionChanged();
    }

    /**
     * Extends the post click listener, so the one object passed to the parent handles normal post
     * clicks and also hears selection counts.
     */
    public interface SelectionListener extends OnPostClickListener {
        void onSelectionChanged(int count);
    }

    /**
     * Holds ids rather than positions, so a selection survives reordering; toggleSelection never
     * adds a null or empty id.
     */
    final HashSet<String> selectedIds = new HashSet<>();
    private final SelectionListener selectionListener;

    /**
     * The same listener is handed to the parent as the post click listener and kept here for count
     * updates; it may be null, which notifySelectionChanged checks.
     */
    public PostBrowsingAdapter(float containerWidth, List<PostItemResponse> postList, SelectionListener selectionListener) {
        super(containerWidth, postList, selectionListener);
        this.selectionListener = selectionListener;
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates HistoryPostViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull PostAdapter.PostViewHolder holder, int position) {
        ((HistoryPostViewHolder) holder).bind(postList.get(position));
    }

    @NonNull
    @Override
    public PostAdapter.PostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.j8, parent, false);
        return new HistoryPostViewHolder(view);
    }

    public int getSelectedCount() {
        return selectedIds.size();
    }

    public List<String> getSelectedIdList() {
        // Returns a copy, so the caller can pass it to removeSelected while that method edits
        // selectedIds.
        return new ArrayList<>(selectedIds);
    }

    public boolean hasSelection() {
        return !selectedIds.isEmpty();
    }

    /**
     * Matches by identity first, then by equal non-null id, so a copy of a post with the same id
     * is still found; returns NO_POSITION for null or absent posts.
     */
    private int indexOfPost(PostItemResponse post) {
        if (post == null) return RecyclerView.NO_POSITION;
        for (int i = 0; i < postList.size(); i++) {
            PostItemResponse item = postList.get(i);
            if (item == post) return i;
            if (item != null && post.getId() != null && post.getId().equals(item.getId())) return i;
        }
        return RecyclerView.NO_POSITION;
    }

    private void notifySelectionChanged() {
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(getSelectedCount());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PostAdapter.PostViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Empty payloads mean a full bind. A selection payload takes the light rebind path. Any
        // other payload also falls back to a full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        for (Object p : payloads) {
            if (PAYLOAD_SELECTION.equals(p)) {
                ((HistoryPostViewHolder) holder).rebind(postList.get(position));
                return;
            }
        }
        onBindViewHolder(holder, position);
    }

    /**
     * Keeps only selected ids that belong to a non-null post with a non-empty id; for example,
     * selection {a,b} with list [a,c] becomes {a}.
     */
    private void pruneSelection() {
        java.util.HashSet<String> validIds = new java.util.HashSet<>();
        for (PostItemResponse post : postList) {
            if (post != null && !TextUtils.isEmpty(post.getId())) {
                validIds.add(post.getId());
            }
        }
        selectedIds.retainAll(validIds);
    }

    /**
     * 删除已选
     */
    public void removeSelected(List<String> selectedIds) {
        // A null or empty argument returns early, with no refresh and no count callback.
        if (selectedIds == null || selectedIds.isEmpty()) return;
        java.util.HashSet<String> selected = new java.util.HashSet<>(selectedIds);
        List<PostItemResponse> remain = new ArrayList<>();
        for (PostItemResponse post : postList) {
            // Null posts are dropped here; posts with a null id are kept, since they can never be
            // selected.
            if (post != null && (post.getId() == null || !selected.contains(post.getId()))) {
                remain.add(post);
            }
        }
        // Clears and refills the existing list instead of swapping it, because the parent adapter
        // holds this same list object.
        postList.clear();
        postList.addAll(remain);
        // Uses this. because the parameter shadows the field.
        this.selectedIds.removeAll(selected);
        // Refreshes the whole list, because removals shift positions in ways a single range
        // notification would not describe.
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    /**
     * 管理模式：多选
     */
    public void setMultiSelect(boolean enable) {
        multiSelectMode = enable;
        // Turning the mode off clears the selection, so re-entering the mode starts empty.
        if (!enable) {
            selectedIds.clear();
        }
        // A payload update over every row redraws the check icons and click handlers without
        // reloading images.
        notifyItemRangeChanged(0, getItemCount(), PAYLOAD_SELECTION);
    }


    private void toggleSelection(PostItemResponse post) {
        // Posts without an id are ignored, so an unselectable row never changes the count.
        if (post == null || TextUtils.isEmpty(post.getId())) return;
        if (selectedIds.contains(post.getId())) {
            selectedIds.remove(post.getId());
        } else {
            selectedIds.add(post.getId());
        }
        // Refreshes only the toggled row; if the post is no longer in the list, only the count is
        // reported.
        int pos = indexOfPost(post);
        if (pos != RecyclerView.NO_POSITION) {
            notifyItemChanged(pos, PAYLOAD_SELECTION);
        }
        notifySelectionChanged();
    }

    /**
     * post2 is the post currently bound to this holder; the event subscriber reads it when an
     * event arrives.
     */
    class HistoryPostViewHolder extends PostAdapter.PostViewHolder {
        private final ItemBrowsingHistoryPostBinding binding3;
        private PostItemResponse post2;
        /**
         * Ensures each holder registers only one "post_update" subscriber over its lifetime,
         * however often it is rebound.
         */
        private boolean needsDetailLoad = true;

        public HistoryPostViewHolder(@NonNull View itemView) {
            super(itemView, false);
            binding3 = ItemBrowsingHistoryPostBinding.bind(itemView);
        }

        private void bindSelectionState(PostItemResponse post) {
            // The check icon appears only in multi-select mode; its state is looked up by id, so
            // it matches the shared selectedIds.
            if (multiSelectMode) {
                binding3.selectImage.setVisibility(View.VISIBLE);
                boolean selected = post != null && post.getId() != null && selectedIds.contains(post.getId());
                setCheckIcon(binding3.selectImage, selected);
            } else {
                binding3.selectImage.setVisibility(View.GONE);
            }
        }

        void bind(PostItemResponse post) {
            Context context = binding3.getRoot().getContext();
            this.post2 = post;
            if (needsDetailLoad) {
                needsDetailLoad = false;
                // Subscribes against the activity that hosts the item view. The handler reads
                // post2 when the event fires, so after recycling it follows whatever post the
                // holder shows now.
                ActivityEventBus.getInstance().addSubscriber(SDActivityUtils.getActivity(itemView), "post_update", new ActivityEventBus.Subscriber<PostDetailRespBean>() {
                    @Override
                    public void onEvent(String action, EventPayload<PostDetailRespBean> payload) {
                        PostDetailRespBean value = payload.getValue();
                        if (value == null) {
                            return;
                        }
                        PostItemResponse value1 = PostItemResponse.covert(value);
                        PostItemResponse post = post2;
                        // Copies the fields from the update into the bound post object, which is
                        // the entry in postList, and then refreshes everything.
                        if (post != null && post.getId() != null && post.getId().equals(value1.getId())) {
                            post2.setTitle(value1.getTitle());
                            post2.setContent(value1.getContent());
                            post2.setIsLike(value1.getIsLike());
                            post2.setLikeNum(value1.getLikeNum());
                            post2.setCelebritiesList(value1.getCelebritiesList());
                            post2.setPostMediaList(value1.getPostMediaList());
                            post2.setUserVo(value1.getUserVo());
                            notifyDataSetChanged();
                        }
                    }
                });
            }
            // 圆角
            binding3.cardView.setRadius(SDDisplayHelper.dpToPx(8));
            // With no user info the url is empty; the tag check below still records it.
            String avatarUrl = post.getUserVo() != null ? post.getUserVo().getAvatar() : "";
            Object tag = binding3.avatarImage.getTag(R.id.A0);
            // The tag stores the last avatar url loaded into this view, so repeated binds, such as
            // after notifyDataSetChanged, reload only when the url changes.
            if (!(tag instanceof String) || !TextUtils.equals((String) tag, avatarUrl)) {
                binding3.avatarImage.setTag(R.id.A0, avatarUrl);
                ImageLoader.load(binding3.avatarImage, avatarUrl);
            }
            // 用户装饰
            String userHeadDecorationImg = "";
            if (post.getUserVo() != null) {
                List<PostItemResponse.UsingDecoration> usingDecorationList = post.getUserVo().getUsingDecorationList();
                if (usingDecorationList != null) {
                    for (int i = 0; i < usingDecorationList.size(); i++) {
                        // The loop does not break, so the last decoration of type 1 wins.
                        if (usingDecorationList.get(i).getDecorationType() == 1) {
                            userHeadDecorationImg = usingDecorationList.get(i).getDecorationImageUrl();
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(userHeadDecorationImg)) {
                ImageLoader.load(binding3.decorationImage, userHeadDecorationImg);
            } else {
                // Cleared so that a recycled view does not keep the previous user's decoration.
                binding3.decorationImage.setImageDrawable(null);
            }
            String nickname = post.getUserVo() != null ? post.getUserVo().getNickname() : "";
            binding3.nicknameText.setText(nickname);
            String title = post.getTitle();
            // An empty title falls back to the post content.
            if (TextUtils.isEmpty(title)) {
                title = post.getContent();
            }
            binding3.titleText.setText(title);
            Drawable callDrawable;
            if (post.getIsLike() == 1) {
                // Mutated before tinting so the tint does not change the shared drawable state
                // used elsewhere; the unliked icon is a different drawable and stays untinted.
                callDrawable = androidx.core.graphics.drawable.DrawableCompat.wrap(androidx.core.content.ContextCompat.getDrawable(binding3.likeText.getContext(), R.drawable.u2).mutate());
                androidx.core.graphics.drawable.DrawableCompat.setTint(callDrawable, context.getResources().getColor(R.color.y0));
            } else {
                callDrawable = androidx.core.content.ContextCompat.getDrawable(binding3.likeText.getContext(), R.drawable.t2);
            }

            // setCompoundDrawables draws nothing without explicit bounds; here the icon is 14dp
            // square.
            callDrawable.setBounds(0, 0, SDDisplayHelper.dpToPx(14), SDDisplayHelper.dpToPx(14));
            binding3.likeText.setCompoundDrawables(callDrawable, null, null, null);
            binding3.likeText.setText(post.getLikeNum() + "");

            // 默认隐藏动图标
            binding3.videoIcon.setVisibility(View.GONE);

            String coverUrl = "";
            // Only the first media item is used: its url becomes the cover, a "video" type shows
            // the icon, and its size sets the cover height.
            if (post.getPostMediaList() != null && !post.getPostMediaList().isEmpty()) {
                PostItemResponse.PostMediaListDTO flowItem = post.getPostMediaList().get(0);
                coverUrl = flowItem.getMediaUrl();
                if ("video".equals(flowItem.getMediaType())) {
                    binding3.videoIcon.setVisibility(View.VISIBLE);
                }
                int targetHeight = (int) PostAdapter.calcMediaHeight(containerWidth, flowItem);
                ViewGroup.LayoutParams lp = binding3.coverImage.getLayoutParams();
                // Layout params are replaced only when they are not constraint params or the
                // height differs, which avoids a relayout on every bind. Width 0 with start and
                // end tied to the parent stretches the cover across the full width.
                if (!(lp instanceof ConstraintLayout.LayoutParams) || lp.height != targetHeight) {
                    ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, targetHeight);
                    params.startToStart = 0;
                    params.endToEnd = 0;
                    params.topToTop = 0;
                    binding3.coverImage.setLayoutParams(params);
                }
            }
            Object coverTag = binding3.coverImage.getTag(R.id.Ie);
            // The same tag check as the avatar. With no media the url is "" and the cover height
            // is left as it was.
            if (!(coverTag instanceof String) || !TextUtils.equals((String) coverTag, coverUrl)) {
                binding3.coverImage.setTag(R.id.Ie, coverUrl);
                ImageLoader.loadWithPlaceholder(binding3.coverImage, coverUrl, R.drawable.o7);
            }
            bindClick(post);
            bindSelectionState(post);

            // Pinned takes precedence: a post that is both pinned and featured shows only the
            // pinned view.
            if (BooleanUtils.isTrue(post.getIsPinned())) {
                binding3.pinnedView.setVisibility(View.VISIBLE);
                binding3.featuredText.setVisibility(View.GONE);
            } else if (BooleanUtils.isTrue(post.getIsFeatured())) {
                binding3.pinnedView.setVisibility(View.GONE);
                binding3.featuredText.setText(R.string.Vc);
                binding3.featuredText.setVisibility(View.VISIBLE);
            } else {
                binding3.pinnedView.setVisibility(View.GONE);
                binding3.featuredText.setVisibility(View.GONE);
            }
        }

        /**
         * The root click always goes through onRootClick, which checks the mode at click time.
         */
        private void bindClick(PostItemResponse post) {
            // Re-set on every bind and on rebind so the lambda captures the post currently shown.
            binding3.getRoot().setOnClickListener(view -> {
                onRootClick(post, view);
            });
            // In multi-select mode, or when the inherited clickEnabled is set, the inner listeners
            // are cleared, so avatar, name and like taps do nothing.
            if (multiSelectMode || clickEnabled) {
                binding3.likeText.setOnClickListener(null);
                binding3.avatarImage.setOnClickListener(null);
                binding3.decorationImage.setOnClickListener(null);
                binding3.nicknameText.setOnClickListener(null);
            } else {
                PostAdapter.bindClicks(binding3.avatarImage, binding3.decorationImage, binding3.nicknameText, post);
                binding3.likeText.setOnClickListener(new GuardedClickListener() {
                    @Override
                    public void onGuardedClick(View v) {
                        // Sends add or cancel depending on the current flag; the id must parse as
                        // a long. The local flag changes only on success, followed by refreshPost
                        // to redraw.
                        if (post.getIsLike() != 1) {
                            ApiServices.getUserService().addPostLike(Long.parseLong(post.getId()), null).enqueue(new BaseCallBack<StarAddTipResponse>() {
                                @Override
                                public void onFailed(int code, String message) {
                                    ToastUtils2.showShort(message);
                                }

                                @Override
                                public void onSuccess3(StarAddTipResponse data) {
                                    // The starlight toast appears only when the reward is
                                    // positive; the like is recorded either way.
                                    if (data != null && BooleanUtils.isPositive(data.getAddStarlight())) {
                                        ToastUtils2.showShort("星光+" + data.getAddStarlight());
                                    }
                                    post.setIsLike(1);
                                    PostAdapter.refreshPost(PostBrowsingAdapter.this, post);
                                }
                            });
                        } else {
                            ApiServices.getUserService().cancelPostLike(Long.parseLong(post.getId()), null).enqueue(new BaseCallBack<Object>() {
                                @Override
                                public void onFailed(int code, String message) {
                                    ToastUtils2.showShort(message);
                                }

                                @Override
                                public void onSuccess3(Object data) {
                                    post.setIsLike(0);
                                    PostAdapter.refreshPost(PostBrowsingAdapter.this, post);
                                }
                            });
                        }
                    }
                });
            }
        }

        /**
         * Both states are drawn with the same ShadowDrawable padding, so the box stays in place
         * when it is checked or unchecked.
         */
        private void setCheckIcon(ImageView imageView, boolean selected) {
            Context context = imageView.getContext();
            ShadowDrawable.prepareBitmaps(context);
            if (selected) {
                Drawable active = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.R3);
                if (active != null) {
                    active = active.mutate();
                    imageView.setImageDrawable(new InsetDrawable(active, ShadowDrawable.getPaddingLeft(), ShadowDrawable.getPaddingTop(), ShadowDrawable.getExtraRight(), ShadowDrawable.getExtraBottom()));
                }
            } else {
                imageView.setImageDrawable(new ShadowDrawable(context));
            }
        }

        /**
         * Only the selection state and the click handlers are refreshed, since both depend on the
         * mode; text and images stay as they were.
         */
        void rebind(PostItemResponse post) {
            this.post2 = post;
            bindSelectionState(post);
            bindClick(post);
        }

        private void onRootClick(PostItemResponse post, View v) {
            // The mode is checked at click time, so a listener bound before a mode switch still
            // behaves correctly.
            if (multiSelectMode) {
                toggleSelection(post);
            } else {
                if (listener != null) {
                    listener.onPostClick(post);
                }
            }
        }
    }
}

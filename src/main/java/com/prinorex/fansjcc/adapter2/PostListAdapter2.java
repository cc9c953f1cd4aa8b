/*
 * Renders posts as staggered-grid cards. Each card shows the author avatar and decoration frame,
 * nickname, title or else content, like count with its icon, the first media image sized to fit,
 * and a pinned or featured marker. Each holder subscribes once to the "post_update" event and
 * copies edited details into whatever post it is bound to at that moment. Like clicks go through
 * LikeClickListener, whose callbacks call refreshLike to reload the count and redraw the list.
 * readOnly leaves out the author and like click handlers, but not the row click.
 */
package com.prinorex.fansjcc.adapter2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import androidx.core.graphics.drawable.DrawableCompat;
import com.prinorex.fansjcc.db.PostUpdater;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.data.response.PostDetailRespBean;
import com.prinorex.fansjcc.data.response.PostItemResponse;
import com.prinorex.fansjcc.databinding.ItemPostBinding;
import androidx.core.content.ContextCompat;
import com.prinorex.fansjcc.toast.BooleanUtils;

import java.util.List;

public class PostListAdapter2  extends RecyclerView.Adapter<PostListAdapter2.PostViewHolder> {

    private final List<PostItemResponse> posts;
    private final OnPostClickListener listener;

    /**
     * When true, bind attaches no author or like handlers. Row clicks still reach the listener.
     */
    private boolean readOnly = false;

    public interface OnPostClickListener {
        void onPostClick(PostItemResponse post);
    }

    public PostListAdapter2(List<PostItemResponse> posts, OnPostClickListener listener) {
        this.posts = posts;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post, parent, false);
        StaggeredGridLayoutManager.LayoutParams layoutParams =
                new StaggeredGridLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
        // Each card takes one column of the staggered grid rather than the full width.
        layoutParams.setFullSpan(false);
        itemView.setLayoutParams(layoutParams);
        return new PostViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PostViewHolder holder, int position) {
        holder.bind(posts.get(position), position);
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    public class PostViewHolder extends RecyclerView.ViewHolder {

        ItemPostBinding binding;

        /**
         * Replaced on every bind. The event subscriber reads this field rather than a captured
         * post, so it follows the holder through recycling.
         */
        private PostItemResponse post;

        /**
         * Makes the subscription happen once per holder rather than once per bind.
         */
        private boolean firstBind = true;

        // Layout params of the media image as inflated, restored for posts without media.
        private final ViewGroup.LayoutParams defaultImageParams;

        public PostViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemPostBinding.bind(itemView);
            // Captured before any bind replaces the params, so posts without media can go back to
            // the inflated size.
            defaultImageParams = binding.avatarImage.getLayoutParams();
        }

        /**
         * Lets the like callbacks reach the enclosing adapter from a holder.
         */
        PostListAdapter2 getAdapter() {
            return PostListAdapter2.this;
        }

        public void bind(PostItemResponse data, int position) {
            Context context = binding.getRoot().getContext();
            post = data;
            if (firstBind) {
                firstBind = false;
                // Updates the bound post when its detail is edited elsewhere.
                ActivityEventBus.getInstance().addSubscriber(SDActivityUtils.getActivity(itemView), "post_update", new ActivityEventBus.Subscriber<PostDetailRespBean>() {
                    @Override
                    public void onEvent(String name, EventPayload<PostDetailRespBean> payload) {
                        PostDetailRespBean detail = payload.getValue();
                        if (detail != null) {
                            PostItemResponse newPost = PostItemResponse.covert(detail);
                            PostItemResponse oldPost = post;
                            // Only the post this holder currently shows is updated, matched by
                            // string id. Events for other posts are ignored here.
                            if (oldPost != null && oldPost.getId() != null && oldPost.getId().equals(newPost.getId())) {
                                oldPost.setTitle(newPost.getTitle());
                                oldPost.setContent(newPost.getContent());
                                oldPost.setIsLike(newPost.getIsLike());
                                oldPost.setLikeNum(newPost.getLikeNum());
                                oldPost.setCelebritiesList(newPost.getCelebritiesList());
                                oldPost.setPostMediaList(newPost.getPostMediaList());
                                oldPost.setUserVo(newPost.getUserVo());
                                // Redraws every row, not just this holder.
                                notifyDataSetChanged();
                            }

                        }
                    }
                });
            }
            binding.footerLayout.setRadius(SDDisplayHelper.dpToPx(8));
            // With no user, the avatar and nickname fall back to empty strings.
            String iconUrl = data.getUserVo() != null ? data.getUserVo().getAvatar() : "";
            ImageLoader.load(binding.leftIcon, iconUrl);
            String imageUrl = "";
            String decorationImage = "";
            List<PostItemResponse.UsingDecoration> usingDecorationList = data.getUserVo() != null ? data.getUserVo().getUsingDecorationList() : null;
            if (usingDecorationList != null) {
                // Later type 1 decorations overwrite earlier ones. Example: types [1 A, 2 B, 1 C]
                // leave C as the frame.
                for (int i = 0; i < usingDecorationList.size(); i++) {
                    PostItemResponse.UsingDecoration decoration = usingDecorationList.get(i);
                    if (decoration.getDecorationType() == 1) {
                        decorationImage = decoration.getDecorationImageUrl();
                    }
                }
            }
            if (!TextUtils.isEmpty(decorationImage)) {
                ImageLoader.load(binding.rightIcon, decorationImage);
            } else {
                // Cleared so a recycled card does not show the previous author's frame.
                binding.rightIcon.setImageDrawable(null);
            }

            String nickName = data.getUserVo() != null ? data.getUserVo().getNickname() : "";
            binding.contentText.setText(nickName);
            String title = data.getTitle();
            // The title is shown when present; an empty title falls back to the content.
            String content = TextUtils.isEmpty(title) ? data.getContent() : title;
            binding.commentText.setText(content);

            Drawable drawable;
            if (data.getIsLike() == 1) {
                // mutate gives this icon its own drawable state, so the tint does not spread to
                // other users of the same resource.
                drawable = ContextCompat.getDrawable(binding.nameText.getContext(), R.drawable.ic_like_selected).mutate();
                drawable = DrawableCompat.wrap(drawable);
                DrawableCompat.setTint(drawable, context.getResources().getColor(R.color.post_liked_tint));
            } else {
                drawable = ContextCompat.getDrawable(binding.nameText.getContext(), R.drawable.ic_like_normal);
            }
            // setCompoundDrawables uses the drawable's bounds as set, so they are fixed here to 14
            // dp square.
            drawable.setBounds(0, 0, SDDisplayHelper.dpToPx(14), SDDisplayHelper.dpToPx(14));
            binding.nameText.setCompoundDrawables(drawable, null, null, null);
            binding.nameText.setText("" + data.getLikeNum());
            // Reset before the media check so a recycled card only shows the marker for a video.
            binding.shareIcon.setVisibility(View.GONE);

            if (data.getPostMediaList() != null && !data.getPostMediaList().isEmpty()) {
                PostItemResponse.PostMediaListDTO mediaListDTO = data.getPostMediaList().get(0);
                imageUrl = mediaListDTO.getMediaUrl();
                if ("video".equals(mediaListDTO.getMediaType())) {
                    binding.shareIcon.setVisibility(View.VISIBLE);
                }
                // Width 0 with start and end tied to the parent fills the card's width. The height
                // comes from calcMediaHeight, given 172 dp (80 * 2 + 12) in pixels and the first
                // media item.
                ConstraintLayout.LayoutParams imgLayoutParams = new ConstraintLayout.LayoutParams(0, (int) PostAdapter.calcMediaHeight(SDDisplayHelper.dpToPx(80 * 2 + 12), mediaListDTO));
                imgLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                imgLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                imgLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                binding.avatarImage.setLayoutParams(imgLayoutParams);
            } else {
                binding.avatarImage.setLayoutParams(defaultImageParams);
            }
            // With no media, imageUrl is still empty here and the placeholder is requested
            // instead.
            ImageLoader.loadWithPlaceholder(binding.avatarImage, imageUrl,
                    R.drawable.img_placeholder);

            if (!readOnly) {
                PostAdapter.bindClicks(binding.leftIcon, binding.rightIcon, binding.contentText, data);
            }
            if (!readOnly) {
                // A new listener is created each bind, tied to this holder and the current post.
                binding.nameText.setOnClickListener(new LikeClickListener(this, data));
            }
            // Attached even in readOnly mode.
            binding.getRoot().setOnClickListener(v -> onItemClick(data, v));

            // Pinned takes precedence: a post that is both pinned and featured shows only the
            // pinned marker.
            if (BooleanUtils.isTrue(data.getIsPinned())) {
                binding.photoImage.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.GONE);
            } else if (BooleanUtils.isTrue(data.getIsFeatured())) {
                binding.photoImage.setVisibility(View.GONE);
                binding.titleText.setText(R.string.post_featured);
                binding.titleText.setVisibility(View.VISIBLE);
            } else {
                binding.photoImage.setVisibility(View.GONE);
                binding.titleText.setVisibility(View.GONE);
            }
        }

        private void onItemClick(PostItemResponse data, View v) {
            if (listener != null) {
                listener.onPostClick(data);
            }
        }
    }

    // Reloads the post detail to refresh its like count, then redraws the list.
    public static void refreshLike(RecyclerView.Adapter adapter, PostItemResponse post) {
        PostUpdater.refreshPost(Integer.valueOf(post.getId()), new ActivityEventBus.Subscriber<PostDetailRespBean>() {
            @Override
            public void onEvent(String name, EventPayload<PostDetailRespBean> payload) {
                if (payload != null && payload.getValue() != null) {
                    PostDetailRespBean detail = payload.getValue();
                    post.setLikeNum(detail.getLikeNum());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

}

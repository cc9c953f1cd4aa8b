/*
 * Binds a list of posts to cards showing the author avatar, decoration badge, nickname, title or
 * content, like count, first media item, and pinned or featured badge. Each view holder subscribes
 * once to "post_update" events on its activity and copies the updated fields into the post it
 * currently shows. Like taps call the add or cancel like service, set the local like flag on
 * success, and then ask PostUpdater for the fresh like count before refreshing the adapter.
 * Clicking a card goes to OnPostClickListener, while avatar, decoration and nickname clicks open
 * the author's home page. calcMediaHeight sizes the media area from the media's aspect ratio,
 * clamped between two heights.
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

import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.data.response.PostDetailRespBean;
import com.prinorex.fansjcc.data.response.PostItemResponse;
import com.prinorex.fansjcc.data.response.StarAddTipResponse;
import com.prinorex.fansjcc.databinding.ItemPostBinding;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import com.prinorex.fansjcc.db.PostUpdater;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.ToastUtils2;

import java.util.List;

public class PostAdapter extends RecyclerView.Adapter<PostAdapter.PostViewHolder> {
    /**
     * Width in pixels that calcMediaHeight scales the media's aspect ratio to.
     */
    public final float containerWidth;
    public final List<PostItemResponse> postList;
    /**
     * While this is false, the default, bindPost attaches the profile and like listeners. Setting
     * it to true stops new ones from being attached, but listeners set on a holder's earlier binds
     * stay on its views.
     */
    public boolean clickEnabled = false;
    public final OnPostClickListener listener;

    public PostAdapter(float containerWidth, List<PostItemResponse> postList, OnPostClickListener listener) {
        this.containerWidth = containerWidth;
        this.postList = postList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rb, parent, false);
        return new PostViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PostViewHolder holder, int position) {
        holder.bindPost(postList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return postList.size();
    }

    public class PostViewHolder extends RecyclerView.ViewHolder {
        public ItemPostBinding binding;
        /**
         * Ensures each holder subscribes to "post_update" only once, however many times it is
         * recycled and rebound.
         */
        public boolean firstBind = true;
        /**
         * The post this holder currently shows. The event subscriber reads it at event time, so
         * updates are matched against the current item rather than the one bound when the
         * subscription was made.
         */
        public PostItemResponse post;

        public PostViewHolder(@NonNull View itemView) {
            this(itemView, true);
        }

        /**
         * With needBind false the binding stays null, and bindPost dereferences binding, so such a
         * holder must not be bound.
         */
        public PostViewHolder(@NonNull View itemView, boolean needBind) {
            super(itemView);
            if (needBind) {
                binding = ItemPostBinding.bind(itemView);
            }
        }

        public void bindPost(PostItemResponse post, int position) {
            Context context = binding.getRoot().getContext();
            this.post = post;
            if (firstBind) {
                firstBind = false;
                // Subscribes on the holder's activity. An update is applied only when its id
                // equals the current post's id. Title, content, like state and count, celebrities,
                // media and author are copied into the existing list object, and then the whole
                // adapter is refreshed.
                ActivityEventBus.getInstance().addSubscriber(SDActivityUtils.getActivity(itemView),
                        "post_update", new ActivityEventBus.Subscriber<PostDetailRespBean>() {
                            @Override
                            public void onEvent(String eventType, EventPayload<PostDetailRespBean> eventPayload) {
                                PostDetailRespBean respBean = eventPayload.getValue();
                                if (respBean != null) {
                                    PostItemResponse newPost = PostItemResponse.covert(respBean);
                                    PostItemResponse originPost = PostViewHolder.this.post;
                                    if (originPost != null && originPost.getId() != null && originPost.getId().equals(newPost.getId())) {
                                        originPost.setTitle(newPost.getTitle());
                                        originPost.setContent(newPost.getContent());
                                        originPost.setIsLike(newPost.getIsLike());
                                        originPost.setLikeNum(newPost.getLikeNum());
                                        originPost.setCelebritiesList(newPost.getCelebritiesList());
                                        originPost.setPostMediaList(newPost.getPostMediaList());
                                        originPost.setUserVo(newPost.getUserVo());
                                        PostAdapter.this.notifyDataSetChanged();
                                    }
                                }
                            }
                        });
            }
            // The 8dp radius is reapplied on every bind.
            binding.footerLayout.setRadius(SDDisplayHelper.dpToPx(8));
            // These defaults are passed on unchanged when the post has no author or media, so
            // ImageLoader and the text views receive empty strings rather than values left over
            // from a previous post.
            String navTxt = "";
            String decorateUrl = "";
            String photoUrl = "";
            String mediaUrl = "";

            if (post.getUserVo() != null) {
                photoUrl = post.getUserVo().getAvatar();
            }
            ImageLoader.loadImage(binding.leftIcon, photoUrl);

            if (post.getUserVo() != null) {
                List<PostItemResponse.UsingDecoration> decorationList = post.getUserVo().getUsingDecorationList();
                if (decorationList != null) {
                    // The loop does not stop at the first match, so the last decoration of type 1
                    // wins; for types [1, 2, 1] the third item's URL is used.
                    for (int i = 0; i < decorationList.size(); i++) {
                        if (decorationList.get(i).getDecorationType() == 1) {
                            decorateUrl = decorationList.get(i).getDecorationImageUrl();
                        }
                    }
                }

            }
            if (!TextUtils.isEmpty(decorateUrl)) {
                binding.rightIcon.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(binding.rightIcon, decorateUrl);
            } else {
                // INVISIBLE rather than GONE keeps the badge's space in the layout when there is
                // no decoration.
                binding.rightIcon.setVisibility(View.INVISIBLE);
            }

            if (post.getUserVo() != null) {
                navTxt = post.getUserVo().getNickname();
            }

            binding.contentText.setText(navTxt);
            String postTitle = post.getTitle();
            // Posts without a title show their content in the same text view.
            if (TextUtils.isEmpty(postTitle)) {
                postTitle = post.getContent();
            }
            binding.commentText.setText(postTitle);

            Drawable topDraw = null;
            // Liked posts get icon u2, tinted with colour y0. mutate() gives this drawable its own
            // state, so the tint does not carry over to other drawables loaded from the same
            // resource.
            if (post.getIsLike() == 1) {
                topDraw = ContextCompat.getDrawable(binding.nameText.getContext(), R.drawable.u2);
                topDraw = DrawableCompat.wrap(topDraw.mutate());
                DrawableCompat.setTint(topDraw, context.getResources().getColor(R.color.y0));

            } else {
                topDraw = ContextCompat.getDrawable(binding.nameText.getContext(), R.drawable.t2);
            }
            // setCompoundDrawables uses the drawable's own bounds, so the 14dp square must be set
            // first or the icon would not be sized.
            topDraw.setBounds(0, 0, SDDisplayHelper.dpToPx(14), SDDisplayHelper.dpToPx(14));
            binding.nameText.setCompoundDrawables(topDraw, null, null, null);
            binding.nameText.setText(post.getLikeNum() + "");

            // Reset on every bind and shown again only when the first media item is a video.
            binding.shareIcon.setVisibility(View.GONE);
            if (post.getPostMediaList() != null && !post.getPostMediaList().isEmpty()) {
                PostItemResponse.PostMediaListDTO media = post.getPostMediaList().get(0);
                mediaUrl = media.getMediaUrl();
                if ("video".equals(media.getMediaType())) {
                    binding.shareIcon.setVisibility(View.VISIBLE);
                }
                // 宽为 0，高度按媒体宽高比计算
                ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(0,
                        (int) calcMediaHeight(containerWidth, media));
                lp.startToStart = 0;
                lp.endToEnd = 0;
                lp.topToTop = 0;
                binding.avatarImage.setLayoutParams(lp);

            }

            // mediaUrl stays empty when the post has no media, so only the o7 placeholder is
            // shown.
            ImageLoader.loadImageWithPlaceholder(binding.avatarImage, mediaUrl, R.drawable.o7);

            if (!clickEnabled) {
                bindClicks(binding.leftIcon, binding.rightIcon, binding.contentText, post);
            }
            if (!clickEnabled) {
                binding.nameText.setOnClickListener(new PostLikeClickListener(this, post));
            }

            // The card click is rebound on every bind, so it always passes the post currently
            // shown.
            binding.getRoot().setOnClickListener(view -> {
                onItemClick(post, view);
            });

            // Pinned takes priority: a post that is both pinned and featured shows only the pinned
            // badge.
            if (BooleanUtils.isOne(post.getIsPinned())) {
                binding.photoImage.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.GONE);
            } else if (BooleanUtils.isOne(post.getIsFeatured())) {
                binding.photoImage.setVisibility(View.GONE);
                binding.titleText.setText(R.string.Vc);
                binding.titleText.setVisibility(View.VISIBLE);
            } else {
                binding.photoImage.setVisibility(View.GONE);
                binding.titleText.setVisibility(View.GONE);
            }

        }

        /**
         * Clicks are silently ignored when the adapter was built without a listener.
         */
        private void onItemClick(PostItemResponse post, View view) {
            if (listener != null) {
                listener.onPostClick(post);
            }
        }

        /**
         * Chooses the request from the post's current like flag when tapped: not liked sends
         * addPostLike, liked sends cancelPostLike. The flag changes only in the success callbacks,
         * so a failed request leaves it as it was.
         */
        public class PostLikeClickListener extends GuardedClickListener {
            private final PostViewHolder viewHolder;
            private final PostItemResponse post;

            public PostLikeClickListener(PostViewHolder viewHolder, PostItemResponse post) {
                this.viewHolder = viewHolder;
                this.post = post;
            }

            @Override
            public void onGuardedClick(View v) {
                if (post.getIsLike() != 1) {
                    // The post id is a String parsed to a long here; a non-numeric id throws
                    // NumberFormatException before any request is sent.
                    ApiServices.getUserService().addPostLike(Long.parseLong(post.getId()), null)
                            .enqueue(new LikeSuccessCallback(this));
                } else {
                    ApiServices.getUserService().cancelPostLike(Long.parseLong(post.getId()), null)
                            .enqueue(new UnlikeSuccessCallback(this));
                }
            }

            public class UnlikeSuccessCallback extends BaseCallBack<Object> {
                private final PostLikeClickListener listener;

                public UnlikeSuccessCallback(PostLikeClickListener listener) {
                    this.listener = listener;
                }

                @Override
                public void onFailed(int code, String errorMessage) {
                    // Failures only show the server message; the like state and count are left
                    // untouched.
                    ToastUtils2.showShort(errorMessage);
                }

                @Override
                public void onSuccess3(Object data) {
                    // Only the like flag is set locally; refreshPost then fetches the new like
                    // count and refreshes the adapter.
                    listener.post.setIsLike(0);
                    refreshPost(PostAdapter.this, listener.post);
                }
            }

            public class LikeSuccessCallback extends BaseCallBack<StarAddTipResponse> {
                private final PostLikeClickListener listener;

                public LikeSuccessCallback(PostLikeClickListener listener) {
                    this.listener = listener;
                }

                @Override
                public void onFailed(int code, String errorMessage) {
                    ToastUtils2.showShort(errorMessage);
                }

                @Override
                public void onSuccess3(StarAddTipResponse data) {
                    // A toast reading "星光+" followed by the amount appears only when the response
                    // reports a positive starlight gain; the like is recorded either way.
                    if (data != null && BooleanUtils.isPositive(data.getAddStarlight())) {
                        ToastUtils2.showShort("星光+" + data.getAddStarlight());
                    }
                    listener.post.setIsLike(1);
                    refreshPost(PostAdapter.this, listener.post);
                }
            }
        }
    }

    /**
     * One listener is shared by the avatar, the optional decoration view and the nickname, so all
     * three open the same profile. A null decorationImage is skipped.
     */
    public static void bindClicks(View avatarImage, View decorationImage, View nickNameText, PostItemResponse item) {
        View.OnClickListener listener = (View v) -> {
            onUserClick(item, v);
        };
        avatarImage.setOnClickListener(listener);
        if (decorationImage != null) {
            decorationImage.setOnClickListener(listener);
        }
        nickNameText.setOnClickListener(listener);
    }

    public static void onUserClick(PostItemResponse item, View v) {
        openUserProfile(v, item);
    }

    /**
     * Returns without navigating when the view, the item or its author is null.
     */
    public static void openUserProfile(View view, PostItemResponse item) {
        if (view == null || item == null) {
            return;
        }
        if (item.getUserVo() == null) {
            return;
        }
        Navigator.openHomePageByIds(SDActivityUtils.getActivity(view), item.getUserVo().getUserId(),
                item.getUserVo().getCelebrityId());
    }

    /**
     * Looks up the post by its id converted to an Integer and copies only likeNum from the result.
     * The adapter is refreshed even when the payload is empty, so the like flag set just before is
     * still shown.
     */
    public static void refreshPost(RecyclerView.Adapter adapter, PostItemResponse post) {
        PostUpdater.refreshPost(Integer.valueOf(post.getId()), new ActivityEventBus.Subscriber<PostDetailRespBean>() {
            @Override
            public void onEvent(String eventType, EventPayload<PostDetailRespBean> eventPayload) {
                if (eventPayload != null && eventPayload.getValue() != null) {
                    PostDetailRespBean newPost = eventPayload.getValue();
                    post.setLikeNum(newPost.getLikeNum());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Nothing is rebound here; the new value takes effect on the next bindPost of each holder.
     */
    public void setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }


    /**
     * 根据宽高比，限制图片高度在 140dp ~ 230dp
     *
     * @param screenWidth 可用宽度（px）
     * @return 实际要设置的高度（px）
     */
    public static float calcMediaHeight(float screenWidth, PostItemResponse.PostMediaListDTO media) {
        // 1. 获取默认 / 最小 / 最大高度（dp → px）
        float defaultHeight = SDDisplayHelper.dpToPx(184);
        // Because of the dpToPx conversion, the default, minimum and maximum are fixed in dp and
        // vary in pixels with screen density.
        float minHeight = SDDisplayHelper.dpToPx(140);
        float maxHeight = SDDisplayHelper.dpToPx(230);

        if (media == null) {
            return defaultHeight;
        }

        // A missing or non-positive width or height falls back to the default height, which also
        // avoids dividing by zero.
        float w = media.getWidth() != null ? media.getWidth() : 0;
        float h = media.getHeight() != null ? media.getHeight() : 0;
        if (w <= 0 || h <= 0) {
            return defaultHeight;
        }

        // 2. 宽高比计算原始高
        float ratio = screenWidth / w;
        // Example: a width of 1000px and media of 500x400 give ratio 2 and calcHeight 800. At a
        // density of 3 the maximum is 690px, so 690 is returned.
        float calcHeight = h * ratio;

        // 3. 限制最小最大值
        if (calcHeight < minHeight) {
            return minHeight;
        }
        if (calcHeight > maxHeight) {
            return maxHeight;
        }

        return calcHeight;
    }

    /**
     * Receives the post whose card root was clicked.
     */
    public interface OnPostClickListener {
        void onPostClick(PostItemResponse post);
    }

}

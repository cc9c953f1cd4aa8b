/*
 * Feeds a list whose first row is a header, followed by one row per post, and makes the header
 * span all columns when a staggered grid lays it out. The header shows the selected tags with an
 * edit mode for removing them, a list of tags to pick, and a posts section shown only when posts
 * exist. Post rows show the author, a title that falls back to the content, a like toggle sent to
 * the server, and the first media item sized to its column. selectedTags, tagList and editMode are
 * shared by the adapter and the header holder, and each change refreshes the whole list so the
 * header rebinds.
 */
package com.prinorex.fansjcc.adapter2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.SDTagFlowLayout;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.data.response.PostItemResponse;
import com.prinorex.fansjcc.data.response.StarAddTipResponse;
import com.prinorex.fansjcc.databinding.ItemPostBinding;
import com.prinorex.fansjcc.databinding.ItemSearchStarInfoHeaderBinding;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.ToastUtils2;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.content.ContextCompat;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.listener.GuardedClickListener;

import java.util.ArrayList;
import java.util.List;

public class PostListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface PostListListener {
        void onTagClick(String tag);

        void onTagRemove(String tag);

        void onPostClick(PostItemResponse post);

        void onAddTagClick();
    }

    /**
     * Held by reference; bindings read it live, so the caller must notify after changing it.
     */
    private final List<PostItemResponse> posts;
    /**
     * selectedTags drives the header's section2 and edit mode; tagList drives section3.
     */
    private final List<String> selectedTags = new ArrayList<>();
    private final List<String> tagList = new ArrayList<>();
    /**
     * Kept true only while selectedTags is non-empty: setEditMode refuses to turn it on for an
     * empty list and setSelectedTags turns it off when the list empties.
     */
    private boolean editMode;

    private final PostListListener listener;

    public PostListAdapter(List<PostItemResponse> posts, PostListListener listener) {
        this.posts = posts;
        this.listener = listener;
    }

    /**
     * A copy, so callers cannot change the tags without going through setSelectedTags and its
     * refresh.
     */
    public List<String> getSelectedTagsCopy() {
        return new ArrayList<>(selectedTags);
    }

    public void setEditMode(boolean isEditMode) {

        // Asking for edit mode with no selected tags gives false; if the result equals the current
        // mode, nothing is rebound.
        boolean edit = isEditMode && !selectedTags.isEmpty();

        if (this.editMode == edit) {
            return;
        }
        this.editMode = edit;
        notifyDataSetChanged();
    }


    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    @Override
    public int getItemCount() {
        // The header is always present, so zero posts still gives a count of 1.
        return posts.size() + 1; // +1 for header
    }

    @Override
    public int getItemViewType(int position) {
        return (position == 0) ? TYPE_HEADER : TYPE_ITEM;
    }


    /**
     * An empty or null list also forces edit mode off, keeping editMode's rule.
     */
    public void setSelectedTags(List<String> tags) {
        selectedTags.clear();
        if (tags != null) {
            selectedTags.addAll(tags);
        }
        if (selectedTags.isEmpty()) {
            editMode = false;
        }
        notifyDataSetChanged();
    }

    public void setTagList(List<String> tags) {
        tagList.clear();
        if (tags != null) {
            tagList.addAll(tags);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_star_info_header, parent, false);

            return new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post, parent, false);
            return new PostViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Adapter positions are shifted by one for the header: position 1 reads posts.get(0).
        if (position == 0) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            headerHolder.bindHeader();
        } else {
            PostViewHolder postHolder = (PostViewHolder) holder;
            PostItemResponse post = posts.get(position - 1);
            postHolder.bindPost(post, position);
        }
    }


    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // 判断是否为 header
        if (holder instanceof HeaderViewHolder) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) lp;
                params.setFullSpan(true);
            }
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        private ItemSearchStarInfoHeaderBinding headerBinding;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            headerBinding = ItemSearchStarInfoHeaderBinding.bind(itemView);
        }

        /**
         * Every section is rebuilt on each bind, so the header always reflects the current tags,
         * mode and post count.
         */
        public void bindHeader() {
            // Bind selected tags section
            if (selectedTags.isEmpty()) {
                headerBinding.section2.setVisibility(View.GONE);
            } else {
                headerBinding.section2.setVisibility(View.VISIBLE);
                bindEditButtons();

                // 8dp horizontal and line spacing between tags; tagLayout2 uses the same.
                headerBinding.tagLayout1.setPaddingDivider(SDDisplayHelper.dpToPx(8));

                headerBinding.tagLayout1.setLineDivider(SDDisplayHelper.dpToPx(8));

                bindTags();
            }

            // Bind tag list section
            if (tagList.isEmpty()) {
                headerBinding.section3.setVisibility(View.GONE);
            } else {

                headerBinding.section3.setVisibility(View.VISIBLE);

                headerBinding.tagLayout2.setPaddingDivider(SDDisplayHelper.dpToPx(8));

                headerBinding.tagLayout2.setLineDivider(SDDisplayHelper.dpToPx(8));

                // This handler calls the listener without the null check the other header
                // callbacks use, so a listener is required whenever tagList is non-empty.
                headerBinding.tagLayout2.setTagList(tagList, new SDTagFlowLayout.SDTagFlowItemOnClickListener() {
                    @Override
                    public void onClick(View view, int position, String text) {
                        listener.onTagClick(text);
                    }
                });

            }

            // Bind posts section
            if (posts.isEmpty()) {
                // Section4 is shown only when there is at least one post.
                headerBinding.section4.setVisibility(View.GONE);
            } else {
                headerBinding.section4.setVisibility(View.VISIBLE);
            }

        }

        private void bindEditButtons() {

            // In edit mode the edit icon is hidden and section1 shows the add (title) and done
            // (label1) actions; otherwise the icon is shown again.
            if (editMode) {
                headerBinding.icon.setVisibility(View.GONE);

                headerBinding.section1.setVisibility(View.VISIBLE);

                headerBinding.title.setOnClickListener(this::onAddClick);

                headerBinding.label1.setOnClickListener(this::onDoneClick);
            } else {
                headerBinding.icon.setVisibility(View.VISIBLE);

                headerBinding.section1.setVisibility(View.GONE);

                headerBinding.icon.setOnClickListener(this::onEditClick);

                // Clearing these handlers stops the hidden add and done views from firing after
                // edit mode ends.
                headerBinding.title.setOnClickListener(null);

                headerBinding.label1.setOnClickListener(null);
            }


        }

        private void bindTags() {

            // Tag views are inflated fresh on every bind and handed over as a whole list;
            // inflating against tagLayout1 without attaching gives them its layout params.
            List<View> tagViewList = new ArrayList<>();

            LayoutInflater inflater = LayoutInflater.from(headerBinding.getRoot().getContext());

            for (int i = 0; i < selectedTags.size(); i++) {

                String tag = selectedTags.get(i);
                View tagView = inflater.inflate(R.layout.item_search_tag, headerBinding.tagLayout1, false);
                TextView tagText = tagView.findViewById(R.id.tag_text);
                ImageView deleteIcon = tagView.findViewById(R.id.tag_delete);

                tagText.setText(tag);

                // In edit mode a tap on the tag itself does nothing and only the delete icon acts;
                // outside edit mode the tag tap is reported and the icon is gone.
                if (editMode) {
                    deleteIcon.setVisibility(View.VISIBLE);
                    tagView.setOnClickListener(null);
                    deleteIcon.setOnClickListener((View v) -> onTagRemoveClick(tag, v));
                } else {
                    deleteIcon.setVisibility(View.GONE);
                    tagView.setOnClickListener(v -> onTagClick(tag, v));
                }

                tagViewList.add(tagView);

            }

            headerBinding.tagLayout1.setTagViewList(tagViewList);

        }

        private void onTagClick(String tag, View v) {
            if (listener != null) {
                listener.onTagClick(tag);
            }
        }

        private void onTagRemoveClick(String tag, View v) {
            if (listener != null) {
                // Removal is only reported; the adapter's tags change when the caller passes a new
                // list to setSelectedTags.
                listener.onTagRemove(tag);
            }
        }

        private void onAddClick(View v) {
            if (listener != null) {
                listener.onAddTagClick();
            }
        }

        private void onDoneClick(View v) {
            // Done turns edit mode off; Edit asks for it on, which setEditMode grants only while
            // selected tags exist.
            setEditMode(false);
        }

        private void onEditClick(View v) {
            setEditMode(true);
        }
    }


    public class PostViewHolder extends RecyclerView.ViewHolder {

        private ItemPostBinding binding;

        /**
         * A copy of the inflated media params, taken once, restores the default size for posts
         * without media after a bind has replaced the params for a post with media.
         */
        private final ConstraintLayout.LayoutParams defaultMediaParams;


        public PostViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemPostBinding.bind(itemView);
            defaultMediaParams = new ConstraintLayout.LayoutParams(
                    (ConstraintLayout.LayoutParams) binding.avatarImage.getLayoutParams());
        }

        public void bindPost(PostItemResponse post, int position) {

            Context context = binding.getRoot().getContext();

            binding.footerLayout.setRadius(SDDisplayHelper.dpToPx(8));

            //头像
            String avatar = post.getUserVo() != null ? post.getUserVo().getAvatar() : "";
            ImageLoader.loadAvatar(binding.leftIcon, avatar);

            //名称（标题）
            String nickname = post.getUserVo() != null ? post.getUserVo().getNickname() : "";
            binding.contentText.setText(nickname);

            //标题（内容）
            String title = post.getTitle();
            // Title falls back to the content when it is null or empty.
            if (TextUtils.isEmpty(title)) {
                title = post.getContent();
            }
            binding.commentText.setText(title);

            //点赞
            Drawable drawable;

            // A value of 1 means liked. mutate() gives this drawable its own state, so tinting it
            // does not tint other uses of the same resource.
            if (post.getIsLike() == 1) {
                drawable = ContextCompat.getDrawable(binding.nameText.getContext(), R.drawable.ic_like_selected).mutate();
                drawable = DrawableCompat.wrap(drawable);
                DrawableCompat.setTint(drawable, context.getResources().getColor(R.color.like_tint));
            } else {
                drawable = ContextCompat.getDrawable(binding.nameText.getContext(), R.drawable.ic_like_normal);
            }

            // setCompoundDrawables draws with the drawable's own bounds, so they are set to a 14dp
            // square.
            drawable.setBounds(0, 0, SDDisplayHelper.dpToPx(14), SDDisplayHelper.dpToPx(14));

            binding.nameText.setCompoundDrawables(drawable, null, null, null);

            binding.nameText.setText(post.getLikeNum() + "");

            // Stays empty when there is no media, so the placeholder is what gets shown.
            String url = "";

            // Reset on every bind so the video marker shows only for a post whose first media item
            // is a video.
            binding.shareIcon.setVisibility(View.GONE);

            if (post.getPostMediaList() != null && !post.getPostMediaList().isEmpty()) {

                PostItemResponse.PostMediaListDTO mediaListDTO = post.getPostMediaList().get(0);

                url = mediaListDTO.getMediaUrl();

                if ("video".equals(mediaListDTO.getMediaType())) {
                    binding.shareIcon.setVisibility(View.VISIBLE);
                }

                // The media view's height is computed from a 182dp target width and the first
                // media item; width 0 with start and end tied to the parent lets it fill the
                // parent's width.
                int targetWidth = SDDisplayHelper.dpToPx(182);
                int newHeight = (int) PostAdapter.calcMediaHeight(targetWidth, mediaListDTO);
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, newHeight);
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                binding.avatarImage.setLayoutParams(layoutParams);
            } else {
                // A fresh copy each time, so the view never shares its params object with the
                // saved defaults.
                binding.avatarImage.setLayoutParams(new ConstraintLayout.LayoutParams(defaultMediaParams));
            }
            ImageLoader.loadWithPlaceholder(binding.avatarImage, url, R.drawable.post_media_placeholder);

            PostAdapter.bindClicks(binding.leftIcon, binding.rightIcon, binding.contentText, post);

            binding.nameText.setOnClickListener(new GuardedClickListener() {
                @Override
                public void onGuardedClick(View v) {
                    // The like state is toggled from the current isLike value. The post id must
                    // parse as a long, or parseLong throws before any request is sent. On success
                    // the model is updated and the list rebound, and on failure the message is
                    // shown as a toast.
                    if (post.getIsLike() != 1) {
                        ApiServices.getApi().addPostLike(Long.parseLong(post.getId()), null)
                                .enqueue(new BaseCallBack<StarAddTipResponse>() {
                                    @Override
                                    public void onFailed(int code, String msg) {
                                        ToastUtils2.showShort(msg);
                                    }

                                    @Override
                                    public void onSuccess3(StarAddTipResponse starAddTipResponse) {
                                        post.setIsLike(1);
                                        // The full refresh rebinds every row, the header included,
                                        // so this post shows its new like icon.
                                        notifyDataSetChanged();
                                    }
                                });
                    } else {
                        ApiServices.getApi().cancelPostLike(Long.parseLong(post.getId()), null)
                                .enqueue(new BaseCallBack<Object>() {
                                    @Override
                                    public void onFailed(int code, String msg) {
                                        ToastUtils2.showShort(msg);
                                    }

                                    @Override
                                    public void onSuccess3(Object o) {

                                        post.setIsLike(0);
                                        notifyDataSetChanged();
                                    }
                                });
                    }
                }
            });

            binding.getRoot().setOnClickListener(v -> onPostItemClick(post, v));

            //显示精选标签
            if (BooleanUtils.isEnabled(post.getIsFeatured())) {
                binding.titleText.setVisibility(View.VISIBLE);
            } else {
                binding.titleText.setVisibility(View.GONE);
            }
        }

        private void onPostItemClick(PostItemResponse post, View v) {
            if (listener != null) {
                listener.onPostClick(post);
            }
        }
    }

}

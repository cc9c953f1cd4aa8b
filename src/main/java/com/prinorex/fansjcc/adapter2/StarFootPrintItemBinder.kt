/*
 * Turns star foot-print feed entries into list rows. Two response shapes are first converted into
 * one FootPrintRenderItem. viewTypeOf maps the item's operate, comment and like types to a row
 * type from 1001 to 1007, which layoutIdOf and bindViewHolder both resolve the same way. The
 * matching bind function fills the row and may build a nested RecyclerView of media cells, sized
 * by image count and spaced by GridSpacingDecoration. Taps open the post detail screen when a post
 * id exists, and self-sign rows instead call the caller's callback. Every bind step sets or clears
 * each listener, so the state a recycled view carried from an earlier item is overwritten.
 */
package com.prinorex.fansjcc.adapter2

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.detail.NewsDetailActivity
import com.prinorex.fansjcc.data.response.FootPrintComment
import com.prinorex.fansjcc.data.response.ItemDyCommentData
import com.prinorex.fansjcc.data.response.ItemDyLikeData
import com.prinorex.fansjcc.data.response.PostData
import com.prinorex.fansjcc.data.response.PostItemResponse
import com.prinorex.fansjcc.data.response.StarDynamicResp
import com.prinorex.fansjcc.data.response.StarFootPrintLike
import com.prinorex.fansjcc.data.response.StarFootPrintPost
import com.prinorex.fansjcc.data.response.StarFootPrintResp
import com.prinorex.fansjcc.databinding.ItemStarFootPrintCommentPostBinding
import com.prinorex.fansjcc.databinding.ItemStarFootPrintCreatePostBinding
import com.prinorex.fansjcc.databinding.ItemStarFootPrintLike1Binding
import com.prinorex.fansjcc.databinding.ItemStarFootPrintLikePostBinding
import com.prinorex.fansjcc.databinding.ItemStarFootPrintLoginBinding
import com.prinorex.fansjcc.databinding.ItemStarFootPrintMediaGridBinding
import com.prinorex.fansjcc.databinding.ItemStarFootPrintMediaSingleBinding
import com.prinorex.fansjcc.databinding.ItemStarFootPrintReplyCommentBinding
import com.prinorex.fansjcc.databinding.ItemStarFootPrintSelfSignBinding
import com.prinorex.fansjcc.image.ImageLoader

object StarFootPrintItemBinder {
    /**
     * Works out the row type from the item itself, so itemView must have been inflated from
     * layoutIdOf of that same type, for example layoutIdOf(viewTypeOf(item.operateType, ...)).
     */
    fun bind(
        itemView: View,
        item: FootPrintRenderItem,
        onItemClick: ((FootPrintRenderItem) -> Unit)? = null,
    ) {
        bindViewHolder(
            itemView = itemView,
            type = viewTypeOf(
                operateType = item.operateType,
                commentType = item.commentData?.commentType,
                likeType = item.likeData?.likeType,
            ),
            item = item,
            onItemClick = onItemClick,
        )
    }

    /**
     * The type must match the layout itemView was inflated from. The generated binding's bind
     * looks up child ids and fails when a required view is missing from the layout.
     */
    fun bindViewHolder(
        itemView: View,
        type: Int,
        item: FootPrintRenderItem,
        onItemClick: ((FootPrintRenderItem) -> Unit)? = null,
    ) {
        // Unknown types fall back to the login row, the same fallback layoutIdOf uses, so the
        // layout and the binder stay paired.
        when (type) {
            1001 -> bindLogin(ItemStarFootPrintLoginBinding.bind(itemView), item)
            1002 -> bindCreatePost(ItemStarFootPrintCreatePostBinding.bind(itemView), item)
            1003 -> bindCommentPost(ItemStarFootPrintCommentPostBinding.bind(itemView), item)
            1004 -> bindReplyComment(ItemStarFootPrintReplyCommentBinding.bind(itemView), item)
            1005 -> bindLikeComment(ItemStarFootPrintLike1Binding.bind(itemView), item)
            1006 -> bindLikePost(ItemStarFootPrintLikePostBinding.bind(itemView), item)
            // Only the self-sign row takes onItemClick. The other rows build their tap action from
            // a post id.
            1007 -> bindSelfSign(ItemStarFootPrintSelfSignBinding.bind(itemView), item, onItemClick)
            else -> bindLogin(ItemStarFootPrintLoginBinding.bind(itemView), item)
        }
    }

    /**
     * Converts the dynamic response's nested comment, like and post objects through the private
     * extension mappers below. Null entries in signCards are dropped.
     */
    fun toFootPrintItem(item: StarDynamicResp): FootPrintRenderItem {
        return FootPrintRenderItem(
            avatar = item.avatar,
            commentData = item.commentData?.toCommentData(),
            signCards = item.signCards?.filterNotNull(),
            dynamicContent = item.dynamicContent,
            isRealName = item.isRealName,
            likeData = item.likeData?.toLikeData(),
            nickname = item.nickname,
            operateType = item.operateType,
            postData = item.postData?.toPostData(),
            timeDesc = item.timeDesc,
            todaySignTotal = item.todaySignTotal,
        )
    }

    /**
     * This response already carries the foot-print nested types, so they are passed through
     * unchanged and only signCards has its nulls filtered.
     */
    fun toFootPrintItem(item: StarFootPrintResp): FootPrintRenderItem {
        return FootPrintRenderItem(
            avatar = item.avatar,
            commentData = item.commentData,
            signCards = item.signCards?.filterNotNull(),
            dynamicContent = item.dynamicContent,
            isRealName = item.isRealName,
            likeData = item.likeData,
            nickname = item.nickname,
            operateType = item.operateType,
            postData = item.postData,
            timeDesc = item.timeDesc,
            todaySignTotal = item.todaySignTotal,
        )
    }

    // Layout resource for each foot print view type.
    fun layoutIdOf(type: Int): Int {
        // Must stay in step with bindViewHolder: each type here has to name the layout whose ids
        // that branch's binding expects.
        return when (type) {
            1001 -> R.layout.item_star_foot_print_login
            1002 -> R.layout.item_star_foot_print_create_post
            1003 -> R.layout.item_star_foot_print_comment_post
            1004 -> R.layout.item_star_foot_print_reply_comment
            1005 -> R.layout.item_star_foot_print_like1
            1006 -> R.layout.item_star_foot_print_like_post
            1007 -> R.layout.item_star_foot_print_self_sign
            else -> R.layout.item_star_foot_print_login
        }
    }

    /**
     * Operate type 1 maps to 1001, 2 to 1002 and 5 to 1007. Type 3 splits on commentType and type
     * 4 splits on likeType. Null or any other operate type gives 1001.
     */
    fun viewTypeOf(
        operateType: Int?,
        commentType: Int?,
        likeType: Int?,
    ): Int {
        return when (operateType) {
            1 -> 1001
            2 -> 1002
            // Only commentType 2 selects the reply row. Type 3 with commentType 1, null or any
            // other value gives 1003.
            3 -> if (commentType == 2) 1004 else 1003
            // Only likeType 1 selects the comment-like row. Type 4 with likeType 0, null or any
            // other value gives 1006.
            4 -> if (likeType == 1) 1005 else 1006
            5 -> 1007
            else -> 1001
        }
    }

    /**
     * Blank name or time falls back to "--". Appending the fixed suffix to "--" still yields text
     * when timeDesc is missing.
     */
    private fun bindLogin(binding: ItemStarFootPrintLoginBinding, item: FootPrintRenderItem) {
        binding.nameText.text = item.nickname.orEmpty().ifEmpty { "--" }
        binding.loginText.text = "${item.timeDesc.orEmpty().ifEmpty { "--" }}空降粉丝圈"
        ImageLoader.loadImage(binding.iconImage, item.avatar.orEmpty())
        // The badge shows only when isRealName is exactly true. Both false and null hide it.
        binding.arrowImage.visibility = if (item.isRealName == true) View.VISIBLE else View.GONE
        // The login row has no tap action, so any listener left by a recycled view is removed.
        bindClick(binding.root, null)
    }

    private fun bindCreatePost(binding: ItemStarFootPrintCreatePostBinding, item: FootPrintRenderItem) {
        val post = item.postData
        // Uses the title, then the content when the title is blank, then "--". For example, a
        // title of "  " with content "abc" shows "abc".
        val secondText = post?.title.orEmpty().ifBlank {
            post?.content.orEmpty().takeUnless { it.isBlank() } ?: "--"
        }
        val postId = post?.postId
        // Returns null when the post has no usable id, which leaves both the row and its media
        // grid without a tap action.
        val onClick = makeOpenPostAction(binding.root, postId)
        binding.sdTextView2.text = item.nickname.orEmpty().ifEmpty { "--" }
        binding.textView3.text = item.timeDesc.orEmpty().ifEmpty { "--" }
        ImageLoader.loadImage(binding.imageView1, item.avatar.orEmpty())
        binding.imageView3.visibility = if (item.isRealName == true) View.VISIBLE else View.GONE
        binding.sdTextView1.text = "发布了帖子"
        binding.textView2.text = secondText
        // Hidden only when postData itself is null. A post with blank title and content still
        // shows "--".
        binding.textView2.visibility = if (post == null) View.GONE else View.VISIBLE
        // Null URLs are removed here and blank ones inside bindPicList. With no images left, the
        // grid is hidden.
        bindPicList(binding.recyclerView, post?.mediaUrls.orEmpty().filterNotNull(), onClick)
        bindClick(binding.root, onClick)
    }

    private fun bindCommentPost(binding: ItemStarFootPrintCommentPostBinding, item: FootPrintRenderItem) {
        val comment = item.commentData
        val onClick = makeOpenPostAction(binding.root, comment?.postId)
        binding.sdTextView2.text = item.nickname.orEmpty().ifEmpty { "--" }
        binding.textView3.text = item.timeDesc.orEmpty().ifEmpty { "--" }
        ImageLoader.loadImage(binding.imageView1, item.avatar.orEmpty())
        // The same avatar URL is loaded into both image views.
        ImageLoader.loadImage(binding.imageView2, item.avatar.orEmpty())
        binding.imageView3.visibility = if (item.isRealName == true) View.VISIBLE else View.GONE
        binding.sdTextView1.text = "评论了帖子"
        binding.textView2.text = comment?.postTitleOrContent.orEmpty().ifBlank { "--" }
        binding.textView2.visibility = if (comment == null) View.GONE else View.VISIBLE
        bindPicList(binding.recyclerView, comment?.postMediaList.orEmpty().filterNotNull(), onClick)
        // The actor's nickname becomes the label in front of their comment text.
        binding.textView4.text = "${item.nickname.orEmpty().ifEmpty { "--" }}："
        binding.textView1.text = comment?.actorCommentContent.orEmpty().ifBlank { "--" }
        // The comment block is hidden as a whole when there is no comment data, while the name,
        // time and avatar remain.
        binding.linearLayout.visibility = if (comment == null) View.GONE else View.VISIBLE
        bindClick(binding.root, onClick)
    }

    private fun bindReplyComment(binding: ItemStarFootPrintReplyCommentBinding, item: FootPrintRenderItem) {
        val comment = item.commentData
        binding.nameText.text = item.nickname.orEmpty().ifEmpty { "--" }
        binding.timeText.text = item.timeDesc.orEmpty().ifEmpty { "--" }
        ImageLoader.loadImage(binding.iconImage, item.avatar.orEmpty())
        binding.arrowImage.visibility = if (item.isRealName == true) View.VISIBLE else View.GONE
        binding.titleText.text = "回复了评论"
        binding.contentText.text = comment?.actorCommentContent.orEmpty().ifBlank { "--" }
        binding.actionText.text = "${comment?.repliedUserName.orEmpty().ifBlank { "--" }}："
        binding.replyText.text = comment?.repliedContent.orEmpty().ifBlank { "--" }
        // repliedImg is a list. Only its first non-blank entry is shown, and the view is hidden
        // when there is none.
        bindThumbnail(binding.replyImage, comment?.repliedImg.orEmpty())
        bindClick(binding.root, makeOpenPostAction(binding.root, comment?.postId))
    }

    private fun bindLikeComment(binding: ItemStarFootPrintLike1Binding, item: FootPrintRenderItem) {
        val like = item.likeData
        binding.sdTextView2.text = item.nickname.orEmpty().ifEmpty { "--" }
        binding.textView2.text = item.timeDesc.orEmpty().ifEmpty { "--" }
        ImageLoader.loadImage(binding.imageView2, item.avatar.orEmpty())
        binding.imageView3.visibility = if (item.isRealName == true) View.VISIBLE else View.GONE
        binding.sdTextView1.text = "点赞了评论"
        // The liked user's name is prefixed with "@". "--" is shown when the name is blank.
        binding.textView3.text = "@${like?.likedUserName.orEmpty().ifBlank { "--" }}："
        binding.textView1.text = like?.likedContent.orEmpty().ifBlank { "--" }
        // The thumbnail is the first non-blank media URL of the liked post, rather than a grid.
        bindThumbnail(binding.imageView1, like?.postMediaList.orEmpty())
        bindClick(binding.root, makeOpenPostAction(binding.root, like?.postId))
    }

    private fun bindLikePost(binding: ItemStarFootPrintLikePostBinding, item: FootPrintRenderItem) {
        val like = item.likeData
        val onClick = makeOpenPostAction(binding.root, like?.postId)
        binding.nameText.text = item.nickname.orEmpty().ifEmpty { "--" }
        binding.timeText.text = item.timeDesc.orEmpty().ifEmpty { "--" }
        ImageLoader.loadImage(binding.iconImage, item.avatar.orEmpty())
        binding.arrowImage.visibility = if (item.isRealName == true) View.VISIBLE else View.GONE
        binding.titleText.text = "点赞了帖子"
        binding.postText.visibility = if (like == null) View.GONE else View.VISIBLE
        binding.postText.text = like?.postTitleOrContent.orEmpty().ifBlank { "--" }
        // Null entries are filtered before orEmpty, so a null list and a list of nulls both end up
        // empty and hide the grid.
        bindPicList(binding.mediaList, like?.postMediaList?.filterNotNull().orEmpty(), onClick)
        bindClick(binding.root, onClick)
    }

    private fun bindSelfSign(
        binding: ItemStarFootPrintSelfSignBinding,
        item: FootPrintRenderItem,
        onItemClick: ((FootPrintRenderItem) -> Unit)?,
    ) {
        // The title text is derived from the operate type through buildActionText. It is not a
        // fixed label.
        val primaryText = buildActionText(item)
        binding.nameText.text = item.nickname.orEmpty().ifEmpty { "--" }
        binding.timeText.text = item.timeDesc.orEmpty().ifEmpty { "--" }
        ImageLoader.loadImage(binding.iconImage, item.avatar.orEmpty())
        binding.badgeImage.visibility = if (item.isRealName == true) View.VISIBLE else View.GONE
        // An empty action text hides the title. For example, operate type 5 with todaySignTotal 0
        // or null yields "".
        binding.titleText.visibility = if (primaryText.isBlank()) View.GONE else View.VISIBLE
        binding.titleText.text = primaryText
        // The sign text view is hidden in every case this binder handles.
        binding.signText.visibility = View.GONE
        // Wraps the caller's callback so that it receives this item. With no callback, the row and
        // its cards have no tap action.
        val clickAction = onItemClick?.let { callback -> { callback(item) } }
        // Each sign card contributes its image URL. Cards without one are skipped.
        bindPicList(binding.mediaList, item.signCards.orEmpty().mapNotNull { it?.imageUrl }, clickAction)
        bindClick(binding.root, clickAction)
    }

    /**
     * Builds the action label from the item's types. Missing nested data gives "" rather than a
     * placeholder.
     */
    private fun buildActionText(item: FootPrintRenderItem): String {
        return when (item.operateType) {
            2 -> "发布了帖子"
            // Only commentType 1 counts as a post comment. Every other non-null value, such as 2
            // or 3, gets the reply label.
            3 -> item.commentData?.commentType?.let {
                if (it == 1) "评论了帖子" else "回复了评论"
            }.orEmpty()
            // likeType 0 is worded as a post like, and any other non-null value as a comment like.
            4 -> item.likeData?.likeType?.let {
                "点赞了${if (it == 0) "帖子" else "评论"}"
            }.orEmpty()
            // Only a positive total produces text. For example, 3 embeds 3 in the sentence, while
            // 0, a negative total or null gives "".
            5 -> item.todaySignTotal?.takeIf { it > 0 }?.let {
                "为${it}位粉丝的闪卡送上了亲签"
            }.orEmpty()
            else -> ""
        }
    }

    /**
     * Caps the preview at nine cells. Up to eight images pass through unchanged. Past that, the
     * ninth cell carries a "+N" overlay where N is the count beyond eight. For example, 12 images
     * give eight plain cells plus images[8] marked "+4", and 9 images give "+1" on the ninth.
     */
    private fun toPreviewItems(images: List<String>): List<FootPrintGridMediaItem> {
        if (images.size <= 8) {
            return images.map(::FootPrintGridMediaItem)
        }

        return buildList {
            addAll(images.take(8).map(::FootPrintGridMediaItem))
            add(FootPrintGridMediaItem(images[8], "+${images.size - 8}"))
        }
    }

    /**
     * Rebuilds the nested media list from scratch on every bind, because the RecyclerView may be
     * reused by another row with a different image count.
     */
    private fun bindPicList(
        recyclerView: RecyclerView,
        images: List<String>,
        onItemClick: (() -> Unit)? = null,
    ) {
        // Blank URLs are dropped before counting, so the layout choice below depends on the usable
        // images only.
        val filtered = images.filterNot { it.isBlank() }
        // With nothing to show, the list is hidden and both listeners are cleared, so a recycled
        // view keeps no tap action from its previous item.
        if (filtered.isEmpty()) {
            recyclerView.visibility = View.GONE
            bindClick(recyclerView, null)
            bindTouchAction(recyclerView, null)
            return
        }

        recyclerView.visibility = View.VISIBLE
        // Zero padding and disabled nested scrolling keep the inner list from insetting or
        // scrolling inside the outer feed.
        recyclerView.setPadding(0, 0, 0, 0)
        recyclerView.clipToPadding = false
        recyclerView.isNestedScrollingEnabled = false
        // Taps on the empty area of the list run the same action as the row. Taps on cells are
        // left to each cell's own listener.
        bindTouchAction(recyclerView, onItemClick)
        // Old spacing decorations must be removed before a new one is added. Otherwise reused
        // views stack offsets and the gaps grow with each bind.
        recyclerView.removeDecorations()

        when {
            filtered.size == 1 -> {
                // A single image uses wrap-content width and a one-item vertical list.
                recyclerView.setViewWidth(null)
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
                recyclerView.adapter = PostMediaSingleAdapter(filtered, onItemClick)
            }

            // Four images form a 2x2 grid of 80dp cells. The list width is two cells plus one 4dp
            // gap, so the grid does not stretch to the parent.
            filtered.size == 4 -> {
                val gap = SDDisplayHelper.dpToPx(4)
                recyclerView.setViewWidth((SDDisplayHelper.dpToPx(80) * 2) + gap)
                recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
                recyclerView.addItemDecoration(GridSpacingDecoration(gap))
                recyclerView.adapter = PostMediaGridAdapter(
                    items = filtered.map(::FootPrintGridMediaItem),
                    itemSizeDp = 80,
                    gapDp = 8,
                    onItemClick = onItemClick,
                )
            }

            else -> {
                val gap = SDDisplayHelper.dpToPx(4)
                // Three 88dp columns plus two 4dp gaps. This branch covers 2, 3 and 5 or more
                // images, and lists longer than eight are cut to nine cells with a count overlay.
                recyclerView.setViewWidth((SDDisplayHelper.dpToPx(88) * 3) + (gap * 2))
                recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
                recyclerView.addItemDecoration(GridSpacingDecoration(gap))
                recyclerView.adapter = PostMediaGridAdapter(
                    items = toPreviewItems(filtered),
                    itemSizeDp = 88,
                    gapDp = 4,
                    onItemClick = onItemClick,
                )
            }
        }
    }

    /**
     * Picks the first non-null, non-blank URL. If none is found, the view is hidden, so a reused
     * view never keeps an earlier image visible.
     */
    private fun bindThumbnail(imageView: ImageView, images: List<String?>) {
        val imageUrl = images.firstOrNull { !it.isNullOrBlank() }
        if (imageUrl.isNullOrBlank()) {
            imageView.visibility = View.GONE
            return
        }

        imageView.visibility = View.VISIBLE
        ImageLoader.loadThumbnail(imageView, imageUrl)
    }

    /**
     * Walks backwards so that removing one decoration does not shift the indices still to be
     * visited. Decorations of other types are left in place.
     */
    private fun RecyclerView.removeDecorations() {
        for (index in itemDecorationCount - 1 downTo 0) {
            val decoration = getItemDecorationAt(index)
            if (decoration is GridSpacingDecoration) {
                removeItemDecorationAt(index)
            }
        }
    }

    /**
     * Does nothing if the view has no layout params yet. Reassigning the params makes the new
     * width take effect on the next layout, and null means wrap-content.
     */
    private fun RecyclerView.setViewWidth(widthPx: Int?) {
        val params = layoutParams ?: return
        params.width = widthPx ?: ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams = params
    }

    /**
     * Maps the dynamic comment model field by field into the foot-print comment model. The media
     * list is turned into a read-only List.
     */
    private fun ItemDyCommentData.toCommentData() = FootPrintComment(
        actorCommentContent = actorCommentContent,
        actorCommentImg = actorCommentImg,
        commentCount = commentCount,
        commentType = commentType,
        forwardCount = forwardCount,
        likeCount = likeCount,
        postId = postId,
        postMediaList = postMediaList?.toList(),
        postTitleOrContent = postTitleOrContent,
        postUserName = postUserName,
        repliedContent = repliedContent,
        repliedImg = repliedImg,
        repliedUserName = repliedUserName,
    )

    /**
     * Copies every like field across one to one.
     */
    private fun ItemDyLikeData.toLikeData() = StarFootPrintLike(
        commentCount = commentCount,
        forwardCount = forwardCount,
        likeCount = likeCount,
        likeType = likeType,
        likedContent = likedContent,
        likedUserName = likedUserName,
        postId = postId,
        postMediaList = postMediaList,
        postTitleOrContent = postTitleOrContent,
        postUserName = postUserName,
    )

    /**
     * The post id is converted to Long and the media URL list to a mutable list, to fit the
     * foot-print post model.
     */
    private fun PostData.toPostData() = StarFootPrintPost(
        commentCount = commentCount,
        content = content,
        forwardCount = forwardCount,
        likeCount = likeCount,
        mediaUrls = mediaUrls?.toMutableList(),
        postId = postId?.toLong(),
        title = title,
    )

    /**
     * Accepts any id type through toString. For example, 123L becomes "123". A null or blank id
     * gives null, which the callers use to mean that there is nothing to open.
     */
    private fun makeOpenPostAction(view: View, postId: Any?): (() -> Unit)? {
        val id = postId?.toString()?.takeUnless { it.isBlank() } ?: return null
        return { openPost(view, id) }
    }

    /**
     * Only the id is placed in the PostItemResponse handed to the detail screen.
     */
    private fun openPost(view: View, postId: String) {
        NewsDetailActivity.launchWithFlag(view.context, PostItemResponse(postId))
    }

    /**
     * Passing null removes any listener already set on the view, which the row binders rely on for
     * recycled views.
     */
    private fun bindClick(view: View, onItemClick: (() -> Unit)?) {
        view.setOnClickListener(onItemClick?.let { action -> View.OnClickListener { action() } })
    }

    /**
     * A null action removes the listener, so the list then handles touches normally.
     */
    private fun bindTouchAction(recyclerView: RecyclerView, onItemClick: (() -> Unit)?) {
        if (onItemClick == null) {
            recyclerView.setOnTouchListener(null)
            return
        }

        // Acts only on ACTION_UP over blank space. Touches that land on a child return false so
        // the cell handles its own click. Consuming the up event stops the list from acting on it
        // further.
        recyclerView.setOnTouchListener { _, event ->
            if (event.actionMasked != MotionEvent.ACTION_UP) {
                return@setOnTouchListener false
            }
            if (recyclerView.findChildViewUnder(event.x, event.y) != null) {
                return@setOnTouchListener false
            }
            onItemClick()
            true
        }
    }

    /**
     * Grid adapter whose items all share one cell size and one tap action. Both are fixed when the
     * adapter is created.
     */
    private class PostMediaGridAdapter(
        private val items: List<FootPrintGridMediaItem>,
        private val itemSizeDp: Int,
        private val gapDp: Int,
        private val onItemClick: (() -> Unit)?,
    ) : RecyclerView.Adapter<PostMediaGridAdapter.PostMediaGridHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostMediaGridHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_star_foot_print_media_grid, parent, false)
            // The cell size is applied once when the holder is created, because every cell in this
            // adapter has the same size.
            return PostMediaGridHolder(itemView, itemSizeDp)
        }

        override fun onBindViewHolder(holder: PostMediaGridHolder, position: Int) {
            holder.bind(items[position], gapDp, onItemClick)
        }

        /**
         * Reports the full item list. toPreviewItems has already capped it at nine cells.
         */
        override fun getItemCount(): Int = items.size

        class PostMediaGridHolder(
            itemView: View,
            itemSizeDp: Int,
        ) : RecyclerView.ViewHolder(itemView) {
            /**
             * The binding is created once per holder and reused on every bind.
             */
            private val binding = ItemStarFootPrintMediaGridBinding.bind(itemView)

            /**
             * Forces the root, cover and overlay into a square of itemSizeDp converted to pixels,
             * so a cell does not size itself from the loaded image.
             */
            init {
                val itemSize = SDDisplayHelper.dpToPx(itemSizeDp)
                binding.root.layoutParams = binding.root.layoutParams.apply {
                    width = itemSize
                    height = itemSize
                }
                binding.coverImage.layoutParams = binding.coverImage.layoutParams.apply {
                    width = itemSize
                    height = itemSize
                }
                binding.overlayLayout.layoutParams = binding.overlayLayout.layoutParams.apply {
                    width = itemSize
                    height = itemSize
                }
            }

            /**
             * radiusDp is converted to pixels for the loader. The overlay and count appear only
             * when overlay text is non-blank, which happens only on the ninth cell of a list
             * longer than eight.
             */
            fun bind(item: FootPrintGridMediaItem, radiusDp: Int, onItemClick: (() -> Unit)?) {
                ImageLoader.loadSized(
                    binding.coverImage,
                    item.imageUrl,
                    SDDisplayHelper.dpToPx(radiusDp),
                )
                val overlayText = item.overlayText
                binding.overlayLayout.visibility = if (overlayText.isNullOrBlank()) View.GONE else View.VISIBLE
                binding.countText.visibility = if (overlayText.isNullOrBlank()) View.GONE else View.VISIBLE
                binding.countText.text = overlayText.orEmpty()
                // Every cell runs the same row-level action. A null action clears any earlier
                // listener on the cell.
                bindClick(itemView, onItemClick)
            }
        }
    }

    /**
     * Used only when exactly one image remains after blanks are removed.
     */
    private class PostMediaSingleAdapter(
        private val images: List<String>,
        private val onItemClick: (() -> Unit)?,
    ) : RecyclerView.Adapter<PostMediaSingleAdapter.PostMediaSingleHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostMediaSingleHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_star_foot_print_media_single, parent, false)
            return PostMediaSingleHolder(itemView)
        }

        override fun onBindViewHolder(holder: PostMediaSingleHolder, position: Int) {
            holder.bind(images[position], onItemClick)
        }

        override fun getItemCount(): Int = images.size

        class PostMediaSingleHolder(
            itemView: View,
        ) : RecyclerView.ViewHolder(itemView) {
            private val binding = ItemStarFootPrintMediaSingleBinding.bind(itemView)

            fun bind(image: String, onItemClick: (() -> Unit)?) {
                // The image is loaded with an 8dp radius converted to pixels. The cell shares the
                // row's tap action or has its listener cleared.
                ImageLoader.loadSized(binding.mediaImage, image, SDDisplayHelper.dpToPx(8))
                bindClick(itemView, onItemClick)
            }
        }
    }

    /**
     * Splits one spacing value across the columns so that every cell loses the same total width.
     * With 3 columns and 12px spacing, the left/right offsets are 0/8, 4/4 and 8/0, which gives
     * 12px between neighbours and 8px per cell.
     */
    private class GridSpacingDecoration(
        private val spacingPx: Int,
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // Views without an adapter position get no offset, for example while they are being
            // removed.
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) {
                return
            }

            // Only grid layouts are offset. The column is derived from the position, which assumes
            // every item spans one column.
            val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
            val spanCount = layoutManager.spanCount
            val column = position % spanCount
            outRect.left = spacingPx * column / spanCount
            outRect.right = spacingPx - (spacingPx * (column + 1) / spanCount)
            // The first row gets no top offset. Each later row is pushed down by the full spacing,
            // which forms the vertical gap.
            outRect.top = if (position < spanCount) 0 else spacingPx
        }
    }
}

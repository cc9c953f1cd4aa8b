/*
 * Binds a list of PersonalDynamicVO records into card rows of a RecyclerView and sends taps to a
 * DynamicActionListener. Each bind first resets state left on a recycled holder. It then fills the
 * text (post, charity or other dynamic type) and the media (nothing, one resized image, or a
 * grid). After that come up to two comment preview lines, tags, the publish time, the action
 * counts and the like state. The singleImageTargets map links each single-image view to its
 * pending Glide target, so the next bind of that view can cancel the old load. posterName and
 * viewerId are read during binding, so changing them only affects rows bound afterwards.
 */
package com.prinorex.fansjcc.dynamic

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.util.HashMap
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dataeye.design.layout.RoundImageView
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.detail.NewsDetailActivity
import com.prinorex.fansjcc.data.response.PostItemResponse
import com.prinorex.fansjcc.data.response.userdynamic.PersonalDynamicCommentVO
import com.prinorex.fansjcc.data.response.userdynamic.PersonalDynamicVO
import com.prinorex.fansjcc.databinding.ItemUserDynamicCardBinding
import com.prinorex.fansjcc.dynamic2.CommentSorter
import com.prinorex.fansjcc.dynamic2.PersonalDynamicRenderer
import com.prinorex.fansjcc.dynamic2.formatCommentText
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.setThrottledClick

/**
 * dataList is read by adapter position and never changed here. compact is passed to
 * PersonalDynamicRenderer when it builds labels and display text.
 */
class DynamicCardAdapter(
    private val dataList: List<PersonalDynamicVO>,
    private val compact: Boolean,
    var posterName: String?,
    var viewerId: String?,
    private val listener: DynamicActionListener
) : RecyclerView.Adapter<DynamicCardAdapter.DynamicViewHolder>() {

    /**
     * Callbacks for every tappable area of a card. Which one fires depends on whether the record
     * is a post; see onBindViewHolder.
     */
    interface DynamicActionListener {
        fun onPrimaryClick(vo: PersonalDynamicVO)
        fun onSecondaryClick(vo: PersonalDynamicVO)
        fun onLike(vo: PersonalDynamicVO, position: Int)
        fun onShareClick(vo: PersonalDynamicVO)
        fun onCommentClick(vo: PersonalDynamicVO)
    }

    class DynamicViewHolder(val binding: ItemUserDynamicCardBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Keyed by the single-image view, so each view holds at most one live target. A later
     * bindSingleImage on the same view replaces its entry.
     */
    private val singleImageTargets = HashMap<RoundImageView, DynamicImageTarget>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DynamicViewHolder {
        val binding = ItemUserDynamicCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DynamicViewHolder(binding)
    }

    /**
     * Holders are recycled, and only some paths set these properties. For example, bindPostContent
     * shows shareText and caps content at 3 lines with an ellipsis. Without this reset, a non-post
     * row bound into that holder would keep those settings. Clearing the stored Glide target
     * cancels an earlier single-image load so it cannot resize this row later.
     */
    private fun resetViews(binding: ItemUserDynamicCardBinding) {
        singleImageTargets.remove(binding.avatar)?.let { Glide.with(binding.avatar.context).clear(it) }
        binding.shareText.visibility = View.GONE
        binding.shareText.text = ""
        setTextTopMarginDp(binding.content, 0)
        binding.content.movementMethod = null
        binding.content.maxLines = Int.MAX_VALUE
        binding.content.ellipsize = null
    }

    /**
     * resetViews must run before the bind helpers, because they only set the properties their own
     * branch needs. statsLayout is hidden on every bind.
     */
    override fun onBindViewHolder(holder: DynamicViewHolder, position: Int) {
        val vo = dataList[position]
        val b = holder.binding

        // Computed once and captured by the click lambdas below, so each handler routes according
        // to the record bound at this time.
        val isPost = vo.isPostType()

        resetViews(b)

        bindContent(b, vo, isPost)
        b.statsLayout.visibility = View.GONE
        bindImages(b, vo)
        bindCommentPreview(b, vo)
        bindFandomTags(b, vo)

        b.followText.text = vo.publishedAt ?: ""

        bindActionCounts(b, vo)

        // Posts go to onPrimaryClick and every other type goes to onSecondaryClick. commentClick
        // below uses the same rule.
        val primaryClick: (View) -> Unit = {
            if (isPost) {
                listener.onPrimaryClick(vo)
            } else {
                listener.onSecondaryClick(vo)
            }
        }

        b.root.setThrottledClick(block = primaryClick)
        b.actionBar.thirdLayout.setThrottledClick {
            listener.onShareClick(vo)
        }

        // Unlike the root tap, a non-post record here calls onCommentClick rather than
        // onSecondaryClick.
        b.actionBar.firstLayout.setThrottledClick {
            if (isPost) {
                listener.onPrimaryClick(vo)
            } else {
                listener.onCommentClick(vo)
            }
        }
        b.actionBar.secondLayout.setThrottledClick {
            // The position is read when the tap happens, not captured from the bind. It therefore
            // follows the holder if its row has moved since binding.
            listener.onLike(vo, holder.bindingAdapterPosition)
        }

        val commentClick: (View) -> Unit = {
            if (isPost) {
                listener.onPrimaryClick(vo)
            } else {
                listener.onSecondaryClick(vo)
            }
        }

        // The comment preview area and the comment count share one handler.
        arrayOf<View>(b.infoLayout, b.commentCount).forEach { v ->
            v.setThrottledClick(block = commentClick)
        }
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Only stores the value and does not notify the adapter. Rows that are already bound keep the
     * avatar they were bound with.
     */
    fun updateViewerId(viewerId: String?) {
        this.viewerId = viewerId
    }

    /**
     * Same as updateViewerId: the new name is used by bindPostContent only on later binds.
     */
    fun updatePosterName(posterName: String?) {
        this.posterName = posterName
    }

    private fun bindFandomTags(binding: ItemUserDynamicCardBinding, vo: PersonalDynamicVO) {
        PersonalDynamicRenderer.bindCelebrityTags(binding.tagsLayout, vo.celebrityDetails)
    }

    /**
     * Three cases: posts, charity records, and all other types. The last case shows a type icon
     * and bold text with highlights applied.
     */
    private fun bindContent(binding: ItemUserDynamicCardBinding, vo: PersonalDynamicVO, isPost: Boolean) {
        if (isPost) {
            bindPostContent(binding, vo)
        } else {
            if (vo.isCharityType()) {
                bindCharityContent(binding, vo)
            } else {
                bindTypeIcon(binding, vo.dynamicType)
                PersonalDynamicRenderer.applyBoldStyle(binding.content)
                // If content is null or only whitespace, for example "  ", the text falls back to
                // a label derived from dynamicType and compact.
                val metaText = vo.content?.takeUnless { it.isBlank() }
                    ?: PersonalDynamicRenderer.getTypeLabel(binding.root.context, vo.dynamicType, compact)
                PersonalDynamicRenderer.setHighlightedText(
                    binding.content,
                    metaText,
                    vo.highlights,
                    vo.dynamicType
                )
            }
        }
    }

    /**
     * Puts the poster's name into shareText and the avatar into vipIcon/imageContainer, then shows
     * the display text in a plain style.
     */
    private fun bindPostContent(
        binding: ItemUserDynamicCardBinding,
        vo: PersonalDynamicVO
    ) {
        binding.shareText.visibility = View.VISIBLE
        binding.shareText.text = PersonalDynamicRenderer.getUsernameOrDefault(vo, posterName)
        PersonalDynamicRenderer.applyHighlightTitleStyle(binding.shareText)

        PersonalDynamicRenderer.bindAvatar(
            binding.vipIcon,
            binding.imageContainer,
            PersonalDynamicRenderer.getAvatarOrDefault(vo, viewerId)
        )

        PersonalDynamicRenderer.applyPlainStyle(binding.content)
        // A 2dp gap below the name line. resetViews puts this back to 0 for other rows.
        setTextTopMarginDp(binding.content, 2)

        val customTitle = PersonalDynamicRenderer.getCustomTitle(binding.root.context, vo, compact)
        val hasCustomTitle = !customTitle.isNullOrBlank()

        binding.content.text = PersonalDynamicRenderer.getDisplayText(binding.root.context, vo, compact)

        // 贴子标题风格：
        // - 有自定义标题：不限制行数，不显示省略号
        // - 无自定义标题：最多3行并显示省略号
        if (hasCustomTitle) {
            binding.content.maxLines = Int.MAX_VALUE
            binding.content.ellipsize = null
        } else {
            binding.content.maxLines = 3
            binding.content.ellipsize = TextUtils.TruncateAt.END
        }

        binding.content.movementMethod = null
    }

    /**
     * Charity records show the type icon, and bindCharityText fills both shareText and content.
     */
    private fun bindCharityContent(
        binding: ItemUserDynamicCardBinding,
        vo: PersonalDynamicVO
    ) {
        bindTypeIcon(binding, vo.dynamicType)
        setTextTopMarginDp(binding.content, 2)

        PersonalDynamicRenderer.bindCharityText(binding.shareText, binding.content, vo)
    }

    private fun setTextTopMarginDp(textView: TextView, dp: Int) {
        setTopMarginDp(textView, dp)
    }

    /**
     * Does nothing if the view's params have no margins. A dp of zero or less becomes 0px. The
     * params are only reassigned when the value actually changes, which avoids requesting a layout
     * pass on every bind. For example, calling it twice with 8 writes the params only once.
     */
    private fun setTopMarginDp(view: View, dp: Int) {
        val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val px = if (dp > 0) SDDisplayHelper.dpToPx(dp) else 0
        if (lp.topMargin != px) {
            lp.topMargin = px
            view.layoutParams = lp
        }
    }

    /**
     * The grid is removed together with its adapter and spacing. The mediaContainer is shown 8dp
     * below the text, with the badge hidden. bindCertificateIcon then fills the avatar view.
     */
    private fun bindCharityImages(
        binding: ItemUserDynamicCardBinding,
        vo: PersonalDynamicVO
    ) {
        // Charity: single image only, no badge, no decorations
        binding.recyclerView.visibility = View.GONE
        binding.recyclerView.adapter = null
        clearItemDecorations(binding.recyclerView)

        setTopMarginDp(binding.mediaContainer, 8)

        binding.mediaContainer.visibility = View.VISIBLE
        binding.badge.visibility = View.GONE

        PersonalDynamicRenderer.bindCertificateIcon(binding.avatar, vo)
    }

    /**
     * Charity records return early. Otherwise, media entries with a null or blank url are dropped
     * before counting. For example, three entries where one has a blank url give two items, so a
     * grid is used rather than a single image.
     */
    private fun bindImages(binding: ItemUserDynamicCardBinding, vo: PersonalDynamicVO) {
        if (vo.isCharityType()) {
            bindCharityImages(binding, vo)
            return
        }

        val previewItems = vo.mediaImageTop9
            ?.mapNotNull { media ->
                val url = media.url ?: return@mapNotNull null
                if (url.isBlank()) return@mapNotNull null
                UserDynamicGridMediaItem(url, isVideoMedia(media))
            }
            .orEmpty()

        if (previewItems.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.recyclerView.adapter = null
            binding.mediaContainer.visibility = View.GONE
            binding.avatar.setOnClickListener(null)
            binding.badge.visibility = View.GONE
            clearItemDecorations(binding.recyclerView)
            return
        }

        binding.recyclerView.visibility = View.VISIBLE

        clearItemDecorations(binding.recyclerView)

        // totalCount falls back to the number of previews when mediaImageCount is null. It is
        // passed to the grid adapter along with the items.
        val totalCount = vo.mediaImageCount ?: previewItems.size
        val horizontalSpacePx = SDDisplayHelper.dpToPx(4)
        val verticalSpacePx = SDDisplayHelper.dpToPx(2)
        val postId = vo.postId?.toString()
        val onPrimaryClick = { listener.onPrimaryClick(vo) }

        // Charity records have already returned above, so posts get 8dp and every other type gets
        // 12dp.
        val mediaTopMarginDp = if (vo.isPostType() || vo.isCharityType()) 8 else 12
        setTopMarginDp(binding.mediaContainer, mediaTopMarginDp)
        setTopMarginDp(binding.recyclerView, mediaTopMarginDp)

        if (previewItems.size == 1) {
            // 单图时隐藏网格
            binding.recyclerView.visibility = View.GONE
            binding.recyclerView.adapter = null

            bindSingleImage(
                binding = binding,
                item = previewItems.first(),
                offsetPx = verticalSpacePx,
                postId = postId,
                onPrimaryClick = onPrimaryClick
            )
        } else {
            // The single-image views are hidden and their click handler removed, so a recycled
            // holder does not show an earlier single image.
            binding.mediaContainer.visibility = View.GONE
            binding.avatar.setOnClickListener(null)
            binding.badge.visibility = View.GONE

            // itemWidthPx is the size of each grid cell. The grid's width is sized to exactly
            // spanCount cells.
            val spanCount = GridLayoutHelper.getSpanCount(previewItems.size)
            val itemWidthPx = SDDisplayHelper.dpToPx(88)

            binding.recyclerView.layoutManager = GridLayoutManager(binding.recyclerView.context, spanCount)
            // Width is the cells plus the gaps between them. For example, with spanCount 3 it is 3
            // × dpToPx(88) + 2 × dpToPx(4), with no gap after the last column.
            val w = itemWidthPx * spanCount + horizontalSpacePx * (spanCount - 1)
            binding.recyclerView.updateLayoutParams {
                width = w
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // Safe to add here because decorations were cleared above. Without that, spacing would
            // stack up on every rebind.
            binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(horizontalSpacePx))
            binding.recyclerView.adapter = ImageGridAdapter(
                items = previewItems,
                itemSize = itemWidthPx,
                totalCount = totalCount,
                placeholderResId = verticalSpacePx,
                postUrl = postId,
                onImageClick = onPrimaryClick
            )
        }
    }

    /**
     * Keeps removing index 0 until none are left, so this works for any number of decorations.
     */
    private fun clearItemDecorations(recyclerView: RecyclerView) {
        while (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecorationAt(0)
        }
    }

    /**
     * The view starts as a 150dp square while the bitmap loads, and the target then resizes it.
     * Storing the target in singleImageTargets lets resetViews cancel it on the next bind.
     */
    private fun bindSingleImage(
        binding: ItemUserDynamicCardBinding,
        item: UserDynamicGridMediaItem,
        offsetPx: Int,
        postId: String?,
        onPrimaryClick: () -> Unit
    ) {
        val avatarView = binding.avatar
        binding.mediaContainer.visibility = View.VISIBLE
        binding.badge.visibility = if (item.isVideo) View.VISIBLE else View.GONE

        val sizePx = SDDisplayHelper.dpToPx(150)
        avatarView.updateLayoutParams {
            width = sizePx
            height = sizePx
        }

        Glide.with(avatarView.context)
            .asBitmap()
            .load(item.url)
            .into(DynamicImageTarget(avatarView, item, offsetPx).also { singleImageTargets[avatarView] = it })

        // A non-blank postId opens NewsDetailActivity directly. Otherwise the tap goes to the
        // listener's onPrimaryClick.
        avatarView.setThrottledClick {
            if (!postId.isNullOrBlank()) {
                NewsDetailActivity.launchWithFlag(
                    avatarView.context,
                    PostItemResponse(postId)
                )
            } else {
                onPrimaryClick()
            }
        }
    }

    /**
     * Glide delivers the decoded bitmap here only so its width and height can be turned into a
     * thumbnail size. The bitmap itself is never set on the view. Instead, ImageLoader.loadImage
     * is given the url and offsetPx to display it.
     */
    private class DynamicImageTarget(
        private val view: RoundImageView,
        private val item: UserDynamicGridMediaItem,
        private val offsetPx: Int
    ) : CustomTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // resize to thumbnail
            val (w, h) = GridLayoutHelper.getThumbnailSize(resource.width, resource.height)
            view.updateLayoutParams {
                width = w
                height = h
            }
            ImageLoader.loadImage(view, item.url, offsetPx)
        }

        /**
         * Left empty because this target never puts the bitmap into the view, so there is nothing
         * to detach when Glide clears it.
         */
        override fun onLoadCleared(placeholder: Drawable?) {}
    }

    private fun bindTypeIcon(binding: ItemUserDynamicCardBinding, type: Int?) {
        PersonalDynamicRenderer.bindTypeIcon(binding.vipIcon, binding.imageContainer, type)
    }

    // ==========================================
    // 评论预览（最多显示两条）
    // ==========================================

    private fun getCommentText(commentVO: PersonalDynamicCommentVO): String = formatCommentText(commentVO)

    /**
     * Keeps the preview list at two entries and skips comments whose formatted text is blank.
     */
    private fun addCommentPreview(list: MutableList<String>, commentVO: PersonalDynamicCommentVO) {
        if (list.size >= 2) return
        val text = getCommentText(commentVO)
        if (text.isBlank()) return
        list.add(text)
    }

    /**
     * Roots are sorted by CommentSorter.sortByLatestId, and each root is followed by its own
     * replies. For example, root A with reply A1, then root B, gives [A, A1]. The loop still
     * visits B, but addCommentPreview stops at two.
     */
    private fun flattenComments(roots: List<PersonalDynamicCommentVO>?): List<String> {
        if (roots.isNullOrEmpty()) return emptyList()
        val res = mutableListOf<String>()
        val sortedRoots = CommentSorter.sortByLatestId(roots)
        for (root in sortedRoots) {
            addCommentPreview(res, root)
            for (reply in root.replyComments.orEmpty()) {
                addCommentPreview(res, reply)
            }
        }
        return res
    }

    /**
     * The first preview line goes into nickname and the second into time. With one preview, time
     * is hidden.
     */
    private fun bindCommentPreview(binding: ItemUserDynamicCardBinding, vo: PersonalDynamicVO) {
        val list = flattenComments(vo.commentList)
        if (list.isEmpty()) {
            binding.infoLayout.visibility = View.GONE
            setTextOrHide(binding.nickname, null)
            setTextOrHide(binding.time, null)
            binding.commentCount.visibility = View.GONE
            return
        }

        // A null commentCount counts as 0. The count label is then hidden even when preview lines
        // are shown.
        val totalComments = vo.commentCount ?: 0

        binding.infoLayout.visibility = View.VISIBLE
        setTextOrHide(binding.nickname, list.getOrNull(0))
        setTextOrHide(binding.time, list.getOrNull(1))
        if (totalComments >= 1) {
            binding.commentCount.visibility = View.VISIBLE
            binding.commentCount.text = binding.root.context.getString(R.string.comment_count_format, totalComments)
        } else {
            binding.commentCount.visibility = View.GONE
        }
    }

    /**
     * Null, empty and whitespace-only text all clear the view and hide it.
     */
    private fun setTextOrHide(textView: TextView, text: String?) {
        if (text.isNullOrBlank()) {
            textView.text = ""
            textView.visibility = View.GONE
        } else {
            textView.text = text
            textView.visibility = View.VISIBLE
        }
    }

    /**
     * Forward, comment and like counts go into contentText, nameText and timeText, each formatted
     * by formatCount.
     */
    private fun bindActionCounts(binding: ItemUserDynamicCardBinding, vo: PersonalDynamicVO) {
        binding.actionBar.contentText.text = PersonalDynamicRenderer.formatCount(vo.forwardCount)
        binding.actionBar.nameText.text = PersonalDynamicRenderer.formatCount(vo.commentCount)
        binding.actionBar.timeText.text = PersonalDynamicRenderer.formatCount(vo.likeCount)

        // A null liked value is treated the same as false.
        val isLiked = vo.liked == true
        // 点赞状态决定图标与颜色
        val toolColor = ContextCompat.getColor(binding.root.context, R.color.action_icon_normal)
        val likeRed = ContextCompat.getColor(binding.root.context, R.color.action_like_active)
        binding.actionBar.avatarImage.setImageResource(if (isLiked) R.drawable.ic_like_filled else R.drawable.ic_like_outline)
        binding.actionBar.avatarImage.imageTintList = ColorStateList.valueOf(
            if (isLiked) likeRed else toolColor
        )
        binding.actionBar.timeText.setTextColor(if (isLiked) likeRed else toolColor)
    }
}

/*
 * Fills a comment list item from a CommentDetailItem by looking up fixed child view ids and
 * setting the avatar, avatar frame, medal badge, certification background, content text, like
 * state, first image, reply and load-more controls, long-press actions and the cotton doll.
 * bindComment and bindCommentWithReplies run the same sequence of private helpers; the second also
 * decides whether to show the "expand N replies" label under a reply. Each binding step sets both
 * the shown and the hidden state and replaces or clears listeners, so a reused view keeps nothing
 * from the previous comment. bindCottonDoll runs last in both, because it sets end margins from
 * the doll's final visibility.
 */
package com.prinorex.fansjcc.image

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.TouchDelegate
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.VibrateUtils
import com.bumptech.glide.Glide
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.widget.SDTextView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.cottondoll.CottonDollDisplay
import com.prinorex.fansjcc.data.model.Decoration
import com.prinorex.fansjcc.data.response.CommentDetailItem
import com.prinorex.fansjcc.mention.MentionHelper
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.Navigator

/**
 * Holds no fields, so all state lives in the views passed in and every call depends only on its
 * arguments.
 */
object CommentViewBinder {
    fun bindLikeState(itemView: View, comment: CommentDetailItem) {
        // Only isLike == 1 counts as liked; 0, null or any other value shows the unliked icon.
        updateLikeState(itemView, comment.isLike == 1, comment.likeNum)
    }

    /**
     * Returns without changing anything if the item lacks the count or icon view. This lets a like
     * toggle redraw the icon and count without rebinding the whole item.
     */
    fun updateLikeState(itemView: View, isLiked: Boolean, likeNum: Int?) {
        val likeCountView = itemView.findViewById<TextView>(R.id.NM) ?: return
        val likeIconView = itemView.findViewById<ImageView>(R.id.N1) ?: return
        // A null count is shown as 0.
        val count = likeNum ?: 0
        likeCountView.text = when {
            // Integer division truncates with no decimals: 12345 shows "1w", 1999 shows "1k" and
            // 999 shows "999".
            count >= 10000 -> "${count / 10000}w"
            count >= 1000 -> "${count / 1000}k"
            else -> count.toString()
        }
        setLikeIcon(likeIconView, isLiked)
    }

    /**
     * Shows the medal badge for the first decoration of type 2. When there is none, the badge is
     * hidden and its click is cleared.
     */
    fun bindDecorations(
        layout: FrameLayout,
        nameTv: SDTextView,
        iconIv: ImageView,
        usingDecorationList: List<Decoration>?
    ) {
        // A null list becomes empty, so a comment without decorations takes the hidden branch.
        val displayDecoration =
            usingDecorationList?.filter { it.decorationType == 2 }.orEmpty().firstOrNull()

        if (displayDecoration == null) {
            layout.visibility = View.GONE
            layout.setOnClickListener(null)
            return
        }

        layout.visibility = View.VISIBLE
        nameTv.text = displayDecoration.decorationAlias
        ImageLoader.load(iconIv, displayDecoration.decorationImageUrl)

        // Any exception while parsing the decoration's color, such as a malformed string, falls
        // back to the fixed default color.
        val color = try {
            Color.parseColor(displayDecoration.decorationColor)
        } catch (_: Exception) {
            Color.parseColor("#D14DED")
        }
        val radiusPx = SDDisplayHelper.dpToPx(4)
        val strokeWidth = SDDisplayHelper.dpToPx(1)
        // No fill color is set, so only the 1dp outline with 4dp corners is drawn, in the same
        // color as the text.
        val drawable = GradientDrawable().apply {
            setCornerRadius(radiusPx.toFloat())
            setStroke(strokeWidth, color)
        }
        nameTv.background = drawable
        nameTv.setTextColor(color)

        // The click hands the chosen decoration to openDecoration.
        layout.setThrottledClick { openDecoration(displayDecoration, it) }
    }

    /**
     * Binds a top-level comment. Here the like click always vibrates, the load-more label is
     * always hidden, and useLegacyContentRendering is passed to bindContent as its
     * fullWidthContent flag, so true selects mention rendering.
     */
    fun bindComment(
        itemView: View,
        comment: CommentDetailItem,
        onReplyClick: ((CommentDetailItem) -> Unit)? = null,
        onLikeClick: ((CommentDetailItem) -> Unit)? = null,
        onImageClick: ((String) -> Unit)? = null,
        onCountClick: ((CommentDetailItem) -> Unit)? = null,
        onLongPress: ((CommentDetailItem) -> Unit)? = null,
        domain: String? = null,
        showMoreButtonWhenActionEnabled: Boolean = false,
        vibrateOnLongPress: Boolean = false,
        useLegacyContentRendering: Boolean = false
    ) {
        val headImg = itemView.findViewById<ImageView>(R.id.gg)
        val headerDecoration = itemView.findViewById<ImageView>(R.id.hg)
        val headerDecorationName = itemView.findViewById<SDTextView>(R.id.BQ)
        val headerMedal = itemView.findViewById<ImageView>(R.id.Ah)
        val decorationLayout = itemView.findViewById<FrameLayout>(R.id.Ao)
        val vipIcon = itemView.findViewById<ImageView>(R.id.ai)
        val buildingLabelIcon = itemView.findViewById<ImageView>(R.id.jg)
        val username = itemView.findViewById<TextView>(R.id.JM)
        val officialLabel = itemView.findViewById<TextView>(R.id.KM)
        val officialLabelLayout = itemView.findViewById<FrameLayout>(R.id.Bc)
        val likeCount = itemView.findViewById<TextView>(R.id.NM)
        val timeLabel = itemView.findViewById<TextView>(R.id.RM)
        val replyCount = itemView.findViewById<TextView>(R.id.SM)
        val image = itemView.findViewById<ImageView>(R.id.ig)
        val ivLike = itemView.findViewById<ImageView>(R.id.N1)
        val tvLoadMore = itemView.findViewById<TextView>(R.id.TM)
        val ivMore = itemView.findViewById<ImageView>(R.id.Hh)

        // Posted so getHitRect runs after layout; before layout the hit rect would still be empty.
        ivLike?.post { expandTouchArea(ivLike) }
        replyCount?.post { expandTouchArea(replyCount) }
        tvLoadMore?.post { expandTouchArea(tvLoadMore) }

        // The placeholder and error drawables are the same, so a missing or failed avatar shows
        // the default image, cropped to a circle.
        Glide.with(itemView.context)
            .load(comment.avatar)
            .circleCrop()
            .placeholder(R.drawable.L2)
            .error(R.drawable.L2)
            .into(headImg)

        // Type 1 decorations are avatar frames and only the first is drawn. Type 2 is handled
        // separately in bindDecorations.
        val avatarDecorations = comment.usingDecorationList?.filter { it.decorationType == 1 }.orEmpty()
        if (avatarDecorations.isNotEmpty()) {
            headerDecoration.visibility = View.VISIBLE
            ImageLoader.load(headerDecoration, avatarDecorations[0].decorationImageUrl)
        } else {
            headerDecoration.visibility = View.GONE
        }
        bindDecorations(decorationLayout, headerDecorationName, headerMedal, comment.usingDecorationList)
        // A tap on the avatar is reported through onCountClick.
        headImg.setThrottledClick { onCountClick?.invoke(comment) }

        if (comment.isCertifiedActor == 1) {
            vipIcon.visibility = View.VISIBLE
            setCertifiedBackground(officialLabelLayout, officialLabel, true)
        } else {
            vipIcon.visibility = View.GONE
            setCertifiedBackground(officialLabelLayout, officialLabel, false)
        }
        username.text = comment.username
        buildingLabelIcon?.let {
            it.visibility = if (comment.offAccount == 1) View.VISIBLE else View.GONE
        }
        // The content goes into the view found as KM, the same view whose container
        // setCertifiedBackground just styled.
        bindContent(officialLabel, comment, useLegacyContentRendering)

        // Uses the model's own formatted count, not the w/k rule in updateLikeState.
        likeCount.text = comment.formattedLikeCount
        timeLabel.text = comment.createTime

        // Only the first image is shown. The click reads firstImageUrl again when tapped and does
        // nothing if it is null.
        if (comment.hasImages) {
            image.visibility = View.VISIBLE
            Glide.with(itemView.context).load(comment.firstImageUrl).into(image)
            image.setOnClickListener {
                val url = comment.firstImageUrl
                if (url != null) {
                    onImageClick?.invoke(url)
                }
            }
        } else {
            image.visibility = View.GONE
        }

        tvLoadMore.visibility = View.GONE

        // This listener does not change the icon; updateLikeState redraws it.
        setLikeIcon(ivLike, comment.isLike == 1)
        ivLike.setThrottledClickListener {
            VibrateUtils.vibrate(100)
            onLikeClick?.invoke(comment)
        }
        replyCount.setThrottledClickListener { onReplyClick?.invoke(comment) }

        // The content view is also a long-press target, so a press on the text triggers the same
        // action as a press on the item.
        bindLongPress(
            itemView = itemView,
            comment = comment,
            onLongPress = onLongPress,
            ivMore = ivMore,
            textTargets = arrayOf(officialLabel),
            showMoreButtonWhenActionEnabled = showMoreButtonWhenActionEnabled,
            vibrateOnLongPress = vibrateOnLongPress
        )

        // Must stay last: it sets end margins that depend on whether the doll ends up visible.
        bindCottonDoll(itemView, comment, domain)
    }

    /**
     * 绑定评论数据（支持显示二级评论）
     * @param itemView 评论项视图
     * @param comment 评论数据
     * @param parentComment 父评论，用于判断当前回复后是否展示“展开更多回复”
     * @param onReplyClick 回复点击回调
     * @param onLikeClick 点赞点击回调
     * @param onImageClick 图片点击回调
     * @param onCountClick 头像点击回调
     * @param onLongPress 长按回调
     * @param onLoadMoreClick 加载更多点击回调，参数为父评论
     * @param domain 传给棉花娃娃展示的 domain
     * @param vibrateOnReplyClick 点击回复数时是否震动
     * @param showLoadMore 为 true 时不处理“展开更多回复”的显示状态
     */
    fun bindCommentWithReplies(
        itemView: View,
        comment: CommentDetailItem,
        parentComment: CommentDetailItem? = null,
        onReplyClick: ((CommentDetailItem) -> Unit)? = null,
        onLikeClick: ((CommentDetailItem) -> Unit)? = null,
        onImageClick: ((String) -> Unit)? = null,
        onCountClick: ((CommentDetailItem) -> Unit)? = null,
        onLongPress: ((CommentDetailItem) -> Unit)? = null,
        onLoadMoreClick: ((CommentDetailItem) -> Unit)? = null,
        domain: String? = null,
        vibrateOnReplyClick: Boolean = true,
        fullWidthContent: Boolean = false,
        showMoreButtonWhenActionEnabled: Boolean = false,
        vibrateOnLongPress: Boolean = false,
        showLoadMore: Boolean = false
    ) {
        // The same lookups as bindComment. Unlike bindComment, the like click does not vibrate and
        // the reply click vibrates only when vibrateOnReplyClick is set.
        val headImg = itemView.findViewById<ImageView>(R.id.gg)
        val headerDecoration = itemView.findViewById<ImageView>(R.id.hg)
        val headerDecorationName = itemView.findViewById<SDTextView>(R.id.BQ)
        val headerMedal = itemView.findViewById<ImageView>(R.id.Ah)
        val decorationLayout = itemView.findViewById<FrameLayout>(R.id.Ao)
        val username = itemView.findViewById<TextView>(R.id.JM)
        val buildingLabelIcon = itemView.findViewById<ImageView>(R.id.jg)
        val officialLabel = itemView.findViewById<TextView>(R.id.KM)
        val likeCount = itemView.findViewById<TextView>(R.id.NM)
        val timeLabel = itemView.findViewById<TextView>(R.id.RM)
        val replyCount = itemView.findViewById<TextView>(R.id.SM)
        val image = itemView.findViewById<ImageView>(R.id.ig)
        val ivLike = itemView.findViewById<ImageView>(R.id.N1)
        val tvLoadMore = itemView.findViewById<TextView>(R.id.TM)
        val ivMore = itemView.findViewById<ImageView>(R.id.Hh)
        val vipIcon = itemView.findViewById<ImageView>(R.id.ai)
        val officialLabelLayout = itemView.findViewById<FrameLayout>(R.id.Bc)

        // 扩大点赞、回复数、加载更多的点击区域
        ivLike?.post { expandTouchArea(ivLike) }
        replyCount?.post { expandTouchArea(replyCount) }
        tvLoadMore?.post { expandTouchArea(tvLoadMore) }

        // 加载头像
        Glide.with(itemView.context)
            .load(comment.avatar)
            .circleCrop()
            .placeholder(R.drawable.L2)
            .error(R.drawable.L2)
            .into(headImg)

        // 佩戴头像框时显示头像框
        val avatarDecorations = comment.usingDecorationList?.filter { it.decorationType == 1 } ?: emptyList()
        if (avatarDecorations.isNotEmpty()) {
            headerDecoration.visibility = View.VISIBLE
            ImageLoader.load(headerDecoration, avatarDecorations[0].decorationImageUrl)
        } else {
            headerDecoration.visibility = View.GONE
        }
        bindDecorations(decorationLayout, headerDecorationName, headerMedal, comment.usingDecorationList)

        // 头像点击事件
        headImg.setThrottledClick { onCountClick?.invoke(comment) }

        if (comment.isCertifiedActor == 1) {
            vipIcon.visibility = View.VISIBLE
            setCertifiedBackground(officialLabelLayout, officialLabel, true)
        } else {
            vipIcon.visibility = View.GONE
            setCertifiedBackground(officialLabelLayout, officialLabel, false)
        }
        username.text = comment.username
        buildingLabelIcon?.visibility = if (comment.offAccount == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
        bindContent(officialLabel, comment, fullWidthContent)

        likeCount.text = comment.formattedLikeCount
        timeLabel.text = comment.createTime

        if (comment.hasImages) {
            image.visibility = View.VISIBLE
            Glide.with(itemView.context).load(comment.firstImageUrl).into(image)
            image.setOnClickListener {
                val url = comment.firstImageUrl
                if (url != null) {
                    onImageClick?.invoke(url)
                }
            }
        } else {
            image.visibility = View.GONE
        }

        setLikeIcon(ivLike, comment.isLike == 1)

        ivLike.setThrottledClickListener { onLikeClick?.invoke(comment) }
        replyCount.setThrottledClickListener {
            if (vibrateOnReplyClick) {
                VibrateUtils.vibrate(100)
            }
            onReplyClick?.invoke(comment)
        }

        bindLongPress(
            itemView = itemView,
            comment = comment,
            onLongPress = onLongPress,
            ivMore = ivMore,
            textTargets = arrayOf(officialLabel),
            showMoreButtonWhenActionEnabled = showMoreButtonWhenActionEnabled,
            vibrateOnLongPress = vibrateOnLongPress
        )

        // The label is shown only on the reply whose id matches the last of the first five preview
        // replies. For example, with 8 sub-comments the limit is 5 and the label goes under
        // subComments[4]; with 3 it goes under index 2. With a null list the limit is 0,
        // getOrNull(-1) returns null, and the label is hidden.
        if (!showLoadMore && parentComment != null && parentComment.hasMoreFiveSubComments) {
            val previewReplies = parentComment.subComments ?: emptyList()
            val displayLimit = minOf(5, previewReplies.size)
            val lastDisplayedComment = previewReplies.getOrNull(displayLimit - 1)
            if (lastDisplayedComment != null && lastDisplayedComment.id == comment.id) {
                tvLoadMore.visibility = View.VISIBLE
                tvLoadMore.text = "展开${parentComment.formattedCommentCount}条回复"
                tvLoadMore.setThrottledClickListener { onLoadMoreClick?.invoke(parentComment) }
            } else {
                tvLoadMore.visibility = View.GONE
            }
        } else if (!showLoadMore) {
            tvLoadMore.visibility = View.GONE
        }

        bindCottonDoll(itemView, comment, domain)
    }

    /**
     * Public entry for callers that need the default 24dp expansion after layout.
     */
    fun postExpandTouchArea(view: View?) {
        view?.post { expandTouchArea(view) }
    }

    fun postExpandTouchArea(view: View?, extraDp: Int) {
        view?.post { expandTouchArea(view, extraDp) }
    }

    // 通过父布局的 TouchDelegate 把点击区域向四周扩大 extraDp
    private fun expandTouchArea(view: View, extraDp: Int = 24) {
        val parent = view.parent as? View ?: return
        val rect = Rect()
        view.getHitRect(rect)
        val extraPx = SDDisplayHelper.dpToPx(extraDp)
        rect.left -= extraPx
        rect.top -= extraPx
        rect.right += extraPx
        rect.bottom += extraPx
        parent.touchDelegate = TouchDelegate(rect, view)
    }

    /**
     * Chooses one of three modes. With no callback, the more button is hidden and all long presses
     * are cleared. With showMoreButtonWhenActionEnabled, the more button triggers the callback and
     * long presses are cleared. Otherwise the button is hidden, and a long press on the item or
     * any text target triggers it.
     */
    private fun bindLongPress(
        itemView: View,
        comment: CommentDetailItem,
        onLongPress: ((CommentDetailItem) -> Unit)?,
        ivMore: ImageView,
        textTargets: Array<View>,
        showMoreButtonWhenActionEnabled: Boolean,
        vibrateOnLongPress: Boolean
    ) {
        if (onLongPress == null) {
            ivMore.visibility = View.GONE
            ivMore.setOnClickListener(null)
            clearLongClickListeners(itemView, textTargets)
            return
        }

        if (showMoreButtonWhenActionEnabled) {
            ivMore.visibility = View.VISIBLE
            ivMore.setImageResource(R.drawable.P2)
            postExpandTouchArea(ivMore)
            ivMore.setOnClickListener { onLongPress(comment) }
            clearLongClickListeners(itemView, textTargets)
            return
        }

        ivMore.visibility = View.GONE
        ivMore.setOnClickListener(null)
        val longClickListener = View.OnLongClickListener {
            if (vibrateOnLongPress) {
                VibrateUtils.vibrate(100)
            }
            onLongPress(comment)
            // Returning true consumes the long press, so no normal click follows it.
            true
        }
        itemView.setOnLongClickListener(longClickListener)
        textTargets.forEach { it.setOnLongClickListener(longClickListener) }
    }

    private fun clearLongClickListeners(itemView: View, textTargets: Array<View>) {
        itemView.setOnLongClickListener(null)
        textTargets.forEach { it.setOnLongClickListener(null) }
    }

    private fun openDecoration(decoration: Decoration, view: View) {
        // The clicked view is not used. Only the decoration and celebrity ids are passed on.
        fetchAndShowMedal(decoration.decorationId, decoration.celebrityId, true)
    }

    private fun setMarginEnd(view: View?, endPx: Int) {
        // Does nothing unless the view sits in a ConstraintLayout.
        val layoutParams = view?.layoutParams as? ConstraintLayout.LayoutParams ?: return
        // Skips the reassignment when the margin is unchanged, because setting layoutParams
        // requests a new layout.
        if (layoutParams.marginEnd == endPx) return
        layoutParams.marginEnd = endPx
        view?.layoutParams = layoutParams
    }

    private fun setLikeIcon(ivLike: ImageView, isLike: Boolean) {
        // The tint is applied only to the liked icon and is cleared otherwise, so a reused view
        // never shows an unliked icon with the liked tint.
        ivLike.setImageResource(if (isLike) R.drawable.u2 else R.drawable.t2)
        if (isLike) {
            ivLike.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(ivLike.context, R.color.y0)
            )
        } else {
            ivLike.imageTintList = null
        }
    }

    private fun setCertifiedBackground(containerView: FrameLayout, textView: TextView, showVipBackground: Boolean) {
        val textParams = textView.layoutParams as? FrameLayout.LayoutParams
        if (showVipBackground) {
            val background = ContextCompat.getDrawable(containerView.context, R.drawable.Z3)
            containerView.background = background
            // Uses the drawable's intrinsic height as the minimum height only when it is positive.
            // Drawables without an intrinsic size report -1, and then the current minimum is left
            // as is.
            val minHeight = background?.takeIf { it.intrinsicHeight > 0 }?.intrinsicHeight ?: 0
            if (minHeight > 0) {
                containerView.minimumHeight = minHeight
            }
            // Keeps the horizontal padding and removes only the vertical padding, so the text
            // centers against the background.
            containerView.setPadding(
                containerView.paddingLeft,
                0,
                containerView.paddingRight,
                0
            )
            textParams?.gravity = Gravity.CENTER_VERTICAL
        } else {
            containerView.background = null
            containerView.minimumHeight = 0
            // In the plain state all padding is removed and the text is aligned to the top.
            containerView.setPadding(0, 0, 0, 0)
            textParams?.gravity = Gravity.TOP
        }
        // Reassigning the same params object applies the gravity change, because editing the
        // params alone does not request a new layout.
        if (textParams != null) {
            textView.layoutParams = textParams
        }
    }

    private fun bindContent(contentView: TextView, comment: CommentDetailItem, fullWidthContent: Boolean) {
        // In plain mode the movement method is also cleared, so link handling left from an earlier
        // mention binding does not stay on the view.
        if (!fullWidthContent) {
            contentView.text = comment.content
            contentView.movementMethod = null
            return
        }

        // Renders contentAt with clickable mentions and falls back to content; no mention list is
        // passed.
        val kolMentionColor = ContextCompat.getColor(contentView.context, R.color.g)
        MentionHelper.setMentionText(
            textView = contentView,
            markdown = comment.contentAt,
            fallbackText = comment.content,
            mentions = null,
            mentionColor = kolMentionColor,
            onMentionClick = { userId -> openMentionedUser(contentView, userId) }
        )
    }

    private fun openMentionedUser(contentView: TextView, userId: Long) {
        // Ids of zero or less are ignored, so a mention without a valid user id does nothing when
        // tapped.
        if (userId > 0) {
            Navigator.openUserHomePage(contentView.context, userId.toString())
        }
    }

    private fun bindCottonDoll(itemView: View, comment: CommentDetailItem, domain: String?) {
        // Items without a doll view skip the doll step, including the margin update.
        val doll = itemView.findViewById<ImageView>(R.id.lg) ?: return
        CottonDollDisplay.bindCottonDoll(
            imageView = doll,
            currentCottonDollRole = comment.userCottonDollDTO,
            decorationList = comment.usingDecorationList,
            targetUserId = comment.userId.toString(),
            currentUserId = LoginManager.getInstance().getCurrentUser()?.userId,
            fallbackUrl = domain,
            currentCottonDollType = comment.currentCottonDollType,
            usedCottonDoll = comment.usedCottonDoll,
            userDoll = comment.userDoll,
            targetUserName = comment.username
        )
        // The visibility is read after the doll is bound. When the doll is shown, 56dp is reserved
        // at the end of the views found as fv and Bc; otherwise their end margin returns to 0.
        val marginEnd = if (doll.visibility == View.VISIBLE) SDDisplayHelper.dpToPx(56) else 0
        setMarginEnd(itemView.findViewById(R.id.fv), marginEnd)
        setMarginEnd(itemView.findViewById(R.id.Bc), marginEnd)
    }
}

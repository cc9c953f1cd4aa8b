/*
 * Shows exposure resource messages in a RecyclerView with stable ids. Each row shows a title,
 * content, time, a placeholder cover and an optional badge image loaded through Glide. Content
 * longer than two lines is cut after layout and ends in a clickable suffix; tapping it adds the
 * row's id to exposedIds and rebinds the row, which then shows the full text. Pending truncation
 * runnables and expected image URLs are kept as view tags, so a recycled view ignores work started
 * for an earlier row. On unread rows, taps on the row or on the cut text go to the optional
 * onItemClick callback.
 */
package com.prinorex.fansjcc.adapter2

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dataeye.design.utils.SDActivityUtils
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.UserExposureResourceMessage
import com.prinorex.fansjcc.databinding.ItemMessageMallBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.UrlUtils
import com.prinorex.fansjcc.math.MathUtils
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.strings.StringUtils
import com.prinorex.fansjcc.toast.TextFormatUtils

/**
 * 曝光资源消息列表适配器。
 * 内容超过两行时折叠，点击“全文”展开；未读消息点击时回调 onItemClick。
 */
class MessageAdapter(
    private val messages: List<UserExposureResourceMessage>,
    private val onItemClick: ((UserExposureResourceMessage) -> Unit)?
) : RecyclerView.Adapter<MessageAdapter.MessageViewHolder>() {

    init {
        setHasStableIds(true)
    }

    /**
     * Uses the message id when there is one. Otherwise it hashes operateTime, title and content
     * joined by hyphens, so two id-less messages with the same fields get the same id, and a null
     * field enters the string as "null".
     */
    override fun getItemId(position: Int): Long {
        val item = messages[position]
        val id = item.id
        return id?.toLong() ?: (item.operateTime + "-" + item.title + "-" + item.content).hashCode().toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val binding = ItemMessageMallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MessageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val item = messages[position]
        // The stable id is also the key into exposedIds, so the expanded state follows the message
        // rather than its position.
        val itemId = getItemId(position)
        val title = item.title.orEmpty()
        val content = item.content.orEmpty()
        holder.binding.statusView.text = title
        // Note the naming: statusView shows the title and titleView shows the content, and each is
        // hidden when its text is empty.
        holder.binding.statusView.visibility = if (StringUtils.isEmptyText(title)) View.GONE else View.VISIBLE
        holder.binding.titleView.text = content
        holder.binding.titleView.visibility = if (StringUtils.isEmptyText(content)) View.GONE else View.VISIBLE
        holder.binding.coverImage.setImageResource(R.drawable.C4)
        holder.binding.actionView.visibility = if (!item.isRead) View.VISIBLE else View.GONE
        // The expand callback captures the holder rather than the position, so exposeItem reads
        // the holder's current position when the tap happens.
        bindContent(item, holder.binding.titleView, content, exposedIds.contains(itemId)) {
            exposeItem(holder, itemId)
        }
        holder.binding.priceView.text = item.operateTime ?: ""
        holder.binding.subtitleView.text = "曝光资源消息"
        holder.binding.itemLayout.visibility = View.VISIBLE
        holder.binding.dividerView.visibility = View.VISIBLE
        bindImage(holder.binding, item.imgUrl)
        // A read row gets a null listener because a recycled holder could otherwise keep the click
        // listener of an unread row.
        if (!item.isRead) {
            holder.binding.root.setOnClickListener { invokeItemClick(item) }
        } else {
            holder.binding.root.setOnClickListener(null)
        }
        holder.binding.itemLayout.setOnClickListener { onAvatarClick(holder) }
    }

    override fun getItemCount(): Int = messages.size

    /**
     * Holds the ids of rows the user has expanded. Nothing in this adapter removes entries, so a
     * row stays expanded for as long as the adapter lives.
     */
    private val exposedIds = mutableSetOf<Long>()

    private fun bindContent(
        item: UserExposureResourceMessage,
        view: TextView,
        content: String,
        expanded: Boolean,
        onExpand: () -> Unit
    ) {
        // Cancels a truncation posted by an earlier bind of this same view; otherwise the stale
        // runnable could later cut or restyle the text of the row now bound here.
        val previousTask = view.getTag(R.id.aN) as? Runnable
        if (previousTask != null) {
            view.removeCallbacks(previousTask)
            view.setTag(R.id.aN, null)
        }
        if (StringUtils.isEmptyText(content)) {
            view.text = ""
            return
        }
        // When expanded, lines are unlimited, the plain content replaces any spanned text, and the
        // link movement method is removed.
        if (expanded) {
            view.maxLines = Int.MAX_VALUE
            view.ellipsize = null
            view.text = content
            view.movementMethod = null
            return
        }
        // The content is already set by onBindViewHolder. Line information exists only after
        // layout, so the cut is posted to run after it, and the runnable is kept in the tag so a
        // later bind can cancel it.
        view.maxLines = 2
        view.ellipsize = null
        // 布局完成后才能得到行信息，所以延后截断
        val task = Runnable {
            setTruncatedText(view, content, onExpand, item, this)
        }
        view.setTag(R.id.aN, task)
        view.post(task)
    }

    /**
     * The holder may no longer be in the adapter, in which case there is no position to refresh.
     * notifyItemChanged rebinds the row, and bindContent then sees expanded as true.
     */
    private fun exposeItem(holder: MessageViewHolder, itemId: Long) {
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        exposedIds.add(itemId)
        notifyItemChanged(position)
    }

    private fun onAvatarClick(holder: MessageViewHolder) {
        // The click resolves the hosting activity from the row's view and opens the vouchers
        // screen with it.
        val activity = SDActivityUtils.getActivity(holder.binding.itemLayout)
        Navigator.openMyVouchers(activity)
    }

    private fun invokeItemClick(item: UserExposureResourceMessage) {
        onItemClick?.invoke(item)
    }

    private fun bindImage(binding: ItemMessageMallBinding, imgUrl: String?) {
        val target = binding.badgeImage
        val activity = SDActivityUtils.getActivity(target)
        // Clearing the previous request stops an image for an earlier row from landing in this
        // recycled view.
        Glide.with(activity).clear(target)
        val resolved = imgUrl?.takeIf { !StringUtils.isEmptyText(it) }?.let { UrlUtils.resolveUrl(it) }
        // An empty or missing URL hides the badge and clears the tag, so a listener from an older
        // request no longer matches and leaves the view alone.
        if (resolved == null || StringUtils.isEmptyText(resolved)) {
            target.visibility = View.GONE
            target.setTag(R.id.Gh, null)
            return
        }
        // The badge stays hidden until a load succeeds; the tag records the URL this bind expects,
        // which the listener checks.
        target.setTag(R.id.Gh, resolved)
        target.visibility = View.GONE
        Glide.with(activity)
            .load(ImageLoader.ImageUrlModel(TextFormatUtils.encodeOrDefault(resolved)))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()
            .listener(ImageLoadListener(target, resolved))
            .into(target)
    }

    private class ImageLoadListener(
        private val view: ImageView,
        private val url: String
    ) : RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // If the view has since been rebound to another URL, this result is ignored. Returning
            // false lets Glide still put the drawable into the target as usual.
            if (view.getTag(R.id.Gh) != url) return false
            view.visibility = View.VISIBLE
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // Hides the badge only if the failed URL is still the one this view expects.
            if (view.getTag(R.id.Gh) != url) return false
            view.visibility = View.GONE
            return false
        }
    }

    private class MessageLinkSpan(
        private val item: UserExposureResourceMessage,
        private val adapter: MessageAdapter
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            // A tap on the cut text acts like a row tap, and only for unread messages.
            if (!item.isRead) {
                adapter.onItemClick?.invoke(item)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    private class CallbackSpan(
        private val onClick: () -> Unit
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    companion object {
        // 将内容截成两行，末尾追加可点击的“全文”
        private fun setTruncatedText(
            view: TextView,
            content: String,
            onExpand: () -> Unit,
            item: UserExposureResourceMessage,
            adapter: MessageAdapter
        ) {
            // The tag is cleared because this task is running now and no longer needs to be
            // cancelled.
            view.setTag(R.id.aN, null)
            // With no layout yet there are no lines to measure, so the cut is skipped.
            val layout = view.layout ?: return
            if (layout.lineCount <= 2) {
                view.text = content
                view.movementMethod = null
                return
            }
            // A length mismatch means the laid-out text is no longer this content, so the full
            // content is shown instead of cutting against stale line data.
            if ((layout.text?.length ?: 0) != content.length) {
                view.text = content
                view.movementMethod = null
                return
            }
            // Only the width inside the padding is used to fit the text; an unmeasured view (width
            // 0) is left as it is.
            val availableWidth = view.width - view.paddingLeft - view.paddingRight
            if (availableWidth <= 0) return
            val suffix = "… 全文"
            val paint = view.paint
            val suffixWidth = paint.measureText(suffix)
            // Example: if the second line spans characters 20 to 41 and breakText finds that 15 of
            // them fit in the width left after the suffix, cutIndex is 35. The first 35
            // characters, trimmed, are shown, followed by the suffix.
            val secondLineStart = layout.getLineStart(1)
            val secondLineEnd = layout.getLineEnd(1)
            if (secondLineStart > content.length || secondLineEnd > content.length) {
                view.text = content
                view.movementMethod = null
                return
            }
            val secondLine = content.substring(secondLineStart, secondLineEnd)
            val targetWidth = availableWidth - suffixWidth
            val fitCount = paint.breakText(secondLine, true, targetWidth, null)
            val cutIndex = MathUtils.clamp(secondLineStart + fitCount, 0, content.length)
            val visible = StringUtils.trimText(content.substring(0, cutIndex)).toString()
            val builder = SpannableStringBuilder()
            builder.append(visible)
            builder.append(suffix)
            // The suffix is four characters long, so its last two, the label after the ellipsis
            // and space, carry the expand span and the colour, while the link span covers the text
            // and the "… ".
            builder.setSpan(
                CallbackSpan(onExpand),
                builder.length - 2,
                builder.length,
                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                MessageLinkSpan(item, adapter),
                0,
                builder.length - 2,
                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                ForegroundColorSpan(Color.parseColor("#FC573F")),
                builder.length - 2,
                builder.length,
                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            view.text = builder
            // LinkMovementMethod is needed for the ClickableSpans to receive taps, and a highlight
            // colour of 0 removes the tint shown when a span is pressed.
            view.movementMethod = LinkMovementMethod.getInstance()
            view.highlightColor = 0
        }
    }

    /**
     * The binding is public so the adapter can set the row's views directly when binding.
     */
    class MessageViewHolder(val binding: ItemMessageMallBinding) : RecyclerView.ViewHolder(binding.root)
}

/*
 * Shows mall messages in a RecyclerView, each row with a title, body, time, unread marker and
 * optional image. Binding fills the row and loads the image through Glide, using a URL tag so late
 * results on recycled views are ignored. Long bodies collapse to two lines with a tappable expand
 * suffix, worked out in a Runnable posted after layout. Tapping the suffix records the row's
 * stable id in expandedIds and rebinds the row, so it stays expanded after recycling. Unread rows
 * report taps to itemClickListener from both the row and the collapsed body text.
 */
package com.prinorex.fansjcc.adapter2

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.dataeye.design.utils.SDActivityUtils
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.UserMallMessage
import com.prinorex.fansjcc.databinding.ItemMessageMallBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.UrlUtils
import com.prinorex.fansjcc.session.Navigator
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.prinorex.fansjcc.toast.TextFormatUtils

class MallMessageAdapter(
    private val messages: List<UserMallMessage>,
    private val itemClickListener: ((UserMallMessage) -> Unit)?,
    private val moreClickListener: ((UserMallMessage) -> Unit)?
) : RecyclerView.Adapter<MallMessageAdapter.ViewHolder>() {

    /**
     * Holds the stable ids of rows the user expanded. Ids are only ever added, so a rebind of the
     * same message keeps showing its full text.
     */
    private val expandedIds = mutableSetOf<Long>()

    init {
        // Ids come from getItemId below, which also gives the keys for expandedIds.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = messages.size

    override fun getItemId(position: Int): Long {
        val item = messages[position]
        // Uses the message id when present. Otherwise it hashes time, title and content joined
        // with dashes, so a message with no id but the same three values gets the same id on every
        // bind.
        return item.id ?: (item.operateTime + "-" + item.title + "-" + item.content).hashCode().toLong()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val message = messages[position]
        // This is the same id getItemId reports, used to look up and record the expanded state.
        val itemId = getItemId(position)
        val titleText = message.title.orEmpty()
        val contentText = message.content.orEmpty()

        holder.binding.statusView.text = titleText
        holder.binding.statusView.isVisible = titleText.isNotBlank()

        holder.binding.titleView.text = contentText
        holder.binding.titleView.isVisible = contentText.isNotBlank()

        // The action view is shown only for unread messages.
        holder.binding.actionView.isVisible = !message.isRead
        // The callback captures the holder so markExpanded can find the row's current position
        // when the tap happens.
        bindExpandableText(message, holder.binding.titleView, contentText, expandedIds.contains(itemId)) {
            markExpanded(holder, itemId)
        }
        holder.binding.priceView.text = message.operateTime.orEmpty()
        holder.binding.subtitleView.text = "商城消息"
        holder.binding.itemLayout.isVisible = true
        holder.binding.dividerView.isVisible = true

        loadMidImage(holder.binding, message.imgUrl)

        // Root clicks are cleared for read messages so a recycled holder doesn't keep a listener
        // from an earlier unread row.
        if (!message.isRead) {
            holder.binding.root.setOnClickListener {
                itemClickListener?.invoke(message)
            }
        } else {
            holder.binding.root.setOnClickListener(null)
        }

        // Set for every row whatever its read state; it opens the detail screen for relatedId from
        // the activity hosting the view.
        holder.binding.itemLayout.setOnClickListener {
            Navigator.openPowerGenerationDetail(SDActivityUtils.getActivity(holder.binding.itemLayout), message.relatedId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMessageMallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    private fun loadMidImage(binding: ItemMessageMallBinding, imageUrl: String?) {
        val imageView = binding.badgeImage
        // Cancels any request still running for this recycled view before deciding what to show.
        Glide.with(SDActivityUtils.getActivity(imageView)).clear(imageView)
        val finalUrl = imageUrl?.takeIf { !it.isBlank() }?.let {
            UrlUtils.resolveUrl(it)
        }
        if (finalUrl.isNullOrBlank()) {
            imageView.isVisible = false
            // Clearing the tag makes any late callback from an earlier request fail the URL check
            // in the listener.
            imageView.setTag(R.id.Gh, null)
            return
        }
        imageView.setTag(R.id.Gh, finalUrl)
        // The image stays hidden until the load succeeds, so a missing or failed image leaves no
        // empty space.
        imageView.isVisible = false
        Glide.with(SDActivityUtils.getActivity(imageView))
            .load(ImageLoader.ImageUrlModel(TextFormatUtils.encodeOrDefault(finalUrl)))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // A mismatched tag means the view was rebound to another URL, so the callback
                    // changes nothing. Returning false lets Glide apply the result to the view as
                    // usual.
                    if (imageView.getTag(R.id.Gh) != finalUrl) return false
                    imageView.isVisible = true
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    if (imageView.getTag(R.id.Gh) != finalUrl) return false
                    imageView.isVisible = false
                    return false
                }
            }).into(imageView)
    }

    private fun bindExpandableText(
        message: UserMallMessage,
        target: TextView,
        text: String,
        isExpanded: Boolean,
        onExpand: () -> Unit
    ) {
        (target.getTag(R.id.aN) as? Runnable)?.let {
            // Removes a Runnable posted by an earlier bind of this view, so it can't overwrite the
            // new text after layout.
            target.removeCallbacks(it)
            target.setTag(R.id.aN, null)
        }
        if (text.isBlank()) {
            target.text = ""
            return
        }
        if (isExpanded) {
            // Expanded rows show the whole text and drop the movement method, so the text no
            // longer routes taps to spans.
            target.maxLines = Int.MAX_VALUE
            target.ellipsize = null
            target.text = text
            target.movementMethod = null
            return
        }
        // Two lines cap the first layout. The exact cut needs the laid-out lines, so it runs in a
        // posted Runnable, kept in the aN tag so it can be cancelled.
        target.maxLines = 2
        target.ellipsize = null
        val task = Runnable {
            ellipsizeText(target, text, onExpand, message, this)
        }
        target.setTag(R.id.aN, task)
        target.post(task)
    }

    private fun markExpanded(holder: ViewHolder, itemId: Long) {
        // Read at tap time. NO_POSITION means the holder no longer shows a row, so nothing is
        // recorded.
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        expandedIds.add(itemId)
        // The rebind then takes the isExpanded branch for this id.
        notifyItemChanged(position)
    }

    private fun ellipsizeText(
        target: TextView,
        text: String,
        onExpand: () -> Unit,
        message: UserMallMessage,
        adapter: MallMessageAdapter
    ) {
        // The task is now running, so its stored reference is dropped.
        target.setTag(R.id.aN, null)
        // With no layout yet nothing can be measured, and the view keeps its plain two-line text.
        val layout = target.layout ?: return
        // Text that fits in two lines needs no suffix.
        if (layout.lineCount <= 2) {
            target.text = text
            target.movementMethod = null
            return
        }
        val display = layout.text
        // If the laid-out text differs in length from text, this layout's line offsets can't index
        // into text, so the full text is shown.
        if ((display?.length ?: 0) != text.length) {
            target.text = text
            target.movementMethod = null
            return
        }
        val availableWidth = target.width - target.paddingLeft - target.paddingRight
        // A width of zero or less means the view hasn't been measured; it stays at two lines with
        // no suffix.
        if (availableWidth <= 0) return
        val paint = target.paint
        val suffix = "… 全文"
        val suffixWidth = paint.measureText(suffix)
        val line2Start = layout.getLineStart(1)
        val line2End = layout.getLineEnd(1)
        if (line2Start > text.length || line2End > text.length) {
            target.text = text
            target.movementMethod = null
            return
        }
        val line2 = text.substring(line2Start, line2End)
        val visibleCount = paint.breakText(line2, true, availableWidth - suffixWidth, null)
        var cutIndex = line2Start + visibleCount
        cutIndex = cutIndex.coerceIn(0, text.length)
        val line1 = text.substring(0, cutIndex)
        val trimmedLine1 = line1.trimEnd()
        val spannable = SpannableStringBuilder()
        spannable.append(trimmedLine1)
        spannable.append(suffix)
        // The suffix's last two characters form the colored expand link. Everything before them,
        // including the ellipsis, is a ReadSpan.
        spannable.setSpan(ExpandSpan(onExpand), spannable.length - 2, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ReadSpan(message, adapter), 0, spannable.length - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#FC573F")),
            spannable.length - 2,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        target.text = spannable
        // The spans only receive clicks with a link movement method. The transparent highlight
        // keeps a tap from tinting the text.
        target.movementMethod = LinkMovementMethod.getInstance()
        target.highlightColor = Color.TRANSPARENT
    }

    /**
     * A click target without underline that runs the expand callback.
     */
    private class ExpandSpan(private val action: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) = action()

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    private class ReadSpan(
        private val message: UserMallMessage,
        private val adapter: MallMessageAdapter
    ) : ClickableSpan() {
        /**
         * Does what the row click does for unread messages, so tapping the collapsed body still
         * reports the message.
         */
        override fun onClick(widget: View) {
            if (!message.isRead) {
                adapter.itemClickListener?.invoke(message)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    class ViewHolder(val binding: ItemMessageMallBinding) : RecyclerView.ViewHolder(binding.root)
}

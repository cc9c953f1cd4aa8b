/*
 * Renders a private chat as a RecyclerView list that mixes SDK messages with local items for
 * images still sending and for texts or images that failed to send. setItems diffs the old list
 * against the new one through MessageDiffCallback, matching rows by buildItemKey, then dispatches
 * the changes. getItemViewType picks a view type from the item kind, element type, custom payload
 * type and sender side, and onCreateViewHolder inflates the matching holder. onBindViewHolder
 * derives the time label from the previous item's timestamp and routes each item to its holder's
 * bind method. When only a local item's failure state changes, a partial payload rebinds just the
 * failure row, and sound holders keep a shared player listener from bind until they are recycled.
 */
package com.prinorex.app.privatechat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.detail.ImageViewerActivity
import com.prinorex.fansjcc.chat.BubbleWidthHelper
import com.prinorex.fansjcc.chat.MessageTimeFormatter
import com.prinorex.fansjcc.chat.PrivateChatGate
import com.prinorex.fansjcc.chat.TextMaxWidthHelper
import com.prinorex.fansjcc.databinding.ItemPrivateChatMsgFansGroupPeerBinding
import com.prinorex.fansjcc.databinding.ItemPrivateChatMsgFansGroupSelfBinding
import com.prinorex.fansjcc.databinding.ItemPrivateChatMsgImagePeerBinding
import com.prinorex.fansjcc.databinding.ItemPrivateChatMsgImageSelfBinding
import com.prinorex.fansjcc.databinding.ItemPrivateChatMsgPostPeerBinding
import com.prinorex.fansjcc.databinding.ItemPrivateChatMsgPostSelfBinding
import com.prinorex.fansjcc.databinding.ItemPrivateChatMsgSoundPeerBinding
import com.prinorex.fansjcc.databinding.ItemPrivateChatMsgSoundSelfBinding
import com.prinorex.fansjcc.databinding.ItemPrivateChatMsgTextPeerBinding
import com.prinorex.fansjcc.databinding.ItemPrivateChatMsgTextSelfBinding
import com.prinorex.fansjcc.im2.ImMessageSummary
import com.prinorex.fansjcc.im2.ImPayloadParser
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.im.model.IMFansGroupCustomPayload
import com.prinorex.im.model.IMPostCustomPayload
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * Avatar URLs are chosen per row by sender side. onAvatarClick is only ever called with false,
 * from peer avatars, because bindImageView gives self avatars no click listener.
 */
class PrivateChatAdapter(
    private val peerAvatarUrl: String?,
    private val selfAvatarUrl: String?,
    private val onPostClick: (IMPostCustomPayload?) -> Unit,
    private val onFansGroupClick: (IMFansGroupCustomPayload?) -> Unit,
    private val onFailedTextRetry: (ChatMessageItem.LocalFailedText) -> Unit,
    private val onFailedImageRetry: (ChatMessageItem.LocalFailedImage) -> Unit,
    private val onAvatarClick: (Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** 仅 item 完全相同时才跳过，否则需重新 bind 以更新发送状态等。 */
    private fun isSameItem(oldItem: ChatMessageItem, newItem: ChatMessageItem): Boolean {
        // Local kinds are compared by equals, so a change in any field (including retrying or
        // reasonCode) counts as a content change. Remote messages are compared only by msgID and
        // status, so edits to other message fields do not trigger a rebind. Items of different
        // kinds never match.
        if (oldItem is ChatMessageItem.LocalFailedText && newItem is ChatMessageItem.LocalFailedText) return oldItem == newItem
        if (oldItem is ChatMessageItem.LocalFailedImage && newItem is ChatMessageItem.LocalFailedImage) return oldItem == newItem
        if (oldItem is ChatMessageItem.LocalSendingImage && newItem is ChatMessageItem.LocalSendingImage) return oldItem == newItem
        if (oldItem is ChatMessageItem.RemoteMessage && newItem is ChatMessageItem.RemoteMessage) {
            // Status is included so that a remote message moving from sending to sent or failed
            // rebinds in place even though its key stays the same.
            return oldItem.message.msgID == newItem.message.msgID && oldItem.message.status == newItem.message.status
        }
        return false
    }
    /**
     * The adapter's own copy of the rows; setItems only changes it after the diff is computed.
     */
    private val items = mutableListOf<ChatMessageItem>()

    fun setItems(list: List<ChatMessageItem>) {
        // The old list is passed as a snapshot because the callback may still read it during
        // dispatchUpdatesTo, after items has been cleared and refilled.
        val diff = DiffUtil.calculateDiff(MessageDiffCallback(items.toList(), list, this))
        // items is replaced before dispatching, so any binds that the dispatched notifications
        // trigger read the new list.
        items.clear()
        items.addAll(list)
        diff.dispatchUpdatesTo(this)
    }

    /**
     * Returns null for an empty list; for a last item that is a LocalFailedText with localId 7, it
     * returns "ft:7".
     */
    fun getLastItemKey(): String? = items.lastOrNull()?.let { buildItemKey(it) }

    /**
     * Each kind gets its own prefix, so equal ids from different kinds never collide. For example,
     * a LocalSendingImage "si:3" and a LocalFailedImage "fi:3" are different rows, so DiffUtil
     * treats a sending-to-failed switch as a removal plus an insertion rather than a change.
     */
    private fun buildItemKey(item: ChatMessageItem): String {
        return when (item) {
            is ChatMessageItem.LocalFailedText -> "ft:${item.localId}"
            is ChatMessageItem.LocalFailedImage -> "fi:${item.localId}"
            is ChatMessageItem.LocalSendingImage -> "si:${item.localId}"
            is ChatMessageItem.RemoteMessage -> "r:${item.message.msgID ?: ""}"
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Local kinds map straight to their own view types; remote messages are split by element type
     * and by isSelf. For example, a peer sound message maps to VIEW_TYPE_SOUND_PEER, and a self
     * custom message whose payload type is "group" maps to VIEW_TYPE_FANS_GROUP_SELF.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        if (item is ChatMessageItem.LocalFailedText) return VIEW_TYPE_TEXT_SELF_FAILED
        if (item is ChatMessageItem.LocalFailedImage) return VIEW_TYPE_IMAGE_SELF_FAILED
        if (item is ChatMessageItem.LocalSendingImage) return VIEW_TYPE_IMAGE_SELF_SENDING
        // The when in buildItemKey covers these four kinds with no else branch, so any item that
        // gets past the three checks above is a RemoteMessage.
        val msg = (item as ChatMessageItem.RemoteMessage).message
        val isFromSelf = msg.isSelf
        return if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            // A custom payload that is neither "post" nor "group" falls back to a text row, which
            // shows the message summary.
            when (ImPayloadParser.getPayloadType(msg)) {
                "post" -> if (isFromSelf) VIEW_TYPE_POST_SELF else VIEW_TYPE_POST_PEER
                "group" -> if (isFromSelf) VIEW_TYPE_FANS_GROUP_SELF else VIEW_TYPE_FANS_GROUP_PEER
                else -> if (isFromSelf) VIEW_TYPE_TEXT_SELF else VIEW_TYPE_TEXT_PEER
            }
        } else {
            // Element types other than text, image and sound also fall back to a text row.
            when (msg.elemType) {
                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT ->
                    if (isFromSelf) VIEW_TYPE_TEXT_SELF else VIEW_TYPE_TEXT_PEER
                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE ->
                    if (isFromSelf) VIEW_TYPE_IMAGE_SELF else VIEW_TYPE_IMAGE_PEER
                V2TIMMessage.V2TIM_ELEM_TYPE_SOUND ->
                    if (isFromSelf) VIEW_TYPE_SOUND_SELF else VIEW_TYPE_SOUND_PEER
                else ->
                    if (isFromSelf) VIEW_TYPE_TEXT_SELF else VIEW_TYPE_TEXT_PEER
            }
        }
    }

    /**
     * When the payload is PAYLOAD_FAIL_STATE and the holder and item agree, only the failure row
     * is updated. This leaves the avatar, text, image and its load state untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.contains(PAYLOAD_FAIL_STATE)) {
            if (holder is TextSelfViewHolder) {
                (items.getOrNull(position) as? ChatMessageItem.LocalFailedText)?.let {
                    holder.bindFailedState(it)
                    return
                }
            }
            if (holder is ImageSelfViewHolder) {
                (items.getOrNull(position) as? ChatMessageItem.LocalFailedImage)?.let {
                    holder.bindFailedState(it)
                    return
                }
            }
        }
        // Covers empty payload lists, other payloads, and holder or item mismatches with a full
        // bind.
        onBindViewHolder(holder, position)
    }

    /**
     * Several view types share one holder class: the failed text type uses TextSelfViewHolder, and
     * the three self image types use ImageSelfViewHolder. Their distinct numbers still keep them
     * in separate recycle pools. An unknown type gets a peer text holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_TEXT_SELF, VIEW_TYPE_TEXT_SELF_FAILED -> TextSelfViewHolder(
                ItemPrivateChatMsgTextSelfBinding.inflate(inflater, parent, false)
            )
            VIEW_TYPE_TEXT_PEER -> TextPeerViewHolder(
                ItemPrivateChatMsgTextPeerBinding.inflate(inflater, parent, false)
            )
            VIEW_TYPE_IMAGE_SELF, VIEW_TYPE_IMAGE_SELF_FAILED, VIEW_TYPE_IMAGE_SELF_SENDING -> ImageSelfViewHolder(
                ItemPrivateChatMsgImageSelfBinding.inflate(inflater, parent, false)
            )
            VIEW_TYPE_IMAGE_PEER -> ImagePeerViewHolder(
                ItemPrivateChatMsgImagePeerBinding.inflate(inflater, parent, false)
            )
            VIEW_TYPE_SOUND_PEER -> SoundPeerViewHolder(
                ItemPrivateChatMsgSoundPeerBinding.inflate(inflater, parent, false)
            )
            VIEW_TYPE_SOUND_SELF -> SoundSelfViewHolder(
                ItemPrivateChatMsgSoundSelfBinding.inflate(inflater, parent, false)
            )
            VIEW_TYPE_POST_PEER -> PostPeerViewHolder(
                ItemPrivateChatMsgPostPeerBinding.inflate(inflater, parent, false)
            )
            VIEW_TYPE_POST_SELF -> PostSelfViewHolder(
                ItemPrivateChatMsgPostSelfBinding.inflate(inflater, parent, false)
            )
            VIEW_TYPE_FANS_GROUP_PEER -> FansGroupPeerViewHolder(
                ItemPrivateChatMsgFansGroupPeerBinding.inflate(inflater, parent, false)
            )
            VIEW_TYPE_FANS_GROUP_SELF -> FansGroupSelfViewHolder(
                ItemPrivateChatMsgFansGroupSelfBinding.inflate(inflater, parent, false)
            )
            else -> TextPeerViewHolder(
                ItemPrivateChatMsgTextPeerBinding.inflate(inflater, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Position 0 passes null as the previous timestamp.
        val item = items[position]
        val prevTimestamp = items.getOrNull(position - 1)?.timestampMs
        // The label is shown only when MessageTimeFormatter reports a large enough gap from the
        // previous row, so removing or inserting a neighbour can change it (see
        // samePrevTimestamp).
        val timeLabel = if (MessageTimeFormatter.isGapExceeded(prevTimestamp, item.timestampMs))
            MessageTimeFormatter.formatTimestamp(item.timestampMs) else null
        // Holder and item normally agree because both come from getItemViewType; the else -> Unit
        // branches leave a mismatched holder as it was.
        when (holder) {
            is TextSelfViewHolder -> when (item) {
                is ChatMessageItem.LocalFailedText -> holder.bindTextItem(item, timeLabel, selfAvatarUrl)
                is ChatMessageItem.RemoteMessage -> holder.bindSelfText(messageSummary(item.message), timeLabel, selfAvatarUrl)
                else -> Unit
            }
            is ImageSelfViewHolder -> when (item) {
                is ChatMessageItem.LocalFailedImage -> holder.bindImageItem(item, timeLabel, selfAvatarUrl)
                is ChatMessageItem.LocalSendingImage -> holder.bindStickerItem(item, timeLabel, selfAvatarUrl)
                is ChatMessageItem.RemoteMessage -> holder.bind(item.message, timeLabel, selfAvatarUrl)
                else -> Unit
            }
            is TextPeerViewHolder -> when (item) {
                is ChatMessageItem.RemoteMessage -> holder.bindText(messageSummary(item.message), timeLabel, peerAvatarUrl)
                else -> Unit
            }
            is ImagePeerViewHolder -> when (item) {
                is ChatMessageItem.RemoteMessage -> holder.bind(item.message, timeLabel, peerAvatarUrl)
                else -> Unit
            }
            is SoundSelfViewHolder -> when (item) {
                is ChatMessageItem.RemoteMessage -> holder.bind(item.message, timeLabel, selfAvatarUrl)
                else -> Unit
            }
            is SoundPeerViewHolder -> when (item) {
                is ChatMessageItem.RemoteMessage -> holder.bind(item.message, timeLabel, peerAvatarUrl)
                else -> Unit
            }
            is PostSelfViewHolder -> when (item) {
                is ChatMessageItem.RemoteMessage -> holder.bind(item.message, timeLabel, selfAvatarUrl)
                else -> Unit
            }
            is PostPeerViewHolder -> when (item) {
                is ChatMessageItem.RemoteMessage -> holder.bind(item.message, timeLabel, peerAvatarUrl)
                else -> Unit
            }
            is FansGroupSelfViewHolder -> when (item) {
                is ChatMessageItem.RemoteMessage -> holder.bind(item.message, timeLabel, selfAvatarUrl)
                else -> Unit
            }
            is FansGroupPeerViewHolder -> when (item) {
                is ChatMessageItem.RemoteMessage -> holder.bind(item.message, timeLabel, peerAvatarUrl)
                else -> Unit
            }
        }
    }

    /**
     * Sound holders unregister from the shared player before reuse; otherwise a recycled holder
     * would keep reacting to playback events for its old message.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is SoundSelfViewHolder -> holder.release()
            is SoundPeerViewHolder -> holder.release()
        }
        super.onViewRecycled(holder)
    }

    /**
     * The display size is computed from the source image size. Existing layout params are kept and
     * only resized, which keeps their subclass and margins; new params are created only when the
     * view has none. Reassigning them makes the view request a new layout.
     */
    private fun applyBubbleSize(view: View, size: ImageSizeHelper.ImageSize) {
        val displaySize = ImageSizeHelper.computeDisplaySize(view.context, size.width, size.height)
        val lp = view.layoutParams ?: ViewGroup.LayoutParams(displaySize.width, displaySize.height)
        lp.width = displaySize.width
        lp.height = displaySize.height
        view.layoutParams = lp
    }

    /**
     * Holders are recycled, so self avatars explicitly drop any listener and clickability. Setting
     * a listener on a peer avatar makes it clickable again.
     */
    private fun bindImageView(target: ImageView, avatarUrl: String?, fromSelf: Boolean) {
        ImageLoader.loadImage(target, avatarUrl)
        if (fromSelf) {
            target.setOnClickListener(null)
            target.isClickable = false
        } else {
            target.setOnClickListener { onAvatarClick(false) }
        }
    }

    /**
     * Forwards every loading-indicator change to PrivateChatImageLoader, so visibility rules stay
     * in one place.
     */
    private fun applyImageLoadPhase(loadingView: View, phase: PrivateChatImageLoadUi.Phase) {
        PrivateChatImageLoader.updateVisibility(loadingView, phase)
    }

    /**
     * A null or blank path does nothing; otherwise the viewer opens with one image at index 0.
     */
    private fun openImageViewer(view: View, path: String?) {
        if (path.isNullOrBlank()) return
        ImageViewerActivity.startWithUrls(view.context, listOf(path), 0)
    }

    /**
     * Views are looked up by id on each bind because the post card is reached through its root
     * view.
     */
    private fun bindPostCard(root: View, postPayload: IMPostCustomPayload?) {
        val ivCover = root.findViewById<ImageView>(R.id.mg)
        val ivVideoIcon = root.findViewById<ImageView>(R.id.Ki)
        val tvTitle = root.findViewById<TextView>(R.id.eV)
        val tvAuthor = root.findViewById<TextView>(R.id.jU)
        ImageLoader.loadCover(ivCover, postPayload?.coverUrl)
        ImageLoader.loadImage(ivVideoIcon, "")
        // The title falls back in order: non-blank content, then title, then an empty string. For
        // example, content " " with title "Hi" shows "Hi".
        tvTitle.text = postPayload?.content?.takeUnless { it.isBlank() }
            ?: postPayload?.title.orEmpty()
        val author = postPayload?.authorName?.takeUnless { it.isBlank() }.orEmpty()
        // A non-blank author name is formatted into one string resource; otherwise a separate
        // string resource is shown.
        tvAuthor.text = if (author.isNotEmpty()) {
            root.context.getString(R.string.Fd, author)
        } else {
            root.context.getString(R.string.Dd)
        }
        // Clips the card's children to its background outline, so the cover follows the card's
        // shape.
        root.clipToOutline = true
        root.setOnClickListener { onPostClick(postPayload) }
    }

    private fun bindFansGroupCard(root: View, payload: IMFansGroupCustomPayload?) {
        val ivAvatar = root.findViewById<ImageView>(R.id.xh)
        val tvName = root.findViewById<TextView>(R.id.lR)
        val tvCelebrity = root.findViewById<TextView>(R.id.jM)
        val tvCount = root.findViewById<TextView>(R.id.HQ)
        val tvSlogan = root.findViewById<TextView>(R.id.hU)
        val vDivider = root.findViewById<View>(R.id.L7)

        ImageLoader.loadImage(ivAvatar, payload?.avatar)
        tvName.text = payload?.name.orEmpty()
        tvCelebrity.text = payload?.celebrityName.orEmpty()
        // Both counts must be non-null to show the form "current/max", for example 12 and 50 give
        // "12/50". Otherwise the memberCount string is shown, or an empty string.
        tvCount.text = when {
            payload?.currentMember != null && payload.maxMember != null ->
                "${payload.currentMember}/${payload.maxMember}"
            else -> payload?.memberCount.orEmpty()
        }

        // A blank slogan counts as missing: the slogan text and its divider are then removed from
        // the layout together.
        val slogan = payload?.slogan?.takeUnless { it.isBlank() }
        tvSlogan.text = slogan.orEmpty()
        val hasSlogan = slogan != null
        tvSlogan.visibility = if (hasSlogan) View.VISIBLE else View.GONE
        vDivider.visibility = if (hasSlogan) View.VISIBLE else View.GONE

        root.setOnClickListener { onFansGroupClick(payload) }
    }

    private fun setTimeLabel(tv: TextView, label: String?) {
        // A null or empty label collapses the view with GONE, so it takes no space in the layout.
        tv.visibility = if (label.isNullOrEmpty()) View.GONE else View.VISIBLE
        tv.text = label
    }

    private fun setContentText(tv: TextView, text: String?) {
        // The width limit is applied before the text is set, so the text wraps against the limited
        // width.
        TextMaxWidthHelper.applyMaxWidth(tv)
        tv.text = text
    }

    /**
     * No peer name is passed to the summarizer. A blank summary shows the placeholder "[消息]"
     * instead.
     */
    private fun messageSummary(msg: V2TIMMessage): String {
        val peerName = null as String?
        return ImMessageSummary.summarizeMessage(msg, peerName).ifBlank { "[消息]" }
    }

    inner class TextSelfViewHolder(val binding: ItemPrivateChatMsgTextSelfBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Used for sent remote texts. It hides the failure text and retry icon and clears the
         * retry listener, because only bindFailedState sets them.
         */
        fun bindSelfText(text: String, timeLabel: String?, avatarUrl: String?) {
            setTimeLabel(binding.textView3, timeLabel)
            setContentText(binding.textView1, text)
            bindImageView(binding.imageView1, avatarUrl, fromSelf = true)
            binding.imageView2.visibility = View.GONE
            binding.textView2.visibility = View.GONE
            binding.imageView2.setOnClickListener(null)
        }

        /**
         * Called both from a full bind and alone for PAYLOAD_FAIL_STATE, so it sets every part of
         * the failure row itself. While retrying, the reason text stays but the retry icon is
         * hidden and inert.
         */
        fun bindFailedState(item: ChatMessageItem.LocalFailedText) {
            binding.textView2.visibility = View.VISIBLE
            binding.textView2.text = PrivateChatSendChecker.getFailureMessage(binding.root.context, item.reasonCode)
            if (item.retrying) {
                binding.imageView2.visibility = View.GONE
                binding.imageView2.setOnClickListener(null)
                return
            }
            binding.imageView2.visibility = View.VISIBLE
            // Audit failures use a different icon from other failures.
            val isAudit = PrivateChatSendChecker.isAuditFail(item.reasonCode)
            binding.imageView2.setImageResource(if (isAudit) R.drawable.q3 else R.drawable.p3)
            // item.retrying is always false here because of the early return. Whether a retry is
            // offered therefore depends on the reason code.
            if (PrivateChatGate.isPrivateChatAllowed(item.reasonCode, item.retrying)) {
                binding.imageView2.isClickable = true
                binding.imageView2.setOnClickListener {
                    // The icon is hidden and its listener dropped before onFailedTextRetry runs.
                    // This blocks repeated taps until a new item with retrying set arrives.
                    binding.imageView2.visibility = View.GONE
                    binding.imageView2.setOnClickListener(null)
                    onFailedTextRetry(item)
                }
            } else {
                binding.imageView2.setOnClickListener(null)
                binding.imageView2.isClickable = false
            }
        }

        /**
         * Full bind for a failed local text; the failure row is filled last, by the same method
         * the payload path uses.
         */
        fun bindTextItem(item: ChatMessageItem.LocalFailedText, timeLabel: String?, avatarUrl: String?) {
            setTimeLabel(binding.textView3, timeLabel)
            setContentText(binding.textView1, item.text)
            bindImageView(binding.imageView1, avatarUrl, fromSelf = true)
            bindFailedState(item)
        }
    }

    inner class TextPeerViewHolder(val binding: ItemPrivateChatMsgTextPeerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindText(text: String, timeLabel: String?, avatarUrl: String?) {
            setTimeLabel(binding.textView2, timeLabel)
            setContentText(binding.textView1, text)
            bindImageView(binding.imageView, avatarUrl, fromSelf = false)
        }
    }

    inner class ImageSelfViewHolder(val binding: ItemPrivateChatMsgImageSelfBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Copied from the latest LocalFailedImage by bindFailedState, including payload-only
         * rebinds. The load callback in bindImageItem reads it when it fires, not when it was set
         * up.
         */
        private var failedRetrying = false

        /**
         * Remote self images: failure views are reset, the bubble is sized from the message before
         * loading, and the previous drawable is cleared so a recycled holder does not briefly show
         * an old picture.
         */
        fun bind(msg: V2TIMMessage, timeLabel: String?, avatarUrl: String?) {
            setTimeLabel(binding.textView2, timeLabel)
            bindImageView(binding.imageView1, avatarUrl, fromSelf = true)
            binding.imageView2.visibility = View.GONE
            binding.textView1.visibility = View.GONE
            binding.imageView2.setOnClickListener(null)
            applyBubbleSize(binding.frameLayout, ImageSizeHelper.sizeFromMessage(msg))
            binding.imageView3.setImageDrawable(null)
            applyImageLoadPhase(binding.loadingView, PrivateChatImageLoadUi.Phase.LOADING)
            PrivateChatImageLoader.loadMessageImage(binding.imageView3, msg) { phase ->
                applyImageLoadPhase(binding.loadingView, phase)
            }
            binding.imageView3.setOnClickListener {
                // Falls back to the image element's own path when the loader has no preferred
                // path.
                openImageViewer(it, PrivateChatImageLoader.getPreferredImagePath(msg) ?: msg.imageElem?.path)
            }
        }

        /**
         * The bubble is sized from the local file. bindFailedState runs last and sets the
         * indicator phase from the retry state.
         */
        fun bindImageItem(item: ChatMessageItem.LocalFailedImage, timeLabel: String?, avatarUrl: String?) {
            setTimeLabel(binding.textView2, timeLabel)
            bindImageView(binding.imageView1, avatarUrl, fromSelf = true)
            applyBubbleSize(binding.frameLayout, ImageSizeHelper.sizeFromPath(item.imagePath))
            PrivateChatImageLoader.loadImageOrFail(binding.imageView3, item.imagePath) { phase ->
                applyImageLoadPhase(
                    binding.loadingView,
                    if (failedRetrying && phase == PrivateChatImageLoadUi.Phase.LOADED) PrivateChatImageLoadUi.Phase.LOADING else phase
                )
            }
            binding.imageView3.setOnClickListener { openImageViewer(it, item.imagePath) }
            bindFailedState(item)
        }

        /**
         * Non-retrying items force the LOADED phase; retrying items force LOADING and hide the
         * retry icon.
         */
        fun bindFailedState(item: ChatMessageItem.LocalFailedImage) {
            failedRetrying = item.retrying
            binding.textView1.visibility = View.VISIBLE
            binding.textView1.text = PrivateChatSendChecker.getFailureMessage(binding.root.context, item.reasonCode)
            if (item.retrying) {
                binding.imageView2.visibility = View.GONE
                binding.imageView2.setOnClickListener(null)
                applyImageLoadPhase(binding.loadingView, PrivateChatImageLoadUi.Phase.LOADING)
                return
            }
            applyImageLoadPhase(binding.loadingView, PrivateChatImageLoadUi.Phase.LOADED)
            binding.imageView2.visibility = View.VISIBLE
            val isAudit = PrivateChatSendChecker.isAuditFail(item.reasonCode)
            binding.imageView2.setImageResource(if (isAudit) R.drawable.q3 else R.drawable.p3)
            // item.retrying is always false here. A tap hides the icon and drops its listener
            // before onFailedImageRetry runs, blocking repeated taps.
            if (PrivateChatGate.isPrivateChatAllowed(item.reasonCode, item.retrying)) {
                binding.imageView2.isClickable = true
                binding.imageView2.setOnClickListener {
                    binding.imageView2.visibility = View.GONE
                    binding.imageView2.setOnClickListener(null)
                    onFailedImageRetry(item)
                }
            } else {
                binding.imageView2.setOnClickListener(null)
                binding.imageView2.isClickable = false
            }
        }

        /**
         * Image still being sent: there is no failure row, and the loaded picture keeps the
         * loading indicator on until the item is replaced in the list.
         */
        fun bindStickerItem(item: ChatMessageItem.LocalSendingImage, timeLabel: String?, avatarUrl: String?) {
            setTimeLabel(binding.textView2, timeLabel)
            bindImageView(binding.imageView1, avatarUrl, fromSelf = true)
            binding.imageView2.visibility = View.GONE
            binding.textView1.visibility = View.GONE
            binding.imageView2.setOnClickListener(null)
            applyBubbleSize(binding.frameLayout, ImageSizeHelper.sizeFromPath(item.imagePath))
            binding.imageView3.setImageDrawable(null)
            applyImageLoadPhase(binding.loadingView, PrivateChatImageLoadUi.Phase.LOADING)
            PrivateChatImageLoader.loadImageOrFail(binding.imageView3, item.imagePath) { phase ->
                if (phase == PrivateChatImageLoadUi.Phase.LOADED) {
                    // 发送中：图片加载完成后仍显示加载动画
                    applyImageLoadPhase(binding.loadingView, PrivateChatImageLoadUi.Phase.LOADING)
                } else {
                    applyImageLoadPhase(binding.loadingView, phase)
                }
            }
            binding.imageView3.setOnClickListener { openImageViewer(it, item.imagePath) }
        }
    }

    inner class ImagePeerViewHolder(val binding: ItemPrivateChatMsgImagePeerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Peer images follow the same steps as self images. When there is no preferred path,
         * openImageViewer does nothing.
         */
        fun bind(msg: V2TIMMessage, timeLabel: String?, avatarUrl: String?) {
            setTimeLabel(binding.captionText, timeLabel)
            bindImageView(binding.image, avatarUrl, fromSelf = false)
            applyBubbleSize(binding.imageContainer, ImageSizeHelper.sizeFromMessage(msg))
            binding.thumbnail.setImageDrawable(null)
            applyImageLoadPhase(binding.loadingView, PrivateChatImageLoadUi.Phase.LOADING)
            PrivateChatImageLoader.loadMessageImage(binding.thumbnail, msg) { phase ->
                applyImageLoadPhase(binding.loadingView, phase)
            }
            binding.thumbnail.setOnClickListener {
                openImageViewer(it, PrivateChatImageLoader.getPreferredImagePath(msg))
            }
        }
    }

    inner class SoundSelfViewHolder(val binding: ItemPrivateChatMsgSoundSelfBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Key of this holder's sound; updateProgress compares it with the key the shared player
         * reports as playing.
         */
        private var currentPlaybackKey: String? = null

        /**
         * One listener instance per holder, so removeListener and addListener always refer to the
         * same object.
         */
        private val soundListener = PrivateChatSoundPlayer.PlaybackListener { playingKey ->
            updateProgress(playingKey)
        }

        fun bind(msg: V2TIMMessage, timeLabel: String?, avatarUrl: String?) {
            // Removed first so rebinding a holder never registers it twice.
            PrivateChatSoundPlayer.removeListener(soundListener)
            setTimeLabel(binding.textView2, timeLabel)
            bindImageView(binding.imageView, avatarUrl, fromSelf = true)
            val sound = msg.soundElem
            currentPlaybackKey = PrivateChatSoundPlayer.resolveSoundKey(sound)
            // A message without a sound element shows a duration of 0; a duration of 12 shows as
            // 12 followed by a double quote.
            val duration = sound?.duration ?: 0
            binding.textView1.text = "$duration\""
            BubbleWidthHelper.applyBubbleWidth(binding.soundLayout, duration)
            binding.animationView.setAnimation("private_chat_sound_self.json")
            // -1 makes the animation repeat until it is cancelled.
            binding.animationView.setRepeatCount(-1)
            PrivateChatSoundPlayer.addListener(soundListener)
            // Syncs the animation with any sound already playing when the row is bound.
            updateProgress(PrivateChatSoundPlayer.getCurrentSoundKey())
            binding.soundLayout.setOnClickListener {
                PrivateChatSoundPlayer.playSound(it.context, sound)
            }
        }

        /**
         * Animates only when this holder's key equals the playing key. It does not restart an
         * animation already running; otherwise it stops and returns to the first frame. A null key
         * never matches.
         */
        private fun updateProgress(playingKey: String?) {
            val key = currentPlaybackKey
            if (key != null && key == playingKey) {
                if (!binding.animationView.isAnimating) binding.animationView.playAnimation()
            } else {
                binding.animationView.cancelAnimation()
                binding.animationView.setProgress(0f)
            }
        }

        /**
         * Called from onViewRecycled. Clearing the key makes any late callback reset the animation
         * instead of playing it.
         */
        fun release() {
            PrivateChatSoundPlayer.removeListener(soundListener)
            binding.animationView.cancelAnimation()
            currentPlaybackKey = null
        }
    }

    inner class SoundPeerViewHolder(val binding: ItemPrivateChatMsgSoundPeerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var currentPlaybackKey: String? = null

        private val soundListener = PrivateChatSoundPlayer.PlaybackListener { playingKey ->
            updateProgress(playingKey)
        }

        /**
         * Same flow as SoundSelfViewHolder.bind, with the peer animation asset and a clickable
         * peer avatar.
         */
        fun bind(msg: V2TIMMessage, timeLabel: String?, avatarUrl: String?) {
            PrivateChatSoundPlayer.removeListener(soundListener)
            setTimeLabel(binding.textView2, timeLabel)
            bindImageView(binding.imageView, avatarUrl, fromSelf = false)
            val sound = msg.soundElem
            currentPlaybackKey = PrivateChatSoundPlayer.resolveSoundKey(sound)
            val duration = sound?.duration ?: 0
            binding.textView1.text = "$duration\""
            BubbleWidthHelper.applyBubbleWidth(binding.soundLayout, duration)
            binding.animationView.setAnimation("private_chat_sound_peer.json")
            binding.animationView.setRepeatCount(-1)
            PrivateChatSoundPlayer.addListener(soundListener)
            updateProgress(PrivateChatSoundPlayer.getCurrentSoundKey())
            binding.soundLayout.setOnClickListener {
                PrivateChatSoundPlayer.playSound(it.context, sound)
            }
        }

        /**
         * Plays only while this holder's sound is the one playing; otherwise it resets to the
         * first frame.
         */
        private fun updateProgress(playingKey: String?) {
            val key = currentPlaybackKey
            if (key != null && key == playingKey) {
                if (!binding.animationView.isAnimating) binding.animationView.playAnimation()
            } else {
                binding.animationView.cancelAnimation()
                binding.animationView.setProgress(0f)
            }
        }

        /**
         * Unregisters from the player and stops the animation before reuse.
         */
        fun release() {
            PrivateChatSoundPlayer.removeListener(soundListener)
            binding.animationView.cancelAnimation()
            currentPlaybackKey = null
        }
    }

    inner class PostSelfViewHolder(val binding: ItemPrivateChatMsgPostSelfBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The post card is filled from the parsed payload; a null payload still binds, with empty
         * text.
         */
        fun bind(msg: V2TIMMessage, timeLabel: String?, avatarUrl: String?) {
            setTimeLabel(binding.textView, timeLabel)
            bindImageView(binding.imageView, avatarUrl, fromSelf = true)
            bindPostCard(binding.postCard.root, ImPayloadParser.parsePostPayload(msg))
        }
    }

    inner class PostPeerViewHolder(val binding: ItemPrivateChatMsgPostPeerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Mirrors PostSelfViewHolder; only the avatar side differs, so the peer avatar is
         * clickable.
         */
        fun bind(msg: V2TIMMessage, timeLabel: String?, avatarUrl: String?) {
            setTimeLabel(binding.textView, timeLabel)
            bindImageView(binding.imageView, avatarUrl, fromSelf = false)
            bindPostCard(binding.postCard.root, ImPayloadParser.parsePostPayload(msg))
        }
    }

    inner class FansGroupSelfViewHolder(val binding: ItemPrivateChatMsgFansGroupSelfBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The time label is written into nameText; the card is filled from the parsed fans group
         * payload.
         */
        fun bind(msg: V2TIMMessage, timeLabel: String?, avatarUrl: String?) {
            setTimeLabel(binding.nameText, timeLabel)
            bindImageView(binding.avatar, avatarUrl, fromSelf = true)
            bindFansGroupCard(binding.cardBinding.root, ImPayloadParser.parseFansGroupPayload(msg))
        }
    }

    inner class FansGroupPeerViewHolder(val binding: ItemPrivateChatMsgFansGroupPeerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Mirrors FansGroupSelfViewHolder with a clickable peer avatar.
         */
        fun bind(msg: V2TIMMessage, timeLabel: String?, avatarUrl: String?) {
            setTimeLabel(binding.nameText, timeLabel)
            bindImageView(binding.avatar, avatarUrl, fromSelf = false)
            bindFansGroupCard(binding.cardBinding.root, ImPayloadParser.parseFansGroupPayload(msg))
        }
    }

    /**
     * Holds the two lists as given: the old one is the snapshot from setItems and the new one is
     * the list passed in. It uses the adapter's key and equality rules.
     */
    private class MessageDiffCallback(
        private val oldItems: List<ChatMessageItem>,
        private val newItems: List<ChatMessageItem>,
        private val adapter: PrivateChatAdapter
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldItems.size
        override fun getNewListSize(): Int = newItems.size

        /**
         * Rows match only when their prefixed keys are equal, so a row never changes kind in
         * place.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return adapter.buildItemKey(oldItems[oldItemPosition]) == adapter.buildItemKey(newItems[newItemPosition])
        }

        /**
         * The previous row's timestamp is part of the content because the time label depends on
         * it. For example, removing the row before a message forces that message to rebind and
         * recompute its label.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return adapter.isSameItem(oldItems[oldItemPosition], newItems[newItemPosition]) &&
                samePrevTimestamp(oldItemPosition, newItemPosition)
        }

        /**
         * For the first position both sides read null, so two lists with the same first row
         * compare as unchanged.
         */
        private fun samePrevTimestamp(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems.getOrNull(oldItemPosition - 1)?.timestampMs == newItems.getOrNull(newItemPosition - 1)?.timestampMs

        /**
         * Only consulted for matching rows whose contents differ. If the neighbour's timestamp
         * changed, a full bind is needed for the time label.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            if (!samePrevTimestamp(oldItemPosition, newItemPosition)) return null
            // Same local id, text and send time means only failure fields such as retrying or
            // reasonCode changed. For example, retrying going from false to true yields
            // PAYLOAD_FAIL_STATE, and only the failure row rebinds.
            if (oldItem is ChatMessageItem.LocalFailedText && newItem is ChatMessageItem.LocalFailedText) {
                if (oldItem.localId == newItem.localId &&
                    oldItem.text == newItem.text &&
                    oldItem.sendTimestamp == newItem.sendTimestamp
                ) return PAYLOAD_FAIL_STATE
            }
            // Same rule for failed images, with the image path in place of the text.
            if (oldItem is ChatMessageItem.LocalFailedImage && newItem is ChatMessageItem.LocalFailedImage) {
                if (oldItem.localId == newItem.localId &&
                    oldItem.imagePath == newItem.imagePath &&
                    oldItem.sendTimestamp == newItem.sendTimestamp
                ) return PAYLOAD_FAIL_STATE
            }
            // Any other change, including remote status changes, gets a full bind.
            return null
        }
    }

    companion object {
        /**
         * Marker matched by onBindViewHolder to take the partial failure-row path.
         */
        private const val PAYLOAD_FAIL_STATE = "payload_fail_state"
        private const val VIEW_TYPE_TEXT_SELF = 1
        /**
         * The local-item view types use their own numbers, so their holders are pooled apart from
         * remote self rows.
         */
        private const val VIEW_TYPE_TEXT_SELF_FAILED = 10
        private const val VIEW_TYPE_IMAGE_SELF_FAILED = 11
        private const val VIEW_TYPE_IMAGE_SELF_SENDING = 12
        private const val VIEW_TYPE_TEXT_PEER = 0
        private const val VIEW_TYPE_IMAGE_PEER = 2
        private const val VIEW_TYPE_IMAGE_SELF = 3
        private const val VIEW_TYPE_SOUND_PEER = 4
        private const val VIEW_TYPE_SOUND_SELF = 5
        private const val VIEW_TYPE_POST_PEER = 6
        private const val VIEW_TYPE_POST_SELF = 7
        private const val VIEW_TYPE_FANS_GROUP_PEER = 8
        private const val VIEW_TYPE_FANS_GROUP_SELF = 9
    }
}

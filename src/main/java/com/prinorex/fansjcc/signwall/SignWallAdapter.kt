/*
 * Binds one card row per sign request from the caller's list and routes every tap to the callbacks
 * given at construction. onBindViewHolder hands the item to CardHolder.bind. bind fills the card,
 * chooses between the sign action and the comment action, and feeds the request's comment rows
 * into a nested row adapter. commentArgs turns an item into comment page arguments and is shared
 * by the comment label and by taps on any comment row. Each holder remembers its last bound item,
 * so the row adapter's click, created once, opens the request the holder shows now.
 */
package com.prinorex.fansjcc.signwall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.adapter2.SignWallRow
import com.prinorex.fansjcc.card.CardTypeBinder
import com.prinorex.fansjcc.data.PersonalSignWallCardPreviewArgs
import com.prinorex.fansjcc.data.PersonalSignWallCommentPageArgs
import com.prinorex.fansjcc.data.response.PersonalSignWallApplyItem
import com.prinorex.fansjcc.data.toCardPreviewArgs
import com.prinorex.fansjcc.databinding.ItemPersonalSignWallLatestBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.adapter2.SignWallAdapter as SignWallRowAdapter

/**
 * The cards of an actor's personal sign wall, one per sign request: the card with its applicant
 * and message, the request time, one action (the actor signs an unsigned card on his own wall,
 * everyone else comments), and the latest comments as rows of [SignWallRowAdapter].
 * The list is the caller's; it notifies this adapter after changing it.
 */
class SignWallAdapter(
    val tabType: Int,
    private val items: List<PersonalSignWallApplyItem>,
    private val celebrityId: String?,
    private val actorSelfStyle: Boolean,
    private val commentDetailReadOnly: Boolean,
    private val onCommentClick: (PersonalSignWallCommentPageArgs) -> Unit,
    private val onCardPreviewClick: (PersonalSignWallCardPreviewArgs) -> Unit,
    private val onGiftSignRequest: (PersonalSignWallApplyItem) -> Unit,
    private val onAvatarOpenHome: (PersonalSignWallApplyItem) -> Unit,
) : RecyclerView.Adapter<SignWallAdapter.CardHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder =
        CardHolder(ItemPersonalSignWallLatestBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CardHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size

    /** The comment page of a request; null without a root comment, which the page needs. */
    private fun commentArgs(item: PersonalSignWallApplyItem): PersonalSignWallCommentPageArgs? {
        // A missing root comment id yields null, so the comment label and comment-row taps on such
        // a card do nothing.
        val rootCommentId = item.rootCommentId ?: return null
        // The adapter's celebrityId wins over the item's when it is non-null. readOnly is the same
        // for every card of this adapter.
        return PersonalSignWallCommentPageArgs(
            celebrityId = celebrityId ?: item.celebrityId,
            rootCommentId = rootCommentId,
            applyUserName = item.applyUserName,
            applyUserAvatar = item.applyUserAvatar,
            applyContent = item.applyContent,
            cardImageUrl = item.cardImageUrl,
            cardCode = item.cardCode,
            signImageUrl = item.signImageUrl,
            applyCreateTime = item.applyCreateTime,
            isSigned = item.isSigned,
            celebrityName = item.celebrityName,
            celebrityAvatar = item.celebrityAvatar,
            isCertified = item.isCertified,
            signMessage = item.signMessage,
            signMessageTime = item.signMessageTime,
            applyUserMembershipType = item.applyUserMembershipType,
            applyUserLevel = item.applyUserLevel,
            applyUserDecorations = item.applyUserDecorations,
            cardType = item.cardType,
            commentNum = item.commentNum,
            readOnly = commentDetailReadOnly,
        )
    }

    inner class CardHolder(private val binding: ItemPersonalSignWallLatestBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Updated on every bind, and the row adapter's click reads it, so a recycled holder opens
         * the request it now shows. Before the first bind it is null and a row tap does nothing.
         */
        private var item: PersonalSignWallApplyItem? = null
        /**
         * Built once per holder and reused across binds; only its rows change.
         */
        private val rowAdapter = SignWallRowAdapter { item?.let(::commentArgs)?.let(onCommentClick) }

        init {
            binding.commentList.layoutManager = LinearLayoutManager(binding.root.context)
            binding.commentList.adapter = rowAdapter
            // The comment rows take no part in nested scrolling, which leaves scrolling to the
            // outer list.
            binding.commentList.isNestedScrollingEnabled = false
        }

        fun bind(item: PersonalSignWallApplyItem) {
            this.item = item
            val card = binding.cardBinding
            // The card image falls back to the sign image; the signature shows once signed.
            ImageLoader.loadRounded(card.ivCard, item.cardImageUrl?.ifBlank { null } ?: item.signImageUrl.orEmpty(), SDDisplayHelper.dpToPx(10))
            // The sign URL is trimmed before the check, so a URL of only spaces counts as absent
            // and hides the signature even on a signed card.
            val signImageUrl = item.signImageUrl?.trim().orEmpty()
            if (item.isSigned == 1 && signImageUrl.isNotEmpty()) {
                card.ivSign.visibility = View.VISIBLE
                ImageLoader.loadSignImage(card.ivSign, signImageUrl)
            } else {
                card.ivSign.visibility = View.GONE
            }
            // A code "A12" shows as "NO.A12", while a null or blank code leaves the label empty.
            card.tvCardNo.text = item.cardCode?.takeIf { it.isNotBlank() }?.let { "NO.$it" }.orEmpty()
            CardTypeBinder.bind(card.tvCardNo, item.cardType)
            card.tvUserName.text = item.applyUserName.orEmpty()
            card.tvMessage.text = item.applyContent.orEmpty()
            // Listeners are set again on each bind, replacing those of the previous item in a
            // recycled holder. A card that yields no preview args ignores the tap.
            card.ivCard.setThrottledClick { item.toCardPreviewArgs()?.let(onCardPreviewClick) }
            binding.headerLayout.setThrottledClick { onAvatarOpenHome(item) }
            card.tvUserName.setThrottledClick { onAvatarOpenHome(item) }

            binding.titleText.text = item.applyCreateTime.orEmpty()
            // A null isSigned counts as unsigned, so the actor still gets the sign action. Every
            // other viewer, and the actor on a signed card, gets the comment label, which shows 0
            // when commentNum is null.
            if (actorSelfStyle && item.isSigned != 1) {
                binding.subtitleText.text = "签名"
                binding.subtitleText.setThrottledClick { onGiftSignRequest(item) }
            } else {
                binding.subtitleText.text = "评论 ${item.commentNum ?: 0}"
                binding.subtitleText.setThrottledClick { commentArgs(item)?.let(onCommentClick) }
            }

            val rows = SignWallRow.buildRows(item)
            // The comment section is hidden when the request has no rows, and the row list is
            // submitted either way.
            binding.contentLayout.visibility = if (rows.isEmpty()) View.GONE else View.VISIBLE
            rowAdapter.submitItems(rows)
        }
    }
}

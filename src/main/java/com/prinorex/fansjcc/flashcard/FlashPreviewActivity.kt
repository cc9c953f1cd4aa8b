/*
 * Shows a preview of flash cards passed in through the launching Intent, then lets the user post
 * about them to the community or share them. initLoading reads the "FROM" flag and decodes one of
 * three Parcelable extras into the PreviewMode sealed class, along with the owner display name,
 * before initView picks a layout: either a single static card face or a ViewPager2 carousel of
 * card codes. The carousel's page callback keeps selectedCard in step with the visible page. The
 * getter helpers switch on previewMode, so posting and sharing read the matching fields whichever
 * mode is active. The companion launch functions write exactly the extras that parsePreviewMode
 * looks for.
 */
package com.prinorex.fansjcc.flashcard

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.widget.banner.transformer.SDScaleInTransformer
import com.google.gson.Gson
import com.prinorex.fansjcc.helper.WeChatHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.post.PostActivity
import com.prinorex.fansjcc.flashcard.adapter.PreviewCardAdapter
import com.prinorex.fansjcc.card.CardImageResolver
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.ShareUtils
import com.prinorex.fansjcc.data.params.FlashCardPostParams
import com.prinorex.fansjcc.data.params.PostPageParams
import com.prinorex.fansjcc.data.viewcode.FlashCardPoolDetailParams
import com.prinorex.fansjcc.databinding.ActivityFlashPreviewBinding
import com.prinorex.fansjcc.dialog4.ShareDialog
import com.prinorex.fansjcc.flashcard.bean.CardBookBeam
import com.prinorex.fansjcc.flashcard.bean.CardCode
import com.prinorex.fansjcc.flashcard.bean.FlashDetailResp
import com.prinorex.fansjcc.flashcard.bean.ProductImages
import com.prinorex.fansjcc.flashcard.bean.UserIdolCard
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.viewmodel.ClubManagementViewModel

class FlashPreviewActivity : BaseVMActivity<ActivityFlashPreviewBinding, ClubManagementViewModel>() {

    /**
     * Assigned once in initLoading and read by initView and every getter helper, so none of those
     * may run before initLoading has set it.
     */
    private lateinit var previewMode: PreviewMode
    /**
     * Caller-supplied origin flag, 0 when the extra is absent; a value of 1 hides the post button
     * and relabels the share button in updateActionButtons.
     */
    private var from = 0
    private var adapter: PreviewCardAdapter? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Card on the carousel page currently shown; stays null in single mode and when the code list
     * is empty, in which case getCardCode and getCardType return null.
     */
    private var selectedCard: CardCode? = null
    /**
     * Owner name printed on the cards, resolved once in initLoading and handed to the adapter.
     */
    private var displayName: String = ""

    override fun initLoading() {
        super.initLoading()
        from = intent.getIntExtra("FROM", 0)
        // When no usable extra is found, an error toast is shown and the activity finishes before
        // previewMode is assigned.
        val mode = parsePreviewMode()
        if (mode == null) {
            ToastUtils2.showShort("数据异常")
            finish()
            return
        }
        previewMode = mode
        displayName = resolveDisplayName()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.layoutContent.setVisibility(View.VISIBLE)
        // Only UserCard mode calls updateActionButtons, so in Detail and Single modes this code
        // never changes tvPost visibility or the tvShare label.
        when (val mode = previewMode) {
            is PreviewMode.Single -> bindSingleCard(mode.card)
            is PreviewMode.UserCard -> bindUserCard(mode.card)
            is PreviewMode.Detail -> bindDetail(mode.resp)
        }
    }

    override fun initData() {

    }

    override fun initListener() {
        // Three of the five throttled buttons simply close the preview.
        binding.tvGoTakeOut.setThrottledClick { finish() }
        binding.ivClose.setThrottledClick { finish() }
        binding.ivCloseUnDone.setThrottledClick { finish() }
        binding.tvPost.setThrottledClick { postToCommunity() }
        binding.tvShare.setThrottledClick { share() }
    }

    private fun updateActionButtons() {
        // Only an exact value of 1 switches to the reduced button set; any other value, including
        // the default 0, shows both buttons.
        if (from == 1) {
            binding.tvPost.setVisibility(View.GONE)
            binding.tvShare.text = "去抽卡"
        } else {
            binding.tvPost.setVisibility(View.VISIBLE)
            binding.tvShare.text = "微信炫耀"
        }
    }

    private fun postToCommunity() {
        // Post title and content are string resources formatted with the display title and the
        // card code, with the code becoming an empty string when none is available.
        val idolName = getDisplayTitle()
        val cardCode = getCardCode()
        val postTitle = getString(R.string.flash_card_post_title, idolName)
        val postContent = getString(R.string.flash_card_post_content, idolName, cardCode.orEmpty())
        // Ids, the 2x poster image and the card type come from the active mode, so in carousel
        // modes the draft describes the page the user is viewing.
        val flashCardParams = FlashCardPostParams(
            idolName = idolName,
            celebrityId = getCelebrityId(),
            productId = getProductId(),
            posterImageUrl = getProductImages()?.flashcards2x,
            cardCode = cardCode,
            cardType = getCardType(),
            isMultiImage = false,
        )
        // detailKey and detailParam point the post at the pool detail page for this product, with
        // the product id encoded as JSON.
        val params = PostPageParams().apply {
            this.postType = 0
            this.title = postTitle
            this.content = postContent
            this.flashCardParams = flashCardParams
            this.detailKey = "mall_flashcard_pool_detail"
            this.detailParam = Gson().toJson(FlashCardPoolDetailParams(flashCardParams.productId))
        }
        // The whole PostPageParams object travels to PostActivity as a Gson JSON string under the
        // "params" extra.
        startActivity(Intent(this, PostActivity::class.java).apply {
            putExtra("params", Gson().toJson(params))
        })
        // Finishing here means leaving the post page does not return to this preview.
        finish()
    }

    private fun bindDetail(resp: FlashDetailResp) {
        // The header falls back from product name to celebrity name to an empty string; null codes
        // are dropped and a missing count becomes 0 before the carousel is built.
        binding.tvProductName.text = resp.productName ?: resp.celebrityName ?: ""
        showCards(
            resp.cardCodes?.filterNotNull().orEmpty(),
            resp.productImages,
            resp.cardCount ?: 0
        )
    }

    private fun bindUserCard(card: UserIdolCard) {
        // Same flow as bindDetail, but the total comes from idolCardCount and the action buttons
        // are adjusted for the caller's origin.
        binding.tvProductName.text = card.productName ?: card.celebrityName ?: ""
        updateActionButtons()
        showCards(
            card.cardCodes?.filterNotNull().orEmpty(),
            card.productImages,
            card.idolCardCount ?: 0
        )
    }

    private fun bindSingleCard(card: CardBookBeam) {
        binding.tvProductName.text = card.productName ?: card.celebrityName ?: ""
        // Single mode hides the carousel entirely and fills one of two static card layouts.
        binding.layoutCardList.setVisibility(View.GONE)
        binding.layoutSingleCard.setVisibility(View.VISIBLE)
        // Card types 1 and 2 use the special card layout, all others the normal one
        if (card.cardType == 1 || card.cardType == 2) {
            binding.layoutNormalCard.setVisibility(View.GONE)
            binding.layoutSpecialCard.setVisibility(View.VISIBLE)
            // Type 1 and type 2 each get their own background drawable.
            binding.layoutSpecialCard.setBackgroundResource(
                if (card.cardType == 1) R.drawable.bg_flash_card_type_one else R.drawable.bg_flash_card_type_two
            )
            ImageLoader.loadRoundImage(
                binding.ivSpecialCard,
                card.productImage.orEmpty(),
                SDDisplayHelper.dpToPx(16)
            )
            // Type 1 keeps the themed text colour, while type 2 uses white text for the code and
            // owner name.
            if (card.cardType != 2) {
                binding.tvSpecialCardCode.setTextColor(getColor(R.color.flash_card_text))
                binding.tvSpecialOwnerName.setTextColor(getColor(R.color.flash_card_text))
            } else {
                binding.tvSpecialCardCode.setTextColor(Color.WHITE)
                binding.tvSpecialOwnerName.setTextColor(Color.WHITE)
            }
            binding.tvSpecialCardCode.text = card.cardCode.orEmpty()
            binding.tvSpecialOwnerName.text = displayName
        } else {
            binding.layoutSpecialCard.setVisibility(View.GONE)
            binding.layoutNormalCard.setVisibility(View.VISIBLE)
            binding.layoutNormalCard.setBackgroundResource(R.drawable.bg_flash_card_normal)
            ImageLoader.loadRoundImage(
                binding.ivNormalCard,
                card.productImage.orEmpty(),
                SDDisplayHelper.dpToPx(16)
            )
            binding.tvNormalCardCode.text = card.cardCode.orEmpty()
            binding.tvNormalOwnerName.text = displayName
        }
    }

    private fun showCards(
        cardCodes: List<CardCode>,
        productImages: ProductImages?,
        totalCount: Int
    ) {
        binding.layoutSingleCard.setVisibility(View.GONE)
        binding.layoutCardList.setVisibility(View.VISIBLE)
        // With no codes and a totalCount of 5, the pager is hidden and the indicator reads "0/5";
        // otherwise the indicator is derived from the adapter's item count, not from totalCount.
        if (cardCodes.isEmpty()) {
            binding.viewPager.setVisibility(View.GONE)
            binding.tvPageIndicator.text = "0/${totalCount}"
            return
        }
        binding.viewPager.setVisibility(View.VISIBLE)
        setupPager(cardCodes, productImages)
    }

    private fun setupPager(cardCodes: List<CardCode>, productImages: ProductImages?) {
        // Reads index 0, so it needs a non-empty list, which showCards checks before calling this.
        selectedCard = cardCodes[0]
        adapter = PreviewCardAdapter(cardCodes, productImages, displayName)
        // Keeps up to two pages on each side of the current one laid out.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = adapter
        val compositePageTransformer = CompositePageTransformer()
        // Transformers run in the order added: a 24dp page margin first, then the scale-in effect
        // with a factor of 0.85.
        compositePageTransformer.addTransformer(MarginPageTransformer(SDDisplayHelper.dpToPx(24)))
        compositePageTransformer.addTransformer(SDScaleInTransformer(0.85f))
        binding.viewPager.setPageTransformer(compositePageTransformer)

        // Starts on the first page; with three codes this reads "1/3".
        binding.tvPageIndicator.text = "1/${adapter?.itemCount ?: 0}"

        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The adapter is built from the same list, so position is a valid index; selecting
                // position 2 of 3 sets the third code and shows "3/3".
                selectedCard = cardCodes[position]
                binding.tvPageIndicator.text = "${position + 1}/${adapter?.itemCount ?: 0}"
            }
        }
        // The callback is kept in a field so onDestroy can unregister the same instance.
        pageChangeCallback?.let { binding.viewPager.registerOnPageChangeCallback(it) }
    }

    private fun share() {
        // Returns silently when WeChatHelper reports WeChat missing, and with an error toast when
        // the active mode has no product id.
        if (!WeChatHelper.isWeChatAppInstalled()) return
        val productId = getProductId()
        if (productId == null) {
            ToastUtils2.showShort("数据异常")
            return
        }
        // A blank display title is replaced with "Ta" for both the celebrity and highlight fields.
        val idolName = getDisplayTitle().trim().ifEmpty { "Ta" }
        val params = mutableMapOf<String, String>(
            "shareScene" to "pool_single",
            "celebrityName" to idolName,
            "highlightName" to idolName,
        )
        val imageUrl = getShareImageUrl().orEmpty()
        when (val mode = previewMode) {
            is PreviewMode.Single -> {
                val card = mode.card
                // The type label is added to the query only when its trimmed description is
                // non-empty.
                card.cardTypeDesc?.trim()
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { params["flashCardTypeLabel"] = it }
                // Single mode passes the card's signature image and text; an empty card code is
                // sent as "0".
                ShareUtils.fillCardFieldsRaw(
                    params,
                    card.cardType,
                    null,
                    false,
                    idolName,
                    productId.toString(),
                    imageUrl,
                    card.signImageUrl.orEmpty(),
                    card.signContent.orEmpty(),
                    card.cardCode.orEmpty().ifEmpty { "0" }
                )
            }

            else -> {
                // Prefers the card on the visible page, otherwise the first non-null code from the
                // user card or detail response; with none, an error toast is shown and nothing is
                // shared.
                val card = selectedCard
                    ?: (mode as? PreviewMode.UserCard)?.card?.cardCodes?.filterNotNull()?.firstOrNull()
                    ?: (mode as? PreviewMode.Detail)?.resp?.cardCodes?.filterNotNull()?.firstOrNull()
                if (card == null) {
                    ToastUtils2.showShort("数据异常")
                    return
                }
                card.cardTypeDesc?.trim()
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { params["flashCardTypeLabel"] = it }
                // Carousel modes have no signature data, so empty strings are passed in those
                // positions.
                ShareUtils.fillCardFieldsRaw(
                    params,
                    card.cardType,
                    null,
                    false,
                    idolName,
                    productId.toString(),
                    imageUrl,
                    "",
                    "",
                    card.cardCode.orEmpty().ifEmpty { "0" }
                )
            }
        }
        // The filled map becomes the query of a path to the pool detail page, which is wrapped as
        // share content and shown in the share dialog.
        val pageUrl = ShareUtils.buildPathWithQuery(
            "mall_flashcard_pool_detail",
            params
        )
        ShareDialog.showShareDialog(
            supportFragmentManager,
            ShareUtils.buildShareContentFromJump(this, pageUrl)
        )
    }

    private fun getDisplayTitle(): String {
        // Prefers the celebrity name over the product name, the opposite order from the card
        // header set in the bind functions; both null gives an empty string.
        return when (val mode = previewMode) {
            is PreviewMode.Single -> mode.card.celebrityName ?: mode.card.productName
            is PreviewMode.UserCard -> mode.card.celebrityName ?: mode.card.productName
            is PreviewMode.Detail -> mode.resp.celebrityName ?: mode.resp.productName
        }.orEmpty()
    }

    private fun getCelebrityId(): String? {
        return when (val mode = previewMode) {
            is PreviewMode.Single -> mode.card.celebrityId
            is PreviewMode.UserCard -> mode.card.celebrityId
            is PreviewMode.Detail -> mode.resp.celebrityId
        }
    }

    private fun getProductId(): Long? {
        return when (val mode = previewMode) {
            is PreviewMode.Single -> mode.card.productId
            is PreviewMode.UserCard -> mode.card.productId
            is PreviewMode.Detail -> mode.resp.id?.toLong()
        }
    }

    private fun getProductImages(): ProductImages? {
        return when (val mode = previewMode) {
            is PreviewMode.Single -> mode.card.productImages
            is PreviewMode.UserCard -> mode.card.productImages
            is PreviewMode.Detail -> mode.resp.productImages
        }
    }

    /**
     * Outside single mode these follow selectedCard, so the post reflects the carousel page
     * currently shown.
     */
    private fun getCardCode(): String? {
        return when (val mode = previewMode) {
            is PreviewMode.Single -> mode.card.cardCode
            else -> selectedCard?.cardCode
        }
    }

    private fun getCardType(): Int? {
        return when (val mode = previewMode) {
            is PreviewMode.Single -> mode.card.cardType
            else -> selectedCard?.cardType
        }
    }

    private fun parsePreviewMode(): PreviewMode? {
        // The single-mode flag takes priority and reads only the CardBookBeam extra, never falling
        // back to the others; otherwise a user card wins over a detail response. API 33 and above
        // use the typed lookup, while older versions use the deprecated one.
        return if (intent.getBooleanExtra("EXTRA_SINGLE_MODE", false)) {
            val item = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("EXTRA_ITEM_SEC", CardBookBeam::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<CardBookBeam>("EXTRA_ITEM_SEC")
            }
            item?.let { PreviewMode.Single(it) }
        } else {
            val userCard = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("EXTRA_ITEM_USER", UserIdolCard::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<UserIdolCard>("EXTRA_ITEM_USER")
            }
            if (userCard != null) {
                PreviewMode.UserCard(userCard)
            } else {
                val detail = if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra("EXTRA_ITEM", FlashDetailResp::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<FlashDetailResp>("EXTRA_ITEM")
                }
                detail?.let { PreviewMode.Detail(it) }
            }
        }
    }

    private fun resolveDisplayName(): String {
        // Priority: a non-blank explicit extra, then in single mode the card's own trimmed
        // userName, then the logged-in user's trimmed nickname, which may be empty. It reads
        // previewMode, so it must run after that field is assigned.
        val explicitName = intent.getStringExtra("EXTRA_DISPLAY_NAME")
            ?.trim()
            .orEmpty()
        if (explicitName.isNotEmpty()) return explicitName
        val userName = LoginManager.getInstance().getCurrentUser()
            .nickname
            ?.trim()
            .orEmpty()
        return when (val mode = previewMode) {
            is PreviewMode.Single -> mode.card.userName
                ?.trim()
                ?.takeIf { it.isNotEmpty() }
                ?: userName

            else -> userName
        }
    }

    private fun getShareImageUrl(): String? {
        // Single mode resolves the image from the card itself; the carousel modes combine the
        // product images with selectedCard, which may still be null.
        return when (val mode = previewMode) {
            is PreviewMode.Single -> CardImageResolver.resolveBookCardImage(mode.card)
            is PreviewMode.UserCard -> CardImageResolver.resolveCardImage(
                mode.card.productImages,
                selectedCard
            )

            is PreviewMode.Detail -> CardImageResolver.resolveCardImage(
                mode.resp.productImages,
                selectedCard
            )
        }
    }

    override fun onDestroy() {
        // Unregisters before calling super and clears the field so the pager no longer holds the
        // callback that references this activity's binding.
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = null
        super.onDestroy()
    }

    /**
     * With three sealed variants, each when over previewMode that names all three is exhaustive
     * without an else branch.
     */
    private sealed class PreviewMode {
        data class Detail(val resp: FlashDetailResp) : PreviewMode()
        data class Single(val card: CardBookBeam) : PreviewMode()
        data class UserCard(val card: UserIdolCard) : PreviewMode()
    }

    companion object {
        fun launchWithUserCard(
            context: Context,
            mUserIdolCard: UserIdolCard,
            from: Int,
            displayName: String?
        ) {
            // No single-mode flag is set, so parsePreviewMode looks up EXTRA_ITEM_USER first.
            context.startActivity(Intent(context, FlashPreviewActivity::class.java).apply {
                putExtra("EXTRA_ITEM_USER", mUserIdolCard)
                putExtra("FROM", from)
                // The name is stored only when non-blank after trimming, so resolveDisplayName
                // falls back to the user's nickname otherwise.
                displayName?.trim()?.takeIf { it.isNotEmpty() }
                    ?.let { putExtra("EXTRA_DISPLAY_NAME", it) }
            })
        }

        /**
         * A null card is still written; parsePreviewMode then returns null and the activity closes
         * with an error toast.
         */
        fun launchSingle(context: Context, card: CardBookBeam?) {
            context.startActivity(Intent(context, FlashPreviewActivity::class.java).apply {
                putExtra("EXTRA_ITEM_SEC", card)
                putExtra("EXTRA_SINGLE_MODE", true)
            })
        }

        /**
         * No FROM extra is written, so from stays 0, and a null resp closes the activity the same
         * way.
         */
        fun launchDetail(context: Context, resp: FlashDetailResp?) {
            context.startActivity(Intent(context, FlashPreviewActivity::class.java).apply {
                putExtra("EXTRA_ITEM", resp)
            })
        }
    }
}

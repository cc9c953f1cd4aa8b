/*
 * Shows a swipeable preview of a flash card set and lets the user post or share the card on
 * screen. The set comes from either a card-book item or a user card passed in the launch intent.
 * initLoading reads the intent extras, and initView turns them into the shared cardCodes list,
 * productId, back-image URL and default theme. When the source is a user card with a product id,
 * initView first asks the server for the set, whose result can replace that list, and then binds
 * the pager. The post and share actions read the pager's current item from that same list, and the
 * companion launch helpers write the extras that initLoading reads.
 */
package com.prinorex.fansjcc.flashcard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.dataeye.base.ui.BaseActivity
import com.google.gson.Gson
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.card.CardImageResolver
import com.prinorex.fansjcc.activity.post.PostActivity
import com.prinorex.fansjcc.data.params.FlashCardPostParams
import com.prinorex.fansjcc.data.params.PostPageParams
import com.prinorex.fansjcc.data.viewcode.FlashCardPoolDetailParams
import com.prinorex.fansjcc.databinding.ActivityFlashSetPreviewBinding
import com.prinorex.fansjcc.dialog4.ShareDialog
import com.prinorex.fansjcc.flashcard.bean.CardBookBeam
import com.prinorex.fansjcc.flashcard.bean.CardCode
import com.prinorex.fansjcc.flashcard.bean.FlashDetailReq
import com.prinorex.fansjcc.flashcard.bean.IdolCardDefaultTheme
import com.prinorex.fansjcc.flashcard.bean.UserIdolCard
import com.prinorex.fansjcc.flashcard.adapter.DrawResultPageAdapter
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.session.ShareUtils
import com.prinorex.fansjcc.helper.WeChatHelper

class FlashSetPreviewActivity : BaseActivity<ActivityFlashSetPreviewBinding>() {

    /**
     * userIdolCard and cardBookBeam are alternative sources. When both are present, the book wins
     * in loadCardSource and shouldFetchRemote.
     */
    private var userIdolCard: UserIdolCard? = null
    private var cardBookBeam: CardBookBeam? = null
    private var ownerName: String? = null
    /**
     * If the extra is absent, this defaults to the draw-result origin. Only FROM_LEFT changes
     * which areas are visible.
     */
    private var fromSource: Int = FROM_DRAW_RESULT
    /**
     * Set only by the load methods. If it stays null or is not positive, the go-draw button and
     * sharing show an error toast and stop, and no remote fetch happens.
     */
    private var productId: Long? = null
    /**
     * Filled by loadCardSource and possibly replaced by fetchCardSet. The page indicator,
     * getCurrentCard and the post count all read this list, not the adapter's list.
     */
    private val cardCodes = ArrayList<CardCode>()
    /**
     * Held so the previous callback can be unregistered before a new one is added, and again in
     * onDestroy.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * The first non-blank back image found in the source. It is passed to the adapter for every
     * page and is the last fallback in resolveCardsReverse.
     */
    private var cardsReverseUrl: String? = null
    /** 商品级默认主题，来自卡册项或用户卡，透传给翻页适配器 */
    private var defaultTheme: IdolCardDefaultTheme? = null

    override fun initLoading() {
        super.initLoading()
        // These extras are the only inputs loadCardSource uses.
        userIdolCard = intent.getParcelableExtra(EXTRA_SET_CARD_ITEM)
        cardBookBeam = intent.getParcelableExtra(EXTRA_CARD_BOOK_ITEM)
        fromSource = intent.getIntExtra(EXTRA_FROM, FROM_DRAW_RESULT)
        ownerName = intent.getStringExtra(EXTRA_OWNER_NAME)
    }

    override fun initView(savedInstanceState: Bundle?) {
        loadCardSource()
        binding.titleText.visibility = View.GONE
        applyFromVisibility()
        // shouldFetchRemote reads productId, which loadCardSource has just set, so the order of
        // these calls matters. Without a remote fetch, the pager is bound at once from local data.
        if (shouldFetchRemote()) {
            fetchCardSet()
        } else {
            initPager()
        }
    }

    override fun initListener() {
        binding.vMask.setThrottledClick { finish() }
        binding.ivClose.setThrottledClick { finish() }
        binding.tvPost.setThrottledClick { postFlashCard() }
        binding.tvShare.setThrottledClick { shareCard() }
        // Opens the product's detail screen and closes this preview. A missing or non-positive id
        // only shows a toast.
        binding.tvGoDraw.setThrottledClick {
            val pid = productId
            if (pid != null && pid > 0) {
                FlashSetCardDetailActivity.launch(this, pid)
                this@FlashSetPreviewActivity.finish()
            } else {
                ToastUtils2.showShort("数据异常，请稍后重试")
            }
        }
    }

    /** 根据来源切换可见区域 */
    private fun applyFromVisibility() {
        // FROM_LEFT hides the content layout and shows the go-draw button. Any other value does
        // the reverse.
        val isFromLeft = fromSource == FROM_LEFT
        binding.contentLayout.visibility = if (isFromLeft) View.GONE else View.VISIBLE
        binding.tvGoDraw.visibility = if (isFromLeft) View.VISIBLE else View.GONE
    }

    /**
     * Clearing first stops a repeated call from adding cards twice. If neither source is present,
     * the list stays empty and productId stays null.
     */
    private fun loadCardSource() {
        cardCodes.clear()
        defaultTheme = null
        val beam = cardBookBeam
        if (beam != null) {
            loadFromBook(beam)
            return
        }
        loadFromUserCard(userIdolCard)
    }

    private fun loadFromBook(beam: CardBookBeam?) {
        if (beam == null) return
        productId = beam.productId
        defaultTheme = beam.defaultTheme
        val config = beam.cardSetConfigResponse
        // Picks the first candidate that is non-blank after trimming. For example, a config value
        // of "  " followed by a setCardsReverse of "b.png" gives "b.png".
        cardsReverseUrl = sequenceOf(
            config?.cardsReverse,
            beam.productImages?.setCardsReverse,
            beam.productImages?.flashcardsReverse
        ).mapNotNull { trimCardsReverse(it) }.firstOrNull()

        val reverseImage = cardsReverseUrl
        buildCardFromBook(beam, reverseImage)?.let { cardCodes.add(it) }

        // buildCardFromBook returns null only when no front or back image exists. In that case a
        // card built from the product name and image is added, so a book source never leaves the
        // list empty.
        if (cardCodes.isEmpty()) {
            cardCodes.add(
                CardCode(
                    cardName = safeName(beam.productName),
                    cardImage = beam.productImage ?: beam.productImages?.flashcards2x,
                    cardsReverse = reverseImage
                )
            )
        }
    }

    private fun loadFromUserCard(card: UserIdolCard?) {
        if (card == null) return

        productId = card.productId
        defaultTheme = card.defaultTheme
        cardsReverseUrl = sequenceOf(
            card.productImages?.setCardsReverse,
            card.productImages?.flashcardsReverse
        ).mapNotNull { trimReverseImage(it) }.firstOrNull()

        // Copies the user card's own codes when there are any. Otherwise a single card is built
        // from the product fields.
        card.cardCodes
            ?.takeIf { it.isNotEmpty() }
            ?.let { cardCodes.addAll(it) }

        if (cardCodes.isEmpty()) {
            cardCodes.add(buildCardFromProduct(card, cardsReverseUrl))
        }
    }

    /**
     * A null or blank name becomes a fixed fallback name.
     */
    private fun safeName(raw: String?): String =
        if (raw.isNullOrBlank()) "麒迹发生" else raw

    /**
     * Trims the value and turns an empty result into null: " a " gives "a", and "  " gives null.
     * The two helpers below do the same thing.
     */
    private fun trimToNull(value: String?) =
        value?.trim()?.takeIf { it.isNotEmpty() }

    private fun trimCardsReverse(value: String?) =
        value?.trim()?.takeIf { it.isNotEmpty() }

    private fun trimReverseImage(value: String?) =
        value?.trim()?.takeIf { it.isNotEmpty() }

    /**
     * The name is the trimmed productDesc, or productName unchanged when the description is blank.
     * The image is the first non-blank of productImage, flashcards2x and setDefaultBg.
     */
    private fun buildCardFromProduct(card: UserIdolCard, cardsReverseUrl: String?): CardCode =
        CardCode(
            cardName = card.productDesc?.trim()?.takeIf { it.isNotEmpty() } ?: card.productName,
            cardImage = sequenceOf(
                card.productImage,
                card.productImages?.flashcards2x,
                card.productImages?.setDefaultBg
            ).mapNotNull { trimToNull(it) }.firstOrNull(),
            cardsReverse = cardsReverseUrl
        )

    private fun buildCardFromBook(beam: CardBookBeam, cardsReverseUrl: String?): CardCode? {
        val config = beam.cardSetConfigResponse
        // The front image is tried from config, then flashcards2x, then productImage, each
        // trimmed. The back image prefers the config value over the URL passed in.
        val front = trimToNull(config?.cardImage)
            ?: trimToNull(beam.productImages?.flashcards2x)
            ?: trimToNull(beam.productImage)
        val back = trimCardsReverse(config?.cardsReverse) ?: cardsReverseUrl
        if (front.isNullOrBlank() && back.isNullOrBlank()) return null

        // The card keeps the book's cardCode and the config's type and hidden flag, which later
        // drive describeCardType and pickDefaultCard.
        return CardCode(
            cardCode = beam.cardCode,
            cardType = config?.cardType,
            cardName = config?.cardName ?: beam.productName,
            cardImage = front,
            cardsReverse = back,
            isHidden = config?.isHidden
        )
    }

    private fun initPager() {
        bindPagerAdapter()
        // A new adapter starts at its first item, so the indicator is reset to position 0.
        updatePageIndicator(0)
    }

    private fun bindPagerAdapter() {
        // For an empty list, a single placeholder card named by resolveProductName is shown. It is
        // not added to cardCodes, so the indicator stays hidden and getCurrentCard still returns
        // null.
        val cardsToShow = if (cardCodes.isEmpty()) {
            arrayListOf(
                CardCode(
                    cardName = resolveProductName(),
                    cardsReverse = cardsReverseUrl
                )
            )
        } else {
            cardCodes
        }
        binding.pager.adapter = DrawResultPageAdapter(
            cardsToShow,
            cardsReverseUrl,
            ownerName,
            defaultTheme
        )
        // Swiping is turned on only when there is more than one page.
        binding.pager.isUserInputEnabled = cardsToShow.size > 1
        // Removing the old callback keeps repeated binds from stacking callbacks.
        pageChangeCallback?.let { binding.pager.unregisterOnPageChangeCallback(it) }
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updatePageIndicator(position)
            }
        }
        pageChangeCallback = callback
        binding.pager.registerOnPageChangeCallback(callback)
    }

    /**
     * Every path, including failure, ends in initPager, so the pager is always bound. A missing id
     * skips the request.
     */
    private fun fetchCardSet() {
        val pid = productId
        if (pid == null || pid <= 0) {
            initPager()
            return
        }
        val req =
            FlashDetailReq(pid)
        ApiServices.getDataService().getCardCodeList(req)?.enqueue(object : BaseCallBack<List<CardCode>>() {
            override fun onFailed(code: Int, message: String?) {
                // Only a non-blank server message is shown as a toast.
                message?.takeIf {
                    !it.isBlank()
                }?.let { ToastUtils2.showShort(it) }
                initPager()
            }

            override fun onSuccess3(data: List<CardCode>?) {
                // Null entries are dropped. The local cards are replaced only when something
                // remains, so an empty reply keeps the local list.
                val remote = (data ?: emptyList()).filterNotNull()
                if (remote.isNotEmpty()) {
                    cardCodes.clear()
                    cardCodes.addAll(remote)
                }
                initPager()
            }
        })
    }

    /** 当前页取不到卡片时，依次优先隐藏卡、类型 4、类型 5，最后取第一张 */
    private fun pickDefaultCard(list: List<CardCode>): CardCode? =
        list.firstOrNull { it.isHidden == 1 }
            ?: list.firstOrNull { it.cardType == 4 }
            ?: list.firstOrNull { it.cardType == 5 }
            ?: list.firstOrNull()

    /**
     * Only a user-card source with a positive productId fetches. Because the book wins, a book
     * source never fetches.
     */
    private fun shouldFetchRemote(): Boolean =
        userIdolCard != null && cardBookBeam == null &&
                (productId ?: 0L) > 0

    private fun hasMultipleCards(): Boolean = cardCodes.size > 1

    /**
     * True only for a book source opened from the draw result. It selects the post title and
     * content resources.
     */
    private fun isBookSource(): Boolean = cardBookBeam != null && fromSource == FROM_DRAW_RESULT

    /**
     * Uses the cardCodes size. For example, position 2 of 5 cards shows "3/5".
     */
    private fun updatePageIndicator(position: Int) {
        if (hasMultipleCards()) {
            binding.pageText.visibility = View.VISIBLE
            binding.pageText.text = "${position + 1}/${cardCodes.size}"
        } else {
            binding.pageText.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        pageChangeCallback?.let { binding.pager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = null
        super.onDestroy()
    }

    /**
     * Here the user card wins over the book, with a trimmed productDesc first, then productName,
     * then the fixed fallback.
     */
    private fun resolveProductName(): String {
        if (userIdolCard != null) {
            userIdolCard?.productDesc?.trim()?.takeIf { it.isNotEmpty() }?.let { return it }
            return userIdolCard?.productName?.trim()?.takeIf { it.isNotEmpty() } ?: "麒迹发生"
        }
        return cardBookBeam?.productName?.trim()?.takeIf { it.isNotEmpty() } ?: "麒迹发生"
    }

    /**
     * Checks the book's celebrity name first, then the user card's, and falls back to "Ta".
     */
    private fun resolveCelebrityName(): String {
        cardBookBeam?.celebrityName?.trim()?.takeIf { it.isNotEmpty() }?.let { return it }
        userIdolCard?.celebrityName?.trim()?.takeIf { it.isNotEmpty() }?.let { return it }
        return "Ta"
    }

    private fun resolveCelebrityId(): String? =
        cardBookBeam?.celebrityId?.trim()?.takeIf { it.isNotEmpty() }
            ?: userIdolCard?.celebrityId?.trim()?.takeIf { it.isNotEmpty() }

    private fun getCurrentCard(): CardCode? {
        if (cardCodes.isEmpty()) return null
        // currentItem can point past the list's end, and then getOrNull gives null.
        // pickDefaultCard then prefers a hidden card, then type 4, then type 5, then the first
        // card.
        val fromPager = cardCodes.getOrNull(binding.pager.currentItem)
        return fromPager ?: pickDefaultCard(cardCodes)
    }

    /**
     * Uses the card's own image first, then the book's config and images, then the user card's
     * images, then the book's productImage. These values are not trimmed.
     */
    private fun resolveCardImage(card: CardCode): String? =
        card.cardImage
            ?: cardBookBeam?.cardSetConfigResponse?.cardImage
            ?: cardBookBeam?.productImages?.setDefaultBg
            ?: cardBookBeam?.productImages?.flashcards2x
            ?: userIdolCard?.productImages?.setDefaultBg
            ?: userIdolCard?.productImages?.flashcards2x
            ?: userIdolCard?.productImage
            ?: cardBookBeam?.productImage

    /**
     * Same order as resolveCardImage, with cardsReverseUrl as the last fallback.
     */
    private fun resolveCardsReverse(card: CardCode): String? =
        card.cardsReverse
            ?: cardBookBeam?.cardSetConfigResponse?.cardsReverse
            ?: cardBookBeam?.productImages?.setCardsReverse
            ?: cardBookBeam?.productImages?.flashcardsReverse
            ?: userIdolCard?.productImages?.setCardsReverse
            ?: userIdolCard?.productImages?.flashcardsReverse
            ?: cardsReverseUrl

    /**
     * Hidden type 4 is checked before plain type 4. A hidden card of another type is labelled by
     * its type, and unknown types get a generic set label.
     */
    private fun describeCardType(card: CardCode): String = when {
        card.isHidden == 1 && card.cardType == 4 -> "SSR隐藏卡"
        card.cardType == 4 -> "SSR特藏卡"
        card.cardType == 5 -> "SR生日卡"
        card.cardType == 6 -> "R主演卡"
        else -> "套卡"
    }

    private fun shareCard() {
        // Sharing needs WeChat installed, a productId and a current card. Each missing one ends
        // with a toast.
        if (!WeChatHelper.isWeChatAppInstalled()) {
            ToastUtils2.showShort(
                getString(
                    R.string.t6
                )
            )
            return
        }
        val pid = productId ?: return ToastUtils2.showShort("数据异常，请稍后重试")
        val showName = resolveCelebrityName().trim().ifEmpty { "Ta" }
        val currentCard = getCurrentCard() ?: cardCodes.firstOrNull() ?: return ToastUtils2.showShort("数据异常")
        val productImages = cardBookBeam?.productImages ?: userIdolCard?.productImages

        val params = mutableMapOf<String, String>(
            "shareScene" to "set_single",
            "celebrityName" to showName,
            "highlightName" to showName
        )
        // The type label is added only when the trimmed cardTypeDesc is non-empty.
        currentCard.cardTypeDesc?.trim().takeIf { !it.isNullOrEmpty() }?.let {
            params["flashCardTypeLabel"] = it
        }
        // Missing sign data becomes empty strings, and an empty card code becomes "-".
        ShareUtils.fillCardFieldsRaw(
            params,
            currentCard.cardType,
            currentCard.isHidden,
            true, showName,
            pid.toString(), CardImageResolver.resolveCardImage(productImages, currentCard),
            cardBookBeam?.signImageUrl ?: "",
            cardBookBeam?.signContent ?: "",
            currentCard.cardCode.orEmpty().ifEmpty { "-" }
        )
        // The query path is turned into share content, which the share dialog then receives.
        val url = ShareUtils.buildPathWithQuery("mall_flashcard_set_detail", params)
        val shareUrl = ShareUtils.buildShareContentFromJump(this, url)
        ShareDialog.showShareDialog(supportFragmentManager, shareUrl)
    }

    private fun postFlashCard() {
        val currentCard = getCurrentCard() ?: return ToastUtils2.showShort("暂无可发帖卡片")
        val showName = resolveCelebrityName()
        val pid = productId
        val typeDesc = describeCardType(currentCard)
        // The post count comes from the list size.
        val totalCount = cardCodes.size.takeIf { it > 0 } ?: 10
        val flashCardParams =
            FlashCardPostParams(
                idolName = showName,
                celebrityId = resolveCelebrityId(),
                productId = pid,
                posterImageUrl = resolveCardImage(currentCard),
                cardCode = currentCard.cardCode,
                cardType = currentCard.cardType,
                isMultiImage = false,
                setCardPost = true,
                setCardName = typeDesc,
                setCardImageUrl = currentCard.cardImage,
                setCardReverseUrl = resolveCardsReverse(currentCard),
                setCardIsHidden = currentCard.isHidden,
                setCardTheme = defaultTheme
            )
        // A book source opened from the draw result uses the name and type label. Any other source
        // uses the card count and the name.
        val postParams = PostPageParams().apply {
            postType = 0
            title = if (isBookSource()) {
                getString(
                    R.string.V6,
                    showName, typeDesc
                )
            } else {
                getString(
                    R.string.U6, totalCount, showName
                )
            }
            content = if (isBookSource()) {
                getString(
                    R.string.T6,
                    showName, typeDesc
                )
            } else {
                getString(
                    R.string.S6, totalCount, showName
                )
            }
            this.flashCardParams = flashCardParams
            detailKey = "mall_flashcard_set_detail"
            // The detail target gets the product id serialized as JSON.
            detailParam = Gson().toJson(
                FlashCardPoolDetailParams(
                    pid
                )
            )
        }
        // The post params travel as a JSON string under "params", and this preview closes after
        // launching.
        startActivity(
            Intent(
                this,
                PostActivity::class.java
            ).apply {
                putExtra(
                    "params",
                    Gson().toJson(postParams)
                )
            })
        finish()
    }

    companion object {
        private const val EXTRA_FROM = "extra_from"

        private const val FROM_DRAW_RESULT = 0

        private const val FROM_LEFT = 1
        private const val EXTRA_SET_CARD_ITEM = "extra_set_card_item"
        private const val EXTRA_CARD_BOOK_ITEM = "extra_card_book_item"
        private const val EXTRA_OWNER_NAME = "extra_owner_name"

        /**
         * With a null item, no card extra is written, so the preview shows only the placeholder
         * card. The owner name comes from the item's non-blank userName.
         */
        fun launchFromBook(
            context: Context,
            item: CardBookBeam?,
            from: Int
        ) {
            val intent = Intent(context, FlashSetPreviewActivity::class.java).apply {
                item?.let { putExtra(EXTRA_CARD_BOOK_ITEM, it) }
                putExtra(EXTRA_FROM, from)
                item?.userName?.takeIf { !it.isBlank() }
                    ?.let { putExtra(EXTRA_OWNER_NAME, it) }
            }
            context.startActivity(intent)
        }

        /**
         * A blank owner name is left out, so the adapter gets null for it.
         */
        fun launchFromUserCard(
            context: Context,
            card: UserIdolCard?,
            from: Int,
            ownerName: String?
        ) {
            val intent = Intent(context, FlashSetPreviewActivity::class.java).apply {
                card?.let { putExtra(EXTRA_SET_CARD_ITEM, it) }
                putExtra(EXTRA_FROM, from)
                ownerName?.takeIf { !it.isBlank() }
                    ?.let { putExtra(EXTRA_OWNER_NAME, it) }
            }
            context.startActivity(intent)
        }
    }
}

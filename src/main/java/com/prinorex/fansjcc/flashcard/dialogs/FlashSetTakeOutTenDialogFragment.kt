/*
 * Shows the result of a multi-card flash card draw as a full-screen dialog: a paged carousel of
 * the drawn cards with an "n/total" counter, plus buttons that dismiss, post, share or open a
 * main-screen tab. The draw response, idol name, product id and celebrity id come through the
 * argument bundle built by newInstance and are read in onCreate, before any view exists.
 * onViewCreated fills the pager and registers the counter callback, and onDestroyView unregisters
 * it before dropping the binding. Sharing and posting each pick a card from drawResp and pass the
 * result on as a query map or as serialized PostPageParams.
 */
package com.prinorex.fansjcc.flashcard.dialogs

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dataeye.base.ui.BaseNavBarDialogFragment
import com.dataeye.design.utils.SDDisplayHelper
import com.google.gson.Gson
import com.prinorex.fansjcc.helper.WeChatHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.card.CardImageResolver
import com.prinorex.fansjcc.window.WindowUtils
import com.prinorex.fansjcc.activity.main.MainActivity
import com.prinorex.fansjcc.activity.main.fragment.mine.MainMineFragment
import com.prinorex.fansjcc.activity.post.PostActivity
import com.prinorex.fansjcc.data.params.FlashCardPostParams
import com.prinorex.fansjcc.data.params.PostPageParams
import com.prinorex.fansjcc.data.response.UserInfo
import com.prinorex.fansjcc.data.viewcode.FlashCardPoolDetailParams
import com.prinorex.fansjcc.databinding.DialogFlashSetTakeOutTenBinding
import com.prinorex.fansjcc.dialog4.ShareDialog
import com.prinorex.fansjcc.flashcard.adapter.DrawResultPageAdapter
import com.prinorex.fansjcc.flashcard.bean.CardCode
import com.prinorex.fansjcc.flashcard.bean.DrawCardResp
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.ShareUtils
import com.prinorex.fansjcc.toast.ToastUtils2

class FlashSetTakeOutTenDialogFragment : BaseNavBarDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: DialogFlashSetTakeOutTenBinding? = null
    val binding: DialogFlashSetTakeOutTenBinding
        get() = _binding!!

    var drawResp: DrawCardResp? = null
    var idolName: String = ""
    var productId: Long? = null
    var celebrityId: String? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        drawResp = arguments?.getParcelable("draw_resp")
        idolName = arguments?.getString("idol_name") ?: ""
        // getLong returns 0 for a missing key, so the containsKey check keeps productId null when
        // newInstance left it out.
        productId = arguments
            ?.takeIf { it.containsKey("product_id") }
            ?.getLong("product_id")
        celebrityId = arguments?.getString("celebrity_id")
        setStyle(DialogFragment.STYLE_NORMAL, R.style.d)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFlashSetTakeOutTenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Runs before _binding is cleared, because binding throws once it is null.
        pageChangeCallback?.let { binding.h.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = null
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the window is set to full size, bottom gravity and a transparent
        // background each time the dialog shows.
        configureWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initListener()
    }

    private fun configureWindow() {
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            WindowUtils.setLightStatusBar(this, false)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
    }

    private fun initData() {
        val list: List<CardCode> = drawResp?.cardCodes.orEmpty()
        val userInfo: UserInfo? = LoginManager.getInstance().getCurrentUser()
        val nickname: String? = userInfo?.nickname
        binding.h.adapter = DrawResultPageAdapter(
            list,
            drawResp?.productImages?.setCardsReverse,
            nickname,
            drawResp?.defaultTheme
        )
        setupViewPager()
        // Floored at 1 so an empty draw shows "1/1" instead of "1/0"; with 10 cards, selecting
        // page index 3 shows "4/10".
        val total: Int = list.size.coerceAtLeast(1)

        binding.e.text = "1/$total"
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.e.text = "${position + 1}/$total"
            }
        }
        // The callback is kept in a field so onDestroyView can unregister this same instance.
        pageChangeCallback?.let { binding.h.registerOnPageChangeCallback(it) }
    }

    private fun initListener() {
        binding.b.setThrottledClick { dismissAllowingStateLoss() }
        // postSet runs before the dismissal because it needs the attached context and getString.
        binding.f.setThrottledClick {
            postSet()
            dismissAllowingStateLoss()
        }
        binding.g.setThrottledClick { shareSet() }
        binding.d.setThrottledClick {
            dismissAllowingStateLoss()
            openMinePage()
        }
    }

    private fun openMinePage() {
        val intent = Intent(context, MainActivity::class.java)
        // Tab index 3 and the flash card sub tab constant are passed to MainActivity as extras.
        intent.putExtra("target_tab", 3)
        intent.putExtra("target_tab_sub_tab", MainMineFragment.TAB_FLASH_CARD)

        startActivity(intent)
    }

    /**
     * 当前展示的卡片（取自 [DrawCardResp.cardCodes]）。
     */
    fun getCurrentCard(): CardCode? {
        // Indexes the non-null cards by the pager's current page; returns null when the index is
        // out of range, for example when there are no cards.
        return drawResp?.cardCodes.orEmpty().filterNotNull().getOrNull(binding.h.currentItem)
    }

    fun setupViewPager() {
        val sideOffsetPx: Int = SDDisplayHelper.dpToPx(16)
        val cardPeekPx: Int = SDDisplayHelper.dpToPx(232)

        // The transformer shifts each page by -position × (page width - peek - side offset),
        // floored at 0. At density 3 with a 1080px page, that is 1080 - 696 - 48 = 336, so the
        // page at position 1 moves 336px left and its neighbour shows beside the current card.
        binding.h.apply {
            // Clipping is turned off on the pager and its inner RecyclerView so that shifted
            // neighbour pages draw outside their own bounds. Three offscreen pages stay laid out,
            // so these neighbours are ready before they scroll in.
            offscreenPageLimit = 3
            clipToPadding = false
            clipChildren = false

            (getChildAt(0) as? RecyclerView)?.apply {
                clipToPadding = false
                clipChildren = false

                overScrollMode = View.OVER_SCROLL_NEVER
            }

            // 只负责“露出”和轻微位移，不负责 alpha / scale 视觉补偿
            setPageTransformer { page: View, position: Float ->
                page.translationX = -position * (page.width - cardPeekPx - sideOffsetPx).coerceAtLeast(0)
            }
        }
    }

    companion object {
        /**
         * A null idolName or celebrityId is stored as an empty string, while a null productId
         * leaves its key out so that onCreate reads it back as null.
         */
        fun newInstance(
            drawResp: DrawCardResp?,
            idolName: String?,
            productId: Long?,
            celebrityId: String?
        ): FlashSetTakeOutTenDialogFragment {
            return FlashSetTakeOutTenDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("draw_resp", drawResp)
                    putString("idol_name", idolName.orEmpty())
                    if (productId != null) {
                        putLong("product_id", productId)
                    }
                    putString("celebrity_id", celebrityId.orEmpty())
                }
            }
        }
    }

    private fun shareSet() {
        // Stops with a toast before any other work when WeChat is not installed.
        if (!WeChatHelper.isWeChatAppInstalled()) {
            ToastUtils2.showShort(getString(R.string.t6))
            return
        }
        // Returns without a toast when there is no product id.
        val productIdValue : Long = productId ?: return
        // A blank idol name becomes "Ta" and is used as both the celebrity and highlight name.
        val highlightName = idolName.trim().ifEmpty { "Ta" }
        val currentCard = getCurrentCard() ?: run {
            ToastUtils2.showShort("暂无可分享卡片")
            return
        }
        val extraParams = mutableMapOf<String, String>().apply {
            put("shareScene", "set_multi")
            put("celebrityName", highlightName)
            put("highlightName", highlightName)
            // Counts the non-null card codes; 10 is used only when cardCodes itself is null.
            put("drawCount", (drawResp?.cardCodes?.filterNotNull()?.size ?: 10).toString())
            // The type label is added only when the trimmed description is non-empty.
            currentCard.cardTypeDesc?.trim()?.takeIf { it.isNotEmpty() }?.let {
                put("flashCardTypeLabel", it)
            }
        }
        // Fills the same extraParams map with the current card's fields; its image is resolved
        // from the product images, and a blank card code is sent as "-".
        ShareUtils.fillCardFieldsRaw(
            extraParams,
            currentCard.cardType,
            currentCard.isHidden,
            true,
            highlightName,
            productIdValue.toString(),
            CardImageResolver.resolveCardImage(drawResp?.productImages, currentCard),
            "",
            "",
            currentCard.cardCode.orEmpty().ifEmpty { "-" }
        )
        // The map becomes the query of a path keyed "mall_flashcard_set_detail", which is then
        // turned into share content for the dialog.
        val shareFromUrl = ShareUtils.buildPathWithQuery(
            "mall_flashcard_set_detail",
            extraParams
        )
        ShareDialog.showShareDialog(
            requireActivity().supportFragmentManager,
            ShareUtils.buildShareContentFromJump(requireActivity(), shareFromUrl)
        )
    }

    private fun postSet() {
        // Returns when the fragment is no longer attached.
        val context = context ?: return
        val allCards: List<CardCode> = drawResp?.cardCodes.orEmpty()
        if (allCards.isEmpty()) {
            ToastUtils2.showShort("暂无可发帖卡片")
            return
        }

        val nickname = idolName.trim().ifEmpty { "Ta" }
        // Picks the card to feature in this order: the first hidden card (isHidden == 1), then the
        // first cardType 4, then cardType 5, otherwise the first card. first() cannot throw
        // because the list was checked above.
        val displayCard: CardCode? = allCards.firstOrNull { it.isHidden == 1 }
            ?: allCards.firstOrNull { it.cardType == 4 }
            ?: allCards.firstOrNull { it.cardType == 5 }
            ?: allCards.first()
        val productIdValue = productId
        // The cover falls back from the card image to the set default background, then to
        // flashcards2x.
        val coverImg = displayCard?.cardImage
            ?: drawResp?.productImages?.setDefaultBg
            ?: drawResp?.productImages?.flashcards2x
        // The reverse image falls back from the card's own reverse to the set reverse, then to the
        // generic flashcard reverse.
        val postParams = FlashCardPostParams(
            idolName = nickname,
            celebrityId = celebrityId,
            productId = productIdValue,
            posterImageUrl = coverImg,
            cardCode = displayCard?.cardCode,
            cardType = displayCard?.cardType,
            isMultiImage = false,
            setCardPost = true,
            setCardName = displayCard?.let { cardTitle(it) },
            setCardImageUrl = displayCard?.cardImage,
            setCardReverseUrl = displayCard?.cardsReverse
                ?: drawResp?.productImages?.setCardsReverse
                ?: drawResp?.productImages?.flashcardsReverse,
            setCardIsHidden = displayCard?.isHidden,
            setCardTheme = drawResp?.defaultTheme
        )
        val pageParams = PostPageParams().apply {
            postType = 0
            // Title and content are formatted with the card count and nickname, for example 10 and
            // "Ta".
            title = getString(R.string.U6, allCards.size, nickname)
            content = getString(R.string.S6, allCards.size, nickname)
            flashCardParams = postParams
            detailKey = "mall_flashcard_set_detail"
            // The product id is serialized into the detail param even when it is null.
            detailParam = Gson().toJson(FlashCardPoolDetailParams(productIdValue))
        }

        // The whole page params object travels as one JSON string under the "params" extra.
        startActivity(
            Intent(context, PostActivity::class.java)
                .putExtra("params", Gson().toJson(pageParams))
        )
    }

    /**
     * Uses the trimmed card name, then the trimmed type description, then a label derived from the
     * hidden flag and card type.
     */
    private fun cardTitle(card: CardCode): String {
        return card.cardName
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?: card.cardTypeDesc
                ?.trim()
                ?.takeIf { it.isNotEmpty() }
            ?: when {
                // The hidden check comes first, so a hidden card of type 4 is labelled as hidden
                // rather than SSR.
                card.isHidden == 1 -> "隐藏卡"
                card.cardType == 4 -> "SSR卡"
                card.cardType == 5 -> "SR卡"
                else -> "R卡"
            }
    }
}

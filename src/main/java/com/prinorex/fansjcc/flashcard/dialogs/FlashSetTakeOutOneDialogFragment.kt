/*
 * Shows one drawn card full-screen and lets the user post it, share it, or jump to a tab in
 * MainActivity. newInstance packs the draw result and idol details into the arguments Bundle, and
 * onCreate unpacks them into the public fields. onViewCreated binds the first card code from the
 * draw into the card view and wires the buttons. postCard, shareCard and openMineTab read the same
 * fields, so they depend on onCreate having run first.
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
import com.dataeye.base.ui.BaseNavBarDialogFragment
import com.google.gson.Gson
import com.prinorex.fansjcc.helper.WeChatHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.main.MainActivity
import com.prinorex.fansjcc.activity.main.fragment.mine.MainMineFragment
import com.prinorex.fansjcc.activity.post.PostActivity
import com.prinorex.fansjcc.data.params.FlashCardPostParams
import com.prinorex.fansjcc.data.params.PostPageParams
import com.prinorex.fansjcc.data.viewcode.FlashCardPoolDetailParams
import com.prinorex.fansjcc.databinding.DialogFlashSetTakeOutOneBinding
import com.prinorex.fansjcc.dialog4.ShareDialog
import com.prinorex.fansjcc.flashcard.bean.CardCode
import com.prinorex.fansjcc.flashcard.bean.DrawCardResp
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.ShareUtils
import com.prinorex.fansjcc.card.CardImageResolver
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.window.WindowUtils

class FlashSetTakeOutOneDialogFragment : BaseNavBarDialogFragment() {

    /**
     * Only set between onCreateView and onDestroyView; reading binding outside that window makes
     * checkNotNull throw IllegalStateException.
     */
    var _binding: DialogFlashSetTakeOutOneBinding? = null
    val binding get() = checkNotNull(_binding)

    /**
     * Filled from the arguments in onCreate. A null celebrityId given to newInstance is stored as
     * an empty string, so it reads back as "" rather than null.
     */
    var drawResp: DrawCardResp? = null
    var idolName: String = ""
    var productId: Long? = null
    var celebrityId: String? = null

    companion object {
        fun newInstance(
            drawResp: DrawCardResp?,
            idolName: String?,
            productId: Long?,
            celebrityId: String?,
        ): FlashSetTakeOutOneDialogFragment = FlashSetTakeOutOneDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable("draw_resp", drawResp)
                putString("idol_name", idolName ?: "")
                // A Bundle cannot hold a null Long, so the key is left out instead; onCreate
                // checks for the key to restore null.
                if (productId != null) putLong("product_id", productId)
                putString("celebrity_id", celebrityId ?: "")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            drawResp = args.getParcelable("draw_resp")
            idolName = args.getString("idol_name") ?: ""
            // containsKey tells a missing id apart from a stored 0, because getLong returns 0 when
            // the key is absent.
            productId = if (args.containsKey("product_id")) args.getLong("product_id") else null
            celebrityId = args.getString("celebrity_id")
        }
        // setStyle only affects the dialog if it is called before onCreateDialog, so it belongs in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogFlashSetTakeOutOneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the window settings are applied again each time the dialog
        // becomes visible.
        setupWindow()
    }

    fun setupWindow() {
        dialog?.window?.apply {
            // Fills the screen with a transparent background and lets content draw behind the
            // system bars, with a transparent status bar.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            WindowUtils.setDecorFitsSystemWindows(this, false)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initListener()
    }

    private fun initData() {
        val drawResp = drawResp
        // Only the first card code is shown; an empty or missing list gives null, and bindCard
        // receives that null.
        val code = drawResp?.cardCodes?.firstOrNull()

        val nickname = LoginManager.getInstance().getCurrentUser()?.nickname

        // 抽卡结果名称
        val resultName = code?.cardName?.takeIf { it.isNotBlank() } ?: "“麒”迹发生"
        binding.tvCardName.text = resultName

        val flashCardView = binding.cardView
        flashCardView.bindCard(
            code,
            drawResp?.productImages?.setCardsReverse,
            nickname,
            drawResp?.defaultTheme,
        )
    }

    private fun initListener() {
        binding.ivClose.setThrottledClick {
            dismissAllowingStateLoss()
        }

        binding.tvPost.setThrottledClick {
            // The post screen is started before the dialog closes, while the context needed to
            // build the intent is still available.
            postCard()
            dismissAllowingStateLoss()
        }
        binding.tvShare.setThrottledClick {
            shareCard()
        }
        binding.tvLookAt.setThrottledClick {
            // The dialog closes first, then the target tab is opened.
            dismissAllowingStateLoss()
            openMineTab()
        }
    }

    /**
     * The hidden check comes before the plain type-4 case, so its order matters: isHidden 1 with
     * cardType 4 gives "SSR隐藏卡", isHidden 0 with cardType 4 gives "SSR特藏卡", and an unlisted type
     * such as 7 gives "".
     */
    private fun buildCardTypeLabel(code: CardCode): String {
        val isHid = code.isHidden == 1
        val isTe = code.cardType == 4
        return when {
            isHid && isTe -> "SSR隐藏卡"
            code.cardType == 4 -> "SSR特藏卡"
            code.cardType == 5 -> "SR生日卡"
            code.cardType == 6 -> "R主演卡"
            else -> ""
        }
    }

    private fun postCard() {
        // A detached fragment has no context, so nothing happens and no toast is shown; a missing
        // draw or an empty code list shows a toast instead.
        val ctx = context ?: return
        val drawResp = drawResp ?: run {
            ToastUtils2.showShort("暂无可发帖卡片")
            return
        }
        val code = drawResp.cardCodes?.firstOrNull() ?: run {
            ToastUtils2.showShort("暂无可发帖卡片")
            return
        }
        val name = idolName.trim()
            .ifEmpty { "Ta" }
        val cardTypeLabel = buildCardTypeLabel(code)
        val eid = productId
        val celebId = celebrityId
        // Uses the card's own image first, then the set default background, then the 2x flashcard
        // image; the result is null only if all three are null.
        val cardImage = code.cardImage
            ?: drawResp.productImages?.setDefaultBg
            ?: drawResp.productImages?.flashcards2x
        val params = FlashCardPostParams(
            idolName = name,
            celebrityId = celebId,
            productId = eid,
            posterImageUrl = cardImage,
            cardCode = code.cardCode,
            cardType = code.cardType,
            isMultiImage = false,
            bagNo = null,
            setCardPost = true,
            setCardName = cardTypeLabel,
            setCardImageUrl = code.cardImage,
            setCardReverseUrl = code.cardsReverse
                ?: drawResp.productImages?.setCardsReverse
                ?: drawResp.productImages?.flashcardsReverse,
            setCardIsHidden = code.isHidden,
            setCardTheme = drawResp.defaultTheme,
        )
        val postParams = PostPageParams().apply {
            postType = 0
            title = getString(R.string.flash_card_post_title, name, cardTypeLabel)
            content = getString(R.string.flash_card_post_content, name, cardTypeLabel)
            flashCardParams = params
            detailKey = "mall_flashcard_set_detail"
            // The detail page receives only the product id, serialized as JSON.
            detailParam = Gson().toJson(FlashCardPoolDetailParams(eid))
        }

        val intent = Intent(ctx, PostActivity::class.java).apply {
            // PostActivity gets the whole PostPageParams, including the nested flash card params,
            // as one JSON string under "params".
            putExtra("params", Gson().toJson(postParams))
        }
        startActivity(intent)
    }

    private fun shareCard() {
        // The WeChat check runs first, so a missing app shows a toast even when there is nothing
        // to share. A null productId returns silently with no toast.
        if (!WeChatHelper.isWeChatAppInstalled()) {
            ToastUtils2.showShort(getString(R.string.wechat_not_installed))
            return
        }
        val eid = productId ?: return
        val name = idolName.trim().ifEmpty { "Ta" }
        val drawResp = drawResp ?: run {
            ToastUtils2.showShort("暂无可分享卡片")
            return
        }
        val code = drawResp.cardCodes?.firstOrNull() ?: run {
            ToastUtils2.showShort("暂无可分享卡片")
            return
        }
        val shareParams: MutableMap<String, String> = mutableMapOf(
            "shareScene" to "set_single",
            "celebrityName" to name,
            "highlightName" to name,
        )
        // The type label is added only when the description is non-blank after trimming; otherwise
        // the map keeps just the three base entries.
        code.cardTypeDesc?.let { desc ->
            desc.trim().takeIf { it.isNotEmpty() }?.let { shareParams["flashCardTypeLabel"] = it }
        }
        // A null or empty card code is sent as "-".
        val cardCode = code.cardCode ?: ""
        ShareUtils.fillCardFieldsRaw(
            shareParams,
            code.cardType,
            code.isHidden,
            true,
            name,
            eid.toString(),
            CardImageResolver.resolveCardImage(drawResp.productImages, code),
            "",
            "",
            cardCode.ifEmpty { "-" },
        )
        // The relative path is built from the set detail key plus the filled parameter map as its
        // query, then turned into share content for the dialog.
        val relativePath = ShareUtils.buildPathWithQuery("mall_flashcard_set_detail", shareParams)
        ShareDialog.showShareDialog(requireActivity().supportFragmentManager, ShareUtils.buildShareContentFromJump(requireActivity(), relativePath))
    }

    private fun openMineTab() {
        // Opens MainActivity with tab index 3 and the flash card sub-tab of MainMineFragment as
        // extras.
        val intent = Intent(context, MainActivity::class.java).apply {
            putExtra("target_tab", 3)
            putExtra("target_tab_sub_tab", MainMineFragment.TAB_FLASH_CARD)
        }
        startActivity(intent)
    }
}

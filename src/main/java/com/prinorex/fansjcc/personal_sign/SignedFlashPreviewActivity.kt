/*
 * Shows a signed flash card passed in by start() and lets the user post it to the community or
 * share it. preCreate reads the card from the intent, and initView then binds it together with the
 * current user's nickname into the card panel. The post and share actions both read the same card
 * field. Posting serializes the page parameters to JSON for PostActivity and closes this screen.
 * Sharing builds a query path from card fields and opens the share dialog.
 */
package com.prinorex.fansjcc.personal_sign

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.dataeye.base.ui.BaseVMActivity
import com.google.gson.Gson
import com.prinorex.fansjcc.card.CardImageResolver
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.post.PostActivity
import com.prinorex.fansjcc.data.params.FlashCardPostParams
import com.prinorex.fansjcc.data.params.PersonalSignParam
import com.prinorex.fansjcc.data.params.PostPageParams
import com.prinorex.fansjcc.databinding.ActivitySignedFlashPreviewBinding
import com.prinorex.fansjcc.databinding.LayoutSignedFlashCardPanelBinding
import com.prinorex.fansjcc.dialog4.ShareDialog
import com.prinorex.fansjcc.flashcard.bean.CardBookBeam
import com.prinorex.fansjcc.flashcard.sign.SignedFlashCardPanel
import com.prinorex.fansjcc.helper.WeChatHelper
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.ShareUtils
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.viewmodel.ClubManagementViewModel

/**
 * 签名卡预览页：展示签名闪卡，可发帖或分享。
 */
class SignedFlashPreviewActivity : BaseVMActivity<ActivitySignedFlashPreviewBinding, ClubManagementViewModel>() {

    /**
     * Assigned in preCreate, so initView, postToCommunity and share all depend on preCreate having
     * found the extra.
     */
    private lateinit var card: CardBookBeam
    private lateinit var panelBinding: LayoutSignedFlashCardPanelBinding

    /**
     * Builds the post page parameters from the card and hands them to PostActivity as a JSON
     * string under the "params" key.
     */
    private fun postToCommunity() {
        // Uses the celebrity name, then the product name, then an empty string; the same name
        // fills both string resources.
        val name: String = card.celebrityName ?: card.productName ?: ""
        val title = getString(R.string.ng, name)
        val content = getString(R.string.mg, name)
        // cardType falls back to 3 when the card has none.
        val flashCardParams = FlashCardPostParams(
            idolName = name,
            celebrityId = card.celebrityId,
            productId = card.productId,
            posterImageUrl = card.productImages?.flashcards2x ?: card.productImage,
            cardCode = card.cardCode,
            cardType = card.cardType ?: 3,
            signedCardPost = true,
            signImageUrl = card.signImageUrl,
            signContent = card.signContent,
        )
        val params = PostPageParams().apply {
            this.postType = 0
            this.title = title
            this.content = content
            this.flashCardParams = flashCardParams
            detailKey = "star_home_autograph_wall"
            
            // detailParam is itself a JSON string, so it ends up as JSON nested inside the outer
            // params JSON.
            detailParam = Gson().toJson(
                PersonalSignParam(card.celebrityId, "signWall")
            )
        }
       
        val intent = Intent(this, PostActivity::class.java).apply {
            putExtra("params", Gson().toJson(params))
        }
        startActivity(intent)
        // Closing here means backing out of PostActivity does not return to this preview.
        finish()
    }

    @Suppress("UNUSED_PARAMETER")
    fun onCloseClicked(view: View) = finish()

    @Suppress("UNUSED_PARAMETER")
    fun onBackClicked(view: View) = finish()

    @Suppress("UNUSED_PARAMETER")
    fun onPostClicked(view: View) = postToCommunity()

    @Suppress("UNUSED_PARAMETER")
    fun onShareClicked(view: View) = share()

    override fun initData() {
    }

    /**
     * Post and share use throttled clicks, so rapid taps do not open several post pages or
     * dialogs; close and back use plain listeners.
     */
    override fun initListener() {
        binding.dividerView.setOnClickListener { onCloseClicked(it) }
        binding.previewImage.setOnClickListener { onBackClicked(it) }
        binding.signButtonText.setThrottledClick { onPostClicked(it) }
        binding.titleText.setThrottledClick { onShareClicked(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        panelBinding = binding.cardPanel
        val user = LoginManager.getInstance().getCurrentUser()
        // A missing user or nickname gives an empty name rather than null.
        val userName = user?.nickname ?: ""
        SignedFlashCardPanel.bindSignImage(panelBinding, card, userName)
    }

    override fun preCreate() {
        super.preCreate()
        // When the extra is missing, the activity shows an error toast and finishes, and `return`
        // leaves card unassigned.
        card = readCardExtra() ?: run {
            ToastUtils2.showShort("数据异常")
            finish()
            return
        }
    }

    fun share() {
        // Without WeChat installed, share exits silently with no toast.
        if (!WeChatHelper.isWeChatAppInstalled()) {
            return
        }
        // The share path needs a product id; without one, the user sees the same error toast as
        // for a missing card.
        val productId = card.productId ?: run {
            ToastUtils2.showShort("数据异常")
            return
        }
        // 无名时用「Ta」
        val celebrityName = card.celebrityName ?: card.productName ?: ""
        // A name that is blank after trimming, such as "  ", becomes "Ta", and that value fills
        // both the name and the highlight entries.
        var actualCelebrityName = celebrityName.trim()
        if (actualCelebrityName.isEmpty()) {
            actualCelebrityName = "Ta"
        }
        val shareParams = mutableMapOf(
            "shareScene" to "pool_single",
            "celebrityName" to actualCelebrityName,
            "highlightName" to actualCelebrityName
        )
        // The type label is added only when it is non-blank after trimming; otherwise the key is
        // left out of the map.
        card.cardTypeDesc?.trim()?.takeIf { it.isNotEmpty() }?.let {
            shareParams["flashCardTypeLabel"] = it
        }
        ShareUtils.fillCardFieldsRaw(
            shareParams,
            card.cardType,
            null,
            false,
            actualCelebrityName,
            productId.toString(),
            CardImageResolver.resolveBookCardImage(card),
            card.signImageUrl ?: "",
            card.signContent ?: "",
            card.cardCode.orEmpty().ifEmpty { "0" },
        )
        val shareParamsStr = ShareUtils.buildPathWithQuery(
            "mall_flashcard_pool_detail",
            shareParams
        )
        val shareModel = ShareUtils.buildShareContentFromJump(this, shareParamsStr)
        ShareDialog.showShareDialog(supportFragmentManager, shareModel)
    }

    fun readCardExtra(): CardBookBeam? {
        // API 33 and later use the typed overload; older versions fall back to the deprecated
        // untyped call.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_SIGNED_FLASH_CARD, CardBookBeam::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(EXTRA_SIGNED_FLASH_CARD)
        }
    }

    companion object {
        private const val EXTRA_SIGNED_FLASH_CARD = "extra_signed_flash_card"

        /**
         * Entry point for this screen; the card goes in as a Parcelable extra under the key that
         * readCardExtra reads.
         */
        fun start(context: Context, card: CardBookBeam) {
            val intent = Intent(context, SignedFlashPreviewActivity::class.java).apply {
                putExtra(EXTRA_SIGNED_FLASH_CARD, card)
            }
            context.startActivity(intent)
        }
    }
}

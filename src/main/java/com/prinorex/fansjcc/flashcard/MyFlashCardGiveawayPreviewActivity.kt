/*
 * Shows a shareable poster for a flash-card giveaway bag and lets the user save it, share it
 * through WeChat, or turn it into a post. launch packs the arguments into the Intent and also
 * keeps the card record IDs in a companion field; initLoading reads both back, and initData asks
 * the view model for the bag's detail when a bag number was passed. The detail observer stores the
 * response, redraws the poster through refreshViews, and for the normal bag poster draws a QR code
 * once per bag number. Saving and posting both capture the visible poster view into a bitmap. The
 * "RECEIVE" entry switches every step to the receiver's poster layout.
 */
package com.prinorex.fansjcc.flashcard

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.post.PostActivity
import com.prinorex.fansjcc.data.params.FlashCardPostParams
import com.prinorex.fansjcc.data.params.PostPageParams
import com.prinorex.fansjcc.data.viewcode.FlashCardPackDetailParams
import com.prinorex.fansjcc.databinding.ActivityMyFlashCardGiveawayPreviewBinding
import com.prinorex.fansjcc.dialog4.ShareDialog
import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayCreateResp
import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayDetailResp
import com.prinorex.fansjcc.flashcard.bean.FlashCardReceiveGiveawayRecordDetailCardItem
import com.prinorex.fansjcc.flashcard.vm.MyFlashCardGiveawayPreviewModel
import com.prinorex.fansjcc.image.BitmapSaver
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.QrCodeUtil
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.ShareUtils
import com.prinorex.fansjcc.session.ViewBinder
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.helper.WeChatHelper
import java.io.File

/**
 * Screen state is filled from Intent extras, then replaced piece by piece as the detail response
 * arrives; most view bindings read detailResp first and fall back to createResp or the logged-in
 * user.
 */
class MyFlashCardGiveawayPreviewActivity : BaseVMActivity<ActivityMyFlashCardGiveawayPreviewBinding, MyFlashCardGiveawayPreviewModel>() {

    companion object {
        private const val EXTRA_FANS_LEVEL_TAG = "fansLevelTag"
        private const val EXTRA_USER_ID = "userId"
        private const val EXTRA_PRODUCT_ID = "productId"
        private const val EXTRA_GROUP_ID = "groupId"
        private const val EXTRA_FANS_LEVEL = "fansLevel"
        private const val EXTRA_CARD_RECORD_IDS = "cardRecordIds"

        // 启动时暂存的卡记录 ID，intent 中取不到时兜底使用
        private var pendingCardRecordIds: java.util.ArrayList<Int>? = null

        /**
         * Null or blank optional arguments are left out of the Intent, so initLoading can tell
         * "absent" apart from a real value.
         */
        fun launch(
            context: Context,
            fanLevelTagText: String?,
            userId: String?,
            productId: Long?,
            groupId: Long?,
            fansLevel: Int?,
            cardList: kotlin.collections.List<Int>,
            bagNo: String? = null,
            source: String? = null,
        ) {
            val intent = Intent(context, MyFlashCardGiveawayPreviewActivity::class.java).apply {
                putExtra(EXTRA_FANS_LEVEL_TAG, fanLevelTagText)
                putExtra(EXTRA_PRODUCT_ID, productId)
                putExtra(EXTRA_USER_ID, userId)
                if (groupId != null) putExtra(EXTRA_GROUP_ID, groupId)
                if (fansLevel != null) putExtra(EXTRA_FANS_LEVEL, fansLevel)
                // A bag number is forwarded only when it is non-blank after trimming; for example,
                // " " is dropped and " B1 " becomes "B1".
                bagNo?.trim()?.takeIf { it.isNotEmpty() }?.let {
                    putExtra("existingBagNo", it)
                }
                // An empty list clears the static fallback, so a stale list cannot be picked up by
                // the next screen.
                if (cardList.isNotEmpty()) {
                    putIntegerArrayListExtra(EXTRA_CARD_RECORD_IDS, ArrayList(cardList))
                    pendingCardRecordIds = ArrayList(cardList)
                } else {
                    pendingCardRecordIds = null
                }
                putExtra("post_entry", source)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Level tag text; when null or blank the whole level tag row is hidden in refreshViews.
     */
    private var fansLevelTag: String? = null
    private var userId: String? = null
    private var productId: Long? = null
    private var groupId: Int? = null
    private var fansLevel: Int? = null
    private var cardRecordIds: kotlin.collections.List<Int>? = null
    /**
     * Used as the second source for the total count and bag number wherever the detail response
     * lacks them.
     */
    private var createResp: FlashCardGiveawayCreateResp? = null

    /** 为 "RECEIVE" 时展示领取页海报 */
    private var postEntry: String? = null

    /**
     * Latest detail response from the view model; null until the first emission and reset on every
     * emission.
     */
    private var detailResp: FlashCardGiveawayDetailResp? = null

    /**
     * Bag number whose QR code is already drawn, so a repeat emission with the same bag number
     * does not rebuild the QR bitmap.
     */
    private var loadedBagNo: String? = null

    /** 已有福袋编号，用于拉取领取详情 */
    private var existingBagNo: String? = null


    override fun initLoading() {
        super.initLoading()

        // Blank strings are turned into null so that later isNullOrBlank and TextUtils.isEmpty
        // checks treat them as absent.
        fansLevelTag = intent.getStringExtra(EXTRA_FANS_LEVEL_TAG)?.takeIf { it.isNotBlank() }
        // An explicit user ID wins; otherwise the logged-in user's ID is used, and it stays null
        // if nobody is logged in.
        userId = intent.getStringExtra(EXTRA_USER_ID)?.takeIf { it.isNotBlank() }
            ?: LoginManager.getInstance().getCurrentUser()?.userId
        postEntry = intent.getStringExtra("post_entry")?.takeIf { it.isNotBlank() }
        // 0 is the default for a missing extra, so any ID of 0 or below becomes null.
        productId = intent.getLongExtra(EXTRA_PRODUCT_ID, 0L).takeIf { it > 0 }
        groupId = if (intent.hasExtra(EXTRA_GROUP_ID)) intent.getLongExtra(EXTRA_GROUP_ID, 0L).toInt() else null
        // -1 marks a missing value, and the hasExtra check together with it >= 0 means only a
        // non-negative level that was really passed is kept.
        fansLevel = intent.getIntExtra(EXTRA_FANS_LEVEL, -1).takeIf { intent.hasExtra(EXTRA_FANS_LEVEL) && it >= 0 }
        existingBagNo = intent.getStringExtra("existingBagNo")?.trim()?.takeIf { it.isNotEmpty() }
        val recordIdsFromIntent = intent.getIntegerArrayListExtra(EXTRA_CARD_RECORD_IDS)
        // The Intent list comes first; the companion copy is used only when the Intent's list is
        // null or empty.
        cardRecordIds = when {
            !recordIdsFromIntent.isNullOrEmpty() -> recordIdsFromIntent
            !pendingCardRecordIds.isNullOrEmpty() -> pendingCardRecordIds!!.toList()
            else -> null
        }
    }

    override fun initData() {
        val uid = userId
        val ids = cardRecordIds
        val existing = existingBagNo
        // Without a user ID no request is made, and the loading indicator is never shown.
        if (uid.isNullOrBlank()) {
            return
        }
        // An existing bag number starts the detail request; the observers in initListener later
        // hide the loading shown here, on success or error.
        if (!existing.isNullOrBlank()) {
            showLoading()
            viewModel.getFlashCardReceiveGiveawayDetail(existing, uid)
            pendingCardRecordIds = null
            return
        }
        if (!ids.isNullOrEmpty()) {
            ToastUtils2.showShort("发福袋失败")
        }
        // The static fallback is cleared on every path past the user check, because by now
        // cardRecordIds already holds its own copy.
        pendingCardRecordIds = null
    }

    // region --- initView ---

    override fun initView(savedInstanceState: Bundle?) {
        // Draws the poster once from Intent data so the screen is not empty before the detail
        // response arrives.
        refreshViews()
        binding.ivClose.setThrottledClick { finish() }
        binding.btnSaveLocal.setThrottledClick { preparePosterSave() }
        binding.btnWechat.setThrottledClick { showShareDialog() }
        binding.btnPrivateChat.visibility = View.GONE
        binding.btnPrivateChat.setThrottledClick {
            ToastUtils2.showShort(getString(R.string.p6))
        }
        binding.btnFanCircle.setThrottledClick { preparePosterPost() }
    }

    // endregion

    // region --- initListener ---

    override fun initListener() {
        // The same handler runs on each emission, so the poster is redrawn every time the detail
        // changes.
        viewModel.detailLiveData.observe(this) { resp ->
            detailResp = resp
            refreshViews()

            // 优先用详情里的 bagNo，其次用创建结果里的
            val targetBagNo = resp?.bagNo?.trim()?.takeIf { it.isNotEmpty() }
                ?: createResp?.bagNo?.trim()?.takeIf { it.isNotEmpty() }

            when {
                // The receive poster has no QR code, so loading ends right away; the other
                // branches end it in loadPackImage or directly.
                postEntry == "RECEIVE" -> dismissLoading()
                !targetBagNo.isNullOrBlank() -> {
                    // Only a new bag number triggers QR generation, which also calls
                    // dismissLoading; a repeat emission with the same number leaves the current QR
                    // in place.
                    if (targetBagNo != loadedBagNo) {
                        loadedBagNo = targetBagNo
                        loadPackImage(targetBagNo)
                    }
                }
                else -> dismissLoading()
            }
        }
        // Any error hides the loading indicator, and a toast is shown only when the message is
        // non-null.
        viewModel.detailErrLiveData.observe(this) { err ->
            dismissLoading()
            err?.let { ToastUtils2.showShort(it) }
        }
    }

    // endregion

    // region --- 刷新界面 ---

    private fun refreshViews() {
        val resp = detailResp
        // Only one of the two poster layouts is visible at a time, and the capture code picks the
        // same one with the same check.
        val isReceiveEntry = postEntry == "RECEIVE"
        binding.layoutPosterBag.visibility = if (isReceiveEntry) View.GONE else View.VISIBLE
        binding.layoutPosterReceive.visibility = if (isReceiveEntry) View.VISIBLE else View.GONE
        if (isReceiveEntry) {
            bindReceiveView(resp)
            return
        }

        // 总量优先取详情，其次取创建结果
        val deityName = resp?.celebrityName?.trim()?.takeIf { it.isNotEmpty() } ?: ""
        // A count of 0 or less counts as missing, so the chain falls through to the creation
        // result and finally to 0.
        val totalCount = resp?.totalCount?.takeIf { it > 0 }
            ?: createResp?.totalCount?.takeIf { it > 0 }
            ?: 0

        val fullText = getString(R.string.s6, totalCount, deityName)
        val spannable = SpannableStringBuilder(fullText)
        val totalCountStr = totalCount.toString()
        // The first place in the formatted text where the count's digits appear gets coloured. For
        // example, with totalCount 12 the two characters "12" at that spot are coloured; if the
        // digits are not found, the text is shown without colour.
        val startIdx = fullText.indexOf(totalCountStr)
        if (startIdx >= 0) {
            val endIdx = startIdx + totalCountStr.length
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.r)), startIdx, endIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.sdTextView3.text = spannable

        // A missing or empty share image both fall back to the placeholder drawable.
        resp?.productImages?.normalShare?.let {
            if (it.isNotEmpty()) {
                ImageLoader.loadStretchImage(binding.stretchImageView, it)
            } else {
                binding.stretchImageView.setImageResource(R.drawable.r2)
            }
        } ?: binding.stretchImageView.setImageResource(R.drawable.r2)

        // @ 名称与头像：优先用 detail 的 senderUserName / senderUserAvatar，否则用当前用户
        val currentUser = LoginManager.getInstance().getCurrentUser()
        val bagNotifyUserName = resp?.senderUserName?.trim()?.takeIf { it.isNotEmpty() }
            ?: currentUser?.nickname?.trim().orEmpty()
        // With no name from the detail or the current user, the label shows a bare "@".
        binding.textView4.text = if (bagNotifyUserName.isNotEmpty()) "@$bagNotifyUserName" else "@"

        val senderAvatarUrl = resp?.senderUserAvatar?.trim()?.takeIf { it.isNotEmpty() }
            ?: currentUser?.avatar
        if (!senderAvatarUrl.isNullOrEmpty()) {
            ImageLoader.loadImage(binding.imageView4, senderAvatarUrl)
        } else {
            binding.imageView4.setImageResource(R.drawable.r2)
        }

        binding.sdTextView1.text = getString(R.string.r6, deityName)

        if (TextUtils.isEmpty(fansLevelTag)) {
            binding.layoutTagFanLevel.visibility = View.GONE
        } else {
            binding.layoutTagFanLevel.visibility = View.VISIBLE
            binding.sdTextView2.text = getString(R.string.c2, fansLevelTag)
            // The level badge icon is sized 18dp × 18dp in pixels for the current display.
            val widthPx = SDDisplayHelper.dpToPx(18)
            val heightPx = SDDisplayHelper.dpToPx(18)
            ViewBinder.bindLevelStyle(
                binding.layoutTagFanLevel, binding.sdTextView2, binding.roundImageView1, fansLevel, widthPx, heightPx, false
            )
        }

        val wechatGroupName = resp?.groupName?.trim()?.takeIf { it.isNotEmpty() }
        if (TextUtils.isEmpty(wechatGroupName)) {
            binding.layoutTagFanGroup.visibility = View.GONE
        } else {
            binding.layoutTagFanGroup.visibility = View.VISIBLE
            binding.textView3.text = wechatGroupName
            val groupLogoUrl = resp?.groupLogo?.trim()?.takeIf { it.isNotEmpty() }
            if (!groupLogoUrl.isNullOrEmpty()) {
                ImageLoader.loadImage(binding.roundImageView2, groupLogoUrl)
            } else {
                binding.roundImageView2.setImageResource(R.drawable.r2)
            }
        }

        // The tag row stays visible if either the level tag or the group tag is visible, so both
        // must be decided before this line.
        binding.layoutTags.visibility = if (binding.layoutTagFanLevel.visibility == View.VISIBLE || binding.layoutTagFanGroup.visibility == View.VISIBLE) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The poster card is 400dp tall when the tag row shows and 360dp tall when it is hidden,
        // so the captured image changes height with the tags.
        val lp = binding.layoutPosterCard.layoutParams as LinearLayout.LayoutParams
        if (binding.layoutTags.visibility == View.VISIBLE) {
            lp.height = SDDisplayHelper.dpToPx(400)
            binding.layoutPosterCard.layoutParams = lp
        } else {
            lp.height = SDDisplayHelper.dpToPx(360)
            binding.layoutPosterCard.layoutParams = lp
        }

        // Resets the QR slot to the default image on every redraw; loadPackImage replaces it only
        // when the bag number changes.
        binding.imageView2.setImageResource(R.drawable.L2)
    }

    /**
     * 领取页海报：展示当前用户的卡密、领取人 ID 与卡面图。
     */
    private fun bindReceiveView(resp: FlashCardGiveawayDetailResp?) {
        // A card code that is missing or blank after trimming is shown as "--".
        val cardForUser = pickDisplayCard(resp)
        val code = cardForUser?.cardCode?.trim().orEmpty()
        binding.textView1.text = code.ifEmpty { "--" }
        val receiverId = cardForUser?.receiverUserId
        // The receiver ID is shown only when it is positive, so null or 0 hides the field.
        if (receiverId != null && receiverId > 0) {
            binding.textView2.text = receiverId.toString()
            binding.textView2.visibility = View.VISIBLE
        } else {
            binding.textView2.visibility = View.GONE
        }
        // The first non-null image wins: flashcards2x, then normalPoster, then productImage.
        val poster = resp?.productImages?.flashcards2x ?: resp?.productImages?.normalPoster ?: resp?.productImage
        val iv = binding.ivReceiveCardFace
        if (!TextUtils.isEmpty(poster)) {
            // Any pending Glide load is cleared before new content is set, so an older request
            // cannot overwrite it later.
            Glide.with(iv).clear(iv)
            val padPx = SDDisplayHelper.dpToPx(6)
            iv.setPadding(padPx, padPx, padPx, padPx)
            iv.scaleType = ImageView.ScaleType.CENTER_CROP
            ImageLoader.loadImageWithRadius(iv, poster!!, SDDisplayHelper.dpToPx(14))
        } else {
            Glide.with(iv).clear(iv)
            // The placeholder branch also removes the background and padding, undoing what the
            // image branch sets.
            iv.setBackgroundResource(0)
            iv.setPadding(0, 0, 0, 0)
            iv.setImageResource(R.drawable.r2)
        }
    }

    /**
     * 优先取 currentUserCard；否则合并 receivedList 与 cardList 中 status == 1 的卡（按 cardCode + status 去重），
     * 再优先命中 receiverUserId 为当前登录人的卡。
     */
    private fun pickDisplayCard(detail: FlashCardGiveawayDetailResp?): FlashCardReceiveGiveawayRecordDetailCardItem? {
        // A current-user card counts only when its cardCode is non-blank; otherwise the merge
        // below runs.
        val d = detail ?: return null
        val current = d.currentUserCard?.takeIf { !it.cardCode.isNullOrBlank() }
        if (current != null) return current
        // Example: receivedList has A(status 1) and B(status 0), and cardList has A(status 1) and
        // C(status 1). The merge gives [A, C]. If C's receiverUserId matches the logged-in ID, C
        // is returned; otherwise A is returned.
        val merged = ArrayList<FlashCardReceiveGiveawayRecordDetailCardItem>()
        if (d.receivedList.isNotEmpty()) {
            d.receivedList.filter { it.status == 1 }.forEach { item ->
                if (merged.none { it.cardCode == item.cardCode && it.status == item.status }) merged.add(item)
            }
        }
        if (d.cardList.isNotEmpty()) {
            d.cardList.filter { it.status == 1 }.forEach { item ->
                if (merged.none { it.cardCode == item.cardCode && it.status == item.status }) merged.add(item)
            }
        }
        val uid = LoginManager.getInstance().getCurrentUser()?.userId?.trim()
        if (!uid.isNullOrEmpty()) {
            // The receiver ID is compared as a string with the trimmed login ID, so numeric and
            // string IDs with the same text match.
            merged.find { it.receiverUserId?.toString()?.trim() == uid }?.let { return it }
        }
        return merged.firstOrNull()
    }

    // endregion

    // region --- 生成分享二维码 ---

    private fun loadPackImage(bagNo: String) {
        // The QR code encodes the same path and query as the WeChat share link, because both are
        // built by buildPackDetailParams.
        val baseUrl = ShareUtils.buildPathWithQuery(
            "mall_flashcard_pack_detail",
            buildPackDetailParams(bagNo),
        )
        val qrUrl = ShareUtils.buildUrlForPath(this, baseUrl)
        if (!qrUrl.isNullOrBlank()) {
            // The QR bitmap is 68dp square with the x7 drawable passed as an overlay; a null
            // result falls back to the default image.
            val qr = QrCodeUtil.createQrCode(
                this, qrUrl, SDDisplayHelper.dpToPx(68), R.drawable.x7
            )
            if (qr != null) {
                binding.imageView2.setImageBitmap(qr)
            } else {
                binding.imageView2.setImageResource(R.drawable.L2)
            }
        } else {
            binding.imageView2.setImageResource(R.drawable.L2)
        }
        // Hides the loading started in initData on every path, including the ones where the
        // default image was used.
        dismissLoading()
    }

    // endregion

    // region --- 保存海报 ---

    private fun preparePosterSave() {
        // 领取页截 layoutPosterReceive，否则截 layoutPosterCard
        val captureView = if (postEntry == "RECEIVE") {
            binding.layoutPosterReceive
        } else {
            binding.layoutPosterCard
        }
        // Posting to the view waits until pending layout has run, so width and height are measured
        // before the capture; a size of zero still makes the capture fail.
        captureView.post {
            val bitmap = captureViewBitmap(captureView)
            if (bitmap == null) {
                ToastUtils2.showShort(getString(R.string.q6))
                return@post
            }
            // The bitmap is recycled after saving, success or not, so it must not be used again
            // after this block.
            val ok = BitmapSaver.saveBitmap(this, bitmap, "flash_giveaway_preview")
            if (!ok) {
                ToastUtils2.showShort(getString(R.string.q6))
            }
            if (!bitmap.isRecycled) bitmap.recycle()
        }
    }

    // endregion

    // region --- 发圈 ---

    private fun preparePosterPost() {
        // 与保存海报截同一块海报区域
        val captureView = if (postEntry == "RECEIVE") {
            binding.layoutPosterReceive
        } else {
            binding.layoutPosterCard
        }
        // Shares the capture path with preparePosterSave but writes into the app cache instead,
        // because the post screen takes a file path.
        captureView.post {
            val bitmap = captureViewBitmap(captureView)
            if (bitmap == null) {
                ToastUtils2.showShort(getString(R.string.q6))
                return@post
            }
            val file = saveBitmapToCache(bitmap)
            // The bitmap is recycled after the PNG is written and before the file check, since
            // only the file is used from here on.
            if (!bitmap.isRecycled) bitmap.recycle()
            if (file == null) {
                ToastUtils2.showShort(getString(R.string.q6))
                return@post
            }
            openPostActivity(file.absolutePath)
        }
    }

    private fun openPostActivity(posterImagePath: String) {
        // Reads the LiveData's current value, which matches detailResp once the observer has run.
        val resp = viewModel.detailLiveData.value
        val deityName = resp?.celebrityName?.trim()?.takeIf { it.isNotEmpty() } ?: ""
        val nickName = resp?.senderUserName?.trim()?.takeIf { it.isNotEmpty() } ?: ""
        val celebrityId = resp?.celebrityId?.trim()?.takeIf { it.isNotEmpty() }
        val productIdForBind = resp?.productId ?: productId
        // The receive entry uses the same card choice as the receive poster; the bag entry uses
        // the first card in cardList, if any.
        val displayCard = if (postEntry == "RECEIVE") {
            pickDisplayCard(resp)
        } else {
            resp?.cardList?.firstOrNull()
        }
        val firstCardCode = displayCard?.cardCode?.trim()?.takeIf { it.isNotEmpty() }
        val cardTieType = displayCard?.cardType
        val content: String
        val title: String
        if (postEntry == "RECEIVE") {
            title = getString(R.string.Z5, nickName, deityName)
            content = getString(R.string.Y5)
        } else {
            title = getString(R.string.b6, deityName)
            content = getString(R.string.a6, deityName)
        }

        // Bag number comes from the detail, then from the creation result; without one no detail
        // link is attached to the post.
        val bagNo = resp?.bagNo?.trim()?.takeIf { it.isNotEmpty() }
            ?: createResp?.bagNo?.trim()?.takeIf { it.isNotEmpty() }
        val flashCardParams = FlashCardPostParams(
            idolName = deityName,
            celebrityId = celebrityId,
            productId = productIdForBind,
            posterImageUrl = null,
            localPosterFilePath = posterImagePath,
            cardCode = firstCardCode,
            cardType = cardTieType,
            isMultiImage = true,
            bagNo = bagNo,
        )

        // The jump target for the post is built only when a bag number exists; its sender name
        // falls back to the logged-in user's nickname.
        val detailExtra: FlashCardPackDetailParams? = bagNo?.takeIf { it.isNotBlank() }?.let { bagNumber ->
            FlashCardPackDetailParams().apply {
                this.id = bagNumber
                this.userId = this@MyFlashCardGiveawayPreviewActivity.userId?.takeIf { it.isNotBlank() }
                    ?: LoginManager.getInstance().getCurrentUser()?.userId
                this.title = title
                this.senderName = resp?.senderUserName?.trim()?.takeIf { it.isNotEmpty() }
                    ?: LoginManager.getInstance().getCurrentUser()?.nickname?.trim()?.takeIf { it.isNotEmpty() }
                this.celebrityId = celebrityId
            }
        }
        val postParams = PostPageParams().apply {
            this.postType = 0
            this.title = title
            this.content = content
            if (detailExtra != null) {
                this.detailKey = "mall_flashcard_pack_detail"
                // The detail params and the whole page params are both serialized with Gson, so
                // field names here must match what the post screen parses.
                this.detailParam = com.google.gson.Gson().toJson(detailExtra)
            }
            this.flashCardParams = flashCardParams
        }
        val intent = Intent(this, PostActivity::class.java).apply {
            putExtra("params", com.google.gson.Gson().toJson(postParams))
        }
        startActivity(intent)
        // Finishes this screen after starting the post screen, so going back skips the preview.
        finish()
    }

    private fun saveBitmapToCache(bitmap: Bitmap): File? {
        return try {
            // The timestamp in the name gives each capture its own file in the cache directory.
            val file = File(cacheDir, "flash_giveaway_preview_${System.currentTimeMillis()}.png")
            // Writes PNG; the quality value 100 has no effect for PNG, which is lossless.
            file.outputStream().use { out -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) }
            file
        } catch (e: Exception) {
            null
        }
    }

    // endregion

    // region --- 分享 ---

    private fun showShareDialog() {
        // WeChat must be installed before a bag number is even looked up.
        if (!WeChatHelper.isWeChatAppInstalled()) {
            ToastUtils2.showShort(getString(R.string.t6))
            return
        }
        // Unlike the QR path, this fallback chain also uses the bag number passed in the Intent,
        // so sharing works before the detail arrives.
        val targetBagNo = detailResp?.bagNo?.trim()?.takeIf { it.isNotEmpty() }
            ?: createResp?.bagNo?.trim()?.takeIf { it.isNotEmpty() }
            ?: existingBagNo?.trim()?.takeIf { it.isNotEmpty() }
        if (targetBagNo.isNullOrBlank()) {
            ToastUtils2.showShort(getString(R.string.u6))
            return
        }
        val baseUrl = ShareUtils.buildPathWithQuery(
            "mall_flashcard_pack_detail",
            buildPackDetailParams(targetBagNo),
        )
        val shareData = ShareUtils.buildShareContentFromJump(this, baseUrl)
        ShareDialog.showShareDialog(supportFragmentManager, shareData)
    }

    // endregion

    // region --- 二维码与分享链接共用的参数 ---

    private fun buildPackDetailParams(bagNo: String): LinkedHashMap<String, String> {
        // LinkedHashMap keeps insertion order, so the query is always bagNo, then the optional
        // userId, celebrityName and shareImageUrl. For example, bag "B1" and user "42" with no
        // detail give only bagNo and userId.
        val params = linkedMapOf("bagNo" to bagNo)
        // The logged-in user's ID comes before the ID from the Intent, which is the reverse of the
        // order initLoading uses.
        val uid = LoginManager.getInstance().getCurrentUser()?.userId?.trim()?.takeIf { it.isNotEmpty() }
            ?: userId?.trim()?.takeIf { it.isNotEmpty() }
        uid?.let { params["userId"] = it }
        detailResp?.celebrityName?.trim()?.takeIf { it.isNotEmpty() }?.let {
            params["celebrityName"] = it
        }
        (detailResp?.productImages?.normalShare?.trim()?.takeIf { it.isNotEmpty() }
            ?: detailResp?.productImage?.trim()?.takeIf { it.isNotEmpty() })?.let {
            params["shareImageUrl"] = it
        }
        return params
    }

    // endregion

    // region --- 截图工具 ---

    private fun captureViewBitmap(view: View): Bitmap? {
        // A view that is not laid out yet has zero size; this returns null in that case instead of
        // creating an empty bitmap.
        val w = view.width
        val h = view.height
        if (w <= 0 || h <= 0) return null
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // Draws the view and its children onto an ARGB_8888 bitmap of the view's current pixel
        // size; the caller owns the bitmap and recycles it.
        view.draw(Canvas(bitmap))
        return bitmap
    }

    // endregion

}

/*
 * Shows the result of a ten-card flash card draw as a full-screen dialog fragment. newInstance
 * packs the draw response, idol name and ids into arguments, onCreate reads them back, and
 * onCreateView inflates the binding and runs initViews. initViews fills a two-column grid with one
 * item per drawn card; each item starts face down and flips to its front after a staggered delay.
 * The same draw response feeds the post page, which picks its poster and card code by birthday,
 * then collection, then normal priority, and also feeds the share link. onStart makes the window
 * transparent and edge to edge, and onDestroyView clears the binding.
 */
package com.prinorex.fansjcc.flashcard.dialogs

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.GridLayout
import com.dataeye.base.ui.BaseNavBarDialogFragment
import com.dataeye.design.utils.SDDisplayHelper
import com.google.gson.Gson
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.main.MainActivity
import com.prinorex.fansjcc.activity.main.fragment.mine.MainMineFragment
import com.prinorex.fansjcc.activity.post.PostActivity
import com.prinorex.fansjcc.card.CardImageResolver
import com.prinorex.fansjcc.data.params.FlashCardPostParams
import com.prinorex.fansjcc.data.params.PostPageParams
import com.prinorex.fansjcc.data.viewcode.FlashCardPoolDetailParams
import com.prinorex.fansjcc.databinding.DialogTakeOutTenBinding
import com.prinorex.fansjcc.databinding.ItemFlashCardResultBinding
import com.prinorex.fansjcc.dialog4.ShareDialog
import com.prinorex.fansjcc.flashcard.bean.CardCode
import com.prinorex.fansjcc.flashcard.bean.DrawCardResp
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.ShareUtils
import com.prinorex.fansjcc.helper.WeChatHelper
import com.prinorex.fansjcc.window.WindowUtils

/** 抽十张结果弹窗。 */
class TakeOutTenDialog : BaseNavBarDialogFragment() {
    /**
     * Set in onCreateView and nulled in onDestroyView, so the view binding only exists between
     * those two calls.
     */
    private var _binding: DialogTakeOutTenBinding? = null
    /**
     * Throws if read outside the window where _binding is set.
     */
    private val binding get() = _binding!!

    private var drawCardResp: DrawCardResp? = null
    private var idolName: String = ""
    /**
     * Null when the argument was never supplied; in that case sharing does nothing.
     */
    private var productId: Long? = null
    private var celebrityId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        drawCardResp = arguments?.getParcelable(ARG_DRAW_CARD_RESP)
        idolName = arguments?.getString(ARG_IDOL_NAME) ?: ""
        // getLong returns 0 for a missing key, so the containsKey check keeps an absent id as null
        // instead of 0.
        productId = if (arguments?.containsKey(ARG_PRODUCT_ID) == true) {
            arguments?.getLong(ARG_PRODUCT_ID)
        } else {
            null
        }
        celebrityId = arguments?.getString(ARG_CELEBRITY_ID)
        // Called in onCreate so the style is in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogTakeOutTenBinding.inflate(inflater, container, false)
        initViews()
        return binding.root
    }

    private fun initViews() {
        // idolName is the empty string when no name was passed, so the sentence then has no name
        // in it.
        binding.sdTextView3.text = "恭喜您获得${idolName}的闪卡"

        // 给"我的闪卡"加下划线
        val tabText = binding.tvLookAt.text.toString()
        val highlightText = "我的闪卡"
        // indexOf gives -1 when the layout text lacks the phrase, and the underline is then
        // skipped.
        val startIndex = tabText.indexOf(highlightText)
        if (startIndex >= 0) {
            val spannable = SpannableString(tabText)
            spannable.setSpan(
                UnderlineSpan(),
                startIndex,
                startIndex + highlightText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvLookAt.text = spannable
        }

        // 添加卡片到网格
        drawCardResp?.cardCodes?.let { addCards(it) }

        // 左上角叉号关闭
        binding.titleBar.setLeftOnClickListener { dismiss() }

        // 进入发帖页，并预填闪卡内容
        binding.tvPost.setThrottledClick {
            openPostPage()
        }

        // 分享给朋友：打开分享弹窗
        binding.tvShare.setThrottledClick {
            // Both early returns make the share button silently do nothing, either without WeChat
            // installed or without a product id.
            if (!WeChatHelper.isWeChatAppInstalled()) return@setThrottledClick
            val pid = productId ?: return@setThrottledClick
            // A blank name becomes "Ta"; highlightName always carries the same value.
            val idolNameTrim = idolName.trim().ifEmpty { "Ta" }
            val highlightName = idolNameTrim
            val codes = drawCardResp?.cardCodes.orEmpty()
            // An empty card list reports 10, while a list of ten cards reports 10 from its size.
            val drawCount = codes.size.takeIf { it > 0 } ?: 10
            val params = linkedMapOf<String, String>(
                "shareScene" to "pool_multi",
                "celebrityName" to idolNameTrim,
                "highlightName" to highlightName,
                "drawCount" to drawCount.toString()
            )
            // The first drawn card alone supplies the type, image and code for the share fields;
            // with no cards these are null or empty.
            val first = codes.firstOrNull()
            ShareUtils.fillCardFieldsRaw(
                params,
                first?.cardType,
                null,
                false,
                idolNameTrim,
                pid.toString(),
                CardImageResolver.resolveCardImage(drawCardResp?.productImages, first),
                "",
                "",
                first?.cardCode ?: ""
            )
            // Uses the same page key that openPostPage stores as detailKey.
            val path = ShareUtils.buildPathWithQuery("mall_flashcard_pool_detail", params)
            ShareDialog.showShareDialog(
                requireActivity().supportFragmentManager,
                ShareUtils.buildShareContentFromJump(requireActivity(), path)
            )
        }

        // "我的闪卡"跳转 tab
        binding.tvLookAt.setThrottledClick {
            dismiss()
            openMineTab()
        }
    }

    /**
     * 翻转动画：背面转出后，正面转入
     */
    private fun flipCardOut(binding: ItemFlashCardResultBinding) {
        // Each half of the flip takes 150 ms. The back turns to 90 degrees, where it is edge-on,
        // and then the front turns in from -90, for 300 ms per card.
        val flipOut = ObjectAnimator.ofFloat(binding.ivCardBack, View.ROTATION_Y, 0f, 90f).apply {
            duration = 150
            interpolator = AccelerateDecelerateInterpolator()
        }
        flipOut.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The faces swap at the edge-on moment, so neither face is ever seen mirrored.
                binding.ivCardBack.visibility = View.INVISIBLE
                binding.layoutCardFront.visibility = View.VISIBLE
                // Setting the rotation before flipIn starts keeps the front from appearing flat
                // for one frame.
                binding.layoutCardFront.rotationY = -90f

                val flipIn = ObjectAnimator.ofFloat(binding.layoutCardFront, View.ROTATION_Y, -90f, 0f).apply {
                    duration = 150
                    interpolator = AccelerateDecelerateInterpolator()
                }
                flipIn.start()
            }
        })
        flipOut.start()
    }

    private fun addCards(cards: List<CardCode>) {
        val inflater = LayoutInflater.from(requireContext())
        cards.forEachIndexed { index, cardInfo ->
            val itemBinding = ItemFlashCardResultBinding.inflate(inflater, binding.gridLayout, false)

            val spacing = SDDisplayHelper.dpToPx(SPACING_DP)
            val params = GridLayout.LayoutParams().apply {
                // Width 0 together with weight 1f in columnSpec splits the row equally between the
                // two columns.
                width = 0
                height = GridLayout.LayoutParams.WRAP_CONTENT
                // For example, index 5 lands in column 1, row 2, so ten cards fill five rows.
                columnSpec = GridLayout.spec(index % 2, 1f)
                rowSpec = GridLayout.spec(index / 2)
                setMargins(spacing, spacing, spacing, spacing)
            }
            itemBinding.root.layoutParams = params

            // 设置相机距离防止边缘裁剪
            val cameraDistance = 8000 * resources.displayMetrics.density
            itemBinding.ivCardBack.cameraDistance = cameraDistance
            itemBinding.layoutCardFront.cameraDistance = cameraDistance

            // 设置背面图片
            val backImage = drawCardResp?.productImages?.flashcardsReverse
            ImageLoader.loadRoundedImage(
                imageView = itemBinding.ivCardBack,
                url = backImage,
                cornerRadiusPx = SDDisplayHelper.dpToPx(8)
            )

            // 根据卡牌类型设置正面背景
            val backgroundResId = when (cardInfo.cardType) {
                1 -> R.drawable.bg_flash_card_birthday  // 生日卡
                2 -> R.drawable.bg_flash_card_collection  // 典藏卡
                else -> R.drawable.bg_flash_card_normal  // 普通卡 (fallback)
            }
            itemBinding.layoutCardFront.setBackgroundResource(backgroundResId)

            // 设置卡片信息
            itemBinding.tvCardCode.text = cardInfo.cardCode.toString()
            // With no logged-in user the nickname is left empty.
            val currentUser = LoginManager.getInstance().getCurrentUser()
            itemBinding.tvNickname.text = currentUser?.nickname.orEmpty()

            // 设置卡面图片
            val cardImageUrl = drawCardResp?.productImages?.flashcards2x
            ImageLoader.loadRoundedImage(
                imageView = itemBinding.ivCardImage,
                url = cardImageUrl,
                cornerRadiusPx = SDDisplayHelper.dpToPx(8)
            )

            // The back is visible and the front is GONE until flipCardOut swaps them.
            itemBinding.ivCardBack.visibility = View.VISIBLE
            itemBinding.layoutCardFront.visibility = View.GONE

            binding.gridLayout.addView(itemBinding.root)

            // 延迟翻转动画
            flipCardDelayed(itemBinding, index * 200L)
        }
    }

    /**
     * Returns the code of the first card matching the top type. For the normal case it takes the
     * first card of any type, because normal is also the fallback for null types.
     */
    private fun getTopCardCode(): String? {
        val cards = drawCardResp?.cardCodes ?: return null
        val topType = getTopCardType()
        return if (topType != 3) {
            cards.firstOrNull { it.cardType == topType }?.cardCode
        } else {
            cards.firstOrNull()?.cardCode
        }
    }

    /**
     * The poster follows the same priority as getTopCardType and is null when there is no
     * response.
     */
    private fun getPosterUrl(): String? {
        val topType = getTopCardType()
        val productImages = drawCardResp?.productImages ?: return null
        return when (topType) {
            1 -> productImages.brithPoster
            2 -> productImages.collectionPoster
            else -> productImages.normalPoster
        }
    }

    private fun getTopCardType(): Int {
        // Null types are dropped. A missing response or list gives 3, and so does an empty list.
        val types = drawCardResp?.cardCodes?.mapNotNull { it.cardType } ?: return 3
        return when {
            1 in types -> 1 // birthday first
            2 in types -> 2 // collection second
            else -> 3 // normal default
        }
    }

    private fun openPostPage() {
        // Returns quietly if the fragment is no longer attached.
        val ctx = context ?: return
        val poster = getPosterUrl()
        val topCode = getTopCardCode()
        val type = getTopCardType()
        val postTitle = getString(R.string.flash_card_post_title, idolName)
        // The fallback of 10 applies only when the list is null; an empty list gives 0 here,
        // unlike the share path.
        val cardCount = drawCardResp?.cardCodes?.size ?: 10
        val postContent = getString(R.string.flash_card_post_content, cardCount.toString(), idolName)

        val fc = FlashCardPostParams(
            idolName = idolName,
            celebrityId = celebrityId,
            productId = productId,
            posterImageUrl = poster,
            cardCode = topCode,
            cardType = type,
            isMultiImage = true
        )
        val params = PostPageParams().apply {
            setPostType(0)
            title = postTitle
            content = postContent
            flashCardParams = fc
            detailKey = "mall_flashcard_pool_detail"
            // The product id is serialized even when it is null.
            detailParam = Gson().toJson(FlashCardPoolDetailParams(fc.productId))
        }
        val intent = Intent(ctx, PostActivity::class.java).apply {
            // The whole PostPageParams, including the flash card parameters, travels as one JSON
            // string under the "params" extra.
            putExtra("params", Gson().toJson(params))
        }
        ctx.startActivity(intent)
    }

    private fun openMineTab() {
        val intent = Intent(context, MainActivity::class.java).apply {
            // Tab index 3 and the flash card sub-tab constant are passed as extras for
            // MainActivity.
            putExtra("target_tab", 3)
            putExtra("target_tab_sub_tab", MainMineFragment.TAB_FLASH_CARD)
        }
        startActivity(intent)
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart, so the layout and flags set here override the
        // style defaults.
        applyWindowStyle()
    }

    private fun applyWindowStyle() {
        val dialog = dialog ?: return
        val window = dialog.window ?: return

        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.MATCH_PARENT
        // Matching the parent in both directions makes the window full screen, so the bottom
        // gravity has little visible effect.
        window.setLayout(width, height)

        window.setGravity(Gravity.BOTTOM)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Together with the transparent status bar and the system bar flag, this lets content draw
        // behind the system bars.
        WindowUtils.setDecorFitsSystemWindows(window, false)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * 延迟执行翻转动画
     */
    private fun flipCardDelayed(binding: ItemFlashCardResultBinding, delay: Long) {
        // Posted on the item's own root view, so the delay runs on that view's main-thread queue.
        binding.root.postDelayed({
            flipCardOut(binding)
        }, delay)
    }

    override fun onDestroyView() {
        // The binding is cleared before super so no later code in this fragment uses the destroyed
        // views.
        _binding = null
        super.onDestroyView()
    }

    companion object {
        private const val SPACING_DP = 8
        private const val ARG_DRAW_CARD_RESP = "draw_card_resp"
        private const val ARG_IDOL_NAME = "idol_name"
        private const val ARG_PRODUCT_ID = "product_id"
        private const val ARG_CELEBRITY_ID = "celebrity_id"

        /**
         * 创建 TakeOutTenDialog 实例
         * @param drawCardResp 抽卡结果响应
         * @param idolName 偶像名称
         * @param productId 商品ID
         * @param celebrityId 偶像ID
         */
        fun newInstance(
            drawCardResp: DrawCardResp?,
            idolName: String?,
            productId: Long?,
            celebrityId: String?
        ): TakeOutTenDialog {
            val dialog = TakeOutTenDialog()
            val args = Bundle().apply {
                // A null response is stored as is; drawCardResp is then null and no cards are
                // added.
                putParcelable(ARG_DRAW_CARD_RESP, drawCardResp)
                putString(ARG_IDOL_NAME, idolName ?: "")
                // The id is only put when non-null, which is what lets onCreate tell an absent id
                // apart from 0.
                productId?.let { putLong(ARG_PRODUCT_ID, it) }
                celebrityId?.let { putString(ARG_CELEBRITY_ID, it) }
            }
            dialog.arguments = args
            return dialog
        }
    }
}

/*
 * Shows the result of drawing one flash card: the card's back image flips to reveal its face,
 * along with the user's nickname and the card code, and the dialog offers share, post,
 * view-in-my-cards and close actions. Factory.create packs the draw into arguments, and onCreate
 * reads them back into fields. onCreateView inflates the binding and runs initData, which picks a
 * layout by card type and schedules the flip. onViewCreated wires the clicks through bindViews,
 * and onStart sizes the window. The pending flip Runnable and the animator live in fields so that
 * cancelFlip, called from onDestroyView, can stop them before the binding is cleared.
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
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.dataeye.design.utils.SDDisplayHelper
import com.google.gson.Gson
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.card.CardImageResolver
import com.prinorex.fansjcc.giveaway.UnderlineSpan2
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.window.WindowUtils
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.ShareUtils
import com.prinorex.fansjcc.helper.WeChatHelper
import com.prinorex.fansjcc.activity.main.MainActivity
import com.prinorex.fansjcc.activity.main.fragment.mine.MainMineFragment
import com.prinorex.fansjcc.activity.post.PostActivity
import com.prinorex.fansjcc.data.params.FlashCardPostParams
import com.prinorex.fansjcc.data.params.PostPageParams
import com.prinorex.fansjcc.data.viewcode.FlashCardPoolDetailParams
import com.prinorex.fansjcc.databinding.DialogTakeOutOneBinding
import com.prinorex.fansjcc.dialog4.ShareDialog
import com.prinorex.fansjcc.flashcard.bean.DrawCardResp

class TakeOutOneDialog : DialogFragment() {
    /**
     * The draw result read from the "item" argument in onCreate; every view filled in initData and
     * bindViews is derived from it.
     */
    private var drawResult: DrawCardResp? = null
    private var idolName: String? = null
    /**
     * flipRunnable, flipAnimator and flipTarget together describe the one flip that may be pending
     * or running; cancelFlip resets all three.
     */
    private var flipRunnable: Runnable? = null
    private var flipAnimator: ObjectAnimator? = null
    private var flipTarget: View? = null
    /**
     * Stays null when the "product_id" argument was never written, and sharing is skipped in that
     * case.
     */
    private var productId: Long? = null
    private var celebrityId: String? = null
    private var productName: String? = null
    companion object Factory {

        /**
         * A null idolName is stored as an empty string, while a null productId, celebrity id or
         * productName is simply not written, so onCreate reads those back as null.
         */
        fun create(
            resp: DrawCardResp?,
            productId: Long?,
            CELEBRITY_ID: String?,
            productName: String?,
            idolName: String?
        ): TakeOutOneDialog {
            return TakeOutOneDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("item", resp)
                    putString("idol_name", idolName ?: "")
                    productId?.let { putLong("product_id", it) }
                    CELEBRITY_ID?.let { putString("celebrity_id", it) }
                    productName?.let { putString("productName", productName) }
                }
            }
        }

        /**
         * Returns without any feedback when WeChat is not installed, or when there is no draw
         * result, no product id or no non-null card. Otherwise it builds a parameter map for the
         * "mall_flashcard_pool_detail" path and opens the share sheet.
         */
        private fun onShareClick(dialog: TakeOutOneDialog, view: View) {
            // 检查微信安装状态
            if (!WeChatHelper.isWeChatAppInstalled()) {
                return
            }

            val drawResult = dialog.drawResult ?: return
            val productId = dialog.productId ?: return

            // 获取第一张卡牌
            val cardCode = drawResult.cardCodes?.filterNotNull()?.firstOrNull() ?: return

            // 构建分享参数 Map
            val params = mutableMapOf<String, String>()
            params["shareScene"] = "pool_single"

            // 艺人名称
            var celebrityName = "Ta"
            // The name is trimmed first, so a blank name such as "  " becomes empty and the share
            // falls back to "Ta".
            var safeName = dialog.idolName?.trim()
            if (!safeName.isNullOrEmpty()) celebrityName = safeName

            params["celebrityName"] = celebrityName
            params["highlightName"] = celebrityName

            // 卡牌类型标签
            cardCode.cardTypeDesc?.let {
                // The type label is added only when it is still non-empty after trimming;
                // otherwise the key is left out of the map.
                val cleaned = it.trim()
                if (cleaned.isNotEmpty()) {
                    params["flashCardTypeLabel"] = cleaned.toString()
                }
            }

            // The last argument becomes "-" when the card code is null or empty, so the share
            // never carries a blank code.
            ShareUtils.fillCardFieldsRaw(
                params,
                cardCode.cardType,
                null,
                false,
                celebrityName,
                productId.toString(),
                CardImageResolver.resolveCardImage(drawResult.productImages, cardCode),
                "",
                "",
                if ((cardCode.cardCode ?: "").isEmpty()) "-" else cardCode.cardCode ?: ""
            )

            // The map built above becomes the query of the share path, and that path is then
            // turned into share content tied to the hosting activity.
            val shareUrl = ShareUtils.buildPathWithQuery(
                "mall_flashcard_pool_detail",
                params
            )

            ShareDialog.showShareDialog(
                dialog.requireActivity().supportFragmentManager,
                ShareUtils.buildShareContentFromJump(dialog.requireActivity(), shareUrl)
            )
        }

        private fun onLookAtClick(dialog: TakeOutOneDialog, view: View) {
            dialog.openMineTab()
        }

        private fun onCloseClick(dialog: TakeOutOneDialog, view: View) {
            dialog.dismiss()
        }

        /**
         * openPostPage runs before dismiss because it reads the fragment's context and returns
         * early once that context is gone.
         */
        private fun onPostClick(dialog: TakeOutOneDialog, view: View) {
            dialog.openPostPage()
            dialog.dismiss()
        }

        /**
         * This runs 300 ms after scheduleFlip posted it, so the dialog may already be closed; the
         * guards stop it from touching views after the binding has been cleared or the fragment
         * has been removed.
         */
        private fun startFlipAnimation(dialog: TakeOutOneDialog, fromView: View, toView: View) {
            if (dialog.binding == null) return
            if (!dialog.isAdded || dialog.view == null) return

            // A large camera distance keeps the Y-axis rotation from looking stretched up close;
            // for example, at density 3 the distance is 24000.
            val scale = 8000 * dialog.resources.displayMetrics.density
            fromView.cameraDistance = scale
            toView.cameraDistance = scale
            // Only fromView rotates. Once it has turned edge-on and past, the end listener hides
            // it and shows toView in its place.
            val animator = ObjectAnimator.ofFloat(fromView, View.ROTATION_Y, 0f, 180f).apply {
                duration = 500
                interpolator = AccelerateDecelerateInterpolator()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The same guards are checked again, because the fragment can be detached
                        // during the 500 ms run.
                        if (dialog.binding == null) return
                        if (!dialog.isAdded) return
                        fromView.visibility = View.GONE
                        toView.visibility = View.VISIBLE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        dialog.flipAnimator = null
                    }
                })
            }
            animator.start()
            // Kept in a field so that cancelFlip can stop a flip that is already running.
            dialog.flipAnimator = animator
        }
    }
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: DialogTakeOutOneBinding? = null

    private fun bindViews() {
        // The first card decides the title: type 1 and type 2 each get their own label, and any
        // other type, or no card at all, falls back to the default label. For example, idol "A"
        // with type 2 gives "A的典藏卡".
        val mainCard = drawResult?.cardCodes?.getOrNull(0)
        var cardTypeDesc = when (mainCard?.cardType) {
            1 ->"生日"
            2 -> "典藏"
            else -> "闪"
        }
        requireBinding().textView5.text = idolName+"的${cardTypeDesc}卡"
        val all = requireBinding().tvLookAt.text.toString()

        // The underline covers only the 我的闪卡 phrase, so it is applied only when the layout text
        // contains that phrase; otherwise the text is left unchanged.
        val startDelim = all.indexOf("我的闪卡")
        if (startDelim >= 0){
            val textWrapper = SpannableString(all)
            textWrapper.setSpan(
                UnderlineSpan2(SDDisplayHelper.dpToPx(2).toFloat(), Color.WHITE),
                startDelim,
                startDelim + "我的闪卡".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            requireBinding().tvLookAt.text = textWrapper

        }
        // The four buttons go through setThrottledClick, and each handler receives this fragment
        // explicitly, because the handlers live in the companion object.
        requireBinding().ivClose.setThrottledClick { onCloseClick(this, it) }

        requireBinding().tvPost.setThrottledClick { onPostClick(this, it) }

        requireBinding().tvShare.setThrottledClick { onShareClick(this, it) }

        requireBinding().tvLookAt.setThrottledClick { onLookAtClick(this, it) }

    }

    /**
     * The pending Runnable is removed from the same view it was posted on, and then any running
     * animator is cancelled. Each step is skipped when its field is null, so repeated calls do
     * nothing further.
     */
    fun cancelFlip() {
        flipRunnable?.let { flipTarget?.removeCallbacks(it) }
        flipRunnable = null
        flipTarget = null
        flipAnimator?.cancel()
        flipAnimator = null
    }


    /**
     * Runs from onStart, once the dialog window exists, and sizes the dialog to fill the screen
     * with a transparent background so the layout supplies its own backdrop.
     */
    private fun configureWindow() {
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

            WindowUtils.setLightStatusBar(this, false)
            // statusBarColor only takes effect while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set,
            // which is why the flag is added first.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = android.graphics.Color.TRANSPARENT
        }
    }

    /**
     * Throws IllegalArgumentException if it is called before onCreateView or after onDestroyView.
     */
    fun requireBinding(): DialogTakeOutOneBinding =
        requireNotNull(binding)

    /**
     * A missing first card counts as "not type 3" and takes the top layout. In both branches the
     * back image view flips to reveal its container, which holds the card code and the current
     * user's nickname.
     */
    private fun initData() {
        val mainCard = drawResult?.cardCodes?.getOrNull(0)
        // 类型 3 的卡使用普通布局，其余使用顶部布局
        if (mainCard?.cardType != 3){
            requireBinding().ivTopBg.visibility = View.VISIBLE
            ImageLoader.load(requireBinding().ivTopBg, drawResult?.productImages?.flashcardsReverse, SDDisplayHelper.dpToPx(16))
            scheduleFlip(requireBinding().ivTopBg, requireBinding().rlTop)
            requireBinding().textView4.text = drawResult?.cardCodes?.getOrNull(0)?.cardCode

            val loginManager = LoginManager.getInstance()
            requireBinding().textView2.text = loginManager.getCurrentUser()?.nickname
            ImageLoader.load(requireBinding().imageView4, drawResult?.productImages?.flashcards2x ,SDDisplayHelper.dpToPx(16))
            val context = requireBinding().root.context


            // Type 1 cards get their own background and text color; every other card in this
            // branch shares the other background and color pair.
            if (mainCard?.cardType==1){
                requireBinding().textView4.setTextColor( ContextCompat.getColor(context, R.color.w))
                requireBinding().textView2.setTextColor( ContextCompat.getColor(context, R.color.w))
                requireBinding().rlTop.setBackgroundResource(R.drawable.O3)
            }else{
                requireBinding().rlTop.setBackgroundResource(R.drawable.X3)
                requireBinding().textView4.setTextColor( ContextCompat.getColor(context, R.color.L0))
                requireBinding().textView2.setTextColor( ContextCompat.getColor(context, R.color.L0))

            }
            ImageLoader.load(requireBinding().imageView2, drawResult?.productImages?.flashcards2x, SDDisplayHelper.dpToPx(16))

        }else {
            requireBinding().ivNormalBg.visibility = View.VISIBLE
            ImageLoader.load(requireBinding().imageView2, drawResult?.productImages?.flashcards2x, SDDisplayHelper.dpToPx(16))
            ImageLoader.load(requireBinding().ivNormalBg, drawResult?.productImages?.flashcardsReverse, SDDisplayHelper.dpToPx(16))
            scheduleFlip(requireBinding().ivNormalBg, requireBinding().rlNormal)
            requireBinding().textView3.text = mainCard?.cardCode
            val loginManager = LoginManager.getInstance()
            requireBinding().textView1.text = loginManager.getCurrentUser()?.nickname

        }


    }

    /**
     * Runs before onCreateView, so initData and bindViews see these fields. The arguments Bundle
     * is kept when the fragment is recreated, so the fields are filled again after recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        this.drawResult = args?.getParcelable("item")
        this.idolName = args?.getString("idol_name") ?: ""
        // getLong returns 0 for a missing key, so containsKey is needed to tell "absent" apart
        // from a real id.
        this.productId = if (args != null && args.containsKey("product_id")) args.getLong("product_id") else null
        celebrityId = args?.getString("celebrity_id")
        productName = args?.getString("productName")
        setStyle(
            STYLE_NORMAL,
            R.style.d
        )
    }


    /**
     * Any earlier flip is cancelled first, so at most one flip is ever pending. The target view is
     * remembered so that cancelFlip can remove the Runnable from that same view.
     */
    fun scheduleFlip(from: View, to: View) {
        cancelFlip()
        val runnable =
            Runnable { startFlipAnimation(this, from, to) }
        flipRunnable = runnable
        flipTarget = from
        // 延迟 300ms 后开始翻转
        from.postDelayed(runnable, 300L)

    }

    /**
     * Opens MainActivity with tab index 3 and the flash-card sub-tab as extras; the dialog itself
     * stays open.
     */
    fun openMineTab() {
        startActivity(
            Intent(context, MainActivity::class.java)
                .putExtra(
                    "target_tab",
                    3
                )
                .putExtra(
                    "target_tab_sub_tab",
                    MainMineFragment.TAB_FLASH_CARD
                )
        )
    }
    /**
     * Returns when the fragment has no context. The title and content come from string resources
     * filled with the idol name, and the whole parameter object is sent to PostActivity as a Gson
     * JSON string.
     */
    private fun openPostPage() {
        val context = this.context ?: return
        val card = drawResult?.cardCodes?.filterNotNull()?.firstOrNull()
        val flashCards = drawResult?.productImages?.flashcards2x
        val title = getString(R.string.e6, idolName)

        val content = getString(R.string.d6, idolName, card?.cardCode.toString())
        val postParams =
            FlashCardPostParams(idolName ?: "", celebrityId, productId, flashCards, null, card?.cardCode, card?.cardType, false
                )
        val params = PostPageParams().apply {
            postType=0
            this.title = title
            this.content = content
            flashCardParams = postParams
            detailKey = "mall_flashcard_pool_detail"
            // The detail parameter is a separate JSON string that holds only the product id taken
            // from the flash-card parameters.
            detailParam=  Gson().toJson(
                FlashCardPoolDetailParams(flashCardParams.productId)
            )

        }

        val intent = Intent(context, PostActivity::class.java)
            .putExtra("params", Gson().toJson(params))
        context.startActivity(intent)

    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The default dialog title bar is removed so the layout can use the full window.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogTakeOutOneBinding.inflate(inflater, container, false)

        // initData runs here, before bindViews in onViewCreated, and it is what schedules the
        // first flip.
        initData()
        return requireBinding().root
    }

    override fun onDestroyView() {
        // The flip is cancelled while the binding still exists, so no posted Runnable or animator
        // callback fires against cleared views.
        cancelFlip()
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        configureWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

}

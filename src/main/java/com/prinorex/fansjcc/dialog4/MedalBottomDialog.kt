/*
 * Shows a bottom dialog for one decoration described by a DecoOutDetailResp, with a celebrity id,
 * both passed through fragment arguments. initData runs during onCreateView and fills the image,
 * text and visibility from that detail. An achievementType of 1 or 2 shows the celebrity,
 * condition, owner-count and avatar rows plus a rank link; any other value shows a single
 * acquisition line. The wear button sends a request whose callback shows a toast, fires
 * wearSuccessListener and closes the dialog, while the rank link goes through openRankPage.
 */
package com.prinorex.fansjcc.dialog4

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.dataeye.base.ui.BaseNavBarDialogFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.main.fragment.starlight.dkp.user.UserFanDKPActivity
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.contribute.MonthPairMapper
import com.prinorex.fansjcc.data.request.WearDecoRequest
import com.prinorex.fansjcc.data.response.DecoOutDetailResp
import com.prinorex.fansjcc.data.response.GetMonthRankListResponse
import com.prinorex.fansjcc.databinding.DialogBottomMedalBinding
import com.prinorex.fansjcc.databinding.ItemDecoHeaderChildBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.NumberFormatter
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.image.setThrottledClickListener
import com.prinorex.fansjcc.ranking2.LabelFormatter
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.session.StarlightBalanceManager
import com.prinorex.fansjcc.toast.ToastUtils2

class MedalBottomDialog : BaseNavBarDialogFragment() {
    companion object {
        private const val ARG_DECO_BEAN = "DecoBean"
        private const val ARG_CELEBRITY_ID = "CelebrityId"

        /**
         * Both values travel in the arguments Bundle so they survive fragment re-creation;
         * onCreate reads them back, and either may be null.
         */
        fun newInstance(decoOutDetail: DecoOutDetailResp?, celebrityId: String?): MedalBottomDialog {
            val dialog = MedalBottomDialog()
            dialog.arguments = Bundle().apply {
                putParcelable(ARG_DECO_BEAN, decoOutDetail)
                putString(ARG_CELEBRITY_ID, celebrityId)
            }
            return dialog
        }
    }

    /**
     * Backing field for binding; it is non-null only from onCreateView until onDestroyView, so the
     * views can be released while the fragment lives on.
     */
    private var _binding: DialogBottomMedalBinding? = null

    var decoOutDetail: DecoOutDetailResp? = null
    var celebrityId: String? = null
    private var wearSuccessListener: (() -> Unit)? = null
    var dismissListener: (() -> Unit)? = null

    /**
     * Reading this before onCreateView or after onDestroyView throws a NullPointerException.
     */
    val binding: DialogBottomMedalBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments both fields stay null, and initData then takes the non-achievement
        // branch because achievementType is null.
        decoOutDetail = arguments?.getParcelable(ARG_DECO_BEAN)
        celebrityId = arguments?.getString(ARG_CELEBRITY_ID)
        // setStyle has to run before onCreateDialog builds the dialog, which is why it sits in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The feature is requested before any content is attached, as the window requires, so
            // no title bar takes space above the layout.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogBottomMedalBinding.inflate(inflater, container, false)
        // initData is called right after inflation, so every view is filled before the root is
        // returned; adjustExpireTimeMargin inside it relies on visibilities that initData sets
        // itself.
        initData()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so sizing happens here; full-screen size with a
        // transparent background leaves the inflated layout to draw itself, anchored to the
        // bottom.
        setupWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    override fun onDestroyView() {
        // Cleared before the super call, so binding must not be read from this point on.
        _binding = null
        super.onDestroyView()
    }

    /**
     * WearCallback invokes this after a successful wear request, before the dialog dismisses
     * itself.
     */
    fun setOnWearSuccessListener(listener: () -> Unit) {
        wearSuccessListener = listener
    }

    private fun setupWindow() {
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private fun bindClickListeners() {
        // Tapping the divider closes the dialog through onDismissClick, so dismissListener fires
        // first.
        binding.divider.setOnClickListener { onDismissClick() }
    }

    /**
     * 动态添加粉丝的头像位置，头像资源从dto当中来
     */
    fun addFanAvatar(url: String?) {
        // The view is inflated against headerLayout only for its layout params; it is added
        // explicitly below, so each call appends one more avatar in call order.
        val avatarBinding =
            ItemDecoHeaderChildBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.headerLayout,
                false
            )
        ImageLoader.loadAvatar(avatarBinding.avatarImage, url ?: "")
        avatarBinding.root.setOnClickListener {
            onHeaderClick()
        }
        binding.headerLayout.addView(avatarBinding.root)
    }

    private fun onHeaderClick() {
    }

    /**
     * 艺人或达成条件文案可见时，过期时间的上边距更小。
     */
    fun adjustExpireTimeMargin() {
        val expireTimeView = binding.statusText
        // A hidden status text keeps its margin unchanged.
        if (expireTimeView.visibility != View.VISIBLE) return

        val params = expireTimeView.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val density = resources.displayMetrics.density
        // Example: at density 3.0, a visible time or action line gives 4 × 3 = 12 px, otherwise 11
        // × 3 = 33 px.
        val topGapDp = if (
            binding.timeText.visibility == View.VISIBLE || binding.actionText.visibility == View.VISIBLE
        ) {
            4f
        } else {
            11f
        }
        val newTopMargin = (topGapDp * density).toInt()
        // Layout params are reassigned only when the margin differs, which avoids an extra layout
        // pass when it is already right.
        if (params.topMargin != newTopMargin) {
            params.topMargin = newTopMargin
            expireTimeView.layoutParams = params
        }
    }

    fun initData() {

        binding.subtitleText.setThrottledClick { onWearClick() }

        binding.hintText.text = if (decoOutDetail?.decoration?.badgeType == 1) "定制勋章" else "荣耀勋章"

        ImageLoader.loadImage(binding.medalImage, decoOutDetail?.decoration?.decorationImgUrl)

        binding.countText.text = decoOutDetail?.decoration?.decorationName

        // A decoration in use hides the wear button; otherwise the button shows and is enabled
        // only when owner is exactly true, so a null owner leaves it disabled.
        if (decoOutDetail?.using == true) {
            binding.subtitleText.visibility = View.GONE
        } else {
            binding.subtitleText.visibility = View.VISIBLE
            binding.subtitleText.isEnabled = decoOutDetail?.owner == true
        }

        // Only 1 or 2 selects the achievement layout; null or any other value, including a missing
        // detail, takes the else branch.
        if (decoOutDetail?.decoration?.achievementType == 1 || decoOutDetail?.decoration?.achievementType == 2) {
            binding.timeText.visibility = View.VISIBLE
            binding.titleText.visibility = View.VISIBLE
            binding.tabScrollView.visibility = View.VISIBLE
            binding.ownedLayout.visibility = View.VISIBLE
            binding.actionText.visibility = View.GONE

            binding.timeText.text =
                "相关艺人: ${decoOutDetail?.celebrityName.orEmpty()}"
            binding.titleText.text =
                "达成条件：${decoOutDetail?.decoration?.decorationDesc.orEmpty()}"
            binding.nameText.text =
                "已有${NumberFormatter.formatCount(decoOutDetail?.fansNum)}个${decoOutDetail?.celebrityName ?: ""}粉丝获得该勋章"
            // Null entries are skipped, so fewer avatars than list entries may appear, and a null
            // list adds none.
            decoOutDetail?.fansAvatars?.forEach { url ->
                if (url != null) {
                    addFanAvatar(url)
                }
            }


            binding.descText.visibility = View.VISIBLE
            binding.descText.setThrottledClickListener {
                onJumpClick()
            }

            // Only value 1 gets the first label and 2 gets the second, matching the rank id choice
            // in onJumpClick.
            if (decoOutDetail?.decoration?.achievementType == 1) {
                binding.descText.text = "连续签到榜"
            } else {
                binding.descText.text = "粉丝等级榜"
            }
            // A fansNum of exactly 0 hides the owner count and avatar row shown above; a null
            // fansNum leaves them visible.
            if (decoOutDetail?.fansNum == 0) {
                binding.ownedLayout.visibility = View.GONE
                binding.tabScrollView.visibility = View.GONE
            } else {
                binding.ownedLayout.visibility = View.VISIBLE
                binding.tabScrollView.visibility = View.VISIBLE
            }
        } else {
            binding.timeText.visibility = View.GONE
            binding.titleText.visibility = View.GONE
            binding.tabScrollView.visibility = View.GONE
            binding.ownedLayout.visibility = View.GONE
            binding.actionText.visibility = View.VISIBLE
            // A blank description becomes null here and orEmpty below turns it back into text, so
            // the condition line then shows nothing after the colon.
            val unlockDesc = decoOutDetail?.decoration?.decorationDesc.orEmpty().ifBlank { null }
            // badgeType 1 shows a fixed acquisition route instead of the description.
            binding.actionText.text = if (decoOutDetail?.decoration?.badgeType == 1) {
                "获取途径：装饰商城-DKP兑换"
            } else {
                "达成条件：${unlockDesc.orEmpty()}"
            }
        }
        LabelFormatter.bindLabel(binding.statusText, decoOutDetail?.expireTime)
        // This call must follow the visibility choices above, because the top gap depends on
        // whether timeText or actionText is visible.
        adjustExpireTimeMargin()
    }

    private fun onDismissClick() {
        // The listener runs before dismiss, while the dialog is still attached.
        dismissListener?.invoke()
        dismiss()
    }

    private fun onJumpClick() {

        // achievementType 1 maps to rank id 4; every other value, including 2, maps to 8.
        val rankId = if (decoOutDetail?.decoration?.achievementType == 1) {
            4
        } else {
            8
        }
        openRankPage(rankId)
    }

    /**
     * 根据榜单ID打开对应的排行榜页面
     *
     * @param rankId 榜单ID，用于定位目标榜单
     */
    fun openRankPage(rankId: Int) {
        // Navigation stops without feedback if MonthPairMapper has no month pair for this id, or
        // if celebrityId is null or blank after trimming.
        val monthDate = MonthPairMapper.monthToPair(rankId) ?: return
        val effectiveCelebrityId = celebrityId?.trim().orEmpty()
        if (effectiveCelebrityId.isEmpty()) return

        // Only the celebrity id, nickname and current-month flag are set before the response is
        // handed to Navigator for the fan DKP page.
        val response = GetMonthRankListResponse().apply {
            this.celebrityId = effectiveCelebrityId
            celebrityNickname = decoOutDetail?.celebrityName
            isIsCurrentMonth = true
        }

        // The rank id falls back to 0 when the manager has none.
        val targetId = StarlightBalanceManager.getInstance().firstRankId ?: 0

        // If the host is already a UserFanDKPActivity, it is finished after the new page starts,
        // so the new page replaces it rather than stacking on top.
        Navigator.openUserFanDkp(
            requireContext(),
            response,
            targetId,
            0,
            monthDate.first,
            monthDate.second
        )

        (activity as? UserFanDKPActivity)?.finish()

        // Dismissal tolerates state loss because the host may have just been finished.
        dismissAllowingStateLoss()
    }

    private fun onWearClick() {
        // Either id may be null; the request is sent exactly as built.
        val request = WearDecoRequest(celebrityId, decoOutDetail?.decoration?.decorationId)
        ApiServices.getUserService().wearDecoration(request).enqueue(WearCallback(this))
    }

    /**
     * As a nested rather than inner class, the callback reaches the dialog only through this
     * reference, which it keeps until the call completes.
     */
    private class WearCallback(private val dialog: MedalBottomDialog) : BaseCallBack<Any>() {
        override fun onFailed(code: Int, message: String?) {
            // The server message is shown unchanged, even when it is null.
            ToastUtils2.showShort(message)
        }

        override fun onSuccess3(result: Any?) {
            ToastUtils2.showShort("佩戴成功")
            dialog.wearSuccessListener?.invoke()
            // The response can arrive after the host has saved its state, hence the
            // state-loss-tolerant dismiss.
            dialog.dismissAllowingStateLoss()
        }
    }
}

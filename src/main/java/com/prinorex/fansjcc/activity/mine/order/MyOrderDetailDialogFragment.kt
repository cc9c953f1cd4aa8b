/*
 * Shows one PersonalOrderDetail as a full-screen bottom dialog with a refund status timeline,
 * goods and payment info, an optional recycle note and the order number. show() passes the detail
 * as a Serializable argument, onCreate reads it back, and onViewCreated wires the close and copy
 * buttons before bindContent fills each section from that single detail. The view binding exists
 * only between onCreateView and onDestroyView, and every bind method runs inside that window.
 */
package com.prinorex.fansjcc.activity.mine.order

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.dataeye.base.ui.BaseBottomInsetDialogFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.PersonalOrderDetail
import com.prinorex.fansjcc.data.response.PersonalOrderRecycleRecord
import com.prinorex.fansjcc.data.response.PersonalOrderRefundRecord
import com.prinorex.fansjcc.databinding.DialogMyOrderDetailBinding
import com.prinorex.fansjcc.databinding.ItemMyOrderDetailStatusRecordBinding
import com.prinorex.fansjcc.refund.OrderTimeFormatter
import com.prinorex.fansjcc.toast.ClipboardUtils
import com.prinorex.fansjcc.toast.ToastUtils2
import java.text.DecimalFormat

class MyOrderDetailDialogFragment : BaseBottomInsetDialogFragment() {

    companion object {
        private const val TAG = "MyOrderDetailDialog"
        private const val ARG_DETAIL = "arg_detail"

        /**
         * Returns without showing anything if a fragment with this tag is already attached, so
         * repeated taps cannot stack dialogs; the detail travels in arguments so a re-created
         * fragment can read it again.
         */
        fun show(fragmentManager: FragmentManager, detail: PersonalOrderDetail) {
            if (fragmentManager.findFragmentByTag(TAG) != null) return
            MyOrderDetailDialogFragment().apply {
                arguments = Bundle().apply { putSerializable(ARG_DETAIL, detail) }
            }.show(fragmentManager, TAG)
        }
    }

    private var _binding: DialogMyOrderDetailBinding? = null
    /**
     * Throws if read outside the view's lifetime, since _binding is null then.
     */
    private val binding get() = _binding!!

    private lateinit var orderDetail: PersonalOrderDetail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.d)
        // On API 33 and later the typed getSerializable is used; older versions use the untyped
        // call with a safe cast. A missing or wrong-typed argument ends in error(), which throws
        // IllegalStateException.
        orderDetail = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getSerializable(ARG_DETAIL, PersonalOrderDetail::class.java)
            } else {
                @Suppress("DEPRECATION")
                requireArguments().getSerializable(ARG_DETAIL) as? PersonalOrderDetail
            }
            ) ?: error("PersonalOrderDetail required")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requestWindowFeature must run before the dialog gets content, so it is applied here on
        // the freshly built dialog.
        return super.onCreateDialog(savedInstanceState).apply { requestWindowFeature(Window.FEATURE_NO_TITLE) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogMyOrderDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding here keeps the fragment from holding views after they are
        // destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Makes the window full-size, bottom-anchored and transparent, so only the panel in the
        // layout looks like a sheet.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Names panelRoot, not the whole content root, as the view the base class should pad.
     */
    override fun resolvePaddingTarget(contentRoot: View): View = binding.panelRoot

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        // An empty listener makes the panel consume taps so they do not reach views behind it.
        binding.panelRoot.setOnClickListener { }
        binding.btnClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.btnCopyOrderNo.setOnClickListener { copyOrderNo() }
        bindContent()
    }

    private fun bindContent() {
        // A null list is treated as empty; the same list decides the timeline and whether the
        // recycle section may show.
        val refundRecords = orderDetail.refundRecords.orEmpty()
        bindRefundRecords(refundRecords)
        bindGoodsInfo()
        bindRecycleSection(refundRecords, orderDetail.recycleRecords)
        bindStatus()
    }

    private fun bindGoodsInfo() {
        // The "--" fallback also feeds membershipIconRes, where it matches no name rule and gets
        // the default icon.
        val goodsName = orderDetail.goodsName.orEmpty().ifBlank { "--" }
        binding.tvGoodsName.text = goodsName
        binding.tvPaymentAmount.text =
            getString(R.string.Aa, formatAmount(orderDetail.paymentAmountYuan))
        binding.ivMembershipIcon.setImageResource(
            membershipIconRes(orderDetail.membershipType, goodsName)
        )
    }

    private fun bindStatus() {
        binding.tvStatus.text = OrderTimeFormatter.formatDetailTime(orderDetail)
        // The order-number row appears only for order types that isRefundableType accepts.
        val showOrderNo = MyOrderApplyRefundActivity.isRefundableType(orderDetail.orderType)
        binding.llOrderNo.isVisible = showOrderNo
        if (showOrderNo) {
            val orderNo = orderDetail.orderNo.orEmpty().ifBlank { "--" }
            binding.tvOrderNo.text = getString(R.string.Ha, orderNo)
        }
    }

    private fun bindRecycleSection(
        refundRecords: List<PersonalOrderRefundRecord>,
        recycleRecord: PersonalOrderRecycleRecord?
    ) {
        // Requires at least one refund record and a non-blank detail or plain recycle text.
        val showRecycle = refundRecords.isNotEmpty() && hasRecycleInfo(recycleRecord)
        binding.llRecycleSection.isVisible = showRecycle
        if (!showRecycle) return
        val detailDesc = recycleRecord?.recycleDetailDesc.orEmpty().trim()
        // Detailed text wins and is shown with its prefix; otherwise the plain text is shown
        // without the prefix, passed through removeLineBreaks.
        when {
            detailDesc.isNotBlank() -> {
                binding.tvRecyclePrefix.isVisible = true
                binding.tvRecycleDesc.text = detailDesc
            }
            else -> {
                binding.tvRecyclePrefix.isVisible = false
                binding.tvRecycleDesc.text =
                    recycleRecord?.recycleDesc?.removeLineBreaks().orEmpty()
            }
        }
    }

    private fun bindRefundRecords(records: List<PersonalOrderRefundRecord>) {
        // Clearing first keeps a repeated bind from duplicating rows.
        binding.statusRecordContainer.removeAllViews()
        binding.llStatusSection.isVisible = records.isNotEmpty()
        // The first record gets the highlight color and dot; the last hides its connector line and
        // bottom padding. With 3 records, rows 0 and 1 get the line and 10dp padding, and row 2
        // gets neither.
        records.forEachIndexed { index, record ->
            val itemBinding = ItemMyOrderDetailStatusRecordBinding.inflate(
                layoutInflater, binding.statusRecordContainer, false
            )
            val isFirst = index == 0
            val isLast = index == records.lastIndex
            itemBinding.tvStatusTitle.text = formatRecordTitle(record)
            itemBinding.tvStatusTitle.setTextColor(
                requireContext().getColor(if (isFirst) R.color.n0 else R.color.F)
            )
            itemBinding.tvStatusTime.text = record.createTime.orEmpty()
            itemBinding.tvStatusTime.isVisible = !record.createTime.isNullOrBlank()
            itemBinding.tvStatusRemark.text = record.remark.orEmpty()
            itemBinding.tvStatusRemark.isVisible = record.remark.orEmpty().isNotBlank()
            itemBinding.vStatusDot.background = requireContext().getDrawable(
                if (isFirst) R.drawable.i1 else R.drawable.j1
            )
            itemBinding.vLine.isVisible = !isLast
            itemBinding.llContainer.setPadding(0, 0, 0, if (isLast) 0 else requireContext().dpToPx(10))
            binding.statusRecordContainer.addView(itemBinding.root)
        }
    }

    /**
     * Uses the record title, or "--" when it is null or blank.
     */
    private fun formatRecordTitle(record: PersonalOrderRefundRecord): String {
        var title = record.title.orEmpty().ifBlank { "--" }
        val amount = record.refundAmountYuan
        if (amount != null && amount > 0 && !title.contains("\uFFE5") && title.contains("退款")) {
        }
        return title
    }

    private fun hasRecycleInfo(recycleRecord: PersonalOrderRecycleRecord?): Boolean {
        val detail = recycleRecord?.recycleDetailDesc.orEmpty().trim()
        val desc = recycleRecord?.recycleDesc.orEmpty().trim()
        return detail.isNotBlank() || desc.isNotBlank()
    }

    /**
     * Always shows two decimals, so 12.5 gives "12.50" and 3.0 gives "3.00"; a null amount shows
     * "--".
     */
    private fun formatAmount(amount: Double?): String {
        return amount?.let { DecimalFormat("0.00").format(it) } ?: "--"
    }

    /**
     * The trimmed number is what gets copied; a blank one shows the Ia toast and copies nothing.
     */
    private fun copyOrderNo() {
        val orderNo = orderDetail.orderNo.orEmpty().trim()
        if (orderNo.isBlank()) {
            ToastUtils2.showShort(getString(R.string.Ia))
            return
        }
        ClipboardUtils.copyToClipboard(requireContext(), orderNo)
        ToastUtils2.showShort(getString(R.string.Z1))
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 +
     * 0.5 = 28.
     */
    private fun Context.dpToPx(dp: Int): Int {
        return (dp * resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Type codes 1/101, 2/201 and 3/301 choose N6, O6 and P6. Any other or null type falls back to
     * the goods name: "月卡" gives N6, "季卡" gives O6, and anything else gives P6. For example, a
     * null type with the name "季卡会员" gives O6.
     */
    private fun membershipIconRes(membershipType: Int?, goodsName: String): Int {
        return when (membershipType) {
            1, 101 -> R.drawable.N6
            2, 201 -> R.drawable.O6
            3, 301 -> R.drawable.P6
            else -> when {
                goodsName.contains("月卡") -> R.drawable.N6
                goodsName.contains("季卡") -> R.drawable.O6
                else -> R.drawable.P6
            }
        }
    }
}

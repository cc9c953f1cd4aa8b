/*
 * Lists personal orders in a RecyclerView; each row shows a membership icon, goods name, status
 * label, amount, time and conditional buttons. The adapter gives its four optional callbacks to
 * every holder at creation. bind fills a row in a fixed order: icon, name, label (which also sets
 * the label's click), amount, margins, time, buttons. A null callback leaves its view with no
 * listener.
 */
package com.prinorex.fansjcc.adapter2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.PersonalOrderItem
import com.prinorex.fansjcc.databinding.ItemMyOrderBinding
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.refund.OrderTimeFormatter
import java.text.DecimalFormat

class MyOrderAdapter(
    private val orders: List<PersonalOrderItem>,
    private val onAction: (() -> Unit)?,
    private val onApplyRefund: ((PersonalOrderItem) -> Unit)?,
    private val onRevokeAfterSale: ((PersonalOrderItem) -> Unit)?,
    private val onDetailClick: ((PersonalOrderItem) -> Unit)?
) : RecyclerView.Adapter<MyOrderAdapter.OrderViewHolder>() {

    class OrderViewHolder(
        private val binding: ItemMyOrderBinding,
        private val onAction: (() -> Unit)?,
        private val onApplyRefund: ((PersonalOrderItem) -> Unit)?,
        private val onRevokeAfterSale: ((PersonalOrderItem) -> Unit)?,
        private val onDetailClick: ((PersonalOrderItem) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PersonalOrderItem) {
            val context = binding.root.context

            binding.ivOrderIcon.setImageResource(getMembershipIcon(item))
            // A null, empty or blank name all show "--".
            binding.tvGoodsName.text = item.goodsName.orEmpty().ifBlank { "--" }
            bindLabel(context, item)

            binding.tvOrderAmount.text = context.getString(R.string.Aa, formatAmount(item.paymentAmountYuan))
            bindMargins(item)
            binding.tvOrderTime.text = OrderTimeFormatter.formatItemTime(item)
            bindButtons(item)
        }

        private fun bindButtons(item: PersonalOrderItem) {
            // == true treats a null flag as false, so each button appears only when its flag is
            // explicitly true.
            val showRevoke = item.showCancelRefundButton == true
            val showApplyRefund = item.showRefundButton == true

            binding.tvOrderRevokeAfterSale.visibility = if (showRevoke) View.VISIBLE else View.GONE
            binding.tvOrderApplyRefund.visibility = if (showApplyRefund) View.VISIBLE else View.GONE
            binding.tvOrderDetail.visibility = View.VISIBLE

            // Listeners are cleared when a button is hidden or has no callback, so a reused holder
            // never keeps the previous order's action.
            if (showRevoke && onRevokeAfterSale != null) {
                binding.tvOrderRevokeAfterSale.setThrottledClick { onRevokeAfterSale.invoke(item) }
            } else {
                binding.tvOrderRevokeAfterSale.setOnClickListener(null)
            }

            if (showApplyRefund && onApplyRefund != null) {
                binding.tvOrderApplyRefund.setThrottledClick { onApplyRefund.invoke(item) }
            } else {
                binding.tvOrderApplyRefund.setOnClickListener(null)
            }

            if (onDetailClick != null) {
                binding.tvOrderDetail.setOnClickListener { onDetailClick.invoke(item) }
            } else {
                binding.tvOrderDetail.setOnClickListener(null)
            }
        }

        private fun bindLabel(context: Context, item: PersonalOrderItem) {
            // Maps label codes 1 to 5 to a string and a clickable flag. Only code 1 is clickable
            // and gets the n0/k1 style, and codes 2 to 5 get T/l1. For example, label 3 gives Ua,
            // not clickable. Any other or null code hides the label.
            val status = when (item.label) {
                1 -> R.string.Sa to true
                2 -> R.string.Va to false
                3 -> R.string.Ua to false
                4 -> R.string.Ta to false
                5 -> R.string.Wa to false
                else -> null
            }

            if (status == null) {
                binding.tvOrderLabel.visibility = View.GONE
                binding.tvOrderLabel.text = ""
                // Also removes any label listener left from a previously bound order.
                bindActionButton(false)
                return
            }

            val (textRes, clickable) = status
            binding.tvOrderLabel.visibility = View.VISIBLE
            binding.tvOrderLabel.text = context.getString(textRes)

            if (clickable) {
                binding.tvOrderLabel.setTextColor(context.getColor(R.color.n0))
                binding.tvOrderLabel.background = context.getDrawable(R.drawable.k1)
            } else {
                binding.tvOrderLabel.setTextColor(context.getColor(R.color.T))
                binding.tvOrderLabel.background = context.getDrawable(R.drawable.l1)
            }
            bindActionButton(clickable)
        }

        private fun bindActionButton(enabled: Boolean) {
            // The label becomes clickable only when its code allows it and onAction exists. The
            // callback takes no argument, so it does not receive the tapped order.
            if (enabled && onAction != null) {
                binding.tvOrderLabel.isClickable = true
                binding.tvOrderLabel.setOnClickListener { onAction.invoke() }
            } else {
                binding.tvOrderLabel.isClickable = false
                binding.tvOrderLabel.setOnClickListener(null)
            }
        }

        /**
         * Resets margins and minimum height on every bind and always hides tvOrderExtra. The casts
         * need each view's layout params to be ConstraintLayout.LayoutParams, or they throw.
         * Reassigning layoutParams makes the view request a new layout.
         */
        private fun bindMargins(item: PersonalOrderItem) {
            binding.tvOrderExtra.visibility = View.GONE

            (binding.tvOrderAmount.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = dpToPx(15)
                binding.tvOrderAmount.layoutParams = this
            }
            (binding.tvOrderInfo.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = dpToPx(12)
                binding.tvOrderInfo.layoutParams = this
            }
            (binding.ivOrderIcon.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = dpToPx(16)
                binding.ivOrderIcon.layoutParams = this
            }

            // Label 1 rows get a 156 dp minimum height and all others 148 dp. At density 2.0, 156
            // dp becomes 312 px.
            val minimumHeight = when (item.label) {
                1 -> 156
                else -> 148
            }
            binding.root.minimumHeight = dpToPx(minimumHeight)
        }

        /**
         * Null shows "--". Otherwise the result always has two decimals: 9.5 gives "9.50" and 12.0
         * gives "12.00". DecimalFormat uses the default locale's decimal separator.
         */
        private fun formatAmount(amountYuan: Double?): String {
            if (amountYuan == null) return "--"
            return DecimalFormat("0.00").format(amountYuan)
        }

        /**
         * membershipType wins first: 1 or 101 picks N6, 2 or 201 picks O6, and 3 or 301 picks P6.
         * Otherwise the goods name decides: "月卡" picks N6, "季卡" picks O6, and anything else falls
         * back to P6. For example, a null type with a name containing 季卡 gives O6.
         */
        private fun getMembershipIcon(item: PersonalOrderItem): Int {
            return when {
                item.membershipType == 1 || item.membershipType == 101 -> R.drawable.N6
                item.membershipType == 2 || item.membershipType == 201 -> R.drawable.O6
                item.membershipType == 3 || item.membershipType == 301 -> R.drawable.P6
                item.goodsName.orEmpty().contains("月卡") -> R.drawable.N6
                item.goodsName.orEmpty().contains("季卡") -> R.drawable.O6
                else -> R.drawable.P6
            }
        }

        /**
         * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 15 dp at
         * density 2.75 is 41.25 + 0.5 = 41.75, which becomes 41.
         */
        private fun dpToPx(dp: Int): Int {
            return (dp * binding.root.resources.displayMetrics.density + 0.5f).toInt()
        }

        companion object
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val binding = ItemMyOrderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OrderViewHolder(binding, onAction, onApplyRefund, onRevokeAfterSale, onDetailClick)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        holder.bind(orders[position])
    }

    override fun getItemCount(): Int = orders.size
}

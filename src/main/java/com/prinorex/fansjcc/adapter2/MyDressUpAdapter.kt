/*
 * Shows a list of MyDressUpResp items. Each bind sets the card radius, then sets the acquisition
 * text, tip and DKP views by category, displayMode and acquisitionMethod, and finally loads the
 * decoration image and name and wires the click. Category 0 also shows the current user's avatar
 * from UserInfoHolder, while other categories hide it. Category, items and listener come from the
 * secondary constructor, and setDisplayMode can change the mode before rows bind. Clicks reach
 * OnDressUpClickListener with the item and its bind-time position.
 */
package com.prinorex.fansjcc.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.MyDressUpResp
import com.prinorex.fansjcc.databinding.ItemMyDressBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.NumberFormatter
import com.prinorex.fansjcc.session.UserInfoHolder

class MyDressUpAdapter() : RecyclerView.Adapter<MyDressUpAdapter.MyDressUpViewHolder>() {
    companion object

    interface OnDressUpClickListener {
        fun onItemClick(resp: MyDressUpResp, position: Int)
    }

    /**
     * The no-argument constructor leaves these defaults: category 0, an empty list and no
     * listener, with displayMode starting at 1.
     */
    private var category = 0
    private var items: List<MyDressUpResp> = ArrayList()
    private var listener: OnDressUpClickListener? = null
    private var displayMode = 1

    /**
     * Only stores the mode without notifying the adapter, so rows already on screen keep their
     * look until they are bound again.
     */
    fun setDisplayMode(mode: Int) {
        displayMode = mode
    }

    constructor(category: Int, items: List<MyDressUpResp>, listener: OnDressUpClickListener) : this() {
        this.category = category
        this.items = items
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyDressUpViewHolder {
        val binding = ItemMyDressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyDressUpViewHolder(binding)
    }

    /**
     * Delegates to the superclass, whose default ignores payloads and calls the two-argument
     * onBindViewHolder below, so a partial update still does a full bind.
     */
    override fun onBindViewHolder(holder: MyDressUpViewHolder, position: Int, payloads: List<Any>) {
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onBindViewHolder(holder: MyDressUpViewHolder, position: Int) {
        // Positions outside items leave the holder as it was instead of throwing.
        if (position >= 0 && position < items.size) {
            holder.bind(category, displayMode, items[position], position, listener)
        }
    }

    override fun getItemCount(): Int = items.size

    class MyDressUpViewHolder(private val binding: ItemMyDressBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            category: Int,
            displayMode: Int,
            item: MyDressUpResp,
            position: Int,
            listener: OnDressUpClickListener?
        ) {
            binding.cardView.radius = (SDDisplayHelper.dpToPx(12)).toFloat()
            // 获取方式 3：显示 DKP 数量；4：隐藏 DKP 区域
            if (category == 0) {
                when (item.acquisitionMethod) {
                    3 -> {
                        binding.tvAcquisition.text = binding.root.context.getString(R.string.lf)
                        binding.tvTip.visibility = View.GONE
                        binding.layoutDkp.visibility = View.VISIBLE
                        binding.tvDkpAmount.text = NumberFormatter.formatWithWanSuffixAlt(item.dkpAmount, 100, "", false)
                    }
                    4 -> {
                        binding.tvAcquisition.text = binding.root.context.getString(R.string.jf)
                        binding.tvTip.visibility = View.VISIBLE
                        binding.tvTip.text = binding.root.context.getString(R.string.ff)
                        binding.layoutDkp.visibility = View.GONE
                    }
                    else -> {}
                }
                binding.ivAvatar.visibility = View.VISIBLE
                ImageLoader.loadImage(binding.ivAvatar, UserInfoHolder.getInstance()?.getUserInfo()?.avatar)
            } else {
                binding.ivAvatar.visibility = View.GONE
                // Outside category 0, both displayMode paths hide the tip: method 3 shows the DKP
                // area and method 4 hides it.
                if (displayMode == 1) {
                    when (item.acquisitionMethod) {
                        3 -> {
                            binding.tvAcquisition.text = binding.root.context.getString(R.string.lf)
                            binding.tvTip.visibility = View.GONE
                            binding.layoutDkp.visibility = View.VISIBLE
                            binding.tvDkpAmount.text = NumberFormatter.formatWithWanSuffixAlt(item.dkpAmount, 100, "", false)
                        }
                        4 -> {
                            binding.tvAcquisition.text = binding.root.context.getString(R.string.jf)
                            binding.tvTip.visibility = View.GONE
                            binding.layoutDkp.visibility = View.GONE
                        }
                        else -> {}
                    }
                } else {
                    when (item.acquisitionMethod) {
                        3 -> {
                            binding.tvAcquisition.text = binding.root.context.getString(R.string.lf)
                            binding.tvTip.visibility = View.GONE
                            binding.layoutDkp.visibility = View.VISIBLE
                            binding.tvDkpAmount.text = NumberFormatter.formatWithWanSuffixAlt(item.dkpAmount, 100, "", false)
                        }
                        4 -> {
                            binding.tvAcquisition.text = binding.root.context.getString(R.string.jf)
                            binding.tvTip.visibility = View.GONE
                            binding.layoutDkp.visibility = View.GONE
                        }
                        else -> {}
                    }
                }
            }
            ImageLoader.loadImage(binding.ivDecoration, item.decorationImageUrl)
            // 结果未使用
            val userInfoHolder = UserInfoHolder.getInstance()
            userInfoHolder?.getUserInfo()?.avatar
            binding.tvDecorationName.text = item.decorationName
            // tvDkpAmount is written on every bind, even when layoutDkp is hidden, so it always
            // holds this item's amount.
            binding.tvDkpAmount.text = NumberFormatter.formatWithWanSuffixAlt(item.dkpAmount, 100,  "", false)
            // The captured position is the one at bind time, so if rows move without a rebind the
            // listener receives the old index.
            binding.root.setOnClickListener { view: View -> onItemClicked(listener, item, position, view) }
        }

        private fun onItemClicked(listener: OnDressUpClickListener?, resp: MyDressUpResp, position: Int, view: View) {
            listener?.onItemClick(resp, position)
        }
    }
}

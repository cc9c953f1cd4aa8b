/*
 * Shows flash code search results. Each row has the product image, name, a card code coloured by
 * card type, the owner's avatar and name, and the time the card was obtained. A null result list
 * is allowed and simply shows no rows. Row taps go to the optional `onItemClick` callback. Avatar
 * taps go through a throttled handler to the owner's home page.
 */
package com.prinorex.fansjcc.flashcard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.ItemSearchFlashCodeBinding
import com.prinorex.fansjcc.flashcard.bean.FlashCodeSearch
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.session.Navigator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 闪卡码搜索结果适配器
 */
class SearchFlashCodeAdapter(
    private val items: List<FlashCodeSearch>?,
    private val onItemClick: ((FlashCodeSearch, Int) -> Unit)?
) : RecyclerView.Adapter<SearchFlashCodeAdapter.SearchFlashCodeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchFlashCodeViewHolder {
        val binding = ItemSearchFlashCodeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SearchFlashCodeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchFlashCodeViewHolder, position: Int) {
        // A null list gives zero items, so this only runs for real positions. A null entry is
        // skipped and the holder keeps its old content.
        items?.get(position)?.let { holder.bind(it, position, onItemClick) }
    }

    override fun getItemCount(): Int = items?.size ?: 0

    class SearchFlashCodeViewHolder(private val binding: ItemSearchFlashCodeBinding) : 
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder keeps its own formatter, with second precision and the default locale and
         * time zone.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        fun bind(item: FlashCodeSearch, position: Int, onItemClick: ((FlashCodeSearch, Int) -> Unit)?) {
            // 加载商品图片
            val imageUrl = item.productImages?.flashcards2x
                ?: item.productImages?.normalPoster
                ?: item.productImage
                ?: ""
            // The image is the first non-null of `flashcards2x`, `normalPoster` and
            // `productImage`. An empty string stops the chain because only null falls through, and
            // if all three are null the URL is "".
            ImageLoader.loadImage(binding.ivProduct, imageUrl)

            // 商品名称
            binding.tvProductName.text = item.productName ?: ""

            // 卡片编号
            binding.tvCardCode.text = "NO.${item.cardCode.orEmpty()}"

            // 根据卡片类型设置标签和颜色
            when (item.cardType ?: 3) {
                // A null `cardType` becomes 3 and is handled by the `else` branch, like any value
                // other than 1 or 2.
                1 -> { // 生日卡
                    binding.tvCardType.visibility = View.VISIBLE
                    binding.tvCardCode.setTextColor(binding.root.context.getColor(R.color.card_birthday))
                    binding.tvCardType.text = "生日"
                    binding.tvCardType.setBackgroundColor(binding.root.context.getColor(R.color.card_birthday))
                }
                2 -> { // 典藏卡
                    binding.tvCardType.visibility = View.VISIBLE
                    binding.tvCardType.text = "典藏"
                    binding.tvCardCode.setTextColor(binding.root.context.getColor(R.color.card_collection))
                    binding.tvCardType.setBackgroundColor(binding.root.context.getColor(R.color.card_collection))
                }
                else -> {
                    // Restores the normal code colour and hides the tag, undoing a styled card
                    // bound earlier to this holder.
                    binding.tvCardCode.setTextColor(binding.root.context.getColor(R.color.card_code_normal))
                    binding.tvCardType.visibility = View.GONE
                }
            }

            // 用户头像
            ImageLoader.loadAvatar(binding.ivUser, item.userAvatar.orEmpty())
            // The avatar click is throttled by `setThrottledClick`, and the owner id is passed on
            // to `navigateToUser`.
            setThrottledClick(binding.ivUser) { navigateToUser(binding, item, it) }

            // 条目点击
            binding.root.setOnClickListener { onItemClick?.invoke(item, position) }

            // 用户名
            binding.tvUserName.text = item.userName ?: ""

            // 创建时间
            item.createTime?.toLong()?.let { createTimeLong ->
                val date = Date(createTimeLong)
                // `createTime` is converted to a Long and read as epoch milliseconds.
                val timeStr = dateFormat.format(date)
                binding.tvTime.text = "获得于$timeStr"
            } ?: run {
                // Clears text left from a previous item when `createTime` is null.
                binding.tvTime.text = ""
            }
        }

        companion object {
            fun navigateToUser(binding: ItemSearchFlashCodeBinding, item: FlashCodeSearch?, it: View) {
                // A null `userId` is passed on as null, and the last argument is always null here.
                Navigator.openHomePageByIds(binding.ivUser.context,item?.userId?.toString(),null)
            }
        }
    }
}

/*
 * Renders a country calling-code picker as one flat list that mixes letter headers with country
 * rows, and maps each SmsPhoneCodeItem subtype to its own view type and holder. Data arrives only
 * through replaceItems, which copies the given entries into the adapter's own list and rebinds
 * everything. Tapping a country row passes that item to onCountryClick, while header rows set no
 * click handler.
 */
package com.prinorex.fansjcc.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.countrypicker.SmsPhoneCodeItem
import com.prinorex.fansjcc.databinding.ItemSmsPhoneCodeCountryBinding
import com.prinorex.fansjcc.databinding.ItemSmsPhoneCodeLetterBinding

/**
 * 短信区域码列表适配器，负责字母头与国家项的展示。
 */
class SmsPhoneCodeAdapter(
    private val onCountryClick: (SmsPhoneCodeItem.CountryItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this copy, so later changes to the caller's list do not reach it until
     * replaceItems is called again.
     */
    private val items = mutableListOf<SmsPhoneCodeItem>()

    /**
     * 用新的数据集合替换列表。
     *
     * @param newItems 最新的列表内容。
     */
    fun replaceItems(newItems: List<SmsPhoneCodeItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any view type other than TYPE_LETTER gets a country holder.
        return if (viewType == TYPE_LETTER) {
            LetterViewHolder(
                ItemSmsPhoneCodeLetterBinding.inflate(layoutInflater, parent, false)
            )
        } else {
            CountryViewHolder(
                ItemSmsPhoneCodeCountryBinding.inflate(layoutInflater, parent, false)
            )
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch and covers both subtypes, so adding a new SmsPhoneCodeItem
        // subtype stops this from compiling until it is mapped here.
        return when (items[position]) {
            is SmsPhoneCodeItem.LetterItem -> TYPE_LETTER
            is SmsPhoneCodeItem.CountryItem -> TYPE_COUNTRY
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold only because getItemViewType and onCreateViewHolder pair each subtype
        // with its holder; changing one mapping without the other throws ClassCastException.
        when (val item = items[position]) {
            is SmsPhoneCodeItem.LetterItem -> (holder as LetterViewHolder).bind(item)
            is SmsPhoneCodeItem.CountryItem -> (holder as CountryViewHolder).bind(item)
        }
    }

    /**
     * 字母头布局的 ViewHolder。
     */
    inner class LetterViewHolder(
        private val binding: ItemSmsPhoneCodeLetterBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SmsPhoneCodeItem.LetterItem) {
            binding.textView2.text = item.letter
        }
    }

    /**
     * 国家列表项的 ViewHolder。
     */
    inner class CountryViewHolder(
        private val binding: ItemSmsPhoneCodeCountryBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The holder is an inner class so this click handler can reach the adapter's
         * onCountryClick, and each rebind points the handler at the current item.
         */
        fun bind(item: SmsPhoneCodeItem.CountryItem) {
            val option = item.country
            binding.textView1.text = option.countryNameCn ?: ""
            binding.textView2.text = option.dialCode ?: ""
            binding.root.setOnClickListener { onCountryClick(item) }
        }
    }

    companion object {
        private const val TYPE_LETTER = 0
        private const val TYPE_COUNTRY = 1
    }
}

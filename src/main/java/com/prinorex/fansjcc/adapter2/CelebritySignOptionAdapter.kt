/*
 * Keeps a list of sign options and remembers one selected option by a text key built from its id,
 * type and content, not by object identity. submitOptions replaces the list and the selection
 * together and redraws every row. selectOption moves the highlight and redraws only the old and
 * new rows. Tapping a row only reports the item to onClick; the highlight changes only when the
 * caller then calls selectOption.
 */
package com.prinorex.fansjcc.adapter2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.data.response.CelebritySignOptionItem
import com.prinorex.fansjcc.databinding.ItemActorGiftSignOptionBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.UrlUtils

class CelebritySignOptionAdapter(
    private val onClick: (CelebritySignOptionItem) -> Unit
) : RecyclerView.Adapter<CelebritySignOptionAdapter.SignOptionViewHolder>() {

    private val items = mutableListOf<CelebritySignOptionItem>()
    /**
     * Key of the highlighted option, or null when nothing is selected; onBindViewHolder compares
     * each row's key against it.
     */
    private var selectedKey: String? = null

    @SuppressLint("NotifyDataSetChanged")
    fun submitOptions(list: List<CelebritySignOptionItem>, currentSignId: CelebritySignOptionItem?) {
        items.clear()
        items.addAll(list)
        // The second argument is a whole item despite its name; only its key is kept, so any item
        // with equal id, type and content counts as selected.
        selectedKey = currentSignId?.let(::buildOptionKey)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignOptionViewHolder {
        val binding = ItemActorGiftSignOptionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SignOptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SignOptionViewHolder, position: Int) {
        val item = items[position]
        holder.bindOption(item, buildOptionKey(item) == selectedKey)
    }

    override fun getItemCount(): Int = items.size

    fun selectOption(item: CelebritySignOptionItem?) {
        val newKey = item?.let { buildOptionKey(it) }
        // Returns early when the key is unchanged, which includes clearing an already empty
        // selection (null == null).
        if (newKey == selectedKey) return

        // Both indexes are looked up before selectedKey is replaced, so the old row is still found
        // by the previous key; with duplicate keys only the first match is refreshed.
        val oldIndex = items.indexOfFirst { buildOptionKey(it) == selectedKey }
        val newIndex = items.indexOfFirst { buildOptionKey(it) == newKey }
        selectedKey = newKey

        if (oldIndex >= 0) notifyItemChanged(oldIndex)
        if (newIndex >= 0) notifyItemChanged(newIndex)
    }

    private fun buildOptionKey(item: CelebritySignOptionItem): String {
        // Missing fields become -1 or empty text, e.g. id 5, type null, content "a.png" gives
        // "5_-1_a.png".
        val id = item.id ?: -1L
        val type = item.type ?: -1
        val content = item.content.orEmpty()
        return "${id}_${type}_$content"
    }

    inner class SignOptionViewHolder(
        val binding: ItemActorGiftSignOptionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindOption(item: CelebritySignOptionItem, isSelected: Boolean) {
            // The row's selected state follows the key match on every bind, so a recycled holder
            // never keeps another row's highlight.
            binding.root.isSelected = isSelected

            val iconUrl = UrlUtils.resolveUrl(item.content)
            if (!iconUrl.isNullOrBlank()) {
                ImageLoader.loadImage(binding.iconImage, iconUrl)
            } else {
                // Clearing the image when no URL resolves stops a recycled holder from showing the
                // previous row's icon.
                binding.iconImage.setImageDrawable(null)
            }

            binding.root.setOnClickListener {
                onClick(item)
            }
        }
    }
}

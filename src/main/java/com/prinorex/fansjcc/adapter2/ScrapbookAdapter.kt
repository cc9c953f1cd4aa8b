/*
 * Lists scrapbook pages, each row showing a theme icon and name, the publish day, an inner page
 * count, and the group's name and logo. Each holder fills its views in bindItem. Both the title
 * and the whole row open the book by its id.
 */
package com.prinorex.fansjcc.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.ActorScrapbookPageItem
import com.prinorex.fansjcc.databinding.ItemActorScrapbookListBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.sendmsg.BookCardBinder
import com.prinorex.fansjcc.session.Navigator

class ScrapbookAdapter(
    private val items: List<ActorScrapbookPageItem>,
) : RecyclerView.Adapter<ScrapbookAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemActorScrapbookListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(item: ActorScrapbookPageItem) {
            val context = binding.root.context
            binding.imageView.setImageResource(BookCardBinder.getThemeTypeIcon(item.themeType))
            val themeName = item.themeTypeName?.trim().orEmpty()
            // A blank or missing themeTypeName falls back to the string resource for themeType.
            binding.summaryText.text = themeName.ifEmpty { context.getString(BookCardBinder.getThemeTypeName(item.themeType)) }

            binding.countText.text = context.getString(R.string.F, formatPublishTime(item.publishTime))
            // A missing inner page count is shown as 0.
            binding.dateText.text = context.getString(R.string.D, item.innerPageCount ?: 0)

            val groupName = item.groupName.orEmpty()
            // The group row shows when either a name or a logo exists; a missing name then reads
            // as "--".
            binding.tagLayout.isVisible = groupName.isNotEmpty() || !item.groupLogo.isNullOrEmpty()
            binding.authorText.text = groupName.ifEmpty { "--" }
            ImageLoader.loadImage(binding.roundImage, item.groupLogo.orEmpty())

            // Does nothing when bookId is null; otherwise it opens the book with status 0, from
            // both click targets below.
            val openBook = {
                item.bookId?.let { bookId ->
                    Navigator.openHeartNoteWithStatus(context, bookId.toLong(), 0)
                }
            }
            binding.titleText.setThrottledClick { openBook() }
            binding.root.setThrottledClick { openBook() }
        }

        /**
         * Keeps only the part before the first space of the trimmed value, so " A B " becomes "A".
         * A blank or null value gives "--", and a value with no space is returned whole.
         */
        private fun formatPublishTime(value: String?): String {
            val normalized = value?.trim().orEmpty()
            if (normalized.isEmpty()) {
                return "--"
            }
            val spaceIndex = normalized.indexOf(' ')
            return if (spaceIndex > 0) normalized.substring(0, spaceIndex) else normalized
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemActorScrapbookListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItem(items[position])
    }

    override fun getItemCount(): Int = items.size
}

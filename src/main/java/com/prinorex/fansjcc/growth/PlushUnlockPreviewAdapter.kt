/*
 * Pages through unlock previews, and loads each page's animation into its holder's image view with
 * PlushDollApngLoader in the given coroutine scope. Each holder keeps the Job of its current load.
 * A rebind or recycle cancels that Job before anything else uses the view. The page list is fixed
 * when the adapter is built.
 */
package com.prinorex.fansjcc.growth

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.PlushUnlockPreviewPage
import com.prinorex.fansjcc.databinding.ItemPlushUnlockPreviewPageBinding
import com.prinorex.fansjcc.firework.FireWorkFactory
import com.prinorex.fansjcc.plushdoll.PlushDollApngLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class PlushUnlockPreviewAdapter(
    private val scope: CoroutineScope,
    private val pages: List<PlushUnlockPreviewPage>,
) : RecyclerView.Adapter<PlushUnlockPreviewAdapter.UnlockPreviewViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnlockPreviewViewHolder {
        val binding = ItemPlushUnlockPreviewPageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return UnlockPreviewViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UnlockPreviewViewHolder, position: Int) {
        // Cancel any load still running for the previous page bound to this holder
        holder.job?.cancel()
        val page = pages[position]
        // gifUrl is passed through unchanged, and the placeholder drawable is supplied for the
        // image view.
        holder.job = PlushDollApngLoader.loadLoopOrGlide(
            scope,
            holder.binding.previewImage,
            page.gifUrl,
            R.drawable.ic_plush_placeholder,
        )
    }

    /**
     * Cancel the load and drop its Job first, then clear the view with FireWorkFactory, before the
     * holder goes back to the pool.
     */
    override fun onViewRecycled(holder: UnlockPreviewViewHolder) {
        holder.job?.cancel()
        holder.job = null
        FireWorkFactory.clear(holder.binding.previewImage)
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int = pages.size

    class UnlockPreviewViewHolder(
        val binding: ItemPlushUnlockPreviewPageBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * This is null before the first bind and after recycling.
         */
        var job: Job? = null
    }
}

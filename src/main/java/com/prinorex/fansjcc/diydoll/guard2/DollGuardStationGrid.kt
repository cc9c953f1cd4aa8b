/*
 * Shows one page of dolls at a time as a four-column grid, with a bubble overlay stretched above
 * it. setData turns every page into cell models and opens the first page. Each page change goes
 * through refresh, which hides bubbles, resets the picker and resizes the host before binding the
 * page. showRandomVisible makes the pick for the current page, and showRandomDoll only repicks
 * once that has happened, so every page switch needs a new showRandomVisible call.
 */
package com.prinorex.fansjcc.diydoll.guard2

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.DiyDollGuardStationDoll
import com.prinorex.fansjcc.databinding.ItemDiyDollGuardStationCellBinding
import com.prinorex.fansjcc.diydoll.station.DiyDollGuardStationBubbleOverlay
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.firework.FireWorkFactory
import kotlin.random.Random

class DollGuardStationGrid(
    private val gridHost: FrameLayout,
    private val recyclerView: RecyclerView,
    private val bubbleOverlay: FrameLayout,
    private val onDollClick: (DiyDollGuardStationDoll) -> Unit
) {

    private class GridAdapter(
        private val onDollClick: (DiyDollGuardStationDoll) -> Unit
    ) : RecyclerView.Adapter<GridAdapter.CellViewHolder>() {

        /**
         * Replaced wholesale; notifyDataSetChanged rebinds every cell.
         */
        private var items: List<DiyDollGuardStationCellModel> = emptyList()

        fun setItems(newItems: List<DiyDollGuardStationCellModel>) {
            items = newItems
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellViewHolder {
            val binding = ItemDiyDollGuardStationCellBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CellViewHolder(binding, onDollClick)
        }

        override fun onBindViewHolder(holder: CellViewHolder, position: Int) {
            holder.bind(items[position])
        }

        class CellViewHolder(
            private val binding: ItemDiyDollGuardStationCellBinding,
            private val onDollClick: (DiyDollGuardStationDoll) -> Unit
        ) : RecyclerView.ViewHolder(binding.root) {

            fun bind(cell: DiyDollGuardStationCellModel) {
                // Empty cells use INVISIBLE rather than GONE so they keep their grid slot, and
                // they lose their click so blank slots cannot be tapped.
                if (cell.isEmpty) {
                    binding.root.isClickable = false
                    binding.root.visibility = View.INVISIBLE
                    FireWorkFactory.clear(binding.imageView)
                    return
                }
                binding.root.visibility = View.VISIBLE
                binding.root.isClickable = true
                val doll = cell.doll ?: return
                // Holders are recycled, so the previous doll's image is cleared before the new one
                // loads.
                FireWorkFactory.clear(binding.imageView)
                val previewUrl = doll.previewUrl?.trim().orEmpty()
                if (previewUrl.isEmpty()) {
                    binding.imageView.setImageResource(R.drawable.doll_placeholder)
                } else {
                    ImageLoader.load(binding.imageView, previewUrl, R.drawable.doll_placeholder)
                }
                // A missing or blank name shows as a single dash.
                binding.nameText.text = doll.dollName?.trim().orEmpty().ifEmpty { "-" }
                binding.root.setOnClickListener {
                    onDollClick(doll)
                }
            }
        }
    }

    companion object {
        /**
         * These are getters, so the dp-to-px conversion runs on every read: 108 dp per grid row
         * and 80 dp of overlap above the grid.
         */
        private val rowHeight: Int
            get() = SDDisplayHelper.dpToPx(108)
        private val overlap: Int
            get() = SDDisplayHelper.dpToPx(80)
    }

    private val adapter = GridAdapter(onDollClick = onDollClick)
    /**
     * Holds the bubble pick for the current page and is reset on every page change.
     */
    private val picker = DollGridPicker()

    private var groups: List<List<DiyDollGuardStationCellModel>> = emptyList()
    /**
     * Index into groups; selectPage and showNext keep it in range.
     */
    private var currentIndex: Int = 0
    /**
     * Cells of the current page, or an empty list when there are no pages.
     */
    private var visibleItems: List<DiyDollGuardStationCellModel> = emptyList()

    init {
        // Clipping is off on both the host and the overlay, so bubbles can draw past their bounds.
        gridHost.clipChildren = false
        gridHost.clipToPadding = false
        bubbleOverlay.clipChildren = false
        bubbleOverlay.clipToPadding = false
        // With no click handling and no background, the overlay neither eats touches nor covers
        // the grid under it.
        bubbleOverlay.isClickable = false
        ViewCompat.setBackground(bubbleOverlay, null)
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = adapter
    }

    fun setData(data: List<List<DiyDollGuardStationDoll>>) {
        hideBubbles()
        picker.reset()
        groups = data.map { DiyDollGuardStationCellModel.toCells(it) }
        currentIndex = 0
        refresh()
    }

    /**
     * True only after showRandomVisible has picked on the current page.
     */
    fun isReady(): Boolean = picker.isPicked(currentIndex)

    /**
     * Reports at least one page even when no data was set.
     */
    fun getPageCount(): Int = groups.size.coerceAtLeast(1)

    fun showNext() {
        // Wraps around: with three pages, index 2 goes back to 0.
        if (groups.size <= 1) return
        selectPage((currentIndex + 1) % groups.size)
    }

    fun selectPage(index: Int) {
        if (groups.isEmpty()) return
        // Clamps out-of-range requests: with three pages, 5 becomes 2 and -1 becomes 0.
        currentIndex = index.coerceIn(0, groups.lastIndex)
        refresh()
    }

    fun showRandomVisible(random: Random) {
        if (visibleItems.isEmpty()) return
        showBubbles(
            candidates = picker.refresh(currentIndex, visibleItems, random),
            allowEmpty = true
        )
    }

    fun showRandomDoll(random: Random): Boolean {
        // Repicking needs a pick already made on this page; returning false tells the caller that
        // nothing was shown.
        if (!picker.isPicked(currentIndex)) return false
        showBubbles(
            candidates = picker.repick(random),
            allowEmpty = true
        )
        return true
    }

    fun hideBubbles() {
        DiyDollGuardStationBubbleOverlay.hide(bubbleOverlay)
    }

    fun postAction(action: () -> Unit) {
        // Queues the action on the grid view's message queue instead of running it now, so it runs
        // after the current call, for example after a page change.
        recyclerView.post { action() }
    }

    private fun refresh() {
        hideBubbles()
        picker.reset()
        // getOrNull turns a missing page into an empty grid.
        visibleItems = groups.getOrNull(currentIndex).orEmpty()
        updateLayout()
        adapter.setItems(visibleItems)
        recyclerView.scrollToPosition(0)
    }

    private fun updateLayout() {
        // Ceiling division over four columns: 5 cells give (5 + 3) / 4 = 2 rows, a 216 dp grid and
        // a 296 dp host. No cells give 0 rows and an 80 dp host.
        val rowCount = ((visibleItems.size + 3) / 4).coerceAtLeast(0)
        val gridHeight = rowHeight * rowCount
        val overlapHeight = overlap
        val hostHeight = gridHeight + overlapHeight
        // Shift the host up by the overlap and pad it back so the grid keeps its place.
        val hostParams = (gridHost.layoutParams as? ViewGroup.MarginLayoutParams)
            ?: ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        hostParams.height = hostHeight
        hostParams.topMargin = -overlapHeight
        gridHost.layoutParams = hostParams
        gridHost.setPadding(0, overlapHeight, 0, 0)

        // These casts require the grid and the overlay to sit in FrameLayout parents, and they
        // throw otherwise.
        val gridParams = recyclerView.layoutParams as FrameLayout.LayoutParams
        gridParams.height = gridHeight
        gridParams.gravity = Gravity.BOTTOM
        recyclerView.layoutParams = gridParams

        // The overlay spans the whole host, including the overlap band above the first row, so
        // bubbles can rise above the grid.
        val overlayParams = bubbleOverlay.layoutParams as FrameLayout.LayoutParams
        overlayParams.height = hostHeight
        overlayParams.gravity = Gravity.BOTTOM
        bubbleOverlay.layoutParams = overlayParams
    }

    private fun showBubbles(candidates: List<DiyDollGuardStationCellModel>, allowEmpty: Boolean) {
        // Both callers pass allowEmpty as true, so an empty pick still reaches the overlay as an
        // empty list with keepExisting set, rather than hiding it.
        if (candidates.isEmpty()) {
            if (allowEmpty) {
                DiyDollGuardStationBubbleOverlay.show(
                    container = bubbleOverlay,
                    recyclerView = recyclerView,
                    candidates = emptyList(),
                    keepExisting = true
                )
            } else {
                hideBubbles()
            }
            return
        }
        DiyDollGuardStationBubbleOverlay.show(
            container = bubbleOverlay,
            recyclerView = recyclerView,
            candidates = candidates,
            keepExisting = allowEmpty
        )
    }
}

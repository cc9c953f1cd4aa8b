/*
 * Supplies at most one full-width row holding a MultiStatusView that shows loading, empty or error
 * states. The row exists only while showStatus is true and the status is not HIDDEN. setStatus
 * records the state and sends the matching insert, change or full-refresh notification, and
 * binding maps ListStatus onto the view's Status. The view is created lazily, so whenViewReady
 * queues work that onCreateViewHolder runs on the new view. setMinHeight and applyMinHeight keep
 * the view's minimum height and layout height equal to minHeight, where 0 means WRAP_CONTENT.
 */
package com.prinorex.fansjcc.adapter2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dataeye.design.widget.status.MultiStatusView
import com.dataeye.design.widget.status.Status
import com.prinorex.fansjcc.adapter.ListStatus

class StatusAdapter(
    private var onRetry: (() -> Unit)?
) : RecyclerView.Adapter<StatusAdapter.StatusViewHolder>() {
    companion object {
        /**
         * Every position returns this one view type, so all holders are interchangeable.
         */
        private const val VIEW_TYPE_STATUS = 9000
    }

    private var status: ListStatus = ListStatus.HIDDEN
    private var minHeight: Int = 0
    var showStatus: Boolean = true
    private var statusView: MultiStatusView? = null
    /**
     * Holds blocks that arrive before any view exists. They run once, in arrival order, on the
     * first created view and are then cleared.
     */
    private val pendingActions = mutableListOf<(MultiStatusView) -> Unit>()

    /**
     * Runs the block at once if a view has been created; otherwise it waits for
     * onCreateViewHolder.
     */
    fun whenViewReady(block: (MultiStatusView) -> Unit) {
        val view: MultiStatusView? = statusView
        if (view != null) {
            block(view)
        } else {
            pendingActions += block
        }
    }

    fun currentStatus(): ListStatus = status

    override fun onBindViewHolder(holder: StatusViewHolder, position: Int) {
        holder.msv.setNoNetRefreshClickListener { onRetry?.invoke() }
        applyMinHeight(holder.msv)
        holder.msv.changeStatus(
            when (status) {
                ListStatus.LOADING -> Status.LOADING
                ListStatus.EMPTY -> Status.NO_DATA
                ListStatus.ERROR -> Status.NO_NET
                ListStatus.HIDDEN -> Status.CONTENT_VIEW
            }
        )
    }

    override fun onViewAttachedToWindow(holder: StatusViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        applyMinHeight(holder.msv)
    }

    override fun getItemCount(): Int = if (isStatusVisible()) 1 else 0

    override fun getItemViewType(position: Int): Int = VIEW_TYPE_STATUS

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusViewHolder {
        val msv = MultiStatusView(parent.context)
        msv.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            if (minHeight > 0) minHeight else ViewGroup.LayoutParams.WRAP_CONTENT
        )
        msv.setNoNetRefreshClickListener { onRetry?.invoke() }
        // Queued actions run before the height is applied and before statusView is assigned.
        pendingActions.forEach { it(msv) }
        applyMinHeight(msv)
        statusView = msv
        pendingActions.clear()
        return StatusViewHolder(msv)
    }

    /**
     * Negative heights clamp to 0, so setMinHeight(-5, …) means WRAP_CONTENT. With an unchanged
     * height and animate false, it only reapplies the height to the view without notifying.
     */
    fun setMinHeight(heightPx: Int, animate: Boolean) {
        val finalHeight = heightPx.coerceAtLeast(0)
        if (minHeight == finalHeight) {
            if (!animate) {
                statusView?.let { applyMinHeight(it) }
            }
            return
        }
        minHeight = finalHeight

        statusView?.let { applyMinHeight(it) }

        // The animated path rebinds the row only when it is visible. The non-animated path
        // relayouts the view directly.
        if (animate && isStatusVisible()) {
            notifyItemChanged(0)
        } else if (!animate) {
            statusView?.requestLayout()
        }
    }

    fun isStatusVisible(): Boolean = showStatus && status != ListStatus.HIDDEN

    fun setStatus(newStatus: ListStatus) {
        val prevStatus = status
        if (prevStatus == newStatus) return
        val wasVisible = prevStatus != ListStatus.HIDDEN
        status = newStatus
        // The status is stored even while showStatus is false, but nothing is notified. Changing
        // showStatus notifies nothing on its own either.
        if (!showStatus) return
        // wasVisible ignores showStatus. For example, HIDDEN to LOADING inserts row 0, LOADING to
        // EMPTY changes row 0, and EMPTY to HIDDEN refreshes everything because the count drops to
        // 0.
        if (newStatus == ListStatus.HIDDEN) {
            notifyDataSetChanged()
        } else if (!wasVisible) {
            notifyItemInserted(0)
        } else {
            notifyItemChanged(0)
        }
    }

    class StatusViewHolder(val msv: MultiStatusView) : RecyclerView.ViewHolder(msv)

    /**
     * A height of 0 maps to WRAP_CONTENT. The minimum height and the params are reassigned only when
     * they differ: setMinimumHeight requests a layout, and the Find tab calls this from its list's
     * layout listener, so an unchanged height must not lay the list out again.
     */
    private fun applyMinHeight(view: MultiStatusView) {
        if (view.minimumHeight != minHeight) {
            view.minimumHeight = minHeight
        }
        val lp = view.layoutParams ?: return
        val targetHeight = if (minHeight > 0) minHeight else ViewGroup.LayoutParams.WRAP_CONTENT
        if (lp.height != targetHeight) {
            lp.height = targetHeight
            view.layoutParams = lp
        }
    }
}

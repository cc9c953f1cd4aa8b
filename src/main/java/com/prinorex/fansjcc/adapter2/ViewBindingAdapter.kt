/*
 * Wraps a single inflated ViewBinding as a one-row RecyclerView adapter, with row creation,
 * binding and attach handling supplied as lambdas. refresh rebinds that row with the same bind
 * lambda, and currentBinding keeps the last binding that was created.
 */
package com.prinorex.fansjcc.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * 泛型 ViewBinding RecyclerView Adapter，固定只有一项。
 *
 * 通过 lambda 注入布局创建、挂载回调与绑定逻辑。
 */
open class ViewBindingAdapter<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> VB,
    private val onAttached: ((ViewBindingAdapter.ViewBindingViewHolder<VB>) -> Unit)? = {},
    private val bind: (VB) -> Unit = {}
) : RecyclerView.Adapter<ViewBindingAdapter.ViewBindingViewHolder<VB>>() {

    // Overwritten each time a holder is created, so it holds the most recently inflated binding.
    private var currentBinding: VB? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingViewHolder<VB> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = inflate(inflater, parent, false)
        currentBinding = binding
        return ViewBindingViewHolder(binding)
    }

    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: ViewBindingViewHolder<VB>, position: Int) {
        bind(holder.binding)
    }

    override fun onViewAttachedToWindow(holder: ViewBindingViewHolder<VB>) {
        super.onViewAttachedToWindow(holder)
        // Runs on every attach, including when the row scrolls back into view, not just the first
        // time; a null onAttached skips it.
        onAttached?.invoke(holder)
    }

    /**
     * 刷新列表，触发重新绑定。
     */
    fun refresh() {
        notifyDataSetChanged()
    }

    /**
     * 承载单个 ViewBinding 的 ViewHolder。
     */
    class ViewBindingViewHolder<VB : ViewBinding>(
        val binding: VB
    ) : RecyclerView.ViewHolder(binding.root)
}

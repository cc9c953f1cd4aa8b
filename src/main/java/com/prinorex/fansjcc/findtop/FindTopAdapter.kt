/*
 * Gives a RecyclerView one header view per entry in items, where only the list's size is read and
 * never its Boolean values. Each inflated binding has its visibility set once, then is handed out
 * through both the onBindingReady callback and the currentBinding property.
 */
package com.prinorex.fansjcc.findtop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.databinding.HeaderMainFindTopViewBinding

class FindTopAdapter(
    val items: List<Boolean>,
    val onBindingReady: (HeaderMainFindTopViewBinding) -> Unit
) : RecyclerView.Adapter<FindTopAdapter.BindingViewHolder>() {
    /**
     * Each onCreateViewHolder call overwrites this with its own binding. Code outside this adapter
     * can read it, but only the adapter sets it.
     */
    var currentBinding: HeaderMainFindTopViewBinding? = null
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding =
            HeaderMainFindTopViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        binding.z.isVisible = false
        binding.f.isVisible = false
        binding.h.isVisible = false
        binding.g.isVisible = true
        currentBinding = binding
        // The callback runs before the holder is returned, so the caller can fill the header right
        // away.
        onBindingReady(binding)
        return BindingViewHolder(binding)
    }

    /**
     * Left empty because all setup happens once at inflation, so binding a recycled holder changes
     * nothing.
     */
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {}

    override fun getItemCount(): Int = items.size

    class BindingViewHolder(val binding: HeaderMainFindTopViewBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )
}

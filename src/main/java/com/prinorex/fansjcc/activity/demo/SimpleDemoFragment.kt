/*
 * Shows a scrolling list of 50 numbered text rows in a RecyclerView built in code, with no layout
 * file. The adapter inflates the platform simple_list_item_1 row for each holder. On each bind the
 * holder treats that row's root as a TextView and sets its text, size and padding.
 */
package com.prinorex.fansjcc.activity.demo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SimpleDemoFragment : Fragment() {

    companion object {
        /**
         * Stores the title under the "title" key in the arguments bundle, which the fragment
         * manager keeps when it recreates the fragment.
         */
        fun newInstance(title: String): SimpleDemoFragment {
            return SimpleDemoFragment().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val recyclerView = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ItemAdapter()
        }
        return recyclerView
    }

    private class ItemAdapter : RecyclerView.Adapter<ItemViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false)
            return ItemViewHolder(view)
        }

        /**
         * The count is fixed, so positions 0 to 49 bind as rows labelled 1 to 50.
         */
        override fun getItemCount(): Int = 50

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            holder.bindText("列表项 ${position + 1}")
        }
    }

    private class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast holds because the root of simple_list_item_1 is a TextView. The padding is in
         * pixels, not dp.
         */
        fun bindText(text: String) {
            (itemView as TextView).apply {
                this.text = text
                textSize = 16f
                setPadding(48, 48, 48, 48)
            }
        }
    }
}

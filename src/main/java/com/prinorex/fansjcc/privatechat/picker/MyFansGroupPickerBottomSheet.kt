/*
 * Shows a bottom sheet that lists the user's fans groups and hands the group the user picks to a
 * callback as an IMFansGroupCustomPayload. The groups are fetched once from the user service and
 * sorted by DKP, highest first, using DkpComparator. Launcher.show creates the sheet, stores the
 * callback and shows it; addContentView inflates the binding, and then init sets up the list and
 * starts the request. The adapter and view holders read the shared items list, which the request
 * callback replaces in full before it notifies the adapter. Tapping a row's send view calls the
 * callback and dismisses the sheet.
 */
package com.prinorex.fansjcc.privatechat.picker

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.widget.bottomsheet.SDBottomSheetDialogFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.FansGroupItems
import com.prinorex.fansjcc.databinding.DialogPrivateChatPickerBinding
import com.prinorex.fansjcc.databinding.ItemPrivateChatPickFansGroupBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.session.ViewBinder
import com.prinorex.im.model.IMFansGroupCustomPayload

@StabilityInferred(parameters = 0)
class MyFansGroupPickerBottomSheet : SDBottomSheetDialogFragment() {

    /**
     * Set in addContentView and cleared in onDestroyView; the !! uses in init and initListener
     * rely on being called between those two points.
     */
    private var binding: DialogPrivateChatPickerBinding? = null
    /**
     * Backing list for the adapter; it changes only when the request succeeds.
     */
    private val items = mutableListOf<FansGroupItems>()
    /**
     * Receives the payload built for the tapped row; if it is null, a tap only dismisses the
     * sheet.
     */
    var onSendListener: ((IMFansGroupCustomPayload) -> Unit)? = null

    private val adapter = object : RecyclerView.Adapter<FansGroupViewHolder>() {
        override fun onBindViewHolder(holder: FansGroupViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FansGroupViewHolder {
            val vb = ItemPrivateChatPickFansGroupBinding.inflate(layoutInflater, parent, false)
            return FansGroupViewHolder(vb)
        }

        override fun getItemCount(): Int = items.size
    }

    inner class FansGroupViewHolder(val itemBinding: ItemPrivateChatPickFansGroupBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: FansGroupItems) {
            ImageLoader.loadImage(itemBinding.imageView1, item.logo)
            itemBinding.sdTextView3.text = item.name.orEmpty()
            ViewBinder.bindLevelLabel(itemBinding.sdTextView2, item.level ?: 0)
            itemBinding.textView1.text = item.actorName.orEmpty()
            // Shows the member count as "current/max" with missing values as 0, e.g. 12 of 50
            // gives "12/50" and no data gives "0/0".
            itemBinding.textView2.text = "${item.currentMember ?: 0}/${item.maxMember ?: 0}"
            itemBinding.textView3.text = item.intro.orEmpty()
            itemBinding.sdTextView1.setOnClickListener {
                val memberText = "${item.currentMember ?: 0}/${item.maxMember ?: 0}"
                // The payload's member text matches the row's text, and the raw counts are also
                // copied onto the payload by the apply block below.
                val payload = IMFansGroupCustomPayload(
                    item.id?.toString(),
                    item.name,
                    item.logo,
                    memberText,
                    item.intro,
                    item.actorName,
                    item.celebrityId,
                    item.level
                ).apply {
                    currentMember = item.currentMember
                    maxMember = item.maxMember
                }
                onSendListener?.invoke(payload)
                this@MyFansGroupPickerBottomSheet.dismiss()
            }
        }
    }

    override fun addContentView(): View {
        binding = DialogPrivateChatPickerBinding.inflate(layoutInflater, null, false)
        return binding!!.root
    }

    override fun init() {
        // The sheet takes 75% of the screen height, with the top corners rounded by 24dp and the
        // bottom corners square.
        setHeightPercent(0.75f)
        val radius = SDDisplayHelper.dpToPx(24)
        setRadius(radius, radius, 0, 0)
        binding!!.titleText.setText(R.string.private_chat_pick_fans_group_title)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = adapter
        // Both gestures are turned off because the list is loaded once and not paged.
        binding!!.refreshLayout.setEnableRefresh(false)
        binding!!.refreshLayout.setEnableLoadMore(false)
        loadFansGroups()
    }

    override fun initListener() {
        binding!!.closeImage.setOnClickListener { dismiss() }
    }

    private fun loadFansGroups() {
        ApiServices.getUserService().getMyFansGroups().enqueue(object : BaseCallBack<List<FansGroupItems>>() {
            override fun onSuccess3(list: List<FansGroupItems>?) {
                items.clear()
                // A null list is treated as empty; after sorting, "12.5" comes before "3", and a
                // non-numeric DKP counts as 0.
                items.addAll((list ?: emptyList()).sortedWith(DkpComparator()))
                adapter.notifyDataSetChanged()
                updateEmptyView()
            }

            override fun onFailed(code: Int, message: String?) {
                // On failure the current items stay as they are, so the empty view appears only if
                // nothing was loaded before.
                updateEmptyView()
            }
        })
    }

    fun updateEmptyView() {
        // binding is null-checked because the callback can arrive after onDestroyView has cleared
        // it; headerLayout acts as the empty-state view.
        binding?.headerLayout?.isVisible = items.isEmpty()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object Launcher {
        fun show(fm: FragmentManager, onSend: ((IMFansGroupCustomPayload) -> Unit)) {
            // The dialog is tagged with the class's canonical name.
            MyFansGroupPickerBottomSheet().apply { onSendListener = onSend }
                .show(fm, MyFansGroupPickerBottomSheet::class.java.canonicalName)
        }
    }
}

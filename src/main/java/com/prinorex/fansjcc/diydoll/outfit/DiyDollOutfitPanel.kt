/*
 * A vertical panel that swaps one four-column grid between three adapters, according to the
 * selected tab. It reports the user's choices through listeners that the host sets. The host feeds
 * data in: bindCabinet gives the equipped ids and the hair and clothes config, while setSuitList
 * and setFragmentItems give the other two lists; each refreshes the screen only when its tab is
 * showing. Tab changes run through selectTab and showTab, which choose the adapter and status.
 * Taps come back as onSaveOutfit, onWearSuit or the exchange sheet.
 */
package com.prinorex.fansjcc.diydoll.outfit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDActivityUtils
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.DiyDollCabinetResp
import com.prinorex.fansjcc.data.response.DiyDollOutfitConfigResp
import com.prinorex.fansjcc.data.response.DiyDollOutfitItem
import com.prinorex.fansjcc.data.response.UserDollFragmentItemResp
import com.prinorex.fansjcc.data.response.UserDollSuitResp
import com.prinorex.fansjcc.databinding.LayoutDiyDollOutfitPanelBinding
import com.prinorex.fansjcc.diydoll.exchange.DiyDollSetExchangeBottomSheetDialog
import com.prinorex.fansjcc.diydoll2.DollFragmentAdapter
import com.prinorex.fansjcc.diydoll2.DollSuitAdapter
import com.prinorex.fansjcc.diydoll2.OutfitItemFilter
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.toast.ToastUtils2

/**
 * The doll cabinet's dress panel: tabs for hair, clothes, suits and the fragments warehouse (the
 * four tab texts of the layout, in that order) over one list. Tapping a wearable hair or clothes
 * item saves the outfit with the other slot kept, a suit is worn by its asset code, and a fragment
 * opens its suit exchange.
 */
class DiyDollOutfitPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Declared in the same order as the four tab views. Both init and showTab map view index to
     * ordinal, so reordering breaks that mapping.
     */
    enum class DressTab { HAIR, CLOTHES, SET, FRAGMENT }

    private val binding = LayoutDiyDollOutfitPanelBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Starts on HAIR; only selectTab changes it.
     */
    private var currentTab = DressTab.HAIR
    private var cabinet: DiyDollCabinetResp? = null
    private var config: DiyDollOutfitConfigResp? = null

    /**
     * Receives the hair id, then the cloth id.
     */
    private var onSaveOutfit: ((String, String) -> Unit)? = null
    private var onDressTabSelected: ((DressTab) -> Unit)? = null
    private var onDressTabRetry: ((DressTab) -> Unit)? = null
    private var onWearSuit: ((String) -> Unit)? = null
    private var onExchangeSuccess: (() -> Unit)? = null

    private val outfitAdapter = OutfitAdapter { onOutfitClick(it) }
    /**
     * A suit without an asset code is ignored. One with canWear explicitly false shows its toast,
     * if any, instead of being worn; a null canWear counts as wearable.
     */
    private val suitAdapter = DollSuitAdapter { suit ->
        val code = suit.assetCode?.takeIf { it.isNotBlank() } ?: return@DollSuitAdapter
        if (suit.canWear == false) {
            suit.toast?.takeIf { it.isNotBlank() }?.let(ToastUtils2::showShort)
            return@DollSuitAdapter
        }
        onWearSuit?.invoke(code)
    }
    private val fragmentAdapter = DollFragmentAdapter { openExchange(it) }

    init {
        orientation = VERTICAL
        // One grid layout manager serves every tab; only the adapter is swapped.
        binding.list.layoutManager = GridLayoutManager(context, 4)
        listOf(binding.firstText, binding.secondText, binding.thirdText, binding.fourthText)
            .forEachIndexed { index, tab -> tab.setThrottledClick { selectTab(DressTab.values()[index]) } }
        // Both retry paths report the tab on screen at tap time, so the host reloads that tab's
        // data.
        binding.statusView.setNoNetRefreshClickListener { onDressTabRetry?.invoke(currentTab) }
        binding.statusView.setNoDataClickListener { onDressTabRetry?.invoke(currentTab) }
        // Before any data arrives, config is null, so the HAIR tab first shows the failure state.
        showTab()
    }

    /**
     * Each setter keeps one listener; a later call replaces it.
     */
    fun setOnSaveOutfit(listener: (String, String) -> Unit) { onSaveOutfit = listener }

    fun setOnDressTabSelected(listener: (DressTab) -> Unit) { onDressTabSelected = listener }

    fun setOnDressTabRetry(listener: (DressTab) -> Unit) { onDressTabRetry = listener }

    fun setOnWearSuit(listener: (String) -> Unit) { onWearSuit = listener }

    fun setOnExchangeSuccess(listener: () -> Unit) { onExchangeSuccess = listener }

    /**
     * Kept for later tab switches as well. Suit and fragment tabs do not use them, so the screen
     * is redrawn only on HAIR or CLOTHES.
     */
    fun bindCabinet(cabinet: DiyDollCabinetResp?, config: DiyDollOutfitConfigResp?) {
        this.cabinet = cabinet
        this.config = config
        if (currentTab == DressTab.HAIR || currentTab == DressTab.CLOTHES) showTab()
    }

    /** A null list is a failed load; the status view then offers a retry. */
    fun setSuitList(suits: List<UserDollSuitResp>?) {
        // The adapter keeps the list even while another tab is showing; showTab reads it back on a
        // switch.
        suitAdapter.submitList(suits)
        if (currentTab == DressTab.SET) showStatus(suits)
    }

    fun setFragmentItems(items: List<UserDollFragmentItemResp>?) {
        fragmentAdapter.submitList(items)
        if (currentTab == DressTab.FRAGMENT) showStatus(items)
    }

    private fun selectTab(tab: DressTab) {
        // Tapping the tab already shown does nothing, and the listener is not called again.
        if (tab == currentTab) return
        currentTab = tab
        showTab()
        // Called after the tab is drawn, so the host can respond by loading that tab's data.
        onDressTabSelected?.invoke(tab)
    }

    private fun showTab() {
        listOf(binding.firstText, binding.secondText, binding.thirdText, binding.fourthText)
            .forEachIndexed { index, tab -> tab.isSelected = index == currentTab.ordinal }
        when (currentTab) {
            DressTab.HAIR, DressTab.CLOTHES -> {
                val items = if (currentTab == DressTab.HAIR) config?.hairs else config?.clothes
                binding.list.adapter = outfitAdapter
                outfitAdapter.submit(items.orEmpty(), equippedId())
                // Status follows config, not the list. Config not loaded gives the failure state;
                // loaded config with no hairs gives success with an empty list.
                showStatus(if (config == null) null else items.orEmpty())
            }
            DressTab.SET -> {
                binding.list.adapter = suitAdapter
                showStatus(suitAdapter.currentList)
            }
            DressTab.FRAGMENT -> {
                binding.list.adapter = fragmentAdapter
                showStatus(fragmentAdapter.currentList)
            }
        }
    }

    private fun showStatus(items: List<*>?) {
        // onFail gets an empty list, onSuccess the items.
        if (items == null) binding.statusView.onFail(emptyList<Any>()) else binding.statusView.onSuccess(items)
    }

    private fun equippedId(): String? =
        if (currentTab == DressTab.HAIR) cabinet?.currentHairId else cabinet?.currentClothId

    private fun onOutfitClick(item: DiyDollOutfitItem) {
        val id = item.itemId ?: return
        if (!OutfitItemFilter.isWearable(item)) {
            item.toast?.takeIf { it.isNotBlank() }?.let(ToastUtils2::showShort)
            return
        }
        // Only the current tab's slot takes the tapped id; the other slot comes from the cabinet.
        // With no cabinet, or no id in that slot, nothing is saved. Example: on HAIR, tapping hair
        // h2 while currentClothId is c1 calls onSaveOutfit(h2, c1).
        val hairId = if (currentTab == DressTab.HAIR) id else cabinet?.currentHairId ?: return
        val clothId = if (currentTab == DressTab.CLOTHES) id else cabinet?.currentClothId ?: return
        onSaveOutfit?.invoke(hairId, clothId)
    }

    private fun openExchange(item: UserDollFragmentItemResp) {
        val assetCode = item.assetCode?.takeIf { it.isNotBlank() } ?: return
        // The sheet needs a FragmentActivity's fragment manager; if the activity found for this
        // view is not one, nothing opens.
        val activity = SDActivityUtils.getActivity(this) as? FragmentActivity ?: return
        DiyDollSetExchangeBottomSheetDialog.newInstance(assetCode, null)
            .setOnExchangedListener { onExchangeSuccess?.invoke() }
            .show(activity.supportFragmentManager, "DiyDollSetExchangeBottomSheetDialog")
    }

    /** Hair and clothes thumbnails; the equipped one is shown selected. */
    private class OutfitAdapter(
        private val onClick: (DiyDollOutfitItem) -> Unit,
    ) : RecyclerView.Adapter<OutfitAdapter.Holder>() {
        private var items: List<DiyDollOutfitItem> = emptyList()
        private var equippedId: String? = null

        /**
         * Replaces the list and the equipped id together and rebinds every row, since a new
         * equipped id moves the selection.
         */
        fun submit(list: List<DiyDollOutfitItem>, equipped: String?) {
            items = list
            equippedId = equipped
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            // Cells are plain ImageViews 72dp tall, as wide as their grid column.
            val size = SDDisplayHelper.dpToPx(72)
            val view = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
            return Holder(view)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            // Uses the thumbnail, else the preview image, with ic_doll_placeholder as the
            // placeholder.
            ImageLoader.load(holder.image, item.thumbUrl ?: item.previewUrl, R.drawable.ic_doll_placeholder)
            // An item with no id is never selected, even when nothing is equipped.
            holder.image.isSelected = item.itemId != null && item.itemId == equippedId
            // Items that are not wearable are dimmed but stay clickable, so a tap can still show
            // their toast.
            holder.image.alpha = if (OutfitItemFilter.isWearable(item)) 1f else 0.5f
            // Set on each bind, so a recycled view calls back with the item now in its row.
            holder.image.setThrottledClick { onClick(item) }
        }

        override fun getItemCount(): Int = items.size

        class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)
    }
}

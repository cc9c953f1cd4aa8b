/*
 * Shows the user's common and limited starlight balances above a list of warehouse entries.
 * initView attaches a single adapter to the list, and initData asks the view model to load.
 * initListener observes two LiveData streams. The account overview fills two text views and tints
 * them with gradients, and each warehouse list replaces the adapter's items in full.
 */
package com.prinorex.fansjcc.activity.starlight

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dataeye.base.ui.BaseVMActivity
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.adapter2.StarlightAdapter
import com.prinorex.fansjcc.data.response.UserStarlightWarehousePreviewResponse
import com.prinorex.fansjcc.data.response.UserStarlightAccountOverviewResponse
import com.prinorex.fansjcc.databinding.ActivityStarlightWarehouseBinding
import com.prinorex.fansjcc.image.applyHorizontalGradientColors
import com.prinorex.fansjcc.viewmodel.StarlightWarehouseViewModel

class StarlightWarehouseActivity : BaseVMActivity<ActivityStarlightWarehouseBinding, StarlightWarehouseViewModel>() {

    /**
     * One adapter instance lives as long as the activity, so every list update goes through
     * setItems on the same object that initView attached.
     */
    private val adapter = StarlightAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        binding.itemList.apply {
            layoutManager = LinearLayoutManager(this@StarlightWarehouseActivity)
            adapter = this@StarlightWarehouseActivity.adapter
        }
    }

    override fun initData() {
        viewModel.loadData()
    }

    override fun initListener() {
        // 观察 LiveData
        viewModel.accountOverview.observe(this) {
            updateAccountOverview( it)
        }

        viewModel.warehouseList.observe(this) {
            updateWarehouseList(it)
        }
    }

    /**
     * 更新账户概览
     */
    private fun updateAccountOverview(
        response: UserStarlightAccountOverviewResponse?
    ) {
        // A null response or a null field both show as "0". For example, a missing overview
        // renders "0" in both text views.
        val commonStarlight =
            (response?.commonStarlightBalance ?: 0).toString()

        val limitedStarlight =
            (response?.limitedStarlightBalance ?: 0).toString()

        binding.countText.text = commonStarlight
        // The limited balance is written into emptyText, which works here as the second balance
        // label.
        binding.emptyText.text = limitedStarlight

        // countText gets a three-colour gradient and emptyText a two-colour one. Both are
        // reapplied on every overview update, after the new text has been set.
        binding.countText.applyHorizontalGradientColors(ContextCompat.getColor(this, R.color.H0),
            ContextCompat.getColor(this, R.color.G0), ContextCompat.getColor(this, R.color.F0))
        binding.emptyText.applyHorizontalGradientColors(ContextCompat.getColor(this, R.color.J0), ContextCompat.getColor(this, R.color.I0))

    }

    /**
     * 更新仓库列表
     */
    private fun updateWarehouseList(list: List<UserStarlightWarehousePreviewResponse>) {
        // The whole list is handed over on each emission, so the adapter shows exactly the latest
        // list rather than adding to it.
        adapter.setItems(list)
    }


    companion object {
        @JvmStatic
        fun start(context: Context) {
            // No extras are passed, so the screen shows only what the view model loads.
            context.startActivity(Intent(context, StarlightWarehouseActivity::class.java))
        }
    }
}

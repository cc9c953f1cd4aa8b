/*
 * Shows a dialog listing won prizes in a grid of up to three columns, using SysPicAwardAdapter
 * with 78dp images and no badge. After the grid is filled, a posted step caps the list's height at
 * 400dp. A tap on the title, a tap outside or back closes the dialog.
 */
package com.prinorex.fansjcc.dialog2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.widget.dialog.SDDialog
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.adapter2.SpacingItemDecoration
import com.prinorex.fansjcc.adapter2.SysPicAwardAdapter
import com.prinorex.fansjcc.data.response.OneReadBean
import com.prinorex.fansjcc.databinding.DialogRewardSuccessBinding

/**
 * Reward popup dialog showing won prizes.
 */
object RewardSuccessDialog {

    @JvmStatic
    fun showRewardDialog(context: Context, awards: List<OneReadBean>) {
        // An empty list shows nothing at all.
        if (awards.isEmpty()) return
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_reward_success, null)
        val binding = DialogRewardSuccessBinding.bind(dialogView)
        val rewardAdapter = SysPicAwardAdapter(
            imageSizeDp = 78,
            showBadge = false
        )
        // Columns follow the award count up to three: 1 award gives 1 column, 2 give 2, and 7 give
        // 3.
        val spanCount = awards.size.coerceIn(1, 3)
        binding.recyclerView.layoutManager = GridLayoutManager(context, spanCount)
        binding.recyclerView.adapter = rewardAdapter
        rewardAdapter.setData(awards)
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                spanCount,
                SDDisplayHelper.dpToPx(10),
                SDDisplayHelper.dpToPx(10)
            )
        )
        // Posted because the height is still 0 before layout. Read later, the real height can be
        // compared with the cap.
        binding.recyclerView.post {
            adjustRecyclerHeight(binding)
        }

        val dialog = SDDialog.CustomDialogBuilder(context)
            .setView(dialogView)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .create()
        binding.titleText.setOnClickListener{
            onCloseClick(dialog,it)
        }
        dialog.show()
    }
    private fun adjustRecyclerHeight(binding: DialogRewardSuccessBinding) {
        val maxHeight = SDDisplayHelper.dpToPx(400)
        val recyclerHeight = binding.recyclerView.height
        // This only shrinks the list. A list measured at 520dp is set to 400dp, while one at 300dp
        // is left alone.
        if (recyclerHeight > maxHeight) {
            binding.recyclerView.layoutParams.height = maxHeight
            binding.recyclerView.requestLayout()
        }
    }
    private fun onCloseClick(dialog: SDDialog, view: View) {
        dialog.dismiss()
    }
}

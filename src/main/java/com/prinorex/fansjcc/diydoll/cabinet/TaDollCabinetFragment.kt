/*
 * Shows another user's doll cabinet, whose id is kept in the fragment arguments under "user_id".
 * The cabinet is requested through TaDollCabinetViewModel when data is first set up and again each
 * time the fragment resumes while visible. Every posted cabinet, including null, updates the
 * companion declaration text and the preview loaded by DollPreviewLoader. Tapping the container
 * opens that user's ID card.
 */
package com.prinorex.fansjcc.diydoll.cabinet

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.dataeye.base.ui.BaseVMFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.DiyDollCabinetResp
import com.prinorex.fansjcc.databinding.FragmentTaDollCabinetBinding
import com.prinorex.fansjcc.dollpreview.DollPreviewLoader
import com.prinorex.fansjcc.idcard.IdCardLauncher

class TaDollCabinetFragment : BaseVMFragment<FragmentTaDollCabinetBinding, TaDollCabinetViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance(userId: String?): TaDollCabinetFragment = TaDollCabinetFragment().apply {
            arguments = Bundle().apply { putString("user_id", userId) }
        }
    }

    override fun initView(view: View) {
        binding.container.setOnClickListener {
            // Without a stored user id the tap is ignored.
            val userId = arguments?.getString("user_id") ?: return@setOnClickListener
            activity?.let { act ->
                IdCardLauncher.openBySerial(
                    act,
                    userId,
                )
            }
        }
    }

    private fun showCompanionDeclaration(status: String?) {
        // A null or whitespace-only declaration hides the whole declaration row instead of showing
        // empty text.
        val text = status?.trim().orEmpty()
        if (text.isEmpty()) {
            binding.linearContainer.visibility = View.GONE
            return
        }
        binding.linearContainer.visibility = View.VISIBLE
        binding.textView.text = text
        binding.textView.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.F),
        )
    }

    override fun initData() {
        super.initData()
        val userId = arguments?.getString("user_id")
        viewModel.loadCabinet(userId)
    }

    override fun initListener() {
        viewModel.cabinet.observe(viewLifecycleOwner) { resp: DiyDollCabinetResp? ->
            showCompanionDeclaration(resp?.companionDeclaration)
            DollPreviewLoader.loadTaPreview(
                this,
                binding,
                resp?.resolveAnimPreviewUrl(),
            )
        }
    }

    override fun onDestroyView() {
        // The preview is reset while the binding is still usable, before the base class tears the
        // view down.
        DollPreviewLoader.resetTaPreview(binding)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to a visible fragment, so changes made elsewhere show up, at the
        // cost of another request.
        if (isVisible) {
            viewModel.loadCabinet(arguments?.getString("user_id"))
        }
    }
}

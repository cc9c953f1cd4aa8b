/*
 * Shows the user's doll cabinet: when the cabinet LiveData reports a doll, the scroll view with
 * name, guard days, declaration bubble, animated preview and outfit panel is shown; otherwise the
 * empty layout is shown and the preview is reset. Clicks from the header views and the outfit
 * panel go to MyDollCabinetViewModel, and its LiveData results come back through the observers
 * registered in initListener. Saving an outfit sets savingOutfit and shows a loading dialog, which
 * stay up until the refreshed preview finishes loading or the view model reports a failure. The
 * cabinet is loaded in initData and again on each resume while the fragment is visible.
 */
package com.prinorex.fansjcc.diydoll.cabinet

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isGone
import androidx.fragment.app.FragmentActivity
import com.dataeye.base.ui.BaseVMFragment
import com.prinorex.fansjcc.Aa.DiyDollAdoptUtils
import com.prinorex.fansjcc.dollpreview.DollPreviewLoader
import com.prinorex.fansjcc.dollpreview.setTextOrPlaceholder
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.mydressup.MyUseDressUpActivity
import com.prinorex.fansjcc.data.response.DiyDollCabinetResp
import com.prinorex.fansjcc.databinding.FragmentMyDollCabinetBinding
import com.prinorex.fansjcc.diydoll.guard.DiyDollSelectGuardActorActivity
import com.prinorex.fansjcc.diydoll.outfit.DiyDollOutfitPanel.DressTab
import com.prinorex.fansjcc.idcard.IdCardLauncher
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.livedata.LoadingHelper

@StabilityInferred(parameters = 0)
class MyDollCabinetFragment :
    BaseVMFragment<FragmentMyDollCabinetBinding, MyDollCabinetViewModel>() {

    /**
     * Created in initView and nulled in onDestroyView, so every use goes through a safe call and
     * does nothing once the view is gone.
     */
    private var loadingDialog: LoadingHelper? = null

    // True while a saved outfit waits for the refreshed preview to finish loading.
    private var savingOutfit = false

    override fun initView(view: View) {
        loadingDialog = LoadingHelper(requireActivity())
        binding.firstStyledText.setOnClickListener {
            val ctx = context ?: return@setOnClickListener
            DiyDollAdoptUtils.openAdoptPage(ctx, "mine_cabinet")
        }
        binding.secondStyledLayout.setOnClickListener {
            // Does nothing until a cabinet carrying a dollId has been loaded.
            val id = viewModel.cabinet.value?.dollId ?: return@setOnClickListener
            IdCardLauncher.openById(
                activity as? FragmentActivity ?: return@setOnClickListener,
                id,
            )
        }
        binding.firstStyledLayout.setOnClickListener {
            DiyDollSelectGuardActorActivity.start(context ?: return@setOnClickListener)
        }
        binding.secondStyledText.setThrottledClick {
            MyUseDressUpActivity.launch(context ?: return@setThrottledClick)
        }
        binding.firstImage.setOnClickListener { showDeclarationEditor() }
        // An editor the system restored (rotation, process restore) has lost its save listener, so
        // it is given the save again.
        ((activity as? FragmentActivity)?.supportFragmentManager
            ?.findFragmentByTag("DiyDollDeclarationEditorDialog") as? DiyDollDeclarationEditorDialog)
            ?.setListener { text -> viewModel.cabinet.value?.dollId?.let { viewModel.saveDeclaration(it, text) } }
        // Ignored without a dollId. The flag is set before saveOutfit so that the next
        // bindDollInfo hands the preview loader a callback that ends the saving state.
        binding.outfitPanel.setOnSaveOutfit { hairId, clothId ->
            val dollId = viewModel.cabinet.value?.dollId ?: return@setOnSaveOutfit
            savingOutfit = true
            loadingDialog?.showLoading()
            viewModel.saveOutfit(dollId, hairId, clothId)
        }
        // Only the SET and FRAGMENT tabs fetch data; any other tab loads nothing.
        binding.outfitPanel.setOnDressTabSelected { tab ->
            when (tab) {
                DressTab.SET -> viewModel.loadSuitList()
                DressTab.FRAGMENT -> viewModel.loadFragmentWarehouse()
                else -> Unit
            }
        }
        // A retry reruns the same load as selecting the tab.
        binding.outfitPanel.setOnDressTabRetry { tab ->
            when (tab) {
                DressTab.SET -> viewModel.loadSuitList()
                DressTab.FRAGMENT -> viewModel.loadFragmentWarehouse()
                else -> Unit
            }
        }
        binding.outfitPanel.setOnWearSuit { code ->
            viewModel.wearSuit(code)
        }
        // After an exchange, the tab contents and the cabinet are both reloaded, so the panel
        // reflects the new items.
        binding.outfitPanel.setOnExchangeSuccess {
            viewModel.refreshDressTabs()
            viewModel.loadCabinet(false)
        }
    }

    private fun bindDollInfo(resp: DiyDollCabinetResp?) {
        if (resp == null) return
        binding.firstText.text = resp.dollName.orEmpty()
        binding.thirdText.text = getString(R.string.o3, resp.guardDays ?: 0)
        showDeclarationBubble(resp.companionDeclaration)
        // The finish callback is attached only while a save is pending. Ordinary refreshes pass
        // null and leave the loading dialog alone.
        DollPreviewLoader.loadMyPreview(
            this,
            binding,
            resp.resolveAnimPreviewUrl(),
            if (savingOutfit) Runnable { finishOutfitSaving() } else null,
        )
        // The outfit config may still be null here. The outfitConfig observer binds the panel
        // again once a config arrives.
        binding.outfitPanel.bindCabinet(resp, viewModel.outfitConfig.value)
    }

    private fun showDeclarationBubble(text: String?) {
        binding.secondText.setTextOrPlaceholder(text)
    }

    private fun finishOutfitSaving() {
        // Both the preview-load callback and outfitSaveFailed can end a save, so the guard turns
        // the second call into a no-op.
        if (!savingOutfit) return
        savingOutfit = false
        viewModel.clearAwaitingOutfitRefresh()
        loadingDialog?.dismissLoading()
    }

    override fun initData() {
        super.initData()
        viewModel.loadCabinet()
    }

    override fun initListener() {
        // A null response also counts as having no doll and shows the empty layout.
        viewModel.cabinet.observe(viewLifecycleOwner) { resp ->
            val hasDoll = resp?.hasDoll == true
            binding.secondLinearLayout.isGone = hasDoll
            binding.scrollView.isGone = !hasDoll
            if (hasDoll) {
                bindDollInfo(resp)
            } else {
                DollPreviewLoader.resetMyPreview(binding)
            }
        }
        viewModel.outfitConfig.observe(viewLifecycleOwner) { config ->
            binding.outfitPanel.bindCabinet(viewModel.cabinet.value, config)
        }
        viewModel.suitList.observe(viewLifecycleOwner) { suits ->
            binding.outfitPanel.setSuitList(suits)
        }
        viewModel.fragmentItems.observe(viewLifecycleOwner) { items ->
            binding.outfitPanel.setFragmentItems(items)
        }
        viewModel.declarationSaved.observe(viewLifecycleOwner) { text ->
            showDeclarationBubble(text)
        }
        viewModel.outfitSaveFailed.observe(viewLifecycleOwner) {
            finishOutfitSaving()
        }
    }

    override fun onDestroyView() {
        // Cleared first, so a preview callback arriving after the view is gone returns at the
        // guard in finishOutfitSaving.
        savingOutfit = false
        loadingDialog?.reset()
        loadingDialog = null
        DollPreviewLoader.resetMyPreview(binding)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment (isVisible false) skips the reload.
        if (isVisible) {
            viewModel.loadCabinet()
        }
    }

    /**
     * Opens only once a cabinet with a dollId is loaded. That dollId is captured when the editor
     * opens and is used by the save lambda.
     */
    private fun showDeclarationEditor() {
        val resp = viewModel.cabinet.value ?: return
        val dollId = resp.dollId ?: return
        val activity = activity as? FragmentActivity ?: return
        DeclarationEditorLauncher.showDeclarationEditor(
            activity,
            resp,
            { text -> viewModel.saveDeclaration(dollId, text) },
        )
    }
}

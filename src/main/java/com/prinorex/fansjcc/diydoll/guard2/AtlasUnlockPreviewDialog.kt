/*
 * Shows a full-screen, undimmed dialog that previews an atlas image, where a tap on the title
 * confirms unlocking the given atlas id. On first use, showPreview builds the view binding and its
 * Dialog together, starts the image load, then shows the window and reports visibility true. Each
 * dismissal path cancels the load, clears the image and drops the binding, so the next showPreview
 * inflates a fresh view and dialog. These paths are dismissDialog, a confirm tap and a touch
 * outside.
 */
package com.prinorex.fansjcc.diydoll.guard2

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.ActivityPlushDollAtlasUnlockPreviewBinding
import com.prinorex.fansjcc.firework.FireWorkFactory
import androidx.lifecycle.lifecycleScope
import com.prinorex.fansjcc.plushdoll.PlushDollApngLoader
import kotlinx.coroutines.Job

class AtlasUnlockPreviewDialog(
    private val overlayContainer: FrameLayout,
    private val layoutInflater: LayoutInflater,
    private val lifecycleOwner: LifecycleOwner,
    private val onUnlockConfirm: ((String) -> Unit)?,
    private val onVisibilityChanged: ((Boolean) -> Unit)?,
) {
    /**
     * Null means the next showPreview must inflate a new view and build a new Dialog; resetPreview
     * clears it on every dismissal.
     */
    private var binding: ActivityPlushDollAtlasUnlockPreviewBinding? = null
    /**
     * Trimmed atlas id handed to onUnlockConfirm; it is null when the id is blank or missing, and
     * then the confirm tap does nothing.
     */
    private var pendingItem: String? = null
    private var dialog: Dialog? = null
    private var job: Job? = null

    fun showPreview(
        previewUrl: String,
        memberName: String?,
        atlasId: String?,
    ) {
        val url = previewUrl.trim()
        if (url.isEmpty()) return
        pendingItem = atlasId?.trim()?.takeIf { it.isNotEmpty() }
        val currentBinding = ensureBinding()
        val name = memberName?.trim().orEmpty()
        currentBinding.actionLayout.visibility = View.GONE
        if (name.isNotEmpty()) {
            currentBinding.descriptionText.text = name
        }
        // Cancels any earlier load so that only the newest one can finish into the image view.
        job?.cancel()
        job = PlushDollApngLoader.loadLoopOrGlide(
            scope = lifecycleOwner.lifecycleScope,
            imageView = currentBinding.imageView,
            url = url,
            fallbackRes = R.drawable.doll_placeholder,
        ) {
            // The name row appears only once the load reports completion, and only when a
            // non-blank name was given.
            if (name.isNotEmpty()) {
                currentBinding.actionLayout.visibility = View.VISIBLE
            }
        }
        showDialogWindow()
        onVisibilityChanged?.invoke(true)
    }

    fun dismissDialog() {
        val currentDialog = dialog
        dialog = null
        // Removing the listener first stops the Dialog's own dismiss callback from running the
        // cleanup and the false visibility report a second time.
        currentDialog?.setOnDismissListener(null)
        resetPreview()
        currentDialog?.dismiss()
        overlayContainer.visibility = View.GONE
        onVisibilityChanged?.invoke(false)
    }

    fun resetPreview() {
        job?.cancel()
        job = null
        pendingItem = null
        binding?.apply {
            FireWorkFactory.clear(imageView)
        }
        binding = null
    }

    fun release() {
        dismissDialog()
        binding = null
        overlayContainer.removeAllViews()
    }

    private fun ensureBinding(): ActivityPlushDollAtlasUnlockPreviewBinding {
        binding?.let { return it }
        val currentBinding = ActivityPlushDollAtlasUnlockPreviewBinding.inflate(layoutInflater, null, false)
        currentBinding.titleText.text = overlayContainer.context.getString(R.string.atlas_unlock_confirm)
        currentBinding.titleText.setOnClickListener {
            // The item is read before dismissDialog runs, because resetPreview nulls pendingItem.
            val item = pendingItem ?: return@setOnClickListener
            dismissDialog()
            onUnlockConfirm?.invoke(item)
        }
        currentBinding.contentLayout.setOnClickListener { dismissDialog() }
        currentBinding.imageView.setOnClickListener { dismissDialog() }
        // The empty listener makes the card consume its own taps, so tapping the card itself does
        // not dismiss.
        currentBinding.cardView.setOnClickListener {}
        binding = currentBinding

        val createdDialog = Dialog(overlayContainer.context)
        createdDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        createdDialog.setContentView(currentBinding.root)
        createdDialog.setCanceledOnTouchOutside(true)
        createdDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Gives dismissals not started by dismissDialog, such as a touch outside, the same cleanup
        // and visibility report.
        createdDialog.setOnDismissListener {
            dialog = null
            resetPreview()
            overlayContainer.visibility = View.GONE
            onVisibilityChanged?.invoke(false)
        }
        dialog = createdDialog
        return currentBinding
    }

    private fun showDialogWindow() {
        val currentDialog = dialog ?: return
        if (!currentDialog.isShowing) {
            currentDialog.show()
        }
        currentDialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        currentDialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
}

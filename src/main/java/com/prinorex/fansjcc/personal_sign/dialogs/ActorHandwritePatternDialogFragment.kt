/*
 * Shows a full-screen dialog with a drawing board where the user hand-writes a signature pattern.
 * The board reports whether it has content through onContentChanged, which drives hasSignature and
 * the confirm button's state, and the clear action resets both. Confirming captures the board as a
 * bitmap, writes it as a PNG into the app cache and posts the file's absolute path under
 * RESULT_KEY before dismissing. If the capture or the save fails, a toast is shown and the dialog
 * stays open.
 */
package com.prinorex.fansjcc.personal_sign.dialogs

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import com.dataeye.base.ui.BaseBottomInsetDialogFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.DialogActorHandwritePatternBinding
import com.prinorex.fansjcc.toast.ToastUtils2
import java.io.File
import java.io.FileOutputStream

class ActorHandwritePatternDialogFragment : BaseBottomInsetDialogFragment() {

    private var binding: DialogActorHandwritePatternBinding? = null
    /**
     * Whether the board holds content. The board callback sets it and the clear action resets it.
     */
    private var hasSignature = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) = super.onCreateDialog(savedInstanceState).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogActorHandwritePatternBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(0))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Taps on these outer views close the dialog without posting a result.
        requireBinding().dividerView.setOnClickListener { dismissAllowingStateLoss() }
        requireBinding().boardContainer.setOnClickListener { dismissAllowingStateLoss() }
        // 消费点击，不做处理
        requireBinding().actionBar.setOnClickListener { }

        // The confirm state is refreshed each time the board reports a change.
        requireBinding().patternBoard.onContentChanged = { changed ->
            hasSignature = changed
            updateSubmitState()
        }

        // titleText clears the board. hasSignature is reset here directly rather than left to the
        // board's callback.
        requireBinding().titleText.setOnClickListener {
            requireBinding().patternBoard.clear()
            hasSignature = false
            updateSubmitState()
        }

        requireBinding().confirmButton.setOnClickListener {
            // This check is needed as well as isClickable, so a click with an empty board does
            // nothing.
            if (!hasSignature) return@setOnClickListener

            val bitmap = requireBinding().patternBoard.captureBitmap()
            if (bitmap == null) {
                ToastUtils2.showShort(getString(R.string.handwrite_pattern_export_failed))
                return@setOnClickListener
            }

            // Each confirm writes a new file. It is only handed on by path and is not deleted
            // here.
            val file = saveBitmapToCache(bitmap)
            if (file == null) {
                ToastUtils2.showShort(getString(R.string.handwrite_pattern_save_failed))
                return@setOnClickListener
            }

            parentFragmentManager.setFragmentResult(
                RESULT_KEY,
                Bundle().apply { putString(RESULT_FILE_PATH, file.absolutePath) }
            )
            dismissAllowingStateLoss()
        }

        // Sets the initial disabled state, since hasSignature starts false. setOnClickListener
        // above has just made the button clickable.
        updateSubmitState()
    }

    private fun requireBinding(): DialogActorHandwritePatternBinding = binding!!

    private fun updateSubmitState() {
        requireBinding().confirmButton.isClickable = hasSignature
        requireBinding().confirmButton.alpha = if (hasSignature) 1.0f else 0.5f
    }

    /**
     * Returns null on any failure. runCatching catches exceptions from creating or writing the
     * file, and a false result from compress deletes the file first.
     */
    private fun saveBitmapToCache(bitmap: Bitmap): File? {
        return runCatching {
            // createTempFile adds a unique part to the name, so repeated saves don't overwrite
            // each other.
            val file = File.createTempFile("actor_sign_pattern_", ".png", requireContext().cacheDir)
            // use closes the stream before the result is checked. PNG is lossless, so the quality
            // value 100 has no effect.
            val written = FileOutputStream(file).use { output ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
            }
            if (!written) {
                file.delete()
                return@runCatching null
            }
            file
        }.getOrNull()
    }

    companion object {
        const val RESULT_KEY = "actor_handwrite_pattern_result"
        const val RESULT_FILE_PATH = "result_file_path"
        private const val TAG = "ActorHandwritePatternDialogFragment"

        fun show(fragmentManager: FragmentManager) {
            // Skips when a dialog with this tag already exists.
            if (fragmentManager.findFragmentByTag(TAG) != null) return
            ActorHandwritePatternDialogFragment().show(fragmentManager, TAG)
        }
    }
}

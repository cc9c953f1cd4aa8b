/*
 * Shows a bottom dialog with up to three action rows, a divider before the second and third rows,
 * and two targets that only close it. The caller sets the show flags, the texts and the click
 * callbacks before the view is created, because onViewCreated reads them once to set visibility,
 * labels and listeners. Each action row closes the dialog first and then runs its callback. The
 * view binding exists only between onCreateView and onDestroyView.
 */
package com.prinorex.fansjcc.dialog4

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.Gravity
import com.dataeye.base.ui.BaseBottomInsetDialogFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.DialogCommentBlockBinding

class BottomCommentBlockDialog : BaseBottomInsetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so bindingRequired throws outside that
     * window.
     */
    private var binding: DialogCommentBlockBinding? = null
    private val bindingRequired get() = binding!!
    /**
     * These flags and texts are read only in onViewCreated; changing them after the view exists
     * has no effect on what is shown.
     */
    var showPrimary = true
    var showTopic = false
    var showBottom = false
    var topText = ""
    var bottomText = ""
    /**
     * Only this callback uses a setter; the other two are public fields, and all three are held in
     * memory only.
     */
    private var onFirstClick: (() -> Unit)? = null

    fun setOnFirstClick(listener: (() -> Unit)?) {
        onFirstClick = listener
    }

    var onSecondClick: (() -> Unit)? = null
    var onThirdClick: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.d)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogCommentBlockBinding.inflate(inflater, container, false)
        return bindingRequired.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * The window fills the screen with a transparent background, so the layout itself decides
     * where the visible panel sits; ADJUST_RESIZE shrinks the window when the keyboard opens.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindingRequired.apply {
            textView2.visibility = if (showPrimary) View.VISIBLE else View.GONE
            // A divider is shown only between two visible rows, e.g. primary and bottom on with
            // topic off shows view1 but hides view3.
            view1.visibility = if (showPrimary && (showTopic || showBottom)) View.VISIBLE else View.GONE
            textView4.visibility = if (showTopic) View.VISIBLE else View.GONE
            view3.visibility = if (showTopic && showBottom) View.VISIBLE else View.GONE
            textView1.visibility = if (showBottom) View.VISIBLE else View.GONE

            // Blank texts keep whatever label the layout already defines.
            if (!topText.isBlank()) {
                textView4.text = topText
            }
            if (!bottomText.isBlank()) {
                textView1.text = bottomText
            }
            // dismiss runs before the callback, so a callback that opens another dialog does not
            // overlap this one.
            textView2.setOnClickListener {
                dismiss()
                onFirstClick?.invoke()
            }
            textView4.setOnClickListener {
                dismiss()
                onSecondClick?.invoke()
            }
            textView1.setOnClickListener {
                dismiss();
                onThirdClick?.invoke()
            }
            // textView3 and view4 only close the dialog, without calling any callback.
            textView3.setOnClickListener {
                dismiss()
            }
            view4.setOnClickListener {
                dismiss()
            }
        }
    }

}

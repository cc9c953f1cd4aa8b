/*
 * Shows a full-screen, bottom-anchored popup built from an ActorInteractPopupResp and reports its
 * closing to a DialogCallback. newInstance stores the callback in a companion field and puts the
 * payload into the fragment arguments. onCreate reads the payload back, onCreateView fills the
 * texts and avatar, onViewCreated wires the clicks and onStart sizes the window. The callback
 * field is shared by every instance, so each newInstance call replaces the one set by the call
 * before it.
 */
package com.prinorex.fansjcc.personal_sign.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentActivity
import com.dataeye.base.ui.BaseBottomInsetDialogFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.actorinteract.ActorInteractHelper
import com.prinorex.fansjcc.data.response.ActorInteractPopupResp
import com.prinorex.fansjcc.databinding.DialogActorInteractBinding
import com.prinorex.fansjcc.dialog.main.MainDialogShowCode
import com.prinorex.fansjcc.dialogtask.DialogCallback
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.image.setThrottledClick

class ActorInteractDialog : BaseBottomInsetDialogFragment() {
    companion object {

        // Held statically and cleared once the dialog is cancelled or dismissed.
        private var dismissListener: DialogCallback? = null

        /**
         * Ignores the dialog it is given and reports DISMISS without clearing the shared callback,
         * unlike onCancel and onDismiss.
         */
        private fun notifyDismiss(dialog: DialogInterface) {
            dismissListener?.onResult(MainDialogShowCode.DISMISS)
        }

        /**
         * Creating the dialog any other way leaves the arguments empty, so payload stays null and
         * both populateContent and the button click do nothing.
         */
        fun newInstance(payload: ActorInteractPopupResp, dismissListener: DialogCallback?): ActorInteractDialog {
            this.dismissListener = dismissListener
            val fragment = ActorInteractDialog()
            val args = Bundle()
            args.putParcelable("ActorInteractPayload", payload)
            fragment.arguments = args
            return fragment
        }

    }

    private var binding: DialogActorInteractBinding? = null
    private var payload: ActorInteractPopupResp? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * IllegalStateException from checkNotNull.
     */
    private val dialogBinding: DialogActorInteractBinding get() = checkNotNull(binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        payload = getPayloadFromArguments()
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setOnDismissListener { notifyDismiss(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogActorInteractBinding.inflate(inflater, container, false)
        // Runs before the view is returned, so the content is set before onViewCreated binds the
        // clicks; with no payload the layout keeps its inflated defaults.
        populateContent()
        return dialogBinding.root
    }

    override fun onStart() {
        super.onStart()
        configureWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancel is followed by a dismiss, so clearing the callback here keeps onDismiss from
        // reporting DISMISS a second time.
        dismissListener?.onResult(MainDialogShowCode.DISMISS)
        dismissListener = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A dismiss caused by a configuration change such as rotation is not reported, and the
        // callback is kept for the recreated dialog.
        if (activity?.isChangingConfigurations == true) return
        dismissListener?.onResult(MainDialogShowCode.DISMISS)
        dismissListener = null
    }

    private fun populateContent() {
        // Null fields are shown as empty strings, and a missing avatar is passed to ImageLoader as
        // an empty URL.
        val currentPayload = payload ?: return
        dialogBinding.messageText.text = currentPayload.interactTip.orEmpty()
        dialogBinding.actionText.text = currentPayload.interactContent.orEmpty()
        ImageLoader.load(dialogBinding.iconImage, currentPayload.celebrityAvatar.orEmpty())
    }

    private fun bindListeners() {
        dialogBinding.divider.setOnClickListener { dismiss() }
        dialogBinding.buttonLayout.setThrottledClick {
            // The click is dropped when the host is not a FragmentActivity or no payload was read;
            // otherwise the dialog is dismissed first, reporting DISMISS, and only then is the
            // interaction dispatched.
            val activity = getActivity() as? FragmentActivity ?: return@setThrottledClick
            val currentPayload = payload ?: return@setThrottledClick
            dismiss()
            ActorInteractHelper.dispatchInteract(activity, currentPayload)
        }
    }

    private fun getPayloadFromArguments(): ActorInteractPopupResp? =
        arguments?.run {
            // API 33 and up use the type-checked getParcelable, older versions the untyped
            // overload; missing arguments also yield null.
            if (Build.VERSION.SDK_INT >= 33) {
                getParcelable("ActorInteractPayload", ActorInteractPopupResp::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable("ActorInteractPayload")
            }
        }

    private fun configureWindow() {
        // Runs in onStart, once the dialog window exists: the window fills the screen, content
        // sits at the bottom and the transparent background leaves drawing to the layout.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(android.view.Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }
    }
}

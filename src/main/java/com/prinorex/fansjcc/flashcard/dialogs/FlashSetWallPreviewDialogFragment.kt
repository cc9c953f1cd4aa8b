/*
 * Shows one IdolSetCardCode full-screen in a dialog. create packs the card and its reverse-side
 * URL into the arguments, onCreateView reads them into a FlashSetCardPreviewView centred in a
 * FrameLayout, and onStart stretches the window over the whole screen with a dim backdrop. Only
 * taps around the card close the preview, because the card's empty listener consumes taps on the
 * card itself.
 */
package com.prinorex.fansjcc.flashcard.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.flashcard.bean.IdolSetCardCode
import com.prinorex.fansjcc.flashcard.widget.FlashSetCardPreviewView

/**
 * Full-screen preview of one card of the set wall: the card large in the middle, a tap outside it
 * closes the preview.
 */
class FlashSetWallPreviewDialogFragment : DialogFragment() {

    companion object {
        private const val ARG_CARD = "card"
        private const val ARG_REVERSE_URL = "reverseUrl"

        /**
         * Build instances through this factory, because onCreateView calls requireArguments, which
         * throws on an instance that has no arguments.
         */
        fun create(card: IdolSetCardCode, reverseUrl: String?): FlashSetWallPreviewDialogFragment =
            FlashSetWallPreviewDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_CARD, card)
                    putString(ARG_REVERSE_URL, reverseUrl)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = inflater.context
        val args = requireArguments()
        val card = BundleCompat.getParcelable(args, ARG_CARD, IdolSetCardCode::class.java)
        val cardView = FlashSetCardPreviewView(context).apply {
            setCardCornerRadiusDp(10)
            showCard(card, args.getString(ARG_REVERSE_URL))
            // Taps on the card itself do not close the preview.
            setOnClickListener { }
        }
        // The card is 80dp narrower than the screen and has a 2:3 shape. On a 1080-pixel screen
        // where 80dp is 240 pixels, it is 840 wide and 840 * 3 / 2 = 1260 tall.
        val width = resources.displayMetrics.widthPixels - SDDisplayHelper.dpToPx(80)
        return FrameLayout(context).apply {
            // dismissAllowingStateLoss also closes the dialog after the host's state has been
            // saved, where a plain dismiss would throw.
            setOnClickListener { dismissAllowingStateLoss() }
            addView(cardView, FrameLayout.LayoutParams(width, width * 3 / 2, Gravity.CENTER))
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.parseColor("#B3000000")))
        }
    }
}

/*
 * Shows a full-screen preview of one sign-wall card described by a PersonalSignWallCardPreviewArgs
 * parcel. The companion show puts the args into the fragment arguments and shows the fragment;
 * onCreate reads them into previewArgs, onCreateView inflates the binding, and onViewCreated wires
 * the clicks and calls renderCard. renderCard picks the background, label views and code text from
 * cardType, the main image from the card or sign URL, and the sign overlay and message from
 * isSigned. Every branch sets visibility explicitly, and tapping divider closes the dialog while
 * taps on the card are consumed.
 */
package com.prinorex.fansjcc.personal_sign.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dataeye.design.utils.SDDisplayHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.PersonalSignWallCardPreviewArgs
import com.prinorex.fansjcc.databinding.DialogPersonalSignWallCardPreviewBinding
import com.prinorex.fansjcc.image.ImageLoader

class PersonalSignWallCardPreviewDialogFragment : DialogFragment() {

    /**
     * Set in onCreate and read in renderCard; readArgs throws rather than leave it unset, so a
     * fragment created without show fails in onCreate.
     */
    private lateinit var previewArgs: PersonalSignWallCardPreviewArgs
    private var binding: DialogPersonalSignWallCardPreviewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; checkNotNull throws IllegalStateException
     * outside that span.
     */
    private val dialogBinding: DialogPersonalSignWallCardPreviewBinding get() = checkNotNull(binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        previewArgs = readArgs()
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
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
        binding = DialogPersonalSignWallCardPreviewBinding.inflate(inflater, container, false)
        return dialogBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, once the dialog window exists, so the window covers the whole screen
        // and its transparent background leaves drawing to the card layout.
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dismissAllowingStateLoss closes the dialog without throwing even if the host state has
        // already been saved.
        dialogBinding.divider.setOnClickListener { dismissAllowingStateLoss() }
        // Swallow clicks on the card itself
        dialogBinding.containerLayout.setOnClickListener { }
        renderCard()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun renderCard() {
        // Types 1 and 2 get their own backgrounds; any other value, including 0 or a negative one,
        // falls back to the default background.
        val cardTypeResId = when (previewArgs.cardType) {
            1 -> R.drawable.bg_sign_wall_card_type1
            2 -> R.drawable.bg_sign_wall_card_type2
            else -> R.drawable.bg_sign_wall_card_default
        }
        dialogBinding.containerLayout.setBackgroundResource(cardTypeResId)
        // Types 1 and 2 show layout4 with the type icon, the label and the code in text5; every
        // other type shows layout1 with the code in text2 and hides image2.
        val isNormalOrSuper = previewArgs.cardType == 1 ||
            previewArgs.cardType == 2
        dialogBinding.layout4.visibility = if (isNormalOrSuper) View.VISIBLE else View.GONE
        dialogBinding.layout1.visibility = if (isNormalOrSuper) View.GONE else View.VISIBLE
        if (isNormalOrSuper) {
            dialogBinding.image2.visibility = View.VISIBLE
            when (previewArgs.cardType) {
                1 -> {
                    dialogBinding.image2.setImageResource(R.drawable.ic_sign_wall_card_type1)
                    dialogBinding.text1.setText(R.string.sign_wall_card_type1)
                }
                2 -> {
                    dialogBinding.image2.setImageResource(R.drawable.ic_sign_wall_card_type2)
                    dialogBinding.text1.setText(R.string.sign_wall_card_type2)
                }
            }
            dialogBinding.text5.text = formatCardCode(previewArgs.cardCode)
        } else {
            dialogBinding.image2.visibility = View.GONE
            dialogBinding.text2.text = formatCardCode(previewArgs.cardCode)
        }
        // A blank card URL becomes null so the sign URL is used instead; e.g. a card URL of two
        // spaces with sign URL s.png loads s.png. A null sign URL gives the empty string, which
        // hides the image frame.
        val cardImageUrl: String = previewArgs.cardImageUrl?.ifBlank { null }
            ?: previewArgs.signImageUrl
            ?: ""
        if (cardImageUrl.isNotBlank()) {
            dialogBinding.frameLayout.visibility = View.VISIBLE
            ImageLoader.loadRounded(
                dialogBinding.image1,
                cardImageUrl,
                SDDisplayHelper.dpToPx(10),
            )
            dialogBinding.image1.visibility = View.VISIBLE
        } else {
            // Images are cleared as well as hidden so nothing from an earlier load stays in the
            // views.
            dialogBinding.frameLayout.visibility = View.GONE
            dialogBinding.image1.setImageDrawable(null)
            dialogBinding.image1.visibility = View.GONE
            dialogBinding.image3.visibility = View.GONE
            dialogBinding.image3.setImageDrawable(null)
        }
        val isSigned = previewArgs.isSigned == 1
        val signImageUrl = previewArgs.signImageUrl?.trim().orEmpty()
        // The signature overlay needs all three: a shown card image, isSigned equal to 1 (any
        // other value counts as unsigned) and a sign URL that is not empty after trimming.
        if (cardImageUrl.isNotBlank() && isSigned && signImageUrl.isNotEmpty()) {
            dialogBinding.image3.visibility = View.VISIBLE
            ImageLoader.loadSignImage(dialogBinding.image3, signImageUrl)
        } else {
            dialogBinding.image3.visibility = View.GONE
            dialogBinding.image3.setImageDrawable(null)
        }
        val applyUserName = previewArgs.applyUserName
        val signMessage = previewArgs.signMessage?.ifBlank { null }
        // The sign message wins when non-blank, then the apply content, else null; e.g. a blank
        // signMessage with applyContent hello gives hello.
        val displayMessage = signMessage ?: previewArgs.applyContent?.ifBlank { null }
        // Signed cards show layout2 with the optional name row and message and hide layout5;
        // unsigned cards hide the message and layout2 and show the name alone in layout5 when
        // present.
        if (isSigned) {
            dialogBinding.layout2.visibility = View.VISIBLE
            dialogBinding.layout5.visibility = View.GONE
            if (!applyUserName.isNullOrBlank()) {
                dialogBinding.layout3.visibility = View.VISIBLE
                // text4 receives the name as is whether or not a message follows; a blank name
                // hides layout3 and clears the text.
                dialogBinding.text4.text = if (!displayMessage.isNullOrBlank()) {
                    "$applyUserName"
                } else {
                    applyUserName
                }
            } else {
                dialogBinding.layout3.visibility = View.GONE
                dialogBinding.text4.text = ""
            }
            if (!displayMessage.isNullOrBlank()) {
                dialogBinding.text3.visibility = View.VISIBLE
                dialogBinding.text3.text = displayMessage
            } else {
                dialogBinding.text3.visibility = View.GONE
                dialogBinding.text3.text = ""
            }
        } else {
            dialogBinding.text3.visibility = View.GONE
            dialogBinding.text3.text = ""
            dialogBinding.layout2.visibility = View.GONE
            if (!applyUserName.isNullOrBlank()) {
                dialogBinding.layout5.visibility = View.VISIBLE
                dialogBinding.text6.text = applyUserName
            } else {
                dialogBinding.layout5.visibility = View.GONE
                dialogBinding.text6.text = ""
            }
        }
    }

    private fun readArgs(): PersonalSignWallCardPreviewArgs {
        // Throws IllegalStateException when the fragment has no arguments or the bundle lacks the
        // parcel; API 33 and up use the typed getParcelable, older versions the deprecated untyped
        // one.
        val bundle = checkNotNull(arguments) { "arguments required" }
        return checkNotNull(
            bundle.run {
                if (Build.VERSION.SDK_INT >= 33) {
                    getParcelable("personal_sign_wall_card_preview_args", PersonalSignWallCardPreviewArgs::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    getParcelable("personal_sign_wall_card_preview_args")
                }
            },
        ) { "PersonalSignWallCardPreviewArgs required" }
    }

    companion object {

        /**
         * Stores args under the key readArgs expects and shows the fragment with the tag
         * PersonalSignWallCardPreviewDialogFragment.
         */
        fun show(
            fm: FragmentManager,
            args: PersonalSignWallCardPreviewArgs,
        ) {
            PersonalSignWallCardPreviewDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("personal_sign_wall_card_preview_args", args)
                }
            }.show(fm, "PersonalSignWallCardPreviewDialogFragment")
        }
    }

    private fun formatCardCode(cardCode: String?): String {
        // Trims the code and shows -- for null, empty or whitespace-only input; e.g. " A12 "
        // becomes A12 and "  " becomes --.
        return cardCode?.trim()?.toString().orEmpty().ifEmpty { "--" }
    }
}

/*
 * Shows a story as a full-screen dialog with an image and an optional icon, whose strings
 * newInstance stores in the arguments. onCreate applies a full-screen style, onStart stretches the
 * window with a transparent background, and onViewCreated loads the images and lets the mask and
 * close button dismiss it. If no image is given, it shows a short toast and dismisses at once. The
 * view binding exists only between onCreateView and onDestroyView.
 */
package com.prinorex.fansjcc.flashcard

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dataeye.base.ui.BaseNavBarDialogFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.DialogFlashSetStoryBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.toast.ToastUtils2

class FlashSetStoryDialogFragment : BaseNavBarDialogFragment() {

    private var _binding: DialogFlashSetStoryBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Read lazily from the arguments on first use, and null when the key is absent.
     */
    private val storyImage: String? by lazy { arguments?.getString(ARG_STORY_IMAGE) }
    private val storyIcon: String? by lazy { arguments?.getString(ARG_STORY_ICON) }

    companion object {
        private const val ARG_STORY_IMAGE = "story_image"
        private const val ARG_STORY_ICON = "story_icon"

        fun newInstance(storyImage: String?, storyIcon: String?): FlashSetStoryDialogFragment {
            return FlashSetStoryDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_STORY_IMAGE, storyImage)
                    putString(ARG_STORY_ICON, storyIcon)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFlashSetStoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Set in onStart, once the dialog window exists; the window fills the screen both
            // ways, and the transparent background lets the layout draw its own mask.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindStory()
        // Dismissal allows state loss, so a tap after the state is saved does not throw.
        binding.viewMask.setOnClickListener { dismissAllowingStateLoss() }
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
    }

    private fun bindStory() {
        val image = storyImage
        // A null or blank image ends the binding here, with a short toast, before anything is
        // loaded.
        if (image.isNullOrBlank()) {
            ToastUtils2.showShort("暂无故事内容")
            dismissAllowingStateLoss()
            return
        }
        ImageLoader.load(binding.ivStoryImage, image)
        val icon = storyIcon
        // A missing icon is hidden rather than loaded.
        if (icon.isNullOrBlank()) {
            binding.ivStoryIcon.visibility = View.GONE
        } else {
            binding.ivStoryIcon.visibility = View.VISIBLE
            ImageLoader.load(binding.ivStoryIcon, storyIcon)
        }
    }
}

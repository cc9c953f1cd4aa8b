/*
 * Shows a bottom sheet of fan-club tags built from a list passed in the fragment arguments, and
 * lets the user pick one of them. newInstance stores the list in a Bundle and onCreate reads it
 * back. onViewCreated then builds one TextView per item inside a FlexboxLayout, with the first
 * item preselected. Tag clicks update selectedIndex and selectedClub and restyle every tag.
 * Confirm dismisses and then reports both values to the two optional listeners, while cancel only
 * dismisses.
 */
package com.prinorex.fansjcc.dialog4

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dataeye.base.ui.BaseBottomInsetDialogFragment
import com.google.android.flexbox.FlexboxLayout
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.data.response.FanClubCommentVo
import com.prinorex.fansjcc.databinding.DialogSelectClubsBinding

/**
 * 底部 粉丝团 单选弹窗
 */
class BottomSelectClubsDialog: BaseBottomInsetDialogFragment() {
    private var _binding: DialogSelectClubsBinding? = null
    /**
     * Null or empty means populateTags builds no tags and also never attaches the confirm and
     * cancel click handlers.
     */
    private var clubs: List<FanClubCommentVo>? = null
    /**
     * -1 means no selection; populateTags sets it to 0 once at least one club exists, so confirm
     * reports 0 if the user never taps a tag.
     */
    private var selectedIndex = -1
    /**
     * Kept pointing at the item at selectedIndex, so both listeners receive matching values.
     */
    private var selectedClub: FanClubCommentVo? = null
    private var clubSelectedListener: ((FanClubCommentVo?) -> Unit)? = null
    private var selectedIndexListener: ((Int) -> Unit)? = null


    /**
     * Valid only between onCreateView and onDestroyView, because _binding is null outside that
     * window and the !! throws there.
     */
    val binding get() = _binding!!

    /**
     * Needs the root view's window token, so it has to run while the binding is still set.
     */
    private fun hideKeyboard() {
        val imm = requireContext().getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    companion object Factory {

        /**
         * The "celebritiesList" key written here must match the one read back in onCreate.
         */
        fun newInstance(target: List<FanClubCommentVo>?): BottomSelectClubsDialog {
            return BottomSelectClubsDialog().apply {
                val bundle = Bundle()
                // Any List is copied into an ArrayList for the bundle; null stays null.
                bundle.putParcelableArrayList("celebritiesList", target?.let { ArrayList(it) })
                this.arguments = bundle
            }
        }

        /**
         * In dp; used for each tag's right and bottom margin, and multiplied by 5 for the corner
         * radius (8 * 5 = 40 dp).
         */
        private const val TAG_SPACING = 8
    }

    fun setSelectedIndexListener(listener: ((Int) -> Unit)?) {
        this.selectedIndexListener = listener
    }

    // 设置弹窗选择完成回调接口
    fun setClubSelectedListener(listener: ((FanClubCommentVo?) -> Unit)?) {
        this.clubSelectedListener = listener
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here because the style only affects a dialog created later, in onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.BottomDialogStyle)
        // 获取传递的评论数据
        clubs = arguments?.getParcelableArrayList("celebritiesList")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSelectClubsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Runs before _binding is cleared, since hideKeyboard reads binding.root.
        hideKeyboard()
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Window sizing is applied each time the dialog starts, once its window exists.
        setupWindow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateTags()
    }


    private fun setupWindow() {
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // ADJUST_RESIZE makes the full-screen window shrink above the soft keyboard instead of
            // being covered by it.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    /**
     * Rebuilds all tags from scratch, so child positions in flexboxTags line up one-to-one with
     * list indices, which onTagClicked relies on.
     */
    private fun populateTags() {
        val flexboxTags = binding.flexboxTags
        flexboxTags.removeAllViews()
        val list = clubs ?: return
        if (list.isEmpty()) return
        selectedIndex = 0

        // For example, at density 2.0 the 8 dp spacing becomes 16 px, and the 12 dp padding
        // becomes 24 px.
        val spacing = dpToPx(TAG_SPACING.toFloat())
        val lineSpacing = dpToPx(TAG_SPACING.toFloat())
        val tagHorizontalPadding = dpToPx(12f)
        val tagVerticalPadding = dpToPx(6f)

        list.forEachIndexed { index, item ->
            val tagView = TextView(requireContext()).apply {
                // Falls back from clubName to actorName, then to an empty label, so a tag is still
                // created for every item.
                text = item.clubName ?: item.actorName?: ""
                textSize = 14f
                setPadding(tagHorizontalPadding, tagVerticalPadding, tagHorizontalPadding, tagVerticalPadding)
                isClickable = true
                isFocusable = true
                background = createTagBackground(index == selectedIndex)
                setTextColor(
                    if (index == selectedIndex) {
                        ContextCompat.getColor(requireContext(), R.color.tag_selected_text)
                    } else {
                        ContextCompat.getColor(requireContext(), R.color.tag_normal_text)
                    }
                )
                setOnClickListener {
                    // Each listener captures its own index and item, so a tap always refers to the
                    // tag that was pressed.
                    onTagClicked(index,flexboxTags,item, it)
                }
            }


            val params = FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Only right and bottom margins are set, which spaces tags apart within a row and
                // rows apart from each other.
                setMargins(
                    0,
                    0,
                    spacing,
                    lineSpacing
                )
            }

            flexboxTags.addView(tagView, params)
        }
        // Matches the preselected first tag, so confirming without a tap returns list[0].
        selectedClub = list.getOrNull(selectedIndex)

        binding.tvConfirm.setOnClickListener{
            onConfirmClicked(it)
        }

        binding.tvCancel.setOnClickListener{
            onCancelClicked(it)
        }
    }

    /**
     * Restyles every child by position rather than only the old and new tags. Tapping the tag that
     * is already selected skips the restyle but still reassigns selectedClub, which is the same
     * item.
     */
    private fun onTagClicked(index: Int,flexboxTags: FlexboxLayout,item:FanClubCommentVo, v: View) {
        if (selectedIndex != index){
            selectedIndex = index
            for (childIndex in 0 until flexboxTags.childCount) {
                val child = flexboxTags.getChildAt(childIndex) as? TextView ?: continue
                val isSelected = childIndex == selectedIndex
                child.background = createTagBackground(isSelected)
                child.setTextColor(
                    if (isSelected) {
                        ContextCompat.getColor(requireContext(), R.color.tag_selected_text)
                    } else {
                        ContextCompat.getColor(requireContext(), R.color.tag_normal_text)
                    }
                )
            }
        }
        this.selectedClub = item
    }

    private fun onConfirmClicked(view: View) {
        // Dismisses first; the listeners still get the values because selectedClub and
        // selectedIndex are fields that survive dismissal.
        dismiss()
        clubSelectedListener?.invoke(selectedClub)
        selectedIndexListener?.invoke(selectedIndex)
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    /**
     * Builds a new drawable on each call, because every tag needs its own instance for its color
     * to change independently.
     */
    fun createTagBackground(isSelected: Boolean): GradientDrawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dpToPx(TAG_SPACING.toFloat() * 5).toFloat()
            setColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (isSelected) R.color.tag_selected_bg else R.color.tag_normal_bg
                )
            )
        }
    }

    fun dpToPx(dp: Float): Int {
        val density = resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: 6 dp at density 2.75 gives
        // 16.5 + 0.5 = 17 px.
        return (dp * density + 0.5f).toInt()
    }

}

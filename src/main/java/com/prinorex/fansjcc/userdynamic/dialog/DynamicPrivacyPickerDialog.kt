/*
 * Shows a bottom sheet listing two visibility choices, marks the one passed in, and reports the
 * tapped choice's string to a caller callback before closing. The companion show packs the title
 * and current value into the fragment arguments, and onCreate reads them back into fields. The
 * adapter set up in init builds the list, and its view holders read those fields and the shared
 * options list. The binding exists only between addContentView and onDestroyView.
 */
package com.prinorex.fansjcc.userdynamic.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.widget.bottomsheet.SDBottomSheetDialogFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.DialogPrivacyOptionPickerBinding
import com.prinorex.fansjcc.databinding.ItemPrivateMessagePrivacyOptionBinding
import com.prinorex.fansjcc.image.setThrottledClick

class DynamicPrivacyPickerDialog : SDBottomSheetDialogFragment() {

    companion object {
        /**
         * When currentVisible is null the current_visible key is never put, so no row gets the
         * check icon.
         */
        fun show(
            fragmentManager: FragmentManager,
            title: String,
            currentVisible: String?,
            onSelected: (String) -> Unit
        ) {
            val dialog = DynamicPrivacyPickerDialog()
            dialog.arguments = Bundle().apply {
                putString("title", title)
                currentVisible?.let { putString("current_visible", it) }
            }
            dialog.onSelected = onSelected
            dialog.show(fragmentManager, "DynamicPrivacyPickerDialog")
        }
    }

    private var _binding: DialogPrivacyOptionPickerBinding? = null
    /**
     * Throws if read while _binding is null, that is, before addContentView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Kept only on the instance, unlike title and the current value, which travel in arguments;
     * when it is null a tap just dismisses.
     */
    var onSelected: ((String) -> Unit)? = null
    private var currentVisible: String? = null
    private var title: String = ""

    /**
     * List order is row order; the last entry, PRIVATE at index 1, is drawn without a divider.
     */
    private val options = listOf(
        Option("PUBLIC", R.string.dynamic_privacy_public),
        Option("PRIVATE", R.string.dynamic_privacy_private)
    )

    data class Option(val visibleType: String, @StringRes val labelRes: Int)

    override fun addContentView(): View {
        _binding = DialogPrivacyOptionPickerBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun init() {
        val radius = SDDisplayHelper.dpToPx(16)
        // The first two corners get the 16dp radius converted to pixels, and the last two get
        // zero.
        setRadius(radius, radius, 0, 0)

        binding.title.text = title
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = OptionAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the key was never put, which matches no option's visibleType.
        currentVisible = arguments?.takeIf { it.containsKey("current_visible") }?.getString("current_visible")
        title = arguments?.getString("title") ?: ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    inner class OptionAdapter :
        RecyclerView.Adapter<OptionViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
            val binding = ItemPrivateMessagePrivacyOptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return OptionViewHolder(binding)
        }

        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
            holder.bind(options[position], position == options.lastIndex)
        }

        override fun getItemCount(): Int = options.size
    }

    inner class OptionViewHolder(
        private val binding: ItemPrivateMessagePrivacyOptionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(option: Option, isLast: Boolean) {
            binding.label.setText(option.labelRes)
            // With currentVisible "PRIVATE", only the second row shows the icon; the comparison is
            // exact, so "private" would match nothing.
            binding.icon.visibility = if (option.visibleType == currentVisible) View.VISIBLE else View.GONE
            binding.divider.visibility = if (isLast) View.GONE else View.VISIBLE
            binding.root.setThrottledClick {
                // The callback runs before dismiss is called, so the caller gets the value while
                // the dialog is still showing.
                onSelected?.invoke(option.visibleType)
                dismiss()
            }
        }
    }
}

/*
 * Builds a bottom-sheet fragment through show(), which puts the current privacy's value into the
 * arguments and keeps the callback in a field. onCreate reads that value back, and init fills a
 * list of every PrivateMessagePrivacy entry with a check icon on the current one. A tap hands the
 * entry to onSelected and dismisses the sheet.
 */
package com.prinorex.app.privatechat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.widget.bottomsheet.SDBottomSheetDialogFragment
import com.prinorex.fansjcc.databinding.DialogPrivacyOptionPickerBinding
import com.prinorex.fansjcc.databinding.ItemPrivateMessagePrivacyOptionBinding
import com.prinorex.fansjcc.image.setThrottledClick

/**
 * Bottom sheet listing every PrivateMessagePrivacy entry; the tapped entry goes to onSelected.
 */
class PrivateMessagePrivacyPickerDialog : SDBottomSheetDialogFragment() {

    companion object {
        fun show(
            fm: FragmentManager,
            privacy: PrivateMessagePrivacy?,
            onSelected: (PrivateMessagePrivacy) -> Unit
        ) {
            PrivateMessagePrivacyPickerDialog().apply {
                arguments = Bundle().apply {
                    // A null privacy is stored as EVERYONE's value, so the dialog always has a
                    // value to check.
                    putInt("current", privacy?.value ?: PrivateMessagePrivacy.EVERYONE.value)
                }
                this.onSelected = onSelected
                show(fm, PrivateMessagePrivacyPickerDialog::class.java.simpleName)
            }
        }
    }

    private var _binding: DialogPrivacyOptionPickerBinding? = null
    /**
     * Only valid between addContentView and onDestroyView, where _binding is cleared.
     */
    private val binding get() = _binding!!

    var onSelected: ((PrivateMessagePrivacy) -> Unit)? = null
    private var privacy: PrivateMessagePrivacy = PrivateMessagePrivacy.EVERYONE

    override fun addContentView(): View {
        _binding = DialogPrivacyOptionPickerBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun init() {
        val radius = SDDisplayHelper.dpToPx(16)
        setRadius(radius, radius, 0, 0)

        binding.title.text = "谁可以私信我"
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = PrivacyAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument defaults to EVERYONE's value when absent, and fromType maps a null or
        // unknown value to EVERYONE as well.
        privacy = PrivateMessagePrivacy.fromType(arguments?.getInt("current", PrivateMessagePrivacy.EVERYONE.value))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    inner class PrivacyAdapter : RecyclerView.Adapter<PrivacyViewHolder>() {

        val privacies = PrivateMessagePrivacy.entries

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrivacyViewHolder {
            val binding = ItemPrivateMessagePrivacyOptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return PrivacyViewHolder(binding)
        }

        override fun onBindViewHolder(holder: PrivacyViewHolder, position: Int) {
            // The last row hides its divider.
            holder.bind(privacies[position], position == privacies.lastIndex)
        }

        override fun getItemCount(): Int = privacies.size
    }

    inner class PrivacyViewHolder(
        private val binding: ItemPrivateMessagePrivacyOptionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(option: PrivateMessagePrivacy, isLast: Boolean) {
            binding.label.text = option.label
            // The check follows the privacy read in onCreate, so it marks the value passed to
            // show().
            binding.icon.visibility = if (option == privacy) View.VISIBLE else View.GONE
            binding.divider.visibility = if (isLast) View.GONE else View.VISIBLE
            // The selection is reported before dismiss. The callback lives only in a field and not
            // in the arguments, so a re-created dialog has onSelected null, and a tap then only
            // closes the sheet.
            binding.root.setThrottledClick {
                onSelected?.invoke(option)
                dismiss()
            }
        }
    }
}

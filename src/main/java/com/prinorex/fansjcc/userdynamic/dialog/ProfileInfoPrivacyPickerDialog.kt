/*
 * Shows a bottom sheet with one row per ProfileInfoPrivacy entry, ticks the current one, and hands
 * the tapped entry to a caller callback before closing. The companion show stores the current
 * value as an int in the arguments, and onCreate turns it back into an entry through fromValue.
 * The adapter built in init reads that field and the entry list when binding rows. It reuses the
 * same layout and row views as DynamicPrivacyPickerDialog; only the data and the title source
 * differ.
 */
package com.prinorex.fansjcc.userdynamic.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.widget.bottomsheet.SDBottomSheetDialogFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.DialogPrivacyOptionPickerBinding
import com.prinorex.fansjcc.databinding.ItemPrivateMessagePrivacyOptionBinding
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.userdynamic.ProfileInfoPrivacy

class ProfileInfoPrivacyPickerDialog : SDBottomSheetDialogFragment() {

    companion object {
        fun show(
            fm: FragmentManager,
            privacy: ProfileInfoPrivacy?,
            onSelected: (ProfileInfoPrivacy) -> Unit
        ) {
            ProfileInfoPrivacyPickerDialog().apply {
                arguments = Bundle().apply {
                    // A null privacy is stored as EVERYONE's value, so the sheet then ticks
                    // EVERYONE.
                    putInt("current", privacy?.value ?: ProfileInfoPrivacy.EVERYONE.value)
                }
                this.onSelected = onSelected
                show(fm,ProfileInfoPrivacyPickerDialog::class.java.simpleName)
            }
        }
    }

    private var _binding: DialogPrivacyOptionPickerBinding? = null
    private val binding get() = _binding!!

    /**
     * Lives only on the instance and is not saved in arguments; when it is null a tap only
     * dismisses.
     */
    var onSelected: ((ProfileInfoPrivacy) -> Unit)? = null
    /**
     * This default is used until onCreate replaces it with the value from the arguments.
     */
    private var privacy: ProfileInfoPrivacy = ProfileInfoPrivacy.EVERYONE

    override fun addContentView(): View {
        _binding = DialogPrivacyOptionPickerBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun init() {
        val radius = SDDisplayHelper.dpToPx(16)
        setRadius(radius, radius, 0, 0)

        binding.title.setText(R.string.profile_info_privacy_title)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = PrivacyAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // EVERYONE.value is the fallback when the key is absent; if the arguments are missing
        // entirely, fromValue receives null.
        privacy = ProfileInfoPrivacy.fromValue(
            arguments?.getInt("current", ProfileInfoPrivacy.EVERYONE.value)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    inner class PrivacyAdapter : RecyclerView.Adapter<PrivacyViewHolder>() {

        /**
         * Holds every entry in declaration order, so adding an entry adds a row, and the final row
         * loses its divider.
         */
        val privacies = ProfileInfoPrivacy.entries

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrivacyViewHolder {
            val binding = ItemPrivateMessagePrivacyOptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return PrivacyViewHolder(binding)
        }

        override fun onBindViewHolder(holder: PrivacyViewHolder, position: Int) {
            holder.bind(privacies[position], position == privacies.lastIndex)
        }

        override fun getItemCount(): Int = privacies.size
    }

    inner class PrivacyViewHolder(
        private val binding: ItemPrivateMessagePrivacyOptionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(option: ProfileInfoPrivacy, isLast: Boolean) {
            binding.label.setText(option.label)
            // Compares enum entries, and since privacy is a single non-null entry, exactly one row
            // is ticked.
            binding.icon.visibility = if (option == privacy) View.VISIBLE else View.GONE
            binding.divider.visibility = if (isLast) View.GONE else View.VISIBLE
            binding.root.setThrottledClick {
                // Passes the enum entry itself, not its int value.
                onSelected?.invoke(option)
                dismiss()
            }
        }
    }
}

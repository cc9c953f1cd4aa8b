/*
 * Shows and edits two kinds of privacy settings: a list of per-dynamic-type visibility items kept
 * in step with the view model, and two account-level choices (private messages and profile info)
 * fetched and saved directly through the user service. The view model's privacy LiveData refills
 * the shared items list that the adapter renders. Picking a value in a row or in the batch picker
 * changes items in place and sends the whole list back through savePrivacy. The two account values
 * travel together in one request, so their pickers stay closed until fetchPrivacySettings succeeds
 * and sets privacyTypesLoaded.
 */
package com.prinorex.fansjcc.userdynamic.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dataeye.base.ui.BaseVMActivity
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.request.userdynamic.UpdateUserPrivacyTypeRequest
import com.prinorex.fansjcc.data.response.userdynamic.DynamicPrivacyItemVO
import com.prinorex.fansjcc.data.response.userdynamic.PersonCenterPrivacyVO
import com.prinorex.fansjcc.data.response.userdynamic.UserDynamicPrivacyVO
import com.prinorex.fansjcc.databinding.ActivityPrivacySettingsBinding
import com.prinorex.fansjcc.dynamic.DynamicPrivacyAdapter
import com.prinorex.fansjcc.dynamic2.DynamicLabelHelper
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.app.privatechat.PrivateMessagePrivacy
import com.prinorex.app.privatechat.PrivateMessagePrivacyPickerDialog
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.userdynamic.ProfileInfoPrivacy
import com.prinorex.fansjcc.userdynamic.dialog.DynamicPrivacyPickerDialog
import com.prinorex.fansjcc.userdynamic.dialog.ProfileInfoPrivacyPickerDialog
import com.prinorex.fansjcc.userdynamic.vm.UserDynamicPrivacyViewModel

class PrivacySettingsActivity : BaseVMActivity<ActivityPrivacySettingsBinding, UserDynamicPrivacyViewModel>() {

    private var messagePrivacy = PrivateMessagePrivacy.EVERYONE
    private var profileInfoPrivacy = ProfileInfoPrivacy.EVERYONE
    /**
     * Set only by a successful fetch. It gates both account pickers, so an update never sends the
     * default EVERYONE for a value not yet read from the server.
     */
    private var privacyTypesLoaded = false
    /**
     * The adapter holds this same list, so it is cleared and refilled rather than replaced.
     */
    private val items = ArrayList<DynamicPrivacyItemVO>()
    private lateinit var adapter: DynamicPrivacyAdapter

    override fun initData() {
        viewModel.loadPrivacy()
        // Both loads start together, and the list and the account values can arrive in either
        // order.
        fetchPrivacySettings()
    }

    override fun initListener() {
        viewModel.privacy.observe(this) { privacyVo: UserDynamicPrivacyVO? ->
            items.clear()
            val remoteItems = privacyVo?.privacy
            // A null or empty remote list falls back to the view model's default items instead of
            // leaving the list empty.
            if (!remoteItems.isNullOrEmpty()) {
                items.addAll(viewModel.mergePrivacyItems(remoteItems))
            } else {
                items.addAll(viewModel.defaultPrivacyItems())
            }
            adapter.notifyDataSetChanged()
        }

        viewModel.errorMessage.observe(this) { message: String? ->
            if (!message.isNullOrBlank()) {
                ToastUtils2.showShort(message)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        adapter = DynamicPrivacyAdapter(items) { item, position ->
            showPrivacyPicker(
                DynamicLabelHelper.getTypeLabel(this, item.dynamicType),
                item.visibleType
            ) { visibleType ->
                item.visibleType = visibleType
                // Only the tapped row is redrawn. The item object was changed in place, so items
                // already holds the new value before saving.
                adapter.notifyItemChanged(position)
                // Every single change saves the full list, not just the changed item.
                savePrivacySettings()
            }
        }
        binding.settingList.layoutManager = LinearLayoutManager(this)
        binding.settingList.adapter = adapter
        binding.settingList.isNestedScrollingEnabled = false

        // The batch picker preselects a value only when all rows share it. Choosing a value
        // applies it to every row and saves once.
        binding.updateTextView.setThrottledClick { _: View ->
            showPrivacyPicker(
                getString(R.string.privacy_batch_settings),
                getBatchVisibility()
            ) { visibleType ->
                items.forEach { it.visibleType = visibleType }
                adapter.notifyDataSetChanged()
                savePrivacySettings()
            }
        }

        binding.secondLayout.setThrottledClick { _: View ->
            if (!privacyTypesLoaded) {
                fetchPrivacySettings()
                return@setThrottledClick
            }
            PrivateMessagePrivacyPickerDialog.show(
                supportFragmentManager,
                messagePrivacy
            ) {
                messagePrivacy = it
                updateMessagePrivacyLabel()
                // Both values go out in one request, so changing one also resends the current
                // other. The pickers only open once the fetch has returned these values.
                updatePrivacyTypes()
            }
        }

        binding.firstLayout.setThrottledClick { _: View ->
            if (!privacyTypesLoaded) {
                fetchPrivacySettings()
                return@setThrottledClick
            }
            ProfileInfoPrivacyPickerDialog.show(
                supportFragmentManager,
                profileInfoPrivacy
            ) {
                profileInfoPrivacy = it
                updateProfileInfoPrivacyLabel()
                updatePrivacyTypes()
            }
        }

        // Until the fetch returns, the labels show the EVERYONE defaults the fields start with.
        updateMessagePrivacyLabel()
        updateProfileInfoPrivacyLabel()
    }

    private fun fetchPrivacySettings() {
        ApiServices.getUserService().getUserPrivacyType().enqueue(object : BaseCallBack<PersonCenterPrivacyVO?>() {
            override fun onSuccess3(personCenterPrivacyVO: PersonCenterPrivacyVO?) {
                messagePrivacy = PrivateMessagePrivacy.fromType(personCenterPrivacyVO?.privacyType)
                profileInfoPrivacy = ProfileInfoPrivacy.fromType(personCenterPrivacyVO?.brithAddressPrivacy)
                privacyTypesLoaded = true
                updateMessagePrivacyLabel()
                updateProfileInfoPrivacyLabel()
            }

            // On failure the labels keep showing whatever values are currently held.
            override fun onFailed(code: Int, message: String?) {
                updateMessagePrivacyLabel()
                updateProfileInfoPrivacyLabel()
            }
        })
    }

    private fun updateMessagePrivacyLabel() {
        binding.secondTextView.text = messagePrivacy.label
    }

    private fun savePrivacySettings() {
        // toList sends a copy, so edits made to items while the request is running do not change
        // what is sent.
        viewModel.savePrivacy(items.toList()) { success ->
            if (success) {
                ToastUtils2.showShort(getString(R.string.privacy_settings_saved))
            }
        }
    }

    private fun updatePrivacyTypes() {
        val request = UpdateUserPrivacyTypeRequest(
            messagePrivacy.value,
            profileInfoPrivacy.value
        )
        // The success toast shows whatever Boolean comes back. On failure, the server message is
        // shown only when it is not blank.
        ApiServices.getUserService().updateUserPrivacyType(request).enqueue(object : BaseCallBack<Boolean?>() {
            override fun onSuccess3(result: Boolean?) {
                ToastUtils2.showShort(getString(R.string.privacy_settings_saved))
            }

            override fun onFailed(code: Int, message: String?) {
                if (!message.isNullOrBlank()) {
                    ToastUtils2.showShort(message)
                }
            }
        })
    }

    private fun updateProfileInfoPrivacyLabel() {
        binding.firstTextView.text = profileInfoPrivacy.label
    }

    // Returns the shared visibility when all items agree, otherwise null
    private fun getBatchVisibility(): String? {
        if (items.isEmpty()) return null
        // Example: visibilities A, A, A give the set {A}, and A is returned. Visibilities A, B
        // give {A, B}, singleOrNull returns null, and the picker gets null as its current value.
        val firstValue = items.map { it.visibleType }.toSet()
        return firstValue.singleOrNull()
    }

    private fun showPrivacyPicker(
        title: String,
        currentValue: String?,
        onSelected: (String) -> Unit
    ) {
        // Both per-row and batch editing use this picker. The callback receives the chosen
        // visibility string.
        DynamicPrivacyPickerDialog.show(
            supportFragmentManager,
            title,
            currentValue,
            onSelected
        )
    }

    companion object
}

/*
 * Wires a fragment's dial-code row to a picker activity through a result launcher that is
 * registered on the host activity and unregistered when the fragment's view is destroyed. A tap
 * opens the picker at once when the callback's code list has entries. Otherwise it sets a pending
 * flag and asks the callback to fetch, and the LiveData observer opens the picker once a non-empty
 * list arrives. A returned dial code that is not empty is shown in the TextView and passed to
 * onAreaCodeSelected.
 */
package com.prinorex.fansjcc.countrypicker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LiveData;

import com.prinorex.fansjcc.activity.login.SmsPhoneCodePickActivity;
import com.prinorex.fansjcc.data.response.SmsPhoneCoderResponse;

import java.util.List;

/**
 * The dial-code row of the login and bind-phone pages: shows the current code and, on a tap, opens
 * SmsPhoneCodePickActivity with the code list (fetched first when not loaded yet); the picked code
 * is shown and handed to the callback.
 */
public final class AreaCodePicker {

    /**
     * The host supplies the code list and the current code, and gets fetch requests and the chosen
     * code.
     */
    public interface AreaCodeCallback {
        void onRequestPhoneCodes();

        void onAreaCodeSelected(@NonNull String areaCode);

        @NonNull
        LiveData<List<SmsPhoneCoderResponse>> getPhoneCodes();

        @NonNull
        String getCurrentAreaCode();
    }

    private AreaCodePicker() {
    }

    /**
     * Must run once the fragment's view exists, because it reads getViewLifecycleOwner for both
     * the observer and the cleanup.
     */
    public static void init(Fragment fragment, View clickView, TextView areaCodeText, AreaCodeCallback callback) {
        bindAreaCode(areaCodeText, callback.getCurrentAreaCode());
        // Registered on the activity's registry: the fragment's own registration must happen
        // before it is created, and this runs from its view setup.
        ActivityResultLauncher<Intent> launcher = fragment.requireActivity().getActivityResultRegistry().register(
                "area_code_picker_" + System.identityHashCode(fragment),
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // A cancelled pick or a result without data leaves the shown code as it was.
                    if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
                        return;
                    }
                    String dialCode = result.getData().getStringExtra(SmsPhoneCodePickActivity.EXTRA_DIAL_CODE);
                    // A missing or empty extra is ignored too, so onAreaCodeSelected only ever
                    // gets a non-empty code.
                    if (dialCode == null || dialCode.isEmpty()) {
                        return;
                    }
                    bindAreaCode(areaCodeText, dialCode);
                    callback.onAreaCodeSelected(dialCode);
                });
        // Because the key comes from the fragment's identity, a recreated view registers again
        // under the same key after the old launcher was unregistered.
        fragment.getViewLifecycleOwner().getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                launcher.unregister();
            }
        });
        // A one-element array lets the lambdas change the flag. It stays true until a non-empty
        // list arrives, so after a failed fetch a later load still opens the picker.
        final boolean[] openWhenLoaded = {false};
        callback.getPhoneCodes().observe(fragment.getViewLifecycleOwner(), groups -> {
            // The flag is cleared before launching, so later emissions of the same list do not
            // open the picker again.
            if (openWhenLoaded[0] && groups != null && !groups.isEmpty()) {
                openWhenLoaded[0] = false;
                launcher.launch(SmsPhoneCodePickActivity.buildIntent(fragment.requireContext(), groups));
            }
        });
        clickView.setOnClickListener(v -> {
            // Reads the current LiveData value directly; null or empty counts as not loaded yet.
            List<SmsPhoneCoderResponse> groups = callback.getPhoneCodes().getValue();
            if (groups == null || groups.isEmpty()) {
                openWhenLoaded[0] = true;
                callback.onRequestPhoneCodes();
                return;
            }
            launcher.launch(SmsPhoneCodePickActivity.buildIntent(fragment.requireContext(), groups));
        });
    }

    public static void bindAreaCode(TextView areaCodeText, String areaCode) {
        areaCodeText.setText(areaCode);
    }
}

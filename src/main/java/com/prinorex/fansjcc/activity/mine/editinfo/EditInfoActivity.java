/*
 * Screen for editing the user's profile. It fills the form from user info passed in the intent as
 * JSON or fetched from the server, copies every edit into viewModel.infoRequest, and submits that
 * request. Text fields push their text through watchers, while the pickers and the avatar upload
 * set their fields only when a choice is made. The phone and WeChat rows and the visibility of
 * addressRow follow the server's user info and realNameAuthed, and reloadUserInfo refreshes them.
 * reloadOnResume is set before opening a screen that can change the account, so the next onResume
 * fetches the user info again.
 */
package com.prinorex.fansjcc.activity.mine.editinfo;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.base.ui.BaseVMActivity;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.SDTextWatcher;
import com.dataeye.design.widget.input.filter.InputLengthFilter;
import com.dataeye.design.widget.picker.SDPicker;
import com.dataeye.design.widget.picker.entity.DateEntity;
import com.google.gson.Gson;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.helper.WeChatLoginHandler;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.callback.DataCallBack;
import com.prinorex.fansjcc.data.params.BindPhoneParams;
import com.prinorex.fansjcc.data.request.WxLoginRequest;
import com.prinorex.fansjcc.data.response.BindAuthResponse;
import com.prinorex.fansjcc.data.response.UserInfo;
import com.prinorex.fansjcc.databinding.ActivityEditInfoBinding;
import com.prinorex.fansjcc.dialog2.DialogHelper;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.listener.AppLifecycleCallbacks;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.listener.WeChatFallbackListener;
import com.prinorex.fansjcc.navigation.HomePageUtils;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.UserInfoHolder;
import com.prinorex.fansjcc.session.WebLinks;
import com.prinorex.fansjcc.toast.BooleanUtils;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.callback.DialogCallback;

import java.util.ArrayList;
import java.util.List;

public class EditInfoActivity extends BaseVMActivity<ActivityEditInfoBinding, EditInfoViewModel> {

    /**
     * Date preselected when the birth picker opens; setupBirthDefault sets it to 1999-5-8, and it
     * then becomes the last date picked.
     */
    public DateEntity selectedBirthDate;
    /**
     * Starts true so the first onResume fetches fresh user info. It is set again before opening
     * phone binding or real-name auth, and onResume clears it once the reload starts.
     */
    public boolean reloadOnResume = true;
    /**
     * Cached real-name state, used when updateAuthVisibility is called with null, as onResume and
     * the real_name_auth_success subscriber do.
     */
    public boolean realNameAuthed = false;

    /**
     * Fills the form from info; null does nothing. A field whose value is null or empty keeps the
     * text its view already had, except the region text, which is always replaced.
     */
    public final void showUserInfo(UserInfo info) {
        if (info != null) {
            viewModel.infoRequest.setUserInfo(info);
            // The avatar is read back from infoRequest after setUserInfo, so the image matches the
            // value that will be submitted.
            ImageLoader.load(binding.arrowIcon, viewModel.infoRequest.getAvatar());
            bindAccountRows(info);
            updateAuthVisibility(info);
            binding.occupationInput.setText(info.getNickname());
            if (!TextUtils.isEmpty(info.getIntro())) {
                binding.introInput.setText(info.getIntro());
            }
            if (info.getGender() != null) {
                // The gender value is turned into display text by HomePageUtils.getStatusText.
                binding.birthdayValue.setText(HomePageUtils.getStatusText(
                        this, info.getGender()));
            }
            if (info.getBirth() != null) {
                binding.genderValue.setText(info.getBirth());
            }
            if (BooleanUtils.isTrue(info.getIsAuth())) {
                binding.addressRow.setVisibility(View.GONE);
            } else {
                binding.addressRow.setVisibility(View.VISIBLE);
            }
            // A missing province, city or district becomes an empty string, so the joins below
            // never produce "null".
            String province = info.getProvince();
            if (TextUtils.isEmpty(province)) {
                province = "";
            }

            String city = info.getCity();
            if (TextUtils.isEmpty(city)) {
                city = "";
            }

            String district = info.getDistrict();
            if (TextUtils.isEmpty(district)) {
                district = "";
            }
            String areaInfo = "";
            // Province and city are shown only when both are present. For example, A, B and C give
            // "A,B,C", and A and B with no district give "A,B".
            if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
                areaInfo = province + "," + city;
            }
            if (!TextUtils.isEmpty(district)) {
                areaInfo = areaInfo + "," + district;
            }
            binding.nameValue.setText(areaInfo);
            if (info.getGraduateSchool() != null) {
                binding.nicknameInput.setText(info.getGraduateSchool());
            }
            if (info.getHeight() != null) {
                // Any "cm" suffix is removed so the field holds only the number, e.g. "175cm" is
                // shown as "175".
                binding.signatureInput.setText(info.getHeight().replace("cm",""));
            }
        }
    }

    /**
     * Nickname field, limited by InputLengthFilter(30). Each change copies the full text into
     * infoRequest's nickname, which submitEdit requires to be non-empty.
     */
    public final void setupNicknameInput() {
        binding.occupationInput.setFilters(new InputFilter[]{new InputLengthFilter(30)});
        binding.occupationInput.addTextChangedListener(new SDTextWatcher() {
            @Override

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                SDTextWatcher.super.onTextChanged(s, start, before, count);
                viewModel.infoRequest.setNickname(binding.occupationInput.getText().toString());
            }
        });
    }

    /**
     * Graduate school field, limited by InputLengthFilter(30); each change copies the full text
     * into infoRequest.
     */
    public final void setupSchoolInput() {
        binding.nicknameInput.setFilters(new InputFilter[]{new InputLengthFilter(30)});
        binding.nicknameInput.addTextChangedListener(new SDTextWatcher() {
            @Override

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                SDTextWatcher.super.onTextChanged(s, start, before, count);
                viewModel.infoRequest.setGraduateSchool(binding.nicknameInput.getText().toString());
            }
        });
    }

    /**
     * Height field: its row gets 12dp rounded corners, input is limited by InputLengthFilter(3),
     * and each change is copied into infoRequest as a string.
     */
    public final void setupHeightInput() {
        binding.signatureRow.setRadius(SDDisplayHelper.dpToPx(12));
        binding.signatureInput.setFilters(new InputFilter[]{new InputLengthFilter(3)});
        binding.signatureInput.addTextChangedListener(new SDTextWatcher() {
            @Override

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                SDTextWatcher.super.onTextChanged(s, start, before, count);
                viewModel.infoRequest.setHeight(binding.signatureInput.getText().toString());
            }
        });
    }

    /**
     * Intro field, limited by InputLengthFilter(200); each change refreshes the counter and copies
     * the text into infoRequest.
     */
    public final void setupIntroInput() {
        binding.introInput.setFilters(new InputFilter[]{new InputLengthFilter(200)});
        binding.introInput.addTextChangedListener(new SDTextWatcher() {
            @Override

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                SDTextWatcher.super.onTextChanged(s, start, before, count);
                // The current length is inserted into the R.string.p4 format to build the counter
                // text.
                String introCount = String.format(getString(R.string.p4), "" + binding.introInput.getText().length());
                SpannableString spannableString = new SpannableString(introCount);
                int color = EditInfoActivity.this.getColor(R.color.F);
                // Colors all but the last four characters of the counter text. For example, with a
                // 10-character result only the first 6 get R.color.F, and the tail keeps the
                // default color.
                spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length() - 4,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.signatureCounter.setText(spannableString);
                viewModel.infoRequest.setIntro(binding.introInput.getText().toString());
            }
        });
    }

    /**
     * Builds the clickable agreement text in headerTitle and makes avatarImage a toggle that
     * submitEdit checks before sending.
     */
    public final void setupAgreementText() {
        SpannableStringBuilder builder = new SpannableStringBuilder(getText(R.string.n4));
        // Characters 6 to 19 of R.string.n4 open the service page. These are fixed positions in
        // that text, so rewording the string means moving them.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebLinks.openServicePage(EditInfoActivity.this);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(EditInfoActivity.this.getColor(R.color.n0));
                ds.setUnderlineText(false);
            }
        }, 6, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The privacy policy link covers everything from position 19 to the end of the text.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebLinks.openPrivacyPolicyPage(EditInfoActivity.this);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(EditInfoActivity.this.getColor(R.color.n0));
                ds.setUnderlineText(false);
            }
        }, 19, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.headerTitle.setText(builder);
        // LinkMovementMethod lets the ClickableSpans receive taps.
        binding.headerTitle.setMovementMethod(LinkMovementMethod.getInstance());
        // Tapping avatarImage flips its selected state, which submitEdit reads as the agreement
        // check.
        binding.avatarImage.setOnClickListener(this::toggleAgreement);
    }

    public final void setupBirthDefault() {
        // Only the picker's starting position; nothing is written to infoRequest until a date is
        // picked.
        selectedBirthDate = DateEntity.target(1999, 5, 8);
        binding.birthdayRow.setOnClickListener(this::showBirthPicker);
    }

    /**
     * Flips the selected state that submitEdit requires before it sends anything.
     */
    public final void toggleAgreement(View view) {
        binding.avatarImage.setSelected(!binding.avatarImage.isSelected());
    }

    /**
     * nameRow opens the province, city and district picker.
     */
    public final void bindRegionButton() {
        binding.nameRow.setOnClickListener(this::showRegionPicker);
    }

    /**
     * Tapping the avatar view opens the sheet for choosing between camera and gallery.
     */
    public final void bindAvatarClick() {
        binding.arrowIcon.setOnClickListener(this::showAvatarPicker);
    }

    /**
     * addressLabel opens real-name authentication through openPhoneBinding.
     */
    public final void bindAgreementClick() {
        binding.addressLabel.setOnClickListener(this::openPhoneBinding);
    }

    /**
     * phoneLabel is enabled and acts as the submit button.
     */
    public final void bindRegionClick() {
        binding.phoneLabel.setEnabled(true);
        binding.phoneLabel.setOnClickListener(this::submitEdit);
    }

    /**
     * With info, the auth state comes from info.getIsAuth() and is cached in realNameAuthed; with
     * null, the cached value is reused. In both cases addressRow is hidden when authenticated and
     * shown otherwise.
     */
    public final void updateAuthVisibility(UserInfo info) {
        if (info != null) {
            if (BooleanUtils.isTrue(info.getIsAuth())) {
                realNameAuthed = true;
                binding.addressRow.setVisibility(View.GONE);
            } else {
                realNameAuthed = false;
                binding.addressRow.setVisibility(View.VISIBLE);
            }
        } else {
            if (realNameAuthed) {
                binding.addressRow.setVisibility(View.GONE);
            } else {
                binding.addressRow.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * regionRow opens the gender picker.
     */
    public final void bindGenderClick() {
        binding.regionRow.setOnClickListener(this::showGenderPicker);
    }

    /**
     * Sets up the phone and WeChat rows. info must not be null, because its getters are called at
     * once.
     */
    public final void bindAccountRows(UserInfo info) {
        // No phone is bound: the action text offers binding and opens the bind-phone screen with
        // BindPhoneParams(false, false), marking reloadOnResume so the new number shows on return.
        if (TextUtils.isEmpty(info.getPhoneNumber())) {
            binding.addressHint.setText("");
            binding.addressArrowText.setText(getString(R.string.t4));
            binding.addressArrowText.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View view) {
                    reloadOnResume = true;
                    Navigator.openBindPhone(EditInfoActivity.this, new BindPhoneParams(false, false));
                }
            });
        } else {
            // A phone is bound: the number is shown, and the action goes through
            // BindPhoneClickListener, which first asks the server whether a rebind is allowed.
            binding.addressHint.setText(info.getPhoneNumber());
            binding.addressArrowText.setText(getString(R.string.q4));
            binding.addressArrowText.setOnClickListener(new BindPhoneClickListener(this, info));
        }
        // No WeChat account is bound: the action button is shown, and tapping it starts a WeChat
        // login to bind one.
        if (TextUtils.isEmpty(info.getWechatNickname())) {
            binding.saveLabel.setText("");
            binding.saveButtonText.setVisibility(View.VISIBLE);
            binding.saveButtonText.setText(getString(R.string.x4));
            binding.saveButtonText.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View view) {
                    // The fallback callback is registered before requestLogin so the code from
                    // this login reaches the handler below.
                    WeChatLoginHandler.getInstance().setFallbackCallback(new WeChatFallbackListener() {
                                @Override
                                public void onCodeReceived(String code) {
                                    // Sends the WeChat code to the server. Errors and the success
                                    // dialog are shown on AppLifecycleCallbacks.currentActivity.
                                    ApiServices.getUserService()
                                            .authorizeWechat(new WxLoginRequest(code))
                                            .enqueue(new DataCallBack<BindAuthResponse>() {
                                                @Override
                                                public void onFailed(int errorCode, String message) {
                                                    DialogHelper.showErrorMessage(
                                                            AppLifecycleCallbacks.currentActivity, errorCode, message);
                                                }

                                                @Override
                                                public void onDataResult(BindAuthResponse bindAuthResponse, String message) {
                                                    // Refreshes the account rows so the bound WeChat
                                                    // nickname replaces the bind button.
                                                    EditInfoActivity.this.reloadUserInfo();
                                                    DialogHelper.showFirstBindSuccessDialog(
                                                            AppLifecycleCallbacks.currentActivity, bindAuthResponse, new DialogCallback() {
                                                                @Override
                                                                public void onConfirm(Dialog dialog) {
                                                                    // Confirm only closes the dialog; cancel does
                                                                    // nothing.
                                                                    dialog.dismiss();
                                                                }

                                                                @Override
                                                                public void onCancel(Dialog dialog) {
                                                                }
                                                            });
                                                }
                                            });
                                }
                            }
                    );
                    WeChatLoginHandler.getInstance().requestLogin();
                }
            });
        } else {
            // WeChat is already bound: the nickname is shown, and the button is hidden with its
            // listener removed.
            binding.saveLabel.setText(info.getWechatNickname());
            binding.saveButtonText.setVisibility(View.GONE);
            binding.saveButtonText.setOnClickListener(null);
        }
    }

    /**
     * Fetches user info, stores it in UserInfoHolder, and refreshes only the account rows and auth
     * visibility. The editable fields and infoRequest are left as they are, and failures are
     * ignored.
     */
    public final void reloadUserInfo() {
        viewModel.getUserInfo(new BaseCallBack<UserInfo>() {
            @Override
            public void onSuccess3(UserInfo info) {
                UserInfoHolder.getInstance().updateUserInfo(info);
                bindAccountRows(info);
                updateAuthVisibility(info);
            }

            @Override
            public void onFailed(int code, String message) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the cached realNameAuthed, which the event subscriber may have changed while
        // another screen was in front.
        updateAuthVisibility(null);
        if (reloadOnResume) {
            // Cleared before the reload starts, so each flagged return triggers one reload only.
            reloadOnResume = false;
            reloadUserInfo();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // User info arrives as JSON in the "data" extra, or in "params" when "data" is empty. With
        // neither, it is fetched from the server and also stored in UserInfoHolder.
        String userInfoJson = getIntent().getStringExtra("data");
        if (TextUtils.isEmpty(userInfoJson)) {
            userInfoJson = getIntent().getStringExtra("params");
        }
        if (!TextUtils.isEmpty(userInfoJson)) {
            UserInfo info = new Gson().fromJson(userInfoJson, UserInfo.class);
            viewModel.infoRequest.setUserInfo(info);
            showUserInfo(info);
        } else {
            viewModel.getUserInfo(new BaseCallBack<UserInfo>() {
                @Override
                public void onSuccess3(UserInfo info) {
                    UserInfoHolder.getInstance().updateUserInfo(info);
                    showUserInfo(info);
                }

                @Override
                public void onFailed(int code, String message) {

                }
            });
        }
        // Called here with false and no callback; showRegionPicker calls the same method with true
        // and a RegionPickerCallback when the region row is tapped.
        viewModel.getProvinceCityDistrict(false, null);
    }

    @Override
    public void initListener() {
        super.initListener();
        // When real-name authentication succeeds, the cached flag is set and addressRow is hidden
        // without a server round trip.
        ActivityEventBus.getInstance().addSubscriber(this, "real_name_auth_success", new ActivityEventBus.Subscriber() {
            @Override
            public void onEvent(String eventName, EventPayload data) {
                realNameAuthed = true;
                updateAuthVisibility(null);
            }
        });
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Attaches the click handlers, text watchers and input filters; from then on the watchers
        // copy every text change into infoRequest.
        bindAvatarClick();
        setupNicknameInput();
        bindAgreementClick();
        setupIntroInput();
        bindGenderClick();
        setupBirthDefault();
        bindRegionButton();
        setupSchoolInput();
        setupHeightInput();
        setupAgreementText();
        bindRegionClick();
    }

    public final void showRegionPicker(View anchor) {
        // RegionPickerCallback opens the picker once the region data arrives, or shows a toast if
        // loading fails.
        viewModel.getProvinceCityDistrict(true, new RegionPickerCallback(this));
    }

    public final void showAvatarPicker(View anchor) {
        // Each tap makes a new upload callback and passes it through AvatarSourceCallback to the
        // picker, so a successful upload updates infoRequest and the avatar view.
        final AvatarUploadCallback uploadCallback = new AvatarUploadCallback(this);
        DialogHelper.showBottomActionSheet(this, new AvatarSourceCallback(this, uploadCallback));
    }

    public final void showBirthPicker(View view) {
        // Offers dates between yearOnFuture(-120) and yearOnFuture(0), starting at
        // selectedBirthDate.
        new SDPicker.DatePickerBuilder(this)
                .setTitleText(getString(R.string.Zb))
                .setMinDate(DateEntity.yearOnFuture(-120))
                .setMaxDate(DateEntity.yearOnFuture(0))
                .setDefDate(selectedBirthDate)
                .setVisibleItemCount(5)
                .showHeader(true)
                .setOnDatePickedListener((year, month, day) -> {
                    selectedBirthDate = DateEntity.target(year, month, day);
                    // Stored without zero padding, e.g. picking 1999, 5, 8 gives "1999-5-8", and
                    // the same string is shown in genderValue.
                    viewModel.infoRequest.setBirth(selectedBirthDate.getYear() + "-" +
                            selectedBirthDate.getMonth() + "-" + selectedBirthDate.getDay());
                    binding.genderValue.setText(viewModel.infoRequest.getBirth());
                })
                .build()
                .show();
    }

    public final void showGenderPicker(View view) {
        // The picked position, 0 to 2, is stored directly as the gender, so the order of these
        // three strings decides which value each label maps to.
        final List<String> options = new ArrayList<>();
        options.add(getString(R.string.c7));
        options.add(getString(R.string.d7));
        options.add(getString(R.string.e7));
        new SDPicker.OptionPickerBuilder(this)
                .setTitleText(getString(R.string.dc))
                .setData(options)
                .setOnOptionPickedListener((position, item) -> {
                    viewModel.infoRequest.setGender(position);
                    binding.birthdayValue.setText(options.get(position));
                })
                .build()
                .show();
    }

    public final void openPhoneBinding(View view) {
        // Flagged so the user info, including the auth state, is fetched again when the user
        // returns.
        reloadOnResume = true;
        Navigator.openRealNameAuth(this);
    }

    public final void submitEdit(View view) {
        // Two checks run before sending: the nickname must not be empty, and the agreement toggle
        // must be selected. Each failure shows its own toast and sends nothing.
        if (TextUtils.isEmpty(viewModel.infoRequest.getNickname())) {
            ToastUtils2.showShort(getString(R.string.v4));
            return;
        }
        if (!binding.avatarImage.isSelected()) {
            ToastUtils2.showShort(getString(R.string.o4));
            return;
        }
        // SubmitInfoCallback dismisses this loading on both success and failure.
        showLoading();
        viewModel.editInfo(new SubmitInfoCallback(this));
    }
}

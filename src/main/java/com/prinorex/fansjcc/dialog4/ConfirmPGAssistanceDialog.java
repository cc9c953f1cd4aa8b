/*
 * Shows a bottom sheet in which the user picks a preset DKP amount or types one, then submits it
 * as assistance for one campaign. show() puts the campaign detail into the arguments as JSON, and
 * init() reads it back to set the view model's id. init() also builds the four-item preset grid
 * and the filtered input field. Every text change runs refreshTotalLabel, which updates the submit
 * button, syncs the adapter's selection and redraws the balance label. Observers on the view
 * model's LiveData replace the balance when it loads, and on a successful submit they close the
 * sheet and publish an event.
 */
package com.prinorex.fansjcc.dialog4;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.SDTextWatcher;
import com.dataeye.design.widget.bottomsheet.SDBottomSheetDialogFragment;
import com.google.gson.Gson;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.image.DecimalInputFormatter;
import com.prinorex.fansjcc.image.NumberFormatter;
import com.prinorex.fansjcc.session.UserInfoHolder;
import com.prinorex.fansjcc.activity.electricity.vm.ConfirmPGAssistanceViewModel;
import com.prinorex.fansjcc.data.local.ConfirmAssistanceDKPItem;
import com.prinorex.fansjcc.data.response.GetCompaignDetailResponse;
import com.prinorex.fansjcc.databinding.DialogPgAssistanceBinding;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import com.prinorex.fansjcc.adapter2.ConfirmAssistanceDkpAdapter;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.pagedata.ApiResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ConfirmPGAssistanceDialog extends SDBottomSheetDialogFragment {

    public DialogPgAssistanceBinding binding;
    /**
     * Each dialog instance builds its own view model here, so it is not shared through a
     * ViewModelProvider and does not outlive this fragment object.
     */
    public final ConfirmPGAssistanceViewModel viewModel;
    public GetCompaignDetailResponse campaignDetail;

    public ConfirmPGAssistanceDialog() {
        this.viewModel = new ConfirmPGAssistanceViewModel();
    }

    /**
     * A null gCDR leaves the Bundle empty, so init() finds no "params", leaves campaignDetail null
     * and never sets the view model id.
     */
    public static void show(Activity activity, FragmentManager fragmentManager, GetCompaignDetailResponse gCDR) {
        ConfirmPGAssistanceDialog dialog = new ConfirmPGAssistanceDialog();
        Bundle args = new Bundle();
        if (gCDR != null) {
            String gCDRJson = new Gson().toJson(gCDR);
            args.putString("params", gCDRJson);
        }
        dialog.setArguments(args);
        dialog.show(fragmentManager, "ConfirmPGAssistanceDialog");
    }

    private void onDkpLoaded(ApiResult<Long> result) {
        if (result.isSuccess()) {
            // The divisor 100 pairs with the submit path, which multiplies the typed amount by 100
            // before sending it. Failed results are ignored, so the session balance read in init()
            // stays shown.
            viewModel.totalDkp = NumberFormatter.formatLongWithUnit(result.getData(), 100, "", false);
            refreshTotalLabel();
        }
    }

    /**
     * On success the sheet closes first and then announces the success with a null payload. On
     * failure it only toasts the server message and leaves the sheet open for another try.
     */
    private void onSupportResult(ApiResult<?> result) {
        if (result.isSuccess()) {
            dismiss();
            ActivityEventBus.getInstance().publish("power_generation_assistance_successful", new EventPayload<>(null));
        } else {
            ToastUtils2.showShort(result.getMessage());
        }
    }

    /**
     * The submit button is refreshed first, so an exception in a later step still leaves the
     * button state current. Any exception here is printed and swallowed, and the label then keeps
     * its old text.
     */
    private void refreshTotalLabel() {
        try {
            updateSubmitButton();
            adapter.selectByDkp(binding.inputEdit.getText().toString(), viewModel.totalDkp);
            String s = String.format(getString(R.string.bd), NumberFormatter.formatGroupedNumber(viewModel.totalDkp));
            SpannableString spannable = new SpannableString(s);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getContext().getColor(R.color.n0));
            // The highlight starts at character 6 of the formatted string, which assumes the
            // template has a fixed six-character prefix before the amount.
            spannable.setSpan(foregroundColorSpan, 6, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.labelText.setText(spannable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The click listener is replaced on every call, so what a tap does always matches the validity
     * of the input at the time of the last update.
     */
    public final void updateSubmitButton() {
        String input = binding.inputEdit.getText().toString();
        // An input ending with a decimal point is checked with its dots removed
        if (!input.isEmpty() && input.subSequence(input.length() - 1, input.length()).equals(".")) {
            input = input.replace(".", "");
        }
        // For example "." becomes "" and disables the button, while "0." becomes "0" and enables
        // it.
        if (!TextUtils.isEmpty(input)) {
            binding.titleText.setBackground(getContext().getDrawable(R.color.n0));
            binding.titleText.setTextColor(getContext().getColor(R.color.L0));
            binding.titleText.setOnClickListener(new GuardedClickListener() {
                @Override
                public void onGuardedClick(View v) {
                    // The text is read again at click time, not captured when the listener was
                    // set, so edits made after the last update are still submitted.
                    String input = binding.inputEdit.getText().toString();
                    if (!input.isEmpty() && input.subSequence(input.length() - 1, input.length()).equals(".")) {
                        input = input.replace(".", "");
                    }
                    try {
                        // The amount is scaled to hundredths and longValue() drops any remaining
                        // fraction, so "12.5" is sent as "1250". A parse failure is printed and
                        // nothing is submitted.
                        BigDecimal bigDecimal = new BigDecimal(input).multiply(new BigDecimal("100"));
                        viewModel.supportDKP("" + bigDecimal.longValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // With empty input the button is greyed, and tapping it only shows a toast asking the
            // user to choose or enter an amount.
            binding.titleText.setBackground(getContext().getDrawable(R.color.f0));
            binding.titleText.setTextColor(getContext().getColor(R.color.T));
            binding.titleText.setOnClickListener(new GuardedClickListener() {
                @Override
                public void onGuardedClick(View v) {
                    ToastUtils2.showShort("请选择或输入您要助力的DKP");
                }
            });
        }
    }


    public ConfirmAssistanceDkpAdapter adapter;

    @Override
    public View addContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.A3, null, false);
        // The binding must exist before init() runs, because every later step reaches views
        // through it.
        binding = DialogPgAssistanceBinding.bind(view);
        return view;
    }


    @Override
    public void init() {
        // show() always attaches a Bundle, so getArguments() is non-null for sheets created
        // through it.
        String params = getArguments().getString("params");
        if (!TextUtils.isEmpty(params)) {
            campaignDetail = new Gson().fromJson(params, GetCompaignDetailResponse.class);
            viewModel.id = campaignDetail.getId();
        }
        // This starts with the session's cached balance. onDkpLoaded replaces it once the refresh
        // started in initData() succeeds.
        viewModel.totalDkp = UserInfoHolder.getInstance().getFormattedDkpBalance();
        setRadius(SDDisplayHelper.dpToPx(16), SDDisplayHelper.dpToPx(16), 0, 0);
        setHeightPercent(0.95f);
        binding.listView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        List<ConfirmAssistanceDKPItem> items = new ArrayList<>();
        items.add(new ConfirmAssistanceDKPItem(false, "1500"));
        items.add(new ConfirmAssistanceDKPItem(false, "3000"));
        items.add(new ConfirmAssistanceDKPItem(false, "4500"));
        // The fourth item is flagged as the "all" entry. Tapping it copies the whole current
        // balance into the input instead of a fixed amount.
        items.add(new ConfirmAssistanceDKPItem(true, getString(R.string.ad)));
        ConfirmAssistanceDkpAdapter.OnItemClickListener listener = new ConfirmAssistanceDkpAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ConfirmAssistanceDKPItem item) {
                if (item.isAll()) {
                    binding.inputEdit.setText(viewModel.totalDkp);
                } else {
                    binding.inputEdit.setText(item.getDkp());
                }
                // setText leaves the cursor at the start, so it is moved to the end to let typing
                // continue after the amount.
                binding.inputEdit.setSelection(binding.inputEdit.getText().length());
                updateSubmitButton();
            }
        };
        adapter = new ConfirmAssistanceDkpAdapter(items, listener);
        binding.listView.setAdapter(adapter);
        binding.inputEdit.addTextChangedListener(new SDTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshTotalLabel();
            }
        });
        // setFilters replaces any filters set earlier, including a length limit from the layout.
        // From here on, every edit passes through the formatter.
        DecimalInputFormatter formatter = new DecimalInputFormatter(binding.inputEdit, null, 1, true, 15);
        formatter.setMaxLength(15);
        InputFilter filter = (source, sourceStart, sourceEnd, dest, destStart, destEnd) -> formatter.format(source, sourceStart, sourceEnd, dest, destStart, destEnd, true);
        binding.inputEdit.setFilters(new InputFilter[]{filter});

        if (campaignDetail != null) {
            String s = String.format(getString(R.string.cd), campaignDetail.getPlayletName());
            SpannableString spannable = new SpannableString(s);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getContext().getColor(R.color.n0));
            // Coloring starts at character 9, which assumes the template has a fixed
            // nine-character prefix before the playlet name.
            spannable.setSpan(foregroundColorSpan, 9, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.emptyText.setText(spannable);

        }
        binding.closeImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
            }
        });
        // This draws the label and button once with the initial balance, before any text change or
        // server result arrives.
        refreshTotalLabel();
    }

    @Override
    public void initData() {
        viewModel.refreshDKP();
    }

    @Override
    public void initListener() {
        viewModel.dkpResult.observe(getViewLifecycleOwner(), this::onDkpLoaded);
        viewModel.supportPowerResult.observe(getViewLifecycleOwner(), this::onSupportResult);
    }

}

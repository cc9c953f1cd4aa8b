/*
 * Shows a dialog for choosing a recommend count between 0 and a maximum, then hands the chosen
 * count to a confirm listener. The count lives as text in an input field, and every path that
 * changes it clamps it: the minus/plus buttons, a text watcher that caps overflow, and
 * normalization when focus is lost or confirm is pressed. After each change, updateControls
 * enables or dims the minus, plus and confirm buttons. The dialog is built after these listeners
 * are set, because the confirm handler needs the dialog reference.
 */
package com.prinorex.fansjcc.dialog2;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.widget.dialog.SDDialog;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.databinding.DialogShortDramaRecommendBinding;
import com.prinorex.fansjcc.image.CommentViewBinder;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

public class ShortDramaRecommendDialog {

    public interface ConfirmListener {
        void onConfirm(SDDialog dialog, int recommendCount);
    }

    /**
     * Callers pass a max of 0 or more. For example, clampValue(-3, 10) gives 0 and clampValue(15,
     * 10) gives 10; with a negative max the result is that max.
     */
    public static int clampValue(int value, int max) {
        return Math.min(Math.max(0, value), max);
    }

    public static int readInputCount(DialogShortDramaRecommendBinding binding,
                                     int max) {
        String text = binding.inputField.getText() != null
                ? binding.inputField.getText().toString().trim()
                : "";
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        return clampValue(parseCount(text), max);
    }

    /**
     * Any unparsable text, including a digit string too large for an int such as "99999999999",
     * yields 0 instead of throwing.
     */
    public static int parseCount(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException ignored) {
            return 0;
        }
    }

    /**
     * Setting the text fires the field's TextWatcher, and the cursor is moved to the end so typing
     * continues after the number.
     */
    public static void setInputValue(DialogShortDramaRecommendBinding binding,
                                     int value) {
        String text = String.valueOf(value);
        binding.inputField.setText(text);
        binding.inputField.setSelection(text.length());
    }

    /**
     * The minus control is enabled while the count is above 0 and the plus control while it is
     * below max. Confirm is enabled only for a positive count. Disabled controls are dimmed to 0.5
     * alpha, or 0.4 for confirm.
     */
    public static void updateControls(DialogShortDramaRecommendBinding binding,
                                      int currentCount,
                                      int max) {
        boolean canDecrease = currentCount > 0;
        binding.backgroundImage.setEnabled(canDecrease);
        binding.backgroundImage.setClickable(canDecrease);
        binding.backgroundImage.setImageResource(R.drawable.ic_count_minus);
        binding.backgroundImage.setAlpha(canDecrease ? 1f : 0.5f);

        boolean canIncrease = currentCount < max;
        binding.closeImage.setEnabled(canIncrease);
        binding.closeImage.setClickable(canIncrease);
        binding.closeImage.setImageResource(R.drawable.ic_count_plus);
        binding.closeImage.setAlpha(canIncrease ? 1f : 0.5f);

        boolean canSubmit = currentCount > 0;
        binding.titleText.setEnabled(canSubmit);
        binding.titleText.setClickable(canSubmit);
        binding.titleText.setAlpha(canSubmit ? 1f : 0.4f);
    }

    /**
     * Under the InputFilter contract, returning "" rejects the whole inserted chunk and null keeps
     * it. A paste such as "12a" is therefore dropped entirely, not stripped to "12".
     */
    public static CharSequence digitsOnlyFilter(CharSequence source, int start, int end,
                                                Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            if (!Character.isDigit(source.charAt(i))) {
                return "";
            }
        }
        return null;
    }

    public static void onInputFocusChanged(DialogShortDramaRecommendBinding binding,
                                           int max,
                                           View view,
                                           boolean hasFocus) {
        if (!hasFocus) {
            normalizeInput(binding, max);
        }
    }

    public static void onConfirmClicked(DialogShortDramaRecommendBinding binding,
                                        int max,
                                        ConfirmListener listener,
                                        SDDialog dialog,
                                        View view) {
        // Confirm stays inert while updateControls has it disabled. The text is normalized and
        // re-read so that the value sent is clamped and positive.
        if (!binding.titleText.isEnabled()) {
            return;
        }
        normalizeInput(binding, max);
        int currentCount = readInputCount(binding, max);
        if (currentCount <= 0) {
            return;
        }

        // With a listener set, closing the dialog is left to the listener. Without one, confirm
        // just dismisses it.
        if (listener != null) {
            listener.onConfirm(dialog, currentCount);
        } else {
            dialog.dismiss();
        }
    }

    /**
     * Rewrites the field to its clamped canonical form. For example, "007" with max 5 becomes "5",
     * and blank text becomes "0"; the buttons are then updated to match.
     */
    public static void normalizeInput(DialogShortDramaRecommendBinding binding,
                                      int max) {
        String text = binding.inputField.getText() != null
                ? binding.inputField.getText().toString().trim()
                : "";
        int normalizedValue = TextUtils.isEmpty(text) ? 0 : clampValue(parseCount(text), max);
        setInputValue(binding, normalizedValue);
        updateControls(binding, normalizedValue, max);
    }

    public static void showDialog(Context context, String title, String subtitle, int initialCount,
                                  int maxCount, String countLabel, String confirmText,
                                  ConfirmListener listener) {
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_short_drama_recommend, null, false);
        DialogShortDramaRecommendBinding binding = DialogShortDramaRecommendBinding.bind(layout);

        binding.inputField.setFilters(new InputFilter[]{ShortDramaRecommendDialog::digitsOnlyFilter});

        // 最大值不小于 0，初始值限制在 [0, 最大值] 内
        int effectiveMax = Math.max(0, maxCount);
        // For example, maxCount -5 becomes 0, so an initialCount of 7 is clamped to 0.
        int initialValue = clampValue(initialCount, effectiveMax);

        // 初始化 EditText
        binding.inputField.setText(String.valueOf(initialValue));

        // 显示输入框相关布局
        binding.countText.setVisibility(View.VISIBLE);
        // The layout params are cast to MarginLayoutParams, so the field's parent must supply
        // margin-capable params.
        ViewGroup.MarginLayoutParams searchLayoutParams = (ViewGroup.MarginLayoutParams) binding.searchLayout.getLayoutParams();
        searchLayoutParams.topMargin = 0;
        binding.searchLayout.setLayoutParams(searchLayoutParams);
        int horizontalPadding = binding.searchLayout.getPaddingLeft();
        int bottomPadding = binding.searchLayout.getPaddingBottom();
        binding.searchLayout.setPadding(horizontalPadding, SDDisplayHelper.dpToPx(16), horizontalPadding, bottomPadding);

        binding.submitText.setText(title);
        if (TextUtils.isEmpty(subtitle)) {
            binding.hintText.setVisibility(View.GONE);
        } else {
            binding.hintText.setVisibility(View.VISIBLE);
            binding.hintText.setText(subtitle);
        }

        if (!TextUtils.isEmpty(countLabel)) {
            binding.countText.setText(countLabel);
        }
        if (confirmText != null && !confirmText.isEmpty()) {
            binding.titleText.setText(confirmText);
        }

        // 根据初始值设置按钮状态
        updateControls(binding, initialValue, effectiveMax);

        CommentViewBinder.INSTANCE.postExpandTouchArea(binding.closeImage, 8);
        CommentViewBinder.INSTANCE.postExpandTouchArea(binding.backgroundImage, 8);

        binding.closeImage.setOnClickListener(v -> {
            // Clearing focus first runs the focus-loss normalization, so the step starts from a
            // clamped value. With max 10 and "10" in the field, plus stays at 10.
            binding.inputField.clearFocus();
            int value = clampValue(readInputCount(binding, effectiveMax) + 1, effectiveMax);
            setInputValue(binding, value);
            updateControls(binding, value, effectiveMax);
        });

        binding.backgroundImage.setOnClickListener(v -> {
            binding.inputField.clearFocus();
            int value = clampValue(readInputCount(binding, effectiveMax) - 1, effectiveMax);
            setInputValue(binding, value);
            updateControls(binding, value, effectiveMax);
        });

        binding.inputField.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                if (TextUtils.isEmpty(s)) {
                    updateControls(binding, 0, effectiveMax);
                    return;
                }
                // A digit string too long for an int parses as 0 here, so the controls show the
                // zero state until focus loss rewrites the text.
                int value = parseCount(s.toString());
                if (value > effectiveMax) {
                    // The watcher detaches itself around setInputValue, so rewriting the text does
                    // not re-enter afterTextChanged. For example, typing "25" with max 20 turns
                    // the text into "20".
                    binding.inputField.removeTextChangedListener(this);
                    setInputValue(binding, effectiveMax);
                    binding.inputField.addTextChangedListener(this);
                    updateControls(binding, effectiveMax, effectiveMax);
                    return;
                }
                updateControls(binding, value, effectiveMax);
            }
        });

        binding.inputField.setOnFocusChangeListener((view, hasFocus) ->
                onInputFocusChanged(binding, effectiveMax, view, hasFocus));

        SDDialog dialog = new SDDialog.CustomDialogBuilder(context)
                .setView(layout)
                .setRadius(SDDisplayHelper.dpToPx(12))
                .create(R.style.RecommendDialog);

        // The dialog must exist before this listener is set, since confirm passes it to the
        // listener or dismisses it. The other button only dismisses.
        binding.titleText.setOnClickListener(v ->
                onConfirmClicked(binding, effectiveMax, listener, dialog, v));
        binding.subtitleText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}

/*
 * Applies edits to a weakly held EditText directly rather than returning them for the framework to
 * insert. input and delete turn the cursor position into a replacement range and pass it to
 * format. format trims the edit with the length filter, splices it into the old text with
 * getNewData, writes the result back with setText and moves the cursor. lengthFilter stays null
 * until setMaxLength is called, so that call must come before any format, input or delete that
 * reaches format.
 */
package com.dataeye.design.widget.input.formatter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import com.dataeye.design.widget.input.filter.InputLengthFilter;

import java.lang.ref.WeakReference;

public class BaseInputFormatter implements IInputFormatter {

    /**
     * Weak so the formatter does not keep the view alive; once it is gone, delete and input do
     * nothing and format returns empty text.
     */
    protected WeakReference<EditText> mView;
    protected InputLengthFilter lengthFilter;

    public BaseInputFormatter(EditText editText) {
        mView = new WeakReference<>(editText);
    }

    @Override
    public void delete() {
        EditText editText = mView.get();
        if (editText != null) {
            int start = editText.getSelectionStart();
            String oldData = editText.getText().toString();
            if (!TextUtils.isEmpty(oldData)) {
                if (start >= 1 && start <= oldData.length()) {
                    // Replaces the one char before the cursor with empty text, which deletes a
                    // single code point. Nothing happens at position 0.
                    format("", 0, 0, new SpannableString(oldData), oldData.offsetByCodePoints(start, -1), start, false);
                }
            }
        }
    }

    @Override
    public CharSequence format(CharSequence source, int start, int end, Spanned dest, int dstart, int dend, boolean dry) {
        if (!dry) {
            EditText editText = mView.get();
            if (editText == null) {
                return "";
            }
            // A null result means the whole insert fits, so the raw slice start..end is used
            // unchanged.
            CharSequence filter = lengthFilter.filter(source, start, end, dest, dstart, dend);
            if (filter == null) {
                filter = source.subSequence(start, end);
            }
            String newData = getNewData(filter, dest, dstart, dend);
            editText.setText(newData);
            // After an insert the cursor lands after the kept text, e.g. "12" inserted at 3 puts
            // it at 5; after a deletion it stays at dstart. It is then clamped to the new text
            // length.
            int selection = !isDelete(filter, start, end) ?
                    filter.length() + dstart : dstart;
            selection = Math.max(0, selection);
            selection = Math.min(selection, editText.getText().length());
            editText.setSelection(selection);
            // Empty is returned because the edit has already been written through setText.
            return "";
        } else {
            // Dry mode only reports what the filter would keep: null means everything fits, and
            // the view is not touched.
            return lengthFilter.filter(source, start, end, dest, dstart, dend);
        }
    }

    /**
     * Replaces old[start, end) with source; e.g. old "abcd", source "X", 1..3 gives "aXd".
     */
    public String getNewData(CharSequence source, CharSequence old, int start, int end) {
        String oldStr = old.toString();
        String newStr = source.toString();
        return oldStr.substring(0, start) + newStr + oldStr.substring(end);
    }

    @Override
    public void input(String value) {
        EditText editText = mView.get();
        if (editText != null) {
            int cursorPosition = editText.getSelectionStart();
            String oldData = editText.getText().toString();
            // Inserts at the selection start with an empty replaced range, so a selection is not
            // overwritten.
            format(value, 0, value.length(),
                    new SpannableString(oldData),
                    cursorPosition,
                    cursorPosition, false);
        }
    }

    public boolean isDelete(CharSequence source, int start, int end) {
        // True only for an empty replacement with no source range, which is the shape delete
        // passes in.
        return TextUtils.isEmpty(source) && end - start <= 0;
    }

    /**
     * Writes the same text back and restores the cursor start, since setText alone would move the
     * cursor.
     */
    public void keepData(EditText editText) {
        String data = editText.getText().toString();
        int start = editText.getSelectionStart();
        editText.setText(data);
        editText.setSelection(start);
    }

    @Override
    public void setMaxLength(int maxLength) {
        lengthFilter = new InputLengthFilter(maxLength);
    }

}

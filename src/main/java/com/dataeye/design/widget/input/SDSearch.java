package com.dataeye.design.widget.input;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.design.R;
import com.dataeye.design.utils.SDDisplayHelper;

/**
 * Search box: a filled single-line SDInput with a search icon in front, a clear button while it
 * holds text, and the keyboard's action key set to search. Callers read and set the text and
 * listen to it through SDInput (getInputText, setInputText, setInputListener, getInputView).
 */
public class SDSearch extends SDInput {

    public SDSearch(@NonNull Context context) {
        this(context, null);
    }

    public SDSearch(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SDSearch(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setStyleType(FILLED);
        setClearAble(true);
        setInputType(InputType.TYPE_CLASS_TEXT);
        setMaxLines(1);
        getInputView().setSingleLine(true);
        getInputView().setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        ImageView searchIcon = new ImageView(context);
        searchIcon.setImageResource(R.drawable.icon_input_search);
        searchIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int size = SDDisplayHelper.dpToPx(16);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.leftMargin = SDDisplayHelper.dpToPx(12);
        params.rightMargin = SDDisplayHelper.dpToPx(4);
        setHeaderView(searchIcon, params);
    }
}

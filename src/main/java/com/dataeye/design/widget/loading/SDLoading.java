/*
 * Rounded, coloured container that centres an optional loading icon and an optional text label in
 * a row or a column. Settings come either from XML attributes or from the long constructor, and
 * then init builds the children. init picks a circle or spinner icon from the type. build applies
 * radius, background and orientation, adds the icon with its spacing, and adds a TextView when the
 * text is non-empty.
 */
package com.dataeye.design.widget.loading;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dataeye.design.R;
import com.dataeye.design.helper.SDLayoutHelper;
import com.dataeye.design.utils.SDDisplayHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * description : 支持三种组合：loading + text;  Loading;  Text
 */
public class SDLoading extends LinearLayoutCompat {

    /**
     * 圆形
     */
    public static final int CIRCLE = 0;
    /**
     * 螺旋桨样式
     */
    public static final int SPINNER = 1;

    /**
     * Defaults used when neither an attribute nor the constructor supplies a value; dp and sp
     * defaults are converted to px when the field is initialised.
     */
    private int mBackgroundColor = 0xFFBCBCBC;
    private int mRadius = SDDisplayHelper.dpToPx(8);

    private int mLoadingType = SPINNER;
    private int mIconWidth = SDDisplayHelper.dpToPx(35);
    private int mIconHeight = SDDisplayHelper.dpToPx(35);
    private int mIconColor = Color.WHITE;
    private int mIconMargin = SDDisplayHelper.dpToPx(10);

    /**
     * Field initialisers run after super(), so getContext() is already available here.
     */
    private CharSequence mText = getContext().getText(R.string.sd_loading_default_text);
    private int mTextColor = Color.WHITE;
    private int mTextSize = SDDisplayHelper.sp2Px(getContext(), 14.0f);

    /**
     * 0 matches LinearLayout.HORIZONTAL, so the layout is a row unless an orientation is set.
     */
    private int mOrientation;

    private SDLayoutHelper mLayoutHelper;

    public SDLoading(Context context) {
        this(context, null);
    }

    public SDLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SDLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLayoutHelper = new SDLayoutHelper(context, this);
        // A default style alone is enough to read attributes, even without an XML attribute set.
        if (attrs != null || defStyleAttr != 0) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SDLoading, defStyleAttr, 0);
            final int indexCount = a.getIndexCount();
            // Only attributes actually present are visited, so every other field keeps its
            // default.
            for (int i = 0; i < indexCount; i++) {
                int attr = a.getIndex(i);
                if (attr == R.styleable.SDLoading_sd_loading_backgroundColor) {
                    mBackgroundColor = a.getColor(attr, mBackgroundColor);
                } else if (attr == R.styleable.SDLoading_sd_loading_radius) {
                    mRadius = a.getDimensionPixelSize(attr, mRadius);
                } else if (attr == R.styleable.SDLoading_android_orientation) {
                    mOrientation = a.getInt(attr, mOrientation);

                } else if (attr == R.styleable.SDLoading_sd_loading_type) {
                    mLoadingType = a.getInt(attr, mLoadingType);
                } else if (attr == R.styleable.SDLoading_sd_loading_icon_width) {
                    mIconWidth = a.getDimensionPixelSize(attr, mIconWidth);
                } else if (attr == R.styleable.SDLoading_sd_loading_icon_height) {
                    mIconHeight = a.getDimensionPixelSize(attr, mIconHeight);
                } else if (attr == R.styleable.SDLoading_sd_loading_icon_color) {
                    mIconColor = a.getColor(attr, mIconColor);
                } else if (attr == R.styleable.SDLoading_sd_loading_icon_margin) {
                    mIconMargin = a.getDimensionPixelSize(attr, mIconMargin);
                } else if (attr == R.styleable.SDLoading_sd_loading_text) {
                    // Text that resolves to null or empty drops the label, because build checks
                    // TextUtils.isEmpty.
                    mText = a.getString(attr);
                } else if (attr == R.styleable.SDLoading_sd_loading_text_color) {
                    mTextColor = a.getColor(attr, mTextColor);
                } else if (attr == R.styleable.SDLoading_sd_loading_text_size) {
                    mTextSize = a.getDimensionPixelSize(attr, mTextSize);
                }
            }
            a.recycle();
        }
        init(context);
    }


    /**
     * Programmatic form: sizes in px, orientation as a LinearLayout constant, and loadingType as
     * CIRCLE or SPINNER.
     */
    public SDLoading(Context context, int backgroundColor, int radius, int orientation, int loadingType,
                     int iconWidth, int iconHeight, int iconColor, int iconMargin,
                     CharSequence text, int textColor, int textSize) {
        super(context);
        mLayoutHelper = new SDLayoutHelper(context, this);
        mBackgroundColor = backgroundColor;
        mRadius = radius;
        mOrientation = orientation;
        mLoadingType = loadingType;
        mIconWidth = iconWidth;
        mIconHeight = iconHeight;
        mIconColor = iconColor;
        mIconMargin = iconMargin;
        mText = text;
        mTextColor = textColor;
        mTextSize = textSize;
        init(context);
    }

    private void build(int backgroundColor, int radius, int orientation,
                       View loading, int loadingWidth, int loadingHeight, int margin,
                       CharSequence text, int textColor, int textSize) {
        mLayoutHelper.setRadius(radius);
        setBackgroundColor(backgroundColor);
        this.setGravity(Gravity.CENTER);
        setOrientation(orientation);
        if (loading != null) {
            LinearLayout.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(loadingWidth, loadingHeight);
            // The margin is added only when a label follows, going below the icon in a column or
            // to its right in a row; e.g. a vertical layout with 10 dp puts 10 dp under the icon.
            if (!TextUtils.isEmpty(text) && margin > 0) {
                if (orientation == LinearLayout.VERTICAL) {
                    layoutParams.bottomMargin = margin;
                } else {
                    layoutParams.rightMargin = margin;
                }
            }
            addView(loading, layoutParams);
        }
        if (!TextUtils.isEmpty(text)) {
            TextView textView = new TextView(this.getContext());
            textView.setId(R.id.sd_loading_text);
            textView.setText(text);
            textView.setTextColor(textColor);
            // The size is already in px, so the px unit avoids scaling it a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }

    }

    private void init(Context context) {
        removeAllViews();
        View loadingView = null;
        // Both icons are sized from mIconWidth alone, while mIconHeight affects only the layout
        // params; any other type value leaves no icon, so only the text is shown.
        if (mLoadingType == CIRCLE) {
            loadingView = new SDCircleLoadingView(context, mIconWidth, SDDisplayHelper.dpToPx(4), mIconColor);
        } else if (mLoadingType == SPINNER) {
            loadingView = new SDSpinnerLoadingView(context, mIconWidth, mIconColor);
        }
        build(mBackgroundColor, mRadius, mOrientation,
                loadingView, mIconWidth, mIconHeight, mIconMargin,
                mText, mTextColor, mTextSize);
    }

    /**
     * Source-retained IntDef that limits annotated ints to CIRCLE or SPINNER for lint checks only.
     */
    @IntDef({CIRCLE, SPINNER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoadingType {
    }

}

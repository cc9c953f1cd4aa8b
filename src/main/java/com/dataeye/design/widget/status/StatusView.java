/*
 * Builds a centred, vertical status panel with up to four parts: an image, a main text, a sub text
 * and a button-like TextView. Every constructor leads to the four-argument one, which reads the
 * styled attributes into fields and then calls resetView. resetView clears the layout and adds
 * back only the parts whose content field is set. The setters only store values, so nothing on
 * screen changes until resetView is called again. The four child views are created once and reused
 * on each rebuild.
 */
package com.dataeye.design.widget.status;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.design.R;
import com.dataeye.design.utils.SDDisplayHelper;

public class StatusView extends LinearLayout {

    /**
     * Stored and returned by its accessors only; resetView never reads it, so changing it does not
     * alter the layout.
     */
    private Status status;
    private Drawable img;
    /**
     * Pixel sizes for the image's layout params. They start at 0, and init passes that 0 as the
     * fallback, so a style without these attributes gives the image an explicit 0-by-0 size.
     */
    private int imgWidth;
    private int imgHeight;
    private String mainText;
    private ColorStateList mainTextColor;
    private int mainTextSize;
    private int mainMarginTop;
    /**
     * Kept as a CharSequence rather than a String, so setSubText can pass styled text straight to
     * the TextView.
     */
    private CharSequence subText;
    private ColorStateList subTextColor;
    private int subTextSize;
    private int subMarginTop;


    private String btnText;
    private ColorStateList btnTextColor;
    private int btnTextSize;
    private Drawable btnBackground;
    private int btnMarginTop;

    /**
     * Created lazily by resetView and reused on every rebuild. Replacing one through its setter
     * takes effect only on the next resetView.
     */
    private ImageView statusIcon;
    private TextView statusMainText;
    private TextView statusSubText;
    private TextView statusBtn;


    public StatusView(@NonNull Context context) {
        this(context, null);
    }

    public StatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Supplies R.style.StatusView as the default style resource. Android uses it when
        // defStyleAttr is 0 or does not resolve in the theme, which is always the case on the one-
        // and two-argument paths.
        this(context, attrs, defStyleAttr, R.style.StatusView);
    }

    public StatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The four-argument LinearLayout constructor exists only from API 21 onward.
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Attribute values resolve in this order: XML attrs first, then the theme style named by
        // defStyleAttr, then defStyleRes.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.StatusView, defStyleAttr, defStyleRes);
        img = typedArray.getDrawable(R.styleable.StatusView_status_view_img);
        imgWidth = typedArray.getDimensionPixelSize(R.styleable.StatusView_status_view_img_width, imgWidth);
        imgHeight = typedArray.getDimensionPixelSize(R.styleable.StatusView_status_view_img_height, imgHeight);
        mainText = typedArray.getString(R.styleable.StatusView_status_view_main_text);
        mainTextColor = typedArray.getColorStateList(R.styleable.StatusView_status_view_main_text_color);
        mainTextSize = typedArray.getDimensionPixelSize(R.styleable.StatusView_status_view_main_text_size, mainTextSize);
        mainMarginTop = typedArray.getDimensionPixelSize(R.styleable.StatusView_status_view_main_margin_top, mainMarginTop);
        subText = typedArray.getString(R.styleable.StatusView_status_view_sub_text);
        subTextColor = typedArray.getColorStateList(R.styleable.StatusView_status_view_sub_text_color);
        subTextSize = typedArray.getDimensionPixelSize(R.styleable.StatusView_status_view_sub_text_size, subTextSize);
        subMarginTop = typedArray.getDimensionPixelSize(R.styleable.StatusView_status_view_sub_text_margin_top, subMarginTop);

        btnText = typedArray.getString(R.styleable.StatusView_status_view_btn_text);
        btnTextColor = typedArray.getColorStateList(R.styleable.StatusView_status_view_btn_text_color);
        btnTextSize = typedArray.getDimensionPixelSize(R.styleable.StatusView_status_view_btn_text_size, btnTextSize);
        btnBackground = typedArray.getDrawable(R.styleable.StatusView_status_view_btn_background);
        btnMarginTop = typedArray.getDimensionPixelSize(R.styleable.StatusView_status_view_btn_margin_top, btnMarginTop);
        // The TypedArray must be recycled here and not used afterwards. Every value was already
        // copied into a field.
        typedArray.recycle();
        // The first build of the children. Without this call the view would start empty.
        resetView();
    }

    public Drawable getBtnBackground() {
        return btnBackground;
    }

    public int getBtnMarginTop() {
        return btnMarginTop;
    }

    public String getBtnText() {
        return btnText;
    }

    public ColorStateList getBtnTextColor() {
        return btnTextColor;
    }

    public int getBtnTextSize() {
        return btnTextSize;
    }

    public Drawable getImg() {
        return img;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public int getMainMarginTop() {
        return mainMarginTop;
    }

    public String getMainText() {
        return mainText;
    }

    public ColorStateList getMainTextColor() {
        return mainTextColor;
    }

    public int getMainTextSize() {
        return mainTextSize;
    }

    public Status getStatus() {
        return status;
    }

    public TextView getStatusBtn() {
        return statusBtn;
    }

    public ImageView getStatusIcon() {
        return statusIcon;
    }

    public TextView getStatusMainText() {
        return statusMainText;
    }

    public TextView getStatusSubText() {
        return statusSubText;
    }

    public int getSubMarginTop() {
        return subMarginTop;
    }

    public CharSequence getSubText() {
        return subText;
    }

    public ColorStateList getSubTextColor() {
        return subTextColor;
    }

    public int getSubTextSize() {
        return subTextSize;
    }


    /**
     * Call this after any setter to apply the new values. Each part is added only if its content
     * is present, in the order image, main text, sub text, button.
     */
    public void resetView() {

        // Detaching every child first lets the same reused views be added again. Without it,
        // addView would fail because the views already have this parent.
        removeAllViews();

        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
        //icon
        if (statusIcon == null) {
            statusIcon = new ImageView(getContext());
        }
        // The image part depends only on the drawable being non-null. Its size comes from imgWidth
        // and imgHeight in pixels.
        if (img != null ) {
            ViewGroup.MarginLayoutParams iconParams = new ViewGroup.MarginLayoutParams(imgWidth, imgHeight);
            statusIcon.setLayoutParams(iconParams);
            statusIcon.setImageDrawable(img);
            addView(statusIcon);
        }
        //mainText
        if (statusMainText == null) {
            statusMainText = new TextView(getContext());
            statusMainText.setGravity(Gravity.CENTER);
        }
        // TextUtils.isEmpty is true for both null and a zero-length string. In either case the
        // main text is left out of the layout.
        if (!TextUtils.isEmpty(mainText)) {
            statusMainText.setText(mainText);
            // The sizes are in pixels because init read them with getDimensionPixelSize. Passing
            // them as sp would scale them a second time.
            statusMainText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainTextSize);
            statusMainText.setTextColor(mainTextColor);
            ViewGroup.MarginLayoutParams textParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A top margin is added only when something sits above. Without an image, the main
            // text starts flush with the top of the stacked content.
            if (img != null) {
                textParams.topMargin = mainMarginTop;
            }
            statusMainText.setLayoutParams(textParams);
            addView(statusMainText);
        }

        //subText
        if (statusSubText == null) {
            statusSubText = new TextView(getContext());
        }
        // The sub text follows the same rule as the main text: it appears only when it is non-null
        // and non-empty.
        if (!TextUtils.isEmpty(subText)) {
            statusSubText.setText(subText);
            statusSubText.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTextSize);
            statusSubText.setTextColor(subTextColor);
            ViewGroup.MarginLayoutParams textParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // This check uses the fields being non-null, not the isEmpty test that decides which
            // parts are shown. Example: an image plus a sub text gives the sub text subMarginTop
            // above it.
            if (img != null || mainText != null) {
                textParams.topMargin = subMarginTop;
            }
            statusSubText.setLayoutParams(textParams);
            addView(statusSubText);
        }

        //btnText
        if (statusBtn == null) {
            statusBtn = new TextView(getContext());
        }
        // The button is a plain TextView. Click handling has to be attached by the caller through
        // getStatusBtn.
        if (!TextUtils.isEmpty(btnText)) {
            statusBtn.setText(btnText);
            statusBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
            statusBtn.setTextColor(btnTextColor);
            ViewGroup.MarginLayoutParams textParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The margin applies when any of the image, main text or sub text fields is non-null.
            // With only a button set, the button gets no top gap.
            if (img != null || mainText != null || subText != null) {
                textParams.topMargin = btnMarginTop;
            }
            statusBtn.setLayoutParams(textParams);
            // A null btnBackground leaves the button with no background drawable.
            statusBtn.setBackground(btnBackground);
            statusBtn.setGravity(Gravity.CENTER);
            // The fixed padding, 16 horizontally and 5 vertically, goes through
            // SDDisplayHelper.dpToPx. It is set again on every rebuild and cannot be changed
            // through an attribute.
            statusBtn.setPadding(SDDisplayHelper.dpToPx(16),
                    SDDisplayHelper.dpToPx(5),
                    SDDisplayHelper.dpToPx(16),
                    SDDisplayHelper.dpToPx(5));
            addView(statusBtn);
        }

    }


    /**
     * This and every setter below only store the value. The displayed views are untouched until
     * resetView runs.
     */
    public void setBtnBackground(Drawable btnBackground) {
        this.btnBackground = btnBackground;
    }

    public void setBtnMarginTop(int btnMarginTop) {
        this.btnMarginTop = btnMarginTop;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setBtnTextColor(ColorStateList btnTextColor) {
        this.btnTextColor = btnTextColor;
    }

    public void setBtnTextSize(int btnTextSize) {
        this.btnTextSize = btnTextSize;
    }


    public void setImg(Drawable img) {
        this.img = img;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public void setMainMarginTop(int mainMarginTop) {
        this.mainMarginTop = mainMarginTop;
    }

    public void setMainText(String mainText) {
        this.mainText = mainText;
    }

    public void setMainTextColor(ColorStateList mainTextColor) {
        this.mainTextColor = mainTextColor;
    }

    public void setMainTextSize(int mainTextSize) {
        this.mainTextSize = mainTextSize;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * The TextView passed here replaces the reused button on the next resetView, which builds it
     * from the btn* fields. The old view stays attached until that rebuild.
     */
    public void setStatusBtn(TextView statusBtn) {
        this.statusBtn = statusBtn;
    }

    public void setStatusIcon(ImageView statusIcon) {
        this.statusIcon = statusIcon;
    }

    public void setStatusMainText(TextView statusMainText) {
        this.statusMainText = statusMainText;
    }

    public void setStatusSubText(TextView statusSubText) {
        this.statusSubText = statusSubText;
    }

    public void setSubMarginTop(int subMarginTop) {
        this.subMarginTop = subMarginTop;
    }

    public void setSubText(CharSequence subText) {
        this.subText = subText;
    }

    public void setSubTextColor(ColorStateList subTextColor) {
        this.subTextColor = subTextColor;
    }

    public void setSubTextSize(int subTextSize) {
        this.subTextSize = subTextSize;
    }
}

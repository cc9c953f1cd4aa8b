/*
 * A composite text input built on ConstraintLayout: a label on top, a horizontal row holding the
 * EditText and a clear icon (with optional header and footer views), a divider under that row, and
 * helper text at the bottom. The constructors first read every styled attribute into fields in
 * initStyle; initView then builds the children, constrains them in layoutAll and applies those
 * fields. The three refresh methods updateStyleType, updateUnlinedStatus and
 * updateHelperTextStatus all read the shared mStyleType, mError and enabled state, and setError
 * and setEnabled rerun them. Each edit passes through one InputFilter that delegates to the
 * current IInputFormatter, and setFormatter also hands mMaxLength to that formatter.
 */
package com.dataeye.design.widget.input;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.dataeye.design.R;
import com.dataeye.design.layout.SDDivider;
import com.dataeye.design.layout.SDLinearLayout;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.utils.SDDrawableUtils;
import com.dataeye.design.utils.SDEditTextHelper;
import com.dataeye.design.utils.SDH5UICompatUtils;
import com.dataeye.design.widget.input.formatter.BaseInputFormatter;
import com.dataeye.design.widget.input.formatter.IInputFormatter;
import androidx.core.content.ContextCompat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 封装后的 EditText 控件
 * 可输入纯文字和各种特定规则的文字（由 IInputFormatter 来决定）
 */

public class SDInput extends ConstraintLayout {

    /**
     * Values for mStyleType as matched in updateStyleType: FILLED draws a bordered background,
     * SIMPLE and UNDERLINED draw an unbordered one, and only UNDERLINED shows the divider; any
     * other value leaves the row with no background.
     */
    public static final int UNDERLINED = 0;
    public static final int SIMPLE = 1;
    public static final int FILLED = 2;

    /**
     * Values for mInputPosition, mapped to EditText gravity in setInputPosition; anything other
     * than RIGHT or CENTER, including 0, falls back to left gravity.
     */
    public static final int LEFT = 1;
    public static final int CENTER = 2;
    public static final int RIGHT = 3;

    /**
     * SOURCE retention makes this a compile-time check on setStyleType's argument only; nothing is
     * enforced at runtime.
     */
    @IntDef({UNDERLINED, SIMPLE, FILLED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface STYLE_TYPE {
    }

    /**
     * initStyle overwrites this initializer with the android:inputType attribute, whose fallback
     * there is TYPE_NULL.
     */
    private int mInputType = InputType.TYPE_CLASS_TEXT;
    private int mStyleType = UNDERLINED; // 输入框样式 underlined通用输入(类似于邮箱)/simple简单输入/filled填写表单
    private String mInputText;
    private String mLabelText;
    private String mHint;
    private int mLines = 1;
    /**
     * Passed to the EditText once in initView; later calls to setMaxLines go straight to the
     * EditText and are not stored here.
     */
    private int mMaxLines = Integer.MAX_VALUE;
    /**
     * Handed to the formatter by setFormatter; stays Integer.MAX_VALUE when the attribute is
     * absent.
     */
    private int mMaxLength = Integer.MAX_VALUE;
    private boolean mClearAble;
    /**
     * Read by all three refresh methods; in each of them the disabled state is checked before this
     * flag, so a disabled input never shows its error look.
     */
    private boolean mError;
    private String mHelperText;
    private boolean mShowSoftInputOnFocus;// 点击此输入框时，是否弹出输入法，默认弹出

    private ColorStateList mInputTextColor;// 输入框文字颜色
    private int mInputTextSize;// 输入框文字大小
    private int mHintColor;// 输入框文字为空时，显示的提示文字颜色
    private int mLineFocusColor;// 输入框获得焦点时，输入框下划线颜色
    private int mLineDefaultColor;// 输入框未获得焦点时，输入框下划线的默认颜色
    private int mLineDisabledColor;// 输入框不可用状态下，输入框下划线的颜色
    private int mLineErrorColor;// 输入框出错时，输入框下划线的颜色
    /**
     * These widths become the divider's height in pixels in updateUnlinedStatus, replacing the 1dp
     * height that layoutAll gives it.
     */
    private int mLineFocusWidth;// 输入框获得焦点时，输入框下划线的宽度
    private int mLineDefaultWidth;// 输入框未获得焦点时，输入框下划线的默认宽度
    private int mLineErrorWidth;// 输入框出错时，输入框下划线的宽度
    private ColorStateList mLabelTextColor;// label文字颜色(UNDERLINED/SIMPLE样式)
    private int mLabelTextSize;     // label文字字号
    private int mLabelTextMarginBottom;// label文字下边距
    private ColorStateList mLabelTextColor_Filled;// label文字颜色(FILLED样式)
    private int mLabelTextLineHeight;// label文字行高
    private int mLabelTextWeight_Filled;// label文字字重(FILLED样式)
    private ColorStateList mInputBgColor;// 输入框背景颜色(UNDERLINED/SIMPLE样式)
    private ColorStateList mInputBorderColor;// 输入框边框颜色(FILLED样式)
    private ColorStateList mInputBgColor_Filled;// 输入框背景颜色(FILLED样式)
    private int mInputRadius_Default;// 输入框圆角(UNDERLINED/SIMPLE样式)
    private int mInputPadding;// 输入框内的内边距
    private int mInputRadius_Filled;// 输入框圆角(FILLED样式)

    private int mInputLineHeight;// 输入框行高
    private int mInputPaddingV;// 输入框Padding垂直方向
    private int mInputPaddingH;// 输入框Padding水平方向
    private int mInputPosition; // 输入文字展示位置，1、左对齐；2、居中；3、右对齐

    /**
     * Error colors are plain ints, and updateStyleType wraps them in ColorStateList.valueOf, so
     * the error background does not vary with view state.
     */
    private int mInputBgColor_Error;// 输入框出错的时候的背景颜色(FILLED样式)
    private int mInputBorderColor_Error;// 输入框出错的时候的边框颜色(FILLED样式)

    private int mHelperTextSize;// Helper文字字号
    private int mHelperLineHeight;// Helper文字行高
    private int mHelperDefaultColor;        // helper文字默认颜色
    private int mHelperDisabledColor;       // helper文字禁用颜色
    private int mHelperErrorColor;          // helper文字错误颜色
    private int mHelperMarginTop;           // helper文字的Margin-Top

    /**
     * The clear button sits in the input row after the EditText; updateCloseIcon alone decides
     * whether it shows.
     */
    protected ImageView mCloseIcon;

    protected EditText mInputView;
    protected TextView mLabelView;
    /**
     * Both stay null until setHeaderView or setFooterView adds a view to mInputLayout, before or
     * after the EditText.
     */
    protected View mHeaderView;
    protected View mFooterView;
    protected TextView mHelperView;
    protected SDDivider mUnderLine;
    /**
     * The formatter sees each edit through the filter installed in setFormatter, and delete() and
     * input() delegate to it.
     */
    protected IInputFormatter mFormatter;
    protected SDLinearLayout mInputLayout;

    /**
     * The caller's focus listener; it runs after the internal focusChange, so the divider is
     * already refreshed when it is called.
     */
    private View.OnFocusChangeListener mFocusChangeListener;
    private InputListener mInputListener;
    private boolean mEnabled;
    /**
     * The drawable is kept with its bounds set once to 16dp.
     */
    private Drawable mCloseIconDrawable;

    /**
     * Each constructor chains down to the four-argument one with R.style.SDInput as the default
     * style resource, so any attribute missing from the XML and the theme comes from that style.
     */
    public SDInput(@NonNull Context context) {
        this(context, null);
    }

    public SDInput(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SDInput(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, R.style.SDInput);
    }

    /**
     * initStyle must run before initView, because initView reads almost every field that initStyle
     * fills.
     */
    public SDInput(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initStyle(attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initStyle(@Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // obtainStyledAttributes resolves values from the XML attributes, then from the
        // defStyleAttr theme attribute, then from defStyleRes; each getter's second argument is
        // used only when none of these supply a value, and the array is recycled at the end.
        TypedArray attr = getContext().obtainStyledAttributes(attrs, R.styleable.SDInput, defStyleAttr, defStyleRes);
        mStyleType = attr.getInt(R.styleable.SDInput_sd_input_style_type, UNDERLINED);
        mInputText = attr.getString(R.styleable.SDInput_sd_input_text);
        mLabelText = attr.getString(R.styleable.SDInput_sd_input_label_text);
        mHint = attr.getString(R.styleable.SDInput_sd_input_hint);
        mLines = attr.getInt(R.styleable.SDInput_sd_input_lines, mLines);
        mMaxLength = attr.getInt(R.styleable.SDInput_sd_input_max_length, Integer.MAX_VALUE);
        mInputType = attr.getInt(R.styleable.SDInput_android_inputType, InputType.TYPE_NULL);
        mClearAble = attr.getBoolean(R.styleable.SDInput_sd_input_clearabled, false);
        mError = attr.getBoolean(R.styleable.SDInput_sd_input_error, false);
        mHelperText = attr.getString(R.styleable.SDInput_sd_input_helper_text);
        mInputPosition = attr.getInt(R.styleable.SDInput_sd_input_position, LEFT);
        mEnabled = attr.getBoolean(R.styleable.SDInput_android_enabled, true);
        mShowSoftInputOnFocus = attr.getBoolean(R.styleable.SDInput_sd_show_soft_input_on_focus, true);
        // Applied later in initView as equal padding on all four sides of mInputLayout.
        mInputPadding = attr.getDimensionPixelSize(R.styleable.SDInput_sd_input_padding, 0);// 输入框内的内边距
        mInputBgColor = attr.getColorStateList(R.styleable.SDInput_sd_input_background_color);
        mInputBgColor_Filled = attr.getColorStateList(R.styleable.SDInput_sd_input_background_color_filled);
        // A fallback of 0 is a fully transparent ARGB color, so an unset error color draws
        // nothing.
        mInputBgColor_Error = attr.getColor(R.styleable.SDInput_sd_input_background_color_filled_error, 0);
        mInputBorderColor = attr.getColorStateList(R.styleable.SDInput_sd_input_background_border_color);
        mInputBorderColor_Error = attr.getColor(R.styleable.SDInput_sd_input_background_border_color_error, 0);
        mInputRadius_Default = attr.getDimensionPixelSize(R.styleable.SDInput_sd_input_background_radius_default, 0);
        mInputRadius_Filled = attr.getDimensionPixelSize(R.styleable.SDInput_sd_input_background_radius_filled, 0);
        mInputTextColor = attr.getColorStateList(R.styleable.SDInput_sd_input_input_text_color);
        mInputTextSize = attr.getDimensionPixelSize(R.styleable.SDInput_sd_input_input_text_size, 0);// 输入框文字大小
        mInputLineHeight = attr.getDimensionPixelSize(R.styleable.SDInput_sd_input_input_text_line_height, 0);// 输入框行高
        mInputPaddingV = attr.getDimensionPixelSize(R.styleable.SDInput_sd_input_input_text_padding_v, 0);// 输入框Padding垂直方向
        mInputPaddingH = attr.getDimensionPixelSize(R.styleable.SDInput_sd_input_input_text_padding_h, 0);// 输入框Padding水平方向

        mLabelTextColor = attr.getColorStateList(R.styleable.SDInput_sd_input_label_text_color);
        mLabelTextSize = attr.getDimensionPixelSize(R.styleable.SDInput_sd_input_label_text_size, 0);// label文字字号
        mLabelTextColor_Filled = attr.getColorStateList(R.styleable.SDInput_sd_input_label_text_color_filled);
        mLabelTextLineHeight = attr.getDimensionPixelSize(R.styleable.SDInput_sd_input_label_text_line_height, 0);// label文字行高
        // The weight is read as a float and truncated to an int, so 500.7 becomes 500, and 0 when
        // the attribute is absent.
        mLabelTextWeight_Filled = (int) attr.getFloat(R.styleable.SDInput_sd_input_label_text_weight_filled, 0.0f);// label文字字重(FILLED样式)
        mLabelTextMarginBottom = attr.getDimensionPixelSize(R.styleable.SDInput_sd_input_label_text_margin_bottom, 0);// label文字下边距

        mLineFocusColor = attr.getColor(R.styleable.SDInput_sd_input_color_line_focus, 0);
        mLineDefaultColor = attr.getColor(R.styleable.SDInput_sd_input_color_line_default, 0);
        mLineDisabledColor = attr.getColor(R.styleable.SDInput_sd_input_color_line_disabled, 0);
        mLineErrorColor = attr.getColor(R.styleable.SDInput_sd_input_color_line_error, 0);
        mLineFocusWidth = attr.getDimensionPixelSize(R.styleable.SDInput_sd_input_width_line_focus, 0);
        mLineDefaultWidth = attr.getDimensionPixelSize(R.styleable.SDInput_sd_input_width_line_default, 0);
        mLineErrorWidth = attr.getDimensionPixelSize(R.styleable.SDInput_sd_input_width_line_error, 0);

        mHintColor = attr.getColor(R.styleable.SDInput_sd_input_color_hint, 0);

        mHelperDefaultColor = attr.getColor(R.styleable.SDInput_sd_input_helper_text_color_default, 0);
        mHelperDisabledColor = attr.getColor(R.styleable.SDInput_sd_input_helper_text_color_disabled, 0);
        mHelperErrorColor = attr.getColor(R.styleable.SDInput_sd_input_helper_text_color_error, 0);
        mHelperTextSize = attr.getDimensionPixelSize(R.styleable.SDInput_sd_input_helper_text_size, 0);// Helper文字字号
        mHelperLineHeight = attr.getDimensionPixelSize(R.styleable.SDInput_sd_input_helper_text_line_height, 0);
        mHelperMarginTop = attr.getDimensionPixelSize(R.styleable.SDInput_sd_input_helper_text_margin_top, 0);
        attr.recycle();
    }

    /**
     * The order of steps matters: children are created and given IDs, added to this layout, and
     * constrained by ID in layoutAll; the formatter is installed before the initial text is set;
     * setError and setEnabled come last so that the final look reflects both flags.
     */
    private void initView() {
        mInputLayout = new SDLinearLayout(getContext());
        mLabelView = new TextView(getContext());
        // The parent is passed only so the XML layout attributes resolve, and attachToRoot is
        // false; the view is added to mInputLayout below with new LinearLayout params.
        mInputView = (EditText) LayoutInflater.from(getContext()).inflate(R.layout.sd_input_editview, this, false);
        mCloseIcon = new ImageView(getContext());
        mUnderLine = new SDDivider(getContext());
        mHelperView = new TextView(getContext());


        // IDs
        {
            // IDs must exist before layoutAll, because every constraint there refers to a sibling
            // by ID; mInputLayout has no resource ID, so it gets a generated one.
            mLabelView.setId(R.id.sd_input_label_text);
            mInputLayout.setId(View.generateViewId());
            mInputView.setId(R.id.sd_input_edit_view);
            mCloseIcon.setId(R.id.sd_dialog_close_close_id);
            mUnderLine.setId(R.id.sd_input_underline);
            mHelperView.setId(R.id.sd_input_helper_text);
        }


        // Label
        {
            addView(mLabelView);
        }

        // InputLayout
        {
            // With weightSum 1 and the EditText at width 0 with weight 1, the EditText takes all
            // the width its siblings leave; for example, in a 300px row whose icon takes 108px,
            // the EditText gets 192px.
            mInputLayout.setWeightSum(1.0f);
            mInputLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1.0f;
            mInputLayout.setGravity(Gravity.CENTER_VERTICAL);

            mInputLayout.addView(mInputView, params);
            // The 36dp square minus the 10dp padding on each side leaves a 16dp image area, which
            // matches the drawable's bounds.
            mInputLayout.addView(mCloseIcon, new LinearLayout.LayoutParams(SDDisplayHelper.dpToPx(36), SDDisplayHelper.dpToPx(36)));
            addView(mInputLayout);
        }

        // UnderLine
        {
            addView(mUnderLine);
        }

        // Helper
        {
            addView(mHelperView);
        }

        // layoutAll runs only after all four children are added, since their constraints point at
        // each other's IDs.
        layoutAll();

        mInputLayout.setPadding(mInputPadding, mInputPadding, mInputPadding, mInputPadding);
        updateStyleType();
        updateInputSize();


        // Installing the formatter first means the initial attribute text set on the next lines
        // passes through the formatter's filter like any typed text.
        setFormatter(new BaseInputFormatter(mInputView));
        // The EditText's own background is removed, so only mInputLayout's drawable and the
        // divider draw the field.
        mInputView.setBackground(null);
        mInputView.setText(mInputText);

        // 光标移到文字末尾
        mInputView.post(() -> mInputView.setSelection(mInputView.getText().length()));
        mInputView.setTextColor(mInputTextColor);
        mInputView.setHintTextColor(mHintColor);
        mInputView.setInputType(mInputType);
        mInputView.setLines(mLines);
        mInputView.setMaxLines(mMaxLines);
        mInputView.setHint(mHint);
        setInputPosition(mInputPosition);
        // mInputListener is looked up on every callback, so a listener set after construction
        // still receives events, and a null one is skipped.
        mInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (mInputListener != null) {
                    mInputListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mInputListener != null) {
                    mInputListener.onTextChanged(s, start, before, count);
                }
                // update close icon
                updateCloseIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mInputListener != null) {
                    mInputListener.afterTextChanged(s);
                }
            }
        });

        mCloseIconDrawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_input_close);
        mCloseIconDrawable.setBounds(0, 0, SDDisplayHelper.dpToPx(16), SDDisplayHelper.dpToPx(16));

        // FIT_XY scales the drawable to fill the ImageView's area inside its padding.
        mCloseIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        mCloseIcon.setImageDrawable(mCloseIconDrawable);
        mCloseIcon.setPadding(SDDisplayHelper.dpToPx(10), SDDisplayHelper.dpToPx(10), SDDisplayHelper.dpToPx(10), SDDisplayHelper.dpToPx(10));
        // The divider refresh is wired in here; setting a listener directly on the EditText
        // through getInputView would replace it, whereas setFocusChangeListener keeps both.
        mInputView.setOnFocusChangeListener((v, hasFocus) -> {
            focusChange(v, hasFocus);
            if (mFocusChangeListener != null) {
                mFocusChangeListener.onFocusChange(v, hasFocus);
            }
        });

        updateCloseIcon();
        // Clearing goes through setText, so the empty string also passes the formatter's filter,
        // and the icon then hides because the length is 0.
        mCloseIcon.setOnClickListener(v -> {
            mInputView.setText("");
            updateCloseIcon();
        });


        // An empty label becomes GONE, and ConstraintLayout then collapses it, so the input row
        // rises to the top.
        setLabelText(mLabelText);
        mLabelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLabelTextSize);
        mLabelView.setPadding(0, 0, 0, mLabelTextMarginBottom);
        SDH5UICompatUtils.addLineHeightPadding(mLabelView, mLabelTextLineHeight);
        SDH5UICompatUtils.setLineHeight(mLabelView, mLabelTextLineHeight);

        updateUnlinedStatus();
        setClearAble(mClearAble);
        updateHelperTextStatus();
        setHelperText(mHelperText);
        mHelperView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mHelperTextSize);
        // The helper's top margin is added to its existing top padding, so the gap lives inside
        // the helper view and disappears with it when the view is GONE.
        mHelperView.setPadding(mHelperView.getPaddingLeft(), mHelperView.getPaddingTop() + mHelperMarginTop, mHelperView.getPaddingRight(), mHelperView.getPaddingBottom());
        SDH5UICompatUtils.addLineHeightPadding(mHelperView, mHelperLineHeight);
        SDH5UICompatUtils.setLineHeight(mHelperView, mHelperLineHeight);
        // setError reruns all refresh methods; setEnabled then runs after it, so the disabled
        // state is applied last.
        setError(mError);

        setEnabled(mEnabled);
        setShowSoftInputOnFocus(mShowSoftInputOnFocus);

    }

    /**
     * This builds a vertical stack: the label and the input row are bound to each other, the
     * helper is pinned to the bottom of the parent below the row, and the divider spans the row's
     * width at its lower edge.
     */
    private void layoutAll() {
        // Layout
        ConstraintLayout.LayoutParams LabelParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);

        // Width 0 with left and right both tied to the parent makes the row stretch across the
        // full width.
        ConstraintLayout.LayoutParams InputParams = new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams
                .WRAP_CONTENT);

        // The divider starts at 1dp; updateUnlinedStatus replaces this height from the line width
        // fields.
        ConstraintLayout.LayoutParams UnderlineParams = new ConstraintLayout.LayoutParams(0, SDDisplayHelper.dpToPx(1));
        ConstraintLayout.LayoutParams HelperParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        // Label
        {
            LabelParams.leftToLeft = ConstraintSet.PARENT_ID;// 左
            LabelParams.topToTop = ConstraintSet.PARENT_ID;// 上
            LabelParams.bottomToTop = mInputLayout.getId();// 下
        }

        // InputLayout
        {
            InputParams.leftToLeft = ConstraintSet.PARENT_ID;// 左
            InputParams.topToBottom = mLabelView.getId();// 上（随着标签View变化）
            InputParams.bottomToTop = mHelperView.getId();// 下(随着错误Helper变化)
            InputParams.rightToRight = ConstraintSet.PARENT_ID;// 右
        }

        // Helper
        {
            HelperParams.topToBottom = mInputLayout.getId();
            HelperParams.leftToLeft = ConstraintSet.PARENT_ID;// 左
            HelperParams.topToBottom = mInputLayout.getId();
            HelperParams.bottomToBottom = ConstraintSet.PARENT_ID;// 下
        }

        //底线
        {
            UnderlineParams.leftToLeft = mInputLayout.getId();
            UnderlineParams.rightToRight = mInputLayout.getId();
            UnderlineParams.topToBottom = mInputLayout.getId();
            UnderlineParams.bottomToTop = mHelperView.getId();
        }


        mLabelView.setLayoutParams(LabelParams);
        mInputLayout.setLayoutParams(InputParams);

        mUnderLine.setLayoutParams(UnderlineParams);
        mHelperView.setLayoutParams(HelperParams);
    }


    /**
     * 处理关闭按钮
     */
    private void updateCloseIcon() {
        // The icon shows only when the input is clearable and its text is non-empty; every other
        // case sets it to GONE, which gives its 36dp back to the EditText's weight.
        if (isClearAble()) {
            if (mInputView.getText().length() > 0) {
                mCloseIcon.setVisibility(View.VISIBLE);
            } else {
                mCloseIcon.setVisibility(View.GONE);
            }
        } else {
            mCloseIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Disabled takes precedence over error: with mError true on a disabled input, the helper uses
     * the disabled color.
     */
    private void updateHelperTextStatus() {
        int helperTextColor = mHelperDefaultColor;
        if (!isEnabled()) {
            helperTextColor = mHelperDisabledColor;
        } else if (mError) {
            helperTextColor = mHelperErrorColor;
        }
        mHelperView.setTextColor(helperTextColor);

    }

    private void updateInputSize() {
        // Rerun by setError; because setPadding resets to the stored base values each time, each
        // run starts from the same padding before the line-height helpers are applied.
        mInputView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mInputTextSize);
        mInputView.setPadding(mInputPaddingH, mInputPaddingV, mInputPaddingH, mInputPaddingV);
        SDH5UICompatUtils.setLineHeight(mInputView, mInputLineHeight);
        SDH5UICompatUtils.addLineHeightPadding(mInputView, mInputLineHeight);
    }

    /**
     * 处理输入框样式
     */
    private void updateStyleType() {

        // The drawable starts as null and the divider as hidden, so an unknown style clears the
        // background, and only the UNDERLINED branch shows the divider again.
        GradientDrawable drawable = null;
        mUnderLine.setVisibility(View.GONE);
        if (mStyleType == FILLED) {
            // The error colors apply only while enabled, so a disabled FILLED input keeps its
            // normal colors even when mError is true.
            if (mError && isEnabled()) {
                // A 1dp border is drawn with the FILLED corner radius.
                drawable = SDDrawableUtils.createGradientDrawable(ColorStateList.valueOf(mInputBgColor_Error), ColorStateList.valueOf(mInputBorderColor_Error), SDDisplayHelper.dpToPx(1), mInputRadius_Filled, null);
            } else {
                drawable = SDDrawableUtils.createGradientDrawable(mInputBgColor_Filled, mInputBorderColor, SDDisplayHelper.dpToPx(1), mInputRadius_Filled, null);
            }

            mLabelView.setTextColor(mLabelTextColor_Filled);
            SDH5UICompatUtils.setFontWeight(mLabelView, mLabelTextWeight_Filled);
        } else if (mStyleType == SIMPLE || mStyleType == UNDERLINED) {

            // A null border color means no stroke color is passed; the non-filled radius is used.
            drawable = SDDrawableUtils.createGradientDrawable(mInputBgColor, null, SDDisplayHelper.dpToPx(1), mInputRadius_Default, null);
            if (mStyleType == UNDERLINED) {
                mUnderLine.setVisibility(View.VISIBLE);
            }
            mLabelView.setTextColor(mLabelTextColor);
            // Non-filled styles use a fixed label weight of 400, while FILLED uses the weight from
            // the attribute.
            SDH5UICompatUtils.setFontWeight(mLabelView, 400);
        }

        mInputLayout.setBackground(drawable);
    }

    /**
     * 处理底线
     */
    private void updateUnlinedStatus() {

        // The cast relies on the divider having ConstraintLayout params from layoutAll. States are
        // checked in this order: disabled, then error, then focused, then default; an input that
        // is both in error and focused gets the error color and width.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mUnderLine.getLayoutParams();
        int color;
        if (!isEnabled()) {
            color = mLineDisabledColor;
            params.height = mLineDefaultWidth;
        } else if (mError) {// 设置为：ErrorMode时
            color = mLineErrorColor;
            params.height = mLineErrorWidth;
        } else if (mInputView.isFocused()) {//输入框处于Focus状态
            color = mLineFocusColor;
            params.height = mLineFocusWidth;
        } else {
            color = mLineDefaultColor;
            params.height = mLineDefaultWidth;
        }

        mUnderLine.setBackgroundColor(color);
        // The params are set again so that the new height triggers a relayout.
        mUnderLine.setLayoutParams(params);
    }

    /**
     * 交由格式化器执行删除
     */
    public void delete() {
        mFormatter.delete();
    }

    /**
     * 输入框焦点状态改变
     */
    public void focusChange(View v, boolean hasFocus) {
        // The arguments are not used; the focus state is read from mInputView.isFocused() inside
        // updateUnlinedStatus.
        updateUnlinedStatus();
    }

    public ImageView getCloseIconView() {
        return mCloseIcon;
    }

    public View getFooterView() {
        return mFooterView;
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public String getHelperText() {
        return mHelperText;
    }

    public TextView getHelperView() {
        return mHelperView;
    }

    public InputListener getInputListener() {
        return mInputListener;
    }

    /**
     * This reads the live EditText text, whereas mInputText holds only the attribute value read at
     * construction.
     */
    public String getInputText() {
        return mInputView.getText().toString();
    }

    public int getInputType() {
        return mInputView.getInputType();
    }

    public EditText getInputView() {
        return mInputView;
    }

    public TextView getLabelView() {
        return mLabelView;
    }

    public int getLines() {
        // This returns the EditText's laid-out line count, not the value given to setLines; it is
        // 0 before the first layout.
        return mInputView.getLineCount();
    }

    public int getMaxLength() {
        return mMaxLength;
    }

    public int getMaxLines() {
        return mInputView.getMaxLines();
    }

    public void input(String text) {
        // The formatter decides how the text is inserted.
        mFormatter.input(text);
    }

    public boolean isClearAble() {
        return mClearAble;
    }

    public boolean isError() {
        return mError;
    }

    public void setClearAble(boolean clearAble) {
        mClearAble = clearAble;
        // The icon is refreshed at once, without waiting for a text change.
        updateCloseIcon();
    }

    /**
     * The new state is propagated to every child, then all three refresh methods run; they read
     * isEnabled(), which super.setEnabled has already updated.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mEnabled = enabled;
        mInputLayout.setEnabled(enabled);
        mInputView.setEnabled(enabled);
        mLabelView.setEnabled(enabled);
        mHelperView.setEnabled(enabled);
        mUnderLine.setEnabled(enabled);
        updateStyleType();
        updateUnlinedStatus();
        updateHelperTextStatus();

    }

    public void setError(boolean error) {
        // This reruns the row background (which matters for FILLED), the input sizing, the helper
        // color and the divider.
        mError = error;
        updateStyleType();
        updateInputSize();
        updateHelperTextStatus();
        updateUnlinedStatus();
    }

    public void setFilters(InputFilter[] filters) {
        // This replaces the whole filter array, including the formatter filter from setFormatter,
        // so formatting stops until setFormatter or setMaxLength installs it again.
        mInputView.setFilters(filters);
    }

    public void setFocusChangeListener(View.OnFocusChangeListener focusChangeListener) {
        mFocusChangeListener = focusChangeListener;
    }

    /**
     * The footer is appended after the clear icon; each call adds another view, and the field
     * keeps only the latest one.
     */
    public void setFooterView(View footerView, LinearLayout.LayoutParams layoutParams) {
        mFooterView = footerView;
        mInputLayout.addView(mFooterView, layoutParams);
        invalidate();
    }

    /**
     * The formatter receives the max length, and one filter then routes each edit to format(...,
     * true). Re-setting the text to its own string makes the existing content pass through the new
     * filter. A null formatter throws at the setMaxLength call.
     */
    public void setFormatter(IInputFormatter formatter) {
        mFormatter = formatter;
        mFormatter.setMaxLength(getMaxLength());
        mInputView.setFilters(new InputFilter[]{
                (source, start, end, dest, dstart, dend)
                        -> mFormatter.format(source, start, end, dest, dstart, dend, true)});
        mInputView.setText(mInputView.getText().toString());
        mInputView.post(() -> mInputView.setSelection(mInputView.getText().length()));
    }

    public void setHeaderView(View headerView, LinearLayout.LayoutParams layoutParams) {
        mHeaderView = headerView;
        // Index 0 places the header before the EditText in the row.
        mInputLayout.addView(headerView, 0, layoutParams);
        requestLayout();
    }

    public void setHelperText(String helperText) {
        mHelperText = helperText;
        // An empty or null helper text hides the view.
        if (!TextUtils.isEmpty(helperText)) {
            mHelperView.setVisibility(View.VISIBLE);
        } else {
            mHelperView.setVisibility(View.GONE);
        }
        mHelperView.setText(helperText);
    }

    public void setHint(String hint) {
        // The hint goes straight to the EditText; mHint keeps the attribute value.
        mInputView.setHint(hint);
    }

    public void setInputListener(InputListener inputListener) {
        mInputListener = inputListener;
    }

    public void setInputPosition(@InputPosition int position) {
        mInputPosition = position;
        if (position == RIGHT) {
            mInputView.setGravity(Gravity.RIGHT);
        } else if (position == CENTER) {
            mInputView.setGravity(Gravity.CENTER);
        } else {
            mInputView.setGravity(Gravity.LEFT);
        }

    }

    public void setInputText(String text) {
        // Like typed text, this passes through the formatter's filter.
        mInputView.setText(text);

        // 光标移到文字末尾
        mInputView.post(() -> mInputView.setSelection(mInputView.getText().length()));
    }

    public void setInputType(int inputType) {
        // This goes straight to the EditText; mInputType is not updated.
        mInputView.setInputType(inputType);
    }

    /**
     * 只能读
     */
    public void setInputViewOnlyRead() {
        // TYPE_NULL together with losing focusability stops editing and the keyboard, and the
        // long-click listener returns true to consume the press; no method in this class undoes
        // these settings, including setEnabled.
        mInputView.setCursorVisible(false);
        mInputView.setInputType(InputType.TYPE_NULL);
        mInputView.setFocusable(false);
        mInputView.setFocusableInTouchMode(false);
        mInputView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    public void setLabelText(String text) {
        mLabelText = text;
        // An empty label is set to GONE, which collapses it in the layout.
        if (!TextUtils.isEmpty(mLabelText)) {
            mLabelView.setVisibility(View.VISIBLE);
        } else {
            mLabelView.setVisibility(View.GONE);
        }
        mLabelView.setText(mLabelText);
    }

    public void setLines(int lines) {
        mInputView.setLines(lines);
    }

    public void setMaxLength(int maxLength) {
        // Re-running setFormatter with the current formatter passes the new limit to it and
        // re-filters the existing text.
        mMaxLength = maxLength;
        setFormatter(mFormatter);
    }

    public void setMaxLines(int lines) {
        mInputView.setMaxLines(lines);
    }

    public void setMinLines(int lines) {
        mInputView.setMinLines(lines);
    }

    /**
     * 设置输入框获得焦点时是否弹出键盘，默认弹出
     */
    public void setShowSoftInputOnFocus(boolean showSoftInputOnFocus) {
        // The value is stored and applied through SDEditTextHelper.
        mShowSoftInputOnFocus = showSoftInputOnFocus;
        SDEditTextHelper.setShowSoftInputOnFocus(mInputView, showSoftInputOnFocus);
    }

    /**
     * 设置输入框样式<br>
     * @param styleType 输入框样式：UNDERLINED带下划线/SIMPLE简单输入/FILLED填写表单<br>
     */
    public void setStyleType(@SDInput.STYLE_TYPE int styleType) {
        // Only the background, the label styling and the divider visibility are redrawn; the
        // divider's color and height are left as they are.
        mStyleType = styleType;
        updateStyleType();
    }


    // /////////////////////////////////////接口///////////////////////////////

    /**
     * 回调接口：文字变化前、变化中、变化后的回调
     */
    public interface InputListener {
        /**
         * Only afterTextChanged is abstract, so a lambda can implement this interface and the
         * other two callbacks default to no-ops.
         */
        default void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        default void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        void afterTextChanged(Editable s);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface InputPosition {
    }
}

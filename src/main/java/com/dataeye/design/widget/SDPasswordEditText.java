/*
 * Draws a password field as a row of underlined boxes. Each entered character shows as bold text
 * or as a filled dot, and a rounded cursor blinks in the first empty box. The real EditText text,
 * system cursor, selection handles and copy/paste menu are all hidden or suppressed. Construction
 * reads style-only sizes first, then layout attributes, then builds the paints; onMeasure decides
 * whether onDraw uses the fixed item width or splits an exact width. The Blink runnable toggles
 * mCursorFlag every 500 ms and is restarted or cancelled by focus, window-focus and attach events,
 * while each text change redraws and notifies OnPasswordListener.
 */
package com.dataeye.design.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.AppCompatEditText;

import com.dataeye.design.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.util.Objects;

/**
 * 密码输入框
 */

public class SDPasswordEditText extends AppCompatEditText {

    //盒子数量
    private int mItemCount;
    //盒子间的空格
    private int mItemMargin;
    //盒子宽度
    private int mItemWidth;
    //盒子高度
    private int mItemHeight;
    //下划线宽度
    private int mUnderlineWidth;
    //下划线厚度
    private int mUnderlineThickness;
    //已输入时下划线厚度
    private int mUnderlineThicknessEntered;
    // 盒子底部颜色
    private int mUnderlineColor;
    /**
     * Replaces mUnderlineColor for every underline while mError is true.
     */
    private int mUnderlineErrorColor;
    // 光标的宽度
    private float mCursorWidth;
    // 光标的高度
    private float mCursorHeight;
    // 光标的颜色
    private int mCursorColor;
    // 光标圆角角度
    private float mCursorCornerRadius;
    // 文字颜色
    private int mTextColor;
    // 文字大小
    private int mTextSize;

    // 密码输入方式,以文本显示密码或密码用圆点表示
    private int mInputMode;
    /**
     * onDraw only checks for CIRCLE, so any other mode value draws the characters as text.
     */
    @MODE
    public static final int ORIGIN = 0;     // 文本密码
    public static final int CIRCLE = 1;     // 圆形密码

    // 光标标识
    private boolean mCursorFlag;

    // 圆形密码半径
    private int mCircleRadius;
    // 圆形密码颜色
    private int mCircleColor;

    // 控制光标闪动
    private Blink mBlink;
    // 是否显示光标
    private boolean mShowCursor = true;

    // 画笔
    private Paint mPaintUnderLine;
    private Paint mPaintText;
    private Paint mPaintCursor;

    // 是否是密码错误状态
    private boolean mError;

    /**
     * Rounded rectangle that is rendered into a fresh bitmap each time the cursor is drawn.
     */
    private GradientDrawable mCursorDrawable;

    /**
     * Source-retained, so it limits ORIGIN/CIRCLE values only at lint time and adds no runtime
     * check.
     */
    @IntDef({ORIGIN, CIRCLE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MODE {
    }

    public SDPasswordEditText(Context context) {
        this(context, null);
    }

    public SDPasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: initAttrs uses fields filled by initAttrNoOpen as fallbacks, and init must
     * run last because the paints and the length filter read the loaded values.
     */
    public SDPasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrNoOpen();
        initAttrs(attrs, defStyleAttr);
        init();
    }

    /**
     * Long press is consumed, each touch-down turns off the insertion and selection controllers,
     * and the action-mode callback refuses to create the cut/copy/paste bar. The touch listener
     * returns false so normal focusing and keyboard handling still happen.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void disableCopyAndPaste(final EditText editText) {
        if(null != editText) {
            try {
                editText.setOnLongClickListener(view -> true);
                editText.setLongClickable(false);
                editText.setOnTouchListener((view, event) -> {
                    if(event.getAction() == MotionEvent.ACTION_DOWN) {
                        setInsertionDisabled(editText);
                    }
                    return false;
                });
                editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                    @Override
                    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                        return false;
                    }

                    @Override
                    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                        return false;
                    }

                    @Override
                    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                        return false;
                    }

                    @Override
                    public void onDestroyActionMode(ActionMode mode) {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private Bitmap drawableToBitmap(Drawable drawable, int w, int h) {
        // Opaque drawables get RGB_565, others ARGB_8888; Bitmap.createBitmap throws unless w and
        // h are both above zero.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The background is removed so only the drawn underlines show, and setMaxEms here installs a
     * length filter of mItemCount.
     */
    private void init() {
        setBackground(null);
        setMaxEms(mItemCount);
        setCursorVisible(false);
        setTextColor(Color.TRANSPARENT);
        setFocusableInTouchMode(true);

        disableCopyAndPaste(this);

        mPaintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintText.setStyle(Paint.Style.FILL);
        mPaintText.setTypeface(Typeface.DEFAULT_BOLD);
        mPaintText.setTextSize(mTextSize);

        mPaintUnderLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintUnderLine.setStyle(Paint.Style.STROKE);
        mPaintUnderLine.setColor(mUnderlineColor);
        mPaintUnderLine.setStrokeWidth(mUnderlineThickness);

        mCursorDrawable = new GradientDrawable();
        mCursorDrawable.setCornerRadius(mCursorCornerRadius);
        mCursorDrawable.setColor(mCursorColor);

        mPaintCursor = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintCursor.setStyle(Paint.Style.FILL);
        mPaintCursor.setColor(mCursorColor);
    }

    private void initAttrNoOpen() {
        // Passing null attrs and defStyleAttr 0 means these values come only from the
        // SDPasswordEditView style, so layout XML cannot change them; missing ones become 0.
        TypedArray ta = getContext().obtainStyledAttributes(null, R.styleable.SDPasswordEditText_NotOpen,
                0, R.style.SDPasswordEditView);

        //盒子和盒子底线的属性
        mTextSize = ta.getDimensionPixelSize(R.styleable.SDPasswordEditText_NotOpen_sd_password_text_size, 0);
        mTextColor = ta.getColor(R.styleable.SDPasswordEditText_NotOpen_sd_password_text_color, 0);
        mItemWidth = ta.getDimensionPixelSize(R.styleable.SDPasswordEditText_NotOpen_sd_password_item_width, 0);
        mItemHeight = ta.getDimensionPixelSize(R.styleable.SDPasswordEditText_NotOpen_sd_password_item_height, 0);
        mCursorColor = ta.getColor(R.styleable.SDPasswordEditText_NotOpen_sd_password_cursor_color, 0);
        mCursorWidth = ta.getDimensionPixelSize(R.styleable.SDPasswordEditText_NotOpen_sd_password_cursor_width, 0);
        mCursorHeight = ta.getDimensionPixelSize(R.styleable.SDPasswordEditText_NotOpen_sd_password_cursor_height, 0);
        mCursorCornerRadius = ta.getDimensionPixelSize(R.styleable.SDPasswordEditText_NotOpen_sd_password_cursor_radius, 0);
        mUnderlineColor = ta.getColor(R.styleable.SDPasswordEditText_NotOpen_sd_password_underline_color, 0);
        mUnderlineErrorColor = ta.getColor(R.styleable.SDPasswordEditText_NotOpen_sd_password_underline_color_error, 0);
        mUnderlineThickness = ta.getDimensionPixelSize(R.styleable.SDPasswordEditText_NotOpen_sd_password_underline_thickness, 0);
        mUnderlineThicknessEntered = ta.getDimensionPixelSize(R.styleable.SDPasswordEditText_NotOpen_sd_password_underline_thickness_entered, 0);
        mCircleColor = ta.getColor(R.styleable.SDPasswordEditText_NotOpen_sd_password_dot_color, 0);
        // The attribute is a diameter and is halved into a radius, e.g. 10px gives 5.
        mCircleRadius = ta.getDimensionPixelSize(R.styleable.SDPasswordEditText_NotOpen_sd_password_dot_size, 0) / 2;
        // Underlines match the item width, so the centering offset (itemWidth - width) / 2 in
        // onDraw is normally 0.
        mUnderlineWidth = mItemWidth;

        ta.recycle();
    }

    private void initAttrs(AttributeSet attrs, int defStyleAttr) {

        // Each value falls back to the field's current value: mItemCount stays 0 if neither layout
        // nor style sets it, and mCursorColor falls back to the style-only color.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.SDPasswordEditText, defStyleAttr,
                R.style.SDPasswordEditView);
        //盒子个数
        mItemCount = ta.getInt(R.styleable.SDPasswordEditText_sd_password_item_count, mItemCount);
        //盒子之间的空隙
        mItemMargin = ta.getDimensionPixelSize(R.styleable.SDPasswordEditText_sd_password_item_margin, mItemMargin);
        // 密码的显示方式
        mInputMode = ta.getInt(R.styleable.SDPasswordEditText_sd_password_mode, mInputMode);
        // 是否显示光标
        mShowCursor = ta.getBoolean(R.styleable.SDPasswordEditText_sd_password_show_cursor, mShowCursor);
        //光标颜色
        mCursorColor = ta.getColor(R.styleable.SDPasswordEditText_sd_password_cursor_color, mCursorColor);
        // 是否是错误的密码
        mError = ta.getBoolean(R.styleable.SDPasswordEditText_sd_password_is_error, mError);
        ta.recycle();
    }

    private OnPasswordListener onPasswordListener;

    public void setOnPasswordListener(OnPasswordListener onPasswordListener) {
        this.onPasswordListener = onPasswordListener;
    }

    /**
     * onChange gets the full text after every change; onCompleted fires whenever the length equals
     * the box count.
     */
    public interface OnPasswordListener {
        default void onChange(String text) {
        }

        void onCompleted();
    }

    // 禁用插入和选择控制器
    private void setInsertionDisabled(EditText editText) {
        try {
            // Reaches the private mEditor of TextView and two flags of android.widget.Editor by
            // reflection. If any field is missing, the exception is printed and the handles stay
            // enabled.
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editorObject = editorField.get(editText);

            Class<?> editorClass = Class.forName("android.widget.Editor");
            Field mInsertionControllerEnabledField = editorClass.getDeclaredField("mInsertionControllerEnabled");
            mInsertionControllerEnabledField.setAccessible(true);
            mInsertionControllerEnabledField.set(editorObject, false);

            Field mSelectionControllerEnabledField = editorClass.getDeclaredField("mSelectionControllerEnabled");
            mSelectionControllerEnabledField.setAccessible(true);
            mSelectionControllerEnabledField.set(editorObject, false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The Blink is created lazily; removing before posting leaves a single pending toggle 500 ms
     * away, however often focus events call this.
     */
    private void makeBlink() {
        if (mBlink == null) {
            mBlink = new Blink();
        }
        removeCallbacks(mBlink);
        postDelayed(mBlink, 500);
    }

    /**
     * The cancelled flag must be cleared before posting, or run would toggle once and stop.
     */
    private void resumeBlink() {
        if (mBlink != null) {
            mBlink.unCancel();
        }
        makeBlink();
    }

    private void suspendBlink() {
        if (mBlink != null) {
            mBlink.cancel();
        }
    }

    // 删除密码
    public void delete() {
        // Removes the last character; empty text is left untouched. setText goes through
        // onTextChanged, so the listener is told.
        String text = String.valueOf(getText());
        if (text.length() > 1) {
            setText(text.substring(0, text.length() - 1));
        } else if (text.length() == 1) {
            setText("");
        }
    }

    //盒子的数量
    public int getCount() {
        return mItemCount;
    }

    // 盒子之间的空格
    public int getItemMargin() {
        return mItemMargin;
    }

    // 界面密码显示模式
    public int getMode() {
        return mInputMode;
    }

    // 输入
    public void input(String ch) {
        // Appends only while below mItemCount; if ch is longer than one character, the length
        // filter from setMaxEms cuts the excess.
        String text = String.valueOf(getText());
        if (text.length() < mItemCount) {
            text += ch;
            setText(text);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        resumeBlink();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach removes the pending toggle so no runnable stays posted to a
        // detached view.
        suspendBlink();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The text drawn by the superclass is transparent, so everything visible comes from the
        // code below.
        super.onDraw(canvas);

        int count = mItemCount;  // 盒子个数
        int itemWidth = mItemWidth;
        int itemHeight = mItemHeight;
        int width = mUnderlineWidth;
        int margin = mItemMargin;

        if (isExactly) {
            // Exact width is split evenly after padding and margins, e.g. 330 wide, padding 15+15,
            // 6 boxes, margin 12: (330-30-60)/6 = 40.
            itemWidth = (int) ((getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - (margin * (count - 1))) / (count * 1.0f));
            width = itemWidth;
        }
        // Throws if getText returns null.
        int textLength = Objects.requireNonNull(getText()).length();   // 输入内容的长度

        int underlineColor = this.mUnderlineColor;  // 下划线的颜色
        if (mError) {
            underlineColor = mUnderlineErrorColor;
        }

        // Boxes that already hold a character (i < textLength) use the entered thickness.
        for (int i = 0; i < count; i++) {
            int underlineThickness = this.mUnderlineThickness;
            if (i < textLength) {
                underlineThickness = mUnderlineThicknessEntered;
            }
            mPaintUnderLine.setColor(underlineColor);
            mPaintUnderLine.setStrokeWidth(underlineThickness);

            // Each box starts at i*(itemWidth+margin) after left padding; y is raised by half the
            // stroke so the line's bottom edge sits at itemHeight, e.g. height 48 and thickness 2
            // give y = 47 plus top padding.
            float x = (i * itemWidth) + (i * margin) + (itemWidth - width) / 2.0f + getPaddingLeft();
            float y = itemHeight - underlineThickness / 2.0f + getPaddingTop();
            canvas.drawLine(x, y, x + width, y, mPaintUnderLine);
        }

        String value = getText().toString();
        for (int i = 0; i < count; ++i) {
            if (!TextUtils.isEmpty(value) && i < value.length()) {
                if (mInputMode == CIRCLE) {
                    // The dot is centered in its box both ways.
                    float x = (i * itemWidth) + (i * margin) + (itemWidth / 2.0f) + getPaddingLeft();
                    float y = itemHeight / 2.0f + getPaddingTop();
                    mPaintText.setColor(mCircleColor);
                    canvas.drawCircle(x, y, mCircleRadius, mPaintText);

                } else {
                    String text = String.valueOf(value.charAt(i));
                    Rect rect = new Rect();
                    mPaintText.getTextBounds(text, 0, text.length(), rect);
                    float textWidth = rect.width();
                    float textHeight = rect.height();

                    // Subtracting rect.centerX() - textWidth/2 removes the glyph's side bearing so
                    // its ink is centered. The baseline is (itemHeight + textHeight)/2, e.g. 48
                    // and 20 give 34.
                    float x = (i * itemWidth) + (i * margin) + (itemWidth - textWidth) / 2.0f
                            - (rect.centerX() - textWidth / 2.0f) + getPaddingLeft();
                    float y = (itemHeight + textHeight) / 2.0f + getPaddingTop();
                    mPaintText.setColor(mTextColor);
                    canvas.drawText(text, x, y, mPaintText);
                }
            }
        }

        // The cursor is drawn only when focused, enabled by showCursor, and in the visible half of
        // the blink.
        if (isFocused() && mShowCursor && mCursorFlag) {
            // A zero or too-tall height is replaced by half the item height (48 gives 24), and the
            // change is kept in the field.
            if (mCursorHeight == 0 || mCursorHeight > itemHeight) {
                mCursorHeight = itemHeight * 50 / 100f;
            }

            // The cursor sits in the first empty box, so none is drawn once every box is filled.
            if (textLength < mItemCount) {
                Bitmap bitmap = drawableToBitmap(mCursorDrawable, (int) mCursorWidth, (int) mCursorHeight);
                // Centered in box number textLength, e.g. itemWidth 40, margin 12, 2 characters,
                // cursor width 2: 104 + 20 - 1 = 123 plus left padding.
                float x = (itemWidth + margin) * textLength + (itemWidth / 2.0f) - (mCursorWidth / 2.0f) + getPaddingLeft();
                float y = (itemHeight - mCursorHeight) / 2.0f + getPaddingTop();

                canvas.drawBitmap(bitmap, x, y, mPaintCursor);
            }
        }
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Gaining focus restarts blinking; losing it cancels the pending toggle.
        if (focused) {
            if (mBlink != null) {
                mBlink.unCancel();
            }
            makeBlink();
        } else {
            if (mBlink != null) {
                mBlink.cancel();
            }
        }
    }

    /**
     * Set by onMeasure and read by onDraw to choose between the fixed and the computed item width.
     */
    private boolean isExactly;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        // An exact width is kept; otherwise the content width is forced as exact, ignoring any
        // parent maximum, e.g. 6*40 + 5*12 + 30 padding = 330.
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            isExactly = true;
            int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSpecSize, MeasureSpec.EXACTLY);

        } else if (widthSpecMode == MeasureSpec.AT_MOST || widthSpecMode == MeasureSpec.UNSPECIFIED) {
            isExactly = false;
            int width = mItemWidth * mItemCount + ((mItemCount - 1) * mItemMargin) + getPaddingLeft() + getPaddingRight();
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        }

        // Wrap heights become item height plus padding; an exact height is kept, but onDraw still
        // lays boxes out by mItemHeight.
        if (heightSpecMode == MeasureSpec.AT_MOST || heightSpecMode == MeasureSpec.UNSPECIFIED) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mItemHeight + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        // Every change redraws, since underline thickness, glyphs and cursor position all depend
        // on the text length.
        invalidate();

        if (onPasswordListener != null) {
            onPasswordListener.onChange(Objects.requireNonNull(getText()).toString());
            // Called on each change that leaves the length equal to mItemCount, not only the first
            // time.
            if (Objects.requireNonNull(getText()).length() == mItemCount) {
                onPasswordListener.onCompleted();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // Window focus is handled like view focus, so blinking pauses while another window is in
        // front.
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            if (mBlink != null) {
                mBlink.unCancel();
            }
            makeBlink();
        } else {
            if (mBlink != null) {
                mBlink.cancel();
            }
        }
    }

    // 设置输入盒子个数
    public void setCount(int count) {
        // Only the length filter and drawing change; text already longer than the new count is not
        // trimmed, and the measured width updates on the next layout pass.
        this.mItemCount = count;
        setMaxEms(count);
        invalidate();
    }

    @Override
    public void setCursorVisible(boolean visible) {
        // Ignores the argument so the system cursor never shows; the drawn cursor replaces it.
        super.setCursorVisible(false);
    }

    // 设置错误状态
    public void setError(boolean error) {
        this.mError = error;
        invalidate();
    }

    // 盒子之间的空隙
    public void setItemMargin(int itemMargin) {
        this.mItemMargin = itemMargin;
        invalidate();
    }

    @Override
    public void setMaxEms(int maxems) {
        // Replaces all filters with one length filter, so this limits the character count rather
        // than ems.
        InputFilter maxEMSFilter = new InputFilter.LengthFilter(maxems);
        setFilters(new InputFilter[]{maxEMSFilter});
    }

    // 设置输入的密码的显示方式
    public void setMode(int mode) {
        this.mInputMode = mode;
        invalidate();
    }

    @Override
    public void setTextColor(int colors) {
        // Ignores the argument and keeps the real text transparent; glyphs are painted with
        // mTextColor instead.
        super.setTextColor(Color.TRANSPARENT);
        invalidate();
    }

    public static boolean getCursorFlag(SDPasswordEditText sdPasswordEditText) {
        return sdPasswordEditText.mCursorFlag;
    }

    // 设置是否显示光标
    public void showCursor(boolean show) {
        this.mShowCursor = show;
        invalidate();
    }

    public static void setCursorFlag(SDPasswordEditText sdPasswordEditText, boolean flag) {
        sdPasswordEditText.mCursorFlag = flag;
    }

    /**
     * Inner runnable that drives the cursor blink by reposting itself on the view every 500 ms
     * until cancelled.
     */
    public class Blink implements Runnable {

        private boolean mCancelled = false;

        /**
         * Removes any pending post and marks cancelled; repeated calls do nothing.
         */
        public void cancel() {
            if (!mCancelled) {
                removeCallbacks(this);
                mCancelled = true;
            }
        }

        @Override
        public void run() {
            // The toggle and redraw happen before the cancelled check, so a run already executing
            // after cancel still flips once but does not repost.
            SDPasswordEditText.setCursorFlag(SDPasswordEditText.this, !SDPasswordEditText.getCursorFlag(SDPasswordEditText.this));
            invalidate();

            if (mCancelled) {
                return;
            }
            postDelayed(this, 500);
        }

        /**
         * Only clears the flag; a caller must still post the runnable, as makeBlink does.
         */
        public void unCancel() {
            mCancelled = false;
        }
    }


}

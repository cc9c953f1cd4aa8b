/*
 * Title bar built from an inflated layout whose three TextViews are held in mTitle, mLeft and
 * mRight. The constructor gathers XML attributes into locals seeded with defaults, then styles the
 * side views through setTextView and the title directly. Public methods later change the text,
 * colour, size, icons, tint, visibility and click handling of those same views. Icon placement
 * from XML and from the setters uses the same position codes, 0 to 3.
 */
package com.dataeye.design.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.design.R;
import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDDisplayHelper;

public class TitleBarView extends FrameLayout {
    /**
     * Looked up once in the constructor and reused by every setter, which rely on the inflated
     * layout containing all three ids.
     */
    private TextView mTitle;
    private TextView mLeft;
    private TextView mRight;

    public TitleBarView(@NonNull Context context) {
        this(context, null);
    }

    public TitleBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflates layout_title_bar directly into this FrameLayout, so the three TextViews become
        // children of this view.
        View.inflate(context, R.layout.layout_title_bar, this);
        mTitle = findViewById(R.id.WI);
        mLeft = findViewById(R.id.F0);
        mRight = findViewById(R.id.DB);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TitleBarView, 0, 0);
        // Only the attributes actually present are visited through getIndexCount and getIndex, so
        // each local keeps its default unless the XML overrides it.
        int attrsCount = typedArray.getIndexCount();
        String title = "";
        // Defaults are #222222 text, a 16sp title, 14sp side text and 12dp horizontal padding per
        // side; icon sizes and icon padding start at 0.
        int titleColor = Color.parseColor("#222222");
        int titleSize = SDDisplayHelper.sp2Px(16f);
        //左--start
        Drawable leftIcon = null;
        int leftIconWidth = 0;
        int leftIconHeight = 0;
        int leftIconPadding = 0;
        String leftText = "";
        int leftTextColor = Color.parseColor("#222222");
        int leftTextSize = SDDisplayHelper.sp2Px(14f);
        int left_horizontal_padding = SDDisplayHelper.dpToPx(12);
        boolean isLeftIconClickFinish = false;
        //左--end

        //右--start
        Drawable rightIcon = null;
        int rightIconWidth = 0;
        int rightIconHeight = 0;
        int rightIconPadding = 0;
        String rightText = "";
        int rightTextColor = Color.parseColor("#222222");
        int rightTextSize = SDDisplayHelper.sp2Px(14f);
        // 默认在左侧
        int rightIconPosition = 0;
        int right_horizontal_padding = SDDisplayHelper.dpToPx(12);
        //右--end
        for (int i = 0; i < attrsCount; i++) {
            int index = typedArray.getIndex(i);
            if (index == R.styleable.TitleBarView_title) {
                //标题
                title = typedArray.getString(index);
            } else if (index == R.styleable.TitleBarView_title_color) {
                //标题颜色
                titleColor = typedArray.getColor(index, titleColor);
            } else if (index == R.styleable.TitleBarView_title_size) {
                //标题大小
                titleSize = typedArray.getDimensionPixelSize(R.styleable.TitleBarView_title_size, titleSize);

            } else if (index == R.styleable.TitleBarView_left_icon_click_finish) {
                //左--start
                isLeftIconClickFinish = typedArray.getBoolean(index, isLeftIconClickFinish);
            } else if (index == R.styleable.TitleBarView_left_icon) {
                // Icons come without a size: width and height stay 0 unless their attributes are
                // set, and setTextView uses them as the drawable bounds.
                leftIcon = typedArray.getDrawable(index);
            } else if (index == R.styleable.TitleBarView_left_icon_width) {
                leftIconWidth = typedArray.getDimensionPixelSize(index, 0);
            } else if (index == R.styleable.TitleBarView_left_icon_height) {
                leftIconHeight = typedArray.getDimensionPixelSize(index, 0);
            } else if (index == R.styleable.TitleBarView_left_icon_padding) {
                leftIconPadding = typedArray.getDimensionPixelSize(index, 0);
            } else if (index == R.styleable.TitleBarView_right_icon) {
                rightIcon = typedArray.getDrawable(index);
            } else if (index == R.styleable.TitleBarView_right_icon_width) {
                rightIconWidth = typedArray.getDimensionPixelSize(index, rightIconWidth);
            } else if (index == R.styleable.TitleBarView_right_icon_height) {
                rightIconHeight = typedArray.getDimensionPixelSize(index, rightIconHeight);
            } else if (index == R.styleable.TitleBarView_right_icon_padding) {
                rightIconPadding = typedArray.getDimensionPixelSize(index, 0);

            } else if (index == R.styleable.TitleBarView_left_text) {
                leftText = typedArray.getString(index);
            } else if (index == R.styleable.TitleBarView_left_text_color) {
                leftTextColor = typedArray.getColor(index, leftTextColor);
            } else if (index == R.styleable.TitleBarView_left_text_size) {
                leftTextSize = typedArray.getDimensionPixelSize(index, leftTextSize);
            } else if (index == R.styleable.TitleBarView_right_text) {
                rightText = typedArray.getString(index);
            } else if (index == R.styleable.TitleBarView_right_text_color) {
                rightTextColor = typedArray.getColor(index, rightTextColor);
            } else if (index == R.styleable.TitleBarView_right_text_size) {
                rightTextSize = typedArray.getDimensionPixelSize(index, rightTextSize);
            } else if (index == R.styleable.TitleBarView_right_icon_position) {
                // Only the right icon's side can be configured; the left icon is always passed
                // position 0 below.
                rightIconPosition = typedArray.getInt(index, rightIconPosition);
            } else if (index == R.styleable.TitleBarView_right_padding) {
                right_horizontal_padding = typedArray.getDimensionPixelSize(index, right_horizontal_padding);
            } else if (index == R.styleable.TitleBarView_left_padding) {
                left_horizontal_padding = typedArray.getDimensionPixelSize(index, left_horizontal_padding);
            }
        }
        typedArray.recycle();

            // With left_icon_click_finish set, tapping the left view finishes the activity found
            // from it, but only when SDActivityUtils reports that activity valid.
            if (isLeftIconClickFinish) {
                mLeft.setOnClickListener(view -> {
                    Activity activity = SDActivityUtils.getActivity(mLeft);
                    if (SDActivityUtils.isActivityValid(activity)) {
                        activity.finish();
                    }
                });
            }

            setTextView(mLeft, left_horizontal_padding, leftText, leftTextSize, leftTextColor,
                    leftIcon, 0, leftIconWidth, leftIconHeight, leftIconPadding);
            mTitle.setText(title);
            mTitle.setTextColor(titleColor);
            // Sizes were read as pixels, so they are applied in px units to avoid scaling them a
            // second time.
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
            setTextView(mRight, right_horizontal_padding, rightText, rightTextSize, rightTextColor,
                    rightIcon, rightIconPosition, rightIconWidth, rightIconHeight, rightIconPadding);
    }

    /**
     * Sets an icon only when one is given, but always overwrites the text, the horizontal padding
     * (vertical padding becomes 0), the size in px and the colour.
     */
    private void setTextView(TextView mTextView, int horizontal_padding, String text, float textSize, int textColor,
                             Drawable icon, int position, int imgWidth, int imgHeight, int imgPadding) {
        if (null != icon) {
            // setCompoundDrawables draws with exactly these bounds, so a width or height of 0
            // leaves the icon an empty area.
            icon.setBounds(0, 0, imgWidth, imgHeight);
            // Positions outside 0 to 3 attach no drawable, though the drawable padding below is
            // still set.
            if (position == 0) {
                // 左
                mTextView.setCompoundDrawables(icon, null, null, null);
            } else if (position == 1) {
                // 上
                mTextView.setCompoundDrawables(null, icon, null, null);
            } else if (position == 2) {
                // 右
                mTextView.setCompoundDrawables(null, null, icon, null);
            } else if (position == 3) {
                // 下
                mTextView.setCompoundDrawables(null, null, null, icon);
            }
            mTextView.setCompoundDrawablePadding(imgPadding);
        }

        mTextView.setText(text);
        mTextView.setPadding(horizontal_padding, 0, horizontal_padding, 0);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        mTextView.setTextColor(textColor);
    }

    /**
     * 给 TextView 设置复合图标，position：0 左、1 上、2 右、3 下
     */
    private void applyCompoundIcon(TextView textView, Drawable icon, int width, int height, int padding,
                                     int position) {
        // Callers must pass a non-null icon; both public icon setters check this before calling.
        icon.setBounds(0, 0, width, height);
        if (position == 0) {
            // 左
            textView.setCompoundDrawables(icon, null, null, null);
        } else if (position == 1) {
            // 上
            textView.setCompoundDrawables(null, icon, null, null);
        } else if (position == 2) {
            // 右
            textView.setCompoundDrawables(null, null, icon, null);
        } else if (position == 3) {
            // 下
            textView.setCompoundDrawables(null, null, null, icon);
        }
        textView.setCompoundDrawablePadding(padding);
    }

    /**
     * GONE also frees the left view's space in the layout.
     */
    public void hideLeft() {
        mLeft.setVisibility(GONE);
    }

    /**
     * A null icon is ignored, so the current drawables stay in place.
     */
    public void setLeftIcon(Drawable icon, int width, int height, int padding, int position) {
        if (null != icon) {
            applyCompoundIcon(mLeft, icon, width, height, padding, position);
        }
    }

    /**
     * Tints every compound drawable currently on the left view, whichever side it sits on; a view
     * with no icon is left unchanged.
     */
    public void setLeftIconTint(int color) {
        Drawable[] drawables = mLeft.getCompoundDrawables();
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                drawable.setTint(color);
            }
        }
    }

    /**
     * Replaces any earlier listener, including the finishing one installed from XML.
     */
    public void setLeftOnClickListener(OnClickListener listener) {
        mLeft.setOnClickListener(listener);
    }

    public void setRightIcon(Drawable icon, int width, int height, int padding, int position) {
        if (null != icon) {
            applyCompoundIcon(mRight, icon, width, height, padding, position);
        }
    }

    public void setRightOnClickListener(OnClickListener listener) {
        mRight.setOnClickListener(listener);
    }

    /**
     * Only the text changes; colour, size and icon stay as they were.
     */
    public void setRightText(String text) {
        mRight.setText(text);
    }

    public void setRightTextColor(int color) {
        mRight.setTextColor(color);
    }

    /**
     * Unlike the XML sizes, this argument is taken as sp and converted, so 14 matches the default
     * right text size.
     */
    public void setRightTextSize(int size) {
        mRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, SDDisplayHelper.sp2Px(size));
    }

    /**
     * Returns the current title as a String, which is empty when no title attribute was given.
     */
    public String getTitle() {
        return mTitle.getText().toString();
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setTitleColor(int color) {
        mTitle.setTextColor(color);
    }
}

/*
 * Builds styled SDTextView tags from a list of strings and hands them to SDTagLayout for flow
 * layout. init reads tag styling from XML attributes with defaults of 14sp text and 14dp/5dp
 * horizontal/vertical padding. When no background or text color is supplied, it falls back to a
 * library drawable and a fixed translucent color. setTagList creates one view per string and can
 * give the last one footer styling. Each view reports its view, index and text to an optional
 * click listener.
 */
package com.dataeye.design.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.dataeye.design.R;
import com.dataeye.design.utils.SDDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class SDTagFlowLayout extends SDTagLayout {

  private Drawable tagBackground;
  private int tagMinHeight;
  private ColorStateList tagTextColor;
  private int tagTextSize;
  private int tagPaddingStart;
  private int tagPaddingEnd;
  private int tagPaddingTop;
  private int tagPaddingBottom;
  private int tagTextBold;
  private boolean addFooterTag = false;
  private ColorStateList footerTagTextColor;
  private int footerTagTextSize;
  private Drawable footerTagBackground;
  private Drawable footerTagDrawableEnd;

  public SDTagFlowLayout(Context context) {
    this(context, null);
  }

  public SDTagFlowLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SDTagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    TypedArray ta = getContext()
      .obtainStyledAttributes(attrs, R.styleable.SDTagFlowLayout);
    // The fallback is the field's own initial value, which is 0 at this point.
    tagMinHeight = ta.getDimensionPixelSize(R.styleable.SDTagFlowLayout_tagMinHeight, tagMinHeight);
    tagTextColor = ta.getColorStateList(R.styleable.SDTagFlowLayout_tagTextColor);
    tagTextBold = ta.getInt(R.styleable.SDTagFlowLayout_tagTextBold, 0);
    tagTextSize = ta.getDimensionPixelSize(R.styleable.SDTagFlowLayout_tagTextSize,
      SDDisplayHelper.sp2Px(14));
    tagBackground = ta.getDrawable(R.styleable.SDTagFlowLayout_tagBackground);
    tagPaddingStart = ta.getDimensionPixelSize(R.styleable.SDTagFlowLayout_tagPaddingStart,
      SDDisplayHelper.dpToPx(14));
    tagPaddingEnd = ta.getDimensionPixelSize(R.styleable.SDTagFlowLayout_tagPaddingEnd,
      SDDisplayHelper.dpToPx(14));
    tagPaddingTop = ta.getDimensionPixelSize(R.styleable.SDTagFlowLayout_tagPaddingTop,
      SDDisplayHelper.dpToPx(5));
    tagPaddingBottom = ta.getDimensionPixelSize(R.styleable.SDTagFlowLayout_tagPaddingBottom,
      SDDisplayHelper.dpToPx(5));
    addFooterTag = ta.getBoolean(R.styleable.SDTagFlowLayout_addFooterTag, addFooterTag);
    footerTagTextColor = ta.getColorStateList(R.styleable.SDTagFlowLayout_footerTagTextColor);
    footerTagTextSize = ta.getDimensionPixelSize(R.styleable.SDTagFlowLayout_footerTagTextSize,
      SDDisplayHelper.sp2Px(14));
    footerTagBackground = ta.getDrawable(R.styleable.SDTagFlowLayout_footerTagBackground);
    footerTagDrawableEnd = ta.getDrawable(R.styleable.SDTagFlowLayout_footerTagDrawableEnd);
    ta.recycle();
    // The fallbacks run after recycle because they no longer need the TypedArray.
    if (tagBackground == null) {
      tagBackground = getContext().getDrawable(R.drawable.sd_tag_background);
    }
    if (tagTextColor == null) {
      tagTextColor = ColorStateList.valueOf(Color.parseColor("#80222222"));
    }
  }

  /**
   * Drawable转Bitmap
   */
  public BitmapDrawable drawableToBitmapDrawable(Drawable drawable) {
    Bitmap bitmap = null;
    // A BitmapDrawable's bitmap is copied into a new mutable ARGB_8888 bitmap, so the result does
    // not share pixels with the source.
    if (drawable instanceof BitmapDrawable) {
      Bitmap tempBitmap = ((BitmapDrawable) drawable).getBitmap();
      bitmap = tempBitmap.copy(Bitmap.Config.ARGB_8888, true);
      //创建位图
      return new BitmapDrawable(getContext().getResources(), bitmap);
    }
    // Other drawables are rendered at their intrinsic size, which must be positive because
    // createBitmap rejects non-positive sizes.
    bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
      drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
    //创建画布
    Canvas canvas = new Canvas(bitmap);
    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    //画图
    drawable.draw(canvas);
    return new BitmapDrawable(getContext().getResources(), bitmap);
  }

  /**
   * Only stored; it affects the next setTagList call, not tags already built.
   */
  public void setAddFooterTag(boolean addFooterTag) {
    this.addFooterTag = addFooterTag;
  }

  /**
   * A null list yields an empty view list, which clears all tags from the layout.
   */
  public void setTagList(List<String> list, SDTagFlowItemOnClickListener listener) {
    List<View> viewList = new ArrayList<>();
    if (list != null) {
      for (int index = 0; index < list.size(); index++) {
        SDTextView view = new SDTextView(getContext());
        String text = list.get(index);
        view.setText(text);
        view.setPadding(tagPaddingStart, tagPaddingTop, tagPaddingEnd, tagPaddingBottom);
        view.setLayoutParams(
          new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize);
        view.setTextColor(tagTextColor);
        view.setTextBold(tagTextBold);
        view.setMinHeight(tagMinHeight);
        if (tagBackground != null) {
          // Each tag gets its own Drawable built from the shared constant state, so bounds and
          // drawing state are not shared between tags.
          view.setBackground(tagBackground.getConstantState().newDrawable());
        } else {
          view.setBackground(null);
        }
        // Footer styling applies only to the last item when addFooterTag is set. It always
        // overrides text size, overrides color and background only when provided, and adds a 16dp
        // square end drawable with its bounds set as setCompoundDrawables requires.
        if (addFooterTag && index == list.size() - 1) {
          view.setTextSize(TypedValue.COMPLEX_UNIT_PX, footerTagTextSize);
          if (footerTagTextColor != null) {
            view.setTextColor(footerTagTextColor);
          }
          if (footerTagBackground != null) {
            view.setBackground(footerTagBackground);
          }
          if (footerTagDrawableEnd != null) {
            footerTagDrawableEnd.setBounds(0, 0, SDDisplayHelper.dpToPx(16)
              , SDDisplayHelper.dpToPx(16));
            view.setCompoundDrawables(null, null, footerTagDrawableEnd, null);
          }
        }
        // The index is copied into a final local so each lambda reports its own position; the
        // listener is null-checked on each click.
        final int position = index;
        view.setOnClickListener(v -> {
          if (listener != null) {
            listener.onClick(v, position, text);
          }
        });
        viewList.add(view);
      }
    }
    setTagViewList(viewList);
  }

  public interface SDTagFlowItemOnClickListener {

    void onClick(View v, int index, String text);
  }
}

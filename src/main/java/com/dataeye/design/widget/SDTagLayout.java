/*
 * Places child views left to right, wrapping to a new line when the next one would overflow the
 * width. Unless expanded, it shows at most mShowLines lines. The measure pass records each line's
 * height in mHeights, its child indices in mIndexs and the total height, and the layout pass
 * positions children only from those records, so layout depends on the preceding measure.
 * setTagViewList replaces all children and appends the footer view after the tags. Divider and
 * max-line setters only store values, and only setIsExpand requests a new layout.
 */
package com.dataeye.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 流布局
 */
public class SDTagLayout extends ViewGroup {

  /**
   * Indices stored in mIndexs are child positions; they match this list because reloadData adds
   * the tags first, in order.
   */
  private final List<View> mTagViewList = new ArrayList<>();
  /**
   * 是否展开全部tag
   */
  private boolean mIsExpand = false;
  /**
   * tag行数
   */
  private int mLines = 0;
  /**
   * 默认展示最大行数
   */
  private int mShowLines = Integer.MAX_VALUE;
  /**
   * tag 上下间距
   */
  private int mLineDivider;
  /**
   * tag 左右间距
   */
  private int mPaddingDivider;
  /**
   * 总高度
   */
  private int mTotalHeight = 0;
  /**
   * 每行高度
   */
  private SparseArray<Integer> mHeights = new SparseArray<>();
  /**
   * 每行 tag 索引
   */
  private SparseArray<ArrayList<Integer>> mIndexs = new SparseArray<>();
  /**
   * Added as the last child by reloadData, so setting it takes effect on the next setTagViewList.
   */
  private View mFooterView;

  public SDTagLayout(Context context) {
    super(context);
  }

  public SDTagLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SDTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * 处理最后一行
   */
  private void handleLastLine(int curMaxHeight, ArrayList<Integer> lineIndexs) {
    // Unlike wrapped lines, the last line adds no mLineDivider to the total; a height of 0 means
    // nothing was placed, so no line is recorded.
    if (curMaxHeight != 0) {
      mTotalHeight += curMaxHeight;
      mHeights.put(mLines, curMaxHeight);
      mIndexs.put(mLines, lineIndexs);
      mLines++;
    }
  }

  private void reloadData() {
    // Children are rebuilt from scratch so their indices are always tags first, then the footer.
    removeAllViews();
    for (int i = 0; i < mTagViewList.size(); i++) {
      addView(mTagViewList.get(i));
    }
    if (mFooterView != null) {
      addView(mFooterView, new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
  }

  /**
   * 开始布局
   */
  private void startLayout() {
    int curTop = getPaddingTop();
    ArrayList<Integer> views = new ArrayList<>();
    int startV = 0;
    // Lines beyond the recorded mLines are never read, so every mHeights and mIndexs lookup below
    // finds an entry.
    int lines = mIsExpand ? mLines : Math.min(mShowLines, mLines); // 取展示行数较小值
    for (; startV < lines; startV++) {
      int curLeft = getPaddingLeft();
      int maxHeight = mHeights.get(startV);
      views.clear();
      views.addAll(mIndexs.get(startV));
      int childSize = views.size();
      for (int i = 0; i < childSize; i++) {
        View child = getChildAt(views.get(i));
        int childWidth = child.getMeasuredWidth();
        // Children are top-aligned within the line rather than centered, and curLeft advances by
        // width plus mPaddingDivider.
        child.layout(curLeft, curTop, curLeft
          + childWidth, curTop + child.getMeasuredHeight());
        curLeft += childWidth + mPaddingDivider;
      }
      curTop += maxHeight + mLineDivider;
    }
  }

  /**
   * 开始测量
   */
  private void startMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // All line records are reset on each measure, because onMeasure can run several times before a
    // layout.
    mTotalHeight = getPaddingTop() + getPaddingBottom();// 加上上下内边距
    mLines = 0;
    mHeights.clear();
    mIndexs.clear();
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    // maxWidth is the spec size minus horizontal padding, the width each line may fill.
    int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - (getPaddingLeft() + getPaddingRight());// 最大行宽
    int curWidth = 0, curHeight = 0, childCount = getChildCount();
    ArrayList<Integer> lineIndexs = new ArrayList<>();// 当前行索引
    for (int i = 0; i < childCount; i++) {// 循环执行测量
      View child = getChildAt(i);
      if (child.getVisibility() == View.GONE) {
        continue;
      }
      measureChild(child, widthMeasureSpec, heightMeasureSpec);
      int childWidth = child.getMeasuredWidth();
      int childHeight = child.getMeasuredHeight();
      // measureChildWithMargins casts to MarginLayoutParams, so other children are measured without margins.
      if (!mIsExpand && mLines == 0 && curWidth != 0) {
        // 未展开状态折叠时第一行需要预留出更多width
        if (childWidth > (maxWidth - mPaddingDivider)) {
          // On the first collapsed line, after at least one tag, a child wider than maxWidth minus
          // the divider is measured again with that divider taken off the available width. For
          // example, with maxWidth 300 and divider 10, a 295px tag is remeasured within 290.
          if (child.getLayoutParams() instanceof MarginLayoutParams) {
            measureChildWithMargins(child, widthMeasureSpec, mPaddingDivider,
              heightMeasureSpec, 0);
          } else {
            measureChild(child, MeasureSpec.makeMeasureSpec(Math.max(MeasureSpec.getSize(widthMeasureSpec)
              - mPaddingDivider, 0), MeasureSpec.getMode(widthMeasureSpec)), heightMeasureSpec);
          }
          childWidth = child.getMeasuredWidth();
        }
      }
      // A child wider than maxWidth is skipped entirely: it joins no line and is never laid out.
      if (childWidth <= maxWidth) {
        if (mIsExpand || mLines != (mShowLines - 1)) {
          // Once the collapsed line limit is reached, measuring stops and the remaining children
          // get no position.
          if (!mIsExpand && mLines >= mShowLines) {
            break;
          }
          // Wrapping adds the finished line's height plus mLineDivider to the total and starts a
          // fresh index list.
          if (curWidth + childWidth > maxWidth) {// 需要换行
            mTotalHeight += curHeight + mLineDivider;
            mHeights.put(mLines, curHeight);
            mIndexs.put(mLines, lineIndexs);

            mLines++;
            lineIndexs = new ArrayList<>();
            curWidth = 0;
            curHeight = 0;
          }
          // curWidth carries a trailing divider, so the fit test counts the gap before the next
          // child. With maxWidth 300 and divider 10, tags of 140 and 140 reach 150+140=290 and fit
          // on one line.
          curWidth += childWidth + mPaddingDivider;// 更新当前行宽高
          if (childHeight > curHeight) {
            curHeight = childHeight;
          }
          lineIndexs.add(i);
        } else {
          // 未展开并且是折叠行数的最后一行，放不下时结束该行
          int nextWidth = curWidth + childWidth;
          // On the last allowed collapsed line, the first child that does not fit closes the line.
          // mLines then equals mShowLines, so the next child triggers the break above.
          if (nextWidth > maxWidth) {
            if (i == childCount - 2 && nextWidth <= maxWidth) {
              curWidth = nextWidth + mPaddingDivider;
              if (childHeight > curHeight) {
                curHeight = childHeight;
              }
              lineIndexs.add(i);
              mTotalHeight += curHeight;
              mHeights.put(mLines, curHeight);
            } else {
              // The closing line adds its height without a line divider, matching handleLastLine,
              // and resetting curHeight to 0 keeps handleLastLine from adding it twice.
              mTotalHeight += Math.max(curHeight, 0);
              mHeights.put(mLines, Math.max(curHeight, 0));
            }
            mIndexs.put(mLines, lineIndexs);
            mLines++;
            curHeight = 0;
          } else {
            curWidth = nextWidth + mPaddingDivider;// 更新当前行宽高
            if (childHeight > curHeight) {// 选当前行最大的高度
              curHeight = childHeight;
            }
            lineIndexs.add(i);
          }
        }
      }
    }
    // Outside EXACTLY mode, the width takes the whole offered size rather than the widest line,
    // and the height is the accumulated mTotalHeight.
    handleLastLine(curHeight, lineIndexs);

    // 计算自己的宽高
    setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthMeasureSpec : MeasureSpec.getSize(widthMeasureSpec),
      heightMode == MeasureSpec.EXACTLY ? heightMeasureSpec : mTotalHeight);
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    startLayout();
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    startMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  public void setFooterView(View footerView) {
    mFooterView = footerView;
  }

  /**
   * Expanding hides the footer, but collapsing again does not make it visible.
   */
  public void setIsExpand(boolean isExpand) {
    mIsExpand = isExpand;
    if (isExpand && mFooterView != null) {
      mFooterView.setVisibility(GONE);
    }
    requestLayout();
  }

  /**
   * The divider and max-line setters only store their value; it applies on the next measure pass.
   */
  public void setLineDivider(int height) {
    mLineDivider = height;
  }

  public void setMaxLine(int maxLine) {
    mShowLines = maxLine;
  }

  public void setPaddingDivider(int padding) {
    mPaddingDivider = padding;
  }

  /**
   * A null list clears all tags; the given views become children in list order.
   */
  public void setTagViewList(List<View> tagViewList) {
    removeAllViews();
    mTagViewList.clear();
    if (tagViewList != null) {
      mTagViewList.addAll(tagViewList);
    }
    reloadData();
  }

}

/*
 * ScrollView that grows with its content up to a maximum height and scrolls beyond it. onMeasure
 * turns the parent's height offer into an AT_MOST spec no larger than mMaxHeight, unless a fixed
 * layout height fits under the cap. setMaxHeight changes the cap and lays the view out again only
 * if the value differs.
 */
package com.dataeye.design.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * @description: 内容自适应高度资质ScrollView,而仅仅设置wrap_content对于ScrollView是无用的
 */
public class SDWrapContentScrollView extends ScrollView {
    private int mMaxHeight;//最大的高度，超过这个高度，ScrollView就会固定一个高度实现滚动
    
    public SDWrapContentScrollView(Context context) {
        super(context);
        // Integer.MAX_VALUE / 4 is a cap that never bites in practice, yet still fits in the size
        // bits a MeasureSpec can hold.
        mMaxHeight = Integer.MAX_VALUE / 4;
        setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);//取消水波效果
    }

    public SDWrapContentScrollView(Context context, int maxHeight) {
        super(context);
        mMaxHeight = maxHeight;
        setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);//取消水波效果
    }



    /**
     * The XML constructors keep the default over-scroll mode; only the code constructors turn it
     * off.
     */
    public SDWrapContentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaxHeight = Integer.MAX_VALUE / 4;
    }

    public SDWrapContentScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMaxHeight = Integer.MAX_VALUE / 4;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        heightSize = Math.min(heightSize, mMaxHeight);//取最小，不能超出最大值
        int heightSpec;
        // Example with mMaxHeight 600: a layout height of 300 gives EXACTLY 300. wrap_content (a
        // negative value) or a height of 900 gives AT_MOST of the smaller of the parent's size and
        // 600.
        if (layoutParams != null && layoutParams.height > 0 && layoutParams.height <= mMaxHeight) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(layoutParams.height, View.MeasureSpec.EXACTLY);
        } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightSpec);
    }

    public void setMaxHeight(int maxHeight) {
        if(mMaxHeight != maxHeight) {
            mMaxHeight = maxHeight;
            requestLayout();
        }
    }
}

package com.dataeye.design.layout;

/**
 * Implemented by layouts that delegate size limits and corner radii to SDLayoutHelper.
 */
public interface SDLayout {

    /**
     * 最大允许的高度限制
     *
     * @param heightLimit 最大的高度,px
     */
    boolean setHeightLimit(int heightLimit);

    /**
     * 设置四周的圆角
     *
     * @param cornerRadius 圆角
     */
    void setRadius(int cornerRadius);

    /**
     * 设置圆角
     **/
    void setRadius(int leftTop, int rightTop, int leftBottom, int rightBottom);

    /**
     * 最大允许的宽度限制
     *
     * @param widthLimit 最大的宽度,px
     */
    boolean setWidthLimit(int widthLimit);
}

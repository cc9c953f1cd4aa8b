/*
 * Holds the integer codes for material types and sub-material kinds as compile-time constants. The
 * private constructor prevents instantiation.
 */
package com.prinorex.fansjcc.data.response;

/**
 * 素材查询接口使用的素材类型常量。
 */
public final class BookMaterialType {
    public static final int TEMPLATE = 1;
    public static final int BACKGROUND = 2;
    public static final int STICKER = 3;
    public static final int RIBBON_PEN = 4;
    public static final int FLOW_TEXT = 5;
    /**
     * 图片
     */
    public static final int IMAGE = 6;


    /**
     * Sub-material codes form a separate set. SUB_MATERIAL_PATTERN shares the value 1 with
     * TEMPLATE, so the two sets must not be mixed in one comparison.
     */
    public static final int SUB_MATERIAL_PATTERN = 1;
    public static final int SUB_MATERIAL_TAPE = 0;




    private BookMaterialType() {
    }
}

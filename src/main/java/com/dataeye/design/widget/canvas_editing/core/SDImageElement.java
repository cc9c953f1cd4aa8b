/*
 * Shows one picture element: initElement clears the container, adds a single ImageView stretched
 * to the element's width and height, and loads the element's assetUrl into it.
 */
package com.dataeye.design.widget.canvas_editing.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.design.widget.canvas_editing.data.BookPageDetailResp;

/**
 * 图片元素：按元素宽高显示 assetUrl 的图片
 */
public class SDImageElement extends SDCanvasElement {

    private ImageView imageView;

    public SDImageElement(@NonNull Context context) {
        super(context);
    }

    public SDImageElement(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ElementType getType() {
        return ElementType.IMAGE;
    }

    @Override
    public void initElement(SDCanvasUIParams uiParams, BookPageDetailResp.Element elementData) {
        // Clearing first means a repeated initElement replaces the image instead of stacking a
        // second view.
        elementContainer.removeAllViews();
        imageView = new ImageView(getContext());
        // FIT_XY stretches the picture to the element box and ignores its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // A missing size becomes 1, and a rounded size is clamped to at least 1. For example, 0.4
        // rounds to 0 and becomes 1, while 120.6 becomes 121.
        int w = elementData.getWidth() != null ? Math.max(1, Math.round(elementData.getWidth().floatValue())) : 1;
        int h = elementData.getHeight() != null ? Math.max(1, Math.round(elementData.getHeight().floatValue())) : 1;
        elementContainer.addView(imageView);
        applySafeRenderLayout(imageView, w, h);
        SDCanvasImageLoadHelper.loadOriginalInto(imageView, elementData.getAssetUrl());
    }
}

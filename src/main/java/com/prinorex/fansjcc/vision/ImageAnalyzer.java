package com.prinorex.fansjcc.vision;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.ImageProxy;

import com.king.camera.scan.AnalyzeResult;

/**
 * 图像分析工具接口
 * 
 * @param <T> 分析结果内容类型
 */
public interface ImageAnalyzer<T> {
    
    /**
     * 分析图像并通过回调返回结果
     * 
     * @param image 图像代理
     * @param callback 回调接口
     */
    void analyze(@NonNull ImageProxy image, @NonNull Callback<T> callback);
    
    /**
     * 分析回调接口
     */
    interface Callback<T> {
        /**
         * 分析成功回调
         */
        void onSuccess(@NonNull AnalyzeResult<T> result);
        
        /**
         * 分析失败回调
         */
        void onFailure(@Nullable Exception exception);
    }
}

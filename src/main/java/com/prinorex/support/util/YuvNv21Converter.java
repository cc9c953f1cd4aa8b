/*
 * Converts a camera frame in YUV_420_888 layout into an NV21 byte array the caller supplies: first
 * the Y rows without row padding, then the V and U samples interleaved. The target must hold at
 * least width*height + 2*(width/2)*(height/2) bytes, for example 460800 for 640x480. The call
 * rewinds the plane buffers and leaves their positions advanced.
 */
package com.prinorex.support.util;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageProxy;

import java.nio.ByteBuffer;

public class YuvNv21Converter {

    /**
     * 将YUV_420_888格式的Image转换为NV21并填充到提供的字节数组中。
     *
     * @param image    输入的YUV图像。
     * @param nv21Bytes 用于填充转换结果的目标字节数组。
     */
    public static void toNv21(@NonNull ImageProxy image, @NonNull byte[] nv21Bytes) {
        // 获取Y, U, V三个平面的信息
        ImageProxy.PlaneProxy yPlane = image.getPlanes()[0];
        ImageProxy.PlaneProxy uPlane = image.getPlanes()[1];
        ImageProxy.PlaneProxy vPlane = image.getPlanes()[2];

        // 获取每个平面的ByteBuffer
        ByteBuffer yBuffer = yPlane.getBuffer();
        ByteBuffer uBuffer = uPlane.getBuffer();
        ByteBuffer vBuffer = vPlane.getBuffer();

        // 确保buffer从头开始读取
        yBuffer.rewind();
        uBuffer.rewind();
        vBuffer.rewind();

        int ySize = yBuffer.remaining();

        // ----- 1. 复制Y平面数据 -----
        // NV21的Y平面布局与YUV_420_888的一致，可以直接复制。
        // 需要注意rowStride可能大于width，所以需要逐行复制。
        int position = 0;
        // Copies width bytes per row, then skips the padding to the next row start; for example,
        // width 640 with rowStride 704 moves from offset 640 to offset 704.
        for (int row = 0; row < image.getHeight(); row++) {
            yBuffer.get(nv21Bytes, position, image.getWidth());
            position += image.getWidth();
            // 移动到下一行的起始位置
            int newPosition = yBuffer.position() - image.getWidth() + yPlane.getRowStride();
            // 防止越界
            yBuffer.position(Math.min(ySize, newPosition));
        }

        // ----- 2. 交错复制U和V平面数据 -----
        // 计算UV平面的尺寸（是Y平面的四分之一）
        int uvHeight = image.getHeight() / 2;
        // Integer division drops the last column or row when a size is odd; for example, width 641
        // gives 320 UV columns.
        int uvWidth = image.getWidth() / 2;
        
        // 获取V平面（Cr）和U平面（Cb）的行步长
        int vRowStride = vPlane.getRowStride();
        int uRowStride = uPlane.getRowStride();
    
        // 获取像素步长（pixelStride）
        int vPixelStride = vPlane.getPixelStride();
        int uPixelStride = uPlane.getPixelStride();

        // 创建临时数组来存储一整行的V和U数据
        byte[] vRowBytes = new byte[vRowStride];
        byte[] uRowBytes = new byte[uRowStride];

        // nv21Bytes的UV部分起始写入位置，紧随在Y数据（width * height字节）之后
        int currentUvIndex = position;
    
        // 遍历每一个UV像素点
        for (int row = 0; row < uvHeight; row++) {
            // 在内层循环开始前，先读取当前行的所有V和U数据到临时数组中
            vBuffer.get(vRowBytes, 0, Math.min(vRowStride, vBuffer.remaining()));
            // Math.min lets the last row read fewer bytes than a full stride without a
            // BufferUnderflowException.
            uBuffer.get(uRowBytes, 0, Math.min(uRowStride, uBuffer.remaining()));
            
            // 在Java层进行数组内的索引
            int vIndex = 0;
            int uIndex = 0;
            // NV21 puts each chroma pair in V-then-U order. With pixelStride 2, every other byte
            // of the row is taken; with pixelStride 1, consecutive bytes are taken.
            for (int col = 0; col < uvWidth; col++) {
                // 从已读取的数组中按像素步长获取数据
                nv21Bytes[currentUvIndex++] = vRowBytes[vIndex];
                nv21Bytes[currentUvIndex++] = uRowBytes[uIndex];
        
                // 移动数组索引，而不是ByteBuffer的position
                vIndex += vPixelStride;
                uIndex += uPixelStride;
            }
        }

    }

}

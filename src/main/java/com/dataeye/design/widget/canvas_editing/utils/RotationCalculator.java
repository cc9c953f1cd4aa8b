/*
 * Stateless angle helpers for rotating about a centre point: calculateAngle measures the direction
 * from a centre to a point in degrees within [0, 360), and rotatePoint turns a point about a
 * centre with the 2D rotation matrix. Both count positive angles from +x toward +y, so an angle
 * one measures can be fed to the other.
 */
package com.dataeye.design.widget.canvas_editing.utils;

import android.graphics.PointF;
import android.util.Log;

public class RotationCalculator {

    /**
     * 计算从中心点到指定点的角度（相对于正x轴，逆时针为正）
     * 范围：[0, 360)
     */
    public static float calculateAngle(float x, float y,float centerX, float centerY) {
        Log.e("calculateAngle" ,"x："+ x+ " y:"+y+" centerX："+centerX+ " centerY:"+centerY);
        // atan2 takes the y delta first and returns -180..180; e.g. point (-1,-1) about (0,0)
        // gives -135, which normalizes to 225.
        float angle =  (float) Math.toDegrees(Math.atan2(y-centerY, x-centerX));
        return normalizeAngle(angle);
    }



    /**
     * 规范化角度到 [0, 360) 范围
     */
    private static float normalizeAngle(float angle) {
        // Java's % keeps the dividend's sign, so -135 stays -135 and needs the +360 below, while
        // 725 becomes 5.
        angle %= 360;
        if (angle < 0) {
            angle += 360;
        }
        return angle;
    }

    /**
     * 计算旋转后的点
     * @param x 原始点x
     * @param y 原始点y
     * @param centerX 旋转中心x
     * @param centerY 旋转中心y
     * @param angleDegrees 旋转角度（逆时针为正）
     * @return 旋转后的点
     */
    public static PointF rotatePoint(float x, float y,
                                     float centerX, float centerY,
                                     float angleDegrees) {
        double angleRadians = Math.toRadians(angleDegrees);
        float cosA = (float) Math.cos(angleRadians);
        float sinA = (float) Math.sin(angleRadians);

        // 平移至原点
        float translatedX = x - centerX;
        float translatedY = y - centerY;

        // 应用旋转矩阵
        float rotatedX = translatedX * cosA - translatedY * sinA;
        float rotatedY = translatedX * sinA + translatedY * cosA;

        // 平移回原位置
        float finalX = rotatedX + centerX;
        float finalY = rotatedY + centerY;

        return new PointF(finalX, finalY);
    }
}

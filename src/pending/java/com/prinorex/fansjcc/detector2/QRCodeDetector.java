/*
 * Finds the four corners of a two-dimensional code in a binary image and resamples it into a grid
 * of modules. The constructor wraps the shared image in a WhiteRectangleDetector. detect takes
 * that detector's corners and orders them with sortCorners and rotateCorners. It then replaces the
 * fourth corner with findFourthCorner's estimate, nudges all four with expandCorners, counts
 * transitions along two edges to size the grid, and hands everything to sampleGrid. Every ordering
 * and sizing decision rests on countTransitions, a line walk that counts black/white changes over
 * the image.
 */
package com.prinorex.fansjcc.detector2;

import com.google.zxing.NotFoundException;
import com.prinorex.fansjcc.common.BitMatrix;
import com.prinorex.fansjcc.common.DetectionData;
import com.prinorex.fansjcc.common.PerspectiveTransform;
import com.prinorex.fansjcc.detector.WhiteRectangleDetector;
import com.prinorex.fansjcc.scanresult.ResultPoint;

public final class QRCodeDetector {
    public final BitMatrix image;
    public final WhiteRectangleDetector alignmentFinder;
    public QRCodeDetector(BitMatrix image) throws NotFoundException {
        this.image = image;
        this.alignmentFinder = new WhiteRectangleDetector(image);
    }

    /**
     * 找出码的四个角，并按两条边上的跳变数对图像进行网格采样
     *
     * @return {@link DetectionData} 采样结果和四个角
     * @throws NotFoundException 如果找不到第四个角
     */
    public DetectionData detect() throws NotFoundException {
        ResultPoint[] cornerPoints = rotateCorners(sortCorners(alignmentFinder.detect()));
        // The array slot and index are fixed before the call, so findFourthCorner still sees the
        // detector's own fourth point and uses it as its starting estimate. A null result means
        // neither estimate lies in the image.
        if ((cornerPoints[3] = findFourthCorner(cornerPoints)) == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint[] expandedPoints = expandCorners(cornerPoints);
        ResultPoint cornerA = expandedPoints[0];
        ResultPoint cornerB = expandedPoints[1];
        ResultPoint cornerC = expandedPoints[2];
        ResultPoint cornerD = expandedPoints[3];
        int dimensionX = countTransitions(cornerA, cornerD) + 1;
        int dimensionY = countTransitions(cornerC, cornerD) + 1;
        // Counts are rounded up to even. For example, 11 transitions give 12, which stays 12,
        // while 12 give 13, which becomes 14.
        if ((dimensionX & 0x1) == 1) {
            dimensionX += 1;
        }
        if ((dimensionY & 0x1) == 1) {
            dimensionY += 1;
        }
        // When neither side exceeds 1.5 times the other, the grid is made square at the larger
        // size. For example, 14 and 12 pass (56<72, 48<84) and both become 14; 14 and 22 fail (88
        // is not below 84) and stay as they are.
        if (dimensionX * 4 < dimensionY * 6 && dimensionY * 4 < dimensionX * 6) {
            dimensionX = Math.max(dimensionX, dimensionY);
            dimensionY = dimensionX;
        }
        // Passed as topLeft, topRight, bottomRight, bottomLeft, so the grid's x axis runs from A
        // to D, the edge whose transitions gave dimensionX.
        BitMatrix sampleGrid = sampleGrid(image, cornerA, cornerB, cornerC, cornerD,
                dimensionX, dimensionY);
        // 返回矩阵信息
        return new DetectionData(sampleGrid, new ResultPoint[]{cornerA, cornerB, cornerC, cornerD});
    }

    /**
     * 由另外三个角估计第四个角；两个候选点都在图像内时取跳变数多的一个
     */
    public final ResultPoint findFourthCorner(ResultPoint[] corners) {
        ResultPoint cornerA = corners[0];
        ResultPoint cornerB = corners[1];
        ResultPoint cornerC = corners[2];
        ResultPoint cornerD = corners[3];

        int countAB = countTransitions(cornerA, cornerD);
        // interpolatePoint with a multiplier of (n+1)*4 moves only a small step. For example, n=9
        // gives 40, which is 1/41 of the way from A toward B.
        ResultPoint intersectionAB = interpolatePoint(cornerA, cornerB, (countTransitions(cornerB, cornerD) + 1) * 4);

        ResultPoint intersectionCD = interpolatePoint(cornerC, cornerB, (countAB + 1) * 4);

        int transitionsAtIntersectionAB = countTransitions(intersectionAB, cornerD);
        int transitionsAtIntersectionCD = countTransitions(intersectionCD, cornerD);

        // Two candidates move D along the B→C and B→A directions. Each step is divided by one more
        // than the transitions from the matching intersection to D.
        ResultPoint estimatedD1 = new ResultPoint(cornerD.getX() + (cornerC.getX() - cornerB.getX()) /
                (transitionsAtIntersectionAB + 1),
                cornerD.getY() + (cornerC.getY() - cornerB.getY()) / (transitionsAtIntersectionAB + 1));

        ResultPoint estimatedD2 = new ResultPoint(cornerD.getX() + (cornerA.getX() - cornerB.getX()) /
                (transitionsAtIntersectionCD + 1),
                cornerD.getY() + (cornerA.getY() - cornerB.getY()) / (transitionsAtIntersectionCD + 1));

        // If only one candidate lies in the image it is returned; if neither does, null is
        // returned and detect throws NotFoundException.
        if (!isInsideImage(estimatedD1)) {
            return isInsideImage(estimatedD2) ? estimatedD2 : null;
        }
        if (!isInsideImage(estimatedD2)) {
            return estimatedD1;
        }

        int score1 = countTransitions(intersectionAB, estimatedD1) + countTransitions(intersectionCD, estimatedD1);
        int score2 = countTransitions(intersectionAB, estimatedD2) + countTransitions(intersectionCD, estimatedD2);

        // Ties go to estimatedD2.
        return score1 > score2 ? estimatedD1 : estimatedD2;
    }

    /**
     * 当前角选中的角只是这四个点，但是实际这四个点并不对其guild，所以需要对这四个点调整
     */
    public final ResultPoint[] expandCorners(ResultPoint[] corners) {
        ResultPoint cornerA = corners[0];
        ResultPoint cornerB = corners[1];
        ResultPoint cornerC = corners[2];
        ResultPoint cornerD = corners[3];
        // Both transition counts used for the inset are incremented here and then rounded up to
        // even. For example, 7 becomes 8, and 8 becomes 9 and then 10.
        int countAB = countTransitions(cornerA, cornerD) + 1;
        ResultPoint intersectionAB = interpolatePoint(cornerA, cornerB, (countTransitions(cornerC, cornerD) + 1) * 4);
        ResultPoint intersectionCD = interpolatePoint(cornerC, cornerB, countAB * 4);
        int transitionsAtIntersectionAB = countTransitions(intersectionAB, cornerD) + 1;
        int transitionsAtIntersectionCD = countTransitions(intersectionCD, cornerD) + 1;
        // 奇数时加一，保证为偶数
        if ((transitionsAtIntersectionAB & 0x1) == 1) {
            transitionsAtIntersectionAB += 1;
        }
        if ((transitionsAtIntersectionCD & 0x1) == 1) {
            transitionsAtIntersectionCD += 1;
        }

        float centerX = (cornerA.getX() + cornerB.getX() + cornerC.getX() + cornerD.getX()) / 4.0f;
        float centerY = (cornerA.getY() + cornerB.getY() + cornerC.getY() + cornerD.getY()) / 4.0f;

        // Each corner is pushed one pixel away from the quad's mean on each axis; a coordinate
        // equal to the mean moves +1.
        ResultPoint moveOutwardA = moveOutward(cornerA, centerX, centerY);
        ResultPoint moveOutwardB = moveOutward(cornerB, centerX, centerY);
        ResultPoint moveOutwardC = moveOutward(cornerC, centerX, centerY);
        ResultPoint moveOutwardD = moveOutward(cornerD, centerX, centerY);

        // Each corner then moves 1/(tCD*4+1) of the way toward one neighbour and 1/(tAB*4+1)
        // toward the other. For example, a count of 8 gives 1/33 of that edge. This pulls the
        // outward-shifted points slightly back in.
        ResultPoint expandedA = interpolatePoint(interpolatePoint(moveOutwardA, moveOutwardB,
                transitionsAtIntersectionCD * 4), moveOutwardD, transitionsAtIntersectionAB * 4);
        ResultPoint expandedB = interpolatePoint(interpolatePoint(moveOutwardB, moveOutwardA,
                transitionsAtIntersectionCD * 4), moveOutwardC, transitionsAtIntersectionAB * 4);
        ResultPoint expandedC = interpolatePoint(interpolatePoint(moveOutwardC, moveOutwardD,
                transitionsAtIntersectionCD * 4), moveOutwardB, transitionsAtIntersectionAB * 4);
        ResultPoint expandedD = interpolatePoint(interpolatePoint(moveOutwardD, moveOutwardC,
                transitionsAtIntersectionCD * 4), moveOutwardA, transitionsAtIntersectionAB * 4);
        return new ResultPoint[]{expandedA, expandedB, expandedC, expandedD};
    }

    public final boolean isInsideImage(ResultPoint point) {
        // Used only to reject a fourth-corner estimate that falls outside these bounds.
        return point.getX() >= 0.0f && point.getX() <= (float) (image.getWidth() - 1) && point.getY() > 0.0f && point.getY() <= (float) (image.getHeight() - 1);
    }

    /**
     * 将四个角轮换排列，使跳变数最少的一条边排在最前
     */
    public final ResultPoint[] sortCorners(ResultPoint[] corners) {
        ResultPoint pointA = corners[0];
        ResultPoint pointB = corners[1];
        // Input slots are read in the order 0, 1, 3, 2, so slots 2 and 3 are taken as swapped
        // around the quad.
        ResultPoint pointC = corners[3];
        ResultPoint pointD = corners[2];
        // 相邻两点之间的跳变数
        int countAB = countTransitions(pointA, pointB);
        int countBC = countTransitions(pointB, pointC);
        int countCD = countTransitions(pointC, pointD);
        int countDA = countTransitions(pointD, pointA);
        ResultPoint[] sortedPoints = new ResultPoint[]{pointD, pointA, pointB, pointC};
        // This keeps a running minimum in which ties keep the earlier edge. The edge with the
        // fewest transitions ends up between output[1] and output[2]. For example, with AB=10,
        // BC=6, CD=8 and DA=12 the result is A,B,C,D, with edge BC in slots 1 and 2.
        if (countAB > countBC) {
            sortedPoints[0] = pointA;
            sortedPoints[1] = pointB;
            sortedPoints[2] = pointC;
            sortedPoints[3] = pointD;
            countAB = countBC;
        }
        if (countAB > countCD) {
            sortedPoints[0] = pointB;
            sortedPoints[1] = pointC;
            sortedPoints[2] = pointD;
            sortedPoints[3] = pointA;
        } else {
            countCD = countAB;
        }
        if (countCD > countDA) {
            sortedPoints[0] = pointC;
            sortedPoints[1] = pointD;
            sortedPoints[2] = pointA;
            sortedPoints[3] = pointB;
        }
        return sortedPoints;
    }

    /**
     * 调整角的顺序，必要时整体轮换一位
     */
    public final ResultPoint[] rotateCorners(ResultPoint[] corners) {
        ResultPoint cornerA = corners[0];
        ResultPoint cornerB = corners[1];
        ResultPoint cornerC = corners[2];
        ResultPoint cornerD = corners[3];
        // A 与 D 之间的跳变数
        int countAB = countTransitions(cornerA, cornerD) + 1;
        countAB *= 4;
        // The points sit just off B toward C and just off C toward B. Which of them is closer, in
        // transitions, to its own outer corner decides the orientation.
        ResultPoint intersectionBC = interpolatePoint(cornerB, cornerC, countAB);
        ResultPoint intersectionCB = interpolatePoint(cornerC, cornerB, countAB);
        // 判断是否为顺时针方向
        if (countTransitions(intersectionBC, cornerA) < countTransitions(intersectionCB, cornerD)) {
            corners[0] = cornerA;
            corners[1] = cornerB;
            corners[2] = cornerC;
            corners[3] = cornerD;
        } else {
            corners[0] = cornerB;
            corners[1] = cornerC;
            corners[2] = cornerD;
            corners[3] = cornerA;
        }
        return corners;
    }

    /**
     * Returns first + (second − first)/(m+1); for example, m=40 moves 1/41 of the way toward
     * second.
     */
    public static ResultPoint interpolatePoint(ResultPoint first, ResultPoint second, int positionMultiplier) {
        return new ResultPoint(first.getX() + ((second.getX() - first.getX()) / (positionMultiplier + 1.0f)),
                first.getY() + ((second.getY() - first.getY()) / (positionMultiplier + 1.0f)));
    }

    public static ResultPoint moveOutward(ResultPoint point, float centerX, float centerY) {
        float originalX = point.getX();
        float originalY = point.getY();
        float newX = originalX < centerX ? originalX - 1.0f : originalX + 1.0f;
        float newY = originalY < centerY ? originalY - 1.0f : originalY + 1.0f;
        return new ResultPoint(newX, newY);
    }

    /**
     * 计算两个点间的一个轨迹总的变化次数
     */
    public final int countTransitions(ResultPoint start, ResultPoint end) {
        // Coordinates are truncated to int, and only the end y is clamped to the last row.
        int x1 = (int) start.getX();
        int y1 = (int) start.getY();
        int x2 = (int) end.getX();
        int y2 = Math.min(image.getHeight() - 1, (int) end.getY());

        // On steep lines the axes are swapped, so the loop always steps along the longer axis and
        // visits one pixel per step.
        boolean steep = Math.abs(y2 - y1) > Math.abs(x2 - x1);

        if (steep) {
            int temp = x1;
            x1 = y1;
            y1 = temp;

            temp = x2;
            x2 = y2;
            y2 = temp;
        }

        int dx = Math.abs(x2 - x1);
        int dy = Math.abs(y2 - y1);
        // Bresenham error term: starting at −dx/2 makes the minor axis step when it passes half a
        // pixel.
        int error = -dx / 2;

        int stepX = x1 < x2 ? 1 : -1;
        int stepY = y1 < y2 ? 1 : -1;

        boolean currentBit = image.get(steep ? y1 : x1, steep ? x1 : y1);

        int transitions = 0;
        // The start pixel is compared with itself first, and the end pixel is never visited. For
        // example, W W B B W along the path counts 2.
        for (int x = x1, y = y1; x != x2; x += stepX) {
            boolean nextBit = image.get(steep ? y : x, steep ? x : y);

            if (nextBit != currentBit) {
                transitions++;
                currentBit = nextBit;
            }

            error += dy;
            if (error > 0) {
                // Stops early if the minor axis would step past the end row.
                if (y == y2) {
                    break;
                }
                y += stepY;
                error -= dx;
            }
        }
        return transitions;
    }

    public static BitMatrix sampleGrid(BitMatrix image,
                                       ResultPoint topLeft,
                                       ResultPoint topRight,
                                       ResultPoint bottomRight,
                                       ResultPoint bottomLeft,
                                       int dimensionX,
                                       int dimensionY) throws NotFoundException {
        PerspectiveTransform transform = PerspectiveTransform.getInstance();

        // Grid coordinates point at module centres, 0.5 in from each edge. For example,
        // dimensionX=14 puts the outer centres at x=0.5 and x=13.5.
        float dimFactorX = dimensionX - 0.5f;
        float dimFactorY = dimensionY - 0.5f;
        // The four grid corners are paired, in order, with the image points topLeft, bottomLeft,
        // bottomRight and topRight as passed.
        return transform.sampleGrid(image, dimensionX, dimensionY,
                0.5f, 0.5f,
                dimFactorX, 0.5f,
                dimFactorX, dimFactorY,
                0.5f, dimFactorY,
                topLeft.getX(), topLeft.getY(),
                bottomLeft.getX(), bottomLeft.getY(),
                bottomRight.getX(), bottomRight.getY(),
                topRight.getX(), topRight.getY());
    }
}

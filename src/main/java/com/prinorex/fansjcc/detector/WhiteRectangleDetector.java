/*
 * Finds the corners of a region of black pixels in a ZXing BitMatrix that is bounded by white. It
 * starts from a small square around a point and pushes each side of a box outward until that
 * side's border line holds no black pixel. It then searches inward along growing diagonals from
 * each box corner for the first black pixel. The constructor checks the starting box against the
 * image bounds. detect grows the box with hasBlackPixel, finds the four points with findBlackPoint
 * and orders them through getCorners. It throws NotFoundException when the start box does not fit,
 * the box reaches an image edge, or a corner search finds nothing.
 */
package com.prinorex.fansjcc.detector;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.ResultPoint;

public final class WhiteRectangleDetector {
  public final BitMatrix image;
  public final int height;
  public final int width;
  public final int left;
  public final int right;
  public final int top;
  public final int bottom;

  public WhiteRectangleDetector(BitMatrix image) throws NotFoundException {
    // The default start box is 10 pixels wide, centred on the image. For a 100x80 image, x = 50
    // and y = 40 give left 45, right 55, top 35 and bottom 45.
    this(image, INIT_SIZE, image.getWidth()/2, image.getHeight()/2);
  }

  public WhiteRectangleDetector(BitMatrix image, int initSize, int x, int y) throws NotFoundException {

    this.image = image;
    this.height = image.getHeight();
    this.width = image.getWidth();
    int halfsize = initSize / 2;
    left = x - halfsize;
    right = x + halfsize;
    top = y - halfsize;
    bottom = y + halfsize;

    // Every side of the start box must lie inside the image, with right below width and bottom
    // below height.
    if (top < 0 || left < 0 || bottom >= height || right >= width) {
      throw NotFoundException.getNotFoundInstance();
    }
  }

  private static final int INIT_SIZE = 10;


  public ResultPoint[] detect() throws NotFoundException {
    // Working copies, so the stored start box is unchanged and each detect call begins from the
    // same square.
    int left = this.left;
    int right = this.right;
    int top = this.top;
    int bottom = this.bottom;

    boolean sizeExceeded = false;
    boolean aBlackPointFoundOnBorder = true;
    boolean atLeastOneBlackPointFoundOnRight = false;
    boolean atLeastOneBlackPointFoundOnBottom = false;
    boolean atLeastOneBlackPointFoundOnLeft = false;
    boolean atLeastOneBlackPointFoundOnTop = false;

    // Repeats while any side moved over a black line in the last pass. Growing one side lengthens
    // the lines the other sides scan, so they may find new black pixels.
    while (aBlackPointFoundOnBorder) {

      aBlackPointFoundOnBorder = false;

      // .....
      // .   |
      // .....
      boolean rightBorderNotWhite = true;
      // A side that has not yet met black keeps moving out across white lines. Once it has met
      // black, it stops at the first all-white line. Columns top to bottom are checked at x =
      // right.
      while ((rightBorderNotWhite || !atLeastOneBlackPointFoundOnRight) && right < width) {
        rightBorderNotWhite = hasBlackPixel(top, bottom, right, false);
        if (rightBorderNotWhite) {
          right++;
          aBlackPointFoundOnBorder = true;
          atLeastOneBlackPointFoundOnRight = true;
        } else if (!atLeastOneBlackPointFoundOnRight) {
          right++;
        }
      }

      // Reaching an image edge means no white border encloses the region, so detection fails.
      if (right >= width) {
        sizeExceeded = true;
        break;
      }

      // .....
      // .   .
      // .___.
      boolean bottomBorderNotWhite = true;
      while ((bottomBorderNotWhite || !atLeastOneBlackPointFoundOnBottom) && bottom < height) {
        bottomBorderNotWhite = hasBlackPixel(left, right, bottom, true);
        if (bottomBorderNotWhite) {
          bottom++;
          aBlackPointFoundOnBorder = true;
          atLeastOneBlackPointFoundOnBottom = true;
        } else if (!atLeastOneBlackPointFoundOnBottom) {
          bottom++;
        }
      }

      if (bottom >= height) {
        sizeExceeded = true;
        break;
      }

      // .....
      // |   .
      // .....
      boolean leftBorderNotWhite = true;
      while ((leftBorderNotWhite || !atLeastOneBlackPointFoundOnLeft) && left >= 0) {
        leftBorderNotWhite = hasBlackPixel(top, bottom, left, false);
        if (leftBorderNotWhite) {
          left--;
          aBlackPointFoundOnBorder = true;
          atLeastOneBlackPointFoundOnLeft = true;
        } else if (!atLeastOneBlackPointFoundOnLeft) {
          left--;
        }
      }

      if (left < 0) {
        sizeExceeded = true;
        break;
      }

      // .___.
      // .   .
      // .....
      boolean topBorderNotWhite = true;
      while ((topBorderNotWhite || !atLeastOneBlackPointFoundOnTop) && top >= 0) {
        topBorderNotWhite = hasBlackPixel(left, right, top, true);
        if (topBorderNotWhite) {
          top--;
          aBlackPointFoundOnBorder = true;
          atLeastOneBlackPointFoundOnTop = true;
        } else if (!atLeastOneBlackPointFoundOnTop) {
          top--;
        }
      }

      if (top < 0) {
        sizeExceeded = true;
        break;
      }
    }

    if (!sizeExceeded) {
      // Box width; it caps how long the diagonal corner searches may grow.
      int maxSize = right - left;

      ResultPoint z = null;
      // From the bottom-left corner, tries segments from (left, bottom-i) to (left+i, bottom) with
      // i rising, keeping the first black pixel hit. At i = 1 the segment length rounds to 1, so
      // only its start point is tested.
      for (int i = 1; i < maxSize; i++) {
        z = findBlackPoint(left, bottom - i, left + i, bottom);
        if (z != null) {
          break;
        }
      }

      if (z == null) {
        throw NotFoundException.getNotFoundInstance();
      }

      ResultPoint t = null;
      //go down right
      for (int i = 1; i < maxSize; i++) {
        // Same search from the top-left corner, with segments from (left, top+i) to (left+i, top).
        t = findBlackPoint(left, top + i, left + i, top);
        if (t != null) {
          break;
        }
      }

      if (t == null) {
        throw NotFoundException.getNotFoundInstance();
      }

      ResultPoint x = null;
      //go down left
      for (int i = 1; i < maxSize; i++) {
        // Same search from the top-right corner, with segments from (right, top+i) to (right-i,
        // top).
        x = findBlackPoint(right, top + i, right - i, top);
        if (x != null) {
          break;
        }
      }

      if (x == null) {
        throw NotFoundException.getNotFoundInstance();
      }

      ResultPoint y = null;
      //go up left
      for (int i = 1; i < maxSize; i++) {
        // Same search from the bottom-right corner, with segments from (right, bottom-i) to
        // (right-i, bottom).
        y = findBlackPoint(right, bottom - i, right - i, bottom);
        if (y != null) {
          break;
        }
      }

      if (y == null) {
        throw NotFoundException.getNotFoundInstance();
      }

      // Arguments in order: bottom-right, bottom-left, top-right, top-left.
      return getCorners(y, z, x, t);
    } else {
      throw NotFoundException.getNotFoundInstance();
    }
  }

  public final ResultPoint findBlackPoint(float startX,float startY, float endX, float endY){
    // Samples round(length) points spaced by one unit step, rounding each to a pixel; the end
    // point itself is not sampled. A zero length runs no iterations and returns null.
    int w = MathUtils.round(MathUtils.distance(startX, startY, endX, endY));
    float signX = (endX-startX)/w;
    float signY = (endY-startY)/w;
    for (int i = 0 ; i< w ; i++){
      int x = MathUtils.round(i*signX+startX);
      int y = MathUtils.round(i*signY+startY);
      if (image.get(x , y)){
        return new ResultPoint(x , y );
      }
    }
    return null;
  }

  /**
   * Both ends are inclusive. With horizontal true it scans row constant across x = start..end;
   * otherwise it scans column constant across y = start..end.
   */
  public final boolean hasBlackPixel(int start,int end,int constant,boolean horizontal){
    if (horizontal){
      for (int i = start ; i<=end;i++){
        if (image.get(i,constant)){
          return true;
        }
      }
    }else {
      for (int i = start ; i<=end;i++){
        if (image.get(constant,i)){
          return true;
        }
      }
    }
    return false;
  }

  /**
   * The branch depends on whether pointA's x lies left of the image's horizontal middle; with
   * width 100 and aX 70, the second branch runs. Each point is moved one pixel on each axis, with
   * signs set per branch. The output order is D, B, C, A.
   */
  public final ResultPoint[] getCorners(ResultPoint pointA, ResultPoint pointB, ResultPoint pointC, ResultPoint pointD){
    float aX = pointA.getX();
    float aY = pointA.getY();
    float bX = pointB.getX();
    float bY = pointB.getY();
    float cX = pointC.getX();
    float cY = pointC.getY();
    float dX = pointD.getX();
    float dY = pointD.getY();

    ResultPoint[] result;
    if (aX < width / 2.0f) {
      result = new ResultPoint[]{
        new ResultPoint(dX - 1, dY + 1),
        new ResultPoint(bX + 1, bY + 1),
        new ResultPoint(cX - 1, cY - 1),
        new ResultPoint(aX + 1, aY - 1)};
    } else {
      result =  new ResultPoint[]{
        new ResultPoint(dX + 1, dY + 1),
        new ResultPoint(bX + 1, bY - 1),
        new ResultPoint(cX - 1, cY + 1),
        new ResultPoint(aX - 1, aY - 1)};
    }

    return result;
  }

}

/*
 * Small numeric helpers used by the detector: Euclidean distance for float or int points, rounding
 * to the nearest int, and the sum of an int array.
 */
package com.prinorex.fansjcc.detector;

public final class MathUtils {
  public static float distance(float aX, float aY, float bX, float bY) {
    double xDiff = aX - bX;
    double yDiff = aY - bY;
    return (float) Math.sqrt(xDiff * xDiff + yDiff * yDiff);
  }

  public static float distance(int aX, int aY, int bX, int bY) {
    double xDiff = aX - bX;
    double yDiff = aY - bY;
    return (float) Math.sqrt(xDiff * xDiff + yDiff * yDiff);
  }

  /**
   * Rounds half away from zero: 2.5 gives 3, -2.5 gives -3 (-2.5 - 0.5 = -3.0, truncated), and 1.4
   * gives 1.
   */
  public static int round(float d) {
    return (int) (d + (d < 0.0f ? -0.5f : 0.5f));
  }

  /**
   * The int total wraps on overflow; an empty array returns 0.
   */
  public static int sum(int[] array) {
    int count = 0;
    for (int a : array) {
      count += a;
    }
    return count;
  }

}

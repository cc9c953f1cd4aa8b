package com.prinorex.fansjcc.collection

object ArrayHelpers {
  /**
   * An empty immutable `IntArray` instance.
   */
  @JvmField
  val EMPTY_INTS: IntArray = IntArray(0)

  /**
   * An empty immutable `Array<Any?>` instance.
   */
  @JvmField
  val EMPTY_OBJECTS: Array<Any?> = arrayOf<Any?>()

  /**
   * Searches a sorted range of the array for the given `value` by using a binary search
   * algorithm.
   *
   * @param array The array to search.
   * @param size The size of the range to search, starting from index 0.
   * @param value The value to search for.
   * @return The non-negative index of the element, or a negative index which is the inverted
   * insertion point.
   */
  @JvmStatic
  fun binarySearch(array: IntArray, size: Int, value: Int): Int {
    var lo = 0
    var hi = size - 1
    while (lo <= hi) {
      // This parses as (lo + hi) ushr 1; the unsigned shift keeps mid correct even if lo + hi
      // overflows Int.
      val mid = lo + hi ushr 1
      val midVal = array[mid]
      if (midVal < value) {
        lo = mid + 1
      } else if (midVal > value) {
        hi = mid - 1
      } else {
        return mid
      }
    }
    // For example, searching 5 in [1, 3, 7] ends with lo = 2 and returns -3.
    return lo.inv()
  }

}

/*
 * Finds the last value a stepped progression reaches from rangeStart toward rangeEnd, in Int and
 * Long forms, built on a remainder that stays non-negative.
 */
package com.prinorex.fansjcc.mathutil

// Remainder that is never negative for a positive divisor
internal fun mod(value: Int, divisor: Int): Int {
 val remainder = value % divisor
 return if (remainder < 0) remainder + divisor else remainder
}

internal fun mod(value: Long, divisor: Long): Long {
 val remainder = value % divisor
 return if (remainder < 0L) remainder + divisor else remainder
}

internal fun differenceModulo(first: Int, second: Int, modulus: Int): Int {
 // Reducing each operand first keeps the subtraction small, and the outer mod maps its result into
 // 0 until modulus.
 return mod(mod(first, modulus) - mod(second, modulus), modulus)
}

internal fun differenceModulo(first: Long, second: Long, modulus: Long): Long {
 return mod(mod(first, modulus) - mod(second, modulus), modulus)
}

internal fun progressionLastElement(rangeStart: Int, rangeEnd: Int, step: Int): Int {
 return if (step > 0) {
  if (rangeStart >= rangeEnd) {
   rangeEnd
  } else {
   // Example: start 1, end 10, step 4 gives differenceModulo 1, so 9, the last of 1, 5, 9.
   rangeEnd - differenceModulo(rangeEnd, rangeStart, step)
  }
 } else if (step < 0) {
  if (rangeStart <= rangeEnd) {
   rangeEnd
  } else {
   // Example: start 10, end 1, step -4 gives 1 + 1 = 2, the last of 10, 6, 2.
   rangeEnd + differenceModulo(rangeStart, rangeEnd, -step)
  }
 } else {
  throw IllegalArgumentException("Step is zero.")
 }
}

internal fun progressionLastElement(rangeStart: Long, rangeEnd: Long, step: Long): Long {
 return if (step > 0L) {
  if (rangeStart >= rangeEnd) {
   rangeEnd
  } else {
   rangeEnd - differenceModulo(rangeEnd, rangeStart, step)
  }
 } else if (step < 0L) {
  if (rangeStart <= rangeEnd) {
   rangeEnd
  } else {
   rangeEnd + differenceModulo(rangeStart, rangeEnd, -step)
  }
 } else {
  throw IllegalArgumentException("Step is zero.")
 }
}

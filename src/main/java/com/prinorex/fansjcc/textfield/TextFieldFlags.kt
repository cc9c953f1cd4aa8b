package com.prinorex.fansjcc.textfield

/** Int-backed flag value with the predefined values [zero] and [one]. */
@JvmInline
value class TextFieldFlags(val value: Int) {
  /**
   * As a value class, TextFieldFlags(0) equals zero by value.
   */
  companion object {
    val zero: TextFieldFlags = TextFieldFlags(0)
    val one: TextFieldFlags = TextFieldFlags(1)
  }
}

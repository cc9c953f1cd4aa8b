/*
 * A CharSequence whose length, indexing and subsequence members all throw NotImplementedError when
 * called.
 */
package com.prinorex.fansjcc.textfield

class TextFieldCharSequence :
  CharSequence {
  override val length: Int
    get() = throw NotImplementedError()


  override fun get(index: Int): Char {
    throw NotImplementedError()
  }

  override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
    throw NotImplementedError()


}

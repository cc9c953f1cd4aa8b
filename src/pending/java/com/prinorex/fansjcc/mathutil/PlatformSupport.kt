/*
 * Supplies overridable platform hooks: adding a suppressed exception through a Throwable method
 * found by reflection, and creating a Random. The lookup runs once, on first use of the private
 * object.
 */
package com.prinorex.fansjcc.mathutil

import com.prinorex.fansjcc.random.DefaultRandom
import java.lang.reflect.Method
import kotlin.random.Random

open class PlatformSupport {
  
 open fun addSuppressed(cause: Throwable, exception: Throwable) {
  // With no matching method found, the call does nothing.
  val addSuppressedMethod = SuppressionReflection.addSuppressedMethod ?: return
  addSuppressedMethod.invoke(cause, exception)
 }

 open fun createRandom(): Random {
  return DefaultRandom()
 }

 // Throwable's suppression methods, looked up once by reflection
 private object SuppressionReflection {
  @JvmField
  val addSuppressedMethod: Method?

  @JvmField
  val throwableSuppressedMethod: Method?

  init {
   val methods = Throwable::class.java.methods
   addSuppressedMethod = methods.find { it: Method ->
    it.name == "addSuppressed" && it.parameterTypes.lastOrNull() == Throwable::class.java
   }
   throwableSuppressedMethod = methods.find { it: Method ->
    it.name == "getSuppressed"
   }
  }
 }
}

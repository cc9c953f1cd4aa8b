/*
 * Provides one object through which class, package, type, property and function reflection
 * requests are forwarded to a single factory. The factory is chosen once, when the object is first
 * initialised. After that, every method delegates to it, so the fallback and the full
 * implementation are interchangeable for callers.
 */
package com.prinorex.fansjcc.util2

import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1
import kotlin.reflect.KType
import kotlin.jvm.internal.FunctionBase
import java.util.Collections
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1

object ReflectionHelper {
    /**
     * Tries to instantiate ReflectionFactoryImpl by name. Each of the four caught exceptions
     * yields null, and the elvis operator then substitutes the base ReflectionFactory.
     */
    val factory: ReflectionFactory =
        try {
            Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl")
                .newInstance() as ReflectionFactory
        } catch (e: ClassCastException) {
            null
        } catch (e: ClassNotFoundException) {
            null
        } catch (e: InstantiationException) {
            null
        } catch (e: IllegalAccessException) {
            null
        } ?: ReflectionFactory()

    fun getOrCreateKotlinClass(jClass: Class<*>): KClass<*> {
        return factory.getOrCreateKotlinClass(jClass)
    }

    fun getOrCreateKotlinPackage(jClass: Class<*>): KDeclarationContainer {
        // Passes an empty module name because callers of this overload supply only the class.
        return factory.getOrCreateKotlinPackage(jClass, "")
    }

    fun typeOf(jClass: Class<*>): KType {
        // Builds a non-nullable type with no type arguments. For example, String::class.java gives
        // String, and a generic class is described without its arguments.
        return factory.createType(getOrCreateKotlinClass(jClass), Collections.emptyList(), false)
    }

    fun mutableProperty0(p: MutablePropertyReference0): KMutableProperty0<*> = factory.mutableProperty0(p)

    fun mutableProperty1(p: MutablePropertyReference1): KMutableProperty1<*, *> = factory.mutableProperty1(p)

    fun property0(p: PropertyReference0): KProperty0<*> = factory.property0(p)

    fun property1(p: PropertyReference1): KProperty1<*, *> = factory.property1(p)

    /**
     * A shared empty array, so callers do not allocate a new one each time.
     */
    val EMPTY: Array<KClass<*>> = emptyArray()

    @Suppress("UNUSED")
    fun function(f: FunctionReference): KFunction<*> = factory.function(f)

    /**
     * Both overloads end in the factory's FunctionBase version; the Lambda overload in the factory
     * only casts before delegating.
     */
    fun renderLambdaToString(f: Lambda<*>): String = factory.renderLambdaToString(f)
    fun renderLambdaToString(f: FunctionBase<*>): String = factory.renderLambdaToString(f)
}

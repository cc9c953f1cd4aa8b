package com.prinorex.fansjcc.util2

import com.prinorex.fansjcc.reflection.ModelClass
import com.prinorex.fansjcc.reflection.ModelFunction
import com.prinorex.fansjcc.reflection.ModelMutableProperty0
import com.prinorex.fansjcc.reflection.ModelMutableProperty1
import com.prinorex.fansjcc.reflection.ModelPackage
import com.prinorex.fansjcc.reflection.ModelProperty0
import com.prinorex.fansjcc.reflection.ModelProperty1
import com.prinorex.fansjcc.reflection.ModelType
import java.util.Collections
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1

object ReflectionHelper {
    /**
     * Prefers the full reflection implementation when it loads and casts to this ReflectionFactory
     * type. Any of the four failures below falls back to the plain factory. Other exceptions
     * propagate out of object initialization.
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

    fun getOrCreateKotlinClass(jClass: Class<*>): ModelClass {
        return factory.getOrCreateKotlinClass(jClass)
    }

    fun getOrCreateKotlinPackage(jClass: Class<*>): ModelPackage {
        return factory.getOrCreateKotlinPackage(jClass, "")
    }

    fun typeOf(jClass: Class<*>): ModelType {
        // Builds a non-nullable type with no type arguments, so a generic class comes out without
        // its parameters.
        return factory.createType(getOrCreateKotlinClass(jClass), Collections.emptyList(), false)
    }

    fun mutableProperty0(p: MutablePropertyReference0): ModelMutableProperty0 = factory.mutableProperty0(p)

    fun mutableProperty1(p: MutablePropertyReference1): ModelMutableProperty1 = factory.mutableProperty1(p)

    fun property0(p: PropertyReference0): ModelProperty0 = factory.property0(p)

    fun property1(p: PropertyReference1): ModelProperty1 = factory.property1(p)

    /**
     * Shared zero-length array that callers can reuse instead of allocating a new one.
     */
    val EMPTY: Array<ModelClass> = emptyArray()

    @Suppress("UNUSED")
    fun function(f: FunctionReference): ModelFunction = factory.function(f)

    fun renderLambdaToString(f: Lambda<*>): String = factory.renderLambdaToString(f)
    fun renderLambdaToString(f: FunctionObject): String = factory.renderLambdaToString(f)
}

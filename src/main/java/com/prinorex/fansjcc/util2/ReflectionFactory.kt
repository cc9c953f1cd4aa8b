/*
 * Builds Kotlin reflection objects from the lightweight references in kotlin.jvm.internal.
 * Property and function references are returned as they are, because they already implement the
 * reflection interfaces. Classes, packages and types are wrapped in new reference objects. Every
 * method is open, and ReflectionHelper falls back to an instance of this class when it cannot load
 * ReflectionFactoryImpl.
 */
package com.prinorex.fansjcc.util2

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlin.jvm.internal.PackageReference
import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.TypeReference
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1

public open class ReflectionFactory {
    open fun getOrCreateKotlinPackage(jClass: Class<*>, moduleName: String): KDeclarationContainer =
        PackageReference(jClass, moduleName)

    open fun getOrCreateKotlinClass(jClass: Class<*>): KClass<*> = ClassReference(jClass)

    /**
     * Returns the same reference, since FunctionReference already implements KFunction; the
     * property methods below work the same way.
     */
    open fun function(f: FunctionReference): KFunction<*> = f

    open fun property0(p: PropertyReference0): KProperty0<*> = p

    open fun property1(p: PropertyReference1): KProperty1<*, *> = p

    open fun mutableProperty0(p: MutablePropertyReference0): KMutableProperty0<*> = p

    open fun mutableProperty1(p: MutablePropertyReference1): KMutableProperty1<*, *> = p

    open fun renderLambdaToString(f: Lambda<*>): String = renderLambdaToString(f as FunctionBase<*>)

    /**
     * Uses the first generic interface of the lambda's class and strips the function package
     * prefix. For example, "kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit>" becomes
     * "Function1<java.lang.String, kotlin.Unit>".
     */
    open fun renderLambdaToString(lambda: FunctionBase<*>): String {
        val generic = lambda.javaClass.genericInterfaces[0].toString()
        // Remove "kotlin.jvm.functions.", which is 21 characters long.
        return if (generic.startsWith("kotlin.jvm.functions.")) generic.substring(21)
        else generic
    }

    /**
     * Wraps the classifier, its type arguments and its nullability in a TypeReference without
     * validating them.
     */
    open fun createType(
        classifier: KClassifier,
        arguments: List<KTypeProjection>,
        isMarkedNullable: Boolean
    ): KType = TypeReference(
        classifier,
        arguments,
        isMarkedNullable
    )

}

package com.prinorex.fansjcc.util2

import com.prinorex.fansjcc.reflection.ModelClass
import com.prinorex.fansjcc.reflection.ModelClassifier
import com.prinorex.fansjcc.reflection.ModelFunction
import com.prinorex.fansjcc.reflection.ModelMutableProperty0
import com.prinorex.fansjcc.reflection.ModelMutableProperty1
import com.prinorex.fansjcc.reflection.ModelPackage
import com.prinorex.fansjcc.reflection.ModelProperty0
import com.prinorex.fansjcc.reflection.ModelProperty1
import com.prinorex.fansjcc.reflection.ModelType
import com.prinorex.fansjcc.reflection.ModelTypeProjection
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1

public open class ReflectionFactory {
    open fun getOrCreateKotlinPackage(jClass: Class<*>, moduleName: String): ModelPackage =
        ModelPackageReference(jClass, moduleName)

    open fun getOrCreateKotlinClass(jClass: Class<*>): ModelClass = ModelClassReference(jClass)

    /**
     * By default each reference is returned as it is, because it already satisfies the model
     * interface.
     */
    open fun function(f: FunctionReference): ModelFunction = f

    open fun property0(p: PropertyReference0): ModelProperty0 = p

    open fun property1(p: PropertyReference1): ModelProperty1 = p

    open fun mutableProperty0(p: MutablePropertyReference0): ModelMutableProperty0 = p

    open fun mutableProperty1(p: MutablePropertyReference1): ModelMutableProperty1 = p

    /**
     * Delegates to the FunctionObject overload, so a subclass needs to override only that one. The
     * cast throws ClassCastException if the lambda isn't a FunctionObject.
     */
    open fun renderLambdaToString(f: Lambda<*>): String = renderLambdaToString(f as FunctionObject)

    open fun renderLambdaToString(lambda: FunctionObject): String {
        // Uses the first generic interface, so a class with none throws here. Example:
        // kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> renders as
        // Function1<java.lang.String, kotlin.Unit>.
        val generic = lambda.javaClass.genericInterfaces[0].toString()
        // Remove "kotlin.jvm.functions.", which is 21 characters long.
        return if (generic.startsWith("kotlin.jvm.functions.")) generic.substring(21)
        else generic
    }

    open fun createType(
        classifier: ModelClassifier?,
        arguments: List<ModelTypeProjection>,
        isMarkedNullable: Boolean
    ): ModelType = ModelTypeReference(
        classifier,
        arguments,
        isMarkedNullable
    )

}

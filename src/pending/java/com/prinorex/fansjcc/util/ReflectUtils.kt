/*
 * Reflection helpers for class checks and for copying a payload's fields into a ParamsBuilder.
 * copyFields reads only the fields declared on the payload's runtime class, so inherited fields
 * are not copied. It sorts them by name and writes each value under that name.
 */
package com.prinorex.fansjcc.util

import com.prinorex.fansjcc.comparisons.ComparisonsKt
import com.prinorex.fansjcc.collections.ArrayUtils
import com.prinorex.fansjcc.payload.Payload
import com.prinorex.fansjcc.params.ParamsBuilder
import java.lang.reflect.Field
import java.util.Comparator

/**
 * 反射工具类
 * 提供类反射和对象拷贝功能
 */

object ReflectUtils {
    /**
     * 检查两个对象是否属于同一类
     */
    fun isSameClass(clazz1: Any, clazz2: Any): Boolean {
        // Compares exact runtime classes, so a subclass instance and a parent-class instance do
        // not match.
        return clazz1.javaClass == clazz2.javaClass
    }
    
    /**
     * 获取对象的类类型
     * get class type from object
     */
    fun classOf(clazz: Any): Class<out Any> {
        return clazz.javaClass
    }
    
    /**
     * 实现对象属性拷贝
     * 将源Payload的属性值拷贝到目标ParamsBuilder
     */
    fun copyFields(builder: ParamsBuilder, payload: Payload<*>) {
        val payloadClass = payload.javaClass
        val declaredFields = payloadClass.declaredFields
        // 按字段名排序，保证属性写入顺序稳定
        val fields = ArrayUtils.sortedWith(declaredFields, object : Comparator<Field?> {
            override fun compare(a: java.lang.reflect.Field?, b: java.lang.reflect.Field?): Int {
                return ComparisonsKt.compareValues(a?.name, b?.name)
            }
        })
        val count = fields.size
        
        for (index in 0 until count) {
            val valueOf = fields[index]
            // A field is skipped when its declaring class is Payload or a supertype of it, which
            // here happens only when the runtime class itself is such a class.
            if (!valueOf.declaringClass.isAssignableFrom(Payload::class.java)) {
                val field = valueOf
                // Fields that throw security or access errors are silently skipped, and copying
                // continues.
                try {
                    field.setAccessible(true)
                    val value = field.get(payload)
                    builder.properties().set(valueOf.name, value)
                } catch (ignored: SecurityException) {
                } catch (ignored: IllegalAccessException) {
                }
            }
        }
    }
}

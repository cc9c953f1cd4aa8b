/*
 * Creates a view model from any ViewModelProvider.Factory by trying its create overloads in turn:
 * ModelClass with extras, then Java Class with extras, then Java Class alone.
 */
package com.prinorex.fansjcc.viewmodel2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.prinorex.fansjcc.jvm.JavaClassMapper
import com.prinorex.fansjcc.livedata.ViewModelBase
import com.prinorex.fansjcc.reflect.ModelClass

object ViewModelFactoryCompat {

    /**
     * 基于 ModelClass 的创建，带 AbstractMethodError 兼容处理
     */
    @JvmStatic
    fun <VM : ViewModelBase> createViewModel(
        factory: ViewModelProvider.Factory,
        modelClass: ModelClass<VM>,
        extras: CreationExtras
    ): VM {
        // AbstractMethodError means the factory's class has no implementation of that overload, so
        // each catch steps back to an older signature; other exceptions propagate.
        return try {
            // 首先尝试调用 create(ModelClass, CreationExtras)
            factory.create<VM>(modelClass,extras)
        } catch (e: AbstractMethodError) {
            try {
                // 回退到 create(Class, CreationExtras)
                factory.create(JavaClassMapper.toJavaClass(modelClass),extras)
            } catch (e2: AbstractMethodError) {
                // 最终回退到 create(Class)
                factory.create(JavaClassMapper.toJavaClass(modelClass))
            }
        }
    }
}

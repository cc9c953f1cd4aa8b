/*
 * Serves as a ViewModelProvider.Factory that keeps the initializers it is given. The ModelClass
 * and plain Class overloads forward to ViewModelFactories with this factory. The Class-with-extras
 * overload maps the class through JavaClassMapper and hands it to ViewModelRegistry with the
 * extras and every initializer.
 */
package com.prinorex.fansjcc.viewmodel2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.prinorex.fansjcc.registry.ViewModelRegistry
import com.prinorex.fansjcc.jvm.JavaClassMapper
import com.prinorex.fansjcc.livedata.ViewModelBase
import com.prinorex.fansjcc.livedata.ViewModelFactories
import com.prinorex.fansjcc.reflect.ModelClass

class ViewModelFactory(vararg initializers: ViewModelInitializer<*>) : ViewModelProvider.Factory {
    @JvmField
    val initializers: Array<out ViewModelInitializer<*>> = initializers

    override fun <T : ViewModelBase> create(modelClass: ModelClass<T>, extras: CreationExtras): T {
        return ViewModelFactories.createFromModelClass(this, modelClass, extras)
    }

    override fun <T : ViewModelBase> create(modelClass: Class<T>): T {
        return ViewModelFactories.createFromJavaClass(this, modelClass)
    }


    override fun <VM : ViewModelBase?> create(
        modelClass: Class<VM>,
        extras: CreationExtras
    ): VM {
        // 1. 转换模型类
        val kotlinModelClass = JavaClassMapper.toModelClass(modelClass)

        // 2. 使用 ViewModelRegistry 创建
        return ViewModelRegistry.createViewModel(
            kotlinModelClass,
            extras,
            *initializers
        ) as VM
    }

}

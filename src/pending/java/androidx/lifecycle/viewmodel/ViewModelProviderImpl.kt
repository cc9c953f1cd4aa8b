/*
 * Returns the ViewModel stored under key when it is an instance of modelClass, first passing it to
 * an OnRequeryFactory if the factory is one. Otherwise the factory creates a new one from a copy
 * of the extras with the key added, and the result replaces whatever was stored under that key.
 */
package androidx.lifecycle.viewmodel

import androidx.lifecycle.ViewModelProvider
import com.prinorex.fansjcc.livedata.ViewModelBase
import com.prinorex.fansjcc.livedata.ViewModelStore
import com.prinorex.fansjcc.reflect.ModelClass
import com.prinorex.fansjcc.registry.ViewModelRegistry
import com.prinorex.fansjcc.viewmodel2.ViewModelFactoryCompat

class ViewModelProviderImpl(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val extras: CreationExtras,
) {

    fun <T : ViewModelBase> getViewModel(
        modelClass: ModelClass<T>,
        key: String = ViewModelRegistry.defaultKey(modelClass),
    ): T {
        val viewModel = store[key]

        return if (modelClass.isInstance(viewModel)) {
            if (factory is ViewModelProvider.OnRequeryFactory) {
                factory.onRequery(viewModel!!)
            }
            viewModel as T
        } else {
            // A new extras object is filled for each creation, so adding the key leaves the shared
            // extras as they were.
            val newExtras = MutableCreationExtras(extras)
            newExtras[ViewModelRegistry.KEY] = key
            ViewModelFactoryCompat.createViewModel(factory, modelClass, newExtras).also {
                store.put(key, it)
            }
        }
    }
}

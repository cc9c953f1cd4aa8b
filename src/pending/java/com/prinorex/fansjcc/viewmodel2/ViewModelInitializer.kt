/*
 * Pairs a view model class with a function that builds it from CreationExtras; both fields start
 * null.
 */
package com.prinorex.fansjcc.viewmodel2

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function1
import com.prinorex.fansjcc.livedata.ViewModelBase
import com.prinorex.fansjcc.reflect.ModelClass

class ViewModelInitializer<T : ViewModelBase> {
    var initializer: Function1<CreationExtras, T>? = null
    var viewModelClass: ModelClass<T>? = null
}

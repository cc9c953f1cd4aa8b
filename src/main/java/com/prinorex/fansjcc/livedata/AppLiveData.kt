package com.prinorex.fansjcc.livedata

import androidx.lifecycle.MutableLiveData

/**
 * 页面与 ViewModel 之间传值的 LiveData（可带初始值）。
 */
open class AppLiveData<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)
}

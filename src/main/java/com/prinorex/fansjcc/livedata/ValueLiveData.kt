package com.prinorex.fansjcc.livedata

import androidx.lifecycle.MutableLiveData

/**
 * 保存最新一次结果的 LiveData。
 */
open class ValueLiveData<T> : MutableLiveData<T>()

package com.prinorex.fansjcc.livedata

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * 发送一次性结果（签到、关注、点赞等）的 LiveData：emit 可在任意线程调用。
 */
open class EventLiveData<T> : MutableLiveData<T>() {
    fun emit(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }
}

package com.prinorex.fansjcc.livedata;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

/**
 * MutableLiveData base of the app's event LiveData; checkObservers warns when a second observer
 * registers on a value meant for one.
 */
public class BaseLiveData<T> extends MutableLiveData<T> {
    protected void checkObservers() {
        if (hasObservers()) {
            Log.w("BaseLiveData", "Multiple observers registered but only one will be notified of changes.");
        }
    }
}

/*
 * Loads one page of unlock preview items through TreasureBoxRepository. It reports the outcome on
 * three separate LiveData streams that the preview activity observes: items, page info and an
 * error message. Every callback uses postValue, so values are delivered to observers on the main
 * thread afterwards rather than immediately.
 */
package com.prinorex.fansjcc.treasurebox.vm

import androidx.lifecycle.LiveData
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.StarlightBoxUnlockPreviewItem
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.repository.TreasureBoxRepository

class TreasureBoxPreviewViewModel : BaseViewModel() {
    private val repository = TreasureBoxRepository()

    private val _previewListLiveData = MutableLiveData<List<StarlightBoxUnlockPreviewItem>>()
    val previewListLiveData: LiveData<List<StarlightBoxUnlockPreviewItem>>
        get() = _previewListLiveData

    private val _pageLiveData = MutableLiveData<PageInfo>()
    val pageLiveData: LiveData<PageInfo>
        get() = _pageLiveData

    private val _listErrorLiveData = MutableLiveData<String>()
    val listErrorLiveData: LiveData<String>
        get() = _listErrorLiveData

    fun loadPreviewList(pageStart: Int, pageSize: Int) {
        repository.loadUnlockPreviewList(
            pageStart = pageStart,
            pageSize = pageSize,
            callback = object : BaseCallBack<List<StarlightBoxUnlockPreviewItem>>() {
                override fun onSuccess3(response: List<StarlightBoxUnlockPreviewItem>?) {
                    // A null response is posted as an empty list, so the observer still gets a
                    // result to replace or append.
                    _previewListLiveData.postValue(response ?: emptyList())
                }

                override fun onError(pageInfo: PageInfo?) {
                    // Page info arrives through onError here; a null value posts nothing, leaving
                    // pagination unchanged.
                    pageInfo?.let { _pageLiveData.postValue(it) }
                }

                override fun onFailed(code: Int, message: String?) {
                    // A null message becomes an empty string, so the error observer always fires
                    // on failure.
                    _listErrorLiveData.postValue(message.orEmpty())
                }
            },
        )
    }
}

/*
 * Loads one page of a fan group's charity projects through CharityApiRepository and splits the
 * result into LiveData for the header, the items, the paging info and the error message. The
 * header is only written for page 1, so later pages keep it. Results are delivered with postValue,
 * but the invalid-ID path uses setValue, so loadDetail must be called on the main thread.
 */
package com.prinorex.fansjcc.viewmodel

import androidx.lifecycle.LiveData
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.data.mapper.GroupCharityDetailListMapper
import com.prinorex.fansjcc.data.model.CharityDetailHeader
import com.prinorex.fansjcc.data.model.CharityProjectItem
import com.prinorex.fansjcc.data.repository.CharityApiRepository
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.pagedata.PageInfo

/**
 * 公益项目详情页ViewModel
 */
class CharityProjectDetailViewModel : BaseViewModel() {

    private val _detailHeader = MutableLiveData<CharityDetailHeader?>()
    val detailHeader: LiveData<CharityDetailHeader?> = _detailHeader

    private val _detailList = MutableLiveData<List<CharityProjectItem>>()
    val detailList: LiveData<List<CharityProjectItem>> = _detailList

    private val _page = MutableLiveData<PageInfo?>()
    val page: LiveData<PageInfo?> = _page

    private val _errorMsg = MutableLiveData<String?>()
    val errorMsg: LiveData<String?> = _errorMsg

    fun loadDetail(fanGroupId: Long, pageNo: Int, pageSize: Int = 20) {
        // A non-positive ID only sets the error. No request is made and the other LiveData keep
        // their values.
        if (fanGroupId <= 0) {
            _errorMsg.setValue("粉丝团ID无效")
            return
        }

        CharityApiRepository.getDetailPage(fanGroupId, pageNo, pageSize) { projectPage: GroupCharityDetailListMapper.DetailPage?, pageInfo, msg ->
            if (projectPage == null) {
                _errorMsg.postValue(msg)
                if (pageNo == 1) _detailHeader.postValue(null)
                _detailList.postValue(emptyList())
                _page.postValue(null)
                return@getDetailPage
            }
            if (pageNo == 1) _detailHeader.postValue(projectPage.header)
            _detailList.postValue(projectPage.items)
            _page.postValue(pageInfo)
        }
    }
}

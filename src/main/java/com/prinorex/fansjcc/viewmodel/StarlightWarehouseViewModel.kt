/*
 * Loads the starlight account overview and the warehouse list for one screen. loadData fires both
 * requests at once; they are independent and may complete in either order, and each one writes
 * only its own LiveData. A failure resets its value to null or an empty list, so observers always
 * get a usable value, but they cannot tell a failure from an empty answer.
 */
package com.prinorex.fansjcc.viewmodel

import androidx.lifecycle.LiveData
import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.UserStarlightAccountOverviewResponse
import com.prinorex.fansjcc.data.response.UserStarlightWarehousePreviewResponse
import com.prinorex.fansjcc.livedata.AppLiveData

class StarlightWarehouseViewModel : BaseViewModel() {
    
    // LiveData 实例
    private val _accountOverview = AppLiveData<UserStarlightAccountOverviewResponse?>()
    val accountOverview: LiveData<UserStarlightAccountOverviewResponse?> = _accountOverview
    
    private val _warehouseList = AppLiveData<List<UserStarlightWarehousePreviewResponse>>(emptyList())
    val warehouseList: LiveData<List<UserStarlightWarehousePreviewResponse>> = _warehouseList
    
    // 加载账户概览数据
    private fun loadAccountOverview() {
        // A failure stores null, the same as a successful response with no body.
        ApiServices.getUserService().getStarlightAccountOverview(null).enqueue(object : BaseCallBack<UserStarlightAccountOverviewResponse?>() {
            override fun onSuccess3(response: UserStarlightAccountOverviewResponse?) {
                _accountOverview.value = response
            }
            
            override fun onFailed(code: Int, message: String?) {
                // 处理错误，设置为空
                _accountOverview.value = null
            }
        })
    }
    
    // 加载仓库列表数据
    private fun loadWarehouseList() {
        // A null body and a failure both end up as an empty list.
        ApiServices.getUserService().getStarlightWarehouseList().enqueue(object : BaseCallBack<List<UserStarlightWarehousePreviewResponse>?>() {
            override fun onSuccess3(data: List<UserStarlightWarehousePreviewResponse>?) {
                _warehouseList.value = data ?: emptyList()
            }
            
            override fun onFailed(code: Int, message: String?) {
                // 处理错误，设置为空列表
                _warehouseList.value = emptyList()
            }
        })
    }
    
    // 加载所有数据
    fun loadData() {
        loadAccountOverview()
        loadWarehouseList()
    }
}

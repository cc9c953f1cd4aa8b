/*
 * Loads pages of card books, either for the current user or for another user given by id. Both
 * calls publish to the same three LiveData fields, so an observer cannot tell which call produced
 * a value, and only the latest response is held. Success, failure and paging-info callbacks each
 * map to one field.
 */
package com.prinorex.fansjcc.flashcard.vm

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.flashcard.bean.CardBookBeam
import com.prinorex.fansjcc.flashcard.bean.CardBookReq
import com.prinorex.fansjcc.flashcard.bean.CardHerBookReq
import androidx.lifecycle.MutableLiveData
import com.prinorex.fansjcc.pagedata.PageInfo

class MyFlashCardBookViewModel  : BaseViewModel() {
    val mDecorationListLiveData = MutableLiveData<List<CardBookBeam>>()
    /**
     * Nullable because the failure message passed through may itself be null.
     */
    val mDecorationListErrLiveData = MutableLiveData<String?>()
    val mDecorationListPageLiveData = MutableLiveData<PageInfo>()


    /**
     * page, size, onlySet and fineBookOnly go into CardBookReq unchanged, and fineBookOnly
     * defaults to null.
     */
    fun getCardBooks(page:Int, size:Int, onlySet:Long?, fineBookOnly:Int?=null){
        ApiServices.getDataService()?.getUserCardBook(CardBookReq(page,size,onlySet, fineBookOnly))?.enqueue(object : BaseCallBack<List<CardBookBeam>>() {
            override fun onSuccess3(data: List<CardBookBeam>?) {
                mDecorationListLiveData.setValue(data)
            }

            override fun onFailed(code: Int, msg: String?) {
                mDecorationListErrLiveData.setValue(msg)
            }
            // Paging info is forwarded as-is for the screen to handle.
            override fun onError(page: PageInfo?) {
                mDecorationListPageLiveData.setValue(page)
            }
        })
    }

    /**
     * Follows the same flow as getCardBooks but is keyed by userId and has no fineBookOnly
     * argument. The ArrayList result is published as a plain List.
     */
    fun getHerCardBooks(page:Int, size:Int, onlySet:Long?,userId:String?){
        ApiServices.getDataService()?.getOtherUserCardBook(CardHerBookReq(page,size,onlySet, userId))?.enqueue(object : BaseCallBack<ArrayList<CardBookBeam>>() {
            override fun onSuccess3(data: ArrayList<CardBookBeam>?) {
                mDecorationListLiveData.setValue(data)
            }

            override fun onFailed(code: Int, msg: String?) {
                mDecorationListErrLiveData.setValue(msg)
            }
            override fun onError(page: PageInfo?) {
                mDecorationListPageLiveData.setValue(page)
            }
        })
    }
}

/*
 * Drives a flash card detail screen. It loads the card detail, its card codes, a paged rank list
 * and recent draws, runs single or ten draws, likes and unlikes cards, and refreshes the logged-in
 * user's info. Each method enqueues one request and routes the callback into its own LiveData, or
 * into a toast when there is no error field. getFlashDetail with refresh set chains the rank and
 * code requests after a successful detail load. The paging fields supply page numbers for the rank
 * list.
 */
package com.prinorex.fansjcc.flashcard.vm

import com.dataeye.base.ui.BaseViewModel
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.flashcard.bean.CardCode
import com.prinorex.fansjcc.flashcard.bean.DrawCardReq
import com.prinorex.fansjcc.flashcard.bean.DrawCardResp
import com.prinorex.fansjcc.flashcard.bean.FlashDetailRankResp
import com.prinorex.fansjcc.flashcard.bean.FlashDetailReq
import com.prinorex.fansjcc.flashcard.bean.FlashDetailResp
import com.prinorex.fansjcc.flashcard.bean.FlashListTabReq
import com.prinorex.fansjcc.flashcard.bean.LikeCardReq
import com.prinorex.fansjcc.flashcard.bean.Rank
import com.prinorex.fansjcc.flashcard.bean.RecentDrawlResp
import com.prinorex.fansjcc.livedata.AppLiveData
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.UserInfoHolder
import com.prinorex.fansjcc.data.response.UserInfo
import com.prinorex.fansjcc.toast.ToastUtils2

class FlashCardDetailViewModel : BaseViewModel() {
    val detailLiveData = AppLiveData<FlashDetailResp?>()
    val detailCardCodesLiveData = AppLiveData<List<CardCode>?>()
    val detailErrLiveData = AppLiveData<String?>()

    val mRankListLiveData = AppLiveData<ArrayList<Rank>?>()
    val mRankListErrLiveData = AppLiveData<String?>()
    val mRankListPageLiveData = AppLiveData<PageInfo>()

    val mDrawCardLiveData = AppLiveData<DrawCardResp?>()
    val mDrawTenCardLiveData = AppLiveData<DrawCardResp?>()
    val mRefreshDkpLiveData = AppLiveData<Boolean>()
    val mMarqueeLiveData = AppLiveData<List<RecentDrawlResp>?>()

    /**
     * Page state for the rank list. pageSize is sent with every rank request, and firstPage is the
     * page used on refresh and for an empty list. currPage is read by getLoadMorePage but is not
     * written anywhere in this class.
     */
    var totalSize: Int = Int.Companion.MAX_VALUE
    var pageSize: Int = 10
    var firstPage: Int = 1
    var currPage: Int = 0


    /**
     * count 为 0 时单抽，否则为十连抽
     */
    fun drawCard(id: Long?, count: Int) {
        // Any nonzero count, not only ten, routes the result to mDrawTenCardLiveData, so observers
        // tell the two draw types apart by field. Failures only show a toast.
        ApiServices.getDataService().drawCard(DrawCardReq(id, count))?.enqueue(object : BaseCallBack<DrawCardResp>() {
            override fun onSuccess3(resp: DrawCardResp?) {
                if (count == 0) {
                    mDrawCardLiveData.setValue(resp)
                } else {
                    mDrawTenCardLiveData.setValue(resp)
                }
            }

            override fun onFailed(code: Int, message: String?) {
                message?.let { ToastUtils2.showShort(it) }
            }
        })
    }

    /**
     * Success is ignored and no LiveData changes; only a non-null failure message is shown, as a
     * toast. likeCard below works the same way against the like endpoint.
     */
    fun cancelLikeCard(userIdolId: Int?, userId: Long?) {
        ApiServices.getDataService().cancelLikeCard(LikeCardReq(userIdolId, userId))?.enqueue(object : BaseCallBack<Any>() {
            override fun onSuccess3(resp: Any?) {
            }

            override fun onFailed(code: Int, message: String?) {
                message?.let { ToastUtils2.showShort(it) }
            }
        })
    }

    fun likeCard(userIdolId: Int?, userId: Long?) {
        ApiServices.getDataService().likeCard(LikeCardReq(userIdolId, userId))?.enqueue(object : BaseCallBack<Any>() {
            override fun onSuccess3(resp: Any?) {
            }

            override fun onFailed(code: Int, message: String?) {
                message?.let { ToastUtils2.showShort(it) }
            }
        })
    }

    fun getFlashDetail(id: Long?, refresh: Boolean = false) {
        ApiServices.getDataService().getCardDetail(FlashDetailReq(id))?.enqueue(object : BaseCallBack<FlashDetailResp>() {
            override fun onSuccess3(resp: FlashDetailResp?) {
                // The follow-up requests start only after the detail succeeds and run
                // asynchronously, so their results reach mRankListLiveData and
                // detailCardCodesLiveData after detailLiveData is set. A failed detail load
                // triggers neither request.
                if (refresh) {
                    getFlashDetailRankList(getRefreshPage(), id)
                    getFlashDetailCardList(id)
                }
                detailLiveData.setValue(resp)
            }

            override fun onFailed(code: Int, message: String?) {
                detailErrLiveData.setValue(message)
            }

            // The PageInfo on this path is dropped, so detail problems reach observers only
            // through detailErrLiveData.
            override fun onError(pageInfo: PageInfo?) {
            }
        })
    }

    fun getFlashDetailCardList(id: Long?) {
        ApiServices.getDataService().getCardCodeList(FlashDetailReq(id))?.enqueue(object : BaseCallBack<List<CardCode>>() {
            override fun onSuccess3(data: List<CardCode>?) {
                // A null response passes through as null.
                showCardCodes(data)
            }

            private fun showCardCodes(resp: List<CardCode>?) {
                detailCardCodesLiveData.setValue(resp)
            }

            override fun onFailed(code: Int, message: String?) {
                message?.let { ToastUtils2.showShort(it) }
            }

            override fun onError(pageInfo: PageInfo?) {
            }
        })
    }

    fun getRefreshPage(): Int {
        return firstPage
    }

    fun getFlashDetailRankList(page: Int, id: Long?) {
        // Page size comes from the pageSize field, 10 by default. The card id goes in the third
        // argument, the slot that getMyFlashList fills with an idol id.
        ApiServices.getDataService().getCardRankList(FlashListTabReq(page, pageSize, id))?.enqueue(object : BaseCallBack<FlashDetailRankResp>() {
            override fun onSuccess3(resp: FlashDetailRankResp?) {
                mRankListLiveData.setValue(resp?.rankList as ArrayList<Rank>?)
            }

            override fun onFailed(code: Int, message: String?) {
                mRankListErrLiveData.setValue(message)
            }

            override fun onError(pageInfo: PageInfo?) {
                mRankListPageLiveData.setValue(pageInfo)
            }
        })
    }

    /**
     * An empty list means nothing is loaded yet, so the first page is requested; otherwise it is
     * the page after currPage. With firstPage 1 and currPage 2, an empty list gives 1 and a
     * non-empty one gives 3.
     */
    fun getLoadMorePage(list: ArrayList<Rank>): Int {
        if (list.isEmpty()) {
            return firstPage
        } else {
            return currPage + 1
        }
    }

    fun getUserInfo(refreshDkp: Boolean = false) {
        // A logged-out session returns before any request, so neither the dkp flag nor
        // UserInfoHolder is touched.
        if (!LoginManager.getInstance().isLoggedIn) {
            return
        }
        ApiServices.getUserService().getLoginUserInfo().enqueue(object : BaseCallBack<UserInfo>() {
            override fun onSuccess3(info: UserInfo?) {
                // A null body does nothing. Otherwise the dkp flag is raised only when requested,
                // and the shared UserInfoHolder is updated in both cases. Failures are silent.
                info?.let {
                    if (refreshDkp) {
                        //刷新 dkp币
                        mRefreshDkpLiveData.setValue(true)
                    }

                    //update
                    UserInfoHolder.getInstance().updateUserInfo(info)
                }
            }

            override fun onFailed(code: Int, message: String?) {
            }
        })
    }

    /**
     * 获取最近抽取
     */
    fun getRecentDraws(id: Long?) {
        // Recent draws feed the marquee LiveData; a null response is published as null, and
        // failures only show a toast.
        ApiServices.getDataService().getRecentDraws(FlashDetailReq(id))?.enqueue(object : BaseCallBack<List<RecentDrawlResp>>() {
            override fun onSuccess3(data: List<RecentDrawlResp>?) {
                showRecentDraws(data)
            }

            private fun showRecentDraws(resp: List<RecentDrawlResp>?) {
                mMarqueeLiveData.setValue(resp)
            }

            override fun onFailed(code: Int, message: String?) {
                message?.let { ToastUtils2.showShort(it) }
            }

            override fun onError(pageInfo: PageInfo?) {
            }
        })
    }

}

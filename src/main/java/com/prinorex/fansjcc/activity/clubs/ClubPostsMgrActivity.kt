/*
 * Drives a paginated two-column list of a celebrity club's posts for management. The list is
 * filtered by an online/offline pair of main tabs and a second pair of type tabs in an inflated
 * header. Tab clicks change the selected state of the header TextViews. updateFilterState turns
 * that state into isOnline, isOffline and postStatus, and onRefresh or onLoadMore sends those
 * values, with page values from refreshHelper, to ClubPostsMgrViewModel.fetchPostsManagement. The
 * isRefreshing flag, set before each request, decides whether observed results replace or extend
 * the list.
 */
package com.prinorex.fansjcc.activity.clubs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.utils.SDStatusBarHelper
import com.dataeye.design.widget.itemdecoration.SDStaggeredSpacingDecoration
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.BaseListActivity
import com.prinorex.fansjcc.activity.detail.NewsDetailActivity
import com.prinorex.fansjcc.adapter2.ClubDetailAdapter
import com.prinorex.fansjcc.data.response.ClubPostsRequest
import com.prinorex.fansjcc.data.response.ListFansClubRespItem
import com.prinorex.fansjcc.data.response.PostItemResponse
import com.prinorex.fansjcc.databinding.HeaderCirclePostsMgrBinding
import com.prinorex.fansjcc.math.MathUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.prinorex.fansjcc.view.list.SafeStaggeredGridLayoutManager
import com.prinorex.fansjcc.viewmodel.ClubPostsMgrViewModel

class ClubPostsMgrActivity() : BaseListActivity<ListFansClubRespItem>() {

    private lateinit var mViewModel: ClubPostsMgrViewModel
    /**
     * Replaced in initLoading by the celebrity_id extra, or by an empty string when the extra is
     * absent.
     */
    private var celebrityId= "7407367939696907545"
    /**
     * Stays null until createHeaderView inflates the header, so every safe call on it before then
     * does nothing.
     */
    private var headerBinding: HeaderCirclePostsMgrBinding?=null
    /**
     * Both flags are rewritten by updateFilterState, and after it runs exactly one of them is
     * true.
     */
    private var isOnline = false
    private var isOffline = false
    private var postStatus = 0 //帖子筛选状态，由updateFilterState根据所选标签计算
    /**
     * Set true by onRefresh and false by onLoadMore; the observers read it to choose between
     * replacing and appending items.
     */
    private var isRefreshing=false
    companion object Launcher{
        /**
         * Stores the id under the same celebrity_id key that initLoading reads back.
         */
        fun start(context: Context, celebrityId: String){
            val intent = Intent(context, ClubPostsMgrActivity::class.java)
            intent.putExtra("celebrity_id", celebrityId)
            context.startActivity(intent)
        }
    }


    override fun initListener() {
        super.initListener()

        //管理列表
        mViewModel.postsManagement.observe(this, Observer {
            // A refresh result replaces the list and closes the loading view opened before the
            // request; a load-more result is appended.
            if(isRefreshing) {
                dismissLoading()
                refreshHelper.replaceItems(it)
            } else {
                refreshHelper.appendItems(it)
            }
        })

        mViewModel.postsPage.observe(this, Observer {
            if(isRefreshing) {
                refreshHelper.updatePagination(it)
            } else {
                refreshHelper.updatePagination(it)
            }
        })

        // Errors go to refreshHelper either way, but only a refresh also dismisses the loading
        // view.
        mViewModel.postsErrorMsg.observe(this, Observer {
            if(isRefreshing) {
                dismissLoading()
                refreshHelper.handleError(it)
            } else {
                refreshHelper.handleError(it)
            }
        })

        // The divider stored as the tag is what updateTabIndicator shows or hides for this tab; a
        // click also relabels postCountText with the online filter text before reloading.
        headerBinding?.subtitleText?.tag = headerBinding?.bottomDivider
        headerBinding?.subtitleText?.setOnClickListener { view ->
            headerBinding?.postCountText?.text = getString(R.string.post_filter_online)
            onTabSelected(view)
        }

        // Same pairing for the offline tab, whose click relabels postCountText with the offline
        // filter text.
        headerBinding?.titleText?.tag = headerBinding?.topDivider
        headerBinding?.titleText?.setOnClickListener { view ->
            headerBinding?.postCountText?.text = getString(R.string.post_filter_offline)
            onTabSelected(view)
        }

        // Both type tabs go through onTypeTabClick, which selects the clicked one and deselects
        // the other.
        headerBinding?.postCountText?.setOnClickListener { view ->
            onTypeTabClick(view)
        }

        headerBinding?.sortText?.setOnClickListener { view ->
            onTypeTabClick(view)
        }
    }

    /**
     * Sets color and isSelected and toggles the tag view; the safe cast skips the divider when the
     * tag holds no View.
     */
    private fun updateTabIndicator(titleText: TextView?, selected: Boolean) {
        if (selected) {
            (titleText?.tag as? View)?.visibility = View.VISIBLE
            titleText?.setTextColor(getColor(R.color.tab_selected))
            titleText?.isSelected = true
        } else {
            (titleText?.tag as? View)?.visibility = View.INVISIBLE
            titleText?.setTextColor(getColor(R.color.tab_unselected))
            titleText?.isSelected = false
        }
    }

    /**
     * Unlike updateTabIndicator this touches no divider, only text color and isSelected, which
     * updateFilterState later reads.
     */
    fun updateTabColor(titleText: TextView?, selected: Boolean) {
        if (selected) {
            titleText?.setTextColor(getColor(R.color.filter_selected))
            titleText?.isSelected = true
        } else {
            titleText?.setTextColor(getColor(R.color.filter_unselected))
            titleText?.isSelected = false
        }
    }

    /**
     * Derives the request filter from selection state: online tab with postCountText selected
     * gives postStatus 1, offline tab with postCountText selected gives 3, and either tab with
     * postCountText unselected gives 2. Any state where subtitleText is not selected counts as
     * offline, including a null header.
     */
    private fun updateFilterState(){
        isOnline = false
        isOffline = false
        if(headerBinding?.subtitleText?.isSelected == true){
            isOnline = true
            isOffline = false
            if(headerBinding?.postCountText?.isSelected == true)
                postStatus = 1
            else
                postStatus = 2
        } else {
            isOnline = false
            isOffline = true
            if(headerBinding?.postCountText?.isSelected == true)
                postStatus = 3
            else
                postStatus = 2
        }
    }

    /**
     * Marks only the clicked view among the two main tabs, recomputes the filter, then reloads
     * from the start page with the loading view shown.
     */
    private fun onTabSelected(view: View?) {
        headerBinding?.subtitleText?.let {
            updateTabIndicator(it, view === it)
        }
        headerBinding?.titleText?.let {
            updateTabIndicator(it, view === it)
        }

        updateFilterState()
        showLoading()
        onRefresh(listBinding.refreshLayout)
    }

    /**
     * Same flow as onTabSelected, applied to the postCountText and sortText pair.
     */
    fun onTypeTabClick(view: View?){
        headerBinding?.postCountText?.let {
            updateTabColor(it, view === it)
        }
        headerBinding?.sortText?.let {
            updateTabColor(it, view === it)
        }

        updateFilterState()
        showLoading()
        onRefresh(listBinding.refreshLayout)
    }

    /**
     * Selects a main tab and recomputes the filter without loading anything.
     */
    fun updateTabState(view: View?){
        headerBinding?.subtitleText?.let {
            updateTabIndicator(it, view === it)
        }
        headerBinding?.titleText?.let {
            updateTabIndicator(it, view === it)
        }

        updateFilterState()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Starts on the online tab, so the filter holds isOnline true before any request is built.
        updateTabState(headerBinding?.subtitleText)
        updateTabState(headerBinding?.subtitleText)
        showLoading()
        super.initView(savedInstanceState)
        SDStatusBarHelper.setStatusBarLightMode(this)
        listBinding.titleBar.setTitle(getString(R.string.club_posts_mgr_title))
        //无数据时设置相关主内容
        listBinding.statusView.setNoDataMainText("暂无数据")
        //无数据默认图
        listBinding.statusView.setNoDataImg(getDrawable(R.drawable.ic_no_data))
        //断网后点击刷新的监听
        listBinding.statusView.setNoNetRefreshClickListener {
            // A tap on the no-network view reloads from the start page.
            showLoading()
            onRefresh(listBinding.refreshLayout)
        }

        val recyclerView: RecyclerView = binding.listView.recyclerView

        // Two staggered columns; the 6dp side padding plus the 6dp spacing decoration set the gaps
        // around and between cards.
        recyclerView.layoutManager = SafeStaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        recyclerView.setPadding(SDDisplayHelper.dpToPx( 6), 0, SDDisplayHelper.dpToPx(6), 0)
        recyclerView.addItemDecoration(SDStaggeredSpacingDecoration(SDDisplayHelper.dpToPx(6)))

    }

    override fun initLoading() {
        // Runs before super.initLoading so mViewModel and celebrityId are set before the base
        // implementation continues.
        mViewModel = ViewModelProvider(this).get(ClubPostsMgrViewModel::class.java)
        celebrityId = intent.getStringExtra("celebrity_id") ?: ""
        super.initLoading()
    }

    override fun createHeaderView(): View {
        val headerLayout: View = LayoutInflater.from(this).inflate(R.layout.header_circle_posts_mgr, null, false)
        headerBinding = HeaderCirclePostsMgrBinding.bind(headerLayout)

        return headerLayout
    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        // The adapter is built over refreshHelper.items, the list that replaceItems and
        // appendItems update.
        return ClubDetailAdapter(refreshHelper.items,  object: ClubDetailAdapter.ClubItemListener{
            override fun onLikeClick(model: ListFansClubRespItem, position: Int) {
                // The model is changed right after the ViewModel call, without waiting for a
                // reply; nothing happens when postId is null.
                val isLiked = model.isLike == 1
                model.postId?.toLong()?.let { postId ->
                    if(isLiked){
                        mViewModel.cancelLike(postId, null)
                        model.isLike = 0
                        // The count never drops below zero: 3 becomes 2, while 0 or null becomes
                        // 0.
                        model.likeNum = MathUtils.max(model.likeNum?.minus(1) ?: 0, 0)
                    } else {
                        mViewModel.addLike(postId, null)
                        model.isLike = 1
                        // A null count is treated as 0, so the first like shows 1.
                        model.likeNum = (model.likeNum ?: 0) + 1
                    }

                    // Passing a payload marks a partial change, so the adapter's bind call
                    // receives "payload_like" in its payload list.
                    binding.listView.recyclerView.adapter?.notifyItemChanged(position, "payload_like")
                }
            }

            override fun onContentClick(
                model: ListFansClubRespItem,
                position: Int
            ) {
                // The detail screen gets only the post id, carried as a string in a new
                // PostItemResponse.
                val item = PostItemResponse().apply {
                    id = model.postId.toString()
                }
                NewsDetailActivity.launchWithFlag(this@ClubPostsMgrActivity, item)
            }
        })
    }

    /**
     * Recomputes the filter first so a pull-to-refresh sends the current tab state, then asks for
     * the start page.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        updateFilterState()
        isRefreshing = true
        mViewModel.fetchPostsManagement(ClubPostsRequest(isOffline, celebrityId, isOnline,pageId = refreshHelper.getStartPage(), pageSize = refreshHelper.pageSize,  postStatus = postStatus))
    }

    /**
     * Reuses the filter from the last refresh and asks for the next page.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefreshing = false
        mViewModel.fetchPostsManagement(ClubPostsRequest(isOffline, celebrityId, isOnline,pageId = refreshHelper.getNextPage(), pageSize = refreshHelper.pageSize, postStatus = postStatus))
    }
}

/*
 * Shows a paged list of fan-club members under a header that holds two filter tabs, a search input
 * and a name label. Refresh and load-more requests go through ClubMembersMgrViewModel, and its
 * LiveData results are passed to refreshHelper, which replaces or appends items depending on
 * isRefreshing. The adapter's more button opens an operate dialog for mute, role and blacklist
 * actions. The tapped item and its position are stored first, so the result observers can flip
 * that item's fields locally and redraw only that row instead of reloading the list.
 */
package com.prinorex.fansjcc.activity.clubs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDStatusBarHelper
import com.dataeye.design.widget.input.SDInput
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.BaseListActivity
import com.prinorex.fansjcc.adapter2.ClubMembersAdapter
import com.prinorex.fansjcc.data.request.ClubMemberRequest
import com.prinorex.fansjcc.data.request.MuteMemberRequest
import com.prinorex.fansjcc.data.response.CirMembersMgrItem
import com.prinorex.fansjcc.databinding.HeaderCircleMenbersMgrBinding
import com.prinorex.fansjcc.dialog4.ClubMgrOperateDialog
import com.prinorex.fansjcc.dialog4.ClubMuteReasonDialog
import com.prinorex.fansjcc.navigation.HomePageUtils
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.viewmodel.ClubMembersMgrViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlin.properties.Delegates

class ClubMembersMgrActivity : BaseListActivity<CirMembersMgrItem>() {

    // Adapter position of the member whose operate dialog was opened last
    private var indexCurr: Int by Delegates.notNull()
    /**
     * Sent as the third ClubMemberRequest argument. Only updateMemberFilter changes it, so a
     * load-more reuses the value from the last refresh or tab change.
     */
    private var memberFilter=0
    private var headerBinding: HeaderCircleMenbersMgrBinding? = null
    private lateinit var mViewModel: ClubMembersMgrViewModel
    /**
     * The item that the mute, role and blacklist observers mutate in place. It is assigned
     * together with indexCurr.
     */
    var selectedItem: CirMembersMgrItem? = null

    /**
     * True for a refresh and false for a load-more. Observers use it to choose between replacing
     * and appending, and to decide whether to dismiss the loading view.
     */
    private var isRefreshing = false
    /**
     * Becomes the empty string when the extra is missing, and is sent with every request.
     */
    private var celebrityId: String = ""

    companion object {
        fun start(context: Context, celebrityId: String) {
            val intent = Intent(context, ClubMembersMgrActivity::class.java)
            // The key must match the one read in initLoading.
            intent.putExtra("celebrity_id", celebrityId)
            context.startActivity(intent)
        }
    }

    override fun initLoading() {
        // The view model and celebrityId are set before the super call, so both fields are ready
        // when the base initialization continues.
        mViewModel = ViewModelProvider(this).get(ClubMembersMgrViewModel::class.java)
        celebrityId = intent.getStringExtra("celebrity_id") ?: ""
        super.initLoading()
    }

    override fun createHeaderView(): View {
        // Inflated with no parent and attachToRoot false. The binding is kept so initListener and
        // the tab logic can reach the header views.
        val view = LayoutInflater.from(this).inflate(R.layout.I6, null, false)
        headerBinding = HeaderCircleMenbersMgrBinding.bind(view)
        return view
    }

    override fun initListener() {
        super.initListener()
        mViewModel.clubDetail.observe(this) { auth ->
            val adapter = binding.listView.recyclerView.adapter
            (adapter as ClubMembersAdapter).setAuth(auth)
        }
        mViewModel.members.observe(this) { list ->
            if (isRefreshing) {
                dismissLoading()
                refreshHelper.replaceItems(list)
            } else {
                refreshHelper.appendItems(list)
            }
        }
        mViewModel.page.observe(this) { page ->
            refreshHelper.updatePagination(page)
        }
        mViewModel.errorMsg.observe(this) { msg ->
            if (isRefreshing) {
                dismissLoading()
                refreshHelper.handleError(msg)
            } else {
                refreshHelper.handleError(msg)
            }
        }
        mViewModel.muteMemberResult.observe(this) { status ->
            if (status != null) {
                selectedItem?.let {
                    if(it.muteStatus==1){
                        it.muteStatus=0
                    }else{
                        it.muteStatus=1
                    }
                    val adapter = binding.listView.recyclerView.adapter
                    // Redraws only the row recorded in onMoreClick.
                    adapter?.notifyItemChanged(indexCurr)
                }
            }
        }
        mViewModel.errorMsgMute.observe(this) { msg ->
            ToastUtils2.showShort(msg)
        }

        mViewModel.dismissResult.observe(this){ result->
            if (result) {
                ToastUtils2.showShort("操作成功")
                selectedItem?.let {
                    if(it.role!=null){
                        it.role=null
                        it.roleName=null
                    }else{
                        it.role=2
                        it.roleName="协理人"
                    }
                }
                val adapter = binding.listView.recyclerView.adapter
                adapter?.notifyItemChanged(indexCurr)
            }
        }
        mViewModel.dismissError.observe(this){msg->
            ToastUtils2.showShort(msg)
        }

        mViewModel.blacklistResult.observe(this){success->
            if(success){
                ToastUtils2.showShort("操作成功")
                selectedItem?.let {
                    // The null-safe negation turns null or false into true, and true into false.
                    it.isBlacklisted=!(it.isBlacklisted==true)
                }
                val adapter = binding.listView.recyclerView.adapter
                adapter?.notifyItemChanged(indexCurr)

            }
        }
        mViewModel.blacklistError.observe(this){msg->
            ToastUtils2.showShort(msg)
        }

        // Both tabs share onTabSelected, which restyles the tabs, recomputes the filter and
        // reloads.
        headerBinding?.postCountText?.setOnClickListener {
            onTabSelected(it)
        }
        headerBinding?.memberCountText?.setOnClickListener {
            onTabSelected(it)
        }

        headerBinding?.searchInput?.setInputListener(object :SDInput.InputListener{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every text change starts a full refresh, so each keystroke sends a new request with
            // the current inputText.
            override fun afterTextChanged(s: Editable?) {
                listBinding.refreshLayout.let {
                    onRefresh(it)
                }
            }
        })


        headerBinding?.nameText?.setOnClickListener {
            listBinding.refreshLayout.let {
                onRefresh(it)
            }
        }
    }

    // 0 while the first tab is selected, 1 otherwise
    private fun updateMemberFilter(){
        // The tab's isSelected flag, set in styleTab, is the only source for the filter value.
        if(headerBinding?.postCountText?.isSelected == true){
            memberFilter=0;
        }else{
            memberFilter=1
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Runs before super so the first tab is styled and memberFilter is 0 before the list is
        // set up.
        updateTabs(headerBinding?.postCountText)
        showLoading()
        super.initView(savedInstanceState)

        SDStatusBarHelper.setStatusBarLightMode(this)
        listBinding.titleBar.setTitle(getString(R.string.c1))
        listBinding.statusView.setNoDataMainText(getString(R.string.Ai))
        listBinding.statusView.setNoDataImg(getDrawable(R.drawable.a8))
        // The no-network retry goes through the same onRefresh path as a pull-to-refresh.
        listBinding.statusView.setNoNetRefreshClickListener { v ->
            listBinding.refreshLayout.let {
                onRefresh(it)
            }
        }

        // Club detail is fetched separately. Until it arrives, onMoreClick refuses to open the
        // dialog.
        mViewModel.fetchFansClubDetail(celebrityId)
    }

    override fun getAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        // The adapter shares refreshHelper.items, so the replace and append calls update the same
        // list the adapter draws.
        val list = refreshHelper.items
        return ClubMembersAdapter(list, object : ClubMembersAdapter.MemberActionListener {
            override fun onItemClick(item: CirMembersMgrItem) {
            }

            override fun onMoreClick(anchor: View, item: CirMembersMgrItem, position: Int) {
                val authResp = (mViewModel.clubDetail.value)
                // Without permission data the dialog is not opened, and selectedItem and indexCurr
                // keep their previous values.
                if(authResp==null){
                    ToastUtils2.showShort("未获取到权限信息")
                    return
                }

                val isMine=HomePageUtils.isMember(authResp)
                val isOffAccount=HomePageUtils.isOffAccount(authResp)
                val dialog = ClubMgrOperateDialog.newInstance(item, authResp.role,isMine,isOffAccount)

                // Stored before any dialog callback can run, so the result observers act on this
                // row.
                selectedItem = item
                indexCurr=position

                dialog.setMuteStatusListener {
                    // A current status of 1 sends an unmute request (muteStatus 0). Otherwise
                    // owners pick a reason in ClubMuteReasonDialog, which becomes remark, and
                    // other roles mute without a remark.
                    if(it!=null && it==1){
                        mViewModel.muteMember(MuteMemberRequest(
                            celebrityId = celebrityId,
                            muteStatus = 0,
                            userId = item.userId,
                        ))
                    }else{
                        if(HomePageUtils.isOwner(authResp)){
                            val dialog=ClubMuteReasonDialog.create()
                            dialog.setOnReasonSelected {
                                mViewModel.muteMember(MuteMemberRequest(
                                    celebrityId = celebrityId,
                                    muteStatus = 1,
                                    userId = item.userId,
                                    remark = it
                                ))
                            }
                            dialog.show(supportFragmentManager, "ClubMuteReasonDialog")
                        }else{
                            mViewModel.muteMember(MuteMemberRequest(
                                celebrityId = celebrityId,
                                muteStatus = 1,
                                userId = item.userId,
                            ))
                        }

                    }
                }
                dialog.setRoleListener {
                    val userId=item.userId
                    // A null argument calls editManager with a last argument of 1, and a non-null
                    // one passes 2. Both branches send the same userId.
                    if(it==null){
                        mViewModel.editManager(celebrityId,userId,2,1)
                    }else{
                        mViewModel.editManager(celebrityId,item.userId,2,2)
                    }
                }
                dialog.setBlacklistListener {
                    // A null argument is treated as false.
                    mViewModel.toggleBlackList(celebrityId,item.userId,it == true)
                }
                dialog.show(supportFragmentManager, "DetailPostMoreSelectDialog")
            }

            override fun onAvatarClick(item: CirMembersMgrItem) {
                ClubsDetailActivity.start(this@ClubMembersMgrActivity,item.userId,celebrityId)
            }

        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The filter is recomputed from the tab state on every refresh, and the request starts
        // from refreshHelper's start page.
        updateMemberFilter()


        isRefreshing = true
        mViewModel.fetchClubMembers(
            ClubMemberRequest(
                celebrityId,
                null,
                memberFilter,
                refreshHelper.getStartPage(),
                refreshHelper.getPageSize(),
                headerBinding?.searchInput?.inputText
            )
        )
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Load-more keeps the current memberFilter and search text and asks for the next page.
        isRefreshing = false
        mViewModel.fetchClubMembers(
            ClubMemberRequest(
                celebrityId,
                null,
                memberFilter,
                refreshHelper.getNextPage(),
                refreshHelper.getPageSize(),
                headerBinding?.searchInput?.inputText
            )
        )
    }

    private fun onTabSelected(selected: View) {
        updateTabs(selected)
        // The loading view is closed by the members or errorMsg observer once the refresh returns.
        showLoading()
        onRefresh(listBinding.refreshLayout)
    }


    private fun updateTabs(selected: View?) {
        styleTab(headerBinding?.postCountText, selected == headerBinding?.postCountText)
        styleTab(headerBinding?.memberCountText, selected == headerBinding?.memberCountText)
        // Runs after both tabs are styled, so it reads the new isSelected state.
        updateMemberFilter()
    }

    private fun styleTab(textView: TextView?, isSelected: Boolean) {
        if (isSelected) {
            // Both states use the same background. Selection shows only through the text colour
            // and isSelected, which updateMemberFilter reads.
            textView?.background = getDrawable(R.drawable.h2)
            textView?.setTextColor(getColor(R.color.n0))
            textView?.isSelected = true
        } else {
            textView?.background = getDrawable(R.drawable.h2)
            textView?.setTextColor(getColor(R.color.W))
            textView?.isSelected = false
        }
    }
}

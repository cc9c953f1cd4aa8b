/*
 * Shows the flash card giveaway bags the user has sent and has claimed, in two tabs that share one
 * RecyclerView, refresh layout and status view. currentTab decides which view model request a
 * refresh sends and which LiveData results are accepted. Sent records go through a PagingList,
 * which drives the refresh layout and the status view. Claimed records are a plain list that is
 * replaced on each result. Sharing a sent record opens the preview screen directly if the record
 * already has a bag number. Otherwise it first asks the view model to create a bag, and keeps the
 * share parameters in pendingShare until the create result or error arrives.
 */
package com.prinorex.fansjcc.flashcard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.design.widget.SDTextView
import com.dataeye.design.widget.status.Status
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.flashcard.adapter.GiveawayRecordAdapter
import com.prinorex.fansjcc.flashcard.adapter.ReceiveGiveawayAdapter
import com.prinorex.fansjcc.databinding.ActivityMyFlashCardGiveawayRecordBinding
import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayCreateReq
import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayCreateResp
import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayRecordResp
import com.prinorex.fansjcc.flashcard.bean.FlashCardReceiveGiveawayRecordResp
import com.prinorex.fansjcc.flashcard.vm.MyFlashCardGiveawayRecordModel
import com.prinorex.fansjcc.livedata.PagingList
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.ViewBinder
import com.prinorex.fansjcc.toast.ToastUtils2
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class MyFlashCardGiveawayRecordActivity :
  BaseVMActivity<ActivityMyFlashCardGiveawayRecordBinding, MyFlashCardGiveawayRecordModel>(
  ),
  OnRefreshListener {

  companion object {
    private const val CELEBRITY_ID_KEY = "celebrity_id"

    /**
     * celebrityId may be null; initView turns a missing extra into an empty string.
     */
    fun start(context: Context, celebrityId: String?) {
      context.startActivity(
        Intent(context, MyFlashCardGiveawayRecordActivity::class.java)
          .apply {
            putExtra(CELEBRITY_ID_KEY, celebrityId)
          }
      )
    }
  }

  /**
   * Holds the preview arguments while a create request is in flight; shareGiveawayRecord sets it,
   * and whichever of onCreateSuccess or onCreateError runs first consumes it.
   */
  data class PendingRecordShareAfterCreate(
    val fanLevelTagText: String?,
    val userId: String,
    val productId: Long,
    val groupId: Long?,
    val fansLevel: Int?
  )

  /**
   * Set by onRefresh and cleared by the current tab's result or error observer; on the send tab it
   * decides whether results replace or extend the list.
   */
  private var refreshing = false
  private var sendAdapter: GiveawayRecordAdapter? = null
  private var claimAdapter: ReceiveGiveawayAdapter? = null
  private var celebrityId: String? = null
  private var pendingShare: PendingRecordShareAfterCreate? = null
  private val sendRecords = PagingList<FlashCardGiveawayRecordResp>()
  private val claimRecords = mutableListOf<FlashCardReceiveGiveawayRecordResp>()
  /**
   * Only "SEND" or "CLAIM" are used; results for the other tab are dropped by the observers.
   */
  private var currentTab: String = "SEND"

  // state 0 = unselected, 1 = selected; the tab's tag holds its indicator view
  private fun setTabSelected(view: TextView?, state: Int) {
    // Any state other than 0 or 1 leaves the tab unchanged.
    when (state) {
      0 -> {
        (view?.tag as? View)?.visibility = View.INVISIBLE
        view?.setTextColor(getColor(R.color.T))
        view?.isSelected = false
      }
      1 -> {
        (view?.tag as? View)?.visibility = View.VISIBLE
        view?.setTextColor(getColor(R.color.F))
        view?.isSelected = true
      }
    }
  }

  override fun initListener() {
    binding.sdTextView2.setOnClickListener { onTabSelected(it) }
    binding.sdTextView1.setOnClickListener { onTabSelected(it) }
    viewModel.giveawayRecordLiveData.observe(this) { records ->
      if (currentTab != "SEND") return@observe
      if (refreshing) sendRecords.replaceItems(records) else sendRecords.appendItems(records)
      refreshing = false
    }
    viewModel.receiveRecordLiveData.observe(this) { records ->
      if (currentTab != "CLAIM") return@observe
      // The claim list is replaced whole, because only page 1 is ever requested.
      claimRecords.clear()
      claimRecords.addAll(records?.filterNotNull().orEmpty())
      claimAdapter?.notifyDataSetChanged()
      binding.refreshLayout.finishRefresh()
      // The claim list is not bound to a PagingList, so this observer sets the empty text and the
      // status itself.
      showClaimEmptyState()
      binding.statusView.changeStatus(
        if (claimRecords.isEmpty()) Status.NO_DATA else Status.CONTENT_VIEW
      )
      refreshing = false
    }
    viewModel.giveawayRecordErrLiveData.observe(this) { error ->
      if (currentTab != "SEND") return@observe
      if (refreshing) sendRecords.resetWithError(error) else sendRecords.handleError(error)
      refreshing = false
    }
    viewModel.receiveRecordErrLiveData.observe(this) { error ->
      if (currentTab != "CLAIM") return@observe
      binding.refreshLayout.finishRefresh()
      // A null error finishes the refresh without a toast.
      error?.let { ToastUtils2.showShort(it) }
      refreshing = false
    }
    // Create results are not filtered by tab; the handlers return early when no share is pending,
    // so extra emissions are ignored.
    viewModel.giveawayCreateLiveData.observe(this) { result ->
      onCreateSuccess(result)
    }
    viewModel.giveawayCreateErrLiveData.observe(this) { errorMsg ->
      onCreateError(errorMsg)
    }
    // Posted so the first load, for the send tab, runs after the refresh layout is attached.
    binding.refreshLayout.post {
      onRefresh(binding.refreshLayout)
    }
  }

  override fun initView(savedInstanceState: Bundle?) {
    // An empty string is passed to the requests and to the detail screen as it is.
    celebrityId = intent.getStringExtra(CELEBRITY_ID_KEY).orEmpty()
    sendRecords.bindRefreshLayout(binding.refreshLayout)
    sendRecords.setStatusView(binding.statusView)
    binding.recyclerView.layoutManager =
      LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    // The adapter is built over sendRecords.items, and the PagingList LiveData observer below
    // refreshes it.
    sendAdapter = GiveawayRecordAdapter(sendRecords.items, object : GiveawayRecordAdapter.OnRecordActionListener {
      override fun onPrimaryAction(item: FlashCardGiveawayRecordResp) {
        shareGiveawayRecord(item)
      }

      override fun onSecondaryAction(item: FlashCardGiveawayRecordResp) {
        MyFlashCardGiveawayRecordDetailActivity.launch(this@MyFlashCardGiveawayRecordActivity, celebrityId, item)
      }
    })
    claimAdapter = ReceiveGiveawayAdapter(claimRecords)
    binding.refreshLayout.setOnRefreshListener(this)
    // Load more is disabled, so only the first 20 records of a tab are shown.
    binding.refreshLayout.setEnableLoadMore(false)
    sendRecords.getLiveData().observe(this) {
      if (currentTab == "SEND") sendAdapter?.notifyDataSetChanged()
    }
    binding.statusView.setNoNetRefreshClickListener {
      onRefresh(binding.refreshLayout)
    }
    // setTabSelected reads these tags to show or hide each tab's indicator.
    binding.sdTextView2.tag = binding.view2
    binding.sdTextView1.tag = binding.view1
    setTabSelected(binding.sdTextView2, 1)
    setTabSelected(binding.sdTextView1, 0)
    binding.sdTextView2.isSelected = true
    binding.sdTextView1.isSelected = false
    currentTab = "SEND"
    updateAdapter()
    refreshEmptyState()
  }

  override fun onRefresh(refreshLayout: RefreshLayout) {
    refreshing = true
    if (currentTab == "SEND") {
      // Both tabs request page 1 with a page size of 20 and a null third argument.
      viewModel.getFlashCardGiveawayRecord(1, 20, null, celebrityId)
    } else {
      viewModel.getFlashCardReceiveGiveawayRecord(1, 20, null, celebrityId)
    }
  }

  private fun onTabSelected(view: View) {
    // Both tabs are cleared before the clicked one is selected, because resolveTab picks the tab
    // from isSelected.
    setTabSelected(binding.sdTextView2, 0)
    setTabSelected(binding.sdTextView1, 0)
    when (view) {
      binding.sdTextView2 -> setTabSelected(binding.sdTextView2, 1)
      binding.sdTextView1 -> setTabSelected(binding.sdTextView1, 1)
    }
    resolveTab()
    onRefresh(binding.refreshLayout)
  }

  private fun resolveTab() {
    // If neither tab is selected, the current tab is kept.
    currentTab = when {
      binding.sdTextView2.isSelected -> "SEND"
      binding.sdTextView1.isSelected -> "CLAIM"
      else -> currentTab
    }
    updateAdapter()
    refreshEmptyState()
  }

  fun updateAdapter() {
    // The one RecyclerView swaps adapters, so each list keeps its own data while hidden.
    binding.recyclerView.adapter = if (currentTab == "SEND") sendAdapter else claimAdapter
    if (currentTab == "SEND") {
      sendAdapter?.notifyDataSetChanged()
    } else {
      claimAdapter?.notifyDataSetChanged()
    }
  }

  fun showClaimEmptyState() {
    binding.statusView.setNoDataImg(getDrawable(R.drawable.Y7))
    binding.statusView.setNoDataMainText("暂无领到的福袋～")
  }

  fun showSendEmptyState() {
    binding.statusView.setNoDataImg(getDrawable(R.drawable.Y7))
    binding.statusView.setNoDataMainText("暂无送出的福袋～")
  }

  fun shareGiveawayRecord(item: FlashCardGiveawayRecordResp) {
    val userId = LoginManager.getInstance().currentUser?.userId
    // A missing or blank user id stops the share with a login prompt.
    if (userId.isNullOrBlank()) {
      ToastUtils2.showShort("请先登录")
      return
    }
    val productId = item.productId
    if (productId == null || productId <= 0) {
      ToastUtils2.showShort(getString(R.string.D6))
      return
    }
    // The level label comes from binding the level onto a throwaway SDTextView and reading its
    // text back; it is null for levels of 0 or less, or when the text is empty.
    val fanLevelTagText = item.fansLevel?.takeIf { it > 0 }?.let { level ->
      SDTextView(this).apply {
        ViewBinder.bindLevelText(this, level)
      }.text?.toString()?.takeIf { it.isNotEmpty() }
    }
    val bagNo = item.bagNo?.trim()?.takeIf { it.isNotEmpty() }
    // An existing bag can be shared directly; otherwise one is created first
    if (!bagNo.isNullOrBlank()) {
      MyFlashCardGiveawayPreviewActivity.launch(
        context = this,
        fanLevelTagText = fanLevelTagText,
        userId = userId,
        productId = productId,
        groupId = item.groupId,
        fansLevel = item.fansLevel,
        cardList = emptyList(),
        bagNo = bagNo,
        source = "RECORD"
      )
      return
    }
    // Each card uses the first positive value from id, then cardRecordId, then a numeric cardCode;
    // for example, id null, cardRecordId 0 and cardCode " 15 " give 15. Cards with none of these
    // are dropped.
    val announceCardList = item.cardList.mapNotNull { card ->
      card.id?.toInt()?.takeIf { it > 0 }
        ?: card.cardRecordId?.toInt()?.takeIf { it > 0 }
        ?: card.cardCode?.trim()?.toIntOrNull()?.takeIf { it > 0 }
    }
    if (announceCardList.isEmpty()) {
      ToastUtils2.showShort("暂无福袋卡片信息，请稍后再试")
      return
    }
    // The create request needs a numeric user id, so an id that does not parse also gets the login
    // prompt.
    val currentUserId = userId.toLongOrNull()
    if (currentUserId == null) {
      ToastUtils2.showShort("请先登录")
      return
    }
    // A negative fan level becomes null, both here and in the request below.
    pendingShare = PendingRecordShareAfterCreate(
      fanLevelTagText,
      userId,
      productId,
      item.groupId,
      item.fansLevel?.takeIf { it >= 0 }
    )
    // The loading indicator stays up until onCreateSuccess or onCreateError dismisses it.
    showLoading()
    viewModel.getFlashCardGiveawayCreate(
      FlashCardGiveawayCreateReq(
        currentUserId,
        productId,
        item.groupId?.toString(),
        item.fansLevel?.takeIf { it >= 0 },
        announceCardList
      )
    )
  }

  private fun onCreateSuccess(result: FlashCardGiveawayCreateResp?) {
    // The field is cleared before it is used, so a repeated emission finds nothing pending and
    // returns.
    val pendingShare = pendingShare ?: return
    this.pendingShare = null
    dismissLoading()
    val bagNo = result?.bagNo?.trim()?.takeIf { it.isNotEmpty() }
    // A response without a usable bag number counts as a failed create.
    if (bagNo.isNullOrBlank()) {
      ToastUtils2.showShort("发福袋失败")
      return
    }
    // Unlike the existing-bag path, no source argument is passed here.
    MyFlashCardGiveawayPreviewActivity.launch(
      context = this,
      fanLevelTagText = pendingShare.fanLevelTagText,
      userId = pendingShare.userId,
      productId = pendingShare.productId,
      groupId = pendingShare.groupId,
      fansLevel = pendingShare.fansLevel,
      cardList = emptyList(),
      bagNo = bagNo
    )
  }

  private fun onCreateError(errorMsg: String?) {
    // An error with no pending share, such as one left over from an earlier request, is ignored.
    if (pendingShare == null) return
    pendingShare = null
    dismissLoading()
    ToastUtils2.showShort(errorMsg ?: "发福袋失败")
  }

  fun refreshEmptyState() {
    // Sets the tab's empty text first, so the status view shows the right message when it switches
    // to NO_DATA.
    when (currentTab) {
      "SEND" -> {
        showSendEmptyState()
        binding.statusView.changeStatus(
          if (sendRecords.items.isEmpty()) Status.NO_DATA else Status.CONTENT_VIEW
        )
      }
      "CLAIM" -> {
        showClaimEmptyState()
        binding.statusView.changeStatus(
          if (claimRecords.isEmpty()) Status.NO_DATA else Status.CONTENT_VIEW
        )
      }
    }
  }
}

/*
 * Shows a paged list of flash cards, either the current user's own cards or another user's cards,
 * chosen by fromType, where 1 means another user and any other value means the own list.
 * Pull-to-refresh and load-more callbacks from the list view set isRefreshing and ask the view
 * model for a page. Results come back through the view model's LiveData to observeViewModel, which
 * reads the same flag to decide whether to replace or append data and whether an error is a
 * refresh or a load-more failure. The adapter is built over the refresh helper's own data list. It
 * captures fromType and userId when initView runs, so the arguments must already be read by then.
 */
package com.prinorex.fansjcc.flashcard

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bochk.saildesign.adapter.FlashCardAdapter
import com.bochk.saildesign.event.EventManager
import com.bochk.saildesign.event.EventMessage
import com.bochk.saildesign.listener.NoNetRefreshClickListener
import com.bochk.saildesign.rb.f
import com.bochk.saildesign.refresh.RefreshDataHelper
import com.bochk.saildesign.util.ToastUtil
import com.dataeye.base.ui.BaseVMFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.main.MainActivity
import com.prinorex.fansjcc.databinding.FragmentMyFlashCardBinding
import com.prinorex.fansjcc.flashcard.bean.UserIdolCard
import com.prinorex.fansjcc.flashcard.vm.MyFlashCardViewModel
import com.prinorex.fansjcc.view.list.BaseListView

class MyFlashCardFragment : BaseVMFragment<FragmentMyFlashCardBinding,MyFlashCardViewModel>(),
    BaseListView.RefreshListener {

    /**
     * Set to true by onRefresh and false by onLoadMore, and cleared after a refresh's first result
     * or error. A single flag is shared by both paths, so whichever request was issued last
     * decides how the next response is routed.
     */
    private var isRefreshing = false
    var fromType : Int? = 0
    var userId : String? = null
    var productId : Long? = null
    lateinit var mRefreshDataHelper: RefreshDataHelper<*>

    companion object {
        // A null userId or productId is left out of the bundle. A missing productId later reads
        // back as 0, and initArguments turns that into null. For example, newInstance(1, "u1",
        // null) gives fromType 1, userId "u1" and productId null.
        fun newInstance(from : Int, userId: String?, productId: Long?): MyFlashCardFragment {
            return MyFlashCardFragment().apply {
                val b = Bundle()
                b.putInt("from", from)
                userId?.let { b.putString("userId", it) }
                productId?.let { b.putLong("productId", it) }
                arguments = b
            }
        }
    }

    private fun observeViewModel(){
        // A null list is ignored. Otherwise, after a refresh the helper's data is replaced, and
        // after a load-more it is appended to.
        viewModel.mDecorationListLiveData.observe(this) { resp ->
            resp?.let {
                val refreshDataHelper = binding.listView.refreshDataHelper
                if (isRefreshing) {
                    refreshDataHelper.setRefreshData(it)
                    isRefreshing = false
                }else{
                    refreshDataHelper.addLoadMoreData(it)
                }
                // The adapter holds the helper's list object rather than a copy, so a full notify
                // is enough to show the new rows.
                binding.listView.recyclerView.adapter?.notifyDataSetChanged()
            }
        }

        viewModel.mDecorationListPageLiveData.observe(this) {
            // Gives the helper the paging state it uses to compute the next page and page size.
            binding.listView.refreshDataHelper.setPageInfo(it)
        }

        viewModel.mDecorationListErrLiveData.observe(this) {
            (it ?: "").let {
                val refreshDataHelper = binding.listView.refreshDataHelper
                if(isRefreshing){
                    refreshDataHelper.setRefreshError(it)
                    isRefreshing = false
                }else{
                    refreshDataHelper.setLoadMoreError(it)
                }
            }
        }
    }

    override fun initArguments() {
        super.initArguments()
        // getInt returns 0 when the key is absent, which selects the own-list mode; fromType is
        // null only when there are no arguments at all.
        fromType = arguments?.getInt("from")
        productId = arguments?.getLong("productId")
        // 0 is how an omitted productId comes back from getLong, so it is mapped back to "no
        // product filter".
        if (productId == 0L) productId = null
        userId = arguments?.getString("userId",null)
    }

    override fun initView(view: View) {
        mRefreshDataHelper = binding.listView.refreshDataHelper
        binding.listView.binding.headerView.visibility = View.GONE
        // This is a cast, not a copy: the adapter and the helper share one list, and the observers
        // update that list.
        val adapter = FlashCardAdapter(this.fromType, this.userId,
            mRefreshDataHelper.getDataList() as ArrayList<UserIdolCard>,
            object : FlashCardAdapter.OnItemClickListener {
                // Both modes open the preview with the tapped card and the current mode, which
                // falls back to 0 when fromType is null.
                override fun onItemClick(item: UserIdolCard, position: Int) {
                    when (fromType) {
                        0 -> {
                            // 己方抽卡，跳转到己方预览
                            FlashPreviewActivity.start(requireContext(), item, fromType ?: 0)
                        }
                        else -> {
                            FlashPreviewActivity.start(requireContext(), item, fromType ?: 0)
                        }
                    }
                }
            })
        // This fragment is passed as the refresh listener, so onRefresh and onLoadMore below drive
        // all loading.
        binding.listView.initList(this, adapter,this)
        binding.listView.binding.footerView.visibility = View.GONE
        binding.listView.binding.headerView.visibility = View.GONE
        binding.listView.binding.stateLayout.setCustomEmptyLayoutId(R.layout.layout_my_flash_card_empty)
        // Runs when the custom empty view is inflated. In mode 1 the tip text is replaced for
        // viewing another user's cards, and in every mode the shopping button is wired to
        // jumpToShopping.
        binding.listView.binding.stateLayout.setOnCustomEmptyViewCreatedListener {
            if (fromType == 1) {
                val tv = it.findViewById<TextView>(R.id.tv_empty_tip)
                tv?.text = "Ta还没有抽到任何闪卡，前往商城看看吧～"
            }
            val jto = it.findViewById<View>(R.id.btn_go_shopping)
            jto ?.setOnClickListener {
                jumpToShopping()
            }
        }
        binding.listView.binding.stateLayout.setNoNetRefreshClickListener(object : NoNetRefreshClickListener {
            override fun onRefreshClick(view: View) {
                // Retrying after a no-network state does a full first-page refresh, not a
                // load-more.
                onRefresh(binding.listView.binding.refreshLayout)
            }
        })
        binding.listView.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            isNestedScrollingEnabled = true
        }
        observeViewModel()
    }

    /**
     * In mode 1, MainActivity is started with target_tab 2 and then the shopping event is posted.
     * In other modes only the event is posted, and only when the host is a MainActivity. Any
     * exception, such as requireActivity on a detached fragment, is logged and shown as a toast.
     */
    fun jumpToShopping() {
        try {
            val activity: FragmentActivity = requireActivity()
            if (fromType == 1) {
                val intent = Intent(
                    requireContext(),
                    MainActivity::class.java
                )
                intent.putExtra("target_tab", 2)
                startActivity(intent)
                EventManager.getInstance().post("jump_to_shopping_flash_card", EventMessage(null))
            } else {
                if (activity is MainActivity) {
                    EventManager.getInstance().post("jump_to_shopping_flash_card", EventMessage(null))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.show("跳转失败")
        }
    }

    override fun isEnabled(): Boolean {
       return false
    }

    override fun initData() {
        super.initData()
    }

    /**
     * Reloads from the helper's refresh page. Mode 1 also sends userId so that the other user's
     * cards are fetched.
     */
    override fun onRefresh(refreshLayout: f) {
        // 下拉刷新
        isRefreshing = true
        val dataHelper = binding.listView.refreshDataHelper
        when (fromType) {
            1 -> viewModel.getHerFlashList(
                dataHelper.getRefreshPage(),
                dataHelper.getPageSize(),
                productId,
                userId
            )
            else -> viewModel.getMyFlashList(
                dataHelper.getRefreshPage(),
                dataHelper.getPageSize(),
                productId
            )
        }

    }

    /**
     * Requests the helper's next page with the same mode split as onRefresh; the result is
     * appended by the observer.
     */
    override fun onLoadMore(refreshLayout: f) {
        // 上拉加载
        isRefreshing = false
        val dataHelper = binding.listView.refreshDataHelper
        when (fromType) {
            1 -> viewModel.getHerFlashList(
                dataHelper.getNextPage(),
                dataHelper.getPageSize(),
                productId,
                userId
            )
            else -> viewModel.getMyFlashList(
                dataHelper.getNextPage(),
                dataHelper.getPageSize(),
                productId
            )
        }
    }
}

/*
 * Shows a paged list of the flash cards a user holds. It shows either the signed-in user's own
 * cards (fromType 0) or another user's cards (fromType 1, which uses userId). newInstance packs
 * the options into arguments, registerEventBus copies them into fields, and initView builds the
 * adapter, the empty and error views, and the LiveData observers. onRefresh and onLoadMore set
 * isRefreshing before asking the view model for a page. The observers read that flag to decide
 * whether results replace or extend the helper's items. The adapter receives fromType and userId
 * when it is built, so they must already be read from arguments before initView runs.
 */
package com.prinorex.fansjcc.flashcard

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dataeye.base.ui.BaseVMFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.main.MainActivity
import com.prinorex.fansjcc.flashcard.adapter.MyFlashCardAdapter
import com.prinorex.fansjcc.data.response.UserInfo
import com.prinorex.fansjcc.databinding.FragmentMyFlashCardBinding
import com.prinorex.fansjcc.eventbus.ActivityEventBus
import com.prinorex.fansjcc.eventbus.EventPayload
import com.prinorex.fansjcc.flashcard.bean.UserIdolCard
import com.prinorex.fansjcc.flashcard.vm.FlashCardBelongViewModel
import com.prinorex.fansjcc.listener.GuardedClickListener
import com.prinorex.fansjcc.livedata.PagingList
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.strings.StringUtils
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.view.list.BaseListView

/**
 * 闪卡持有页面
 */
class FlashCardBelongFragment : BaseVMFragment<FragmentMyFlashCardBinding, FlashCardBelongViewModel>() ,
    BaseListView.OnRefreshLoadMoreListener {
    /**
     * Sent to the view model only when fromType is 1; it stays null when the "userId" argument is
     * absent.
     */
    private var userId: String? = null       // 非我的页面所需的用户id

    private var userName: String? = null // 用户昵称

    companion object {
        /**
         * Only non-null extras are stored and a blank user name is dropped. A productId of 0 is
         * later read back as "no series filter".
         */
        fun newInstance(
            fromType: Int,
            userIdIfNot: String?,
            productIdByClickFilter: Long?,
            userNameIfNot: String?
        ): FlashCardBelongFragment {
            return FlashCardBelongFragment().apply {
                arguments = Bundle().apply {
                    putInt("from", fromType)
                    userIdIfNot?.let {
                        putString("userId", it)
                    }
                    productIdByClickFilter?.let {
                        putLong("productId", it)
                    }
                    userNameIfNot?.takeIf { !StringUtils.isBlank(it) }?.let {
                        putString("userName", it)
                    }
                }
            }
        }
    }

    //分页相关
    private lateinit var mRefreshDataHelper: PagingList<*>
    /**
     * Bundle.getInt returns 0 when "from" is missing, so this is null only when the fragment has
     * no arguments at all.
     */
    var fromType: Int? = 0  // 默认为0；1 为非我的页面（需 userId）
        private set
    /**
     * Set before every request so that the shared observers can tell which kind of request a
     * result answers.
     */
    private var isRefreshing: Boolean = false  // 标记是否正在刷新。进入页面初始化数据/刷新，true；加载更多，false
    private var productId: Long? = null // 系列对应的productId
    override fun isSharedViewModel() = false

    override fun registerEventBus() {
        super.registerEventBus()
        val type = arguments?.getInt("from")
        fromType = type
        val pidByFilter = arguments?.getLong("productId")
        // Bundle.getLong returns 0 when "productId" is absent, so 0 is mapped to null. A null
        // productId means the list is not filtered by series.
        productId = if (pidByFilter != null && pidByFilter == 0L) null else pidByFilter
        val userId4She = arguments?.getString("userId", null)
        userId = userId4She
        val userName4She = arguments?.getString("userName", null)
        userName = userName4She
    }

    override fun initData() {
        super.initData()
    }

    override fun initView(view: View) {
        // The adapter below is built over this helper's items list, and every later change is
        // followed by notifyDataSetChanged.
        mRefreshDataHelper = binding.listView.getRefreshDataHelper()
        binding.listView.binding.flTitle.visibility = View.GONE // 隐藏刷新头布局

        val cardAdapter = MyFlashCardAdapter(
            fromType, userId,
            mRefreshDataHelper.items as ArrayList<UserIdolCard>,
            object : MyFlashCardAdapter.OnCardClickListener {
                override fun onCardClick(card: UserIdolCard, position: Int) {
                    // Only bizType 2 opens the series preview; a null bizType or any other value
                    // opens the single-card preview.
                    if (card.bizType != null && card.bizType == 2) {
                        // 系列卡：跳转系列预览页面
                        val logParam1 = fromType ?: 0
                        FlashSetPreviewActivity.launchFromUserCard(
                            requireContext(),
                            card,
                            logParam1,
                            resolveUserName()
                        )
                    } else {
                        // 单次卡：跳转单次预览页面
                        val logParamSingle = fromType ?: 0
                        FlashPreviewActivity.launchWithUserCard(
                            requireContext(),
                            card,
                            logParamSingle,
                            resolveUserName()
                        )
                    }
                }
            }
        )
        // The fragment is passed twice: once as the owner and once as the refresh and load-more
        // listener.
        binding.listView.bindList(
            this, cardAdapter,
            this
        )
        // 隐藏列表底部布局
        binding.listView.binding.flViewContainer.visibility = View.GONE
        binding.listView.binding.flTitle.visibility = View.GONE // 隐藏刷新头布局
        // 设置自定义空状态布局
        binding.listView.binding.statusView.setCustomEmptyLayoutId(R.layout.layout_empty_flash_card)
        // Runs when the custom empty layout is inflated. Only the other-user page (fromType 1)
        // replaces the hint text, and both pages wire the shop button.
        binding.listView.binding.statusView.setOnCustomEmptyViewCreatedListener{ customEmptyView ->
            // 找到空状态布局中的文本控件，设置自定义文案（非“我的”）
            if (fromType == 1) {
                val emptyText = customEmptyView.findViewById<TextView>(R.id.tv_empty_hint)
                emptyText?.text = "Ta还没有抽到任何闪卡，前往商城看看吧～"
            }
            // 为“前往商城”按钮绑定点击事件
            val goShoppingBtn = customEmptyView.findViewById<android.view.View>(R.id.btn_go_shopping)
            goShoppingBtn?.setOnClickListener {
                jumpToShopping()
            }
        }
        // 设置空状态刷新按钮点击监听
        binding.listView.binding.statusView.setNoNetRefreshClickListener(object : GuardedClickListener(){
            override fun onGuardedClick(view: View) {
                // Retry goes through onRefresh, so it sets isRefreshing and reloads from the start
                // page rather than the next page.
                this@FlashCardBelongFragment.onRefresh(binding.listView.binding.refreshLayout)
            }
        })

        // Only the signed-in user's own page reacts to login changes, because the other-user page
        // is keyed by userId instead.
        if (fromType == 0) {
            // 注册登录状态监听：用户信息变化时刷新，登出时清空列表
            LoginManager.getInstance().registerListener(requireActivity(), this, object : LoginManager.UserInfoListener {
                override fun onUserInfoChanged(userInfo: UserInfo?) {
                    // Callbacks can arrive while the fragment has no view or before initView
                    // assigned the helper, so the refresh is skipped in those states.
                    if (isAdded && view != null && this@FlashCardBelongFragment::mRefreshDataHelper.isInitialized) {
                        onRefresh(binding.listView.binding.refreshLayout)
                    }
                }

                override fun onLoggedOut() {
                    if (isAdded && view != null && this@FlashCardBelongFragment::mRefreshDataHelper.isInitialized) {
                        // Logging out empties the list locally without any request, and the
                        // adapter is told to redraw.
                        mRefreshDataHelper.items.clear()
                        binding.listView.recyclerView.adapter?.notifyDataSetChanged()
                    }
                }
            })
        }
        val mLayoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.listView.recyclerView.layoutManager = mLayoutManager
        binding.listView.recyclerView.isNestedScrollingEnabled = true
        bindViewModelObservers()
    }

    private fun bindViewModelObservers() {
        // On refresh a page replaces the items and clears isRefreshing; otherwise it is appended.
        // For example, after onLoadMore the next page's cards follow the ones already shown.
        viewModel.mDecorationListLiveData.observe(viewLifecycleOwner) { newData ->
            if (newData != null) {
                val refreshHelper = binding.listView.getRefreshDataHelper()
                if (isRefreshing) {
                    refreshHelper.replaceItems(newData)
                    isRefreshing = false
                } else {
                    refreshHelper.appendItems(newData)
                }
                binding.listView.recyclerView.adapter?.notifyDataSetChanged()
            }
        }
        viewModel.mDecorationListPageLiveData.observe(viewLifecycleOwner) {
            // Page metadata goes to the helper, which supplies startPage and nextPage for the next
            // request.
            binding.listView.getRefreshDataHelper().updatePagination(it)
        }
        viewModel.mDecorationListErrLiveData.observe(viewLifecycleOwner) { errorMessage ->
            if (errorMessage != null) {
                val refreshHelper = binding.listView.getRefreshDataHelper()
                // A failed refresh resets the list with the message and clears the flag. A failed
                // load-more is passed to handleError so the items already loaded remain.
                if (isRefreshing) {
                    refreshHelper.resetWithError("$errorMessage")
                    isRefreshing = false
                } else {
                    refreshHelper.handleError("$errorMessage")
                }
            }
        }
    }

    /**
     * The other-user page opens MainActivity on tab index 1 and then publishes the shop event. The
     * own page only publishes the event, and only when hosted in MainActivity; otherwise nothing
     * happens. Any exception, such as requireActivity on a detached fragment, is caught and shown
     * as a short toast.
     */
    fun jumpToShopping() {
        try {
            val activity = requireActivity()
            // 通过 fromType 判断页面类型
            if (fromType == 1) {
                // 非我的页面：跳转主Tab + 目标子Tab
                val intent = Intent(requireContext(), MainActivity::class.java).apply {
                    putExtra("target_tab", 1) // 目标Tab索引：主Tab-商城Tab
                }
                startActivity(intent)
                // 发布商城子Tab跳转事件
                ActivityEventBus.getInstance().publish("jump_to_shopping_flash_card", EventPayload(null))
            } else {
                if (activity is MainActivity){
                    ActivityEventBus.getInstance().publish("jump_to_shopping_flash_card", EventPayload(null))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils2.showShort("跳转失败")
        }
    }

    /**
     * 解析用户名：
     * - 非我的页面：返回去除首尾空白后的非空用户名
     * - 我的页面：返回 null
     */
    private fun resolveUserName(): String? {
        // The name is trimmed and an empty result becomes null, so "  abc " gives "abc" and "   "
        // gives null. The own page always returns null.
        if (fromType == 1) { // fromType == 1 代表非我的页面
            return userName?.let {
                StringUtils.trim(it).toString().takeIf { name ->
                    name.isNotEmpty()
                }
            }
        }
        return null
    }

    fun setProductId(productId: Long?) {
        // Null and 0 are both treated as "no series". The value is also written into arguments, so
        // registerEventBus reads the same filter if the fragment is created again from its
        // arguments.
        this.productId = if (productId == null || productId == 0L) null else productId
        // 保存参数到Bundle
        val args = arguments ?: Bundle().also { arguments = it }
        this.productId?.let { args.putLong("productId", it) }
            ?: args.remove("productId") // 无系列时清除参数
        // 仅当Fragment已添加且视图初始化完成时，再触发刷新
        if (isAdded && view != null && this::mRefreshDataHelper.isInitialized) {
            onRefresh(binding.listView.binding.refreshLayout)
        }
    }

    /**
     * Requests startPage with isRefreshing true, so the observer replaces the items. The
     * other-user page also passes userId.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefreshing = true
        val pagingHelper = binding.listView.getRefreshDataHelper()
        if (fromType == 1) { //  fromType == 1 代表非我的页面,则userId必传，否则调用基础的本人接口
            viewModel.getHerFlashList(pagingHelper.startPage, pagingHelper.pageSize, productId,userId)
        }
        else viewModel.getMyFlashList(pagingHelper.startPage, pagingHelper.pageSize, productId)
    }

    /**
     * Requests nextPage with isRefreshing false, so the observer appends the result to the current
     * items.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefreshing = false
        val pagingHelper = binding.listView.getRefreshDataHelper()
        if (fromType == 1) { //  fromType == 1 代表非我的页面,则userId必传，否则调用基础的本人接口
            viewModel.getHerFlashList(pagingHelper.nextPage, pagingHelper.pageSize, productId,userId)
        }
        else viewModel.getMyFlashList(pagingHelper.nextPage, pagingHelper.pageSize, productId)
    }

}

/*
 * Binds a list of an actor's dynamics. The actor's info comes from the arguments, and
 * loadActorListNews on the view model loads by celebrityId. Two LiveData streams feed the items
 * list shown by the adapter. A success replaces the items and shows either the content or the
 * empty view. An error keeps what is shown and switches to the no-network view only when nothing
 * is shown. With embedInMainMine true the pull-to-refresh gesture is off, and load more is always
 * off.
 */
package com.prinorex.fansjcc.activity.homepage.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dataeye.base.ui.BaseFragment
import com.dataeye.design.widget.status.Status
import com.prinorex.fansjcc.activity.homepage.fragment.vm.ActorDynamicNewViewModel
import com.prinorex.fansjcc.adapter2.StarDynamicAdapter
import com.prinorex.fansjcc.data.response.ActorInfoResponse
import com.prinorex.fansjcc.data.response.StarDynamicResp
import com.prinorex.fansjcc.databinding.FragmentActorDynamicNewBinding

/**
 * 明星主页的“动态”选项卡（也嵌在“我的”页）：参数 actorInfo 为明星信息，embedInMainMine 为 true 时
 * 由外层页面负责下拉刷新。
 */
class ActorDynamicFragmentNew : BaseFragment<FragmentActorDynamicNewBinding>() {
    private lateinit var viewModel: ActorDynamicNewViewModel
    /**
     * Passed to StarDynamicAdapter and refilled on each result before notifyDataSetChanged.
     */
    private val items = ArrayList<StarDynamicResp>()
    private var actorInfo: ActorInfoResponse? = null

    override fun initView(view: View) {
        actorInfo = arguments?.getSerializable("actorInfo") as? ActorInfoResponse
        val embedded = arguments?.getBoolean("embedInMainMine", false) == true
        viewModel = ViewModelProvider(this).get(ActorDynamicNewViewModel::class.java)
        binding.dynamicList.layoutManager = LinearLayoutManager(requireContext())
        binding.dynamicList.adapter = StarDynamicAdapter(
            items,
            actorInfo?.nickname.orEmpty(),
            actorInfo?.celebrityId.orEmpty(),
            null,
            null
        )
        binding.dynamicRefresh.setEnableRefresh(!embedded)
        binding.dynamicRefresh.setEnableLoadMore(false)
        binding.dynamicRefresh.setOnRefreshListener { loadData() }
        binding.dynamicStatus.setNoNetRefreshClickListener { loadData() }

        viewModel.actorDynamicListLiveData.observe(viewLifecycleOwner) { list ->
            binding.dynamicRefresh.finishRefresh(true)
            items.clear()
            if (list != null) items.addAll(list)
            binding.dynamicList.adapter?.notifyDataSetChanged()
            binding.dynamicStatus.changeStatus(if (items.isEmpty()) Status.NO_DATA else Status.CONTENT_VIEW)
        }
        viewModel.actorDynamicErrorLiveData.observe(viewLifecycleOwner) {
            binding.dynamicRefresh.finishRefresh(false)
            // An error after content was shown leaves that content in place. Only an empty list
            // turns into the NO_NET view, and its retry click reloads.
            if (items.isEmpty()) binding.dynamicStatus.changeStatus(Status.NO_NET)
        }
    }

    override fun initData() {
        binding.dynamicStatus.changeStatus(Status.LOADING)
        loadData()
    }

    private fun loadData() {
        viewModel.loadActorListNews(actorInfo?.celebrityId)
    }
}

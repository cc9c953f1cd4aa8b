/*
 * Shows the general-activities page as a pull-to-refresh list: an optional banner row, then latest
 * and history activity sections. initData, pull-to-refresh, the status view's retry button and
 * re-showing the fragment all call the view model. initListener observes its LiveData and hands
 * results to showHomeData, which builds rows with buildItems and switches between the status view
 * and the list. Clicks pass version (and, for banners, login) checks before opening http URLs in
 * HybridActivity or passing other strings to UrlRouter.
 */
package com.prinorex.fansjcc.activity.main.fragment.general

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.dataeye.base.ui.BaseVMFragment
import com.dataeye.design.utils.SDActivityUtils
import com.dataeye.design.widget.status.Status
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.h5shop.HybridActivity
import com.prinorex.fansjcc.data.response.AppBannerListResp
import com.prinorex.fansjcc.data.response.GeneralActivityConfigVO
import com.prinorex.fansjcc.data.response.GeneralActivityHomeResp
import com.prinorex.fansjcc.databinding.FragmentGeneralActivityBinding
import com.prinorex.fansjcc.image.AppUpdater
import com.prinorex.fansjcc.image.VersionUtils
import com.prinorex.fansjcc.listener.DebouncedClickListener
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.session.UrlRouter
import com.prinorex.fansjcc.toast.ToastUtils2
import com.scwang.smart.refresh.header.ClassicsHeader

@StabilityInferred(parameters = 0)
class MainGeneralActivityFragment : BaseVMFragment<FragmentGeneralActivityBinding, MainGeneralActivityViewModel>() {
    /**
     * Assigned in initView, so showHomeData must not run before it.
     */
    lateinit var listAdapter: GeneralActivityAdapter

    override fun initView(v: View) {
        listAdapter = GeneralActivityAdapter(
            onBannerClick = { banner -> onBannerClicked(banner) },
            onCardClick = { activity -> onActivityClicked(activity) }
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = listAdapter

        // Only pull-down refresh is enabled; showHomeData or the error observer stops the spinner
        // with finishRefresh.
        binding.refreshLayout.setRefreshHeader(ClassicsHeader(requireContext()))
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { loadActivities() }

        binding.statusView.setNoNetRefreshClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                loadActivities()
            }
        })
    }

    /**
     * Flattens the response into adapter rows in a fixed order, skipping null or empty parts: one
     * Banner row holding every banner, then a header plus one Card per entry for latest and for
     * history. For example, 2 banners, 3 latest and 0 history give Banner, header and 3 Cards, so
     * 5 rows.
     */
    fun buildItems(resp: GeneralActivityHomeResp): List<GeneralActivityItem> {
        val items = mutableListOf<GeneralActivityItem>()
        val banners = resp.banners?.toList().orEmpty()
        if (banners.isNotEmpty()) items.add(GeneralActivityItem.Banner(banners))

        val latest = resp.latestActivities.orEmpty()
        if (latest.isNotEmpty()) {
            items.add(GeneralActivityItem.SectionHeader(getString(R.string.latest_activities)))
            // Entries must be non-null; the !! throws NullPointerException on a null one.
            latest.forEach { items.add(GeneralActivityItem.Card(it!!)) }
        }
        val history = resp.historyActivities.orEmpty()
        if (history.isNotEmpty()) {
            items.add(GeneralActivityItem.SectionHeader(getString(R.string.history_activities)))
            history.forEach { items.add(GeneralActivityItem.Card(it!!)) }
        }
        return items
    }

    fun onBannerClicked(banner: AppBannerListResp) {
        handleJump(banner.jumpUrl, banner.minVersion)
    }

    /**
     * Checks run in order: the version check stops with a fixed upgrade toast, interaction type 1
     * shows the reminder text, and only then is the trimmed jumpUrl opened; no login check happens
     * here.
     */
    fun onActivityClicked(item: GeneralActivityConfigVO) {
        if (VersionUtils.isNewerThanBaseline(item.androidMinVersion)) {
            ToastUtils2.showShort("版本过低，请先升级版本")
            return
        }
        // Interaction type 1 only shows a reminder toast instead of jumping
        val interactionType = item.interactionType
        if (interactionType != null && interactionType == 1) {
            // A null toastRemind is passed as an empty string.
            ToastUtils2.showShort(item.toastRemind ?: "")
            return
        }
        val jumpUrl = item.jumpUrl?.trim().orEmpty()
        if (jumpUrl.isEmpty()) return
        // The scheme test ignores case, so an HTTPS prefix also opens HybridActivity; anything
        // else goes to UrlRouter.
        if (jumpUrl.startsWith("http://", ignoreCase = true) ||
            jumpUrl.startsWith("https://", ignoreCase = true)
        ) {
            HybridActivity.startHybridPage(requireActivity(), null, jumpUrl)
        } else {
            UrlRouter.getInstance().route(requireActivity(), jumpUrl, null)
        }
    }

    /**
     * Here a failed version check prompts an app update instead of a toast, and the case-sensitive
     * prefix test matches any URL starting with http.
     */
    fun openUrl(url: String, minVersion: String?) {
        if (VersionUtils.isNewerThanBaseline(minVersion)) {
            AppUpdater.checkAppVersionSoftPrompt(requireActivity(), true)
            return
        }
        if (url.startsWith("http")) {
            HybridActivity.startHybridPage(requireActivity(), null, url)
        } else {
            UrlRouter.getInstance().route(requireActivity(), url, null)
        }
    }

    /**
     * Banner path: a logged-out user is sent to login and the click is dropped; a null or empty
     * URL does nothing.
     */
    fun handleJump(jumpUrl: String?, minVersion: String?) {
        if (!LoginManager.getInstance().isLoggedIn()) {
            Navigator.openLogin(SDActivityUtils.getActivity(binding.getRoot()))
            return
        }
        if (jumpUrl.isNullOrEmpty()) return
        openUrl(jumpUrl, minVersion)
    }

    /**
     * Always stops the refresh spinner first; null data shows no-network, an empty item list shows
     * no-data, otherwise the list replaces the status view.
     */
    fun showHomeData(data: GeneralActivityHomeResp?) {
        binding.refreshLayout.finishRefresh()
        if (data == null) {
            binding.statusView.isVisible = true
            binding.recyclerView.isVisible = false
            binding.statusView.changeStatus(Status.NO_NET)
            return
        }
        val items = buildItems(data)
        if (items.isEmpty()) {
            binding.statusView.isVisible = true
            binding.recyclerView.isVisible = false
            binding.statusView.changeStatus(Status.NO_DATA)
            return
        }
        binding.statusView.isVisible = false
        binding.recyclerView.isVisible = true
        listAdapter.setItems(items)
    }

    private fun loadActivities() {
        viewModel.loadActivityList()
    }

    public override fun initListener() {
        super.initListener()
        viewModel.getHomeData().observe(viewLifecycleOwner) { data -> showHomeData(data) }
        viewModel.getErrorMessage().observe(viewLifecycleOwner) { msg ->
            // Only show the no-network state when nothing has been loaded yet
            if (!msg.isNullOrEmpty() && viewModel.getHomeData().value == null) {
                binding.statusView.isVisible = true
                binding.recyclerView.isVisible = false
                binding.statusView.changeStatus(Status.NO_NET)
            }
            // Runs on every error emission, including the null posted on success.
            binding.refreshLayout.finishRefresh()
        }
    }

    override fun initData() {
        super.initData()
        loadActivities()
    }

    /**
     * Reloads each time the fragment becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) loadActivities()
    }

    companion object
}

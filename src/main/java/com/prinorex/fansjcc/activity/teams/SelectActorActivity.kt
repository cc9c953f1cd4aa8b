/*
 * Shows a searchable, paged list of actors with four mutually exclusive filter tabs, and returns
 * the tapped actor to the caller as an activity result. Tab clicks, search text edits and
 * title-label taps all lead to onRefresh, which requests the start page, while onLoadMore requests
 * the next page. The view model's LiveData results go into refreshHelper, and the refreshing flag
 * decides whether they replace or extend the list. The first load comes from a posted click on the
 * second tab.
 */
package com.prinorex.fansjcc.activity.teams

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDStatusBarHelper
import com.dataeye.design.widget.input.SDInput
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.BaseListActivity
import com.prinorex.fansjcc.adapter2.ActorListAdapter
import com.prinorex.fansjcc.data.response.ActorItem
import com.prinorex.fansjcc.databinding.HeaderSelectActorBinding
import android.text.TextUtils
import com.prinorex.fansjcc.viewmodel.SelectActorViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout

class SelectActorActivity : BaseListActivity<ActorItem>() {

    /**
     * Assigned in initLoading before super.initLoading runs.
     */
    private lateinit var mViewModel: SelectActorViewModel
    /**
     * Set by createHeaderView and null until then, so every use goes through safe calls.
     */
    private var headerBinding: HeaderSelectActorBinding? = null
    /**
     * True for refresh requests and false for load-more requests. The observers read it to choose
     * between replacing and appending, and to decide whether to dismiss the loading indicator.
     */
    private var refreshing = false
    /**
     * After selectFilterTab, at most one of these three fields is non-null. Each is passed
     * unchanged to searchActors, where null leaves that criterion unset.
     */
    private var tagFilter: Int? = null
    private var genderFilter: Int? = null
    private var campFilter: Int? = null

    override fun initLoading() {
        mViewModel = ViewModelProvider(this).get(SelectActorViewModel::class.java)
        super.initLoading()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The loading indicator stays up until the first refresh result or error reaches an
        // observer, which dismisses it.
        showLoading()
        super.initView(savedInstanceState)
        SDStatusBarHelper.setStatusBarLightMode(this)

        listBinding.titleBar.setTitle(getString(R.string.aj))
        listBinding.statusView.setNoDataMainText(getString(R.string.Se))
        listBinding.statusView.setNoDataImg(getDrawable(R.drawable.a8))
        listBinding.statusView.setNoNetRefreshClickListener {
            onRefresh(listBinding.refreshLayout)
        }

        scheduleDefaultTabClick()
    }

    override fun createHeaderView(): View {
        val headerView = LayoutInflater.from(this).inflate(R.layout.f7, null, false)
        headerBinding = HeaderSelectActorBinding.bind(headerView)
        return headerView
    }

    // The first load is started by the default tab click instead
    fun isAutoRefresh() = false

    override fun getAdapter(): RecyclerView.Adapter<*> {
        // The adapter is built on refreshHelper.items, so replaceItems and appendItems change the
        // same list it displays.
        return ActorListAdapter(refreshHelper.items, object : ActorListAdapter.ActorClickListener {
            override fun onActorClick(item: ActorItem) {
                val result = Intent()
                // The tapped ActorItem goes back to the caller under the "selected_actor" extra,
                // and the activity then closes.
                result.putExtra("selected_actor", item)
                setResult(Activity.RESULT_OK, result)
                finish()
            }
        })
    }

    override fun initListener() {
        super.initListener()

        // For example, a tab tap sets refreshing to true, so the returned page replaces the list;
        // a later scroll load sets it to false, so the next page is appended.
        mViewModel.actors.observe(this, Observer { list ->
            if (refreshing) {
                dismissLoading()
                refreshHelper.replaceItems(list)
            } else {
                refreshHelper.appendItems(list)
            }
        })

        mViewModel.page.observe(this, Observer {
            refreshHelper.updatePagination(it)
        })

        // Both branches pass the error to handleError, but only a refresh also clears the loading
        // indicator.
        mViewModel.errorMsg.observe(this, Observer {
            if (refreshing) {
                dismissLoading()
                refreshHelper.handleError(it)
            } else {
                refreshHelper.handleError(it)
            }
        })

        // Tab click listeners
        headerBinding?.secondLabel?.setOnClickListener { selectFilterTab(it) }
        headerBinding?.thirdLabel?.setOnClickListener { selectFilterTab(it) }
        headerBinding?.firstLabel?.setOnClickListener { selectFilterTab(it) }
        headerBinding?.fourthLabel?.setOnClickListener { selectFilterTab(it) }

        // Search: refresh on text change
        headerBinding?.searchInput?.setInputListener(object : SDInput.InputListener {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every edit, including clearing the field, reloads from the start page with the
            // current filters, and no loading indicator is shown.
            override fun afterTextChanged(s: Editable?) {
                onRefresh(listBinding.refreshLayout)
            }
        })

        headerBinding?.titleLabel?.setOnClickListener {
            showLoading()
            onRefresh(listBinding.refreshLayout)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshing = true
        // If TextUtils.isEmpty holds for the input text, the keyword is sent as null rather than passed along.
        val keyword = headerBinding?.searchInput?.getInputText()?.takeIf { !TextUtils.isEmpty(it) }
        mViewModel.searchActors(tagFilter, genderFilter, campFilter, refreshHelper.getStartPage(), refreshHelper.getPageSize(), keyword)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        refreshing = false
        val keyword = headerBinding?.searchInput?.getInputText()?.takeIf { !TextUtils.isEmpty(it) }
        // This call uses the same filters and keyword as a refresh, but asks for the page after
        // the last one loaded.
        mViewModel.searchActors(tagFilter, genderFilter, campFilter, refreshHelper.getNextPage(), refreshHelper.getPageSize(), keyword)
    }

    private fun selectFilterTab(view: View?) {
        // Tapping the already selected tab returns early, so it sends no repeated request.
        if ((view as? TextView)?.isSelected == true) return
        val binding = headerBinding
        // Reset all
        styleFilterView(binding?.secondLabel, false)
        styleFilterView(binding?.thirdLabel, false)
        styleFilterView(binding?.firstLabel, false)
        styleFilterView(binding?.fourthLabel, false)

        campFilter = null
        genderFilter = null
        tagFilter = null

        // The mapping is: second tab sets campFilter to 1, third sets genderFilter to 1, first
        // sets genderFilter to 0, and fourth sets tagFilter to 1. For example, tapping the first
        // tab sends (null, 0, null) for tag, gender and camp.
        when (view) {
            binding?.secondLabel -> { styleFilterView(binding?.secondLabel, true); campFilter = 1 }
            binding?.thirdLabel -> { styleFilterView(binding?.thirdLabel, true); genderFilter = 1 }
            binding?.firstLabel -> { styleFilterView(binding?.firstLabel, true); genderFilter = 0 }
            binding?.fourthLabel -> { styleFilterView(binding?.fourthLabel, true); tagFilter = 1 }
        }

        showLoading()
        onRefresh(listBinding.refreshLayout)
    }

    /**
     * isSelected is also the state that selectFilterTab checks, so the styling and the selection
     * can't drift apart.
     */
    private fun styleFilterView(view: TextView?, selected: Boolean) {
        if (selected) {
            view?.background = getDrawable(R.drawable.h2)
            view?.setTextColor(getColor(R.color.n0))
            view?.isSelected = true
        } else {
            view?.background = getDrawable(R.drawable.r7)
            view?.setTextColor(getColor(R.color.W))
            view?.isSelected = false
        }
    }

    fun scheduleDefaultTabClick() {
        // post puts the click in a later main-thread message instead of running it inside
        // initView. The click goes through selectFilterTab, which selects this tab, sets
        // campFilter to 1 and starts the first refresh.
        headerBinding?.secondLabel?.post {
            headerBinding?.secondLabel?.performClick()
        }
    }

    companion object
}

/*
 * Shows a paged, searchable list of users blacklisted in one celebrity's club and lets a manager
 * remove entries. BaseListActivity supplies the list screen and refreshHelper, and the header adds
 * three filter tabs and a search box. Their state, together with celebrityId, goes to
 * ClubBlackListMgrViewModel on every refresh or load-more. The view model answers through LiveData
 * observed in initListener. isRefreshing, set by whichever of onRefresh or onLoadMore ran last,
 * decides whether a result replaces the items or extends them, and a confirmed removal shows a
 * toast and reloads from the first page.
 */
package com.prinorex.fansjcc.activity.clubs

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDStatusBarHelper
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.BaseListActivity
import com.prinorex.fansjcc.adapter2.ClubBlackListAdapter
import com.prinorex.fansjcc.data.response.ClubBlackListItem
import com.prinorex.fansjcc.databinding.HeaderClubBlackListMgrBinding
import com.prinorex.fansjcc.callback.DialogCallback
import com.prinorex.fansjcc.dialog2.DialogHelper2
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.viewmodel.ClubBlackListMgrViewModel

class ClubBlackListMgrActivity : BaseListActivity<ClubBlackListItem>() {



    companion object {
        private const val EXTRA_CELEBRITY_ID = "celebrity_id"

        /**
         * Callers pass the club's celebrity id, which is the only extra this screen reads.
         */
        fun start(context: Context, celebrityId: String) {
            val intent = Intent(context, ClubBlackListMgrActivity::class.java)
            intent.putExtra(EXTRA_CELEBRITY_ID, celebrityId)
            context.startActivity(intent)
        }
    }

    private lateinit var mViewModel: ClubBlackListMgrViewModel
    /**
     * True after onRefresh and false after onLoadMore; the blackList and errorMsg observers read
     * it to choose between replacing the list and hiding the loading view, or appending a page.
     */
    private var isRefreshing = false

    /**
     * Stays empty when the launching intent carried no id, and is still sent unchanged to every
     * fetch and removal.
     */
    private var celebrityId: String = ""
    private var filterType: ClubBlackListMgrViewModel.FilterType =
        ClubBlackListMgrViewModel.FilterType.ALL

    override fun createHeaderView(): View {
        // Inflated with no parent; the binding is kept so the listeners and filter logic can reach
        // the header views later.
        val header = LayoutInflater.from(this).inflate(R.layout.K6, null, false)
        headerBinding = HeaderClubBlackListMgrBinding.bind(header)
        return header
    }

    override fun initLoading() {
        mViewModel = ViewModelProvider(this).get(ClubBlackListMgrViewModel::class.java)
        // The view model and id are assigned before delegating to the base class, so a base-class
        // step that calls back into onRefresh already finds them set.
        celebrityId = intent.getStringExtra(EXTRA_CELEBRITY_ID).orEmpty()
        super.initLoading()
    }

    override fun initListener() {
        super.initListener()
        mViewModel.blackList.observe(this) { list ->
            if (isRefreshing) {
                dismissLoading()
                refreshHelper.replaceItems(list)
            } else {
                refreshHelper.appendItems(list)
            }
        }
        mViewModel.page.observe(this) { pageInfo ->
            refreshHelper.updatePagination(pageInfo)
        }
        mViewModel.errorMsg.observe(this) { message ->
            if (isRefreshing) {
                dismissLoading()
                refreshHelper.handleError(message)
            } else {
                refreshHelper.handleError(message)
            }
        }
        mViewModel.removeResult.observe(this) { success ->
            if (success == true) {
                ToastUtils2.showShort(getString(R.string.b1))
                showLoading()
                // Reloads from the start page so the removed user disappears, with the loading
                // view shown until the replacement list or an error arrives.
                onRefresh(listBinding.refreshLayout)
            }
        }
        mViewModel.removeError.observe(this) { message ->
            if (message != null) {
                ToastUtils2.showShort(message)
            }
        }
        headerBinding?.countText?.setOnClickListener {
            onFilterTabSelected(it)
        }

        headerBinding?.nameText?.setOnClickListener {
            onFilterTabSelected(it)
        }

        headerBinding?.timeText?.setOnClickListener {
            onFilterTabSelected(it)
        }

        // Every edit, including clearing the box, starts a refresh with the new keyword, and
        // unlike tab and action taps it shows no loading view first.
        headerBinding?.searchInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                onRefresh(listBinding.refreshLayout)
            }
        })

        headerBinding?.actionText?.setOnClickListener {
            showLoading()
            onRefresh(listBinding.refreshLayout)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Selecting the count tab makes ALL the initial filter; if headerBinding is still null,
        // none of the tab updates has an effect and filterType still resolves to ALL.
        selectFilterTab(headerBinding?.countText)
        showLoading()
        super.initView(savedInstanceState)
        
        SDStatusBarHelper.setStatusBarLightMode(this)

        listBinding.titleBar.setTitle(getString(R.string.d1))
        listBinding.base.visibility = View.GONE
        listBinding.statusView.setNoDataMainText(getString(R.string.Ai))
        listBinding.statusView.setNoDataImg(getDrawable(R.drawable.a8))
        listBinding.statusView.setNoNetRefreshClickListener { onRefresh(listBinding.refreshLayout) }
    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        // The adapter shares refreshHelper.items, so replaceItems and appendItems change what it
        // displays.
        return ClubBlackListAdapter(refreshHelper.items, object : ClubBlackListAdapter.ItemActionListener {
            override fun onItemClick(item: ClubBlackListItem, position: Int) {
                DialogHelper2.showBlackListRemoveDialog(this@ClubBlackListMgrActivity,
                    RemoveDialogListener(this@ClubBlackListMgrActivity, item))
            }

            override fun onRemoveClick(item: ClubBlackListItem) {
                ClubsDetailActivity.start(this@ClubBlackListMgrActivity, item.userId, celebrityId)
            }
        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        isRefreshing = true
        val keyword = headerBinding?.searchInput?.text?.toString()
        // The keyword is null when there is no header; refresh always asks for refreshHelper's
        // start page, while load-more below asks for nextPage.
        mViewModel.fetchBlackList(celebrityId, keyword, filterType, refreshHelper.getStartPage(), refreshHelper.pageSize)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        isRefreshing = false
        val keyword = headerBinding?.searchInput?.text?.toString()
        mViewModel.fetchBlackList(celebrityId, keyword, filterType, refreshHelper.nextPage, refreshHelper.pageSize)
    }

    private fun onFilterTabSelected(view: View) {
        val target = view as? TextView
        // Tapping the tab that is already active returns here, so it causes no duplicate reload.
        if (target?.isSelected == true) {
            return
        }
        // Exactly one tab ends up selected; for example, tapping timeText while countText is
        // active deselects countText and nameText, selects timeText, sets filterType to NON_FAN
        // and reloads.
        updateFilterTab(headerBinding?.countText, view == headerBinding?.countText)
        updateFilterTab(headerBinding?.nameText, view == headerBinding?.nameText)
        updateFilterTab(headerBinding?.timeText, view == headerBinding?.timeText)
        updateFilterType()
        showLoading()
        onRefresh(listBinding.refreshLayout)
    }

    /**
     * Same tab switching as onFilterTabSelected, but without the early return, loading view or
     * refresh, so it only sets the initial state.
     */
    fun selectFilterTab(view: View?) {
        updateFilterTab(headerBinding?.countText, view == headerBinding?.countText)
        updateFilterTab(headerBinding?.nameText, view == headerBinding?.nameText)
        updateFilterTab(headerBinding?.timeText, view == headerBinding?.timeText)
        updateFilterType()
    }

    private fun updateFilterTab(view: TextView?, selected: Boolean) {
        view?.isSelected = selected
        if (selected) {
            view?.setTextColor(getColor(R.color.F))
            // The selected tab keeps its current typeface family and turns bold, while an
            // unselected tab resets to the default typeface.
            view?.setTypeface(view.typeface, Typeface.BOLD)
        } else {
            view?.setTextColor(getColor(R.color.T))
            view?.setTypeface(null, Typeface.NORMAL)
        }
    }

    fun updateFilterType() {
        // Checks nameText before timeText: nameText maps to CLUB_MEMBER, timeText to NON_FAN, and
        // countText or no selection to ALL.
        filterType = when {
            headerBinding?.nameText?.isSelected == true -> ClubBlackListMgrViewModel.FilterType.CLUB_MEMBER
            headerBinding?.timeText?.isSelected == true -> ClubBlackListMgrViewModel.FilterType.NON_FAN
            else -> ClubBlackListMgrViewModel.FilterType.ALL
        }
    }

    /**
     * Binds one list item to the removal dialog; confirming dismisses the dialog and asks the view
     * model to remove item.userId, and the outcome arrives through the removeResult and
     * removeError observers.
     */
    private class RemoveDialogListener(private val activity: ClubBlackListMgrActivity,
        private val item: ClubBlackListItem) : DialogCallback {
        override fun onConfirm(dialog: Dialog) {
            dialog.dismiss()
            activity.mViewModel.removeFromBlackList(activity.celebrityId, item.userId)
        }

        override fun onCancel(dialog: Dialog) {
            dialog.dismiss()
        }
    }

    /**
     * Null until createHeaderView runs, which is why every access goes through a safe call.
     */
    private var headerBinding: HeaderClubBlackListMgrBinding? = null

}

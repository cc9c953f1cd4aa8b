/*
 * Shows the comments on one personal sign wall entry as a paged, pull-to-refresh list, with a
 * header card above it and, unless the page args say read-only, an input bar for posting a new
 * comment. initView reads the required args and builds the adapters, ListController and
 * RefreshHelper. initListener connects the view model's LiveData streams to handlers, and initData
 * requests the first page. Before each request, loadComments sets the isRefresh flag, and that
 * flag decides whether the next list or error result is applied as a refresh or as a load-more.
 * The header count is recomputed from page info and redrawn only when its text changes.
 */
package com.prinorex.fansjcc.personal_sign

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.dataeye.base.ui.BaseVMActivity
import com.dataeye.design.widget.status.MultiStatusView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.picker.ListController
import com.prinorex.fansjcc.picker.RefreshHelper
import com.prinorex.fansjcc.activity.homepage.viewmodel.PersonalSignWallCommentViewModel
import com.prinorex.fansjcc.adapter2.PersonalSignWallCommentAdapter
import com.prinorex.fansjcc.adapter2.ViewBindingAdapter
import com.prinorex.fansjcc.data.PersonalSignWallCommentPageArgs
import com.prinorex.fansjcc.data.response.PersonalSignWallPageCommentItem
import com.prinorex.fansjcc.databinding.ActivityPersonalSignWallCommentBinding
import com.prinorex.fansjcc.databinding.HeaderPersonalSignWallCommentBinding
import com.prinorex.fansjcc.card.CardTypeBinder
import com.prinorex.fansjcc.image.setThrottledClickListener
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.fansjcc.toast.ToastUtils2

class PersonalSignWallCommentActivity :
    BaseVMActivity<ActivityPersonalSignWallCommentBinding, PersonalSignWallCommentViewModel>() {

    private lateinit var pageArgs: PersonalSignWallCommentPageArgs
    private lateinit var headerAdapter: ViewBindingAdapter<HeaderPersonalSignWallCommentBinding>
    private lateinit var listAdapter: PersonalSignWallCommentAdapter
    private lateinit var controller: ListController
    private lateinit var refreshHelper: RefreshHelper<PersonalSignWallPageCommentItem>

    /**
     * Holds the kind of the most recent request only; the list and error handlers read it to pick
     * the refresh or load-more path on RefreshHelper.
     */
    private var isRefresh: Boolean = true
    /**
     * Cached header text read by bindHeader; updateTitle compares against it to avoid redrawing
     * the header when the count text is unchanged.
     */
    private var headerText: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        pageArgs = readPageArgs()
        binding.titleBar.setTitle(getString(R.string.personal_sign_wall_comment_title))
        // The initial count comes from the page args, with a null commentNum shown as 0, until
        // page info arrives.
        headerText = getString(R.string.personal_sign_wall_comment_count, pageArgs.commentNum ?: 0)
        if (pageArgs.readOnly) {
            binding.bottomBar.isVisible = false
            binding.dividerView.isVisible = false
        }
        // The same list instance is handed to both the adapter and RefreshHelper.
        val items = mutableListOf<PersonalSignWallPageCommentItem>()
        listAdapter = PersonalSignWallCommentAdapter(items)
        headerAdapter = ViewBindingAdapter(
            HeaderPersonalSignWallCommentBinding::inflate,
            bind = ::bindHeader
        )
        controller = ListController(
            recyclerView = binding.listView,
            refreshLayout = binding.refreshLayout,
            headerAdapter = headerAdapter,
            contentAdapter = listAdapter,
            refreshEnabled = true,
            loadMoreEnabled = true,
            onRefresh = ::onRefresh,
            onLoadMore = ::onLoadMore,
            onRetry = ::onRetry,
        )
        // The empty-state text can only be set once the status view exists, so it is applied
        // through the ready callback.
        controller.getStatusAdapter().whenViewReady(::configureEmptyState)
        // loadComments reads paging values from refreshHelper, so it must be assigned before any
        // load is triggered.
        refreshHelper = RefreshHelper(controller, listAdapter, items)
    }

    override fun initListener() {
        // The send click is wired only in editable mode, matching the bottom bar that initView
        // hides when read-only.
        if (!pageArgs.readOnly) {
            binding.titleText.setThrottledClickListener(click = ::onSendClicked)
        }

        viewModel.commentListLiveData.observe(this, Observer { data ->
            onCommentListChanged(data)
        })
        viewModel.pageLiveData.observe(this, Observer { pageInfo ->
            onPageChanged(pageInfo)
        })
        viewModel.errorLiveData.observe(this, Observer { error ->
            onErrorMessage(error)
        })
        // Submit results can only occur when sending is possible, so these observers are skipped
        // for read-only pages.
        if (!pageArgs.readOnly) {
            viewModel.submitSuccessLiveData.observe(this, Observer {
                onSubmitSuccess(it)
            })
            viewModel.submitErrorLiveData.observe(this, Observer { error ->
                showSubmitError(error)
            })
        }
    }

    override fun initData() {
        loadComments(true)
    }

    private fun onSendClicked(view: View) {
        // A null editor text becomes an empty string and is passed to the view model unchanged.
        val content = binding.commentInput.text?.toString().orEmpty()
        viewModel.submitSignComment(pageArgs.rootCommentId, content)
    }

    private fun onCommentListChanged(data: List<PersonalSignWallPageCommentItem>?) {
        // A null list is treated as empty, so a refresh with no data still completes and can show
        // the empty state.
        val list = data.orEmpty()
        if (isRefresh) {
            refreshHelper.onRefreshSuccess(list)
        } else {
            refreshHelper.onLoadMoreSuccess(list)
        }
    }

    private fun onPageChanged(pageInfo: PageInfo?) {
        refreshHelper.updatePage(pageInfo)
        updateTitle(pageInfo)
    }

    private fun onErrorMessage(message: String?) {
        // Null or empty messages are ignored, so they never put the list into a failed state.
        if (message.isNullOrEmpty()) {
            return
        }
        if (isRefresh) {
            refreshHelper.onRefreshFailed(message)
        } else {
            refreshHelper.onLoadMoreFailed(message)
        }
    }

    /**
     * After a successful post, the input is cleared and the list reloads from the first page so
     * the new comment can appear.
     */
    private fun onSubmitSuccess(@Suppress("UNUSED_PARAMETER") data: Unit) {
        binding.commentInput.setText("")
        loadComments(true)
        ToastUtils2.showShort(getString(R.string.comment_submit_success))
    }

    private fun bindHeader(header: HeaderPersonalSignWallCommentBinding) {
        CardTypeBinder.bind(header.includeCard, pageArgs)
        header.headerTitle.text = headerText
    }

    private fun onRefresh() {
        loadComments(true)
    }

    private fun onLoadMore() {
        loadComments(false)
    }

    private fun onRetry() {
        loadComments(true)
    }

    private fun configureEmptyState(statusView: MultiStatusView) {
        statusView.setNoDataMainText(getString(R.string.no_comment_data))
    }

    private fun updateTitle(pageInfo: PageInfo?) {
        // Prefer the page total, then the loaded item count, then the count passed in.
        val commentNum = when {
            // Example: with page info whose total is 40, the header shows 40; without page info
            // but with 12 loaded items it shows 12; otherwise it shows the args count, or 0. The
            // isInitialized check lets this run safely before refreshHelper is assigned.
            pageInfo != null -> pageInfo.total()
            ::refreshHelper.isInitialized && refreshHelper.items.isNotEmpty() -> refreshHelper.items.size
            else -> pageArgs.commentNum ?: 0
        }
        val title = getString(R.string.personal_sign_wall_comment_count, commentNum)
        if (title == headerText) {
            return
        }
        headerText = title
        if (::headerAdapter.isInitialized) {
            headerAdapter.refresh()
        }
    }

    private fun loadComments(isRefresh: Boolean) {
        this.isRefresh = isRefresh
        // A refresh restarts at the helper's first page, and a load-more asks for the helper's
        // next page.
        val page: Int = if (isRefresh) {
            refreshHelper.firstPage
        } else {
            refreshHelper.nextPage
        }
        viewModel.loadPageSignComment(
            pageArgs.rootCommentId,
            page,
            refreshHelper.pageSize
        )
    }

    private fun readPageArgs(): PersonalSignWallCommentPageArgs {
        // On API 33 and above the typed getParcelableExtra overload is used, and older versions
        // fall back to the deprecated untyped call; the key must match the one written in start.
        val extras: PersonalSignWallCommentPageArgs? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(
                "personal_sign_wall_comment_args",
                PersonalSignWallCommentPageArgs::class.java
            )
        } else {
            @Suppress("DEPRECATION") intent.getParcelableExtra<PersonalSignWallCommentPageArgs>("personal_sign_wall_comment_args")
        }
        // A missing extra fails fast with IllegalStateException instead of leaving pageArgs unset.
        return checkNotNull(extras) { "PersonalSignWallCommentPageArgs required" }
    }

    private fun showSubmitError(error: String?) {
        if (!error.isNullOrEmpty()) {
            ToastUtils2.showShort(error)
        }
    }

    companion object {
        /**
         * Puts the args under the same key that readPageArgs reads, so this is the expected way to
         * open the screen.
         */
        public fun start(context: Context, pageArgs: PersonalSignWallCommentPageArgs) {
            val intent = Intent(context, PersonalSignWallCommentActivity::class.java)
            intent.putExtra("personal_sign_wall_comment_args", pageArgs)
            context.startActivity(intent)
        }
    }
}

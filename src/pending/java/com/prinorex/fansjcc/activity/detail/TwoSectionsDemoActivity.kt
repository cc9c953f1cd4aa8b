/*
 * Demo screen that stacks two list sections in one RecyclerView through a ConcatAdapter, each
 * starting in the content, empty or error state named by intent extras. Pull to refresh re-applies
 * those starting states. Load-more appends generated pages to section two only, until a page comes
 * back empty. The page and hasMore fields are shared by both refresh listeners, and every load is
 * posted with a delay on the main looper.
 */
package com.prinorex.fansjcc.activity.detail

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinorex.fansjcc.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.prinorex.fansjcc.section.SectionAdapter
import com.prinorex.fansjcc.section.SectionStateParser
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class TwoSectionsDemoActivity : AppCompatActivity() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var refreshLayout: SmartRefreshLayout

    private lateinit var section1Adapter: SectionAdapter
    private lateinit var section2Adapter: SectionAdapter

    /**
     * Last page loaded into section two. Refresh sets it to 1, and each delayed load-more raises
     * it before building items.
     */
    private var page = 1
    /**
     * Gates load-more. It is cleared once a page comes back empty and set back to true on every
     * refresh, whatever the intent said.
     */
    private var hasMore = true

    /**
     * Starting states from the intent, re-applied on refresh regardless of what the adapters show
     * now.
     */
    private var section1State = SectionState.CONTENT
    private var section2State = SectionState.CONTENT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.G1)

        recyclerView = findViewById(R.id.DC)
        refreshLayout = findViewById(R.id.YA)

        section1State = intent.getStringExtra("sec1_state")?.let { SectionStateParser.parse(it) } ?: SectionState.CONTENT
        section2State = intent.getStringExtra("sec2_state")?.let { SectionStateParser.parse(it) } ?: SectionState.CONTENT

        hasMore = intent.getBooleanExtra("sec2_has_more", true)

        // The adapters are lateinit and created here, so this call must come before
        // applySectionStates.
        setupRecyclerView()
        setupRefreshLayout()

        applySectionStates()
    }

    private fun applySectionStates() {
        // CONTENT replaces the section's items with ten fixed ones, which drops any appended
        // pages. EMPTY and ERROR hand over to the adapter's placeholders.
        when (section1State) {
            SectionState.CONTENT -> section1Adapter.setItems(buildSectionItems(1))

            SectionState.EMPTY -> section1Adapter.showEmpty()

            SectionState.ERROR -> section1Adapter.showError()
        }

        when (section2State) {
            SectionState.CONTENT -> section2Adapter.setItems(buildSectionItems(2))

            SectionState.EMPTY -> section2Adapter.showEmpty()

            SectionState.ERROR -> section2Adapter.showError()
        }
    }

    private fun buildSectionItems(section: Int): List<String> {
        val prefix = if (section == 1) "A" else "B"
        return (1..10).map { "$prefix-Item-$it" }
    }

    private fun buildPageItems(page: Int): List<String> {
        // Page 1 is never built here because page is raised before the call. Pages 2 and 3 give
        // eight items each, and page 4 gives none, which ends load-more.
        if (page <= 3) {
            return (1..8).map { "B-Page-$page-Item-$it" }
        } else {
            return emptyList()
        }
    }

    private fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(this)

        // Retry is off for section one and on for section two. Either retry refills that section
        // with its ten items after 500 ms.
        section1Adapter =
            SectionAdapter(
                title = "列表一",
                retryEnabled = false,
                onRetry = { scheduleSectionLoad(1) },
            )

        section2Adapter =
            SectionAdapter(
                title = "列表二",
                retryEnabled = true,
                onRetry = { scheduleSectionLoad(2) },
            )

        recyclerView.adapter =
            ConcatAdapter(
                section1Adapter,
                section2Adapter,
            )
    }

    private fun scheduleSectionLoad(section: Int) {
        // Posting to the main looper keeps setItems on the UI thread once the delay passes.
        Handler(Looper.getMainLooper()).postDelayed({
            val items = if (section == 1) buildSectionItems(1) else buildSectionItems(2)
            if (section == 1) {
                section1Adapter.setItems(items)
            } else {
                section2Adapter.setItems(items)
            }
        }, 500)
    }

    private fun setupRefreshLayout() {
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setEnableAutoLoadMore(true)
        refreshLayout.setEnableOverScrollDrag(true)
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false)

        // 设置 ClassicsHeader（下拉刷新）
        refreshLayout.setRefreshHeader(ClassicsHeader(refreshLayout.layout.context))
        // 设置 ClassicsFooter（上拉加载）
        refreshLayout.setRefreshFooter(ClassicsFooter(refreshLayout.layout.context))

        refreshLayout.setOnRefreshListener(
            object : OnRefreshListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Resetting paging first means the next load-more asks for page 2 again.
                    page = 1
                    hasMore = true

                    applySectionStates()

                    Handler(Looper.getMainLooper())
                        .postDelayed({
                            refreshLayout.finishRefresh()
                        }, 500)
                }
            },
        )

        refreshLayout.setOnLoadMoreListener(
            object : OnLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // While section two is in error, load-more reports failure at once and page
                    // stays unchanged.
                    if (section2Adapter.state == SectionState.ERROR) {
                        refreshLayout.finishLoadMore(false)
                        return
                    }

                    if (!hasMore) {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                        return
                    }

                    Handler(Looper.getMainLooper())
                        .postDelayed({
                            // From page 3 this asks for page 4, gets nothing and clears hasMore.
                            page++

                            val newItems = buildPageItems(page)

                            if (newItems.isEmpty()) {
                                hasMore = false
                                refreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                // The copy plus the new page becomes the whole list; for example,
                                // 10 items plus 8 from page 2 gives 18.
                                val merged = section2Adapter.items.toMutableList()
                                merged.addAll(newItems)
                                section2Adapter.setItems(merged)
                                refreshLayout.finishLoadMore()
                            }
                        }, 600)
                }
            },
        )
    }

    companion object
}

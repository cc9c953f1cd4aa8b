/*
 * Shows a paged bottom sheet of posts from listAllPosts, 20 per page, and hands the tapped post to
 * a callback as an IMPostCustomPayload. init fixes the sheet at 300dp, sets up the refresh layout
 * and calls refreshData for the first page. After that, pull-to-refresh calls reload and reaching
 * the end calls loadMore, and all three go through loadPosts. The shared fields page, hasMore,
 * loading and totalCount track paging: loading blocks overlapping requests, page holds the next
 * page to ask for, and updateHasMore sets hasMore from the server total once onError supplies it,
 * and otherwise from whether a full page came back. Each response appends to or replaces items,
 * and then finishRefresh and updateViews bring the refresh layout and the empty view in line.
 */
package com.prinorex.fansjcc.privatechat.picker

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.widget.bottomsheet.SDBottomSheetDialogFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.PostItemResponse
import com.prinorex.fansjcc.databinding.DialogPrivateChatPickerBinding
import com.prinorex.fansjcc.databinding.ItemPrivateChatPickPostBinding
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.pagedata.PageInfo
import com.prinorex.im.model.IMPostCustomPayload
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

@StabilityInferred(parameters = 0)
class MyPostPickerBottomSheet : SDBottomSheetDialogFragment() {

    private var binding: DialogPrivateChatPickerBinding? = null
    private val items = mutableListOf<PostItemResponse>()
    /**
     * Next page to request; it starts at 1 and becomes the requested page + 1 after each success.
     */
    private var page = 1
    private var hasMore = true
    /**
     * True while a request is in flight; loadPosts returns early rather than sending a second one.
     */
    private var loading = false
    /**
     * Int.MAX_VALUE means the total is unknown, and updateHasMore then falls back to the page
     * size.
     */
    private var totalCount = Int.MAX_VALUE
    var onSendListener: ((IMPostCustomPayload) -> Unit)? = null

    private val adapter = object : RecyclerView.Adapter<PostViewHolder>() {
        override fun onBindViewHolder(holder: PostViewHolder, position: Int) {
            // The last row is flagged so its divider can be hidden.
            holder.bind(items[position], position == items.lastIndex)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostViewHolder {
            val vb = ItemPrivateChatPickPostBinding.inflate(layoutInflater, parent, false)
            return PostViewHolder(vb)
        }

        override fun getItemCount(): Int = items.size
    }

    inner class PostViewHolder(val itemBinding: ItemPrivateChatPickPostBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: PostItemResponse, isLast: Boolean) {
            // The first media URL serves as both the row cover and the payload cover; it is null
            // when the post has no media.
            val sendCoverUrl = item.postMediaList?.firstOrNull()?.mediaUrl
            ImageLoader.loadCover(itemBinding.avatar, sendCoverUrl)
            // timeText shows the title, or the content if the title is null or blank.
            itemBinding.timeText.text = item.title?.takeIf { !it.isBlank() } ?: item.content.orEmpty()
            itemBinding.nameText.text = item.content.orEmpty()
            itemBinding.divider.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
            itemBinding.titleText.setOnClickListener {
                val payload = IMPostCustomPayload(
                    item.id,
                    item.title,
                    sendCoverUrl,
                    item.content,
                    item.userVo?.nickname
                )
                onSendListener?.invoke(payload)
                this@MyPostPickerBottomSheet.dismiss()
            }
        }
    }

    override fun addContentView(): View {
        binding = DialogPrivateChatPickerBinding.inflate(layoutInflater, null, false)
        return binding!!.root
    }

    override fun init() {
        val postListHeight = SDDisplayHelper.dpToPx(300)
        // Converts 300dp into a fraction of the screen height, e.g. 900px on a 2400px screen gives
        // 0.375; coerceAtLeast(1) prevents division by zero.
        val heightPercent = postListHeight.toFloat() / resources.displayMetrics.heightPixels.coerceAtLeast(1)
        setHeightPercent(heightPercent)
        // Fixes the root at exactly postListHeight pixels.
        binding!!.root.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            postListHeight
        )
        val radius = SDDisplayHelper.dpToPx(24)
        setRadius(radius, radius, 0, 0)
        binding!!.titleText.setText(R.string.private_chat_pick_post_title)
        binding!!.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recyclerView.adapter = adapter
        // Refresh and load-more start disabled; updateViews turns them on once items exist.
        binding!!.refreshLayout.setRefreshHeader(ClassicsHeader(requireContext()).apply { setEnableLastTime(false) })
        binding!!.refreshLayout.setRefreshFooter(ClassicsFooter(requireContext()))
        binding!!.refreshLayout.setEnableRefresh(false)
        binding!!.refreshLayout.setEnableLoadMore(false)
        binding!!.refreshLayout.setOnRefreshListener { reload() }
        binding!!.refreshLayout.setOnLoadMoreListener { loadMore() }
        refreshData()
    }

    override fun initListener() {
        binding!!.closeImage.setOnClickListener { dismiss() }
    }

    /**
     * First load: resets the paging state and loads page 1 with no refresh animation.
     */
    fun refreshData() {
        page = 1
        hasMore = true
        totalCount = Int.MAX_VALUE
        binding!!.refreshLayout.setNoMoreData(false)
        loadPosts(isReset = true, animate = false)
    }

    /**
     * Unlike refreshData, this hides the empty view first and finishes the refresh with an
     * animation.
     */
    private fun reload() {
        page = 1
        hasMore = true
        totalCount = Int.MAX_VALUE
        binding!!.headerLayout.isVisible = false
        binding!!.refreshLayout.setNoMoreData(false)
        loadPosts(isReset = true, animate = true)
    }

    private fun loadMore() {
        // When busy or out of pages, the footer's load-more state ends at once, and no-more-data
        // is set only when the pages are exhausted.
        if (loading || !hasMore) {
            binding!!.refreshLayout.finishLoadMore()
            binding!!.refreshLayout.setNoMoreData(!hasMore)
            return
        }
        loadPosts(isReset = false, animate = true)
    }

    fun loadPosts(isReset: Boolean, animate: Boolean) {
        // A second request during a load ends the spinner of the gesture that started it as
        // failed; a non-animated reset from refreshData has no spinner to end.
        if (loading) {
            if (isReset && animate) {
                binding!!.refreshLayout.finishRefresh(false)
            } else if (!isReset) {
                binding!!.refreshLayout.finishLoadMore(false)
            }
            return
        }

        loading = true
        // A reset always asks for page 1, whatever page holds.
        val currentPage = if (isReset) 1 else page
        ApiServices.getUserService().listAllPosts(currentPage, 20)
            .enqueue(object : BaseCallBack<List<PostItemResponse>>() {
                override fun onSuccess3(list: List<PostItemResponse>?) {
                    loading = false
                    // loading is cleared before this check, so a response after the view is
                    // destroyed touches no views but does not block later loads.
                    if (binding == null) return
                    val result = list ?: emptyList()
                    if (isReset) {
                        items.clear()
                        page = 1
                    }
                    items.addAll(result)
                    // After page 2 loads, the next loadMore asks for page 3.
                    page = currentPage + 1
                    updateHasMore(result.size)
                    adapter.notifyDataSetChanged()
                    finishRefresh(isReset, animate)
                    updateViews()
                }

                override fun onFailed(code: Int, message: String?) {
                    // The existing items and page stay unchanged, so the next loadMore asks for
                    // the same page again.
                    loading = false
                    if (binding == null) return
                    finishRefresh(isReset, animate)
                    updateViews()
                }

                // Paging info carries the total count, which decides whether more pages exist.
                override fun onError(pageInfo: PageInfo?) {
                    // hasMore is checked against all items held, e.g. a total of 45 with 40 loaded
                    // means more remain.
                    pageInfo?.let {
                        totalCount = it.total
                        updateHasMore(items.size)
                        binding?.refreshLayout?.setNoMoreData(!hasMore)
                    }
                }
            })
    }

    fun updateHasMore(currentLoadCount: Int) {
        // With a known total, more remain while items.size < total; otherwise a full page suggests
        // more, e.g. 20 returned gives true and 7 gives false.
        hasMore = if (totalCount != Int.MAX_VALUE) {
            items.size < totalCount
        } else {
            currentLoadCount >= 20
        }
    }

    /**
     * A reset finishes after a 300 ms delay when animated and at once otherwise; a page load
     * finishes the footer. Both then set no-more-data from hasMore.
     */
    fun finishRefresh(isReset: Boolean, animate: Boolean) {
        if (isReset) {
            if (animate) {
                binding!!.refreshLayout.finishRefresh(300)
            } else {
                binding!!.refreshLayout.finishRefresh(0)
            }
        } else {
            binding!!.refreshLayout.finishLoadMore()
        }
        binding!!.refreshLayout.setNoMoreData(!hasMore)
    }

    /**
     * An empty list shows headerLayout and turns off both gestures; load-more stays on only while
     * hasMore is true.
     */
    private fun updateViews() {
        val isEmpty = items.isEmpty()
        val visible = !isEmpty
        binding!!.headerLayout.isVisible = isEmpty
        binding!!.refreshLayout.setEnableRefresh(visible)
        binding!!.refreshLayout.setEnableLoadMore(visible && hasMore)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the request callbacks, which check for null, leave the destroyed view alone.
        binding = null
    }

    companion object Launcher {
        fun show(fm: FragmentManager, onSend: (IMPostCustomPayload) -> Unit) {
            MyPostPickerBottomSheet().apply {
                onSendListener = onSend
            }.show(fm, MyPostPickerBottomSheet::class.java.canonicalName)
        }
    }
}

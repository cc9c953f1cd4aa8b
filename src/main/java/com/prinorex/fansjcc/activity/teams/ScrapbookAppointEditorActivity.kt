/*
 * Lets the user pick a team member to appoint a scrapbook page to. The group id, book id and page
 * number come from createIntent extras; each is read lazily and defaults to 0. initView loads
 * group info, whose observer shows the current and maximum member counts, and then embeds a member
 * list fragment. Tapping a member appoints the single page. On success the activity shows a toast,
 * sets RESULT_OK and finishes. The search button passes the trimmed keyword to the fragment's
 * searchInCurrentData.
 */
package com.prinorex.fansjcc.activity.teams

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.dataeye.base.ui.BaseVMActivity
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.ActivityScrapbookAppointEditorBinding
import com.prinorex.fansjcc.fragment.TeamMemberListFragment
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.viewmodel.FansTeamDetailViewModel

class ScrapbookAppointEditorActivity : BaseVMActivity<ActivityScrapbookAppointEditorBinding, FansTeamDetailViewModel>() {

    /**
     * Lazy, so the intent is first read when initView requests the group info.
     */
    private val groupId: Long by lazy { intent.getLongExtra(EXTRA_GROUP_ID, 0L) }
    val bookId: Long by lazy { intent.getLongExtra(EXTRA_BOOK_ID, 0L) }
    val pageNo: Int by lazy { intent.getIntExtra(EXTRA_PAGE_NO, 0) }

    private var memberFragment: TeamMemberListFragment? = null

    override fun initData() { /* no-op */ }

    override fun initListener() {
        viewModel.groupInfo.observe(this, Observer { info ->
            info?.let {
                // Missing counts show as 0; for example, current null and max 50 are shown as 0
                // and 50.
                val current = it.currentMember ?: 0
                val max = it.maxMember ?: 0
                binding.textSecondary.text = getString(R.string.Ee, current, max)
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewModel.getGroupInfo(groupId)
        setupMemberList()
        binding.textPrimary.setThrottledClick {
            // Null input becomes an empty keyword, and surrounding whitespace is removed.
            val keyword = binding.searchView.inputText?.let { it.trim().toString() } ?: ""
            memberFragment?.searchInCurrentData(keyword)
        }
    }

    private fun setupMemberList() {
        val frag = TeamMemberListFragment.create(groupId, 3).apply {
            itemClickListener = itemClickListener@{ member ->
                val userId = member.userId ?: return@itemClickListener
                // pageNo is wrapped in a one-item list, so each tap appoints only that page.
                ScrapbookApi.appointPages(groupId, userId, bookId,
                    ScrapbookApi.singletonPageList(pageNo), AppointResultCallback(this@ScrapbookAppointEditorActivity))
            }
        }
        memberFragment = frag
        // replace removes any fragment already in the container before adding this one.
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, frag)
            .commit()
    }

    // Errors are left to the callback interface's default handling.
    class AppointResultCallback(
        private val activity: ScrapbookAppointEditorActivity,
    ) : ScrapbookApi.ActionCallback {
        /**
         * Setting RESULT_OK before finishing tells a caller that launched createIntent for a
         * result that the appointment succeeded.
         */
        override fun onSuccess() {
            ToastUtils2.showShort(activity.getString(R.string.Fe))
            activity.setResult(RESULT_OK)
            activity.finish()
        }
    }


    companion object {
        private const val EXTRA_GROUP_ID = "group_id"
        private const val EXTRA_BOOK_ID = "book_id"
        private const val EXTRA_PAGE_NO = "page_no"

        @JvmStatic
        fun createIntent(context: Context, groupId: Long, bookId: Long, pageNo: Int): Intent =
            Intent(context, ScrapbookAppointEditorActivity::class.java).apply {
                putExtra(EXTRA_GROUP_ID, groupId)
                putExtra(EXTRA_BOOK_ID, bookId)
                putExtra(EXTRA_PAGE_NO, pageNo)
            }
    }
}

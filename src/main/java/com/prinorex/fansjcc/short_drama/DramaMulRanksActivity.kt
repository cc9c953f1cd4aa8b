/*
 * Shows one celebrity's honor rankings as a list of month groups. start() passes the optional
 * celebrity id as an extra, and initData reads it back and asks DramaMulRankViewModel for the
 * honor data. The observer set in initListener turns each emitted list into DramaHonorGroupUi
 * groups with toRankGroups and replaces the adapter's groups. initView attaches the same lazily
 * created adapter to the RecyclerView.
 */
package com.prinorex.fansjcc.short_drama

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dataeye.base.ui.BaseVMActivity
import com.prinorex.fansjcc.adapter3.DramaHonorGroupAdapter
import com.prinorex.fansjcc.adapter3.DramaHonorGroupUi
import com.prinorex.fansjcc.databinding.ActivityDramaMulRanksBinding
import com.prinorex.fansjcc.image.getLongExtraOrNull
import com.prinorex.fansjcc.image.putLongExtraIfNotNull
import com.prinorex.fansjcc.short_drama.resp.RankHonorResp
import com.prinorex.fansjcc.short_drama.viewmodel.DramaMulRankViewModel

class DramaMulRanksActivity : BaseVMActivity<ActivityDramaMulRanksBinding, DramaMulRankViewModel>() {
    companion object {
        fun start(context: Context, celebrityId: Long?) {
            context.startActivity(
                Intent(context, DramaMulRanksActivity::class.java).apply {
                    // The extra is written only for a non-null id; initData reads the same key
                    // back as null when it is absent.
                    putLongExtraIfNotNull("celebrity_id", celebrityId)
                },
            )
        }

        // Groups without a ranking month or without items are skipped.
        private fun toRankGroup(group: RankHonorResp): DramaHonorGroupUi? {
            // A blank or whitespace-only dimDate counts as missing, so a group with dimDate " " is
            // dropped.
            val rankingMonth = group.dimDate
                ?.takeIf(String::isNotBlank)
                ?: return null
            // A null list becomes empty and null entries are removed, so a list of only nulls
            // leaves nothing and the group is skipped.
            val rankItems = group.list.orEmpty().filterNotNull()
            if (rankItems.isEmpty()) {
                return null
            }
            return DramaHonorGroupUi(date = rankingMonth, ranks = rankItems)
        }

        private fun createAdapter(): DramaHonorGroupAdapter {
            return DramaHonorGroupAdapter()
        }
    }

    private var celebrityId: Long? = null

    /**
     * Lazy, so the instance attached in initView is the same one the observer fills, whichever
     * touches it first.
     */
    val adapter: DramaHonorGroupAdapter by lazy(::createAdapter)

    override fun initData() {
        celebrityId = intent.getLongExtraOrNull("celebrity_id")
        viewModel.getRankHonor(celebrityId)
    }

    override fun initListener() {
        viewModel.mRankHonorLiveData.observe(this) { list ->
            adapter.setGroups(toRankGroups(list))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // With no item animator, each setGroups update is drawn without change animations.
        binding.recyclerView.itemAnimator = null
    }

    /**
     * Null input gives an empty list, and input order is kept. For example, entries [null, group
     * with blank dimDate, valid group] yield one group.
     */
    fun toRankGroups(groups: List<RankHonorResp?>?): List<DramaHonorGroupUi> {
        return (groups ?: emptyList()).asSequence()
            .filterNotNull()
            .mapNotNull(::toRankGroup)
            .toList()
    }
}

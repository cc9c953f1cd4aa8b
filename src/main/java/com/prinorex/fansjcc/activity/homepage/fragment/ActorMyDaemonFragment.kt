package com.prinorex.fansjcc.activity.homepage.fragment

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.dataeye.base.ui.BaseFragment
import com.dataeye.base.ui.CommonWebViewActivity
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.homepage.HomePageViewModel
import com.prinorex.fansjcc.adapter2.DaemonRankAdapter
import com.prinorex.fansjcc.data.response.CottonDollsGuardDetailResp
import com.prinorex.fansjcc.data.response.CottonDollsRankListItem
import com.prinorex.fansjcc.databinding.FragmentActorMyDaemonBinding
import com.prinorex.fansjcc.doll.toRankItem
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.toast.UrlConfig
import kotlinx.coroutines.launch

/**
 * The actor page's daemon tab: the actor's cotton-doll mascot above the guard rank list (top 99,
 * paged by the footer), with my own rank pinned below. Rows can be liked, a tap on a user opens
 * that user's home page, and the fan-level tag opens the level rules.
 */
class ActorMyDaemonFragment : BaseFragment<FragmentActorMyDaemonBinding>() {

    private val viewModel: HomePageViewModel by activityViewModels()
    private var celebrityId: String? = null
    private var shownMascotUrl: String? = null
    private var hasMore = false
    private lateinit var rankAdapter: DaemonRankAdapter
    private lateinit var myRankAdapter: DaemonRankAdapter

    override fun initView(view: View) {
        // A missing or non-numeric id was stored as 0 by the page, and loads nothing.
        celebrityId = arguments?.getLong("CelebrityId")?.takeIf { it > 0L }?.toString()
        rankAdapter = DaemonRankAdapter(
            emptyList(),
            ::handleDaemonRankLikeClick,
            ::handleRankFooterClick,
            ::handleRankUserOpenDynamic,
            ::openFanLevelRulesH5,
        )
        myRankAdapter = DaemonRankAdapter(
            emptyList(),
            ::handleDaemonRankLikeClick,
            ::handleRankFooterClick,
            ::handleRankUserOpenDynamic,
            ::openFanLevelRulesH5,
        )
        binding.rankList.layoutManager = LinearLayoutManager(requireContext())
        binding.rankList.adapter = rankAdapter
        binding.myRankList.layoutManager = LinearLayoutManager(requireContext())
        binding.myRankList.adapter = myRankAdapter
    }

    override fun initData() {
        viewModel.cottonDollsGuardDetail.observe(viewLifecycleOwner) { bindMascot(it) }
        viewModel.cottonDollsRankHasMore.observe(viewLifecycleOwner) { more ->
            hasMore = more == true
            bindRank(viewModel.cottonDollsRankList.value)
        }
        viewModel.cottonDollsRankList.observe(viewLifecycleOwner) { bindRank(it) }
        viewModel.cottonDollsMyRank.observe(viewLifecycleOwner) { bindMyRank(it) }
        refreshData()
    }

    /** Reloads the mascot and the rank list from the first page. */
    fun refreshData() {
        val id = celebrityId ?: return
        viewModel.getCottonDollsGuardDetail(id)
        viewModel.cottonDollsRankList(id, RANK_TYPE, true)
    }

    /** A like on a liked row takes the like back. */
    fun handleDaemonRankLikeClick(userId: Long, liked: Boolean) {
        val id = celebrityId ?: return
        if (liked) {
            viewModel.cottonDollsCancelLikeRankRow(RANK_TYPE, userId, id)
        } else {
            viewModel.cottonDollsLikeRankRow(RANK_TYPE, userId, id)
        }
    }

    /** The footer loads the next page of the rank list. */
    fun handleRankFooterClick() {
        val id = celebrityId ?: return
        viewModel.cottonDollsRankList(id, RANK_TYPE, false)
    }

    fun handleRankUserOpenDynamic(userId: Long) {
        Navigator.openUserHomePage(requireContext(), userId.toString())
    }

    fun openFanLevelRulesH5() {
        CommonWebViewActivity.start(requireContext(), getString(R.string.fans_level_title), UrlConfig.fansLevelSystemUrl)
    }

    fun loadDaemonHeroMascotWithGlide(mediaUrl: String) {
        if (!isAdded) return
        Glide.with(this).load(mediaUrl).into(binding.daemonHeroMascot)
    }

    private fun bindMascot(detail: CottonDollsGuardDetailResp?) {
        val dolls = detail?.dolls
        // The current level's animated image, then its still image, then the initial image.
        val level = dolls?.levelImageList?.firstOrNull { it.level == detail?.currentLevel }
        val url = (level?.gifImageUrl ?: level?.imageUrl ?: dolls?.initImage)?.trim()
        if (url.isNullOrEmpty() || url == shownMascotUrl) return
        shownMascotUrl = url
        viewLifecycleOwner.lifecycleScope.launch { loadDaemonHeroMascotApngLoopOrGlide(this@ActorMyDaemonFragment, url) }
    }

    private fun bindRank(list: List<CottonDollsRankListItem>?) {
        val context = context ?: return
        val items = list.orEmpty().map { it.toRankItem(context) }
        rankAdapter.updateItems(items, items.isNotEmpty(), hasMore)
    }

    private fun bindMyRank(myRank: CottonDollsRankListItem?) {
        val context = context ?: return
        val items = listOfNotNull(myRank?.toRankItem(context))
        binding.myRankList.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        myRankAdapter.updateItems(items, false, false)
    }

    companion object {
        /** The guard rank the tab shows. */
        private const val RANK_TYPE = 1
    }
}

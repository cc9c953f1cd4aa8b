/*
 * A discovery tab that shows a pull-to-refresh list headed by top-3 rank sections, with a personal
 * area of follow, playlet, fans-group and recommended-actor views below them. initView builds two
 * adapters into a ListController, observes the view models' LiveData and starts loadData. loadData
 * fires up to three requests, and their observers cache the results in myFollowHome and
 * recommendActors. The observers then rebind the header views through loadFollowData, which defers
 * the work until the personal adapter has a binding. The cached fields decide what is shown and
 * whether the list is cleared before a reload, and refreshFlags is one list shared by the adapter
 * and the RefreshHelper.
 */
package com.prinorex.fansjcc.activity.main.fragment.find.honor

import android.text.TextUtils
import android.view.View
import com.prinorex.fansjcc.activity.main.fragment.find.base.MainFindBaseTabFragment
import com.prinorex.fansjcc.adapter.ListStatus
import com.prinorex.fansjcc.adapter2.ViewBindingAdapter
import com.prinorex.fansjcc.data.response.AppNewsRankDisplayResp
import com.prinorex.fansjcc.data.response.MyFollowHomeResponse
import com.prinorex.fansjcc.data.response.RecommendActorResponse
import com.prinorex.fansjcc.databinding.FragmentMainFindHonorTabBinding
import com.prinorex.fansjcc.databinding.HeaderMainFindTopViewBinding
import com.prinorex.fansjcc.fancontribution.StarLightHonorAdapter
import com.prinorex.fansjcc.findtop.FindTopAdapter
import com.prinorex.fansjcc.findtop.FindTopSection
import com.prinorex.fansjcc.picker.ListController
import com.prinorex.fansjcc.picker.RefreshHelper
import com.prinorex.fansjcc.pagedata.ApiResult
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.short_drama.viewmodel.ShortDramaRecommendViewModel
import com.prinorex.fansjcc.toast.ToastUtils2
import com.prinorex.fansjcc.view.mainfind.MainFindMyFansGroupView
import com.prinorex.fansjcc.view.mainfind.MainFindMyRecommendPlayletView
import com.prinorex.fansjcc.view.starlight.MainFindRecommendFollowView
import com.prinorex.fansjcc.view.starlight.StarLightHonorMyFollowView
import androidx.lifecycle.ViewModelProvider

class MainFindHonorTabFragment : MainFindBaseTabFragment<FragmentMainFindHonorTabBinding>() {

    /**
     * These are assigned only in initView, so any method here that reaches them before initView
     * has run throws UninitializedPropertyAccessException.
     */
    private lateinit var honorVm: MainFindHonorVM
    private lateinit var shortDramaRecommendViewModel: ShortDramaRecommendViewModel
    private lateinit var kingKongAdapter: ViewBindingAdapter<HeaderMainFindTopViewBinding>
    private lateinit var personalAdapter: FindTopAdapter
    private lateinit var listController: ListController
    private lateinit var refreshHelper: RefreshHelper<Boolean>

    /**
     * Set when kingKongAdapter binds its header and cleared in onDestroyView; scrollListToOffset
     * reads its root height, treating null as zero.
     */
    private var headerBinding: HeaderMainFindTopViewBinding? = null
    /**
     * Makes the listener setup in bindHeaderViews run once per view; onDestroyView resets it so a
     * recreated view gets its listeners again.
     */
    private var headerBound = false
    /**
     * Set to true when a follow request starts in loadData. bindMyFollow uses it as the force flag
     * only when isLogin is false, then clears it.
     */
    private var followRefreshPending = false
    /**
     * True only for pull-to-refresh loads. The rank observer uses it to finish the refresh once,
     * then clears it.
     */
    private var firstLoad = false
    /**
     * Only loadData sets this, and always to true, so onTabVisible triggers at most one load.
     */
    private var loadStarted = false

    /**
     * Last successful results are kept here, so a failed refresh can still rebind the cached data
     * instead of clearing the list.
     */
    private var myFollowHome: MyFollowHomeResponse? = null
    private var recommendActors: List<RecommendActorResponse>? = null

    /**
     * Child views of the personal header, re-captured on each bind and nulled in onDestroyView.
     */
    private var myFollowView: StarLightHonorMyFollowView? = null
    private var recommendFollowView: MainFindRecommendFollowView? = null
    private var playletView: MainFindMyRecommendPlayletView? = null
    private var fansGroupView: MainFindMyFansGroupView? = null

    /**
     * The same list instance goes to FindTopAdapter and RefreshHelper; ensureDataLoaded seeds it
     * with one entry when it is empty.
     */
    private val refreshFlags: MutableList<Boolean> = ArrayList()

    /**
     * These lists are refilled in place by bindRankData and handed by reference to
     * FindTopSection.bindSections each time the header binds.
     */
    private val maleStarlightTop3 = ArrayList<AppNewsRankDisplayResp.StarlightTop3DTO>()
    private val femaleStarlightTop3 = ArrayList<AppNewsRankDisplayResp.StarlightTop3DTO>()
    private val playletTop3 = ArrayList<AppNewsRankDisplayResp.PlayletTop3DTO>()
    private val assemblyTop3 = ArrayList<AppNewsRankDisplayResp.AssemblyTop3DTO>()


    override fun initView(view: View?) {
        honorVm = ViewModelProvider(this).get(MainFindHonorVM::class.java)
        shortDramaRecommendViewModel = ViewModelProvider(requireActivity()).get(ShortDramaRecommendViewModel::class.java)

        kingKongAdapter = ViewBindingAdapter(
            { inflater, parent, attachToRoot ->
                HeaderMainFindTopViewBinding.inflate(inflater, parent, attachToRoot)
            },
            bind = { headerBinding ->
                bindHeader(headerBinding)
            }
        )

        // The callback receives each new personal header binding, which wires its child views and
        // rebinds cached follow data.
        personalAdapter = FindTopAdapter(refreshFlags) { binding ->
            onHeaderBound(binding)
        }

        listController = ListController(
            binding.findHonorRecyclerView,
            binding.findHonorRefreshLayout,
            kingKongAdapter,
            personalAdapter,
            refreshEnabled = true,
            loadMoreEnabled = false,
            onRefresh = {
                onRefreshRequested(true)
            },
            onRetry = {
                onRefreshRequested(false)
            }
        )
        refreshHelper = RefreshHelper(listController, personalAdapter, refreshFlags)

        binding.findHonorRecyclerView.setItemAnimator(null)
        // scrollListToOffset returns early while the list height is zero, so recomputing on every
        // layout change applies the min height once the list has a real size.
        binding.findHonorRecyclerView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            scrollListToOffset()
        }

        observeViewModel()
        // Registered at index 0 here and detached with the same index in onDestroyView.
        tabHost?.attachTab(0, this)
        loadData(false)
    }

    override fun scrollToTop() {
        binding.findHonorRecyclerView.stopScroll()
        binding.findHonorRecyclerView.scrollToPosition(0)
    }

    fun loadFollowData(isLogin: Boolean) {
        // Makes sure the list holds its single personal item, or shows content if it already does,
        // before any header view is updated.
        ensureDataLoaded()
        val updateUi = Runnable { updateFollowUi(isLogin) }
        // The header views only exist once the personal adapter has bound its item
        if (personalAdapter.currentBinding != null) {
            updateUi.run()
        } else {
            binding.findHonorRecyclerView.post(updateUi)
        }
    }

    /**
     * Also runs as a posted Runnable, which may execute after the fragment is detached, hence the
     * isAdded check.
     */
    private fun updateFollowUi(isLogin: Boolean) {
        if (!isAdded) {
            return
        }
        if (LoginManager.getInstance().isLoggedIn()) {
            val response = myFollowHome
            if (response != null) {
                bindMyFollow(response, isLogin)
            } else {
                hideFollowViews()
            }
        } else {
            hideFollowViews()
        }
        val actors = recommendActors
        // Cached actors are shown with the third argument true only when isLogin is false.
        // Otherwise the recommend view is hidden if logged out or if the follow response has no
        // actors; in the remaining case it is left unchanged.
        if (!actors.isNullOrEmpty()) {
            recommendFollowView?.setActors(true, actors, !isLogin)
        } else if (!LoginManager.getInstance().isLoggedIn() || myFollowHome?.recommendActors.isNullOrEmpty()) {
            recommendFollowView?.setActors(false, null, false)
        }
        updateHeaderVisibility()
        scrollListToOffset()
    }

    fun resetList() {
        // Drops the list item and shows the error state; the min-height is then recomputed against
        // the current header.
        refreshHelper.clear()
        listController.showError()
        scrollListToOffset()
    }

    fun updateHeaderVisibility() {
        // The personal layout shows if any of the four child views is visible. For example, with
        // only fansGroupView visible it stays VISIBLE, and with all four GONE it becomes GONE.
        personalAdapter.currentBinding?.personalLayout?.visibility =
            if (isViewVisible(myFollowView) || isViewVisible(playletView) ||
                isViewVisible(fansGroupView) || isViewVisible(recommendFollowView)
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    fun scrollListToOffset() {
        val recyclerView = binding.findHonorRecyclerView
        if (recyclerView.height <= 0) {
            return
        }
        val headerHeight = headerBinding?.root?.height ?: 0
        // The status area fills the space below the header: a 1800px list with a 600px header
        // gives 1200, and a header taller than the list gives 0.
        val minHeight = (recyclerView.height - headerHeight).coerceAtLeast(0)
        listController.getStatusAdapter().setMinHeight(minHeight, false)
    }

    private fun bindHeader(binding: HeaderMainFindTopViewBinding) {
        // Only the rank section is shown in this tab; the personal layout starts hidden until
        // updateHeaderVisibility finds a visible child.
        binding.otherSectionLayout.visibility = View.GONE
        binding.extraSectionLayout.visibility = View.GONE
        binding.personalLayout.visibility = View.GONE
        binding.rankLayout.visibility = View.VISIBLE
        headerBinding = binding
        FindTopSection.bindSections(
            this,
            binding,
            maleStarlightTop3, femaleStarlightTop3, playletTop3, assemblyTop3,
            true
        )
    }

    private fun onHeaderBound(binding: HeaderMainFindTopViewBinding) {
        bindHeaderViews(binding)
        refreshFollowUi()
    }

    private fun bindHeaderViews(binding: HeaderMainFindTopViewBinding) {
        // References are refreshed on every call, while the listener and view-model setup below
        // runs only once until onDestroyView resets headerBound.
        myFollowView = binding.myFollowView
        recommendFollowView = binding.recommendFollowView
        playletView = binding.recommendPlayletView
        fansGroupView = binding.fansGroupView
        if (headerBound) {
            return
        }
        headerBound = true
        binding.myFollowView.setup(requireActivity(), viewLifecycleOwner, object : StarLightHonorAdapter.StarLightHonorListener {
            override fun onFollowChanged() {
            }

            override fun onCheckedIn() {
            }

            // A successful join refetches the follow home data, which rebinds the follow views
            // through handleMyFollowResult.
            override fun onJoinSucceeded() {
                honorVm.getMyFollowHome()
            }
        })
        binding.recommendFollowView.bindViewModel(requireActivity(), viewLifecycleOwner)
        binding.myFollowView.setNoNetRefreshClickListener {
            honorVm.getMyFollowHome()
        }
        binding.recommendFollowView.setChangeClickListener {
            honorVm.refreshRecommendActors()
        }
    }

    /**
     * Runs synchronously when the header binds and always passes isLogin true, so force stays
     * false. Unlike updateFollowUi, it never hides the recommend view.
     */
    private fun refreshFollowUi() {
        if (LoginManager.getInstance().isLoggedIn()) {
            val response = myFollowHome
            if (response != null) {
                bindMyFollow(response, true)
            } else {
                hideFollowViews()
            }
        } else {
            hideFollowViews()
        }
        val actors = recommendActors
        if (!actors.isNullOrEmpty()) {
            recommendFollowView?.setActors(true, actors, false)
        }
        updateHeaderVisibility()
    }

    override fun onTabVisible() {
        if (loadStarted) {
            return
        }
        loadData(false)
    }

    override fun reload() {
        // When logged out, the cached follow data is dropped so needsReload falls back to checking
        // recommendActors.
        if (!LoginManager.getInstance().isLoggedIn()) {
            myFollowHome = null
            hideFollowViews()
        }
        loadData(false)
    }

    private fun onRefreshRequested(firstLoad: Boolean) {
        // Tells the host about the refresh before reloading.
        tabHost?.notifyRefresh()
        loadData(firstLoad)
    }

    private fun isViewVisible(view: View?): Boolean {
        return view != null && view.visibility == View.VISIBLE
    }

    private fun loadData(firstLoad: Boolean) {
        loadStarted = true
        this.firstLoad = firstLoad
        // The list is cleared and switched to content only when nothing is cached for the current
        // login state and it is not showing an error.
        if (needsReload() && listController.getStatusAdapter().currentStatus() != ListStatus.ERROR) {
            refreshHelper.clear()
            listController.showContent()
        }
        honorVm.getAppNewsRankDisplay()
        if (LoginManager.getInstance().isLoggedIn()) {
            // Marks the coming follow result so its first bind uses force true.
            followRefreshPending = true
            honorVm.getMyFollowHome()
        } else {
            hideFollowViews()
        }
        // Recommended actors are requested whether or not the user is logged in.
        honorVm.loadRecommendActors(true)
    }

    // True when there is nothing cached yet to show for the current login state
    private fun needsReload(): Boolean {
        return if (LoginManager.getInstance().isLoggedIn()) {
            myFollowHome == null
        } else {
            recommendActors.isNullOrEmpty()
        }
    }

    private fun ensureDataLoaded() {
        // An empty list gets one true flag so the personal header item exists; otherwise the
        // existing item is just shown as content.
        if (refreshFlags.isEmpty()) {
            refreshHelper.setData(listOf(true))
        } else {
            listController.showContent()
        }
    }

    private fun observeViewModel() {
        honorVm.rankDisplayData.observe(viewLifecycleOwner) { result ->
            if (!isAdded()) {
                return@observe
            }
            // Whatever the result, the header is refreshed, so a failure rebinds whatever the four
            // top-3 lists currently hold.
            val hasData = result?.isSuccess == true
            if (result?.isSuccess == true) {
                bindRankData(result.data)
            }
            kingKongAdapter.refresh()
            if (firstLoad) {
                firstLoad = false
                // On a failed pull-to-refresh, the server message is toasted only when it is
                // non-empty.
                if (!hasData && !TextUtils.isEmpty(result?.message)) {
                    ToastUtils2.showShort(result?.message)
                }
                listController.finishRefresh(hasData)
            }
            scrollListToOffset()
        }

        honorVm.myFollowHomeData.observe(viewLifecycleOwner) { result ->
            handleMyFollowResult(result)
        }

        honorVm.recommendActorsData.observe(viewLifecycleOwner) { result ->
            handleRecommendActorsResult(result)
        }

        shortDramaRecommendViewModel.voteLiveData.observe(viewLifecycleOwner) { voteBean ->
            val votes = voteBean?.remainingVotes ?: 0
            shortDramaRecommendViewModel.showRecommendDialog(requireActivity(), votes, "前往推荐")
        }

        shortDramaRecommendViewModel.voteSuccessEvent.observe(viewLifecycleOwner) {
            honorVm.getMyFollowHome()
        }
    }


    /**
     * Success caches the data and binds with isLogin false; failure with a cache rebinds the cache
     * with true; failure without a cache hides the follow views and shows the list error.
     */
    private fun handleMyFollowResult(result: ApiResult<MyFollowHomeResponse>?) {
        if (!LoginManager.getInstance().isLoggedIn()) {
            hideFollowViews()
            return
        }
        if (result?.isSuccess == true) {
            myFollowHome = result.data
            loadFollowData(false)
        } else if (myFollowHome != null) {
            loadFollowData(true)
        } else {
            hideFollowViews()
            resetList()
        }
    }

    private fun handleRecommendActorsResult(result: ApiResult<List<RecommendActorResponse>>?) {
        val isLogin = LoginManager.getInstance().isLoggedIn()
        if (result?.isSuccess == true) {
            val data = result.data
            // An empty success is stored as null, so every isNullOrEmpty check treats it the same
            // as no data.
            recommendActors = if (!data.isNullOrEmpty()) ArrayList(data) else null
            loadFollowData(isLogin)
        } else if (!recommendActors.isNullOrEmpty()) {
            loadFollowData(true)
        } else if (isLogin) {
            refreshRecommendFollow()
            updateHeaderVisibility()
        } else {
            resetList()
        }
    }

    private fun bindRankData(data: AppNewsRankDisplayResp?) {
        // Cleared first so a null payload empties all sections. take(3) caps each list, so five
        // entries become three.
        maleStarlightTop3.clear()
        femaleStarlightTop3.clear()
        playletTop3.clear()
        assemblyTop3.clear()
        if (data == null) {
            return
        }
        data.maleStarlightTop3?.let { maleStarlightTop3.addAll(it.take(3)) }
        data.femaleStarlightTop3?.let { femaleStarlightTop3.addAll(it.take(3)) }
        data.playletTop3?.let { playletTop3.addAll(it.take(3)) }
        data.assemblyTop3?.let { assemblyTop3.addAll(it.take(3)) }
    }

    private fun refreshRecommendFollow() {
        // The dedicated recommend list takes priority, then the follow response's recommendActors;
        // if both are empty, the view is hidden.
        val actors = recommendActors
        if (!actors.isNullOrEmpty()) {
            recommendFollowView?.setActors(true, actors, false)
            return
        }
        val response = myFollowHome
        if (!response?.recommendActors.isNullOrEmpty()) {
            recommendFollowView?.setActors(true, response?.recommendActors, false)
        } else {
            recommendFollowView?.setActors(false, null, false)
        }
    }

    private fun bindMyFollow(response: MyFollowHomeResponse?, isLogin: Boolean) {
        // Every actor in the follow list is marked as followed before binding.
        response?.followActors?.forEach { it?.setIsFollow(1) }
        val actors = response?.followActors
        // For example, loadData sets the pending flag, a success binds with isLogin false so force
        // is true, and the flag is cleared. The next bind then uses force false.
        val force = if (isLogin) false else followRefreshPending
        if (!actors.isNullOrEmpty()) {
            myFollowView?.refreshList(true, actors, force)
        } else {
            myFollowView?.refreshList(false, null, force)
        }
        if (!isLogin) {
            followRefreshPending = false
        }
        playletView?.bindData(response != null, response?.recommendPlayletCard, shortDramaRecommendViewModel)
        fansGroupView?.bindData(response != null, response?.myFansGroupCard)
        refreshRecommendFollow()
        updateHeaderVisibility()
    }

    /**
     * recommendFollowView is left alone because it can show recommended actors to logged-out
     * users.
     */
    private fun hideFollowViews() {
        myFollowView?.visibility = View.GONE
        playletView?.visibility = View.GONE
        fansGroupView?.visibility = View.GONE
        updateHeaderVisibility()
    }

    override fun onDestroyView() {
        // View references are released before super so nothing keeps the destroyed view hierarchy
        // alive.
        tabHost?.detachTab(0, this)
        headerBound = false
        headerBinding = null
        myFollowView = null
        recommendFollowView = null
        playletView = null
        fansGroupView = null
        super.onDestroyView()
    }
}

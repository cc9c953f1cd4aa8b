/*
 * Shows the user's flash cards that can go into a giveaway bundle, lets them pick cards, and
 * submits the bundle through a confirmation dialog. Card pages come from the view model into
 * cardPager, and a refresh or a load-more decides whether each page replaces or extends the list.
 * The adapter reports the selection back to updateCardSelection, which stores it in cards and
 * redraws the summary label and the submit button. Fan-level and fan-group lookups are asked for
 * from inside the dialog; their parameters are parked in the pending fields until the view model
 * answers. After a successful create, the screen opens the record and preview screens and then
 * finishes.
 */
package com.prinorex.fansjcc.flashcard

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.dataeye.base.ui.BaseVMActivity
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.flashcard.adapter.GiveawayBundleAdapter
import com.prinorex.fansjcc.data.local.FlashGiveawayConfirmParams
import com.prinorex.fansjcc.data.response.FansGroupItems
import com.prinorex.fansjcc.databinding.ActivityMyFlashCardGiveawayBundleBinding
import com.prinorex.fansjcc.databinding.DialogFlashGiveawayConfirmBinding
import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayBundleCardsResp
import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayCreateReq
import com.prinorex.fansjcc.flashcard.bean.FlashCardGiveawayFansLevelResp
import com.prinorex.fansjcc.flashcard.vm.MyFlashCardGiveawayBundleModel
import com.prinorex.fansjcc.giveaway.showFanGroupPicker
import com.prinorex.fansjcc.giveaway.showFanLevelPicker
import com.prinorex.fansjcc.giveaway.showGiveawayConfirmDialog
import com.prinorex.fansjcc.giveaway2.FlashGiveawayDialogListener
import com.prinorex.fansjcc.image.getLongExtraOrNull
import com.prinorex.fansjcc.livedata.PagingList
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.prinorex.fansjcc.session.LoginManager
import com.prinorex.fansjcc.toast.ToastUtils2
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class MyFlashCardGiveawayBundleActivity :
    BaseVMActivity<ActivityMyFlashCardGiveawayBundleBinding, MyFlashCardGiveawayBundleModel>(),
    OnRefreshListener,
    OnLoadMoreListener {

    private var productId: Long? = null
    private var userId: String? = null
    private var celebrityId: String? = null

    private lateinit var adapter: GiveawayBundleAdapter
    /**
     * Current selection as last reported by the adapter; the submit click and the page observer
     * both read it.
     */
    private var cards: List<FlashCardGiveawayBundleCardsResp> = emptyList()
    /**
     * Last fetched fan groups; they are also copied into the dialog's group options when the
     * submit button is clicked.
     */
    private val fanGroups = mutableListOf<FansGroupItems>()
    private val fanLevels = mutableListOf<FlashCardGiveawayFansLevelResp>()

    /** 可发布卡列表的分页数据 */
    private val cardPager = PagingList<FlashCardGiveawayBundleCardsResp>()
    /**
     * Starts true so the first page response replaces the list instead of appending to it.
     */
    private var refreshing = true

    /**
     * Selection state from the previous updateCardSelection call, used to spot the empty/non-empty
     * transitions.
     */
    private var hadCards = false
    private var conditionExpanded = false

    /**
     * Set only when a create request is sent; the create observers ignore results while it is null
     * and clear it after handling one.
     */
    private var createParams: FlashGiveawayConfirmParams? = null

    private var fanLevelParams: FlashGiveawayConfirmParams? = null
    private var fanLevelBinding: DialogFlashGiveawayConfirmBinding? = null
    private var fanLevelTag: String? = null
    /**
     * Marks that a fan-level picker is waiting on a view-model result, so a level emission that
     * arrives without a request does not open a picker.
     */
    private var fanLevelPending = false

    private var groupParams: FlashGiveawayConfirmParams? = null
    private var groupBinding: DialogFlashGiveawayConfirmBinding? = null
    private var groupTag: String? = null
    /**
     * Same as the fan-level fields, but for the group picker.
     */
    private var groupPending = false

    override fun initView(savedInstanceState: Bundle?) {
        val intent = intent
        productId = intent.getLongExtraOrNull("productId")
        // A missing userId or celebrity_id becomes an empty string, so later code sees "" rather
        // than null for an absent extra.
        userId = intent.getStringExtra("userId") ?: ""
        celebrityId = intent.getStringExtra("celebrity_id") ?: ""

        cardPager.bindRefreshLayout(binding.refreshLayout)
        cardPager.statusView = binding.statusView

        setupCardList()
        // Runs once with an empty list so the label, condition section and submit button start in
        // their disabled, collapsed state.
        updateCardSelection(emptyList())

        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.statusView.setNoNetRefreshClickListener({
            onRefresh(binding.refreshLayout)
        })
        cardPager.liveData.observe(this) {
            // Passes the current selection along so a page change redraws the grid without losing
            // which cards are picked.
            adapter.setCardsPreservingSelection(cardPager.items.filterNotNull(), cards)
        }
    }

    override fun initListener() {
        binding.sdTextView.setOnClickListener { view ->
            val selectedCards = cards
            if (selectedCards.isEmpty()) return@setOnClickListener

            val first = selectedCards.first()
            // Picks the first non-blank image in this order: flashcards2x, normal poster, product
            // image, reverse side.
            val previewImageUrl = listOf(
                first.productImages?.flashcards2x,
                first.productImages?.normalPoster,
                first.productImage,
                first.productImages?.flashcardsReverse,
            ).firstOrNull { !it.isNullOrBlank() }
            val celebrityName =
                first.celebrityName?.trim()?.takeIf { it.isNotEmpty() } ?: first.productName?.trim().orEmpty()
            val confirmParams = FlashGiveawayConfirmParams().apply {
                cardCount = selectedCards.size
                this.celebrityName = celebrityName
                this.previewImageUrl = previewImageUrl
                fanLevelTagText = null
                fanGroupTagText = null
                fanGroupAvatarUrl = null
                conditionSectionExpanded = conditionExpanded
                conditionFanLevelValue = null
                conditionFanGroupName = null
                conditionFanGroupValue = null
                conditionFanGroupAvatarUrl = null
                // The screen's productId takes priority over the first card's.
                productId = this@MyFlashCardGiveawayBundleActivity.productId ?: first.productId
                userId = this@MyFlashCardGiveawayBundleActivity.userId
                fanGroupOptions = fanGroups.ifEmpty { null }?.let { ArrayList(it) }
            }
            showGiveawayConfirmDialog(
                context = this,
                params = confirmParams,
                listener = object : FlashGiveawayDialogListener {
                    override fun onDismiss(dialog: Dialog) {
                        dialog.dismiss()
                    }

                    override fun onShow(dialog: Dialog) {
                        // This callback acts as the submit path: it closes the dialog, then checks
                        // the selection, the login and the product id in turn, showing a toast and
                        // stopping at the first one that fails.
                        dialog.dismiss()
                        val bagIds = selectedCards.mapNotNull { it.id?.toInt() }
                        if (bagIds.isEmpty()) {
                            ToastUtils2.showShort("请选择可发布的闪卡")
                            return
                        }
                        val currentUserId = LoginManager.getInstance().currentUser?.userId
                        if (currentUserId == null) {
                            ToastUtils2.showShort("请先登录")
                            return
                        }
                        // A product id that is null, zero or negative stops the request.
                        val productIdValue = confirmParams.productId ?: this@MyFlashCardGiveawayBundleActivity.productId
                        if (productIdValue == null || productIdValue <= 0L) {
                            ToastUtils2.showShort(getString(R.string.D6))
                            return
                        }
                        // Stored before the request so the create observers know this screen is
                        // waiting for a result.
                        createParams = confirmParams
                        showLoading()
                        viewModel.getFlashCardGiveawayCreate(
                            FlashCardGiveawayCreateReq(
                                userId = currentUserId.toLong(),
                                productId = productIdValue,
                                groupId = confirmParams.conditionFanGroupId?.toString(),
                                fansLevel = confirmParams.conditionFanLevelId?.toInt()?.takeIf { it >= 0 },
                                cardRecordIds = bagIds,
                            ),
                        )
                    }

                    override fun onCancel(tag: String, confirmBinding: DialogFlashGiveawayConfirmBinding) {
                        // Saves the dialog's params, binding and tag so showFanLevelConfirm can
                        // open the picker on the same dialog once the levels arrive.
                        fanLevelPending = true
                        fanLevelParams = confirmParams
                        fanLevelBinding = confirmBinding
                        fanLevelTag = tag
                        viewModel.getFlashCardGiveawayFansLevel(productId, userId)
                    }

                    override fun onConfirm(tag: String, confirmBinding: DialogFlashGiveawayConfirmBinding) {
                        groupPending = true
                        groupParams = confirmParams
                        groupBinding = confirmBinding
                        groupTag = tag
                        // An empty or non-numeric celebrityId is sent as 0; the group list is
                        // asked for as page 1 with up to 200 items.
                        viewModel.getFlashCardGiveawayGroupList(celebrityId?.toLongOrNull() ?: 0L, 1, 200)
                    }
                },
            )
        }

        viewModel.bundleCardsLiveData.observe(this) { cardsData ->
            if (refreshing) {
                // Replace or append depends on whether onRefresh or onLoadMore started the
                // request; the flag is then cleared so later pages append.
                cardPager.replaceItems(cardsData)
            } else {
                cardPager.appendItems(cardsData)
            }
            refreshing = false
        }
        viewModel.bundleCardsPageLiveData.observe(this) { pageInfo ->
            cardPager.updatePagination(pageInfo)
        }
        viewModel.bundleCardsErrLiveData.observe(this) { message ->
            if (refreshing) {
                // An error on a refresh resets the list to an error state; an error while loading
                // more goes to handleError on the already loaded list.
                cardPager.resetWithError(message)
            } else {
                cardPager.handleError(message)
            }
            if (message != null) {
                ToastUtils2.showShort(message)
            }
            refreshing = false
        }

        viewModel.fansLevelListLiveData.observe(this) { levels ->
            fanLevels.clear()
            levels?.filterNotNull()?.let { fanLevels.addAll(it) }
            val noneLabel = getString(R.string.o6)
            // Adds a "none" entry with levelId -1 unless one with the same label already came from
            // the server, so the picker always offers no level limit.
            if (fanLevels.none { it.levelName == noneLabel }) {
                fanLevels.add(
                    FlashCardGiveawayFansLevelResp(
                        levelId = -1L,
                        levelName = noneLabel,
                        requiredExperience = null,
                        createTime = null,
                        updateTime = null,
                    )
                )
            }
            showFanLevelConfirm(sweep = false)
        }
        viewModel.fansLevelErrLiveData.observe(this) { message ->
            message?.let { ToastUtils2.showShort(it) }
            // On failure the picker still opens, but with no level options.
            showFanLevelConfirm(sweep = true)
        }

        viewModel.fanGroupListLiveData.observe(this) { items ->
            fanGroups.clear()
            items?.filterNotNull()?.let { fanGroups.addAll(it) }
            val noneLabel = getString(R.string.o6)
            // Same "none" rule as for levels, built with forPickLabel and a null second argument.
            if (fanGroups.none { it.name == noneLabel }) {
                fanGroups.add(FansGroupItems.forPickLabel(noneLabel, null))
            }
            showGroupConfirm(sweep = false)
        }
        viewModel.fanGroupErrLiveData.observe(this) { message ->
            message?.let { ToastUtils2.showShort(it) }
            showGroupConfirm(sweep = true)
        }

        viewModel.createLiveData.observe(this) { data ->
            val params = createParams ?: return@observe
            createParams = null
            dismissLoading()
            // A bagNo that is null or only whitespace counts as failure.
            val bagNo = data?.bagNo?.trim()?.takeIf { it.isNotEmpty() }
            if (bagNo.isNullOrBlank()) {
                ToastUtils2.showShort("发福袋失败")
                return@observe
            }
            MyFlashCardGiveawayRecordActivity.start(this, celebrityId)
            // The preview gets an empty card list and the bagNo, with level and group values taken
            // from the params used at submit time.
            MyFlashCardGiveawayPreviewActivity.launch(
                context = this,
                fanLevelTagText = params.fanLevelTagText,
                userId = userId,
                productId = params.productId ?: productId,
                groupId = params.conditionFanGroupId,
                fansLevel = params.conditionFanLevelId?.toInt()?.takeIf { it >= 0 },
                cardList = emptyList(),
                bagNo = bagNo,
                source = "BUNDLE",
            )
            finish()
        }
        viewModel.createErrLiveData.observe(this) { message ->
            if (createParams == null) {
                return@observe
            }
            createParams = null
            dismissLoading()
            ToastUtils2.showShort(message ?: "发福袋失败")
        }

        // Posted so the first load starts after the refresh layout is attached and laid out.
        binding.refreshLayout.post {
            onRefresh(binding.refreshLayout)
        }
    }

    fun showFanLevelConfirm(sweep: Boolean) {
        // Clears the flag and the parked fields before opening the picker, so a repeated emission
        // cannot open a second picker for the same request.
        if (!fanLevelPending) return
        fanLevelPending = false
        val params = fanLevelParams ?: return
        val confirmBinding = fanLevelBinding ?: return
        val pendingTag = fanLevelTag
        fanLevelParams = null
        fanLevelBinding = null
        fanLevelTag = null
        // Options are null after an error or when the list is empty; otherwise the picker gets a
        // copy, so later clears of fanLevels do not change it.
        params.fanLevelOptions = if (sweep || fanLevels.isEmpty()) null else ArrayList(fanLevels)
        showFanLevelPicker(this, pendingTag, params, confirmBinding)
    }

    fun showGroupConfirm(sweep: Boolean) {
        // Mirrors showFanLevelConfirm for the fan-group picker.
        if (!groupPending) return
        groupPending = false
        val params = groupParams ?: return
        val confirmBinding = groupBinding ?: return
        val pendingTag = groupTag
        groupParams = null
        groupBinding = null
        groupTag = null
        params.fanGroupOptions = if (sweep || fanGroups.isEmpty()) null else ArrayList(fanGroups)
        showFanGroupPicker(this, pendingTag, params, confirmBinding)
    }

    fun loadCards(page: Int) {
        // Page size comes from cardPager, and productId and userId are the values read from the
        // intent.
        viewModel.getFlashCardGiveawayBundleCards(page, cardPager.pageSize, productId, userId)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The flag is set before the request so the response observer replaces the list.
        refreshing = true
        loadCards(cardPager.startPage)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        refreshing = false
        loadCards(cardPager.nextPage)
    }

    private fun setupCardList() {
        adapter = GiveawayBundleAdapter { selected ->
            updateCardSelection(selected)
        }
        // Cards are shown in a three-column grid.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = adapter
    }

    fun updateCardSelection(selected: List<FlashCardGiveawayBundleCardsResp>) {
        cards = selected
        val hasCards = selected.isNotEmpty()
        binding.firstLinearLayout.visibility = if (hasCards) View.VISIBLE else View.GONE
        // 选中状态从无到有时展开条件区，从有到无时收起
        if (hadCards && !hasCards) {
            conditionExpanded = false
        } else if (!hadCards && hasCards) {
            conditionExpanded = true
        }
        hadCards = hasCards
        binding.textView2.visibility = if (hasCards) View.VISIBLE else View.GONE
        val placeholder = getString(R.string.m6)
        if (!hasCards) {
            binding.textView2.text = placeholder
        } else {
            // Builds the placeholder, a space, then "NO.<code>" for each card with two spaces
            // between them, each colored by card type. For example, codes 12 and null give
            // "<placeholder> NO.12  NO.--".
            val label = SpannableStringBuilder(placeholder)
            label.append(" ")
            selected.forEachIndexed { index, card ->
                if (index > 0) label.append("  ")
                val start = label.length
                val cardNo = card.cardCode ?: "--"
                val text = "NO.$cardNo"
                label.append(text)
                val color = getCardTypeColor(card.cardType)
                label.setSpan(ForegroundColorSpan(color), start, label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.textView2.text = label
        }

        // With no selection the button is disabled, not clickable and not focusable, which also
        // keeps the click handler's empty check from being reached.
        binding.sdTextView.isEnabled = hasCards
        binding.sdTextView.isClickable = hasCards
        binding.sdTextView.isFocusable = hasCards
        if (hasCards) {
            binding.sdTextView.setBackgroundResource(R.drawable.d0)
            binding.sdTextView.setTextColor(ContextCompat.getColor(this, R.color.L0))
            // The enabled text is formatted with the number of selected cards.
            binding.sdTextView.text = getString(R.string.k6, selected.size)
        } else {
            binding.sdTextView.setBackgroundResource(R.drawable.c0)
            binding.sdTextView.setTextColor(ContextCompat.getColor(this, R.color.W))
            binding.sdTextView.text = getString(R.string.l6)
        }
    }

    /**
     * Card type 1 and 2 get their own colors; null and any other value use the default color.
     */
    fun getCardTypeColor(cardType: Int?): Int = when (cardType) {
        1 -> ContextCompat.getColor(binding.root.context, R.color.r)
        2 -> ContextCompat.getColor(binding.root.context, R.color.v)
        else -> ContextCompat.getColor(binding.root.context, R.color.i)
    }

    companion object {
        /**
         * The extra keys must match the ones initView reads: "celebrity_id", "productId" and
         * "userId".
         */
        fun launch(context: Context, celebrityId: String?, productId: Long?, userId: String?) {
            context.startActivity(
                Intent(context, MyFlashCardGiveawayBundleActivity::class.java).apply {
                    putExtra("celebrity_id", celebrityId)
                    putExtra("productId", productId)
                    putExtra("userId", userId)
                },
            )
        }
    }
}

/*
 * Shows a bottom sheet where the user picks a product tier for an activity code and places a
 * pre-order. newInstance packs the arguments. init reads them, sets up a first display config,
 * wires the tier and benefit lists, the protocol view and the pay button, and then
 * loadPurchaseData fetches the products and replaces that config. The async callbacks all check
 * isAdded and binding before touching views, because binding becomes null once the view is
 * destroyed. A successful order sets paid and reports a result map. onDismiss calls the dismiss
 * listener only when paid is still false.
 */
package com.prinorex.fansjcc.activitypurchase

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dataeye.base.ui.CommonWebViewActivity
import com.dataeye.design.widget.SDProtocolView
import com.dataeye.design.widget.bottomsheet.SDBottomSheetDialogFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activitypay2.BenefitAdapter
import com.prinorex.fansjcc.activitypay2.ProductFilter
import com.prinorex.fansjcc.activitypay2.ProductRepository
import com.prinorex.fansjcc.activitypay2.PurchaseService
import com.prinorex.fansjcc.activitypay2.SpacingDecoration
import com.prinorex.fansjcc.activitypay2.TierAdapter
import androidx.core.graphics.drawable.DrawableCompat
import com.prinorex.fansjcc.data.response.ActivityPayProductResp
import com.prinorex.fansjcc.databinding.DialogHammerPurchaseBinding
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.prefs.PreferenceStore
import com.prinorex.fansjcc.toast.ToastUtils2

class ActivityPurchaseBottomSheetDialog : SDBottomSheetDialogFragment() {
    companion object {
        /**
         * actorId is trimmed and stored only when non-empty, so a blank id reads back as null in
         * init. The entry is stored by its enum name.
         */
        fun newInstance(activityCode: String, entry: ActivityPurchaseEntry, actorId: String?): ActivityPurchaseBottomSheetDialog {
            val dialog = ActivityPurchaseBottomSheetDialog()
            dialog.arguments = Bundle().apply {
                putString("activity_code", activityCode)
                putString("entry", entry.name)
                actorId?.trim()?.takeIf { it.isNotEmpty() }?.let { putString("actor_id", it) }
            }
            return dialog
        }
    }

    /**
     * Set in addContentView and cleared in onDestroyView. getBinding throws while it is null.
     */
    private var binding: DialogHammerPurchaseBinding? = null
    private lateinit var tierAdapter: TierAdapter
    /**
     * This is the sorted list shown by tierAdapter, so a tier position indexes straight into it.
     */
    private var products: List<ActivityPayProductResp> = emptyList()

    /**
     * Set while a pre-order request is in flight, to block a second submission.
     */
    private var submitting = false
    private var paid = false
    private var dismissListener: (() -> Unit)? = null

    /**
     * Receives the keys activityCode, orderNo, productCode and success, and only after a
     * successful pre-order.
     */
    private var purchaseResultListener: ((Map<String, Any>) -> Unit)? = null

    fun setOnDismissListener(listener: (() -> Unit)?): ActivityPurchaseBottomSheetDialog = apply {
        dismissListener = listener
    }

    fun setOnResultListener(listener: ((Map<String, Any>) -> Unit)?): ActivityPurchaseBottomSheetDialog = apply {
        purchaseResultListener = listener
    }

    override fun addContentView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.g3, null, false)
        binding = DialogHammerPurchaseBinding.bind(view)
        return view
    }

    override fun init() {
        setRadius(0)

        setCancelable(true)
        applyDialogBackground()

        // With no activity code the sheet closes before any adapter or listener is set up, and
        // tierAdapter stays uninitialised.
        val activityCode = arguments?.getString("activity_code").orEmpty().trim()
        if (activityCode.isEmpty()) {
            dismiss()
            return
        }
        val actorId = arguments?.getString("actor_id")?.trim()?.takeIf { it.isNotEmpty() }
        // A missing or unknown entry name falls back to GENERAL instead of throwing.
        val entry = arguments?.getString("entry")?.let {
            try {
                ActivityPurchaseEntry.valueOf(it)
            } catch (e: Throwable) {
                ActivityPurchaseEntry.GENERAL
            }
        } ?: ActivityPurchaseEntry.GENERAL
        // This is a var: it starts without a payload and is replaced in the loadPurchaseData
        // callback. The pay button and protocol provider read it through closures, so they see the
        // latest value.
        var config = ActivityPurchaseDisplayConfigs.create(requireContext(), activityCode)
        getBinding().titleView.text = config.title
        // The click lambda refers to tierAdapter itself, which is fine because it only runs after
        // the assignment completes.
        tierAdapter = TierAdapter { position ->
            tierAdapter.selectTier(position)
            showBenefits(products.getOrNull(position))
        }
        val benefitAdapter = BenefitAdapter()
        getBinding().tierRecycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        getBinding().tierRecycler.adapter = tierAdapter
        getBinding().tierRecycler.itemAnimator = null
        getBinding().benefitRecycler.layoutManager = GridLayoutManager(requireContext(), 2)
        getBinding().benefitRecycler.adapter = benefitAdapter
        getBinding().benefitRecycler.itemAnimator = null
        // Prevents stacking a second spacing decoration if init runs again on the same
        // RecyclerView.
        if (getBinding().benefitRecycler.itemDecorationCount == 0) {
            getBinding().benefitRecycler.addItemDecoration(SpacingDecoration())
        }

        // Passes a lambda rather than a value, so protocol clicks use the config as it is after
        // loading.
        setupProtocol(configProvider = { config })

        getBinding().ivClose.setThrottledClick { dismiss() }
        getBinding().btnPay.setThrottledClick {
            if (submitting) {
                return@setThrottledClick
            }
            if (!getBinding().protocolView.isAgree()) {
                ToastUtils2.showShort(config.protocolRequiredText)
                return@setThrottledClick
            }
            // Agreement is saved before the product check, so it is remembered even if this
            // attempt stops at the next step.
            PreferenceStore.setHammerProtocolAgreed(true)

            val activity = getActivity() ?: return@setThrottledClick
            // For example, selection 1 with products [A, B] gives B's code. An out-of-range
            // selection or a null code yields "" and the toast below.
            val productCode = products.getOrNull(tierAdapter.getCurrentSelection())?.productCode.orEmpty().trim()
            if (productCode.isEmpty()) {
                ToastUtils2.showShort(getString(R.string.w7))
                return@setThrottledClick
            }

            // Both callbacks reset submitting. Only onFailed re-enables the button, because
            // success dismisses the sheet.
            submitting = true
            getBinding().btnPay.isEnabled = false

            // paid is set before dismiss, so onDismiss skips dismissListener on success. Both
            // callbacks return early once the fragment is detached or its view is destroyed.
            PurchaseService.createPreOrder(
                activity = activity,
                activityCode = activityCode,
                productCode = productCode,
                actorId = actorId,
                onSuccess = { orderNo ->
                    submitting = false
                    if (!isAdded || binding == null) {
                        return@createPreOrder
                    }

                    paid = true

                    ToastUtils2.showShort(getString(R.string.v7))

                    val result = mapOf("activityCode" to activityCode, "orderNo" to orderNo, "productCode" to productCode, "success" to true)
                    purchaseResultListener?.invoke(result)

                    dismiss()
                },
                onFailed = { message ->
                    submitting = false
                    if (!isAdded || binding == null) {
                        return@createPreOrder
                    }
                    getBinding().btnPay.isEnabled = true

                    if (!message.isBlank()) {
                        // A blank failure message shows no toast. The button is still re-enabled.
                        ToastUtils2.showShort(message)
                    }
                },
            )
        }

        // When loading finishes, the loaded config replaces the initial one for the title, the
        // protocol text and later clicks.
        loadPurchaseData(entry = entry, activityCode = activityCode) { loadedConfig ->
            config = loadedConfig
            getBinding().titleView.text = loadedConfig.title
            bindProtocol(loadedConfig)
        }
    }

    override fun onStart() {
        super.onStart()
        // Outside taps do not close the sheet, but back still cancels it because
        // setCancelable(true) was called in init.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onDismiss(dialog: DialogInterface) {

        // A ticked protocol box is remembered even when the user closes without paying. binding
        // may already be null here.
        binding?.let {
            if (it.protocolView.isAgree()) {
                PreferenceStore.setHammerProtocolAgreed(true)
            }
        }
        super.onDismiss(dialog)
        // The dismiss listener fires only when no order succeeded. After a success the caller
        // hears from the result listener instead.
        if (!paid) {

            dismissListener?.invoke()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later async callbacks see null here and return without touching views.
        binding = null
    }

    /**
     * 加载并展示商品信息。
     */
    fun loadPurchaseData(
        entry: ActivityPurchaseEntry,
        activityCode: String,
        onLoaded: (ActivityPurchaseDisplayConfigs.DisplayConfig) -> Unit,
    ) {
        // The loading state stays until one repository callback runs.
        showLoading()
        ProductRepository.loadProducts(
            entry = entry,
            activityCode = activityCode,
            onLoaded = { payload ->
                if (!isAdded || binding == null) return@loadProducts
                onLoaded(ActivityPurchaseDisplayConfigs.create(requireContext(), activityCode, payload))
                val displayProducts = ProductFilter.sortProducts(payload.productList.orEmpty())
                if (displayProducts.isEmpty()) {
                    // On an empty list, products keeps its previous value.
                    showError(getString(R.string.r7))
                    return@loadProducts
                }
                products = displayProducts
                showContent()
                tierAdapter.submitList(displayProducts)
                val defaultIndex = ProductFilter.findDefaultProductIndex(displayProducts)
                tierAdapter.selectTier(defaultIndex)
                showBenefits(displayProducts.getOrNull(defaultIndex))
            },
            onFailed = { _, message ->
                if (!isAdded || binding == null) return@loadProducts
                val errorText = if (!message.isNullOrBlank()) {
                    message
                } else {
                    getString(R.string.s7)
                }
                showError(errorText)
            },
        )
    }

    /**
     * 展示加载态。
     */
    private fun showLoading() {
        // Each of the three state methods makes exactly one of loading, content and error visible.
        getBinding().loadingView.visibility = View.VISIBLE
        getBinding().contentView.visibility = View.GONE
        getBinding().errorView.visibility = View.GONE
    }

    /**
     * 展示正常内容态。
     */
    fun showContent() {
        getBinding().loadingView.visibility = View.GONE
        getBinding().contentView.visibility = View.VISIBLE
        getBinding().errorView.visibility = View.GONE
    }

    /**
     * 展示错误态。
     */
    fun showError(message: String) {
        getBinding().loadingView.visibility = View.GONE
        getBinding().contentView.visibility = View.GONE
        getBinding().errorView.visibility = View.VISIBLE
        getBinding().errorView.text = message
    }

    /**
     * 更新协议区内容。
     */
    fun bindProtocol(config: ActivityPurchaseDisplayConfigs.DisplayConfig) {
        getBinding().protocolView.setProtocolOneText(config.protocolLinkText)
        getBinding().protocolView.setProtocolOneUrl(config.noticeUrl)
    }

    /**
     * 配置协议控件交互。
     */
    fun setupProtocol(configProvider: () -> ActivityPurchaseDisplayConfigs.DisplayConfig) {
        val ctx = requireContext()
        getBinding().protocolView.setUnAgreeIcon(ContextCompat.getDrawable(ctx, R.drawable.b3))
        getBinding().protocolView.setAgreeIcon(ContextCompat.getDrawable(ctx, R.drawable.a3))
        // The initial tick comes from the stored flag, which is set on pay or on dismiss with the
        // box ticked.
        getBinding().protocolView.setAgree(PreferenceStore.isHammerProtocolAgreed)
        bindProtocol(configProvider.invoke())
        getBinding().protocolView.setListener(object : SDProtocolView.SDProtocolListener {
            override fun clickProtocolOne(url: String?) {
                val config = configProvider.invoke()
                // The URL from the view wins after trimming. For example, " " trims to "" and
                // falls back to config.noticeUrl, and if that is also empty a toast is shown.
                val resolvedUrl = url?.trim().orEmpty().ifEmpty { config.noticeUrl }
                if (resolvedUrl.isEmpty()) {
                    ToastUtils2.showShort(getString(R.string.t7))
                    return
                }
                CommonWebViewActivity.start(requireContext(), config.protocolLinkText, resolvedUrl)
            }

            // Only the first protocol link is handled, and clicks on links two and three do
            // nothing.
            override fun clickProtocolTwo(url: String?) = Unit

            override fun clickProtocolThree(url: String?) = Unit
        })
    }

    /**
     * 展示所选商品的权益列表，过滤文字和图标都为空白的项。
     */
    fun showBenefits(product: ActivityPayProductResp?) {
        // An item is kept if either its text or its icon URL is non-blank. For example, text null
        // with icon "x" is kept, while both blank is dropped. A null product gives an empty list,
        // which hides the title and the grid.
        val benefits = product?.benefitList.orEmpty().filter { benefit ->
            !benefit.text.isNullOrBlank() || !benefit.iconUrl.isNullOrBlank()
        }
        (getBinding().benefitRecycler.adapter as? BenefitAdapter)?.submitList(benefits)
        getBinding().benefitTitle.visibility = if (benefits.isEmpty()) View.GONE else View.VISIBLE
        getBinding().benefitRecycler.visibility = if (benefits.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * 设置弹窗背景。
     */
    fun applyDialogBackground() {
        // A missing drawable leaves the background unchanged. mutate stops later changes from
        // reaching other users of the same drawable state.
        val backgroundDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.w0) ?: return
        getBinding().backgroundView.background = DrawableCompat.wrap(backgroundDrawable.mutate())
    }

    /**
     * Throws IllegalStateException before addContentView or after onDestroyView.
     */
    fun getBinding(): DialogHammerPurchaseBinding = checkNotNull(binding)
}

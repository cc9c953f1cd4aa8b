/*
 * Shows a bottom sheet where the user picks a paid tier for an activity, agrees to a protocol and
 * starts a pre-order. init reads the activity code from the arguments and wires the tier and
 * benefit lists, the protocol view and the click handlers. loadProducts then fetches and sorts the
 * products into the shared products list. Tier taps and the first load both go through
 * updateBenefits, which reads from that list by position. The paying flag blocks repeat orders
 * while one is in flight, and paySucceeded decides in onDismiss whether the dismiss callback runs.
 */
package com.prinorex.fansjcc.eggsmash

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.base.ui.CommonWebViewActivity
import com.dataeye.design.widget.SDProtocolView
import com.dataeye.design.widget.bottomsheet.SDBottomSheetDialogFragment
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activitypay2.BenefitAdapter
import com.prinorex.fansjcc.activitypay.HammerTierAdapter
import com.prinorex.fansjcc.activitypay.PayOrderHelper
import com.prinorex.fansjcc.activitypay.PayProtocolConfig
import com.prinorex.fansjcc.activitypay.ProductSorter
import androidx.core.graphics.drawable.DrawableCompat
import com.prinorex.fansjcc.activitypay2.SpacingDecoration
import com.prinorex.fansjcc.api.ApiServices
import com.prinorex.fansjcc.callback.BaseCallBack
import com.prinorex.fansjcc.data.response.ActivityPayProductResp
import com.prinorex.fansjcc.databinding.DialogHammerPurchaseBinding
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.prefs.PreferenceStore
import com.prinorex.fansjcc.toast.ToastUtils2

class HammerPurchaseBottomSheetDialog : SDBottomSheetDialogFragment() {

    /**
     * Nullable so onDestroyView can drop the views, while binding2 force-unwraps it; the async
     * callbacks therefore check it for null before touching any view.
     */
    private var binding: DialogHammerPurchaseBinding?=null
    /**
     * Assigned in init before any click or load callback can run, and its own selection lambda
     * reads this same field.
     */
    private lateinit var tierAdapter: HammerTierAdapter
    /**
     * Sorted products from the last successful load; tier positions index into it, and it stays
     * empty until then, so getOrNull lookups give null.
     */
    private var products: List<ActivityPayProductResp> = emptyList()
    /**
     * True from the start of a pre-order until its success or failure callback, so repeated clicks
     * cannot start a second order.
     */
    private var paying = false
    /**
     * Set only after a successful order, and it suppresses dismissCallback in onDismiss.
     */
    private var paySucceeded = false

    private var resultCallback: ((Map<String, Any>) -> Unit)? = null
    private var dismissCallback: (() -> Unit)? = null
    private val binding2  get() = binding!!

    /**
     * Returns this so the setters can be chained after create; the map passed on success holds
     * activityCode, orderNo, productCode and success set to true.
     */
    fun setOnResult(callback: ((Map<String, Any>) -> Unit)?): HammerPurchaseBottomSheetDialog {
        resultCallback = callback
        return this
    }

    fun setOnDismiss(callback: (() -> Unit)?): HammerPurchaseBottomSheetDialog {
        dismissCallback = callback
        return this
    }

    override fun addContentView(): View {
        // Inflates with no parent and stores the binding that all later view access goes through.
        val root = LayoutInflater.from(context).inflate(R.layout.g3, null, false)
        binding = DialogHammerPurchaseBinding.bind(root)
        return root
    }

    override fun init() {
        setRadius(0)
        setCancelable(true)
        setupBackground()

        // A missing or whitespace-only code closes the sheet before any adapter or listener is set
        // up; for example "  " trims to "" and dismisses.
        val activityCode = arguments?.getString(ARG_ACTIVITY_CODE).orEmpty().trim()
        if (activityCode.isEmpty()) {
            dismiss()
            return
        }

        // The lambda only runs on a tier tap, after this assignment, so tierAdapter is set when it
        // is read; it moves the selection and refreshes the benefits for the tapped product.
        tierAdapter = HammerTierAdapter { position ->
            tierAdapter.setSelectedPosition(position)

            updateBenefits(products.getOrNull(position))
        }
        val benefitAdapter = BenefitAdapter()

        binding2.h.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding2.h.adapter = tierAdapter
        binding2.h.itemAnimator = null

        binding2.g.layoutManager = GridLayoutManager(requireContext(), 2)
        binding2.g.adapter = benefitAdapter
        binding2.g.itemAnimator = null

        // Adds the spacing decoration only when none is present, so the gaps are not applied
        // twice.
        if (binding2.g.itemDecorationCount == 0) {
            binding2.g.addItemDecoration(SpacingDecoration())
        }

        setupProtocol()

        binding2.e.setThrottledClick {
            dismiss()
        }
        binding2.b.setThrottledClick {
            if (paying) return@setThrottledClick
            if (!binding2.f.isAgree()) {
                ToastUtils2.showShort(getString(R.string.y7))
                return@setThrottledClick
            }

            // Agreement is saved once a checked box leads to a purchase attempt, even if the
            // product check below then fails.
            PreferenceStore.setHammerProtocolAgreed(true)
            val activity = activity ?: return@setThrottledClick
            // If loading failed or no tier is selected, product is null, the code trims to empty
            // and the toast below fires.
            val product = products.getOrNull(tierAdapter.getSelectedPosition())
            val productCode = product?.productCode?.trim().orEmpty()
            if (productCode.isEmpty()) {
                ToastUtils2.showShort(getString(R.string.w7))
                return@setThrottledClick
            }

            // The flag and the disabled state together block a second order; only the failure path
            // turns the click target back on, since success closes the sheet.
            paying = true
            binding2.b.isEnabled = false
            // Callbacks may arrive after the sheet is gone, so each resets paying first and then
            // stops unless the fragment is still added with views; in that case a success is
            // neither shown nor reported through resultCallback.
            PayOrderHelper.startPreOrder(
                activity = activity,
                activityCode = activityCode,
                productCode = productCode,
                onSuccess = { orderNo ->
                    paying = false
                    if (!isAdded || binding == null) return@startPreOrder
                    paySucceeded = true
                    ToastUtils2.showShort(getString(R.string.v7))
                    resultCallback?.invoke(
                        mapOf(
                            "activityCode" to activityCode,
                            "orderNo" to orderNo,
                            "productCode" to productCode,
                            "success" to true
                        )
                    )
                    dismiss()
                },
                onFailed = { message ->
                    paying = false
                    if (!isAdded || binding == null) return@startPreOrder
                    binding2.b.isEnabled = true
                    if (message.isNotBlank()) {
                        ToastUtils2.showShort(message)
                    }
                }
            )
        }

        // Loading starts only after every adapter and listener is in place.
        loadProducts(activityCode)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding2 throws, which is why the network and pay callbacks check binding
        // first.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Saves agreement if the box is checked when the sheet closes, even without a purchase;
        // the null check covers a dismiss after the views are gone.
        if (binding != null && binding2.f.isAgree()) {
            PreferenceStore.setHammerProtocolAgreed(true)
        }
        super.onDismiss(dialog)
        // A successful order reports only through resultCallback; every other close, including one
        // during a pending order, reports here.
        if (!paySucceeded) {
            dismissCallback?.invoke()
        }
    }

    override fun onStart() {
        super.onStart()
        // Touches outside the sheet do not close it, while the back key still can because init
        // made it cancelable.
        dialog?.setCanceledOnTouchOutside(false)
    }

    private fun setupBackground() {
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.w0) ?: return
        // mutate keeps the wrapped drawable from sharing state with other users of the same
        // resource; a missing drawable leaves the background unchanged.
        binding2.d.background = DrawableCompat.wrap(drawable.mutate())
    }

    fun setupProtocol() {
        binding2.f.setUnAgreeIcon(ContextCompat.getDrawable(requireContext(), R.drawable.b3))
        binding2.f.setAgreeIcon(ContextCompat.getDrawable(requireContext(), R.drawable.a3))
        // Pre-checks the box from the stored agreement, which the pay handler and onDismiss both
        // write.
        binding2.f.setAgree(PreferenceStore.isHammerProtocolAgreed)
        binding2.f.setProtocolOneText(getString(R.string.x7))
        binding2.f.setProtocolOneUrl(PayProtocolConfig.protocolUrl())
        binding2.f.setListener(object : SDProtocolView.SDProtocolListener {
            override fun clickProtocolOne(s: String?) {
                // A null or blank url shows a toast instead of opening the web page.
                val url = s?.trim().orEmpty()
                if (url.isEmpty()) {
                    ToastUtils2.showShort(getString(R.string.t7))
                    return
                }
                CommonWebViewActivity.start(
                    requireContext(),
                    getString(R.string.x7),
                    url
                )
            }

            // Only the first protocol is configured, so clicks on the other two are ignored.
            override fun clickProtocolTwo(s: String?) = Unit

            override fun clickProtocolThree(s: String?) = Unit
        })
    }

    fun loadProducts(activityCode: String) {
        showLoading()
        // When the call returns while the views exist, either showMainContent or showErrorState
        // replaces the loading state.
        ApiServices.getUserService().getActivityPayProducts(activityCode)
            .enqueue(object : BaseCallBack<List<ActivityPayProductResp>>() {
                override fun onSuccess3(data: List<ActivityPayProductResp>?) {
                    if (!isAdded || binding == null) return
                    // Null data is treated as empty, and an empty sorted list shows the error
                    // state while products stays empty.
                    val list = ProductSorter.sortProducts(data.orEmpty())
                    if (list.isEmpty()) {
                        showErrorState(getString(R.string.r7))
                        return
                    }
                    products = list
                    showMainContent()
                    tierAdapter.submitList(list)
                    // Preselects the index the sorter reports and shows its benefits; getOrNull
                    // hides them if that index is outside the list.
                    val selected = ProductSorter.findBaseProductIndex(list)
                    tierAdapter.setSelectedPosition(selected)

                    updateBenefits(list.getOrNull(selected))
                }

                override fun onFailed(code: Int, msg: String?) {
                    if (!isAdded || binding == null) return
                    // Falls back to a fixed string when the server message is null or blank.
                    showErrorState(msg.orEmpty().ifBlank { getString(R.string.s7) })
                }
            })
    }

    private fun updateBenefits(product: ActivityPayProductResp?) {
        // Keeps an entry if it has either text or an icon URL; for example, blank text with an
        // icon stays. If nothing remains, both benefit views are hidden.
        val items = product?.benefitList.orEmpty()
            .filter { !it.text.isNullOrBlank() || !it.iconUrl.isNullOrBlank() }
        (binding2.g.adapter as? BenefitAdapter)?.submitList(items)
        val hasBenefits = items.isNotEmpty()
        binding2.i.visibility = if (hasBenefits) View.VISIBLE else View.GONE
        binding2.g.visibility = if (hasBenefits) View.VISIBLE else View.GONE
    }

    /**
     * Each of the three state helpers shows exactly one of k, c and j and hides the other two.
     */
    private fun showLoading() {
        binding2.k.visibility = View.VISIBLE
        binding2.c.visibility = View.GONE
        binding2.j.visibility = View.GONE
    }

    private fun showMainContent() {
        binding2.k.visibility = View.GONE
        binding2.c.visibility = View.VISIBLE
        binding2.j.visibility = View.GONE
    }

    private fun showErrorState(message: String) {
        binding2.k.visibility = View.GONE
        binding2.c.visibility = View.GONE
        binding2.j.visibility = View.VISIBLE
        binding2.j.text = message
    }

    companion object {
        private const val ARG_ACTIVITY_CODE = "activity_code"

        /**
         * The code travels in the arguments so it survives fragment re-creation, and init reads it
         * back from there.
         */
        fun create(activityCode: String): HammerPurchaseBottomSheetDialog {
            return HammerPurchaseBottomSheetDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_ACTIVITY_CODE, activityCode)
                }
            }
        }
    }
}

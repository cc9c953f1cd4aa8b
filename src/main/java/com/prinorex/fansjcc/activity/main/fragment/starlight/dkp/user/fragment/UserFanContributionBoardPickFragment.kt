/*
 * Bottom-sheet picker with two wheels: the first holds board options, and the second holds months
 * taken from the activity-scoped UserFanDKPViewModel. The option set depends on the month: the
 * current month shows eight labels, and a past month shows only those in primaryValues(). Each
 * month change therefore rebuilds the first wheel and carries the prior option across. show()
 * passes the starting option and month index, and confirming posts a fragment result and then
 * dismisses the sheet.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.dkp.user.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.widget.bottomsheet.SDBottomSheetDialogFragment
import com.dataeye.design.widget.picker.wheelview.contract.OnWheelChangedListener
import com.dataeye.design.widget.picker.wheelview.widget.SDWheelView
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.main.fragment.starlight.dkp.user.UserFanContributionBoardConfig
import com.prinorex.fansjcc.activity.main.fragment.starlight.dkp.user.UserFanDKPViewModel
import com.prinorex.fansjcc.data.response.GetMonthRankResponse
import com.prinorex.fansjcc.databinding.DialogUserFanContributionBoardPickBinding
import androidx.core.math.MathUtils

/**
 * 底部二级联动选择器：
 * - 第一级：榜单主选项
 * - 第二级：年月
 * 选择后以 FragmentResult 回传。
 */
class UserFanContributionBoardPickFragment : SDBottomSheetDialogFragment() {

    /**
     * Non-null only between addContentView and onDestroyView. The binding getter throws outside
     * that span, so callbacks that may fire late check _binding instead.
     */
    private var _binding: DialogUserFanContributionBoardPickBinding? = null
    private val binding: DialogUserFanContributionBoardPickBinding
        get() = _binding!!

    /** 上一次 refresh 时所选月份是否为往月（非本月） */
    private var lastMonthIsPast: Boolean = false

    /**
     * Created lazily because requireActivity() only works once the fragment is attached.
     */
    private val viewModel: UserFanDKPViewModel by lazy {
        ViewModelProvider(requireActivity())[UserFanDKPViewModel::class.java]
    }

    override fun addContentView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.C4, null, false)
        _binding = DialogUserFanContributionBoardPickBinding.bind(view)
        return view
    }

    override fun init() {
        // 顶部圆角
        val radiusPx = SDDisplayHelper.dpToPx(16)
        setRadius(radiusPx, radiusPx, 0, 0)
        // 高度约占屏幕一半
        setHeightPercent(0.52f)
    }

    override fun initData() {
        val initialPrimary = requireArguments().getInt(ARG_INITIAL_PRIMARY, 0)
        val initialMonthIndex = requireArguments().getInt(ARG_INITIAL_MONTH, 0)
        // 与 Activity 共用同一 ViewModel 的月份数据
        viewModel.monthRankWheelRows.observe(
            viewLifecycleOwner,
            { rows -> onMonthRowsLoaded(initialMonthIndex, rows) })
        // These are the rows already held when the observer is registered. LiveData also hands an
        // existing value to a new observer once it is active, so onMonthRowsLoaded can follow with
        // the same rows.
        val rows = viewModel.monthRankWheelRows.value
        if (!rows.isNullOrEmpty()) {
            setMonthData(rows, initialMonthIndex)
            refreshWheels(rows, initialPrimary, initialMonthIndex)
        } else {
            // 暂无月份数据时先展示全部主选项
            val labels = buildPrimaryLabels(isPastMonth = false)
            // With no rows, the month counts as current, so the starting option is mapped into the
            // eight-label list and clamped to it.
            val monthIdx = UserFanContributionBoardConfig.monthIndexFor(
                initialPrimary,
                false
            ).clamp(0, labels.lastIndex)
            binding.firstWheelView.setData(labels, monthIdx)
            lastMonthIsPast = false
        }
    }

    /**
     * Runs on each emission. It resets the month wheel to the starting index rather than the
     * user's pick, and then maps the option from the wheels' positions.
     */
    private fun onMonthRowsLoaded(initialMonthIndex: Int, rows: List<GetMonthRankResponse>) {
        setMonthData(rows, initialMonthIndex)
        // 月份数据就绪后按月份轮当前位置同步主轮
        refreshWheels(rows)
    }

    override fun initListener() {
        binding.secondWheelView.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onWheelLoopFinished(wheelView: SDWheelView?) {
                // no-op
            }

            override fun onWheelScrollStateChanged(wheelView: SDWheelView?, state: Int) {
                // no-op
            }

            override fun onWheelScrolled(wheelView: SDWheelView?, offset: Int) {
                // no-op
            }

            // Only selection changes matter here. Each one rebuilds the first wheel for the newly
            // chosen month, as long as the view and rows exist.
            override fun onWheelSelected(wheelView: SDWheelView?, position: Int) {
                if (_binding == null) return
                val rows = viewModel.monthRankWheelRows.value.orEmpty()
                if (rows.isEmpty()) return
                refreshWheels(rows)
            }
        })

        binding.leftTextView.setOnClickListener { dismiss() }

        binding.centerTextView.setOnClickListener {
            val rows = viewModel.monthRankWheelRows.value.orEmpty()
            // Clamped so the wheel position cannot outrun the rows; for example, position 5 with 3
            // rows gives 2. With no rows, the bound is 0 and the lookup gives null, so the month
            // counts as past, and the label and id fall back to empty and 0.
            val monthIdx = binding.secondWheelView.currentPosition.clamp(
                0,
                (rows.size - 1).max(0)
            )
            val selectedIsPast = !rows.getOrNull(monthIdx).isCurrentMonth()
            val maxSecondIdx = (if (selectedIsPast) {
                UserFanContributionBoardConfig.primaryValues().size
            } else {
                8
            }) - 1
            // The first wheel's position is clamped to the label count for the chosen month kind,
            // which is eight when the month is current. It is then mapped back to an option value.
            val primary = UserFanContributionBoardConfig.primaryFor(
                binding.firstWheelView.currentPosition.clamp(0, maxSecondIdx.max(0)),
                selectedIsPast
            )
            val monthLabel = rows.getOrNull(monthIdx)?.let { "${it.year.orEmpty()}${it.monthCn.orEmpty()}" }
                .orEmpty()
            val monthRankId = rows.getOrNull(monthIdx)?.id ?: 0

            parentFragmentManager.setFragmentResult(
                REQUEST_PICK_KEY,
                bundleOf(
                    RESULT_PRIMARY to primary,
                    RESULT_MONTH_INDEX to monthIdx,
                    RESULT_MONTH_LABEL to monthLabel,
                    RESULT_MONTH_RANK_ID to monthRankId
                )
            )
            dismiss()
        }
    }

    /**
     * Each label joins the row's year and monthCn. An empty list leaves the wheel's current data
     * untouched.
     */
    private fun setMonthData(rows: List<GetMonthRankResponse>, selectedIdx: Int) {
        if (rows.isEmpty()) return
        val labels = rows.map { "${it.year.orEmpty()}${it.monthCn.orEmpty()}" }
        binding.secondWheelView.setData(labels, selectedIdx.clamp(0, labels.lastIndex))
    }

    /**
     * For a past month, each primaryValues() entry goes through primaryLabelRes(), so the wheel
     * order follows primaryValues(). The current month takes the first eight labels in index
     * order.
     */
    private fun buildPrimaryLabels(isPastMonth: Boolean): List<String> {
        val ctx = requireContext()
        return if (isPastMonth) {
            // 往月：仅展示 primaryValues() 中的主选项
            UserFanContributionBoardConfig.primaryValues().map { pv ->
                ctx.getString(UserFanContributionBoardConfig.primaryLabelRes()[pv])
            }
        } else {
            (0 until 8).map { i ->
                ctx.getString(UserFanContributionBoardConfig.primaryLabelRes()[i])
            }
        }
    }

    /**
     * A null row counts as not current, so a missing month is handled as a past month.
     */
    private fun GetMonthRankResponse?.isCurrentMonth(): Boolean = this?.isCurrentMonth() ?: false

    /**
     * @param primaryIndex 指定主选项（可选；缺省时由主轮当前位置映射）
     * @param monthIndex 指定月份下标（可选；缺省时取月份轮当前位置）
     */
    private fun refreshWheels(
        rows: List<GetMonthRankResponse>,
        primaryIndex: Int? = null,
        monthIndex: Int? = null
    ) {
        // Returns early when there are no rows or after the view is destroyed, so late wheel
        // callbacks do nothing.
        if (rows.isEmpty()) return
        val b = _binding ?: return
        val monthIdx = (monthIndex ?: b.secondWheelView.currentPosition).clamp(0, rows.lastIndex)
        val selectedIsPast = !rows.getOrNull(monthIdx).isCurrentMonth()
        // Order matters here. The old first-wheel position is mapped to an option using
        // lastMonthIsPast, which describes the label set that position came from, before the flag
        // takes the new month's state. The option is then placed in the new label set and clamped.
        val pi = primaryIndex ?: UserFanContributionBoardConfig.primaryFor(
            b.firstWheelView.currentPosition,
            lastMonthIsPast
        )
        lastMonthIsPast = selectedIsPast
        val firstLabels = buildPrimaryLabels(selectedIsPast)
        val first = UserFanContributionBoardConfig.monthIndexFor(pi, selectedIsPast)
            .clamp(0, firstLabels.lastIndex)
        b.firstWheelView.setData(firstLabels, first)
    }

    private fun Int.clamp(min: Int, max: Int): Int = MathUtils.clamp(this, min, max)
    private fun Int.max(other: Int): Int = kotlin.math.max(this, other)

    /**
     * Detaches the wheel listener and drops the binding before the view goes, so wheel callbacks
     * stop reaching this view.
     */
    override fun onDestroyView() {
        _binding?.secondWheelView?.setOnWheelChangedListener(null)
        _binding = null
        super.onDestroyView()
    }

    companion object {
        private const val REQUEST_PICK_KEY: String = "user_fan_contribution_board_pick"

        private const val RESULT_PRIMARY: String = "result_primary"

        private const val RESULT_MONTH_INDEX: String = "result_month_index"

        private const val RESULT_MONTH_LABEL: String = "result_month_label"

        private const val RESULT_MONTH_RANK_ID: String = "result_month_rank_id"

        private const val ARG_INITIAL_PRIMARY: String = "arg_initial_primary"
        private const val ARG_INITIAL_MONTH: String = "arg_initial_month"

        /**
         * Removing any sheet under the same tag and running executePendingTransactions finishes
         * that removal before the new sheet is shown.
         */
        fun show(fm: FragmentManager, initialPrimary: Int, initialMonthIndex: Int) {
            // 先移除已存在的同名实例，再重新显示
            fm.findFragmentByTag("UserFanContributionBoardPickFragment")?.let {
                fm.beginTransaction().remove(it).commit()
                fm.executePendingTransactions()
            }
            val df = UserFanContributionBoardPickFragment().apply {
                arguments = bundleOf(
                    ARG_INITIAL_PRIMARY to initialPrimary,
                    ARG_INITIAL_MONTH to initialMonthIndex
                )
            }
            df.show(fm, "UserFanContributionBoardPickFragment")
        }
    }
}

/*
 * Builds the dialogs and bottom sheets of a flash-card giveaway flow: a confirm sheet that
 * summarizes the giveaway and its claim conditions, two pickers for the fan-group and fan-level
 * conditions, a three-column grid of codes, a countdown that closes itself at an end time, and two
 * real-name prompts. The confirm sheet and both pickers share one FlashGiveawayConfirmParams and
 * the confirm sheet's binding. A picker writes the chosen value into the params and redraws the
 * matching views on that binding, so it needs a binding that showGiveawayConfirmDialog has already
 * filled. Fan-level tag styling comes from mapping a level name to a numeric index, first through
 * a local string array and then through regex parsing.
 */
package com.prinorex.fansjcc.giveaway

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.widget.SDTextView
import com.dataeye.design.widget.bottomsheet.SDBottomSheet
import com.dataeye.design.widget.dialog.SDDialog
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.flashcard.adapter.CardCodeAdapter
import com.prinorex.fansjcc.flashcard.adapter.FanGroupAdapter
import com.prinorex.fansjcc.flashcard.adapter.FanLevelAdapter
import com.prinorex.fansjcc.data.local.FlashGiveawayConfirmParams
import com.prinorex.fansjcc.data.response.FansGroupItems
import com.prinorex.fansjcc.databinding.DialogFlashGiveawayConfirmBinding
import com.prinorex.fansjcc.databinding.DialogFlashSetRealNameAuthBinding
import com.prinorex.fansjcc.databinding.DialogFlashSetRealNameAuthFailedBinding
import com.prinorex.fansjcc.giveaway2.FlashGiveawayDialogListener
import com.prinorex.fansjcc.image.ImageLoader
import com.prinorex.fansjcc.session.Navigator
import com.prinorex.fansjcc.session.ViewBinder

/**
 * Returns without building anything when either argument is null. Apart from the local condition
 * toggle, each click only forwards to the listener. The cancel and confirm callbacks get the
 * current text of priceText or nameText together with the binding. The dismiss and show callbacks
 * get the built sheet.
 */
internal fun showGiveawayConfirmDialog(context: Context, params: FlashGiveawayConfirmParams?, listener: FlashGiveawayDialogListener?) {
    if (params == null || listener == null) return

    val contentView = LayoutInflater.from(context)
        .inflate(
            R.layout.V2, null
        )
    val binding = DialogFlashGiveawayConfirmBinding.bind(contentView)

    // 设置描述文字，将数量部分高亮
    val safeCelebrityName = if (TextUtils.isEmpty(params.celebrityName)) {
        ""
    } else {
        params.celebrityName
    }
    val text = context.getString(
        R.string.b2,
        params.cardCount,
        safeCelebrityName
    )
    val spannable = SpannableStringBuilder(text)
    val countStr = params.cardCount.toString()
    // Searches the final formatted text for the count's digits and colors only their first
    // occurrence. For example, with a count of 5 where "5" first appears at index 3, the span runs
    // from index 3 up to, but not including, index 4. If the digits are not found, nothing is
    // colored.
    val startIndex = text.indexOf(countStr)
    if (startIndex >= 0) {
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.r
                )
            ),
            startIndex,
            startIndex + countStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    binding.descText.text = spannable

    val cornerRadius = SDDisplayHelper.dpToPx(8)
    // All three image views load the same preview URL with 8 dp rounded corners; without a URL,
    // all three get the same default drawable.
    if (!TextUtils.isEmpty(params.previewImageUrl)) {
        ImageLoader.loadRounded(binding.leftIcon, params.previewImageUrl, cornerRadius)

        ImageLoader.loadRounded(binding.rightIcon, params.previewImageUrl, cornerRadius)

        ImageLoader.loadRounded(binding.closeIcon, params.previewImageUrl, cornerRadius)
    } else {
        binding.leftIcon.setImageResource(R.drawable.r2)

        binding.rightIcon.setImageResource(R.drawable.r2)

        binding.closeIcon.setImageResource(R.drawable.r2)
    }

    // Must run before hasAction is computed, because it sets the visibility of layoutTagFanLevel
    // that the check reads.
    updateFanLevelTag(context, binding, params)
    if (TextUtils.isEmpty(params.fanGroupTagText)) {
        binding.layoutTagFanGroup.visibility = View.GONE
    } else {
        binding.layoutTagFanGroup.visibility = View.VISIBLE
        binding.actionText.text = params.fanGroupTagText
        if (!TextUtils.isEmpty(params.fanGroupAvatarUrl)) {
            ImageLoader.load(binding.bannerImage, params.fanGroupAvatarUrl)
        } else {
            binding.bannerImage.setImageResource(R.drawable.r2)
        }
    }

    // layoutTagFanLevel（粉丝等级）或 layoutTagFanGroup（粉丝团）可见时才显示 actionLayout
    val hasAction = binding.layoutTagFanLevel.visibility == View.VISIBLE || binding.layoutTagFanGroup.visibility == View.VISIBLE
    binding.actionLayout.visibility = if (hasAction) View.VISIBLE else View.GONE

    // Empty condition fields show this text instead. It comes from R.string.n6, not from the
    // R.string.o6 placeholder that the pickers add to their lists.
    val noneText = context.getString(R.string.n6)
    if (!TextUtils.isEmpty(params.conditionFanLevelValue)) {
        binding.priceText.text = params.conditionFanLevelValue
    } else {
        binding.priceText.text = noneText
    }
    if (!TextUtils.isEmpty(params.conditionFanGroupName)) {
        binding.nameText.text = params.conditionFanGroupName
    } else {
        binding.nameText.text = noneText
    }
    // The condition avatar prefers the condition fan group's own avatar, then falls back to the
    // fan-group tag avatar, then to the default drawable when both are empty.
    val avatarUrl = if (!TextUtils.isEmpty(params.conditionFanGroupAvatarUrl)) {
        params.conditionFanGroupAvatarUrl
    } else {
        params.fanGroupAvatarUrl
    }
    if (!TextUtils.isEmpty(avatarUrl)) {
        ImageLoader.load(binding.avatarIcon, avatarUrl)
    } else {
        binding.avatarIcon.setImageResource(R.drawable.r2)
    }

    // The initial expanded state comes from params; a rotation of 90 degrees marks open and -90
    // marks closed.
    val conditionSectionExpanded = params.conditionSectionExpanded
    binding.layoutConditionBody.visibility = if (conditionSectionExpanded) View.VISIBLE else View.GONE
    binding.giftIcon.rotation = if (conditionSectionExpanded) 90f else -90f

    // The toggle reads the body's current visibility, not the params, and never writes the new
    // state back to params.conditionSectionExpanded.
    binding.priceLayout.setOnClickListener { v: View? ->
        val isVisible =
            binding.layoutConditionBody.visibility == View.VISIBLE
        binding.layoutConditionBody.visibility =
            if (isVisible) View.GONE else View.VISIBLE
        binding.giftIcon.rotation = if (isVisible) -90f else 90f
    }
    // Both callbacks pass the binding so the listener can reach the same views that the picker
    // functions here take as confirmBinding.
    binding.bottomLayout.setOnClickListener { v: View? ->
        listener.onCancel(
            binding.priceText.text.toString(),
            binding
        )
    }
    binding.middleLayout.setOnClickListener { v: View? ->
        listener.onConfirm(
            binding.nameText.text.toString(),
            binding
        )
    }

    // 使用 CustomDialogBuilder 创建 sheet，回调中会传入该 sheet
    val sheet = SDBottomSheet.CustomDialogBuilder(context)
        .setRadius(SDDisplayHelper.dpToPx(12), SDDisplayHelper.dpToPx(12), 0, 0)
        .setContentView(contentView)
        .build()

    // These handlers are attached after build() because the callbacks need the sheet instance.
    binding.shareIcon.setOnClickListener { v: View?-> listener.onDismiss(sheet) }
    binding.titleText.setOnClickListener { v: View? ->
        listener.onShow(sheet)
    }
    sheet.show()
}


/**
 * Opens a list of fan-group options. Picking one writes the name, value, id and avatar into
 * params, mirrors them on confirmBinding, rewrites the fan-group tag text and closes the sheet.
 * The same name is stored as both the group name and the value.
 */
internal fun showFanGroupPicker(
    context: Context,
    currentCategoryName: String?,
    params: FlashGiveawayConfirmParams,
    confirmBinding: DialogFlashGiveawayConfirmBinding,
) {
    val contentView = LayoutInflater.from(context)
        .inflate(R.layout.W2, null)
    // Both lookups are nullable, so a layout without these ids gives a sheet with no layout
    // manager or close handler instead of a crash.
    val recyclerView = contentView.findViewById<RecyclerView?>(R.id.SA)
    val closeIcon = contentView.findViewById<TextView?>(R.id.kX)

    if (recyclerView != null) {
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    // Used to detect the placeholder option: picking it sets the tag to R.string.e2, and any other
    // name is formatted into R.string.d2.
    val noneText = context.getString(R.string.o6)

    // 优先使用 params 中的 option 列表；没有时回退到本地配置的兜底选项
    val data = buildFanGroupOptions(context, params)
    // Built before the adapter so the selection lambda can dismiss it.
    val sheet = SDBottomSheet.CustomDialogBuilder(context)
        .setRadius(SDDisplayHelper.dpToPx(12), SDDisplayHelper.dpToPx(12), 0, 0)
        .setContentView(contentView)
        .build()
    val fanGroupAdapter = FanGroupAdapter(data, currentCategoryName, noneText) { item ->
        val name = item.name ?: ""
        params.conditionFanGroupName = name
        params.conditionFanGroupValue = name
        params.conditionFanGroupId = item.id
        params.conditionFanGroupAvatarUrl = item.logo
        confirmBinding.nameText.text = name
        if (!TextUtils.isEmpty(item.logo)) {
            ImageLoader.load(confirmBinding.avatarIcon, item.logo)
        } else {
            confirmBinding.avatarIcon.setImageResource(R.drawable.r2)
        }
        // 更新粉丝团标签文案
        if (TextUtils.equals(name, noneText)) {
            params.fanGroupTagText = context.getString(
                R.string.e2
            )
        } else {
            params.fanGroupTagText = context.getString(
                R.string.d2, name
            )
        }
        // 确保粉丝团信息可见。
        confirmBinding.layoutTagFanGroup.visibility = View.VISIBLE
        confirmBinding.actionText.text = params.fanGroupTagText
        if (!TextUtils.isEmpty(item.logo)) {
            ImageLoader.load(confirmBinding.bannerImage, item.logo)
        } else {
            confirmBinding.bannerImage.setImageResource(R.drawable.r2)
        }
        // Set directly because layoutTagFanGroup was just made visible, which meets the same rule
        // the confirm sheet used for hasAction.
        confirmBinding.actionLayout.visibility = View.VISIBLE
        sheet.dismiss()
    }

    recyclerView?.adapter = fanGroupAdapter
    closeIcon?.setOnClickListener { v -> sheet.dismiss() }
    sheet.show()
}

/**
 * With a null or empty server list, returns only the local names from R.array.b, with null ids and
 * no placeholder appended. Otherwise it drops null entries, keeps the order, and appends the
 * placeholder at the end only if no entry already has that exact name. For example, [A, null, B]
 * becomes [A, B, placeholder].
 */
private fun buildFanGroupOptions(
    context: Context,
    params: FlashGiveawayConfirmParams,
): ArrayList<FansGroupItems> {
    val noneText = context.getString(R.string.o6)
    val data = ArrayList<FansGroupItems>()

    val serverOptions = params.fanGroupOptions
    if (serverOptions.isNullOrEmpty()) {
        // 本地兜底名称（不带 id）
        val localNames = context.getResources().getStringArray(
            R.array.b
        )
        for (name in localNames) {
            data.add(FansGroupItems.forPickLabel(name, null))
        }
        return data
    }

    for (item in serverOptions) {
        if (item != null) {
            data.add(item)
        }
    }

    // 保证占位选项存在
    var hasNone = false
    for (item in data) {
        if (TextUtils.equals(noneText, item.name)) {
            hasNone = true
            break
        }
    }
    if (!hasNone) {
        data.add(FansGroupItems.forPickLabel(noneText, null))
    }

    return data
}

/**
 * Works like the fan-group picker, but over plain level-name strings. The id is looked up
 * afterwards by name, so a name missing from params.fanLevelOptions, such as a fallback name or
 * the placeholder, stores a null id.
 */
internal fun showFanLevelPicker(
    context: Context,
    currentLevelName: String?,
    params: FlashGiveawayConfirmParams,
    confirmBinding: DialogFlashGiveawayConfirmBinding,
) {
    val contentView = LayoutInflater.from(context)
        .inflate(R.layout.X2, null)
    val recyclerView = contentView.findViewById<RecyclerView?>(R.id.TA)
    val closeIcon = contentView.findViewById<TextView?>(R.id.qX)

    if (recyclerView != null) {
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    // 优先使用 params 中的等级列表，否则回退到本地配置的静态列表；
    // 只填充等级名称字符串，选中后按名称查找 id
    val data = buildFanLevelOptions(context, params)

    val sheet = SDBottomSheet.CustomDialogBuilder(context)
        .setRadius(SDDisplayHelper.dpToPx(12), SDDisplayHelper.dpToPx(12), 0, 0)
        .setContentView(contentView)
        .build()
    val adapter =
        FanLevelAdapter(data, currentLevelName) { picked ->
            params.conditionFanLevelValue = picked
            params.conditionFanLevelId = findFanLevelId(params, picked)
            confirmBinding.priceText.text = picked
            // Picking the placeholder sets the tag to R.string.f2; any other name is formatted
            // into R.string.c2.
            val noneText = context.getString(R.string.o6)
            if (TextUtils.equals(picked, noneText)) {
                params.fanLevelTagText = context.getString(
                    R.string.f2
                )
            } else {
                params.fanLevelTagText = context.getString(
                    R.string.c2,
                    picked
                )
            }
            // fanLevelTagText was just set to a non-empty string, so this call always shows the
            // level tag. It restyles the tag from the conditionFanLevelValue set above.
            updateFanLevelTag(context, confirmBinding, params)
            // layoutTagFanLevel 由 updateFanLevelTag 根据 fanLevelTagText 显示/隐藏，这里直接显示 actionLayout。
            confirmBinding.actionLayout.visibility = View.VISIBLE
            sheet.dismiss()
        }

    recyclerView?.adapter = adapter
    closeIcon?.setOnClickListener { v -> sheet.dismiss() }
    sheet.show()
}

/**
 * Keeps only non-null options with a non-empty levelName, in order. If none remain, including when
 * the option list is null, it uses the whole R.array.c array and adds no placeholder. Otherwise it
 * appends the placeholder unless an identical name already exists. For example, names [X, "", Y]
 * give [X, Y, placeholder].
 */
private fun buildFanLevelOptions(
    context: Context,
    params: FlashGiveawayConfirmParams,
): ArrayList<String> {
    val data = ArrayList<String>()

    val levels = params.fanLevelOptions
    if (levels != null) {
        for (level in levels) {
            if (level != null && !TextUtils.isEmpty(level.levelName)) {
                data.add(level.levelName)
            }
        }
    }

    if (data.isEmpty()) {
        // 本地静态兜底
        val fallbackNames = context.getResources().getStringArray(
            R.array.c
        )
        data.addAll(
            fallbackNames.toList()
        )
    } else {
        // 列表里补一个占位选项（不持有 id）
        val noneText = context.getString(R.string.o6)
        var hasNone = false
        for (item in data) {
            if (TextUtils.equals(noneText, item)) {
                hasNone = true
                break
            }
        }
        if (!hasNone) {
            data.add(noneText)
        }
    }

    return data
}

/**
 * 从等级名称(如"铁粉LV.2")中解析数字等级
 *
 * 支持的等级名称格式:
 * - 铁粉LV.1~LV.4 → 1-4
 * - 银粉LV.1~LV.3 → 5-7
 * - 钻粉LV.1~LV.4 → 9-12
 * - 金粉LV.1~LV.4 → 5-8
 *
 * 未匹配时返回 null
 */
private fun parseFanLevelFromText(text: String): Int? {
    // Checks the four prefixes in a fixed order and returns on the first one whose number is in
    // range. A prefix that matches with an out-of-range number falls through to the next pattern.
    // Between prefix and digits each pattern allows spaces, an optional V and dots, matched
    // case-insensitively anywhere in the text. So "铁粉 lv.2" gives 2, "银粉LV.3" gives 7 and "金粉LV.2"
    // gives 6.
    matchRegexGroupInt(text, "铁粉\\s*LV?[.\\s]*(\\d+)")?.let {
        if (it in 1..4) return it
    }
    matchRegexGroupInt(text, "银粉\\s*LV?[.\\s]*(\\d+)")?.let {
        if (it in 1..3) return it + 4
    }
    matchRegexGroupInt(text, "钻粉\\s*LV?[.\\s]*(\\d+)")?.let {
        if (it in 1..4) return it + 8
    }
    matchRegexGroupInt(text, "金粉\\s*LV?[.\\s]*(\\d+)")?.let {
        if (it in 1..4) return it + 4
    }
    return null
}

/**
 * Compiles the pattern on each call and returns the first capture group as an Int. No match, no
 * group, or digits too large for an Int all give null.
 */
private fun matchRegexGroupInt(text: String, pattern: String): Int? {
    return Regex(pattern, RegexOption.IGNORE_CASE).find(text)?.groupValues?.getOrNull(1)?.toIntOrNull()
}

/**
 * 从 conditionFanLevelValue 中解析粉丝等级索引，用于展示等级标签样式。
 *
 * 先在本地等级名称数组中查找下标并映射为等级，未命中时回退到 [parseFanLevelFromText] 的解析逻辑。
 */
private fun resolveFanLevelIndex(context: Context, params: FlashGiveawayConfirmParams): Int? {
    // A null value trims to "" and returns null, and so does the placeholder text.
    val levelName = params.conditionFanLevelValue?.trim().orEmpty()
    if (levelName.isEmpty()) return null
    val noneText = context.getString(R.string.o6)
    if (levelName == noneText) return null

    val fanLevels = context.getResources().getStringArray(
        R.array.c
    )
    // Compares the trimmed name exactly and case-sensitively. Indexes 0..3 and 4..6 both map to
    // idx + 1, so index 2 gives 3 and index 5 gives 6. Index 7 gives 9, index 8 gives 5, and any
    // later index gives null without trying the regex parser.
    val idx = fanLevels.indexOf(levelName)
    if (idx >= 0) {
        return if (idx in 0..3) idx + 1
        else if (idx in 4..6) idx + 1
        else if (idx == 7) 9
        else if (idx == 8) 5
        else null
    }

    // Reached only when the name is not in the local array.
    return parseFanLevelFromText(levelName)
}

/**
 * 通过 levelName 从等级列表中查询对应的 levelId。
 */
private fun findFanLevelId(params: FlashGiveawayConfirmParams, levelName: String?): Long? {
    // Returns the id of the first option whose levelName equals the given name, so duplicate names
    // resolve to the earliest id. A null option list or no match gives null.
    val levels = params.fanLevelOptions ?: return null
    for (level in levels) {
        if (level != null && TextUtils.equals(level.levelName, levelName)) {
            return level.levelId
        }
    }
    return null
}

/**
 * Shows the strings as a three-column grid in a fixed 298 by 387 dp window. A null list shows as
 * empty, and a null title leaves the layout's own title text.
 */
internal fun showItemGridDialog(context: Context, items: List<String>?, title: String?) {
    val dialog = Dialog(context)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(R.layout.T2)

    // 设置对话框属性
    dialog.setCancelable(true)
    dialog.setCanceledOnTouchOutside(true)

    // 设置对话框窗口属性
    val window = dialog.getWindow()
    if (window != null) {
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 设置对话框大小
        val width = SDDisplayHelper.dpToPx(298)
        val height = SDDisplayHelper.dpToPx(387)
        window.setLayout(width, height)
        window.setDimAmount(0.6f)
    }

    // 初始化视图
    val recyclerView =
        dialog.findViewById<RecyclerView>(R.id.KA)
    val titleView =
        dialog.findViewById<TextView>(R.id.eV)
    val closeBtn =
        dialog.findViewById<SDTextView?>(R.id.YM)

    // 设置标题
    if (title != null) {
        titleView.setText(title)
    }

    // 设置网格布局
    recyclerView.setLayoutManager(GridLayoutManager(context, 3))

    // 添加间距
    recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
        val spacingX:Int = SDDisplayHelper.dpToPx(12)
        val spacingY:Int = SDDisplayHelper.dpToPx(8)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            val column = position % 3

            // Splits spacingX so each column gives up the same total width while each gap between
            // neighbors equals spacingX. With spacingX at 36 px, column 0 gets left 0 and right
            // 24, column 1 gets 12 and 12, and column 2 gets 24 and 0. Each gap is then 24 + 12 or
            // 12 + 24 = 36.
            outRect.left = column * spacingX / 3
            outRect.right = spacingX - (column + 1) * spacingX / 3

            // Positions 0 to 2 form the first row, which gets no top offset; each later row is
            // spaced by spacingY.
            if (position >= 3) {
                outRect.top = spacingY
            }
        }
    })

    recyclerView.setAdapter(CardCodeAdapter(if (items != null) items else emptyList()))

    // 关闭按钮点击事件
    if (closeBtn != null) {
        closeBtn.setOnClickListener { v -> dialog.dismiss() }
    }

    dialog.show()
}

/**
 * 倒计时弹窗
 *
 * 根据剩余时间自动切换展示 xx天 或 xx时:xx分:xx秒 的格式
 */
fun showFlashCardCountdownDialog(context: Context, endTimeMillis: Long, title: String?) {
    val view = LayoutInflater.from(context).inflate(
        R.layout.U2, null
    )

    val dialog = SDDialog.CustomDialogBuilder(context)
        .setView(view)
        .setCanceledOnTouchOutside(true)
        .setCancelable(true)
        .setBackgroundColor(Color.TRANSPARENT)
        .create()

    val titleView = view.findViewById<TextView>(R.id.eV)
    val dayCountText = view.findViewById<TextView>(R.id.oN)
    val dayCountLayout = view.findViewById<ViewGroup>(R.id.so)
    val timeCountLayout = view.findViewById<ViewGroup>(R.id.to)

    val hourTensText = view.findViewById<TextView>(R.id.GP)
    val hourOnesText = view.findViewById<TextView>(R.id.HP)
    val minuteTensText = view.findViewById<TextView>(R.id.NQ)
    val minuteOnesText = view.findViewById<TextView>(R.id.OQ)
    val secondTensText = view.findViewById<TextView>(R.id.DT)
    val secondOnesText = view.findViewById<TextView>(R.id.ET)

    val closeBtn = view.findViewById<SDTextView>(R.id.YM)

    if (title != null) {
        titleView.text = "$title · 闪卡"
    }

    // 定义刷新函数
    var countDownTimer: CountDownTimer? = null

    fun refreshTime() {
        val now = System.currentTimeMillis()
        var diff = endTimeMillis - now

        // If the end time has already passed, the first call dismisses the not-yet-shown dialog,
        // and the early return below stops before show, so nothing appears.
        if (diff <= 0) {
            countDownTimer?.cancel()
            dialog.dismiss()
            return
        }

        val totalSeconds = diff / 1000
        val totalHours = totalSeconds / 3600

        // 大于24小时，显示天
        if (totalHours >= 24) {
            val days = Math.ceil(diff.toDouble() / (1000 * 60 * 60 * 24)).toLong()
            dayCountLayout.visibility = View.VISIBLE
            timeCountLayout.visibility = View.GONE
            dayCountText.text = days.toString()
        } else {
            // 小于24小时，显示 时:分:秒
            dayCountLayout.visibility = View.GONE
            timeCountLayout.visibility = View.VISIBLE

            // Hours stay below 24 in this branch, so the tens digit is 0, 1 or 2. With 3725
            // seconds left, this gives hours 1, minutes 2 and seconds 5, shown as 0 1, 0 2, 0 5.
            val hours = totalSeconds / 3600
            val minutes = (totalSeconds / 60) % 60
            val seconds = totalSeconds % 60

            hourTensText.text = (hours / 10).toString()
            hourOnesText.text = (hours % 10).toString()
            minuteTensText.text = (minutes / 10).toString()
            minuteOnesText.text = (minutes % 10).toString()
            secondTensText.text = (seconds / 10).toString()
            secondOnesText.text = (seconds % 10).toString()
        }
    }

    // 初始化刷新
    refreshTime()
    // Recomputed after the first refresh instead of reusing its diff. If time runs out between the
    // two reads, the function returns without showing the dialog.
    val remainingMillis = endTimeMillis - System.currentTimeMillis()
    if (remainingMillis <= 0) return

    // 创建并启动倒计时，每秒刷新一次
    countDownTimer = object : CountDownTimer(remainingMillis, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            refreshTime()
        }

        override fun onFinish() {
            dialog.dismiss()
        }
    }.start()

    closeBtn.setOnClickListener { v ->
        countDownTimer?.cancel()
        dialog.dismiss()
    }

    // Cancels on every dismissal, including an outside tap or a back press, so the timer stops
    // refreshing views once the dialog is gone.
    dialog.setOnDismissListener { d -> countDownTimer?.cancel() }
    dialog.show()
}

/** 实名认证引导弹窗 */
internal fun showRealNameAuthDialog(context: Context) {
    val contentView = LayoutInflater.from(context)
        .inflate(
            R.layout.Z2, null
        )
    val binding = DialogFlashSetRealNameAuthBinding.bind(contentView)

    val dialog = SDDialog.CustomDialogBuilder(context)
        .setView(contentView)
        .setCanceledOnTouchOutside(false)
        .setCancelable(false)
        .setBackgroundColor(android.graphics.Color.TRANSPARENT)
        .create()

    binding.closeButton.setOnClickListener { dialog.dismiss() }
    binding.confirmButton.setOnClickListener {
        dialog.dismiss()
        Navigator.openRealNameAuth(context)
    }
    dialog.show()
}

/** 实名认证失败弹窗 */
internal fun showRealNameAuthFailedDialog(context: Context) {
    val contentView = LayoutInflater.from(context)
        .inflate(
            R.layout.a3, null
        )
    val binding = DialogFlashSetRealNameAuthFailedBinding.bind(contentView)

    val dialog = SDDialog.CustomDialogBuilder(context)
        .setView(contentView)
        .setCanceledOnTouchOutside(false)
        .setCancelable(false)
        .setBackgroundColor(android.graphics.Color.TRANSPARENT)
        .create()

    binding.confirmButton.setOnClickListener { dialog.dismiss() }
    dialog.show()
}

/**
 * Hides the level tag when fanLevelTagText is empty. Otherwise the shown text is fanLevelTagText,
 * but the style index comes from conditionFanLevelValue through resolveFanLevelIndex, not from the
 * label text.
 */
private fun updateFanLevelTag(
    context: Context,
    binding: DialogFlashGiveawayConfirmBinding,
    params: FlashGiveawayConfirmParams,
) {
    if (TextUtils.isEmpty(params.fanLevelTagText)) {
        binding.layoutTagFanLevel.visibility = View.GONE
        return
    }

    binding.layoutTagFanLevel.visibility = View.VISIBLE
    binding.ivFanLevel.visibility = View.VISIBLE

    val levelName = params.fanLevelTagText
    val fanLevelIndex = resolveFanLevelIndex(context, params)

    // The cast throws ClassCastException if the bound view is not an SDTextView.
    val fanTagText = binding.tvTagFanLevel as SDTextView
    val fanTagIcon = binding.ivFanLevel
    val fanTagLayout = binding.layoutTagFanLevel

    val iconSize = SDDisplayHelper.dpToPx(18)
    if (fanLevelIndex != null) {
        ViewBinder.bindLevelStyle(
            fanTagLayout,
            fanTagText,
            fanTagIcon,
            fanLevelIndex,
            iconSize,
            iconSize,
            false
        )
        fanTagText.text = levelName
        fanTagText.compoundDrawablePadding = SDDisplayHelper.dpToPx(4)
    } else {
        // Without a resolvable level, the level styling is replaced by a fixed background, no
        // compound drawables and a fixed text color. ivFanLevel stays visible from the step above.
        fanTagLayout.setBackgroundResource(
            R.drawable.i0
        )
        fanTagText.setCompoundDrawables(null, null, null, null)
        fanTagText.setTextColor(ContextCompat.getColor(context, R.color.N))
        fanTagText.text = levelName
    }
}

/*
 * Bottom-sheet dialog that shows the prizes a user has won: a message with every run of digits
 * colored, placed above a four-column grid of prize items. show() serializes the prize list to
 * JSON, nests that string inside a SpringSendFwAwardParams, and stores the whole object as JSON
 * under the "params" argument. parseArguments undoes both layers when the dialog initializes.
 * binding is created in addContentView and cleared in onDestroyView, and the bind methods return
 * early while it is null.
 */
package com.prinorex.fansjcc.activity.spingacts.dlg

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.widget.bottomsheet.SDBottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.spingacts.resp.ItemSpringVotePrizeBean
import com.prinorex.fansjcc.adapter2.GridSpacingDecoration
import com.prinorex.fansjcc.adapter2.SpringVotePrizeAdapter
import com.prinorex.fansjcc.award.SpringSendFwAwardParams
import com.prinorex.fansjcc.databinding.DialogSpringSendFwAdwardNewBinding
import com.prinorex.fansjcc.listener.DebouncedClickListener
import java.lang.reflect.Type
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 中奖弹框
 */
class SpringSendFwAwardDialog : SDBottomSheetDialogFragment() {
    private var binding: DialogSpringSendFwAdwardNewBinding? = null
    private var params: SpringSendFwAwardParams? = null
    /**
     * Stays empty when the arguments, params or nested JSON are missing or empty, so the grid
     * shows no items instead of failing.
     */
    private var awardList: List<ItemSpringVotePrizeBean> = emptyList()

    override fun init() {
        // Order matters: bindData reads params and awardList, so the arguments must be parsed
        // before binding.
        setHeightPercent(0.45f)
        parseArguments()
        bindData()
        bindClickListeners()
    }

    fun parseArguments() {
        val args: Bundle? = getArguments()
        if (args != null) {
            val paramsJson: String? = args.getString("params")
            if (paramsJson != null) {
                params = Gson().fromJson(
                    paramsJson,
                    SpringSendFwAwardParams::class.java
                )

                // 解析awardList
                val awardListJson: String? = params?.awardListJson
                // The nested list is only parsed when the string is non-empty. Gson returns null
                // for input such as the literal null, and that result is mapped to an empty list
                // below.
                if (awardListJson != null && awardListJson.isNotEmpty()) {
                    // A TypeToken subclass keeps the generic element type at runtime. Without it,
                    // Gson could not know that the list holds ItemSpringVotePrizeBean and would
                    // produce generic maps.
                    val type: Type = AwardTypeToken().getType()
                    val parsedList: List<ItemSpringVotePrizeBean>? =
                        Gson().fromJson(
                            awardListJson,
                            type
                        )
                    awardList = parsedList ?: emptyList()
                }
            }
        }
    }

    private fun bindData() {
        val binding: DialogSpringSendFwAdwardNewBinding? = binding
        if (binding == null) return
        val params: SpringSendFwAwardParams? = this.params
        if (params == null) return

        // 绑定内容文本
        if (params.content.isNotEmpty()) {
            binding.label.setText(highlightNumbers(params.content))
        }

        // 设置RecyclerView
        val recyclerView: RecyclerView = binding.recyclerView
        // Four columns, matching the column count given to GridSpacingDecoration. Both spacing
        // values are converted from dp to pixels so they scale with screen density.
        recyclerView.setLayoutManager(GridLayoutManager(recyclerView.getContext(), 4))
        recyclerView.addItemDecoration(
            GridSpacingDecoration(
                4,
                SDDisplayHelper.dpToPx(3),
                SDDisplayHelper.dpToPx(12)
            )
        )

        // 设置适配器
        val adapter: SpringVotePrizeAdapter = SpringVotePrizeAdapter(awardList)
        recyclerView.setAdapter(adapter)
    }

    fun highlightNumbers(text: String): SpannableString {
        val spannable: SpannableString = SpannableString(text)
        val highlightColor: Int = Color.parseColor("#FC573F")

        // 使用正则表达式匹配数字
        val pattern: Pattern = Pattern.compile("\\d+")
        val matcher: Matcher = pattern.matcher(text)

        while (matcher.find()) {
            val start: Int = matcher.start()
            val end: Int = matcher.end()
            spannable.setSpan(
                ForegroundColorSpan(highlightColor),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return spannable
    }

    fun bindClickListeners() {
        val binding: DialogSpringSendFwAdwardNewBinding? = binding
        if (binding == null) return

        // 关闭按钮点击
        binding.icon.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                dismiss()
            }
        })
    }

    /**
     * 获取对话框内容视图
     */
    override fun addContentView(): View {
        val inflater: LayoutInflater = LayoutInflater.from(getContext())
        val view: View = inflater.inflate(R.layout.dialog_spring_send_fw_adward_new, null, false)
        // This is the only place binding is assigned; bindData and bindClickListeners depend on
        // it.
        binding = DialogSpringSendFwAdwardNewBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the dialog holds no reference to a destroyed view; later calls to the bind
        // methods then do nothing.
        binding = null
    }

    /**
     * 回调接口
     */
    interface AwardCallback

    private class AwardTypeToken : TypeToken<List<ItemSpringVotePrizeBean>>()

    companion object {
        /**
         * 展示对话框
         * @param manager FragmentManager
         * @param awardList 奖励列表
         * @param content 内容文本（可选）
         * @param callback 回调（可选）
         */
        fun show(
            manager: FragmentManager, awardList: List<ItemSpringVotePrizeBean>,
            content: String? = null, callback: AwardCallback? = null
        ) {
            val dialog: SpringSendFwAwardDialog = SpringSendFwAwardDialog()
            // 创建参数并传递
            val args: Bundle = Bundle()
            // The prize list becomes a JSON string first and then travels as a field of params, so
            // the Bundle holds a single string. A null content is stored as an empty string, which
            // bindData skips.
            val paramsJson: String = Gson().toJson(awardList)
            val params: SpringSendFwAwardParams =
                SpringSendFwAwardParams(content ?: "", paramsJson)
            args.putString("params", Gson().toJson(params))
            dialog.setArguments(args)
            dialog.show(manager, "SpringSendFwAwardDialog")
        }
    }
}

/*
 * Builds and shows the dialogs used in the doll adoption and guard flows. Each one inflates its
 * own view binding, wraps it in an SDDialog with a transparent background that can be cancelled by
 * back press or outside touch, and wires throttled buttons. Every button dismisses the dialog
 * first and only then hands control to the caller's callback, so callbacks run with the dialog
 * already closed. The guard dialogs colour the actor name inside a formatted string resource
 * through buildHighlightedText, and the not-eligible dialog can open the guardian doll web page.
 */
package com.prinorex.fansjcc.Aa

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.dataeye.design.utils.SDDisplayHelper
import com.dataeye.design.widget.dialog.SDDialog
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.activity.h5shop.HybridActivity
import com.prinorex.fansjcc.databinding.DialogDiyDollAdoptConfirmBinding
import com.prinorex.fansjcc.databinding.DialogDiyDollGuardConfirmBinding
import com.prinorex.fansjcc.databinding.DialogDiyDollGuardSuccessBinding
import com.prinorex.fansjcc.databinding.DialogDiyDollNotEligibleBinding
import com.prinorex.fansjcc.databinding.DialogDiyDollStationRankRulesBinding
import com.prinorex.fansjcc.image.setThrottledClick

/**
 * 棉花娃娃相关的确认/提示类弹窗。
 */
object DiyDollDialogs {
    /** 领养确认弹窗：再想想 / 确认 */
    fun showAdoptConfirm(
        context: Context,
        onConfirm: () -> Unit
    ) {
        // Inflated with no parent view; the root goes to the builder, and the binding stays in
        // scope so the click listeners below can reach the buttons.
        val binding = DialogDiyDollAdoptConfirmBinding.inflate(LayoutInflater.from(context))
        val dialog = SDDialog.CustomDialogBuilder(context)
            .setView(binding.root)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setBackgroundColor(Color.TRANSPARENT)
            .create()
        binding.btnThinkAgain.setThrottledClick {
            dialog.dismiss()
        }
        // The dialog is dismissed before onConfirm runs, so whatever the callback opens next does
        // not appear underneath this dialog.
        binding.btnConfirm.setThrottledClick {
            dialog.dismiss()
            onConfirm.invoke()
        }
        dialog.show()
    }

    /** 守护确认弹窗 */
    fun showGuardConfirm(
        context: Context,
        actorName: String,
        onConfirm: () -> Unit
    ) {
        // 构造高亮文案
        val binding = DialogDiyDollGuardConfirmBinding.inflate(LayoutInflater.from(context))
        // The actor name is both formatted into the string and passed as the text to colour, so
        // the highlight only appears if the resource actually embeds the argument.
        binding.tvContent.text = buildHighlightedText(
            context,
            context.getString(R.string.n3, actorName),
            actorName
        )

        val dialog = SDDialog.CustomDialogBuilder(context)
            .setView(binding.root)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setBackgroundColor(Color.TRANSPARENT)
            .create()

        // 返回：仅关闭弹窗
        binding.btnBack.setThrottledClick {
            dialog.dismiss()
        }
        // 确认：关闭当前弹窗并交由外部处理
        binding.btnConfirm.setThrottledClick {
            dialog.dismiss()
            onConfirm.invoke()
        }
        dialog.show()
    }

    /** 站点排名规则弹窗 */
    fun showStationRankRules(context: Context) {
        val binding = DialogDiyDollStationRankRulesBinding.inflate(LayoutInflater.from(context))
        // Unlike the other dialogs, this one sets an explicit width of 76 dp converted to pixels;
        // the rest leave the width to the builder.
        val dialog = SDDialog.CustomDialogBuilder(context)
            .setView(binding.root)
            .setWidth(SDDisplayHelper.dpToPx(76))
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setBackgroundColor(Color.TRANSPARENT)
            .create()
        binding.btnGotIt.setThrottledClick {
            dialog.dismiss()
        }
        dialog.show()
    }

    /** 守护成功弹窗：可返回或前往站点 */
    fun showGuardSuccess(
        context: Context,
        actorName: String,
        onGoStation: () -> Unit
    ) {
        // 构造成功文案
        val binding = DialogDiyDollGuardSuccessBinding.inflate(LayoutInflater.from(context))
        binding.tvContent.text = buildHighlightedText(
            context,
            context.getString(R.string.q3, actorName),
            actorName
        )

        val dialog = SDDialog.CustomDialogBuilder(context)
            .setView(binding.root)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setBackgroundColor(Color.TRANSPARENT)
            .create()
        // 关闭弹窗不做额外操作
        binding.btnBack.setThrottledClick {
            dialog.dismiss()
        }
        // 关闭弹窗并交由外部前往站点
        binding.btnGoStation.setThrottledClick {
            dialog.dismiss()
            onGoStation.invoke()
        }
        dialog.show()
    }

    /** 未满足条件的提示弹窗 */
    fun showNotEligible(
        context: Context,
        @Suppress("UNUSED_PARAMETER") tips: String?
    ) {
        val binding = DialogDiyDollNotEligibleBinding.inflate(LayoutInflater.from(context))
        binding.tvContent.text = context.getString(R.string.B3)
        val dialog = SDDialog.CustomDialogBuilder(context)
            .setView(binding.root)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setBackgroundColor(Color.TRANSPARENT)
            .create()
        // 查看海报：关闭弹窗并跳转 H5
        binding.btnViewPoster.setThrottledClick {
            dialog.dismiss()
            openGuardPosterPage(context)
        }
        binding.btnGotIt.setThrottledClick {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * 打开守护娃娃 H5 页面。
     */
    fun openGuardPosterPage(context: Context) {
        // Opens the hybrid web page at the guardian doll URL, which GuardianDollUrlProvider picks
        // from the current API host.
        HybridActivity.startHybridPage(
            context,
            null,
            GuardianDollUrlProvider.getGuardianDollUrl(context)
        )
    }

    /**
     * 构建高亮的弹窗主文案：
     * - 根据 [highlight] 在 [fullText] 中查找文本并染色
     * - 当文本含有方括号包裹的高亮词时，连同方括号一起高亮
     */
    private fun buildHighlightedText(
        context: Context,
        fullText: String,
        highlight: String
    ): SpannableString {
        val spannable = SpannableString(fullText)
        val normalized = highlight.trim()
        // A blank highlight returns the text uncoloured, because an empty target would otherwise
        // match at index 0.
        if (normalized.isEmpty()) return spannable

        // The bracketed form wins when present: for "Guard [Ann]?" with highlight " Ann ", the
        // target is "[Ann]" at index 6, so the span 6..11 colours the brackets too; without
        // brackets only "Ann" is coloured.
        val target = if (fullText.contains("[$normalized]")) {
            "[$normalized]"
        } else {
            normalized
        }
        val start = fullText.indexOf(target)
        // Only the first occurrence is coloured; if the target is not found, the text comes back
        // unchanged.
        if (start < 0) return spannable
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.n0)),
            start,
            start + target.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }
}

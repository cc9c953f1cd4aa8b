package com.prinorex.fansjcc.doll

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.dataeye.design.utils.SDActivityUtils
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.firework.FireWorkFactory
import androidx.lifecycle.lifecycleScope
import com.prinorex.fansjcc.plushdoll.PlushDollApngLoader
import kotlinx.coroutines.Job

/**
 * 通过 [PlushDollApngLoader] 给 ImageView 加载图片：
 *
 * - 空 / blank → [clearImage]；
 * - 同 url + ImageView 已显示 + drawable 非 null → 命中短路；
 * - 取消上一次 in-flight job
 * - 通过 `findViewTreeLifecycleOwner` 解析 owner（取不到时回退到 View / context 所在的 AppCompatActivity），
 *   再用其 lifecycleScope 交给 [PlushDollApngLoader.loadLoopOrGlide] 加载；都解析不到 → [clearImage]
 * - 缓存当前 load job，下次调用或 [clearImage] 时取消
 *
 * 缓存 tag key：
 * - `R.id.cI`: in-flight Job
 * - `R.id.dI`: 已绑定的 url
 */
object DollImageBinder {

    @JvmStatic
    fun loadImage(iv: ImageView, url: String?, context: Context?) {
        // Trimming makes a whitespace-only url clear the view, and makes " a.png " and "a.png"
        // compare equal in the hot path below.
        val normalizedUrl = url?.trim()?.takeIf { it.isNotEmpty() }
        if (normalizedUrl == null) {
            clearImage(iv)
            return
        }

        // Hot path: 同 url 已经显示 → 直接返回
        if ((iv.getTag(R.id.dI) as? String) == normalizedUrl &&
            iv.visibility == View.VISIBLE &&
            iv.drawable != null) {
            return
        }

        // 取消之前的 in-flight job
        (iv.getTag(R.id.cI) as? Job)?.cancel()

        // Owner lookup order is the view-tree owner, then the AppCompatActivity of the view, then
        // the activity of the passed context (or of the view's context if null).
        val scope = iv.findViewTreeLifecycleOwner()?.lifecycleScope
            ?: SDActivityUtils.getActivity(iv).let { it as? AppCompatActivity }?.lifecycleScope
            ?: SDActivityUtils.getActivity(context ?: iv.context).let { it as? AppCompatActivity }?.lifecycleScope
        if (scope == null) {
            clearImage(iv)
            return
        }

        // clearImage sets GONE and the hot path requires VISIBLE, so visibility is restored before
        // loading.
        iv.visibility = View.VISIBLE
        iv.setTag(R.id.dI, normalizedUrl)
        val loadJob = PlushDollApngLoader.loadLoopOrGlide(
            scope = scope,
            imageView = iv,
            url = normalizedUrl,
            fallbackRes = R.drawable.L2,
        )
        // Stored so the next loadImage or clearImage can cancel this load.
        iv.setTag(R.id.cI, loadJob)
    }

    @JvmStatic
    fun clearImage(view: ImageView?) {
        if (view == null) return
        (view.getTag(R.id.cI) as? Job)?.cancel()
        // Dropping both tags means a later call with the same url never takes the hot path.
        view.setTag(R.id.cI, null)
        view.setTag(R.id.dI, null)
        view.visibility = View.GONE
        FireWorkFactory.clear(view)
        view.setImageDrawable(null)
    }
}

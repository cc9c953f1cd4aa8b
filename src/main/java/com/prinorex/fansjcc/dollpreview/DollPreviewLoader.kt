package com.prinorex.fansjcc.dollpreview

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.databinding.FragmentMyDollCabinetBinding
import com.prinorex.fansjcc.databinding.FragmentTaDollCabinetBinding
import com.prinorex.fansjcc.diydoll2.PlaceholderText
import com.prinorex.fansjcc.firework.FireWorkFactory
import com.prinorex.fansjcc.plushdoll.PlushDollApngLoader
import kotlinx.coroutines.Job

/**
 * The doll preview of the cabinets (mine and another user's): loaded through [PlushDollApngLoader]
 * in the fragment's view scope; the running load is kept on the view (tag R.id.cI) so the next
 * load or a reset cancels it.
 */
object DollPreviewLoader {

    fun loadMyPreview(fragment: Fragment, binding: FragmentMyDollCabinetBinding, url: String?, onFinished: Runnable?) {
        load(fragment, binding.firstImage, url, onFinished)
    }

    fun resetMyPreview(binding: FragmentMyDollCabinetBinding) {
        reset(binding.firstImage)
    }

    fun loadTaPreview(fragment: Fragment, binding: FragmentTaDollCabinetBinding, url: String?) {
        load(fragment, binding.image, url, null)
    }

    fun resetTaPreview(binding: FragmentTaDollCabinetBinding) {
        reset(binding.image)
    }

    private fun load(fragment: Fragment, view: ImageView, url: String?, onFinished: Runnable?) {
        (view.getTag(R.id.cI) as? Job)?.cancel()
        val job = PlushDollApngLoader.loadLoopOrGlide(
            fragment.viewLifecycleOwner.lifecycleScope, view, url, R.drawable.L2,
            onLoaderFinished = { onFinished?.run() },
        )
        view.setTag(R.id.cI, job)
    }

    private fun reset(view: ImageView) {
        (view.getTag(R.id.cI) as? Job)?.cancel()
        view.setTag(R.id.cI, null)
        FireWorkFactory.clear(view)
    }
}

/** Shows [text], or the one-line placeholder while there is none. */
fun TextView.setTextOrPlaceholder(text: String?) {
    this.text = text?.takeIf { it.isNotBlank() } ?: PlaceholderText.repeatPlaceholder(1)
}

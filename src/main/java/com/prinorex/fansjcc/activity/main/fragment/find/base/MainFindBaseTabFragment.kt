/*
 * Base for tab fragments that looks up its parent as a FindTabHost in onAttach and clears it in
 * onDetach, so tabHost is non-null only while attached under such a parent.
 */
package com.prinorex.fansjcc.activity.main.fragment.find.base

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.dataeye.base.ui.BaseFragment
import com.prinorex.fansjcc.findtab.FindTabHost
import com.prinorex.fansjcc.findtab.LazyTab

abstract class MainFindBaseTabFragment<VB : ViewBinding> : BaseFragment<VB>(), LazyTab {
    // Parent fragment hosting the find tabs, when it is one
    var tabHost: FindTabHost? = null
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        tabHost = parentFragment as? FindTabHost
    }

    override fun onDetach() {
        tabHost = null
        super.onDetach()
    }
}

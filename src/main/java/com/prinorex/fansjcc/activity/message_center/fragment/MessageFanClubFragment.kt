/*
 * Declares a fan-club message tab that does no setup in initView and reports that it uses the
 * shared MessageViewModel.
 */
package com.prinorex.fansjcc.activity.message_center.fragment

import android.view.View
import com.dataeye.base.ui.BaseVMFragment
import com.prinorex.fansjcc.activity.message_center.MessageViewModel
import com.prinorex.fansjcc.databinding.FragmentMessageFanClubBinding

class MessageFanClubFragment : BaseVMFragment<FragmentMessageFanClubBinding, MessageViewModel>() {
    override fun initView(v: View) {

    }

    override fun isSharedViewModel(): Boolean {
        return true
    }
}

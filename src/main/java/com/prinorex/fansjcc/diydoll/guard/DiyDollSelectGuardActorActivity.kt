/*
 * Lets a logged-in user choose one guard actor from a top-ten list and bind to them. The
 * RecyclerView shows the view model's actors list. A row click either opens the celebrity home
 * page or opens a confirm dialog that calls bindGuardActor. The activity then observes
 * bindSuccess, showing a success dialog that opens the home page and closes this screen, and
 * bindError, which it shows as a toast.
 */
package com.prinorex.fansjcc.diydoll.guard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dataeye.base.ui.BaseVMActivity
import com.prinorex.fansjcc.R
import com.prinorex.fansjcc.cottondoll.CottonDollDisplay
import com.prinorex.fansjcc.databinding.ActivityDiyDollSelectGuardActorBinding
import com.prinorex.fansjcc.diydoll.DiyDollGuardActorAdapter
import com.prinorex.fansjcc.Aa.DiyDollAdoptUtils
import com.prinorex.fansjcc.Aa.DiyDollDialogs
import com.prinorex.fansjcc.image.setThrottledClick
import com.prinorex.fansjcc.toast.ToastUtils2

/** 选择守护艺人。 */
class DiyDollSelectGuardActorActivity : BaseVMActivity<ActivityDiyDollSelectGuardActorBinding, DiyDollSelectGuardActorViewModel>() {

    /**
     * The adapter is created lazily, on first use in initView. Both callbacks do nothing for an
     * item whose celebrityId is null.
     */
    private val adapter by lazy {
        DiyDollGuardActorAdapter(
            onGuardStationClick = { item ->
                val id = item.celebrityId ?: return@DiyDollGuardActorAdapter
                CottonDollDisplay.openCelebrityHomePage(this@DiyDollSelectGuardActorActivity, id)
            },
            onGuardClick = { item ->
                val id = item.celebrityId ?: return@DiyDollGuardActorAdapter
                if (viewModel.hasGuardedActor()) {
                    ToastUtils2.showShort(getString(R.string.diy_doll_guard_already_bound))
                } else {
                    // A null name becomes an empty string. With a blank name the bind still runs,
                    // but the bindSuccess observer shows no success dialog.
                    val name = item.celebrityName.orEmpty()
                    DiyDollDialogs.showGuardConfirm(this@DiyDollSelectGuardActorActivity, name) {
                        viewModel.bindGuardActor(id, name)
                    }
                }
            },
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Login is checked here as well as in start. The activity closes before any view is set up
        // when ensureLoggedIn returns false.
        if (!DiyDollAdoptUtils.ensureLoggedIn(this)) {
            finish()
            return
        }
        // The image view acts as the back button.
        binding.imageView.setThrottledClick { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this@DiyDollSelectGuardActorActivity)
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        viewModel.loadTop10()
    }

    override fun initListener() {
        viewModel.actors.observe(this) { list ->
            adapter.setItems(list.orEmpty())
        }
        // The pair is destructured as (name, celebrityId), in the order the view model posts it.
        viewModel.bindSuccess.observe(this) { result ->
            val (name, celebrityId) = result ?: return@observe
            if (name.isBlank()) return@observe
            // Navigation and finish run only from the dialog's callback, not as soon as the bind
            // succeeds.
            DiyDollDialogs.showGuardSuccess(this, name) {
                CottonDollDisplay.openCelebrityHomePage(this, celebrityId)
                finish()
            }
        }
        // A null message, posted when the bind returns an empty result, shows no toast, and
        // neither does a blank one.
        viewModel.bindError.observe(this) { msg ->
            msg?.takeIf { it.isNotBlank() }?.let { ToastUtils2.showShort(it) }
        }
    }

    companion object {
        /**
         * Launch entry point. It does nothing when ensureLoggedIn returns false.
         */
        fun start(context: Context) {
            if (!DiyDollAdoptUtils.ensureLoggedIn(context)) return
            context.startActivity(Intent(context, DiyDollSelectGuardActorActivity::class.java))
        }
    }
}

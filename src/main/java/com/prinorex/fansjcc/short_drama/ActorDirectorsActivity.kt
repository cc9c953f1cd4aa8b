/*
 * Shows the actor and director lists of one playlet, whose id arrives as a Long extra under
 * "playletId". The id is read once: a missing id closes the screen with a toast, and otherwise the
 * view model is asked for the making team. Each response posted to its LiveData refills two
 * adapters and hides any section whose filtered list is empty.
 */
package com.prinorex.fansjcc.short_drama

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isGone
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.dataeye.base.ui.BaseVMActivity
import com.prinorex.fansjcc.adapter3.ActorAdapter
import com.prinorex.fansjcc.adapter3.DirectorAdapter
import com.prinorex.fansjcc.databinding.ActivityActorDirectorsBinding
import com.prinorex.fansjcc.image.getLongExtraOrNull
import com.prinorex.fansjcc.image.putLongExtraIfNotNull
import com.prinorex.fansjcc.short_drama.resp.MakingTeamResp
import com.prinorex.fansjcc.short_drama.viewmodel.ActorDirectorsViewModel
import com.prinorex.fansjcc.toast.ToastUtils2

class ActorDirectorsActivity : BaseVMActivity<ActivityActorDirectorsBinding, ActorDirectorsViewModel>() {

    companion object {
        /**
         * Passing a null id adds no extra, so initData later reads null and finishes at once.
         */
        fun start(context: Context, playletId: Long?) {
            val intent = Intent(context, ActorDirectorsActivity::class.java)
            intent.putLongExtraIfNotNull("playletId",playletId)
            context.startActivity(intent)
        }
    }

    private var playletId: Long? = null

    private val directorAdapter by lazy { DirectorAdapter() }


    private val actorAdapter by lazy { ActorAdapter() }


    override fun initData() {
        playletId = intent.getLongExtraOrNull("playletId")
        if(playletId == null){
            ToastUtils2.showShort("短剧id 不能为空")
            finish()
            return
        }
        // The !! cannot fail because the null case returned above.
        viewModel.getMakingTeam(playletId!!)
    }

    override fun initListener() {
        // Null responses and null entries both reduce to empty lists, so a null response hides
        // both sections and clears both adapters.
        viewModel.mMakingTeamRespLiveData.observe(this, Observer<MakingTeamResp?> { resp ->
            val directors = resp?.directors.orEmpty().filterNotNull()
            if(directors.isNotEmpty()){
                binding.secondText.isGone = false
                binding.secondRecyclerView.isGone = false
                // The header counts only non-null directors, so a list [a, null, b] gives "导演(2)".
                binding.secondText.text = "导演(${directors.size})"
                directorAdapter.setDirectors(directors)
            }else{
                binding.secondText.isGone = true
                binding.secondRecyclerView.isGone = true
                directorAdapter.setDirectors(emptyList())
            }


            val actors = resp?.actors.orEmpty().filterNotNull()
            // Unlike the director header, this text is set even when the list is empty, though the
            // view is then hidden.
            binding.firstText.text = "演员(${actors.size})"
            if(actors.isNotEmpty()){
                binding.firstText.isGone = false
                binding.recyclerView.isGone = false
                actorAdapter.setActors(actors)
            }else{
                binding.firstText.isGone = true
                binding.recyclerView.isGone = true
                actorAdapter.setActors(emptyList())
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {


        // secondRecyclerView gets directorAdapter and recyclerView gets actorAdapter, matching the
        // sections the observer shows and hides.
        val actors = binding.secondRecyclerView

        actors.layoutManager = LinearLayoutManager(this)
        actors.setAdapter(directorAdapter)
        actors.isNestedScrollingEnabled = false

        val directors = binding.recyclerView

        directors.layoutManager = LinearLayoutManager(this)
        directors.setAdapter(actorAdapter)
        directors.isNestedScrollingEnabled = false




    }
}

package com.prinorex.fansjcc.activity.medalwall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dataeye.base.ui.BaseVMFragment;
import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.adapter2.MedalWallAdapter;
import com.prinorex.fansjcc.data.params.ActorMedalWallParams;
import com.prinorex.fansjcc.data.response.ActorMedalWallResponse;
import com.prinorex.fansjcc.databinding.FragmentActorMedalWallBinding;
import com.prinorex.fansjcc.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ActorMedalWallFragment extends BaseVMFragment<FragmentActorMedalWallBinding,ActorMedalWallViewModel> {

    public final List<ActorMedalWallResponse.WallMedalVOsDTO> wallMedals = new ArrayList<>();
    public MedalWallAdapter adapter;
    public ActorMedalWallParams  params;

    @Override
    public void initView(View v) {
        adapter = new MedalWallAdapter(wallMedals);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));

        binding.medalContainer.layout.setHeaderEnabled(true);
        binding.medalContainer.layout.setFooterEnabled(true);

    }



    @Override
    public void initArgs() {
        super.initArgs();
        params = (ActorMedalWallParams) getArguments().getSerializable("params");


    }


    public final void bindResponse(ActorMedalWallResponse response){
        wallMedals.clear();
        if (response.getWallMedalVOs()!=null)
        wallMedals.addAll(response.getWallMedalVOs());
        adapter.notifyDataSetChanged();
        final List<ActorMedalWallResponse.OtherMedalVOsDTO> otherMedals = response.getOtherMedalVOs();
        if (otherMedals!=null && !otherMedals.isEmpty()){
            binding.medalContainer.removeAllViews();
            for (int i = 0; i < otherMedals.size(); i++) {
                ImageView img = new ImageView(getContext());
                img.setLayoutParams(new LinearLayout.LayoutParams(SDDisplayHelper.dpToPx(74),SDDisplayHelper.dpToPx(74)));
                ImageLoader.load(img,otherMedals.get(i).getMedalImageUrl(),R.drawable.medal_placeholder);
                binding.medalContainer.addView(img);
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        if (params!=null)
        viewModel.getActorMedalWall(params.getType(),params.getCelebrityId());
    }

    @Override
    public void initListener() {
        super.initListener();
        viewModel.result.observe(getViewLifecycleOwner(), response -> bindResponse(response));
    }
}

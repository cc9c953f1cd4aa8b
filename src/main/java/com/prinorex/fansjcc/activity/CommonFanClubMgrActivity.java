/*
 * Shows the user's common fan clubs in a vertical list and lets each one be removed. loadFanClubs
 * keeps the fetched list in fanClubs and passes it to the adapter. A successful delete removes the
 * club from that same list and passes it to the adapter again. The adapter is created in initView
 * and must exist before loadFanClubs succeeds, because onSuccess3 writes to it. When either
 * request fails, only the server message is shown as a toast.
 */
package com.prinorex.fansjcc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dataeye.base.ui.BaseActivity;
import com.prinorex.fansjcc.adapter2.FanClubAdapter;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.FansClubResponse;
import com.prinorex.fansjcc.databinding.ActivityCommonFanClubMgrBinding;
import com.prinorex.fansjcc.databinding.ItemCommonFanClubMgrBinding;
import com.prinorex.fansjcc.toast.ToastUtils2;

import java.util.List;

public class CommonFanClubMgrActivity extends BaseActivity<ActivityCommonFanClubMgrBinding> implements FanClubAdapter.FanClubListener {
    public FanClubAdapter adapter;
    private List<FansClubResponse> fanClubs;

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CommonFanClubMgrActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        // The fetch runs on every initData call, and each success replaces both fanClubs and the
        // adapter's data.
        loadFanClubs();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new FanClubAdapter(this);
        binding.recyclerView.setAdapter(adapter);
    }


    @Override
    public boolean isLightStatusBar() {
        return true;
    }

    public final void loadFanClubs() {
        ApiServices.getUserService().getUserCommonFansClubs().enqueue(new BaseCallBack<List<FansClubResponse>>() {
            @Override
            public void onFailed(int code, String msg) {
                ToastUtils2.showShort(msg);
            }

            @Override
            public void onSuccess3(List<FansClubResponse> data) {
                // Keeping this reference lets onManageClick change the same list that the adapter
                // was given.
                fanClubs = data;
                adapter.setFanClubs(data);
            }
        });
    }


    /**
     * Tapping an item does nothing; only the manage action sends a request.
     */
    @Override
    public void onItemClick(View view, FansClubResponse fansClub) {

    }


    /**
     * position is captured at click time and may be stale once the remove request completes, so
     * the club itself is removed instead.
     */
    @Override
    public void onManageClick(ItemCommonFanClubMgrBinding binding, FansClubResponse fansClub, int position) {
        // The delete request is keyed by the club's celebrity id.
        ApiServices.getUserService().deleteFansClub(fansClub.getCelebrityId()).enqueue(new BaseCallBack<Object>() {
            @Override
            public void onFailed(int code, String msg) {
                ToastUtils2.showShort(msg);
            }

            @Override
            public void onSuccess3(Object data) {
                ToastUtils2.showShort("移出成功");
                // Removes the club itself, so rows that shifted meanwhile do not matter.
                fanClubs.remove(fansClub);
                // Passing the changed list back in is how the adapter learns about the removal.
                adapter.setFanClubs(fanClubs);
            }
        });
    }


}

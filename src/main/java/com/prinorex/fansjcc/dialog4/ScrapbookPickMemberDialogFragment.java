/*
 * Loads the members of a team and shows them in a bottom-sheet list to pick from. init builds a
 * TeamMemberListRequest from the group id argument and sends it through ApiServices. showMembers
 * fills a vertical list whose adapter calls onMemberPicked when a member is tapped. A pick, cancel
 * or a failed request closes the sheet.
 */
package com.prinorex.fansjcc.dialog4;

import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.widget.bottomsheet.SDBottomSheetDialogFragment;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.request.TeamMemberListRequest;
import com.prinorex.fansjcc.data.response.TeamMemberItemBean;
import com.prinorex.fansjcc.databinding.DialogScrapbookPickMemberBinding;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.adapter2.TeamMemberPickAdapter;
import com.prinorex.fansjcc.api.ApiServices;

import java.util.ArrayList;
import java.util.List;

public class ScrapbookPickMemberDialogFragment extends SDBottomSheetDialogFragment {

    public DialogScrapbookPickMemberBinding binding;

    @Override
    public View addContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_scrapbook_pick_member, null, false);
        binding = DialogScrapbookPickMemberBinding.bind(view);
        binding.cancelButton.setOnClickListener(this::onCancelClicked);
        return view;
    }

    @Override
    public void init() {
        setHeightPercent(0.75f);
        // getArguments returns a Bundle; holding it as BaseBundle still allows getLong.
        BaseBundle args = getArguments();
        if (args == null || binding == null) {
            return;
        }
        // Only the group id comes from the arguments; the other fields are fixed values or null.
        TeamMemberListRequest request = new TeamMemberListRequest(
                args.getLong(ARG_GROUP_ID),
                null,
                1,
                200,
                null,
                null
        );
        ApiServices.getInstance().getTeamMemberList(request).enqueue(new BaseCallBack<List<TeamMemberItemBean>>() {
            @Override
            public void onFailed(int code, String msg) {
                // A failed request closes the sheet without a message.
                dismiss();
            }

            @Override
            public void onSuccess3(List<TeamMemberItemBean> response) {
                // A null response is shown as an empty list.
                showMembers(response == null ? new ArrayList<>() : response);
            }
        });
    }

    public final void showMembers(List<TeamMemberItemBean> members) {
        // Returns without changes when no view binding exists.
        if (binding == null) {
            return;
        }
        TeamMemberPickAdapter adapter = new TeamMemberPickAdapter(members, this::onMemberPicked);
        // A default vertical list; the adapter reports taps to onMemberPicked.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(SDActivityUtils.getActivity(binding.recyclerView)));
        binding.recyclerView.setAdapter(adapter);
    }

    public final void onMemberPicked(TeamMemberItemBean member) {
        dismiss();
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    /**
     * The only argument key, read in init.
     */
    private static final String ARG_GROUP_ID = "groupId";
}

/*
 * Turns the starlight gift box configuration response into rule text and shows it in a common
 * dialog. onSuccess3 formats the default rule once, then each continuous rule in list order,
 * through string resource templates, and appends them back to back in one StringBuilder. It then
 * opens the dialog on the fragment's activity with an empty title and a
 * GiftBoxRulesDialogCallback. A failed request shows the server message as a toast instead.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.task;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.GetStarlightGiftBoxConfigResponse;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.dialog2.DialogHelper;

import java.util.List;

public class GiftBoxConfigCallback extends BaseCallBack<GetStarlightGiftBoxConfigResponse> {
    private final MyStarLightDialogFragment fragment;

    public GiftBoxConfigCallback(MyStarLightDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailed(int code, String msg) {
        ToastUtils2.showShort(msg);
    }

    @Override
    public void onSuccess3(GetStarlightGiftBoxConfigResponse data) {
        StringBuilder content = new StringBuilder();

        GetStarlightGiftBoxConfigResponse.DefaultRuleDTO defaultRule = data.getDefaultRule();
        if (defaultRule != null) {
            // Each number is joined with "" so the template receives it as a String; for example,
            // a recover speed of 5 is passed as "5".
            content.append(String.format(fragment.getString(R.string.mb),
                    defaultRule.getRecoverSpeed() + "",
                    defaultRule.getMaxStarlight() + ""));
        }

        List<GetStarlightGiftBoxConfigResponse.ContinuousRuleDTO> continuousRules = data.getContinuousRule();
        if (continuousRules != null) {
            for (int i = 0; i < continuousRules.size(); i++) {
                GetStarlightGiftBoxConfigResponse.ContinuousRuleDTO rule = continuousRules.get(i);
                content.append(String.format(fragment.getString(R.string.lb),
                        rule.getMinDays() + "",
                        rule.getStartingDays() + "",
                        rule.getRecoverSpeed() + "",
                        rule.getMaxStarlight() + ""));
            }
        }

        // If both the default rule and the continuous list are null, the dialog still opens, with
        // empty content; requireActivity needs the fragment to still be attached when the response
        // arrives.
        DialogHelper.showCommonDialog(
                fragment.requireActivity(),
                "",
                content.toString(),
                false,
                new GiftBoxRulesDialogCallback(this)
        );

    }
}

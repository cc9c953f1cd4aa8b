/*
 * Turns a fetched list of card types into an option picker on the GAT fragment. When the user
 * picks one, it writes that type into the fragment's request and shows its name in the card-type
 * field. The fragment creates one of these for each tap on the card-type field and passes it to
 * the view model's card-type fetch.
 */
package com.prinorex.fansjcc.activity.real;

import com.dataeye.design.widget.picker.SDPicker;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.data.response.CardTypeResponse;
import com.prinorex.fansjcc.callback.BaseCallBack;

import java.util.ArrayList;
import java.util.List;

public class CardTypePickerCallback extends BaseCallBack<List<CardTypeResponse>> {

    private final RealNameAuthGATFragment fragment;

    public CardTypePickerCallback(RealNameAuthGATFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailed(int code, String msg) {
    }

    @Override
    public void onSuccess3(List<CardTypeResponse> list) {
        // A null list opens no picker. An empty list still builds a picker, with no options.
        if (list != null) {
            List<String> options = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                options.add(list.get(i).getCardTypeName());
            }
            ((SDPicker.OptionPickerBuilder) new SDPicker.OptionPickerBuilder(fragment.requireContext())
                    .setTitleText(fragment.getString(R.string.select_card_type_title)))
                    .setData(options)
                    .setOnOptionPickedListener((position, item) -> onCardTypePicked(list, position, item))
                    .build()
                    .show();
        }
    }

    public final void onCardTypePicked(List<CardTypeResponse> list, int position, Object item) {
        // Options were added in list order, so position indexes both lists; picking the third name
        // stores list.get(2)'s card type. A non-null card type is what lets the fragment's submit
        // check pass.
        fragment.realNameRequest.setCardType(list.get(position).getCardType());
        RealNameAuthGATFragment.bindingOf(fragment).sdTextView.setText(list.get(position).getCardTypeName());
        RealNameAuthGATFragment.bindingOf(fragment).sdTextView.setTextColor(fragment.getContext().getColor(R.color.text_primary));
    }
}

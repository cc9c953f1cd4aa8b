/*
 * Holds the state shared by the real-name fragments: which page the FragmentHelper shows, the
 * country search results and the outcome of a submit. Fragments call changePage, pageBack, search,
 * selectCountry and auth, and observe the public LiveData fields, which are read-only views of
 * private MutableLiveData ones. Network calls go through ApiServices.getUserService() and report
 * back on callbacks that set these values or show a toast. The card type list is fetched once and
 * then served from its LiveData value.
 */
package com.prinorex.fansjcc.activity.real;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.dataeye.base.ui.BaseViewModel;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.callback.DataCallBack;
import com.prinorex.fansjcc.data.request.RealNameV2Request;
import com.prinorex.fansjcc.data.response.CardTypeResponse;
import com.prinorex.fansjcc.data.response.RealNameV2Response;
import com.prinorex.fansjcc.data.response.SearchCountryResponse;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import com.prinorex.fansjcc.livedata.FragmentHelper;
import com.prinorex.fansjcc.livedata.PagingList;
import androidx.lifecycle.MutableLiveData;
import com.prinorex.fansjcc.toast.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class RealNameAuthViewModel extends BaseViewModel {
    private int prePage;
    private final List<Integer> backList = new ArrayList<>();
    /**
     * Incremented by each search call; a reply is applied only if its captured number still
     * matches, so a late answer for older text is ignored.
     */
    private int searchSeq;

    private final PagingList<SearchCountryResponse>
            mCountryDataHelper = new PagingList<>();

    private final MutableLiveData<RealNameV2Response> _authResult = new MutableLiveData<>();
    public LiveData<RealNameV2Response> authResult = _authResult;

    private final MutableLiveData<List<SearchCountryResponse>> _searchResult = new MutableLiveData<>();
    public LiveData<List<SearchCountryResponse>> searchResult = _searchResult;

    private final MutableLiveData<List<CardTypeResponse>> _getCardTypeResult = new MutableLiveData<>();
    public LiveData<List<CardTypeResponse>> getCardTypeResult = _getCardTypeResult;

    private final MutableLiveData<SearchCountryResponse> _searchSelect = new MutableLiveData<>();
    public LiveData<SearchCountryResponse> searchSelect = _searchSelect;

    /**
     * Must be assigned before navigation: changePage does nothing while it is null, and pageBack
     * reads it without a check.
     */
    public FragmentHelper fragmentHelper;

    /**
     * Returns false only when nothing is cached, telling the caller to fetch; a cached empty list
     * still counts as a hit, and a null callback still returns true.
     */
    public static boolean deliverCachedCardType(
            List<CardTypeResponse> cached,
            BaseCallBack<List<CardTypeResponse>> callback
    ) {
        if (cached == null) {
            return false;
        }
        if (callback != null) {
            callback.onSuccess3(cached);
        }
        return true;
    }

    public void auth(int form, Context context, RealNameV2Request request) {
        // Both callbacks below dismiss the loading shown here.
        showLoading();
        ApiServices.getUserService().submitRealNameV2(request)
                .subscribe(new DataCallBack<RealNameV2Response>() {
                    @Override
                    public void onDataResult(
                            RealNameV2Response response,
                            String msg) {

                        dismissLoading();
                        // A null body without an error gives only a toast and leaves authResult
                        // unchanged.
                        if (response != null) {
                            response.setSuccess(true);
                            response.setForm(form);
                            response.setType(request.getType());
                            _authResult.setValue(response);
                            // Listeners on the activity event bus learn of the success; the
                            // payload carries no data.
                            ActivityEventBus.getInstance().publish(
                                    "real_name_auth_success",
                                    new EventPayload<>(null)
                            );
                            return;
                        }

                        ToastUtils2.showShort(msg);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        dismissLoading();
                        // Type stays unset here, so observers that check type and success reject
                        // this result.
                        RealNameV2Response result = new RealNameV2Response();
                        result.setSuccess(false);
                        result.setForm(form);
                        _authResult.setValue(result);
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils2.showShort(context.getString(R.string.Ud));
                            return;
                        }
                        ToastUtils2.showShort(msg);
                    }
                });
    }

    public void changePage(int page) {
        if (fragmentHelper != null) {
            // The position before the switch is stored so getPrePage can report the page the user
            // came from.
            prePage = fragmentHelper.getCurrentPosition();
            fragmentHelper.switchTo(page);

            // Page 0 empties backList, pages 1 to 3 leave it holding only 0, and any other page
            // leaves it as it was.
            if (page == 0) { // select
                backList.clear();
            } else if (1 == page || 2 == page || 3 == page) {
                backList.clear();
                backList.add(0);
            }
        }
    }

    public void getCardType(boolean _default, BaseCallBack<List<CardTypeResponse>> callback) {
        // The LiveData value acts as the cache, filled by the first successful fetch below.
        List<CardTypeResponse> cached = _getCardTypeResult.getValue();
        if (deliverCachedCardType(cached, callback)) {
            return;
        }

        ApiServices.getUserService().getRealNameCardTypes().subscribe(new BaseCallBack<List<CardTypeResponse>>() {
            @Override
            public void onSuccess3(List<CardTypeResponse> response) {
                _getCardTypeResult.setValue(response);
                if (callback != null) {
                    callback.onSuccess3(response);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // With _default false a failure is silent, and in neither case is the callback
                // told.
                if (_default) {
                    ToastUtils2.showShort(msg);
                    return;
                }
            }
        });
    }

    public PagingList<SearchCountryResponse> getCountryDataHelper() {
        return mCountryDataHelper;
    }

    public int getPrePage() {
        return prePage;
    }

    /**
     * Pages 1 to 3 return to 0, page 4 returns to 3, page 0 closes the activity, and any other
     * position does nothing.
     */
    public void pageBack(Activity activity) {
        int pos = fragmentHelper.getCurrentPosition();
        if (pos == 0) {
            activity.finish();
        } else if (1 == pos || 2 == pos || 3 == pos) {
            changePage(0);
        } else if (4 == pos) {
            changePage(3);
        }
    }

    public void search(String region) {
        final int seq = ++searchSeq;
        // Empty text sends no request, but still drops the result of one in flight.
        if (TextUtils.isEmpty(region)) {
            return;
        }
        ApiServices.getUserService().searchCountries(region).subscribe(new BaseCallBack<List<SearchCountryResponse>>() {
            @Override
            public void onFailed(int code, String msg) {
                if (seq != searchSeq) {
                    return;
                }
                mCountryDataHelper.getStatusView().setVisibility(View.GONE);
                ToastUtils2.showShort(msg);
            }

            @Override
            public void onSuccess3(List<SearchCountryResponse> responses) {
                if (seq != searchSeq) {
                    return;
                }
                // Shown before the items are replaced and hidden again when the reply is null or
                // empty, so it stays visible only when there are results.
                mCountryDataHelper.getStatusView().setVisibility(View.VISIBLE);
                mCountryDataHelper.replaceItems(responses);
                if (responses == null || responses.isEmpty()) {
                    mCountryDataHelper.getStatusView().setVisibility(View.GONE);
                }
            }
        });
    }

    public void selectCountry(SearchCountryResponse response) {
        // Both the list tap and the typed-text confirm end here; the page moves to 3 before
        // observers of searchSelect are notified.
        changePage(3);
        _searchSelect.setValue(response);
    }
}

/*
 * Shows the user's paged starlight detail list, filtered by a tab, with an optional header notice
 * about starlight supply. A refresh copies the selected tab into StarlightDetailAdapter, resolves
 * the header and reloads the first page. Load-more fetches the next page with the same tab. The
 * header comes from the launching intent's supply flag, or from the server's supply config when
 * the intent has none. When the header is shown, its notice text is fetched and the parts inside
 * braces are colored, with the braces removed.
 */
package com.prinorex.fansjcc.activity.main.fragment.starlight.detail;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.BaseListActivity;
import com.prinorex.fansjcc.api.ApiServices;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.data.response.GetUserStarlightListData;
import com.prinorex.fansjcc.data.response.StarlightSupplyConfig;
import com.prinorex.fansjcc.fancontribution.StarlightDetailAdapter;
import com.prinorex.fansjcc.pagedata.ApiResponse;
import com.prinorex.fansjcc.pagedata.PageInfo;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

public class MyStarLightDetailActivity extends BaseListActivity<GetUserStarlightListData> {

    /**
     * Intent extra meaning: 1 means supply is open and the notice is fetched, and 0 means no
     * header. When the extra is absent, the server config decides.
     */
    private static final String EXTRA_STARLIGHT_SUPPLY_OPENED = "extra_starlight_supply_opened";
    /**
     * Sent as the filter argument of every detail request and copied into the adapter on each
     * refresh.
     */
    public int selectedTab = 0;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        listBinding.titleBar.setTitle(getString(R.string.starlight_detail_title));
        // Retry from the no-network view runs the same path as pull-to-refresh.
        listBinding.statusView.setNoNetRefreshClickListener(this::onRetryClick);
        refreshHelper.setAllowEmpty(true);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // The adapter shares refreshHelper's item list and reports tab clicks back through
        // setSelectedTab.
        return new StarlightDetailAdapter(refreshHelper.getItems(), this::setSelectedTab);
    }

    // 下拉刷新：重新加载第一页
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        StarlightDetailAdapter adapter = (StarlightDetailAdapter) refreshHelper.getAdapter();
        // The adapter's tab is synced before the request so the tabs match the data being loaded.
        adapter.updateSelectedTab(selectedTab);
        resolveSupplyNotice(adapter);
        loadStarlightList(refreshHelper.getStartPage(), false);
    }

    public final void resolveSupplyNotice(StarlightDetailAdapter adapter) {
        // -1 marks a missing extra, and a null intent is treated the same way.
        int supplyOpened = getIntent() == null
                ? -1
                : getIntent().getIntExtra(EXTRA_STARLIGHT_SUPPLY_OPENED, -1);
        if (supplyOpened == 1) {
            fetchSupplyNotice(adapter);
            return;
        }
        if (supplyOpened == 0) {
            adapter.setHeaderInfo(false, null);
            return;
        }
        // With no extra, only a config whose opened value is 1 shows the notice. A null config,
        // any other value or a failure hides the header.
        ApiServices.getUserService().getStarlightSupplyConfig().enqueue(new BaseCallBack<StarlightSupplyConfig>() {
            @Override
            public void onSuccess3(StarlightSupplyConfig config) {
                if (config != null && config.getOpened() == 1) {
                    fetchSupplyNotice(adapter);
                } else {
                    adapter.setHeaderInfo(false, null);
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                adapter.setHeaderInfo(false, null);
            }
        });
    }

    // 上拉加载下一页
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadStarlightList(refreshHelper.getNextPage(), true);
    }

    /** 去掉 {} 并给其中的文字着色 */
    public final CharSequence highlightBraces(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        if (text.indexOf('{') < 0) {
            return text;
        }
        final int highlightColor = getColor(R.color.starlight_highlight);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String remaining = text;
        while (!remaining.isEmpty()) {
            int start = remaining.indexOf('{');
            if (start < 0) {
                builder.append(remaining);
                break;
            }
            if (start > 0) {
                builder.append(remaining, 0, start);
            }
            int end = remaining.indexOf('}', start);
            if (end < 0) {
                builder.append(remaining.substring(start));
                break;
            }
            String content = remaining.substring(start + 1, end);
            // The span covers only the inner text just appended. "{}" appends nothing and leaves a
            // zero-length span.
            int styledStart = builder.length();
            builder.append(content);
            builder.setSpan(
                    new ForegroundColorSpan(highlightColor),
                    styledStart,
                    builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            remaining = remaining.substring(end + 1);
        }
        return builder;
    }

    public final void setSelectedTab(int tab) {
        // Tapping the current tab does nothing, which avoids a needless reload.
        if (selectedTab == tab) {
            return;
        }
        selectedTab = tab;
        onRefresh(listBinding.refreshLayout);
    }

    public final void fetchSupplyNotice(StarlightDetailAdapter adapter) {
        // Uses a plain Retrofit Callback. Any response shows the header, and a missing body gives
        // null notice text. A network failure still shows the header, but with no text.
        ApiServices.getUserService().getClearStarlightDate().enqueue(new Callback<ApiResponse<String>>() {
            @Override
            public void onResponse(Call<ApiResponse<String>> call, Response<ApiResponse<String>> response) {
                ApiResponse<String> body = response.body();
                String notice = body == null ? null : body.getData();
                adapter.setHeaderInfo(true, highlightBraces(notice));
            }

            @Override
            public void onFailure(Call<ApiResponse<String>> call, Throwable t) {
                adapter.setHeaderInfo(true, null);
            }
        });
    }

    public final void loadStarlightList(int pageNum, boolean isLoadMore) {
        ApiServices.getUserService().getUserStarlightDetail(pageNum, refreshHelper.getPageSize(), selectedTab).enqueue(new BaseCallBack<List<GetUserStarlightListData>>() {
            @Override
            public void onSuccess3(List<GetUserStarlightListData> getUserStarlightCallsDto) {
                // The first page replaces the items, so a tab switch drops the previous tab's
                // rows. Later pages are appended.
                if (isLoadMore) {
                    refreshHelper.appendItems(getUserStarlightCallsDto);
                } else {
                    refreshHelper.replaceItems(getUserStarlightCallsDto);
                }
            }

            @Override
            public void onError(PageInfo pageInfo) {
                // The page info from the callback goes to refreshHelper to update its paging
                // state.
                refreshHelper.updatePagination(pageInfo);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // A load-more failure keeps the rows already shown. A first-page failure resets
                // the list with the message.
                if (isLoadMore) {
                    refreshHelper.handleError(errMsg);
                } else {
                    refreshHelper.resetWithError(errMsg);
                }
            }
        });
    }

    private void onRetryClick(View view) {
        onRefresh(listBinding.refreshLayout);
    }
}

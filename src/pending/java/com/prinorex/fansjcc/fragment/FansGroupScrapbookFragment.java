/*
 * Shows a fans team's scrapbook: the team id comes from the fragment arguments, and the view model
 * loads the group book detail for that team. When the detail arrives it is stored and the header
 * is refreshed, which binds the book card and editor list through onTabContentBound. When loading
 * finishes, renderPages fills the page adapter and chooses the content, empty or error state. Taps
 * on pages and cards lead to delete, edit, replace, publish or navigation actions, and each server
 * action reloads the data on success. The caller's team role, read from the host activity, decides
 * the page adapter mode and the book card binding.
 */
package com.prinorex.fansjcc.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.base.ui.BaseVMFragment;
import com.dataeye.base.ui.CommonWebViewActivity;
import com.dataeye.design.widget.status.MultiStatusView;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.refresh.ListRefreshHelper;
import com.prinorex.fansjcc.activity.teams.FansTeamDetailActivity;
import com.prinorex.fansjcc.activity.teams.ScrapbookAppointEditorActivity;
import com.prinorex.fansjcc.activity.teams.ScrapbookApi;
import com.prinorex.fansjcc.data.response.ScrapbookAppointablePageItem;
import com.prinorex.fansjcc.data.response.ScrapbookGroupBookDetailResp;
import com.prinorex.fansjcc.data.response.ScrapbookInnerPageItem;
import com.prinorex.fansjcc.data.response.TeamMoreInfoBean;
import com.prinorex.fansjcc.databinding.FragmentFansGroupScrapbookBinding;
import com.prinorex.fansjcc.databinding.HeaderScrapbookBookCardBinding;
import com.prinorex.fansjcc.databinding.HeaderScrapbookEditorListBinding;
import com.prinorex.fansjcc.databinding.HeaderScrapbookTabContentBinding;
import com.prinorex.fansjcc.dialog4.ScrapbookReplacePageDialogFragment;
import com.prinorex.fansjcc.sendmsg.BookCardBinder;
import com.prinorex.fansjcc.launcher.ActivityLauncher;
import com.prinorex.fansjcc.contract.ActivityResultContract;
import com.prinorex.fansjcc.adapter2.ScrapbookPageAdapter;
import com.prinorex.fansjcc.adapter2.ViewBindingAdapter;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.toast.UrlConfig;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.dialog2.DialogHelper;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.UserInfoHolder;
import kotlin.Unit;
import com.prinorex.fansjcc.viewmodel.FansGroupScrapbookViewModel;
import com.prinorex.fansjcc.callback.ConfirmCallback;

import java.util.List;

/**
 * Scrapbook tab of a fans team: shows the group book card, the editor list header and the
 * book's inner pages.
 */
public class FansGroupScrapbookFragment extends BaseVMFragment<FragmentFansGroupScrapbookBinding, FansGroupScrapbookViewModel> {
    /**
     * Drives the recycler view, refresh layout and status views; it is created in initView, so
     * loadScrapbook and renderPages must not run before initView.
     */
    public ListRefreshHelper refreshHelper;
    /**
     * Single header row; its bind callback is onTabContentBound, and setBookDetail calls refresh
     * on it to rebind the header.
     */
    public ViewBindingAdapter<HeaderScrapbookTabContentBinding> headerAdapter;
    public ScrapbookPageAdapter pageAdapter;

    /** Header bindings, captured when the tab content header is bound. */
    public HeaderScrapbookBookCardBinding bookCardBinding;
    public HeaderScrapbookEditorListBinding editorListBinding;

    /**
     * Stays 0 until registerEventBus reads the arguments; loadScrapbook ignores any value of 0 or
     * below.
     */
    public long teamId;
    /**
     * Null before the first load or when the view model delivers no detail; every action method
     * checks it before use.
     */
    @Nullable
    public ScrapbookGroupBookDetailResp bookDetail;

    /**
     * Registered while the fragment is constructed, as the Activity Result API requires; results
     * reach onEditorResult.
     */
    public final ActivityLauncher<Intent> activityLauncher = registerForActivityResult(
            new ActivityResultContract(), this::onEditorResult);

    public static FansGroupScrapbookFragment newInstance(long teamId) {
        FansGroupScrapbookFragment fragment = new FansGroupScrapbookFragment();
        Bundle bundle = new Bundle();
        // The key "params" must match the one read in registerEventBus.
        bundle.putLong("params", teamId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void refresh() {
        loadScrapbook(false);
    }

    /**
     * initData passes true, which calls loadScrapbookData; pull refresh, retry, action success and
     * editor results pass false, which calls refreshScrapbookData.
     */
    public final void loadScrapbook(boolean initial) {
        if (teamId <= 0) {
            return;
        }
        // Apply the current team role to the page adapter before loading.
        pageAdapter.setMode(myTeamRole());
        if (initial) {
            viewModel.loadScrapbookData(teamId);
        } else {
            viewModel.refreshScrapbookData(teamId);
        }
    }

    public final void setBookDetail(@Nullable ScrapbookGroupBookDetailResp detail) {
        bookDetail = detail;
        // The book card reads the bookDetail field at bind time, so the field is set before the
        // header is refreshed.
        headerAdapter.refresh();
    }

    @Override
    public void initView(View view) {
        pageAdapter = new ScrapbookPageAdapter();
        pageAdapter.setMode(myTeamRole());
        pageAdapter.setItemClickListener(this::onPageAction);
        headerAdapter = new ViewBindingAdapter<>(
                HeaderScrapbookTabContentBinding::inflate,
                null,
                this::onTabContentBound);
        // Pull refresh and retry both route to loadScrapbook(false).
        refreshHelper = new ListRefreshHelper(
                viewBinding.recyclerView,
                viewBinding.refreshLayout,
                headerAdapter,
                pageAdapter,
                true,
                false,
                this::refreshAction,
                null,
                this::retryAction
        );
        refreshHelper.getStatusHolder().configure(this::configureEmptyView);
    }

    @Override
    public void registerEventBus() {
        super.registerEventBus();
        // Without arguments teamId stays 0, and no load ever starts.
        if (getArguments()!=null){
            teamId = getArguments().getLong("params",0);
        }
    }

    @Override
    public void initData() {
        super.initData();
        loadScrapbook(true);
    }

    @Override
    public void initListener() {
        super.initListener();
        // renderPages reads the bookDetail field rather than a callback value, so the detail
        // observer must update it before loadFinished reports true.
        viewModel.getBookDetail().observe(getViewLifecycleOwner(), this::setBookDetail);
        viewModel.getErrorMsg().observe(getViewLifecycleOwner(), FansGroupScrapbookFragment::showError);
        viewModel.getLoadFinished().observe(getViewLifecycleOwner(), this::onLoadFinished);
    }

    private static void showError(String errorMsg) {
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils2.showShort(errorMsg);
        }
    }

    private void onLoadFinished(Boolean finished) {
        // Null and false are ignored; only true triggers rendering.
        if (!Boolean.TRUE.equals(finished)) {
            return;
        }
        renderPages();
    }

    public final void renderPages() {
        // Loading is finished first, so the refresh indicator stops whatever the outcome.
        refreshHelper.finishLoading(true);
        ScrapbookGroupBookDetailResp detail = bookDetail;
        String errorMsg = viewModel.getErrorMsg().getValue();

        // A missing detail shows the error state when the view model holds a message, and the
        // empty state otherwise; for example, a null detail with a null message shows empty.
        if (detail == null) {
            pageAdapter.setData(null, false);
            if (!TextUtils.isEmpty(errorMsg)) {
                refreshHelper.showError();
            } else {
                refreshHelper.showEmpty();
            }
            return;
        }

        List<ScrapbookInnerPageItem> pages = detail.getInnerPages();
        // A detail with a null or empty page list still shows the empty state, while bindBookCard
        // keeps the header cards visible because it checks only the detail.
        if (pages == null || pages.isEmpty()) {
            pageAdapter.setData(null, false);
            refreshHelper.showEmpty();
        } else {
            pageAdapter.setData(pages, true);
            refreshHelper.showContent();
        }
    }

    private Unit refreshAction() {
        loadScrapbook(false);
        return null;
    }

    private Unit retryAction() {
        loadScrapbook(false);
        return null;
    }

    /**
     * Requires a book id and a page number; taps before the detail has loaded do nothing.
     */
    public final void onPageAction(ScrapbookInnerPageItem item) {
        if (bookDetail == null || bookDetail.getBookId() == null || item.getPageNo() == null) {
            return;
        }

        // A page counts as a user page only when its userId is positive. For userId 42, the first
        // option deletes the page; for a null or 0 userId, it opens the editor. The second option
        // always goes to replacePage.
        boolean userPage = item.getUserId() != null && item.getUserId() > 0;
        DialogHelper.showOptionSheet(requireContext(), userPage, new ConfirmCallback() {
            @Override
            public void onFirstOption() {
                if (userPage) {
                    deletePage(item);
                } else {
                    openPageEditor(item);
                }
            }

            @Override
            public void onSecondOption() {
                replacePage(item);
            }
        });
    }

    /**
     * Relies on the bookDetail and userId checks in onPageAction; called on its own with a null
     * bookDetail it would throw.
     */
    public final void deletePage(ScrapbookInnerPageItem item) {
        ScrapbookApi.dismissPage(teamId, item.getUserId(), bookDetail.getBookId(), item.getPageNo(), createActionCallback());
    }

    /**
     * A null page number is sent to the editor as 0.
     */
    public final void openPageEditor(ScrapbookInnerPageItem item) {
        if (bookDetail == null || bookDetail.getBookId() == null) {
            ToastUtils2.showShort(getString(R.string.scrapbook_book_missing));
            return;
        }
        activityLauncher.launch(ScrapbookAppointEditorActivity.createIntent(
                requireContext(),
                teamId,
                bookDetail.getBookId(),
                item.getPageNo() == null ? 0 : item.getPageNo()));
    }

    public final void replacePage(ScrapbookInnerPageItem item) {
        // Pages without a userId return silently, so the replace option does nothing for them.
        if (bookDetail == null || bookDetail.getBookId() == null || item.getUserId() == null) {
            return;
        }
        long userId = item.getUserId();
        long bookId = bookDetail.getBookId();
        ScrapbookApi.loadAppointablePages(teamId, userId, bookId, new ScrapbookApi.PageListCallback() {
            @Override
            public void onSuccess(List<ScrapbookAppointablePageItem> pages) {
                // If the server reports no appointable page, only a toast is shown and no dialog
                // opens.
                if (!ScrapbookApi.canAppoint(pages)) {
                    ToastUtils2.showShort(getString(R.string.scrapbook_no_appointable_page));
                    return;
                }
                // The team, book and user ids captured here are passed along with the user's
                // picked pages to onPagesChosen.
                ScrapbookReplacePageDialogFragment
                        .showFor(getParentFragmentManager(), teamId, bookId, userId)
                        .setOnPagesSelectedListener(picked -> onPagesChosen(userId, bookId, picked));
            }
        });
    }

    private void onPagesChosen(long userId, long bookId, List<ScrapbookAppointablePageItem> pickedPages) {

        // Uses the shared action callback, so success shows a toast and reloads.
        ScrapbookApi.replacePages(teamId, userId, bookId, pickedPages, createActionCallback());
    }

    /**
     * Wire tab-content card clicks up to actions that touch this Fragment's state. Called once the
     * two card view bindings have been captured by {@link #onTabContentBound(HeaderScrapbookTabContentBinding)}.
     */
    public final void bindCardListeners() {
        // Both bindings come from onTabContentBound; until then there are no views to attach
        // listeners to.
        if (bookCardBinding == null || editorListBinding == null) {
            return;
        }
        // Primary opens the heart note with status 0; secondary opens it without a status.
        bookCardBinding.actionPrimary.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                updateFollowState(true);
            }
        });
        bookCardBinding.actionSecondary.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                updateFollowState(false);
            }
        });
        bookCardBinding.syncActorHomeButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                toggleSyncActor();
            }
        });
        // The help text also carries a clickable span set in bindBookCard; both paths open the
        // same help page.
        editorListBinding.helpText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                openHelp();
            }
        });
    }

    public final void openHelp() {
        CommonWebViewActivity.start(requireContext(), getString(R.string.scrapbook_help_title), UrlConfig.journalingTutorialUrl);
    }

    /**
     * Without a book id, the user gets a toast instead of being navigated away.
     */
    public final void updateFollowState(boolean follow) {
        if (bookDetail == null || bookDetail.getBookId() == null) {
            ToastUtils2.showShort(getString(R.string.scrapbook_book_missing));
            return;
        }
        long bookId = bookDetail.getBookId();
        if (follow) {
            Navigator.openHeartNoteWithStatus(requireContext(), bookId, 0);
        } else {
            Navigator.openHeartNote(requireContext(), bookId);
        }
    }

    public final void toggleSyncActor() {
        if (bookDetail == null || bookDetail.getBookId() == null) {
            return;
        }
        // Sync is on only when the value is exactly 1. The confirm action publishes the opposite
        // state: for example, 1 publishes false, while null or 0 publishes true.
        boolean syncActorOn = bookDetail.getSyncActorHome() != null && bookDetail.getSyncActorHome() == 1;
        long bookId = bookDetail.getBookId();
        DialogHelper.showSingleOptionSheet(requireContext(), syncActorOn, new ConfirmCallback() {
            @Override
            public void onFirstOption() {
                ScrapbookApi.publish(teamId, bookId, !syncActorOn, createActionCallback());
            }
        });
    }

    /**
     * A new callback is built for each action; on success it shows a toast and reloads with
     * refreshScrapbookData. No failure handling is defined here.
     */
    public final ScrapbookApi.ActionCallback createActionCallback() {
        return new ScrapbookApi.ActionCallback() {
            @Override
            public void onSuccess() {
                ToastUtils2.showShort(getString(R.string.scrapbook_operation_success));
                loadScrapbook(false);
            }
        };
    }

    /**
     * Runs each time the header binds, so the bindings are re-captured and the listeners are set
     * again on every refresh.
     */
    public final Unit onTabContentBound(HeaderScrapbookTabContentBinding tabContentBinding) {
        bookCardBinding = tabContentBinding.bookCard;
        editorListBinding = tabContentBinding.editorList;
        bindBookCard();
        bindCardListeners();
        return null;
    }

    public final void bindBookCard() {
        if (bookCardBinding == null || editorListBinding == null) {
            return;
        }
        // With no detail, both header cards are hidden instead of showing stale or empty content.
        if (bookDetail == null) {
            bookCardBinding.getRoot().setVisibility(View.GONE);
            editorListBinding.getRoot().setVisibility(View.GONE);
            return;
        }
        bookCardBinding.getRoot().setVisibility(View.VISIBLE);
        editorListBinding.getRoot().setVisibility(View.VISIBLE);

        // The role and the user id may both be null, for example outside FansTeamDetailActivity or
        // when logged out.
        BookCardBinder.bind(bookCardBinding, bookDetail, myTeamRole(), currentUserId());

        // The span covers the text from 0 to its length, so the whole help string acts as one
        // underlined link.
        SpannableStringBuilder sb = new SpannableStringBuilder(
                editorListBinding.getRoot().getContext().getText(R.string.scrapbook_editor_help));
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                openHelp();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(editorListBinding.getRoot().getContext().getColor(R.color.link_color));
                ds.setUnderlineText(true);
            }
        }, 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editorListBinding.helpText.setText(sb);
    }

    /**
     * Replaces the default no-data image and text with scrapbook-specific ones.
     */
    public final Unit configureEmptyView(MultiStatusView statusView) {
        statusView.setNoDataImg(getResources().getDrawable(R.drawable.img_scrapbook_empty));
        statusView.setNoDataMainText(getString(R.string.scrapbook_empty));
        statusView.setAllStatusPaddingTop(40);
        return null;
    }

    /**
     * Cancelled or other results leave the list as it is.
     */
    public final void onEditorResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            loadScrapbook(false);
        }
    }

    /**
     * Returns null when there is no user info, the id text is empty, or the id is not numeric; for
     * example, "123" gives 123 and "abc" gives null.
     */
    @Nullable
    public final Long currentUserId() {
        if (UserInfoHolder.getInstance().getUserInfo() == null) {
            return null;
        }
        String userIdText = UserInfoHolder.getInstance().getUserInfo().getUserId();
        if (TextUtils.isEmpty(userIdText)) {
            return null;
        }
        try {
            return Long.parseLong(userIdText);
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    @Nullable
    public final Integer myTeamRole() {

        // Returns null when the host is another activity, or when its team info or role is
        // missing.
        if (getActivity() instanceof FansTeamDetailActivity) {
            TeamMoreInfoBean teamMoreInfoBean = ((FansTeamDetailActivity) getActivity()).getTeamMoreInfo();
            if (teamMoreInfoBean!=null&& teamMoreInfoBean.getMyRole()!=null){
                return teamMoreInfoBean.getMyRole();
            }
        }


        return null;
    }
}

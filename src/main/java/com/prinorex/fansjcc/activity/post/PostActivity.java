/*
 * Runs a post composer with a title field, a body field that supports @-mentions, a horizontal row
 * of uploaded photos and a row of fandom tags. initView copies the page params into the view
 * model's photo and fandom lists and wires adapters, listeners and insets. Photos from the picker,
 * and posters rendered from flash-card params, are uploaded through BatchUploader and appended to
 * viewModel.postPhotoList. The mention fields form one state machine shared by the text watcher,
 * the selection listener, the candidate list and the paged loader, and searchVersion lets it drop
 * stale pages. Keyboard insets and mentionActive together decide the toolbar layout, and for
 * draft-capable sources back presses and onPause save or clear drafts through PostDraftStore.
 */
package com.prinorex.fansjcc.activity.post;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dataeye.base.ui.BaseVMActivity;
import com.dataeye.design.utils.SDDisplayHelper;
import com.dataeye.design.utils.SDStatusBarHelper;
import com.dataeye.design.utils.TextBoldUtils;
import com.dataeye.design.widget.dialog.SDDialog;
import com.google.gson.Gson;
import com.prinorex.fansjcc.R;
import kotlin.Unit;
import com.prinorex.fansjcc.image.ImageLoader;
import com.prinorex.fansjcc.flashcard.sign.FlashCardPoster;
import com.prinorex.fansjcc.flashcard.sign.PosterRenderer;
import com.prinorex.fansjcc.flashcard.sign.SignedPostSnapshot;
import com.prinorex.fansjcc.session.LoginManager;
import com.prinorex.fansjcc.session.Navigator;
import com.prinorex.fansjcc.session.PostDraftStore;
import com.prinorex.fansjcc.activity.detail.ImageViewerActivity;
import com.prinorex.fansjcc.activity.main.MainActivity;
import com.prinorex.fansjcc.activity.main.fragment.mine.MainMineFragment;
import com.prinorex.fansjcc.mention.MentionCandidateLoader;
import com.prinorex.fansjcc.mention.MentionCandidatePage;
import com.prinorex.fansjcc.mention.MentionHelper;
import androidx.activity.OnBackPressedCallback;
import com.prinorex.fansjcc.data.local.OssBatchUpdateCheckResult;
import com.prinorex.fansjcc.data.local.PostDraftSnapshot;
import com.prinorex.fansjcc.data.params.FlashCardPostParams;
import com.prinorex.fansjcc.data.params.PersonalSignParam;
import com.prinorex.fansjcc.data.params.PostPageParams;
import com.prinorex.fansjcc.data.response.ListFandomResponse;
import com.prinorex.fansjcc.data.response.MentionUser;
import com.prinorex.fansjcc.data.response.OssData;
import com.prinorex.fansjcc.data.viewcode.ActorResCalendarParams;
import com.prinorex.fansjcc.data.viewcode.FlashCardPackDetailParams;
import com.prinorex.fansjcc.databinding.ActivityPostBinding;
import com.prinorex.fansjcc.databinding.FlashPostSingleShotBinding;
import com.prinorex.fansjcc.flashcard.FlashCardDetailActivity;
import com.prinorex.fansjcc.flashcard.FlashSetCardDetailActivity;
import com.prinorex.fansjcc.upload.BatchUploader;
import com.prinorex.fansjcc.upload.FileAuditorWithReview;
import com.prinorex.fansjcc.adapter2.MentionUserAdapter;
import com.prinorex.fansjcc.adapter2.FanDomAdapter;
import com.prinorex.fansjcc.adapter2.PostPhotoAdapter;
import com.prinorex.fansjcc.toast.ToastUtils2;
import com.prinorex.fansjcc.dialog2.DialogHelper;
import com.prinorex.fansjcc.callback.PermissionCallback;
import com.prinorex.fansjcc.picker2.PictureSelector2;
import com.prinorex.fansjcc.callback.BaseCallBack;
import com.prinorex.fansjcc.eventbus.ActivityEventBus;
import com.prinorex.fansjcc.eventbus.EventPayload;
import com.prinorex.fansjcc.db.PostUpdater;
import com.luck.picture.lib.config.SelectMimeType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * BaseVMActivity supplies binding and viewModel. viewModel.params plus the two lists postPhotoList
 * and postFanDomList are the data the adapters display, and every method here edits those lists in
 * place.
 */
public class PostActivity extends BaseVMActivity<ActivityPostBinding, PostViewModel> {

    private PostPhotoAdapter photoAdapter;
    private FanDomAdapter fanDomAdapter;
    private MentionUserAdapter mentionAdapter;
    /**
     * Request code passed to the fandom search screen and matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_PICK_FAN_DOM = 100;
    /**
     * Resolved once in initView, before setContentText runs, because both restored content and
     * newly inserted mentions are colored with it.
     */
    private int highlightColor;
    /**
     * True while an @-mention query is being typed. It gates the toolbar layout, candidate paging,
     * the selection listener and the title-focus handler.
     */
    private boolean mentionActive;
    /**
     * True from a loadPage call until its accepted response arrives. It blocks a second search and
     * scroll paging while a request is in flight.
     */
    private boolean searchPending;
    /**
     * Incremented by every search and by endMention. A response whose captured version no longer
     * matches is ignored entirely.
     */
    private int searchVersion;
    /**
     * Set while a candidate tap is editing the text and cleared one posted frame later. This keeps
     * the watcher and selection callbacks fired by that edit from ending or restarting the
     * mention.
     */
    private boolean mentionSelecting;
    /**
     * Set just before a deliberate finish so onPause does not save a draft that was just
     * discarded, saved or posted.
     */
    private boolean leaving;
    /**
     * Last keyboard state seen in the insets. Only a change in it triggers a relayout.
     */
    private boolean keyboardVisible;
    /**
     * Kept as a single instance so removeCallbacks can cancel a pending delayed refresh before
     * another is posted.
     */
    private final Runnable layoutRefresher = this::updateLayout;
    /**
     * Paging cursor for mention candidates together with nextPage. Both are reset to true and 1 by
     * a fresh search and by endMention.
     */
    private boolean hasMore = true;
    private int nextPage = 1;
    /**
     * Index of the '@' of the mention being edited, or -1. beforeTextChanged shifts it when text
     * in front of it changes.
     */
    private int mentionStart = -1;
    /**
     * Filled from the flash-card params and passed to the flash-card detail screens.
     */
    private Long productId=null;
    /**
     * Copied from params. PostDraftStore.isDraftSource on this value switches every draft save and
     * clear on or off, and the default 0 applies when params carried none.
     */
    private int draftSource=0;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        //  设置状态栏图标为深色
        SDStatusBarHelper.setStatusBarLightMode(this);
        // Must be resolved before setContentText below, which builds colored mention spans.
        highlightColor = ContextCompat.getColor(this, R.color.h);
        // Lets the view model read the launch intent, which may fill viewModel.params.
        viewModel.init(getIntent());

        // After ensureParams the params object is never null, so the block below always runs and
        // the later params calls cannot hit a null params.
        ensureParams();
        // draftSource has to be read before isDraftAvailable. When the source is not
        // draft-capable, every stored draft is cleared on entry.
        readDraftSource();
        if (!isDraftAvailable()) {
            PostDraftStore.clearAllDrafts();
        }

        if (viewModel.params != null) {
            // Prefilled photos and fandoms go into the shared lists before the adapters are built,
            // so they show on the first bind.
            if (viewModel.params.getOssDataList() != null) {
                viewModel.postPhotoList.addAll(viewModel.params.getOssDataList());
            }

            if (viewModel.params.getCelebrityIdList() != null) {
                viewModel.postFanDomList.addAll(viewModel.params.getCelebrityIdList());
            }

            // contentEdit holds the title and mentionInput holds the body, which matches how
            // buildDraftSnapshot and submitPost read them.
            if (viewModel.params.getTitle() != null) {
                binding.contentEdit.setText(viewModel.params.getTitle());
            }
            if (viewModel.params.getContent() != null) {
                // The body is routed through setContentText so stored mention markup becomes
                // highlighted spans again.
                setContentText(viewModel.params.getContent());
            }

            // The detail card is configured first. applyFlashCardParams may then start a poster
            // upload and append a fandom, both before the fandom adapter exists.
            setupActionButtons();
            applyFlashCardParams();
        }
        // Installs custom back handling only for draft-capable sources. Otherwise the default back
        // behavior stays.
        setupBackPress();
        setupMentionListeners();
        TextBoldUtils.setTextBold(binding.contentEdit, 1);
        TextViewCompat.setLineHeight(binding.contentEdit, SDDisplayHelper.dpToPx(28));
        TextBoldUtils.setTextBold(binding.mentionInput, 0);
        TextViewCompat.setLineHeight(binding.mentionInput, SDDisplayHelper.dpToPx(26));

        // The adapter holds viewModel.postPhotoList by reference. Adding to the list and notifying
        // is enough to show new photos, and its callbacks relayout the row and open the viewer.
        photoAdapter = new PostPhotoAdapter(viewModel.postPhotoList, new PostPhotoAdapter.PhotoActionListener() {
            @Override
            public void onPhotosChanged() {
                refreshPhotoLayout();
            }

            @Override
            public void onPhotoClicked(int position) {
                showPhotoViewer(position);
            }
        });

        binding.photoGrid.setAdapter(photoAdapter);
        binding.photoGrid.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.emojiFrame.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        binding.emojiFrame.setClipToOutline(true);
        binding.photoGrid.setClipChildren(true);
        binding.photoGrid.setClipToPadding(true);
        binding.photoGrid
                .setOnTouchListener(
                        (v, event) -> {
                            // With more than three photos, the same threshold refreshPhotoLayout
                            // uses to make the row scrollable, the parent is asked not to steal
                            // horizontal drags. Returning false still lets the RecyclerView handle
                            // the touch.
                            if (viewModel.postPhotoList.size() > 3
                                    && (v.canScrollHorizontally(-1)
                                            || v.canScrollHorizontally(1))) {
                                v.getParent().requestDisallowInterceptTouchEvent(true);
                            }
                            return false;
                        });

        // 添加图片按钮
        binding.photoAddItem.getRoot()
                .setOnClickListener(
                        this::onAddPhotoClick);
        // Sizes the photo row once for any photos copied from params.
        refreshPhotoLayout();

        // Shares postFanDomList by reference. Its callbacks relayout, insert an '@' into the body,
        // and open the fandom search.
        fanDomAdapter = new FanDomAdapter(
                viewModel.postFanDomList,
                this::updateLayout,
                this::insertMentionSymbol,
                this::openFanDomSearch);
        binding.photoList.setAdapter(fanDomAdapter);
        binding.photoList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.photoList
                .setOnTouchListener(
                        (v, event) -> {
                            // Unlike the photo row there is no count threshold: whenever the
                            // fandom row can scroll either way, the parent may not intercept.
                            if (v.canScrollHorizontally(-1) || v.canScrollHorizontally(1)) {
                                v.getParent().requestDisallowInterceptTouchEvent(true);
                            }
                            return false;
                        });

        binding.imageIcon
                .setOnClickListener(
                        this::onFanDomAddClick);

        binding.mentionIcon
                .setOnClickListener(
                        this::onMentionButtonClick);

        // countText and hintText both submit. updateLayout keeps exactly one of them visible,
        // depending on keyboard and mention state.
        binding.countText
                .setOnClickListener(
                        this::onSubmitClick);
        binding.hintText
                .setOnClickListener(
                        this::onSubmitClick);
        // Insets are hooked before the first updateLayout. That call lays out the keyboard-hidden
        // state until the first insets dispatch arrives.
        setupInsets();
        updateLayout();
    }

    private void onAddPhotoClick(View view) {
        pickPhotos();
    }

    private void onMentionButtonClick(View view) {

        insertMentionSymbol();
    }

    private void onSubmitClick(View view) {
        submitPost();
    }

    private void onFanDomAddClick(View view) {

        openFanDomSearch();
    }

    private void onBackClick(View view) {
        attemptExit();
    }

    private void onFlashDetailClick(View view) {
        try {
            // Dispatches on the detail key that setupActionButtons accepted. productId comes from
            // the flash-card params and may still be null.
            if (viewModel.params.getDetailKey().equals("mall_flashcard_pool_detail")) {
                FlashCardDetailActivity.launch(PostActivity.this ,productId);
            } else if (viewModel.params.getDetailKey().equals("mall_flashcard_set_detail")) {
                FlashSetCardDetailActivity.launch(PostActivity.this ,productId);
            } else if (viewModel.params.getDetailKey().equals("exposure_calendar_detail")) {
                if (viewModel.params.getDetailParam() != null) {
                    // detailParam is JSON parsed into the viewcode calendar params, and its three
                    // fields are copied into the params-package class of the same simple name.
                    ActorResCalendarParams actorResCalendarParam =new Gson().fromJson(viewModel.params.getDetailParam() , ActorResCalendarParams.class);
                    Navigator.openActorResCalendar(
                            PostActivity.this ,new com.prinorex.fansjcc.data.params.ActorResCalendarParams(actorResCalendarParam.getCelebrityId() ,actorResCalendarParam.getActorName() ,actorResCalendarParam.getMonthDate()));
                }
            } else if (viewModel.params.getDetailKey().equals("mall_flashcard_pack_detail")) {

                if (viewModel.params.getDetailParam() != null) {
                    FlashCardPackDetailParams flashCardPackDetailParams =new Gson().fromJson(viewModel.params.getDetailParam() , FlashCardPackDetailParams.class);
                    // The giveaway screen gets the post title and the sender nickname. The
                    // nickname stays null when no user info is loaded.
                    String senderName =null;
                    if (LoginManager.getInstance().getUserInfo() != null) {
                        senderName =LoginManager.getInstance().getUserInfo().getNickname();
                    }
                    Navigator.openFlashCardGiveawayReceive(PostActivity.this ,flashCardPackDetailParams ,viewModel.params.getTitle() ,senderName);
                }
            } else if (viewModel.params.getDetailKey().equals("star_home_autograph_wall")) {

                // The celebrity id falls back in order: the JSON detail param, then the flash-card
                // params, then the first selected fandom. A toast is shown only if all three are
                // empty.
                String celebrityId =null;
                if (!TextUtils.isEmpty(viewModel.params.getDetailParam())) {
                    PersonalSignParam signParam =new Gson().fromJson(viewModel.params.getDetailParam() ,
                            PersonalSignParam.class);
                    if (signParam != null && !TextUtils.isEmpty(signParam.getCelebrityId())) {
                        celebrityId =signParam.getCelebrityId();
                    }
                }
                if (TextUtils.isEmpty(celebrityId) && viewModel.params.getFlashCardParams() != null) {
                    celebrityId =viewModel.params.getFlashCardParams().getCelebrityId();
                }
                if (TextUtils.isEmpty(celebrityId) && !viewModel.postFanDomList.isEmpty()) {
                    celebrityId =viewModel.postFanDomList.get(0).getCelebrityId();
                }
                if (!TextUtils.isEmpty(celebrityId)) {
                    Navigator.openCelebrityHomePage(PostActivity.this ,celebrityId);
                } else {
                    ToastUtils2.showShort("暂未开放");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onClearDetailClick(View view) {
        // Hides the card and nulls key and param. Later submits and drafts then send null detail
        // fields.
        binding.contentLayout.setVisibility(View.GONE);
        viewModel.params.setDetailKey(null);
        viewModel.params.setDetailParam(null);
    }

    private void setupActionButtons() {

        // The card shows only for the five known detail keys. For any other or empty key it stays
        // hidden, and no click listeners are attached because of the early return.
        if (TextUtils.isEmpty(viewModel.params.getDetailKey()) ||
                !(viewModel.params.getDetailKey().equals("mall_flashcard_pool_detail") ||
                        viewModel.params.getDetailKey().equals("mall_flashcard_set_detail") ||
                        viewModel.params.getDetailKey().equals("exposure_calendar_detail") ||
                        viewModel.params.getDetailKey().equals("mall_flashcard_pack_detail") ||
                        viewModel.params.getDetailKey().equals("star_home_autograph_wall"))) {

            binding.contentLayout.setVisibility(View.GONE);
            return;
        } else {
            binding.contentLayout.setVisibility(View.VISIBLE);
            // The pack-detail key gets its own label resource; the other four keys share one
            // label.
            if (viewModel.params.getDetailKey().equals("mall_flashcard_pack_detail")) {
                binding.publishText.setText(R.string.Tc);
            } else {
                binding.publishText.setText(R.string.Uc);
            }
        }

        binding.contentLayout.setOnClickListener(
                this::onFlashDetailClick);

        binding.backImage
                .setOnClickListener(
                        this::onClearDetailClick);
    }

    private void setupMentionListeners() {
        // Each candidate tap reaches onMentionSelected with the user and whether the tap checked
        // or unchecked it.
        mentionAdapter =
                new MentionUserAdapter(
                        this::onMentionSelected);

        LinearLayoutManager layoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.tagList.setLayoutManager(
                layoutManager);
        binding.tagList.setAdapter(mentionAdapter);
        binding.tagList.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        // Pages only when scrolling toward the end (dx > 0), with no request in
                        // flight, more pages left and a mention still active.
                        if (dx <= 0 || searchPending || !hasMore || !mentionActive) {
                            return;
                        }
                        int lastVisible = layoutManager.findLastVisibleItemPosition();
                        int total = mentionAdapter.getItemCount();
                        // The next page loads once the last visible item is within two of the end.
                        // For example, with 10 items, lastVisible 8 loads and lastVisible 7
                        // returns.
                        if (total <= 0 || lastVisible < total - 2) {
                            return;
                        }
                        searchMentions(false);
                    }
                });

        // MentionHelper's watcher calls onMentionTrigger with two flags, whether a character was
        // deleted and whether an '@' trigger was typed.
        MentionHelper.INSTANCE.addMentionWatcher(binding.mentionInput ,this::onMentionTrigger);
        binding.mentionInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before the edit is applied, so start, count and after describe the old
                // text. adjustIndexForEdit moves mentionStart to stay on the same '@'.
                if (!mentionActive || mentionStart < 0) {
                    return;
                }
                mentionStart = MentionHelper.INSTANCE.adjustIndexForEdit(mentionStart, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Cursor moves are checked in onSelectionChanged so that leaving the mention's text ends
        // the query.
        binding.mentionInput.setSelectionChangeListener(this::onSelectionChanged);

        // Moving focus to the title while a mention is open ends that mention, in
        // onTitleFocusChanged.
        binding.contentEdit
                .setOnFocusChangeListener(
                        this::onTitleFocusChanged);
    }

    private void setContentText(String content) {
        // Null or empty text is set as-is. Anything else is converted from mention markup into
        // colored spans.
        if (TextUtils.isEmpty(content)) {
            binding.mentionInput.setText(content);
            return;
        }
        binding.mentionInput.setText(MentionHelper.INSTANCE.toMentionSpannable(content, highlightColor));
    }

    private void setupInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(),
                this::onApplyInsets);
        // Requests a dispatch so onApplyInsets sees the current keyboard state without waiting for
        // a change.
        binding.getRoot().requestApplyInsets();
    }

    private WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets) {
        // The keyboard counts as shown only when the IME bottom inset exceeds 40 dp, so small
        // insets below that threshold do not flip the layout.
        boolean visible =
                insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                        > SDDisplayHelper.dpToPx(40);
        if (visible == keyboardVisible) {
            return insets;
        }

        keyboardVisible = visible;
        // Any pending delayed refresh is cancelled first. Showing the keyboard relayouts at once,
        // while hiding waits 120 ms, so a quick hide-then-show does not apply a stale state.
        binding.getRoot().removeCallbacks(layoutRefresher);
        if (visible) {
            updateLayout();
        } else {
            binding.getRoot().postDelayed(layoutRefresher, 120);
        }
        // The insets are returned unchanged so child views still receive them.
        return insets;
    }

    private void updateLayout() {
        // The compact, toolbar-on-top layout is used whenever the keyboard is up or a mention is
        // open. The divider shows only when candidate suggestions are also visible.
        boolean active = keyboardVisible || mentionActive;
        boolean suggestionsVisible =
                active && binding.progressFrame.getVisibility() == View.VISIBLE;
        // 保存 binding.h 原始 padding
        int startPadding = binding.toolbarLayout.getPaddingStart();
        int endPadding = binding.toolbarLayout.getPaddingEnd();
        int bottomPadding = SDDisplayHelper.dpToPx(8);
        if (active) {
            if (binding.countText.getVisibility() != View.GONE) {
                binding.countText.setVisibility(
                        View.GONE);
            }
            if (binding.hintText.getVisibility() != View.VISIBLE) {
                binding.hintText.setVisibility(
                        View.VISIBLE);
            }
            // The fandom adapter may not exist yet when the insets listener fires early, hence the
            // null check. Header and footer swap between the two states.
            if (fanDomAdapter != null) {
                fanDomAdapter.setFooterShown(false);
                fanDomAdapter.setHeaderShown(true);
            }
            // Both icons are hidden in the active branch and in the inactive branch.
            binding.mentionIcon.setVisibility(View.GONE);
            binding.imageIcon.setVisibility(View.GONE);
            binding.divider.setVisibility(
                    suggestionsVisible ? View.VISIBLE : View.GONE);

            // 键盘弹出时的 padding
            binding.toolbarLayout.setPadding(startPadding, bottomPadding, endPadding, bottomPadding);
            binding.toolbarLayout.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.L0));
        } else {
            if (binding.hintText.getVisibility() != View.GONE) {
                binding.hintText.setVisibility(
                        View.GONE);
            }
            if (binding.countText.getVisibility() != View.VISIBLE) {
                binding.countText.setVisibility(
                        View.VISIBLE);
            }
            binding.mentionIcon.setVisibility(View.GONE);
            binding.imageIcon.setVisibility(View.GONE);
            if (fanDomAdapter != null) {
                fanDomAdapter.setFooterShown(true);
                fanDomAdapter.setHeaderShown(false);
            }
            binding.divider.setVisibility(View.GONE);
            binding.toolbarLayout.setPadding(startPadding, 0, endPadding, 0);
            binding.toolbarLayout.setBackgroundColor(
                    ContextCompat.getColor(this, android.R.color.transparent));
        }
    }

    private void onTitleFocusChanged(View view, boolean hasFocus) {
        // Acts only when the title gains focus during a mention. The typed query is marked at the
        // cursor and the session ends.
        if (!hasFocus || !mentionActive) {
            return;
        }
        MentionHelper.INSTANCE.markMentionAtCursor(binding.mentionInput);
        endMention();
    }

    private void focusContent() {
        binding.mentionInput.requestFocus();
        // Showing the keyboard is posted so it runs after the focus request has taken effect.
        binding.mentionInput.post(this::showKeyboard);
    }

    private void showKeyboard() {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(binding.mentionInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void insertMentionSymbol() {
        focusContent();
        Editable content = binding.mentionInput.getText();
        if (content == null) {
            return;
        }
        // getSelectionStart returns -1 when there is no selection, so the index is clamped to 0.
        // For example, in an empty body the '@' goes to index 0 and the cursor to 1.
        int cursor = Math.max(binding.mentionInput.getSelectionStart(), 0);
        content.insert(cursor, "@");
        binding.mentionInput.setSelection(cursor + 1);
        // If the new '@' pushes the body past the mention limit, it is only marked at the cursor
        // and no candidate session starts.
        if (MentionHelper.INSTANCE.exceedsMentionLimit(binding.mentionInput)) {
            MentionHelper.INSTANCE.markMentionAtCursor(binding.mentionInput);
            return;
        }
        startMention(true, true);
    }

    private void startMention(boolean entering, boolean search) {
        // The mention state is refreshed when this is a new session or the caller is re-entering.
        // The order matters: the selected ids are synced before the session goes active, and
        // updateMentionStart runs last so it reads the current cursor.
        boolean newly = !mentionActive;
        if (newly || entering) {
            updateMentionQuery();
            mentionActive = true;
            updateLayout();
            updateMentionStart();
        }
        // Every current caller passes search = true, so each call resets the candidate list to
        // page 1.
        if (search || newly || entering) {
            searchMentions(true);
        }
    }

    private void searchMentions(boolean reset) {
        // A reset search may run whenever a mention is active and nothing is pending. A paging
        // call also needs hasMore.
        if (!mentionActive || searchPending || (!reset && !hasMore)) {
            return;
        }
        String keyword = getMentionKeyword();
        int page = reset ? 1 : nextPage;
        // The version captured here goes into the callback. endMention or any newer search bumps
        // searchVersion, so this response will then be discarded.
        int version = ++searchVersion;
        searchPending = true;
        if (reset) {
            nextPage = 1;
            hasMore = true;
            // The old candidates are cleared only when the suggestion frame is hidden. A visible
            // list stays on screen until onMentionPageLoaded replaces it.
            if (binding.progressFrame.getVisibility() != View.VISIBLE) {
                if (mentionAdapter != null) {
                    mentionAdapter.setUsers(new ArrayList<>());
                }
            }
            binding.progressBar.setVisibility(
                    View.GONE);
            if (mentionAdapter != null) {
                mentionAdapter.setFooterVisible(false);
            }
        } else {
            if (mentionAdapter != null) {
                // The footer marks a next-page load in progress. onMentionPageLoaded hides it
                // again when the page arrives.
                mentionAdapter.setFooterVisible(true);
            }
        }
        // Requests pages of 10 with the keyword, or null when nothing follows the '@'.
        MentionCandidateLoader.INSTANCE.loadPage(page, 10, null, keyword,
                mentionPage -> onMentionPageLoaded(version, reset, keyword, page, mentionPage));
    }

    private void updateMentionStart() {
        Editable editable = binding.mentionInput.getText();
        if (editable == null) {
            mentionStart = -1;
            return;
        }
        Pair<Integer, Integer> range =
                MentionHelper.INSTANCE.findMentionRangeAt(
                        editable, binding.mentionInput.getSelectionStart());
        // Stores the '@' index of the mention range around the cursor, or -1 when the cursor is
        // not inside one.
        mentionStart = range == null ? -1 : range.getFirst();
    }

    private void updateMentionQuery() {
        if (mentionAdapter == null) {
            return;
        }
        // Gives the adapter the ids already mentioned in the body, so those candidates show as
        // selected.
        mentionAdapter.setSelectedIds(
                MentionHelper.INSTANCE.getMentionedUserIds(binding.mentionInput));
    }

    @Nullable
    private String getMentionKeyword() {
        CharSequence content = binding.mentionInput.getText();
        if (content == null) {
            return null;
        }
        Pair<Integer, Integer> range =
                MentionHelper.INSTANCE.findMentionRangeAt(content, binding.mentionInput.getSelectionStart());
        if (range == null) {
            return null;
        }
        // Takes the text after the '@' up to the range end. For example, in "hi @ann" a range of
        // (3,7) yields "ann". An empty result becomes null.
        String keyword = content.subSequence(range.getFirst() + 1, range.getSecond()).toString();
        return TextUtils.isEmpty(keyword) ? null : keyword;
    }

    private void endMention() {
        // Returns early when no mention is active. Otherwise every paging field is reset, and
        // searchVersion is bumped so an in-flight response is ignored.
        if (!mentionActive) {
            return;
        }
        mentionActive = false;
        mentionStart = -1;
        searchPending = false;
        hasMore = true;
        nextPage = 1;
        searchVersion++;
        binding.progressFrame.setVisibility(
                View.GONE);
        binding.progressBar.setVisibility(
                View.GONE);
        if (mentionAdapter != null) {
            mentionAdapter.clear();
        }
        updateLayout();
    }

    private void clearMentionSuppress() {
        // Runs one frame after a candidate tap, once the text edits it caused have reached the
        // watchers.
        mentionSelecting = false;
    }

    private void showSuggestions() {
        // Showing the frame changes the divider decision in updateLayout, so a relayout follows.
        binding.progressFrame.setVisibility(View.VISIBLE);
        updateLayout();
    }

    private void openFanDomSearch() {

        // The search screen opens only when the fandom adapter is null or reports isLastPage.
        if (fanDomAdapter == null || fanDomAdapter.isLastPage()) {
            Navigator.openSearchFanDomForResult(this, REQUEST_CODE_PICK_FAN_DOM);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked fandom arrives as JSON in the "fan_dom_search_item_data" extra. Cancelled or
        // other results are ignored.
        if (requestCode == REQUEST_CODE_PICK_FAN_DOM && RESULT_OK == resultCode) {
            String itemData = data.getStringExtra("fan_dom_search_item_data");
            if (!TextUtils.isEmpty(itemData)) {
                ListFandomResponse fanDom = new Gson().fromJson(itemData,
                        ListFandomResponse.class);
                // Walks backwards so removals do not shift entries not yet visited. Every entry
                // with the same celebrity id is dropped before the append, so picking A again in
                // [A, B] gives [B, A].
                for (int i = viewModel.postFanDomList.size() - 1; i >= 0; i--) {
                    ListFandomResponse existing = viewModel.postFanDomList.get(i);
                    if (existing.getCelebrityId() != null
                            && existing.getCelebrityId().equals(fanDom.getCelebrityId())) {
                        viewModel.postFanDomList.remove(i);
                    }
                }
                viewModel.postFanDomList.add(fanDom);
                fanDomAdapter.notifyDataSetChanged();
                updateLayout();
                scheduleFanDomScroll();
            }
        }
    }

    private void scheduleFanDomScroll() {
        if (fanDomAdapter == null || fanDomAdapter.getItemCount() <= 0) {
            return;
        }
        // The scroll is posted so it runs after the adapter has laid out the new item.
        binding.photoList
                .post(this::scrollFanDomToEnd);
    }

    private void scrollFanDomToEnd() {
        int lastPosition = fanDomAdapter.getItemCount() - 1;
        if (lastPosition >= 0) {
            binding.photoList.smoothScrollToPosition(lastPosition);
        }
    }


    private void pickPhotos() {
        // Does nothing when the adapter reports no free photo slots.
        if (photoAdapter.getRemainingSlots() <= 0) {
            return;
        }
        // Camera and gallery share one listener. Successful uploads are appended, the row is
        // relaid out, and the row scrolls to the newest photo.
        BatchUploader.UploadListener<List<OssData>> listener =
                new BatchUploader.UploadListener<List<OssData>>() {
                    @Override
                    public void onSuccess(List<OssData> ossDataList) {
                        viewModel.postPhotoList.addAll(ossDataList);
                        photoAdapter.notifyDataSetChanged();
                        refreshPhotoLayout();
                        schedulePhotoScroll();
                    }

                    @Override
                    public void onProgress(int currentIndex, int totalCount, int percent) {
                    }

                    @Override
                    public void onError(int position, String message) {
                        ToastUtils2.showShort(message);
                    }

                    @Override
                    public OssBatchUpdateCheckResult checkBatch(List<File> files) {
                        return null;
                    }

                };
        DialogHelper.showBottomActionSheet(this, new PermissionCallback() {
            @Override
            public void onTakePhoto() {
                PictureSelector2.openCamera(PostActivity.this, SelectMimeType.ofAll(), true ,new FileAuditorWithReview(1) ,listener);
            }

            @Override
            public void onChooseFromAlbum() {
                // The gallery picker is capped at the adapter's remaining slots, so one batch
                // cannot exceed the photo limit.
                PictureSelector2.openGallery(PostActivity.this, SelectMimeType.ofAll(), photoAdapter.getRemainingSlots(), true, true ,new FileAuditorWithReview(1) ,listener);
            }
        });

    }

    private void schedulePhotoScroll() {
        // Posts the scroll so it happens after notifyDataSetChanged has laid out the new items.
        if (photoAdapter == null || binding == null) {
            return;
        }
        if (photoAdapter.getItemCount() - 1 < 0) {
            return;
        }
        binding.photoGrid
                .post(this::scrollPhotosToEnd);
    }

    private void scrollPhotosToEnd() {
        if (binding == null || photoAdapter == null) {
            return;
        }
        int lastPosition = photoAdapter.getItemCount() - 1;
        if (lastPosition >= 0) {
            binding.photoGrid.scrollToPosition(
                    lastPosition);
        }
    }

    private void refreshPhotoLayout() {
        int count = viewModel.postPhotoList.size();
        // The add button stays while there are fewer than 18 photos. With no photos, the frame and
        // the grid are hidden.
        boolean showAddPhoto = count < 18;
        binding.photoAddItem
                .getRoot()
                .setVisibility(showAddPhoto ? View.VISIBLE : View.GONE);

        binding.emojiFrame.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        binding.photoGrid
                .setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        int itemSize = SDDisplayHelper.dpToPx(88);
        ViewGroup.LayoutParams photoListParams =
                binding.emojiFrame.getLayoutParams();
        ViewGroup.LayoutParams photoRecyclerParams =
                binding.photoGrid
                        .getLayoutParams();
        // Above three photos the frame is fixed at three items, 3 × 88 dp = 264 dp, and the grid
        // fills it and scrolls. For example, 5 photos give a 264 dp scrolling row, while 2 photos
        // simply wrap their content.
        if (count > 3) {
            photoListParams.width = itemSize * 3;
            photoRecyclerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            photoListParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            photoRecyclerParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        binding.emojiFrame.setLayoutParams(
                photoListParams);
        binding.photoGrid
                .setLayoutParams(photoRecyclerParams);
        binding.photoGrid.setNestedScrollingEnabled(count > 3);
        if (showAddPhoto) {
            View addButton =
                    binding.photoAddItem.getRoot();
            // Keeps the add button drawn above the photo row, raised 4 dp.
            addButton.bringToFront();
            ViewCompat.setElevation(addButton, SDDisplayHelper.dpToPx(4));
        }
    }

    private void showPhotoViewer(int position) {
        // Null entries and entries without a URL are skipped. The viewer is not opened at all if
        // none remain.
        ArrayList<String> urls = new ArrayList<>();
        for (OssData data : viewModel.postPhotoList) {
            if (data != null && !TextUtils.isEmpty(data.getUrl())) {
                urls.add(data.getUrl());
            }
        }
        if (urls.isEmpty()) {
            return;
        }
        // The start index is clamped into range. For example, position 7 with 5 URLs opens at
        // index 4.
        ImageViewerActivity.startWithUrls(this, urls, Math.max(0, Math.min(position, urls.size() - 1)));
    }

    private boolean isDraftAvailable() {
        // Every draft save and clear in this screen is gated on this check.
        return PostDraftStore.isDraftSource(draftSource);
    }

    private void readDraftSource() {
        if (viewModel.params == null) {
            return;
        }
        draftSource = viewModel.params.getDraftSource();
    }

    private void setupBackPress() {
        if (!isDraftAvailable()) {
            return;
        }
        binding.titleBar
                .setLeftOnClickListener(
                        this::onBackClick);
        getOnBackPressedDispatcher()
                .addCallback(this, new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        attemptExit();
                    }
                });
    }

    private void attemptExit() {
        // With nothing entered, the screen clears any draft for this source and finishes without
        // asking.
        if (!hasUnsavedContent()) {
            leaving = true;
            PostDraftStore.clearIfDraftSource(draftSource);
            finish();
            return;
        }
        showDiscardDialog();
    }

    private boolean hasUnsavedContent() {
        // Whitespace-only title or body does not count. Any photo or any fandom does.
        if (!TextUtils.isEmpty(binding.contentEdit.getText().toString().trim())) {
            return true;
        }
        if (!TextUtils.isEmpty(binding.mentionInput.getText().toString().trim())) {
            return true;
        }
        if (!viewModel.postPhotoList.isEmpty()) {
            return true;
        }
        return !viewModel.postFanDomList.isEmpty();
    }

    private void showDiscardDialog() {
        View dialog =
                LayoutInflater.from(this).inflate(R.layout.y2, null);
        SDDialog sdDialog =
                new SDDialog.CustomDialogBuilder(this)
                        .setView(dialog) // 设置自定义布局作为弹窗内容
                        .setCanceledOnTouchOutside(false) // 点击弹窗外部不可取消
                        .setCancelable(true) // 允许返回键取消
                        .setBackgroundColor(Color.TRANSPARENT)
                        .create();
        // 设置弹窗取消回调
        sdDialog.setOnCancelListener(
                dialogInterface -> {

                });
        TextView title =
                dialog.findViewById(R.id.WI);
        TextView message =
                dialog.findViewById(R.id.N5);
        TextView discardButton =
                dialog.findViewById(R.id.P3);
        TextView saveButton =
                dialog.findViewById(R.id.K5);
        // Each view is null-checked because it is looked up in the inflated layout.
        if (title != null) {
            title.setVisibility(View.GONE);
        }
        if (message != null) {
            message.setText(R.string.Sc);
        }
        if (discardButton != null) {
            discardButton.setText(R.string.Qc);
            // Discard clears the stored draft before finishing. leaving is set first so onPause
            // does not save it again.
            discardButton.setOnClickListener(
                    view -> {
                        sdDialog.dismiss();
                        leaving = true;
                        PostDraftStore.clearIfDraftSource(draftSource);
                        finish();
                    });
        }
        if (saveButton != null) {
            saveButton.setText(R.string.Rc);
            // Save writes the draft and then finishes. leaving stops onPause from saving a second
            // time.
            saveButton.setOnClickListener(
                    v -> {
                        sdDialog.dismiss();
                        saveDraft();
                        leaving = true;
                        finish();
                    });
        }

        sdDialog.show();
    }

    private void saveDraft() {
        PostDraftSnapshot snapshot = buildDraftSnapshot();
        // A snapshot with no draft content clears the stored draft for this source instead of
        // saving an empty one.
        if (!PostDraftStore.hasDraftContent(snapshot)) {
            PostDraftStore.clearIfDraftSource(draftSource);
            return;
        }

        PostDraftStore.saveSharedDraft(
                snapshot);
    }

    private PostDraftSnapshot buildDraftSnapshot() {
        String title =
                binding.contentEdit.getText().toString();
        String content =
                MentionHelper.INSTANCE.getMarkupText(binding.mentionInput);
        // The lists are copied so later edits in the composer do not change the snapshot.
        List<OssData> photos =
                new ArrayList<>(viewModel.postPhotoList);
        List<ListFandomResponse> fanDoms =
                new ArrayList<>(viewModel.postFanDomList);
        String detailKey = viewModel.params != null ? viewModel.params.getDetailKey() : null;
        String detailParam = viewModel.params != null ? viewModel.params.getDetailParam() : null;
        return new PostDraftSnapshot(title, content, photos, fanDoms, detailKey, detailParam);
    }

    @Override
    public void onPause() {
        // Autosaves when backgrounded, but only for draft sources, when not deliberately leaving,
        // and when something is entered. The save runs before super.onPause.
        if (isDraftAvailable() && !leaving && hasUnsavedContent()) {
            saveDraft();
        }
        super.onPause();
    }

    private void applyFlashCardParams() {
        FlashCardPostParams flashParams = viewModel.params.getFlashCardParams();
        if (flashParams == null) {
            return;
        }
        // Kept for the flash-card detail launchers in onFlashDetailClick.
        productId =flashParams.getProductId();

        String localPosterPath = flashParams.getLocalPosterFilePath();
        // A ready local poster file is uploaded directly, and a missing file only shows a toast.
        // Without a path, multiImage decides: an explicit false picks one of the single-image
        // renderers, while null or true composes a poster over the background URL.
        if (!TextUtils.isEmpty(localPosterPath)) {
            File posterFile = new File(localPosterPath);

            if (posterFile.exists()) {
                showLoading();
                uploadPhoto(posterFile);
            } else {
                ToastUtils2.showShort("图片加载失败");
            }
        } else {
            Boolean multiImage = flashParams.isMultiImage();
            if (multiImage != null && !multiImage) {
                // Set-card takes priority over signed-card. If neither flag is true, the
                // single-shot layout is rendered.
                if (Boolean.TRUE.equals(flashParams.getSetCardPost())) {

                    shareSetCard(flashParams);
                } else if (Boolean.TRUE.equals(flashParams.getSignedCardPost())) {
                    shareSignedCard(flashParams);
                } else {

                    renderSingleShotCard(
                            flashParams);
                }
            } else {
                composePosterImage(
                        flashParams);
            }
        }

        String celebrityId =
                flashParams.getCelebrityId();
        String idolName =
                flashParams.getIdolName();
        // The card's celebrity is added as a fandom even if the poster step fails. It is appended
        // before the fandom adapter is built, so it shows on the first bind.
        if (!TextUtils.isEmpty(celebrityId)) {
            ListFandomResponse fanDom = new ListFandomResponse();
            fanDom.setCelebrityId(celebrityId);
            fanDom.setNickname(idolName);
            viewModel.postFanDomList.add(fanDom);
        }
    }

    private void composePosterImage(FlashCardPostParams flashParams) {
        String backgroundUrl = flashParams.getPosterImageUrl();
        // With no background URL nothing is composed and no loading is shown.
        if (TextUtils.isEmpty(backgroundUrl)) {
            return;
        }
        showLoading();
        String cardId =
                flashParams.getCardCode() != null ? flashParams.getCardCode() : "";
        // Author falls back to "" when no user or nickname is available.
        String author = LoginManager.getInstance().getUserInfo() != null && LoginManager.getInstance().getUserInfo().getNickname() != null ? LoginManager.getInstance().getUserInfo().getNickname() : "";
        // Downloads the background as a bitmap. PosterRenderer draws the card code and author on
        // it, and the result is saved to cache and uploaded. Every failure path dismisses loading
        // and shows a toast.
        Glide.with(this).asBitmap().load(backgroundUrl)
                .into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap backgroundBitmap, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        try {

                            Bitmap posterBitmap =
                                    PosterRenderer.INSTANCE.createPoster(PostActivity.this, backgroundBitmap, cardId, author);

                            File posterFile =
                                    saveBitmapToCache(posterBitmap);

                            if (posterFile == null) {
                                dismissLoading();
                                ToastUtils2.showShort("图片保存失败");
                                return;
                            }
                            uploadPhoto(posterFile);
                        } catch (Exception e) {
                            e.printStackTrace();
                            dismissLoading();
                            ToastUtils2.showShort("图片合成失败");
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        dismissLoading();
                        ToastUtils2.showShort("图片下载失败");
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    private void renderSingleShotCard(FlashCardPostParams flashParams) {
        try {
            showLoading();

            // This local binding shadows the activity's binding. It is an offscreen layout
            // inflated only to be drawn into a bitmap.
            FlashPostSingleShotBinding binding =
                    FlashPostSingleShotBinding.inflate(getLayoutInflater());
            View renderView =
                    binding.getRoot();

            // cardType defaults to 3. Types 1 and 2 use the second layout, each with its own
            // background and text colors, and every other type uses the first layout.
            int cardType =
                    flashParams.getCardType() != null ? flashParams.getCardType() : 3;
            String cardId =
                    flashParams.getCardCode() != null ? flashParams.getCardCode() : "";
            String author = LoginManager.getInstance().getUserInfo() != null && LoginManager.getInstance().getUserInfo().getNickname() != null ? LoginManager.getInstance().getUserInfo().getNickname() : "";
            if (cardType == 1 || cardType == 2) {
                binding.relativeLayout.setVisibility(View.GONE);
                binding.relativeLayout2.setVisibility(View.VISIBLE);

                // 设置背景
                if (cardType == 1) {
                    binding.relativeLayout2.setBackgroundResource(R.drawable.O3);
                    binding.textView4.setTextColor(getColor(R.color.w));
                    binding.textView2.setTextColor(getColor(R.color.w));
                } else {
                    binding.relativeLayout2.setBackgroundResource(R.drawable.X3);
                    binding.textView4.setTextColor(getColor(R.color.L0));
                    binding.textView2.setTextColor(getColor(R.color.L0));
                }

                // 卡id
                binding.textView4.setText(cardId);
                // 作者
                binding.textView2.setText(author);
            } else {
                binding.relativeLayout2.setVisibility(View.GONE);

                binding.relativeLayout.setVisibility(View.VISIBLE);
                binding.relativeLayout.setBackgroundResource(R.drawable.M5);
                // 卡id
                binding.textView3.setText(cardId);
                // 作者
                binding.textView.setText(author);
            }

            // The card renders only after the image loads. Otherwise the snapshot would be drawn
            // without the picture.
            ImageLoader.loadRoundedBitmap(
                    binding.imageView,
                    flashParams.getPosterImageUrl(), SDDisplayHelper.dpToPx(14), new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            binding.imageView.setImageBitmap(
                                    resource);
                            binding.imageView2.setImageBitmap(
                                    resource);

                            // The detached view is measured exactly at 375 × 485 dp and laid out
                            // at the origin. It then has a size and can be drawn into a same-size
                            // ARGB_8888 bitmap.
                            renderView.measure(
                                    View.MeasureSpec.makeMeasureSpec(
                                            SDDisplayHelper.dpToPx(375), View.MeasureSpec.EXACTLY),
                                    View.MeasureSpec.makeMeasureSpec(
                                            SDDisplayHelper.dpToPx(485), View.MeasureSpec.EXACTLY));

                            renderView.layout(0, 0, renderView.getMeasuredWidth(), renderView.getMeasuredHeight());

                            Bitmap bitmap =
                                    Bitmap.createBitmap(
                                            renderView.getMeasuredWidth(), renderView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

                            Canvas canvas = new Canvas(bitmap);
                            renderView.draw(canvas);

                            if (bitmap == null) {
                                dismissLoading();
                                ToastUtils2.showShort("图片合成失败");
                                return;
                            }
                            File file = saveBitmapToCache(bitmap);
                            if (file == null) {
                                dismissLoading();
                                ToastUtils2.showShort("图片保存失败");
                                return;
                            }
                            uploadPhoto(file);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            dismissLoading();
                            ToastUtils2.showShort("图片下载失败");
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // A cleared load also dismisses the loading indicator, so it does not
                            // stay on screen.
                            dismissLoading();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void shareSignedCard(FlashCardPostParams flashParams) {
        showLoading();
        String author =
                LoginManager.getInstance().getUserInfo() != null && LoginManager.getInstance().getUserInfo().getNickname() != null ? LoginManager.getInstance().getUserInfo().getNickname() : "";
        // SignedPostSnapshot renders asynchronously and passes the bitmap, possibly null, to
        // onSignedBitmap.
        SignedPostSnapshot.INSTANCE.snapshotPostWithCallback(this, flashParams, author, bitmap -> onSignedBitmap(bitmap));
    }

    private void onSignedBitmap(Bitmap bitmap) {
        // null means rendering failed. Otherwise the bitmap goes through the same save-then-upload
        // path as the other posters.
        if (bitmap == null) {
            dismissLoading();
            ToastUtils2.showShort("图片合成失败");
            return;
        }
        File file = saveBitmapToCache(bitmap);
        if (file == null) {
            dismissLoading();
            ToastUtils2.showShort("图片保存失败");
            return;
        }
        uploadPhoto(file);
    }

    private void shareSetCard(FlashCardPostParams flashParams) {
        showLoading();
        String author =
                LoginManager.getInstance().getUserInfo() != null && LoginManager.getInstance().getUserInfo().getNickname() != null ? LoginManager.getInstance().getUserInfo().getNickname() : "";
        // FlashCardPoster builds the set-card image and hands it to onSingleShotBitmap.
        FlashCardPoster.INSTANCE.createCardPosterWithCallback(this, flashParams, author, bitmap -> onSingleShotBitmap(bitmap));
    }

    private void onSingleShotBitmap(Bitmap bitmap) {

        if (bitmap == null) {
            dismissLoading();
            ToastUtils2.showShort("图片合成失败");
            return;
        }
        File singleShotFile =
                saveBitmapToCache(bitmap);

        if (singleShotFile == null) {
            dismissLoading();
            ToastUtils2.showShort("图片保存失败");
            return;
        }
        uploadPhoto(singleShotFile);
    }

    private File saveBitmapToCache(Bitmap bitmap) {
        try {
            // The timestamp in the name gives each call its own file in the app cache directory.
            // PNG is lossless, so the quality value of 100 is ignored.
            File file = new File(getCacheDir(), "flash_poster_" + System.currentTimeMillis() + ".png");
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void ensureParams() {
        if (viewModel.params == null) {
            viewModel.params = new PostPageParams();
            // Post type 0 is the branch in submitPost that refreshes the post using the id
            // returned by the server.
            viewModel.params.setPostType(0);
        }
    }

    private void uploadPhoto(File file) {
        List<File> files = new ArrayList<>();
        files.add(file);
        // Wraps the single file in a one-item batch with the same auditor the picker uses.
        BatchUploader<List<OssData>> uploader =
                new BatchUploader<>(new FileAuditorWithReview(1));
        uploader.startUpload(
                this,
                files,
                new BatchUploader.UploadListener<List<OssData>>() {
                    @Override
                    public void onSuccess(List<OssData> ossDataList) {
                        dismissLoading();
                        // An empty result only dismisses loading. If the photo adapter is not
                        // built yet, the shared list still carries the photo into its first bind.
                        if (ossDataList == null || ossDataList.isEmpty()) {
                            return;
                        }
                        viewModel.postPhotoList.addAll(ossDataList);
                        if (photoAdapter != null) {
                            photoAdapter.notifyDataSetChanged();
                            refreshPhotoLayout();
                            schedulePhotoScroll();
                        }
                    }

                    @Override
                    public void onProgress(int currentIndex, int totalCount, int percent) {
                    }

                    @Override
                    public void onError(int position, String message) {
                        dismissLoading();
                        ToastUtils2.showShort("图片上传失败");
                    }

                    @Override
                    public OssBatchUpdateCheckResult checkBatch(List<File> files) {
                        return null;
                    }

                });
    }


    private void submitPost() {
        // A body and at least one photo are required. The title may be empty.
        if (TextUtils.isEmpty(binding.mentionInput.getText().toString())
                || viewModel.postPhotoList.isEmpty()) {
            ToastUtils2.showShort(getString(R.string.Xc));
            return;
        }
        showLoading();

        String content =
                MentionHelper.INSTANCE.getMarkupText(binding.mentionInput);
        // The title is plain text and the body is mention markup. The detail key and param are
        // sent as they stand, so they are null after the user removed the card.
        viewModel.post(binding.contentEdit.getText().toString(), content,
                viewModel.params.getDetailKey(), viewModel.params.getDetailParam(), new BaseCallBack<String>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        dismissLoading();
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils2.showShort(msg);
                        }
                        // For code 50001 the screen still finishes: it clears the draft, opens
                        // MainActivity on tab 3 with the post sub-tab, and publishes a
                        // user_dynamic_refresh event.
                        if (code == 50001) {
                            if (isDraftAvailable()) {
                                leaving = true;
                                PostDraftStore.clearIfDraftSource(draftSource);
                            }
                            Intent intent = new Intent(PostActivity.this, MainActivity.class);
                            intent.putExtra("target_tab", 3);
                            intent.putExtra("target_tab_sub_tab", MainMineFragment.TAB_POST);
                            startActivity(intent);

                            ActivityEventBus.getInstance().publish("user_dynamic_refresh" ,new EventPayload<>(null));
                            finish();
                        }
                    }

                    @Override
                    public void onSuccess3(String data) {
                        dismissLoading();
                        ToastUtils2.showShort(getString(R.string.Wc));

                        try {
                            // For type 0 the returned data is parsed as the new post id; for type
                            // 1 the post's own id is used. A parse failure is caught so finish
                            // still runs.
                            if (viewModel.params.getPostType() == 0) {
                                PostUpdater.refreshPost(Integer.valueOf(data), null);
                            } else if (viewModel.params.getPostType() == 1) {
                                PostUpdater.refreshPost(Integer.valueOf(viewModel.params.getId()), null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (isDraftAvailable()) {
                            leaving = true;
                            PostDraftStore.clearIfDraftSource(draftSource);
                        }
                        finish();
                    }
                });
    }


    private Unit onMentionSelected(MentionUser user, Boolean selected) {
        // Raised before any edit so the watcher and selection callbacks it fires are suppressed
        // until clearMentionSuppress runs on the next frame.
        mentionSelecting = true;
        if (Boolean.TRUE.equals(selected)) {
            // If checking this user would pass the mention limit, the tick is reverted in the
            // adapter and the session ends. Unchecking removes every mention of that user.
            if (MentionHelper.INSTANCE.exceedsMentionLimit(binding.mentionInput)) {
                if (mentionAdapter != null) {
                    mentionAdapter.updateSelection(user.getUserId(), false);
                }
                endMention();
            } else {
                MentionHelper.INSTANCE.insertMention(binding.mentionInput, user, highlightColor);
            }
        } else {
            MentionHelper.INSTANCE.removeMentionsByUserId(binding.mentionInput, user.getUserId());
        }
        // Inserting or removing text moves the '@', so its index is looked up again from the
        // cursor.
        updateMentionStart();
        binding.mentionInput.post(this::clearMentionSuppress);
        return Unit.INSTANCE;
    }

    private Unit onMentionPageLoaded(int version, boolean replace, String keyword, int nextPageAfterLoad, MentionCandidatePage mentionPageData) {
        // Ignored when finishing or when a newer search or endMention has changed searchVersion.
        // searchPending is then left to whichever search is current.
        if (isFinishing() || isDestroyed() || version != searchVersion) {
            return Unit.INSTANCE;
        }
        searchPending = false;
        binding.progressBar.setVisibility(
                View.GONE);
        if (mentionAdapter != null) {
            mentionAdapter.setFooterVisible(false);
        }
        if (!mentionActive) {
            return Unit.INSTANCE;
        }
        // hasMore comes from the page first. For an empty first page with no keyword it is forced
        // to false.
        hasMore = mentionPageData.getHasMore();
        if (replace) {
            if (mentionPageData.getList() == null || mentionPageData.getList().isEmpty()) {
                // An empty first page with only '@' typed keeps the mention open with an empty,
                // hidden list. With a keyword and no matches, the text is marked and the mention
                // ends.
                if (keyword == null || keyword.trim().isEmpty()) {
                    // @ 后无搜索词时保持提及状态，清空候选列表
                    hasMore = false;
                    if (mentionAdapter != null) {
                        mentionAdapter.setUsers(new ArrayList<>());
                    }
                    binding.progressFrame.setVisibility(View.GONE);
                    updateLayout();
                } else {
                    MentionHelper.INSTANCE.markMentionAtCursor(binding.mentionInput);
                    endMention();
                }
                return Unit.INSTANCE;
            }
            if (mentionAdapter != null) {
                mentionAdapter.setUsers(mentionPageData.getList());
            }
            showSuggestions();
            // A replaced list scrolls back to its first candidate.
            binding.tagList.scrollToPosition(0);
        } else {
            if (mentionAdapter != null) {
                mentionAdapter.appendUsers(mentionPageData.getList());
            }
        }
        // nextPage moves on only while more pages exist. For example, page 1 with hasMore sets
        // nextPage to 2.
        if (mentionPageData.getHasMore()) {
            nextPage = nextPageAfterLoad + 1;
        }
        return Unit.INSTANCE;
    }

    private Unit onMentionTrigger(Boolean charDeleted, Boolean mentionTrigger) {
        // A freshly typed '@' starts a session unless the mention limit is reached, in which case
        // it is only marked.
        if (Boolean.TRUE.equals(mentionTrigger)) {
            if (MentionHelper.INSTANCE.exceedsMentionLimit(binding.mentionInput)) {
                MentionHelper.INSTANCE.markMentionAtCursor(binding.mentionInput);
            } else {
                startMention(true, true);
            }
            return Unit.INSTANCE;
        }
        // When the text at mentionStart is no longer a mention start, for example because the '@'
        // was deleted, a deletion restarts the search and any other edit ends it. Both are skipped
        // while a candidate tap is editing.
        if (mentionActive && !mentionSelecting && mentionStart >= 0
            && !MentionHelper.INSTANCE.isMentionStartAt(binding.mentionInput.getText(), mentionStart)) {
            if (Boolean.TRUE.equals(charDeleted) && !MentionHelper.INSTANCE.exceedsMentionLimit(binding.mentionInput)) {
                startMention(true, true);
            } else {
                endMention();
            }
        } else if (Boolean.TRUE.equals(charDeleted) && mentionActive) {
            updateMentionStart();
            startMention(false, true);
        } else if (Boolean.TRUE.equals(charDeleted) && !mentionActive && !mentionSelecting) {
            if (MentionHelper.INSTANCE.exceedsMentionLimit(binding.mentionInput)) {
                MentionHelper.INSTANCE.markMentionAtCursor(binding.mentionInput);
            } else {
                startMention(true, true);
            }
        } else if (!Boolean.TRUE.equals(charDeleted) && !mentionSelecting) {
            endMention();
        }
        return Unit.INSTANCE;
    }

    private Unit onSelectionChanged(Integer selStart, Integer selEnd) {
        // Ignored while no mention is open, during a candidate tap, or when the '@' position is
        // unknown.
        if (!mentionActive || mentionSelecting) {
            return Unit.INSTANCE;
        }
        if (mentionStart < 0) {
            return Unit.INSTANCE;
        }
        Editable editable = binding.mentionInput.getText();
        // A cursor outside the current mention's range marks that mention's boundary and ends the
        // session.
        if (editable == null
                || !MentionHelper.INSTANCE.isSelectionInsideMention(editable, selStart, mentionStart)) {
            MentionHelper.INSTANCE.markMentionBoundary(binding.mentionInput, mentionStart);
            endMention();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Provides an overlay editor for one block of styled note text, with a bottom toolbar for size,
 * alignment, bold, font and colour. bindData loads an existing style or defaults into the shared
 * textStyle object and shows the view, then refreshEditor pushes that style into the EditText and
 * toolbar. Toolbar callbacks mutate textStyle and the EditText directly, and the save button reads
 * the text back and passes textStyle to TextEditorListener. Font changes resolve asynchronously
 * through FontLoader, with pendingFontType and loadingFontNames used to drop stale results.
 * Keyboard open and close events size the toolbar's keyboard area through delayed retries.
 */
package com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.text;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.base.ui.BaseVMActivityFrameLayout;
import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDKeyboardHelper;
import com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.text.bottom.HeartNoteEditTextBottomFontStyleView;
import com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.text.bottom.HeartNoteEditTextBottomView;
import com.prinorex.fansjcc.activity.heart_note.viewmodel.HeartNoteEditViewModel;
import com.prinorex.fansjcc.data.response.BookFontInfoItem;
import com.prinorex.fansjcc.databinding.FragmentHeartNoteEditTextBinding;
import com.prinorex.fansjcc.font.EditorTextState;
import com.prinorex.fansjcc.font.FontLoader;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.toast.KeyboardUtils;
import com.prinorex.fansjcc.toast.LogUtils2;

import java.util.HashSet;
import java.util.Set;

public class HeartNoteEditTextView extends BaseVMActivityFrameLayout<FragmentHeartNoteEditTextBinding, HeartNoteEditViewModel> implements SDKeyboardHelper.SDKeyboardListener {

    private SDKeyboardHelper keyboardHelper;
    /**
     * Toolbar size value, clamped to 10..56 and defaulting to 18; it is compared against
     * lastFontSize for change detection, while textStyle.fontSize holds the pixel size actually
     * applied.
     */
    private int fontSize = 18;

    /**
     * Retries after the first check, so open() inspects the layout at most four times.
     */
    private static final int KEYBOARD_OPEN_RETRY_TIMES = 3;

    private static final long KEYBOARD_OPEN_RETRY_DELAY_MS = 100L;


    private Long noteId;

    /**
     * Snapshot of the style at bind time for an existing note, used by hasChangesSinceSave to skip
     * saving when nothing was edited.
     */
    private String lastText;
    private String lastColor;
    private int lastFontSize;
    private String lastFontFile;
    private String lastFontType;
    private int lastAlignment;
    private boolean lastBold;

    /**
     * Single mutable style instance shared by all toolbar callbacks, refreshEditor and the save
     * path; bindData copies values into it rather than replacing it.
     */
    private final EditorTextState.TextStyle textStyle = new EditorTextState.TextStyle();
    /**
     * Font type codes with a download in progress, so repeated taps on the same font start only
     * one load.
     */
    private final Set<String> loadingFontNames = new HashSet<>();
    /**
     * Font type whose typeface may still be applied when its callback arrives; any later selection
     * overwrites or clears it, making the earlier callback a no-op.
     */
    private String pendingFontType;
    /**
     * Optional receiver for save and cancel; every call site checks it for null.
     */
    private TextEditorListener listener;

    public HeartNoteEditTextView(@NonNull Context context) {
        this(context, null);
    }

    public HeartNoteEditTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(@Nullable Bundle bundle) {
        keyboardHelper = new SDKeyboardHelper(SDActivityUtils.getActivity(this));
        keyboardHelper.setListener(this);
        // The toolbar gets the EditText so it can work with the same input field; showView passes
        // it again on each show.
        binding.findVoiceBottomView.setEditText(binding.findVoiceEditTextView);
        // Limits input to 200 characters, counted as UTF-16 code units by LengthFilter.
        binding.findVoiceEditTextView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});

        binding.findVoiceImageView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
                hideView();
            }
        });
        // An empty listener still makes the root clickable, so taps on blank areas of the overlay
        // are consumed here instead of reaching views behind it.
        binding.getRoot().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
            }
        });

        binding.findVoiceEditTextLeftTextView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Both the EditText and textStyle.text are cleared, so change detection sees the
                // empty text even before the view is read again.
                binding.findVoiceEditTextView.setText("");

                textStyle.text = "";
            }
        });

        binding.findVoiceEditTextRightTextView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {

                // readTextStyleFromViews returns the field instance, so this local name refers to
                // the same object the rest of the class edits.
                EditorTextState.TextStyle textStyle = readTextStyleFromViews();
                // Whitespace-only input is trimmed to empty by readTextStyleFromViews, so it
                // neither saves nor closes the editor.
                if (TextUtils.isEmpty(textStyle.text)) {
                    return;
                }

                // Only an existing note can skip the save; new text (noteId null) with content is
                // always passed to onSave.
                if (noteId != null && !hasChangesSinceSave()) {
                    hideView();
                    return;
                }


                if (listener != null) {
                    listener.onSave(noteId, textStyle);
                }


                hideView();


            }
        });
        binding.findVoiceEditTextView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                binding.findVoiceEditTextView.requestFocus();
                KeyboardUtils.showSoftInput(v.getContext(), v);
            }
        });
        binding.findVoiceEditTextLineView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                binding.findVoiceEditTextView.requestFocus();
                KeyboardUtils.showSoftInput(v.getContext(), v);
            }
        });
        binding.findVoiceBottomView.setFontStyleListener(new HeartNoteEditTextBottomFontStyleView.OnStyleChangeListener() {
            @Override
            public void onSizeChanged(int size) {
                // A slider value of 60 becomes 56 and 5 becomes 10; the clamped value is kept as
                // baseSize and converted by scaleSize to the pixel size set on the EditText.
                fontSize = clampFontSize(size);
                textStyle.baseSize = fontSize;
                textStyle.fontSize = EditorTextState.scaleSize(fontSize);
                binding.findVoiceEditTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textStyle.fontSize);
            }

            @Override
            public void onStyleChanged(int style) {
                // Values other than 0, 1 and 2 are stored but leave the current gravity unchanged.
                textStyle.alignment = style;
                if (style == 0) {
                    binding.findVoiceEditTextView.setGravity(Gravity.START);
                } else if (style == 1) {
                    binding.findVoiceEditTextView.setGravity(Gravity.CENTER);
                } else if (style == 2) {
                    binding.findVoiceEditTextView.setGravity(Gravity.END);
                }
            }

            @Override
            public void onBoldChanged(boolean bold) {
                textStyle.bold = bold;
                // Bold needs a new typeface, so the current font is resolved again with the new
                // weight.
                applyFontStyle();
            }
        });
        binding.findVoiceBottomView.setTextStyleListener(new HeartNoteEditTextBottomView.TextStyleListener() {
            @Override
            public void onFontSelected(int index, BookFontInfoItem item) {
                applyTextStyle(index, item);
            }

            @Override
            public void onColorSelected(String color) {
                textStyle.color = color;
                binding.findVoiceEditTextView.setTextColor(textStyle.colorInt());
                binding.findVoiceBottomView.setSelectedFontColor(color);
            }
        });
    }

    private void applyTextStyle(int fontTypeIndex, @Nullable BookFontInfoItem fontInfo) {
        if (fontInfo == null) return;
        // Index 0, a missing type code or the code "default" all take the system typeface path.
        if (fontTypeIndex == 0) {
            resetFontToDefault();
            return;
        }
        String fontType = fontInfo.getTypeCode() != null ? fontInfo.getTypeCode() : "default";
        if ("default".equals(fontType)) {
            resetFontToDefault();
            return;
        }
        // A font with a file name that has no local file is downloaded first; the pending type is
        // cleared so that no earlier pending apply lands while this one downloads.
        if (isFontNotDownloaded(fontInfo, fontType)) {
            pendingFontType = null;
            loadFontWithProgress(fontInfo, fontType);
            return;
        }

        // This is set before the download starts so that the callback's pendingFontType check
        // passes, even if the callback runs before resolveItemTypeface returns.
        pendingFontType = fontType;
        FontLoader.resolveItemTypeface(getContext(), fontInfo, textStyle.bold,
                typeface -> applyDownloadedFont(fontType, fontInfo, typeface));
    }

    private void resetFontToDefault() {
        pendingFontType = null;
        textStyle.fontType = "default";
        textStyle.fontFile = null;
        binding.findVoiceBottomView.setSelectedFontType("default");
        binding.findVoiceEditTextView.setTypeface(null, textStyle.bold ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
    }


    /**
     * True only for a non-default font that names a file and whose file FontLoader does not yet
     * have locally.
     */
    private boolean isFontNotDownloaded(@NonNull BookFontInfoItem fontInfo, @NonNull String fontType) {
        return !"default".equals(fontType)
                && !TextUtils.isEmpty(fontInfo.getFileName())
                && !FontLoader.hasFontFile(getContext(), fontType);
    }

    /**
     * Marks the font as loading in the toolbar and starts the download; the resulting typeface is
     * not applied to the text here.
     */
    private void loadFontWithProgress(@NonNull BookFontInfoItem fontInfo, @NonNull String fontType) {
        if (loadingFontNames.contains(fontType)) return;
        loadingFontNames.add(fontType);
        binding.findVoiceBottomView.selectFontFamily(fontType, true);
        FontLoader.resolveItemTypeface(getContext(), fontInfo, textStyle.bold,
                typeface -> finishFontLoad(fontType, typeface));
    }

    private void finishFontLoad(String fontType, android.graphics.Typeface typeface) {
        // Ignores callbacks for fonts no longer in the loading set, so a repeated callback does
        // not touch the toolbar twice.
        if (!loadingFontNames.contains(fontType)) return;
        loadingFontNames.remove(fontType);
        binding.findVoiceBottomView.selectFontFamily(fontType, false);
    }

    private void applyDownloadedFont(String fontType, BookFontInfoItem fontInfo, android.graphics.Typeface typeface) {
        // A newer selection has replaced or cleared the pending type, so this result is discarded.
        if (!TextUtils.equals(pendingFontType, fontType)) return;
        pendingFontType = null;
        // On a null typeface the pending state is cleared but the previous font and toolbar
        // selection remain.
        if (typeface != null) {
            textStyle.applyFont(fontInfo);
            binding.findVoiceBottomView.setSelectedFontType(textStyle.fontType);
            binding.findVoiceEditTextView.setTypeface(typeface);
        }
    }

    private void applyFontStyle() {
        if (!TextUtils.isEmpty(textStyle.fontType)
                && !"default".equals(textStyle.fontType)) {
            // Type and weight are captured now so applyLoadedTypeface can compare them with the
            // style current when the callback runs.
            String fontType = textStyle.fontType;
            boolean bold = textStyle.bold;
            FontLoader.resolveNamedTypeface(getContext(), fontType, bold,
                    typeface -> applyLoadedTypeface(fontType, bold, typeface));
        } else {
            binding.findVoiceEditTextView.setTypeface(null, textStyle.bold ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        }
    }

    private void applyLoadedTypeface(String fontType, boolean bold, android.graphics.Typeface typeface) {
        // Ignore results for a font or weight that is no longer selected
        if (!TextUtils.equals(fontType, textStyle.fontType) || bold != textStyle.bold) return;
        binding.findVoiceEditTextView.setTypeface(typeface);
    }

    private EditorTextState.TextStyle readTextStyleFromViews() {
        // Text is trimmed here, matching the trim in saveState so surrounding spaces alone do not
        // count as a change.
        textStyle.text = binding.findVoiceEditTextView.getText() != null ? binding.findVoiceEditTextView.getText().toString().trim() : "";
        textStyle.baseSize = fontSize;

        // The size is taken from the EditText itself, which reports pixels, rather than recomputed
        // from fontSize.
        textStyle.fontSize = binding.findVoiceEditTextView.getTextSize();
        textStyle.sizeEdited = true;
        // The resolved font objects are cleared, so the listener receives only the descriptive
        // font fields such as fontType and fontFile.
        textStyle.fontInfo = null;
        textStyle.typeface = null;
        return textStyle;
    }

    private int clampFontSize(int value) {
        return Math.max(10, Math.min(56, value));
    }

    /**
     * A non-null id with a style edits an existing note and records a snapshot; any other
     * combination starts new text with defaults and clears the snapshot.
     */
    public void bindData(@Nullable Long id, @Nullable EditorTextState.TextStyle initialTextStyle) {
        noteId = id;
        if (id != null && initialTextStyle != null) {
            textStyle.text = initialTextStyle.text;
            textStyle.color = initialTextStyle.color;
            textStyle.baseSize = initialTextStyle.baseSize;
            textStyle.fontSize = initialTextStyle.fontSize;
            textStyle.sizeEdited = initialTextStyle.sizeEdited;
            // For example, a style with no pixel size and baseSize 24 gives 24; one with neither
            // gives 18; the result is then clamped to 10..56.
            fontSize = clampFontSize(Math.round(resolveTextSize(initialTextStyle)));
            textStyle.fontFile = initialTextStyle.fontFile;
            textStyle.fontType = initialTextStyle.fontType;
            textStyle.alignment = initialTextStyle.alignment;
            textStyle.bold = initialTextStyle.bold;
            saveState();
        } else {
            // Placeholder prompt text is placed in the editor as real content for a new block.
            textStyle.text = "双击编辑文字";
            textStyle.color = "#000000";
            textStyle.baseSize = 18.0F;
            textStyle.fontSize = EditorTextState.scaleSize(18.0F);
            textStyle.sizeEdited = true;
            fontSize = 18;
            textStyle.alignment = 0;
            textStyle.bold = false;
            textStyle.fontFile = null;
            textStyle.fontType = "default";
            clearSavedState();
        }
        // showView calls refreshEditor again, so the style is applied twice on bind.
        refreshEditor();

        showView();
    }

    private void refreshEditor() {
        binding.findVoiceEditTextView.setText(textStyle.text);
        moveCursorToTextEnd();

        binding.findVoiceEditTextView.setTextColor(textStyle.colorInt());
        // A positive pixel size is applied as is; otherwise the integer fontSize is applied in dp.
        if (textStyle.fontSize != null && textStyle.fontSize > 0) {
            binding.findVoiceEditTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textStyle.fontSize);
        } else {
            binding.findVoiceEditTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
        }
        applyFontStyle();
        // The toolbar is synced to the same values so its selections match the restored text.
        binding.findVoiceBottomView.setTextStyle(fontSize, textStyle.alignment, textStyle.bold, textStyle.fontType, textStyle.color);

        // Alignment 1 and any unknown value fall through to horizontal centring.
        if (textStyle.alignment == 0) {
            binding.findVoiceEditTextView.setGravity(Gravity.START);
        } else if (textStyle.alignment == 2) {
            binding.findVoiceEditTextView.setGravity(Gravity.END);
        } else {
            binding.findVoiceEditTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        }
    }

    private float resolveTextSize(@NonNull EditorTextState.TextStyle textStyle) {
        if (textStyle.fontSize != null && textStyle.fontSize > 0) {
            // A stored pixel size wins and is converted back by unscaleSize; baseSize is only the
            // fallback.
            return EditorTextState.unscaleSize(textStyle.fontSize);
        }
        if (textStyle.baseSize > 0) {
            return textStyle.baseSize;
        }
        return 18.0F;
    }

    private void moveCursorToTextEnd() {
        if (binding.findVoiceEditTextView.getText() != null) {
            binding.findVoiceEditTextView.setSelection(binding.findVoiceEditTextView.getText().length());
        }
    }

    private void saveState() {
        // The text is trimmed to match readTextStyleFromViews, so an unedited note compares equal
        // on save.
        lastText = textStyle.text != null ? textStyle.text.trim() : "";
        lastColor = textStyle.color;
        lastFontSize = fontSize;
        lastFontFile = textStyle.fontFile;
        lastFontType = textStyle.fontType;
        lastAlignment = textStyle.alignment;
        lastBold = textStyle.bold;
    }

    private void clearSavedState() {
        lastText = null;
        lastColor = null;
        // Matches the default fontSize of 18 used by bindData for new text.
        lastFontSize = 18;
        lastFontFile = null;
        lastFontType = null;
        lastAlignment = 0;
        lastBold = false;
    }

    private boolean hasChangesSinceSave() {
        // Every compared field must be equal for the edit to count as unchanged;
        // textStyle.fontSize is not compared, only the clamped fontSize.
        return !(TextUtils.equals(lastText, textStyle.text)
                && TextUtils.equals(lastColor, textStyle.color)
                && lastFontSize == fontSize
                && TextUtils.equals(lastFontFile, textStyle.fontFile)
                && TextUtils.equals(lastFontType, textStyle.fontType)
                && lastAlignment == textStyle.alignment
                && lastBold == textStyle.bold);
    }


    @Override
    public void close(int height) {
        // Keyboard closed: the toolbar drops its keyboard-sized area.
        binding.findVoiceBottomView.hideKeyboard();
    }

    @Override
    public void open(int height) {
        // Keyboard opened: the first measurement runs after one retry delay.
        scheduleAnchorAdjust(0);
    }

    private void scheduleAnchorAdjust(int attempt) {
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                int anchorTop = binding.findVoiceBottomView.getAnchorTop();
                int measuredTop = binding.findVoiceBottomView.getTop();
                LogUtils2.error("HeartNoteEditTextFragment", "anchorTop:" + anchorTop + " currentTop:" + measuredTop);
                // For example anchorTop 1800 and top 1100 give 700; a toolbar that has not moved
                // gives 0, and a negative gap is floored to 0.
                int keyboardHeight = Math.max(0, anchorTop - measuredTop);
                // The layout may not have moved yet; retry a few times before using the height
                if (keyboardHeight == 0 && attempt < KEYBOARD_OPEN_RETRY_TIMES) {
                    scheduleAnchorAdjust(attempt + 1);
                    return;
                }
                binding.findVoiceBottomView.showKeyboard(keyboardHeight);
            }
        }, KEYBOARD_OPEN_RETRY_DELAY_MS);
    }

    @Override
    public void showView() {
        super.showView();
        // The keyboard area starts collapsed on each show and is resized by open() once the
        // keyboard appears.
        binding.findVoiceBottomView.setContainerHeight(0);
        binding.findVoiceBottomView.setEditText(binding.findVoiceEditTextView);

        refreshEditor();

        // The keyboard is hidden first, then focus, cursor placement and the keyboard request run
        // 350 ms later on the EditText's queue.
        KeyboardUtils.hideSoftInput(binding.findVoiceEditTextView.getContext(), binding.findVoiceEditTextView);

        binding.findVoiceEditTextView.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.findVoiceEditTextView.requestFocus();
                moveCursorToTextEnd();
                KeyboardUtils.showSoftInput(binding.findVoiceEditTextView.getContext(), binding.findVoiceEditTextView);
            }
        }, 350L);
    }

    @Override
    public void initFirstShow() {
        super.initFirstShow();
        // Runs once on the first show, on top of the base class's own first-show handling.
        alignBottomView();
    }

    private void alignBottomView() {
        binding.findVoiceBottomView.post(new Runnable() {
            @Override
            public void run() {
                // Setting Y to the view's own layout top makes translationY zero; post defers this
                // until after layout so getTop is measured.
                binding.findVoiceBottomView.setY(binding.findVoiceBottomView.getTop());
            }
        });
    }

    public void setTextEditorListener(TextEditorListener listener) {
        this.listener = listener;
    }


    @Override
    public void hideView() {
        super.hideView();
        // Closing through hideView also hides the keyboard, whether triggered by save, cancel or
        // the unchanged-note shortcut.
        KeyboardUtils.hideSoftInput(activity, binding.findVoiceEditTextView);

    }


    public interface TextEditorListener {

        /**
         * id is null for new text; textStyle is the editor's own instance as returned by
         * readTextStyleFromViews.
         */
        void onSave(@Nullable Long id, EditorTextState.TextStyle textStyle);


        /**
         * Called only from the close button, before the view hides.
         */
        void onCancel();
    }

}

/*
 * Provides the bottom-sheet text input panel, keeping its EditText in step with a shared
 * EditorTextSnapshot and lifting the input above the soft keyboard. showView pushes the snapshot's
 * text, color, size, input type and length limit into the EditText, focuses it and opens the
 * keyboard after a 300 ms delay. syncEditorState reads the typed text back into the same snapshot.
 * SDKeyboardHelper reports keyboard height changes through open and close, which resize
 * dividerView as a spacer below the input. hideView cancels any pending keyboard request, hides
 * the keyboard and collapses the spacer.
 */
package com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.flow;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.base.ui.BaseVMActivityFrameLayout;
import com.dataeye.design.utils.SDActivityUtils;
import com.dataeye.design.utils.SDKeyboardHelper;
import com.prinorex.fansjcc.activity.heart_note.viewmodel.HeartNoteEditBottomFlowViewModel;
import com.prinorex.fansjcc.databinding.FragmentHeartNoteEditFlowTextBinding;
import com.prinorex.fansjcc.font.EditorTextState;
import com.prinorex.fansjcc.listener.DebouncedClickListener;
import com.prinorex.fansjcc.toast.KeyboardUtils;

//底部弹窗 - 输入文字模块
public class HeartNoteEditFlowTextView extends BaseVMActivityFrameLayout<FragmentHeartNoteEditFlowTextBinding , HeartNoteEditBottomFlowViewModel> implements SDKeyboardHelper.SDKeyboardListener {

    public SDKeyboardHelper keyboardHelper;
    /**
     * Edited in place: applyEditorState reads it and syncEditorState writes the normalized text
     * back, so callers see the latest text through this same object.
     */
    public final EditorTextState.EditorTextSnapshot editorState = new EditorTextState.EditorTextSnapshot();

    /**
     * Held as a single instance so removeCallbacks can match the runnable posted earlier; a fresh
     * method reference would be a different object and would not match.
     */
    private final Runnable showKeyboardRunnable = this::showKeyboard;

    public HeartNoteEditFlowTextView(@NonNull Context context) {
        this(context, null);
    }

    public HeartNoteEditFlowTextView(@NonNull Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFlowTextEditorListener(@Nullable FlowTextEditorListener listener) {
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // 初始化软键盘监听帮助类
        keyboardHelper = new SDKeyboardHelper(SDActivityUtils.getActivity(this));
        keyboardHelper.setListener(this);

        binding.imageView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                hideView();
            }
        });

        // 完成按钮：输入为空时不关闭
        binding.textView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                EditorTextState.EditorTextSnapshot snapshot = syncEditorState();
                // The snapshot is updated before this check, so an empty result keeps the panel
                // open while the stored text is still cleared to empty.
                if (TextUtils.isEmpty(snapshot.text)) {
                    return;
                }
                hideView();
            }
        });
        binding.editText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                binding.editText.requestFocus();
                KeyboardUtils.showSoftInput(v.getContext(), v);
            }
        });
    }


    /**
     * 键盘弹起时，下方高度占位 View 随动撑开
     */
    @Override
    public void open(int keyboardHeight) {
        setContainerHeight(keyboardHeight);
    }

    /**
     * 键盘收回时，下方高度占位 View 随动收缩
     */
    @Override
    public void close(int keyboardHeight) {
        setContainerHeight(0);
    }

    @Override
    public void initFirstShow() {
        super.initFirstShow();
        // Requests the first page from the shared view model once, on first show.
        viewModel.loadData(true);
    }

    @Override
    public void showView() {
        super.showView();
        applyEditorState();
        // 显示刚开始自动拉起键盘，并将焦点移交输入框
        binding.editText.requestFocus();
        // Removing first means repeated showView calls leave only one pending keyboard request.
        binding.editText.removeCallbacks(showKeyboardRunnable);
        binding.editText.postDelayed(showKeyboardRunnable, 300);
    }

    @Override
    public void hideView() {
        super.hideView();
        // Cancelling here stops a request posted by showView from reopening the keyboard after the
        // panel is hidden.
        binding.editText.removeCallbacks(showKeyboardRunnable);
        KeyboardUtils.hideSoftInput(activity, binding.editText);
        // Collapses the spacer directly instead of waiting for the keyboard helper's close
        // callback.
        setContainerHeight(0);
    }

    public final void applyEditorState() {
        binding.editText.setText(editorState.text);
        binding.editText.setTextColor(editorState.getTextColor());
        binding.editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, editorState.textSize);
        binding.editText.setHint("请输入文字");
        if (editorState.isNumberInput()) {
            binding.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            binding.editText.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        int maxLength = editorState.getMaxLength();
        if (maxLength > 0) {
            binding.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        } else {
            // An empty filter array removes a length limit left by an earlier snapshot, because
            // filters persist on the EditText between shows.
            binding.editText.setFilters(new InputFilter[0]);
        }

        // A zero radius removes any shadow layer the EditText had.
        binding.editText.setShadowLayer(0f, 0f, 0f, 0);

    }

    public final EditorTextState.EditorTextSnapshot syncEditorState() {
        // A null Editable yields an empty string; any other text passes through the snapshot's
        // normalize before it is stored.
        editorState.text = binding.editText.getText() != null ? editorState.normalize(binding.editText.getText().toString()) : "";
        return editorState;
    }

    public final void showKeyboard() {
        KeyboardUtils.showSoftInput(binding.editText.getContext(), binding.editText);
    }

    public final void setContainerHeight(int height) {
        View spaceView = binding.dividerView;
        // 只有高度变化时才重新设置 LayoutParams
        ViewGroup.LayoutParams params = spaceView.getLayoutParams();
        // Skipping equal heights avoids a new layout request on every repeated keyboard callback.
        if (params.height != height) {
            params.height = height;
            spaceView.setLayoutParams(params);
        }
    }

    public interface FlowTextEditorListener {
    }
}

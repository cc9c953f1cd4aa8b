/*
 * Wires the watch-mode title bar's back, title, edit, more and share icons to one
 * HeartNoteActivity.TitleBarListener, each through a DebouncedClickListener, and lets the owner
 * change the title text. Every click handler calls the listener without a null check, so
 * setListener must run before any icon can be tapped.
 */
package com.prinorex.fansjcc.activity.heart_note.view.watch.titleBar;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dataeye.base.ui.BaseActivityFrameLayout;
import com.prinorex.fansjcc.activity.heart_note.HeartNoteActivity;
import com.prinorex.fansjcc.databinding.ViewHeartNoteWatchTitlebarBinding;
import com.prinorex.fansjcc.listener.DebouncedClickListener;

public class HeartNoteWatchTitleBarView extends BaseActivityFrameLayout<ViewHeartNoteWatchTitlebarBinding> {

    /**
     * Receives every icon event; it stays null until setListener or a direct assignment sets it.
     */
    public HeartNoteActivity.TitleBarListener listener;

    public HeartNoteWatchTitleBarView(@NonNull Context context) {
        this(context, null);
    }

    public HeartNoteWatchTitleBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each handler reads the listener field at click time, so a later setListener call still takes
     * effect without rebinding.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        binding.ivBack.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                listener.onBack();
            }
        });

        binding.tvTitle.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The title bar always passes 1 to onPageSelector.
                listener.onPageSelector(1);
            }
        });


        binding.ivEdit.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                listener.onEdit();
            }
        });

        binding.ivMore.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Only this handler passes the tapped view on to the listener.
                listener.onMoreClick(v);
            }
        });

        binding.ivShare.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The share icon reports onSave, not a separate share callback.
                listener.onSave();
            }
        });
    }

    public void setListener(HeartNoteActivity.TitleBarListener listener) {
        this.listener = listener;
    }

    /**
     * A null title leaves the current text unchanged rather than clearing it.
     */
    public void setPageTitle(@Nullable String title) {
        if (title != null) {
            binding.tvTitle.setText(title);
        }
    }


}

/*
 * Bottom text-editing panel that switches among four tabs: a keyboard tab and three panels for
 * font, color and style. Clicks on the tab views go through selectTab. It remaps the clicked id to
 * a group id, shows the matching panel, repositions or resizes the container, opens or closes the
 * soft keyboard and records currentTab. showKeyboard and hideKeyboard are called from outside with
 * the keyboard state, and they share showKeyboard, keyboardHeight, anchorTop and currentTab with
 * selectTab. Picks made in the child panels are relayed to textStyleListener or fontStyleListener,
 * while setTextStyle pushes the current text state back into those panels.
 */
package com.prinorex.fansjcc.activity.heart_note.view.edit.bottom.text.bottom;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dataeye.base.ui.BaseActivityFrameLayout;
import com.dataeye.design.utils.SDDisplayHelper;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.heart_note.view.edit.HeartNoteEditView;
import com.prinorex.fansjcc.data.response.BookFontInfoItem;
import com.prinorex.fansjcc.databinding.ViewHeartNoteEditTextBottomBinding;
import com.prinorex.fansjcc.listener.GuardedClickListener;
import com.prinorex.fansjcc.toast.KeyboardUtils;
import com.prinorex.fansjcc.toast.LogUtils2;
import com.prinorex.fansjcc.toast.ViewUtils;

public class HeartNoteEditTextBottomView extends BaseActivityFrameLayout<ViewHeartNoteEditTextBottomBinding> {
    public EditText editText;
    public HeartNoteEditTextBottomFontStyleView.OnStyleChangeListener fontStyleListener;
    /**
     * Set through setY; on the keyboard tab the panel's top margin is anchorTop minus
     * keyboardHeight.
     */
    public int anchorTop = 0;
    /**
     * Fallback height of 280dp in pixels, used by getKeyboardOrDefaultHeight while no positive
     * keyboard height is known.
     */
    public static final int defaultKeyboardHeight = SDDisplayHelper.dpToPx(280);
    public TextStyleListener textStyleListener;
    public HeartNoteEditView.ToolActionListener listener;
    /**
     * True after showKeyboard and false after hideKeyboard; selectTab reads it to decide whether
     * leaving the keyboard tab must close the soft keyboard.
     */
    public boolean showKeyboard = false;
    /**
     * Only the first positive height passed to showKeyboard is kept, because later calls skip the
     * assignment once this is above 0.
     */
    public int keyboardHeight = 0;
    /**
     * -1 means no tab is active; otherwise it holds one of tabOne to tabFour (0 to 3).
     */
    public int  currentTab = -1;
    public final int tabOne = 0;
    public final int tabTwo = 1;
    public final int tabThree = 2;
    public final int tabFour = 3;

    /**
     * Builds new LinearLayout params each call, so any other layout values on bottomGroup are
     * replaced; passing 0 collapses the panel area.
     */
    public void setContainerHeight(int containerHeight) {
        {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    containerHeight                            );
            binding.bottomGroup.setLayoutParams(lp);

        }
    }

    public HeartNoteEditTextBottomView(@NonNull Context context) {
        this(context, null);
    }

    public HeartNoteEditTextBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(@Nullable Bundle bundle) {
        // Acts as a toggle: if the keyboard tab is already current, a tap closes the keyboard;
        // otherwise it switches tabs through selectTab.
        binding.llFrame.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                if (currentTab == tabOne) {
                    hideKeyboard() ;
                }else{

                    selectTab(v);
                }
            }
        });



        binding.group.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                selectTab(v);
            }
        });



        binding.llColor.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                selectTab(v);
            }
        });

        binding.iv.setOnClickListener(new GuardedClickListener() {
            @Override
            public void onGuardedClick(View v) {
                selectTab(v);
            }
        });
        // Font picks are forwarded only when a textStyleListener has been set, and are dropped
        // otherwise.
        binding.fontGroup.setListener(new HeartNoteEditTextBottomFontView.OnFontSelectListener() {
            @Override
            public void onFontSelected(int index, BookFontInfoItem item) {
                if (textStyleListener != null) {
                    textStyleListener.onFontSelected(index, item);
                }
            }
        });
        binding.fontColor.setListener(this::onColorSelected);
        // Size, style and bold changes are relayed unchanged to fontStyleListener and are dropped
        // while it is null.
        binding.fontStyle.setListener(new HeartNoteEditTextBottomFontStyleView.OnStyleChangeListener() {
            @Override
            public void onSizeChanged(int newSize) {
                if (fontStyleListener != null) {
                    fontStyleListener.onSizeChanged(newSize);
                }
            }

            @Override
            public void onStyleChanged(int newStyle) {
                if (fontStyleListener != null) {
                    fontStyleListener.onStyleChanged(newStyle);
                }
            }

            @Override
            public void onBoldChanged(boolean bold) {
                if (fontStyleListener != null) {
                    fontStyleListener.onBoldChanged(bold);
                }
            }
        });
    }

    public void setFontStyleListener(HeartNoteEditTextBottomFontStyleView.OnStyleChangeListener fontStyleListener) {
        this.fontStyleListener = fontStyleListener;
    }

    public void selectTab(View v) {

        LogUtils2.error("HeartNoteEditTextFragment","selectTab " +
                " currTab:" + currentTab
                +"showKeyboard:" + showKeyboard
                + "  keyboardHeight："+ keyboardHeight
        );

        int id = v.getId();
        // The tabs stand under their binding ids; the panels below are keyed by the group ids.
        if (id == R.id.xd) id = R.id.group_two; else if (id == R.id.ud) id = R.id.group_four; else if (id == R.id.wd) id = R.id.group_one; else if (id == R.id.vd) id = R.id.group_three;

        // At most one of the four panels stays visible; an id that matches no group hides all of
        // them.
        ViewUtils.setVisibleWhen(binding.vKeyboard, id == R.id.group_two);
        ViewUtils.setVisibleWhen(binding.fontGroup, id == R.id.group_four);
        ViewUtils.setVisibleWhen(binding.fontColor, id == R.id.group_one);
        ViewUtils.setVisibleWhen(binding.fontStyle,id==R.id.group_three);
        // Worked case: anchorTop 1800 and keyboardHeight 700 give a top margin of 1100 from the
        // parent's top; with keyboardHeight still 0 the margin is simply anchorTop.
        if (id == R.id.group_two) {
            // 键盘标签：面板顶部对齐到键盘上方
            int marginTop = anchorTop - keyboardHeight ;
            LogUtils2.error("HeartNoteEditTextFragment","marginTop:" + marginTop);
            // These ConstraintLayout params replace the bottom-anchored ones that hideKeyboard
            // sets, so the parent must accept ConstraintLayout params.
            ConstraintLayout.LayoutParams  lp  = new ConstraintLayout.LayoutParams ( ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            lp. setMargins(0, marginTop, 0, 0); // left, top, right, bottom

            setLayoutParams(lp);
            // The container collapses because the soft keyboard occupies the space, and the soft
            // input is then requested for editText.
            setContainerHeight(0);
            KeyboardUtils.showSoftInput(binding.llFrame.getContext(),editText);

        } else {

            // Switching from the keyboard to a panel tab collapses the container and closes the
            // keyboard; the later hideKeyboard call sees the new currentTab and reopens the
            // container at keyboard height.
            if (showKeyboard) {
                setContainerHeight(0);
                KeyboardUtils.hideSoftInput(binding.llFrame.getContext(),editText);

            }else{
                // With no keyboard showing, the panel takes the keyboard's height, or the 280dp
                // default, so the layout matches keyboard mode.
                setContainerHeight(getKeyboardOrDefaultHeight());
            }
        }


        // currentTab is updated only after the layout work; for an unmatched id it keeps its old
        // value, while the highlight is cleared.
        if (id == R.id.group_two) {
            currentTab = tabOne;
        }else if(id==R.id.group_four) {
            currentTab = tabTwo;
        }else if(id==R.id.group_one) {
            currentTab = tabThree;
        }else if (id == R.id.group_three) {
            currentTab = tabFour;
        }
        updateTabSelection(id);
    }


    /**
     * For example, keyboardHeight 0 or -1 returns defaultKeyboardHeight, and 720 returns 720.
     */
    public final int getKeyboardOrDefaultHeight() {
        return keyboardHeight <= 0 ? defaultKeyboardHeight : keyboardHeight;
    }

    public final void updateTabSelection(@IdRes int selectedTabId) {
        setTabSelected(binding.ivSort, selectedTabId == R.id.group_two);
        setTabSelected(binding.llSort, selectedTabId == R.id.group_four);
        setTabSelected(binding.ivFrame, selectedTabId == R.id.group_one);
        setTabSelected(binding.llTab, selectedTabId == R.id.group_three);
    }

    public final void setTabSelected(View targetView, boolean selected) {
        // A selected tab gets a drawable, and an unselected tab gets a color resource as its
        // background.
        final int backgroundResId = selected ? R.drawable.bg_tab_selected : R.color.tab_normal_bg;
        targetView.setSelected(selected);
        targetView.setBackgroundResource(backgroundResId);
        targetView.refreshDrawableState();
    }


    public final void onColorSelected(String colorHex) {
        if(textStyleListener!=null) {
            textStyleListener.onColorSelected(colorHex);
        }

    }

    public void setTextStyleListener(TextStyleListener listener) {
        this.textStyleListener = listener;
    }

    public int getAnchorTop() {
        return anchorTop;
    }

    /**
     * Takes an int, so it overloads View.setY(float) and does not override it; the view is not
     * moved, and only anchorTop is stored.
     */
    public void setY(int val) {
        anchorTop = val;
    }

    public interface TextStyleListener {
        void onFontSelected(int index, BookFontInfoItem item);
        void onColorSelected(String colorHex);
    }

    public void setListener(HeartNoteEditView.ToolActionListener listener) {
        this.listener = listener;
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }


    /**
     * Records the height the first time, marks the keyboard as shown and selects through llFrame,
     * so the keyboard-tab branch lays out the panel above the keyboard.
     */
    public void showKeyboard(int height) {
        if (keyboardHeight <= 0) {
                 keyboardHeight = height;
        }


        LogUtils2.error("HeartNoteEditTextFragment", "showKeyboard:" + height);
        showKeyboard = true;
        selectTab(binding.llFrame);
    }

    /**
     * On the keyboard tab, it hides the keyboard panel, collapses the container, anchors this view
     * to the parent's bottom, hides the soft input and resets to no tab. On another tab, it keeps
     * the panel open at keyboard height. With no tab, only the flag is cleared.
     */
    public void hideKeyboard() {
        LogUtils2.error("HeartNoteEditTextFragment", "hideKeyboard:" );
        LogUtils2.error("HeartNoteEditTextFragment", "hideKeyboard  currTab:" + currentTab );
        showKeyboard = false;
        // The literal 0 is the same value as tabOne.
        if(currentTab == 0){
            ViewUtils.setVisibleWhen(binding.vKeyboard, false);
            setContainerHeight(0);
            ConstraintLayout.LayoutParams  lp  = new ConstraintLayout.LayoutParams ( ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            setLayoutParams(lp);
            KeyboardUtils.hideSoftInput(binding.llFrame.getContext(),editText);
            currentTab = -1;
            clearTabSelection();
        }else if(currentTab != -1){
            setContainerHeight(getKeyboardOrDefaultHeight());
        }
    }

    public final void clearTabSelection() {
        updateTabSelection(View.NO_ID);
    }




    public void setSelectedFontColor(@Nullable String colorHex) {
        binding.fontColor.setSelectedColor(colorHex);
    }

    /**
     * Size is rounded to an int before reaching the style panel; for example 15.6f becomes 16.
     */
    public void setTextStyle(float textSize,int textStyle,boolean textBold,String fontFamily,@Nullable String color) {
        binding.fontStyle.setStyle(Math.round(textSize),textStyle,textBold);
        binding.fontGroup.setSelectedFontType(fontFamily);
        binding.fontColor.setSelectedColor(color);
    }

    public void setSelectedFontType(String fontFamily) {
        binding.fontGroup.setSelectedFontType(fontFamily);
    }

    /**
     * triggerCallback is passed to fontGroup, which decides whether onFontSelected fires and so
     * reaches textStyleListener.
     */
    public void selectFontFamily(String fontFamily, boolean triggerCallback) {
        binding.fontGroup.selectFont(fontFamily, triggerCallback);
    }
}

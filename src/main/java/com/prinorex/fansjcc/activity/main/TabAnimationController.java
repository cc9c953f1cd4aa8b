/*
 * Keeps a row of Lottie tab icons so that only the selected tab shows its finished animation. The
 * constructor resets every view to frame zero. selectIndex rewinds the previous tab and then
 * either plays the new tab's animation or jumps it straight to the end. While an animation plays,
 * selectedItem and endListener track that one running animation. When it ends or is cancelled,
 * handleAnimationEnd detaches the listener and pins the icon at full progress if its tab is still
 * the selected one.
 */
package com.prinorex.fansjcc.activity.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

public class TabAnimationController {

    public static final class TabAnimationItem {
        public final LottieAnimationView animationView;
        public final int index;
        public final String animationFile;

        public TabAnimationItem(LottieAnimationView animationView, int index, String animationFile) {
            this.animationView = animationView;
            this.index = index;
            this.animationFile = animationFile;
        }
    }

    public final TabAnimationItem[] items;
    /**
     * -1 means no tab is selected yet, so the first selectIndex call does not try to deselect
     * anything.
     */
    public int selectedIndex = -1;
    @Nullable
    public TabAnimationItem selectedItem;
    @Nullable
    public AnimatorListenerAdapter endListener;

    public TabAnimationController(TabAnimationItem... items) {
        this.items = items;
        for (TabAnimationItem item : items) {
            // The tab animations' asset names are blank in this source: a missing asset leaves the
            // layout's placeholder icon instead of Lottie's default listener throwing.
            item.animationView.setFailureListener(error -> { });
            item.animationView.setAnimation(item.animationFile);
            item.animationView.setRepeatCount(0);
            item.animationView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            item.animationView.setVisibility(View.VISIBLE);
            // Progress 0 and paused, so every tab starts in its unselected look.
            setItemProgress(item, 0f);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void selectIndex(int index, boolean animate) {
        // Re-selecting the current tab does nothing, so its animation is not replayed.
        if (index == selectedIndex) {
            return;
        }
        int oldIndex = selectedIndex;
        // selectedIndex is updated even when no item carries this index; in that case the old tab
        // is only cleared.
        selectedIndex = index;

        if (oldIndex != -1) {
            TabAnimationItem oldItem = findItemByIndex(oldIndex);
            if (oldItem != null) {
                deselectItem(oldItem);
            }
        }

        TabAnimationItem newItem = findItemByIndex(index);
        if (newItem == null) {
            return;
        }
        if (animate) {
            playSelectAnimation(newItem);
        } else {
            showSelected(newItem);
        }
    }

    public final void playSelectAnimation(@NonNull TabAnimationItem item) {
        // Detaches any listener left from an earlier, unfinished play, so only one end callback is
        // pending at a time.
        cancelRunningAnimation();
        setItemProgress(item, 0f);
        selectedItem = item;

        endListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                handleAnimationEnd(item);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                handleAnimationEnd(item);
            }
        };
        item.animationView.addAnimatorListener(endListener);
        item.animationView.playAnimation();
    }

    public final void handleAnimationEnd(@NonNull TabAnimationItem item) {
        cancelRunningAnimation();
        // Skips pinning when the user has moved to another tab before the animation finished.
        if (selectedIndex == item.index) {
            showSelected(item);
        }
    }

    public final void showSelected(@NonNull TabAnimationItem item) {
        item.animationView.cancelAnimation();
        setItemProgress(item, 1f);
    }

    public final void deselectItem(@NonNull TabAnimationItem item) {
        // Only the item holding the pending listener has it removed; for any other item only its
        // view is reset.
        if (selectedItem == item) {
            cancelRunningAnimation();
        }
        item.animationView.cancelAnimation();
        setItemProgress(item, 0f);
    }

    public final void cancelRunningAnimation() {
        if (selectedItem != null && endListener != null) {
            selectedItem.animationView.removeAnimatorListener(endListener);
        }
        selectedItem = null;
        endListener = null;
    }

    @Nullable
    public final TabAnimationItem findItemByIndex(int index) {
        for (TabAnimationItem item : items) {
            if (item.index == index) {
                return item;
            }
        }
        return null;
    }

    public final void setItemProgress(@NonNull TabAnimationItem item, float progress) {
        item.animationView.setProgress(progress);
        // Pausing stops any playback, so the view stays on the chosen frame.
        item.animationView.pauseAnimation();
    }
}

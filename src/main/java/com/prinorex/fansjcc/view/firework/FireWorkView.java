/*
 * Plays queued firework animations one after another with a shared sound. addFireWork puts entries
 * into fireWorkQueue and calls playNext. playNext returns early while an animated drawable still
 * runs in the first or second view. Otherwise it takes the head entry, maps it to a small or large
 * type through two shuffled bags, and has FireWorkFactory play it across five image views. Each
 * animation's onStart starts the MediaPlayer, and its onEnd rewinds the player and chains to
 * playNext while playing is true. stopAll ends that chain, and onDetachedFromWindow releases the
 * player.
 */
package com.prinorex.fansjcc.view.firework;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinorex.fansjcc.apng.ApngDrawable;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.firework.FireWorkAnimation;
import com.prinorex.fansjcc.firework.FireWorkFactory;
import com.prinorex.fansjcc.firework.AnimationCallback;
import com.prinorex.fansjcc.databinding.ViewFireWorkBinding;
import com.prinorex.fansjcc.toast.LogUtils2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FireWorkView extends FrameLayout {

    public ViewFireWorkBinding binding;
    /**
     * Pending entries. A value below 5 selects a small firework and any other value selects a
     * large one.
     */
    public final List<Integer> fireWorkQueue = new ArrayList<>();
    public final List<Integer> smallTypeQueue = new ArrayList<>();
    public final List<Integer> largeTypeQueue = new ArrayList<>();
    public boolean playing;
    public MediaPlayer mediaPlayer;
    /**
     * Volumes are kept so that a player created later, in onStart, gets the last values passed to
     * setVolume.
     */
    private float leftVolume = 1f;
    private float rightVolume = 1f;

    public FireWorkView(@NonNull Context context) {
        this(context, null);
    }

    public FireWorkView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initBinding();
    }

    /**
     * 按需添加副作用：例如这里添加烟花动画
     * 该方法可重复调用，实际执行上一个动画结束后才会继续执行下一个动画，要考虑队列缓存逻辑
     */
    public void addFireWork(List<Integer> types) {
        LogUtils2.debug("AbstractFireWorkType", "addFireWork：" + types.toString());
        // When entries are already pending, the new batch goes to the front: for example, a queue
        // of [7] plus [1, 2] becomes [1, 2, 7], so newer requests play first.
        if (fireWorkQueue.isEmpty()) {
            fireWorkQueue.addAll(types);
        } else {
            fireWorkQueue.addAll(0, types);
        }
        playNext();
    }

    public final void initBinding() {
        binding = ViewFireWorkBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * Draws from a bag holding both small types in random order and refills it only when empty.
     * Two consecutive draws from a fresh bag therefore yield 1 and 2 in some order, never the same
     * type twice.
     */
    public final int nextSmallType() {
        if (smallTypeQueue.isEmpty()) {
            List<Integer> smallTypes = Arrays.asList(1, 2);
            Collections.shuffle(smallTypes); // 获取洗牌，确保两个小烟花按随机顺序排列
            smallTypeQueue.addAll(smallTypes);
        }
        Integer type = smallTypeQueue.get(0);
        smallTypeQueue.remove(0);
        return type;
    }

    /**
     * Same bag scheme as nextSmallType, over large types 3 and 4.
     */
    public final int nextLargeType() {
        if (largeTypeQueue.isEmpty()) {
            List<Integer> smallTypes = Arrays.asList(3, 4);
            Collections.shuffle(smallTypes); // 获取洗牌，确保两个大烟花按随机顺序排列
            largeTypeQueue.addAll(smallTypes);
        }
        Integer type = largeTypeQueue.get(0);
        largeTypeQueue.remove(0);
        return type;
    }


    /**
     * Creates the player on first use so the volume takes effect even before any animation has
     * started.
     */
    public void setVolume(float leftChannel, float rightChannel) {
        leftVolume = leftChannel;
        rightVolume = rightChannel;
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(getContext(), R.raw.a);
        }
        mediaPlayer.setVolume(leftChannel, rightChannel);
    }
    public void playNext() {
        // Set before the busy checks, so an early return still leaves playing true for the chain
        // that is running.
        playing = true;
        Drawable drawable1 = binding.firstFirework.getDrawable();
        if (drawable1 != null && drawable1 instanceof ApngDrawable) {
            ApngDrawable apngDrawable = (ApngDrawable) drawable1;
            if (apngDrawable.isRunning()) {
                LogUtils2.error("AbstractFireWorkType", "drawable1 apngDrawable.isRunning()" );
                return;
            }
        }
        Drawable drawable2 = binding.secondFirework.getDrawable();
        if (drawable2 != null && drawable2 instanceof ApngDrawable) {
            ApngDrawable apngDrawable = (ApngDrawable) drawable2;
            if (apngDrawable.isRunning()) {
                LogUtils2.error("AbstractFireWorkType", "drawable2 apngDrawable.isRunning()" );
                return;
            }
        }
        // Early returns above leave the queue untouched; entries wait for a later playNext call,
        // such as the one made from onEnd.
        if (fireWorkQueue.isEmpty()) return;
        int smallOrLarge = fireWorkQueue.remove(0);
      // The entry only picks the size: for example, 3 yields type 1 or 2, and 8 yields type 3 or
      // 4.
      FireWorkAnimation animation = FireWorkFactory.createAnimation(smallOrLarge < 5 ? nextSmallType() : nextLargeType());
        animation.play(getContext(), binding.firstFirework, binding.secondFirework,binding.thirdFirework,binding.fourthFirework,binding.fifthFirework,new AnimationCallback() {
            @Override
            public void onStart() {
                //开始前播放一次声音
                if(mediaPlayer == null){
                    mediaPlayer = MediaPlayer.create(getContext(),R.raw.a);
                    mediaPlayer.setVolume(leftVolume, rightVolume);
                }
                mediaPlayer.start();
            }

            @Override
            public void onEnd() {
                // The player may already be released if the view was detached.
                if (mediaPlayer != null) {
                    // Rewinding to 0 makes the next onStart play the sound from its beginning.
                    mediaPlayer.pause();
                    mediaPlayer.seekTo(0);
                }
                // 中断后就没必要再执行下一个动作
                if (playing) {
                    playNext();
                }
            }
        });
    }

    /**
     * Stops the drawables in the first two views and breaks the onEnd chain. The queue is not
     * cleared, so a later addFireWork resumes with the leftover entries.
     */
    public void stopAll() {
        playing = false;
        Drawable drawable1 = binding.firstFirework.getDrawable();
        if (drawable1 != null && drawable1 instanceof ApngDrawable) {
            ApngDrawable apngDrawable = (ApngDrawable) drawable1;
            apngDrawable.stop();
        }
        Drawable drawable2 = binding.secondFirework.getDrawable();
        if (drawable2 != null && drawable2 instanceof ApngDrawable) {
            ApngDrawable apngDrawable = (ApngDrawable) drawable2;
            apngDrawable.stop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Nulling the field after release lets onStart or setVolume build a fresh player if the
        // view is reused.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}

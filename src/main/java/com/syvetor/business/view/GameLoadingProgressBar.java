/*
 * Shows a game-start loading bar with three parts: a looping slide, a one-shot mask sweep whose
 * duration is the last saved loading time from MMKV, and a text ticker that cycles messages every
 * 500 ms on the main thread. All three start in onFinishInflate. stopLoading saves the elapsed
 * time when it is at least 2000 ms and then stops everything, while hiding or detaching stop the
 * ticker without saving. Each measured load therefore sets the length of the next mask sweep.
 */
package com.syvetor.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syvetor.business.R;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.MainThreadPoster;

/**
 * 游戏启动加载条  使用
 */

public class GameLoadingProgressBar extends FrameLayout {
    private String LOG_TAG = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Mask duration in milliseconds, used when nothing is stored or MMKV is unavailable.
     */
    private final long defaultDuration = 10000;
    /**
     * Set when the mask animation starts; while it is still 0, saveLoadingDuration treats the load
     * as never started.
     */
    private long startTime;

    private View progressContentView;
    private View progressMaskView;

    private TextView loadingText;
    private TranslateAnimation slideAnimation;
    private TranslateAnimation maskAnimation;

    private List<String> messages = new ArrayList<>();
    /**
     * Index of the next message to show; showNextMessage wraps it.
     */
    private int index = 0;

    private Runnable tickRunnable;
    /**
     * Checked before every repost, so clearing it ends the chain after any tick that is already
     * queued.
     */
    private AtomicBoolean isRunning = new AtomicBoolean(false);

    public GameLoadingProgressBar(Context context) {
        this(context, null);
    }

    public GameLoadingProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameLoadingProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Children are inflated here, but the animations and the ticker begin only in
        // onFinishInflate.
        initViews();
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The mask start records startTime, and saveLoadingDuration measures the elapsed time
        // against it.
        startSlideAnimation();
        startMaskAnimation();
        startTicker();
    }

    private void initViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.game_loading_progress_bar, this);
        progressContentView = rootView.findViewById(R.id.progress_content_v);
        progressMaskView = rootView.findViewById(R.id.progress_content_mask_v);
        loadingText = rootView.findViewById(R.id.loading_tv);

        messages.add(StringDecoder.decode(new byte[]{},new byte[]{}));
        messages.add(StringDecoder.decode(new byte[]{},new byte[]{}));
        messages.add(StringDecoder.decode(new byte[]{},new byte[]{}));
        messages.add(StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    private void startTicker() {
        if (tickRunnable == null) {
            // Created once, so the same runnable is reposted each tick.
            tickRunnable = () -> showNextMessage();
        }
        isRunning.set(true);
        // Runs the first tick; each later tick is posted by showNextMessage itself.
        MainThreadPoster.runOnMain(tickRunnable);
    }

    private void showNextMessage() {
        // With four messages, an index of 4 resets to 0, so the text cycles 0, 1, 2, 3, 0 and so
        // on.
        if (index > messages.size() - 1) {
            index = 0;
        }
        LogUtils.log(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
        loadingText.setText(messages.get(index));
        index++;
        if (isRunning.get()) {
            MainThreadPoster.postToMainDelayed(tickRunnable, 500);
        }
    }

    private void startSlideAnimation() {
        // 创建平移动画
        if (slideAnimation == null) {
            // Moves the content horizontally from 0 to half its own width over 2000 ms, linearly,
            // restarting forever, with no vertical movement.
            slideAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 0f
            );
            slideAnimation.setRepeatCount(Animation.INFINITE);
            slideAnimation.setInterpolator(new LinearInterpolator());
            slideAnimation.setRepeatMode(Animation.RESTART);
            slideAnimation.setDuration(2000);
        }
        progressContentView.startAnimation(slideAnimation);

    }

    private void startMaskAnimation() {
        if (maskAnimation == null) {
            // Sweeps the mask once across its own width and holds the end position. The duration
            // is read when the animation is first built and reused if it is started again.
            maskAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 1f,
                    Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 0f
            );
            maskAnimation.setRepeatCount(0);
            maskAnimation.setFillAfter(true);
            maskAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            maskAnimation.setDuration(getSavedDuration());
        }
        progressMaskView.startAnimation(maskAnimation);
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Hiding clears both animations and stops the ticker; no duration is saved on this path.
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            progressContentView.clearAnimation();
            progressMaskView.clearAnimation();
            stopTicker();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops further reposts once the view leaves the window.
        stopTicker();
    }

    public void stopLoading() {
        LogUtils.log(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
        // The duration is saved before the animations are cleared, measured from the mask's
        // startTime.
        saveLoadingDuration();
        progressContentView.clearAnimation();
        progressMaskView.clearAnimation();
        stopTicker();
    }

    private void stopTicker() {
        isRunning.set(false);
    }

    private void saveLoadingDuration() {
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        // Example: a load finishing after 1500 ms is not stored, so the next mask keeps the
        // previous value, while one taking 6000 ms is stored and the next mask sweep lasts 6000
        // ms.
        if (duration < 2000 || startTime <= 0) {
            return;
        }
        MMKV mmkv = MMKV.defaultMMKV();
        if (mmkv != null) {
            LogUtils.log(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + duration);
            mmkv.putLong(StringDecoder.decode(new byte[]{},new byte[]{}), duration);
        }
    }

    private long getSavedDuration() {
        MMKV mmkv = MMKV.defaultMMKV();
        if (mmkv != null) {
            // Falls back to 10000 ms when no value has been stored yet.
            long duration = mmkv.getLong(StringDecoder.decode(new byte[]{},new byte[]{}), defaultDuration);
            LogUtils.log(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}) + duration);
            return duration;
        }
        return defaultDuration;
    }
}

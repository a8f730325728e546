/*
 * Drives a Lottie pull-to-refresh header from the refresh layout's callbacks. While the pull is
 * below full height, one decoded animation is scrubbed to the pull ratio. Once the pull reaches or
 * passes full height, another decoded animation is loaded and played. The animating flag is shared
 * by onMoving and onFinish and records which of the two is loaded, so each swap happens once
 * rather than on every move event. onStateChanged only sets the status text, and onFinish clears
 * that text and restores the scrub animation for the next pull.
 */
package com.syvetor.business.view.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;
import com.syvetor.business.R;
import com.syvetor.vipgift.StringDecoder;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import unnamed.zo;
import unnamed.zr;

public class CommonSmartRefreshHeaderView extends InternalAbstract implements zo {
    private LottieAnimationView animationView;
    private TextView statusText;
    /**
     * True from the first move event at or past full pull until the pull drops below it again or
     * onFinish runs. While true, the play animation is the one loaded in animationView.
     */
    private boolean animating = false;

    public CommonSmartRefreshHeaderView(Context context) {
        this(context, null);
    }

    public CommonSmartRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonSmartRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.bussiness_swipe_to_refresh_heard_layout, this);
        animationView = findViewById(R.id.bussiness_swipe_to_refresh_heard_animator);
        statusText = findViewById(R.id.tv_status);
        // Composition load failures are routed to printStackTrace instead of the view's default
        // failure handling.
        animationView.setFailureListener(new LottieListener() {
            @Override
            public void onResult(Object result) {
                logFailure((Throwable) result);
            }

            public void logFailure(Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);
        // percent is the pull ratio passed in by the layout, with 1.0 meaning fully pulled. Below
        // that, setProgress scrubs the animation, so 0.4 shows it at 40% of its length.
        if (percent < 1.0f) {
            // When dropping back below full pull after playing, stop and reload the scrub
            // animation first, otherwise setProgress would move the play animation instead.
            if (animating) {
                animationView.cancelAnimation();
                animationView.setAnimation(StringDecoder.decode(new byte[]{}
                , new byte[]{}
                ));
            }
            animating = false;
            animationView.setProgress(percent);
        } else {
            // The play animation is loaded and started only on the first event past full pull.
            // Later events with percent >= 1 leave it running without restarting it.
            if (!animating) {
                animationView.setAnimation(StringDecoder.decode(new byte[]{}
                , new byte[]{}
                ));
                animationView.playAnimation();
            }
            animating = true;
        }
    }

    @Override
    public void a(zr refreshLayout, int height, int maxDragHeight) {
        super.a(refreshLayout, height, maxDragHeight);
    }

    @Override
    public int onFinish(zr refreshLayout, boolean success) {
        // The scrub animation is reloaded and animating is cleared here, so the next pull starts
        // in scrub mode and onMoving does not reload it a second time.
        statusText.setText("");
        animationView.cancelAnimation();
        animationView.setAnimation(StringDecoder.decode(new byte[]{}
        , new byte[]{}
        ));
        animating = false;
        return super.onFinish(refreshLayout, success);
    }

    @Override
    public void onStateChanged(zr refreshLayout, RefreshState oldState, RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
        // Only the pull, release and refreshing states set text. None and Loading keep whatever
        // text is already shown.
        switch (newState) {
            case None:
                break;
            case PullDownToRefresh:
                statusText.setText(StringDecoder.decode(new byte[]{}
                , new byte[]{}
                ));
                break;
            case ReleaseToRefresh:
                statusText.setText(StringDecoder.decode(new byte[]{}
                , new byte[]{}
                ));
                break;
            case Refreshing:
                statusText.setText(StringDecoder.decode(new byte[]{}
                , new byte[]{}
                ));
                break;
            case Loading:
                break;
        }
    }

}

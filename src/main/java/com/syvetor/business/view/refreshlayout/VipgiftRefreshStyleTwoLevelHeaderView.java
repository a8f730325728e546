/*
 * Switches a two-level refresh header between a normal view and a second-floor preview view as the
 * refresh state changes. The normal view holds arrow and progress children plus status text. When
 * secondFloorEnabled is set, the idle, pull, release and release-to-two-level states show the
 * preview instead of the normal view. Refreshing, released and loading always show the normal view
 * with progress. arrowEnabled decides whether the release states show the arrow or the progress
 * view. Both flags are set from outside, and each state change re-reads them, so a change takes
 * effect on the next state.
 */
package com.syvetor.business.view.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.syvetor.business.R;
import com.syvetor.vipgift.StringDecoder;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import unnamed.zo;
import unnamed.zr;

public class VipgiftRefreshStyleTwoLevelHeaderView extends InternalAbstract implements zo {

    private TextView statusText;
    private boolean arrowEnabled;
    private boolean secondFloorEnabled;
    private View normalView;
    private View arrowView;
    private View progressView;
    private View secondFloorView;


    public VipgiftRefreshStyleTwoLevelHeaderView(Context context) {
        this(context, null);
    }

    public VipgiftRefreshStyleTwoLevelHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipgiftRefreshStyleTwoLevelHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View.inflate(getContext(), R.layout.bussiness_swipe_to_two_level_refresh_heard_layout, this);
        normalView = findViewById(R.id.bussiness_swipe_to_refresh_heard_animator);
        secondFloorView = findViewById(R.id.preview_second_floor);
        arrowView = findViewById(R.id.bussiness_swipe_to_refresh_heard_animator_arrow);
        progressView = findViewById(R.id.bussiness_swipe_to_refresh_heard_animator_progress);
        statusText = findViewById(R.id.tv_status);
    }

    @Override
    public void onStateChanged(zr refreshLayout, RefreshState oldState, RefreshState newState) {
        // The preview is hidden first on every change and only shown again by branches that ask
        // for it. States without a second-floor branch therefore never leave it visible.
        secondFloorView.setVisibility(GONE);
        switch (newState) {
            // At rest the normal view is always hidden. The preview is shown only when the second
            // floor is enabled.
            case None:
                if (secondFloorEnabled) {
                    normalView.setVisibility(GONE);
                    secondFloorView.setVisibility(VISIBLE);
                } else {
                    normalView.setVisibility(GONE);
                }
                break;
            case PullDownToRefresh:
                if (secondFloorEnabled) {
                    normalView.setVisibility(GONE);
                    secondFloorView.setVisibility(VISIBLE);
                } else {
                    statusText.setText(StringDecoder.decode(new byte[]{}
                    , new byte[]{}
                    ));
                    arrowView.setVisibility(GONE);
                    progressView.setVisibility(VISIBLE);
                    normalView.setVisibility(VISIBLE);
                }
                break;
            case Refreshing:
            // Refreshing and RefreshReleased share one branch and ignore secondFloorEnabled.
            case RefreshReleased:
                statusText.setText(StringDecoder.decode(new byte[]{}
                , new byte[]{}
                ));
                arrowView.setVisibility(GONE);
                progressView.setVisibility(VISIBLE);
                normalView.setVisibility(VISIBLE);
                break;
            case ReleaseToRefresh:
                if (secondFloorEnabled) {
                    normalView.setVisibility(GONE);
                    secondFloorView.setVisibility(VISIBLE);
                } else {
                    // With the arrow enabled, release shows the arrow and hides progress.
                    // Otherwise progress stays visible, each case with its own decoded text.
                    if (arrowEnabled) {
                        statusText.setText(StringDecoder.decode(new byte[]{}
                        , new byte[]{}
                        ));
                        arrowView.setVisibility(VISIBLE);
                        progressView.setVisibility(GONE);
                    } else {
                        statusText.setText(StringDecoder.decode(new byte[]{}
                        , new byte[]{}
                        ));
                        arrowView.setVisibility(GONE);
                        progressView.setVisibility(VISIBLE);
                    }
                    normalView.setVisibility(VISIBLE);
                }
                break;
            case ReleaseToTwoLevel:
                if (secondFloorEnabled) {
                    normalView.setVisibility(GONE);
                    secondFloorView.setVisibility(VISIBLE);
                } else {
                    // With the arrow disabled, only the normal view is made visible. Text and
                    // child visibility stay as the previous state left them.
                    if (arrowEnabled) {
                        statusText.setText(StringDecoder.decode(new byte[]{}
                        , new byte[]{}
                        ));
                        arrowView.setVisibility(GONE);
                        progressView.setVisibility(GONE);
                    }
                    normalView.setVisibility(VISIBLE);
                }
                break;

            // Loading changes no text and keeps the previous status string.
            case Loading:
                arrowView.setVisibility(GONE);
                progressView.setVisibility(VISIBLE);
                normalView.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Read only on the next onStateChanged call.
     */
    public void setArrowEnabled(boolean arrowEnabled) {
        this.arrowEnabled = arrowEnabled;

    }

    /**
     * Enabling shows the preview at once, without waiting for a state change. Disabling changes
     * nothing until the next onStateChanged call.
     */
    public void setSecondFloorEnabled(boolean secondFloorEnabled) {
        if (secondFloorEnabled) {
            normalView.setVisibility(GONE);
            secondFloorView.setVisibility(VISIBLE);
        }
        this.secondFloorEnabled = secondFloorEnabled;
    }
}

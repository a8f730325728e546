/*
 * Full-screen AppCompat dialog base that plays an enter animation on its content root when started
 * and an exit animation before really closing. Subclasses supply the layout and an init hook and
 * may override both animation factories. Those factories run in the superclass constructor, before
 * subclass fields are assigned, so overrides must not rely on subclass state. dismiss() only
 * starts the exit animation; its end listener posts callDismiss, which calls the real
 * Dialog.dismiss. Back presses and taps on the bare root go through cancel and the cancel listener
 * into that same animated dismiss.
 */
package com.syvetor.business.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import androidx.appcompat.app.AppCompatDialog;

import com.syvetor.business.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AnimationHelper;

public abstract class AnimationDialog extends AppCompatDialog {

    /**
     * Built once in the constructor; a factory override returning null turns that animation off,
     * and dismissal then happens at once.
     */
    private AnimationSet mAnimIn;
    private AnimationSet mAnimOut;

    protected ViewGroup mDialogView;
    /**
     * Mirrors of the dialog's cancel flags, kept in step by the overridden setters and read by the
     * root click listener.
     */
    protected boolean mOnCancelable = true;
    protected boolean mCanceledOnTouchOutside = true;

    public AnimationDialog(Context context) {
        this(context, R.style.common_animation_dialog);
    }

    public AnimationDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Must run before setContentView in onCreate, since window features cannot be requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mAnimIn = getInAnimation();
        mAnimOut = getOutAnimation();
        initAnimListener();
    }

    protected abstract int getLayoutResource();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(getLayoutResource());
        if (getWindow() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // android.R.id.content is the frame that holds the inflated layout; clearing its
            // padding lets the layout fill the full-screen window.
            mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
            mDialogView.setPadding(0, 0, 0, 0);

            // 防止弹窗点击穿透
            for (int i = 0; i < mDialogView.getChildCount(); i++) {
                mDialogView.getChildAt(i).setClickable(true);
            }

            //第1步： 给根视图添加点击事件，触发点击事件后dismiss对话框
            mDialogView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap reaches this listener only where no clickable child covers the root,
                    // so this is the "outside" touch; both flags must allow it.
                    if (mOnCancelable && mCanceledOnTouchOutside && AnimationDialog.this.isShowing()) {
                        cancel();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        // 在dismiss()之前调用，实现back键退出进入动画
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // cancel() leads here, and dismiss() is the animated override, so back-key cancels
                // also play the exit animation.
                dismiss();
            }
        });
        init();
    }

    @Override
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        super.setCanceledOnTouchOutside(canceledOnTouchOutside);
        this.mCanceledOnTouchOutside = canceledOnTouchOutside;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.mOnCancelable = cancelable;
        // Turning cancel off also turns off outside-touch cancel, but turning it back on does not
        // restore that flag.
        if (!mOnCancelable) {
            mCanceledOnTouchOutside = false;
        }
    }

    //第2步：   自定义动画等。子类可复写
    protected AnimationSet getInAnimation() {
        return AnimationHelper.createPopInAnimation(getContext());
    }

    protected AnimationSet getOutAnimation() {
        return AnimationHelper.createPopOutAnimation(getContext());
    }

    private void initAnimListener() {
        if (mAnimOut != null) {
            mAnimOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Defers the real dismiss to a later pass of the main message loop instead of
                    // running it inside the animation callback.
                    mDialogView.post(new Runnable() {
                        @Override
                        public void run() {
                            callDismiss();
                        }
                    });
                }
            });
        }
    }

    //第3步：  在OutAnim的监听中调用dismiss()方法关闭弹窗
    protected void callDismiss() {
        super.dismiss(); // 执行退出动画播放完毕后，调用父类的方法才真正退出
    }

    //第4步：  start的时候调用执行InAnim动画
    @Override
    protected void onStart() {
        super.onStart();
        startWithAnimation();
    }

    //第5步： 并实现Dialog的dismiss()
    @Override
    public void dismiss() {
        dismissWithAnimation();
    }

    private void startWithAnimation() {
        // mDialogView stays null until onCreate has run with a window, so no animation plays
        // before that.
        if (mDialogView != null && mAnimIn != null) {
            mDialogView.startAnimation(mAnimIn);
        }
    }

    /**
     * Closes straight away through the superclass, skipping the exit animation.
     */
    public void dismissNoAnimation() {
        callDismiss();
    }

    /**
     * Without a content root or an exit animation the dialog closes at once; otherwise closing
     * waits for the animation's end callback.
     */
    private void dismissWithAnimation() {
        if (mDialogView != null) {
            if (mAnimOut != null) {
                mDialogView.startAnimation(mAnimOut);
            } else {
                callDismiss();
            }
        } else {
            callDismiss();
        }

    }
}

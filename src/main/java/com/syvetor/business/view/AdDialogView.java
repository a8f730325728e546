package com.syvetor.business.view;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.syvetor.business.R;
import com.syvetor.business.bean.AdDialogBean;
import com.syvetor.business.utils.AppSettings;
import com.syvetor.business.utils.DebugLog;
import com.syvetor.business.utils.ImageLoader;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.core.AdWorker;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.base.common.ad.SceneAdRequest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;

public class AdDialogView extends FrameLayout {
    private final Context context;

    private FrameLayout bannerContainer;      // banner广告
    private FrameLayout bgShadow;             // 背景阴影
    private RelativeLayout dialogLayout;      // 中间布局
    private ImageView bgImage;                // 背景图
    private RelativeLayout contentLayout;     // 主要内容布局
    private TextView titleText;               // 标题
    private TextView subTitleText;            // 副标题
    private LinearLayout beanAndCashLayout;   // 金豆和现金布局
    private TextView beanAndCashText;         // 金豆和现金
    private TextView buttonText;              // 按钮文案
    private TextView tagText;                 // 按钮旁标签文案
    private TextView subButtonText;           // 次要按钮文案
    private ImageView titleLogo;              // 标题图标
    private LinearLayout addBeanLayout;       // 加得金豆布局
    private TextView addBeanText;             // 加得金豆文案
    private TextView countdownText;          // 关闭倒计时文案
    private View closeView;                   // 关闭按钮
    

    private final int mode = 1;

    public interface ButtonClickListener {
        void onButtonClick(String buttonText);
    }

    private ButtonClickListener buttonListener;
    private AdDialogBean dialogBean;
    private boolean canClose = false;

    public AdDialogView(Context context) {
        this(context, null);
    }

    public AdDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        
        LayoutInflater.from(context).inflate(R.layout.layout_ad_dialog, this);
        bindViews();
        bindClickListeners();
        // 默认隐藏
        setVisibility(GONE);
    }

    private void bindViews() {
        bannerContainer = findViewById(R.id.fl_banner_container);
        bgShadow = findViewById(R.id.bg_shadow);
        dialogLayout = findViewById(R.id.layout_dialog);
        bgImage = findViewById(R.id.iv_img_bg);
        contentLayout = findViewById(R.id.rl_content);
        titleText = findViewById(R.id.tv_title);
        subTitleText = findViewById(R.id.tv_subtitle);
        beanAndCashLayout = findViewById(R.id.ll_bean_and_cash);
        beanAndCashText = findViewById(R.id.tv_bean_and_cash);
        buttonText = findViewById(R.id.tv_btn);
        tagText = findViewById(R.id.tv_tag);
        subButtonText = findViewById(R.id.tv_subbtn);
        titleLogo = findViewById(R.id.iv_title_logo);
        countdownText = findViewById(R.id.tv_countdown);
        closeView = findViewById(R.id.view_close);
        addBeanLayout = findViewById(R.id.ll_add_bean);
        addBeanText = findViewById(R.id.tv_add_bean);
    }

    private void bindClickListeners() {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 吞噬点击事件，防止穿透
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 关闭按钮点击事件
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                if (buttonListener != null) {
                    buttonListener.onButtonClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 主要按钮点击事件
        buttonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonListener != null) {
                    buttonListener.onButtonClick(buttonText.getText().toString());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 次要按钮点击事件
        subButtonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonListener != null) {
                    buttonListener.onButtonClick(subButtonText.getText().toString());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 显示弹窗
     */
    private void show() {
        setVisibility(VISIBLE);
    }

    /**
     * 隐藏弹窗
     */
    public void hide() {
        // 隐藏
        bannerLoaded = false;
        loadedPosition = "";
        setVisibility(GONE);
        // 停止动画
        stopAnimations();
        // 停止倒计时
        countdownHandler.removeMessages(1);
    }


    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public boolean tryDismiss() {
        if (getVisibility() != VISIBLE) return false;
        if (canClose) {
            hide();
        }
        return true;
    }

    private RotateAnimation rotateAnimation;
    private ObjectAnimator pulseAnimator;

    // 停止动画
    private void stopAnimations() {
        if (rotateAnimation != null && rotateAnimation.hasStarted()) {
            rotateAnimation.cancel();
        }
        if (pulseAnimator != null && pulseAnimator.isRunning()) {
            pulseAnimator.cancel();
        }
    }



    public void attachToActivity(Activity context) {
        View decorView = context.findViewById(android.R.id.content);
        String tag = this.getClass().getName();
        if (decorView instanceof ViewGroup) {
            decorView.post(() -> attachToView(decorView, tag));
        }
    }

    private void attachToView(View decorView, String tag) {
        AdDialogView dialog = decorView.findViewWithTag(tag);
        if (dialog != null) {
            if (dialog == this) {
                return;
            }
            ((ViewGroup) decorView).removeView(dialog);
        }
        setTag(tag);
        ((ViewGroup) decorView).addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.bringToFront();
    }

    public void loadBanner(String adPosition) {
        loadBannerAd(adPosition);
    }
    
    public void bindData(AdDialogBean data, ButtonClickListener listener) {
        this.dialogBean = data;
        this.buttonListener = listener;

        // 设置标题Logo
        setTitleLogo(data.getTitleLogo());
        // 背景逻辑
        updateBgAnimation(data.getTitleLogoAnim());

        // 设置文案
        setTitle(data.getTitle());
        setSubTitle(data.getSubTitle());
        setAddBean(data.getAddGold());
        setBeanAndCash(data.getCurrentGold(), data.getCurrentGoldToMoney());

        // 设置按钮
        setButtonText(data.getBtnTopText());
        setButtonBackground(data.getBtnTopColor());
        setTagText(data.getBtnTopTagText());
        setSubButtonText(data.getBtnBottomText());

        // 加载广告
        loadBannerAd(data.getAdPosition());
        setCloseVisibility(data.getCanClose(), data.getDelayCloseSecond());
        // 显示弹窗
        show();
    }

    private void setTitleLogo(String logoUrl) {
        if (!TextUtils.isEmpty(logoUrl)) {
            ImageLoader.loadImage(context, titleLogo, logoUrl);
            titleLogo.setVisibility(VISIBLE);
        } else {
            titleLogo.setVisibility(GONE);
        }
    }

    private void updateBgAnimation(int titleLogoAnim) {
        if (titleLogoAnim != 1) {
            stopAnimations();
            if (rotateAnimation != null) {
                bgImage.clearAnimation();
                rotateAnimation = null;
            }
            bgImage.setVisibility(GONE);
        } else {
            bgImage.setVisibility(VISIBLE);
            startRotation(bgImage);
        }
    }

    private void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
            titleText.setVisibility(View.VISIBLE);
        } else {
            titleText.setVisibility(View.GONE);
        }
    }

    private void setSubTitle(String subTitle) {
        if (!TextUtils.isEmpty(subTitle)) {
            subTitleText.setText(subTitle);
            subTitleText.setVisibility(View.VISIBLE);
        } else {
            subTitleText.setVisibility(View.GONE);
        }
    }

    private void setAddBean(int addBean) {
        if (addBean > 0) {
            addBeanText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + addBean);
            addBeanLayout.setVisibility(View.VISIBLE);
        } else {
            addBeanLayout.setVisibility(View.GONE);
        }
    }

    private void setBeanAndCash(int beanAndCash, String goldToMoney) {
        if (beanAndCash > 0) {
            // 创建完整文本
            String suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            String moneyPart = goldToMoney+ suffix;
            String fullText = beanAndCash + StringDecoder.decode(new byte[]{}, new byte[]{}) + moneyPart;
            SpannableString spannableString = new SpannableString(fullText);
            spannableString.setSpan(
                    new ForegroundColorSpan(0xFFFFEF00),
                    fullText.length() - moneyPart.length(),
                    fullText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            beanAndCashText.setText(spannableString);
            beanAndCashLayout.setVisibility(View.VISIBLE);
            
        } else {
            beanAndCashLayout.setVisibility(View.GONE);
        }
    }

    private void setButtonText(String buttonText) {
        if (!TextUtils.isEmpty(buttonText)) {
            this.buttonText.setText(buttonText);
            this.buttonText.setVisibility(View.VISIBLE);
        } else {
            this.buttonText.setVisibility(View.GONE);
        }
    }

    private void setTagText(String tagText) {
        if (!TextUtils.isEmpty(tagText)) {
            this.tagText.setText(tagText);
            this.tagText.setVisibility(View.VISIBLE);
            startPulse(this.tagText);
        } else {
            this.tagText.setVisibility(View.GONE);
        }
    }

    private void setButtonBackground(String buttonColor) {
        if (TextUtils.isEmpty(buttonColor)) return;
        if (buttonColor.contains(StringDecoder.decode(new byte[]{-20}, new byte[]{}))) {
            String[] colors = buttonColor.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int[] colorArray = new int[colors.length];
            for (int i = 0; i < colors.length; i++) {
                colorArray[i] = Color.parseColor(colors[i]);
            }
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorArray);
            gradientDrawable.setCornerRadius(SizeUtils.dp2px(21));
            this.buttonText.setBackground(gradientDrawable);
        } else {
            int solidColor = Color.parseColor(buttonColor);
            this.buttonText.setBackgroundColor(solidColor);
        }
    }

    private void setSubButtonText(String subButtonText) {
        if (!TextUtils.isEmpty(subButtonText)) {
            this.subButtonText.setText(subButtonText);
            this.subButtonText.setVisibility(View.VISIBLE);
        } else {
            this.subButtonText.setVisibility(View.GONE);
        }
    }

    private ObjectAnimator createPulseAnimator(View view) {
        Keyframe k0 = Keyframe.ofFloat(0.0f, 1.0f);
        Keyframe k1 = Keyframe.ofFloat(0.3f, 1.0f);
        k1.setInterpolator(new LinearInterpolator());
        Keyframe k2 = Keyframe.ofFloat(0.7f, 1.15f);
        k2.setInterpolator(new LinearInterpolator());
        Keyframe k3 = Keyframe.ofFloat(1.0f, 1.0f);

        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X, k0, k1, k2, k3);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, k0, k1, k2, k3);
        PropertyValuesHolder rotation = PropertyValuesHolder.ofKeyframe(
                View.ROTATION,
                Keyframe.ofFloat(0.0f, 0.0f),
                Keyframe.ofFloat(1.0f, 0.0f));

        view.setPivotX(0f);
        view.setPivotY(SizeUtils.dp2px(20));

        return ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, rotation)
                .setDuration(1000);
    }

    private void startPulse(View view) {
        if (pulseAnimator == null) {
            pulseAnimator = createPulseAnimator(view);
            pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
            pulseAnimator.setStartDelay(100);
        }
        if (!pulseAnimator.isStarted() || !pulseAnimator.isRunning()) {
            pulseAnimator.start();
        }
    }


    private void startRotation(View bgImageIv) {
        if (rotateAnimation == null) {
            // 0 到 360 度，绕自身中心旋转
            rotateAnimation = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            LinearInterpolator interpolator = new LinearInterpolator();
            rotateAnimation.setInterpolator(interpolator);
            rotateAnimation.setDuration(2000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setStartOffset(10);
            bgImageIv.setAnimation(rotateAnimation);
        }
        if (!rotateAnimation.hasStarted() || rotateAnimation.hasEnded()) {
            rotateAnimation.start();
        }
    }

    
    private int countdownSeconds = 0;
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                countdownSeconds--;
                if (countdownSeconds <= 0) {
                    countdownHandler.removeMessages(1);
                    // 隐藏倒计时，显示关闭按钮
                    countdownText.setVisibility(GONE);
                    closeView.setVisibility(VISIBLE);
                    canClose = true;
                }
                countdownText.setText(countdownSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
                
                if (countdownSeconds > 0) {
                    countdownHandler.sendEmptyMessageDelayed(1, 1000);
                }
            }
            super.handleMessage(msg);
        }
    };
    private boolean bannerLoaded = false;
    
    private void startCountdown(int delaySecond) {
        countdownSeconds = delaySecond;
        closeView.setVisibility(GONE);
        countdownText.setVisibility(VISIBLE);
        countdownHandler.sendEmptyMessageDelayed(1,1000);
        countdownText.setText(countdownSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 设置关闭按钮是否可见
     */
    private void setCloseVisibility(int canClose, int delaySeconds) {
        this.canClose = canClose == 1;
        if (this.canClose && delaySeconds > 0) {
            this.canClose = false;
            startCountdown(delaySeconds);
        }
        if (this.canClose) {
            closeView.setVisibility(VISIBLE);
        } else {
            closeView.setVisibility(GONE);
        }
    }

    private String loadedPosition = "";
    private boolean bannerLoading = false;
    private HashMap<String, AdWorker> bannerWorkers = new HashMap<>();
    private void loadBannerAd(String adPosition) {
        if (AppSettings.getInstance().isFeatureEnabled()) {
            return;
        }
        if (bannerLoaded && loadedPosition.equals(adPosition)) {
             return;
        }
        if (bannerLoading) return;
        if (TextUtils.isEmpty(adPosition)) {
            bannerContainer.setVisibility(View.GONE);
            return;
        }
        // 移除容器中所有广告
        bannerContainer.removeAllViewsInLayout();
        ViewGroup.LayoutParams layoutParams = bannerContainer.getLayoutParams();
        layoutParams.height = 0;
        AdWorker adWorker = bannerWorkers.get(adPosition);
        if (null == adWorker) {
            AdWorkerParams adWorkerParams = new AdWorkerParams();
            adWorkerParams.setBannerContainer(bannerContainer);
            adWorker = new AdWorker((Activity) context, new SceneAdRequest(adPosition), adWorkerParams, new IAdListener() {
                @Override
                public void onAdLoaded() {
                    if (bannerWorkers!= null && bannerWorkers.get(adPosition) != null) {
                        bannerWorkers.get(adPosition).a((Activity) context);
                        bannerLoaded = true;
                        loadedPosition = adPosition;
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        bannerLoading = false;
                    }
                    DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAdFailed(String s) {
                    bannerLoading = false;
                    DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                }

                @Override
                public void onAdClicked() {
                    DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAdShowed() {
                    bannerLoading = false;
                    DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAdShowFailed() {
                    bannerLoading = false;
                    DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAdClosed() {
                    DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onSkippedVideo() {
                    DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onVideoFinish() {
                    DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onStimulateSuccess() {
                    DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onRewardFinish() {
                    DebugLog.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));

                }
            });
            if (bannerWorkers != null) {
                bannerWorkers.put(adPosition, adWorker);
            }
        }
        adWorker.z();
        bannerLoading = true;
    }
}

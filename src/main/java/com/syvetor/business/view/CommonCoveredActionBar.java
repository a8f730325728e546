/*
 * Shows an overlay action bar that is configured from a JSONObject, fades in as content scrolls,
 * and reports status-bar changes to a listener. applyConfig reads its fields and derives
 * scrollThreshold. It then sets visibility and style through setupActionBarType and applyStyle,
 * and applies the title and the background last. onScroll turns the scroll distance into alpha =
 * scrollY / scrollThreshold; when fading is on, updateStatusBarStyle flips the icon state at an
 * alpha of 0.6. setTitleWithListener must run before applyConfig for types 1 and 2, because the
 * listener is used there without a null check.
 */
package com.syvetor.business.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvetor.base.utils.DisplayUtils;
import com.syvetor.business.R;
import com.syvetor.business.utils.AppContextProvider;
import com.syvetor.business.utils.DeviceUtils;
import com.syvetor.vipgift.StringDecoder;
import unnamed.ViewVisibilityUtils;

import org.json.JSONObject;

/**
 * 通用覆盖式ActionBar
 */
public class CommonCoveredActionBar extends FrameLayout {
    private RelativeLayout contentLayout;
    private ImageView backgroundImage;
    private View statusBarView;
    private TextView titleView;
    private ImageView backView;
    private LinearLayout menuContainer;

    /**
     * The last ratio computed by onScroll; refreshStyle reuses it without changing the view's
     * alpha.
     */
    private float currentAlpha; // 当前透明度
    /**
     * Scroll distance in pixels that maps to alpha 1. It starts at 200, and applyConfig replaces
     * it only with a positive value, so the division in onScroll always has a non-zero divisor.
     */
    private int scrollThreshold;
    private int actionBarHeight; // ActionBar实际高度（包含状态栏）

    /**
     * isDarkMode and isFadeEnabled are written only by applyStyle and read by
     * updateStatusBarStyle, so the icon switching on scroll depends on the last style applied.
     */
    private boolean isDarkMode;
    private boolean isFadeEnabled;
    /**
     * Set only through setTitleWithListener; setupActionBarType, applyStyle and
     * updateStatusBarStyle all call it directly.
     */
    private ActionBarListener listener;

    public CommonCoveredActionBar(Context context) {
        this(context, null);
    }

    public CommonCoveredActionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonCoveredActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated into this view before initViews, because every findViewById there
        // needs the inflated children.
        LayoutInflater.from(context).inflate(R.layout.business_common_covered_actionbar_layout, this);
        initViews();
    }

    private void initViews() {
        contentLayout = findViewById(R.id.rl_content);
        backgroundImage = findViewById(R.id.iv_bg);
        statusBarView = findViewById(R.id.view_status_bar);
        titleView = findViewById(R.id.tv_title);
        backView = findViewById(R.id.iv_back);
        menuContainer = findViewById(R.id.ll_menu_container);
        DeviceUtils.applyStatusBarHeight(AppContextProvider.getContext(), statusBarView);
        //初始化时设置为透明
        setAlpha(0f);
        scrollThreshold = 200;
        // Full height of the bar including the status bar; it sizes the background image and is
        // subtracted from the configured fade distance.
        actionBarHeight = DeviceUtils.getStatusBarHeight(getContext()) + getResources().
                getDimensionPixelSize(R.dimen.business_common_actionbar_height);
    }

    /**
     * 获取菜单容器，供外部添加菜单项使用
     */
    public LinearLayout getMenuContainer() {
        return menuContainer;
    }

    /**
     * 设置标题内容
     *
     * @param title 标题文字
     */
    private void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    /**
     * 设置标题颜色
     *
     * @param color 目标颜色值
     */
    private void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setBackClickListener(OnClickListener backListener) {
        if (backView != null) {
            backView.setOnClickListener(backListener);
        }
    }

    public void showBackIcon() {
        ViewVisibilityUtils.show(backView);
    }

    private void hideBackIcon() {
        ViewVisibilityUtils.hide(backView);
    }

    /**
     * 设置内容区域背景色
     * @param backgroundColorInt 背景色值
     */
    private void setContentBackgroundColor(int backgroundColorInt) {
        contentLayout.setBackgroundColor(backgroundColorInt);
    }
    private void loadBackgroundImage(String backgroundImageUrl) {
        // The image height is set to the whole bar height so the picture also covers the
        // status-bar strip before Glide loads into it.
        backgroundImage.getLayoutParams().height= actionBarHeight;
        Glide.with(getContext()).load(backgroundImageUrl).into(backgroundImage);
        backgroundImage.setVisibility(View.VISIBLE);
    }


    public void setTitleWithListener(String title, ActionBarListener listener) {
        setTitle(title);
        this.listener = listener;
    }

    /**
     * 应用配置信息
     *
     * @param data 包含样式配置的JSON对象
     */
    public void applyConfig(JSONObject data) {
        // When fields are absent, the defaults take over: type 0 falls to the hiding branch, a
        // text colour of 0 keeps the style's colour, the background is white, the style is 1 and
        // the distance is 0.
        int type = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));                     // 类型
        String title = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));             // 标题
        int barTextColor = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        int backgroundColor = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), Color.WHITE);           // ActionBar背景色
        String backImage = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));     // 背景图片
        int statusBarIconStyle = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1); // 样式类型
        int distanceDp = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);                 // 透明渐变距离

        // Worked example: if the distance converts to 600 px and actionBarHeight is 200 px, the
        // threshold becomes 400, so the bar is opaque after 400 px of scroll. A distance no larger
        // than actionBarHeight keeps the previous threshold.
        int distance = DisplayUtils.dp2px(distanceDp);
        if (distance - actionBarHeight > 0) {
            scrollThreshold = distance - actionBarHeight;
        }
        // The style runs before the title colour, so a non-zero barTextColor overrides the colour
        // that applyStyle picked.
        setupActionBarType(type, statusBarIconStyle);
        setTitle(title);
        if (barTextColor != 0){
            setTitleColor(barTextColor);
        }
        // A background image wins over the colour; the colour is applied only when the image
        // string is empty.
        if (TextUtils.isEmpty(backImage)) {
            setContentBackgroundColor(backgroundColor);
        } else {
            loadBackgroundImage(backImage);
        }
    }

    /**
     * 设置ActionBar类型（显示/隐藏及状态栏处理）
     */
    private void setupActionBarType(int type, int style) {
        // Type 1 shows the bar, reports the status bar as GONE and applies the style. Type 2 hides
        // the bar and asks for a transparent background. Any other type only hides the bar and
        // makes no listener call.
        switch (type) {
            case 1:
                // 有ActionBar
                listener.onStatusBarVisibilityChanged(View.GONE);
                setVisibility(View.VISIBLE);
                applyStyle(style);
                break;
            case 2:
                // 无ActionBar，状态栏背景透明
                listener.onBackgroundColorChanged(Color.TRANSPARENT);
                setVisibility(View.GONE);
                break;
            default:
                setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 应用样式配置（颜色、图标等）
     *
     * @param size 样式类型（2=白色标题不渐变，3=白色标题随滑动渐变，4=深色标题不渐变，其余=深色标题随滑动渐变）
     */
    private void applyStyle(int style) {
        // Style 2 gives a white title with no fade and isDarkMode false. Style 3 gives a white
        // title with fading and isDarkMode true. Style 4 uses the resource colour, no fade and
        // isDarkMode true. Any other value uses the resource colour with fading and isDarkMode
        // false.
        int titleHexColor = Color.BLACK;
        boolean isSwitchTitleColor = false;
        switch (style) {
            case 2:
                isSwitchTitleColor = true;
                isDarkMode = false;
                isFadeEnabled = false;
                break;
            case 3:
                isSwitchTitleColor = true;
                isDarkMode = true;
                isFadeEnabled = true;
                break;
            case 4:
                titleHexColor = getResources().getColor(R.color.color_222222);
                isSwitchTitleColor = false;
                isDarkMode = true;
                isFadeEnabled = false;
                break;
            default:
                titleHexColor = getResources().getColor(R.color.color_222222);
                isDarkMode = false;
                isFadeEnabled = true;
        }
        // The initial call passes the inverse of isDarkMode; style 4, for example, sends false
        // until scrolling changes it, and since style 4 has fading off, scrolling never does.
        listener.onIconDarkChanged(!isDarkMode);
        setTitleColor(isSwitchTitleColor ? Color.WHITE : titleHexColor);
        // The back drawable is swapped only when the back icon is already visible, so calling
        // showBackIcon after applyConfig leaves whatever drawable the layout set.
        if (backView.getVisibility() == View.VISIBLE) {

            backView.setImageResource(isSwitchTitleColor ?
                    R.drawable.business_common_action_bar_back : R.drawable.business_common_back_icon);
        }
    }

    /**
     * 处理滑动事件，更新透明度
     *
     * @param scrollY 当前滑动距离
     */
    public void onScroll(int scrollY) {
        // Example: with a threshold of 200, scrollY 100 gives 0.5 and scrollY 300 gives 1.5; the
        // ratio is passed unchanged to setAlpha and updateStatusBarStyle.
        currentAlpha = (float) scrollY / scrollThreshold;
        setAlpha(currentAlpha);
        updateStatusBarStyle(currentAlpha);
    }

    /**
     * 根据透明度更新状态栏样式
     *
     * @param alpha 当前透明度
     */
    private void updateStatusBarStyle(float alpha) {
        // This acts only for the fading styles. In dark mode, an alpha above 0.6 sends true and
        // anything else sends false; otherwise the result is inverted, so alpha 0.7 with the
        // default style sends false.
        if (isFadeEnabled) {
            if (isDarkMode) {
                if (alpha > 0.6f) {
                    listener.onIconDarkChanged(true);
                } else {
                    listener.onIconDarkChanged(false);
                }
            } else {
                if (alpha > 0.6f) {
                    listener.onIconDarkChanged(false);
                } else {
                    listener.onIconDarkChanged(true);
                }
            }
        }
    }

    /**
     * 刷新样式（重新应用当前透明度）
     */
    public void refreshStyle() {
        // Re-sends the icon state for the last scroll ratio without touching the alpha or the
        // colours.
        updateStatusBarStyle(currentAlpha);
    }


    /**
     * ActionBar事件监听接口
     */
    public interface ActionBarListener {
        void onStatusBarVisibilityChanged(int visibility);
        void onIconDarkChanged(boolean isLightIcon);
        void onBackgroundColorChanged(int color);
    }
}

/*
 * Shows a loaded self-rendered ad as a banner: it puts a text view with the ad title into the
 * container from AdWorkerParams and registers that view for clicks and impressions.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 美数（Bingomobi）横幅广告：自渲染广告画进调用方给的容器
 */
public class BingoBannerLoader extends BingoNativeLoader {

    public BingoBannerLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String adId) {
        super(context, adSource, positionConfigItem, listener, params, adId);
    }

    @Override
    protected void doShow(Activity activity) {
        // Show fails if there are no params, no container, or no wrapper yet (for example, when
        // loading has not finished).
        ViewGroup container = params != null ? params.getBannerContainer() : null;
        if (container == null || !(nativeAdData instanceof RecyclerAdWrapper)) {
            // The failure is recorded in the stats first, then the listener hears onAdShowFailed.
            showFailStat("no container");
            if (adListener != null) {
                adListener.onAdShowFailed();
            }
            return;
        }
        RecyclerAdWrapper wrapper = (RecyclerAdWrapper) nativeAdData;
        TextView adView = new TextView(container.getContext());
        adView.setText(wrapper.getAdTitle());
        // Existing children are cleared first, so showing again does not stack another copy of the
        // ad.
        container.removeAllViews();
        container.addView(adView);
        // The title view is the only clickable view, so clicks elsewhere in the container are not
        // registered.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(adView);
        wrapper.showViews(container, clickViews);
        // The impression is reported right after the views are registered, without waiting for an
        // SDK callback.
        wrapper.reportShown();
    }
}

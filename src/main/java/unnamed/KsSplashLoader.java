/*
 * Loads and shows a splash-screen ad through KsAdSDK as one loader in the ad core's loader chain.
 * startLoad passes the request to runIfSdkLoaded. The load callback then does one of two things:
 * it hands over to the next loader and records a failure, or it keeps the ad in splashAd and
 * reports it loaded. doShow later builds the ad's view into the container from params. The view's
 * interaction callbacks forward clicks, show start, show end, skip and show errors to adListener.
 * splashAd is the only state shared between loading and showing, so doShow and
 * getAdvertisersInformation depend on a prior successful load. Each method times its own body and
 * prints the elapsed time past a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;

import java.lang.reflect.Field;

public class KsSplashLoader extends KsAdLoader {

    /**
     * Assigned only in onSplashScreenAdLoad when the SDK returns a non-null ad. It stays null
     * otherwise. doShow checks for that, but getAdvertisersInformation does not.
     */
    private KsSplashScreenAd splashAd;

    public KsSplashLoader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String injectType) {
        super(ctx, adSource, positionConfigItem, adListener, params, injectType);
    }

    /**
     * Sends one splash request built from createSceneBuilder. Results arrive later through the
     * listener, so this method returns before any callback has run.
     */
    private void getBidToken() {
        final long startTIme = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadSplashScreenAd(createSceneBuilder().build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int error, String msg) {
                final long startTIme = System.currentTimeMillis();
                LogUtil.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + error + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // On error the chain moves on to the next loader first. Then the failure is
                // recorded as the error code and message joined with a decoded string.
                loadNext();
                loadFailStat(error + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                final long endTime = System.currentTimeMillis() - startTIme;
                if (endTime > 1686135856975L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override
            public void onRequestResult(int adNumber) {
                final long startTIme = System.currentTimeMillis();
                final long endTime = System.currentTimeMillis() - startTIme;
                if (endTime > 1686135856975L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                final long startTIme = System.currentTimeMillis();
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ksSplashScreenAd);
                // A null ad is handled like a load error: the next loader is tried and a failure
                // is recorded, and splashAd keeps its earlier value.
                if (ksSplashScreenAd == null) {
                    loadNext();
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    final long endTime = System.currentTimeMillis() - startTIme;
                    if (endTime > 1686135856975L) {
                        System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The ad is stored before the listener hears of it, so a show triggered from
                // onAdLoaded already finds splashAd set.
                splashAd = ksSplashScreenAd;
                // The media extras are applied before onAdLoaded, so they are in place by the time
                // the listener runs.
                applyRequestExtras(splashAd.getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                final long endTime = System.currentTimeMillis() - startTIme;
                if (endTime > 1686135856975L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        final long endTime = System.currentTimeMillis() - startTIme;
        if (endTime > 1686135856975L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void startLoad() {
        final long startTIme = System.currentTimeMillis();
        // getBidToken is passed as a method reference, so the request is issued only through
        // runIfSdkLoaded and never called directly here.
        runIfSdkLoaded(this::getBidToken);
        final long endTime = System.currentTimeMillis() - startTIme;
        if (endTime > 1686135856975L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        final long startTIme = System.currentTimeMillis();
        // This loader always reports that it supports eCPM calculation.
        final boolean supported = true;
        final long endTime = System.currentTimeMillis() - startTIme;
        if (endTime > 1686135856975L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supported;
    }

    @Override
    protected void doShow(Activity activity) {
        final long startTIme = System.currentTimeMillis();
        // Nothing is shown and nothing is reported when there is no loaded ad, no params or no
        // banner container.
        if (splashAd != null && params != null && params.getBannerContainer() != null) {
            addSplashView(activity, params.getBannerContainer());
        }
        final long endTime = System.currentTimeMillis() - startTIme;
        if (endTime > 1686135856975L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void addSplashView(Activity activity, ViewGroup container) {
        final long startTIme = System.currentTimeMillis();
        // The interaction listener is bound when the view is created, so each call to doShow
        // builds a fresh view with its own listener.
        View view = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                final long startTIme = System.currentTimeMillis();
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                final long endTime = System.currentTimeMillis() - startTIme;
                if (endTime > 1686135856975L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowError(int code, String extra) {
                final long startTIme = System.currentTimeMillis();
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                // A show error is recorded as the code and extra text joined with a decoded string
                // before the listener is told the show failed.
                showFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                if (adListener != null) {
                    adListener.onAdShowFailed();
                }
                final long endTime = System.currentTimeMillis() - startTIme;
                if (endTime > 1686135856975L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowEnd() {
                final long startTIme = System.currentTimeMillis();
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                final long endTime = System.currentTimeMillis() - startTIme;
                if (endTime > 1686135856975L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShowStart() {
                final long startTIme = System.currentTimeMillis();
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                final long endTime = System.currentTimeMillis() - startTIme;
                if (endTime > 1686135856975L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSkippedAd() {
                final long startTIme = System.currentTimeMillis();
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                final long endTime = System.currentTimeMillis() - startTIme;
                if (endTime > 1686135856975L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
                final long startTIme = System.currentTimeMillis();
                final long endTime = System.currentTimeMillis() - startTIme;
                if (endTime > 1686135856975L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                final long startTIme = System.currentTimeMillis();
                final long endTime = System.currentTimeMillis() - startTIme;
                if (endTime > 1686135856975L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDownloadTipsDialogCancel() {
                final long startTIme = System.currentTimeMillis();
                final long endTime = System.currentTimeMillis() - startTIme;
                if (endTime > 1686135856975L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // A null view adds nothing to the container, and no show failure is reported for it.
        if (view != null) {
            container.addView(view);
        }
        final long endTime = System.currentTimeMillis() - startTIme;
        if (endTime > 1686135856975L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        final long startTIme = System.currentTimeMillis();
        // reads the SDK's private ad template field by reflection
        Field field = splashAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        // The field's value must be an AdTemplate, otherwise the cast throws ClassCastException.
        AdTemplate tpl = (AdTemplate) field.get(splashAd);
        AdInfo info = null;
        // Only the first AdInfo is returned. A null template or an empty list gives null. For
        // example, a list of three entries yields entry 0.
        if (tpl != null && tpl.adInfoList.size() > 0) {
            info = tpl.adInfoList.get(0);
        }
        final long endTime = System.currentTimeMillis() - startTIme;
        if (endTime > 1686135856975L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }
}

/*
 * Adapts the SDK's UnifiedInterstitialAD full-screen interstitial to the loader lifecycle
 * inherited from GdtRewardVideoLoader. loadAd builds one listener, creates the ad with or without
 * a bid token, and starts a full-screen load. The SDK then calls back into that listener, which
 * reports failure through loadNext and loadFailStat, and reports success by caching the price,
 * setting loadSucceed and calling adListener.onAdLoaded. Exposure, click and close events are also
 * passed on to the framework's IAdListener. The single interstitialAd field is shared by showing,
 * bid win and loss notices, destroy and the reflective read of the ad's internal JSON, so all of
 * them depend on loadAd having run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

public class GdtInterstitialAdapter extends GdtRewardVideoLoader {

    /**
     * Assigned only in loadAd after an Activity check passes, so it stays null if there was no
     * Activity. doShow, notifyBiddingWin, reportBidResult and destroy check for null and skip the
     * SDK call. fetchExtraInfo does not check for null.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Hands every argument unchanged to the superclass; the only state this adapter adds is the
     * SDK ad object.
     */
    public GdtInterstitialAdapter(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                                  IAdListener adListener, AdWorkerParams adWorkerParams, String adId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, adId);
    }

    // 通过反射逐层读取广告对象内部持有的 JSONObject
    protected JSONObject fetchExtraInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD ad = this.interstitialAd;
        // The lookup begins two superclasses above the ad's runtime class, not at the class
        // itself. Any change in the SDK's class hierarchy moves where this first field is
        // searched.
        Object adDelegate = ReflectionUtils.getFieldValue(ad, ad.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object delegateImpl = ReflectionUtils.getFieldValue(adDelegate, adDelegate.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adModel = ReflectionUtils.getFieldValue(delegateImpl, delegateImpl.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adInfo = ReflectionUtils.getFieldValue(adModel, adModel.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Unlike the three steps before it, this lookup targets the superclass of the fourth
        // object's class, not that object's own class.
        JSONObject result = (JSONObject) ReflectionUtils.getFieldValue(adInfo, adInfo.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        long jDuration2 = System.currentTimeMillis() - currentTimeMillis;
        if (jDuration2 > 1686135858599L) {
            System.out.println(jDuration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object bAdvertisersInformation = fetchExtraInfo();
        long jDuration4 = System.currentTimeMillis() - currentTimeMillis;
        if (jDuration4 > 1686135858599L) {
            System.out.println(jDuration4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bAdvertisersInformation;
    }

    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK ad is constructed with an Activity, so without one the load fails at once.
        // interstitialAd stays unset, and the method returns before any listener or SDK object is
        // created.
        if (activity == null) {
            final String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtil.logInfo(AD_LOG_TAG, errorMsg);
            // The order matches onNoAD: loadNext is called first, then loadFailStat records the
            // same message that was logged.
            loadNext();
            loadFailStat(errorMsg);
            // The toast appears only when this condition holds. Its text is a decoded prefix, then
            // sceneAdId, a space and errorMsg. A duration of 0 is Toast.LENGTH_SHORT.
            if (com.polestar.core.adcore.core.j.b().O()) {
                Toast
                        .makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + " " + errorMsg, 0)
                        .show();
            }
            long jDuration5 = System.currentTimeMillis() - currentTimeMillis;
            if (jDuration5 > 1686135858599L) {
                System.out.println(jDuration5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Only some callbacks reach adListener. Receive maps to onAdLoaded, video complete to
        // onVideoFinish, exposure to onAdShowed, click to onAdClicked, and close to onRewardFinish
        // followed by onAdClosed. The rest only log or do nothing, so adding framework behaviour
        // for them means editing them here.
        UnifiedInterstitialADListener interstitialListener = new UnifiedInterstitialADListener() {
            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                // Sent before anything else in the failure path, so it runs ahead of loadNext and
                // the failure statistic.
                sendTrackingRequest("", 0, 3);
                String msg = adError.getErrorMsg();
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                loadNext();
                // The statistic joins the numeric error code, a decoded separator and the SDK
                // message. For example, code 4001 with message text m becomes "4001", then the
                // separator, then m.
                loadFailStat(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long jDuration16 = System.currentTimeMillis() - currentTimeMillis;
                if (jDuration16 > 1686135858598L) {
                    System.out.println(jDuration16 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long jDuration17 = System.currentTimeMillis() - currentTimeMillis;
                if (jDuration17 > 1686135858598L) {
                    System.out.println(jDuration17 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告加载成功
             **/
            @Override
            public void onADReceive() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                //缓存接口价格信息
                applyEcpmPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                // Price and request id are applied before loadSucceed is set and before
                // onAdLoaded, so both are in place by the time the framework is told the load
                // succeeded.
                applyPlacementRequestId(interstitialAd.getExtraInfo());
                // The only place loadSucceed becomes true; a failed or never-started load leaves
                // it unchanged.
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                // 设置视频广告的回调
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long jDuration6 = System.currentTimeMillis() - currentTimeMillis;
                        if (jDuration6 > 1686135858598L) {
                            System.out.println(jDuration6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long jDuration7 = System.currentTimeMillis() - currentTimeMillis;
                        if (jDuration7 > 1686135858598L) {
                            System.out.println(jDuration7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long videoDuration) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The ready log carries the duration value exactly as the SDK reports it,
                        // appended after the decoded text.
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + videoDuration);
                        long jDuration8 = System.currentTimeMillis() - currentTimeMillis;
                        if (jDuration8 > 1686135858598L) {
                            System.out.println(jDuration8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long jDuration9 = System.currentTimeMillis() - currentTimeMillis;
                        if (jDuration9 > 1686135858598L) {
                            System.out.println(jDuration9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long jDuration10 = System.currentTimeMillis() - currentTimeMillis;
                        if (jDuration10 > 1686135858598L) {
                            System.out.println(jDuration10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // The only route by which onVideoFinish reaches the framework; a video
                            // that is closed early never triggers it.
                            adListener.onVideoFinish();
                        }
                        long jDuration11 = System.currentTimeMillis() - currentTimeMillis;
                        if (jDuration11 > 1686135858598L) {
                            System.out.println(jDuration11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError error) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // With a null error, only the decoded prefix is logged. Otherwise the
                        // message and then the code are appended, each after its own decoded
                        // label.
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{})
                                + (error != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorCode() : ""));
                        long jDuration12 = System.currentTimeMillis() - currentTimeMillis;
                        if (jDuration12 > 1686135858598L) {
                            System.out.println(jDuration12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long jDuration13 = System.currentTimeMillis() - currentTimeMillis;
                        if (jDuration13 > 1686135858598L) {
                            System.out.println(jDuration13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long jDuration14 = System.currentTimeMillis() - currentTimeMillis;
                        if (jDuration14 > 1686135858598L) {
                            System.out.println(jDuration14 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long jDuration15 = System.currentTimeMillis() - currentTimeMillis;
                if (jDuration15 > 1686135858598L) {
                    System.out.println(jDuration15 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long jDurationCached = System.currentTimeMillis() - currentTimeMillis;
                if (jDurationCached > 1686135858598L) {
                    System.out.println(jDurationCached + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // onAdShowed comes from the SDK's exposure callback, not from doShow, so a
                    // show request that never produces an exposure reports no show.
                    adListener.onAdShowed();
                }
                long jDuration20 = System.currentTimeMillis() - currentTimeMillis;
                if (jDuration20 > 1686135858598L) {
                    System.out.println(jDuration20 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // Each SDK click is forwarded one to one; repeated clicks produce repeated
                    // onAdClicked calls.
                    adListener.onAdClicked();
                }
                long jDuration18 = System.currentTimeMillis() - currentTimeMillis;
                if (jDuration18 > 1686135858598L) {
                    System.out.println(jDuration18 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long currentTimeMillis = System.currentTimeMillis();
                long jDuration19 = System.currentTimeMillis() - currentTimeMillis;
                if (jDuration19 > 1686135858598L) {
                    System.out.println(jDuration19 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // Every close reports onRewardFinish and then onAdClosed, in that order.
                    // Nothing checks whether onVideoComplete ran first.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
                long jDuration21 = System.currentTimeMillis() - currentTimeMillis;
                if (jDuration21 > 1686135858598L) {
                    System.out.println(jDuration21 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                long jDuration22 = System.currentTimeMillis() - currentTimeMillis;
                if (jDuration22 > 1686135858598L) {
                    System.out.println(jDuration22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long currentTimeMillis = System.currentTimeMillis();
                long jDuration23 = System.currentTimeMillis() - currentTimeMillis;
                if (jDuration23 > 1686135858598L) {
                    System.out.println(jDuration23 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        };
        // TextUtils.isEmpty is true for both null and "". Either case uses the plain constructor.
        // Any other token selects the bidding constructor, with null as its fourth argument and
        // the token as its fifth.
        if (TextUtils.isEmpty(bidToken)) {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, interstitialListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, interstitialListener, null, bidToken);
        }

        // Results arrive later through onADReceive or onNoAD on the listener above; this call
        // itself reports nothing back.
        interstitialAd.loadFullScreenAD();
        long jDuration24 = System.currentTimeMillis() - currentTimeMillis;
        if (jDuration24 > 1686135858599L) {
            System.out.println(jDuration24 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        long jDuration25 = System.currentTimeMillis() - currentTimeMillis;
        if (jDuration25 > 1686135858599L) {
            System.out.println(jDuration25 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void notifyBiddingWin() {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD ad = this.interstitialAd;
        if (ad != null) {
            ad.sendWinNotification(bidPrice);
        }
        long jDuration26 = System.currentTimeMillis() - currentTimeMillis;
        if (jDuration26 > 1686135858599L) {
            System.out.println(jDuration26 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD ad = this.interstitialAd;
        if (ad != null) {
            ad.showFullScreenAD(activity);
        }
        long jDuration27 = System.currentTimeMillis() - currentTimeMillis;
        if (jDuration27 > 1686135858599L) {
            System.out.println(jDuration27 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected boolean isVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        long jDuration28 = System.currentTimeMillis() - currentTimeMillis;
        if (jDuration28 > 1686135858599L) {
            System.out.println(jDuration28 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    protected void reportBidResult(String type, int damnPrice) {
        long currentTimeMillis = System.currentTimeMillis();
        if (interstitialAd != null) {
            LogUtil.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + type
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + damnPrice);
            interstitialAd.sendLossNotification(damnPrice, 1, type);
        }
        long jDuration29 = System.currentTimeMillis() - currentTimeMillis;
        if (jDuration29 > 1686135858599L) {
            System.out.println(jDuration29 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        UnifiedInterstitialAD ad = this.interstitialAd;
        if (ad != null) {
            ad.destroy();
        }
        long jDuration30 = System.currentTimeMillis() - currentTimeMillis;
        if (jDuration30 > 1686135858599L) {
            System.out.println(jDuration30 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Base loader for ads fetched through the TTAdSdk, with a server-side bidding step before the SDK
 * load. In bidding mode, loadAfterInit sends the subclass's bidding token to BiddingNetClient. A
 * response with ad markup goes to applyBiddingResult. An empty token, a failed request or an
 * unusable bid goes through postLoadFailure and handleLoadFailure on the main thread, which move
 * on to the next loader and send loss notices. The markup kept in admContent gets the price
 * written into it by prepareAdm and is attached by buildAdSlot to the AdSlot. Win, loss and no-ad
 * notices are JSON arrays of URLs, and each URL is sent as its own request whose outcome is only
 * logged.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.loader.config.AdCoreConfig;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdCoreContext;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.global.AdSourceType;
import com.polestar.core.base.net.NetCallback;
import com.polestar.core.base.net.NetRequest;
import com.polestar.core.csjcore.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class BiddingAdLoader extends AdLoader {
    /**
     * Bid markup from the bidding response. processResponse stores it even when it is empty,
     * prepareAdm rewrites the price into it, and buildAdSlot passes it to withBid only when it is
     * non-empty.
     */
    protected String admContent;
    /**
     * When true, buildAdSlot calls supportRenderControl on the builder; nothing in this class sets
     * it.
     */
    protected boolean renderControlEnabled;

    protected BiddingAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                              IAdListener adListener, AdWorkerParams adWorkerParams, String str) {
        // All arguments go unchanged to AdLoader; this class keeps no extra state from
        // construction.
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, str);
    }

    @Override
    protected void prepareAdm() {
        long startTime = System.currentTimeMillis();
        try {
            // biddingEcpm is divided by 1000 and then by 100 in double arithmetic, so a
            // biddingEcpm of 250000 gives 250000 / 1000 = 250, then 250 / 100 = 2.5.
            double d = (double) biddingEcpm / 1000.0d / 100.0d;
            // The price replacement can be switched off in AdCoreConfig, in which case admContent
            // is passed on unchanged and only a log line is written.
            if (!AdCoreConfig.getInstance().isAdmPriceReplaceDisabled()) {
                // Every occurrence of the decoded token in the markup is replaced with the price
                // text, for example "2.5"; markup without the token is left as it was.
                admContent = admContent.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(d));
                LogUtil.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSceneAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSceneAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The superclass step runs after the markup has been rewritten on both branches, so it
            // sees the final admContent.
            super.prepareAdm();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135858559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    protected AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        try {
            // App screen size in pixels is the default for both the image size and the express
            // view size; the express size is converted to dp with SizeUtils.px2dp.
            int appScreenWidth = ScreenUtils.getAppScreenWidth();
            int appScreenHeight = ScreenUtils.getAppScreenHeight();
            // Requests one ad with deep link support and orientation 1, and attaches the reward
            // callback user id and extra data produced by the superclass.
            AdSlot.Builder orientation = new AdSlot.Builder().setCodeId(this.positionId).setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(appScreenWidth, appScreenHeight).setExpressViewAcceptedSize((float) SizeUtils.px2dp((float) appScreenWidth), (float) SizeUtils.px2dp((float) appScreenHeight)).setUserID(this.makeRewardCallbackUserid()).setMediaExtra(this.makeRewardCallbackExtraData()).setOrientation(1);
            // Subclass hook that runs before the render-control and bid options are added, so it
            // can set anything except those.
            configureSlotBuilder(orientation);
            if (renderControlEnabled) {
                orientation.supportRenderControl();
            }
            // A bid is attached only when there is markup; with no markup the slot is a plain
            // code-id request.
            if (!TextUtils.isEmpty(this.admContent)) {
                orientation.withBid(this.admContent);
            }
            // Splash ads are sized to their container when it has already been laid out
            if (this.getAdSourceType() == AdSourceType.SPLASH && this.params != null) {
                ViewGroup bannerContainer = this.params.getBannerContainer();
                // With no container the screen sizes set above stay in effect.
                if (bannerContainer != null) {
                    int width = bannerContainer.getWidth();
                    int height = bannerContainer.getHeight();
                    // A container that has not been laid out yet reports zero, so a 1080 x 0
                    // container falls back to the screen size rather than asking for a zero-height
                    // ad.
                    if (width <= 0 || height <= 0) {
                        orientation.setImageAcceptedSize(appScreenWidth, appScreenHeight);
                        orientation.setExpressViewAcceptedSize((float) SizeUtils.px2dp((float) appScreenWidth), (float) SizeUtils.px2dp((float) appScreenHeight));
                    } else {
                        // A laid-out container of 1080 x 1600 px is used as the image size, and
                        // its dp conversion as the express view size.
                        orientation.setImageAcceptedSize(width, height);
                        orientation.setExpressViewAcceptedSize((float) SizeUtils.px2dp((float) width), (float) SizeUtils.px2dp((float) height));
                    }
                }
            }
            return orientation.build();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135858559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    protected void configureSlotBuilder(AdSlot.Builder builder) {
        long startTime = System.currentTimeMillis();
        try {
            // When prime rit is enabled, the slot carries targetCSJPrimeId and randomCsjSeqId from
            // the superclass; otherwise the builder is left untouched and only the position id is
            // logged.
            if (AdCoreConfig.getInstance().isPrimeRitEnabled()) {
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.targetCSJPrimeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.randomCsjSeqId);
                builder.setPrimeRit(this.targetCSJPrimeId);
                builder.setAdloadSeq(this.randomCsjSeqId);
            } else {
                LogUtil.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135858559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    protected TTAdNative createAdNative() {
        long startTime = System.currentTimeMillis();
        try {
            // A new TTAdNative is created on each call from the SDK's ad manager, bound to this
            // loader's context.
            return TTAdSdk.getAdManager().createAdNative(this.context);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135858559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        try {
            // Always reports that eCPM can be calculated for loaders of this type.
            return true;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135858559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    protected void reportWinNotices() {
        long startTime = System.currentTimeMillis();
        try {
            // Notices are sent only in bidding mode and only when a URL list was stored, so
            // non-bidding loads send none.
            if (winNoticeUrls != null && this.isBiddingMode()) {
                // winNoticeUrls holds a JSON array of strings; a null result from parsing skips
                // the loop.
                List<String> urls = JSON.parseArray(winNoticeUrls, String.class);
                if (urls != null) {
                    for (String str : urls) {
                        ((NetRequest) NetRequest.requestBuilder(AdCoreContext.getApplication()).url(str).success((Response.Listener<String>) response -> this.logWinNoticeResponse(response)).fail((Response.ErrorListener) volleyError -> this.logWinNoticeError(volleyError)).build()).request();
                    }
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135858559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Success handler for win notice requests; the response body is not used, only a fixed debug
     * message is logged.
     */
    private void logWinNoticeResponse(String s) {
        long startTime = System.currentTimeMillis();
        try {
            LogUtil.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135858560L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Failure handler for win notice requests; the error is not examined or retried, only logged.
     */
    private void logWinNoticeError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        try {
            LogUtil.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135858560L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    protected void reportLossNotices() {
        long startTime = System.currentTimeMillis();
        // Stays -1 when there is no winner or its source type matches none of the cases, and then
        // the winner label below is not changed.
        int i = -1;
        try {
            if (lossNoticeUrls != null && this.isBiddingMode()) {
                String str = "";
                if (winnerLoader != null) {
                    String sourceType = this.winnerLoader.getSource().getSourceType();
                    // String switch: the hash picks a case and the equals check guards against
                    // hash collisions; a hash match whose equals fails leaves i at -1.
                    switch (sourceType.hashCode()) {
                        case -1818601297:
                            if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                i = 5;
                                break;
                            }
                            break;
                        case -660666483:
                            if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                i = 4;
                                break;
                            }
                            break;
                        case 70423:
                            if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                i = 0;
                                break;
                            }
                            break;
                        case 72581929:
                            if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                i = 1;
                                break;
                            }
                            break;
                        case 93498907:
                            if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                i = 2;
                                break;
                            }
                            break;
                        case 1202078029:
                            if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                i = 3;
                                break;
                            }
                            break;
                    }
                    // Each matched index selects its own decoded label for the winner's source; it
                    // is written into the loss URLs below.
                    if (i == 0) {
                        str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (i == 1) {
                        str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (i == 2) {
                        str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (i == 3) {
                        str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (i == 4) {
                        str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (i == 5) {
                        str = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
                // lossNoticeUrls is a JSON array of URL strings, parsed fresh on every call.
                List<String> urls = JSON.parseArray(lossNoticeUrls, String.class);
                if (urls != null) {
                    for (String str2 : urls) {
                        // Three token replacements per URL: the first token becomes a fixed
                        // decoded value, the second becomes winnerPrice, and the third becomes the
                        // winner label chosen above; tokens missing from a URL leave it unchanged.
                        String noticeUrl = str2.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(this.winnerPrice)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
                        // Logs the winner price and label that were written into the URL, not the
                        // URL itself.
                        LogUtil.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(this.winnerPrice) + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                        ((NetRequest) NetRequest.requestBuilder(AdCoreContext.getApplication()).url(noticeUrl).success((Response.Listener<String>) response -> this.logLossNoticeResponse(response)).fail((Response.ErrorListener) volleyError -> this.logLossNoticeError(volleyError)).build()).request();
                    }
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135858559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Success handler for loss notice requests; only logs, and the response body is ignored.
     */
    private void logLossNoticeResponse(String s) {
        long startTime = System.currentTimeMillis();
        try {
            LogUtil.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135858560L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Failure handler for loss notice requests; only logs, with no retry.
     */
    private void logLossNoticeError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        try {
            LogUtil.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135858560L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    protected void biddingS2sHadLoadGetNoAD() {
        long startTime = System.currentTimeMillis();
        try {
            // The superclass handling runs first; the loss notices are then sent even without
            // checking bidding mode, unlike reportLossNotices.
            super.biddingS2sHadLoadGetNoAD();
            List<String> urls = JSON.parseArray(this.lossNoticeUrls, String.class);
            // A null parse result, for example when no URL list is stored, means no notice is
            // sent.
            if (urls != null) {
                for (String str : urls) {
                    // Only one token is replaced here, with a fixed decoded value; no winner price
                    // or winner label is filled in for the no-ad case.
                    String noticeUrl = str.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtil.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + noticeUrl);
                    ((NetRequest) NetRequest.requestBuilder(AdCoreContext.getApplication()).url(noticeUrl).success((Response.Listener<String>) response -> this.logNoAdResponse(response)).fail((Response.ErrorListener) volleyError -> this.logNoAdError(volleyError)).build()).request();
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135858559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Success handler for no-ad notice requests; logs only.
     */
    private void logNoAdResponse(String s) {
        long startTime = System.currentTimeMillis();
        try {
            LogUtil.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135858560L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Failure handler for no-ad notice requests; logs only.
     */
    private void logNoAdError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        try {
            LogUtil.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135858560L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        try {
            // Outside bidding mode the SDK load starts directly through startLoad, with no server
            // bid and so with no markup in admContent.
            if (this.isBiddingMode()) {
                // A missing or empty token fails the load at once with code 504, without any
                // network request.
                if (TextUtils.isEmpty(getBiddingToken())) {
                    postLoadFailure(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // The request carries the token with the scene ad id and position id; the
                    // callback below may run off the main thread.
                    BiddingNetClient.getInstance().requestBidding(getBiddingToken(), this.sceneAdId, this.positionId, new NetCallback() {
                        @Override
                        public void onSuccess(Object obj) {
                            long startTime = System.currentTimeMillis();
                            try {
                                // The result is cast to a bidding response without a type check; a
                                // different object type would throw here.
                                handleResponse((CSJS2SBiddingBean.Resp) obj);
                            } finally {
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1686135858559L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }

                        public void handleResponse(CSJS2SBiddingBean.Resp resp) {
                            long startTime = System.currentTimeMillis();
                            try {
                                // All handling of the response is moved to the main thread, where
                                // isTimeOut is checked and loader state is changed.
                                MainThreadPoster.runOnMainThread(() -> processResponse(resp));
                            } finally {
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1686135858559L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }

                        private void processResponse(CSJS2SBiddingBean.Resp resp) {
                            long startTime = System.currentTimeMillis();
                            try {
                                // A response that arrives after the loader timed out is dropped,
                                // so neither success nor failure is reported for it.
                                if (BiddingAdLoader.this.isTimeOut) {
                                    return;
                                }
                                BiddingAdLoader.this.admContent = resp.getAdm();
                                if (!TextUtils.isEmpty(BiddingAdLoader.this.admContent)) {
                                    try {
                                        // The price is converted through its string form, so a
                                        // value that does not parse as a double throws and is
                                        // treated as a failed bid.
                                        double price = Double.parseDouble(String.valueOf(resp.getPrice()));
                                        ProtocolStringList winNoticeUrlList2 = resp.getWinNoticeUrlList_2();
                                        ProtocolStringList lossNoticeUrlList2 = resp.getLossNoticeUrlList_2();
                                        // Both notice lists are serialized to JSON text so that
                                        // later notice reporting can read them back with
                                        // JSON.parseArray.
                                        BiddingAdLoader.this.applyBiddingResult(BiddingAdLoader.this.admContent, price, JSON.toJSONString(winNoticeUrlList2), JSON.toJSONString(lossNoticeUrlList2));
                                        // Returning here is what keeps a usable bid from also
                                        // reaching the failure report below.
                                        return;
                                    } catch (Exception unused) {
                                        // An unusable bid is reported as a load failure below
                                    }
                                }
                                // Reached for empty markup or a bid that threw during parsing; the
                                // server's status code and description become the failure reason.
                                String statusCode = String.valueOf(resp.getStatusCode());
                                String desc = resp.getDesc();
                                // An empty description is replaced by a fixed decoded message, so
                                // the failure reason is never left without text.
                                if (TextUtils.isEmpty(desc)) {
                                    desc = StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                                BiddingAdLoader.this.postLoadFailure(statusCode, desc);
                            } finally {
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1686135858559L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }

                        @Override
                        public void onFail(String str) {
                            long startTime = System.currentTimeMillis();
                            try {
                                // Network failure uses the same 504 code as a missing token, with
                                // the callback's message as the reason.
                                BiddingAdLoader.this.postLoadFailure(String.valueOf(504), str);
                            } finally {
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > 1686135858559L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }
                    });
                }
            } else {
                this.startLoad();
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135858559L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Every failure path goes through here, so failure handling always runs on the main thread,
     * whatever thread reported it.
     */
    private void postLoadFailure(String errorCode, String errorMessage) {
        long startTime = System.currentTimeMillis();
        try {
            MainThreadPoster.runOnMainThread(() -> handleLoadFailure(errorCode, errorMessage));
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135858560L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void handleLoadFailure(String errorCode, String errorMessage) {
        long startTime = System.currentTimeMillis();
        try {
            // Failures after a timeout are ignored, matching the isTimeOut check on the success
            // path, so a load is not failed twice.
            if (isTimeOut) {
                return;
            }
            // The next loader is started before the failure is recorded and before loss notices
            // are sent.
            loadNext();
            // The failure reason is the error code and the message joined by a decoded separator,
            // for example code 504 followed by the request's message.
            loadFailStat(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
            // A failed bid still sends the loss notices stored from an earlier bid, in bidding
            // mode only.
            reportLossNotices();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135858560L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A null map is ignored. Each id is copied into the statistics bean only when its value is a
     * String, so missing keys or values of other types leave the bean unchanged, although both
     * values are logged.
     */
    protected void applyRequestIds(Map<String, Object> map) {
        long startTime = System.currentTimeMillis();
        try {
            if (map != null) {
                Object placementRequestId = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object csjRequestId = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtil.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + placementRequestId);
                LogUtil.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + csjRequestId);
                if (placementRequestId instanceof String) {
                    this.mStatisticsAdBean.setPlacementRequestId((String) placementRequestId);
                }
                if (csjRequestId instanceof String) {
                    this.mStatisticsAdBean.setCsjRequestId((String) csjRequestId);
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135858560L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    protected void setAdvertisersEvent() {
        long startTime = System.currentTimeMillis();
        JSONObject adInfo = null;
        try {
            try {
                // The cast throws if the superclass returns some other type; that is caught below
                // as a read failure.
                JSONObject advertisersInformation = (JSONObject) this.getAdvertisersInformation();
                if (advertisersInformation != null && advertisersInformation.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // The value under the decoded key is itself parsed as a JSON object, and two
                    // more fields from the outer object are copied into it.
                    adInfo = new JSONObject(advertisersInformation.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                    adInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), advertisersInformation.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                    adInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), advertisersInformation.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                }
                // Nothing to record when the key is absent; the finally block then sees a null
                // adInfo and sets nothing.
                if (adInfo == null) {
                    return;
                }
            } catch (Throwable unused) {
                // Any failure, including a bad cast or malformed nested JSON, is logged, and the
                // ad object's class name is recorded when one is available.
                LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getAdObject() != null) {
                    this.mStatisticsAdBean.setAdReflectionAbnormalClassName(getAdObject().getClass().getName());
                }
            } finally {
                // Whatever was collected is stored, even when reading failed part way
                if (adInfo != null) {
                    // adInfo may be set even if a later put threw, so fields read before the
                    // failure are still stored; a missing field is stored as null.
                    this.mStatisticsAdBean.setAdAppName(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                    this.mStatisticsAdBean.setAdAppDeveloperName(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                    this.mStatisticsAdBean.setAdAppPackageName(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                    this.mStatisticsAdBean.setAdDesc(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                    this.mStatisticsAdBean.setAdTitle(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135858560L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Always returns null here, so setAdvertisersEvent records no abnormal class name unless a
     * subclass returns its ad object.
     */
    protected Object getAdObject() {
        long startTime = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135858560L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Supplies the token sent to the bidding server; a null or empty token makes loadAfterInit
     * fail the load with code 504.
     */
    protected abstract String getBiddingToken();
}

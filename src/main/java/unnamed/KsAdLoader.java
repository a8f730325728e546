/*
 * Loads ads through the Ks ad SDK for one ad position, either directly or, in bidding mode, by
 * first getting a bid token from the SDK and sending it to KuaiShouBiddingClient. loadAfterInit is
 * the entry point. A usable first bid is rebuilt into JSON and kept in bidResponse, and
 * createSceneBuilder later attaches that JSON to each KsScene. Every failure on the bidding path
 * goes through dispatchLoadFailure, which posts handleLoadFailure to the main thread to move on to
 * the next loader, record the failure and send the loss notice. sendWinNotice and sendLossNotice
 * fill placeholders in the notice URLs and send them as requests whose outcome is only logged.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.BaseAdLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.base.net.NetCallback;
import com.polestar.core.base.net.NetRequest;
import com.polestar.core.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract: the non-bidding path hands over to startLoad, and the protected helpers below are
 * available to subclasses.
 */
public abstract class KsAdLoader extends BaseAdLoader {

    private static final int SUCCESS_CODE = 1;
    private static final int FAILURE_CODE = 2;

    /**
     * JSON text of the rebuilt bid response, set only in handleResponse after a usable bid.
     * createSceneBuilder attaches it only when it is non-empty, so scenes built before a bid, or
     * in non-bidding mode, carry no bid response.
     */
    protected String bidResponse;

    /**
     * Returns null when the SDK load manager is absent, and loadAfterInit treats that the same as
     * an empty token (code 504). Otherwise it asks the SDK for a token for a scene built from the
     * current position and state.
     */
    private String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1686135856968L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // createSceneBuilder parses positionId with Long.parseLong, so a non-numeric position id
        // throws NumberFormatException here rather than returning null.
        String bidRequestToken = KsAdSDK.getLoadManager().getBidRequestToken(this.createSceneBuilder().build());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidRequestToken;
    }

    public KsAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String extraParam) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, extraParam);
    }

    /**
     * Does nothing when winNoticeUrl is null. Otherwise it fills two placeholders and fires a
     * request whose result only reaches the two logging callbacks, so a failed notice never
     * changes the load outcome.
     */
    @Override
    protected void sendWinNotice() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.winNoticeUrl != null) {
            AdLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getEcpmByProperty());
            // The first replace puts the ecpm from getEcpmByProperty into every occurrence of its
            // placeholder, then the second puts secondPrice into its own. A placeholder that is
            // absent leaves the URL unchanged.
            String noticeUrl = this.winNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(this.getEcpmByProperty())).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(this.secondPrice));
            AdLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + noticeUrl);
            ((NetRequest) NetRequest.requestBuilder(AdCoreConfig.getContext()).url(noticeUrl)
                    .success((Response.Listener<String>) this::logNoticeSuccess)
                    .fail((Response.ErrorListener) this::logNoticeError).build())
                    .request();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback for the win notice request; it only writes a debug log line.
     */
    private void logNoticeSuccess(String response) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error callback for the win notice request; the VolleyError is not inspected and only a debug
     * line is logged.
     */
    private void logNoticeError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns at once when isTimeOut is set, so a bid failure that arrives after the loader timed
     * out neither moves the chain on nor sends a loss notice.
     */
    private void handleLoadFailure(String code, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.isTimeOut) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1686135856968L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // loadNext runs first so the next source starts without waiting on the statistics call and
        // the loss notice that follow.
        this.loadNext();
        // Code and message are joined into one failure string, e.g. code "504" with the given
        // message.
        this.loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        this.sendLossNotice();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * In non-bidding mode it only calls startLoad. In bidding mode the bid request is
     * asynchronous: this method returns straight away, and success or failure arrives later
     * through the NetCallback.
     */
    @Override
    protected void loadAfterInit() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.isBiddingMode()) {
            String bidToken = this.getBidToken();
            if (TextUtils.isEmpty(bidToken)) {
                // A missing token ends the bidding attempt with code 504 before any network
                // request is made.
                this.dispatchLoadFailure(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1686135856968L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            KuaiShouBiddingClient.getInstance().requestBid(bidToken, this.positionId, new NetCallback() {
                @Override
                public void onSuccess(Object result) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The result is cast to the bidding response type, so a result of another type
                    // throws ClassCastException here.
                    handleResponse((KuaiShouS2SBiddingBean.Resp) result);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1686135856968L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Only the first AdBids entry is used. Any path that leaves the labelled block
                // without returning, that is an empty bid list or an exception while rebuilding,
                // falls through to the failure reporting after it.
                public void handleResponse(KuaiShouS2SBiddingBean.Resp resp) {
                    long currentTimeMillis = System.currentTimeMillis();
                    KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = resp.getKsOriginResponse();
                    List<KuaiShouS2SBiddingBean.AdBids> adBidsList = ksOriginResponse.getAdBidsList();
                    bidding:
                    {
                        if (!adBidsList.isEmpty()) {
                            KuaiShouS2SBiddingBean.AdBids bids = adBidsList.get(0);
                            if (!TextUtils.isEmpty(String.valueOf(bids.getBidEcpm()))) {
                                String winNoticeUrl = bids.getWinNoticeUrl();
                                long ecpm = bids.getEcpm();
                                if (!TextUtils.isEmpty(winNoticeUrl)) {
                                    // The bid's ecpm is written into the win notice URL's
                                    // placeholder before it is stored, so the URL handed on
                                    // already carries this bid's price.
                                    winNoticeUrl = winNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                            String.valueOf(ecpm));
                                }
                                try {
                                    // Protobuf messages are immutable, so a copy is built in which
                                    // the first bid's bidEcpm is replaced by its ecpm and its win
                                    // notice URL by the filled one. Every other bid and field is
                                    // kept as it was.
                                    KuaiShouS2SBiddingBean.KsOriginResponse response = ksOriginResponse.toBuilder()
                                            .setAdBids(0, ksOriginResponse.getAdBids(0).toBuilder().setBidEcpm(ecpm)
                                                    .setWinNoticeUrl(winNoticeUrl).build()).build();
                                    // JsonFormat prints the rebuilt message as JSON. This is the
                                    // string createSceneBuilder later passes to setBidResponse.
                                    KsAdLoader.this.bidResponse = new JsonFormat().printToString(response);
                                    // The raw ecpm is divided by 100.0 before it is reported, e.g.
                                    // 1250 becomes 12.5.
                                    Double ecpmValue = bids.getEcpm() / 100.0;
                                    KsAdLoader.this.applyBiddingResult(KsAdLoader.this.bidResponse, ecpmValue, winNoticeUrl, bids.getLossNoticeUrl());
                                } catch (Exception e) {
                                    // a response that cannot be rebuilt is reported as a failed bid
                                    break bidding;
                                }
                                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                if (elapsed > 1686135856968L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return;
                            }
                        }
                    }
                    // A result field other than 1 becomes the failure code, e.g. result 40003
                    // gives "40003". A result of 1 that still gave no usable bid falls back to
                    // "504".
                    String defaultCode = String.valueOf(504);
                    String code = ksOriginResponse.getResult() != 1L ? String.valueOf(ksOriginResponse.getResult()) : defaultCode;
                    String baseMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                    // The response's errorMsg is appended to the base message only when it is
                    // non-empty.
                    String message = !TextUtils.isEmpty(ksOriginResponse.getErrorMsg())
                            ? baseMessage + StringDecoder.decode(new byte[]{}, new byte[]{}) + ksOriginResponse.getErrorMsg()
                            : baseMessage;
                    KsAdLoader.this.dispatchLoadFailure(code, message);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1686135856968L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFail(String message) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // A failed network request is always reported as code 504 together with the
                    // callback's message.
                    KsAdLoader.this.dispatchLoadFailure(String.valueOf(504), message);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1686135856968L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            this.startLoad();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When the SDK load manager is missing, the runnable is skipped, the next loader starts and a
     * failure is recorded. Unlike handleLoadFailure, this runs on the calling thread and neither
     * checks isTimeOut nor sends a loss notice.
     */
    protected void runIfSdkLoaded(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            this.loadNext();
            this.loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            runnable.run();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a new builder on every call from the numeric position id and a two-entry reward
     * callback map taken from makeRewardCallbackUserid and makeRewardCallbackExtraData. It returns
     * the builder unbuilt so callers can still add settings.
     */
    protected KsScene.Builder createSceneBuilder() {
        long currentTimeMillis = System.currentTimeMillis();
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(this.positionId));
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.makeRewardCallbackUserid());
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.makeRewardCallbackExtraData());
        builder.rewardCallbackExtraData(hashMap);
        // The bid response is attached only after handleResponse has stored one, which lets the
        // SDK load the ad that won the bid.
        if (!TextUtils.isEmpty(this.bidResponse)) {
            builder.setBidResponse(this.bidResponse);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Posting the failure means handleLoadFailure runs on the main thread, whichever thread
     * delivered the bidding callback.
     */
    private void dispatchLoadFailure(String code, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        MainThreadPoster.runOnMainThread(() -> this.handleLoadFailure(code, message));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null map or a missing key leaves the placement request id unchanged. Any value that is
     * present is stored through toString.
     */
    protected void applyRequestExtras(Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        if (map != null) {
            Object obj = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (obj != null) {
                this.mStatisticsAdBean.setPlacementRequestId(obj.toString());
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies advertiser details from the SDK ad info into the statistics bean. Any Throwable from
     * getAdvertisersInformation, including a failed cast to AdInfo, is logged and treated as no
     * information, so nothing is set.
     */
    @Override
    protected void setAdvertisersEvent() {
        long currentTimeMillis = System.currentTimeMillis();
        AdInfo adInfo;
        try {
            adInfo = (AdInfo) this.getAdvertisersInformation();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            AdLogger.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            adInfo = null;
        }
        if (adInfo != null && adInfo.adBaseInfo != null) {
            // When an app name is present, it is used together with the developer and package
            // name. Otherwise the product name stands in as the app name and developer and package
            // are left unset.
            if (!TextUtils.isEmpty(adInfo.adBaseInfo.appName)) {
                this.mStatisticsAdBean.setAdAppName(adInfo.adBaseInfo.appName);
                this.mStatisticsAdBean.setAdAppDeveloperName(adInfo.adBaseInfo.corporationName);
                this.mStatisticsAdBean.setAdAppPackageName(adInfo.adBaseInfo.appPackageName);
            } else {
                this.mStatisticsAdBean.setAdAppName(adInfo.adBaseInfo.productName);
            }
            // The ad description is copied in both branches whenever adBaseInfo exists.
            this.mStatisticsAdBean.setAdDesc(adInfo.adBaseInfo.adDescription);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * ECPM calculation is reported as supported exactly when the loader is in bidding mode.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean biddingMode = this.isBiddingMode();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingMode;
    }

    @Override
    protected void sendLossNotice() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.lossNoticeUrl != null) {
            String sourceType = this.winnerLoader.getSource().getSourceType();
            // 1 when the winning source matches the given type, 2 for any other source
            int bidderType = sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? 1 : 2;
            // This name is used as-is when the winner matches the first type (bidder type 1). For
            // any other source the switches below replace it.
            String sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (bidderType == 2) {
                int sourceIndex = -1;
                // The hash code only preselects a case. The equals check confirms it, so a string
                // with the same hash but different text keeps index -1 and gets the default name.
                switch (sourceType.hashCode()) {
                    case 70423: {
                        if (!sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) break;
                        sourceIndex = 1;
                        break;
                    }
                    case 67034: {
                        if (!sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) break;
                        sourceIndex = 0;
                        break;
                    }
                    case 93498907: {
                        if (!sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) break;
                        sourceIndex = 2;
                        break;
                    }
                    default: {
                        sourceIndex = -1;
                    }
                }
                // Indexes 0, 1 and 2 each pick their own name, and -1 falls into default. Case 0
                // is last, so it needs no break.
                switch (sourceIndex) {
                    default: {
                        sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    }
                    case 2: {
                        sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    }
                    case 1: {
                        sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    }
                    case 0: {
                        sourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
            }
            // Each replace swaps every occurrence of its placeholder in turn: winnerEcpm, then
            // bidderType (1 or 2), then sourceName.
            String noticeUrl = this.lossNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(this.winnerEcpm)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(bidderType)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceName);
            // The unfilled URL is logged first and the filled one next, so both can be compared
            // when a notice is rejected.
            AdLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lossNoticeUrl);
            AdLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + noticeUrl);
            ((NetRequest) NetRequest.requestBuilder(AdCoreConfig.getContext()).url(noticeUrl)
                    .success((Response.Listener<String>) this::logLossSuccess)
                    .fail((Response.ErrorListener) this::logLossError).build())
                    .request();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback for the loss notice request; it only writes a debug log line.
     */
    private void logLossSuccess(String response) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error callback for the loss notice request; the VolleyError is ignored and only a debug line
     * is logged.
     */
    private void logLossError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135856968L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

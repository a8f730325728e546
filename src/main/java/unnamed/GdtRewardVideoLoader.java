/*
 * Loads reward-video ads and can run a server-to-server bid before the load. When property is 5
 * and biddingMode is 1, loadAfterInit gets a buyer id, asks GdtBiddingClient for a bid on the main
 * position, and passes the first usable bid to onS2SBiddingResult. Failures move on to the next
 * source with loadNext and record statistics. Every other case clears biddingToken and
 * biddingPrice and calls doLoad directly. After the auction, sendWinNotice and sendLossNotice fill
 * placeholders in the stored notice URLs and fire them with NetRequest, while client-side bidding
 * is left to the abstract notifyBiddingWin and reportBidResult.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.loader.AdSourceTypeResolver;
import com.polestar.core.adcore.ad.loader.BaseAdLoader;
import com.polestar.core.adcore.ad.loader.config.LoaderConfig;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.ad.view.style.AdViewRender;
import com.polestar.core.adcore.ad.view.style.NativeAdRender;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.adcore.core.IAdListener2;
import com.polestar.core.adcore.core.bean.ErrorInfo;
import com.polestar.core.adcore.global.AdSourceType;
import com.polestar.core.base.net.NetCallback;
import com.polestar.core.base.net.NetRequest;
import com.polestar.core.gdtcore.GDTSource;
import com.polestar.core.gdtcore.bidding.pb.GDTS2SBiddingBean;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 广点通广告加载器基类，处理S2S竞价及竞胜/竞败通知。
 */
public  abstract class GdtRewardVideoLoader extends BaseAdLoader {
    /**
     * These three constants are the tokens replaced inside winNoticeUrl and lossNoticeUrl.
     * PRICE_PLACEHOLDER is used by both sendWinNotice and sendTrackingRequest, and the other two
     * only by sendTrackingRequest.
     */
    private static final String PRICE_PLACEHOLDER = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SOURCE_CODE_PLACEHOLDER = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String LOSS_CODE_PLACEHOLDER = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Read once from LoaderConfig when the instance is built, so later config changes do not reach
     * an existing loader. The value 1 selects the S2S path in isBiddingModeS2s, loadAfterInit,
     * applyEcpmPrice and both notice senders.
     */
    protected final int biddingMode = LoaderConfig.getInstance().getBiddingMode();
    /**
     * Stays null when neither the given context nor the current top activity yields an Activity,
     * and isSupportCache then reports false.
     */
    protected Activity activity;

    /**
     * Resolves the activity from the given context first and falls back to the top activity, for
     * example when an application context is passed in.
     */
    public GdtRewardVideoLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, str);
        Activity activtyByContext = ActivityUtils.getActivityByContext(context);
        this.activity = activtyByContext;
        if (activtyByContext == null) {
            this.activity = ActivityUtils.getTopActivity();
        }
    }

    /**
     * True only for biddingMode 1. biddingECPMWin and biddingECPMLoss use it to skip client-side
     * notifications, because S2S results go through the notice URLs instead.
     */
    @Override
    protected boolean isBiddingModeS2s() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isS2s = this.biddingMode == 1;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isS2s;
    }

    /**
     * Takes one of two paths. With property 5 and biddingMode 1 it starts an asynchronous bid
     * request and returns at once, and doLoad is not called here. In every other combination it
     * clears the bid state and calls doLoad synchronously.
     */
    @Override
    protected void loadAfterInit() {
        long currentTimeMillis = System.currentTimeMillis();
        if (property == 5) {
            if (this.biddingMode == 1) {
                // Asks the SDK for a buyer id using an empty parameter map. An empty or null id
                // means no bid can be requested, so the loader records a failure and moves on to
                // the next source without any network call, and unlike handleFailure it sends no
                // loss tracking.
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
                if (TextUtils.isEmpty(buyerId)) {
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1686135858595L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The callbacks can arrive off the main thread, so both outcomes are reposted
                // through MainThreadPoster before they touch loader state such as isTimeOut or the
                // loader chain.
                GdtBiddingClient.getInstance().requestBid(getAppId(), this.positionId, buyerId, new NetCallback<GDTS2SBiddingBean.Resp>() {
                    @Override
                    public void onFail(String str) {
                        long currentTimeMillis = System.currentTimeMillis();
                        postFailure(String.valueOf(504), str);
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1686135858595L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(GDTS2SBiddingBean.Resp resp) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The response is copied into a final local so the posted Runnable can
                        // capture it.
                        final GDTS2SBiddingBean.Resp resp2 = resp;
                        MainThreadPoster.runOnMainThread(new Runnable() {
                            public void run() {
                                handleResponse(resp2);
                            }
                        });
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1686135858595L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Runs on the main thread. A result that arrives after the loader has timed
                    // out is dropped, since loading has already moved past this source. Only the
                    // first bid of the first seat bid is ever considered.
                    private void handleResponse(GDTS2SBiddingBean.Resp resp) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (GdtRewardVideoLoader.this.isTimeOut) {
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1686135858595L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        String token = resp.getToken();
                        List<GDTS2SBiddingBean.SeatBid> seatbidList = resp.getSeatbidList();
                        boolean bidHandled = false;
                        // An empty seat-bid list or an empty bid list leaves bidHandled false, so
                        // the response is treated as no bid and goes to the failure report below.
                        if (!seatbidList.isEmpty()) {
                            List<GDTS2SBiddingBean.Bid> bidList = seatbidList.get(0).getBidList();
                            if (!bidList.isEmpty()) {
                                GDTS2SBiddingBean.Bid bid = bidList.get(0);
                                if (String.valueOf(bid.getPrice()) != null) {
                                    try {
                                        // The raw price is divided by 100 before it is passed on,
                                        // so a price of 1250 becomes 12.5. The bid's nurl and lurl
                                        // are passed along with the token. Any exception thrown by
                                        // onS2SBiddingResult leaves bidHandled false.
                                        GdtRewardVideoLoader.this.onS2SBiddingResult(token, Double.valueOf(bid.getPrice() / 100.0d), bid.getNurl(), bid.getLurl());
                                        bidHandled = true;
                                    } catch (Exception ignored) {
                                        // fall through to the failure report
                                    }
                                }
                            }
                        }
                        // The default code is 504. A non-empty nbr in the response replaces it,
                        // and the first constant it equals adds a matching suffix to the message.
                        // An nbr that matches none of the constants keeps the base message but
                        // still reports the nbr as the code.
                        if (!bidHandled) {
                            String errorCode = String.valueOf(504);
                            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                            if (!TextUtils.isEmpty(resp.getNbr())) {
                                errorCode = resp.getNbr();
                                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                    errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                    errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                    errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                    errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                    errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                    errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                    errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                    errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                    errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                    errorMessage = errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{});
                                }
                            }
                            // This goes through postFailure even though it already runs on the
                            // main thread, so handleFailure runs in a later main-loop turn and
                            // checks isTimeOut again there.
                            postFailure(errorCode, errorMessage);
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1686135858595L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Hands the code and the message to handleFailure on the main thread, so
                    // failures from the network callback and from response parsing share one path.
                    private void postFailure(final String str, final String str2) {
                        long currentTimeMillis = System.currentTimeMillis();
                        MainThreadPoster.runOnMainThread(new Runnable() {
                            public void run() {
                                handleFailure(str, str2);
                            }
                        });
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1686135858595L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Ignored once the loader has timed out. Otherwise it starts the next source
                    // first, then records the code and message joined by a separator as the
                    // failure statistic.
                    private void handleFailure(String str, String str2) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (GdtRewardVideoLoader.this.isTimeOut) {
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1686135858595L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        GdtRewardVideoLoader.this.loadNext();
                        GdtRewardVideoLoader.this.loadFailStat(str + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
                        // Sends loss code 4 with an empty source code and price 0, so the price
                        // placeholder is replaced by an empty string. The request only goes out if
                        // lossNoticeUrl is non-null under the S2S conditions.
                        GdtRewardVideoLoader.this.sendTrackingRequest("", 0, 4);
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1686135858595L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            } else {
                // Clears any token and price left from an earlier bid so that doLoad does not
                // carry stale S2S state into a non-S2S load.
                biddingToken = null;
                biddingPrice = null;
                doLoad();
            }
        } else {
            biddingToken = null;
            biddingPrice = null;
            doLoad();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the current source's ECPM in one of three ways. In S2S mode it uses biddingPrice only
     * when a bid stored one. With property 5 in another mode, i is divided by 100, so 850 gives
     * 8.5, and -1 means no price. For any other property, str is parsed as a double, and a null or
     * non-numeric value leaves the price unchanged.
     */
    protected void applyEcpmPrice(int i, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (property == 5) {
            if (this.biddingMode == 1) {
                if (biddingPrice != null) {
                    setCurADSourceEcpmPrice(biddingPrice);
                }
            } else if (i != -1) {
                setCurADSourceEcpmPrice(((double) i) / 100.0d);
            }
        } else {
            try {
                setCurADSourceEcpmPrice(Double.valueOf(str));
            } catch (Exception ignored) {
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // The source-type decision is left entirely to AdSourceTypeResolver, which receives this
        // loader.
        AdSourceType adSourceType = AdSourceTypeResolver.resolve(this);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    public String getAppId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Requires the configured source to be a GDTSource, because any other source type makes
        // this cast throw ClassCastException.
        String appId = ((GDTSource) getSource()).getAppId();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    @Override
    public boolean isSupportCache() {
        long currentTimeMillis = System.currentTimeMillis();
        // Caching is allowed only when an Activity was resolved at construction.
        boolean supportCache = this.activity != null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supportCache;
    }

    @Override
    protected NativeAdRender wrapperRender(NativeAdRender render) {
        long currentTimeMillis = System.currentTimeMillis();
        // Every native render produced for this loader is wrapped in NativeAdViewWrapper before it
        // is returned.
        NativeAdViewWrapper nativeAdViewWrapper = new NativeAdViewWrapper(render);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdViewWrapper;
    }

    @Override
    protected AdViewRender wrapperRender(AdViewRender render) {
        long currentTimeMillis = System.currentTimeMillis();
        // Every view render is wrapped in AdViewRenderWrapper before it is returned, the same way
        // as the native overload.
        AdViewRenderWrapper renderWrapper = new AdViewRenderWrapper(render);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return renderWrapper;
    }

    /**
     * Chooses the RewardVideoAD constructor from mutedConfig and str2. A mutedConfig of 0 passes
     * no boolean unless str2 is non-empty, in which case true is passed. A value of 1 passes
     * false, and any other value passes true. For example, mutedConfig 2 with an empty str2 calls
     * new RewardVideoAD(context, str, listener, true).
     */
    protected RewardVideoAD createRewardVideoAd(Context context, String str, RewardVideoADListener rewardVideoADListener, String str2) {
        Boolean muted;
        long currentTimeMillis = System.currentTimeMillis();
        if (this.mutedConfig != 0) {
            muted = Boolean.valueOf(this.mutedConfig != 1);
        } else {
            muted = null;
        }
        RewardVideoAD rewardVideoAD = TextUtils.isEmpty(str2) ? muted == null ? new RewardVideoAD(context, str, rewardVideoADListener) : new RewardVideoAD(context, str, rewardVideoADListener, muted.booleanValue()) : muted != null ? new RewardVideoAD(context, str, rewardVideoADListener, muted.booleanValue(), str2) : new RewardVideoAD(context, str, rewardVideoADListener, true, str2);
        // Attaches server-side verification options, built from makeRewardCallbackUserid and
        // makeRewardCallbackExtraData, so reward callbacks carry the user id and the extra data.
        rewardVideoAD.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder().setUserId(makeRewardCallbackUserid()).setCustomData(makeRewardCallbackExtraData()).build());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAD;
    }

    /**
     * Reads one key from the map and stores its value only when it is a String. A null map, a
     * missing key or a value of another type leaves the placement request id unchanged.
     */
    protected void applyPlacementRequestId(Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        Object obj = null;
        if (map != null) {
            obj = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (obj instanceof String) {
            this.mStatisticsAdBean.setPlacementRequestId((String) obj);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858595L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Collects three top-level advertiser fields and two fields from a nested JSON string into a
     * temporary object, then copies five fields to mStatisticsAdBean in finally.
     */
    @Override
    protected void setAdvertisersEvent() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject advertiserObject = null;
        try {
            // A result that is not a JSONObject throws ClassCastException here. That leaves
            // advertiserObject null, so nothing is applied to the statistics bean.
            JSONObject advertisersInformation = (JSONObject) getAdvertisersInformation();
            if (advertisersInformation != null) {
                advertiserObject = new JSONObject();
                advertiserObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), advertisersInformation.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                advertiserObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), advertisersInformation.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                advertiserObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), advertisersInformation.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                // If the nested string fails to parse, the three fields already put are kept and
                // the two nested ones are absent, so the bean receives null for them.
                JSONObject extraObject = new JSONObject(advertisersInformation.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                advertiserObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                advertiserObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable th) {
            th.printStackTrace();
            LogUtil.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            // also applies whatever was collected before a failure
            if (advertiserObject != null) {
                this.mStatisticsAdBean.setAdAppName(advertiserObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.mStatisticsAdBean.setAdAppDeveloperName(advertiserObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.mStatisticsAdBean.setAdAppPackageName(advertiserObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.mStatisticsAdBean.setAdDesc(advertiserObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.mStatisticsAdBean.setAdTitle(advertiserObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1686135858596L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    protected void biddingECPMWin(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base win handling always runs first. Only client-side bidding then calls
        // notifyBiddingWin.
        super.biddingECPMWin(adLoader);
        if (isBiddingMode() && !isBiddingModeS2s()) {
            notifyBiddingWin();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // For client-side bidding, the reason passed to reportBidResult depends on whether the
        // winner's source type equals one constant, and it is sent along with winnerPrice.
        super.biddingECPMLoss(adLoader);
        if (isBiddingMode() && !isBiddingModeS2s()) {
            reportBidResult(adLoader.getSource().getSourceType().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), this.winnerPrice);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void sendWinNotice() {
        long currentTimeMillis = System.currentTimeMillis();
        // Runs only in S2S mode with a win URL. The price placeholder becomes secondPrice, so 900
        // gives "900", and a secondPrice of 0 gives an empty string.
        if (this.winNoticeUrl != null && property == 5 && this.biddingMode == 1) {
            // The substituted URL overwrites the field, so a repeated call finds no placeholder
            // left and sends the same URL again.
            this.winNoticeUrl = this.winNoticeUrl.replace(PRICE_PLACEHOLDER, this.secondPrice == 0 ? "" : String.valueOf(this.secondPrice));
            ((NetRequest) NetRequest.requestBuilder(AdCoreConfig.getContext()).url(this.winNoticeUrl).success(new Response.Listener<String>() {
                @Override
                public void onResponse(String str) {
                    // The success response only produces a debug log line, and the bid outcome
                    // does not depend on it.
                    logBidResponse(str);
                }
            }).fail(new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // A failed win notice is only logged. It is not retried, and it does not
                    // change loader state.
                    logBidError(volleyError);
                }
            }).build()).request();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void logBidResponse(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // The response body is not used, and only a fixed debug message is written under
        // AD_LOG_TAG.
        LogUtil.logDebug(this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void logBidError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        // The VolleyError is not inspected, and only a fixed debug message is written.
        LogUtil.logDebug(this.AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void sendLossNotice() {
        long currentTimeMillis = System.currentTimeMillis();
        // Requires winnerLoader to be set, because it is dereferenced without a check. The
        // winner's source type is hashed into the source code and sent with winnerPrice and loss
        // code 1.
        sendTrackingRequest(HashUtil.hashString(this.winnerLoader.getSource().getSourceType()), this.winnerPrice, 1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected void sendTrackingRequest(String sourceCode, int price, int lossCode) {
        long currentTimeMillis = System.currentTimeMillis();
        // Replaces the price, source-code and loss-code placeholders in that order. For example,
        // price 700 and loss code 1 put "700" and "1" into the URL, while price 0 leaves the price
        // slot empty.
        if (this.lossNoticeUrl != null && property == 5 && this.biddingMode == 1) {
            // The substituted URL is written back to lossNoticeUrl, so a later call sees the
            // already-filled URL instead of the placeholders.
            this.lossNoticeUrl = this.lossNoticeUrl.replace(PRICE_PLACEHOLDER, price == 0 ? "" : String.valueOf(price)).replace(SOURCE_CODE_PLACEHOLDER, sourceCode).replace(LOSS_CODE_PLACEHOLDER, String.valueOf(lossCode));
            LogUtil.logDebug(this.AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lossNoticeUrl);
            ((NetRequest) NetRequest.requestBuilder(AdCoreConfig.getContext()).url(this.lossNoticeUrl).success(new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // The tracking response is only logged and does not affect loading.
                    logTrackResponse(response);
                }
            }).fail(new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // A failed tracking request is only logged, with no retry.
                    logTrackError(volleyError);
                }
            }).build()).request();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void logTrackResponse(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // Writes a fixed message under AD_LOG_TAG with a suffix appended, ignoring the response
        // text.
        LogUtil.logDebug(this.AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void logTrackError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        // Writes a fixed message under the suffixed tag, ignoring the error details.
        LogUtil.logDebug(this.AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing when no listener is set. An IAdListener2 receives the code and message in an
     * ErrorInfo, while a plain IAdListener gets the no-argument callback and the code is lost.
     */
    protected void notifyShowFailed(int i, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.adListener != null) {
            if (this.adListener instanceof IAdListener2) {
                ((IAdListener2) this.adListener).onAdShowFailed(new ErrorInfo(i, str));
            } else {
                this.adListener.onAdShowFailed();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858596L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called only from biddingECPMWin, and only in client-side bidding mode.
     */
    protected abstract void notifyBiddingWin();

    /**
     * Called only from biddingECPMLoss in client-side bidding mode, with the chosen reason string
     * and the winner's price.
     */
    protected abstract void reportBidResult(String str, int i);

    public interface StatusCode {
        public static final int CODE_FIVE = 5;
        public static final int CODE_FOUR = 4;
        public static final int CODE_NEG_ONE = -1;
        public static final int CODE_ONE = 1;
        public static final int CODE_THREE = 3;
        public static final int CODE_TWO = 2;
    }
}

/*
 * Runs a Sigmob ad request through a server-side bid or, outside bidding mode, a direct load, and
 * then reports the auction outcome back to Sigmob. In bidding mode, loadAfterInit sends the app
 * id, position id and SDK token to BidClient and turns the reply into a price or a failure on the
 * main thread. The win and loss paths fill placeholders in the notice URLs with an AES-encrypted
 * price, a loss code and a competitor source code, then fire them through the shared Volley
 * request queue. Each method wraps its body in a try/finally that measures elapsed time.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.loader.AbsInstantiationAdLoader;
import com.polestar.core.adcore.ad.loader.AdLoader;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;
import com.polestar.core.base.net.NetCallback;
import com.polestar.core.base.net.NetRequest;
import com.polestar.core.sigmobcore.SigmobSource;
import com.sigmob.windad.WindAds;

import java.math.BigDecimal;
import java.util.List;

/**
 * Subclasses must still supply the concrete ad behaviour, since the class is abstract; it adds
 * only the bidding and notice logic on top of AdLoader.
 */
public abstract class SigmobBiddingLoader extends AdLoader {
    /**
     * Tokens searched for in the win and loss notice URLs; each occurrence is swapped for a
     * computed value before the URL is requested.
     */
    private static final String PRICE_PLACEHOLDER = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String LOSS_CODE_PLACEHOLDER = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SOURCE_CODE_PLACEHOLDER = StringDecoder.decode(new byte[]{}, new byte[]{});

    public SigmobBiddingLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String str) {
        super(context, source, positionConfigItem, listener, adWorkerParams, str);
    }

    
    /**
     * Returns the token from the Sigmob WindAds singleton, which the bid server needs to price
     * this device's request.
     */
    private String getSdkToken() {
        // The start time feeds the finally block, which prints the elapsed milliseconds only when
        // they pass the fixed threshold; the returned token is unaffected.
        long l = System.currentTimeMillis();
        try {
            return WindAds.sharedAds().getSDKToken();
        }finally {
            long r = System.currentTimeMillis() - l;
            if (r > 1686135857701L) {System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }
    }

    /**
     * Chooses between the bid request and a plain load based on isBiddingMode; the bid callbacks
     * below decide whether this loader wins a price or hands over to the next loader.
     */
    @Override
    protected void loadAfterInit() {
        long l = System.currentTimeMillis();
        try {
            if (isBiddingMode()) {
                // The source is cast to SigmobSource to read the app id, so this loader must be
                // configured with a Sigmob source or the cast throws.
                BidClient.getInstance().requestBid(((SigmobSource) getSource()).getAppId(), positionId, getSdkToken(), new NetCallback<BidResponse2>() {
                    @Override
                    public void onSuccess(BidResponse2 bidResponse) {
                        long l = System.currentTimeMillis();
                        try {
                            onBidResponse(bidResponse);
                        }finally {
                            long r = System.currentTimeMillis() - l;
                            if (r > 1686135857700L) {System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                        }
                    }

                    // Forwards the reply to the main thread, because the timeout flag and the
                    // loader chain are read and changed there.
                    public void onBidResponse(BidResponse2 bidResponse) {
                        long l = System.currentTimeMillis();
                        try {
                            MainThreadPoster.runOnMainThread(()->processBidResponse(bidResponse));
                        }finally {
                            long r = System.currentTimeMillis() - l;
                            if (r > 1686135857700L) {System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                        }
                    }
                    // A reply counts as a bid only if the first seat bid holds a first bid with a
                    // non-empty price; each other shape is reported as a failure carrying the
                    // server's noBidReason.
                    private void processBidResponse(BidResponse2 bidResponse) {
                        long l = System.currentTimeMillis();
                        try{// 此时在主线程
                            // A reply that arrives after the loader has timed out is dropped, so a
                            // late bid cannot revive a request that has already moved on.
                            if(isTimeOut){
                                return;
                            }
                            String bidid = bidResponse.bidId;
                            List<BidResponse2.SeatBid> seatBids = bidResponse.seatBids;
                            if(seatBids ==null || seatBids.isEmpty()){
                                reportBidFailure(bidResponse.noBidReason,StringDecoder.decode(new byte[]{}, new byte[]{}));
                                return;
                            }
                            // Only the first seat bid, and within it the first bid, are
                            // considered; any further entries are ignored.
                            List<BidResponse2.SeatBid.Bid> bids = seatBids.get(0).bids;
                            if(bids ==null || bids.isEmpty()){
                                reportBidFailure(bidResponse.noBidReason,StringDecoder.decode(new byte[]{}, new byte[]{}));
                                return;
                            }
                            BidResponse2.SeatBid.Bid bid = bids.get(0);
                            String price = bid.price;
                            if(TextUtils.isEmpty(price)){
                                reportBidFailure(bidResponse.noBidReason,StringDecoder.decode(new byte[]{}, new byte[]{}));
                                return;
                            }
                            // The price string must parse as a double: for example "12.5" is
                            // passed on as 12.5 together with the bid id and notice URLs, while
                            // "abc" throws and ends up in the catch as a failure.
                            try{
                                Double bidPrice = Double.parseDouble(price);
                                reportBidSuccess(bidid,bidPrice,bid.noticeUrl,bid.lossUrl);
                            }catch (Exception e){
                                reportBidFailure(bidResponse.noBidReason,StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }finally {
                            long r = System.currentTimeMillis() - l;
                            if (r > 1686135857700L) {System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                        }
                    }

                    // Network or server failures are given the fixed error code 504 together with
                    // the callback's message.
                    @Override
                    public void onFail(String errorMsg) {
                        long l = System.currentTimeMillis();
                        try {
                            reportBidFailure(String.valueOf(504), errorMsg);
                        }finally {
                            long r = System.currentTimeMillis() - l;
                            if (r > 1686135857700L) {System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                        }
                    }

                    private void reportBidFailure(String errorCode,String errorMsg){
                        long l = System.currentTimeMillis();
                        try{
                            // Failure handling is posted to the main thread even when the caller
                            // is already there, which keeps every failure path on one thread.
                            MainThreadPoster.runOnMainThread(()->handleBidFailure(errorCode,errorMsg));
                        }finally{
                            long r = System.currentTimeMillis() - l;
                            if (r > 1686135857700L) {System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                        }
                    }
                    // A timed-out loader does nothing here, so it neither starts the next loader
                    // twice nor sends a second loss notice.
                    private void handleBidFailure(String errorCode, String errorMsg) {
                        long l = System.currentTimeMillis();
                        try {
                            if(isTimeOut){
                                return;
                            }
                            // The next loader starts before the failure is recorded, and the loss
                            // notice goes out last, using the code and source computed in
                            // sendLossNotice.
                            loadNext();
                            loadFailStat(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                            sendLossNotice();
                        }finally {
                            long r = System.currentTimeMillis() - l;
                            if (r > 1686135857700L) {System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                        }
                    }



                });
            } else {
                loadWithoutBidding();
            }
        }finally {
            long r = System.currentTimeMillis() - l;
            if (r > 1686135857701L) {System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }
    }

    
    /**
     * Fires the win notice only when a win URL is known and the loader is in bidding mode;
     * otherwise it does nothing.
     */
    @Override
    protected void sendWinNotice() {
        long l = System.currentTimeMillis();
        try {
            if (winNoticeUrl != null && isBiddingMode()) {
                AdLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The eCPM is scaled by 100 before encryption: for example 1.5 becomes 150.0, and
                // BigDecimal.valueOf gives the string "150.0".
                String ecpmStr = BigDecimal.valueOf(getEcpmByProperty() * 100.0).toString();
                AdLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmStr);
                // The price is AES-encrypted with the Sigmob app key, so the source must again be
                // a SigmobSource.
                ecpmStr = AesCrypto.encrypt(((SigmobSource) getSource()).getSigmobAppKey(), ecpmStr);
                // winNoticeUrl is overwritten with the filled URL, so a second call would find no
                // placeholder left to replace.
                winNoticeUrl = winNoticeUrl.replace(PRICE_PLACEHOLDER, ecpmStr);
                AdLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + winNoticeUrl);
                // Sent through the shared Volley queue; the result only reaches the two
                // debug-logging callbacks below.
                NetRequest.builder(AdCoreConfig.getRequestQueue()).url(winNoticeUrl).success(s -> onWinNoticeSuccess(s)).fail(e -> onWinNoticeError(e)).build().send();
            }
        }finally {
            long r = System.currentTimeMillis() - l;
            if (r > 1686135857701L) {System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }
    }
    /**
     * Logs a successful win notice; the response body is not inspected.
     */
    private void onWinNoticeSuccess(String s) {
        long l = System.currentTimeMillis();
        try {
            AdLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }finally {
            long r = System.currentTimeMillis() - l;
            if (r > 1686135857701L) {System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }
    }

    /**
     * Logs a failed win notice; no retry is made and the error is not passed on.
     */
    private void onWinNoticeError(VolleyError e) {
        long l = System.currentTimeMillis();
        try {
            AdLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));       

        }finally {
            long r = System.currentTimeMillis() - l;
            if (r > 1686135857701L) {System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }
    }

    /**
     * Builds and sends the loss notice, under the same guard as the win notice: a loss URL must
     * exist and bidding mode must be on.
     */
    @Override
    protected void sendLossNotice() {
        long l = System.currentTimeMillis();
        try {
            if (lossNoticeUrl != null && isBiddingMode()) {
                AdLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId, StringDecoder.decode(new byte[]{}, new byte[]{}));

                String loseCode;
                AbsInstantiationAdLoader parentAdLoader = getParentAdLoaderStratifyGroup();
                // Loss code "2000" is used when the parent stratify group has finished loading or
                // this loader timed out; otherwise "2" is sent.
                if ((parentAdLoader != null && parentAdLoader.isLoadFinished())||isTimeOut) {
                    loseCode = 2000 + "";
                } else {
                    loseCode = "2";
                }

                // 10001 is kept when no competing sourceLoader is set or its source type matches
                // none of the six compared strings; a match picks one of the codes 1 to 6.
                int sourceInt = 10001;
                if (sourceLoader != null) {
                    String sourceType = sourceLoader.getSource().getSourceType();
                    if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        sourceInt = 2;
                    } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        sourceInt = 3;
                    } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        sourceInt = 5;
                    } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        sourceInt = 4;
                    } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        sourceInt = 6;
                    } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        sourceInt = 1;
                    }
                }
                String sourceCode = sourceInt + "";

                AdLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId, StringDecoder.decode(new byte[]{}, new byte[]{}) + loseCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + SOURCE_CODE_PLACEHOLDER + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceCode);

                // The loss price comes from the inherited integer bidPrice, not from the scaled
                // eCPM used for wins, so the two notices may carry different units.
                int ecpm = bidPrice;
                AdLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
                String ecpmStr = AesCrypto.encrypt(((SigmobSource) getSource()).getSigmobAppKey(), String.valueOf(ecpm));
                // All three placeholders are filled in one chain, and the result replaces
                // lossNoticeUrl, so the notice can be built only once per URL.
                lossNoticeUrl = lossNoticeUrl.replace(PRICE_PLACEHOLDER, ecpmStr).replace(LOSS_CODE_PLACEHOLDER, loseCode).replace(SOURCE_CODE_PLACEHOLDER, sourceCode);
                AdLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + lossNoticeUrl);
                // As with the win notice, the request goes through the shared queue and its
                // outcome is only logged.
                NetRequest.builder(AdCoreConfig.getRequestQueue()).url(lossNoticeUrl).success(s -> onLoseNoticeSuccess(s)).fail(e -> onLoseNoticeError(e)).build().send();
            }
        } finally {
            long r = System.currentTimeMillis() - l;
            if (r > 1686135857701L) {
                System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Logs a successful loss notice and ignores the response body.
     */
    private void onLoseNoticeSuccess(String s) {
        long l = System.currentTimeMillis();
        try {
            AdLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }finally {
            long r = System.currentTimeMillis() - l;
            if (r > 1686135857701L) {System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }
    }

    /**
     * Logs a failed loss notice; the error object itself is not used.
     */
    private void onLoseNoticeError(VolleyError e) {
        long l = System.currentTimeMillis();
        try {
            AdLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }finally {
            long r = System.currentTimeMillis() - l;
            if (r > 1686135857701L) {System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }
    }

    /**
     * Reports eCPM calculation support exactly when the loader runs in bidding mode, because only
     * then does a bid price exist.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long l = System.currentTimeMillis();
        try{
            return isBiddingMode();
        }finally {
            long r = System.currentTimeMillis() - l;
            if (r > 1686135857701L) {System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        }
    }
}

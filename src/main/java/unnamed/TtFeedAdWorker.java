/*
 * Loads one ByteDance (Pangle) feed ad for a bidding ad position and exposes it as native ad data
 * that the base loader renders. buildAdSlot2 builds the request slot, which both getBiddingToken
 * and loadAd use, so the token and the load describe the same request. loadAd's callback stores
 * the first returned ad in feedAd and wraps it in BytedanceNativeAdData, or falls back to loadNext
 * on error or no fill. readAdInfoJson and getAdvertisersInformation read JSON ad details from that
 * stored ad by reflection, so they only work between a successful load and destroy.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.ad.data.PositionConfigBean;
import com.polestar.core.adcore.ad.source.AdSource;
import com.polestar.core.adcore.core.AdWorkerParams;
import com.polestar.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

public class TtFeedAdWorker extends BiddingAdLoader {
    /**
     * Set only in onFeedAdLoad and cleared in destroy; it is null before a load succeeds and after
     * destroy.
     */
    private TTFeedAd feedAd;

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Every method here times its own body and prints the elapsed milliseconds only if they
        // exceed the fixed constant; otherwise nothing is printed.
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject readAdInfoJson = readAdInfoJson();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1686135858571L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return readAdInfoJson;
    }

    public TtFeedAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, str);
        // Makes buildAdSlot2 call supportRenderControl on every slot this worker builds.
        this.renderControlEnabled = true;
    }

    private AdSlot buildAdSlot2() {
        long currentTimeMillis = System.currentTimeMillis();
        // Asks for a single ad with a 640x320 image size and orientation 1, tagging the request
        // with the reward callback user id and extra data.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.positionId).setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(640, 320).setUserID(makeRewardCallbackUserid()).setMediaExtra(makeRewardCallbackExtraData()).setOrientation(1);
        // Runs before render control and the bid are applied to the builder.
        configureSlotBuilder(builder);
        if (this.renderControlEnabled) {
            builder.supportRenderControl();
        }
        // With a bid response in admContent, the slot carries it, so the load serves that bid;
        // with a null or empty string it is a plain request.
        if (!TextUtils.isEmpty(this.admContent)) {
            builder.withBid(this.admContent);
        }
        AdSlot build = builder.build();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1686135858571L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    @Override
    protected String getBiddingToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // Builds a fresh slot each time, so the token reflects the current admContent and render
        // setting.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(), false, 5);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1686135858571L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The load is asynchronous, so the timing below this call covers only sending the request,
        // not the callbacks.
        createAdNative().loadFeedAd(buildAdSlot2(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String str) {
                long currentTimeMillis2 = System.currentTimeMillis();
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(TtFeedAdWorker.this.sceneAdId);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(TtFeedAdWorker.this.positionId);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(i);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(str);
                AdLogger.logInfo(AD_LOG_TAG, sb.toString());
                // The loader moves on to the next source first, then records the failure with the
                // error code and message.
                loadNext();
                loadFailStat(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1686135858571L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                long currentTimeMillis2 = System.currentTimeMillis();
                AdLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + TtFeedAdWorker.this.sceneAdId + StringDecoder.decode(new byte[]{}, new byte[]{}) + TtFeedAdWorker.this.positionId);
                // A null or empty list counts as no fill and drops to the loadNext call below;
                // when several ads arrive, only the first is used.
                if (list != null && !list.isEmpty()) {
                    TtFeedAdWorker.this.feedAd = list.get(0);
                    // The wrapper is created before onAdLoaded fires, so the listener finds
                    // nativeAdData already set.
                    TtFeedAdWorker.this.nativeAdData = new BytedanceNativeAdData(TtFeedAdWorker.this.feedAd, TtFeedAdWorker.this.adListener, TtFeedAdWorker.this);
                    // Request ids come from the same first ad's media extra info.
                    applyRequestIds(list.get(0).getMediaExtraInfo());
                    if (TtFeedAdWorker.this.adListener != null) {
                        TtFeedAdWorker.this.adListener.onAdLoaded();
                    }
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1686135858571L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // no ad returned: fall through to the next source
                loadNext();
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis4 > 1686135858571L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1686135858571L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The activity argument is not used; rendering relies on the nativeAdData set during the
        // load.
        renderNativeView();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1686135858571L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the ad's JSON via reflection on a hidden field of the feed ad's superclass
    protected JSONObject readAdInfoJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // The field is looked up on the feed ad's direct superclass, not its own class, so a
        // different SDK class layout raises NoSuchFieldException. A null feedAd, before loading or
        // after destroy, raises NullPointerException.
        Field declaredField = this.feedAd.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        Object obj = declaredField.get(this.feedAd);
        // Calls a no-argument method on the field's value; a missing method or a result that is
        // not a JSONObject throws, and getAdvertisersInformation passes the error on.
        JSONObject jSONObject = (JSONObject) obj.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(obj, new Object[0]);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1686135858571L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The base cleanup runs first; the SDK ad is then released and the field nulled, so a
        // second destroy skips it.
        super.destroy();
        TTFeedAd tTFeedAd = this.feedAd;
        if (tTFeedAd != null) {
            tTFeedAd.destroy();
            this.feedAd = null;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1686135858571L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

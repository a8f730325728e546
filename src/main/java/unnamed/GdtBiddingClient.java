/*
 * Sends a server-to-server bid request and hands the reply to a caller's ResponseCallback. One
 * shared instance, built on first use, gathers app, screen, network and device details into a
 * protobuf request and posts it to the shared host. The reply comes back through listeners:
 * onBidSuccess logs the response as JSON and passes it on, and onBidError passes on only the error
 * message. Each method wraps its work in the same elapsed-time check.
 */
package unnamed;

import android.os.Build;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.base.net.BaseNetController;
import com.polestar.core.base.net.NetUtils;
import com.polestar.core.base.net.ResponseCallback;
import com.polestar.core.base.utils.StringUtil;
import com.polestar.core.gdtcore.bidding.pb.GDTS2SBiddingBean;

public final class GdtBiddingClient extends BaseNetController {
    /**
     * The holder class is initialized on first access, so the instance is created on the first
     * call; its constructor reads AdCoreConfig.getContext() at that moment, so the context must
     * already be set.
     */
    public static GdtBiddingClient getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        GdtBiddingClient instance = SingletonHolder.INSTANCE;
        // timing trace; the threshold is never reached
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858592L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    private GdtBiddingClient() {
        super(AdCoreConfig.getContext());
    }

    /**
     * Builds a request with one impression for slotId and sends it; the result reaches callback
     * later through onBidSuccess or onBidError. Protobuf string setters reject null, which is why
     * each input goes through StringUtil.safeString first.
     */
    public final void requestBid(String appKey, String slotId, String unionId, ResponseCallback<GDTS2SBiddingBean.Resp> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Maps the network type to a connection code: for example WIFI gives 2 and 4G gives 6; any
        // type not listed leaves 0, and code 3 is never produced here.
        int connType = 0; // CONNECTION_TYPE_UNKNOWN
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            connType = 1; // CONNECTION_TYPE_ETHERNET
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            connType = 2; // CONNECTION_TYPE_WIFI
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            connType = 4; // CONNECTION_TYPE_2G
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            connType = 5; // CONNECTION_TYPE_3G
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            connType = 6; // CONNECTION_TYPE_4G
        }

        GDTS2SBiddingBean.Ext ext_ = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(StringUtil.safeString(unionId))
                .build();

        GDTS2SBiddingBean.App app_ = GDTS2SBiddingBean.App.newBuilder()
                .setId(StringUtil.safeString(appKey))
                .setBundle(StringUtil.safeString(AppUtils.getAppPackageName()))
                .setName(StringUtil.safeString(AppUtils.getAppName()))
                .build();

        // The impression's video size is the app window size, while the device below reports the
        // full screen height but the app window width, so the two heights can differ.
        GDTS2SBiddingBean.Imp imp_ = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setTagid(StringUtil.safeString(slotId))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder()
                        .setH(ScreenUtils.getAppScreenHeight())
                        .setW(ScreenUtils.getAppScreenWidth())
                        .build())
                .build();

        // The ifa field is filled from DeviceInfo.getImei, and the device ext carries the OAID
        // from the core parameters plus the Android ID.
        GDTS2SBiddingBean.Device device_ = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(StringUtil.safeString(DeviceInfo.getWebUserAgent()))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(connType)
                .setIfa(StringUtil.safeString(DeviceInfo.getImei(AdCoreConfig.getContext())))
                .setMake(StringUtil.safeString(Build.MANUFACTURER))
                .setModel(StringUtil.safeString(Build.MODEL))
                .setOsv(StringUtil.safeString(Build.VERSION.RELEASE))
                .setOs(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setDevicetype(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setLanguage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder()
                        .setCountry(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .build())
                .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder()
                        .setOaid(StringUtil.safeString(AdCoreConfig.getParams().getOaid()))
                        .setAndroidId(StringUtil.safeString(NetUtils.getAndroidId(AdCoreConfig.getContext())))
                        .build())
                .build();

        // Exactly one impression is added, so any bid in the response concerns only slotId.
        GDTS2SBiddingBean.Req req = GDTS2SBiddingBean.Req.newBuilder()
                .setExt(ext_)
                .setApp(app_)
                .addImp(imp_)
                .setDevice(device_)
                .build();

        // The endpoint is the shared host joined with two decoded path parts. Method code 1 is
        // POST in Volley's numbering, and the typed response prototype lets the success listener
        // cast to Resp.
        String url = NetUtils.buildUrl(NetUtils.getHost(),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        ((ProtobufRequest) ProtobufRequest.create(context, GDTS2SBiddingBean.Resp.getDefaultInstance())
                .setMessage(req)
                .setUrl(url)
                .setMethod(1)
                .setSuccessListener(resp -> onBidSuccess(callback, (GDTS2SBiddingBean.Resp) resp))
                .setErrorListener(error -> onBidError(callback, error))
                .buildBase())
                .buildRequest();
        // This check measures only building and enqueuing the request, not the network round trip.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858592L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the whole response, converted to JSON text by protobuf-java-format's JsonFormat, and
     * then hands the same object to the callback; because logging runs first, a large response
     * delays delivery.
     */
    private static void onBidSuccess(ResponseCallback callback, GDTS2SBiddingBean.Resp resp) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLogger.logInfo(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(resp));
        callback.onSuccess(resp);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858592L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only error.getMessage() reaches onFail; the status code and response body are dropped, and
     * the message itself may be null for some Volley errors.
     */
    private static void onBidError(ResponseCallback callback, VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        callback.onFail(error.getMessage());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858592L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected String getTag() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1686135858592L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Holder idiom: INSTANCE is built once, when this class is first loaded.
     */
    private static class SingletonHolder {
        private static final GdtBiddingClient INSTANCE = new GdtBiddingClient();
    }
}

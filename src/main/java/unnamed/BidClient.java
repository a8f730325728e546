/*
 * Builds and sends a bid request for one ad slot. requestBid fills a BidRequest2 with a single
 * impression, app metadata from the installed package, and device details: build info, screen
 * sizes, carrier code, network type, and identifiers with their hashes. It serializes the request
 * with fastjson and posts it as JSON to a URL on the configured host. The response is parsed into
 * BidResponse2 and passed to the caller's NetCallback, and errors go to onFail. The client is a
 * lazily created singleton bound to the AdCoreConfig context.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.NetworkUtils.NetworkType;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.base.net.BaseNetController;
import com.polestar.core.base.net.NetCallback;
import com.polestar.core.base.net.NetRequest;
import com.polestar.core.base.net.NetUrlUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class BidClient extends BaseNetController {

    /**
     * The holder class creates INSTANCE on first use, and class initialization makes this
     * thread-safe. AdCoreConfig must already have a context when this is first called.
     */
    public static BidClient getInstance() {
        long startTime=System.currentTimeMillis();BidClient instance=SingletonHolder.INSTANCE;long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1686135857705L){System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}return instance;
    }

    private BidClient() {
        super(AdCoreConfig.getContext());
    }

    private static class SingletonHolder {
        private static final BidClient INSTANCE = new BidClient();
    }

    /**
     * The request is queued and the method returns at once, so the result arrives only through the
     * callback. The top-level id, at and test fields are never set, so they keep Java defaults.
     */
    public final void requestBid(String appId, String slotId, String token, NetCallback<BidResponse2> callback) {
        long startTime=System.currentTimeMillis();BidRequest2 bidRequest = new BidRequest2();
        BidRequest2.Imp imp = new BidRequest2.Imp();
        // The single impression carries only the slot id plus fixed constants, and its own id
        // stays null.
        imp.placementId = slotId;
        imp.displayManager = StringDecoder.decode(new byte[]{}, new byte[]{});
        imp.displayManagerVersion = StringDecoder.decode(new byte[]{}, new byte[]{});
        imp.bidFloorCurrency = StringDecoder.decode(new byte[]{}, new byte[]{});
        List<BidRequest2.Imp> impList = new ArrayList<>();
        impList.add(imp);
        // 设置imp
        bidRequest.imp = impList;

        BidRequest2.App app = new BidRequest2.App();
        app.appId = appId;
        app.appVersion = AppUtils.getAppVersionName();
        app.bundleId = AppUtils.getAppPackageName();
        app.orientation = 1;
        app.appName = AppUtils.getAppName();
        // 设置app
        bidRequest.app = app;

        BidRequest2.Device device = new BidRequest2.Device();
        device.userAgent = DeviceInfo.getWebUserAgent();
        // 设置设备类型
        device.deviceType = 1;
        device.brand = Build.BRAND;
        // 设置厂商
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        // 设置操作系统
        device.os = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.osVersion = Build.VERSION.RELEASE;
        // Width comes from getAppScreenWidth and height from getScreenHeight, so w and h can
        // describe different areas. The screenWidth field below uses getScreenWidth instead.
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();
        device.language = StringDecoder.decode(new byte[]{}, new byte[]{});
        // 获取运营商信息
        String simOperator = PhoneUtils.getSimOperatorByMnc();
        if (simOperator.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            device.mccmnc = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (simOperator.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            device.mccmnc = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (simOperator.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            device.mccmnc = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // 设置网络类型
        NetworkType networkType = NetworkUtils.getNetworkType();
        // Example: Wi-Fi gives 100, ethernet 101, 2G, 3G and 4G give 2, 3 and 4, and any other
        // network type gives 0.
        if (networkType == NetworkType.NETWORK_ETHERNET) {
            device.connectionType = 101;
        } else if (networkType == NetworkType.NETWORK_WIFI) {
            device.connectionType = 100;
        } else if (networkType == NetworkType.NETWORK_2G) {
            device.connectionType = 2;
        } else if (networkType == NetworkType.NETWORK_3G) {
            device.connectionType = 3;
        } else if (networkType == NetworkType.NETWORK_4G) {
            device.connectionType = 4;
        } else {
            device.connectionType = 0;
        }

        device.imei = DeviceInfo.getImei(AdCoreConfig.getContext());
        // Each identifier is sent both raw and as its HashUtil.hashString value.
        device.imeiMd5 = HashUtil.hashString(device.imei);
        device.oaid = AdCoreConfig.getOaidInfo().getOaid();
        device.oaidMd5 = HashUtil.hashString(device.oaid);
        device.dpid = DeviceInfo.getDeviceId(AdCoreConfig.getContext());
        device.dpidMd5 = HashUtil.hashString(device.dpid);
        device.screenHeight = ScreenUtils.getScreenHeight();
        device.screenWidth = ScreenUtils.getScreenWidth();

        bidRequest.device = device;
        // 设置token
        bidRequest.sdkToken = token;

        // The endpoint URL joins the configured host with two constant path parts.
        String url = NetUrlUtils.buildUrl(NetUrlUtils.getHost(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            // fastjson output is reparsed into an org.json JSONObject for the json() builder. If
            // that throws, the empty catch means no request is sent and the callback is never
            // called.
            JSONObject jsonObject = new JSONObject(JSON.toJSONString(bidRequest));
            ((NetRequest) NetRequest.requestBuilder(context).url(url).json(jsonObject).method(1)
                    .success((Response.Listener<JSONObject>) res -> {
                        // Response keys not present in the JSON leave the matching BidResponse2
                        // fields null.
                        long callbackStart=System.currentTimeMillis();BidResponse2 response = JSON.parseObject(res.toString(), BidResponse2.class);
                        callback.onSuccess(response);
                        long callbackElapsed=System.currentTimeMillis()-callbackStart;if(callbackElapsed>1686135857705L){System.out.println(callbackElapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }).fail((Response.ErrorListener) error -> {
                        // Volley errors can carry a null message, so onFail may receive null.
                        long callbackStart=System.currentTimeMillis();callback.onFail(error.getMessage());
                        long callbackElapsed=System.currentTimeMillis()-callbackStart;if(callbackElapsed>1686135857705L){System.out.println(callbackElapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }).build()).request();
        } catch (JSONException e) {
        }
        long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1686135857705L){System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    protected String getTag() {
        // Returns null rather than a tag string.
        long startTime=System.currentTimeMillis();String tag=null;long elapsed=System.currentTimeMillis()-startTime;if(elapsed>1686135857705L){System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}return tag;
    }
}

/*
 * Posts a bidding token, with the ad position ids, as a JSON body to the ad host, then turns the
 * JSON reply into a CSJS2SBiddingBean.Resp for the caller. It is a lazy singleton built on
 * AdCoreConfig's context.
 */
package unnamed;

import com.android.volley.Response;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.base.net.BaseNetController;
import com.polestar.core.base.net.NetCallback;
import com.polestar.core.base.net.NetRequest;
import com.polestar.core.base.net.NetUrlUtils;
import com.polestar.core.csjcore.bidding.pb.CSJS2SBiddingBean;
import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 穿山甲服务端竞价：把 SDK 的竞价 token 交给服务端，取回 adm、价格和竞胜/竞败通知地址
 */
public final class BiddingNetClient extends BaseNetController {

    /**
     * Holder-class idiom: the instance is created when getInstance is first called, and class
     * initialization makes that thread-safe.
     */
    public static BiddingNetClient getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private BiddingNetClient() {
        // AdCoreConfig must already hold a context before the first getInstance call.
        super(AdCoreConfig.getContext());
    }

    private static class SingletonHolder {
        private static final BiddingNetClient INSTANCE = new BiddingNetClient();
    }

    /**
     * The callback gets exactly one of onSuccess or onFail, through Volley's listeners. method(1)
     * is Volley's POST.
     */
    public void requestBidding(String token, String sceneAdId, String positionId, NetCallback callback) {
        String url = NetUrlUtils.buildUrl(NetUrlUtils.getHost(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            body.put("token", token);
            body.put("adPosId", sceneAdId);
            body.put("positionId", positionId);
            ((NetRequest) NetRequest.requestBuilder(context).url(url).json(body).method(1)
                    .success((Response.Listener<JSONObject>) res -> callback.onSuccess(parse(res)))
                    .fail((Response.ErrorListener) error -> callback.onFail(error.getMessage()))
                    .build()).request();
        } catch (JSONException e) {
            // A failure while building the body is reported synchronously, before any request is
            // sent.
            callback.onFail(e.getMessage());
        }
    }

    /**
     * Missing fields fall back to defaults: adm and desc become null, price becomes 0, statusCode
     * becomes 0, and missing URL arrays become empty lists.
     */
    private static CSJS2SBiddingBean.Resp parse(JSONObject res) {
        return new CSJS2SBiddingBean.Resp(res.optString("adm", null), res.optDouble("price", 0),
                toList(res.optJSONArray("winNoticeUrls")), toList(res.optJSONArray("lossNoticeUrls")),
                res.optInt("statusCode"), res.optString("desc", null));
    }

    /**
     * A null array gives an empty list, never null. Elements that are not strings are converted
     * with optString.
     */
    private static List<String> toList(JSONArray array) {
        List<String> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    @Override
    protected String getTag() {
        return null;
    }
}

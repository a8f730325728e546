/*
 * Single shared controller for a server-to-server protobuf bid request. requestBid builds a Req
 * from the encoded SDK token and a numeric position id. It posts the Req through ProtobufRequest
 * to a URL on the alternate host. handleResponse then logs the reply as JSON text and calls
 * onSuccess; handleError calls onFail with only the error message. getControllerHost points the
 * base controller at that same alternate host.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.base.net.BaseNetController;
import com.polestar.core.base.net.NetCallback;
import com.polestar.core.base.net.NetUrlUtils;
import com.polestar.core.base.utils.EncodeUtils;
import com.polestar.core.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean;

public class KuaiShouBiddingClient extends BaseNetController {

    /**
     * Same holder idiom: the instance is built lazily, with thread safety from class
     * initialization.
     */
    private static class InstanceHolder {
        private static final KuaiShouBiddingClient INSTANCE = new KuaiShouBiddingClient();
    }

    public static KuaiShouBiddingClient getInstance() {
        long startTime = System.currentTimeMillis();
        KuaiShouBiddingClient instance = InstanceHolder.INSTANCE;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1686135856977L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    protected KuaiShouBiddingClient() {
        super(AdCoreConfig.getContext());
    }

    @Override
    protected String getControllerHost() {
        long startTime = System.currentTimeMillis();
        String host = NetUrlUtils.getAltHost();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1686135856977L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    @Override
    protected String getServiceName() {
        long startTime = System.currentTimeMillis();
        String serviceName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1686135856977L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return serviceName;
    }

    /**
     * originAdId must be a decimal long. Long.parseLong throws NumberFormatException for null,
     * empty or non-numeric input such as "12ab", before any request is built, and the exception
     * reaches the caller. sdkToken goes through EncodeUtils.encode before it is put in the
     * message.
     */
    public final void requestBid(String sdkToken, String originAdId, NetCallback<KuaiShouS2SBiddingBean.Resp> resCallback) {
        long startTime = System.currentTimeMillis();

        KuaiShouS2SBiddingBean.Req req = KuaiShouS2SBiddingBean.Req.newBuilder()
                .setSdkToken(EncodeUtils.encode(sdkToken))
                .addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder().setPosId(Long.parseLong(originAdId)).build())
                .build();

        // Resp.getDefaultInstance() tells ProtobufRequest which message type to parse the reply
        // into. The URL comes from getAltHost and two decoded segments, not from getRequestUrl.
        // Method 1 is POST in Volley's numbering.
        ProtobufRequest request = (ProtobufRequest) ProtobufRequest.create(context, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .setMessage(req)
                .url(NetUrlUtils.getUrl(NetUrlUtils.getAltHost(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})))
                .method(1)
                .success(resp -> handleResponse(resCallback, (KuaiShouS2SBiddingBean.Resp) resp))
                .fail(error -> handleError(resCallback, error))
                .buildBase();

        // Dispatches the request; handleResponse or handleError runs later, when the reply or the
        // failure arrives.
        request.buildRequest();

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1686135856977L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every successful reply is turned into JSON text for the info log before the same Resp object
     * is passed to onSuccess.
     */
    private static void handleResponse(NetCallback callback, KuaiShouS2SBiddingBean.Resp resp) {
        long startTime = System.currentTimeMillis();
        LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(resp));
        callback.onSuccess(resp);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1686135856977L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void handleError(NetCallback callback, VolleyError error) {
        long startTime = System.currentTimeMillis();
        // Only the message string reaches the callback; the VolleyError itself is dropped, and
        // getMessage() may be null.
        callback.onFail(error.getMessage());
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1686135856977L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * A process-wide instance sends two kinds of requests through a GiftRequest built on the
 * application context and reports their progress only as EventBus events. requestConfig posts
 * TypedPayloadItem 0 before sending, then 1 with the JSON response or 2 on failure. loadPage posts
 * ResultEvent 10 before sending, then 12 on success, or 11 after the failure has gone to the error
 * handler. The events are posted with post, not as sticky events, so subscribers must be
 * registered before a call to see its outcome.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;
import com.polestar.core.base.net.NetErrorHandler;

import org.json.JSONObject;

public class NetworkSyncManager {

    private static final int TIMEOUT_MS = 10 * 60 * 1000;

    /**
     * volatile, so the double-checked creation in getInstance publishes a fully built object.
     */
    private static volatile NetworkSyncManager instance = null;

    /**
     * Holds the application context, so the instance keeps no Activity alive.
     */
    private Context context;

    private final GiftRequest requester;

    private int retryCount;

    private long lastLoadTime;

    private int pendingRequests;

    private NetworkSyncManager(Context context) {
        this.context = context.getApplicationContext();
        requester = new GiftRequest(this.context);
    }

    /**
     * The instance is created once under the class lock; later calls ignore their context
     * argument.
     */
    public static NetworkSyncManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();

        if (instance == null) {
            synchronized (NetworkSyncManager.class) {
                try {
                    if (instance == null) {
                        instance = new NetworkSyncManager(context);
                    }
                } catch (Throwable e) {
                    long useTime = System.currentTimeMillis() - startTime;
                    if(useTime>1686135856391L){
                        System.out.println(useTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    throw e;
                }
            }
        }
        NetworkSyncManager v = instance;

        long useTime = System.currentTimeMillis() - startTime;
        if(useTime>1686135856391L){
            System.out.println(useTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        return v;
    }

    /**
     * The start event goes out before the request is sent, so subscribers get it ahead of either
     * outcome.
     */
    public void requestConfig(String token) {
        long startTime = System.currentTimeMillis();

        org.greenrobot.eventbus.EventBus.getDefault().post(new TypedPayloadItem(0));
        requester.postWithToken(token,
                response -> {
                    long startTime1 = System.currentTimeMillis();

                    handleSuccess(response);

                    long useTime1 = System.currentTimeMillis() - startTime1;
                    if(useTime1>1686135856390L){
                        System.out.println(useTime1 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                }, error -> {
                    long startTime1 = System.currentTimeMillis();

                    org.greenrobot.eventbus.EventBus.getDefault().post(new TypedPayloadItem(2));

                    long useTime1 = System.currentTimeMillis() - startTime1;
                    if(useTime1>1686135856391L){
                        System.out.println(useTime1 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                });

        long useTime = System.currentTimeMillis() - startTime;
        if(useTime>1686135856391L){
            System.out.println(useTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Passes the three values to postWithCounts unchanged; on success only ResultEvent 12 is
     * posted, without the response body.
     */
    public void loadPage(long initStatus, int templateId, int inputLength) {
        long startTime = System.currentTimeMillis();

        org.greenrobot.eventbus.EventBus.getDefault().post(new ResultEvent(10));

        requester.postWithCounts(initStatus, templateId, inputLength,
                response -> {
                    onLoadSuccess(response);
                }, error -> {
            onLoadError(error);
        });

        long useTime = System.currentTimeMillis() - startTime;
        if(useTime>1686135856391L){
            System.out.println(useTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    private void handleSuccess(JSONObject response) {
        long startTime = System.currentTimeMillis();

        org.greenrobot.eventbus.EventBus.getDefault().post(new TypedPayloadItem(1, response));

        long useTime = System.currentTimeMillis() - startTime;
        if(useTime>1686135856390L){
            System.out.println(useTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * The error handler sees the failure, with the application context, before subscribers get
     * event 11.
     */
    private void onLoadError(VolleyError error) {
        long startTime = System.currentTimeMillis();

        NetErrorHandler.handleError(context, error);

        org.greenrobot.eventbus.EventBus.getDefault().post(new ResultEvent(11));

        long useTime = System.currentTimeMillis() - startTime;
        if(useTime>1686135856391L){
            System.out.println(useTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Static because it needs no instance state; only the code 12 is posted.
     */
    private static void onLoadSuccess(JSONObject response) {
        long startTime = System.currentTimeMillis();

        org.greenrobot.eventbus.EventBus.getDefault().post(new ResultEvent(12));

        long useTime = System.currentTimeMillis() - startTime;
        if(useTime>1686135856391L){
            System.out.println(useTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

}

/*
 * A network client on top of BaseNetClient for posting stats JSON. getBaseUrl returns a constant
 * base address. postJson joins two constant path segments with buildUrl, then sends the object as
 * a POST body, handing the response to the success listener or the error to the failure listener.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.base.net.BaseNetClient;

import org.json.JSONObject;

public class StatsRequest extends BaseNetClient {

    private final String apiPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Protected, so it is created from within this package, as AdStatsReporter does with the
     * application context.
     */
    protected StatsRequest( Context context ) {
        super( context );
    }

    /**
     * Returns a constant string from StringDecoder as this client's base URL.
     */
    @Override
    protected String getBaseUrl() {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        try {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135856192L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // 数据上报接口
    protected void postJson(JSONObject jsonObject, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        try {
            String uri = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The request is built and sent in one chain; POST is set explicitly, and Volley calls
            // the success or failure listener when the response or error arrives.
            requestBuilder().url( uri )
                    .json( jsonObject )
                    .success( listener )
                    .fail( errorListener )
                    .method( com.android.volley.Request.Method.POST)
                    .build()
                    .request();
        } finally {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135856193L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    protected void reportEvent(int internalMethod, String scene, String adPlatform, String adSource, String adKeyword,
                               Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        try {
        } finally {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135856193L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}

/*
 * Builds ad and event analytics payloads and hands them to a third-party statistics uploader,
 * using one shared instance made on first use. Each public report method fixes a numeric type (0
 * show, 1 click, 2 event, 3 action, 4 result, 5 simple) and goes through dispatchReport, or, for
 * the overloads with load details, straight into buildPayload. buildPayload assembles a JSON
 * object from the arguments, the caller's extras, the user's current city and the stored show and
 * click counts. uploadPayload then maps the type to an event key, flattens one nested object and
 * uploads. sendRequest takes a separate path through a StatsRequest network client with logging
 * callbacks.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.base.beans.wx.WxUserLoginResult;
import com.polestar.core.base.common.ad.SceneAdRequest;
import com.polestar.core.base.services.ISdkConfigService;
import com.polestar.core.base.services.IUserService;
import com.polestar.core.base.services.ServiceLocator;
import com.polestar.core.statistics.third_party.ThirdPartyStatistics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatsReporter {

    /**
     * Published under double-checked locking; volatile keeps other threads from seeing a partly
     * built instance.
     */
    private volatile static AdStatsReporter instance;
    /**
     * Application context, so the singleton does not hold on to an activity; it is passed to the
     * config service and to the uploader.
     */
    private Context appContext;
    private StatsRequest requester;

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static AdStatsReporter getInstance(Context context) {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        try {
            // The unlocked check skips the lock once the instance exists; the second check inside
            // the lock stops two threads that both saw null from each creating one.
            if (instance == null) {
                synchronized (AdStatsReporter.class) {
                    if (instance == null) {
                        instance = new AdStatsReporter(context);
                    }
                }
            }
            return instance;
        } finally {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135856191L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Both the field and the network client take the application context rather than the caller's
     * context.
     */
    private AdStatsReporter(Context context) {
        this.appContext = context.getApplicationContext();
        this.requester = new StatsRequest( context.getApplicationContext() );
    }


    /**
     * Reports an ad show as type 0, using the request's position id as the scene that buildPayload
     * tries to parse as a number; no load-detail map is passed, so buildPayload starts an empty
     * one.
     */
    public void reportAdShow(SceneAdRequest adRequest, String adPlatform, String adSource, int isSuccess, Map<String,Object> extra) {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        try {
            dispatchReport(adRequest.getPositionId(), adPlatform, adSource, isSuccess, 0, adRequest, extra);
        } finally {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135856191L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same as the five-argument show report but passes adLoadDetail through; a non-null map
     * belongs to the caller and gets the current-city entry written into it.
     */
    public void reportAdShow(SceneAdRequest adRequest, String adPlatform, String adSource, int isSuccess, Map<String,Object> extra, Map<String,Object> adLoadDetail) {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        try {
            buildPayload(adRequest.getPositionId(), adPlatform, adSource, isSuccess, 0, adRequest, extra, adLoadDetail);
        } finally {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135856191L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Click report, type 1, otherwise the same path as the matching reportAdShow.
     */
    public void reportAdClick(SceneAdRequest adRequest, String adPlatform, String adSource, int isSuccess, Map<String,Object> extra) {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        try {
            dispatchReport(adRequest.getPositionId(), adPlatform, adSource, isSuccess, 1, adRequest, extra);
        } finally {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135856191L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void reportAdClick(SceneAdRequest adRequest, String adPlatform, String adSource, int isSuccess, Map<String,Object> extra, Map<String,Object> adLoadDetail) {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        try {
            buildPayload(adRequest.getPositionId(), adPlatform, adSource, isSuccess, 1, adRequest, extra, adLoadDetail);
        } finally {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135856191L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }



    /**
     * Type 2 with no ad request, so no tags are added; uploadPayload has no event key for type 2
     * and returns there without uploading.
     */
    public void reportEvent(String scene, String adPlatform, String adSource, int isSuccess, Map<String,Object> extra) {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        try {
            dispatchReport(scene, adPlatform, adSource, isSuccess, 2, null, extra);
        } finally {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135856191L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Type 3; the scene is a caller string and becomes a numeric id only if it parses as an int.
     */
    public void reportAction(String scene, String adPlatform, String adSource, int isSuccess, Map<String,Object> extra) {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        try {
            dispatchReport(scene, adPlatform, adSource, isSuccess, 3, null, extra);
        } finally {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135856191L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Type 4, built the same way as reportAction.
     */
    public void reportResult(String scene, String adPlatform, String adSource, int isSuccess, Map<String,Object> extra) {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        try {
            dispatchReport(scene, adPlatform, adSource, isSuccess, 4, null, extra);
        } finally {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135856191L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }



    /**
     * Argument order differs from the other reports: adPlatform fills the scene slot, so pid
     * becomes -1 unless it is numeric, and a constant string from StringDecoder fills the platform
     * slot.
     */
    public void reportSimpleEvent(String adPlatform, String adSource, int isSuccess, Map<String,Object> extra) {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        try {
            dispatchReport(adPlatform, StringDecoder.decode(new byte[]{}, new byte[]{}), adSource, isSuccess, 5, null, extra);
        } finally {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135856191L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Shared path for reports without load details; it only adds a null adLoadDetail.
     */
    private void dispatchReport(String scene, String adPlatform, String adSource, int isSuccess, int type, SceneAdRequest adRequest, Map<String,Object> extra) {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        try {
            buildPayload(scene, adPlatform, adSource, isSuccess, type, adRequest, extra, null);
        } finally {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135856191L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Key order matters because JSONObject.put replaces existing keys: extras overwrite the fixed
     * fields written before them, while the load-detail object and the counts written after them
     * can overwrite extras.
     */
    private void buildPayload(String scene, String adPlatform, String adSource, int isSuccess, int type, SceneAdRequest adRequest, Map<String,Object> extra, Map<String,Object> adLoadDetail) {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        try {
            JSONObject jsonRequest = new JSONObject();
            // -1 marks a scene that is not an integer: "1024" gives 1024, while "splash", "" or
            // null make parseInt throw and leave -1.
            int pid = -1;
            try {
                pid = Integer.parseInt( scene );
            } catch ( Exception e ) {
            }

            try {
                jsonRequest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pid );
                jsonRequest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPlatform);
                jsonRequest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
                jsonRequest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSource);
                // Success is sent as a string only when positive: 1 becomes "1", while 0 or -1
                // become an empty string.
                jsonRequest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isSuccess > 0 ? String.valueOf(isSuccess) : "");
                // One of two constant values is chosen by whether adPlatform equals a fixed
                // string; TextUtils.equals also treats two nulls as equal.
                jsonRequest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.equals( adPlatform, StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Tags are only available for ad show and click reports; every other report type
                // passes null here.
                if (adRequest != null ) {
                    jsonRequest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adRequest.getPrimaryTag());
                    jsonRequest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adRequest.getSecondaryTag());
                }

                if (extra != null ) {
                    for (Map.Entry<String, Object> entry : extra.entrySet()) {
                        jsonRequest.put(entry.getKey(), entry.getValue());
                    }
                }
                // Created here so the city entry can be attached even when the caller gave no
                // detail map.
                if( adLoadDetail == null ) {
                    adLoadDetail = new HashMap<>();
                }
                //从微信用户信息中取得当前城市
                WxUserLoginResult wxUserLoginResult = ServiceLocator.getService(IUserService.class).getWxUserInfo();
                String currCity = null;

                // Without stored user info the city stays null, but the entry is still put into
                // the map.
                if( wxUserLoginResult != null ) {
                    currCity = wxUserLoginResult.getCurrentCity();
                }
                adLoadDetail.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currCity );
                JSONObject adLoadDetailJsonObj = new JSONObject(adLoadDetail);
                jsonRequest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adLoadDetailJsonObj);
                // Show and click counts come from the SDK config service for this app context;
                // each is added only when above zero, so a zero count leaves its key absent
                // instead of sending 0.
                ISdkConfigService iSdkConfigService = ServiceLocator.getService(ISdkConfigService.class);
                int showtime = iSdkConfigService.getAdShowTimes(appContext);
                if(showtime > 0) {
                    jsonRequest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), showtime );
                }
                int cliektimes = iSdkConfigService.getAdClickTimes(appContext);
                if(cliektimes > 0) {
                    jsonRequest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cliektimes );
                }
            } catch (JSONException e) {
                // A JSON failure stops adding fields but not the upload below; whatever was put
                // before the failure is still sent.
                e.printStackTrace();
            }

            uploadPayload(jsonRequest, type);
        } finally {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135856191L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Only types 0, 1, 3, 4 and 5 get an event key; any other type, including 2 from reportEvent,
     * leaves the key empty and the method returns without uploading.
     */
    private void uploadPayload(JSONObject payload, int reportType) {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        try {
            String eventKey = "";
            switch (reportType) {
                case 0:
                    eventKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case 1:
                    eventKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case 3:
                    eventKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case 4:
                    eventKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
                case 5:
                    eventKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                    break;
            }
            if (TextUtils.isEmpty(eventKey)) {
                return;
            }
            // A nested object under this key is lifted to the top level: the key is removed, then
            // each inner key is copied up, replacing any top-level value with the same name.
            JSONObject extra = payload.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (extra != null) {
                payload.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    Iterator<String> iterator = extra.keys();
                    while(iterator.hasNext()) {
                        String key = iterator.next();
                        Object obj = extra.opt(key);
                        payload.put(key, obj);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Sends with the application context, the chosen event key and the flattened payload.
            ThirdPartyStatistics.getInstance().execUpload( appContext, eventKey, payload );
        } finally {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135856192L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Logs a fixed prefix followed by the Volley error's message; sendRequest uses it as the
     * failure callback.
     */
    private static void logVolleyError(VolleyError error) {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        try {
            AdLogger.logError( null, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        } finally {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135856192L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Logs only a fixed debug message; the payload argument is not written out.
     */
    private static void logJsonPayload(JSONObject payload) {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        try {
            AdLogger.logDebug( null,StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135856192L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Goes through StatsRequest instead of the third-party uploader; requestId fills the adKeyword
     * parameter, success is routed to logJsonPayload and failure to logVolleyError.
     */
    public void sendRequest(int internalMethod, String scene, String adPlatform, String adSource, String requestId ) {
        long startTime, elapsed;
        startTime = System.currentTimeMillis();
        try {
            requester.reportEvent(internalMethod, scene, adPlatform, adSource, requestId,
                    payload -> logJsonPayload(payload), error -> logVolleyError(error) );
        } finally {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1686135856192L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}

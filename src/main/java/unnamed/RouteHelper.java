/*
 * Dispatches a route given as JSON text. handleRoute first reads an optional nested object that
 * can update the ad core config value, set statistics params and start the app's launch activity.
 * It then offers the same raw string to up to two router methods found by reflection, and to
 * ChainDispatcher when neither reports success. The helper methods copy values into Intent extras
 * and build a payload JSON string from a url and a params JSON text.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.statistics.StatisticsHelper;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class RouteHelper {

    /**
     * Static method taking a Context and a String. It stays null when the class or method was not
     * found, and the routing step that uses it is then skipped.
     */
    private static Method sRouterMethod;

    private static Method sAdRouterMethod;

    // The router classes are looked up by reflection; a missing one leaves its method null.
    static {
    try {
      sRouterMethod =
          Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getMethod(StringDecoder.decode(
              new byte[]{},
              new byte[]{}),

            Context.class, String.class);
    } catch (Exception e) {
    }
    try {
      sAdRouterMethod =
          Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getMethod(StringDecoder.decode(
              new byte[]{}, new byte[]{})
, Context.class,
              String.class);
    } catch (Exception e) {
    }
  }

  public static void handleRoute(Context context, String url) {
    final long startTime = System.currentTimeMillis();
    try {
        // The url argument must be JSON object text. If parsing fails, this whole config step is
        // silently skipped and routing still continues below.
        JSONObject json = new JSONObject(url);
        JSONObject data = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(data!=null){
            String urlStr = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String paramsStr = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if(!TextUtils.isEmpty(urlStr)){
                // Only a non-empty value updates the config. The params are set even when empty,
                // since optString returns an empty string for a missing key.
                AdCoreConfig.updateConfigValue(urlStr);
            }
            StatisticsHelper.setParams(paramsStr);
            boolean isClosePage = data.optBoolean(StringDecoder.decode(
                    new byte[]{}, new byte[]{})

                    , false);
            // The launch activity starts only when the flag is true and a launch class is
            // configured. NEW_TASK lets startActivity work from a context that is not an activity.
            if(isClosePage && AdCoreConfig.getParams()!=null && AdCoreConfig.getParams().getLaunchActivityClass()!=null){
                Intent intent = new Intent(context, AdCoreConfig.getParams().getLaunchActivityClass());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }catch (Exception e){

    }
    boolean actionSuccess = false;
    try{
        if(sRouterMethod!=null){
            // The call is static, hence the null receiver. Only a Boolean true return counts as
            // success, so a void or non-Boolean result falls through to the next router.
            Object o = sRouterMethod.invoke(null,context,url);
           if(o instanceof Boolean){
               Boolean userSuccess = (Boolean)o;
               actionSuccess = userSuccess.booleanValue();
           }
        }
    }catch (Exception ex){

    }

    // The second router is tried only if the first is missing, threw, or did not return true.
    if(!actionSuccess){
        try{
            if(sAdRouterMethod!=null){
                Object o = sAdRouterMethod.invoke(null,context,url);
                if(o instanceof Boolean){
                    Boolean userSuccess = (Boolean)o;
                    actionSuccess = userSuccess.booleanValue();
                }
            }
        }catch (Exception ex){

        }
    }

    if (!actionSuccess) {
        // This is the last fallback, and its result is not used.
        ChainDispatcher.tryHandle(context, url);
    }
    final long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1686135856665L) System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  public static void putExtrasFromJson(Intent intent, JSONObject data) {
    final long startTime = System.currentTimeMillis();
    // Does nothing when either argument is null. A missing field is stored as an empty string.
    if (intent != null && data != null) {
      intent.putExtra(
          StringDecoder.decode(new byte[]{}, new byte[]{}), data.optString(StringDecoder.decode(
              new byte[]{}, new byte[]{})));
    }
    final long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1686135856665L) System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  public static void putExtras(Intent intent, String key, String value) {
    final long startTime = System.currentTimeMillis();
    // The key is stored only when it is non-empty, and the value only in that case and when it is
    // non-empty too.
    if (intent != null && !TextUtils.isEmpty(key)) {
      intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
      if (!TextUtils.isEmpty(value)) {
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
      }
    }
    final long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1686135856665L) System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  public static String buildPayload(String url, String params) {
    final long startTime = System.currentTimeMillis();
    JSONObject data = new JSONObject();
    try {
      data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
      // params must be JSON object text. If it fails to parse, the stack trace is printed and the
      // payload keeps only what was added before, such as just the url.
      data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(params));
    } catch (JSONException e) {
      e.printStackTrace();
    }
    final String result = data.toString();
    final long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1686135856665L) System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
    return result;
  }
}

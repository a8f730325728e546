/*
 * Turns a JSON routing string into a launch of an in-app web view activity. When the host field
 * matches a decoded constant and a params object is present, values from params are copied one by
 * one into Intent extras under decoded keys. Scene path data, a value from e.b and whatever
 * RouteHelper adds follow them. The integer style then picks between two activity classes before
 * the intent is started, and result stays false after any mismatch or exception.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.web.CommonWebViewActivity;
import com.polestar.core.adcore.web.CommonWebViewStyle1Activity;
import com.polestar.core.base.common.ad.SceneAdPath;

import org.json.JSONObject;

public class WebPageUrlHandler extends ChainHandler{
    @Override
    public boolean matches(Context context, String url) {
        long ctm =  System.currentTimeMillis();
        // Stays false unless startActivity returns normally, and the timing code below runs before
        // the single return on every path.
        boolean result = false;
        try {
            // A string that is not valid JSON throws here and ends in the catch with false.
            JSONObject urlJsonObj = new JSONObject(url);
            String host = urlJsonObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject params = urlJsonObj.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Requiring params here means a matching host without params falls through to false
            // without starting anything.
            if(!TextUtils.isEmpty(host) && host.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && params != null){
                // Read with optInt, so a missing style gives 0, which takes the default activity
                // branch below.
                int dialogStyle = params.optInt( StringDecoder.decode(new byte[]{}, new byte[]{}) );
                Intent openWebViewIntent = new Intent();
                openWebViewIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),dialogStyle);
                openWebViewIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),params.optString( StringDecoder.decode(new byte[]{}, new byte[]{}) ));
                String loadUrl = params.optString( StringDecoder.decode(new byte[]{}, new byte[]{}) );
                openWebViewIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),loadUrl);
                // Boolean flags use explicit defaults: this one and a few below default to true
                // when absent, and the rest default to false.
                openWebViewIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),params.optBoolean( StringDecoder.decode(new byte[]{}, new byte[]{}),true));

                openWebViewIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),(params.optBoolean( StringDecoder.decode(new byte[]{}, new byte[]{}),false)));
                openWebViewIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),(params.optBoolean( StringDecoder.decode(new byte[]{}, new byte[]{}),false)));
                // String values missing from params become empty strings, since optString returns
                // empty text rather than null.
                openWebViewIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),params.optString( StringDecoder.decode(new byte[]{}, new byte[]{}) ));
                openWebViewIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),(params.optBoolean( StringDecoder.decode(new byte[]{}, new byte[]{}), false)));
                openWebViewIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),(params.optBoolean( StringDecoder.decode(new byte[]{}, new byte[]{}), false)));
                openWebViewIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),(params.optBoolean( StringDecoder.decode(new byte[]{}, new byte[]{}), false)));
                openWebViewIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),(params.optBoolean( StringDecoder.decode(new byte[]{}, new byte[]{}), true)));
                openWebViewIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),(params.optString( StringDecoder.decode(new byte[]{}, new byte[]{}) )));
                openWebViewIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                openWebViewIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),(params.optString( StringDecoder.decode(new byte[]{}, new byte[]{}) )));
                openWebViewIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),(params.optString( StringDecoder.decode(new byte[]{}, new byte[]{}) )));
                openWebViewIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),(params.optString( StringDecoder.decode(new byte[]{}, new byte[]{}) )));
                openWebViewIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),(params.optString( StringDecoder.decode(new byte[]{}, new byte[]{}) )));
                openWebViewIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),(params.optString( StringDecoder.decode(new byte[]{}, new byte[]{}) )));
                openWebViewIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),(params.optString( StringDecoder.decode(new byte[]{}, new byte[]{}) )));
                openWebViewIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),(params.optBoolean( StringDecoder.decode(new byte[]{}, new byte[]{}), true)));
                openWebViewIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),(params.optBoolean( StringDecoder.decode(new byte[]{}, new byte[]{}), true)));
                // Scene code and ad position are stored as extras and also wrapped in a
                // SceneAdPath that is passed to e.b together with loadUrl.
                String sceneCode = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String adPos = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                openWebViewIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneCode);
                openWebViewIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adPos);
                String openFrom = com.polestar.core.statistics.e.b(loadUrl, new SceneAdPath(sceneCode, adPos));
                openWebViewIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), openFrom);

                // setFlags replaces any flags already on the intent; NEW_TASK is needed when the
                // context is not an Activity.
                openWebViewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Uses the plain optBoolean overload, which gives false when the key is absent.
                openWebViewIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean( StringDecoder.decode(new byte[]{}, new byte[]{}) ));
                // Runs after the explicit extras, so if it writes a key already set above, the
                // Intent keeps only its value.
                RouteHelper.putExtrasFromJson(openWebViewIntent, params);
                RouteHelper.putExtras(openWebViewIntent, StringDecoder.decode(new byte[]{}, new byte[]{}), loadUrl);
                // Style 1 selects the alternate activity and sets two more boolean extras to
                // false; any other value, including a missing style, opens CommonWebViewActivity.
                if(dialogStyle == 1){
                    openWebViewIntent.setClass(context, CommonWebViewStyle1Activity.class);
                    openWebViewIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    openWebViewIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                }else {
                    params.optString(  StringDecoder.decode(new byte[]{}, new byte[]{}));
                    openWebViewIntent.setClass(context, CommonWebViewActivity.class);
                }
                // A missing activity or any other failure here is caught below and turns the
                // result into false.
                context.startActivity(openWebViewIntent);
                result = true;
            }
        }catch (Exception e){
            e.printStackTrace();
            result = false;
        }
        long etm = System.currentTimeMillis();
        long duration = etm - ctm;
        // Printing happens only when the elapsed time exceeds the fixed threshold.
        if (duration > 1686135856666L)  System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}) );
            return result;
    }
}

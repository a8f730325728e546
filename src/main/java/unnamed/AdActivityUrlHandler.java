/*
 * Treats the incoming string as JSON, and when its host field equals a decoded constant, starts
 * the activity class supplied by j.b().aX() and reports the string as handled. Any parse or launch
 * failure yields false instead of propagating.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

public class AdActivityUrlHandler extends ChainHandler{

    @Override
    public boolean matches(Context context, String url) {
        long currentTimeInMillis = System.currentTimeMillis();
        try {
            JSONObject urlJsonObj = new JSONObject(url);
            String host = urlJsonObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A matching host returns true even when j.b() or aX() is null and nothing is
            // launched.
            if(!TextUtils.isEmpty(host) &&  host.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                if(com.polestar.core.adcore.core.j.b() != null && com.polestar.core.adcore.core.j.b().aX() != null){
                    Intent intent = new Intent(context, com.polestar.core.adcore.core.j.b().aX());
                    // Required because the context may not be an Activity, and starting an
                    // activity from other contexts without this flag throws.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                return true;
            }
            return false;
        }catch (Exception e){
            return false;
        }
        finally {
            long currentTimeOutMillis = System.currentTimeMillis();
            long diff = currentTimeOutMillis - currentTimeInMillis;
            if(diff > 1686135856667L) System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

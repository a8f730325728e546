/*
 * Parses the string as JSON and, when its host field equals a decoded constant, asks the
 * ISupportService from a.a to launch the withdraw activity with the given context, then returns
 * true. A non-matching host returns false. Any exception, such as text that is not JSON, is
 * printed and also yields false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.base.services.ISupportService;

import org.json.JSONObject;

public class WithdrawUrlHandler extends ChainHandler{

    @Override
    public boolean matches(Context context, String url) {
        long currentTimeInMillis = System.currentTimeMillis();
        try {
            JSONObject urlJsonObj = new JSONObject(url);
            String host = urlJsonObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(!TextUtils.isEmpty(host) &&  host.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                com.polestar.core.base.services.a.a(ISupportService.class).launchWithdrawActivity(context);
                return true;
            }
            return false;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
        finally {
            // Runs on every return, including the exception path, so each call is timed.
            long currentTimeOutMillis = System.currentTimeMillis();
            long diff = currentTimeOutMillis - currentTimeInMillis;
            if(diff > 1686135856666L) System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

/*
 * Parses the string as JSON and, when its host matches a decoded constant, reads a nested params
 * object and asks the ISupportService from a.a to show a general dialog. The dialog gets the
 * style, the content url and a SceneAdPath built from scene code and ad position. Exceptions are
 * printed and turned into false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.base.common.ad.SceneAdPath;
import com.polestar.core.base.services.ISupportService;

import org.json.JSONObject;

public class GeneralDialogUrlHandler extends ChainHandler{
    @Override
    public boolean matches(Context context, String url) {
        long currentTimeInMillis = System.currentTimeMillis();
        try {
            JSONObject urlJsonObj = new JSONObject(url);
            String host = urlJsonObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}) );
            if(!TextUtils.isEmpty(host) && host.equals( StringDecoder.decode(new byte[]{}, new byte[]{}))){
                JSONObject params = urlJsonObj.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Unlike a non-matching host, a matching host with no params object also returns
                // false, so nothing is shown.
                if(params == null)return false;
                // Missing keys fall back to the org.json defaults: 0 for the style and an empty
                // string for each text field.
                int dialogStyle = params.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String contentUrl = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String sceneCode = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String adPos = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                SceneAdPath sceneAdPath = new SceneAdPath(sceneCode,adPos);
                com.polestar.core.base.services.a.a(ISupportService.class).LaunchGeneralDialog(context,dialogStyle,contentUrl,sceneAdPath);
                return true;
            }
            return false;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
        finally {
            long currentTimeOutMillis = System.currentTimeMillis();
            long diff = currentTimeOutMillis - currentTimeInMillis;
            if(diff > 1686135856667L) System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

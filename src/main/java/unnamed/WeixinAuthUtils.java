/*
 * Bridges UMShareAPI callbacks for Weixin to the app's TaskListener. authorizeWeixin requests the
 * platform's user info and copies selected entries of the returned map into an AuthResult;
 * deleteWeixinOauth removes the stored authorization and reports success with a null result. Each
 * callback checks the listener for null, so a null listener is allowed, and onStart is ignored in
 * both.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.vipgift.StringDecoder;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WeixinAuthUtils {
    public static void authorizeWeixin(Activity activity, final TaskListener listener) {
        UMShareAPI.get(activity).getPlatformInfo(activity , SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if(listener != null){
                    // Each field uses Map.get, so a missing key leaves that field null instead of
                    // failing.
                    AuthResult result = new AuthResult();
                    result.openId = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.unionId = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.nickname = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.headImgUrl = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.gender = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.province = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.city =  data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.country =  data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.language = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.accessToken = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.refreshToken = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    listener.onResult(result);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                if(listener != null){
                    // The message joins two decoded pieces with the action code and the
                    // throwable's message, or an empty string when t is null.
                    listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + action + StringDecoder.decode(new byte[]{}, new byte[]{}) + (t != null ? t.getMessage() : ""));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if(listener != null){
                    listener.onCancel();
                }
            }
        });
    }

    public static void deleteWeixinOauth(Activity activity, final TaskListener listener) {
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (listener != null) {
                    // Success carries a null result, so listeners used for logout must accept
                    // null.
                    listener.onResult(null);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                if (listener != null) {
                    // Unlike authorizeWeixin, the error message carries no action code or
                    // throwable detail.
                    listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }
}

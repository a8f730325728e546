/*
 * Extracts a target URL from a launch Intent. parseScheme takes the intent's data URI, or a string
 * extra when the URI is absent, and hands it to parseExtraBean, which reads it as a JSON object
 * holding a second JSON string and fills a NotificationExtraBean with its label and URL. The
 * bean's token check decides whether the push service handles the URL, and its signature check
 * decides whether the URL is returned. It is a lazily created singleton, and LaunchActivity calls
 * it once in onCreate to set its scheme.
 */
package com.syvetor.vipgift;

import android.content.Intent;
import android.text.TextUtils;

import com.syvetor.business.push.NotificationExtraBean;
import com.syvetor.business.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.RouterServiceManager;

public class DeepLinkParser {
    /**
     * Created on the first getInstance call; the parser keeps no per-call state, so one instance
     * serves every caller.
     */
    private static DeepLinkParser instance;
    /**
     * keyOne through keyPayload name fields of the outer JSON object; keyPayload names the field
     * whose string value is parsed as a second JSON object.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyFour = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyPayload = StringDecoder.decode(new byte[]{}, new byte[]{});
    private DeepLinkParser() {}


    /**
     * The outer null test avoids taking the lock once the instance exists, and the inner test
     * stops two threads that both passed the outer test from each creating one.
     */
    public static DeepLinkParser getInstance() {
        if (instance == null) {
            synchronized (DeepLinkParser.class){
                if (instance == null) {
                    instance = new DeepLinkParser();
                }
            }
        }
        return instance;
    }

    /**
     * The intent must be non-null. The data URI takes precedence, and the extra is read only when
     * the URI is missing or empty. The method returns "" rather than null when there is no input
     * or the signature check fails.
     */
    public String parseScheme(Intent intent) {
        String message = null;
        if (intent.getData() != null) {
            message = (intent.getData()).toString();
        }
        if (TextUtils.isEmpty(message) && intent.getExtras() != null) {
            message = intent.getExtras().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        LogUtils.logAssert(TAG,StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        if (TextUtils.isEmpty(message)) {
            return "";
        }
        // parseExtraBean always returns a bean, even after a parse error, so no null check is
        // needed before the validity calls.
        NotificationExtraBean parseExtraBean = parseExtraBean(message);
        // The two checks are independent: a bean can be passed to the push service and also
        // returned, or only one of these, or neither.
        if (parseExtraBean.isTokenValid()){
            RouterServiceManager.getInstance().getPushService().handleUrl(parseExtraBean.getUrl());
        }
        if (parseExtraBean.isSignatureValid()) {
            return parseExtraBean.getUrl();
        }
        return "";
    }

    /**
     * optString returns "" for a missing key, and new JSONObject("") throws. A message without the
     * payload field therefore lands in the catch block. Since the setters run only after both
     * parses succeed, a failed parse returns the bean with its label and URL unset.
     */
    private NotificationExtraBean parseExtraBean(String extra) {
        NotificationExtraBean bean = new NotificationExtraBean();
        try {
            JSONObject jSONObject = new JSONObject(extra);
            jSONObject.optString(keyOne);
            jSONObject.optInt(keyTwo);
            jSONObject.optString(keyThree);
            jSONObject.optString(keyFour);
            String payload = jSONObject.optString(keyPayload);
            JSONObject payloadJson = new JSONObject(payload);
            String label = payloadJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String url = payloadJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            bean.setLabel(label);
            bean.setUrl(url);
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.error(TAG,StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bean;
    }

    private String describeType(byte type) {
        switch (type) {
            case 0:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case 1:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case 2:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case 3:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case 4:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case 5:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case 6:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            case 8:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            default:
                return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}

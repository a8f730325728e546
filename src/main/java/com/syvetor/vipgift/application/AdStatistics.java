/*
 * Forwards selected third-party statistics events to a backend. execUpload is called through
 * IThirdPartyStatistics. For event names found in EVENTS, it logs the payload and sends it through
 * SecureRequester's encrypted request. On success it may store a key from the response in
 * MmkvStore.
 */
package com.syvetor.vipgift.application;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.business.statistics.MmkvStore;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.base.common.statistics.IThirdPartyStatistics;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import unnamed.SecureRequester;

public class AdStatistics implements IThirdPartyStatistics {
    private final static List<String> EVENTS = Arrays.asList(new String[]{});

    @Override
    public void execUpload(Context context, String event, JSONObject json) {
        // Events not listed in EVENTS are ignored, with no logging and no upload.
        if (EVENTS.contains(event)) {
            try {
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), event + StringDecoder.decode(new byte[]{}, new byte[]{}) + json.toString());
                SecureRequester.getInstance().requestEncrypted(json, response -> {
                    LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), response.toString());
                    // optString returns an empty string when the field is absent, so MmkvStore is
                    // written only when the response carries a non-empty key.
                    String spKey = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (!TextUtils.isEmpty(spKey)) {
                        MmkvStore.save(spKey);
                    }
                }, error -> LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}), error));
            } catch (Exception e) {
                // Exceptions raised while logging or starting the request are printed and
                // swallowed, so they don't reach the caller.
                e.printStackTrace();
            }
        }
    }
}

/*
 * A pass-through activity: it turns its type and param fields, which the Autowired injector fills
 * from intent extras, into a route request and then closes.
 */
package com.syvetor.business.scenead;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.syvetor.business.activity.BaseActivity;
import com.syvetor.vipgift.StringDecoder;

import unnamed.RouteHelper;

public class SenceAdLaunchActivity extends BaseActivity {
    protected String type;

    protected String param;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        JSONObject dataObj = new JSONObject();
        dataObj.put(StringDecoder.decode(
                new byte[]{}, new byte[]{}), type);
        // param is parsed with fastjson and nested as a JSON object, not added as raw text. It is
        // skipped when null or empty, while type is put unconditionally.
        if (!TextUtils.isEmpty(param)) {
            dataObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    JSONObject.parseObject(param));
        }

        RouteHelper.handleRoute(getApplicationContext(), dataObj.toString());
        // The activity finishes right after handing off the route, so it closes as soon as the
        // route is passed on.
        finish();
    }
}

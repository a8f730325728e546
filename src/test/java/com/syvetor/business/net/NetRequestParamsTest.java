package com.syvetor.business.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syvetor.vipgift.AppConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A signed request's address and body (every hidden literal is "" at run time, so each put replaces the one
 *  before). The common params themselves cannot be built here: their screen-size and router lookups use hidden
 *  service names and paths. */
@RunWith(RobolectricTestRunner.class)
public class NetRequestParamsTest {
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        LocalServer.freshApp();
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signedUrlIsBaseServicePathDebugFlagAndTime() {
        long before = System.currentTimeMillis();
        String release = NetRequestParams.buildUrl("path", "service/", false);
        String debug = NetRequestParams.buildUrl("path", "service/", true);
        long after = System.currentTimeMillis();

        String prefix = AppConfig.serverUrl + "service/path";
        assertTrue(release, release.startsWith(prefix + "10"));
        assertTrue(debug, debug.startsWith(server.url() + "service/path00"));
        long time = Long.parseLong(release.substring(prefix.length() + 2));
        assertTrue(time >= before && time <= after);
    }

    @Test
    public void bodyWrapsTheParams() throws Exception {
        JSONObject params = new JSONObject().put("k", 1);
        assertEquals("{\"\":{\"k\":1}}", NetRequestParams.buildRequestBody(params, true).toString());
    }

    @Test
    public void baseUrlIsTheSettingOnlyWithTheSwitchOn() {
        assertEquals(server.url(), NetRequestParams.getPageHost(true));
        // switch off: the code's default, whatever the setting holds
        assertEquals(AppConfig.serverUrl, NetRequestParams.getBaseUrl(false));
        ServerSettings.getInstance().setBaseUrl("");
        assertEquals(AppConfig.serverUrl, NetRequestParams.getBaseUrl(true));
    }
}

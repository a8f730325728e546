package com.syvetor.business.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ServerJsonRequest's reply handling: a gzip reply is read (its hidden charset name counts as UTF-8) and what the
 *  server answered reaches the caller; its status and business code share one hidden key (""), so a reply that
 *  reads as a success is impossible and the answer always comes as a CommonServerError. An HTTP error stays a
 *  ServerError. A POST without parameters (no body) is sent as well. */
@RunWith(RobolectricTestRunner.class)
public class ServerJsonRequestTest {
    private LocalServer server;
    private final AtomicReference<JSONObject> response = new AtomicReference<>();
    private final AtomicReference<VolleyError> error = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        LocalServer.freshApp();
        server = new LocalServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void send() throws Exception {
        JSONObject body = new JSONObject().put("k", 1);
        ServerJsonRequest request = new ServerJsonRequest(server.url(), body, response::set, error::set);
        VolleyQueues.getDefaultQueue(RuntimeEnvironment.getApplication()).add(request);
        assertTrue(LocalServer.await(() -> response.get() != null || error.get() != null));
        assertNull(response.get());
        assertEquals("{\"k\":1}", server.bodies.get(0));
    }

    @Test
    public void gzipReplyReachesTheCallerWithTheServersStatus() throws Exception {
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
            gzip.write("{\"\":{\"\":1}}".getBytes(StandardCharsets.UTF_8));
        }
        server.reply(200, zipped.toByteArray());
        send();
        assertEquals(1, ((CommonServerError) error.get()).getStatus());
    }

    @Test
    public void httpErrorEndsInAServerError() throws Exception {
        server.reply(500, "{}".getBytes(StandardCharsets.UTF_8));
        send();
        assertTrue(error.get() instanceof ServerError);
        assertEquals(500, error.get().networkResponse.statusCode);
    }

    @Test
    public void postWithoutParametersIsSent() throws Exception {
        server.reply(200, "ok".getBytes(StandardCharsets.UTF_8));
        AtomicReference<String> answer = new AtomicReference<>();
        VolleyQueues.getDefaultQueue(RuntimeEnvironment.getApplication())
                .add(new StringRequest(Request.Method.POST, server.url(), answer::set, error::set));
        assertTrue(LocalServer.await(() -> answer.get() != null || error.get() != null));
        assertEquals("ok", answer.get());
    }
}

package com.syvetor.business.net;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import unnamed.AccountApi;
import unnamed.AccountManager;
import unnamed.GlobalSwitch;
import unnamed.RouterServiceManager;
import unnamed.UserRequester;

/** A server on this machine that records what the app sends and answers each request with the same reply;
 *  the app's base-URL setting points at it, with the debug switch on (the base URL is the default without it). */
public class LocalServer {
    public final List<String> paths = new CopyOnWriteArrayList<>();
    public final List<String> bodies = new CopyOnWriteArrayList<>();
    private final HttpServer server;
    private volatile int status = 200;
    private volatile byte[] reply = new byte[0];

    public LocalServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            bodies.add(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        ServerSettings.getInstance().setBaseUrl(url());
        GlobalSwitch.setEnabled(true);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void reply(int status, byte[] body) {
        this.status = status;
        this.reply = body;
    }

    public void stop() {
        server.stop(0);
        GlobalSwitch.setEnabled(false);
    }

    /** Runs the main looper (where Volley delivers) until the condition holds or 10 s pass. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return condition.getAsBoolean();
    }

    /** Forgets the singletons that keep the previous test's application and hands this test's one to the code. */
    public static void freshApp() throws Exception {
        for (Class<?> type : new Class<?>[]{RouterServiceManager.class, AccountManager.class, AccountApi.class,
                UserRequester.class}) {
            instanceField(type).set(null, null);
        }
        RouterServiceManager.getInstance().setAppServiceSource(RuntimeEnvironment::getApplication);
    }

    /** The singleton a class has made so far (null when nothing asked for it yet). */
    public static Object singleton(Class<?> type) throws Exception {
        return instanceField(type).get(null);
    }

    private static java.lang.reflect.Field instanceField(Class<?> type) throws Exception {
        java.lang.reflect.Field field = type.getDeclaredField("instance");
        field.setAccessible(true);
        return field;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}

/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry):
 * the framework's entry (obfuscated name): init keeps the application and configuration and runs the app's launch
 * callback; the configuration and context are read back from here. */
package com.polestar.core.adcore.core;

import android.app.Application;
import android.content.Context;

public final class j {
    private static volatile Context context;
    private static volatile i config;
    private static volatile boolean preInit;
    private static volatile String deviceId;

    /** The callback run when the framework starts with the app's configuration. */
    public interface a {
        void a();
    }

    private j() {
    }

    /** Pre-initialisation: keeps the context; the flag tells whether only the pre-init part runs. */
    public static void a(Context ctx, boolean onlyPreInit) {
        keep(ctx);
        preInit = onlyPreInit;
    }

    /** Initialisation with the app's configuration. */
    public static void a(Context ctx, i cfg) {
        keep(ctx);
        init(cfg);
    }

    public static void b(Application application, i cfg) {
        keep(application);
        init(cfg);
    }

    private static void keep(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
            AdCoreConfig.attach(context);
        }
    }

    private static void init(i cfg) {
        boolean first = config != cfg;
        config = cfg;
        if (cfg != null) {
            AdCoreConfig.applyConfig(cfg);
            if (first && cfg.getLaunchCallback() != null) {
                cfg.getLaunchCallback().a();
            }
        }
    }

    /** The configuration given at init (null before). */
    public static i b() {
        return config;
    }

    public static boolean isPreInit() {
        return preInit;
    }

    /** Keeps the device id. */
    public static void i(String id) {
        deviceId = id;
        AdCoreConfig.getMdidInfo().setDeviceId(id);
    }

    /** The device id kept by i(String) ("" before). */
    public static String i() {
        return deviceId != null ? deviceId : "";
    }

    /** The application context the framework was given. */
    public static Context j() {
        return context;
    }
}

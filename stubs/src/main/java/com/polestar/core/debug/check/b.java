/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry):
 * the integration check: which of the project's loader factories are in the build and which permissions the app holds. */
package com.polestar.core.debug.check;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class b {
    private static final b INSTANCE = new b();
    private static final String[] FACTORIES = {"unnamed.AdWorkerFactory", "unnamed.AdLoaderFactory",
            "unnamed.AdLoaderFactory3", "unnamed.AdLoaderFactory5", "unnamed.AdLoaderFactory6"};
    private final List<g> inspections = new ArrayList<>();
    private final List<g> notes = new ArrayList<>();

    public static b d() {
        return INSTANCE;
    }

    /** Runs the check for the app of this activity. */
    public synchronized void a(Activity activity) {
        inspections.clear();
        notes.clear();
        for (String factory : FACTORIES) {
            boolean present;
            try {
                Class.forName(factory);
                present = true;
            } catch (ClassNotFoundException e) {
                present = false;
            }
            inspections.add(new g(factory, present ? 1 : 0, present ? "present" : "missing"));
            if (!present) {
                notes.add(new g(factory, Integer.MIN_VALUE, "missing"));
            }
        }
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    boolean granted = activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
                    notes.add(new g(permission, granted ? 1 : 0, granted ? "granted" : "not granted"));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            notes.add(new g(activity.getPackageName(), Integer.MIN_VALUE, String.valueOf(e)));
        }
    }

    /** The inspection results. */
    public synchronized List<g> f() {
        return new ArrayList<>(inspections);
    }

    /** Warnings (level Integer.MIN_VALUE) and tips. */
    public synchronized List<g> h() {
        return new ArrayList<>(notes);
    }
}

/*
 * Walks a launch chain under Robolectric and prints what it reaches, asserting nothing. Each hop
 * builds the activity named by the current intent and idles the main looper so its posted work
 * runs; the intent that activity started becomes the next hop. The walk stops after five hops or
 * as soon as an activity starts nothing. print then dumps the reached activity's view tree
 * depth-first, and the latest dialog is dumped only if it is still showing.
 */
package com.syvetor.vipgift;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric (its host here), as README says: the real Application, then an activity
 * (LaunchActivity unless -Dlaunch.activity names another, with -Dlaunch.extras=key=value,... as string extras),
 * following each activity it starts, and prints the activity reached with the texts and ids of its view tree, then
 * the dialog shown, if any (-Dlaunch.debugPanel=true first asks for the password-gated debug panel).
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(app, Class.forName(System.getProperty("launch.activity", "com.syvetor.vipgift.LaunchActivity")));
        // Only the first '=' splits a pair, so "a=b=c" gives key "a" and value "b=c"; pieces
        // without '=' are skipped, and the default "" gives no extras.
        for (String pair : System.getProperty("launch.extras", "").split(",")) {
            if (pair.contains("=")) {
                intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        System.out.println("Application: " + app.getClass().getName());
        Activity activity = null;
        // The five-hop cap keeps activities that start each other from looping forever.
        for (int step = 0; step < 5 && intent != null; step++) {
            // The component must name an Activity subclass; otherwise asSubclass throws
            // ClassCastException.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            ShadowLooper.idleMainLooper();
            activity = controller.get();
            System.out.println("Started: " + cls.getName() + (activity.isFinishing() ? " (finished)" : ""));
            intent = shadowOf(activity).getNextStartedActivity();
        }
        // The loop runs at least once, because the first intent is never null, so activity is the
        // last one built, even if it has finished.
        System.out.println("Activity reached: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "  ");
        if (Boolean.getBoolean("launch.debugPanel")) {
            // the password-gated debug panel, as the page's showPackageInfo call opens it
            unnamed.RouterServiceManager.getInstance().getMainService().attachActivity(activity);
            ShadowLooper.idleMainLooper();
        }
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog shown: " + dialog.getClass().getName());
            print(dialog.getWindow().getDecorView(), "  ");
        }
    }

    private static void print(View view, String indent) {
        // The id is printed by its resource entry name; views without an id show none.
        String id = view.getId() == View.NO_ID ? "" : " #" + idName(view);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    /**
     * getResourceEntryName throws a RuntimeException for ids that are not resources, such as
     * generated ids; the raw number is printed in that case.
     */
    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }
}

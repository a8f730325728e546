/*
 * A text entry that, when tapped, finds the activity behind its context and passes it to the main
 * service's attachActivity. A tap does nothing when no activity is found.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.main.R;

import unnamed.RouterServiceManager;

/** The debug entry the main service hands out: a tap asks for the debug password, then opens the debug panel. */
public class DebugItem extends TextView {

    public DebugItem(Context context) {
        super(context);
        setText(R.string.debug_entry);
        setOnClickListener(v -> {
            Activity activity = ActivityUtils.getActivityByContext(getContext());
            if (activity != null) {
                RouterServiceManager.getInstance().getMainService().attachActivity(activity);
            }
        });
    }
}

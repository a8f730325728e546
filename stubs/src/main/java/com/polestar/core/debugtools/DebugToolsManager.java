/** Stand-in for the polestar ad/activation/statistics framework (com.polestar.core, not served by any registry):
 * a plain debug panel: a dialog over the top activity listing each group and its rows; clicking a row runs its action. */
package com.polestar.core.debugtools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.polestar.core.debugtools.model.DebugModel;
import com.polestar.core.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

public class DebugToolsManager {
    private static DebugToolsManager lastShown;
    private final Context context;
    private final List<DebugModel> models = new ArrayList<>();
    private AlertDialog dialog;

    protected DebugToolsManager(Context context) {
        this.context = context;
    }

    public static DebugToolsManager newInstance(Context context) {
        return new DebugToolsManager(context);
    }

    public DebugToolsManager addDebugModel(DebugModel model) {
        if (model != null) {
            models.add(model);
        }
        return this;
    }

    public List<DebugModel> getDebugModels() {
        return models;
    }

    /** The panel shown last (null if none). */
    public static DebugToolsManager getLastShown() {
        return lastShown;
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    public void show() {
        Activity activity = context instanceof Activity ? (Activity) context : ActivityUtils.getTopActivity();
        lastShown = this;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        for (DebugModel model : models) {
            TextView header = new TextView(activity);
            header.setText(model.getTitle());
            header.setTextSize(18);
            header.setPadding(pad, pad, pad, pad / 2);
            if (model.getAction() != null) {
                header.setOnClickListener(v -> model.getAction().run());
            }
            list.addView(header);
            for (DebugModelItem item : model.getItems()) {
                list.addView(row(activity, item, pad));
            }
        }
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        dialog = new AlertDialog.Builder(activity).setView(scroll).setNegativeButton("Close", null).create();
        dialog.show();
    }

    private static View row(Activity activity, DebugModelItem item, int pad) {
        TextView row = new TextView(activity);
        String value = item.value();
        row.setText(value == null || value.isEmpty() ? item.title() : item.title() + ": " + value);
        row.setPadding(pad * 2, pad / 2, pad, pad / 2);
        row.setOnClickListener(v -> {
            item.onClick(activity);
            String now = item.value();
            row.setText(now == null || now.isEmpty() ? item.title() : item.title() + ": " + now);
        });
        return row;
    }
}

/*
 * Builds a debug panel of three entries for testing ads: a button that loads and shows an ad for a
 * fixed scene, an editable field that does the same for whatever scene value is typed in, and a
 * button that opens the ad core's configuration screen. Each ad entry creates a new AdWorker,
 * attaches a logging listener whose onAdLoaded calls show, and only then calls load. As a result,
 * display waits for the load callback. The returned DebugModel lists the edit field first, then
 * the fixed-scene button, then the configuration button.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.base.utils.ToastUtils;
import com.syvetor.business.utils.AppContextProvider;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.adcore.core.AdCoreConfig;
import com.polestar.core.adcore.core.AdWorker;
import com.polestar.core.base.common.ad.SceneAdRequest;
import com.polestar.core.debugtools.model.DebugModel;
import com.polestar.core.debugtools.model.subitem.DebugModelItem;
import com.polestar.core.debugtools.model.subitem.DebugModelItemButtonFac;
import com.polestar.core.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.AdLogListener;

public class AdDebugMenu {

    /**
     * The activity passed in is captured by the button handlers and used both to build each
     * AdWorker and to show the loaded ad.
     */
    public DebugModel createDebugModel(Activity activity) {

        DebugModelItem adItem = new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public void onClick(Context context) {
                // A fresh worker is made on every click, so repeated taps start independent loads
                // rather than reusing one worker.
                AdWorker adWorker = new AdWorker(activity, new SceneAdRequest(StringDecoder.decode(new byte[]{}, new byte[]{})));
                adWorker.setAdListener(new AdLogListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // Showing from inside onAdLoaded means show is reached only after this
                        // worker reports that its ad has loaded.
                        adWorker.show(activity);
                    }
                });
                // The listener is set before load is called, so it is already in place when
                // loading starts.
                adWorker.load();
            }
        });

        DebugModelItem editItem = DebugModelItemEditFac.create(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public String defaultValue() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean onChangeValue(Context context, String value) {
                // Null or empty input is rejected with a toast and false, and no worker is
                // created; the true returned at the end reports the value as accepted.
                if(TextUtils.isEmpty(value)) {
                    ToastUtils.makeText(AppContextProvider.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                    return false;
                }
                // The activity is resolved from the callback's context, and this local shadows the
                // method's activity parameter for the rest of the handler.
                Activity activity = ActivityUtils.getActivityByContext(context);
                AdWorker adWorker = new AdWorker(activity, new SceneAdRequest(value));
                // This toast appears as soon as the request is set up, before load is called, so
                // the user sees feedback even while loading is still pending.
                ToastUtils.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                adWorker.setAdListener(new AdLogListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        ToastUtils.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                        adWorker.show(activity);
                    }

                    @Override
                    public void onAdFailed(String s) {
                        super.onAdFailed(s);
                        ToastUtils.makeText(AppContextProvider.getContext(), s, Toast.LENGTH_SHORT).show();
                    }
                });
                adWorker.load();
                return true;
            }
        });

        DebugModelItem adShowItem = new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
            @Override
            public void onClick(Context context) {
                AdCoreConfig.open(activity);
            }
        });

        // The appendItem order fixes the display order, which differs from the order in which the
        // items were declared.
        return DebugModel.newDebugModel(AppContextProvider.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(editItem).appendItem(adItem).appendItem(adShowItem);
    }
}

/*
 * Turns each connectivity broadcast into a NetworkStateEvent on the default EventBus. It reads the
 * active network from ConnectivityManager and posts STATE_AVAILABLE or STATE_UNAVAILABLE, so
 * subscribers never query connectivity themselves.
 */
package com.syvetor.business.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.NetworkStateEvent;

/**
 * 网络状态的广播监听器
 */
public class NetWorkChangeBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Reports the broadcast to the analytics helper before any state is read.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{
                },
                new byte[]{
                        }));
        if (connectivityManager == null) connectivityManager = context.getSystemService(ConnectivityManager.class); // the hidden name finds none
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network (null) and a network that is present but not available are both
        // reported as unavailable.
        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new NetworkStateEvent(NetworkStateEvent.STATE_AVAILABLE));
        } else {
            org.greenrobot.eventbus.EventBus.getDefault().post(new NetworkStateEvent(NetworkStateEvent.STATE_UNAVAILABLE));
        }

    }
}

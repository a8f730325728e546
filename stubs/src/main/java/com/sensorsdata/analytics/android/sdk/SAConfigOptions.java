/** Stand-in for the Sensors analytics SDK (com.sensorsdata.analytics.android.sdk, not served by any
 * registry): the start-up options the app hands to {@link SensorsDataAPI#startWithConfigOptions}. */
package com.sensorsdata.analytics.android.sdk;

public class SAConfigOptions {
    final String serverUrl;
    int autoTrackEventType;
    boolean logEnabled;
    boolean dataCollectDisabled;

    public SAConfigOptions(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public SAConfigOptions setAutoTrackEventType(int eventType) {
        this.autoTrackEventType = eventType;
        return this;
    }

    public SAConfigOptions enableLog(boolean enable) {
        this.logEnabled = enable;
        return this;
    }

    /** Starts the SDK with data collection off until {@link SensorsDataAPI#enableDataCollect()}. */
    public SAConfigOptions disableDataCollect() {
        this.dataCollectDisabled = true;
        return this;
    }
}

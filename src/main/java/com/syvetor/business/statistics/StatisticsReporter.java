/*
 * Sends a fixed sequence of numbered stage events to AnalyticsHelper.track2 as JSON objects, all
 * under one log tag. Each public report method builds a base event with buildEvent, may add a
 * description and result pair, timings or a detail field, sends the event, and then records its
 * stage in lastStage. Stages 4, 5, 6 and 7 go out at most once per process: every variant in a
 * group shares one AtomicBoolean, so the first caller wins. Timing fields come from
 * markStageOneStart and markStageThreeStart, which reportStage1 and reportStage3 call, so those
 * should run before any report that sends timings.
 */
package com.syvetor.business.statistics;

import android.text.TextUtils;

import com.syvetor.business.utils.AnalyticsHelper;
import com.syvetor.business.utils.AppSettings;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.vipgift.StringDecryptor;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsReporter {
    private static final String logTag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    /**
     * Sub-stages are written as decimals, such as 2.11 and 2.12 for success and failure after 2.1.
     * These values only feed lastStage and the stage-7 check; the event itself carries an integer
     * stage.
     */
    private static final float STAGE_1_0 = 1.0f;
    private static final float STAGE_2_0 = 2.0f;
    private static final float STAGE_2_1 = 2.1f;
    private static final float STAGE_2_11 = 2.11f;
    private static final float STAGE_2_12 = 2.12f;
    private static final float STAGE_2_2 = 2.2f;
    private static final float STAGE_2_21 = 2.21f;
    private static final float STAGE_2_22 = 2.22f;
    private static final float STAGE_2_3 = 2.3f;
    private static final float STAGE_2_31 = 2.31f;
    private static final float STAGE_2_32 = 2.32f;
    private static final float STAGE_3_0 = 3.0f;
    private static final float STAGE_4_1 = 4.1f;
    private static final float STAGE_4_2 = 4.2f;
    private static final float STAGE_4_3 = 4.3f;
    private static final float STAGE_5_1 = 5.1f;
    private static final float STAGE_5_2 = 5.2f;
    private static final float STAGE_6_0 = 6.0f;
    private static final float STAGE_7_0 = 7.0f;

    /**
     * Holds the most recent stage sent. It starts at 0 and is a plain static field. Any report,
     * including an earlier stage, can overwrite it, so it can go down as well as up.
     */
    private static float lastStage = 0;
    /**
     * Read from AppSettings on the first buildEvent call and reused after that, so later changes
     * to the session state do not reach later events.
     */
    private static Boolean cachedFlag = null; // lazy load

    // 缓存每阶段只打点一次的标志
    private static final AtomicBoolean stage6Sent = new AtomicBoolean(false);
    private static final AtomicBoolean stage7Sent = new AtomicBoolean(false);
    /**
     * reportStage4_1, 4_2 and 4_3 share this flag. Whichever runs first sends stage 4, and the
     * other two then return without sending.
     */
    private static final AtomicBoolean stage4Sent = new AtomicBoolean(false);
    private static final AtomicBoolean stage5Sent = new AtomicBoolean(false);

    // Lightweight start timestamps
    private static long stageOneStartTime = 0L;
    /**
     * A value of 0 means "not recorded", and putTimings checks for it. stageOneStartTime has no
     * such check.
     */
    private static long stageThreeStartTime = 0L;

    /**
     * The timer starts only after the event is sent. A stage-1 call that comes later resets the
     * base that later timings are measured from.
     */
    public static void reportStage1() {
        JSONObject props = buildEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);
        AnalyticsHelper.track2(logTag, props);
        lastStage = STAGE_1_0;
        markStageOneStart();
    }

    public static void reportStage2() {
        JSONObject props = buildEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 2);
        AnalyticsHelper.track2(logTag, props);
        lastStage = STAGE_2_0;
    }

    /**
     * Stages 2.1, 2.2 and 2.3 all send integer stage 50 with only a description. The empty result
     * string is dropped by putNonEmptyFields.
     */
    public static void reportStage2_1() {
        JSONObject props = buildEvent(StringDecryptor.decrypt(new byte[]{},
            new byte[]{}), 50);
        putNonEmptyFields(props, StringDecryptor.decrypt(new byte[]{},
            new byte[]{}), "");

        AnalyticsHelper.track2(logTag, props);
        lastStage = STAGE_2_1;
    }

    /**
     * The success flag picks both the result string and lastStage: true gives 2.11, false gives
     * 2.12. The event carries integer stage 51 in both cases.
     */
    public static void reportStage2_11Or12(boolean success) {
        JSONObject props = buildEvent(StringDecryptor.decrypt(new byte[]{},
            new byte[]{}), 51);

        String desc = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String result = success ? StringDecryptor.decrypt(new byte[]{-107, 112, -4, 6, -12, 111}, new byte[]{}) :
            StringDecryptor.decrypt(new byte[]{-121, -46, -13, -66, -38, -60}, new byte[]{});

        putNonEmptyFields(props, desc, result);
        AnalyticsHelper.track2(logTag, props);
        lastStage = success ? STAGE_2_11 : STAGE_2_12;
    }

    public static void reportStage2_2() {
        JSONObject props = buildEvent(StringDecryptor.decrypt(new byte[]{},
            new byte[]{}), 50);
        putNonEmptyFields(props, StringDecryptor.decrypt(new byte[]{},
            new byte[]{}), "");

        AnalyticsHelper.track2(logTag, props);
        lastStage = STAGE_2_2;
    }

    /**
     * Same shape as reportStage2_11Or12 with its own strings. lastStage becomes 2.21 or 2.22.
     */
    public static void reportStage2_21Or22(boolean success) {
        JSONObject props = buildEvent(StringDecryptor.decrypt(new byte[]{},
            new byte[]{}), 51);

        String desc = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String result = success ? StringDecryptor.decrypt(new byte[]{19, 63, 122, 73, 114, 32}, new byte[]{}) :
            StringDecryptor.decrypt(new byte[]{82, 6, 38, 106, 15, 16}, new byte[]{});

        putNonEmptyFields(props, desc, result);
        AnalyticsHelper.track2(logTag, props);
        lastStage = success ? STAGE_2_21 : STAGE_2_22;
    }

    public static void reportStage2_3() {
        JSONObject props = buildEvent(StringDecryptor.decrypt(new byte[]{},
            new byte[]{}), 50);
        putNonEmptyFields(props, StringDecryptor.decrypt(new byte[]{},
            new byte[]{}), "");

        AnalyticsHelper.track2(logTag, props);
        lastStage = STAGE_2_3;
    }

    /**
     * Same pattern again, written as an if/else. lastStage becomes 2.31 or 2.32.
     */
    public static void reportStage2_31Or32(boolean success) {
        JSONObject props = buildEvent(StringDecryptor.decrypt(new byte[]{},
            new byte[]{}), 51);

        String desc = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});
        String result;
        if (success) {
            result = StringDecryptor.decrypt(new byte[]{35, -96, 74, -42, 66, -65}, new byte[]{});
        } else {
            result = StringDecryptor.decrypt(new byte[]{82, -82, 38, -62, 15, -72}, new byte[]{});
        }

        putNonEmptyFields(props, desc, result);
        AnalyticsHelper.track2(logTag, props);
        lastStage = success ? STAGE_2_31 : STAGE_2_32;
    }

    public static void reportStage3() {
        JSONObject props = buildEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 3);
        AnalyticsHelper.track2(logTag, props);
        lastStage = STAGE_3_0;
        markStageThreeStart();
    }

    public static void reportStage4_1() {
        // compareAndSet flips the flag atomically, so two threads calling at once cannot both send
        // stage 4.
        if (!stage4Sent.compareAndSet(false, true)) {
            return;
        }

        JSONObject props = buildEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 4);
        putTimings(props);
        AnalyticsHelper.track2(logTag, props);
        lastStage = STAGE_4_1;
    }

    public static void reportStage4_2() {
        if (!stage4Sent.compareAndSet(false, true)) {
            return;
        }

        JSONObject props = buildEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 4);
        putTimings(props);
        AnalyticsHelper.track2(logTag, props);
        lastStage = STAGE_4_2;
    }

    public static void reportStage4_3() {
        if (!stage4Sent.compareAndSet(false, true)) {
            return;
        }

        JSONObject props = buildEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 4);
        putTimings(props);
        AnalyticsHelper.track2(logTag, props);
        lastStage = STAGE_4_3;
    }

    /**
     * If putting hasAdvert fails, the exception is printed and the event is still sent without
     * that field. stage5Sent is shared with reportStage5_2.
     */
    public static void reportStage5_1(boolean hasAdvert) {
        if (!stage5Sent.compareAndSet(false, true)) {
            return;
        }

        JSONObject props = buildEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 5);
        putTimings(props);
        try {
            props.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), hasAdvert);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsHelper.track2(logTag, props);
        lastStage = STAGE_5_1;
    }

    public static void reportStage5_2(boolean hasAdvert) {
        if (!stage5Sent.compareAndSet(false, true)) {
            return;
        }

        JSONObject props = buildEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 5);
        putTimings(props);
        try {
            props.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), hasAdvert);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsHelper.track2(logTag, props);
        lastStage = STAGE_5_2;
    }

    public static void reportStage6_0() {
        if (!stage6Sent.compareAndSet(false, true)) {
            return;
        }

        JSONObject props = buildEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 6);
        putTimings(props);
        AnalyticsHelper.track2(logTag, props);
        lastStage = STAGE_6_0;
    }
    /**
     * Shares stage6Sent with reportStage6_0, so whichever runs first decides whether the single
     * stage-6 event carries timing fields.
     */
    public static void reportStage6_0NoTiming() {
        if (!stage6Sent.compareAndSet(false, true)) {
            return;
        }

        JSONObject props = buildEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 6);
        AnalyticsHelper.track2(logTag, props);
        lastStage = STAGE_6_0;
    }

    public static void reportStage7(String detail) {
        // 确保7阶段打点在6阶段打点之前
        if (lastStage >= STAGE_6_0) {
            return;
        }

        if (!stage7Sent.compareAndSet(false, true)) {
            return;
        }

        JSONObject props = buildEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 7);
        putTimings(props);
        try {
            props.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), detail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsHelper.track2(logTag, props);
        lastStage = STAGE_7_0;
    }

    /**
     * Puts the action, the integer stage and the cached session flag, in that order. A
     * JSONException stops the remaining puts, but the partial object is still returned and sent by
     * the caller.
     */
    private static JSONObject buildEvent(String action, int stage) {
        JSONObject props = new JSONObject();
        try {
            props.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), action);
            props.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), stage);
            props.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), loadCachedFlag());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return props;
    }

    /**
     * A null props makes this a no-op. A null or empty desc or result is left out of the event.
     * For example, reportStage2_1 passes "" as the result, so only the description key is added.
     */
    private static void putNonEmptyFields(JSONObject props, String desc, String result) {
        if (props == null) return;
        try {
            if (!TextUtils.isEmpty(desc)) {
                props.put(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), desc);
            }
            if (!TextUtils.isEmpty(result)) {
                props.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 为当前埋点添加耗时信息
    private static void putTimings(JSONObject props) {
        if (props == null) return;
        try {
            // A single timestamp serves both durations so they line up. For example, with stage
            // one at 1000, stage three at 4000 and now at 10000, the event gets 9000 and 6000. If
            // stage one was never marked, the first value is now minus 0.
            final long now = System.currentTimeMillis();
            props.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                now - stageOneStartTime);

            // only compute if stage3 start recorded
            if (stageThreeStartTime > 0L) {
                props.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    now - stageThreeStartTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Not synchronized. Two threads calling it first at the same moment may both query AppSettings
     * before either result is stored.
     */
    private static boolean loadCachedFlag() {
        if (cachedFlag == null) {
            cachedFlag = AppSettings.getInstance().isSessionActive();
        }
        return cachedFlag;
    }

    /**
     * Public, so callers can restart the stage-one timer at any time. The logged time and the
     * stored time come from two separate clock reads and can differ slightly.
     */
    public static void markStageOneStart() {
        LogUtils.log(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}),
            StringDecryptor.decrypt(new byte[]{},
                new byte[]{}) + System.currentTimeMillis()
        );
        stageOneStartTime = System.currentTimeMillis();
    }

    /**
     * Once this runs, putTimings starts adding the stage-three duration. Calling it again moves
     * the base forward.
     */
    public static void markStageThreeStart() {
        LogUtils.log(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + System.currentTimeMillis()
        );
        stageThreeStartTime = System.currentTimeMillis();
    }
}

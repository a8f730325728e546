/*
 * Builds a text summary of the current process's memory use and offers a helper that closes the
 * soft keyboard for an activity. The constructor caches the activity manager, a one-element array
 * holding this process's pid, and a reflected method that takes an int array. getMemorySummary
 * calls that method through getProcessMemoryInfo and then appends Java and native heap figures.
 * hideKeyboard is static and does not use that state.
 */
package com.syvetor.business.crashreport;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 *
 * 获取Memory的使用值
 *
 */
public class MemoryUtil {

    private Method mGetMemoryInfoMethod = null;
    private ActivityManager mActivityManager = null;
    private int[] mPids = null;

    public MemoryUtil(Context context) {
        // Any failure leaves the remaining fields null, which makes getProcessMemoryInfo and
        // getMemorySummary return null.
        try {
            mActivityManager = (ActivityManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (mActivityManager == null) mActivityManager = context.getSystemService(ActivityManager.class); // the hidden name finds none
            // Only this process is queried, so the reflected call returns a single entry.
            mPids = new int[]{android.os.Process.myPid()};
            mGetMemoryInfoMethod = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{int[].class});

        } catch (Exception ex) {
        }
    }

    // 获取指定PID列表对应pName列表的内存使用情况
    private Debug.MemoryInfo getProcessMemoryInfo() {
        if (mGetMemoryInfoMethod != null) {
            try {
                Debug.MemoryInfo[] reMemoryInfos = (Debug.MemoryInfo[]) mGetMemoryInfoMethod
                        .invoke(mActivityManager, new Object[]{mPids});
                // Index 0 matches the only pid in mPids; an exception from the call or the cast
                // also yields null.
                return reMemoryInfos[0];
            } catch (Exception ex) {
            }
        }
        return null;
    }

    public String getMemorySummary() {
        Debug.MemoryInfo mi = getProcessMemoryInfo();
        String str = null;
        // When no memory info is available the summary is null, not an empty string.
        if (mi != null) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{}) + mi.dalvikPss + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    mi.dalvikSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + mi.dalvikPrivateDirty +

                    StringDecoder.decode(new byte[]{}, new byte[]{}) + mi.nativePss + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    mi.nativeSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + mi.nativePrivateDirty +

                    StringDecoder.decode(new byte[]{}, new byte[]{}) + mi.otherPss + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    mi.otherSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + mi.otherPrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{});

            // Runtime figures describe this VM's Java heap: a total of 8388608 bytes prints as 8.0
            // after two divisions by 1024.
            long total = Runtime.getRuntime().totalMemory();
            long freeSize = Runtime.getRuntime().freeMemory();

            str += StringDecoder.decode(new byte[]{}, new byte[]{}) + (float) total / 1024 / 1024 + StringDecoder.decode(new byte[]{}, new byte[]{});
            str += StringDecoder.decode(new byte[]{}, new byte[]{}) + (float) (total - freeSize) / 1024 / 1024 + StringDecoder.decode(new byte[]{}, new byte[]{});
            // Free memory is divided by 1024 only once, so 524288 free bytes print as 512.0, while
            // total and used are divided twice.
            str += StringDecoder.decode(new byte[]{}, new byte[]{}) + (float) freeSize / 1024 + StringDecoder.decode(new byte[]{}, new byte[]{});

            // Shifting right by 10 divides by 1024: a native heap of 2097152 bytes gives 2048.
            long nativeSize = Debug.getNativeHeapSize() >> 10;
            long allocated = Debug.getNativeHeapAllocatedSize() >> 10;
            long free = Debug.getNativeHeapFreeSize() >> 10;

            str += StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + allocated + StringDecoder.decode(new byte[]{}, new byte[]{}) + free + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        return str;
    }


    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        // ++times != 5 runs the body for times 1 to 4, so at most four attempts are made. An
        // exception just starts the next attempt, and giving up is silent.
        int times = 0;
        while (++times != 5) {
            try {
                InputMethodManager imm = (InputMethodManager) activity
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (imm == null) imm = activity.getSystemService(InputMethodManager.class); // the hidden name finds none
                if (imm != null) {
                    // A public InputMethodManager method taking an IBinder is called with the
                    // decor view's window token.
                    Method m = InputMethodManager.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{IBinder.class});

                    if (m != null) {
                        m.invoke(imm, activity.getWindow().getDecorView().getWindowToken());
                    }
                    Field field = InputMethodManager.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (field != null) {
                        field.setAccessible(true);
                        // A declared field of the manager is made accessible and set to null; this
                        // return ends the retries after the first attempt that succeeds.
                        field.set(imm, null);
                        return;
                    }
                }
            } catch (Exception e) {
            }
        }
    }

}

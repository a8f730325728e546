/*
 * Opens a system page chosen by comparing Build.MANUFACTURER against a chain of encoded strings.
 * Each matching branch either sets an explicit component or sets an action. The final else branch
 * sets an action plus a data URI carrying this app's package name. If building or starting the
 * intent throws, the error is logged and a second intent with a single fixed action is started
 * instead.
 */
package com.syvetor.base.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.syvetor.vipgift.StringDecoder;

/**
 * 按手机厂商打开对应的系统页面
 */
public class ManufacturerIntentHelper {
    /**
     * The comparisons below use case-sensitive equals on this raw value, so a manufacturer string
     * with different casing falls through to the else branch.
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static void openManufacturerPage(Context context) {
        Intent intent = new Intent();
        try {
            // Without this flag, starting an activity from a non-activity context such as the
            // application context throws. The fallback intent in the catch block sets the same
            // flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getManufacturer());
            // This stays null in the action-only branches, and setComponent(null) then leaves
            // resolution to the action.
            ComponentName componentName = null;
            // The branches are tested top to bottom, and only the first match applies.
            if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
            ) {
                // Here the component is built from a separate package name and class name.
                componentName = new ComponentName(
                        StringDecoder.decode(new byte[]{-22, -4, -28, -67, -28, -6, -4, -6, -89, -32, -20, -16, -4,
                                -31, -32, -25, -16, -16, -20, -3, -3, -10, -5}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // No component is set in this branch, so the intent is resolved implicitly from
                // this action.
                intent.setAction(StringDecoder.decode(new byte[] {107, -124, 101, -59, 100, -114, 124, -99, 38, -118,
                        102, -113, 122, -124, 97, -113, 38, -101, 109, -103, 101, -126, 123, -104, 97, -124, 102, -118,
                        125, -97, 103, -119, 103, -124, 124}, new byte[]{}));
            } else if (getManufacturer()
                    .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // unflattenFromString parses a single "package/class" string into the component.
                componentName = ComponentName.unflattenFromString(StringDecoder.decode(new byte[] {84, -126, 90, -61,
                        68, -116, 90, -98, 66, -125, 80, -61, 86, -125, 83, -97, 88, -124, 83, -61, 68, -128, 24, -61,
                        86, -99, 71, -61, 83, -116, 68, -123, 85, -126, 86, -97, 83, -61, 100, -128, 86, -97, 67, -96,
                        86, -125, 86, -118, 82, -97, 115, -116, 68, -123, 117, -126, 86, -97, 83, -84, 84, -103, 94,
                        -101, 94, -103, 78}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                componentName = ComponentName.unflattenFromString(StringDecoder.decode(new byte[] {-90, -107, -88,
                        -44, -83, -113, -92, -115, -96, -109, -21, -119, -68, -119, -79, -97, -88, -105, -92, -108,
                        -92, -99, -96, -120, -22, -44, -74, -114, -92, -120, -79, -113, -75, -105, -94, -120, -21,
                        -113, -84, -44, -106, -114, -92, -120, -79, -113, -75, -76, -86, -120, -88, -101, -87, -69,
                        -75, -118, -119, -109, -74, -114, -124, -103, -79, -109, -77, -109, -79, -125}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                componentName = ComponentName.unflattenFromString(StringDecoder.decode(new byte[] {-56, -32, -58,
                        -95, -35, -26, -35, -32, -123, -1, -50, -3, -58, -26, -40, -4, -62, -32, -59, -30, -54, -31,
                        -54, -24, -50, -3, -124, -95, -54, -20, -33, -26, -35, -26, -33, -10, -123, -51, -52, -36, -33,
                        -18, -39, -5, -2, -1, -26, -18, -59, -18, -52, -22, -39, -50, -56, -5, -62, -7, -62, -5, -46},
                        new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                componentName = ComponentName.unflattenFromString(StringDecoder.decode(new byte[] {117, -17, 123, -82,
                        123, -27, 127, -6, 99, -82, 101, -31, 112, -27, 57, -82, 102, -27, 100, -19, 127, -13, 101,
                        -23, 121, -18, 56, -45, 123, -31, 100, -12, 84, -57, 87, -29, 98, -23, 96, -23, 98, -7},
                        new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                componentName = ComponentName.unflattenFromString(StringDecoder.decode(new byte[] {-124, 51, -118, 114,
                        -124, 51, -117, 51, -107, 51, -108, 114, -108, 61, -127, 57, -124, 57, -119, 40, -126, 46, -56,
                        114, -108, 40, -122, 46, -109, 41, -105, 61, -105, 44, -55, 15, -109, 61, -107, 40, -110, 44,
                        -90, 44, -105, 16, -114, 47, -109, 29, -124, 40, -114, 42, -114, 40, -98}, new byte[]{}));
            } else if (getManufacturer().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                componentName = new ComponentName(
                        StringDecoder.decode(new byte[] {13, 66, 3, 3, 23, 88, 2, 66, 0, 74, 64, 76, 0, 73, 28, 66, 7,
                                73, 64, 78, 1, 66, 2, 94, 15, 75, 11}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            } else {
                // 其它厂商
                Log.e(StringDecoder.decode(new byte[]{-105, -105, -114, -124, -116, -81, -83, -82, -72, -68, -77, -66},
                        new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // This is the fallback for unmatched manufacturers: an action combined with the
                // data URI set just below.
                intent.setAction(StringDecoder.decode(new byte[] {-116, -91, -119, -71, -126, -94, -119, -27, -98, -82,
                        -103, -65, -124, -91, -118, -72, -61, -118, -67, -101, -95, -126, -82, -118, -71, -126, -94,
                        -123, -78, -113, -88, -97, -84, -126, -95, -104, -78, -104, -88, -97, -71, -126, -93, -116,
                        -66}, new byte[]{}));
                // The URI's scheme-specific part is this app's package name and it has no
                // fragment, so the opened page refers to this app.
                intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        context.getPackageName(), null));

            }
            // When the component is non-null, it takes precedence over action-based resolution.
            intent.setComponent(componentName);

            // If nothing on the device can handle the intent, or the component is absent, this
            // throws and control jumps to the catch block, skipping the toast.
            context.startActivity(intent);
            // The toast is shown only after startActivity returns without throwing.
            ToastUtils.show(context, StringDecoder.decode(new byte[]{51, -13, 104, -111, 86, -15, 48, -15, 69, -99,
                    106, -8, 62, -1, 124, -99, 70, -41, 51, -14, 126, 6}, new byte[]{}));
        } catch (Exception e) {
            // 打开失败时使用备用页面
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getLocalizedMessage());
            // This call is outside the try block, so if the fallback intent also cannot be
            // started, the exception leaves the method.
            context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{})).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}

/*
 * Classifies the device from the system-wide configuration and package features, never from the
 * app's own resources. Most checks compare the ui mode type. isPad compares the screen size class,
 * and isFoldable asks the package manager through the application context.
 */
package com.syvetor.base.qmui;

import android.app.Application;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.syvetor.business.utils.AppContextProvider;

/**
 * 设备种类，按系统配置（ui mode、屏幕尺寸）与系统特性判断
 */
public class DeviceTypeHelper {

    /**
     * Keeps only the type bits of uiMode and drops the night-mode bits that share the field.
     */
    private static int uiModeType() {
        return Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
    }

    public static boolean isPad() {
        int size = Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // LARGE and XLARGE both count as a pad, since XLARGE is the larger value.
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isTv() {
        return uiModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public static boolean isCar() {
        return uiModeType() == Configuration.UI_MODE_TYPE_CAR;
    }

    public static boolean isWatch() {
        return uiModeType() == Configuration.UI_MODE_TYPE_WATCH;
    }

    /**
     * 投影仪类设备报告为 appliance（电视类的归 {@link #isTv()}）
     */
    public static boolean isProjector() {
        return uiModeType() == Configuration.UI_MODE_TYPE_APPLIANCE;
    }

    public static boolean isVrDevice() {
        // The VR headset type exists only from API 26, so the version check comes first.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && uiModeType() == Configuration.UI_MODE_TYPE_VR_HEADSET;
    }

    /**
     * 有铰链角度传感器的即折叠屏
     */
    public static boolean isFoldable() {
        Application application = AppContextProvider.getContext();
        // The hinge sensor feature exists only from API 30, and a null application context also
        // gives false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && application != null
                && application.getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_HINGE_ANGLE);
    }
}

/*
 * Holds the app's build constants as static final fields, so nothing is created or configured at
 * run time. The String, int and boolean fields are compile-time constants, which Java copies into
 * each class that reads them, so changing one takes effect only after those classes are
 * recompiled. The Integer fields are boxed and not constants, so they are read at run time. The
 * only field this code reads is maxRetryCount, used by LaunchActivity.upLoadEcpm as its polling
 * limit.
 */
package com.syvetor.vipgift;

/**
 * Settings for product.
 */
public final class AppConfig {
    public static final String channelCode = "cysw";
    public static final String buildType = "release";
    public static final String reservedA = "";
    public static final String versionName = "1.0.0";
    /**
     * Because this is a boxed Integer rather than an int, comparing it with another Integer
     * through == tests identity, not value.
     */
    public static final Integer versionCode = 214;
    public static final boolean debugEnabled = false;
    public static final String reservedB = "";
    public static final boolean featureEnabled = false;
    public static final String reservedC = "";
    public static final String reservedD = "";
    public static final String reservedE = "";
    public static final String reservedF = "";
    /**
     * This field and reservedH, reservedI and reservedK hold digit strings, not numbers, so any
     * arithmetic on them needs an explicit parse first.
     */
    public static final String reservedG = "20";
    public static final String reservedH = "20000";
    public static final String reservedI = "30085";
    public static final String reservedJ = "";
    public static final String reservedK = "20021";
    public static final String reservedL = "";

    /**
     * Both server URLs are the same, so switching to the backup reaches the same host; each ends
     * in a slash, so a relative path joined by plain concatenation needs no leading slash.
     */
    public static final String serverUrl = "https://backend.example/";
    public static final String backupServerUrl = "https://backend.example/";
    public static final String reservedM = "";
    public static final String reservedN = "";
    public static final String reservedO = "";
    public static final String reservedP = "";
    public static final String reservedQ = "";
    public static final String reservedR = "";
    /**
     * Boxed like versionCode; the value is 2,500,000, which is about 2.38 MiB if read as bytes.
     */
    public static final Integer cacheLimitBytes = 2500000;
    public static final String reservedS = "";
    public static final String reservedT = "";
    public static final String reservedU = "";
    public static final String reservedV = "";
    public static final String reservedW = "";
    public static final String reservedX = "";
    public static final String reservedY = "";
    public static final String reservedZ = "";
    public static final String reservedaa = "";
    public static final String reservedab = "";
    public static final String reservedac = "";
    public static final String reservedad = "";
    public static final String reservedae = "";
    public static final String reservedaf = "";
    public static final String reservedag = "";
    public static final String reservedah = "";
    public static final String reservedLowerB = "";
    public static final String reservedLowerG = "";
    public static final String reservedLowerH = "";
    public static final String reservedLowerI = "";
    public static final String reservedLowerK = "";
    public static final String reservedLowerM = "";
    public static final String reservedLowerN = "";
    public static final String reservedLowerO = "";
    public static final String reservedLowerP = "";
    public static final String reservedLowerQ = "";
    public static final String reservedLowerR = "";
    public static final String reservedLowerU = "";
    public static final String reservedLowerV = "";
    public static final String reservedLowerW = "";
    public static final String reservedLowerX = "";
    public static final String reservedLowerY = "";

    /**
     * LaunchActivity.upLoadEcpm sleeps 50 ms per attempt, so 100 attempts cap the wait at about
     * 100 × 50 ms = 5 seconds.
     */
    public static final int maxRetryCount = 100;
}

/*
 * Reads one boolean by reflection from a class whose name is decoded at run time. A static
 * no-argument method supplies an instance, and a no-argument method on that instance supplies the
 * value. Any exception, null or non-Boolean result yields false.
 */
package com.syvetor.business.utils;

import android.os.Build;

import java.lang.reflect.Method;

import com.syvetor.vipgift.StringDecoder;
import unnamed.GlobalSwitch;

public class SystemFlagChecker {
    public static boolean isSystemFlagEnabled() {
        try {
            // Below API 21 it answers false without any reflection.
            if (Build.VERSION.SDK_INT < 21) {
                return false;
            }
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (clazz == null) {
                return false;
            }
            Method occur = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (occur == null) {
                return false;
            }
            // A null receiver works only for a static method; otherwise invoke throws and the
            // catch returns false.
            Object token = occur.invoke(null);
            if (token == null) {
                return false;
            }
            // getDeclaredMethod finds only methods declared on that class itself, not inherited
            // ones.
            Method match = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (match == null) {
                return false;
            }
            Object flag = match.invoke(token);
            if (flag instanceof Boolean) {
                return (Boolean) flag;
            }
        } catch (Throwable e) {
            // Catches every failure, including a missing class or method and errors thrown by the
            // invoked code; the trace prints only when GlobalSwitch is enabled.
            if (GlobalSwitch.isEnabled()) e.printStackTrace();
        }
        return false;
    }
}

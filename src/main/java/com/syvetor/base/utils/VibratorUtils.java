package com.syvetor.base.utils;

import android.content.Context;
import android.os.Vibrator;

import com.syvetor.vipgift.StringDecoder;

public class VibratorUtils{
    /**
     * 振动
     */
    public static void vibrate2(Context context, long duration) {
        Vibrator vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (vibrator == null) vibrator = context.getSystemService(Vibrator.class); // the hidden name finds none
        vibrator.vibrate(duration);
    }

    /**
     * 一个数组参数的意思是 :第一个是等待多长时间才执行，第二个是振动的时长 ，第三个就是等待多长时间
     * 然后再振动 ，依次循环，直到你传入的第四个参数的指定为止 -1不重复，非-1为从pattern的指定下标开始重复
     *
     * @param pattern pattern 自定义震动模式 。 数组中数字的含义依次是：[静止时长，震动时长，静止时长，震动时长。。。]
     *                时长的单位是毫秒
     * @param isRepeat isRepeat 是否反复震动，如果是true，反复震动，如果是false，只震动一次
     * @param repeatIndex repeat 设置震动的模式  -1为震动一次  0循环震动
     */
    public static void vibratePattern(Context context,long[]pattern,boolean isRepeat,int repeatIndex) {
        Vibrator vibrator= (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (vibrator == null) vibrator = context.getSystemService(Vibrator.class); // the hidden name finds none
        vibrator.vibrate(pattern, isRepeat ? repeatIndex : -1);
    }
}

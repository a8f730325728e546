/*
 * Two resource helpers: one loads a drawable and sets its bounds to its intrinsic size so it can
 * be drawn directly, and one appends a suffix to an asset path that contains one marker but
 * neither of two others.
 */
package com.syvetor.base.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.syvetor.vipgift.StringDecoder;

public class DrawableUtils {

    /**
     * 加载资源，并且设置图片尺寸
     *
     * @param context  上下文
     * @param resRawId 资源id
     * @return Drawable
     */
    public static Drawable loadDrawableWithBounds(Context context, int resRawId) {
        // 获取Drawable对象
        Drawable drawable = context.getResources().getDrawable(resRawId);
        // 设置drawable的大小
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    /**
     * 根据路径内容决定是否追加后缀
     *
     * @param assetsPath ：要处理的路径
     * @return 处理后的路径
     */
    public static String appendSuffixIfMissing(String assetsPath) {
        // The marker and suffix strings come from StringDecoder at each call; a null path throws
        // NullPointerException from contains.
        if (assetsPath.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !assetsPath.contains(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                && !assetsPath.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            assetsPath = assetsPath + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return assetsPath;
    }
}

/*
 * Cuts out the text that follows a start marker, skipping a fixed six characters after the
 * marker's index and ending at an end marker; both markers come from StringDecoder.
 */
package com.syvetor.business.utils;

import com.syvetor.vipgift.StringDecoder;

public class StringExtractor {
    /**
     * 截取起始标记之后（跳过6个字符）到结束标记之间的内容，找不到起始标记时返回null
     */
    public static String extractBetweenMarkers(String input) {
        int startIndex = input.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (startIndex != -1) {
            int endIndex = input.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (endIndex != -1) {
                // If the first end marker is not past startIndex + 6, the last one is tried; if
                // both fail, the rest of the string is returned, so a start at 10 returns
                // everything from index 16 onward.
                if (startIndex + 6 < endIndex) {
                    return input.substring(startIndex + 6, endIndex);
                }
                endIndex = input.lastIndexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (endIndex != -1 && startIndex + 6 < endIndex) {
                    return input.substring(startIndex + 6, endIndex);
                }
            }
            return input.substring(startIndex + 6);
        } else {
            return null;
        }
    }

}

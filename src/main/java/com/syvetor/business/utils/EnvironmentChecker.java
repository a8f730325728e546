/*
 * Decides whether the app's distribution channel may use something by comparing a channel string
 * against fixed lists of decoded names. isAllowedChannel reads the build-time channel constant,
 * rejects it on a match with its blocklist and logs either outcome. isWhitelistedChannel instead
 * resolves the channel at run time from the application context and accepts it on any match.
 * getWhitelist hands out a fresh list of names, and the methods share no state and need no call
 * order.
 */
package com.syvetor.business.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.syvetor.vipgift.StringDecoder;

import unnamed.AppConstants;
import unnamed.ChannelResolver;

public class EnvironmentChecker {

    /**
    * 返回布尔型，不在屏蔽名单中时返回 true，否则返回 false
    */
    public static boolean isAllowedChannel() {
        // The channel comes from a constant here, while isWhitelistedChannel resolves it through
        // the context, so the two checks read the channel from different sources.
        String channel = AppConstants.CHANNEL;
        List<String> blacklist = Arrays.asList(new String[]{});
        for (String item : blacklist) {
            // A match returns false at once after logging, so later entries are not checked.
            if (channel.equals(item)) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        }
        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + channel + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
    * 白名单
    */
    public static boolean isWhitelistedChannel() {
        String channel = ChannelResolver.getChannel(AppContextProvider.getContext());
        // The decoded name is the receiver of equals, so a null channel matches nothing and the
        // method falls through to false.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)){
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)){
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)){
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)){
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)){
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)){
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)){
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)){
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)){
            return true;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)){
            return true;
        }
        // Reached only when none of the ten compared names equals the channel.
        return false;
    }

    /**
    * 返回白名单
    */
    public static List<String> getWhitelist() {
        // A new list is built on each call, so a caller may modify the returned list without
        // affecting later calls.
        List<String> whitelist = new ArrayList<>();
        whitelist.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        whitelist.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return whitelist;
    }
}

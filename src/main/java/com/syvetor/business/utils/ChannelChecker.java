/*
 * Classifies the app's distribution channel with static predicates that compare channel strings
 * against literals produced by StringDecoder.decode. Three inputs are used: the runtime channel
 * from ChannelResolver.getChannel(context), the build-time AppConstants.CHANNEL, and, for the
 * pairing checks, the installer channel from the account service's getApkChannel; isVendorDevice
 * reads Build.MANUFACTURER instead. isBlockedChannel combines the static blocked list with five
 * group checks, and isGiftEnabled and isFeatureEnabled combine channel checks with flags from
 * AppSettings. Nothing is cached: every call resolves the channel again and decodes again each
 * literal it compares.
 */
package com.syvetor.business.utils;

import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import com.syvetor.vipgift.StringDecoder;

import unnamed.ChannelResolver;
import unnamed.AppConstants;
import unnamed.RouterServiceManager;

public class ChannelChecker {

    /**
     * Decoded once when the class is initialised; isBaseChannel, isPrivilegedChannel and
     * isTrustedChannel all compare against this value.
     */
    public static final String baseChannel = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Filled only by the static initializer below and never changed afterwards; isBlockedChannel
     * is its only reader and looks values up with List.contains, which uses String.equals, so
     * matches are exact and case-sensitive.
     */
    private static final List<String> blockedChannels = new ArrayList<>();

    static {
        // Twelve entries are added; a duplicate value would change nothing because contains only
        // asks whether any element matches.
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        blockedChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Calls equals on the resolved channel, so a null from ChannelResolver.getChannel throws
     * NullPointerException instead of returning false.
     */
    public static boolean isBaseChannel(Context context) {
        String channel = ChannelResolver.getChannel(context);
        return channel.equals(baseChannel);
    }

    /**
     * Returns true on the first check that matches, in the order static list, market, store,
     * vendor, OEM, third party. Because of this short-circuiting, the logging inside later checks
     * only happens when every earlier check misses; for example a channel in blockedChannels
     * produces no log line at all, while a channel unmatched by the first three reaches
     * isVendorBlocked and logs there.
     */
    public static boolean isBlockedChannel(Context context) {
        // ArrayList.contains accepts a null channel without throwing, but the next call,
        // isMarketBlocked, uses channel.equals and would throw on null.
        if(blockedChannels.contains(ChannelResolver.getChannel(context))) {
            return true;
        }
        if(isMarketBlocked(context)) {
            return true;
        }
        if(isStoreBlocked(context)) {
            return true;
        }
        if(isVendorBlocked(context)) {
            return true;
        }
        if (isOemBlocked(context)) {
            return true;
        }

        if (isThirdPartyBlocked(context)) {
            return true;
        }
        // Reached only when all six checks miss; the channel was resolved once per check, six
        // times in total.
        return false;
    }

    /**
     * Matches the runtime channel against eight decoded literals with short-circuit ||, and logs
     * the matching channel before returning true; a miss returns false without logging.
     */
    public static boolean isMarketBlocked(Context context) {
        String channel = ChannelResolver.getChannel(context);
        if(
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
        ) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + channel);
            return true;
        }
        return false;
    }

    /**
     * Same shape as isMarketBlocked with its own eight literals; isGiftEnabled also calls it, so a
     * store hit logs from here each time it is evaluated.
     */
    public static boolean isStoreBlocked(Context context) {
        String channel = ChannelResolver.getChannel(context);
        if(channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
        ) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + channel);
            return true;
        }
        return false;
    }

    /**
     * Exact match of the runtime channel against a single decoded literal; isBlockedChannel does
     * not call it.
     */
    public static boolean isSpecialChannel(Context context) {
        String channel = ChannelResolver.getChannel(context);
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel);
    }

    // 命中与未命中都会记录日志
    public static boolean isVendorBlocked(Context context) {
        // The channel is resolved once before the comparison chain so the same value appears in
        // whichever log branch runs.
        String channel = ChannelResolver.getChannel(context);
        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + channel);
            return true;
        }
        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + channel);
        return false;
    }

    /**
     * Eight-literal exact match on the runtime channel, logging only on a hit; it is the last
     * check isBlockedChannel tries.
     */
    public static boolean isThirdPartyBlocked(Context context) {
        String channel = ChannelResolver.getChannel(context);
        if(channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + channel);
            return true;
        }
        return false;
    }

    /**
     * Same pattern as isThirdPartyBlocked: exact match on the runtime channel, a log line and true
     * on a hit, false without logging otherwise.
     */
    public static boolean isOemBlocked(Context context) {
        String channel = ChannelResolver.getChannel(context);
        if(channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))
        {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + channel);
            return true;
        }


        return false;
    }

    /**
     * Maps the build-time AppConstants.CHANNEL, not the channel resolved from context, to a tag;
     * branches are tried top to bottom and the first equal literal decides, so if two branches
     * compared the same value only the earlier tag could ever be returned.
     */
    static public String getChannelTag(Context context) {
        String channel = AppConstants.CHANNEL;
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // Fallback tag for any build channel that matches none of the seven branches above.
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Same first-match mapping from AppConstants.CHANNEL as getChannelTag, with seven candidates
     * and its own set of tags.
     */
    static public String getRomTag() {
        String channel = AppConstants.CHANNEL;
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Returned for every build channel that matches none of the seven branches.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * True only when all four conditions hold: build channel in the isBrandSupported list, the
     * AppSettings flag set, the runtime channel matching isStoreBlocked, and the device
     * manufacturer matching isVendorDevice.
     */
    public static boolean isGiftEnabled(Context context) {
        boolean firstLaunch = AppSettings.getInstance().isFlagSet();
        // The log line evaluates every condition, so isStoreBlocked runs here and again below; on
        // a store hit its own log message is written twice per call.
        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                + isBrandSupported() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLaunch + StringDecoder.decode(new byte[]{}, new byte[]{}) + isStoreBlocked(context)+ StringDecoder.decode(new byte[]{}, new byte[]{}) + isVendorDevice());
        // && short-circuits, so when isBrandSupported is false the other three are not evaluated a
        // second time here, although the log line above has already run them once.
        if (isBrandSupported()  && firstLaunch && isStoreBlocked(context) && isVendorDevice()) {
            return true;
        }
        return false;
    }

    public static boolean isFeatureEnabled() {
        // Called on every invocation and before isRomSupported, so whatever consumeFirstLaunch
        // does to AppSettings happens even when the ROM check then returns false.
        boolean firstLaunch = AppSettings.getInstance().consumeFirstLaunch();
        return isRomSupported() && firstLaunch;
    }

    /**
     * Six exact comparisons against the build-time channel; the first match returns true and no
     * match returns false.
     */
    public static boolean isBrandSupported() {
        String channel = AppConstants.CHANNEL;
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        } else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        } else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        } else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        } else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        } else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            return true;
        }
        return false;
    }

    /**
     * The first test is a prefix match, so any build channel starting with that literal is
     * supported (the literal itself as well as the literal plus any suffix), while the other four
     * branches need exact equality.
     */
    public static boolean isRomSupported() {
        String channel = AppConstants.CHANNEL;
        // Unlike the later branches this calls a method on channel itself, so a null
        // AppConstants.CHANNEL throws here.
        if(channel.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
        {
            return true;
        } else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel))
        {
            return true;
        } else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel))
        {
            return true;
        } else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel))
        {
            return true;
        } else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel))
        {
            return true;
        }
        return false;
    }

    /**
     * Compares Build.MANUFACTURER exactly, so a manufacturer string differing only in letter case
     * does not match.
     */
    public static boolean isVendorDevice() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MANUFACTURER);
    }

    /**
     * Builds a new one-element list on each call from getChannelTag using the application context
     * from AppContextProvider, so changes a caller makes to it do not carry over to later calls.
     */
    public static List<String> getChannelList() {
        List<String> list = new ArrayList<>();
        list.add(getChannelTag(AppContextProvider.getContext()));
        return list;
    }

    /**
     * Returns true for every build channel except one; for that channel the result follows
     * AppSettings.shouldShowGuide.
     */
    public static boolean isSwitchOn() {
        String channel = AppConstants.CHANNEL;
        if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {

            AppSettings appSettings = AppSettings.getInstance();
            if (appSettings.shouldShowGuide()) {
                return true;
            }

            return false;
        }
        return true;
    }

    /**
     * Requires a match on two values at once: the runtime channel and the installer channel
     * reported by the account service. Both equal to baseChannel is accepted on any build;
     * otherwise the five pairings below are consulted only when AppConstants.CHANNEL is one of two
     * values, and every other case returns false.
     */
    public static boolean isPrivilegedChannel(Context context) {

        String chid = ChannelResolver.getChannel(context);
        String apk = RouterServiceManager.getInstance().getAccountService().getApkChannel();
        // This local copies the static field of the same name and shadows it for the rest of the
        // method.
        String baseChannel = ChannelChecker.baseChannel;

        // Both sides must match; for example a runtime channel equal to baseChannel with a
        // different installer channel falls through to the pairing table.
        if(baseChannel.equals(chid) && baseChannel.equals(apk)) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }

        /**
         * 基础渠道默认为被授权的，
         * 如果不是，看看是否在配对表当中
         */
        if (AppConstants.CHANNEL.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || AppConstants.CHANNEL.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

            /**
             * 每一个主机渠道，做一次字符串的对比.
             */
            if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(chid)
                    && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(apk)) {
                // Each pairing writes its own log message before returning, so the log shows which
                // pair was accepted.
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
            if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(chid)
                    && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(apk)) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
            if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(chid)
                    && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(apk)) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
            if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(chid)
                    && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(apk)) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
            if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(chid)
                    && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(apk)) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }

        }
        return false;
    }

    /**
     * Like isPrivilegedChannel but checks only the runtime channel, without the installer channel,
     * and writes no logs.
     */
    public static boolean isTrustedChannel(Context context) {

        String chid = ChannelResolver.getChannel(context);
        String baseChannel = ChannelChecker.baseChannel;

        // Evaluated before the build-channel test, so a runtime channel equal to baseChannel makes
        // this method return true on every build.
        if(baseChannel.equals(chid)) return true;

        /**
         * 基础渠道默认为被授权的，
         * 如果不是，看看是否在授权渠道当中
         */
        if (AppConstants.CHANNEL.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || AppConstants.CHANNEL.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            /**
             * 每一个主机渠道，做一次字符串的对比.
             */
            if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(chid)) {

                return true;

            } else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(chid)) {

                return true;

            } else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(chid)) {

                return true;

            } else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(chid)) {

                return true;

            } else if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(chid)) {

                return true;

            }

        }
        return false;
    }

    /**
     * Inverse of the pairing check: it starts from permitted and returns false only for five
     * denied pairs of runtime and installer channel, and only on builds whose AppConstants.CHANNEL
     * is one of two values.
     */
    public static boolean isAllowedChannel(Context context) {

        String chid = ChannelResolver.getChannel(context);
        String apk = RouterServiceManager.getInstance().getAccountService().getApkChannel();

        // The build-channel test is written as AppConstants.CHANNEL.equals, so a null build
        // channel throws here rather than being treated as unlisted.
        if (AppConstants.CHANNEL.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || AppConstants.CHANNEL.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            /**
             * 渠道与安装包渠道的组合在黑名单中时不允许
             */
            if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(chid)
                    && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(apk)) return false;
            // Each pair is tested on its own, and a match on only the installer channel or only
            // the runtime channel does not deny.
            if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(chid)
                    && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(apk)) return false;
            if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(chid)
                    && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(apk)) return false;
            if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(chid)
                    && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(apk)) return false;
            if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(chid)
                    && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(apk)) return false;
        }
        // Every build outside the two listed values, and every pair not listed, is allowed.
        return true;
    }

    /**
     * Uses a prefix match on the build-time channel like the first branch of isRomSupported, so a
     * null channel throws here too.
     */
    public static boolean isSpecialRom() {
        String channel = AppConstants.CHANNEL;
        return channel.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}

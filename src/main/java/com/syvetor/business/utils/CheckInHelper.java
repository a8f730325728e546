/*
 * Decides whether a stored check-in record makes the device eligible, using a rule picked from a
 * JSON config. checkIn reads a day counter, a per-day count, the last check-in date and the config
 * list from the secondary SharedPrefs. It picks the config entry for this device and measures the
 * days since the last check-in date. When asked, it updates and commits the counters. isEligible
 * then compares the counters with the entry's day rule and count rule. Any missing value, parse
 * failure or exception gives false.
 */
package com.syvetor.business.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.base.utils.date.DateFormatter;
import com.syvetor.business.net.NetRequestParams;
import com.syvetor.vipgift.StringDecoder;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import unnamed.CheckInConfig;

public class CheckInHelper {
    /**
     * Returns false on every failure path rather than throwing; when editCheckInInfo is true it
     * also changes the stored counters, so calling it twice with true counts twice.
     */
    public static boolean checkIn(boolean editCheckInInfo) {
        SharedPrefs secondaryPrefs = SharedPrefs.getSecondaryPrefs(AppContextProvider.getContext());
        int checkinDays = secondaryPrefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        int todayCheckInCount = secondaryPrefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        String lastCheckInDate = secondaryPrefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String configJson = secondaryPrefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + checkinDays + StringDecoder.decode(new byte[]{}, new byte[]{}) + todayCheckInCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastCheckInDate);
        LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + configJson);
        // The -1 and empty-string defaults mark values that were never stored, so a record with
        // any of the four missing is never eligible.
        if (TextUtils.isEmpty(lastCheckInDate) || checkinDays == -1 || todayCheckInCount == -1 || TextUtils.isEmpty(configJson)) {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        try {
            // A malformed config string throws here and is caught below, giving false.
            List<CheckInConfig> checkinConfigList = JSON.parseArray(configJson, CheckInConfig.class);
            if (checkinConfigList == null) {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            String deviceId = NetRequestParams.getDeviceId(AppContextProvider.getContext());
            if (TextUtils.isEmpty(deviceId)) {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            // The config entry is chosen by the last character of the device id.
            String deviceIdTail = deviceId.substring(deviceId.length() - 1);
            Integer countRule = null;
            Integer dayRule = null;
            // The first entry whose suffix equals the tail wins, and later duplicates are ignored;
            // entries with a null suffix never match.
            Iterator<CheckInConfig> it = checkinConfigList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                CheckInConfig config = it.next();
                if (deviceIdTail.equals(config.deviceSuffix)) {
                    Integer matchedDayRule = config.dayRule;
                    countRule = config.countRule;
                    LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + config.deviceSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}) + matchedDayRule + StringDecoder.decode(new byte[]{}, new byte[]{}) + countRule);
                    dayRule = matchedDayRule;
                    break;
                }
            }
            // Reached with nulls when the list is empty, when no suffix matched, or when the
            // matched entry lacks either rule.
            if (dayRule == null || countRule == null) {
                return false;
            }
            String formatDate = DateFormatter.toDateString(new Date());
            int daysBetween = DateFormatter.daysBetween(formatDate, lastCheckInDate);
            LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + formatDate + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastCheckInDate + StringDecoder.decode(new byte[]{}, new byte[]{}) + daysBetween);
            // -1 from daysBetween is treated as a failed date comparison, not as a day count.
            if (daysBetween == -1) {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            if (editCheckInInfo) {
                // Example: stored days 3 and daysBetween 2 give 3 == 3, so a count of 4 becomes 5;
                // if daysBetween is 3 instead, days becomes 4 and the count restarts at 1.
                if (checkinDays == daysBetween + 1) {
                    todayCheckInCount++;
                } else {
                    int newCheckinDays = daysBetween + 1;
                    secondaryPrefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), newCheckinDays);
                    checkinDays = newCheckinDays;
                    todayCheckInCount = 1;
                }
                // The count is written in both branches, and commit2 persists it together with any
                // new day value.
                secondaryPrefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), todayCheckInCount);
                secondaryPrefs.commit2();
                LogUtils.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + todayCheckInCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + checkinDays);
            }
            // Without editing, the stored counters are checked as read.
            boolean isEligible = isEligible(dayRule.intValue(), countRule.intValue(), checkinDays, todayCheckInCount);
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + isEligible);
            return isEligible;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // Rule values: 0 requires more than one, 1 requires exactly one, 2 accepts any value.
    public static boolean isEligible(int dayRule, int countRule, int checkinDays, int todayCheckInCount) {
        // Example: dayRule 0 with countRule 1, days 3 and count 1 gives true; days 1 gives false
        // because rule 0 needs more than one.
        if (dayRule == 0 && countRule == 0) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (checkinDays <= 1 || todayCheckInCount <= 1) {
                return false;
            }
            return true;
        } else if (dayRule == 0 && countRule == 1) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (checkinDays <= 1 || todayCheckInCount != 1) {
                return false;
            }
            return true;
        } else if (dayRule == 0 && countRule == 2) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (checkinDays > 1) {
                return true;
            }
            return false;
        } else if (dayRule == 1 && countRule == 0) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (checkinDays != 1 || todayCheckInCount <= 1) {
                return false;
            }
            return true;
        } else if (dayRule == 1 && countRule == 1) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (checkinDays != 1 || todayCheckInCount != 1) {
                return false;
            }
            return true;
        } else if (dayRule == 1 && countRule == 2) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (checkinDays != 1) {
                return false;
            }
            return true;
        } else if (dayRule == 2 && countRule == 0) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (todayCheckInCount > 1) {
                return true;
            }
            return false;
        } else if (dayRule == 2 && countRule == 1) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (todayCheckInCount != 1) {
                return false;
            }
            return true;
        } else if (dayRule != 2 || countRule != 2) {
            return false;
        } else {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
    }
}

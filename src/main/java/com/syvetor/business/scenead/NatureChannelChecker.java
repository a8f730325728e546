/*
 * Decides whether the app counts as a nature channel by combining a process-wide flag with the
 * prejudge result passed in. The static natureFlag starts as null and is reset to null whenever an
 * instance is constructed. Other code sets it through setNatureFlag. checkNature first calls
 * awaitNatureFlag and reports true if the flag ends up true. Otherwise, whether the flag is null
 * or false, it falls back to the bean's isNatureChannel value.
 */
package com.syvetor.business.scenead;

import com.syvetor.business.utils.AppContextProvider;
import com.syvetor.business.utils.AppSettings;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.business.utils.SharedPrefs;
import com.syvetor.vipgift.StringDecoder;
import com.polestar.core.deviceActivate.PrejudgeNatureBean;

import unnamed.NatureChecker;

public class NatureChannelChecker implements NatureChecker {

    /**
     * Three states: null means not yet known, which awaitNatureFlag either waits out or fills from
     * preferences.
     */
    static public Boolean natureFlag = null;

    public NatureChannelChecker() {
        natureFlag = null;
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void checkNature(PrejudgeNatureBean prejudgeNatureBean, ResultCallback resultCallback) {
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (natureFlag == null));
        awaitNatureFlag();
        if (natureFlag != null && natureFlag) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            resultCallback.onResult(true);
        } else {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + prejudgeNatureBean.isNatureChannel);
            resultCallback.onResult(prejudgeNatureBean.isNatureChannel);
        }
    }

    /**
     * When AppSettings reports nothing stored, this blocks the calling thread waiting for
     * setNatureFlag: 20 checks 50 ms apart bound the wait to about one second, and the flag may
     * still be null afterwards. Otherwise it loads a boolean from the secondary preferences,
     * defaulting to false, and only when no value is set yet.
     */
    public void awaitNatureFlag() {
        if (!AppSettings.getInstance().isStored()) {
            // poll up to 20 times, 50 ms apart, for the flag to be set
            int i = 0;
            while (natureFlag == null && i < 20) {
                try {
                    LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
                    Thread.sleep(50l);
                    i++;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + natureFlag);
            return;
        }
        if (natureFlag == null) {
            natureFlag = Boolean.valueOf(SharedPrefs.getSecondaryPrefs(AppContextProvider.getContext()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
        }
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + natureFlag);
    }

    public static void setNatureFlag(boolean isNature) {
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + isNature);
        natureFlag = Boolean.valueOf(isNature);
    }
}

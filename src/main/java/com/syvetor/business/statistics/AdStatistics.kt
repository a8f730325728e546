/*
 * Counts reward-video ad shows and reward callbacks and sends them to analytics as JSON events.
 * Each public method first runs the AdWorker through isRewardVideo, so other ad kinds are ignored.
 * Both counters sit in the companion object, shared by all instances, and are written to MMKV so
 * they survive restarts. The reward count also restarts at 0 whenever a stored marker differs from
 * DateUtils.getCurrentDateTime(). reportAdEvent sends at once with source 1, while reportDelayed
 * sends 45000 ms later with source 2, adds a page value, and reads counts and ad values only when
 * it fires.
 */
package com.syvetor.business.statistics

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.syvetor.base.utils.DateUtils
import com.syvetor.business.utils.AnalyticsHelper
import com.syvetor.business.utils.LogUtils
import com.syvetor.vipgift.StringDecoder
import com.polestar.core.adcore.core.AdWorker
import com.polestar.core.adcore.global.AdSourceType
import com.tencent.mmkv.MMKV
import org.json.JSONException
import org.json.JSONObject
import unnamed.MainThreadPoster
import java.util.Objects
import kotlin.LazyThreadSafetyMode

/**
 * 激励视频统计相关
 */
class AdStatistics {
    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val eventName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val versionKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val rewardCountKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val showCountKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AdStatistics()
        }

        /**
         * In-memory counters shared by every AdStatistics instance; 0 also means "not loaded yet",
         * which getShowCount uses to decide whether to read MMKV.
         */
        private var showCount = 0
        private var rewardCount = 0

        /**
         * 单例
         */
        fun getInstance(): AdStatistics = instanceLazy.value
    }

    //累计视频展现
    fun countShow(adWorker: AdWorker?) {
        if (!isRewardVideo(adWorker)) return
        // After a restart showCount starts at 0, so the persisted total is loaded before
        // incrementing: a stored 7 becomes 8, and 8 is written back.
        if (showCount == 0) {
            getShowCount()
        }
        showCount += 1
        val mmkv = MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        mmkv?.encode(showCountKey, showCount)
        LogUtils.debug(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + showCount)
    }

    /**
     * 累计视频回调结果
     */
    fun countReward(adWorker: AdWorker?) {
        if (!isRewardVideo(adWorker)) return
        // This re-reads storage on every call and may reset the stored count to 0 when the marker
        // changed, so a mismatch yields 0, then 1 after the increment.
        getRewardCount()
        rewardCount += 1
        val mmkv = MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        mmkv?.encode(rewardCountKey, rewardCount)
        LogUtils.debug(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardCount)
    }

    /**
     * 45s 后上报回调数据
     */
    fun reportDelayed(adWorker: AdWorker?, adId: String) {
        if (!isRewardVideo(adWorker)) return
        val nowString = TimeUtils.getNowString()
        if (nowString != null) {
            LogUtils.debug(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + nowString)
        }
        // The lambda runs 45000 ms later through MainThreadPoster, so any shows or rewards counted
        // in the meantime are included.
        MainThreadPoster.postToMainDelayed({
            val nowString = TimeUtils.getNowString()
            if (nowString != null) {
                LogUtils.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + nowString)
            }

            // These defaults stay when adWorker is null, adId is not an integer, or S() yields
            // null, so a report is still sent with 0, 0.0 and an empty position.
            var adid = 0
            var adRevenueInSource = 0.0
            var adPosition = ""
            if (null != adWorker) {
                try {
                    adid = adId.toInt()
                } catch (e: Exception) {
                }
                val adComponent = adWorker.S()
                if (null != adComponent) {
                    adRevenueInSource = adComponent.d()
                    adPosition = adComponent.c()
                }
            }
            val videoNotifyData = getReportData(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0x2)
            // An exception while filling fields is swallowed, so the event is tracked with
            // whatever keys were set before the failure.
            try {
                videoNotifyData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), getRewardCount())
                videoNotifyData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), getShowCount())
                videoNotifyData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), adRevenueInSource)
                videoNotifyData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), adid)
                videoNotifyData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), adPosition)
                videoNotifyData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), getPageName())
            } catch (e: Exception) {
            }
            AnalyticsHelper.track2(StringDecoder.decode(byteArrayOf(), byteArrayOf()), videoNotifyData)
        }, 45000L)
    }

    /**
     * Immediate counterpart of reportDelayed with the same check and defaults; a non-numeric adId
     * such as "abc" leaves adid at 0.
     */
    fun reportAdEvent(adWorker: AdWorker?, adId: String) {
        if (!isRewardVideo(adWorker))
            return
        var adid = 0
        var adPosition = ""
        var adRevenueInSource = 0.0
        if (null != adWorker) {
            try {
                adid = adId.toInt()
            } catch (e: Exception) {
            }
            val adComponent = adWorker.S()
            if (null != adComponent) {
                adRevenueInSource = adComponent.d()
                adPosition = adComponent.c()
            }
        }
        sendEvent(adRevenueInSource, adid, adPosition)
    }

    /**
     * Builds a source-1 payload without the page field and tracks it under eventName; the
     * getRewardCount call here can also reset the stored reward count.
     */
    private fun sendEvent(adRevenueInSource: Double, adid: Int, adPosition: String) {
        val videoNotifyData = getReportData(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0x1)
        try {
            videoNotifyData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), getRewardCount())
            videoNotifyData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), getShowCount())
            videoNotifyData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), adRevenueInSource)
            videoNotifyData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), adid)
            videoNotifyData.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), adPosition)
        } catch (e: Exception) {
        }
        AnalyticsHelper.track2(eventName, videoNotifyData)
    }

    /**
     * A default value is returned unless the app is in the foreground and has a top activity; in
     * that case a case-sensitive substring test on localClassName picks one of two values.
     */
    private fun getPageName(): String {
        var currentPage = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (AppUtils.isAppForeground()) {
            val topActivity = ActivityUtils.getTopActivity()
            topActivity?.let {
                val localClassName = it.localClassName
                if (localClassName.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)) {
                    currentPage = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    currentPage = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
        }
        return currentPage
    }

    /**
     * 获取累计播放的次数
     */
    private fun getShowCount(): Int {
        // Storage is read only while the cached value is 0; once it is non-zero it stays in
        // memory, and countShow keeps memory and storage in step.
        if (showCount == 0) {
            val mmkv = MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            mmkv?.run {
                showCount = mmkv.decodeInt(showCountKey, 0)
            }
        }
        return showCount
    }

    /**
     * 获取累计回调结果
     */
    private fun getRewardCount(): Int {
        val mmkv = MMKV.mmkvWithID(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        mmkv?.run {
            val versionOfKey = mmkv.decodeString(versionKey, "")
            // On a mismatch the count restarts at 0 and the current marker is saved, so later
            // calls with the same marker keep counting from the stored value.
            if (Objects.equals(versionOfKey, DateUtils.getCurrentDateTime())) {
                rewardCount = mmkv.decodeInt(rewardCountKey, 0)
            } else {
                rewardCount = 0
                mmkv.encode(versionKey, DateUtils.getCurrentDateTime())
                mmkv.encode(rewardCountKey, 0)
            }

            LogUtils.debug(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardCount + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + versionOfKey)
        }
        return rewardCount
    }

    /**
     * True only when adWorker, the S() result and its b() value are all non-null and that value's
     * type equals AdSourceType.REWARD_VIDEO's type.
     */
    private fun isRewardVideo(adWorker: AdWorker?): Boolean {
        var isRewardVideo = false
        if (null != adWorker) {
            val adComponent = adWorker.S()
            if (null != adComponent) {
                val sourceType = adComponent.b()
                if (sourceType != null && sourceType.type == AdSourceType.REWARD_VIDEO.type) {
                    isRewardVideo = true
                }
            }
        }
        return isRewardVideo
    }

    /**
     * If a JSONException occurs, its trace is printed and the partly filled object is still
     * returned.
     */
    private fun getReportData(nowString: String, source: Int): JSONObject {
        val `object` = JSONObject()
        try {
            `object`.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), nowString)
            `object`.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), source)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return `object`
    }
}

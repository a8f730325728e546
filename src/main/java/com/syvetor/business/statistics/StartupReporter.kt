/*
 * Sends one startup analytics event whose JSON has two fields, the second fixed at 0x1a, built the
 * same way as the base payload in AdStatistics.
 */
package com.syvetor.business.statistics

import com.syvetor.business.utils.AnalyticsHelper
import com.syvetor.vipgift.StringDecoder
import org.json.JSONException
import org.json.JSONObject

object StartupReporter {
    private val eventName = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    //启动上报
    fun reportStartup() {
        AnalyticsHelper.track2(eventName, getStartupData(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0x1a))
    }

    //封装数据
    private fun getStartupData(nowString: String, source: Int): JSONObject {
        // If a JSONException occurs, its trace is printed and the partly filled object is still
        // sent.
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

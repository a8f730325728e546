/*
 * Remembers the last config version that was fetched successfully and contacts the server only for
 * a newer one. The value is cached in cachedVersion and in the default MMKV store, with -5 meaning
 * nothing is stored. fetchConfig compares the incoming version against it and calls
 * StatisticsRequester. Only the success listener saves the new version, so after a failed request
 * the same version is requested again on the next call.
 */
package com.syvetor.business.statistics

import com.android.volley.Response
import com.android.volley.VolleyError
import com.syvetor.business.utils.LogUtils
import com.syvetor.vipgift.StringDecoder
import com.tencent.mmkv.MMKV
import org.json.JSONObject

object VersionSync {

    @JvmField
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val versionKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private var cachedVersion = -5

    /**
     * 获取缓存的版本
     */
    private fun getCachedVersion(): Int {
        // Because -5 means "not loaded", storage is read again on each call until a different
        // value is cached.
        if (cachedVersion == -5) {
            val mmkv = MMKV.defaultMMKV()
            cachedVersion = mmkv?.run { mmkv.getInt(versionKey, -5) }?:-5
        }
        return cachedVersion
    }

    /**
     * 保存版本号
     */
    private fun handlerNewVersion(mVersionIndex: Int) {
        cachedVersion = mVersionIndex
        val mmkv = MMKV.defaultMMKV()
        mmkv?.run {
            mmkv.putInt(versionKey, mVersionIndex)
        }
        LogUtils.debug(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mVersionIndex)
    }

    /**
     * 版本号大于缓存的版本号时才请求服务器
     */
    fun fetchConfig(version: Int) {

        LogUtils.debug(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + version + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + getCachedVersion())
        // Example: with 3 cached, version 4 sends a request, while version 3 or lower is only
        // logged. With nothing stored (-5), any version from -4 up passes.
        if (version > getCachedVersion()) {
            try {
                StatisticsRequester.getInstance().sendRequest(version, object : Response.Listener<JSONObject> {
                    override fun onResponse(response: JSONObject) {
                        handleResponse(response)
                    }

                    fun handleResponse(response: JSONObject) {
                        LogUtils.debug(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + version)
                        // The response body is not inspected; any successful reply records the
                        // requested version in memory and in MMKV.
                        handlerNewVersion(version)
                    }
                }, object : Response.ErrorListener {
                    override fun onErrorResponse(error: VolleyError) {
                        LogUtils.error(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + version)
                    }
                })
            } catch (e: Exception) {
                e.stackTrace
                LogUtils.warn(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e)
            }
        } else {
            LogUtils.debug(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * All four values are above the -5 default, so on a fresh install each of them would pass the
     * check in fetchConfig.
     */
    const val codeMinusFour = -4
    const val codeMinusThree = -3
    const val codeMinusTwo = -2
    const val codeMinusOne = -1
}

/*
 * Builds and queues a typed JSON request through one shared network controller. Callers get the
 * instance from getInstance and then call sendRequest, which builds the URL from the service path,
 * adds the type to the base parameters and queues the request. Results come back on the supplied
 * listeners.
 */
package com.syvetor.business.statistics

import com.android.volley.Response
import com.syvetor.business.net.BaseNetController
import com.syvetor.business.net.NetRequestParams
import com.syvetor.business.net.ServerJsonRequest
import com.syvetor.business.net.RequestResult
import com.syvetor.business.utils.AppContextProvider
import com.syvetor.vipgift.StringDecoder
import kotlin.LazyThreadSafetyMode
import org.json.JSONObject
import unnamed.GlobalSwitch

class StatisticsRequester : BaseNetController(AppContextProvider.getContext()) {

    companion object {
        /**
         * Synchronized lazy initialization creates only one instance, even if several threads call
         * getInstance first at the same moment.
         */
        private val instance: Lazy<StatisticsRequester> = kotlin.lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            StatisticsRequester()
        }

        fun getInstance(): StatisticsRequester = instance.value
    }

    override fun getServicePath(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @Throws(Exception::class)
    fun sendRequest(type: Int, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener?): RequestResult {
        val url = NetRequestParams.buildUrl(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getServicePath(),
            GlobalSwitch.isEnabled()
        )
        val body = NetRequestParams.getBaseParams(context).apply {
            // The caller's type is added on top of the shared base parameters.
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
        }
        val request = ServerJsonRequest(url, NetRequestParams.buildRequestBody(body, GlobalSwitch.isEnabled()), listener, errorListener).apply {
            setUseAlternateHost(true)
        }
        // Once queued, the request runs asynchronously. The returned result is built from the
        // request object, not from a response.
        requestQueue.add(request)
        return RequestResult.of(request)
    }
}

/*
 * Requests URL data from the API service, caches it in preferences on a 200 response, and hands
 * the payload to the callback.
 */
package com.obbevex.spy.finder.util

import app.api.ApiService
import base.BaseViewModel
import com.obbevex.spy.finder.data.UrlData

class OwnNetworkUtil(val service: ApiService, val preferenceUtil: PreferenceUtil) : BaseViewModel() {


    suspend fun getUrl(callback: (Any?) -> Unit) {

        try {
            val data = service.request()
            try {
                if (data.code == 200) {
                    preferenceUtil.setUrlData((data.data as UrlData))
                }
                // This runs for any response code. Any exception skips the callback.
                callback.invoke(data.data)
            } catch (_: Exception) {
            }
        } catch (_: Exception) {

        }
    }


}

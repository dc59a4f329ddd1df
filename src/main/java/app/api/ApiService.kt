/*
 * Declares one suspending GET to api/url, parsed into a BaseData that wraps UrlData, so it can
 * only be called from a coroutine.
 */
package app.api

import com.obbevex.spy.finder.data.BaseData
import com.obbevex.spy.finder.data.UrlData
import retrofit2.http.GET

/**
 * The app's backend, built by Retrofit over the network module's base URL: request() answers with
 * the speed test servers' addresses.
 */
interface ApiService {
    @GET("api/url")
    suspend fun request(): BaseData<UrlData>
}

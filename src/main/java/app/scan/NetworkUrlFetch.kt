package app.scan

import com.obbevex.spy.finder.data.UrlData
import kotlinx.coroutines.CoroutineScope

class NetworkUrlFetch(private val owner: HomeViewModel, private val url: (UrlData) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Each UrlData that getUrl's callback delivers is passed on to url unchanged.
     */
    suspend fun run() {
        owner.networkUtil.getUrl {
            url(it as UrlData)
        }
    }
}

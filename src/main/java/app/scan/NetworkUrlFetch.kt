package app.scan

class NetworkUrlFetch(private val owner: HomeViewModel, private val url: (String) -> Unit) {
    /**
     * Each string that getUrl's callback delivers is passed on to url unchanged.
     */
    suspend fun run() {
        owner.networkUtil.getUrl {
            url(it)
        }
    }
}

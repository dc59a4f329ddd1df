package app.scan

import kotlinx.coroutines.delay

class ShortDelayedInvoke(private val block: () -> Unit) {
    /**
     * Waits 300 ms before block; cancellation during the delay skips block.
     */
    suspend fun run() {
        delay(300)
        block()
    }
}

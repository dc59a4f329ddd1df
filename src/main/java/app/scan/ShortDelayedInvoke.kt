package app.scan

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ShortDelayedInvoke(private val block: () -> Unit) : suspend (CoroutineScope) -> Unit {
    // Launched as a coroutine block: it runs run() in the coroutine.
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Waits 300 ms before block; cancellation during the delay skips block.
     */
    suspend fun run() {
        delay(300)
        block()
    }
}

package app.scan

import android.text.format.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedInvoke(private val block: () -> Unit) : suspend (CoroutineScope) -> Unit {
    // Launched as a coroutine block: it runs run() in the coroutine.
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Waits one second before block; if the coroutine is cancelled during the delay, block never
     * runs.
     */
    suspend fun run() {
        delay(DateUtils.SECOND_IN_MILLIS)
        block()
    }
}

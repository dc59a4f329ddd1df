package app.scan

import android.text.format.DateUtils
import kotlinx.coroutines.delay

class DelayedInvoke(private val block: () -> Unit) {
    /**
     * Waits one second before block; if the coroutine is cancelled during the delay, block never
     * runs.
     */
    suspend fun run() {
        delay(DateUtils.SECOND_IN_MILLIS)
        block()
    }
}

/*
 * GuardedBlock is itself a suspend (CoroutineScope) -> Unit, so it fits wherever the plain block
 * would.
 */
package base

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs a view model's coroutine block; an exception from it is logged and ends the block instead of
 * the app. Cancellation goes on as usual.
 */
class GuardedBlock(private val block: suspend (CoroutineScope) -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            block(scope)
        } catch (e: CancellationException) {
            // Rethrown first, because CancellationException is an Exception and the next catch
            // would otherwise swallow it and keep a cancelled coroutine from ending.
            throw e
        } catch (e: Exception) {
            Log.w("GuardedBlock", e)
        }
    }
}

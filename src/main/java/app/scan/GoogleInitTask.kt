/*
 * Launched as a coroutine block, it waits 100 ms, then calls owner.googleUtil.initGoogle with the
 * activity and runs callback whenever initGoogle invokes its lambda.
 */
package app.scan

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class GoogleInitTask(private val owner: HomeViewModel, private val activity: Activity, private val callback: () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        delay(100)
        owner.googleUtil.initGoogle(activity) {
            callback()
        }
    }
}

package app.scan

import androidx.lifecycle.viewModelScope
import com.obbevex.spy.finder.data.CameraData
import com.obbevex.spy.finder.util.NetData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Scans one slice of hostCount addresses from startIp. With hostCount 8 and subnetIndex 2, it
 * covers startIp+16 through startIp+23. Slice 29 also takes extraHosts further addresses.
 */
class IpScanTask(
    private val startIp: Long,
    private val subnetIndex: Int,
    private val hostCount: Int,
    private val extraHosts: Int,
    private val controller: ScanViewModel,
    private val mutex: Mutex,
    private val cameraMap: MutableMap<String, com.obbevex.spy.finder.data.CameraData>,
    private val pendingList: MutableList<com.obbevex.spy.finder.data.CameraData>
) {
    /**
     * Returns 1 whether the slice finishes or is stopped by a cancelled entry.
     */
    suspend fun run(): Int {
        var i = startIp + subnetIndex * hostCount
        var endIp = hostCount + i
        if (subnetIndex == 29) {
            endIp += extraHosts
        }
        while (i < endIp) {
            // A cancelled run (ScanViewModel.pause, or a new run) stops its slices here.
            coroutineContext.ensureActive()
            val ip: String = NetData.getIpFromLongUnsigned(i)
            val result = controller.scanningUtil.probe(ip)

            // Counts every probed address, even ones with no result. The mutex is shared by the
            // tasks that update controller.
            mutex.withLock {
                controller.progress++
            }
            if (result != null) {
                // A known address keeps its stored status and time instead of new ones.
                if (cameraMap.containsKey(result.ipAddress ?: "")) {
                    val cachedResult: CameraData = cameraMap[result.ipAddress ?: ""]!!
                    // A cancelled entry stops the whole scan
                    if (cachedResult.status == 2) {
                        return 1
                    }
                    result.status = cachedResult.status
                    result.time = cachedResult.time
                } else {
                    // First-seen time, in whole seconds.
                    result.time = System.currentTimeMillis() / 1000
                    val ownIp = controller.ownIpData.value ?: ""
                    val gateway = controller.gatewayData.value ?: ""
                    // Checked against ownIpData first, so an address equal to both gets type
                    // 0. A null address with null data compares "" to "" and also gets type 0.
                    if ((result.ipAddress ?: "") == ownIp || (result.ipAddress ?: "") == gateway) {
                        if ((result.ipAddress ?: "") == ownIp) result.deviceType = 0
                        else if ((result.ipAddress ?: "") == gateway) result.deviceType = 1
                    } else {
                        android.util.Log.e("TAG", (result.ipAddress ?: "") + "+" + ownIp + "+" + gateway)
                        result.deviceType = 2
                        result.status = 1
                    }
                }
                // pendingList is shared across tasks, so adds go under the mutex.
                mutex.withLock {
                    if (result.status == 1) {
                        // Every status-1 result, whether new or cached, bumps the counter on the
                        // main thread.
                        controller.viewModelScope.launch(Dispatchers.Main) {
                            CounterIncrementer(controller).run()
                        }
                    }
                    pendingList.add(result)
                }
            }
            i++
        }
        return 1
    }
}

/**
 * Starts one scan of hostCount addresses from firstIp: 30 IpScanTask slices of hostCount / 30
 * addresses, the last one taking the rest, all under one Mutex. When every slice is done,
 * ResultPublisher hands pendingList over on the main thread and FINISHED follows on eventFlow.
 * Cancelling the returned job stops the slices, and nothing is handed over.
 */
fun scanSlices(controller: ScanViewModel, firstIp: Long, hostCount: Int, cameraMap: MutableMap<String, CameraData>, pendingList: MutableList<CameraData>): Job {
    val mutex = Mutex()
    return controller.viewModelScope.launch(Dispatchers.IO) {
        (0 until 30).map { index ->
            launch { IpScanTask(firstIp, index, hostCount / 30, hostCount % 30, controller, mutex, cameraMap, pendingList).run() }
        }.joinAll()
        @Suppress("UNCHECKED_CAST")
        launch(Dispatchers.Main, block = ResultPublisher(controller, ArrayList(pendingList), null) as suspend CoroutineScope.() -> Unit).join()
        controller.eventFlow.postValue(ScanEvent.FINISHED)
    }
}

package app.scan;

import androidx.lifecycle.MutableLiveData;

import app.events.SingleLiveEvent;

import app.permission.PermissionViewModel;

import com.obbevex.spy.finder.util.PreferenceUtil;
import com.obbevex.spy.finder.util.ScanningUtil;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelKt;

import com.obbevex.spy.finder.util.NetData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * Holds the scan state as observable fields that the coroutine bodies in this package read and
 * write.
 */
public final class ScanViewModel extends PermissionViewModel {
    public final PreferenceUtil preferenceUtil;
    public final ScanningUtil scanningUtil;
    public final MutableLiveData ownIpData;
    public final MutableLiveData foundCountData;
    /**
     * Plain counter read by ProgressUpdater as the numerator of the percentage.
     */
    public int progress;
    public final MutableLiveData progressData;
    public final MutableLiveData progressTextData;
    public final MutableLiveData finishedData;
    public final MutableLiveData scanningData;
    public final MutableLiveData interrupted;
    public final MutableLiveData gatewayData;
    public final MutableLiveData resultsData;
    public final MutableLiveData resultsView;
    public final SingleLiveEvent eventFlow;
    public final MutableLiveData subtitle;
    public final SingleLiveEvent sharedEventFlow;
    /**
     * The scan screen's requests: SCANNING starts a new run, PAUSED stops the one running.
     */
    public final SingleLiveEvent stateEvent = new SingleLiveEvent();
    /**
     * The names the scan screen's binding reads: the same objects as finishedData, foundCountData
     * and progressTextData.
     */
    public final MutableLiveData finished;
    public final MutableLiveData foundCount;
    public final MutableLiveData resultText;
    /**
     * The running scan's slices (null before the first run), and the devices they found so far.
     */
    public Job scanJob;
    public List pendingList = new ArrayList();

    public ScanViewModel(ScanningUtil scanningUtil, PreferenceUtil preferenceUtil) {
        super(null);
        Intrinsics.checkNotNullParameter(scanningUtil, "scanningUtil");
        Intrinsics.checkNotNullParameter(preferenceUtil, "preferenceUtil");
        this.scanningUtil = scanningUtil;
        this.preferenceUtil = preferenceUtil;
        this.eventFlow = new SingleLiveEvent();
        // This is the same object as eventFlow, and resultsView below is the same object as
        // resultsData. A value sent through one is visible through the other.
        this.sharedEventFlow = this.eventFlow;
        this.subtitle = new MutableLiveData();
        this.ownIpData = new MutableLiveData();
        this.scanningData = new MutableLiveData();
        this.foundCountData = new MutableLiveData();
        this.gatewayData = new MutableLiveData();
        this.progressData = new MutableLiveData();
        this.finishedData = new MutableLiveData();
        this.interrupted = new MutableLiveData();
        this.progressTextData = new MutableLiveData();
        MutableLiveData results = new MutableLiveData();
        this.resultsData = results;
        this.resultsView = results;
        this.finished = this.finishedData;
        this.foundCount = this.foundCountData;
        this.resultText = this.progressTextData;
        // Seeding these values keeps the checkNotNull reads in ProgressUpdater and
        // CounterIncrementer from throwing. progressData, ownIpData and progressTextData are
        // not set here.
        this.subtitle.setValue("None");
        Boolean off = Boolean.FALSE;
        this.scanningData.setValue(off);
        this.finishedData.setValue(off);
        this.interrupted.setValue(off);
        this.gatewayData.setValue("None");
        this.foundCountData.setValue(0);
    }

    /**
     * Starts a new run. finishedData goes to FALSE so ProgressUpdater keeps polling until
     * ResultPublisher sets it TRUE.
     */
    public final void reset() {
        this.scanningData.setValue(Boolean.TRUE);
        this.finishedData.setValue(Boolean.FALSE);
        this.progressData.setValue(0);
        this.foundCountData.setValue(0);
        this.progressTextData.setValue("0%");
        this.eventFlow.postValue(ScanState.IDLE);
    }

    /**
     * Runs one scan of the /24 network around the phone's own address (NetData, from the Wi-Fi
     * service): addresses .1 to .254 in 30 IpScanTask slices under one Mutex, with the saved
     * statuses, ProgressUpdater posting progress meanwhile, and ResultPublisher handing the devices
     * over at the end, followed by FINISHED. A run already going is cancelled first.
     */
    public final void scan() {
        if (this.scanJob != null) {
            this.scanJob.cancel(null);
        }
        NetData netData = new NetData(this.preferenceUtil.getContext());
        long ownIp = netData.getIpAddress();
        String gateway = NetData.getIpFromLongUnsigned(netData.getGateway());
        this.ownIpData.setValue(NetData.getIpFromLongUnsigned(ownIp));
        this.gatewayData.setValue(gateway);
        this.subtitle.setValue(gateway);
        this.interrupted.setValue(Boolean.FALSE);
        this.progress = 0;
        Map cameraMap = this.preferenceUtil.getStatusMap();
        this.pendingList = Collections.synchronizedList(new ArrayList());
        this.scanJob = IpScanTaskKt.scanSlices(this, (ownIp & 0xFFFFFF00L) + 1, 254, cameraMap, this.pendingList);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getDefault().plus(this.scanJob), CoroutineStart.DEFAULT, new ProgressUpdater(this, new Ref.LongRef(), 254, null));
    }

    /**
     * Stops the running scan and hands over the devices found so far, followed by PAUSED.
     */
    public final void pause() {
        if (this.scanJob != null) {
            this.scanJob.cancel(null);
        }
        this.interrupted.setValue(Boolean.TRUE);
        this.scanningData.setValue(Boolean.FALSE);
        this.resultsData.setValue(new ArrayList(this.pendingList));
        this.eventFlow.setValue(ScanState.PAUSED);
    }
}

package app.scan;

import androidx.lifecycle.A_2;

import app.events.SingleLiveEvent;

import base.PermissionViewModel;

import com.obbevex.spy.finder.util.PreferenceUtil;
import com.obbevex.spy.finder.util.ScanningUtil;

import runtime.Intrinsics;

/**
 * Holds the scan state as observable fields that the coroutine bodies in this package read and
 * write.
 */
public final class ScanViewModel extends PermissionViewModel {
    public final PreferenceUtil preferenceUtil;
    public final ScanningUtil scanningUtil;
    public final A_2 deviceCountData;
    public final A_2 foundCountData;
    /**
     * Plain counter read by ProgressUpdater as the numerator of the percentage.
     */
    public int progress;
    public final A_2 progressData;
    public final A_2 progressTextData;
    public final A_2 runningData;
    public final A_2 scanningData;
    public final A_2 pausedData;
    public final A_2 selectedDeviceData;
    public final A_2 resultsData;
    public final A_2 resultsView;
    public final SingleLiveEvent eventFlow;
    public final A_2 statusData;
    public final SingleLiveEvent sharedEventFlow;

    public ScanViewModel(ScanningUtil scanningUtil, PreferenceUtil preferenceUtil) {
        super(null);
        Intrinsics.checkNotNullParameter("scanningUtil", scanningUtil);
        Intrinsics.checkNotNullParameter("preferenceUtil", preferenceUtil);
        this.scanningUtil = scanningUtil;
        this.preferenceUtil = preferenceUtil;
        this.eventFlow = new SingleLiveEvent();
        // This is the same object as eventFlow, and resultsView below is the same object as
        // resultsData. A value sent through one is visible through the other.
        this.sharedEventFlow = this.eventFlow;
        this.statusData = new A_2();
        this.deviceCountData = new A_2();
        this.scanningData = new A_2();
        this.foundCountData = new A_2();
        this.selectedDeviceData = new A_2();
        this.progressData = new A_2();
        this.runningData = new A_2();
        this.pausedData = new A_2();
        this.progressTextData = new A_2();
        A_2 results = new A_2();
        this.resultsData = results;
        this.resultsView = results;
        // Seeding these values keeps the checkNotNull reads in ProgressUpdater and
        // CounterIncrementer from throwing. progressData, deviceCountData and progressTextData are
        // not set here.
        this.statusData.i("None");
        Boolean bool = Boolean.FALSE;
        this.scanningData.i(bool);
        this.runningData.i(bool);
        this.pausedData.i(bool);
        this.selectedDeviceData.i("None");
        this.foundCountData.i(0);
    }

    /**
     * Starts a new run. runningData goes to FALSE so ProgressUpdater keeps polling until
     * ResultPublisher sets it TRUE.
     */
    public final void reset() {
        this.scanningData.i(Boolean.TRUE);
        this.runningData.i(Boolean.FALSE);
        this.progressData.i(0);
        this.foundCountData.i(0);
        this.progressTextData.i("0%");
        this.eventFlow.g(ScanState.IDLE);
    }
}

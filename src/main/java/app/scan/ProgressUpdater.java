package app.scan;

import androidx.lifecycle.MutableLiveData;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.JobKt;

import kotlin.Unit;

/**
 * Coroutine body that polls finishedData and posts progress as a percentage of total until
 * finishedData reads TRUE.
 */
public final class ProgressUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScanViewModel viewModel;
    /**
     * Holds the time of the last post, shared by every copy made through create.
     */
    public final Ref.LongRef throttle;
    public final int total;

    public ProgressUpdater(ScanViewModel viewModel, Ref.LongRef throttle, int total, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.throttle = throttle;
        this.total = total;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ProgressUpdater(this.viewModel, this.throttle, this.total, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ProgressUpdater progressUpdater = (ProgressUpdater) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        progressUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Busy-waits until the scan reports completion, posting progress at most every 500 ms.
        while (true) {
            // A cancelled run (ScanViewModel.pause) ends the poll here.
            JobKt.ensureActive(getContext());
            ScanViewModel viewModel = this.viewModel;
            MutableLiveData finishedLiveData = viewModel.finishedData;
            // A null value fails checkNotNull, so finishedData must be seeded before this runs.
            Object finished = finishedLiveData.getValue();
            Intrinsics.checkNotNull(finished);
            if ((Boolean) finished) {
                break;
            }
            if (System.currentTimeMillis() - this.throttle.element > 500) {
                this.throttle.element = System.currentTimeMillis();
                // Example: progress 37 of total 50 gives 74.0. With total 0 the float result is
                // Infinity, which is clamped to 99.99, or NaN when progress is also 0, which casts
                // to 0.
                float percent = ((float) 100 * viewModel.progress) / this.total;
                // The result is capped below 100, so the loop never posts 100; only
                // ResultPublisher does.
                if (percent >= 100.0f) {
                    percent = 99.99f;
                }
                viewModel.progressData.postValue(new Integer((int) percent));
            }
        }
        return Unit.INSTANCE;
    }
}

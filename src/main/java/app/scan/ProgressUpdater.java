package app.scan;

import androidx.lifecycle.A_2;

import binding.TextBindingAdapter;

import continuation.Continuation;

import coroutines.CoroutineScope;

import functions.Function2;

import lambdas.SuspendLambda;

import runtime.Intrinsics;
import runtime.MutableLong;

import types.Unit;

/**
 * Coroutine body that polls runningData and posts progress as a percentage of total until
 * runningData reads TRUE.
 */
public final class ProgressUpdater extends SuspendLambda implements Function2 {
    public final ScanViewModel viewModel;
    /**
     * Holds the time of the last post, shared by every copy made through create.
     */
    public final MutableLong throttle;
    public final int total;

    public ProgressUpdater(ScanViewModel viewModel, MutableLong throttle, int total, Continuation completion) {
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
        Unit t = Unit.INSTANCE;
        progressUpdater.invokeSuspend(t);
        return t;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TextBindingAdapter.throwOnFailure(result);
        // Busy-waits until the scan reports completion, posting progress at most every 500 ms.
        while (true) {
            ScanViewModel viewModel = this.viewModel;
            A_2 runningLiveData = viewModel.runningData;
            // A null value fails checkNotNull, so runningData must be seeded before this runs.
            Object finished = runningLiveData.d();
            Intrinsics.checkNotNull(finished);
            if ((Boolean) finished) {
                break;
            }
            if (System.currentTimeMillis() - this.throttle.value > 500) {
                this.throttle.value = System.currentTimeMillis();
                // Example: progress 37 of total 50 gives 74.0. With total 0 the float result is
                // Infinity, which is clamped to 99.99, or NaN when progress is also 0, which casts
                // to 0.
                float percent = ((float) 100 * viewModel.progress) / this.total;
                // The result is capped below 100, so the loop never posts 100; only
                // ResultPublisher does.
                if (percent >= 100.0f) {
                    percent = 99.99f;
                }
                viewModel.progressData.g(new Integer((int) percent));
            }
        }
        return Unit.INSTANCE;
    }
}

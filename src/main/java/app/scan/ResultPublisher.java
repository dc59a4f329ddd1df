/*
 * Ends a scan run as a suspend-lambda body. It marks the run finished and no longer scanning,
 * posts 100 percent progress, and hands the collected devices to resultsData. That object is also
 * exposed as resultsView. finishedData and scanningData are written with setValue, so the body
 * must run on the main thread.
 */
package app.scan;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

public final class ResultPublisher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScanViewModel viewModel;
    public final List results;

    public ResultPublisher(ScanViewModel viewModel, List results, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.results = results;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResultPublisher(this.viewModel, this.results, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ResultPublisher resultPublisher = (ResultPublisher) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        resultPublisher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // TRUE here is the value ProgressUpdater's loop exits on. After that, only the 100 posted
        // below is left in progressData, replacing any progress still pending.
        this.viewModel.finishedData.setValue(Boolean.TRUE);
        // FALSE here tells the screen the run has stopped, matching what pause sets.
        this.viewModel.scanningData.setValue(Boolean.FALSE);
        this.viewModel.progressData.postValue(new Integer(100));
        // The same list object is posted as is; observers of resultsView receive it too, since it
        // is the same LiveData.
        this.viewModel.resultsData.postValue(this.results);
        return Unit.INSTANCE;
    }
}

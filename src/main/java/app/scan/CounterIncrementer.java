/*
 * Adds one to the scan's found-device count, as a Kotlin suspend-lambda body: create copies it
 * with a new continuation, invoke creates a copy and runs it at once, and run() calls the body
 * directly with no continuation. The body reads the current count, which must be non-null
 * (ScanViewModel seeds it with 0), and stores count plus one with setValue.
 */
package app.scan;

import androidx.lifecycle.MutableLiveData;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class CounterIncrementer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScanViewModel viewModel;

    public CounterIncrementer(ScanViewModel viewModel, Continuation completion) {
        // The arity 2 matches Function2: a scope and a continuation.
        super(2, completion);
        this.viewModel = viewModel;
    }

    /**
     * The form IpScanTask uses, run directly on the main thread: run() adds the one.
     */
    public CounterIncrementer(ScanViewModel viewModel) {
        this(viewModel, null);
    }

    public final Object run() {
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CounterIncrementer(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is cast but not otherwise used, because create ignores its first
        // parameter.
        return ((CounterIncrementer) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutableLiveData foundCountData = this.viewModel.foundCountData;
        Object count = foundCountData.getValue();
        Intrinsics.checkNotNull(count);
        // For example, a count of 3 becomes 4, and observers see it immediately because setValue,
        // not postValue, is used.
        foundCountData.setValue(new Integer(((Number) count).intValue() + 1));
        return Unit.INSTANCE;
    }
}

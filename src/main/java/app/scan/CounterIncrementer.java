package app.scan;

import androidx.lifecycle.A_2;

import binding.TextBindingAdapter;

import continuation.Continuation;

import coroutines.CoroutineScope;

import functions.Function2;

import lambdas.SuspendLambda;

import runtime.Intrinsics;

import types.Unit;

/**
 * Coroutine body that adds one to foundCountData.
 */
public final class CounterIncrementer extends SuspendLambda implements Function2 {
    public final ScanViewModel viewModel;

    public CounterIncrementer(ScanViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CounterIncrementer(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CounterIncrementer) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TextBindingAdapter.throwOnFailure(result);
        A_2 foundCountData = this.viewModel.foundCountData;
        // This is a read followed by a separate write. Two bodies running at once can both read
        // the same count, and then one increment is lost.
        Object count = foundCountData.d();
        // This throws unless a count is already set. The constructor and reset both set it to 0.
        Intrinsics.checkNotNull(count);
        foundCountData.i(new Integer(((Number) count).intValue() + 1));
        return Unit.INSTANCE;
    }
}

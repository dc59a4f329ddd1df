/*
 * Passes a value on to the wrapped observer only while the owning SingleLiveEvent still has its
 * pending flag set, and clears the flag in the same atomic step.
 */
package app.events;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ObserverWrapper implements Observer {
    public final SingleLiveEvent event;
    public final Observer observer;

    public ObserverWrapper(SingleLiveEvent singleLiveEvent, Observer observer) {
        this.event = singleLiveEvent;
        this.observer = observer;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        SingleLiveEvent singleLiveEvent = this.event;
        Intrinsics.checkNotNullParameter(singleLiveEvent, "this$0");
        Observer observer = this.observer;
        Intrinsics.checkNotNullParameter(observer, "$observer");
        // Only one compareAndSet can succeed per raised flag, so when several wrappers receive the
        // same value, the first to run delivers it and the rest skip it.
        if (singleLiveEvent.pending.compareAndSet(true, false)) {
            observer.onChanged(value);
        }
    }
}

package app.events;

import androidx.lifecycle.B_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards a value only when the owning SingleLiveEvent's pending flag is set.
 */
public final class ObserverWrapper implements B_2 {
    public final SingleLiveEvent event;
    public final B_2 observer;

    public ObserverWrapper(SingleLiveEvent singleLiveEvent, B_2 observer) {
        this.event = singleLiveEvent;
        this.observer = observer;
    }

    @Override // androidx.lifecycle.B_2
    public final void c(Object obj) {
        SingleLiveEvent singleLiveEvent = this.event;
        Intrinsics.e("this$0", singleLiveEvent);
        B_2 observer = this.observer;
        Intrinsics.e("$observer", observer);
        // compareAndSet reads and clears the flag in one atomic step, so each value reaches at
        // most one wrapped observer, even with several registered.
        if (singleLiveEvent.pending.compareAndSet(true, false)) {
            observer.c(obj);
        }
    }
}

package app.events;

import android.util.Log;

import androidx.lifecycle.A_2;
import androidx.lifecycle.B_2;
import androidx.lifecycle.t_2;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every registered observer is wrapped, and all wrappers share one pending flag.
 */
public final class SingleLiveEvent extends A_2 {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override // androidx.lifecycle.A_2
    public final void e(t_2 owner, B_2 observer) {
        Intrinsics.e("owner", owner);
        Intrinsics.e("observer", observer);
        // This only logs: the extra observer is still registered but competes with the others for
        // the same flag.
        if (this.c > 0) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        super.e(owner, new ObserverWrapper(this, observer));
    }

    @Override // androidx.lifecycle.A_2
    public final void i(Object obj) {
        // The flag is raised before super.i so it is already true when a wrapper sees the value.
        this.pending.set(true);
        super.i(obj);
    }
}

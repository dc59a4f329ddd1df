/*
 * A MutableLiveData whose values are each delivered at most once. setValue raises the shared
 * pending flag, and every observer is wrapped in an ObserverWrapper that consumes that flag before
 * passing the value on. An observer registered after a value has been delivered therefore does not
 * get that value again.
 */
package app.events;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public final class SingleLiveEvent extends MutableLiveData {
    /**
     * Shared with every ObserverWrapper of this event; true means a value has been set but not yet
     * delivered.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override // androidx.lifecycle.MutableLiveData
    public final void observe(LifecycleOwner owner, Observer observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Registration still goes ahead when other observers are active; the warning only notes
        // that the wrappers will compete for the one flag.
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, new ObserverWrapper(this, observer));
    }

    @Override // androidx.lifecycle.MutableLiveData
    public final void setValue(Object value) {
        // The flag is raised before super.setValue so it is already true when a wrapper sees the value.
        this.pending.set(true);
        super.setValue(value);
    }
}

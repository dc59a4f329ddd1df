/*
 * Wraps a Function1 as a LiveData Observer: each onChanged passes the value to the function.
 * Equality and hashing both depend on the wrapped function alone, so two wrappers around the same
 * function are equal and can find each other in hash-based collections or when an observer is
 * removed. The kind value is stored, but every branch does the same thing.
 */
package app.detector;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ObserverWrapper implements Observer
{
  public final Function1 listener;
  public final int kind;

  public ObserverWrapper(int kind, Function1 listener)
  {
    this.kind = kind;
    this.listener = listener;
  }

  /**
   * Used by equals so a wrapper can compare its function with the other wrapper's.
   */
  public final Function1 getListener() {
    switch(kind) {
      case 0:
        return this.listener;
      case 1:
        return this.listener;
      case 2:
        return this.listener;
    }
    return this.listener;
  }

  @Override
  public final void onChanged(Object value)
  {
    switch(kind) {
      case 0:
        this.listener.invoke(value);
        return;
      case 1:
        this.listener.invoke(value);
        return;
      case 2:
        this.listener.invoke(value);
        return;
    }
    this.listener.invoke(value);
  }

  @Override
  public final boolean equals(Object other) {
    switch(kind) {
      case 0:
        if (!(other instanceof Observer))
        {
          return false;
        }
        // An Observer that is not an ObserverWrapper breaks to the shared check below, which
        // returns false for it.
        if (!(other instanceof ObserverWrapper)) break;
        return Intrinsics.areEqual(this.listener, ((ObserverWrapper)other).getListener());
      case 1:
        if (!(other instanceof Observer))
        {
          return false;
        }
        if (!(other instanceof ObserverWrapper)) break;
        return Intrinsics.areEqual(this.listener, ((ObserverWrapper)other).getListener());
      case 2:
        if (!(other instanceof Observer))
        {
          return false;
        }
        if (!(other instanceof ObserverWrapper)) break;
        return Intrinsics.areEqual(this.listener, ((ObserverWrapper)other).getListener());
    }
    if (!(other instanceof Observer))
    {
      return false;
    }
    if (!(other instanceof ObserverWrapper)) {
      return false;
    }
    // Kind is ignored here, so wrappers with different kinds but the same function are equal.
    return Intrinsics.areEqual(this.listener, ((ObserverWrapper)other).getListener());
  }

  /**
   * Matches equals by hashing only the function, so equal wrappers always give the same hash.
   */
  @Override
  public final int hashCode() {
    switch(kind) {
      case 0:
        return this.listener.hashCode();
      case 1:
        return this.listener.hashCode();
      case 2:
        return this.listener.hashCode();
    }
    return this.listener.hashCode();
  }
}

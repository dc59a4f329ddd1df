package app.detector;

import android.content.ComponentCallbacks;

import com.obbevex.spy.finder.util.BluetoothSearchUtil;
import com.obbevex.spy.finder.util.GoogleUtil;
import com.obbevex.spy.finder.util.PreferenceUtil;

import analytics.AnalyticsUtil;

import functions.Function0;

import internal.Lambda;
import internal.Reflection;

import extensions.ContextDrawables;

/**
 * A lazy provider that resolves one dependency from the container returned by getKoin for the
 * given component. The type depends on kind, and several kinds resolve the same type. The caller's
 * cast must match the mapping.
 */
public final class ServiceLocator extends Lambda implements Function0
{
  public final ComponentCallbacks context;
  public final int kind;

  public ServiceLocator(ComponentCallbacks context, int kind)
  {
    super(0);
    this.kind = kind;
    this.context = context;
  }

  @Override
  public final Object invoke()
  {
    switch(kind) {
      case 0:
        // A null qualifier and null parameters ask for the default definition of the class.
        return ContextDrawables.getKoin(this.context).get(null, null, Reflection.getOrCreateKotlinClass(GoogleUtil.class));
      case 1:
        return ContextDrawables.getKoin(this.context).get(null, null, Reflection.getOrCreateKotlinClass(BluetoothSearchUtil.class));
      case 2:
        return ContextDrawables.getKoin(this.context).get(null, null, Reflection.getOrCreateKotlinClass(PreferenceUtil.class));
      case 3:
        return ContextDrawables.getKoin(this.context).get(null, null, Reflection.getOrCreateKotlinClass(GoogleUtil.class));
      case 4:
        return ContextDrawables.getKoin(this.context).get(null, null, Reflection.getOrCreateKotlinClass(GoogleUtil.class));
      case 5:
        return ContextDrawables.getKoin(this.context).get(null, null, Reflection.getOrCreateKotlinClass(AnalyticsUtil.class));
      case 6:
        return ContextDrawables.getKoin(this.context).get(null, null, Reflection.getOrCreateKotlinClass(GoogleUtil.class));
      case 7:
        return ContextDrawables.getKoin(this.context).get(null, null, Reflection.getOrCreateKotlinClass(AnalyticsUtil.class));
      case 8:
        return ContextDrawables.getKoin(this.context).get(null, null, Reflection.getOrCreateKotlinClass(GoogleUtil.class));
      default:
        return ContextDrawables.getKoin(this.context).get(null, null, Reflection.getOrCreateKotlinClass(PreferenceUtil.class));
    }
  }
}

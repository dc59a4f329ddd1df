/*
 * Zero-argument supplier that fetches a dependency from the global Koin container when invoked.
 * The kind decides which class it asks for. No qualifier and no parameters are passed, so each
 * call gets the default definition. Koin must already be started before invoke is called, or
 * GlobalContext.get() fails. It also offers viewModels, which builds a ViewModelProvider backed by
 * a Koin-aware factory.
 */
package app.detector;

import android.content.ComponentCallbacks;

import com.obbevex.spy.finder.util.BluetoothSearchUtil;
import com.obbevex.spy.finder.util.GoogleUtil;
import com.obbevex.spy.finder.util.PreferenceUtil;

import app.util.DialogLayoutHelper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.context.GlobalContext;

public final class ServiceLocator extends Lambda implements Function0
{
  public final ComponentCallbacks component;
  public final int kind;

  public ServiceLocator(ComponentCallbacks component, int kind)
  {
    super(0);
    this.kind = kind;
    this.component = component;
  }

  @Override
  public final Object invoke()
  {
    // Kind-to-class map: 0, 3, 4, 6 and 8 give GoogleUtil; 1 gives BluetoothSearchUtil; 5 and 7
    // give DialogLayoutHelper; 2 and every other value give PreferenceUtil.
    switch(kind) {
      case 0:
        // The container builds or reuses the instance the way its definition says; this class
        // keeps no cache, so each invoke asks the container again.
        return GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(GoogleUtil.class), null, null);
      case 1:
        return GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(BluetoothSearchUtil.class), null, null);
      case 2:
        return GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(PreferenceUtil.class), null, null);
      case 3:
        return GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(GoogleUtil.class), null, null);
      case 4:
        return GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(GoogleUtil.class), null, null);
      case 5:
        return GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(DialogLayoutHelper.class), null, null);
      case 6:
        return GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(GoogleUtil.class), null, null);
      case 7:
        return GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(DialogLayoutHelper.class), null, null);
      case 8:
        return GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(GoogleUtil.class), null, null);
      default:
        return GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(PreferenceUtil.class), null, null);
    }
  }

  /**
   * The owner's view models, one a class per store, made by ViewModelStoreLazy's factory (through
   * Koin where it defines the class, else by its no-argument constructor).
   */
  public static androidx.lifecycle.ViewModelProvider viewModels(androidx.lifecycle.ViewModelStoreOwner owner)
  {
    return new androidx.lifecycle.ViewModelProvider(owner, ViewModelStoreLazy.KOIN_FACTORY);
  }
}

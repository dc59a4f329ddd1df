package app.detector;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.scan.HomeViewModel;
import app.scan.ScanViewModel;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.core.context.GlobalContext;

/**
 * Mode 0 gives ScanViewModel. Modes 1 to 3 give HomeViewModel from the same owner. Modes 4 and 5
 * wrap the owner's store in a ViewModelProvider, as any other mode does with the owner.
 */
public final class ViewModelStoreLazy extends Lambda implements Function0 {
    public final int mode;
    public final ViewModelStoreOwner storeOwner;

    public ViewModelStoreLazy(ViewModelStoreOwner viewModelStoreOwner, int mode) {
        super(0);
        this.mode = mode;
        this.storeOwner = viewModelStoreOwner;
    }

    @Override
    public final Object invoke() {
        KClass kotlinClass;
        switch (this.mode) {
            case 0:
                kotlinClass = Reflection.getOrCreateKotlinClass(ScanViewModel.class);
                return viewModel(this.storeOwner, kotlinClass);
            case 1:
                kotlinClass = Reflection.getOrCreateKotlinClass(HomeViewModel.class);
                return viewModel(this.storeOwner, kotlinClass);
            case 2:
                kotlinClass = Reflection.getOrCreateKotlinClass(HomeViewModel.class);
                return viewModel(this.storeOwner, kotlinClass);
            case 3:
                kotlinClass = Reflection.getOrCreateKotlinClass(HomeViewModel.class);
                return viewModel(this.storeOwner, kotlinClass);
            case 4:
                ViewModelStoreOwner viewModelStoreOwner = this.storeOwner;
                Intrinsics.checkNotNullParameter(viewModelStoreOwner, "storeOwner");
                ViewModelStore viewModelStore = viewModelStoreOwner.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "storeOwner.viewModelStore");
                // Every call builds a new ViewModelProvider around the owner's current store.
                return new ViewModelProvider(viewModelStore, KOIN_FACTORY);
            case 5:
                ViewModelStoreOwner owner = this.storeOwner;
                Intrinsics.checkNotNullParameter(owner, "storeOwner");
                ViewModelStore store = owner.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(store, "storeOwner.viewModelStore");
                return new ViewModelProvider(store, KOIN_FACTORY);
            default:
                // Any mode outside 0 to 5 ends up here.
                return new ViewModelProvider(this.storeOwner, KOIN_FACTORY);
        }
    }

    /**
     * Creates each view model that a store lacks: through Koin where it defines the class (their
     * dependencies come from it), else by the class's no-argument constructor.
     */
    public static final ViewModelProvider.Factory KOIN_FACTORY = new ViewModelProvider.Factory() {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            T model = GlobalContext.INSTANCE.get().getOrNull(JvmClassMappingKt.getKotlinClass(modelClass), null, null);
            return model != null ? model : new ViewModelProvider.NewInstanceFactory().create(modelClass);
        }
    };

    /** The owner's view model of this class: the one in its store, else a new one from Koin. */
    public static ViewModel viewModel(ViewModelStoreOwner owner, KClass kotlinClass) {
        return new ViewModelProvider(owner, KOIN_FACTORY).get(JvmClassMappingKt.getJavaClass(kotlinClass));
    }
}

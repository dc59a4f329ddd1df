package app.detector;

import androidx.lifecycle.N_2;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.scan.HomeViewModel;
import app.scan.ScanViewModel;

import v3.p_2;

/**
 * Mode 0 gives ScanViewModel. Modes 1 to 3 give HomeViewModel from the same owner. Modes 4 and 5
 * wrap the owner's store, and any other mode returns N_2.g of the owner.
 */
public final class ViewModelStoreLazy extends v3.i_2 implements u3.a_2 {
    public final int mode;
    public final ViewModelStoreOwner storeOwner;

    public ViewModelStoreLazy(ViewModelStoreOwner viewModelStoreOwner, int mode) {
        super(0);
        this.mode = mode;
        this.storeOwner = viewModelStoreOwner;
    }

    @Override
    public final Object invoke() {
        v3.d_2 kotlinClass;
        switch (this.mode) {
            case 0:
                kotlinClass = p_2.a(ScanViewModel.class);
                return I0.f.z(this.storeOwner, kotlinClass);
            case 1:
                kotlinClass = p_2.a(HomeViewModel.class);
                return I0.f.z(this.storeOwner, kotlinClass);
            case 2:
                kotlinClass = p_2.a(HomeViewModel.class);
                return I0.f.z(this.storeOwner, kotlinClass);
            case 3:
                kotlinClass = p_2.a(HomeViewModel.class);
                return I0.f.z(this.storeOwner, kotlinClass);
            case 4:
                ViewModelStoreOwner viewModelStoreOwner = this.storeOwner;
                v3.h_2.e("storeOwner", viewModelStoreOwner);
                ViewModelStore viewModelStore = viewModelStoreOwner.getViewModelStore();
                v3.h_2.d("storeOwner.viewModelStore", viewModelStore);
                // Every call builds a new W3.a_2 around the owner's current store.
                return new W3.a_2(viewModelStore);
            case 5:
                ViewModelStoreOwner viewModelStoreOwner2 = this.storeOwner;
                v3.h_2.e("storeOwner", viewModelStoreOwner2);
                ViewModelStore viewModelStore2 = viewModelStoreOwner2.getViewModelStore();
                v3.h_2.d("storeOwner.viewModelStore", viewModelStore2);
                return new W3.a_2(viewModelStore2);
            default:
                // Any mode outside 0 to 5 ends up here.
                return N_2.g(this.storeOwner);
        }
    }
}

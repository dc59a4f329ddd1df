package app.detector;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.base.BaseDialogFragment;
import app.databinding.DialogButtonsBinding;
import app.util.DialogLayoutHelper;

/**
 * A buttons dialog whose window is the screen width minus 48 dp.
 */
public final class CustomDialogFragment extends BaseDialogFragment {
    public DialogButtonsBinding binding;
    /**
     * The helper is created on first use, under a lock.
     */
    public final h3.d_2 dialogLayoutHelper = x1.a_2.s(h3.e_2.SYNCHRONIZED, new ServiceLocator(this, 5));

    @Override
    public final void u(Bundle bundle) {
        super.u(bundle);
        // Style 1 and theme 2131886370 are set directly, with the same log line that setStyle writes
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 1, 2131886370");
        }
        q0 = 1;
        r0 = 2131886370;
    }

    @Override
    public final void F(View view, Bundle bundle) {
        v3.h_2.e("view", view);
        // The dialog and its window must already exist here. The checks fail otherwise.
        Dialog dialog = this.x0;
        v3.h_2.b(dialog);
        Window window = dialog.getWindow();
        v3.h_2.b(window);
        WindowManager.LayoutParams attributes = window.getAttributes();
        int widthPixels = L().getResources().getDisplayMetrics().widthPixels;
        DialogLayoutHelper value = (DialogLayoutHelper) this.dialogLayoutHelper.getValue();
        Context context = L();
        // This only forces a null check on the helper. The dp conversion itself is done inline
        // below.
        value.getClass();
        // At density 2.75, 48 dp gives 132.5, truncated to 132 px. A 1080 px screen then gets a
        // 948 px dialog.
        attributes.width = widthPixels - ((int) ((context.getResources().getDisplayMetrics().density * 48.0f) + 0.5f));
    }

    @Override
    public final View v(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        v3.h_2.e("inflater", layoutInflater);
        int initFlag = DialogButtonsBinding.initFlag;
        DialogButtonsBinding inflated = (DialogButtonsBinding) androidx.databinding.c.a(2131492921, layoutInflater, null);
        v3.h_2.d("inflate(...)", inflated);
        this.binding = inflated;
        inflated.e0(this);
        DialogButtonsBinding binding2 = this.binding;
        if (binding2 == null) {
            v3.h_2.i("mBinding");
            throw null;
        }
        binding2.fragment = this;
        // The fragment is assigned and bit 1 is flagged while holding the binding's monitor,
        // before E(2) and b0 run.
        synchronized (binding2) {
            binding2.dirtyFlags |= 1L;
        }
        binding2.E(2);
        binding2.b0();
        DialogButtonsBinding binding3 = this.binding;
        if (binding3 == null) {
            v3.h_2.i("mBinding");
            throw null;
        }
        View view = binding3.f_2;
        v3.h_2.d("getRoot(...)", view);
        return view;
    }
}

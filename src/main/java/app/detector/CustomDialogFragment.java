/*
 * Shows a titleless dialog under the dialog theme whose content comes from a data-bound layout
 * holding this fragment. onCreate sets the style, onCreateView inflates the binding and stores
 * this fragment in it, and onViewCreated then sets the window width to the screen width less 48
 * dp.
 */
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

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import app.databinding.DialogButtonsBinding;
import app.util.DialogLayoutHelper;

import com.obbevex.spy.finder.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

public final class CustomDialogFragment extends DialogFragment {
    public DialogButtonsBinding binding;
    /**
     * Built on the first getValue with synchronized initialisation, so concurrent first reads
     * still yield a single helper.
     */
    public final Lazy dialogLayoutHelper = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLocator(this, 5));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 1 and theme R.style.DialogTheme, with the same log line that setStyle writes
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 1, R.style.DialogTheme");
        }
        // Called in onCreate, before the dialog is created, so the style and theme apply to it.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogTheme);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        WindowManager.LayoutParams attributes = window.getAttributes();
        int widthPixels = requireContext().getResources().getDisplayMetrics().widthPixels;
        DialogLayoutHelper layoutHelper = (DialogLayoutHelper) this.dialogLayoutHelper.getValue();
        Context context = requireContext();
        layoutHelper.getClass();
        // 48 dp in pixels, rounded by adding 0.5 and truncating: at density 3.0 that is 144.5, so
        // 144, and a 1080-pixel-wide screen gives a 936-pixel dialog.
        attributes.width = widthPixels - ((int) ((context.getResources().getDisplayMetrics().density * 48.0f) + 0.5f));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        int initFlag = DialogButtonsBinding.initFlag;
        // Inflated without a parent and left unattached; the returned root becomes the dialog's
        // content.
        DialogButtonsBinding inflated = (DialogButtonsBinding) DataBindingUtil.inflate(layoutInflater, R.layout.dialog_fragment, null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        // Lets LiveData used in the layout update the views while this fragment's lifecycle is
        // active.
        inflated.setLifecycleOwner(this);
        DialogButtonsBinding dialogBinding = this.binding;
        if (dialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        dialogBinding.dialogFragment = this;
        // The fragment is assigned and bit 1 is flagged while holding the binding's monitor,
        // before the property change is sent and the bindings rerun.
        synchronized (dialogBinding) {
            dialogBinding.mDirtyFlags |= 1L;
        }
        dialogBinding.notifyPropertyChanged(2);
        // invalidateAll marks every expression dirty, which includes the single bit set above, and
        // schedules a full re-evaluation.
        dialogBinding.invalidateAll();
        DialogButtonsBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        View view = rootBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        return view;
    }
}

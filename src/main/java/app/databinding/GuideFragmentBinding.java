/*
 * Binds a guide screen to the progress and title LiveData of a GuideFragment and routes its taps
 * back to that fragment. Setting the fragment, invalidating, or a LiveData change ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock, recomputes only the values whose inputs changed, and writes only the matching views.
 * Progress 0, 1 and 2 choose each step's icon, description and title, and the continue tap
 * advances progress until it reaches 2.
 */
package app.databinding;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.obbevex.spy.finder.R;
import com.obbevex.spy.finder.fragment.GuideFragment;

import java.util.Objects;

import text.TextBindingAdapter;
import callback.ClickHandler;
import callback.ClickListener;
import androidx.core.content.ContextCompat;
import app.util.BindingAdapters;

public final class GuideFragmentBinding extends ViewDataBinding implements ClickHandler {

    public static final int NONE = 0;

    public final ImageView closeImage;

    public final ClickListener mCallback21;

    public final ClickListener mCallback18;

    public final ClickListener mCallback20;

    public final ClickListener mCallback16;

    public final ClickListener mCallback19;

    /**
     * Read once at the start of each bind and each click; while it is null, progress reads as 0,
     * the title as null, and no click branch acts.
     */
    public GuideFragment guideFragment;

    public final FrameLayout mainFrame;

    public final TextView skipText;

    public final ImageView iconImage;

    public final TextView descriptionText;

    public final TextView titleText;

    public final FrameLayout continueButton;

    public final LinearLayout mboundView6;

    public final TextView mboundView7;

    public final TextView mboundView8;

    /**
     * Bits: 0x1 progress changed, 0x2 title changed, 0x4 fragment replaced, 0x8 full rebind with
     * listeners; executeBindings adds higher bits to its local copy only, to choose derived
     * values.
     */
    public long mDirtyFlags = -1L;

    public GuideFragmentBinding(final View root) {
        // The 2 reserves the two observable slots used by updateLiveDataRegistration: 0 for
        // progress and 1 for title.
        super(null, root, 2);
        // Field suffixes do not follow indices: skipText is index 6, mboundView6 is 7, and the
        // root frame is 0.
        Object[] bindings = ViewDataBinding.mapBindings(null, root, 10, null, null);
        this.closeImage = (ImageView) bindings[2];
        this.closeImage.setTag(null);
        this.mainFrame = (FrameLayout) bindings[0];
        this.mainFrame.setTag(null);
        this.skipText = (TextView) bindings[6];
        this.skipText.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.descriptionText = (TextView) bindings[3];
        this.descriptionText.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.continueButton = (FrameLayout) bindings[5];
        this.continueButton.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[7];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[8];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[9];
        this.mboundView8.setTag(null);
        setRootTag(root);

        // Callback ids, not field suffixes, decide the action in onClick; executeBindings attaches
        // id 1 to closeImage, 2 to continueButton, 3 to skipText, 4 to mboundView7 and 5 to
        // mboundView8.
        this.mCallback21 = new ClickListener(this, 4);
        this.mCallback18 = new ClickListener(this, 2);
        this.mCallback20 = new ClickListener(this, 5);
        this.mCallback16 = new ClickListener(this, 1);
        this.mCallback19 = new ClickListener(this, 3);

        synchronized (this) {
            // 0x8 lies in both the 0xD and 0xE masks, so the first pass computes every value,
            // registers both LiveData observers and attaches the listeners.
            mDirtyFlags = 8L;
        }

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            // Copying and clearing under the lock means a change flagged while views are being
            // written sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean isVisible = false;
        boolean progressZero = false;
        int progress = 0;
        GuideFragment fragment = this.guideFragment;
        String title = null;

        if ((dirtyFlags & 0xFL) != 0) {
            if ((dirtyFlags & 0xDL) != 0) {
                final MutableLiveData progressLiveData = fragment != null ? fragment.progress : null;
                updateLiveDataRegistration(0, progressLiveData);
                // safeUnbox turns a null LiveData or a null value into 0, so missing progress
                // shows the first step.
                progress = ViewDataBinding.safeUnbox(progressLiveData != null ? (Integer) progressLiveData.getValue() : null);
                progressZero = progress == 0;
                // Step 2 is the last one: there skipText and mboundView6 are hidden.
                isVisible = progress != 2;

                if ((dirtyFlags & 0xDL) != 0) {
                    if (progressZero) {
                        // When progress is 0 the step-one resources are loaded further down;
                        // otherwise 0x500 asks for the description (0x400) and the drawable
                        // (0x100) of the later steps.
                        dirtyFlags |= 0xA00L;
                    } else {
                        dirtyFlags |= 0x500L;
                    }
                }
            }

            if ((dirtyFlags & 0xEL) != 0) {
                final MutableLiveData titleLiveData = fragment != null ? fragment.title : null;
                updateLiveDataRegistration(1, titleLiveData);
                title = titleLiveData != null ? (String) titleLiveData.getValue() : null;
            }
        }

        String description = null;
        Drawable stepDrawable = null;

        if ((dirtyFlags & 0x500L) != 0) {
            // Progress 1 picks guide_desc_2 and guide_step_2; progress 2, or any other nonzero
            // value, picks guide_desc_3 and guide_step_3.
            final boolean isStepOne = progress == 1;

            if ((dirtyFlags & 0x400L) != 0) {
                if (isStepOne) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            if ((dirtyFlags & 0x100L) != 0) {
                if (isStepOne) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            if ((dirtyFlags & 0x400L) != 0) {
                description = this.descriptionText.getResources().getString(
                        isStepOne ? R.string.guide_desc_2 : R.string.guide_desc_3);
            }

            if ((dirtyFlags & 0x100L) != 0) {
                stepDrawable = ContextCompat.getDrawable(this.iconImage.getContext(),
                        isStepOne ? R.drawable.guide_step_2 : R.drawable.guide_step_3);
            }
        }

        Drawable iconDrawable = null;

        // Progress 0 uses guide_step_1 and guide_desc_1; otherwise the icon is the drawable chosen
        // in the 0x500 block.
        if ((dirtyFlags & 0xDL) != 0) {
            iconDrawable = progressZero
                    ? ContextCompat.getDrawable(this.iconImage.getContext(), R.drawable.guide_step_1)
                    : stepDrawable;

            if (progressZero) {
                description = this.descriptionText.getResources().getString(R.string.guide_desc_1);
            }
        } else {
            description = null;
        }

        // Listeners are attached only on a full rebind (0x8); onClick reads guideFragment at tap
        // time, so a later setGuideFragment takes effect without rewiring.
        if ((dirtyFlags & 0x8L) != 0) {
            this.closeImage.setOnClickListener(mCallback16);
            this.skipText.setOnClickListener(mCallback19);
            this.continueButton.setOnClickListener(mCallback18);
            this.mboundView7.setOnClickListener(mCallback21);
            this.mboundView8.setOnClickListener(mCallback20);
        }

        // Views tied to progress are rewritten only when a 0xD bit is set; titleText depends on
        // the title alone.
        if ((dirtyFlags & 0xDL) != 0) {
            BindingAdapters.setVisible(this.skipText, isVisible);
            this.iconImage.setImageDrawable(iconDrawable);
            TextBindingAdapter.setText(this.descriptionText, description);
            BindingAdapters.setVisible(this.mboundView6, isVisible);
        }

        // Worked case: a title change sets only 0x2, so this block runs while the 0xD block above
        // is skipped and the icon and description keep their current content.
        if ((dirtyFlags & 0xEL) != 0) {
            TextBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Slot 0 is progress and sets bit 1, slot 1 is title and sets bit 2, matching the registration indices
     * in executeBindings; only fieldId 0 is accepted.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes ViewDataBinding schedule a rebind; other slots or field ids return
        // false and leave the views alone.
        boolean result = false;

        switch (localFieldId) {
            case 0 -> {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }

                    result = true;
                }
            }
            case 1 -> {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }

                    result = true;
                }
            }
        }

        return result;
    }

    @Override
    public void onClick(int callbackId) {
        // Ids 1 and 3 (closeImage and skipText) both end the guide.
        if (callbackId == 1) {
            final GuideFragment guideFragment = this.guideFragment;

            if (guideFragment != null) {
                guideFragment.finishGuide();
            }
        } else if (callbackId == 2) {
            final GuideFragment guideFragment = this.guideFragment;

            if (guideFragment != null) {
                // Continue: progress below 2 advances by one and the title follows the new step;
                // at 2 the guide ends instead.
                final MutableLiveData progressLiveData = guideFragment.progress;
                final Integer currentValue = (Integer) progressLiveData.getValue();
                // A null progress counts as able to advance, but requireNonNull below then throws,
                // so progress must hold a value before this tap.
                final boolean canAdvance = currentValue == null || currentValue != 2;

                if (canAdvance) {
                    final Object source = progressLiveData.getValue();
                    Objects.requireNonNull(source);
                    // The slot-0 observer registered in executeBindings then marks bit 0x1, so the
                    // icon and description rebind for the new step.
                    progressLiveData.setValue(((Number) source).intValue() + 1);

                    final Integer step = (Integer) progressLiveData.getValue();
                    final boolean atFirst = step != null && step == 1;

                    // Worked case: from 0 the value becomes 1 and the title becomes guide_title_2;
                    // from 1 it becomes 2 and the title is guide_title_3 with dataKey formatted
                    // in; any other result leaves the title unchanged.
                    if (atFirst) {
                        guideFragment.title.setValue(guideFragment.requireContext().getResources().getString(R.string.guide_title_2));
                    } else {
                        final Integer nextStep = (Integer) progressLiveData.getValue();
                        final boolean atSecond = nextStep != null && nextStep == 2;

                        if (atSecond) {
                            final String fmt = guideFragment.requireContext().getResources().getString(R.string.guide_title_3);
                            guideFragment.title.setValue(String.format(fmt, guideFragment.dataKey));
                        }
                    }
                } else {
                    // Reached when progress already equals 2, so a continue tap on the last step
                    // ends the guide.
                    guideFragment.finishGuide();
                }
            }
        } else if (callbackId == 3) {
            final GuideFragment guideFragment = this.guideFragment;

            if (guideFragment != null) {
                guideFragment.finishGuide();
            }
        } else if (callbackId == 4) {
            // Ids 4 and 5 (mboundView7 and mboundView8) each pass a fixed web address to startActivity as an
            // ACTION_VIEW intent.
            final Fragment fragment = this.guideFragment;

            if (fragment != null) {
                // The intent names no target component, so the system chooses an activity that can
                // view the address.
                final Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://policies.example/terms-of-use"));
                fragment.startActivity(intent);
            }
        } else if (callbackId == 5) {
            final Fragment fragment = this.guideFragment;

            if (fragment != null) {
                final Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://policies.example/privacy-policy"));
                fragment.startActivity(intent);
            }
        }
    }

    /**
     * Bit 0x4 lies in both 0xD and 0xE, so the next pass re-registers both slots against the new
     * fragment's LiveData and redraws every computed view.
     */
    public final void setGuideFragment(GuideFragment guideFragment) {
        this.guideFragment = guideFragment;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The full-rebind bit alone also covers the work of every other bit.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; the fragment is supplied through setGuideFragment.
        return false;
    }
}

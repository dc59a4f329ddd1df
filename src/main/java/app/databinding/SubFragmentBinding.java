/*
 * Binds a scrolling plan screen to seven LiveData values on a SubFragment and routes seven clicks
 * back to it. The integer modeState chooses which of three option layouts gets plan_selected and
 * full opacity, and it sets five dividers and the separator. Six string states fill six text
 * views. executeBindings reads each LiveData only when its own bit or the full-pass value 256 is
 * set, and registers it under ids 0 to 6. onFieldChange then sets bit 1 << id when that LiveData
 * changes. Clicks on the options store 0, 1 or 2 in modeState, which drives the next pass; the
 * other clicks navigate up, call buy with the mode or open a fixed URI.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.obbevex.spy.finder.R;
import com.obbevex.spy.finder.fragment.SubFragment;
import com.obbevex.spy.finder.util.GoogleUtil;

import app.util.BindingAdapters;
import app.detector.BaseFragment;
import callback.ClickHandler;
import callback.ClickListener;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import text.TextBindingAdapter;

public final class SubFragmentBinding extends ScrollFragmentBinding implements ClickHandler {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Seven listeners, one for each clickable view, each passing its own number to onClick.
     */
    public final ClickListener clickListener1;
    public final ClickListener clickListener2;
    public final ClickListener clickListener3;
    public final ClickListener clickListener4;
    public final ClickListener clickListener5;
    public final ClickListener clickListener6;
    public final ClickListener clickListener7;
    /**
     * Values 1 to 64 mark the seven LiveData states and 256 marks a full pass. The -1 lasts only
     * until the constructor stores 256.
     */
    public long mDirtyFlags = -1L;
    public final ImageView imageView;
    public final LinearLayout optionOneLayout;
    public final View separator;
    public final FrameLayout footerFrame;
    public final View dividerOne;
    public final View dividerTwo;
    public final View dividerThree;
    public final View dividerFour;
    public final View dividerFive;
    public final TextView priceOne;
    public final TextView priceTwo;
    public final TextView priceThree;
    public final TextView privacyText;
    public final TextView termsText;
    public final TextView titleOne;
    public final TextView titleTwo;
    public final TextView titleThree;
    public final TextView valueTwo;
    public final TextView valueOne;
    public final TextView valueThree;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 23 is bottomFrame. Slots 0 to 23 make the 24 passed to mapBindings.
        sparseIntArray.put(R.id.bottomFrame, 23);
    }

    public SubFragmentBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 24, null, sViewsWithIds));
    }

    private SubFragmentBinding(View view, Object[] bindings) {
        // Slot 0 is the root ScrollView, slots 9 and 15 are leftLayout and rightLayout, and slot
        // 23 is bottomFrame, which is the only one of these views that gets no setTag(null) call
        // below.
        super(view, (ScrollView) bindings[0], (LinearLayout) bindings[9], (LinearLayout) bindings[15], (FrameLayout) bindings[23]);

        this.scrollView.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.separator = (View) bindings[10];
        this.separator.setTag(null);
        this.titleOne = (TextView) bindings[11];
        this.titleOne.setTag(null);
        this.titleTwo = (TextView) bindings[12];
        this.titleTwo.setTag(null);
        this.titleThree = (TextView) bindings[13];
        this.titleThree.setTag(null);
        this.dividerOne = (View) bindings[14];
        this.dividerOne.setTag(null);
        this.dividerTwo = (View) bindings[16];
        this.dividerTwo.setTag(null);
        this.priceOne = (TextView) bindings[17];
        this.priceOne.setTag(null);
        this.priceTwo = (TextView) bindings[18];
        this.priceTwo.setTag(null);
        this.priceThree = (TextView) bindings[19];
        this.priceThree.setTag(null);
        this.dividerThree = (View) bindings[2];
        this.dividerThree.setTag(null);
        this.footerFrame = (FrameLayout) bindings[20];
        this.footerFrame.setTag(null);
        this.privacyText = (TextView) bindings[21];
        this.privacyText.setTag(null);
        this.termsText = (TextView) bindings[22];
        this.termsText.setTag(null);
        this.optionOneLayout = (LinearLayout) bindings[3];
        this.optionOneLayout.setTag(null);
        this.dividerFour = (View) bindings[4];
        this.dividerFour.setTag(null);
        this.valueOne = (TextView) bindings[5];
        this.valueOne.setTag(null);
        this.valueTwo = (TextView) bindings[6];
        this.valueTwo.setTag(null);
        this.valueThree = (TextView) bindings[7];
        this.valueThree.setTag(null);
        this.dividerFive = (View) bindings[8];
        this.dividerFive.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);

        setRootTag(view);
        // The number is what onClick switches on: 1 imageView, 2 optionOneLayout, 3 leftLayout, 4
        // rightLayout, 5 footerFrame, 6 privacyText, 7 termsText, as paired in executeBindings.
        this.clickListener4 = new ClickListener(this, 4);
        this.clickListener5 = new ClickListener(this, 5);
        this.clickListener1 = new ClickListener(this, 1);
        this.clickListener6 = new ClickListener(this, 6);
        this.clickListener2 = new ClickListener(this, 2);
        this.clickListener7 = new ClickListener(this, 7);
        this.clickListener3 = new ClickListener(this, 3);
        synchronized (this) {
            // 256 is in every mask executeBindings tests. The first pass therefore reads all seven states, sets
            // every visibility, text and alpha, and attaches the listeners.
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once for each pass. With a null fragment every state read yields null, so all six
        // texts become null and the mode unboxes to 0.
        final SubFragment fragment = this.fragment;
        boolean notModeTwo;
        Drawable rightBackground;
        String infoStateText;
        String summaryStateText;
        String extraStateText;
        String titleStateText;
        boolean notModeZero;
        boolean isModeTwo;
        boolean isModeZero;
        boolean notModeOne;
        float titleAlpha;
        String linkStateText;
        boolean isModeOne;
        float priceAlpha;
        Drawable leftBackground;
        Drawable optionOneBackground;
        String detailStateText;
        float valueAlpha;
        // 511 covers every value from 1 to 256. When none of these is set, the placeholders in the
        // final else are never applied, because each write below is guarded by one of these masks.
        if ((dirtyFlags & 511) != 0) {
            // Each state's mask is its own bit plus 128 plus 256. Here 385 is 1 + 128 + 256, so
            // detailState is read on a full pass or when that LiveData alone changed.
            if ((dirtyFlags & 385) != 0) {
                MutableLiveData detailState = fragment != null ? fragment.detailState : null;
                // Registration is renewed on each read, so the LiveData now on the fragment is the
                // one observed; its changes reach onFieldChange with id 0.
                this.updateLiveDataRegistration(0, detailState);
                detailStateText = detailState != null ? (String) detailState.getValue() : null;
            } else {
                detailStateText = null;
            }
            // 386 is 2 + 128 + 256, which ties modeState to registration id 1 and bit 2.
            long modeDirtyFlags = dirtyFlags & 386;
            if (modeDirtyFlags != 0) {
                MutableLiveData modeState = fragment != null ? fragment.modeState : null;
                this.updateLiveDataRegistration(1, modeState);
                // safeUnbox turns null into 0, so a mode never set, or a null fragment, is shown
                // as mode 0 with optionOneLayout selected.
                final int mode = safeUnbox(modeState != null ? (Integer) modeState.getValue() : null);
                // For modes 0 to 2 exactly one of isModeZero, isModeOne and isModeTwo is true. Any
                // other integer, such as 3, leaves all three false, so every option gets
                // plan_normal and 0.5 opacity.
                isModeTwo = mode == 2;
                notModeZero = mode != 0;
                isModeZero = mode == 0;
                notModeOne = mode != 1;
                isModeOne = mode == 1;
                notModeTwo = mode != 2;
                if (modeDirtyFlags != 0) {
                    dirtyFlags |= isModeTwo ? 5120 : 2560;
                }
                if ((dirtyFlags & 386) != 0) {
                    dirtyFlags |= isModeZero ? 1064960 : 532480;
                }
                if ((dirtyFlags & 386) != 0) {
                    dirtyFlags |= isModeOne ? 327680 : 163840;
                }
                // The option matching the current mode gets the first background and full opacity
                priceAlpha = isModeTwo ? 1.0f : 0.5f;
                // Each layout loads its drawable from its own context. With mode 0, leftLayout and
                // rightLayout get plan_normal and optionOneLayout gets plan_selected.
                Context rightContext = this.rightLayout.getContext();
                rightBackground = isModeTwo ? ContextCompat.getDrawable(rightContext, R.drawable.plan_selected) : ContextCompat.getDrawable(rightContext, R.drawable.plan_normal);
                // valueAlpha follows mode 0, titleAlpha mode 1 and priceAlpha mode 2. With mode 0
                // the values get 1.0 and the titles and prices 0.5.
                valueAlpha = isModeZero ? 1.0f : 0.5f;
                Context optionOneContext = this.optionOneLayout.getContext();
                optionOneBackground = isModeZero ? ContextCompat.getDrawable(optionOneContext, R.drawable.plan_selected) : ContextCompat.getDrawable(optionOneContext, R.drawable.plan_normal);
                leftBackground = isModeOne ? ContextCompat.getDrawable(this.leftLayout.getContext(), R.drawable.plan_selected) : ContextCompat.getDrawable(this.leftLayout.getContext(), R.drawable.plan_normal);
                titleAlpha = isModeOne ? 1.0f : 0.5f;
            } else {
                // These values are never written, because the view updates that use them need mask
                // 386, which would have taken the branch above.
                priceAlpha = 0.0f;
                titleAlpha = 0.0f;
                valueAlpha = 0.0f;
                leftBackground = null;
                notModeTwo = false;
                rightBackground = null;
                optionOneBackground = null;
                notModeZero = false;
                isModeTwo = false;
                isModeZero = false;
                notModeOne = false;
                isModeOne = false;
            }
            // 388 is 4 + 128 + 256, which pairs extraState with id 2.
            if ((dirtyFlags & 388) != 0) {
                MutableLiveData extraState = fragment != null ? fragment.extraState : null;
                this.updateLiveDataRegistration(2, extraState);
                extraStateText = extraState != null ? (String) extraState.getValue() : null;
            } else {
                extraStateText = null;
            }
            // 392 is 8 + 128 + 256, which pairs titleState with id 3.
            if ((dirtyFlags & 392) != 0) {
                MutableLiveData titleState = fragment != null ? fragment.titleState : null;
                this.updateLiveDataRegistration(3, titleState);
                titleStateText = titleState != null ? (String) titleState.getValue() : null;
            } else {
                titleStateText = null;
            }
            // 400 is 16 + 128 + 256, which pairs linkState with id 4.
            if ((dirtyFlags & 400) != 0) {
                MutableLiveData linkState = fragment != null ? fragment.linkState : null;
                this.updateLiveDataRegistration(4, linkState);
                linkStateText = linkState != null ? (String) linkState.getValue() : null;
            } else {
                linkStateText = null;
            }
            // 416 is 32 + 128 + 256, which pairs summaryState with id 5.
            if ((dirtyFlags & 416) != 0) {
                MutableLiveData summaryState = fragment != null ? fragment.summaryState : null;
                this.updateLiveDataRegistration(5, summaryState);
                summaryStateText = summaryState != null ? (String) summaryState.getValue() : null;
            } else {
                summaryStateText = null;
            }
            // 448 is 64 + 128 + 256, which pairs infoState with id 6.
            if ((dirtyFlags & 448) != 0) {
                MutableLiveData infoState = fragment != null ? fragment.infoState : null;
                this.updateLiveDataRegistration(6, infoState);
                infoStateText = infoState != null ? (String) infoState.getValue() : null;
            } else {
                infoStateText = null;
            }
        } else {
            valueAlpha = 0.0f;
            priceAlpha = 0.0f;
            titleAlpha = 0.0f;
            isModeTwo = false;
            isModeZero = false;
            notModeZero = false;
            isModeOne = false;
            notModeOne = false;
            optionOneBackground = null;
            notModeTwo = false;
            leftBackground = null;
            detailStateText = null;
            rightBackground = null;
            extraStateText = null;
            linkStateText = null;
            infoStateText = null;
            titleStateText = null;
            summaryStateText = null;
        }
        // Only a full pass attaches the listeners; a LiveData change alone never reattaches them.
        if ((dirtyFlags & 256) != 0) {
            this.imageView.setOnClickListener(this.clickListener1);
            this.footerFrame.setOnClickListener(this.clickListener5);
            this.privacyText.setOnClickListener(this.clickListener6);
            this.termsText.setOnClickListener(this.clickListener7);
            this.optionOneLayout.setOnClickListener(this.clickListener2);
            this.leftLayout.setOnClickListener(this.clickListener3);
            this.rightLayout.setOnClickListener(this.clickListener4);
        }
        // Worked example for mode 2: separator, dividerOne and dividerFour get true, dividerTwo,
        // dividerThree and dividerFive get false, and only rightLayout gets plan_selected.
        if ((dirtyFlags & 386) != 0) {
            BindingAdapters.setVisible(this.separator, notModeOne);
            BindingAdapters.setVisible(this.dividerOne, isModeTwo);
            BindingAdapters.setVisible(this.dividerTwo, notModeTwo);
            BindingAdapters.setVisible(this.dividerThree, isModeZero);
            this.optionOneLayout.setBackground(optionOneBackground);
            BindingAdapters.setVisible(this.dividerFour, notModeZero);
            BindingAdapters.setVisible(this.dividerFive, isModeOne);
            this.leftLayout.setBackground(leftBackground);
            this.rightLayout.setBackground(rightBackground);
            // Example: mode 1 sets the three titles to 1.0 and the prices and values to 0.5. These
            // writes are skipped unless the build SDK is at least 11.
            if (getBuildSdkInt() >= 11) {
                this.titleOne.setAlpha(titleAlpha);
                this.titleTwo.setAlpha(titleAlpha);
                this.titleThree.setAlpha(titleAlpha);
                this.priceOne.setAlpha(priceAlpha);
                this.priceTwo.setAlpha(priceAlpha);
                this.priceThree.setAlpha(priceAlpha);
                this.valueOne.setAlpha(valueAlpha);
                this.valueTwo.setAlpha(valueAlpha);
                this.valueThree.setAlpha(valueAlpha);
            }
        }
        // titleOne, priceOne and valueOne get only an alpha here. Each of the other six text views
        // follows one string state, so titleTwo shows detailState and valueTwo shows titleState.
        if ((dirtyFlags & 385) != 0) {
            TextBindingAdapter.setText(this.titleTwo, detailStateText);
        }
        if ((dirtyFlags & 448) != 0) {
            TextBindingAdapter.setText(this.titleThree, infoStateText);
        }
        if ((dirtyFlags & 400) != 0) {
            TextBindingAdapter.setText(this.priceTwo, linkStateText);
        }
        if ((dirtyFlags & 388) != 0) {
            TextBindingAdapter.setText(this.priceThree, extraStateText);
        }
        if ((dirtyFlags & 392) != 0) {
            TextBindingAdapter.setText(this.valueTwo, titleStateText);
        }
        if ((dirtyFlags & 416) != 0) {
            TextBindingAdapter.setText(this.valueThree, summaryStateText);
        }
    }

    /**
     * True while any flag is pending, including 256 before the first executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Id k sets flag 1 << k only when flag is 0. executeBindings passes that same k with the matching state; for
     * example, 3 goes with titleState, whose mask 392 contains 8. Any other flag or id marks
     * nothing and returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object o, int flag) {
        MutableLiveData liveData;
        boolean result = false;
        switch (localFieldId) {
            case 0:
                // Only the bit is recorded; returning true lets the base class request the rebind.
                liveData = (MutableLiveData) o;
                if (flag == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                    result = true;
                }
                return result;
            case 1:
                liveData = (MutableLiveData) o;
                if (flag == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1 << 1;
                    }
                    result = true;
                }
                return result;
            case 2:
                liveData = (MutableLiveData) o;
                if (flag == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1 << 2;
                    }
                    result = true;
                }
                return result;
            case 3:
                liveData = (MutableLiveData) o;
                if (flag == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1 << 3;
                    }
                    result = true;
                }
                return result;
            case 4:
                liveData = (MutableLiveData) o;
                if (flag == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1 << 4;
                    }
                    result = true;
                }
                return result;
            case 5:
                liveData = (MutableLiveData) o;
                if (flag == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1 << 5;
                    }
                    result = true;
                }
                return result;
            case 6:
                liveData = (MutableLiveData) o;
                if (flag == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1 << 6;
                    }
                    result = true;
                }
                return result;
            default:
                return false;
        }
    }

    @Override
    public final void onClick(int viewId) {
        switch (viewId) {
            case 1: {
                // SubFragment is assigned to BaseFragment here and to Fragment in cases 6 and 7,
                // so it must be both for this to compile.
                BaseFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.navigateUp();
                }
                break;
            }
            case 2: {
                // Cases 2 to 4 only store 0, 1 or 2 in modeState. The views change only when a
                // later executeBindings sees mask 386.
                SubFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.modeState.setValue(0);
                }
                break;
            }
            case 3: {
                SubFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.modeState.setValue(1);
                }
                break;
            }
            case 4: {
                SubFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.modeState.setValue(2);
                }
                break;
            }
            case 5: {
                SubFragment fragment = this.fragment;
                if (fragment != null) {
                    // Calls buy with the stored mode as an int. Intrinsics.checkNotNull throws
                    // NullPointerException when modeState holds null, so a mode must be stored
                    // before this click.
                    GoogleUtil googleUtil = fragment.getGoogleUtil();
                    Object mode = fragment.modeState.getValue();
                    Intrinsics.checkNotNull(mode);
                    googleUtil.buy(((Number) mode).intValue());
                }
                break;
            }
            case 6: {
                Fragment supportFragment = this.fragment;
                if (supportFragment != null) {
                    // Starts an ACTION_VIEW intent for a fixed URI from the fragment; case 7 does
                    // the same with a second URI.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://app.example/privacy"));
                    supportFragment.startActivity(intent);
                }
                break;
            }
            case 7: {
                Fragment supportFragment = this.fragment;
                if (supportFragment != null) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://app.example/terms"));
                    supportFragment.startActivity(intent);
                }
                break;
            }
            // Ids outside 1 to 7 do nothing.
            default:
                break;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Because 256 is in every mask, this makes the next pass reread all seven states,
            // rewrite every view and reattach the listeners.
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; the fragment is assigned through its public field instead.
        return false;
    }
}

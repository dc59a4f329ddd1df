package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.github.mmin18.widget.RealtimeBlurView;
import com.obbevex.spy.finder.R;
import com.obbevex.spy.finder.ui.MainActivity;
import com.obbevex.spy.finder.util.PreferenceUtil;

import app.util.BindingAdapters;
import androidx.navigation.NavController;
import callback.ClickHandler;
import callback.ClickListener;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds the main menu layout to MainActivity. Three LiveData values choose which rows look
 * selected, two Boolean LiveData values show or hide the overlays, and every tap comes back
 * through handleClick with a per-listener id.
 */
public final class MainMenuBinding extends ViewDataBinding implements ClickHandler {
    public final LinearLayout panelLayout;
    public final TextView firstLabel;
    public final ImageView fifthIcon;
    public final TextView fifthLabel;
    public final RealtimeBlurView blurView;
    public final LinearLayout firstCard;
    public final LinearLayout firstRow;
    public final ImageView firstIcon;
    public final TextView firstTitle;
    public final TextView firstSubtitle;
    public final LinearLayout secondRow;
    public final ImageView secondIcon;
    public final TextView secondSubtitle;
    public final LinearLayout thirdRow;
    public final TextView thirdSubtitle;
    public final LinearLayout fourthRow;
    public final ImageView fourthIcon;
    public final TextView fourthLabel;
    public final TextView fourthValue;
    public final TextView actionLabel;
    public final LinearLayout sixthRow;
    public final ImageView sixthIcon;
    public final TextView sixthLabel;
    public final LinearLayout seventhRow;
    public final ImageView seventhIcon;
    public final ClickListener clickListenerFifth;
    public final ClickListener clickListenerFourth;
    public final ClickListener clickListenerSecond;
    public final RelativeLayout rootLayout;
    public final ClickListener clickListenerSeventh;
    public final ClickListener clickListenerStart;
    public final ClickListener clickListenerSixth;
    public final ClickListener clickListenerThird;
    // Bits 1, 2, 4 and 8 mark the four observed LiveData fields, bit 32 the click listeners.
    public long dirtyFlags;
    public static final int zeroTag = 0;
    public MainActivity mainActivity;

    public MainMenuBinding(View view) {
        // The last argument reserves four observable slots, matching the updateRegistration ids 0
        // to 3 used in executeBindings.
        super(null, view, 4);
        // Indices 0 to 25 are read below, and each view's tag is cleared once its reference is
        // kept.
        Object[] bindings = ViewDataBinding.mapBindings(null, view, 26, null, null);
        RelativeLayout rootLayout = (RelativeLayout) bindings[0];
        LinearLayout panelLayout = (LinearLayout) bindings[1];
        this.rootLayout = rootLayout;
        this.panelLayout = panelLayout;
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        TextView label = (TextView) bindings[10];
        label.setTag(null);
        this.firstLabel = label;
        RealtimeBlurView blurView = (RealtimeBlurView) bindings[11];
        blurView.setTag(null);
        this.blurView = blurView;
        LinearLayout firstCard = (LinearLayout) bindings[12];
        firstCard.setTag(null);
        this.firstCard = firstCard;
        LinearLayout firstRow = (LinearLayout) bindings[13];
        firstRow.setTag(null);
        this.firstRow = firstRow;
        ImageView firstIcon = (ImageView) bindings[14];
        firstIcon.setTag(null);
        this.firstIcon = firstIcon;
        TextView firstTitle = (TextView) bindings[15];
        firstTitle.setTag(null);
        this.firstTitle = firstTitle;
        TextView firstSubtitle = (TextView) bindings[16];
        firstSubtitle.setTag(null);
        this.firstSubtitle = firstSubtitle;
        LinearLayout secondRow = (LinearLayout) bindings[17];
        secondRow.setTag(null);
        this.secondRow = secondRow;
        ImageView secondIcon = (ImageView) bindings[18];
        secondIcon.setTag(null);
        this.secondIcon = secondIcon;
        TextView secondSubtitle = (TextView) bindings[19];
        secondSubtitle.setTag(null);
        this.secondSubtitle = secondSubtitle;
        LinearLayout thirdRow = (LinearLayout) bindings[2];
        thirdRow.setTag(null);
        this.thirdRow = thirdRow;
        TextView thirdSubtitle = (TextView) bindings[20];
        thirdSubtitle.setTag(null);
        this.thirdSubtitle = thirdSubtitle;
        LinearLayout fourthRow = (LinearLayout) bindings[21];
        fourthRow.setTag(null);
        this.fourthRow = fourthRow;
        ImageView fourthIcon = (ImageView) bindings[22];
        fourthIcon.setTag(null);
        this.fourthIcon = fourthIcon;
        TextView fourthLabel = (TextView) bindings[23];
        fourthLabel.setTag(null);
        this.fourthLabel = fourthLabel;
        TextView fourthValue = (TextView) bindings[24];
        fourthValue.setTag(null);
        this.fourthValue = fourthValue;
        TextView actionLabel = (TextView) bindings[25];
        actionLabel.setTag(null);
        this.actionLabel = actionLabel;
        ImageView fifthIcon = (ImageView) bindings[3];
        fifthIcon.setTag(null);
        this.fifthIcon = fifthIcon;
        TextView fifthLabel = (TextView) bindings[4];
        fifthLabel.setTag(null);
        this.fifthLabel = fifthLabel;
        LinearLayout sixthRow = (LinearLayout) bindings[5];
        sixthRow.setTag(null);
        this.sixthRow = sixthRow;
        ImageView sixthIcon = (ImageView) bindings[6];
        sixthIcon.setTag(null);
        this.sixthIcon = sixthIcon;
        TextView sixthLabel = (TextView) bindings[7];
        sixthLabel.setTag(null);
        this.sixthLabel = sixthLabel;
        LinearLayout seventhRow = (LinearLayout) bindings[8];
        seventhRow.setTag(null);
        this.seventhRow = seventhRow;
        ImageView seventhIcon = (ImageView) bindings[9];
        seventhIcon.setTag(null);
        this.seventhIcon = seventhIcon;
        this.panelLayout.setTag(null);
        this.setRootTag(view);
        // Listener ids and the views that receive them: 6 fourthRow, 2 sixthRow, 5 secondRow, 1
        // thirdRow, 4 firstRow, 7 actionLabel, 3 seventhRow. The field names do not follow the
        // ids, and handleClick switches on the id.
        this.clickListenerStart = new ClickListener(this, 6);
        this.clickListenerSecond = new ClickListener(this, 2);
        this.clickListenerThird = new ClickListener(this, 5);
        this.clickListenerFourth = new ClickListener(this, 1);
        this.clickListenerFifth = new ClickListener(this, 4);
        this.clickListenerSixth = new ClickListener(this, 7);
        this.clickListenerSeventh = new ClickListener(this, 3);
        // This replaces the -1 start value with bit 32 alone. Every group mask in executeBindings
        // includes 32, so the first pass binds every group and attaches the listeners; with
        // mainActivity still null, the LiveData-driven values use their null defaults.
        synchronized (this) {
            this.dirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MainActivity mainActivity = this.mainActivity;
        float sixthRowAlpha;
        int sixthLabelColor;
        Drawable fourthIconDrawable;
        Drawable firstIconDrawable;
        Drawable fourthRowBackground;
        float seventhRowAlpha;
        Drawable fifthIconDrawable;
        Drawable secondIconDrawable;
        Drawable sixthIconDrawable;
        boolean panelVisible;
        Drawable seventhIconDrawable;
        float thirdRowAlpha;
        boolean blurVisible;
        int fifthLabelColor;
        int firstLabelColor;
        Drawable firstRowBackground;
        Drawable secondRowBackground;
        float firstAlpha;
        float secondAlpha;
        float fourthAlpha;
        // 63 covers bits 1 to 32; when none of them is set, every group block and every setter
        // below is skipped.
        if ((63L & flags) != 0L) {
            long pageChanged = flags & 49L;
            if (pageChanged != 0L) {
                MutableLiveData pageState;
                if (mainActivity != null) {
                    pageState = mainActivity.pageState;
                } else {
                    pageState = null;
                }

                // Slot 0 pairs pageState with case 0 in Z, which sets bit 1.
                this.updateLiveDataRegistration(0, pageState);
                // safeUnbox turns a null value into 0, so a missing or unset pageState highlights
                // page 0.
                int page = ViewDataBinding.safeUnbox(pageState != null ? (Integer) pageState.getValue() : null);
                // Page 0 lights thirdRow, fifthIcon and fifthLabel; page 1 lights sixthRow,
                // sixthIcon and sixthLabel; page 2 lights seventhRow, seventhIcon and firstLabel.
                // The active row gets alpha 1.0 and the others 0.3, so a value outside 0 to 2 dims
                // all three.
                boolean isPageTwo = page == 2;
                boolean isPageOne = page == 1;
                boolean isPageZero = page == 0;
                if (pageChanged != 0L) {
                    flags |= isPageTwo ? 2199031644672L : 1099515822336L;
                }

                if ((flags & 49L) != 0L) {
                    flags |= isPageOne ? 34360262784L : 17180131392L;
                }

                if ((flags & 49L) != 0L) {
                    flags |= isPageZero ? 550292717568L : 275146358784L;
                }

                if (isPageTwo) {
                    seventhRowAlpha = 1.0F;
                } else {
                    seventhRowAlpha = 0.3F;
                }

                seventhIconDrawable = ContextCompat.getDrawable(this.seventhIcon.getContext(), isPageTwo ? R.drawable.tab_tool_selected : R.drawable.tab_tool);
                if (isPageTwo) {
                    firstLabelColor = ViewDataBinding.getColorFromResource(this.firstLabel, R.color.main);
                } else {
                    firstLabelColor = ViewDataBinding.getColorFromResource(this.firstLabel, R.color.white);
                }

                if (isPageOne) {
                    sixthIconDrawable = ContextCompat.getDrawable(this.sixthIcon.getContext(), R.drawable.tab_speed_selected);
                } else {
                    sixthIconDrawable = ContextCompat.getDrawable(this.sixthIcon.getContext(), R.drawable.tab_speed);
                }

                if (isPageOne) {
                    sixthRowAlpha = 1.0F;
                } else {
                    sixthRowAlpha = 0.3F;
                }

                TextView sixthLabel = this.sixthLabel;
                if (isPageOne) {
                    sixthLabelColor = ViewDataBinding.getColorFromResource(sixthLabel, R.color.main);
                } else {
                    sixthLabelColor = ViewDataBinding.getColorFromResource(sixthLabel, R.color.white);
                }

                fifthIconDrawable = ContextCompat.getDrawable(this.fifthIcon.getContext(), isPageZero ? R.drawable.tab_home_selected : R.drawable.tab_home);
                TextView fifthLabel = this.fifthLabel;
                if (isPageZero) {
                    fifthLabelColor = ViewDataBinding.getColorFromResource(fifthLabel, R.color.main);
                } else {
                    fifthLabelColor = ViewDataBinding.getColorFromResource(fifthLabel, R.color.white);
                }

                if (isPageZero) {
                    thirdRowAlpha = 1.0F;
                } else {
                    thirdRowAlpha = 0.3F;
                }
            } else {
                // These defaults never reach the views, because the matching setters need bit 1,
                // 16 or 32.
                fifthIconDrawable = null;
                seventhIconDrawable = null;
                sixthIconDrawable = null;
                fifthLabelColor = 0;
                sixthLabelColor = 0;
                firstLabelColor = 0;
                sixthRowAlpha = 0.0F;
                seventhRowAlpha = 0.0F;
                thirdRowAlpha = 0.0F;
            }

            long countChanged = flags & 50L;
            if (countChanged != 0L) {
                MutableLiveData pendingCount;
                if (mainActivity != null) {
                    pendingCount = mainActivity.pendingCount;
                } else {
                    pendingCount = null;
                }

                this.updateLiveDataRegistration(1, pendingCount);
                // A null count unboxes to 0 and selects firstRow. Counts 0, 1 and 2 select
                // firstRow, secondRow and fourthRow: that row gets its selected-state drawables
                // and alpha 1.0, and the other two get 0.5. Any other value leaves all three at
                // 0.5.
                int count = ViewDataBinding.safeUnbox(pendingCount != null ? (Integer) pendingCount.getValue() : null);
                boolean isFirst = count == 0;
                boolean isSecond = count == 1;
                boolean isFourth = count == 2;
                if (countChanged != 0L) {
                    flags |= isFirst ? 137472509952L : 68736254976L;
                }

                if ((flags & 50L) != 0L) {
                    flags |= isSecond ? 8724160512L : 4362080256L;
                }

                if ((flags & 50L) != 0L) {
                    flags |= isFourth ? 2149711872L : 1074855936L;
                }

                firstIconDrawable = ContextCompat.getDrawable(this.firstIcon.getContext(), isFirst ? R.drawable.first_icon_selected : R.drawable.first_icon);
                firstRowBackground = ContextCompat.getDrawable(this.firstRow.getContext(), isFirst ? R.drawable.row_background_selected : R.drawable.row_background);
                firstAlpha = isFirst ? 1.0F : 0.5F;
                if (isSecond) {
                    secondIconDrawable = ContextCompat.getDrawable(this.secondIcon.getContext(), R.drawable.second_icon_selected);
                } else {
                    secondIconDrawable = ContextCompat.getDrawable(this.secondIcon.getContext(), R.drawable.second_icon);
                }

                secondRowBackground = ContextCompat.getDrawable(this.secondRow.getContext(), isSecond ? R.drawable.row_background_selected : R.drawable.row_background);
                secondAlpha = isSecond ? 1.0F : 0.5F;
                fourthAlpha = isFourth ? 1.0F : 0.5F;
                if (isFourth) {
                    fourthIconDrawable = ContextCompat.getDrawable(this.fourthIcon.getContext(), R.drawable.fourth_icon_selected);
                } else {
                    fourthIconDrawable = ContextCompat.getDrawable(this.fourthIcon.getContext(), R.drawable.fourth_icon);
                }

                int backgroundId;
                if (isFourth) {
                    backgroundId = R.drawable.row_background_selected;
                } else {
                    backgroundId = R.drawable.row_background;
                }

                fourthRowBackground = ContextCompat.getDrawable(this.fourthRow.getContext(), backgroundId);
            } else {
                fourthIconDrawable = null;
                secondRowBackground = null;
                firstIconDrawable = null;
                fourthRowBackground = null;
                firstRowBackground = null;
                secondIconDrawable = null;
                secondAlpha = 0.0F;
                firstAlpha = 0.0F;
                fourthAlpha = 0.0F;
            }

            if ((flags & 52L) != 0L) {
                MutableLiveData firstLaunchState;
                if (mainActivity != null) {
                    firstLaunchState = mainActivity.firstLaunchState;
                } else {
                    firstLaunchState = null;
                }

                this.updateLiveDataRegistration(2, firstLaunchState);
                // A null firstLaunchState unboxes to false and hides panelLayout.
                panelVisible = ViewDataBinding.safeUnbox(firstLaunchState != null ? (Boolean) firstLaunchState.getValue() : null);
            } else {
                panelVisible = false;
            }

            if ((flags & 56L) != 0L) {
                MutableLiveData secondLaunchState;
                if (mainActivity != null) {
                    secondLaunchState = mainActivity.secondLaunchState;
                } else {
                    secondLaunchState = null;
                }

                this.updateLiveDataRegistration(3, secondLaunchState);
                // A true secondLaunchState shows blurView and firstCard (the second-launch card);
                // null or false hides them.
                blurVisible = ViewDataBinding.safeUnbox(secondLaunchState != null ? (Boolean) secondLaunchState.getValue() : null);
            } else {
                blurVisible = false;
            }
        } else {
            // These are defaults only; every setter below is gated by a mask that needs one of
            // bits 1 to 32.
            secondRowBackground = null;
            firstIconDrawable = null;
            firstRowBackground = null;
            seventhIconDrawable = null;
            fifthIconDrawable = null;
            sixthIconDrawable = null;
            secondIconDrawable = null;
            fourthRowBackground = null;
            fourthIconDrawable = null;
            fifthLabelColor = 0;
            thirdRowAlpha = 0.0F;
            seventhRowAlpha = 0.0F;
            blurVisible = false;
            sixthLabelColor = 0;
            sixthRowAlpha = 0.0F;
            firstLabelColor = 0;
            panelVisible = false;
            fourthAlpha = 0.0F;
            secondAlpha = 0.0F;
            firstAlpha = 0.0F;
        }

        if ((49L & flags) != 0L) {
            this.firstLabel.setTextColor(firstLabelColor);
            this.fifthIcon.setImageDrawable(fifthIconDrawable);
            this.fifthLabel.setTextColor(fifthLabelColor);
            this.sixthIcon.setImageDrawable(sixthIconDrawable);
            this.sixthLabel.setTextColor(sixthLabelColor);
            this.seventhIcon.setImageDrawable(seventhIconDrawable);
            // setAlpha exists from API 11, so below that the alpha values are not applied.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.thirdRow.setAlpha(thirdRowAlpha);
                this.sixthRow.setAlpha(sixthRowAlpha);
                this.seventhRow.setAlpha(seventhRowAlpha);
            }
        }

        if ((56L & flags) != 0L) {
            BindingAdapters.setVisible(this.blurView, blurVisible);
            BindingAdapters.setVisible(this.firstCard, blurVisible);
        }

        if ((50L & flags) != 0L) {
            this.firstRow.setBackground(firstRowBackground);
            this.firstIcon.setImageDrawable(firstIconDrawable);
            this.secondRow.setBackground(secondRowBackground);
            this.secondIcon.setImageDrawable(secondIconDrawable);
            this.fourthRow.setBackground(fourthRowBackground);
            this.fourthIcon.setImageDrawable(fourthIconDrawable);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.firstTitle.setAlpha(firstAlpha);
                this.firstSubtitle.setAlpha(firstAlpha);
                // secondAlpha also drives thirdSubtitle, so it fades together with secondRow's
                // text.
                this.secondSubtitle.setAlpha(secondAlpha);
                this.thirdSubtitle.setAlpha(secondAlpha);
                this.fourthLabel.setAlpha(fourthAlpha);
                this.fourthValue.setAlpha(fourthAlpha);
            }
        }

        // Bit 32 is set only in the constructor, so listeners are attached once and LiveData
        // changes never reattach them.
        if ((32L & flags) != 0L) {
            this.firstRow.setOnClickListener(this.clickListenerFifth);
            this.secondRow.setOnClickListener(this.clickListenerThird);
            this.thirdRow.setOnClickListener(this.clickListenerFourth);
            this.fourthRow.setOnClickListener(this.clickListenerStart);
            this.actionLabel.setOnClickListener(this.clickListenerSixth);
            this.sixthRow.setOnClickListener(this.clickListenerSecond);
            this.seventhRow.setOnClickListener(this.clickListenerSeventh);
        }

        if ((52L & flags) != 0L) {
            BindingAdapters.setVisible(this.panelLayout, panelVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Read under the same lock that Z and executeBindings use to write dirtyFlags.
        synchronized (this) {
            boolean pending;
            if (this.dirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }

            return pending;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        MutableLiveData liveData;
        switch (localFieldId) {
            case 0:
                liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        changed = true;
                    }
                }

                return changed;
            case 1:
                liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        changed = true;
                    }
                }

                return changed;
            case 2:
                liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                        changed = true;
                    }
                }

                return changed;
            case 3:
                liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                        changed = true;
                    }
                }

                return changed;
            default:
                return false;
        }
    }

    // Click ids match the ClickListener instances created in the constructor.
    @Override
    public final void onClick(int clickId) {
        switch (clickId) {
            case 1: {
                // Ids 1 to 3 (thirdRow, sixthRow, seventhRow) vibrate and then call n with a fixed
                // id. Without a bound MainActivity the tap is ignored.
                MainActivity activity = this.mainActivity;
                if (activity != null) {
                    activity.vibrate();
                    NavController navController = activity.navController;
                    // With a null navController this path does not return normally, so nothing
                    // after it runs.
                    if (navController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    navController.navigate(R.id.cameraFragment, BundleKt.bundleOf());
                }
                break;
            }
            case 2: {
                MainActivity activity = this.mainActivity;
                if (activity != null) {
                    activity.vibrate();
                    NavController navController = activity.navController;
                    if (navController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    navController.navigate(R.id.speedFragment, BundleKt.bundleOf());
                }
                break;
            }
            case 3: {
                MainActivity activity = this.mainActivity;
                if (activity != null) {
                    activity.vibrate();
                    NavController navController = activity.navController;
                    if (navController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    navController.navigate(R.id.toolFragment, BundleKt.bundleOf());
                }
                break;
            }
            case 4: {
                MainActivity activity = this.mainActivity;
                if (activity != null) {
                    // Ids 4 to 6 (firstRow, secondRow, fourthRow) pass 0, 1 and 2 to pendingCount,
                    // the same values executeBindings maps to firstRow, secondRow and fourthRow.
                    activity.pendingCount.setValue(0);
                    activity.vibrate();
                }
                break;
            }
            case 5: {
                MainActivity activity = this.mainActivity;
                if (activity != null) {
                    activity.pendingCount.setValue(1);
                    activity.vibrate();
                }
                break;
            }
            case 6: {
                MainActivity activity = this.mainActivity;
                if (activity != null) {
                    activity.pendingCount.setValue(2);
                    activity.vibrate();
                }
                break;
            }
            case 7: {
                MainActivity activity = this.mainActivity;
                if (activity != null) {
                    // For actionLabel, FALSE goes to secondLaunchState, which hides the blur
                    // overlay. A pendingCount of 1 then navigates to case 2's
                    // id and 2 with case 3's id, each after an extra vibrate; 0 or null calls
                    // neither. setSecond runs in every case.
                    activity.secondLaunchState.setValue(Boolean.FALSE);
                    activity.vibrate();
                    Integer count = (Integer) activity.pendingCount.getValue();
                    if (count == null || count.intValue() != 1) {
                        if (count != null && count.intValue() == 2) {
                            activity.vibrate();
                            NavController navController = activity.navController;
                            if (navController == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("navController");
                                throw null;
                            }
                            navController.navigate(R.id.toolFragment, BundleKt.bundleOf());
                        }
                    } else {
                        activity.vibrate();
                        NavController navController = activity.navController;
                        if (navController == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navController");
                            throw null;
                        }
                        navController.navigate(R.id.speedFragment, BundleKt.bundleOf());
                    }

                    activity.getPreferenceUtil().setSecond();
                }
                break;
            }
            default:
                break;
        }
    }

    public static MainMenuBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false);
    }

    public final void setMainActivity(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        this.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

/*
 * Drives the main screen from a bound MainActivity. Its pageState picks which of three bottom tabs
 * is lit, and selectedChoice picks which of three choice rows is highlighted. Two Boolean values
 * show panelLayout and the choice card with its blur. Each LiveData is registered in a slot whose
 * onFieldChange case sets one dirty bit; setMainActivity sets bit 16, and the constructor and
 * invalidateAll set bit 32. executeBindings recomputes and writes only the view groups whose mask
 * holds a set bit. Taps come back through onClick, which vibrates, writes selectedChoice or
 * choiceCardVisible, or navigates, so new values flow back through the same loop.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.os.Build;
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

import app.util.BindingAdapters;
import androidx.navigation.NavController;
import callback.ClickHandler;
import callback.ClickListener;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds the main menu layout to MainActivity. Three LiveData values choose which rows look
 * selected, two Boolean LiveData values show or hide the overlays, and every tap comes back
 * through onClick with a per-listener id.
 */
public final class MainMenuBinding extends ViewDataBinding implements ClickHandler {
    /**
     * Shown or hidden from tabBarVisible, under mask 52.
     */
    public final LinearLayout panelLayout;
    public final TextView toolsTabLabel;
    public final ImageView scanTabIcon;
    public final TextView scanTabLabel;
    /**
     * Follows choiceCardVisible together with choiceCard, so the two are always written as a pair.
     */
    public final RealtimeBlurView blurView;
    public final LinearLayout choiceCard;
    public final LinearLayout scanChoiceRow;
    public final ImageView scanChoiceIcon;
    public final TextView scanChoiceTitle;
    public final TextView scanChoiceDesc;
    public final LinearLayout speedChoiceRow;
    public final ImageView speedChoiceIcon;
    public final TextView speedChoiceTitle;
    public final LinearLayout scanTab;
    public final TextView speedChoiceDesc;
    public final LinearLayout toolsChoiceRow;
    public final ImageView toolsChoiceIcon;
    public final TextView toolsChoiceTitle;
    public final TextView toolsChoiceDesc;
    /**
     * Tapping it runs case 7 of onClick, which closes the choice card and may navigate, depending
     * on selectedChoice.
     */
    public final TextView actionLabel;
    public final LinearLayout speedTab;
    public final ImageView speedTabIcon;
    public final TextView speedTabLabel;
    public final LinearLayout toolsTab;
    public final ImageView toolsTabIcon;
    /**
     * The seven listeners are created once in the constructor and never replaced, so
     * executeBindings attaches them only when bit 32 is set.
     */
    public final ClickListener scanChoiceClickListener;
    public final ClickListener scanTabClickListener;
    public final ClickListener speedTabClickListener;
    public final RelativeLayout rootLayout;
    public final ClickListener toolsTabClickListener;
    public final ClickListener toolsChoiceClickListener;
    public final ClickListener actionClickListener;
    public final ClickListener speedChoiceClickListener;
    // Bits 1, 2, 4 and 8 mark the four observed LiveData fields, bit 32 the click listeners.
    public long dirtyFlags;
    public static final int zeroTag = 0;
    /**
     * The only bound value, set through setMainActivity because setVariable handles no id. While
     * it is null, every LiveData lookup gives null and every tap is ignored.
     */
    public MainActivity mainActivity;

    public MainMenuBinding(View view) {
        // The last argument reserves four observable slots, matching the updateLiveDataRegistration ids 0
        // to 3 used in executeBindings.
        super(null, view, 4);
        // 26 slots: 0 is the root and 1 is panelLayout. 2 to 4 hold the scan tab with its icon and
        // label, 5 to 7 the speed tab group and 8 to 10 the tools tab group. 11 is blurView and 12
        // is choiceCard. 13 to 16, 17 to 20 and 21 to 24 hold the three choice rows with icon,
        // title and description, and 25 is actionLabel.
        Object[] bindings = ViewDataBinding.mapBindings(null, view, 26, null, null);
        RelativeLayout rootLayout = (RelativeLayout) bindings[0];
        LinearLayout panelLayout = (LinearLayout) bindings[1];
        this.rootLayout = rootLayout;
        this.panelLayout = panelLayout;
        // -1 marks every bit dirty, but it is replaced by 32 below before any rebind is requested.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        TextView toolsTabLabel = (TextView) bindings[10];
        toolsTabLabel.setTag(null);
        this.toolsTabLabel = toolsTabLabel;
        RealtimeBlurView blurView = (RealtimeBlurView) bindings[11];
        blurView.setTag(null);
        this.blurView = blurView;
        LinearLayout choiceCard = (LinearLayout) bindings[12];
        choiceCard.setTag(null);
        this.choiceCard = choiceCard;
        LinearLayout scanChoiceRow = (LinearLayout) bindings[13];
        scanChoiceRow.setTag(null);
        this.scanChoiceRow = scanChoiceRow;
        ImageView scanChoiceIcon = (ImageView) bindings[14];
        scanChoiceIcon.setTag(null);
        this.scanChoiceIcon = scanChoiceIcon;
        TextView scanChoiceTitle = (TextView) bindings[15];
        scanChoiceTitle.setTag(null);
        this.scanChoiceTitle = scanChoiceTitle;
        TextView scanChoiceDesc = (TextView) bindings[16];
        scanChoiceDesc.setTag(null);
        this.scanChoiceDesc = scanChoiceDesc;
        LinearLayout speedChoiceRow = (LinearLayout) bindings[17];
        speedChoiceRow.setTag(null);
        this.speedChoiceRow = speedChoiceRow;
        ImageView speedChoiceIcon = (ImageView) bindings[18];
        speedChoiceIcon.setTag(null);
        this.speedChoiceIcon = speedChoiceIcon;
        TextView speedChoiceTitle = (TextView) bindings[19];
        speedChoiceTitle.setTag(null);
        this.speedChoiceTitle = speedChoiceTitle;
        LinearLayout scanTab = (LinearLayout) bindings[2];
        scanTab.setTag(null);
        this.scanTab = scanTab;
        TextView speedChoiceDesc = (TextView) bindings[20];
        speedChoiceDesc.setTag(null);
        this.speedChoiceDesc = speedChoiceDesc;
        LinearLayout toolsChoiceRow = (LinearLayout) bindings[21];
        toolsChoiceRow.setTag(null);
        this.toolsChoiceRow = toolsChoiceRow;
        ImageView toolsChoiceIcon = (ImageView) bindings[22];
        toolsChoiceIcon.setTag(null);
        this.toolsChoiceIcon = toolsChoiceIcon;
        TextView toolsChoiceTitle = (TextView) bindings[23];
        toolsChoiceTitle.setTag(null);
        this.toolsChoiceTitle = toolsChoiceTitle;
        TextView toolsChoiceDesc = (TextView) bindings[24];
        toolsChoiceDesc.setTag(null);
        this.toolsChoiceDesc = toolsChoiceDesc;
        TextView actionLabel = (TextView) bindings[25];
        actionLabel.setTag(null);
        this.actionLabel = actionLabel;
        ImageView scanTabIcon = (ImageView) bindings[3];
        scanTabIcon.setTag(null);
        this.scanTabIcon = scanTabIcon;
        TextView scanTabLabel = (TextView) bindings[4];
        scanTabLabel.setTag(null);
        this.scanTabLabel = scanTabLabel;
        LinearLayout speedTab = (LinearLayout) bindings[5];
        speedTab.setTag(null);
        this.speedTab = speedTab;
        ImageView speedTabIcon = (ImageView) bindings[6];
        speedTabIcon.setTag(null);
        this.speedTabIcon = speedTabIcon;
        TextView speedTabLabel = (TextView) bindings[7];
        speedTabLabel.setTag(null);
        this.speedTabLabel = speedTabLabel;
        LinearLayout toolsTab = (LinearLayout) bindings[8];
        toolsTab.setTag(null);
        this.toolsTab = toolsTab;
        ImageView toolsTabIcon = (ImageView) bindings[9];
        toolsTabIcon.setTag(null);
        this.toolsTabIcon = toolsTabIcon;
        this.panelLayout.setTag(null);
        this.setRootTag(view);
        // Each listener is named after the view it is attached to; onClick switches on its id.
        this.toolsChoiceClickListener = new ClickListener(this, 6);
        this.speedTabClickListener = new ClickListener(this, 2);
        this.speedChoiceClickListener = new ClickListener(this, 5);
        this.scanTabClickListener = new ClickListener(this, 1);
        this.scanChoiceClickListener = new ClickListener(this, 4);
        this.actionClickListener = new ClickListener(this, 7);
        this.toolsTabClickListener = new ClickListener(this, 3);
        synchronized (this) {
            // Bit 32 is part of all five masks (49, 50, 52, 56 and 32 itself), so the first pass
            // fills every view group and attaches every listener.
            this.dirtyFlags = 32L;
        }

        this.requestRebind();
    }

    /**
     * The flags are copied and cleared under the lock before any LiveData is read. A bit that
     * onFieldChange sets while this pass runs is therefore kept for the next rebind.
     */
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // All four LiveData are looked up through this one local. When it is null, each lookup
        // gives null and the defaults described below apply.
        MainActivity mainActivity = this.mainActivity;
        float speedTabAlpha;
        int speedTabLabelColor;
        Drawable toolsChoiceIconDrawable;
        Drawable scanChoiceIconDrawable;
        Drawable toolsChoiceBackground;
        float toolsTabAlpha;
        Drawable scanTabIconDrawable;
        Drawable speedChoiceIconDrawable;
        Drawable speedTabIconDrawable;
        boolean panelVisible;
        Drawable toolsTabIconDrawable;
        float scanTabAlpha;
        boolean blurVisible;
        int scanTabLabelColor;
        int toolsTabLabelColor;
        Drawable scanChoiceBackground;
        Drawable speedChoiceBackground;
        float scanChoiceAlpha;
        float speedChoiceAlpha;
        float toolsChoiceAlpha;
        // 63 covers all six bits. Each compute block below and its write block further down test
        // the same mask, so a local left at null or 0 by a skipped branch is never written to a
        // view.
        if ((63L & flags) != 0L) {
            // 49 is bits 1, 16 and 32: a new pageState value, a new activity or a full refresh.
            // Example: a selectedChoice change alone leaves flags at 2, so this block and its
            // write block are skipped while the choice block runs.
            long pageChanged = flags & 49L;
            if (pageChanged != 0L) {
                MutableLiveData pageState;
                if (mainActivity != null) {
                    pageState = mainActivity.pageState;
                } else {
                    pageState = null;
                }

                // Slot 0 pairs pageState with case 0 in onFieldChange, which sets bit 1.
                this.updateLiveDataRegistration(0, pageState);
                // safeUnbox turns a null value into 0, so a missing activity or an unset pageState
                // lights the scan tab.
                int page = ViewDataBinding.safeUnbox(pageState != null ? (Integer) pageState.getValue() : null);
                // Page 0 lights scanTab, scanTabIcon and scanTabLabel; page 1 lights speedTab,
                // speedTabIcon and speedTabLabel; page 2 lights toolsTab, toolsTabIcon and toolsTabLabel.
                // The active row gets alpha 1.0 and the others 0.3, so a value outside 0 to 2 dims
                // all three.
                boolean isPageTwo = page == 2;
                boolean isPageOne = page == 1;
                boolean isPageZero = page == 0;
                if (pageChanged != 0L) {
                    // The constants ORed in here and in the choice block set only bits above the
                    // low six. They never change which of the later masked blocks run.
                    flags |= isPageTwo ? 2199031644672L : 1099515822336L;
                }

                if ((flags & 49L) != 0L) {
                    flags |= isPageOne ? 34360262784L : 17180131392L;
                }

                if ((flags & 49L) != 0L) {
                    flags |= isPageZero ? 550292717568L : 275146358784L;
                }

                if (isPageTwo) {
                    toolsTabAlpha = 1.0F;
                } else {
                    toolsTabAlpha = 0.3F;
                }

                // Each tab takes a selected or plain icon and the main or white text color from
                // the same page test that sets its alpha.
                toolsTabIconDrawable = ContextCompat.getDrawable(this.toolsTabIcon.getContext(), isPageTwo ? R.drawable.tab_tool_selected : R.drawable.tab_tool);
                if (isPageTwo) {
                    toolsTabLabelColor = ViewDataBinding.getColorFromResource(this.toolsTabLabel, R.color.main);
                } else {
                    toolsTabLabelColor = ViewDataBinding.getColorFromResource(this.toolsTabLabel, R.color.white);
                }

                if (isPageOne) {
                    speedTabIconDrawable = ContextCompat.getDrawable(this.speedTabIcon.getContext(), R.drawable.tab_speed_selected);
                } else {
                    speedTabIconDrawable = ContextCompat.getDrawable(this.speedTabIcon.getContext(), R.drawable.tab_speed);
                }

                if (isPageOne) {
                    speedTabAlpha = 1.0F;
                } else {
                    speedTabAlpha = 0.3F;
                }

                TextView speedTabLabel = this.speedTabLabel;
                if (isPageOne) {
                    speedTabLabelColor = ViewDataBinding.getColorFromResource(speedTabLabel, R.color.main);
                } else {
                    speedTabLabelColor = ViewDataBinding.getColorFromResource(speedTabLabel, R.color.white);
                }

                scanTabIconDrawable = ContextCompat.getDrawable(this.scanTabIcon.getContext(), isPageZero ? R.drawable.tab_home_selected : R.drawable.tab_home);
                TextView scanTabLabel = this.scanTabLabel;
                if (isPageZero) {
                    scanTabLabelColor = ViewDataBinding.getColorFromResource(scanTabLabel, R.color.main);
                } else {
                    scanTabLabelColor = ViewDataBinding.getColorFromResource(scanTabLabel, R.color.white);
                }

                if (isPageZero) {
                    scanTabAlpha = 1.0F;
                } else {
                    scanTabAlpha = 0.3F;
                }
            } else {
                scanTabIconDrawable = null;
                toolsTabIconDrawable = null;
                speedTabIconDrawable = null;
                scanTabLabelColor = 0;
                speedTabLabelColor = 0;
                toolsTabLabelColor = 0;
                speedTabAlpha = 0.0F;
                toolsTabAlpha = 0.0F;
                scanTabAlpha = 0.0F;
            }

            // 50 is bits 2, 16 and 32: a new selectedChoice value, a new activity or a full
            // refresh.
            long choiceChanged = flags & 50L;
            if (choiceChanged != 0L) {
                MutableLiveData selectedChoice;
                if (mainActivity != null) {
                    selectedChoice = mainActivity.selectedChoice;
                } else {
                    selectedChoice = null;
                }

                // Registering in slot 1 ties later setValue calls, such as those from onClick ids
                // 4 to 6, to bit 2 through onFieldChange.
                this.updateLiveDataRegistration(1, selectedChoice);
                // A null choice unboxes to 0 and selects scanChoiceRow. Values 0, 1 and 2 select
                // scanChoiceRow, speedChoiceRow and toolsChoiceRow: that row gets its selected-state drawables
                // and alpha 1.0, and the other two get 0.5. Any other value leaves all three at
                // 0.5.
                int choice = ViewDataBinding.safeUnbox(selectedChoice != null ? (Integer) selectedChoice.getValue() : null);
                boolean isScanChoice = choice == 0;
                boolean isSpeedChoice = choice == 1;
                boolean isToolsChoice = choice == 2;
                if (choiceChanged != 0L) {
                    flags |= isScanChoice ? 137472509952L : 68736254976L;
                }

                if ((flags & 50L) != 0L) {
                    flags |= isSpeedChoice ? 8724160512L : 4362080256L;
                }

                if ((flags & 50L) != 0L) {
                    flags |= isToolsChoice ? 2149711872L : 1074855936L;
                }

                scanChoiceIconDrawable = ContextCompat.getDrawable(this.scanChoiceIcon.getContext(), isScanChoice ? R.drawable.first_icon_selected : R.drawable.first_icon);
                // A row's background, icon and text alpha all come from one choice test. For a
                // value of 0 to 2, exactly one row is drawn as selected.
                scanChoiceBackground = ContextCompat.getDrawable(this.scanChoiceRow.getContext(), isScanChoice ? R.drawable.row_background_selected : R.drawable.row_background);
                scanChoiceAlpha = isScanChoice ? 1.0F : 0.5F;
                if (isSpeedChoice) {
                    speedChoiceIconDrawable = ContextCompat.getDrawable(this.speedChoiceIcon.getContext(), R.drawable.second_icon_selected);
                } else {
                    speedChoiceIconDrawable = ContextCompat.getDrawable(this.speedChoiceIcon.getContext(), R.drawable.second_icon);
                }

                speedChoiceBackground = ContextCompat.getDrawable(this.speedChoiceRow.getContext(), isSpeedChoice ? R.drawable.row_background_selected : R.drawable.row_background);
                speedChoiceAlpha = isSpeedChoice ? 1.0F : 0.5F;
                toolsChoiceAlpha = isToolsChoice ? 1.0F : 0.5F;
                if (isToolsChoice) {
                    toolsChoiceIconDrawable = ContextCompat.getDrawable(this.toolsChoiceIcon.getContext(), R.drawable.fourth_icon_selected);
                } else {
                    toolsChoiceIconDrawable = ContextCompat.getDrawable(this.toolsChoiceIcon.getContext(), R.drawable.fourth_icon);
                }

                int backgroundId;
                if (isToolsChoice) {
                    backgroundId = R.drawable.row_background_selected;
                } else {
                    backgroundId = R.drawable.row_background;
                }

                toolsChoiceBackground = ContextCompat.getDrawable(this.toolsChoiceRow.getContext(), backgroundId);
            } else {
                toolsChoiceIconDrawable = null;
                speedChoiceBackground = null;
                scanChoiceIconDrawable = null;
                toolsChoiceBackground = null;
                scanChoiceBackground = null;
                speedChoiceIconDrawable = null;
                speedChoiceAlpha = 0.0F;
                scanChoiceAlpha = 0.0F;
                toolsChoiceAlpha = 0.0F;
            }

            // 52 is bits 4, 16 and 32; only panelLayout depends on this value.
            if ((flags & 52L) != 0L) {
                MutableLiveData tabBarVisible;
                if (mainActivity != null) {
                    tabBarVisible = mainActivity.tabBarVisible;
                } else {
                    tabBarVisible = null;
                }

                this.updateLiveDataRegistration(2, tabBarVisible);
                // A null tabBarVisible unboxes to false and hides panelLayout.
                panelVisible = ViewDataBinding.safeUnbox(tabBarVisible != null ? (Boolean) tabBarVisible.getValue() : null);
            } else {
                panelVisible = false;
            }

            // 56 is bits 8, 16 and 32; blurView and choiceCard both take the single value read
            // here.
            if ((flags & 56L) != 0L) {
                MutableLiveData choiceCardVisible;
                if (mainActivity != null) {
                    choiceCardVisible = mainActivity.choiceCardVisible;
                } else {
                    choiceCardVisible = null;
                }

                this.updateLiveDataRegistration(3, choiceCardVisible);
                // A true choiceCardVisible shows blurView and choiceCard (the second-launch card);
                // null or false hides them.
                blurVisible = ViewDataBinding.safeUnbox(choiceCardVisible != null ? (Boolean) choiceCardVisible.getValue() : null);
            } else {
                blurVisible = false;
            }
        } else {
            // Reached only when none of the six bits is set. Every write block below is then
            // skipped too, so these defaults are never shown.
            speedChoiceBackground = null;
            scanChoiceIconDrawable = null;
            scanChoiceBackground = null;
            toolsTabIconDrawable = null;
            scanTabIconDrawable = null;
            speedTabIconDrawable = null;
            speedChoiceIconDrawable = null;
            toolsChoiceBackground = null;
            toolsChoiceIconDrawable = null;
            scanTabLabelColor = 0;
            scanTabAlpha = 0.0F;
            toolsTabAlpha = 0.0F;
            blurVisible = false;
            speedTabLabelColor = 0;
            speedTabAlpha = 0.0F;
            toolsTabLabelColor = 0;
            panelVisible = false;
            toolsChoiceAlpha = 0.0F;
            speedChoiceAlpha = 0.0F;
            scanChoiceAlpha = 0.0F;
        }

        if ((49L & flags) != 0L) {
            this.toolsTabLabel.setTextColor(toolsTabLabelColor);
            this.scanTabIcon.setImageDrawable(scanTabIconDrawable);
            this.scanTabLabel.setTextColor(scanTabLabelColor);
            this.speedTabIcon.setImageDrawable(speedTabIconDrawable);
            this.speedTabLabel.setTextColor(speedTabLabelColor);
            this.toolsTabIcon.setImageDrawable(toolsTabIconDrawable);
            // Alpha is applied only when the build SDK is at least HONEYCOMB. On older builds the
            // tabs keep whatever alpha they had, while their icons and colors still change.
            if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                this.scanTab.setAlpha(scanTabAlpha);
                this.speedTab.setAlpha(speedTabAlpha);
                this.toolsTab.setAlpha(toolsTabAlpha);
            }
        }

        if ((56L & flags) != 0L) {
            // BindingAdapters.setVisible decides how a false value hides each view; both views
            // receive the same flag.
            BindingAdapters.setVisible(this.blurView, blurVisible);
            BindingAdapters.setVisible(this.choiceCard, blurVisible);
        }

        if ((50L & flags) != 0L) {
            this.scanChoiceRow.setBackground(scanChoiceBackground);
            this.scanChoiceIcon.setImageDrawable(scanChoiceIconDrawable);
            this.speedChoiceRow.setBackground(speedChoiceBackground);
            this.speedChoiceIcon.setImageDrawable(speedChoiceIconDrawable);
            this.toolsChoiceRow.setBackground(toolsChoiceBackground);
            this.toolsChoiceIcon.setImageDrawable(toolsChoiceIconDrawable);
            // The same SDK check as for the tabs: below HONEYCOMB the choice texts keep their
            // alpha, while backgrounds and icons above are still updated.
            if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
                this.scanChoiceTitle.setAlpha(scanChoiceAlpha);
                this.scanChoiceDesc.setAlpha(scanChoiceAlpha);
                // speedChoiceAlpha also drives speedChoiceDesc, so it fades together with
                // speedChoiceRow's text.
                this.speedChoiceTitle.setAlpha(speedChoiceAlpha);
                this.speedChoiceDesc.setAlpha(speedChoiceAlpha);
                this.toolsChoiceTitle.setAlpha(toolsChoiceAlpha);
                this.toolsChoiceDesc.setAlpha(toolsChoiceAlpha);
            }
        }

        // Bit 32 alone controls the listeners, so a LiveData change or a new activity never
        // reattaches them.
        if ((32L & flags) != 0L) {
            this.scanChoiceRow.setOnClickListener(this.scanChoiceClickListener);
            this.speedChoiceRow.setOnClickListener(this.speedChoiceClickListener);
            this.scanTab.setOnClickListener(this.scanTabClickListener);
            this.toolsChoiceRow.setOnClickListener(this.toolsChoiceClickListener);
            this.actionLabel.setOnClickListener(this.actionClickListener);
            this.speedTab.setOnClickListener(this.speedTabClickListener);
            this.toolsTab.setOnClickListener(this.toolsTabClickListener);
        }

        if ((52L & flags) != 0L) {
            // Runs for bits 4, 16 or 32, which are the same bits that guarded the read of
            // tabBarVisible above.
            BindingAdapters.setVisible(this.panelLayout, panelVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Read under the same lock that onFieldChange and executeBindings use to write dirtyFlags.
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

    /**
     * Each slot maps to one bit: slot 0 pageState to 1, slot 1 selectedChoice to 2, slot 2
     * tabBarVisible to 4 and slot 3 choiceCardVisible to 8. Only fieldId 0 counts. Any other id,
     * or a slot beyond 3, returns false and leaves dirtyFlags unchanged.
     */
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
                // Ids 1 to 3 (scanTab, speedTab, toolsTab) vibrate and then call navigate with a fixed
                // id. Without a bound MainActivity the tap is ignored.
                MainActivity activity = this.mainActivity;
                if (activity != null) {
                    activity.vibrate();
                    NavController navController = activity.navController;
                    if (navController == null) {
                        // navController must be initialized before a tab is tapped; otherwise this
                        // call throws UninitializedPropertyAccessException.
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
                    // Ids 4 to 6 (scanChoiceRow, speedChoiceRow, toolsChoiceRow) pass 0, 1 and 2 to
                    // selectedChoice, the same values executeBindings maps to those three rows.
                    activity.selectedChoice.setValue(0);
                    // setValue runs before vibrate. The new value reaches slot 1 and sets bit 2,
                    // so the next pass highlights the chosen row and sets the alpha of the other
                    // two rows to 0.5.
                    activity.vibrate();
                }
                break;
            }
            case 5: {
                MainActivity activity = this.mainActivity;
                if (activity != null) {
                    // Example: tapping speedChoiceRow stores 1, so on the next pass speedChoiceRow
                    // gets row_background_selected, its icon's selected drawable and alpha 1.0.
                    activity.selectedChoice.setValue(1);
                    activity.vibrate();
                }
                break;
            }
            case 6: {
                MainActivity activity = this.mainActivity;
                if (activity != null) {
                    activity.selectedChoice.setValue(2);
                    activity.vibrate();
                }
                break;
            }
            case 7: {
                MainActivity activity = this.mainActivity;
                if (activity != null) {
                    // For actionLabel, FALSE goes to choiceCardVisible, which hides the blur
                    // overlay. A selectedChoice of 1 then navigates to case 2's
                    // id and 2 with case 3's id, each after an extra vibrate; 0 or null calls
                    // neither. setSecond runs in every case.
                    activity.choiceCardVisible.setValue(Boolean.FALSE);
                    activity.vibrate();
                    // Example: with selectedChoice at 2, the user feels two vibrations and lands
                    // on toolFragment. With 0, the card closes after a single vibration and no
                    // navigation happens.
                    Integer choice = (Integer) activity.selectedChoice.getValue();
                    if (choice == null || choice.intValue() != 1) {
                        if (choice != null && choice.intValue() == 2) {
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

    /**
     * Inflates activity_main with no parent and without attaching it, so the caller must place the
     * root view itself. setMainActivity is still needed before any LiveData value is shown.
     */
    public static MainMenuBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false);
    }

    /**
     * Bit 16 is in the page, choice, panel and card masks. A new activity therefore re-registers
     * all four LiveData slots and recomputes every group, but leaves the listeners alone. Passing
     * null gives page 0, choice 0 and a hidden panel and card.
     */
    public final void setMainActivity(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        this.requestRebind();
    }

    /**
     * Overwrites any pending bits with 32. Nothing is lost, because bit 32 alone selects every
     * group and reattaches every listener.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    /**
     * Always false: no variable id is handled here, so MainActivity has to be supplied through
     * setMainActivity.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

/*
 * Binds the speed test screen to six LiveData fields of SpeedFragment and sends its three button
 * clicks back to that fragment. Each LiveData has an observer slot and a dirty bit: latencyText
 * 0/0x1, peakSpeed 1/0x2, jitterText 2/0x4, downloadSpeed 3/0x8, signalStrength 4/0x10 and
 * uploadSpeed 5/0x20. setFragment adds 0x40, and the constructor and invalidateAll set 0x80. A
 * change sets its bit through onFieldChange and triggers a rebind. executeBindings then snapshots
 * the bits, re-reads only the matching values and writes them to the views, and the integer in
 * signalStrength chooses visibility, alpha and drawables.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.obbevex.spy.finder.R;
import com.obbevex.spy.finder.fragment.SpeedFragment;
import com.obbevex.spy.finder.util.GoogleUtil;
import com.obbevex.spy.finder.view.DashboardView;

import text.TextBindingAdapter;
import app.util.BindingAdapters;
import kotlin.jvm.internal.Intrinsics;
import threads.BackgroundThread;
import app.detector.BaseFragment;
import app.detector.SpeedTestTask;
import callback.ClickHandler;
import callback.ClickListener;

 public final class SpeedBinding extends AbstractSpeedBinding implements ClickHandler {
	 /**
	  * Gives slots to the two views that have ids but no binding tag, topView and dashboard.
	  */
	 public static final SparseIntArray sViewsMap;

	 public long mDirtyFlags = -1L;
	 public final ImageView settingsButton;
	 public final LinearLayout goButton;
	 public final LinearLayout pingLayout;
	 public final TextView pingLabel;
	 public final TextView liveText;
	 public final ImageView pingBadge;
	 public final ImageView liveIcon;
	 public final LinearLayout uploadLayout;
	 public final TextView uploadLabel;
	 public final TextView uploadText;
	 public final ImageView uploadBadge;
	 public final ImageView historyButton;
	 public final ImageView helpIcon;
	 public final TextView networkText;
	 public final LinearLayout idleLayout;
	 public final TextView pingText;
	 public final FrameLayout goFrame;
	 public final TextView downloadText;
	 public final TextView downloadLabel;
	 public final FrameLayout downloadFrame;
	 public final ClickListener settingsListener;
	 public final ClickListener goListener;
	 public final ClickListener historyListener;

	 static {
		 sViewsMap = new SparseIntArray();
		 sViewsMap.put(R.id.topView, 21);
		 sViewsMap.put(R.id.dashboard, 22);
	 }

	 public SpeedBinding(final View root) {
		 // 23 slots in all: the tagged views fill 0 to 20, and sViewsMap puts topView at 21 and
		 // dashboard at 22.
		 this(root, ViewDataBinding.mapBindings(null, root, 23, null, sViewsMap));
	 }

	 // the mapped views are needed before the super constructor runs
	 private SpeedBinding(final View root, final Object[] bindings) {
		 // topView becomes the base class's contentLayout, and dashboard becomes its gauge.
		 super(root, (LinearLayout) bindings[0], (DashboardView) bindings[22], (FrameLayout) bindings[21]);
		 // Clears the binding tag that mapBindings used to locate each view.
		 this.rootLayout.setTag(null);
		 this.settingsButton = (ImageView) bindings[1];
		 this.settingsButton.setTag(null);
		 this.goButton = (LinearLayout) bindings[10];
		 this.goButton.setTag(null);
		 this.pingLayout = (LinearLayout) bindings[11];
		 this.pingLayout.setTag(null);
		 this.pingLabel = (TextView) bindings[12];
		 this.pingLabel.setTag(null);
		 this.liveText = (TextView) bindings[13];
		 this.liveText.setTag(null);
		 this.pingBadge = (ImageView) bindings[14];
		 this.pingBadge.setTag(null);
		 this.liveIcon = (ImageView) bindings[15];
		 this.liveIcon.setTag(null);
		 this.uploadLayout = (LinearLayout) bindings[16];
		 this.uploadLayout.setTag(null);
		 this.uploadLabel = (TextView) bindings[17];
		 this.uploadLabel.setTag(null);
		 this.uploadText = (TextView) bindings[18];
		 this.uploadText.setTag(null);
		 this.uploadBadge = (ImageView) bindings[19];
		 this.uploadBadge.setTag(null);
		 this.historyButton = (ImageView) bindings[2];
		 this.historyButton.setTag(null);
		 this.helpIcon = (ImageView) bindings[20];
		 this.helpIcon.setTag(null);
		 this.networkText = (TextView) bindings[3];
		 this.networkText.setTag(null);
		 this.idleLayout = (LinearLayout) bindings[4];
		 this.idleLayout.setTag(null);
		 this.pingText = (TextView) bindings[5];
		 this.pingText.setTag(null);
		 this.goFrame = (FrameLayout) bindings[6];
		 this.goFrame.setTag(null);
		 this.downloadText = (TextView) bindings[7];
		 this.downloadText.setTag(null);
		 this.downloadLabel = (TextView) bindings[8];
		 this.downloadLabel.setTag(null);
		 this.downloadFrame = (FrameLayout) bindings[9];
		 this.downloadFrame.setTag(null);
		 this.setRootTag(root);
		 // Source ids that come back to onClick.
		 this.settingsListener = new ClickListener(this, 1);
		 this.goListener = new ClickListener(this, 3);
		 this.historyListener = new ClickListener(this, 2);
		 synchronized (this) {
			 // 0x80 on its own gives a full first pass, because every mask includes 0x80. Before a
			 // fragment is set, every slot stays empty and state reads 0, so the idle layouts show
			 // and ping and upload sit at 0.3 alpha.
			 this.mDirtyFlags = 128;
		 }
		 this.requestRebind();
	 }

	 @Override
	 public void executeBindings() {
		 long dirtyFlags;
		 // Snapshot and clear under the lock, so a LiveData change flagged during this pass stays
		 // set for the next one.
		 synchronized (this) {
			 dirtyFlags = this.mDirtyFlags;
			 this.mDirtyFlags = 0;
		 }
		 // Read once into a local, so every value in this pass comes from the same fragment.
		 final SpeedFragment fragment = this.fragment;
		 float uploadAlpha = 0.0f;
		 Drawable pingLabelDrawable;
		 Drawable liveIconBackground;
		 Drawable downloadLabelDrawable;
		 Drawable uploadLabelDrawable;
		 Drawable helpBackground;
		 boolean isIdle;
		 String upload;
		 boolean isActive;
		 String download;
		 String jitter;
		 float pingAlpha;
		 String latency;
		 String peakText;
		 // 0xff covers all eight dirty bits. A pass with none of them set takes the else branch,
		 // and every view update below is skipped by its mask.
		 if ((0xffL & dirtyFlags) != 0x0L) {
			 // 0xc1 is latencyText's own bit 0x1 plus 0x40 for a new fragment and 0x80 for a full
			 // rebind. The other reads follow the same pattern with their own bit, for example
			 // 0xc8 for downloadSpeed and 0xd0 for signalStrength.
			 if ((dirtyFlags & 0xc1L) != 0x0L) {
				 MutableLiveData latencyText;
				 if (fragment != null) {
					 latencyText = fragment.latencyText;
				 } else {
					 latencyText = null;
				 }
				 // Points slot 0 at the current fragment's LiveData, so a replaced fragment's
				 // value no longer triggers rebinds. With no fragment, the slot is unregistered.
				 this.updateLiveDataRegistration(0, latencyText);
				 if (latencyText != null) {
					 latency = (String) latencyText.getValue();
				 } else {
					 latency = null;
				 }
			 } else {
				 latency = null;
			 }
			 // Starts at 1 and is cleared below when state is 1 or less, so within the state
			 // branch it ends up meaning state >= 2.
			 int isDone = 1;
			 if ((dirtyFlags & 0xc2L) != 0x0L) {
				 MutableLiveData peakSpeed;
				 if (fragment != null) {
					 peakSpeed = fragment.peakSpeed;
				 } else {
					 peakSpeed = null;
				 }
				 this.updateLiveDataRegistration(1, peakSpeed);
				 final String peak = peakSpeed != null ? (String) peakSpeed.getValue() : null;
				 // The wifi string resource is put in front of the peak value, and the result goes
				 // to networkText.
				 peakText = this.networkText.getResources().getString(R.string.wifi) + peak;
			 } else {
				 peakText = null;
			 }
			 if ((dirtyFlags & 0xc4L) != 0x0L) {
				 MutableLiveData jitterText;
				 if (fragment != null) {
					 jitterText = fragment.jitterText;
				 } else {
					 jitterText = null;
				 }
				 this.updateLiveDataRegistration(2, jitterText);
				 if (jitterText != null) {
					 jitter = (String) jitterText.getValue();
				 } else {
					 jitter = null;
				 }
			 } else {
				 jitter = null;
			 }
			 if ((dirtyFlags & 0xc8L) != 0x0L) {
				 MutableLiveData downloadSpeed;
				 if (fragment != null) {
					 downloadSpeed = fragment.downloadSpeed;
				 } else {
					 downloadSpeed = null;
				 }
				 this.updateLiveDataRegistration(3, downloadSpeed);
				 if (downloadSpeed != null) {
					 download = (String) downloadSpeed.getValue();
				 } else {
					 download = null;
				 }
			 } else {
				 download = null;
			 }
			 final long stateFlags = dirtyFlags & 0xd0L;
			 if (stateFlags != 0x0L) {
				 MutableLiveData signalStrength;
				 if (fragment != null) {
					 signalStrength = fragment.signalStrength;
				 } else {
					 signalStrength = null;
				 }
				 this.updateLiveDataRegistration(4, signalStrength);
				 // safeUnbox turns a null Integer into 0, so a missing fragment or an unset value
				 // reads as the idle state.
				 final int state = ViewDataBinding.safeUnbox(signalStrength != null ? (Integer) signalStrength.getValue() : null);
				 // Worked cases: state 0 is idle only; state 1 is started and running; state 2 or
				 // more is started and done. A negative state is active but neither started,
				 // running nor done.
				 isIdle = state == 0;
				 if (state != 0) {
					 isActive = true;
				 } else {
					 isActive = false;
				 }
				 int hasStarted;
				 if (state > 0) {
					 hasStarted = 1;
				 } else {
					 hasStarted = 0;
				 }
				 int isRunning;
				 if (state == 1) {
					 isRunning = 1;
				 } else {
					 isRunning = 0;
				 }
				 if (state <= 1) {
					 isDone = 0;
				 }
				 if (stateFlags != 0x0L) {
					 dirtyFlags |= hasStarted != 0 ? 2236416L : 1118208L;
				 }
				 if ((dirtyFlags & 0xd0L) != 0x0L) {
					 dirtyFlags |= isRunning != 0 ? 512L : 256L;
				 }
				 if ((dirtyFlags & 0xd0L) != 0x0L) {
					 dirtyFlags |= isDone != 0 ? 559104L : 279552L;
				 }
				 final Context pingContext = this.pingLabel.getContext();
				 // Each drawable is loaded from its target view's own context. A state above 0
				 // picks the active variants for the ping label and the live icon.
				 pingLabelDrawable = hasStarted != 0 ? ContextCompat.getDrawable(pingContext, R.drawable.speed_active) : ContextCompat.getDrawable(pingContext, R.drawable.speed_min);
				 liveIconBackground = ContextCompat.getDrawable(this.liveIcon.getContext(), hasStarted != 0 ? R.drawable.speed_max_active : R.drawable.speed_max);
				 // The ping layout is at 0.3 alpha until state is above 0. The upload layout
				 // reaches full alpha only once state is 2 or more.
				 pingAlpha = hasStarted != 0 ? 1.0f : 0.3f;
				 final Context downloadContext = this.downloadLabel.getContext();
				 // The download label uses the active drawable only at state 1 and the done
				 // drawable at any other state, including 0. The upload label, its alpha and the
				 // help icon switch to their done forms from state 2.
				 downloadLabelDrawable = isRunning != 0 ? ContextCompat.getDrawable(downloadContext, R.drawable.speed_active) : ContextCompat.getDrawable(downloadContext, R.drawable.speed_done);
				 final Context uploadContext = this.uploadLabel.getContext();
				 uploadLabelDrawable = isDone != 0 ? ContextCompat.getDrawable(uploadContext, R.drawable.speed_done) : ContextCompat.getDrawable(uploadContext, R.drawable.speed_avg);
				 uploadAlpha = isDone != 0 ? 1.0f : 0.3f;
				 Context helpContext;
				 int helpDrawableId;
				 if (isDone != 0) {
					 helpContext = this.helpIcon.getContext();
					 helpDrawableId = R.drawable.speed_help_done;
				 } else {
					 helpContext = this.helpIcon.getContext();
					 helpDrawableId = R.drawable.speed_help;
				 }
				 helpBackground = ContextCompat.getDrawable(helpContext, helpDrawableId);
			 } else {
				 pingAlpha = 0.0f;
				 downloadLabelDrawable = null;
				 uploadLabelDrawable = null;
				 isIdle = false;
				 helpBackground = null;
				 liveIconBackground = null;
				 pingLabelDrawable = null;
				 isActive = false;
			 }
			 if ((dirtyFlags & 0xe0L) != 0x0L) {
				 MutableLiveData uploadSpeed;
				 if (fragment != null) {
					 uploadSpeed = fragment.uploadSpeed;
				 } else {
					 uploadSpeed = null;
				 }
				 this.updateLiveDataRegistration(5, uploadSpeed);
				 if (uploadSpeed != null) {
					 upload = (String) uploadSpeed.getValue();
				 } else {
					 upload = null;
				 }
			 } else {
				 upload = null;
			 }
		 } else {
			 // Nothing is dirty, so these are only placeholders and every view update below is
			 // skipped by its mask.
			 pingAlpha = 0.0f;
			 uploadAlpha = 0.0f;
			 isActive = false;
			 downloadLabelDrawable = null;
			 uploadLabelDrawable = null;
			 upload = null;
			 isIdle = false;
			 jitter = null;
			 helpBackground = null;
			 peakText = null;
			 liveIconBackground = null;
			 latency = null;
			 pingLabelDrawable = null;
			 download = null;
		 }
		 // Listeners are attached only on 0x80, so setFragment alone does not re-attach them.
		 // onClick reads the fragment at click time.
		 if ((dirtyFlags & 0x80L) != 0x0L) {
			 this.settingsButton.setOnClickListener(this.settingsListener);
			 this.goButton.setOnClickListener(this.goListener);
			 this.historyButton.setOnClickListener(this.historyListener);
		 }
		 if ((dirtyFlags & 0xd0L) != 0x0L) {
			 // View.setAlpha exists only from API 11, so the alpha is skipped on older platforms
			 // while the other updates still run.
			 if (ViewDataBinding.getBuildSdkInt() >= Build.VERSION_CODES.HONEYCOMB) {
				 this.pingLayout.setAlpha(pingAlpha);
				 this.uploadLayout.setAlpha(uploadAlpha);
			 }
			 TextBindingAdapter.setDrawable(this.pingLabel, pingLabelDrawable);
			 // pingBadge, uploadBadge, idleLayout and goFrame are shown only while idle. networkText and
			 // downloadFrame are shown only when state is non-zero.
			 BindingAdapters.setVisible(this.pingBadge, isIdle);
			 this.liveIcon.setBackground(liveIconBackground);
			 TextBindingAdapter.setDrawable(this.uploadLabel, uploadLabelDrawable);
			 BindingAdapters.setVisible(this.uploadBadge, isIdle);
			 this.helpIcon.setBackground(helpBackground);
			 BindingAdapters.setVisible(this.networkText, isActive);
			 BindingAdapters.setVisible(this.idleLayout, isIdle);
			 BindingAdapters.setVisible(this.goFrame, isIdle);
			 TextBindingAdapter.setDrawable(this.downloadLabel, downloadLabelDrawable);
			 BindingAdapters.setVisible(this.downloadFrame, isActive);
		 }
		 if ((dirtyFlags & 0xc4L) != 0x0L) {
			 // By mask, jitter goes to liveText, upload to uploadText, peak to networkText,
			 // latency to pingText and download to downloadText.
			 TextBindingAdapter.setText(this.liveText, jitter);
		 }
		 if ((dirtyFlags & 0xe0L) != 0x0L) {
			 TextBindingAdapter.setText(this.uploadText, upload);
		 }
		 if ((dirtyFlags & 0xc2L) != 0x0L) {
			 TextBindingAdapter.setText(this.networkText, peakText);
		 }
		 if ((dirtyFlags & 0xc1L) != 0x0L) {
			 TextBindingAdapter.setText(this.pingText, latency);
		 }
		 if ((dirtyFlags & 0xc8L) != 0x0L) {
			 TextBindingAdapter.setText(this.downloadText, download);
		 }
	 }

	 /**
	  * True while any bit is pending, including one set by onFieldChange since the last pass.
	  */
	 @Override
	 public boolean hasPendingBindings() {
		 synchronized (this) {
			 return this.mDirtyFlags != 0x0L;
		 }
	 }

	 @Override
	 public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		 // These cases must match the indices passed to updateLiveDataRegistration in executeBindings.
		 switch (localFieldId) {
			 case 0: {
				 return this.onChangeFragmentLatencyText((MutableLiveData) object, fieldId);
			 }
			 case 1: {
				 return this.onChangeFragmentPeakSpeed((MutableLiveData) object, fieldId);
			 }
			 case 2: {
				 return this.onChangeFragmentJitterText((MutableLiveData) object, fieldId);
			 }
			 case 3: {
				 return this.onChangeFragmentDownloadSpeed((MutableLiveData) object, fieldId);
			 }
			 case 4: {
				 return this.onChangeFragmentSignalStrength((MutableLiveData) object, fieldId);
			 }
			 case 5: {
				 return this.onChangeFragmentUploadSpeed((MutableLiveData) object, fieldId);
			 }
			 default: {
				 return false;
			 }
		 }
	 }

	 /**
	  * A LiveData change arrives with fieldId 0. The handler ORs in 0x8 and returns true, which
	  * makes the base class schedule a rebind that refreshes only downloadText. Any other fieldId
	  * returns false and causes no rebind.
	  */
	 private boolean onChangeFragmentDownloadSpeed(final MutableLiveData fragmentDownloadSpeed, final int fieldId) {
		 switch (fieldId) {
			 case 0: {
				 synchronized (this) {
					 this.mDirtyFlags |= 0x8L;
				 }
				 return true;
			 }
			 default: {
				 return false;
			 }
		 }
	 }

	 private boolean onChangeFragmentJitterText(final MutableLiveData fragmentJitterText, final int fieldId) {
		 switch (fieldId) {
			 case 0: {
				 synchronized (this) {
					 this.mDirtyFlags |= 0x4L;
				 }
				 return true;
			 }
			 default: {
				 return false;
			 }
		 }
	 }

	 private boolean onChangeFragmentLatencyText(final MutableLiveData fragmentLatencyText, final int fieldId) {
		 switch (fieldId) {
			 case 0: {
				 synchronized (this) {
					 this.mDirtyFlags |= 0x1L;
				 }
				 return true;
			 }
			 default: {
				 return false;
			 }
		 }
	 }

	 private boolean onChangeFragmentPeakSpeed(final MutableLiveData fragmentPeakSpeed, final int fieldId) {
		 switch (fieldId) {
			 case 0: {
				 synchronized (this) {
					 this.mDirtyFlags |= 0x2L;
				 }
				 return true;
			 }
			 default: {
				 return false;
			 }
		 }
	 }

	 /**
	  * 0x10 is part of the 0xd0 mask, so a new signalStrength value reruns the whole block of
	  * visibility, alpha and drawables.
	  */
	 private boolean onChangeFragmentSignalStrength(final MutableLiveData fragmentSignalStrength, final int fieldId) {
		 switch (fieldId) {
			 case 0: {
				 synchronized (this) {
					 this.mDirtyFlags |= 0x10L;
				 }
				 return true;
			 }
			 default: {
				 return false;
			 }
		 }
	 }

	 private boolean onChangeFragmentUploadSpeed(final MutableLiveData fragmentUploadSpeed, final int fieldId) {
		 switch (fieldId) {
			 case 0: {
				 synchronized (this) {
					 this.mDirtyFlags |= 0x20L;
				 }
				 return true;
			 }
			 default: {
				 return false;
			 }
		 }
	 }

	 @Override
	 public void onClick(final int sourceId) {
		 // Listener ids: 1 is settings, 2 is history, 3 is the go button.
		 switch (sourceId) {
			 case 1: {
				 final BaseFragment fragment = this.fragment;
				 if (fragment != null) {
					 fragment.navigateTo(R.id.settingFragment);
					 break;
				 }
				 break;
			 }
			 case 3: {
				 final SpeedFragment fragment = this.fragment;
				 if (fragment != null) {
					 // Posts testState 1 and starts a SpeedTestTask with argument 1. It then
					 // resets the speed, upload and jitter values, turns on the dashboard mode,
					 // and starts a second task with argument 0. postValue queues each value for
					 // the main thread, so the views change on a later pass, after this method
					 // returns.
					 fragment.testState.postValue(1);
					 final SpeedTestTask firstTask = new SpeedTestTask(fragment, 1);
					 // Each task runs on its own BackgroundThread, so this method does not fix the
					 // order of the two tasks relative to each other.
					 new BackgroundThread(0, firstTask).start();
					 fragment.speedLiveData.postValue(0.0F);
					 fragment.uploadSpeed.postValue("0.0");
					 fragment.jitterText.postValue("0.0");
					 final AbstractSpeedBinding binding = fragment.mBinding;
					 // mBinding has to be set by now. If it is null, the Kotlin runtime helper
					 // throws UninitializedPropertyAccessException after the first task has
					 // already started.
					 if (binding == null) {
						 Intrinsics.throwUninitializedPropertyAccessException("mBinding");
						 throw null;
					 }
					 binding.dashboard.setMode(true);
					 final SpeedTestTask secondTask = new SpeedTestTask(fragment, 0);
					 new BackgroundThread(0, secondTask).start();
					 break;
				 }
				 break;
			 }
			 case 2: {
				 final SpeedFragment fragment = this.fragment;
				 if (fragment != null) {
					 // History opens only when isHaveSub() returns true on the value held by
					 // googleUtil. Otherwise it navigates to R.id.subFragment with an empty
					 // Bundle.
					 if (((GoogleUtil) fragment.googleUtil.getValue()).isHaveSub()) {
						 fragment.navigateTo(R.id.speedHistoryFragment);
						 break;
					 }
					 fragment.navigateToDestination(R.id.subFragment, BundleKt.bundleOf());
					 break;
				 }
				 break;
			 }
		 }
	 }

	 @Override
	 public void setFragment(final SpeedFragment fragment) {
		 this.fragment = fragment;
		 synchronized (this) {
			 // 0x40 is in every read mask, so all six LiveData are re-read and re-registered
			 // against the new fragment. The listeners are not re-attached.
			 this.mDirtyFlags |= 0x40L;
		 }
		 this.requestRebind();
	 }

	 @Override
	 public void invalidateAll() {
		 synchronized (this) {
			 // Replaces all pending bits with 0x80, which every mask includes, so the next pass
			 // recomputes every view and re-attaches the listeners.
			 this.mDirtyFlags = 0x80L;
		 }
		 this.requestRebind();
	 }

	 @Override
	 public boolean setVariable(final int variableId, final Object variable) {
		 // No variable is accepted by id; the fragment is bound only through setFragment.
		 return false;
	 }
 }

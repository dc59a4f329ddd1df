/*
 * Binds the speed detail layout to four string LiveData fields of SpeedDetailFragment and to a
 * close button that navigates up. The code pairs fields with views as follows: networkText (slot
 * 0, bit 0x1) fills unitText, uploadText (1, 0x2) fills maxText, pingText (2, 0x4) fills avgText
 * and downloadText (3, 0x8) fills speedText. setFragment adds 0x10, and the constructor and
 * invalidateAll set 0x20. Both bits are in every read mask, so either one re-reads all four
 * values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.obbevex.spy.finder.R;
import com.obbevex.spy.finder.fragment.SpeedDetailFragment;

import text.TextBindingAdapter;
import app.detector.BaseFragment;
import callback.ClickHandler;
import callback.ClickListener;

public final class SpeedDetailBinding extends AbstractSpeedDetailBinding implements ClickHandler {
	/**
	 * Maps topView, which has no binding tag, to slot 6. The base class keeps that view as
	 * contentLayout.
	 */
	public static final SparseIntArray sViewsMap;

	public long mDirtyFlags = -1L;
	public final ImageView closeButton;
	public final TextView speedText;
	public final TextView maxText;
	public final TextView avgText;
	public final TextView unitText;
	public final ClickListener closeListener;

	static {
		sViewsMap = new SparseIntArray();
		sViewsMap.put(R.id.topView, 6);
	}

	public SpeedDetailBinding(final View root) {
		// Seven slots: the root and five tagged views fill 0 to 5, and topView takes 6.
		this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsMap));
	}

	// the mapped views are needed before the super constructor runs
	private SpeedDetailBinding(final View root, final Object[] bindings) {
		super(root, (LinearLayout) bindings[0], (FrameLayout) bindings[6]);
		this.rootLayout.setTag(null);
		this.closeButton = (ImageView) bindings[1];
		this.closeButton.setTag(null);
		this.speedText = (TextView) bindings[2];
		this.speedText.setTag(null);
		this.maxText = (TextView) bindings[3];
		this.maxText.setTag(null);
		this.avgText = (TextView) bindings[4];
		this.avgText.setTag(null);
		this.unitText = (TextView) bindings[5];
		this.unitText.setTag(null);
		this.setRootTag(root);
		this.closeListener = new ClickListener(this, 1);
		synchronized (this) {
			// 0x20 alone gives a full first pass. With no fragment yet, all four texts are passed
			// null and the close listener is attached.
			this.mDirtyFlags = 32;
		}
		this.requestRebind();
	}

	@Override
	public void executeBindings() {
		final long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		// Each value stays null unless its mask matches, and each view is written only under that
		// same mask below.
		String unitValue = null;
		String maxValue = null;
		String avgValue = null;
		String speedValue = null;
		final SpeedDetailFragment fragment = this.fragment;
		MutableLiveData unit = null;
		// 0x31 is the unit bit 0x1 plus the fragment bit 0x10 and the full-rebind bit 0x20. The
		// next three reads use 0x32, 0x34 and 0x38 in the same way.
		if ((0x31L & dirtyFlags) != 0x0L) {
			if (fragment != null) {
				unit = fragment.networkText;
			}
			// This index must match the case in onFieldChange that handles the same field.
			this.updateLiveDataRegistration(0, unit);
			if (unit != null) {
				unitValue = (String) unit.getValue();
			}
		}
		MutableLiveData max = null;
		if ((0x32L & dirtyFlags) != 0x0L) {
			if (fragment != null) {
				max = fragment.uploadText;
			}
			this.updateLiveDataRegistration(1, max);
			if (max != null) {
				maxValue = (String) max.getValue();
			}
		}
		MutableLiveData avg = null;
		if ((dirtyFlags & 0x34L) != 0x0L) {
			if (fragment != null) {
				avg = fragment.pingText;
			}
			this.updateLiveDataRegistration(2, avg);
			if (avg != null) {
				avgValue = (String) avg.getValue();
			}
		}
		MutableLiveData speed = null;
		if ((dirtyFlags & 0x38L) != 0x0L) {
			if (fragment != null) {
				speed = fragment.downloadText;
			}
			this.updateLiveDataRegistration(3, speed);
			if (speed != null) {
				speedValue = (String) speed.getValue();
			}
		}
		// The listener is attached only on a full rebind, not when only the fragment changes.
		// onClick reads the fragment at click time.
		if ((dirtyFlags & 0x20L) != 0x0L) {
			this.closeButton.setOnClickListener(this.closeListener);
		}
		if ((dirtyFlags & 0x38L) != 0x0L) {
			TextBindingAdapter.setText(this.speedText, speedValue);
		}
		if ((dirtyFlags & 0x32L) != 0x0L) {
			TextBindingAdapter.setText(this.maxText, maxValue);
		}
		if ((dirtyFlags & 0x34L) != 0x0L) {
			TextBindingAdapter.setText(this.avgText, avgValue);
		}
		if ((dirtyFlags & 0x31L) != 0x0L) {
			TextBindingAdapter.setText(this.unitText, unitValue);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0;
		}
	}

	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		// localFieldId is the slot given to updateLiveDataRegistration; any other id is ignored.
		switch (localFieldId) {
		case 0: {
			return this.onChangeFragmentNetworkText((MutableLiveData) object, fieldId);
		}
		case 1: {
			return this.onChangeFragmentUploadText((MutableLiveData) object, fieldId);
		}
		case 2: {
			return this.onChangeFragmentPingText((MutableLiveData) object, fieldId);
		}
		case 3: {
			return this.onChangeFragmentDownloadText((MutableLiveData) object, fieldId);
		}
		default: {
			return false;
		}
		}
	}

	/**
	 * A LiveData change comes in as fieldId 0. pingText ORs in 0x4, so only avgText is refreshed
	 * on the next pass. Any other fieldId returns false and causes no rebind.
	 */
	private boolean onChangeFragmentPingText(final MutableLiveData fragmentPingText, final int fieldId) {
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

	private boolean onChangeFragmentUploadText(final MutableLiveData fragmentUploadText, final int fieldId) {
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

	private boolean onChangeFragmentDownloadText(final MutableLiveData fragmentDownloadText, final int fieldId) {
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

	private boolean onChangeFragmentNetworkText(final MutableLiveData fragmentNetworkText, final int fieldId) {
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

	@Override
	public void onClick(final int sourceId) {
		// sourceId is ignored because closeListener, id 1, is the only listener. With no fragment
		// bound, the click does nothing.
		final BaseFragment fragment = this.fragment;
		if (fragment != null) {
			fragment.navigateUp();
		}
	}

	@Override
	public void setFragment(final SpeedDetailFragment fragment) {
		this.fragment = fragment;
		synchronized (this) {
			// 0x10 is in all four read masks, so every text is re-read from the new fragment and
			// every slot is re-registered.
			this.mDirtyFlags |= 0x10L;
		}
		this.requestRebind();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Overwrites the pending bits with 0x20. Every mask includes 0x20, so no pending
			// update is lost.
			this.mDirtyFlags = 0x20L;
		}
		this.requestRebind();
	}

	@Override
	public boolean setVariable(final int variableId, final Object variable) {
		return false;
	}
}

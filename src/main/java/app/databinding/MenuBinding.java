/*
 * Binds the settings menu layout. It finds six clickable views by their binding tags, attaches one
 * ClickListener to each, and routes every click through onClick by a numeric source id. Nothing is
 * observed, so executeBindings only attaches the listeners, and only when dirty bit 0x2 is set by
 * the constructor or by invalidateAll. Clicks either navigate with the bound fragment or start
 * view and share intents from it, and each click does nothing while fragment is null.
 */
package app.databinding;

import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.detector.BaseFragment;
import callback.ClickHandler;
import callback.ClickListener;

import com.obbevex.spy.finder.R;

public final class MenuBinding extends SettingFragmentBinding implements ClickHandler {
	/**
	 * Gives titleLayout, which has an id but no binding tag, slot 7 in the array that mapBindings
	 * fills. The root and the six buttons take slots 0 to 6.
	 */
	public static final SparseIntArray sViewsMap;

	public long mDirtyFlags = -1L;
	public final ImageView backButton;
	public final ImageView premiumIcon;
	public final FrameLayout premiumButton;
	public final FrameLayout shareButton;
	public final FrameLayout privacyButton;
	public final FrameLayout termsButton;
	public final ClickListener premiumIconListener;
	public final ClickListener premiumRowListener;
	public final ClickListener backListener;
	public final ClickListener privacyListener;
	public final ClickListener termsListener;
	public final ClickListener shareListener;

	static {
		sViewsMap = new SparseIntArray();
		sViewsMap.put(R.id.titleLayout, 7);
	}

	public MenuBinding(final View root) {
		this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsMap));
	}

	// the mapped views are needed before the super constructor runs
	private MenuBinding(final View root, final Object[] bindings) {
		super(root, (LinearLayout) bindings[0], (FrameLayout) bindings[7]);
		// setTag(null) clears the binding tag that mapBindings used to find each view, which
		// leaves the view's tag free afterwards.
		this.rootLayout.setTag(null);
		this.backButton = (ImageView) bindings[1];
		this.backButton.setTag(null);
		this.premiumIcon = (ImageView) bindings[2];
		this.premiumIcon.setTag(null);
		this.premiumButton = (FrameLayout) bindings[3];
		this.premiumButton.setTag(null);
		this.shareButton = (FrameLayout) bindings[4];
		this.shareButton.setTag(null);
		this.privacyButton = (FrameLayout) bindings[5];
		this.privacyButton.setTag(null);
		this.termsButton = (FrameLayout) bindings[6];
		this.termsButton.setTag(null);
		this.setRootTag(root);
		// The second argument is the source id that comes back to onClick. Each id created here
		// needs a matching case there.
		this.premiumIconListener = new ClickListener(this, 2);
		this.premiumRowListener = new ClickListener(this, 3);
		this.backListener = new ClickListener(this, 1);
		this.privacyListener = new ClickListener(this, 5);
		this.termsListener = new ClickListener(this, 6);
		this.shareListener = new ClickListener(this, 4);
		synchronized (this) {
			// 0x2 is the only bit this class tests. Setting it makes the first executeBindings
			// attach all six listeners.
			this.mDirtyFlags = 2;
		}
		this.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// The flags are read and cleared under the lock, so a request made during a bind stays set
		// for the next pass.
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		if ((dirtyFlags & 0x2L) != 0L) {
			this.backButton.setOnClickListener(this.backListener);
			this.premiumIcon.setOnClickListener(this.premiumIconListener);
			this.premiumButton.setOnClickListener(this.premiumRowListener);
			this.shareButton.setOnClickListener(this.shareListener);
			this.privacyButton.setOnClickListener(this.privacyListener);
			this.termsButton.setOnClickListener(this.termsListener);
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
		// No observable is ever registered, so there is no field change to react to.
		return false;
	}

	@Override
	public void onClick(final int sourceId) {
		// Source ids match the listeners made in the constructor: 1 goes back, 4 opens a share
		// chooser, 5 and 6 open the privacy and terms pages. Every case does nothing when no
		// fragment is bound.
		switch (sourceId) {
		case 1: {
			final BaseFragment fragment = this.fragment;
			if (fragment != null) {
				fragment.navigateUp();
				break;
			}
			break;
		}
		// The premium icon and row lead to the same destination id.
		case 2: {
			final BaseFragment fragment = this.fragment;
			if (fragment != null) {
				fragment.navigateTo(R.id.subFragment);
				break;
			}
			break;
		}
		case 3: {
			final BaseFragment fragment = this.fragment;
			if (fragment != null) {
				fragment.navigateTo(R.id.subFragment);
				break;
			}
			break;
		}
		case 4: {
			final Fragment fragment = this.fragment;
			if (fragment != null) {
				// Builds an ACTION_SEND text/plain intent that carries the share text as both text
				// and title. It then wraps the intent in a chooser so the user picks the target
				// app.
				final Intent sharingIntent = new Intent();
				sharingIntent.setAction(Intent.ACTION_SEND);
				sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=APP_PACKAGE_ID");
				sharingIntent.putExtra(Intent.EXTRA_TITLE, "Share it to your friends now! https://play.google.com/store/apps/details?id=APP_PACKAGE_ID");
				sharingIntent.setType("text/plain");
				fragment.startActivity(Intent.createChooser(sharingIntent, "Share it to your friends now! https://play.google.com/store/apps/details?id=APP_PACKAGE_ID"));
				break;
			}
			break;
		}
		case 5: {
			final Fragment fragment = this.fragment;
			if (fragment != null) {
				final Intent intent = new Intent();
				// An ACTION_VIEW intent with an https URI lets the system choose an app to open
				// the page. startActivity throws ActivityNotFoundException if no app can handle
				// it.
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("https://app-policies.example/privacy"));
				fragment.startActivity(intent);
				break;
			}
			break;
		}
		case 6: {
			final Fragment fragment = this.fragment;
			if (fragment != null) {
				final Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("https://app-policies.example/terms"));
				fragment.startActivity(intent);
				break;
			}
			break;
		}
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns 0x2 instead of OR-ing it in, since 0x2 is the only bit this class uses.
			this.mDirtyFlags = 2;
		}
		this.requestRebind();
	}

	@Override
	public boolean setVariable(final int variableId, final Object variable) {
		return false;
	}
}

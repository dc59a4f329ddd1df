/*
 * Base binding for the speed detail screen. It exposes the root and content views and holds the
 * fragment that subclasses bind through setFragment.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.obbevex.spy.finder.fragment.SpeedDetailFragment;

public abstract class AbstractSpeedDetailBinding extends ViewDataBinding {
	public static final int NO_ID;

	static {
		NO_ID = 0;
	}

	public final FrameLayout contentLayout;
	public final LinearLayout rootLayout;
	public SpeedDetailFragment fragment;

	public AbstractSpeedDetailBinding(final View root, final LinearLayout rootLayout, final FrameLayout contentLayout) {
		// Four observer slots, which SpeedDetailBinding uses as 0 to 3.
		super(null, root, 4);
		this.rootLayout = rootLayout;
		this.contentLayout = contentLayout;
	}

	public abstract void setFragment(SpeedDetailFragment fragment);
}

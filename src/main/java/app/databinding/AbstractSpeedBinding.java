/*
 * Base binding for the speed screen. It exposes the root layout, the content frame and the gauge
 * view, and holds the fragment that subclasses bind through setFragment. inflate builds it from
 * R.layout.speed_fragment with a null parent and no attaching.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbevex.spy.finder.R;
import com.obbevex.spy.finder.fragment.SpeedFragment;
import com.obbevex.spy.finder.view.DashboardView;

public abstract class AbstractSpeedBinding extends ViewDataBinding {
	public static final int NO_ID;

	static {
		NO_ID = 0;
	}

	public final FrameLayout contentLayout;
	public final LinearLayout rootLayout;
	public final DashboardView dashboard;
	// The gauge again, under the name SpeedFragmentCallback moves it by.
	public final DashboardView speedProgress;
	public SpeedFragment fragment;

	public AbstractSpeedBinding(final View root, final LinearLayout rootLayout, final DashboardView dashboard, final FrameLayout contentLayout) {
		// Six is the number of observer slots. SpeedBinding fills them as slots 0 to 5, one for
		// each LiveData it reads from the fragment.
		super(null, root, 6);
		this.rootLayout = rootLayout;
		this.dashboard = dashboard;
		this.speedProgress = dashboard;
		this.contentLayout = contentLayout;
	}

	public abstract void setFragment(SpeedFragment fragment);

	public static AbstractSpeedBinding inflate(LayoutInflater inflater) {
		return DataBindingUtil.inflate(inflater, R.layout.speed_fragment, null, false);
	}
}

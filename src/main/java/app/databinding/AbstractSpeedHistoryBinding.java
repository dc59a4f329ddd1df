package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obbevex.spy.finder.fragment.SpeedHistoryFragment;

/**
 * Base for the history layout. It holds the root, the history list, the adFrame top bar and
 * the owning fragment.
 */
public abstract class AbstractSpeedHistoryBinding extends ViewDataBinding {
	public static final int NO_ID;

	static {
		NO_ID = 0;
	}

	// SpeedHistoryFragment reads this before it inflates, so that the class is loaded.
	public static final int initMarker = 0;

	public final FrameLayout adFrame;
	public final RecyclerView historyList;
	public final LinearLayout rootLayout;
	public SpeedHistoryFragment fragment;

	public AbstractSpeedHistoryBinding(final View root, final LinearLayout rootLayout, final RecyclerView historyList, final FrameLayout adFrame) {
		// Zero observed fields, so no field change ever reaches this binding through onFieldChange.
		super(null, root, 0);
		this.rootLayout = rootLayout;
		this.historyList = historyList;
		this.adFrame = adFrame;
	}
}

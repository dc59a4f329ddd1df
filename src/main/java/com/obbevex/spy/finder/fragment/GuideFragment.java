/*
 * Runs the first-run guide screen. onCreateView sets the progress to 0 and the title text, pads
 * the close image for the status bar, observes a "data" result on the current back stack entry and
 * underlines the skip text. finishGuide marks the first run as done, rebuilds the navigation graph
 * so it starts at the camera screen, shows the choice card and starts a coroutine in the
 * HomeViewModel's scope. The guide must be hosted by MainActivity, because finishGuide casts the
 * activity to it and would throw a ClassCastException otherwise.
 */
package com.obbevex.spy.finder.fragment;

import app.databinding.GuideFragmentBinding;

import app.detector.ObserverWrapper;
import app.detector.BaseFragment;
import app.detector.ServiceLocator;

import app.dispatch.DispatchLambda;

import app.scan.HomeViewModel;
import app.scan.ShortDelayedInvoke;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelKt;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;

import com.obbevex.spy.finder.R;
import com.obbevex.spy.finder.ui.MainActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import listeners.NavStateListener;

import main.ActivityCallback;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.ActivityKt;

import views.StatusBarPadding;

public final class GuideFragment extends BaseFragment {
    public GuideFragmentBinding mBinding;
    public String dataKey;
    /**
     * progress and title are the LiveData the layout binds to; onCreateView gives them their
     * starting values.
     */
    public final MutableLiveData progress;
    public final MutableLiveData title;
    public final Lazy lazyState;

    public GuideFragment() {
        this.progress = new MutableLiveData();
        this.title = new MutableLiveData();
        this.dataKey = "";
        // Built on first getValue under a lock, with ServiceLocator selector 4.
        this.lazyState = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLocator(this, 4));
    }

    public final void finishGuide() {
        // The first-run flag is saved before navigation changes, so the flag is already stored
        // when the graph is swapped.
        getPreferenceUtil().setFirst();
        MainActivity mainActivity = (MainActivity) requireActivity();
        // A new graph is inflated and its start destination set before setGraph. setGraph clears
        // the back stack and opens the start destination, so back does not lead to the guide.
        NavGraph graph = mainActivity.getNavController().getNavInflater().inflate(R.xml.nav_graph);
        graph.setStartDestination(R.id.cameraFragment);
        mainActivity.getNavController().setGraph(graph, null);
        mainActivity.getChoiceCardVisible().postValue(Boolean.TRUE);
        HomeViewModel homeViewModel = mainActivity.getHomeViewModel();
        ActivityCallback activityCallback = new ActivityCallback(mainActivity, 0);
        // The coroutine runs in the view model's scope, so it outlives this fragment and is
        // cancelled only when HomeViewModel is cleared; ShortDelayedInvoke wraps the
        // ActivityCallback it will run.
        BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShortDelayedInvoke(activityCallback));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        GuideFragmentBinding inflated = (GuideFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.guide_fragment, null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.mBinding = inflated;
        inflated.setLifecycleOwner(this);
        GuideFragmentBinding fragmentBinding = this.mBinding;
        if (fragmentBinding != null) {
            fragmentBinding.setGuideFragment(this);
            // postValue lets the layout pick up 0 and the title on the main thread after this call
            // returns.
            this.progress.postValue(0);
            this.title.postValue(requireContext().getResources().getString(R.string.guide_title));
            FragmentActivity activity = requireActivity();
            GuideFragmentBinding frameBinding = this.mBinding;
            if (frameBinding != null) {
                StatusBarPadding.apply(activity, frameBinding.closeImage);
                // Built once and handed to NavStateListener, which runs with each "data" result.
                DispatchLambda onResult = new DispatchLambda(9, this);
                NavController navController = ActivityKt.findNavController(requireActivity(), com.obbevex.spy.finder.R.id.nav_host_fragment);
                NavBackStackEntry currentBackStackEntry = navController.getCurrentBackStackEntry();
                // Listen for a "data" result handed back through the current back stack entry
                if ((currentBackStackEntry != null ? currentBackStackEntry.getSavedStateHandle() : null) != null) {
                    NavBackStackEntry resultEntry = navController.getCurrentBackStackEntry();
                    SavedStateHandle savedStateHandle = resultEntry != null ? resultEntry.getSavedStateHandle() : null;
                    Intrinsics.checkNotNull(savedStateHandle);
                    MutableLiveData liveData = savedStateHandle.getLiveData("data");
                    // Observing with the view lifecycle owner ends the observation when the view
                    // is destroyed, and each new view registers it again.
                    liveData.observe(getViewLifecycleOwner(), new ObserverWrapper(0, new NavStateListener(onResult, navController)));
                }
                GuideFragmentBinding titleBinding = this.mBinding;
                if (titleBinding != null) {
                    Paint paint = titleBinding.skipText.getPaint();
                    Intrinsics.checkNotNull(paint);
                    // The underline is added to the flags already set.
                    paint.setFlags(paint.getFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    GuideFragmentBinding rootBinding = this.mBinding;
                    if (rootBinding != null) {
                        View root = rootBinding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }
}

/*
 * Hosts the navigation graph and holds UI state as LiveData that the layout binding reads: tab bar
 * visibility, page index, choice-card visibility and the selected choice. onCreate inflates and
 * binds the layout, seeds that state and gets the vibrator. It then builds the graph with a start
 * destination chosen from stored preferences. The destination listener and the home view model's
 * initialization are attached only after the graph is set.
 */
package com.obbevex.spy.finder.ui

import android.content.Context
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController

import app.databinding.MainMenuBinding
import app.detector.ServiceLocator
import app.detector.ViewModelStoreLazy
import di.MainContract
import main.ActivityCallback
import main.DestinationListener
import main.RefreshCallback
import app.scan.HomeViewModel

import com.obbevex.spy.finder.util.PreferenceUtil

import androidx.navigation.findNavController

import com.obbevex.spy.finder.R

class MainActivity : FragmentActivity(), MainContract {
    @JvmField val tabBarVisible = MutableLiveData<Boolean>()
    @JvmField val pageState = MutableLiveData<Int>()
    lateinit var mBinding: MainMenuBinding
    lateinit var navController: NavController
    @JvmField val choiceCardVisible = MutableLiveData<Boolean>()
    lateinit var vibrator: Vibrator
    @JvmField val selectedChoice = MutableLiveData<Int>()
    /**
     * Both are lazy and get resolved on their first access inside onCreate.
     */
    val homeViewModel by lazy { ViewModelStoreLazy(this, 1).invoke() as HomeViewModel }
    val preferenceUtil by lazy { ServiceLocator(this, 2).invoke() as PreferenceUtil }

    /**
     * One 100 ms pulse at the default amplitude. Calling this before onCreate assigns vibrator
     * throws UninitializedPropertyAccessException.
     */
    fun vibrate() {
        vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = MainMenuBinding.inflate(layoutInflater)
        mBinding.lifecycleOwner = this
        mBinding.setMainActivity(this)
        setContentView(mBinding.root)
        // Seeded before the navigation graph exists, so the first destination and its listener
        // find defined values.
        tabBarVisible.value = true
        choiceCardVisible.value = false
        pageState.value = 0
        selectedChoice.value = 0
        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        homeViewModel.refresh(RefreshCallback.INSTANCE)

        // The lookup needs setContentView to have run, because nav_host_fragment is searched for
        // in the content view.
        navController = findNavController(R.id.nav_host_fragment)
        val graph = navController.navInflater
            .inflate(R.xml.nav_graph)
        
        // On a first run the guide screen opens. Otherwise the camera screen opens, and the choice
        // card also shows when isSecond is true. For example, isFirst false and isSecond true
        // gives the camera screen with the card visible.
        if (preferenceUtil.isFirst()) {
            graph.setStartDestination(R.id.guideFragment)
        } else {
            if (preferenceUtil.isSecond()) {
                choiceCardVisible.value = true
            }
            graph.setStartDestination(R.id.cameraFragment)
        }
        
        // The graph must be set before the listener is added. A listener added while a destination
        // is current is called at once for that destination.
        navController.setGraph(graph, null)
        navController.addOnDestinationChangedListener(DestinationListener(this))
        homeViewModel.initialize(this, ActivityCallback(this, 1))
    }

    // GuideFragment reads the card's state through a getter; the binding reads the field.
    fun getChoiceCardVisible(): MutableLiveData<Boolean> = choiceCardVisible

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

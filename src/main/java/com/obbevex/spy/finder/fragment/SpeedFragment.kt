/*
 * Shows a network speed test and keeps its readings in MutableLiveData fields that the layout
 * binding displays. onCreateView inflates the binding, hands this fragment to the binding and to
 * helper callbacks, seeds the starting readings, and registers a connectivity and Wi-Fi receiver
 * on the activity. onDestroyView unregisters that receiver. startTest changes the dashboard mode
 * and runs the test task on a background thread. signalStrength and peakSpeed are the same
 * LiveData objects as testState and networkName, so a write through either name shows under both.
 */
package com.obbevex.spy.finder.fragment

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData

import app.databinding.AbstractSpeedBinding
import app.detector.LayoutListener
import app.detector.ObserverWrapper
import app.detector.BaseFragment
import app.detector.ServiceLocator
import app.detector.SpeedFragmentCallback
import app.detector.SpeedTestTask
import metrics.SizeConverter
import receiver.NetworkReceiver
import app.scan.HomeViewModel
import scan.SpeedViewModel
import threads.BackgroundThread

import com.obbevex.spy.finder.util.GoogleUtil
import com.obbevex.spy.finder.util.NetData

import views.StatusBarPadding

import kotlin.concurrent.thread

class SpeedFragment : BaseFragment() {
    lateinit var mBinding: AbstractSpeedBinding
    val speedViewModel by lazy { ServiceLocator.viewModels(this)[SpeedViewModel::class.java] as SpeedViewModel }
    /**
     * Resolved lazily on its first use, which is the text-size call in onCreateView.
     */
    val sizeConverter by lazy { ServiceLocator.viewModels(this)[SizeConverter::class.java] as SizeConverter }
    @JvmField val speedLiveData = MutableLiveData<Any>()
    
    @JvmField val downloadSpeed = MutableLiveData<String>()
    @JvmField val latencyText = MutableLiveData<String>()
    @JvmField val uploadSpeed = MutableLiveData<String>()
    @JvmField val jitterText = MutableLiveData<String>()
    @JvmField val testState = MutableLiveData<Int>()
    @JvmField val networkName = MutableLiveData<String>()
    // SpeedBinding reads the phase and the network's name under these names.
    @JvmField val signalStrength = testState
    @JvmField val peakSpeed = networkName
    var serverName = ""
    var serverLocation = ""
    var ipAddress = ""
    var networkType = ""
    var providerName = ""
    var statusText = ""

    // The test servers' addresses that the backend names (SpeedFragmentCallback 0 sets them).
    @JvmField var downUrl = ""
    @JvmField var downPath = ""
    @JvmField var uploadUrl = ""
    @JvmField var uploadPath = ""
    @JvmField var pingUrl = ""
    @JvmField var pingPath = ""
    /**
     * This field is a Lazy object itself, not a delegate, so readers must call .value; the
     * GoogleUtil is created only at that first call.
     */
    @JvmField val googleUtil: Lazy<GoogleUtil> = lazy { ServiceLocator(this, 6).invoke() as GoogleUtil }
    
    lateinit var listener: LayoutListener
    // The binding and the layout listener as LayoutListener and SpeedFragmentCallback read them.
    @JvmField var binding: AbstractSpeedBinding? = null
    @JvmField var globalLayoutListener: LayoutListener? = null
    val homeViewModel by lazy { ServiceLocator.viewModels(this)[HomeViewModel::class.java] as HomeViewModel }
    lateinit var connectivityManager: ConnectivityManager
    lateinit var netData: NetData
    lateinit var networkReceiver: NetworkReceiver

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = AbstractSpeedBinding.inflate(inflater)
        // The nullable mirror is assigned before SpeedFragmentCallback and LayoutListener are
        // built below, so both can reach the inflated binding through it.
        binding = mBinding
        // Without a lifecycle owner the binding would not observe the LiveData fields, and the
        // views would keep their first values.
        mBinding.lifecycleOwner = this
        mBinding.setFragment(this)
        StatusBarPadding.apply(requireActivity(), mBinding.contentLayout)

        homeViewModel.refresh(SpeedFragmentCallback(this, 0))
        
        // The 14 dp size goes through dpToPx, so the dashboard text scales with the screen
        // density.
        mBinding.dashboard.setTextSize(sizeConverter.dpToPx(requireContext(), 14))
        listener = LayoutListener(2, this)
        globalLayoutListener = listener

        // These are the readings shown before any test runs: phase 0, latency "0ms", and jitter
        // and upload "0.0". downloadSpeed and networkName stay unset here.
        testState.setValue(0)
        latencyText.setValue("0ms")
        jitterText.setValue("0.0")
        uploadSpeed.setValue("0.0")

        mBinding.dashboard.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed. The
        // binding instead uses the fragment itself as its owner.
        speedLiveData.observe(viewLifecycleOwner, ObserverWrapper(2, SpeedFragmentCallback(this, 1)))
        
        // connectivityManager and netData are set before the receiver is registered. The receiver
        // gets this fragment, and CONNECTIVITY_ACTION is sticky, so it can fire at once.
        connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        netData = NetData(requireContext())
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        intentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
        // Registered on the activity until this view is destroyed.
        networkReceiver = NetworkReceiver(3, this)
        requireActivity().registerReceiver(networkReceiver, intentFilter)
        
        return mBinding.root
    }

    /**
     * Each onCreateView registers a new receiver instance, and this removes it. unregisterReceiver
     * throws IllegalArgumentException for a receiver that is not registered, so the two calls must
     * stay paired.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        requireActivity().unregisterReceiver(networkReceiver)
    }

    /**
     * Needs mBinding to be inflated already. The dashboard mode changes on the calling thread
     * before the task starts on its own thread, which keeps the test off the main thread.
     */
    fun startTest() {
        mBinding.dashboard.setMode(false)
        BackgroundThread(0, SpeedTestTask(this, 2)).start()
    }
}

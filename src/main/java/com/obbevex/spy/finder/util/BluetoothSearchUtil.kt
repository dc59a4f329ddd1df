package com.obbevex.spy.finder.util

import android.app.Application
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothGatt
import android.content.Context

import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleRssiCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import ble.exception.BleException
import com.clj.fastble.exception.OtherException
import com.clj.fastble.scan.BleScanRuleConfig

import com.obbevex.spy.finder.R

/**
 * Wraps the shared BleManager singleton. Every construction calls init again with the application
 * context, so state is shared between instances.
 */
class BluetoothSearchUtil(mContext: Context) {

    private val mContext = mContext
    var PROFILE_HEADSET = 0
        private set
    /**
     * These values are the selectors passed as i to doesClassMatch; PROFILE_HEADSET is 0.
     */
    val PROFILE_A2DP = 1
    val PROFILE_OPP = 2
    val PROFILE_HID = 3
    val PROFILE_PANU = 4
    val PROFILE_NAP = 5
    val PROFILE_A2DP_SINK = 6

    init {
        BleManager.getInstance().init(mContext.applicationContext as Application)
    }

    fun disConnect(bleDevice: BleDevice) {
        BleManager.getInstance().disconnect(bleDevice)
    }

    fun cancelScan() {
        BleManager.getInstance().cancelScan()
    }

    /**
     * Devices reach mOnScanListener only through onScanning. onScanFinished ignores its list and
     * just signals the end, even when nothing was found.
     */
    fun startScan(mOnScanListener: (bleDevice: BleDevice) -> Unit, mOnFinishListener: () -> Unit) {
        val callback: BleScanCallback = object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {

            }

            override fun onLeScan(bleDevice: BleDevice) {

            }

            override fun onScanning(bleDevice: BleDevice) {
                mOnScanListener(bleDevice)
            }

            override fun onScanFinished(scanResultList: List<BleDevice>) {
                mOnFinishListener()
            }

        }
        BleManager.getInstance().scan(callback)
    }

    /**
     * Call before startScan or connect so these rules apply. For example, scans stop after 10000
     * ms and a failed connect retries once after 5000 ms.
     */
    fun initScan() {
        val scanRuleConfig = BleScanRuleConfig.Builder()
            .setServiceUuids(null)
            .setAutoConnect(false)
            .setScanTimeOut(10000L)
            .build()
        BleManager.getInstance()
            .enableLog(true)
            .setReConnectCount(1, 5000L)
            .setConnectOverTime(20000L)
            .setOperateTimeout(5000)
            .initScanRule(scanRuleConfig)
    }

    /**
     * Only success reaches mOnFinishListener. On failure or disconnect the listener never runs.
     * getRemoteDevice throws IllegalArgumentException for a malformed MAC.
     */
    fun connect(mac: String, mOnFinishListener: (bleDevice: BleDevice) -> Unit) {
        val callback: BleGattCallback = object : BleGattCallback() {
            override fun onStartConnect() {

            }

            override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {

            }

            override fun onConnectSuccess(bleDevice: BleDevice, gatt: BluetoothGatt?, status: Int) {
                mOnFinishListener(bleDevice)
            }

            override fun onDisConnected(
                isActiveDisConnected: Boolean,
                device: BleDevice,
                gatt: BluetoothGatt?,
                status: Int
            ) {

            }

        }

        val newBleDevice = BleManager.getInstance().bluetoothAdapter.getRemoteDevice(mac)
        // Built from the address alone, so RSSI is 0 and there is no scan record.
        val bleDevice = BleDevice(newBleDevice, 0, null, 0)
        BleManager.getInstance().connect(bleDevice, callback)
    }

    fun readRssi(bleDevice: BleDevice, mOnReadCallback: (Int) -> Unit) {
        val callback  = object : BleRssiCallback() {

            override fun onRssiSuccess(RSSI: Int) {
                mOnReadCallback(RSSI)
            }

            override fun onRssiFailure(exception: BleException?) {
            }
        }
        val manager = BleManager.getInstance()
        // RSSI can be read only for a device BleManager holds a connection for. The failure path
        // does nothing, so mOnReadCallback may never run.
        val bleConnection =
            manager.multipleBluetoothController.getBleBluetooth(bleDevice)
        if (bleConnection != null) {
            bleConnection.newBleConnector().readRemoteRssi(callback)
        } else {
            callback.onRssiFailure(OtherException("This device is not connected!"))
        }
    }

    fun isBluetoothEnabled(): Boolean {
        // A null adapter compares unequal to true and counts as disabled.
        return BleManager.getInstance().bluetoothAdapter?.isEnabled == true
    }

    fun startDiscovery() {
        BleManager.getInstance().bluetoothAdapter.startDiscovery()
    }

    /**
     * Does nothing when Bluetooth is off. Exceptions are swallowed so callers can invoke this
     * unconditionally.
     */
    fun stop() {
        if (isBluetoothEnabled()) {
            try {
                if (BleManager.getInstance().bluetoothAdapter.isDiscovering) {
                    BleManager.getInstance().bluetoothAdapter.cancelDiscovery()
                }
                cancelScan()
            } catch (e: Exception) {
            }
        }
    }
    
    // Checks whether the device class fits the given profile
    fun doesClassMatch(bluetoothClass: BluetoothClass, i: Int): Boolean {
        // Each branch accepts a matching service bit first, then falls back to an exact
        // device-class list.
        if (i == this.PROFILE_A2DP) {
            if (bluetoothClass.hasService(262144)) {
                return true
            }
            val deviceClass = bluetoothClass.deviceClass
            return deviceClass == 1044 || deviceClass == 1048 || deviceClass == 1056 || deviceClass == 1064
        } else if (i == this.PROFILE_A2DP_SINK) {
            if (bluetoothClass.hasService(524288)) {
                return true
            }
            val deviceClass2 = bluetoothClass.deviceClass
            return deviceClass2 == 1060 || deviceClass2 == 1064 || deviceClass2 == 1068
        } else if (i == this.PROFILE_HEADSET) {
            if (bluetoothClass.hasService(262144)) {
                return true
            }
            val deviceClass3 = bluetoothClass.deviceClass
            return deviceClass3 == 1028 || deviceClass3 == 1032 || deviceClass3 == 1056
        } else if (i == this.PROFILE_OPP) {
            if (bluetoothClass.hasService(1048576)) {
                return true
            }
            val deviceClass4 = bluetoothClass.deviceClass
            if (deviceClass4 == 256 || deviceClass4 == 260 || deviceClass4 == 264 || deviceClass4 == 268 || deviceClass4 == 272 || deviceClass4 == 276 || deviceClass4 == 280 || deviceClass4 == 512 || deviceClass4 == 516 || deviceClass4 == 520 || deviceClass4 == 524 || deviceClass4 == 528 || deviceClass4 == 532) {
                return true
            }
            return false
        } else if (i == this.PROFILE_HID) {
            // Every bit of the 1280 mask must be set; one bit alone fails.
            if ((bluetoothClass.deviceClass and 1280) != 1280) {
                return false
            }
            return true
        } else if (i != this.PROFILE_PANU && i != this.PROFILE_NAP) {
            return false
        } else {
            // Either the service bit or all bits of the 768 mask is enough.
            if (bluetoothClass.hasService(131072) || (bluetoothClass.deviceClass and 768) == 768) {
                return true
            }
            return false
        }
    }
    
    // Returns the icon resource for the device's major class
    fun getDeviceType(bluetoothClass: BluetoothClass): Int {
        when (bluetoothClass.majorDeviceClass) {
            256 -> {
                return R.drawable.device_computer
            }
            512 -> {
                return R.drawable.device_phone
            }
            1536 -> {
                return R.drawable.device_audio
            }
            2304 -> {
                return R.drawable.device_health
            }
            else -> {
                // Other major classes use the headset and A2DP tests. A pass gives the same icon
                // as major 1536; otherwise a default icon is used.
                if (!doesClassMatch(bluetoothClass, this.PROFILE_HEADSET) && !doesClassMatch(bluetoothClass, this.PROFILE_A2DP)) {
                    return R.drawable.device_other
                }
                return R.drawable.device_audio
            }
        }
    }
}

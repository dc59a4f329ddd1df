/*
 * Wraps the FastBle BleManager singleton for BLE scanning, connecting and RSSI reads, and for
 * classic discovery. It also maps a BluetoothClass to profile matches and to an icon resource. The
 * constructor initializes the shared manager with the application context. The rules set in
 * initScan apply to scans started after it. Caller callbacks receive only success events (found
 * device, scan end, connection, RSSI value), and failure callbacks are left empty. All state lives
 * in the BleManager singleton, so every instance shares it.
 */
package com.obbevex.spy.finder.util

import android.app.Application
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothClass.Device
import android.bluetooth.BluetoothClass.Service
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

class BluetoothSearchUtil(mContext: Context) {

    private val mContext = mContext
    /**
     * Unlike the other selectors this is a var, but its setter is private to this class.
     */
    var PROFILE_HEADSET = 0
        private set
    /**
     * These values are the selectors passed as profile to doesClassMatch; PROFILE_HEADSET is 0.
     */
    val PROFILE_A2DP = 1
    val PROFILE_OPP = 2
    val PROFILE_HID = 3
    val PROFILE_PANU = 4
    val PROFILE_NAP = 5
    val PROFILE_A2DP_SINK = 6

    init {
        // Each construction calls init again on the shared singleton. The cast throws
        // ClassCastException if applicationContext is not an Application.
        BleManager.getInstance().init(mContext.applicationContext as Application)
    }

    fun disConnect(bleDevice: BleDevice) {
        BleManager.getInstance().disconnect(bleDevice)
    }

    fun cancelScan() {
        BleManager.getInstance().cancelScan()
    }

    /**
     * Devices reach onDeviceFound only through onScanning. onScanFinished ignores its list and
     * just signals the end, even when nothing was found.
     */
    fun startScan(onDeviceFound: (bleDevice: BleDevice) -> Unit, onScanEnded: () -> Unit) {
        val callback: BleScanCallback = object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {

            }

            override fun onLeScan(bleDevice: BleDevice) {

            }

            override fun onScanning(bleDevice: BleDevice) {
                onDeviceFound(bleDevice)
            }

            override fun onScanFinished(scanResultList: List<BleDevice>) {
                onScanEnded()
            }

        }
        BleManager.getInstance().scan(callback)
    }

    fun initScan() {
        // With no service UUID filter, every advertising device is reported. There is no
        // auto-connect, and a scan ends after 10000 ms, which is when onScanFinished fires. The
        // manager gets logging, one reconnect try 5000 ms apart, a 20000 ms connect timeout and a
        // 5000 ms operation timeout.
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
     * Only success reaches onConnected. On failure or disconnect the listener never runs.
     * getRemoteDevice throws IllegalArgumentException for a malformed MAC.
     */
    fun connect(mac: String, onConnected: (bleDevice: BleDevice) -> Unit) {
        val callback: BleGattCallback = object : BleGattCallback() {
            override fun onStartConnect() {

            }

            override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {

            }

            override fun onConnectSuccess(bleDevice: BleDevice, gatt: BluetoothGatt?, status: Int) {
                onConnected(bleDevice)
            }

            override fun onDisConnected(
                isActiveDisConnected: Boolean,
                device: BleDevice,
                gatt: BluetoothGatt?,
                status: Int
            ) {

            }

        }

        val remoteDevice = BleManager.getInstance().bluetoothAdapter.getRemoteDevice(mac)
        // The device is built from the address alone, with zero RSSI and no scan record, so it
        // need not come from an earlier scan.
        val bleDevice = BleDevice(remoteDevice, 0, null, 0)
        BleManager.getInstance().connect(bleDevice, callback)
    }

    fun readRssi(bleDevice: BleDevice, onRssiRead: (Int) -> Unit) {
        val callback  = object : BleRssiCallback() {

            override fun onRssiSuccess(RSSI: Int) {
                onRssiRead(RSSI)
            }

            override fun onRssiFailure(exception: BleException?) {
            }
        }
        val manager = BleManager.getInstance()
        // RSSI can be read only for a device BleManager holds a connection for. The failure path
        // does nothing, so onRssiRead may never run.
        val bleConnection =
            manager.multipleBluetoothController.getBleBluetooth(bleDevice)
        if (bleConnection != null) {
            bleConnection.newBleConnector().readRemoteRssi(callback)
        } else {
            callback.onRssiFailure(OtherException("This device is not connected!"))
        }
    }

    fun isBluetoothEnabled(): Boolean {
        // The safe call gives false when there is no adapter, for example on hardware without
        // Bluetooth, instead of throwing.
        return BleManager.getInstance().bluetoothAdapter?.isEnabled == true
    }

    fun startDiscovery() {
        // Starts classic discovery. Found devices arrive as system broadcasts, not through any
        // callback in this class.
        BleManager.getInstance().bluetoothAdapter.startDiscovery()
    }

    fun stop() {
        // Does nothing while Bluetooth is off. Every exception is swallowed, so a failure in
        // cancelDiscovery also skips cancelScan.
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
    fun doesClassMatch(bluetoothClass: BluetoothClass, profile: Int): Boolean {
        if (profile == this.PROFILE_A2DP) {
            if (bluetoothClass.hasService(Service.RENDER)) {
                return true
            }
            val deviceClass = bluetoothClass.deviceClass
            // A2DP passes on the RENDER service or on one of four audio device classes.
            // AUDIO_VIDEO_HIFI_AUDIO passes both this test and the A2DP_SINK test.
            return deviceClass == Device.AUDIO_VIDEO_LOUDSPEAKER || deviceClass == Device.AUDIO_VIDEO_HEADPHONES || deviceClass == Device.AUDIO_VIDEO_CAR_AUDIO || deviceClass == Device.AUDIO_VIDEO_HIFI_AUDIO
        } else if (profile == this.PROFILE_A2DP_SINK) {
            if (bluetoothClass.hasService(Service.CAPTURE)) {
                return true
            }
            val deviceClass = bluetoothClass.deviceClass
            return deviceClass == Device.AUDIO_VIDEO_SET_TOP_BOX || deviceClass == Device.AUDIO_VIDEO_HIFI_AUDIO || deviceClass == Device.AUDIO_VIDEO_VCR
        } else if (profile == this.PROFILE_HEADSET) {
            if (bluetoothClass.hasService(Service.RENDER)) {
                return true
            }
            val deviceClass = bluetoothClass.deviceClass
            return deviceClass == Device.AUDIO_VIDEO_WEARABLE_HEADSET || deviceClass == Device.AUDIO_VIDEO_HANDSFREE || deviceClass == Device.AUDIO_VIDEO_CAR_AUDIO
        } else if (profile == this.PROFILE_OPP) {
            if (bluetoothClass.hasService(Service.OBJECT_TRANSFER)) {
                return true
            }
            val deviceClass = bluetoothClass.deviceClass
            // OPP passes on the OBJECT_TRANSFER service or on any of the listed computer or phone
            // device classes, for example PHONE_SMART.
            if (deviceClass == Device.COMPUTER_UNCATEGORIZED || deviceClass == Device.COMPUTER_DESKTOP || deviceClass == Device.COMPUTER_SERVER || deviceClass == Device.COMPUTER_LAPTOP || deviceClass == Device.COMPUTER_HANDHELD_PC_PDA || deviceClass == Device.COMPUTER_PALM_SIZE_PC_PDA || deviceClass == Device.COMPUTER_WEARABLE || deviceClass == Device.PHONE_UNCATEGORIZED || deviceClass == Device.PHONE_CELLULAR || deviceClass == Device.PHONE_CORDLESS || deviceClass == Device.PHONE_SMART || deviceClass == Device.PHONE_MODEM_OR_GATEWAY || deviceClass == Device.PHONE_ISDN) {
                return true
            }
            return false
        } else if (profile == this.PROFILE_HID) {
            // Every bit of the PERIPHERAL major mask must be set; one bit alone fails.
            if ((bluetoothClass.deviceClass and Device.Major.PERIPHERAL) != Device.Major.PERIPHERAL) {
                return false
            }
            return true
        } else if (profile != this.PROFILE_PANU && profile != this.PROFILE_NAP) {
            return false
        } else {
            // Either the service bit or all bits of the NETWORKING major mask is enough.
            if (bluetoothClass.hasService(Service.NETWORKING) || (bluetoothClass.deviceClass and Device.Major.NETWORKING) == Device.Major.NETWORKING) {
                return true
            }
            return false
        }
    }
    
    // Returns the icon resource for the device's major class
    fun getDeviceType(bluetoothClass: BluetoothClass): Int {
        // Three major classes map straight to their own icons, and IMAGING maps to device_audio.
        // For example, a major AUDIO_VIDEO class with device class AUDIO_VIDEO_HANDSFREE falls to
        // the else branch and passes the headset test, giving device_audio. A TOY class with no
        // RENDER service bit gets device_other.
        when (bluetoothClass.majorDeviceClass) {
            Device.Major.COMPUTER -> {
                return R.drawable.device_computer
            }
            Device.Major.PHONE -> {
                return R.drawable.device_phone
            }
            Device.Major.IMAGING -> {
                return R.drawable.device_audio
            }
            Device.Major.HEALTH -> {
                return R.drawable.device_health
            }
            else -> {
                // Other major classes use the headset and A2DP tests. A pass gives the same icon
                // as major IMAGING; otherwise a default icon is used.
                if (!doesClassMatch(bluetoothClass, this.PROFILE_HEADSET) && !doesClassMatch(bluetoothClass, this.PROFILE_A2DP)) {
                    return R.drawable.device_other
                }
                return R.drawable.device_audio
            }
        }
    }
}

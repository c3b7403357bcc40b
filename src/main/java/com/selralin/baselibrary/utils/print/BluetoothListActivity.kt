package com.selralin.baselibrary.utils.print

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.selralin.baselibrary.R
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.utils.ToastUtils

/**
 * Lists the paired Bluetooth devices and those found by a search; the chosen device's MAC address
 * goes back to the caller as the result extra "address".
 */
@SuppressLint("MissingPermission")
class BluetoothListActivity : MVPBaseActivity<IPresenter<IBaseView>, IBaseView>() {

    private val REQUEST_ENABLE_BT = 0x10
    private val REQUEST_PERMISSION = 0x11

    private var bluetoothAdapter: BluetoothAdapter? = null
    private lateinit var tvTip: TextView
    private lateinit var listAdapter: ArrayAdapter<String>
    private val addresses = ArrayList<String>()
    private var isReceiverRegistered = false

    override fun getLayoutId(): Int {
        return R.layout.activity_bluetooth_list
    }

    override fun initData() {
        super.initData()
        setTitle("选择打印机")
        tvTip = findViewById(R.id.tv_bluetooth_tip)
        listAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, ArrayList())
        findViewById<ListView>(R.id.lv_bluetooth_devices).adapter = listAdapter
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter == null) {
            tvTip.text = "本机没有蓝牙"
            return
        }
        val filter = IntentFilter()
        filter.addAction(BluetoothDevice.ACTION_FOUND)
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        registerReceiver(receiver, filter)
        isReceiverRegistered = true
        if (hasBluetoothPermission()) {
            enableOrList()
        } else {
            ActivityCompat.requestPermissions(this, bluetoothPermissions(), REQUEST_PERMISSION)
        }
    }

    override fun initListener() {
        super.initListener()
        findViewById<Button>(R.id.btn_bluetooth_scan).setOnClickListener {
            if (bluetoothAdapter?.isEnabled == true && hasBluetoothPermission()) {
                discover()
            }
        }
        findViewById<ListView>(R.id.lv_bluetooth_devices).setOnItemClickListener { _, _, position, _ ->
            bluetoothAdapter?.cancelDiscovery()
            val intent = Intent()
            intent.putExtra("address", addresses[position])
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun bluetoothPermissions(): Array<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    private fun hasBluetoothPermission(): Boolean {
        return bluetoothPermissions().all {
            ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PERMISSION) {
            if (hasBluetoothPermission()) {
                enableOrList()
            } else {
                ToastUtils.showToast("没有蓝牙权限")
            }
        }
    }

    private fun enableOrList() {
        if (bluetoothAdapter?.isEnabled == true) {
            listBondedDevices()
            discover()
        } else {
            startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == Activity.RESULT_OK) {
                listBondedDevices()
                discover()
            } else {
                tvTip.text = "蓝牙未开启"
            }
        }
    }

    private fun listBondedDevices() {
        bluetoothAdapter?.bondedDevices?.forEach { addDevice(it) }
    }

    private fun discover() {
        val adapter = bluetoothAdapter ?: return
        if (adapter.isDiscovering) {
            adapter.cancelDiscovery()
        }
        tvTip.text = "正在搜索..."
        adapter.startDiscovery()
    }

    private fun addDevice(device: BluetoothDevice) {
        if (addresses.contains(device.address)) {
            return
        }
        addresses.add(device.address)
        listAdapter.add((device.name ?: "") + "\n" + device.address)
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                BluetoothDevice.ACTION_FOUND -> {
                    val device: BluetoothDevice? = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                    if (device != null) {
                        addDevice(device)
                    }
                }
                BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> tvTip.text = "请选择打印机"
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        bluetoothAdapter?.cancelDiscovery()
        if (isReceiverRegistered) {
            unregisterReceiver(receiver)
        }
    }
}

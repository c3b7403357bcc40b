/*
 * Asks for the location and Bluetooth permissions that are not yet granted when data is first set
 * up, and opens BluetoothListActivity when btnConnect is clicked. When that list returns a result,
 * it builds a Bluetooth connection for the chosen address and opens the port on a pool thread.
 * While the activity is started, receiver turns connection-state broadcasts into the text of
 * mTvState, and onResume sets that text again from the current connection. printBitmap sends one
 * TSC label job per bitmap from a pool thread, and mHandler shows the toasts that thread posts
 * back.
 */
package com.selralin.baselibrary.utils.print

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.hardware.usb.UsbManager
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.utils.LoadingManager
import com.selralin.baselibrary.utils.ToastUtils
import com.printer.command.LabelCommand

/**
 *初始化状态监听：未连接、连接中、已连接、连接失败
 *初始化打印线程和点击事件
 *位图打印
 */
abstract class BasePrintActivity<P : IPresenter<in V>, V : IBaseView> : MVPBaseActivity<P, V>() {
    /**
     * Message codes for mHandler; they only need to differ from each other.
     */
    private val CONN_PRINTER = 0x3
    private val PRINTER_COMMAND_ERROR = 0x4
    private val CONN_STATE_DISCONN = 0x5
    private var threadPool: ThreadPool? = null
    /**
     * Request code that onActivityResult matches to recognise the result of BluetoothListActivity.
     */
    val BLUETOOTH_REQUEST_CODE = 2

    /**
     * Both lateinit views must be assigned by the subclass, btnConnect before initListener and
     * mTvState before onResume or a broadcast, or access throws.
     */
    lateinit var mTvState: TextView

    lateinit var btnConnect:View

    private val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH
    )
    /**
     * Filled by checkPermission and read by requestPermission, so those two must run in that
     * order.
     */
    private val per = ArrayList<String>()


    override fun initData() {
        super.initData()
        checkPermission()   //检查未授予的权限
        requestPermission()
    }
    /**
     * 点击事件，打开蓝牙连接界面
     */
    private fun btnConnect() {
        startActivityForResult(Intent(this, BluetoothListActivity::class.java), BLUETOOTH_REQUEST_CODE)
    }

    private fun requestPermission() {
        // When every permission is already granted, no request is made.
        if (per.size > 0) {//有权限没有通过，需要申请
            ActivityCompat.requestPermissions(this, per.toTypedArray(), REQUEST_CODE)
        }
    }

    private fun checkPermission() {
        //筛选没有通过的权限
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                per.add(permission)
            }
        }
    }
    /**
     * Declared below its use, which works because requestPermission only runs after construction
     * has set it.
     */
    private val REQUEST_CODE = 0x01
    override fun initListener() {
        super.initListener()
        btnConnect.setOnClickListener {
            btnConnect()
        }
    }

    /**
     * 连接蓝牙返回数据
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other result codes, such as a cancelled list, leave the connection as it was.
        if (resultCode == Activity.RESULT_OK) {
            val address: String?
            if (requestCode == BLUETOOTH_REQUEST_CODE) {
                // The MAC address comes from the "address" extra of the returned intent.
                address = data!!.getStringExtra("address")
                // Builds a Bluetooth connection with id 0 for that address.
                DeviceConnFactoryManager.Build()
                        .setId(0)
                        //设置连接方式
                        .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH) //设置连接的蓝牙mac地址
                        .setMacAddress(address)

                        .build()
                threadPool = ThreadPool.getInstantiation()
                // Opening the port runs on a pool thread so the UI thread is not blocked.
                threadPool?.addTask {
                    //打开端口
                    DeviceConnFactoryManager.getCurDeviceConnFactoryManager().openPort()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val intentFilter = IntentFilter()
        intentFilter.addAction("action_query_printer_state")
        intentFilter.addAction("action_connect_state")
        // Registered in onStart and unregistered in onStop, so the label only follows broadcasts
        // while the activity is visible; onResume covers changes made while it was stopped.
        registerReceiver(receiver, intentFilter)
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(receiver)
    }


    /**
     * 判断打印机是否连接
     */
    fun isCanPrint(): Boolean {
        // True only when a current manager exists and it reports that it is connected.
        return if (DeviceConnFactoryManager.getCurDeviceConnFactoryManager() == null
                || !DeviceConnFactoryManager.getCurDeviceConnFactoryManager().getConnState()) {
            false
        } else {
            true
        }
    }
    //蓝牙状态监听
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            when (action) {
                "action_connect_state" -> {
                    // A missing state extra gives -1, which reaches the empty else branch and
                    // changes nothing.
                    val state = intent.getIntExtra("state", -1)
                    val deviceId = intent.getIntExtra("id", -1)
                    when (state) {
                        // Only this state checks the device id, so the same broadcast for another
                        // id leaves the label unchanged; the other states update it for any id.
                        144 -> if (DeviceConnFactoryManager.getId() == deviceId) {
                            mTvState.text =  "未连接"
                        }
                        288 -> mTvState.text = "连接中"
                        576 -> {
                            mTvState.text = "未连接"
                            ToastUtils.showToast("连接失败！重试或重启打印机试试")
                        }
                        1152 -> {
                            mTvState.text =  "已连接"
                            ToastUtils.showToast("已连接")
                        }
                        else -> {
                        }
                    }
                }
                // A detach is passed to mHandler as CONN_STATE_DISCONN, and the port is closed
                // there.
                UsbManager.ACTION_USB_DEVICE_DETACHED -> mHandler.obtainMessage(CONN_STATE_DISCONN).sendToTarget()
                else -> {
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isCanPrint()) {
            mTvState.text = "已连接"
        } else {
            mTvState.text = "未连接"
        }
    }

    /**
     * Created with the no-argument constructor while the activity is built, so it uses the main
     * looper; pool threads post to it with obtainMessage and its toasts run on the UI thread.
     */
    private val mHandler = object : Handler() {

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                CONN_STATE_DISCONN -> if (DeviceConnFactoryManager.getCurDeviceConnFactoryManager() != null || !DeviceConnFactoryManager.getCurDeviceConnFactoryManager().getConnState()) {
                    DeviceConnFactoryManager.getCurDeviceConnFactoryManager().closePort(DeviceConnFactoryManager.getId())
                    ToastUtils.showToast("成功断开连接")
                }
                PRINTER_COMMAND_ERROR  -> ToastUtils.showToast("请选择正确的打印机指令")
                CONN_PRINTER  -> ToastUtils.showToast("请先连接打印机")
            }
        }
    }


    /**
     * 打印位图
     */
    fun printBitmap(printBitMaps: List<Bitmap>) {
        // Returns at once; the connection check and all sending happen on a pool thread.
        threadPool = ThreadPool.getInstantiation()
        threadPool?.addTask {
            if (DeviceConnFactoryManager.getCurDeviceConnFactoryManager() != null
                && DeviceConnFactoryManager.getCurDeviceConnFactoryManager().getConnState()) {
                when {
                    DeviceConnFactoryManager.getCurDeviceConnFactoryManager().getCurrentPrinterCommand()
                            == PrinterCommand.TSC -> {
                        // The loading indicator is shown and dismissed through runOnUiThread
                        // because this block runs on a pool thread.
                        runOnUiThread { LoadingManager.showLoading(this ) }
                        //TSC打印机指令
                        for (printBitmap in printBitMaps) {
                            // Each bitmap gets a fresh command with page size 70 by 40, a cleared
                            // buffer, the bitmap at 0,0 with width 553, and one copy. It is sent
                            // at once, so a list of three bitmaps gives three separate jobs in
                            // list order.
                            val tscCommand = LabelCommand()
                            tscCommand.addSize(70, 40) //纸张宽、高，单位mm
                            tscCommand.addCls()     //清除打印缓存
                            /** x起始坐标,y起始坐标,位图宽度 */
                            tscCommand.addBitmap(0, 0, 553, printBitmap)
                            tscCommand.addPrint(1)     //打印份数
                            DeviceConnFactoryManager.getCurDeviceConnFactoryManager().sendDataImmediately(tscCommand.command)
                        }
                        runOnUiThread { LoadingManager.dismissLoading() }
                    }

                    else -> mHandler.obtainMessage(PRINTER_COMMAND_ERROR).sendToTarget()
                }
            } else {
                // When there is no connected manager, mHandler asks the user to connect the
                // printer first.
                mHandler.obtainMessage(CONN_PRINTER).sendToTarget()
            }
        }
    }

    private fun closePort() {}

}

/*
 * Runs an attendance clock-in screen that locates the user, asks the server for their workplace
 * and clock-in status, and posts a clock-in or clock-out. On each resume, requestLocation checks
 * permissions and the location service, then starts or re-polls the location client. The
 * registered listener stores the coordinates, shows the place and calls getAttendanceMsg. Its
 * reply enables the confirm button and sets the attendance_type label. That label text is the
 * shared state that both the click handler and saveAttendance read to choose check-in or
 * check-out. After a successful save, getAttendanceMsg runs again.
 */
package com.dalsalix.scan.mvp.ui.attendance

import android.Manifest
import android.provider.Settings
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.fastjson.TypeReference
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.setVisibleGone
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.ContextUtils
import com.selralin.baselibrary.utils.LoadingManager
import com.selralin.baselibrary.utils.PermissionUtils
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.baselibrary.utils.isOpenLocationService
import com.selralin.baselibrary.utils.openSystemActivity
import com.selralin.baselibrary.utils.showCommonDialog
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.core.AttendanceDetailVo
import com.selralin.mgateway.vo.mes.core.AttendanceVo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit

//考勤打卡
class AttendanceActivity : MesBaseActivity<IPresenter<in IBaseView>,IBaseView>() {

    /**
     * Both lateinit fields are assigned in initData; reading them earlier, as onResume and
     * onDestroy do, throws UninitializedPropertyAccessException.
     */
    private lateinit var mLocationClient : LocationClient
    private lateinit var myListener: BDAbstractLocationListener

    //这里将经纬度保存起来
    private var curLatitude: Double? = null
    /**
     * Stays null until the first successful fix, and is sent as is in both requests.
     */
    private var curLongitude: Double? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_attendance
    }


    override fun initData() {
        super.initData()
        setTitle("考勤打卡")
        showTime()
        // The button stays disabled until getAttendanceMsg gets a reply without return code -4.
        findViewById<RelativeLayout>(R.id.confirm_attendance).setEnabled(false)
        mLocationClient = LocationClient(ContextUtils.getContext())
        //声明LocationClientOption对象
        val option = LocationClientOption()
        //设置定位模式 高精度，低功耗， 仅设备
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
        //打开GPS
        option.openGps = true
        //设置是否需要位置描述信息
        option.setIsNeedLocationDescribe(true)
        //设置stop时是否杀死定位服务进程
        option.setIgnoreKillProcess(false)
        //可选，设置是否需要地址信息，默认不需要
        option.setIsNeedAddress(true)
        mLocationClient.setLocOption(option)

        // Called by the location client for every fix that start() or requestLocation() produces.
        myListener = object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation) {
                // Closes the "定位中..." loading shown by requestLocation, whether the fix succeeded
                // or not.
                LoadingManager.dismissLoading()
                // Double.MIN_VALUE marks a failed fix; on failure the previously stored
                // coordinates and text are kept.
                if (location.latitude != Double.MIN_VALUE){
                    curLatitude = location.latitude
                    curLongitude = location.longitude
                    // Prefers the short location description and falls back to the full address
                    // string.
                    findViewById<TextView>(R.id.cur_location).text = "当前地点：${location.locationDescribe ?: location.getAddrStr()}"
                    // Every successful fix, including one from the reset button, re-queries the
                    // workplace and status.
                    getAttendanceMsg()
                }else{
                    showToast("定位失败！")
                }
            }
        }
        mLocationClient.registerLocationListener(myListener)
    }

    override fun onResume() {
        super.onResume()
        // Re-locating on every resume also re-checks the service after the user returns from the
        // location settings screen.
        requestLocation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The client is stopped before the listener is removed, so no late fix reaches a destroyed
        // activity.
        mLocationClient.stop()
        mLocationClient.unRegisterLocationListener(myListener)
    }

    override fun initListener() {
        super.initListener()
        findViewById<RelativeLayout>(R.id.confirm_attendance).setOnClickListener {
            // Only a check-out asks for confirmation, with a dialog showing the current time; a
            // check-in is saved at once.
            if (findViewById<TextView>(R.id.attendance_type).text == "下班打卡") {
                showCommonDialog("${Date().getFormatDate("HH:mm:ss")}\n下班打卡",{
                    saveAttendance()
                })
            } else {
                saveAttendance()
            }
        }

        findViewById<TextView>(R.id.reset_location).setOnClickListener {
            requestLocation()
        }
    }

    private fun showTime() {
        // Assigns the inherited disposable field. It ticks immediately and then once a second, and
        // updates the clock on the main thread.
        disposable = Observable.interval(0,1,TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                findViewById<TextView>(R.id.attendance_time).text = Date().getFormatDate("HH:mm:ss")
            }
    }


    /*
    获取考勤信息
     */
    private fun getAttendanceMsg() {
        val postBean = MesPostEntityBean<AttendanceVo>()
        val mAttendanceVo = AttendanceVo()
        mAttendanceVo.setSiteCode(UserBeanUtil.getSideCode())
        mAttendanceVo.setCreateUser(UserBeanUtil.getUserCode())
        mAttendanceVo.longitude = curLongitude
        mAttendanceVo.latitude = curLatitude
        postBean.entity = mAttendanceVo
        // Sends the site, the user and the current coordinates.
        BaseRequest.builderWithType(this@AttendanceActivity)
            .showLoadingDialog(true)
            .postUrl("rs/mes/attendance/getAttendanceMsg")
            .postData(postBean)
            .resultType(object : TypeReference<ReturnEntityBean<AttendanceVo>>() {})
            .setRespSuccessListener {
                //-4：没有打卡地点
                if (it.returnCode == -4) {
                    // Return code -4 means no clock-in place exists here, so the tip is shown and
                    // clocking is blocked.
                    findViewById<TextView>(R.id.attendance_tip).setVisibleGone(true)
                    findViewById<RelativeLayout>(R.id.confirm_attendance).setEnabled(false)
                } else {
                    // Every other return code that reaches this listener is treated as having a
                    // workplace.
                    findViewById<TextView>(R.id.attendance_tip).setVisibleGone(false)
                    findViewById<RelativeLayout>(R.id.confirm_attendance).setEnabled(true)
                    // The entity carries the workplace name and attendanceStatus, where 0 selects
                    // the check-in label and any other value selects check-out.
                    findViewById<TextView>(R.id.target_location).text = "打卡地点：${it.getEntity().workPlaceName}"
                    //0：上班打卡 1：下班打卡
                    findViewById<TextView>(R.id.attendance_type).text = if (it.getEntity().attendanceStatus == 0) "上班打卡" else "下班打卡"
                }
            }.send()
    }

    fun saveAttendance() {
        val postBean = MesPostEntityBean<AttendanceDetailVo>()
        val mAttendanceDetailVo = AttendanceDetailVo()
        mAttendanceDetailVo.setSiteCode(UserBeanUtil.getSideCode())
        mAttendanceDetailVo.setCreateUser(UserBeanUtil.getUserCode())
        // The current coordinates are sent as the start coordinates of the record.
        mAttendanceDetailVo.startLatitude = curLatitude
        mAttendanceDetailVo.startLongitude = curLongitude
        //0：上班打卡 1：下班打卡
        mAttendanceDetailVo.attendanceStatus = if (findViewById<TextView>(R.id.attendance_type).text == "上班打卡") 0 else 1
        postBean.entity = mAttendanceDetailVo
        BaseRequest.builderWithType(this@AttendanceActivity)
            .showLoadingDialog(true)
            .postUrl("rs/mes/attendance/saveAnntenance")
            .postData(postBean)
            .resultType(object : TypeReference<ReturnMsgBean>() {})
            .setRespSuccessListener {
                showToast("打卡成功！")
                // Re-queries the server so the tip, workplace and type label reflect its state
                // after the save.
                getAttendanceMsg()
            }.send()
    }

    private fun requestLocation() {
        // The lambda is passed to PermissionUtils together with the fine and coarse location
        // permissions.
        PermissionUtils.requestPermission(this@AttendanceActivity,{
            if (this@AttendanceActivity.isOpenLocationService()) {
                LoadingManager.showLoading(this@AttendanceActivity,"定位中...")
                // A running client only needs a new fix; a stopped one produces its first fix on
                // start(). Either way the listener dismisses the loading.
                if (mLocationClient.isStarted) {
                    mLocationClient.requestLocation()
                }else {
                    mLocationClient.start()
                }
            } else {
                // The dialog cannot be cancelled; confirming opens the system location settings,
                // and the next onResume retries.
                this@AttendanceActivity.showCommonDialog("考勤打卡需要打开定位服务，请打开定位服务开关！",{
                    this@AttendanceActivity.openSystemActivity(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                },{},"确定","取消","温馨提示",false)
            }
        },Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}

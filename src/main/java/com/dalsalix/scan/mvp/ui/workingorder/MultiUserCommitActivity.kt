/*
 * Lets the user split a finished quantity among the workers of one multi-user work record, check
 * it, and post it with attached files. initData parses the record from the intent and copies its
 * header fields onto every item. It then spreads unfinishedQuantity over the items with calData.
 * The header button submits at once with submitType 0. The scan button sets submitType 1 and waits
 * for a staff code (and maybe a password) in onActivityResult before calling commit. On success
 * the screen either closes with a refresh flag or loads a print page in a WebView and starts a
 * print job; the next onResume closes it. onDestroy posts an RxBus event when the refresh flag is
 * set.
 */
package com.dalsalix.scan.mvp.ui.workingorder

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.print.PrintAttributes
import android.print.PrintManager
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.common.vo.CauseDetailVo
import com.dalsalix.scan.common.vo.MultiUserConfirmReportItemVo
import com.dalsalix.scan.common.vo.MultiUserConfirmReportVo
import com.dalsalix.scan.common.vo.MultiUserWorkVo
import com.dalsalix.scan.mvp.ui.transport.ScanStaffActivity
import com.dalsalix.scan.util.averageDoubleNum
import com.dalsalix.scan.util.checkPwd
import com.dalsalix.scan.util.getItemDecoration
import com.dalsalix.scan.util.getMD5String
import com.dalsalix.scan.util.multiUserFiles
import com.dalsalix.scan.util.setVisibleGone
import com.dalsalix.scan.util.toDoubleNum
import com.dalsalix.scan.util.toTextString
import com.selralin.mapi.vo.mes.MesFile
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.eventbus.RxBus
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.NumberValueFilter
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import kotlinx.android.synthetic.main.activity_multi_user_commit.*

/// <summary>
///  多人完工提交 界面
/// </summary>
class MultiUserCommitActivity : MesBaseActivity<IPresenter<IBaseView>, IBaseView>() {
    override fun getLayoutId(): Int =R.layout.activity_multi_user_commit
    // Assigned only in initData; every other method reads it, so initData must run before any of
    // them.
    private lateinit var multiUserWorkVo: MultiUserWorkVo
    // 0 for the direct submit button and 1 for the audit button; it is copied into the request by
    // commit.
    private var submitType: Int = 0
    private lateinit var multipleCommitAdapter: MultiUserCommitAdapter
    // Staff code from the request-4 result, sent as auditor; it stays null on a direct submit.
    private var userCode: String ?=null
    // Read in onDestroy to decide whether the list screen is told to refresh.
    private var isNeedRefresh = false
    // Set by the checkPwd callback just before commit, and otherwise left null.
    var password: String ?=null

    override fun initData() {
        super.initData()
        title="完工提交"
        // The extra is the JSON string written by start in the companion object.
        multiUserWorkVo = JSON.parseObject(intent.getStringExtra("multiUserWorkVo"),MultiUserWorkVo::class.java)
        // Each item is later sent whole as workTimeLogVo, so it needs the header's control number,
        // operation and work unit fields.
        multiUserWorkVo.multiUserWorkItemList.forEach{
            it.productionControlNum=multiUserWorkVo.productionControlNum
            it.processOperationId=multiUserWorkVo.processOperationId.toString()
            it.operationCode=multiUserWorkVo.operationCode
            it.workUnitCode=multiUserWorkVo.workUnitCode
        }
        // The !! throws if the record arrives without unfinishedQuantity.
        calData(multiUserWorkVo.unfinishedQuantity!!)//计算完工产量
        // The callback writes the sum of all item quantities into et_sum. The isFocused check in
        // the watcher stops that setText from spreading the total again.
        multipleCommitAdapter = MultiUserCommitAdapter(this,multiUserWorkVo.multiUserWorkItemList){
            findViewById<EditText>(R.id.et_sum).setText(multiUserWorkVo.multiUserWorkItemList.sumOf{it.completedQuantity}.toTextString())
        }
        rv_content.layoutManager = LinearLayoutManager(this)
        rv_content.addItemDecoration(getItemDecoration(this))
        rv_content.adapter = multipleCommitAdapter
    }

    override fun initListener() {
        super.initListener()
        tv_scan.text = "审核"
        tv_scan.setBackgroundColor(Color.parseColor("#68bf67"))
        tv_right.text = "提交"
        tv_right.setVisibleGone(true)
        // commit is not called here; it runs from onActivityResult once the staff result with
        // request code 4 arrives.
        tv_scan.setOnClickListener {
            if(checkInput()){
                submitType=1
                ScanStaffActivity.startActivityForResult(this)
            }
        }

        tv_right.setOnClickListener {
            if(checkInput()){
                submitType=0
                commit()
             }
        }
        // Configured with decimalDigits = 3 for the typed total.
        et_sum.filters= arrayOf<InputFilter>(NumberValueFilter(decimalDigits = 3))
        et_sum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) { //获焦条件
                // Only typing into the total itself spreads it over the items, and every item
                // changes, so the whole list is redrawn.
                if (et_sum.isFocused) {
                    calData(s.toString().toDoubleNum())
                    multipleCommitAdapter.notifyDataSetChanged()
                }
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /// <summary>
    ///  提交
    /// </summary>
    private fun commit(){
        // The local multiUserWorkVo shadows the field, so `this.` reads the screen's record while
        // the unqualified name builds the request header.
        val bean= MesPostEntityBean<MultiUserConfirmReportVo>()
        val vo=MultiUserConfirmReportVo()
        val multiUserWorkVo= MultiUserWorkVo()
        multiUserWorkVo.multiUserWorkNum= this.multiUserWorkVo.multiUserWorkNum
        multiUserWorkVo.siteCode= this.multiUserWorkVo.siteCode
        multiUserWorkVo.loginType="1"
        multiUserWorkVo.auditor=userCode
        multiUserWorkVo.password=password
        multiUserWorkVo.submitType=submitType
        multiUserWorkVo.confirmSourceType=9
        multiUserWorkVo.remark=et_remark.text.toString()
        if(et_mold_chang_hours.text.toString().isNotEmpty()){
            multiUserWorkVo.moldChangHours = et_mold_chang_hours.text.toString().toDoubleOrNull()
        }
        vo.multiUserWorkVo=multiUserWorkVo
        // One report item per work item, in the same order; null scrapped or repair quantities are
        // sent as 0.0.
        vo.multiUserConfirmReportItemVos = List(this.multiUserWorkVo.multiUserWorkItemList.size) {
            val item = MultiUserConfirmReportItemVo()
            item.workTimeLogVo=this.multiUserWorkVo.multiUserWorkItemList[it]
            item.completedQuantity=this.multiUserWorkVo.multiUserWorkItemList[it].completedQuantity
            item.scrappedQuantity=this.multiUserWorkVo.multiUserWorkItemList[it].scrappedQuantity?:0.0
            item.repairQuantity=this.multiUserWorkVo.multiUserWorkItemList[it].repairQuantity?:0.0
            item.scrappedCauseDetailVos=this.multiUserWorkVo.multiUserWorkItemList[it].scrappedCauseDetailVos
            item.repairCauseDetailVos=this.multiUserWorkVo.multiUserWorkItemList[it].repairCauseDetailVos
            item
        }
        bean.entity=vo
        val files= mutableListOf<MesFile>()

        // The empty list is passed to multiUserFiles, and whatever it holds afterwards is uploaded
        // with the request.
        this.multiUserWorkVo.multiUserWorkItemList.multiUserFiles(files)


        BaseRequest.builderWithType(this)
                .postUrl("rs/mes/multiUserWork/doMultiUserConfirmProduction")
                .postData(bean)
                .showLoadingDialog(true)
                .uploadFiles(files)
                .resultType(object : TypeReference<ReturnMsgBean>() {})
                .setRespSuccessListener { resp: ReturnMsgBean ->
                    showToast("提交成功")
                    // returnMsg from the response becomes the salt of the print URL's check value.
                    if(cb_check.isChecked){
                        doWebViewPrint(resp.returnMsg)
                    }else{
                        isNeedRefresh=true
                        finish()
                    }
                }.send()
    }

    /// <summary>
    ///  输入验证
    /// </summary>
    private fun checkInput(): Boolean {
        // Stops at the first failing item, shows one toast and returns false, so at most one
        // message appears per tap.
        this.multiUserWorkVo.multiUserWorkItemList.forEach{
            if(it.completedQuantity<0.0){
                showToast("输入数量不能小于0！")
                return false
            }
            if(it.scrappedCauseDetailVos!=null){
                // The cause quantities may not add up to more than the item's total. For example,
                // scrappedQuantity 2.0 with causes of 1.5 and 1.0 sums to 2.5 and is rejected. A
                // null scrappedQuantity counts as 0, so any positive cause fails.
                if(it.scrappedCauseDetailVos.sumOf {cause->cause.quantity?:0.0}>(it.scrappedQuantity?:0.0)){
                    showToast("不得大于缺陷总数")
                    return false
                }
            }
            if(it.repairCauseDetailVos!=null){
                if(it.repairCauseDetailVos.sumOf {cause->cause.quantity?:0.0}>(it.repairQuantity?:0.0)){
                    showToast("不得大于缺陷总数")
                    return false
                }
            }
        }
        return true
    }

    /// <summary>
    /// 计算完工产量
    /// </summary>
    private fun calData(sum:Double){
        // Every item first gets dataList[0], and then the first item is overwritten with
        // dataList[1]. The loop must come before the override or the first value would be lost.
        val dataList = averageDoubleNum(sum, this.multiUserWorkVo.multiUserWorkItemList.size,5)
        this.multiUserWorkVo.multiUserWorkItemList.forEach{
            it.completedQuantity =dataList[0]
        }
        this.multiUserWorkVo.multiUserWorkItemList[0].completedQuantity =dataList[1]
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 1 brings the causes chosen for the item at position. isBad true stores them as
        // repair causes, otherwise as scrapped causes. Only that row is redrawn.
        when (requestCode) {
            1 -> {
                if(resultCode==1){
                    if(data==null){
                        return
                    }
                    val index = data.getIntExtra("position", -1)
                    val isBad = data.getBooleanExtra("isBad",false)
                    val  result= JSON.parseArray(data.getStringExtra("selectData"),CauseDetailVo::class.java)
                    if(isBad){
                        multiUserWorkVo.multiUserWorkItemList[index].repairCauseDetailVos=result
                    }else{
                        multiUserWorkVo.multiUserWorkItemList[index].scrappedCauseDetailVos=result
                    }
                    multipleCommitAdapter.notifyItemChanged(index)
                }
            }

            4 -> {
                if(resultCode==4){
                    // The !! throws if the result comes back without an intent.
                    userCode = data!!.getStringExtra("staffCode")
                    val  needPassword= data.getBooleanExtra("needPassword",false)
                    // With needPassword, commit waits for the checkPwd callback to supply the
                    // password. Otherwise it is sent as it stands, which is null unless an earlier
                    // check set it.
                    if(needPassword){
                        checkPwd(this){
                            password=it
                            commit()
                        }
                    }else{
                        commit()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so once the print job has been started, returning from the print
        // dialog closes the screen and marks the list for refresh.
        if(isPrintStarted){
            isNeedRefresh=true
            finish()//finish
        }
    }

    //页面加载完成前持有 WebView
    private var mWebView: WebView? = null

    //打印任务已发出
    private var isPrintStarted = false

    // The URL carries the site code and work number, plus v, the MD5 of site code, work number and
    // salt joined in that order.
    private fun doWebViewPrint(salt: String) {
        val webView = WebView(this)
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return false
            }

            // Printing starts only once the page has loaded. Then the reference kept in mWebView
            // is dropped.
            override fun onPageFinished(view: WebView, url: String) {
                createWebPrintJob(view)
                mWebView = null
            }
        }

        val url = "https://print.example/mes/manage/showInfo/printProductionOperationBarcode?siteCode="+UserBeanUtil.getSideCode()+"&id="+multiUserWorkVo.multiUserWorkNum+"&v="+
                (UserBeanUtil.getSideCode()+multiUserWorkVo.multiUserWorkNum+salt).getMD5String()
        webView.loadUrl(url)
        mWebView = webView
    }

    //webview生成打印任务
    private fun createWebPrintJob(webView: WebView) {
        //创建打印作业管理器
        val printManager = getSystemService(PRINT_SERVICE) as PrintManager

        //创建用于打印任务的 webview 适配器
        val printAdapter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The titled adapter is used from Lollipop on, and the untitled one below it.
            webView.createPrintDocumentAdapter("工序标签打印")
        } else {
            webView.createPrintDocumentAdapter()
        }

        //为打印任务创建新的打印作业
        printManager.print("工序标签打印", printAdapter, PrintAttributes.Builder().build())
        // onResume reads this flag to close the screen after the print dialog.
        isPrintStarted = true
    }

    override fun onDestroy() {
        // Posts the list screen's class name as the refresh signal before the base class tears
        // down.
        if(isNeedRefresh) RxBus.getInstance().post(MultiUserWorkingActivity::class.java.name)//刷新列表
        super.onDestroy()
    }
    companion object {
        @JvmStatic
        fun start(context: Context, multiUserWorkVo: MultiUserWorkVo) {
            val starter = Intent(context, MultiUserCommitActivity::class.java)
                .putExtra("multiUserWorkVo", JSON.toJSONString(multiUserWorkVo))
            context.startActivity(starter)

        }
    }

}

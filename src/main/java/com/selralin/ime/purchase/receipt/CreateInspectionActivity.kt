/*
 * Builds a new supplier inspection record on a form screen and posts it to the server. One
 * InspectionBean collects all the state. The date picker writes its date into it. The supplier
 * search popup writes the chosen supplier id. Each photo upload fills numbered file fields through
 * reflection, and commit copies in the five comment fields before posting. While the supplier
 * field has focus, typing sends a search request; the first response creates one popup and later
 * responses refresh it. The submit button posts nothing until a supplier id is set, and the photo
 * adapter is created in initData and released in onDestroy.
 */
package com.selralin.ime.purchase.receipt

import android.text.Editable
import android.text.TextWatcher

import com.alibaba.fastjson.TypeReference
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.dalsalix.scan.mvp.ui.pm.OptionSelectView
import com.dalsalix.scan.util.getFilePath
import com.dalsalix.scan.util.initGrid
import com.dalsalix.scan.util.setTextWithSelection
import com.dalsalix.scan.util.show
import com.selralin.R
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.base.MVPBaseActivity
import com.selralin.baselibrary.config.ImePreferences
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.getFormatDate
import com.selralin.bean.InspectionBean
import com.selralin.bean.SupplierInfo
import com.selralin.mapi.vo.mes.MesFile
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean
import com.selralin.mgateway.vo.efeibiao.core.OssUploadBean
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.activity_create_inspection.*

import java.io.File
import java.util.Calendar
import java.util.Date

class CreateInspectionActivity: MVPBaseActivity<IPresenter<in IBaseView>, IBaseView>() {

    /**
     * Starts with inspectionType 1 and the current date, so an untouched date field still submits
     * today.
     */
    private val commitData = InspectionBean().apply {
        inspectionType = 1
        inspectionDate = Date()
    }
    private val photoList = ArrayList<LocalMedia>()
    private lateinit var addPartAdapter: InspectionPhotoViewAdapter

    /**
     * Reused for every supplier search; only entity.name changes between requests.
     */
    val requestBean = EfeibiaoPostEntityBean<SupplierInfo>().apply {
        entity = SupplierInfo();
    }

    private var optionSelectView: OptionSelectView? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_create_inspection
    }

    override fun initData() {
        super.initData()

        setTitle("新建供应商巡检")

        et_date.text = commitData.inspectionDate.getFormatDate("yyyy-MM-dd")

        addPartAdapter = InspectionPhotoViewAdapter(this, photoList, 5, true)
        addPartAdapter.onCreate()
        // The numbered bean fields are one higher than the adapter position. Adding at position 0
        // uploads into setFileName1/setFilePath1/setFileRealName1, and deleting position 2 clears
        // the three fields ending in 3.
        addPartAdapter.setOnAddItemListener { imagePosition ->
            commitFile(getFilePath(photoList[imagePosition]), imagePosition)
        }.setOnItemDeleteListener { imagePosition ->
            setValue(commitData, "setFileName", imagePosition + 1, null)
            setValue(commitData, "setFilePath", imagePosition + 1, null)
            setValue(commitData, "setFileRealName", imagePosition + 1, null)
        }

        rv_content.initGrid(this)
        rv_content.adapter = addPartAdapter
    }

    override fun initListener() {
        super.initListener()

        et_date.setOnClickListener {
            datePicker.show(mContext)
        }

        btn_left.setOnClickListener {
            finish()
        }

        btn_right.setOnClickListener {
            // The supplier id is only set by picking an entry in the search popup, so typed text
            // alone is not enough.
            if (commitData.supplierManufacturerId.isNullOrEmpty()) {
                showToast("请先选择供应商！")
                return@setOnClickListener
            }

            commit()
        }

        et_supplier.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable) {
                // Focus is the switch that separates user typing from programmatic text;
                // setTextWithNoRefresh clears it so writing the picked name does not start another
                // search.
                if (et_supplier.hasFocus()) {
                    requestSupplierList(p0.toString())
                }
            }
        })
    }

    private fun requestSupplierList(searchText: String) {
        requestBean.entity.name = searchText
        BaseRequest.builderWithType(this)
                .postUrl("rs/efeibiao/inspect/api/project/tgSupplierList")
                .postData(requestBean)
                .resultType(SupplierListResultType())
                .setRespSuccessListener { bean ->
                    if (optionSelectView == null) {
                        // Built only on the first response. isRequestFocus(false) keeps the
                        // keyboard on et_supplier so the user can go on typing. A callback
                        // position of -1 clears the text but leaves any earlier
                        // supplierManufacturerId in place.
                        val dialog = XPopup.Builder(this)
                                .atView(et_supplier)
                                .isRequestFocus(false)
                                .asCustom(OptionSelectView(this@CreateInspectionActivity, bean.list.toMutableList()) { position ->
                                    if (position != -1){
                                        commitData.supplierManufacturerId = bean.list[position].id
                                        setTextWithNoRefresh(bean.list[position].name)
                                    }
                                    else
                                        setTextWithNoRefresh(null)
                                }) as OptionSelectView

                        optionSelectView = dialog
                        dialog.show()
                    }
                    else {
                        // Later searches reuse the same popup and only replace its list.
                        optionSelectView!!.refreshData(bean.list)
                    }
                }.send()
    }

    private fun commit() {
        // Each comment pair is written only when its field is non-empty; the key is a fixed label
        // stored next to the typed value.
        if (et_quality.text.toString().isNotEmpty()) {
            commitData.inspectionCommentKey1 = "质量"
            commitData.inspectionCommentValue1 = et_quality.text.toString()
        }
        if (et_price.text.toString().isNotEmpty()) {
            commitData.inspectionCommentKey2 = "成本"
            commitData.inspectionCommentValue2 = et_price.text.toString()
        }
        if (et_pay.text.toString().isNotEmpty()) {
            commitData.inspectionCommentKey3 = "支付"
            commitData.inspectionCommentValue3 = et_pay.text.toString()
        }
        if (et_resp.text.toString().isNotEmpty()) {
            commitData.inspectionCommentKey4 = "响应"
            commitData.inspectionCommentValue4 = et_resp.text.toString()
        }
        if (et_other.text.toString().isNotEmpty()) {
            commitData.inspectionCommentKey5 = "其他"
            commitData.inspectionCommentValue5 = et_other.text.toString()
        }

        // This local request shadows the supplier-search field of the same name.
        val requestBean = EfeibiaoPostEntityBean<InspectionBean>()
        requestBean.entity = commitData
        BaseRequest.builderWithType(this)
                .showLoadingDialog(true)
                .postUrl("rs/efeibiao/inspect/api/purchaseInspection/addSupplierInspection")
                .postData(requestBean)
                .resultType(CommitResultType())
                .setRespSuccessListener {
                    showToast("创建成功！")
                    finish()
                }
                .send()
    }

    /**
     * Uploads one photo as a multipart file under the form key "file", with the module type and
     * stored token sent as post data.
     */
    private fun commitFile(filePath: String, position: Int) {
        val list = ArrayList<MesFile>()
        val header = HashMap<String, String>()
        header["fileModuleType"] = "INSPECTION"
        header["fbToken"] = ImePreferences.getFeiBiaoToken()

        val builder = BaseRequest.builderWithType(this)
                .showLoadingDialog(true)
                .postUrl("rs/efeibiao/uploadfile/api/upload/uploadFileMethod")
                .postData(header)

        val mesFile = MesFile()
        mesFile.file = File(filePath)
        mesFile.relativeName = mesFile.file.name
        mesFile.fileKey = "file"
        list.add(mesFile)
        builder.uploadFiles(list)
                .resultType(CommitFileResultType())
                .setRespSuccessListener {
                    // The name and real name get the returned suffix appended. For example,
                    // mainFileName "a" with suffix "jpg" stores "a.jpg" in setFileName1 for
                    // position 0.
                    setValue(commitData, "setFileName", position + 1, it.entity.mainFileName + "." + it.entity.mainFileSuffix)
                    setValue(commitData, "setFilePath", position + 1, it.entity.mainFolderPath)
                    setValue(commitData, "setFileRealName", position + 1, it.entity.mainFileRealName + "." + it.entity.mainFileSuffix)

                    // Redraws the grid once the upload result has been recorded.
                    addPartAdapter.notifyDataSetChanged()
                }
                .send()
    }

    override fun addBottomLine(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released here because the adapter was set up with onCreate in initData.
        addPartAdapter.onDestroy()
    }

    /**
     * Created on first tap. Only year, month and day are selectable, and the end of the range is
     * now, so future dates cannot be picked; a selection updates both the bean and the field text.
     */
    private val datePicker by lazy {
        TimePickerBuilder(this) { date, _ ->
            commitData.inspectionDate = date
            et_date.text = commitData.inspectionDate.getFormatDate("yyyy-MM-dd")
        }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setRangDate(null, Calendar.getInstance())
                .build()
    }

    /**
     * Calls the setter named by functionName plus index, such as setFilePath3, on the bean. (c ?:
     * "").javaClass is always String, so a null c still finds the String setter and passes null.
     * Any failure, such as an index with no matching setter, is printed and ignored.
     */
    private fun setValue(item: InspectionBean, functionName: String, index: Int, c: String?) {
        try {
            item.javaClass.getMethod(functionName + index, (c ?: "").javaClass).invoke(item, c)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 不触发数据刷新的setText
     */
    private fun setTextWithNoRefresh(string: String?) {
        // Dropping focus makes afterTextChanged skip the search request, and requestFocus
        // afterwards returns the cursor to the field.
        et_supplier.clearFocus()
        et_supplier.setTextWithSelection(string)
        et_supplier.requestFocus()
    }

    /**
     * These subclasses keep the full generic response type available to fastjson when parsing each
     * reply.
     */
    private class SupplierListResultType: TypeReference<ReturnListBean<SupplierInfo>>()
    private class CommitResultType: TypeReference<ReturnMsgBean>()
    private class CommitFileResultType: TypeReference<ReturnEntityBean<OssUploadBean>>()
}

/*
 * Top-level helpers used across the scanning screens. They turn text into doubles and doubles into
 * text without trailing zeros, pull codes out of scanned QR strings, and wire EditText changes to
 * callbacks or a Flow. Other helpers show or hide views and set up RecyclerView decorations, and
 * ask the server how a task order's output should be recorded, asking the user to choose when
 * needed. Several functions turn picked LocalMedia into MesFile upload entries through
 * LocalMedia.getFilePath, and first prune the cause lists they read in place. Callers see those
 * lists shortened afterwards.
 */
package com.dalsalix.scan.util

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.EditText
import android.widget.TextView
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.TypeReference
import com.bigkoo.pickerview.view.TimePickerView
import com.dalsalix.scan.R
import com.dalsalix.scan.base.UserInfoCache
import com.dalsalix.scan.common.vo.BatchWorkItemReportVo
import com.dalsalix.scan.common.vo.CauseDetailVo
import com.dalsalix.scan.common.vo.CuttingScanBean
import com.dalsalix.scan.common.vo.ModelSequenceRepairLogVo
import com.dalsalix.scan.common.vo.ModelSequenceVo
import com.dalsalix.scan.common.vo.ReportWorkProductionOrderConfirmVo
import com.dalsalix.scan.common.vo.UnitCode
import com.dalsalix.scan.common.vo.WorkTimeLogVo
import com.dalsalix.scan.mvp.ui.multiplerecord.completion.ProductionOperationVoWrap
import com.dalsalix.scan.view.xpop.ChooseSolutionView
import com.dalsalix.scan.view.xpop.ConfirmPwdView
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.ContextUtils
import com.selralin.baselibrary.utils.getEndOfDay
import com.selralin.baselibrary.utils.getStartOfDay
import com.selralin.baselibrary.utils.hideKeyBoard
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.baselibrary.view.FullyGridLayoutManager
import com.selralin.view.toast.SingleToast
import com.selralin.mapi.vo.mes.MesFile
import com.selralin.mgateway.vo.base.PostEntityBean
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.mes.em.EquipmentMaintenancePlanMonthVo
import com.selralin.mgateway.vo.mes.pp.PersonnelVo
import com.selralin.mgateway.vo.mes.reportwork.MaterialVo
import com.selralin.mgateway.vo.mes.reportwork.ReportWorkWorkUnitScanVo
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.ScreenUtils
import com.lxj.xpopup.XPopup
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.security.MessageDigest
import java.text.DecimalFormat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun Activity.showMsg(msg: String) = SingleToast.getInstance().showToast(this, msg)

/**
 * A null receiver yields "0.0"; otherwise Double.toString is used, so 2.0 gives "2.0", unlike
 * toTextStringWithNull, which gives "2".
 */
fun Double?.toTextString(): String {
    if (this != null) {
        return this.toString()
    }
    return "0.0"
}

/**
 * Returns the lowercase hex MD5 digest of the string's bytes in the platform default charset, 32
 * characters long; an exception from the digest makes it return an empty string after printing the
 * stack trace.
 */
fun String.getMD5String(): String {
    try {
        //生成一个MD5加密计算摘要
        val md = MessageDigest.getInstance("MD5")
        //计算md5函数
        md.update(this.toByteArray())
        val encryption = md.digest()
        val strBuf = StringBuilder()
        for (i in encryption.indices) {
            // Masking with 0xff removes sign extension, so byte -1 becomes "ff" rather than
            // "ffffffff"; single-digit results such as 10 ("a") get a leading zero, giving "0a",
            // so every byte takes exactly two characters.
            if (Integer.toHexString(0xff and encryption[i].toInt()).length == 1) {
                strBuf.append("0").append(Integer.toHexString(0xff and encryption[i].toInt()))
            } else {
                strBuf.append(Integer.toHexString(0xff and encryption[i].toInt()))
            }
        }
        return strBuf.toString()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}

/**
 * Any text that Double parsing rejects, including empty or blank text, yields 0.0, so callers
 * cannot tell invalid input from a real zero; "1e3" is accepted as 1000.0.
 */
fun String.toDoubleNum(): Double {
    var textResult: Double = 0.0
    try {
        textResult = this.toDouble()
    } catch (e: Exception) {
    }
    return textResult
}

fun String.toDoubleAllowNull(): Double? {
    var textResult: Double? = null
    try {
        textResult = this.toDouble()
    } catch (e: Exception) {
    }
    return textResult
}

/**
 * Null stays null; any other value goes through getStripTrailingZeros, so 2.50 becomes "2.5" and
 * 3.0 becomes "3".
 */
fun Double?.toTextStringWithNull(): String? {
    if (this == null) return null
    return getStripTrailingZeros(this)
}

/**
 * Reads the current text; empty or non-numeric text gives 0.0, which checkData treats as "no
 * target quantity".
 */
fun TextView.toDouble(): Double {
    var textResult: Double = 0.0
    try {
        textResult = this.text.toString().toDouble()
    } catch (e: Exception) {
    }
    return textResult
}

/**
 * Sets the text and moves the caret to its end; null text is set without moving the caret.
 */
fun EditText.setTextWithSelection(text: String?) {
    setText(text)
    if (text != null) {
        try {
            // If input filters on the view shorten the text, text.length can pass the end of the
            // stored text and setSelection throws; the exception is only logged, so the text stays
            // set.
            setSelection(text.length)
        } catch (e: Exception) {
            Log.e("setTextWithSelection", e.localizedMessage)
        }
    }
}

/**
 * For an input in a recycled row: the watcher of the row bound before is removed before the text
 * is set, so a reused view never writes into another item; later edits reach onChanged. The
 * watcher is kept in the view's tag.
 */
fun EditText.bindInput(text: String?, onChanged: (value: String) -> Unit) {
    (tag as? TextWatcher)?.let { removeTextChangedListener(it) }
    setText(text)
    // doAfterTextChanged returns the watcher it added, and storing it in the tag is what the next
    // bind reads to detach it; any other use of this view's tag is overwritten here, and a tag
    // that is not a TextWatcher is simply ignored on the next bind.
    tag = doAfterTextChanged { onChanged(it.toString()) }
}

/**
 * Each call adds a new watcher and none is removed, so calling it twice on one view delivers every
 * edit twice; a null Editable reaches the callback as the string "null".
 */
fun EditText.afterTextChanged(afterTextChanged: (value: String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(text: Editable?) {
            afterTextChanged.invoke(text.toString())
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        }
    })
}

/**
 * 将EditText编辑内容转换为flow
 */
fun EditText.textChangeFlow(): Flow<String> {
    // Cold flow: each collector registers its own watcher, and awaitClose removes it when the
    // collector is cancelled; the text already in the view is not emitted, only later changes.
    return callbackFlow {
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                charSequence?.let {
                    // Values are sent from onTextChanged, before afterTextChanged runs; trySend
                    // does not suspend, and its result is ignored, so a value is dropped when the
                    // flow's buffer is full.
                    trySend(it.toString())
                }
            }

            override fun afterTextChanged(editable: Editable?) {

            }
        }
        addTextChangedListener(textWatcher)
        awaitClose {
            removeTextChangedListener(textWatcher)
        }
    }
}


/**
 * Recyleview的横向分割线
 * @param context
 * @return
 */
fun getItemDecoration(context: Context): RecyclerView.ItemDecoration {
    // A VERTICAL DividerItemDecoration draws a line between rows; the !! throws if the divider
    // drawable cannot be loaded.
    return DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
        setDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.recycleview_divider
            )!!
        )
    }
}

/**
 * Splits milliseconds into h:mm:ss by integer division, so 3723000 becomes "01:02:03"; leftover
 * milliseconds are dropped.
 */
fun getFormatTime(time: Long): String {
    val hours = time / (60 * 60 * 1000)
    val minutes = (time - hours * 60 * 60 * 1000) / (60 * 1000)
    val seconds = (time - hours * 60 * 60 * 1000 - minutes * 60 * 1000) / 1000
    val s = ("00" + seconds).substring(("00" + seconds).length - 2)
    val s2 = ("00" + minutes).substring(("00" + minutes).length - 2)
    // Hours are padded to two digits but never cut, so 100 hours prints as "100:00:00" instead of
    // being trimmed like minutes and seconds.
    val s3 = if (hours.toString().length >= 2) hours.toString() else ("00" + hours).substring(
        ("00" + hours).length - 2
    )
    return "$s3:$s2:$s"
}

/**
 * 校验工序任务单的openType（工艺参数录入方式）
 */
fun validateWorkRecordType(
    context: Context,
    operationCode: String,
    productionNumList: List<String>,
    listener: (openType: Int, vo: ReportWorkProductionOrderConfirmVo) -> Unit
) {

    // Builds one confirm vo per production number with the site code from
    // UserBeanUtil.getSideCode() and posts them all. Only the first returned entry is read: flag 0
    // calls the listener with 0 at once; any other flag opens ChooseSolutionView. An empty result
    // list throws at list[0].
    val postEntity = PostEntityBean<Any>()
    // 重新批量生成前端确认vo
    val tempProductionOrderConfirmVoList = productionNumList.mapIndexed { index, productionNum ->
        ReportWorkProductionOrderConfirmVo().apply {
            siteCode = UserBeanUtil.getSideCode()
            productionControlNum = productionNum
            this.operationCode = operationCode
        }

    }

    postEntity.entity = tempProductionOrderConfirmVoList
    // 校验拉取工序任务单的产出方式
    BaseRequest.builder(context)
        .postUrl("rs/mes/productionOrderConfirm/validateWorkRecordType")
        .postData(postEntity)
        .showLoadingDialog(true)
        .resultType(object :
            TypeReference<ReturnListBean<ReportWorkProductionOrderConfirmVo>>() {})
        .onSuccess { it, content ->
            (content as ReturnListBean<ReportWorkProductionOrderConfirmVo>).apply {
                // check chooseWorkRecordTypeFlag 产出方式校验
                if (list[0].chooseWorkRecordTypeFlag == 0) {
                    // 默认方式
                    listener(0, list[0])
                } else {
                    // 选择方式弹窗
                    itemSelect@ XPopup.Builder(context).let {
                        // With outside taps disabled, the popup closes only through its own
                        // controls, so the listener runs only when the view calls back with a
                        // choice.
                        it.dismissOnTouchOutside(false)
                            ?.autoOpenSoftInput(true)
                            ?.asCustom(
                                ChooseSolutionView(
                                    context
                                ) {
                                    // Passes the value handed over by ChooseSolutionView together
                                    // with the first returned vo, the same vo the default path
                                    // passes.
                                    listener(it, list[0])
                                }
                            )
                            ?.show()
                    }
                }
            }
        }.send()
}

fun validateWorkRecordType(
    context: Context,
    unitCode: UnitCode,
    listener: (openType: Int) -> Unit
) {
    // Variant for a scanned work unit: (1..1).mapIndexed builds a one-element list filled from the
    // unit code's production control, work unit and personnel, and the listener gets only the open
    // type.
    val postEntity = PostEntityBean<Any>()
    // 重新批量生成前端确认vo
    val tempProductionOrderConfirmVoList = (1..1).mapIndexed { _, _ ->
        ReportWorkProductionOrderConfirmVo().apply {
            siteCode = unitCode.productionControlVo.siteCode
            productionControlNum = unitCode.productionControlVo.productionControlNum
            // processOperationId is converted with toLong because the confirm vo takes a Long.
            this.processOperationId = unitCode.workUnitVo.processOperationId.toLong()
            workUnitCode = unitCode.workUnitVo.workUnitCode
            confirmUser = unitCode.personnelVo.personnelCode
            operationCode = unitCode.workUnitVo.operationCode
        }

    }

    postEntity.entity = tempProductionOrderConfirmVoList
    // 校验拉取工序任务单的产出方式
    BaseRequest.builder(context)
        .postUrl("rs/mes/productionOrderConfirm/validateWorkRecordType")
        .postData(postEntity)
        .showLoadingDialog(true)
        .resultType(object :
            TypeReference<ReturnListBean<ReportWorkProductionOrderConfirmVo>>() {})
        .onSuccess { it, content ->
            (content as ReturnListBean<ReportWorkProductionOrderConfirmVo>).apply {
                // check chooseWorkRecordTypeFlag 产出方式校验
                if (list[0].chooseWorkRecordTypeFlag == 0) {
                    // 默认方式
                    listener(0)
                } else {
                    // 选择方式弹窗
                    itemSelect@ XPopup.Builder(context).let {
                        // Same popup flow as the list variant: 0 skips the popup; otherwise the
                        // chosen value from ChooseSolutionView is forwarded.
                        it.dismissOnTouchOutside(false)
                            ?.autoOpenSoftInput(true)
                            ?.asCustom(
                                ChooseSolutionView(
                                    context
                                ) {
                                    listener(it)
                                }
                            )
                            ?.show()
                    }
                }
            }
        }.send()
}

// 弹窗输入确认密码
fun checkPwd(context: Context, listener: (userPassword: String) -> Unit) {
    // Opens ConfirmPwdView with the keyboard raised and forwards whatever text the view hands
    // back; checking the password is left to the listener.
    XPopup.Builder(context).autoOpenSoftInput(true)
        .asCustom(
            ConfirmPwdView(context) {
                listener(it)
            }).show()
}

/**
 * Text that contains "personnelCode" is parsed as PersonnelVo JSON and its code returned; other
 * text is treated as the code itself. Parse errors are not caught here, unlike getCuttingCode, so
 * they reach the caller.
 */
fun getPersonCode(scanStr: String): String {
    return if (scanStr.contains("personnelCode")) {
        com.alibaba.fastjson.JSON.parseObject(scanStr, PersonnelVo::class.java)!!.personnelCode
    } else scanStr
}

/**
 * Same rule with the key "equipmentCode" and EquipmentMaintenancePlanMonthVo; malformed JSON
 * throws to the caller.
 */
fun getEquipmentCode(scanStr: String): String {
    return if (scanStr.contains("equipmentCode")) {
        com.alibaba.fastjson.JSON.parseObject(
            scanStr,
            EquipmentMaintenancePlanMonthVo::class.java
        ) !!.equipmentCode
    } else scanStr
}

fun getProductionControlNum(scanStr: String): String {
    return if (scanStr.contains("88.230")) {
        // Takes the second "/" piece and its third "." piece, so "p/88.230.N1" gives "N1"; input
        // with no "/" or fewer than three dot pieces after it throws an index exception, as
        // nothing here catches it.
        val strArr = scanStr.split("/")
        strArr[1].split(".")[2]
    } else scanStr
}

fun getOutgoingOrderNum(scanStr: String): String {
    var targetStr = scanStr
    if (scanStr.contains(".")) {
        // Keeps what follows the last "." and then what follows the last "/", so "a.b/c.d/XYZ"
        // gives "XYZ"; text without a dot is returned unchanged even if it contains "/".
        targetStr = scanStr.split(".").let { it[it.size - 1] }
        if (targetStr.contains("/")) {
            targetStr = targetStr.split("/").let { it[it.size - 1] }
        }
    }
    return targetStr
}

/**
 * Any text containing "{" is treated as CuttingScanBean JSON; a parse failure shows a toast and
 * returns an empty string, so callers must handle "" as "no code".
 */
fun getCuttingCode(scanStr: String): String {
    return if (scanStr.contains("{")) {
        try {
            com.alibaba.fastjson.JSON.parseObject(
                scanStr,
                CuttingScanBean::class.java
            )!!.blankingCode
        } catch (e: Exception) {
            ToastUtils.showToast("扫描结果有误")
            ""
        }
    } else scanStr
}

/**
 * Same pattern as getCuttingCode, but triggered by the key "workUnitCode" and reading
 * ReportWorkWorkUnitScanVo.
 */
fun getUnitCode(scanStr: String): String {
    return if (scanStr.contains("workUnitCode")) {
        try {
            com.alibaba.fastjson.JSON.parseObject(
                scanStr,
                ReportWorkWorkUnitScanVo::class.java
            )!!.workUnitCode
        } catch (e: Exception) {
            ToastUtils.showToast("扫描结果有误")
            ""
        }
    } else scanStr
}

// The same lookups, called on the scanned text; getFilePath also as a plain call.
@JvmName("personCodeOf")
fun String.getPersonCode(): String = getPersonCode(this)

@JvmName("productionControlNumOf")
fun String.getProductionControlNum(): String = getProductionControlNum(this)

@JvmName("equipmentCodeOf")
fun String.getEquipmentCode(): String = getEquipmentCode(this)

@JvmName("unitCodeOf")
fun String.getUnitCode(): String = getUnitCode(this)

@JvmName("itemDecorationOf")
fun Context.getItemDecoration(): RecyclerView.ItemDecoration = getItemDecoration(this)

/**
 * Calls the LocalMedia extension through its receiver, so both forms pick the same path.
 */
@JvmName("filePathOf")
fun getFilePath(media: LocalMedia): String = media.getFilePath()

fun TimePickerView.show(context: Context){
    // The cast fails when the context is not an Activity; that exception is swallowed, so the
    // picker still opens, just without hiding the keyboard.
    try {
        (context as Activity).hideKeyBoard()
    }catch (e:Exception){}
    // This calls the picker's own no-argument show, not this extension, since the extension needs
    // a context argument.
    this.show()
}

/**
 * Any text containing "{" is read as MaterialVo JSON; a failure shows a toast and yields an empty
 * string.
 */
fun getMaterialCode(scanStr: String): String {
    return if (scanStr.contains("{")) {
        try {
            com.alibaba.fastjson.JSON.parseObject(
                scanStr,
                MaterialVo::class.java
            )!!.materialCode
        } catch (e: Exception) {
            ToastUtils.showToast("扫描结果有误")
            ""
        }
    } else scanStr
}


/**
 * Four columns, with 8dp converted to pixels for the spacing; addItemDecoration stacks, so calling
 * this twice on one list doubles the gaps.
 */
fun RecyclerView.initGrid(context: Context){
    this.layoutManager = FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
    this.addItemDecoration(
        GridSpacingItemDecoration(
            4,
            ScreenUtils.dip2px(context, 8f), false
        )
    )
}

// 扫码内容是否为工序任务单（含PSK）
fun isOperationTaskOrderStr(qrCodeStr : String) = (qrCodeStr.contains("PSK"))

// 获取app内选择的卡片的图片路径
fun LocalMedia.getFilePath(): String {
    // 是否压缩 | 裁剪 | 开启裁剪并且裁剪后才压缩
    return if (isCut && !isCompressed) {
        // 裁剪过,取裁剪后的地址
        cutPath
    } else if (isCompressed || isCut && isCompressed) {
        // 压缩过,或者裁剪同时压缩过,取压缩后的地址
        compressPath
    } else {
        // 原图地址
        path
    }
}

/**
 * visible 、 gone 切换
 */
fun View.setVisibleGone(visible:Boolean){
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * visible 、 gone 切换, as a property: true shows the view, false hides it with GONE
 */
var View.visibleGone: Boolean
    /**
     * Reads true only for VISIBLE, so an INVISIBLE view reads false; assigning false always sets
     * GONE.
     */
    @JvmName("isVisibleGone") get() = visibility == View.VISIBLE
    @JvmName("assignVisibleGone") set(value) = setVisibleGone(value)

// The same switch as a plain call on the view
@JvmName("setVisibleGoneOf")
fun setVisibleGone(view: View, visible: Boolean) = view.setVisibleGone(visible)

/**
 * visible 、 inVisible 切换
 */
fun View.setVisibleInvisible(visible:Boolean){
    // INVISIBLE hides the view but keeps its layout space, unlike setVisibleGone.
    this.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}


/**
 * Adds one MesFile per media, all with the same key, named after the file that getFilePath
 * chooses.
 */
fun List<LocalMedia>.addFileList(key: String, fileContainer: MutableList<MesFile>) {
    forEachIndexed { _, it ->
        fileContainer.add(MesFile().apply {
            file = File(it.getFilePath())
            this.fileKey = key
            relativeName = file.name
        })
    }
}

/**
 * 清除不符合条件的数据再取出图片*/
fun MutableList<CauseDetailVo>.addToFileList(key: String, fileContainer: MutableList<MesFile>) {
    // filter returns a new list, so clearing the receiver before addAll does not empty the source;
    // afterwards the caller's list holds only causes with quantity above zero, a null quantity
    // counting as zero.
    this.filter { (it.quantity ?: 0.0) > 0 }.run {
        this@addToFileList.apply {
            clear()
            addAll(this@run)
        }
    }

    // Each remaining cause's pictures are keyed as key plus causeCode, so a server can group files
    // per cause.
    this.forEach {
        it.pictureList?.forEachIndexed { index, it2 ->
            fileContainer.add(MesFile().apply {
                val filePath = it2.getFilePath()
                this.file = File(filePath)
                fileKey = key + it.causeCode
                relativeName = file.name
            })
        }
    }
}
/**
 * 清除不符合条件的数据再取出图片*/
fun MutableList<CauseDetailVo>.addMouldFileList(key: String, fileContainer: MutableList<MesFile>) {
    // step.1 过滤原因为空的数据
    this.filter { it.causeMemo.length > 0 }.run {
        // The receiver is replaced in place by the causes whose memo is not empty, so rows without
        // a memo are dropped for the caller too.
        this@addMouldFileList.apply {
            clear()
            addAll(this@run)
        }
    }

    this.forEach {
        it.pictureList?.forEach { it2 ->
            fileContainer.add(MesFile().apply {
                val filePath = it2.getFilePath()
                this.file = File(filePath)
                fileKey = key + it.causeCode
                relativeName = file.name
            })
        }
    }
}

fun List<BatchWorkItemReportVo>.addToFileList(fileContainer: MutableList<MesFile>) {
    // Both counters run across the whole batch rather than per item, so names stay unique: two
    // items with two and one repair pictures get (0), (1) and (2).
    var repairPictureFilesIndex = 0
    var scrappedPictureFilesIndex = 0
    forEach {
        val productionOperationVo = it.productionOperationVo
        // 取出报功中的修理图片
        it.repairCauseDetailVos?.let {
            // Prunes each item's repair causes in place to those with quantity above zero before
            // reading their pictures, so the caller's items also lose the zero rows.
            it.filter { (it.quantity ?: 0.0) > 0}.run {
                it.apply {
                    clear()
                    addAll(this@run)
                }
            }
        }
        it.repairCauseDetailVos?.forEach { causeDetailVo ->
                causeDetailVo?.pictureList?.forEach {
                    fileContainer.add(MesFile().apply {
                        val filePath = it.getFilePath()
                        this.file = File(filePath)
                        fileKey = "repairPictureFiles" + causeDetailVo.causeCode
                        // Name is production control number plus process operation id, the folder
                        // word, and the running index, always ending ".jpg" whatever the source
                        // format.
                        relativeName = productionOperationVo.productionControlNum + productionOperationVo.processOperationId + "repairPictureFiles" + "(${repairPictureFilesIndex}).jpg"
                        repairPictureFilesIndex++
                    })
                }
        }

        // 取出报功中的报废图片
        it.scrappedCauseDetailVos?.let {
            it.filter { (it.quantity ?: 0.0) > 0 }.run {
                it.apply {
                    clear()
                    addAll(this@run)
                }
            }
        }

        it.scrappedCauseDetailVos?.forEach { causeDetailVo ->
                causeDetailVo?.pictureList?.forEach {
                    fileContainer.add(MesFile().apply {
                        val filePath = it.getFilePath()
                        this.file = File(filePath)
                        // Scrapped pictures go under "defectPictureFiles" plus causeCode, while
                        // multiUserFiles uses "scrappedPictureFiles" for the same kind of cause.
                        fileKey = "defectPictureFiles" + causeDetailVo.causeCode
                        relativeName = productionOperationVo.productionControlNum + productionOperationVo.processOperationId + "defectPictureFiles" + "(${scrappedPictureFilesIndex}).jpg"
                        scrappedPictureFilesIndex++
                    })
                }
        }
    }
}

/**
 * Checks only when UserInfoCache.needCheckDefectNum is set; otherwise it always passes.
 */
fun checkData(causeDetailVoList: MutableList<CauseDetailVo>, targetView: TextView, tipText: String): Boolean {
    if (UserInfoCache.needCheckDefectNum) {
        // A target of zero, including empty or unparsable text, clears the cause list and passes,
        // so no cause rows are sent with a zero total.
        if (targetView.toDouble() == 0.0) {
            causeDetailVoList.clear()
            return true
        }
        val targetNum = targetView.toDouble()
        val curNum = causeDetailVoList.sumOf { it.quantity ?: 0.0 }
        // Fails when causes add up to more than the target: a target of 5 with quantities 2 and 4
        // sums to 6, shows the tip and returns false; equal totals pass.
        if (targetNum < curNum) {
            ToastUtils.showToast(ContextUtils.getContext().getString(R.string.tip_1))
            return false
        }
    }
    return true
}

/**
 * Walks every operation in every wrap; return false inside the inline forEach leaves checkData
 * itself at the first failure.
 */
fun checkData(list: List<ProductionOperationVoWrap>, tipText: String): Boolean {
    list.forEach {
     it.productionOperationVoList.forEach {
            it.repairCauseDetailVos?.run {
                // 修理记录
                if (it.productionOperationVo.repairQuantity ?: 0.0 < it.repairCauseDetailVos.sumOf { it.quantity ?: 0.0 }) {
                    ToastUtils.showToast(ContextUtils.getContext().getString(R.string.tip_1))
                    return false
                }
            }
            it.scrappedCauseDetailVos?.run {
                // 报废记录
                if (it.productionOperationVo.scrappedQuantity ?: 0.0 < it.scrappedCauseDetailVos.sumOf { it.quantity ?: 0.0 }) {
                    ToastUtils.showToast(ContextUtils.getContext().getString(R.string.tip_1))
                    return false
                }
            }
        }
    }
    return true
}

/**
 * Works like the batch collector, but file paths come from it.path directly, so the cut or
 * compressed copies picked by getFilePath are not used here.
 */
fun List<WorkTimeLogVo>.multiUserFiles(fileContainer: MutableList<MesFile>) {
    var repairPictureFilesIndex = 0
    var scrappedPictureFilesIndex = 0
    forEach { workTimeLogVo ->
        // 取出修理图片
        workTimeLogVo.repairCauseDetailVos?.let {
            it.filter { (it.quantity ?: 0.0) > 0 }.run {
                it.apply {
                    clear()
                    addAll(this@run)
                }
            }
        }
        workTimeLogVo.repairCauseDetailVos?.forEach { causeDetailVo ->
                causeDetailVo?.pictureList?.forEach {
                    fileContainer.add(MesFile().apply {
                        file = File(it.path)
                        this.fileKey = "repairPictureFiles" + causeDetailVo.causeCode
                        // Names join the source file name without extension, confirmUser and the
                        // shared running index, so pictures from different users and logs do not
                        // share a name.
                        relativeName = file.nameWithoutExtension + workTimeLogVo.confirmUser + "(${repairPictureFilesIndex}).jpg"
                        repairPictureFilesIndex++
                    })
                }
        }

        // 取出报废图片
        workTimeLogVo.scrappedCauseDetailVos?.let {
            it.filter { (it.quantity ?: 0.0) > 0 }.run {
                it.apply {
                    clear()
                    addAll(this@run)
                }
            }
        }
        workTimeLogVo.scrappedCauseDetailVos?.forEach { causeDetailVo ->
                causeDetailVo?.pictureList?.forEach {
                    fileContainer.add(MesFile().apply {
                        file = File(it.path)
                        this.fileKey = "scrappedPictureFiles" + causeDetailVo.causeCode
                        relativeName = file.nameWithoutExtension + workTimeLogVo.confirmUser + "(${scrappedPictureFilesIndex}).jpg"
                        scrappedPictureFilesIndex++
                    })
                }
        }
    }
}

/**
 * Null gives an empty string; otherwise DecimalFormat's "#" digits drop trailing zeros and keep at
 * most 11 decimals, rounding half-even, so 2.50 gives "2.5", 3.0 gives "3" and 0.1 + 0.2 gives
 * "0.3". The pattern has no grouping, and the decimal separator follows the default locale.
 */
fun getStripTrailingZeros(number: Double?): String {
    if (number == null) {
        return ""
    }
    val df = DecimalFormat("###################.###########") // 最多保留的小数位为11位
    return try {
        df.format(number)
    } catch (e: java.lang.Exception) {
        number.toString()
    }
}

// Same as getStripTrailingZeros(number), for calls on the number itself
@JvmName("stripTrailingZerosOf")
fun Double?.getStripTrailingZeros(): String = getStripTrailingZeros(this)

val Double?.stripTrailingZeros: String
    @JvmName("stripTrailingZerosText") get() = getStripTrailingZeros(this)

// 指定精度舍入
fun Double.setScale(newScale: Int): Double {
    // FLOOR rounds toward negative infinity: 1.239 at scale 2 gives 1.23, and -1.231 gives -1.24;
    // toBigDecimal goes through the double's string, so 0.1 is not widened to its binary value.
    return this.toBigDecimal().setScale(newScale, RoundingMode.FLOOR).toDouble()
}

/**
 * 将总数均分为size份，返回[每份数量, 最后一份数量（含除不尽的余数）]
 */
fun averageDoubleNum(totalNum: Double, size: Int, newScale: Int): DoubleArray {
    // Splitting 10 into 3 at scale 2 floors each share to 3.33; the last share takes the
    // difference between the total and the Arith.mul result of share and size, so with 9.99 it
    // becomes 3.34. A size of zero divides to Infinity or NaN, which toBigDecimal rejects with a
    // NumberFormatException.
    val averageNumDouble = size.toDouble()
    val aveSum = (totalNum / averageNumDouble).run {
        this.setScale(newScale)
    }
    val newAveSumAll = Arith.mul(aveSum, averageNumDouble)
    val totalNumDec = totalNum.toBigDecimal()
    val newAveSumAllDec = BigDecimal(newAveSumAll.toString())
    val lastAveSumDec = (totalNumDec - newAveSumAllDec) + BigDecimal(aveSum.toString())
    return doubleArrayOf(aveSum, lastAveSumDec.toDouble())
}

/**
 * Maps status codes 0 to 5 to fixed labels; any other value, null included, gives an empty string.
 */
fun ModelSequenceVo.getStatusText(): String {
    var statusText = ""
    when (status) {
        0 -> {
            statusText = "库存"
        }
        1 -> {
            statusText = "生产"
        }
        2 -> {
            statusText = "待处理"
        }
        3 -> {
            statusText = "维修中"
        }
        4 -> {
            statusText = "报废"
        }
        5 -> {
            statusText = "外发处理"
        }
    }
    return statusText
}

/**
 * * index： 0 [今日] 1 [本周] 2 [本月] 3 [全部]
 */
fun getDateArrByIndex(index: Int): Array<java.util.Date?> {
    // Index 0 spans the start to the end of today; 1 and 2 run from getLastWeekTime(-1) or
    // getLastMonthTime(-1) up to now. Index 3, and any other index, leaves both ends null.
    return arrayOfNulls<java.util.Date?>(2).apply {
        for (i in this.indices) {
            this[i] = null
        }
        when (index) {
            0 -> {
                this[0] = java.util.Date().getStartOfDay()
                this[1] = java.util.Date().getEndOfDay()
            }
            1 -> {
                this[0] = com.selralin.baselibrary.utils.getLastWeekTime(-1)
                this[1] = java.util.Date()
            }
            2 -> {
                this[0] = com.selralin.baselibrary.utils.getLastMonthTime(-1)
                this[1] = java.util.Date()
            }
            3 -> {
                this[0] = null
                this[1] = null
            }
        }
    }
}

/**
 * Same status labels as ModelSequenceVo.getStatusText; a change to one mapping has to be copied to
 * the other to keep them in step.
 */
fun ModelSequenceRepairLogVo.getStatusText(): String {
    var statusText = ""
    when (status) {
        0 -> {
            statusText = "库存"
        }
        1 -> {
            statusText = "生产"
        }
        2 -> {
            statusText = "待处理"
        }
        3 -> {
            statusText = "维修中"
        }
        4 -> {
            statusText = "报废"
        }
        5 -> {
            statusText = "外发处理"
        }
    }
    return statusText
}

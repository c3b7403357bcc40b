/*
 * Builds a material requisition from scanned codes and submits it. On lazy load it requests the
 * site's warehouses with lockFlag 0, and once they arrive it creates the list adapter and sets the
 * current warehouse. Each scan then goes one of two ways. Text holding a material code adds a
 * single row, and any other text is read as a production control number whose materials replace
 * the list. The data list is shared with the adapter, and refreshUI switches between the scan
 * prompt and the list. Pressing create runs checkData, which merges duplicate rows into
 * commitData; commit then posts commitData and clears both lists from the success dialog.
 */
package com.dalsalix.scan.mvp.ui.material

import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.dalsalix.scan.R
import com.dalsalix.scan.common.vo.vointerface.WarehouseVo
import com.dalsalix.scan.util.getItemDecoration
import com.dalsalix.scan.util.getProductionControlNum
import com.dalsalix.scan.util.setVisibleGone
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.TextViewUtil
import com.selralin.baselibrary.base.BaseFragment
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.showCommonDialog
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.mgateway.vo.base.ReturnListBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.mm.ReqMaterialVo
import java.math.BigDecimal

/**
 * 创建领料工单
 */
class CreateMaterialFragment : BaseFragment<IPresenter<IBaseView>, IBaseView>() {

    /**
     * Set only inside requestWarehouse's success callback, so any earlier notify must check
     * isInitialized.
     */
    private lateinit var createMaterialAdapter: CreateMaterialAdapter
    /**
     * Rows shown on screen and held by reference by the adapter. A production-number query
     * replaces them, a material scan appends one, and checkData removes rows it merges.
     */
    val data: MutableList<ReqMaterialVo> = mutableListOf()
    /**
     * What commit posts. checkData rebuilds it from the merged rows, and both dialog choices clear
     * it after a successful submit.
     */
    val commitData: MutableList<ReqMaterialVo> = mutableListOf()
    /**
     * First warehouse returned by the server. It stays null until that request succeeds, or if the
     * list comes back empty, and while null every production-number query is refused.
     */
    private var curWareHouse: WarehouseVo? = null
    private val wareHouseList: MutableList<WarehouseVo> = mutableListOf()
    /**
     * Last production control number taken from a non-material scan.
     */
    private var productionControlNum: String = ""

    override fun getLayoutId(): Int {
        return R.layout.create_material
    }

    /**
     * 初始化扫描提示和点击事件，并请求仓库列表
     */
    override fun lazyLoadData() {
        //设置扫描提示
        val hintSpannable = String.format(resources.getString(R.string.scan_hint), "图纸二维码/工序流转卡/现存量")
        // Colours the quoted code types wherever they appear inside the formatted hint.
        TextViewUtil.showHightLightText(
            requireView().findViewById(R.id.tv_scan_tip), hintSpannable,
            "图纸二维码/工序流转卡/现存量",
            ContextCompat.getColor(requireContext(), R.color.ime_color_universal_007afe)
        )
        //注册点击事件
        requireView().findViewById<TextView>(R.id.tv_right).text = "创建"
        requireView().findViewById<TextView>(R.id.tv_right).setOnClickListener {
            // checkData also merges rows and fills commitData, so commit depends on it running
            // first.
            if (checkData()) {
                commit()
            }
        }
        requireView().findViewById<LinearLayout>(R.id.ll_left).setOnClickListener {
            (lifecycleActivity as MaterialOperateActivity).openScan("扫描二维码")
        }
        //请求仓库列表
        requestWarehouse()
    }

    /**
     * 接收扫码数据，根据不同类型的数据进行不同的处理
     */
    override fun returnScanData(returnScanData: String) {
        super.returnScanData(returnScanData)
        // This is a plain substring test. Any scan containing "materialCode" is parsed as a
        // ReqMaterialVo object, and everything else goes to inquiry.
        if (returnScanData.contains("materialCode")) {
            val materialVo = JSON.parseObject(returnScanData, ReqMaterialVo::class.java)
            getMaterialInfo(materialVo)
        } else {
            //查询
            inquiry(returnScanData)
        }
    }

    /**
     *刷新页面
     */
    fun refreshUI() {
        val rlScanLayout = requireView().findViewById<RelativeLayout>(R.id.rl_scan_layout)
        // With an empty list, the scan prompt shows and the content area and create button hide. A
        // single row flips all three.
        rlScanLayout.setVisibleGone(data.size == 0)
        val contentLayout = requireView().findViewById<LinearLayout>(R.id.ll_content_layout)
        contentLayout.setVisibleGone(data.size != 0)
        val tvRight = requireView().findViewById<TextView>(R.id.tv_right)
        tvRight.setVisibleGone(data.size != 0)
        // Only redraws once the adapter exists; before that the list has no adapter to refresh.
        if (::createMaterialAdapter.isInitialized) createMaterialAdapter.notifyDataSetChanged()
    }

    /**
     * 截取生产控制号并查询领料物料
     */
    private fun inquiry(scanData: String) {
        // An empty scan is ignored and keeps the previous productionControlNum.
        if (scanData.isEmpty()) return
        //从扫描数据中截取生产控制号
        productionControlNum = scanData.getProductionControlNum()
        // Queries need the warehouse request to have finished with at least one warehouse.
        // Otherwise only a toast appears and nothing is sent.
        if (curWareHouse != null) {
            //根据生产控制号查询领料物料
            val postBean: MesPostEntityBean<Any> = MesPostEntityBean()
            val reqMaterialVo = ReqMaterialVo()
            reqMaterialVo.siteCode = UserBeanUtil.getSideCode()
            reqMaterialVo.productionControlNum = productionControlNum
            postBean.entity = listOf(reqMaterialVo)
            BaseRequest.builderWithType(lifecycleActivity)
                .postUrl("rs/mes/requisition/selectReqMaterialByProjectForCreateRequisition")
                .postData(postBean).showLoadingDialog(true).resultType(InquiryMaterialType())
                .setRespSuccessListener { result ->
                    if (!(data.size > 0 && result.list.size > 0 && data[0].productionControlNum == result.list[0].productionControlNum)) {
                        data.clear()
                        data.addAll(result.list)
                        // Each requested quantity defaults to its plan quantity. data holds these
                        // same objects, so setting them after addAll still reaches the displayed
                        // rows.
                        result.list.map {
                            it.num = it.planNum
                        }
                        // Redraws only when the list was actually replaced.
                        refreshUI()
                    }
                }.send()
        } else ToastUtils.showToast("请先维护仓库")
    }


    /**
     *获取仓库
     */
    private fun requestWarehouse() {
        val postBean: MesPostEntityBean<Any> = MesPostEntityBean()
        val param = WarehouseVo()
        param.siteCode = UserBeanUtil.getSideCode()
        param.lockFlag = 0
        postBean.entity = param
        BaseRequest.builderWithType(lifecycleActivity).postUrl("rs/mes/warehouse/getWarehouseList")
            .postData(postBean).showLoadingDialog(true).resultType(WarehouseListType())
            .setRespSuccessListener { result: ReturnListBean<WarehouseVo> ->
                wareHouseList.addAll(result.list)
                // The first warehouse becomes current. Because wareHouseList is appended to, a
                // second call would add entries after the earlier ones.
                curWareHouse = result.list.firstOrNull()
                // The adapter is created only here; refreshUI and checkData skip the notify until
                // then. The adapter holds the same data list, so changes to data appear after
                // notifyDataSetChanged.
                createMaterialAdapter = CreateMaterialAdapter(requireContext(), data, wareHouseList)
                val rvContent = requireView().findViewById<RecyclerView>(R.id.rv_content)
                rvContent.layoutManager = LinearLayoutManager(lifecycleActivity)
                rvContent.addItemDecoration(getItemDecoration(requireContext()))
                rvContent.adapter = createMaterialAdapter
            }.send()
    }

    /**
     * 提交
     */
    private fun commit() {
        // A successful check with an empty data list leaves commitData empty, and then no request
        // is made.
        if (commitData.isNotEmpty()) {
            commitData.map {
                // Stamps the current user as creator on every row before posting.
                it.createUser = UserBeanUtil.getUserCode()
            }
            val postBean: MesPostEntityBean<Any> = MesPostEntityBean()
            postBean.entity = commitData
            // On success a dialog offers two paths. "去领料" clears both lists and passes the
            // returned message to the activity's goScanMaterial. "完成" shows a toast and clears
            // them.
            BaseRequest.builderWithType(lifecycleActivity)
                .postUrl("rs/mes/requisition/createRequisition").postData(postBean)
                .showLoadingDialog(true).resultType(CommitResultType())
                .setRespSuccessListener { result: ReturnMsgBean ->
                    requireContext().showCommonDialog(contentText = "",
                        title = "创建成功",
                        positiveListener = {
                            data.clear()
                            commitData.clear()
                            refreshUI()
                            (requireContext() as MaterialOperateActivity).goScanMaterial(
                                result.returnMsg
                            )
                        },
                        negativeListener = {
                            ToastUtils.showToast("提交成功")
                            data.clear()
                            commitData.clear()
                            refreshUI()
                        },
                        confirmText = "去领料",
                        quitText = "完成"
                    )
                }.send()
        }
    }


    /**
     *物料二维码
     */
    private fun getMaterialInfo(data: ReqMaterialVo) {
        val postBean: MesPostEntityBean<Any> = MesPostEntityBean()
        // Sends one query row built from the scanned warehouse and material codes. The loop runs
        // exactly once.
        val param: ArrayList<ReqMaterialVo> = ArrayList(1)
        for (i in 0 until 1) {
            val baseParam = ReqMaterialVo()
            baseParam.siteCode = UserBeanUtil.getSideCode()
            baseParam.warehouseCode = data.warehouseCode
            baseParam.materialCode = data.materialCode
            param.add(baseParam)
        }
        postBean.entity = param
        BaseRequest.builderWithType(lifecycleActivity)
            .postUrl("rs/mes/requisition/selectReqMaterialByMaterialCodeForCreateRequisition")
            .postData(postBean)
            .showLoadingDialog(true).resultType(MaterialInfoType())
            .setRespSuccessListener { result1: ReturnListBean<ReqMaterialVo> ->
                result1.list.map { it.siteCode = UserBeanUtil.getSideCode() }
                // Only the first returned row is added. An empty response adds nothing and shows
                // no message.
                if (result1.list.size > 0) {
                    addMaterial(result1.list[0])
                }
            }.send()
    }

    private fun addMaterial(data: ReqMaterialVo) {
        //判断是否已存在
        for (vo in this.data) {
            // A duplicate means the same material, production control number, operation and
            // warehouse. These are the same four fields checkData uses for its merge key.
            if (vo.materialCode == data.materialCode
                && vo.productionControlNum == data.productionControlNum && vo.operationCode == data.operationCode && vo.warehouseCode == data.warehouseCode
            ) {
                showToast("请勿重复添加")
                return
            }
        }
        this.data.add(data)
        refreshUI()
    }

    //校验数据
    private fun checkData(): Boolean {
        // Only checked rows are validated and submitted. If none are checked, every row is.
        val filterList = this.data.filter {
            it.isChecked
        }
        // 遍历副本，合并重复项时会从 data 中移除元素
        val targetList = if (filterList.isEmpty()) this.data.toList() else filterList
        val key = StringBuffer()
        val map: HashMap<String, ReqMaterialVo> = HashMap()
        val repeatMap: HashMap<String, Array<Double?>> = HashMap()
        for (reqMaterialVo in targetList) {
            // Any row with a null, zero or negative quantity stops the check with a toast. Rows
            // merged earlier in this loop stay merged in data.
            if (reqMaterialVo.num == null || reqMaterialVo.num!! <= 0) {
                showToast("领料数不能小于0！")
                return false
            }
            key.delete(0, key.length)
            // Builds a key such as "M1_P1_OP1_W1"; a null production number or operation becomes
            // an empty segment, e.g. "M1___W1".
            key.append(reqMaterialVo.materialCode).append("_")
                .append(reqMaterialVo.productionControlNum ?: "").append("_")
                .append(reqMaterialVo.operationCode ?: "").append("_")
                .append(reqMaterialVo.warehouseCode)
            if (map.containsKey(key.toString())) {
                // Adds the later row's quantity to the first row with the same key, using
                // BigDecimal. For example, 1.5 plus 2.5 leaves 4.0 on the first row.
                map[key.toString()]!!.num = (BigDecimal(
                    map[key.toString()]!!.num!!
                ).add(
                    BigDecimal(reqMaterialVo.num!!)
                )).toDouble()
                // The merged row disappears from the screen. Iterating the copy in targetList
                // keeps this removal from disturbing the loop.
                this.data.remove(reqMaterialVo)
            } else {
                map[key.toString()] = reqMaterialVo
            }
        }
        // commitData is rebuilt from the merged rows in HashMap order, not screen order.
        commitData.clear()
        val it: MutableIterator<Map.Entry<String, ReqMaterialVo>> = map.entries.iterator()
        while (it.hasNext()) {
            val entry = it.next()
            commitData.add(entry.value)
        }
        for (reqMaterialVo in commitData) {
            key.delete(0, key.length)
            key.append(reqMaterialVo.materialCode).append("_")
                .append(
                    reqMaterialVo.productionControlNum ?: ""
                ).append("_")
                .append(reqMaterialVo.operationCode ?: "").append("_")
            if (!reqMaterialVo.productionControlNum.isNullOrEmpty()) {
                if (repeatMap.containsKey(key.toString())) {
                    repeatMap[key.toString()]!![0] = (BigDecimal(
                        repeatMap[key.toString()]!![0]!!
                    ).add(
                        BigDecimal(
                            reqMaterialVo.num!!
                        ))).toDouble()

                } else {

                    repeatMap[key.toString()] = arrayOf(reqMaterialVo.num, reqMaterialVo.planNum)
                }

            }
        }
        // Redraws so merged quantities and removed rows show up.
        if (::createMaterialAdapter.isInitialized) createMaterialAdapter.notifyDataSetChanged()
        // Returning true lets the click handler go on to commit.
        return true
    }
}

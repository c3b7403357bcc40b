/*
 * Drives the home screen: it forwards the two server queries to a lazily created HomeModel and
 * passes successful results to the attached view, and it builds the whole menu tree locally
 * without any request. Each menu group is assembled from parallel arrays of titles, icons and
 * target activity classes, plus URLs for one group, read by the same index and then wrapped in a
 * numbered HomeItem. Every call to the view goes through mRootView?., so when no view is attached
 * the result is dropped.
 */
package com.dalsalix.scan.mvp.presenter

import android.content.Context
import com.dalsalix.scan.R
import com.dalsalix.scan.common.vo.HomeItem
import com.dalsalix.scan.common.vo.Menu
import com.dalsalix.scan.mvp.contract.HomeContract
import com.dalsalix.scan.mvp.model.HomeModel
import com.dalsalix.scan.mvp.ui.attendance.AttendanceActivity
import com.dalsalix.scan.mvp.ui.cutting.BlankingWorkChooseStaffActivity
import com.dalsalix.scan.mvp.ui.device.DeviceScanMapActivity
import com.dalsalix.scan.mvp.ui.equipmentcheck.EquipmentCheckActivity
import com.dalsalix.scan.mvp.ui.equipmentcheck.EquipmentListActivity
import com.dalsalix.scan.mvp.ui.exception.ChooseMemberActivity
import com.dalsalix.scan.mvp.ui.inspect.InspectChooseProcessActivity
import com.dalsalix.scan.mvp.ui.iqc.IQCOperationActivity
import com.dalsalix.scan.mvp.ui.material.MaterialOperateActivity
import com.dalsalix.scan.mvp.ui.material.MaterialOutActivity
import com.dalsalix.scan.mvp.ui.material.MaterialReceiptActivity
import com.dalsalix.scan.mvp.ui.material.MaterialScanProductionActivity
import com.dalsalix.scan.mvp.ui.material.ReqOutboundListActivity
import com.dalsalix.scan.mvp.ui.mould.MouldActivity
import com.dalsalix.scan.mvp.ui.mould.MouldInScanStaffActivity
import com.dalsalix.scan.mvp.ui.mould.MouldOutScanStaffActivity
import com.dalsalix.scan.mvp.ui.oqc.OQCShipActivity
import com.dalsalix.scan.mvp.ui.order.OrderQueryActivity
import com.dalsalix.scan.mvp.ui.pad.MultiOrderChooseStaffActivity
import com.dalsalix.scan.mvp.ui.pad.OperationOutSourceActivity
import com.dalsalix.scan.mvp.ui.ph.ProcessHandoverActivity
import com.dalsalix.scan.mvp.ui.pm.PendingOrderActivity
import com.dalsalix.scan.mvp.ui.pm.PendingWorkOrderActivity
import com.dalsalix.scan.mvp.ui.po.PackageOrderActivity
import com.dalsalix.scan.mvp.ui.processprogress.ChooseProcessActivity
import com.dalsalix.scan.mvp.ui.processprogress.ProcessListActivity
import com.dalsalix.scan.mvp.ui.processprogress.ProcessScanActivity
import com.dalsalix.scan.mvp.ui.processprogress.ScanSourceActivity
import com.dalsalix.scan.mvp.ui.productionrecord.ReportActivity
import com.dalsalix.scan.mvp.ui.productionrecord.ScanMapActivity
import com.dalsalix.scan.mvp.ui.returngoods.ReturnGoodsActivity
import com.dalsalix.scan.mvp.ui.rework.ReworkScanMapActivity
import com.dalsalix.scan.mvp.ui.routingInspection.InspectionScanStaffActivity
import com.dalsalix.scan.mvp.ui.subcontract.SubcontractActivity
import com.dalsalix.scan.mvp.ui.temporary.TemporaryTaskListActivity
import com.dalsalix.scan.mvp.ui.transport.TransportActivity
import com.dalsalix.scan.mvp.ui.workingorder.ScanWorkingActivity
import com.dalsalix.scan.view.webview.ScanWebActivity
import com.selralin.baselibrary.base.BasePresenter
import com.selralin.baselibrary.base.web.WebActivity

class HomePresenter(private val context: Context) : BasePresenter<HomeContract.View>(), HomeContract.Presenter {


    /**
     * Created on first use from the presenter's context, so no model exists until a request method
     * runs.
     */
    private val homeModel: HomeModel by lazy {
        HomeModel(context)
    }

    override fun requestUserOperationAuthority() {
        // Loading is shown before the request and dismissed in the callback whatever the outcome;
        // on failure the error text is ignored and the view receives nothing.
        mRootView?.showLoading()

        homeModel.requestUserOperationAuthority { success, list, error ->
            mRootView?.dismissLoading()
            if (success) {
                mRootView?.setUserOperationAuthority(list!!)
            }
        }
    }

    override fun requestRepairFlag() {
        // Unlike the authority query, this shows no loading indicator, and the ignored third
        // argument means any error text is discarded.
        homeModel.requestRepairFlag { success, repairFlag, _ ->
            if (success) {
                mRootView?.setRepairFlag(repairFlag)
            }
        }
    }

    override fun requestOperationList() {
        // Titles, icons and target classes in this group are parallel arrays: entry i of each
        // forms one Menu, so adding an entry means extending all three at the same position.
        val homePlanTitles = arrayOf(
            "计划下达",
            "工单投产"
        )
        val homePlanIcons = intArrayOf(
            R.mipmap.scan_home_plan,
            R.mipmap.scan_home_product
        )

        val cls = arrayOf(
            PendingOrderActivity::class.java,
            PendingWorkOrderActivity::class.java
        )

        // Size is taken from the titles, so the icon and class arrays must be at least as long;
        // index 0 pairs the first title with scan_home_plan and PendingOrderActivity, index 1 the
        // second with scan_home_product and PendingWorkOrderActivity.
        val homePlanItems = homePlanTitles.size.let {
            ArrayList<Menu>(it).apply {
                for (index in 0 until it) {
                    add(
                        Menu(
                            homePlanTitles[index],
                            homePlanIcons[index],
                            true,
                            cls[index]
                        )
                    )
                }
            }
        }
        // Each group gets a number from 0 to 4 as the last HomeItem argument: this one 0,
        // operations 1, reports 2, work 3, tools 4.
        val pm = HomeItem(
            "生产管理",
            homePlanItems,
            0
        )

        // Labels come from a string-array resource while icons and classes are hard-coded, so the
        // resource array's length decides how many items are built; it must not exceed the 32
        // entries of iconRes and destinationClasses or indexing throws, and hard-coded entries
        // beyond its length are ignored.
        val homeMenus = context.resources.getStringArray(R.array.scan_home_label)
        // Icons pair by index with the resource labels and destinationClasses; scan_home_mould
        // appears three times, at positions 15, 17 and 18 counted from 1, matching MouldActivity,
        // MouldInScanStaffActivity and MouldOutScanStaffActivity.
        val iconRes = intArrayOf(
            R.mipmap.production_and_reporting,
            R.mipmap.production_multiple_reporting,
            R.mipmap.home_menu_cut,
            R.mipmap.iqc_warehousing,
            R.mipmap.lead_out_of_the_treasury,
            R.mipmap.oqc_invoice,
            R.mipmap.equipment_inspection,
            R.mipmap.working_order,
            R.mipmap.inspection,
            R.mipmap.entrust,
            R.mipmap.scan_home_transport,
            R.mipmap.scan_home_task,
            R.mipmap.scan_home_process,
            R.mipmap.return_goods,
            R.mipmap.scan_home_mould,
            R.mipmap.home_device,
            R.mipmap.scan_home_mould,
            R.mipmap.scan_home_mould,
            R.mipmap.home_inspect,
            R.mipmap.report,
            R.mipmap.material,
            R.mipmap.scan_source,
            R.mipmap.scan_receipt,
            R.mipmap.scan_out,
            R.mipmap.process_detail,
            R.mipmap.process_handover,
            R.mipmap.packag_order,
            R.mipmap.rework,
            R.drawable.home_icon_outbound,
            R.drawable.home_icon_out_operation,
            R.drawable.home_icon_exception,
            R.drawable.home_icon_order_query
        )

        // Order here must mirror iconRes entry for entry; for example index 0 yields
        // production_and_reporting with ScanMapActivity, and the last index yields
        // home_icon_order_query with OrderQueryActivity.
        val destinationClasses = arrayOf(
            ScanMapActivity::class.java,
            MultiOrderChooseStaffActivity::class.java,
            BlankingWorkChooseStaffActivity::class.java,
            IQCOperationActivity::class.java,
            MaterialOperateActivity::class.java,
            OQCShipActivity::class.java,
            EquipmentCheckActivity::class.java,
            ScanWorkingActivity::class.java,
            InspectionScanStaffActivity::class.java,
            SubcontractActivity::class.java,
            TransportActivity::class.java,
            TemporaryTaskListActivity::class.java,
            ProcessScanActivity::class.java,
            ReturnGoodsActivity::class.java,
            MouldActivity::class.java,
            DeviceScanMapActivity::class.java,
            MouldInScanStaffActivity::class.java,
            MouldOutScanStaffActivity::class.java,
            InspectChooseProcessActivity::class.java,
            ReportActivity::class.java,
            MaterialScanProductionActivity::class.java,
            ScanSourceActivity::class.java,
            MaterialReceiptActivity::class.java,
            MaterialOutActivity::class.java,
            ProcessListActivity::class.java,
            ProcessHandoverActivity::class.java,
            PackageOrderActivity::class.java,
            ReworkScanMapActivity::class.java,
            ReqOutboundListActivity::class.java,
            ChooseProcessActivity::class.java,
            ChooseMemberActivity::class.java,
            OrderQueryActivity::class.java

        )

        val homeMenuItems = ArrayList<Menu>(homeMenus.size).apply {
            // Unlike the plan and tool groups, these items pass false as the third Menu argument.
            homeMenus.indices.forEach { add(Menu(homeMenus[it], iconRes[it], false, destinationClasses[it])) }
        }

        val homeMenuBean = HomeItem(
            "现场操作-生产报工（扫码）",
            homeMenuItems,
            1
        )

        val tableTitles = arrayOf(
            "人员统计",
            "设备统计",
            "项目统计",
            "我的加工",
            "设备监控",
            "外协查询"

        )
        // The host comes from the gateway.url system property, falling back to the given default;
        // the page paths below are appended directly, so the value must end with a slash.
        val mesHost = System.getProperty("gateway.url", "https://mes-host.example/")
        // The first four rows build page addresses from mesHost and pair with ScanWebActivity; the
        // fifth and sixth rows pair with EquipmentListActivity and OperationOutSourceActivity
        // instead.
        val tableUrls = arrayOf(
            "${mesHost}mes/pages/m/index.html#/employee",
            "${mesHost}mes/pages/m/index.html#chooseDeviceType",
            "${mesHost}mes/pages/m/index.html#/projectStatistics",
            "${mesHost}mes/pages/m/index.html#/myProcessingInfo",
            "",
            ""
        )
        val tableIcons = intArrayOf(
            R.mipmap.personnel_statistics,
            R.mipmap.equipment_statistics,
            R.mipmap.project_statistics,
            R.mipmap.my_processing,
            R.mipmap.equipment,
            R.mipmap.out_source
        )

        val tableCls = arrayOf(
            ScanWebActivity::class.java,
            ScanWebActivity::class.java,
            ScanWebActivity::class.java,
            ScanWebActivity::class.java,
            EquipmentListActivity::class.java,
            OperationOutSourceActivity::class.java
        )

        // These are the only Menu entries here built with the fifth, URL argument; the other
        // groups use the four-argument form.
        val tableItems = tableTitles.size.let {
            ArrayList<Menu>(it).apply {
                for (index in 0 until it) {
                    add(
                        Menu(
                            tableTitles[index],
                            tableIcons[index],
                            false,
                            tableCls[index],
                            tableUrls[index]
                        )
                    )
                }
            }
        }

        val viewTableBean = HomeItem(
            "报表",
            tableItems,
            2
        )

        // A single-entry group still uses the parallel-array loop, so adding a work entry needs a
        // title, an icon and a class at matching positions.
        val workTitles = arrayOf("考勤打卡")
        val workIcons = intArrayOf(R.mipmap.home_attendance)
        val workCls = arrayOf(AttendanceActivity::class.java)
        val workItems = workTitles.size.let {
            java.util.ArrayList<Menu>(it)
                .apply {
                    for (index in 0 until it) {
                        add(
                            Menu(
                                workTitles[index],
                                workIcons[index],
                                false,
                                workCls[index]
                            )
                        )
                    }
                }
        }

        val workItemsBean = HomeItem(
            "工作",
            workItems,
            3
        )

        // Five titles, five icons and five WebActivity classes pair by index; no URL is passed for
        // these items, and like the plan group they set the third Menu argument to true.
        val toolTitles = arrayOf( "扫码入库", "机台", "盘点", "领用记录", "工具查询")

        val toolIcons = intArrayOf(
            R.drawable.home_icon_instock,
            R.drawable.home_icon_check,
            R.drawable.home_icon_inventory,
            R.drawable.home_icon_record,
            R.drawable.home_icon_tool_search
        )

        val toolCls = arrayOf(
            WebActivity::class.java,
            WebActivity::class.java,
            WebActivity::class.java,
            WebActivity::class.java,
            WebActivity::class.java
        )

        val toolItems = ArrayList<Menu>(toolTitles.size).apply {
            toolTitles.indices.forEach {
                val item = Menu(toolTitles[it], toolIcons[it], true, toolCls[it])
                add(item)
            }
        }

        val toolBean = HomeItem(
            "刀量具",
            toolItems,
            4
        )

        // Groups are passed in the order pm, homeMenuBean, toolBean, viewTableBean, workItemsBean,
        // so the tool group numbered 4 comes third; the HomeItem numbers are not positions in this
        // list.
        mRootView?.setOperationList(
            mutableListOf(
                pm,
                homeMenuBean,
                toolBean,
                viewTableBean,
                workItemsBean
            )
        )
    }


}

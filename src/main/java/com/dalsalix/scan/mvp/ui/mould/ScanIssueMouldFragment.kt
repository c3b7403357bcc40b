/*
 * Builds a batch of moulds or sand boxes to issue by scanning QR codes, then submits the whole
 * batch at once. Each scanned string is parsed, copied into the shared lookup bean and posted to
 * the server. A result in status 0 whose sequence number is not already listed is appended to
 * data, which mouldAdapter displays. The issue button sets every listed item to status 1 with the
 * current user code, posts the list, and empties it on success. initView has to run before any
 * response arrives, because the callbacks use the lateinit mouldAdapter.
 */
package com.dalsalix.scan.mvp.ui.mould

import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.common.vo.ModelSequenceVo
import com.dalsalix.scan.util.getItemDecoration
import com.dalsalix.scan.util.setVisibleGone
import com.dalsalix.scan.util.UserBeanUtil
import com.selralin.baselibrary.base.BaseFragment
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.base.ReturnMsgBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean

/**
 * 说明: 模具发放
 */

class ScanIssueMouldFragment : BaseFragment<IPresenter<IBaseView>, IBaseView>() {

    private lateinit var mouldAdapter: ScanMouldIssueAdapter

    /**
     * The same list instance is handed to mouldAdapter, so the adapter's delete icon and this
     * fragment's add and clear all change one list.
     */
    private val data = mutableListOf<ModelSequenceVo>()

    /**
     * Lookup request reused for every scan: each scan overwrites modelCode, toolProperties,
     * sequenceNum and scanType, while siteCode is read once when the fragment is created.
     */
    val bean = MesPostEntityBean<ModelSequenceVo>().apply {
        entity = ModelSequenceVo().apply {
            siteCode = UserBeanUtil.getSideCode()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_scan_mould
    }

    override fun initView() {
        val mouldAdapter = ScanMouldIssueAdapter(requireContext(), data)
        this.mouldAdapter = mouldAdapter
        val rvContent = requireView().findViewById<RecyclerView>(R.id.rv_content)
        rvContent.layoutManager = LinearLayoutManager(lifecycleActivity)
        rvContent.addItemDecoration(getItemDecoration(requireContext()))
        rvContent.adapter = mouldAdapter

        // tv_right becomes the green 发放 (issue) button that calls commit, and ll_left opens the
        // scanner through the hosting MesBaseActivity.
        setVisibleGone(requireView().findViewById(R.id.tv_right), true)
        requireView().findViewById<TextView>(R.id.tv_right).text = "发放"
        requireView().findViewById<LinearLayout>(R.id.ll_left).setOnClickListener {
            (lifecycleActivity as MesBaseActivity<*, *>).openScan("扫描二维码")
        }

        requireView().findViewById<TextView>(R.id.tv_right).setBackgroundColor(Color.parseColor("#68bf67"))
        requireView().findViewById<TextView>(R.id.tv_right).setOnClickListener {
            commit()
        }

    }

    /**
     * The scanned string is expected to be a JSON ModelSequenceVo; only the fields needed for the
     * lookup are copied out of it.
     */
    override fun returnScanData(returnScanData: String) {
        try {
            val temp = JSON.parseObject(returnScanData, ModelSequenceVo::class.java)
            // 工具属性为1时取模具编码，否则取砂箱编码
            bean.entity.modelCode = if (temp.toolProperties == 1) temp.modelCode else temp.sandBoxCode
            bean.entity.toolProperties = temp.toolProperties
            bean.entity.sequenceNum = temp.sequenceNum
            bean.entity.scanType = 1
        } catch (e: Exception) {
            ToastUtils.showToast("二维码有误！")
            return
        }

        // Inside the success listener, the bean parameter shadows the field and holds the server's
        // ModelSequenceVo, not the request.
        BaseRequest.builderWithType(context)
                .postUrl("rs/mes/modelSequence/getModelSequenceByCode")
                .postData(bean)
                .showLoadingDialog(true)
                .resultType(object : TypeReference<ReturnEntityBean<ModelSequenceVo>>() {

                })
                .setRespSuccessListener { bean ->

                    if (bean.entity.status == 0) {
                        // Duplicates are detected by sequenceNum only; a second scan of the same
                        // sequence number shows the toast and returns from the listener without
                        // adding.
                        data.forEach {
                            if (it.sequenceNum == bean.entity.sequenceNum) {
                                ToastUtils.showToast("请勿重复添加！")
                                return@setRespSuccessListener
                            }
                        }
                        // The new row is appended at the end, so its index is data.size - 1 after
                        // the add; with two rows already present, position 2 is inserted.
                        data.add(bean.entity)
                        mouldAdapter.notifyItemInserted(data.size - 1)
                    } else {
                        // Any status other than 0 (stock) is rejected, and the list is left
                        // unchanged.
                        ToastUtils.showToast("只有库存状态的模具才能发放！")
                    }

                }
                .send()
    }

    private fun commit() {
        // An empty batch sends nothing.
        if (data.size == 0)
            return

        // Items are changed in place before sending, so the listed rows carry status 1 and the
        // user code from this point on, whatever the response.
        data.forEach {
            it.status = 1
            it.createUser = UserBeanUtil.getUserCode()
        }

        // The list itself becomes the entity, which is why the bean is typed with Any.
        val bean = MesPostEntityBean<Any>().apply {
            entity = data
        }
        BaseRequest.builderWithType(context)
                .postUrl("rs/mes/modelSequence/updateModelSequenceStatus")
                .postData(bean)
                .showLoadingDialog(true)
                .resultType(object : TypeReference<ReturnMsgBean>() {

                })
                .setRespSuccessListener {
                    // Clearing the shared list and refreshing the whole adapter resets the screen
                    // for the next batch.
                    ToastUtils.showToast("工具发放成功")
                    data.clear()
                    mouldAdapter.notifyDataSetChanged()
                }
                .send()
    }
}

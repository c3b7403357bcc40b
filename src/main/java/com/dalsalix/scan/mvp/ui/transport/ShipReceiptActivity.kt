/*
 * Shows a receipt screen for one transport order passed in as JSON and lists its sub-orders
 * through ReceiptAdapter. It submits the received quantities and photos to the server. initData
 * decodes the order and seeds each detail's deliveryQuantity before the adapter gets the list, and
 * the adapter's callback toggles the commit button. Tapping commit runs checkInput and then
 * commit, which stamps user fields, pairs photos with sub-orders by index and posts both. On
 * success the sub-orders are updated locally, the order is posted on RxBus and the screen closes.
 */
package com.dalsalix.scan.mvp.ui.transport

import android.content.Intent
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.util.UserBeanUtil
import com.dalsalix.scan.util.getFilePath
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.eventbus.RxBus
import com.selralin.baselibrary.http.net.BaseRequest
import com.selralin.mapi.vo.mes.MesFile
import com.selralin.mgateway.vo.base.ReturnEntityBean
import com.selralin.mgateway.vo.mes.MesPostEntityBean
import com.selralin.mgateway.vo.mes.cm.TransportOrderVo
import com.luck.picture.lib.entity.LocalMedia

import java.util.Date

class ShipReceiptActivity : MesBaseActivity<IPresenter<IBaseView>, IBaseView>() {
    private lateinit var transportOrderVo: TransportOrderVo
    private val data: MutableList<TransportOrderVo> = arrayListOf()
    private lateinit var receiptAdapter: ReceiptAdapter

    companion object {
        @JvmStatic
        fun start(context: android.content.Context, transportOrderVo: TransportOrderVo) {
            val intent = Intent(context, ShipReceiptActivity::class.java)
            intent.putExtra("transportOrderVo", JSON.toJSONString(transportOrderVo))
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.activity_transport_detail

    override fun initData() {
        super.initData()
        title = "收货"
        transportOrderVo = JSON.parseObject(intent.getStringExtra("transportOrderVo"), TransportOrderVo::class.java)
        // Prefilling deliveryQuantity with actualQuantity starts every row at its maximum, so
        // checkInput passes until someone types a larger number.
        transportOrderVo.transportOrderVoList.forEach {
            it.transportOrderDetailVoList.forEach { it1 ->
                it1.deliveryQuantity = it1.actualQuantity
            }
        }
        data.addAll(transportOrderVo.transportOrderVoList)
        receiptAdapter = ReceiptAdapter(this, data)
        receiptAdapter.onCreate()
        // The adapter decides when submission is allowed, and the button is enabled and colored
        // blue or grey to match.
        receiptAdapter.setOnNextEnabledChangeListener {
            findViewById<android.widget.TextView>(R.id.tv_commit).isEnabled = it
            findViewById<android.widget.TextView>(R.id.tv_commit).setBackgroundColor(
                android.graphics.Color.parseColor(if (it) "#289BE5" else "#D9D9D9")
            )
        }
        findViewById<RecyclerView>(R.id.rv_transport_list).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Adds a top gap to every row, the first one included.
                outRect.top = resources.getDimension(R.dimen.ime_uni_10dp).toInt()
            }
        })
        findViewById<RecyclerView>(R.id.rv_transport_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_transport_list).adapter = receiptAdapter
    }

    override fun initListener() {
        super.initListener()
        findViewById<android.widget.TextView>(R.id.tv_commit).visibility = View.VISIBLE
        findViewById<android.widget.TextView>(R.id.tv_commit).setOnClickListener {
            if (!checkInput()) {
                showToast("数量输入有误")
                return@setOnClickListener
            }
            commit()
        }
    }

    private fun commit() {
        val bean = MesPostEntityBean<List<TransportOrderVo>>()
        // map is used only for its side effects and its result is discarded; each sub-order gets
        // the current site and user codes before it is sent.
        transportOrderVo.transportOrderVoList.map {
            it.siteCode = UserBeanUtil.getSideCode()
            it.deliveryUser = UserBeanUtil.getUserCode()
            it.modifyUser = UserBeanUtil.getUserCode()
        }
        bean.entity = transportOrderVo.transportOrderVoList

        // photoFile is matched to sub-orders by index. Entry i supplies its first element as the
        // image, and sub-order i's outgoing order number supplies both the key and the file name,
        // so number X uploads as X.png.
        val list = receiptAdapter.photoFile.mapIndexed { index, item ->
            var img = item[0]
            var path = getFilePath(img)
            MesFile().apply {
                this.file = java.io.File(path)
                relativeName = "${transportOrderVo.transportOrderVoList[index].outgoingOrderNum}.png"
                fileKey = transportOrderVo.transportOrderVoList[index].outgoingOrderNum
            }
        }
        BaseRequest.builder(this@ShipReceiptActivity)
            .showLoadingDialog(true)
            .postUrl("rs/mes/transportOrder/transportOrderDeliveryCommit")
            .uploadFiles(list)
            .postData(bean)
            .resultType(object : TypeReference<ReturnEntityBean<TransportOrderVo>>() {})
            .onSuccess { _, _ ->
                showToast("提交成功")
                // Local copies change only after the server accepts the commit. Spend time is the
                // millisecond gap between now and deliveryDatetime, so a delivery started 60 s ago
                // gives 60000.
                transportOrderVo.transportOrderVoList.map {
                    it.deliveryCompleteDatetime = Date()
                    it.status = 3
                    it.deliverySpendTime = it.deliveryCompleteDatetime.time - it.deliveryDatetime.time
                }
                // Subscribers on RxBus get the updated order object before this screen finishes.
                RxBus.getInstance().post(transportOrderVo)
                finish()
            }
            .send()
    }


    /**
     * Returns false at the first detail whose deliveryQuantity exceeds actualQuantity, such as 6
     * against 5. Equal or lower values, 0 included, pass.
     */
    private fun checkInput(): Boolean {
        transportOrderVo.transportOrderVoList.forEach { it1 ->
            it1.transportOrderDetailVoList.forEach { it ->
                if (it.deliveryQuantity > it.actualQuantity) {
                    return false
                }
            }
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the onCreate call made on the adapter in initData.
        receiptAdapter.onDestroy()
    }
}

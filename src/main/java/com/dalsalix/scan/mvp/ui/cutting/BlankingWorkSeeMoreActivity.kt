/*
 * Shows, read-only, the blanking codes in one BlankingWorkTimeLogVo's detail list as label–value
 * rows. startActivity serializes the object to JSON under a fixed key, and initData parses it back
 * and fills a KVInfoAdapter.
 */
package com.dalsalix.scan.mvp.ui.cutting

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsalix.scan.R
import com.dalsalix.scan.base.MesBaseActivity
import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.KeyValue
import com.dalsalix.scan.mvp.ui.workingorder.KVInfoAdapter
import com.dalsalix.scan.util.getItemDecoration
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.mgateway.vo.mes.core.BlankingWorkTimeLogVo

class BlankingWorkSeeMoreActivity : MesBaseActivity<IPresenter<in IBaseView>, IBaseView>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_blanking_work_see_more
    }

    override fun initData() {
        super.initData()
        setTitle(getString(R.string.details))
        val data = ArrayList<KeyValue>()


        val bean = JsonUtils.getJsonToBean(
            intent.getStringExtra("blankingWorkTimeLogVo"), BlankingWorkTimeLogVo::class.java
        )


        // Adds one row per detail, each with the same label and that detail's blankingCode; an
        // empty detail list yields an empty screen.
        for (detail in bean.blankingWorkTimeLogDetailList) {
            data.add(KeyValue("下料清单号", detail.blankingCode))
        }

        val rvContent = findViewById<RecyclerView>(R.id.rv_content)
        rvContent.layoutManager = LinearLayoutManager(this)
        rvContent.addItemDecoration(getItemDecoration(this))
        rvContent.adapter = KVInfoAdapter(this, data)
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, blankingWorkTimeLogVo: BlankingWorkTimeLogVo) {
            val intent = Intent(context, BlankingWorkSeeMoreActivity::class.java)
            intent.putExtra(
                "blankingWorkTimeLogVo",
                JsonUtils.getBeanToJson(blankingWorkTimeLogVo)
            )
            context.startActivity(intent)
        }
    }
}

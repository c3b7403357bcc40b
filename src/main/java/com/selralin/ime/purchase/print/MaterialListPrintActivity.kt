/*
 * Receives the parts as one JSON extra, decodes them in initData and shows a preview row per part.
 * The print button turns each part into one label bitmap of three text lines plus a QR code built
 * from its qrCode. It then hands the whole list, in the parts' order, to printBitmap of the base
 * print activity.
 */
package com.selralin.ime.purchase.print

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selralin.R
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter
import com.selralin.baselibrary.utils.JsonUtils
import com.selralin.baselibrary.utils.print.BasePrintActivity
import com.selralin.baselibrary.utils.print.CreatePrintBitmapUtil
import com.selralin.baselibrary.utils.print.PrintLineInfo
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 物料标签打印: previews the label of each part (name, part number, material number and its QR
 * code) and prints one label per part on the connected Bluetooth printer.
 */
class MaterialListPrintActivity : BasePrintActivity<IPresenter<IBaseView>, IBaseView>() {

    companion object {
        @JvmStatic
        fun start(context: Context, data: List<DeliverOrderPartItem>) {
            val intent = Intent(context, MaterialListPrintActivity::class.java)
            // The list travels as one JSON string extra.
            intent.putExtra("data", JsonUtils.getBeanToJson(data))
            context.startActivity(intent)
        }
    }

    /**
     * Set in initData. The print button's listener is attached only after that, so it never reads
     * this unset.
     */
    private lateinit var data: List<DeliverOrderPartItem>

    override fun getLayoutId(): Int = R.layout.activity_material_list_print

    override fun initData() {
        super.initData()
        // Hands the base print activity the views it uses to show the printer connection.
        mTvState = findViewById(R.id.connect_state)
        btnConnect = findViewById(R.id.btn_connect)
        setTitle("打印预览")
        // Decoded from the extra that start wrote, so this activity needs to be opened through
        // start.
        data = JsonUtils.getJsonToList(intent.getStringExtra("data"), DeliverOrderPartItem::class.java)
        val adapter = MultiTypeAdapter()
        adapter.register(DeliverOrderPartItem::class.java, MaterialPrintViewBinder())
        adapter.items = data
        findViewById<RecyclerView>(R.id.rv_content).apply {
            layoutManager = LinearLayoutManager(this@MaterialListPrintActivity)
            this.adapter = adapter
        }
        findViewById<Button>(R.id.print).setOnClickListener {
            // Sized to the part count, with one bitmap per part: three parts print three labels.
            val bitmaps: MutableList<Bitmap> = ArrayList(data.size)
            data.forEach { item ->
                val lines = listOf(
                    PrintLineInfo("零件名称：${item.partName ?: ""}"),
                    PrintLineInfo("零件号/规格：${item.partNumber ?: ""}"),
                    PrintLineInfo("物料编号：${item.materialNumber ?: ""}", 2)
                )
                // Missing fields print as an empty value after their label, and an item without a
                // QR code passes an empty string.
                bitmaps.add(CreatePrintBitmapUtil.createPrintBitmap(lines, item.qrCode ?: ""))
            }
            printBitmap(bitmaps)
        }
    }
}

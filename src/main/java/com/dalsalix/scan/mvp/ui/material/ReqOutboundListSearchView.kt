/*
 * Shows a dropdown of four search fields that write into the list screen's shared query
 * parameters. Reset clears the fields and copies the blanks over without running a query. Confirm
 * copies the fields, closes the popup and calls the listener, which reruns the search.
 */
package com.dalsalix.scan.mvp.ui.material

import android.content.Context
import android.widget.Button
import android.widget.EditText
import com.dalsalix.scan.R
import com.lxj.xpopup.impl.PartShadowPopupView

class ReqOutboundListSearchView(
    context: Context,
    private val requestParam: SelectReqOutboundListParams,
    val listener: () -> Unit,
) : PartShadowPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.view_req_outbound_list_search
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<Button>(R.id.btn_left).setOnClickListener {
            findViewById<EditText>(R.id.et_input).setText("")
            findViewById<EditText>(R.id.et_input1).setText("")
            findViewById<EditText>(R.id.et_input2).setText("")
            findViewById<EditText>(R.id.et_input3).setText("")
            setData()
        }

        findViewById<Button>(R.id.btn_right).setOnClickListener {
            setData()
            dismiss()
            // setData has to run before this call; otherwise the query would use stale filters.
            listener()
        }
    }

    /**
     * Blank fields become empty strings, not null, in the request parameters.
     */
    private fun setData() {
        requestParam.apply {
            requisitionCode = findViewById<EditText>(R.id.et_input).text.toString()
            outboundCode = findViewById<EditText>(R.id.et_input1).text.toString()
            materialSearch = findViewById<EditText>(R.id.et_input2).text.toString()
            materialVersion = findViewById<EditText>(R.id.et_input3).text.toString()
        }
    }
}

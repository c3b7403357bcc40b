/*
 * A drop-down filter popup that edits the ShutDownVo it is given in place. Two text inputs fill
 * createUserText and exceptionTypeText. Three toggle buttons feed statusArr with the indices of
 * the toggles that are on. Toggling only changes local state and repaints the buttons;
 * requestParam is written only by reset or confirm. Confirm also dismisses the popup and calls
 * listener, so the caller can re-run its query with the updated requestParam.
 */
package com.dalsalix.scan.mvp.ui.processprogress

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.widget.Button
import android.widget.EditText
import com.dalsalix.scan.R
import com.dalsalix.scan.mvp.ui.exception.ShutDownVo
import com.lxj.xpopup.impl.PartShadowPopupView

@SuppressLint("ViewConstructor")
class ExceptionListSearchView(
    context: Context,
    private val requestParam: ShutDownVo,
    val listener: () -> Unit
) : PartShadowPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.view_exception_list_search

    /**
     * On/off state of btn_1, btn_2 and btn_3 by index. It starts with the first two on and the
     * third off.
     */
    private val statusCheckedArr = mutableListOf<Boolean>(true, true, false)

    override fun onCreate() {
        super.onCreate()

        // Paints the toggles from the current state before any click, so the defaults are visible
        // on open.
        refreshTimeView()
        // Reset clears both inputs, restores the default toggles and writes them into requestParam
        // at once. It neither dismisses the popup nor calls listener.
        findViewById<Button>(R.id.btn_left).setOnClickListener {
            findViewById<EditText>(R.id.et_input).setText("")
            findViewById<EditText>(R.id.et_input1).setText("")
            statusCheckedArr[0] = true
            statusCheckedArr[1] = true
            statusCheckedArr[2] = false
            setData()
            refreshTimeView()
        }
        // setData must run before listener so the caller reads the new filter values.
        findViewById<Button>(R.id.btn_right).setOnClickListener {
            setData()
            dismiss()
            listener()
        }

        // Each toggle flips only its own flag, then repaints all three buttons.
        findViewById<Button>(R.id.btn_1).setOnClickListener {
            statusCheckedArr[0] = !statusCheckedArr[0]
            refreshTimeView()
        }
        findViewById<Button>(R.id.btn_2).setOnClickListener {
            statusCheckedArr[1] = !statusCheckedArr[1]
            refreshTimeView()
        }
        findViewById<Button>(R.id.btn_3).setOnClickListener {
            statusCheckedArr[2] = !statusCheckedArr[2]
            refreshTimeView()
        }

    }

    /**
     * An on toggle gets the highlighted background with light text. An off toggle gets the plain
     * background with dark text.
     */
    private fun refreshTimeView() {
        findViewById<Button>(R.id.btn_1).setBackgroundColor(Color.parseColor(if (statusCheckedArr[0]) "#6ABF43" else "#F1F1F1"))
        findViewById<Button>(R.id.btn_1).setTextColor(Color.parseColor(if (statusCheckedArr[0]) "#ffffff" else "#333333"))
        findViewById<Button>(R.id.btn_2).setBackgroundColor(Color.parseColor(if (statusCheckedArr[1]) "#6ABF43" else "#F1F1F1"))
        findViewById<Button>(R.id.btn_2).setTextColor(Color.parseColor(if (statusCheckedArr[1]) "#ffffff" else "#333333"))
        findViewById<Button>(R.id.btn_3).setBackgroundColor(Color.parseColor(if (statusCheckedArr[2]) "#6ABF43" else "#F1F1F1"))
        findViewById<Button>(R.id.btn_3).setTextColor(Color.parseColor(if (statusCheckedArr[2]) "#ffffff" else "#333333"))

    }


    /**
     * Overwrites both text fields and replaces statusArr with a new list.
     */
    private fun setData() {
        requestParam.createUserText = findViewById<EditText>(R.id.et_input).text.toString()
        requestParam.exceptionTypeText = findViewById<EditText>(R.id.et_input1).text.toString()
        val list = mutableListOf<Int>()
        // Example: only btn_1 and btn_3 on gives [0, 2]. All off gives an empty list.
        statusCheckedArr.forEachIndexed { i, b ->
            if (b) {
                list.add(i)
            }
        }
        requestParam.statusArr = list
    }
}

/*
 * Shows a row of equal-sized, right-aligned text buttons built from a list of labels. It reports
 * the tapped label through a single callback. setOperationList rebuilds the row, and isSupplier
 * picks a blue or an orange style for all the buttons.
 */
package com.selralin.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selralin.R

class OperationButtonLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Must be set through setOnItemClick before any button is tapped. Otherwise onBtnClick throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: (btnKey: String) -> Unit

    init {
        // Packs the buttons against the end edge and centres them vertically.
        gravity = Gravity.END or Gravity.CENTER_VERTICAL
    }

    fun setOperationList(operationList: MutableList<String>, isSupplier: Boolean) {
        // Clearing first means repeated calls replace the buttons instead of adding more.
        removeAllViews()
        operationList.forEach {
            Button(context).apply {
                text = it
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.ime_text_12sp))
                setPadding(0, 0, 0, 0)

                setBackgroundResource(if (isSupplier) R.drawable.ime_selector_bg_textbutton_blue else R.drawable.ime_selector_bg_textbutton_orange)
                setTextColor(ContextCompat.getColor(context, if (isSupplier) R.color.blue else R.color.ime_color_universal_ff8400))
                // Every button is 80dp by 25dp with a 10dp gap to its right, whatever the label
                // length.
                layoutParams = LinearLayout.LayoutParams(resources.getDimension(R.dimen.ime_uni_80dp).toInt(), resources.getDimension(R.dimen.ime_uni_25dp).toInt()).apply {
                    setMargins(0, 0, resources.getDimension(R.dimen.ime_uni_10dp).toInt(), 0)
                }
                setOnClickListener {
                    // Button extends TextView, so the cast works. Only the label text is passed
                    // on, which means two buttons with the same label cannot be told apart.
                    onBtnClick((it as TextView).text.toString())
                }
            }.apply {
                addView(this)
            }
        }
    }

    private fun onBtnClick(btnText: String) {
        listener.invoke(btnText)
    }

    fun setOnItemClick(listener: (btnKey: String) -> Unit) {
        this.listener = listener
    }

}

/*
 * Centered popup for picking one of four fixed rates or typing a percentage, with the result
 * reported through the listener set in onRateConfirmListener. selectedIndex decides which option
 * setRate marks. positive_btn converts a typed percentage into a fraction before calling back.
 */
package com.selralin.view.xpopup

import android.content.Context

import com.selralin.R
import com.selralin.baselibrary.utils.ToastUtils
import com.selralin.ime.nonstandard.util.ImeDecimalFormat
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.android.synthetic.main.view_rate.view.*

import java.math.BigDecimal

class RateChooseView(context: Context, private var rate: Double?)
  : CenterPopupView(context) {

  /**
   * This must be set through onRateConfirmListener before confirm is tapped, because reading an
   * unset lateinit throws.
   */
  private lateinit var listener: ((Double) ->
  Unit)
  private val taxes = arrayOf(0.13, 0.16, 0.06, 0.03, 0.0)

  private var selectedIndex = 0

  override fun onCreate() {
    super.onCreate()

    // A rate of 0.06 maps to index 2. Null, 0.05 and 0.0 all map to index 4, the typed-input
    // option, because 0.0 is itself at index 4.
    selectedIndex = if (taxes.contains(rate)) {
      taxes.indexOf(rate)
    } else {
      4
    }
    setRate()

    taxes0.setOnClickListener {
      if (selectedIndex != 0) {
        selectedIndex = 0
        rate = 0.13
        setRate()
      }
    }
    taxes1.setOnClickListener {
      if (selectedIndex != 1) {
        selectedIndex = 1
        rate = 0.16
        setRate()
      }
    }
    taxes2.setOnClickListener {
      if (selectedIndex != 2) {
        selectedIndex = 2
        rate = 0.06
        setRate()
      }
    }
    taxes3.setOnClickListener {
      if (selectedIndex != 3) {
        selectedIndex = 3
        rate = 0.03
        setRate()
      }
    }
    taxes4.setOnClickListener {
      // This leaves rate unchanged. The typed value only replaces it when confirm is tapped.
      if (selectedIndex != 4) {
        selectedIndex = 4
        setRate()
      }
    }

    positive_btn.setOnClickListener {
      if (selectedIndex == 4) {
        val input = taxes4.text.toString().toDoubleOrNull()
        // An entry of 13 becomes 13 / 100 = 0.13 before formatting. A value that is not a number
        // or is above 100 shows a toast and keeps the popup open.
        if (input == null || input > 100) {
          ToastUtils.showToast("税率输入有误")
          return@setOnClickListener
        }
        rate = ImeDecimalFormat.format(BigDecimal(input / 100)).toDouble()
      }
      listener.invoke(rate!!)
      dismiss()
    }
  }

  fun onRateConfirmListener(listener: (Double) -> Unit) {
    this.listener = listener
  }

  private fun setRate() {
    taxes0.isSelected = selectedIndex == 0
    taxes1.isSelected = selectedIndex == 1
    taxes2.isSelected = selectedIndex == 2
    taxes3.isSelected = selectedIndex == 3
    inputText.isSelected = selectedIndex == 4
  }

  override fun getImplLayoutId(): Int {
    return R.layout.view_rate
  }

}

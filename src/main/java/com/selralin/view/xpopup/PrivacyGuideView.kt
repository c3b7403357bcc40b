/*
 * Shows a centered privacy popup in which the first policy-title match in the body text is colored
 * and made tappable to open PrivacyActivity. onCreate styles tv_content first, then wires three
 * buttons. Confirm stores the seen flag, dismisses the popup and runs the optional listener.
 * simpleScan only dismisses, and exit ends the process.
 */
package com.selralin.view.xpopup

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import com.selralin.R
import com.selralin.baselibrary.config.ImePreferences
import com.selralin.ime.selralin.ui.me.activity.PrivacyActivity
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.android.synthetic.main.view_privacy_guide.view.*

import java.util.regex.Pattern
import kotlin.system.exitProcess

@SuppressLint("ViewConstructor")
class PrivacyGuideView(context: Context, var listener: (() -> Unit)? = null) : CenterPopupView(context) {

  override fun getImplLayoutId(): Int {
    return R.layout.view_privacy_guide
  }

  override fun onCreate() {
    super.onCreate()

    val spannableString = SpannableStringBuilder(tv_content.text.toString())
    // Only the first match gets styled because find() is called once. If the text has no title
    // match, it is set back unchanged and has no link.
    val compile = Pattern.compile("《隐私政策》")
    val matcher = compile.matcher(spannableString)
    if (matcher.find()) {
      val start = matcher.start()
      val end = matcher.end()
      spannableString.setSpan(
        ForegroundColorSpan(Color.parseColor("#00a8ff")), start, end,
        SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
      )

      spannableString.setSpan(
        object : ClickableSpan() {
          override fun onClick(widget: View) {
            val intent = Intent(context, PrivacyActivity::class.java)
            context.startActivity(intent)
          }
        }, start, end,
        SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }
    // A ClickableSpan gets no taps unless the TextView uses LinkMovementMethod, so this line must
    // stay for the link to work.
    tv_content.movementMethod = LinkMovementMethod.getInstance()
    tv_content.text = spannableString

    tv_confirm.setOnClickListener {
      // The flag is saved before the listener runs, so the callback runs after the save has been
      // requested.
      ImePreferences.save("hasSeePrivacy", true)
      dismiss()
      listener?.invoke()
    }

    simpleScan.setOnClickListener {
      dismiss()
    }

    exit.setOnClickListener {
      exitProcess(0)
    }
  }

}

package com.selralin.baselibrary.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources

/**
 * Title bar: a back button on the left, a title (or a custom view) in the middle, and on the right
 * a text button, an icon button, or custom views. Custom right views are given as the bar's
 * children in the layout XML, e.g.
 * `<CommonTitleBar android:id="@+id/titleBar"><LinearLayout>...</LinearLayout></CommonTitleBar>`,
 * and are found through rightCustomView.
 *
 * Clicks go to the listener with an action: 2 left button, 3 right text, 4 right button (1 is a
 * left text, which this bar does not show). Without a listener the left button closes the screen.
 *
 * android:textColor on the bar sets the colour of its texts and of the back arrow, e.g. white on
 * a dark bar; the default is dark grey.
 */
class CommonTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    val btnLeft: ImageView
    val centerTextView: TextView
    val btnRight: ImageView
    val rightTextView: TextView

    /**
     * Holds the custom right views declared in the layout; empty when there are none.
     */
    val rightCustomView: FrameLayout

    private val centerCustomLayout: FrameLayout
    private val bottomLine: View
    private var listener: ((CommonTitleBar, Int, String) -> Unit)? = null

    /**
     * Views the bar builds itself; the layout's children are added after them.
     */
    private val ownChildCount: Int

    init {
        minimumHeight = dp(48)
        val textColor = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.textColor)).run {
            getColor(0, TITLE_COLOR).also { recycle() }
        }

        btnLeft = ImageView(context).apply {
            id = View.generateViewId()
            setImageDrawable(AppCompatResources.getDrawable(context, androidx.appcompat.R.drawable.abc_ic_ab_back_material))
            setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
            scaleType = ImageView.ScaleType.CENTER
            setOnClickListener {
                val l = listener
                if (l != null) l(this@CommonTitleBar, ACTION_LEFT_BUTTON, "") else (context as? Activity)?.finish()
            }
        }
        addView(btnLeft, LayoutParams(dp(48), dp(48)).apply {
            addRule(ALIGN_PARENT_START)
            addRule(CENTER_VERTICAL)
        })

        val rightLayout = LinearLayout(context).apply {
            id = View.generateViewId()
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        rightTextView = TextView(context).apply {
            setTextColor(textColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            gravity = Gravity.CENTER
            setPadding(dp(12), 0, dp(12), 0)
            visibility = View.GONE
            setOnClickListener { listener?.invoke(this@CommonTitleBar, ACTION_RIGHT_TEXT, text.toString()) }
        }
        btnRight = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER
            visibility = View.GONE
            setOnClickListener { listener?.invoke(this@CommonTitleBar, ACTION_RIGHT_BUTTON, "") }
        }
        rightCustomView = FrameLayout(context)
        rightLayout.addView(rightTextView, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(48)))
        rightLayout.addView(btnRight, LinearLayout.LayoutParams(dp(48), dp(48)))
        rightLayout.addView(rightCustomView, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(rightLayout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(ALIGN_PARENT_END)
            addRule(CENTER_VERTICAL)
        })

        centerTextView = TextView(context).apply {
            setTextColor(textColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            gravity = Gravity.CENTER
            maxLines = 1
            ellipsize = android.text.TextUtils.TruncateAt.END
        }
        addView(centerTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(CENTER_IN_PARENT)
            marginStart = dp(96)
            marginEnd = dp(96)
        })

        centerCustomLayout = FrameLayout(context).apply { visibility = View.GONE }
        addView(centerCustomLayout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(CENTER_IN_PARENT)
        })

        bottomLine = View(context).apply {
            setBackgroundColor(LINE_COLOR)
            visibility = View.GONE
        }
        addView(bottomLine, LayoutParams(LayoutParams.MATCH_PARENT, 1).apply {
            addRule(ALIGN_PARENT_BOTTOM)
        })

        ownChildCount = childCount
    }

    /**
     * Moves the layout's children into rightCustomView.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        while (childCount > ownChildCount) {
            val child = getChildAt(ownChildCount)
            removeViewAt(ownChildCount)
            rightCustomView.addView(child)
        }
    }

    fun setListener(listener: (v: CommonTitleBar, action: Int, extra: String) -> Unit) {
        this.listener = listener
    }

    fun showBottomLine(show: Boolean) {
        bottomLine.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Shows the title text, in place of a custom center view set before.
     */
    fun setCenterText(text: String?) {
        centerTextView.text = text
        centerTextView.visibility = View.VISIBLE
        centerCustomLayout.visibility = View.GONE
    }

    /**
     * Replaces the title text with the given layout.
     */
    fun setCenterCustomView(layoutId: Int) {
        centerCustomLayout.removeAllViews()
        LayoutInflater.from(context).inflate(layoutId, centerCustomLayout, true)
        centerCustomLayout.visibility = View.VISIBLE
        centerTextView.visibility = View.GONE
    }

    fun setRightText(text: String) {
        rightTextView.text = text
        rightTextView.visibility = View.VISIBLE
    }

    fun setRightIcon(resId: Int) {
        btnRight.setImageResource(resId)
        btnRight.visibility = View.VISIBLE
    }

    fun setRightIconVisible(visible: Boolean) {
        btnRight.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    companion object {
        const val ACTION_LEFT_BUTTON = 2
        const val ACTION_RIGHT_TEXT = 3
        const val ACTION_RIGHT_BUTTON = 4

        private val TITLE_COLOR = Color.parseColor("#333333")
        private val LINE_COLOR = Color.parseColor("#E5E5E5")
    }
}

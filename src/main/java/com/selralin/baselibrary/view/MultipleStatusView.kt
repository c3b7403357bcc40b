package com.selralin.baselibrary.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Wraps the content given as its children in the layout XML and switches between that content and
 * a loading, an empty or an error state drawn over the same area. Tapping the error state calls
 * the retry listener.
 */
class MultipleStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val loadingView: View
    private val emptyView: LinearLayout
    private val emptyImage: ImageView
    private val emptyText: TextView
    private val errorView: LinearLayout
    private val errorImage: ImageView
    private val errorText: TextView
    private var onRetryClickListener: OnClickListener? = null

    init {
        loadingView = ProgressBar(context)
        addView(loadingView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))

        emptyImage = ImageView(context)
        emptyText = stateText()
        emptyView = stateLayout(emptyImage, emptyText)

        errorImage = ImageView(context)
        errorText = stateText()
        errorView = stateLayout(errorImage, errorText).apply {
            setOnClickListener { v -> onRetryClickListener?.onClick(v) }
        }

        loadingView.visibility = View.GONE
        emptyView.visibility = View.GONE
        errorView.visibility = View.GONE
    }

    private fun stateText() = TextView(context).apply {
        setTextColor(Color.parseColor("#999999"))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        gravity = Gravity.CENTER
    }

    private fun stateLayout(image: ImageView, text: TextView) = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        addView(image, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(text, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()
        })
        this@MultipleStatusView.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setEmptyResId(resId: Int) {
        emptyImage.setImageResource(resId)
    }

    fun setErrorResId(resId: Int) {
        errorImage.setImageResource(resId)
    }

    fun setOnRetryClickListener(listener: OnClickListener?) {
        onRetryClickListener = listener
    }

    fun showLoading() {
        show(loadingView)
    }

    /**
     * A null message shows the default text.
     */
    fun showEmpty(emptyMsg: String? = null) {
        emptyText.text = emptyMsg ?: "暂无数据"
        show(emptyView)
    }

    /**
     * A null message shows the default text.
     */
    fun showError(errorMsg: String? = null) {
        errorText.text = errorMsg ?: "加载失败，点击重试"
        show(errorView)
    }

    fun showContent() {
        show(null)
    }

    /**
     * Content views hidden by a state view; showContent makes them visible again, so content
     * the layout itself keeps hidden stays hidden.
     */
    private val hiddenContent = ArrayList<View>()

    /**
     * Shows the given state view, or the content when null, and hides the rest.
     */
    private fun show(stateView: View?) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child === loadingView || child === emptyView || child === errorView) {
                child.visibility = if (child === stateView) View.VISIBLE else View.GONE
            } else if (stateView != null && child.visibility == View.VISIBLE) {
                child.visibility = View.GONE
                hiddenContent.add(child)
            }
        }
        if (stateView == null) {
            hiddenContent.forEach { it.visibility = View.VISIBLE }
            hiddenContent.clear()
        }
    }
}

/*
 * Builds one TextView per item and places the views in wrapping rows with 8dp gaps. Each tag is
 * restyled from the selected list kept in TagAdapter. setItems resets items, selection and child
 * views together, so child i always stands for item i. Every selection change, from a tap,
 * setSelectedPositions or clearSelection, ends in refreshTags, which repaints all tags. onMeasure
 * and onLayout walk the children with the same wrap test, so the measured height fits the rows
 * that are laid out.
 */
package com.selralin.baselibrary.view.flowlayout

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

/**
 * Tags laid out left to right, wrapping into new rows. Tapping a tag selects or unselects it; any
 * number of tags may be selected. adapter holds the items and the selected positions.
 */
class FlowTagLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    val adapter = TagAdapter()

    /**
     * One gap in pixels, used both between tags in a row and between rows.
     */
    private val spacing = dp(8)

    /**
     * Replaces the tags; the selection is cleared.
     */
    fun setItems(items: List<Any>) {
        // The caller's items are copied into adapter.items, so later changes to the caller's list
        // do not change the tags.
        adapter.items.clear()
        adapter.items.addAll(items)
        adapter.selected.clear()
        // Old views go before new ones are added, which keeps child i matched to item i for
        // refreshTags and the click handler.
        removeAllViews()
        items.forEachIndexed { index, item ->
            addView(TextView(context).apply {
                text = item.toString()
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                gravity = Gravity.CENTER
                setPadding(dp(12), dp(6), dp(12), dp(6))
                setOnClickListener {
                    // On a List<Int>, remove(index) removes the value index rather than the
                    // element at that position. When the value was absent it is appended, so
                    // selected keeps tap order: tapping tag 2 then tag 0 gives [2, 0], and tapping
                    // 2 again gives [0].
                    if (!adapter.selected.remove(index)) adapter.selected.add(index)
                    refreshTags()
                }
            })
        }
        // Every new tag is painted unselected, since selected was just emptied.
        refreshTags()
    }

    fun setSelectedPositions(position: Int) {
        setSelectedPositions(listOf(position))
    }

    /**
     * Selects exactly these positions; ones outside the items are ignored.
     */
    fun setSelectedPositions(positions: List<Int>) {
        adapter.selected.clear()
        // Kept positions are appended in the order given: with 3 items, [5, 1, -1, 0] selects [1,
        // 0].
        positions.filter { it in adapter.items.indices }.forEach { adapter.selected.add(it) }
        refreshTags()
    }

    fun clearSelection() {
        adapter.selected.clear()
        refreshTags()
    }

    /**
     * Gives each tag its colors and a new rounded background from scratch, so it can run after any
     * change to selected without knowing which tags changed. A selected tag gets a white fill,
     * with SELECTED_COLOR for its 1dp border and its text.
     */
    private fun refreshTags() {
        for (i in 0 until childCount) {
            val selected = i in adapter.selected
            (getChildAt(i) as TextView).apply {
                setTextColor(if (selected) SELECTED_COLOR else TEXT_COLOR)
                background = GradientDrawable().apply {
                    cornerRadius = dp(4).toFloat()
                    setColor(if (selected) Color.WHITE else NORMAL_BACKGROUND)
                    setStroke(dp(1), if (selected) SELECTED_COLOR else NORMAL_BACKGROUND)
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The wrap width excludes padding, matching the limit onLayout gets from maxRight once x
        // starts at paddingLeft.
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var rowWidth = 0
        var rowHeight = 0
        var usedWidth = 0
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // A row always takes its first tag, even one wider than maxWidth. rowWidth already
            // includes the gap after the previous tag: with maxWidth 200, spacing 8 and tags 90
            // wide, the second tag fits (98 + 90 = 188) and the third wraps (196 + 90 > 200).
            if (rowWidth > 0 && rowWidth + child.measuredWidth > maxWidth) {
                height += rowHeight + spacing
                rowWidth = 0
                rowHeight = 0
            }
            // rowWidth carries a trailing gap ready for the next tag. The line after next
            // subtracts it when recording the widest row.
            rowWidth += child.measuredWidth + spacing
            rowHeight = maxOf(rowHeight, child.measuredHeight)
            usedWidth = maxOf(usedWidth, rowWidth - spacing)
        }
        // The last row is added without a gap after it. With no children, height stays 0 and only
        // padding is measured.
        height += rowHeight
        // resolveSize uses the spec size under EXACTLY. Otherwise it uses the content size, capped
        // by the spec size under AT_MOST.
        setMeasuredDimension(
            resolveSize(usedWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Child positions are relative to this view, so the right limit is its width minus the
        // right padding.
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // A row counts as started once x has moved past paddingLeft. As in onMeasure, a tag
            // wider than the row still goes onto an empty row.
            if (x > paddingLeft && x + child.measuredWidth > maxRight) {
                x = paddingLeft
                y += rowHeight + spacing
                rowHeight = 0
            }
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth + spacing
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }

    /**
     * Converts density-independent pixels to whole pixels, truncating any fraction.
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    /**
     * The tags' items, and the positions now selected in the order they were chosen.
     */
    class TagAdapter {
        // Filled only by setItems. Callers read it through getItem, which throws for a position
        // outside the list.
        internal val items = ArrayList<Any>()
        internal val selected = ArrayList<Int>()

        /**
         * A copy, so a list kept by the caller does not change with later taps.
         */
        val selectedIndexs: MutableList<Int>
            get() = ArrayList(selected)

        fun getItem(position: Int): Any = items[position]
    }

    private companion object {
        val TEXT_COLOR = Color.parseColor("#333333")
        val SELECTED_COLOR = Color.parseColor("#007AFE")
        val NORMAL_BACKGROUND = Color.parseColor("#F1F1F1")
    }
}

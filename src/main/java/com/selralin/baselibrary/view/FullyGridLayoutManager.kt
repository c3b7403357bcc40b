package com.selralin.baselibrary.view

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * Grid whose RecyclerView, when given wrap_content, takes the full height of all its rows, so a
 * grid inside a scrolling page shows every item. RecyclerView's auto-measure does the measuring;
 * with a fixed or match_parent size the grid scrolls as usual.
 */
class FullyGridLayoutManager(context: Context, spanCount: Int, orientation: Int, reverseLayout: Boolean) :
    GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    init {
        isAutoMeasureEnabled = true
    }
}

/*
 * Loading dialog that inflates loading_view under the BubbleDialog theme unless another theme is
 * passed.
 */
package com.selralin.baselibrary.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.drake.net.utils.runMain
import com.selralin.baselibrary.R

class BubbleDialog @JvmOverloads constructor(
        context: Context,
        title: String = context.getString(R.string.loading_text),
        themeResId: Int = R.style.BubbleDialog
) : Dialog(context, themeResId) {


    var title: String = title

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.loading_view)

    }

    /**
     * runMain hands super.show() to the main thread, so callers on background threads can still
     * show the dialog.
     */
    override fun show() {
        runMain {
            super.show()
        }
    }

}

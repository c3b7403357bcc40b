/*
 * Zero-argument callback that asks the held view to commit.
 */
package com.dalsalix.scan.mvp.ui.pm

class FullSetRateConfirmAction(private val view: OrderOperationView) : () -> Unit {

    override fun invoke() {
        view.commit()
    }
}

/*
 * Defines the home screen contract in MVP form: each Presenter request has a matching View setter
 * that receives its result, and the View's loading calls used by the presenter come from
 * IBaseView.
 */
package com.dalsalix.scan.mvp.contract

import com.dalsalix.scan.common.vo.HomeItem
import com.selralin.baselibrary.base.IBaseView
import com.selralin.baselibrary.base.IPresenter

interface HomeContract {
    interface View : IBaseView {

        fun setUserOperationAuthority(authorityList: List<String>)

        fun setOperationList(operationList: List<HomeItem>)

        /**
         * 工厂设置中的默认返修标志值
         */
        fun setRepairFlag(defaultRepairFlagValue: Int)

    }


    interface Presenter : IPresenter<View> {

        fun requestUserOperationAuthority()

        /**
         * 查询工厂设置中的默认返修标志值
         */
        fun requestRepairFlag()

        fun requestOperationList()

    }

}

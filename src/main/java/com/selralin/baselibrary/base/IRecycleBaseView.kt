/*
 * A list view contract that adds a signal that no more pages remain.
 */
package com.selralin.baselibrary.base

interface IRecycleBaseView : IBaseView{

    /**
     * 没有更多内容需要加载
     */
    fun noMoreLoading()
}

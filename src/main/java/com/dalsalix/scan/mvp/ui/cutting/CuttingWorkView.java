/*
 * Callbacks the presenter uses to show a blanking time log, its buttons, the formatted elapsed
 * time, and pause and completion results.
 */
package com.dalsalix.scan.mvp.ui.cutting;

import com.selralin.mgateway.vo.mes.core.BlankingWorkTimeLogVo;

public interface CuttingWorkView {
    void displayView(BlankingWorkTimeLogVo  blankingWorkTimeLogVo);
    void showButtons (BlankingWorkTimeLogVo tmpWorkLog);//显示隐藏按钮
    void showTime (String time);
    void onShutDown(BlankingWorkTimeLogVo tmpWorkLog);
    void onComplete(BlankingWorkTimeLogVo tmpWorkLog);
    void onButtonClicked(String operation);
}

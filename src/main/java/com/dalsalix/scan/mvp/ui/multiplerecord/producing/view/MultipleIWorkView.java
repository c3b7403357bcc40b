/*
 * Callbacks through which the multiple-work presenter shows batch work data, elapsed time,
 * buttons, shutdown and completion results.
 */
package com.dalsalix.scan.mvp.ui.multiplerecord.producing.view;

import com.dalsalix.scan.common.vo.BatchWorkVo;

public interface MultipleIWorkView {

    void displayView(BatchWorkVo data);

    void onButtonClicked(String buttonText);

    void showTime(String time);

    //展示按钮
    void showButtons(BatchWorkVo data);
    //停工窗口提交
    void onShutDown(BatchWorkVo data);
    //提交完工记录
    void onComplete(BatchWorkVo data);
}

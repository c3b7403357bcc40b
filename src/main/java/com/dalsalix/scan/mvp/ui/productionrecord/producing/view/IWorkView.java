/*
 * Screen callbacks driven by the work presenter: button state, elapsed time, the list of shutdown
 * causes, and the results of a pause or completion.
 */
package com.dalsalix.scan.mvp.ui.productionrecord.producing.view;

import com.dalsalix.scan.common.vo.WorkTimeLogVo;
import com.selralin.mgateway.vo.mes.em.ShutDownCauseVo;

import java.util.List;

public interface IWorkView {

  void showButtons(WorkTimeLogVo workTimeLogVo);

  void showTime(String time);

  void showShutDownView(List<ShutDownCauseVo> causeVoList);

  void onButtonClicked(String tag);

  void onShutDown(WorkTimeLogVo workTimeLogVo);

  void onComplete(WorkTimeLogVo workTimeLogVo);
}

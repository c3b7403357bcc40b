/*
 * Ties a work screen to its work model so the screen can start, pause, continue and complete work
 * and show a running timer. The view is held only through a weak reference, and every action
 * checks it is still present before calling the model. When the model calls back, the presenter
 * updates the buttons and forwards the elapsed-time strings to the view. Pause, continue and
 * complete also post an event on RxBus keyed by the work list screen's class name. onDestory shuts
 * down the model and clears the view, after which every public action does nothing.
 */
package com.dalsalix.scan.mvp.ui.productionrecord.producing.presenter;

import android.content.Context;

import com.dalsalix.scan.common.vo.UnitCode;
import com.dalsalix.scan.common.vo.WorkTimeLogVo;
import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.WorkingModel;
import com.dalsalix.scan.mvp.ui.productionrecord.producing.model.WorkingModelImpl;
import com.dalsalix.scan.mvp.ui.productionrecord.producing.view.IWorkView;
import com.dalsalix.scan.mvp.ui.workingorder.WorkingListActivity;
import com.selralin.baselibrary.eventbus.RxBus;
import com.selralin.mgateway.vo.mes.em.ShutDownCauseVo;

import java.lang.ref.WeakReference;
import java.util.List;

/** 开工\报工的Presenter */
public class WorkPresenter<T extends IWorkView> {

  /**
   * A weak reference does not keep the view alive, so get() returns null once the view is
   * collected or after detach().
   */
  WeakReference<T> mView;
  WorkingModel workingModel;

  /**
   * The model is built here from the context and unit code and is reused by every action until
   * onDestory.
   */
  public WorkPresenter(Context mContext, T mView, UnitCode unitCode) {
    this.mView = new WeakReference<>(mView);
    workingModel = new WorkingModelImpl(mContext, unitCode);
  }

  /**
   * Loads the current work time log, refreshes the buttons from it, then asks the model for
   * running-time updates that go to showTime.
   */
  public void fetch() {
    if (mView.get() != null && workingModel != null) {
      workingModel.requestWorkTimeLog(
          new WorkingModel.RequestCallBack<WorkTimeLogVo>() {
            @Override
            public void onComplete(WorkTimeLogVo workTimeLogVo) {
              mView.get().showButtons(workTimeLogVo);
              // The timer is requested only after the log arrives, because getRunTime needs that
              // log to work out the elapsed time.
              workingModel.getRunTime(
                  workTimeLogVo,
                  new WorkingModel.RunTimeCallBack() {
                    @Override
                    public void onRunning(String runTime) {
                      mView.get().showTime(runTime);
                    }
                  });
            }
          });
    }
  }

  /**
   * Asks the model to start work and then follows the same path as fetch: the buttons are updated,
   * then the timer.
   */
  public void startWrok() {
    if (mView.get() != null && workingModel != null) {
      workingModel.requestStartWork(
          new WorkingModel.RequestCallBack<WorkTimeLogVo>() {
            @Override
            public void onComplete(WorkTimeLogVo workTimeLogVo) {
              mView.get().showButtons(workTimeLogVo);
              workingModel.getRunTime(
                  workTimeLogVo,
                  new WorkingModel.RunTimeCallBack() {
                    @Override
                    public void onRunning(String runTime) {
                      mView.get().showTime(runTime);
                    }
                  });
            }
          });
    }
  }

  /**
   * The model is shut down first, and then detach() drops the view so later callbacks and actions
   * find no view.
   */
  public void onDestory() {
    if (workingModel != null) {
      workingModel.onDestory();
    }
    detach();
  }

  /**
   * Fetches the shutdown causes and hands them to the view so the user can pick one before calling
   * pauseWork.
   */
  public void showPauseCause() {
    if (mView.get() != null && workingModel != null) {
      workingModel.requestShutDownCause(
          new WorkingModel.RequestCallBack<List<ShutDownCauseVo>>() {
            @Override
            public void onComplete(List<ShutDownCauseVo> list) {
              mView.get().showShutDownView(list);
            }
          });
    }
  }

  /**
   * Sends the chosen cause to pause work, then notifies the work list, updates the buttons and
   * reports the shutdown to the view. No timer is started here.
   */
  public void pauseWork(ShutDownCauseVo pauseCause) {
    if (mView.get() != null && workingModel != null) {
      workingModel.requestShutDownWork(
          pauseCause,
          new WorkingModel.RequestCallBack<WorkTimeLogVo>() {
            @Override
            public void onComplete(WorkTimeLogVo workTimeLogVo) {
              // The work list screen's class name is the event the list receives so it can react
              // to this state change.
              RxBus.getInstance().post(WorkingListActivity.class.getName());
              mView.get().showButtons(workTimeLogVo);
              mView.get().onShutDown(workTimeLogVo);
            }
          });
    }
  }

  /**
   * Resumes work, notifies the work list, updates the buttons and restarts the running-time
   * updates.
   */
  public void continueWrok() {
    if (mView.get() != null && workingModel != null) {
      workingModel.requestContinueWork(
          new WorkingModel.RequestCallBack<WorkTimeLogVo>() {
            @Override
            public void onComplete(WorkTimeLogVo workTimeLogVo) {
              RxBus.getInstance().post(WorkingListActivity.class.getName());
              mView.get().showButtons(workTimeLogVo);
              workingModel.getRunTime(
                  workTimeLogVo,
                  new WorkingModel.RunTimeCallBack() {
                    @Override
                    public void onRunning(String runTime) {
                      mView.get().showTime(runTime);
                    }
                  });
            }
          });
    }
  }

  /**
   * Completes work, notifies the work list and passes the final log to the view's onComplete. The
   * buttons and timer are not refreshed here.
   */
  public void completeWrok() {
    if (mView.get() != null && workingModel != null) {
      workingModel.requestCompleteWork(
          new WorkingModel.RequestCallBack<WorkTimeLogVo>() {
            @Override
            public void onComplete(WorkTimeLogVo workTimeLogVo) {
              RxBus.getInstance().post(WorkingListActivity.class.getName());
              mView.get().onComplete(workTimeLogVo);
            }
          });
    }
  }

  public void detach() {
    mView.clear();
  }
}

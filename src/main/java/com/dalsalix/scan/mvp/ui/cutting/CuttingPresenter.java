/*
 * Connects a CuttingWorkView to a CuttingModel for one work unit. Each public action checks that
 * the view still exists, calls the model, and in the callback updates the buttons; fetch,
 * startWork and continueWork also pass the new log to getRunTime so the elapsed time keeps ticking
 * into showTime. The view is held weakly, and onDestroy stops the model's timer and clears that
 * reference.
 */
package com.dalsalix.scan.mvp.ui.cutting;

import android.content.Context;

import com.dalsalix.scan.common.vo.UnitCode;
import com.dalsalix.scan.mvp.ui.multiplerecord.producing.model.MultipleWorkingModel;
import com.selralin.mgateway.vo.mes.core.BlankingWorkTimeLogVo;

import java.lang.ref.WeakReference;

public class CuttingPresenter <T extends CuttingWorkView> {
    CuttingModel cuttingModel;
    /**
     * A weak reference, so a destroyed view can be collected while requests are still pending.
     */
    WeakReference<T> mView;

    public CuttingPresenter(UnitCode unitCode, T view, Context context) {
        mView = new WeakReference<>(view);
        cuttingModel = new CuttingModel(context, unitCode);
    }

    /**
     * Loads the current log; only this path also calls displayView to fill in the log details.
     */
    public void fetch(){
        if (mView.get() != null && cuttingModel != null) {
            cuttingModel.getWorkTime(new MultipleWorkingModel.RequestCallBack<BlankingWorkTimeLogVo>() {
                @Override
                public void onComplete(BlankingWorkTimeLogVo data) {
                    T view = mView.get();
                    if (view == null) {
                        return;
                    }
                    view.displayView(data);
                    view.showButtons(data);
                    // Each timer tick reads mView again, so the view that receives updates is
                    // always the current one.
                    cuttingModel.getRunTime(data, new MultipleWorkingModel.RunTimeCallBack() {
                        @Override
                        public void onRunning(String formatTime) {
                            mView.get().showTime(formatTime);
                        }
                    });
                }
            });

        }
    }

    public void startWork() {
        if (mView.get() != null && cuttingModel != null) {
            // Status 1; the model re-fetches the log before this callback runs.
            cuttingModel.workLog(1, new MultipleWorkingModel.RequestCallBack<BlankingWorkTimeLogVo>() {
                @Override
                public void onComplete(BlankingWorkTimeLogVo data) {
                    T view = mView.get();
                    if (view == null) {
                        return;
                    }
                    view.showButtons(data);
                    cuttingModel.getRunTime(data, new MultipleWorkingModel.RunTimeCallBack() {
                        @Override
                        public void onRunning(String formatTime) {
                            mView.get().showTime(formatTime);
                        }
                    });
                }
            });
        }
    }

    /**
     * Posts status 2; the result goes to onShutDown, and no run-time calculation is made here.
     */
    public void pauseWork() {
        if (mView.get() != null && cuttingModel != null) {
            cuttingModel.workLog(2, new MultipleWorkingModel.RequestCallBack<BlankingWorkTimeLogVo>() {
                @Override
                public void onComplete(BlankingWorkTimeLogVo data) {
                    T view = mView.get();
                    if (view == null) {
                        return;
                    }
                    view.showButtons(data);
                    view.onShutDown(data);
                }
            });
        }
    }


    public void continueWork() {
        if (mView.get() != null && cuttingModel != null) {
            cuttingModel.continueWork(new MultipleWorkingModel.RequestCallBack<BlankingWorkTimeLogVo>() {
                @Override
                public void onComplete(BlankingWorkTimeLogVo data) {
                    T view = mView.get();
                    if (view == null) {
                        return;
                    }
                    view.showButtons(data);
                    cuttingModel.getRunTime(data, new MultipleWorkingModel.RunTimeCallBack() {
                        @Override
                        public void onRunning(String formatTime) {
                            mView.get().showTime(formatTime);
                        }
                    });
                }
            });
        }
    }

    /**
     * Posts status 4 and passes the refreshed log to the view's onComplete.
     */
    public void completeWork() {
        if (mView.get() != null && cuttingModel != null) {
            cuttingModel.workLog(4, new MultipleWorkingModel.RequestCallBack<BlankingWorkTimeLogVo>() {
                @Override
                public void onComplete(BlankingWorkTimeLogVo data) {
                    T view = mView.get();
                    if (view != null) {
                        view.onComplete(data);
                    }
                }
            });
        }
    }


    public void onDestroy() {
        if (cuttingModel != null) {
            cuttingModel.onDestroy();
        }
        detach();
    }

    /**
     * Once cleared, mView.get() returns null, so later guarded actions and callbacks do nothing.
     */
    private void detach() {
        mView.clear();
    }
}

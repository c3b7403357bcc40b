/*
 * Mediates between a batch work view and its model. Each public action first returns silently if
 * the view has been released or no model exists, then issues one model request whose callback
 * pushes the returned BatchWorkVo to the view. Fetch, start, pause and continue then hand the same
 * data to getRunTime, whose callback feeds the time string into showTime. Start, pause, continue
 * and complete also post the working activity's class name on RxBus as a change notice. onDestory
 * shuts the model down before clearing the view reference.
 */
package com.dalsalix.scan.mvp.ui.multiplerecord.producing.presenter;

import android.content.Context;

import com.dalsalix.scan.common.vo.BatchWorkVo;
import com.dalsalix.scan.common.vo.UnitCode;
import com.dalsalix.scan.mvp.ui.multiplerecord.producing.MultipleWorkingActivity;
import com.dalsalix.scan.mvp.ui.multiplerecord.producing.model.MultipleWorkingModel;
import com.dalsalix.scan.mvp.ui.multiplerecord.producing.model.MultipleWorkingModelImpl;
import com.dalsalix.scan.mvp.ui.multiplerecord.producing.view.MultipleIWorkView;
import com.selralin.baselibrary.eventbus.RxBus;
import com.selralin.mgateway.vo.mes.em.ShutDownCauseVo;

import java.lang.ref.WeakReference;

public class MultipleWorkPresenter<T extends MultipleIWorkView> {

    /**
     * Held weakly so the presenter does not keep a finished screen alive; after detach, get()
     * returns null and the guard in every action stops new requests.
     */
    WeakReference<T> mView;
    MultipleWorkingModel workingModel;

    public MultipleWorkPresenter(Context context, T view, UnitCode unitCode) {
        mView = new WeakReference<>(view);
        // The model is built once here from the context and unit code; every request below goes
        // through this instance.
        workingModel=new MultipleWorkingModelImpl(context,unitCode);
    }

    public void fetch(){
        if (mView.get()==null||workingModel==null){
            return;
        }
        workingModel.requestWorkTimeLog(new MultipleWorkingModel.RequestCallBack<BatchWorkVo>() {
            @Override
            public void onComplete(BatchWorkVo data) {
                // Fetch is the only action that calls displayView, so it fills the whole screen,
                // while the other actions only refresh buttons, time or the final result.
                mView.get().displayView(data);
                mView.get().showButtons(data);
                // Starts run-time tracking for this data; each onRunning call forwards its time
                // string to showTime.
                workingModel.getRunTime(data, new MultipleWorkingModel.RunTimeCallBack() {
                    @Override
                    public void onRunning(String time) {
                        mView.get().showTime(time);
                    }
                });
            }
        });
    }

    /**
     * 开始工作
     */
    public void startWrok(){
        if (mView.get()==null||workingModel==null){
            return;
        }
        workingModel.requestStartWork(new MultipleWorkingModel.RequestCallBack<BatchWorkVo>() {
            @Override
            public void onComplete(BatchWorkVo data) {
                // Announces the state change to RxBus subscribers, keyed by the activity class
                // name, before the view is updated.
                RxBus.getInstance().post(MultipleWorkingActivity.class.getName());
                mView.get().showButtons(data);
                workingModel.getRunTime(data, new MultipleWorkingModel.RunTimeCallBack() {
                    @Override
                    public void onRunning(String time) {
                        mView.get().showTime(time);
                    }
                });
            }
        });
    }
    /**
     * 暂停工作
     */
    public void pauseWork(ShutDownCauseVo causeDetailVo){
        if (mView.get()==null||workingModel==null){
            return;
        }

        workingModel.requestShutDownWork(causeDetailVo, new MultipleWorkingModel.RequestCallBack<BatchWorkVo>() {
            @Override
            public void onComplete(BatchWorkVo data) {
                RxBus.getInstance().post(MultipleWorkingActivity.class.getName());
                mView.get().showButtons(data);
                // Pausing alone also reports to onShutDown, after the buttons reflect the new
                // state.
                mView.get().onShutDown(data);
                workingModel.getRunTime(data, new MultipleWorkingModel.RunTimeCallBack() {
                    @Override
                    public void onRunning(String time) {
                        mView.get().showTime(time);
                    }
                });
            }
        });
    }

    /**
     * 继续工作
     */
    public void continueWrok(){
        if (mView.get()==null||workingModel==null){
            return;
        }
        workingModel.requestContinueWork(new MultipleWorkingModel.RequestCallBack<BatchWorkVo>() {
            @Override
            public void onComplete(BatchWorkVo data) {
                RxBus.getInstance().post(MultipleWorkingActivity.class.getName());
                mView.get().showButtons(data);
                workingModel.getRunTime(data, new MultipleWorkingModel.RunTimeCallBack() {
                    @Override
                    public void onRunning(String time) {
                        mView.get().showTime(time);
                    }
                });
                }
        });
    }


/** * 完工
     */
    public void completeWrok(){
        if (mView.get()==null||workingModel==null){
            return;
        }
        workingModel.requestCompleteWork(new MultipleWorkingModel.RequestCallBack<BatchWorkVo>() {
            @Override
            public void onComplete(BatchWorkVo data) {
                RxBus.getInstance().post(MultipleWorkingActivity.class.getName());
                // Completion neither refreshes the buttons nor restarts run-time tracking; the
                // view handles the final data in onComplete.
                mView.get().onComplete(data);
            }
        });
    }
    public void onDestory(){
        if (workingModel!=null){
            // Releases the model before clearing the view reference; both steps run even when the
            // view is already gone.
            workingModel.onDestory();
        }
        detach();
    }

    public void detach() {
        mView.clear();
    }
}

/*
 * Management variant of the address list: it reuses the parent's loading and completion flow but
 * binds ReceiveAddressManageAdapter, with this fragment as its delete callback. After each load it
 * marks the row flagged isDefault as the adapter's default. Deletion is confirmed in a dialog,
 * sent to the delete endpoint, and on success both data-changed actions are broadcast rather than
 * the row being removed locally. On destroy the adapter's pending default choice is saved
 * immediately.
 */
package com.selralin.ime.purchase.publish.address;

import android.content.IntentFilter;
import android.view.View;

import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.ime.selralin.broadcast.BroadCastHelper;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.ucenter.EnterpriseAddressBean;
import com.selralin.ime.selralin.view.view.AlertDialog;
import com.selralin.view.toast.SingleToast;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshBase;

public class ReceiveAddressManageFragment extends ReceiveAddressFragment implements ReceiveAddressManageAdapter.DeleteCallBack {

    /**
     * Kept separate from the parent's action so that this list and the selection list can be told
     * to reload independently.
     */
    public static final String ACTION_DATACHANGED = "action.datechanged.ReceiveAddressManageFragment";

    public ReceiveAddressManageFragment(){
        intentFilter = new IntentFilter(ACTION_DATACHANGED);
    }
    @Override
    public void init() {
        errorImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_address));
        // Same shared datas list as the parent, so the parent's in-place refresh feeds this
        // adapter.
        adapter = new ReceiveAddressManageAdapter(getLifecycleActivity(),datas,this);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setAdapter(adapter);
        progressBar.setVisibility(View.VISIBLE);
        listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackGroundTaskCompleted(boolean success) {
        // The super call fills datas first; the loop then points defaultPos at the last row with
        // isDefault 1. Example: flags [0, 1, 0] give defaultPos 1, and with no flagged row
        // defaultPos is left unchanged.
        super.onBackGroundTaskCompleted(success);
        for(int i=0;i<datas.size();i++){
            if(datas.get(i).getIsDefault()!=null&&datas.get(i).getIsDefault()==1){
                ((ReceiveAddressManageAdapter)adapter).setDefaultPos(i);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((ReceiveAddressManageAdapter)adapter).updateAddress();
    }

    @Override
    public void onDeleteClicked(final int pos) {
        AlertDialog.showDialog(getLifecycleActivity(), "是否删除当前地址？", new AlertDialog.AlterDialogCallback() {
            @Override
            public void onPositive(AlertDialog dialog, String input1) {
            // The position is read when the dialog is confirmed, from the datas list as it stands
            // at that moment.
            deleteAddress(datas.get(pos).getAddressId());
            }
        });
    }

    private void deleteAddress(String addressId) {
        DialogMaker.showProgressDialog(getLifecycleActivity(), "", false);
        EfeibiaoPostEntityBean<EnterpriseAddressBean> reqBean = new EfeibiaoPostEntityBean<>();
        EnterpriseAddressBean bean = new EnterpriseAddressBean();
        bean.setAddressId(addressId);
        reqBean.setEntity(bean);
        // The delete URL is the flag that getResult checks for; the response is parsed as a
        // ReturnMsgBean.
        SendService.postDataTypeReference(getLifecycleActivity(), reqBean, IMEUrl.IME_PUBLISH_DELETE_ENTERPRISE_ADDRESS, new TypeReference<ReturnMsgBean>() {
        }, this);
    }

    @Override
    public <T> void getResult(String flag, T result) {
        // The parent handles the list flag; this method adds handling for the delete flag.
        super.getResult(flag, result);
        if (flag.equals(IMEUrl.IME_PUBLISH_DELETE_ENTERPRISE_ADDRESS)) {
            ReturnMsgBean bean = (ReturnMsgBean) result;
            if (bean.getStatus().equals("SUCCESS")) {
                SingleToast.getInstance().showToast(getLifecycleActivity(), "操作成功");
                // Both actions are sent so that this list and any selection list can reload from
                // the server.
                BroadCastHelper.sendBroadCast(getLifecycleActivity(), ACTION_DATACHANGED);
                BroadCastHelper.sendBroadCast(getLifecycleActivity(), ReceiveAddressFragment.ACTION_DATACHANGED);
            }else {
                SingleToast.getInstance().showToast(getLifecycleActivity(), "操作失败");
            }
        }
    }

    @Override
    public void onError(Throwable ex, String flag) {
        super.onError(ex, flag);
        // Shown for an error on any request, including the list load.
        SingleToast.getInstance().showToast(getLifecycleActivity(), "操作失败");
    }

    @Override
    public void onFinished(String flag) {
        super.onFinished(flag);
        // Closes the progress dialog opened by deleteAddress; this runs when any request finishes.
        DialogMaker.dismissProgressDialog();
    }
}

/*
 * Lists the current enterprise's receiving addresses and, when one is tapped, hands it back to the
 * calling activity and finishes. requestData posts the enterprise id with this fragment as
 * callback, and getResult passes a matching response to HandleResultTask. doInBackGroundTask
 * stages the list in pendingDatas, and onBackGroundTaskCompleted copies it into datas, the list
 * the adapter reads, then updates the empty and error views. Zone ids are turned into names
 * through a static zoneList that every instance shares, and init runs from onActivityCreated after
 * the base call because it uses errorImg, listView and progressBar from the base class.
 */
package com.selralin.ime.purchase.publish.address;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.nonstandard.fragment.innerfragment.InnerBaseFragment;
import com.selralin.ime.nonstandard.view.CityPickerActivity;
import com.selralin.login.bean.ZoneJson;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.Zone;
import com.selralin.mgateway.vo.ucenter.EnterpriseAddressBean;
import com.selralin.netease.nim.NimApplication;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * 描述:收货地址列表
 */

public class ReceiveAddressFragment extends InnerBaseFragment {

    /**
     * Assigned to intentFilter in the constructor; ReceiveAddressManageActivity.onDestroy and a
     * successful delete in ReceiveAddressManageFragment broadcast it.
     */
    public static final String ACTION_DATACHANGED = "action.datechanged.ReceiveAddressFragment";
    public static final int SELECT_ADDRESS_RESULT_CODE = 0x250;

    /**
     * Static cache shared by all instances: filled on the first selection from
     * CityPickerActivity.zoneList or the stored ZoneJson row, then kept for later selections.
     */
    private static List<Zone> zoneList;

    /**
     * The same instance is handed to the adapter, so it must be changed in place (clear and
     * addAll), never reassigned.
     */
    List<EnterpriseAddressBean> datas = new ArrayList<EnterpriseAddressBean>();
    boolean loading = false;
    /**
     * List staged by doInBackGroundTask; set back to null once onBackGroundTaskCompleted has
     * copied it into datas.
     */
    private List<EnterpriseAddressBean> pendingDatas;

    public ReceiveAddressFragment() {
        // A subclass constructor runs after this one, so ReceiveAddressManageFragment replaces
        // this filter with its own action.
        intentFilter = new IntentFilter(ACTION_DATACHANGED);
    }

    @Override
    protected void requestData(int pageIndex, int pageSize) {
        // Only the enterprise id is sent, not pageIndex or pageSize, so the whole list arrives in
        // one response; onLoadMoreData is accordingly empty.
        EfeibiaoPostEntityBean<EnterpriseAddressBean> reqBean = new EfeibiaoPostEntityBean<>();
        EnterpriseAddressBean bean = new EnterpriseAddressBean();
        bean.setEnterpriseId(ImeCache.getResult().getEnterpriseId());
        reqBean.setEntity(bean);
        // The URL doubles as the flag passed back to getResult, which is how the response is
        // recognised there.
        SendService.postDataTypeReference(getLifecycleActivity(), reqBean, IMEUrl.IME_PUBLISH_GET_ENTERPRISE_ADDRESS, new TypeReference<ReturnListBean<EnterpriseAddressBean>>() {
        }, this);
    }

    @Override
    protected void onLoadMoreData() {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    public void init() {
        errorImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_address));
        // setAddress must run before finish so the result intent is already set when the activity
        // closes.
        adapter = new ReceiveAddressAdapter(getLifecycleActivity(), datas, new ReceiveAddressAdapter.CallBack() {
            @Override
            public void onAddressSelected(EnterpriseAddressBean addressBean) {
                setAddress(addressBean);

                getLifecycleActivity().finish();
            }
        });
        // Pull from start only; onBackGroundTaskCompleted switches the mode to DISABLED after any
        // successful load.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setAdapter(adapter);
        progressBar.setVisibility(View.VISIBLE);
        listView.setVisibility(View.VISIBLE);
    }

    private void setAddress(EnterpriseAddressBean addressBean) {
        DialogMaker.showProgressDialog(getLifecycleActivity(), "", false);
        // The picker's in-memory list takes priority and refreshes the static cache whenever it is
        // non-null.
        if (CityPickerActivity.zoneList != null) {
            zoneList = CityPickerActivity.zoneList;
        }
        // Fallback: parse the first ZoneJson row from the xUtils database; on DbException or an
        // empty table zoneList stays null and the ids are returned untranslated.
        if (zoneList == null) {
            NimApplication nimApp = (NimApplication) getLifecycleActivity().getApplicationContext();
            try {
                DbManager db = x.getDb(nimApp.getDaoConfig());
                ZoneJson zoneJson = db.selector(ZoneJson.class).findFirst();
                if (zoneJson != null) {
                    zoneList = JSON.parseObject(zoneJson.getJson(), new TypeReference<List<Zone>>() {
                    }.getType());//转bean
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        if (zoneList != null) {
            // Each zone is compared with the three ids in order and replaces at most one of them.
            // Example: with zoneId1 "31" and a zone whose id is 31, zoneId1 becomes that zone's
            // name, and later zones no longer match it.
            for (Zone zone : zoneList) {
                if (zone.getId().toString().equals(addressBean.getZoneId1())) {
                    addressBean.setZoneId1(zone.getName());
                } else if (zone.getId().toString().equals(addressBean.getZoneId2())) {
                    addressBean.setZoneId2(zone.getName());
                } else if (zone.getId().toString().equals(addressBean.getZoneId3())) {
                    addressBean.setZoneId3(zone.getName());
                }
            }
        }
        // The result code is 0x250, not RESULT_OK, so callers must check
        // SELECT_ADDRESS_RESULT_CODE; the "data" extra holds the bean as JSON, with names in place
        // of the matched zone ids.
        getLifecycleActivity().setResult(SELECT_ADDRESS_RESULT_CODE, new Intent().putExtra("data", JSON.toJSONString(addressBean)));
        DialogMaker.dismissProgressDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public <T> void getResult(String flag, T result) {
        // Other flags are ignored here; ReceiveAddressManageFragment handles the delete flag after
        // calling this.
        if (flag.equals(IMEUrl.IME_PUBLISH_GET_ENTERPRISE_ADDRESS)) {
            new HandleResultTask<T>(result).execute();
        }
    }

    @Override
    public <T> Integer doInBackGroundTask(T result) {
        ReturnListBean<EnterpriseAddressBean> list = (ReturnListBean<EnterpriseAddressBean>) result;
        // Any status other than "SUCCESS" returns null and leaves pendingDatas untouched; a null
        // list becomes an empty one, giving a count of 0.
        if (list.getStatus().equals("SUCCESS")) {
            List<EnterpriseAddressBean> datas = list.getList() != null ? list.getList() : new ArrayList<EnterpriseAddressBean>();
            // The contents are replaced on the UI thread in onBackGroundTaskCompleted, not the
            // reference, because the adapter holds this same list instance.
            pendingDatas = datas;
            return datas.size();
        }
        return null;
    }


    @Override
    public void onBackGroundTaskCompleted(boolean success) {
        // The null check keeps a completion that staged nothing from clearing the rows already
        // shown.
        if (success && pendingDatas != null) {
            this.datas.clear();
            this.datas.addAll(pendingDatas);
            pendingDatas = null;
        }
        if (success) {
            // Either way pull-to-refresh is turned off; only the empty case shows the "no address"
            // text.
            if (datas.size() == 0) {
                showErrorText(true, "暂无收货地址");
                listView.setMode(PullToRefreshBase.Mode.DISABLED);
            } else {
                showErrorText(false, null);
                listView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
        } else {
            // On failure datas keeps whatever rows were loaded before.
            errorText.setVisibility(View.VISIBLE);
            showErrorText(true, "请求失败，请重试");
        }

        // After a pull from the top the list scrolls back to the first row.
        if (loadMode == MODE_PULL_START) {
            listView.getRefreshableView().setSelection(0);
        }
        if (datas.size() > 0) {
            listView.setVisibility(View.VISIBLE);
        }

        // Refresh completion and notifyDataSetChanged come last, after datas holds its final
        // contents.
        loading = false;
        listView.onRefreshComplete();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemButtonClick(String actionTag, int position) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

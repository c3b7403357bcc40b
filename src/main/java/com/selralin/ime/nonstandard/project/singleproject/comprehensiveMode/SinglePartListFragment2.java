/*
 * Variant of the part list used as a tab in the comprehensive view. It queries a different
 * endpoint and feeds the answer into the parent's handleRequestdata. The project id is held both
 * in the inherited field and in the arguments bundle, and onCreate restores the field from the
 * bundle.
 */
package com.selralin.ime.nonstandard.project.singleproject.comprehensiveMode;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.alibaba.fastjson.TypeReference;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.nonstandard.project.singleproject.partMode.SinglePartListFragment;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.project.PurchaseProjectInfo;

public class SinglePartListFragment2 extends SinglePartListFragment {

    public static final String ACTION_DATACHANGED = "action.datechanged.SinglePartListFragment2";

    public SinglePartListFragment2() {
        // Delegating with null still builds the arguments bundle and the intent filter, only with
        // a null id.
        this(null);
    }

    public SinglePartListFragment2(String purchaseProjectId) {
        super();
        this.purchaseProjectId = purchaseProjectId;
        Bundle arguments = new Bundle();
        arguments.putString("purchaseProjectId", purchaseProjectId);
        setArguments(arguments);
        // The inherited intentFilter for this tab is made of two data-changed actions.
        intentFilter = new IntentFilter();
        intentFilter.addAction("action.datechanged.innerpurfragment");
        intentFilter.addAction("action.datechanged.innerpurorderfragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A copy recreated through the empty constructor takes the project id from its arguments.
        purchaseProjectId = getArguments().getString("purchaseProjectId");
    }

    /**
     * page and type are not sent. The body holds only the manufacturer id from the cached login
     * result and the project id, so every call asks for the same list.
     */
    @Override
    protected void requestData(int page, int type) {
        EfeibiaoPostEntityBean entityBean = new EfeibiaoPostEntityBean();
        PurchaseProjectInfo PurchaseProjectInfo = new PurchaseProjectInfo();

        PurchaseProjectInfo.setManufacturerId(ImeCache.getResult().getManufacturerId());
        PurchaseProjectInfo.setProjectId(purchaseProjectId);
        entityBean.setEntity(PurchaseProjectInfo);
        SendService.postDataTypeReference(getLifecycleActivity(), entityBean, IMEUrl.IME_PURCHASE_PROJECT_NO_PUBLIST, new TypeReference<ReturnListBean<PurchaseProjectInfo>>() {
        }, this);
    }

    @Override
    public <T> void handleOthersUrl(String activeUrl, T resultT) {
        super.handleOthersUrl(activeUrl, resultT);
        // The parent handles its own URLs first; this adds routing for the endpoint that
        // requestData posts to.
        if (activeUrl.equals(IMEUrl.IME_PURCHASE_PROJECT_NO_PUBLIST)) {
            handleRequestdata(resultT);
        }
    }

    /**
     * Empty and without a call to super, so hiding or showing this tab runs none of the parent's
     * hidden-state handling.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}

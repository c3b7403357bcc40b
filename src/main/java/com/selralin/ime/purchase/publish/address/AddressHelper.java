/*
 * Sends an enterprise address update to the server and only logs whether it worked. updateAddress
 * wraps the bean in an EfeibiaoPostEntityBean and posts it with this object as the callback.
 * getResult routes the answer for the update URL to handleMsgResult. Errors and completion are
 * ignored, so callers get no feedback.
 */
package com.selralin.ime.purchase.publish.address;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.TypeReference;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.ucenter.EnterpriseAddressBean;

public class AddressHelper implements MHttpUtils.IOAuthCallBack {
    Context context;

    public AddressHelper(Context context) {
        this.context = context;
    }

    public void updateAddress(EnterpriseAddressBean addBean) {
        EfeibiaoPostEntityBean entity = new EfeibiaoPostEntityBean();
        entity.setEntity(addBean);
        SendService.postDataTypeReference(context, entity, IMEUrl.IME_PUBLISH_UPDATE_ENTERPRISE_ADDRESS, new TypeReference<ReturnMsgBean>() {
        }, this);
    }

    @Override
    public <T> void getResult(String requestUrl, T result) {
        // Answers for other URLs are ignored; this class only posts to the update URL.
        if (requestUrl.equals(IMEUrl.IME_PUBLISH_UPDATE_ENTERPRISE_ADDRESS)) {
            handleMsgResult(result);
        }
    }

    @Override
    public void onError(Throwable ex, String requestUrl) {

    }

    @Override
    public void onFinished(String requestUrl) {

    }

    private <T> void handleMsgResult(T result) {
        // The cast holds because the post used a TypeReference of ReturnMsgBean. Any status other
        // than exactly "SUCCESS" counts as failure.
        ReturnMsgBean bean = (ReturnMsgBean) result;
        if (bean.getStatus().equals("SUCCESS")) {
            Log.i("handleMsgResult", "操作成功");
        } else {
            Log.i("handleMsgResult", "操作失败");
        }
    }
}

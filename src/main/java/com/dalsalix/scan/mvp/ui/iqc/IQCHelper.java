/*
 * Loads the detail lines of one arrived-material order from the MES server. createPostData wraps
 * the order number and the logged-in user's site code in a post entity. requestScan posts that
 * entity with a loading dialog and hands the parsed list to the caller's callback.
 */
package com.dalsalix.scan.mvp.ui.iqc;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.dalsalix.scan.common.vo.MaterialArrivedOrderDetailVo2;
import com.dalsalix.scan.common.vo.MesPostEntityBeanCreator;
import com.dalsalix.scan.util.UserBeanUtil;
import com.selralin.baselibrary.http.net.BaseRequest;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.mes.MesPostEntityBean;

public class IQCHelper {

    /**
     * The entity carries only two fields, the site code and the order number.
     */
    private static MesPostEntityBean createPostData(String orderNum) {
        MesPostEntityBean mesPostEntityBean = MesPostEntityBeanCreator.createEfeibiaoPostEntityBean();
        MaterialArrivedOrderDetailVo2 vo = new MaterialArrivedOrderDetailVo2();
        vo.setSiteCode(UserBeanUtil.getSideCode());
        vo.setArrivedOrderNum(orderNum);
        mesPostEntityBean.setEntity(vo);
        return mesPostEntityBean;
    }

    public static void requestScan(Context context, String orderNum, BaseRequest.OnSuccess onSuccess) {
        // The anonymous subclass keeps the generic type so fastjson can parse the reply into a
        // ReturnListBean of detail records; that object arrives as returnData in onSuccess.
        TypeReference<ReturnListBean<MaterialArrivedOrderDetailVo2>> resultType = new TypeReference<ReturnListBean<MaterialArrivedOrderDetailVo2>>() {
        };
        BaseRequest.builder(context)
                .postUrl("rs/mes/materialArrivedOrder/materialArrivedOrderDetailList")
                .showLoadingDialog(true)
                .postData(createPostData(orderNum))
                .resultType(resultType)
                .onSuccess(onSuccess)
                .send();
    }
}

/*
 * Rx Function that parses a raw ResponseBody into the type held by the fastjson TypeReference
 * given at construction, and turns failure replies into exceptions. A ReturnMsgBean reply can
 * throw LoginExpiredException or ApiException. A LoginResult reply throws LoginException unless
 * the login succeeded. Any other type is returned without checks.
 */
package com.selralin.baselibrary.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selralin.baselibrary.R;
import com.selralin.baselibrary.config.LoginResult;
import com.selralin.baselibrary.utils.ContextUtils;
import com.selralin.mgateway.vo.base.ReturnMsgBean;

import io.reactivex.functions.Function;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * 统一解析
 */
public class ServerResultFunc<T> implements Function<ResponseBody, T> {
    private TypeReference typeReference;

    public ServerResultFunc(TypeReference typeReference) {
        this.typeReference = typeReference;
    }

    @Override
    public T apply(ResponseBody responseBody) throws Exception {
        // string() consumes the body, so it cannot be read again afterwards.
        String result = responseBody.string();
        Type type = typeReference.getType();
        Object object = JSON.parseObject(result, type);
        if (object instanceof ReturnMsgBean) {

            ReturnMsgBean returnMsgBean = (ReturnMsgBean) object;
            // This is checked before the status, so return code 999999999 throws
            // LoginExpiredException even when the status is SUCCESS; a null status counts as
            // success.
            if(returnMsgBean.getReturnCode() != null && 999999999 == returnMsgBean.getReturnCode()) {
                throw new LoginExpiredException(returnMsgBean.getReturnMsg());
            } else if (returnMsgBean.getStatus() != null && (!"SUCCESS".equals(returnMsgBean.getStatus()))) {
                // For example, a status of FAIL with a null code and a null message throws
                // ApiException with code 1 and the default unknown-error text.
                throw new ApiException(returnMsgBean.getReturnCode() != null ? returnMsgBean.getReturnCode() : 1, returnMsgBean.getReturnMsg() == null ? "未知错误" : returnMsgBean.getReturnMsg());
            }
        } else if (object instanceof LoginResult) {
            LoginResult result1 = (LoginResult) object;
            // Success needs both resultCode 0 and regStatus CONFIRM. For example, resultCode -2
            // with regStatus REFUSE throws the login_error_2 text, because the regStatus switch
            // runs after the code check and replaces its message.
            if (result1.getResultCode() != 0 || !"CONFIRM".equals(result1.getRegStatus())) {
                String errorMes = "登录异常";
                if (result1.getResultCode() == -2) {
                    errorMes = ContextUtils.getContext().getString(R.string.pwd_or_account_error);
                } else if (result1.getResultCode() == -1) {
                    errorMes = "系统异常，请重试";
                }
                if (result1.getRegStatus() != null) {
                    switch (result1.getRegStatus()) {
                        case "REFUSE":
                            //被拒绝
                            errorMes = ContextUtils.getContext().getString(R.string.login_error_2);
                            break;
                        case "REGISTER":
                            //未完善
                            errorMes = "注册信息不完善，请到官网登录完善信息";
                            break;
                        case "COMPLETEDATA":
                            //工商待审核
                            errorMes = ContextUtils.getContext().getString(R.string.login_error_1);
                            break;
                        default:
                            break;
                    }
                }
                throw new LoginException(errorMes);
            }
        }
        // The cast to T is unchecked, so a mismatched type surfaces only at the caller.
        return (T) object;
    }
}

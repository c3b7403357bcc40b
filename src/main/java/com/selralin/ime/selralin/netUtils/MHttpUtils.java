/*
 * Builds POST requests to the gateway with xUtils, serialising the content as JSON or as a
 * multipart form with files. Responses come back through an inner callback that parses the body on
 * a background AsyncTask into either a Class or a TypeReference, then reports result and
 * completion to the caller's IOAuthCallBack on the main thread. Requests share one instance and
 * its context.
 */
package com.selralin.ime.selralin.netUtils;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selralin.baselibrary.config.ImePreferences;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.baselibrary.utils.CommonUtilKt;
import com.selralin.baselibrary.utils.LoadingManager;
import com.selralin.ime.selralin.utils.JsonUtil;
import com.selralin.json.MJSON;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.update.UpdateHelper;
import com.selralin.view.toast.SingleToast;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MHttpUtils {
    Context context;

    private static final String HTTP_EXCEPTION = "httpexception";
    /**
     * The first context passed to getInstance is kept for every later call, since the instance is
     * never replaced.
     */
    private static MHttpUtils instance = null;

    private MHttpUtils(Context context) {
        this.context = context;
    }

    public static MHttpUtils getInstance(Context context) {
        if (instance == null) {
            instance = new MHttpUtils(context);
        }
        return instance;
    }

    /**
     * Pass files as null for a plain JSON body, or an array for a multipart form; entity is the
     * class the reply is parsed into.
     */
    public <T> void doPost(Object content, String uri, Class<T> entity, File[] files, IOAuthCallBack iOAuthCallBack) {

        RequestParams params = createParams(content, uri, files);

        x.http().post(params, new HtttpCommonCallback<T>(uri, entity, iOAuthCallBack));

    }

    private RequestParams createParams(Object content, String uri, File[] files) {
        log("请求参数", uri);
        // Gateway beans get the app version and stored token before serialisation, and later the
        // type and tokenId headers, so both apply to the same request.
        boolean isJxt = content instanceof EfeibiaoPostEntityBean;
        if (isJxt) {
            EfeibiaoPostEntityBean baseGateWayEntity = (EfeibiaoPostEntityBean) content;
            baseGateWayEntity.setVersion(UpdateHelper.getVersionName(context));
            baseGateWayEntity.setFbToken(ImePreferences.getFeiBiaoToken());
        }
        RequestParams params = new RequestParams(IMEUrl.toGateway(uri));
        params.setConnectTimeout(20000);
        // With files, the content travels as a "data" field and each file as a repeated "file"
        // field; an empty array still gives a multipart form with only data.
        if (files != null) {
            params.addBodyParameter("data", MJSON.toJSONString(content));
            if (files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                params.addBodyParameter("file", files[i]);
                }
            }
            log("请求参数", params.getBodyParams().toString());
        } else {
            // Without files, the serialised JSON is the whole request body.
            params.setBodyContent(MJSON.toJSONString(content));
            log("请求参数", params.getBodyContent().toString());
        }
        if (isJxt) {
            params.addHeader("type", "APP");
            params.addHeader("tokenId", ImePreferences.getApiToken());
        }
        return params;
    }

    private void log(String key, String value) {
    }

    public void doPostType(Object content, String uri, TypeReference typeReference, final IOAuthCallBack iOAuthCallBack) {
    }

    /**
     * Like doPost, but parses into the generic type held by typeReference, for results a plain
     * Class cannot describe.
     */
    public void doPostType(Object content, String uri, TypeReference typeReference, File[] files, IOAuthCallBack iOAuthCallBack) {

        RequestParams params = createParams(content, uri, files);

        x.http().post(params, new HtttpCommonCallback<>(uri, iOAuthCallBack, typeReference));

    }

    /**
     * getResult receives the parsed bean, which is null when parsing failed.
     */
    public interface IOAuthCallBack {
        void onError(Throwable ex, String uri);

        <T> void getResult(String uri, T resultBean);

        void onFinished(String uri);
    }

    private class HtttpCommonCallback<T> implements Callback.CommonCallback<String> {
        private String url;
        private IOAuthCallBack iOAuthCallBack;
        private Class<T> entity;
        /**
         * Created once per callback, and an AsyncTask runs only once, so each callback serves one
         * request; its fields are set in onSuccess before execute.
         */
        AsyncTask asyncTask = new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                // A typeReference takes priority over entity; any parse exception is swallowed,
                // leaving result null.
                if (typeReference != null) {
                    try {
                        result = JSON.parseObject(resultStr, typeReference.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        result = JsonUtil.jsonToBean(resultStr, entity);
                    } catch (Exception e1) {
                        Log.e("Exception", e1.toString());
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
                // These run on the main thread once parsing is done, result first.
                iOAuthCallBack.getResult(url, result);
                iOAuthCallBack.onFinished(url);
            }
        };
        T result;
        TypeReference typeReference;
        String resultStr;

        public HtttpCommonCallback(String uri, Class<T> entity, IOAuthCallBack iOAuthCallBack) {
            this.url = uri;
            this.entity = entity;
            this.iOAuthCallBack = iOAuthCallBack;
        }

        public HtttpCommonCallback(String uri, IOAuthCallBack iOAuthCallBack, TypeReference typeReference) {
            this.url = uri;
            this.iOAuthCallBack = iOAuthCallBack;
            this.typeReference = typeReference;
        }

        @Override
        public void onSuccess(String resultStr) {
            log("返回值", resultStr);
            // The session was taken over by a login elsewhere
            if (resultStr.contains("\"returnCode\":999999999")) {
                SingleToast.getInstance().showToast(context, "您的账号在别处登录，需要重新登录");
                CommonUtilKt.openMainActivity(context, "");
            }
            // With no callback, or neither target type set, the body is dropped unparsed.
            if (iOAuthCallBack != null && (entity != null || typeReference != null)) {
                this.resultStr = resultStr;
                asyncTask.execute();
            }
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            log("返回值", ex.toString());
            if (iOAuthCallBack != null) {
                iOAuthCallBack.onError(ex, url);
            }
        }

        @Override
        public void onCancelled(Callback.CancelledException cex) {
        }

        @Override
        public void onFinished() {
            // Runs after success or error alike, hiding the shared loading indicator whatever the
            // outcome.
            LoadingManager.dismissLoading();
            if (iOAuthCallBack != null) {
                iOAuthCallBack.onFinished(url);
            }
        }
    }
}

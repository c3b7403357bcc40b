/*
 * Wraps one Retrofit request behind a fluent Builder: callers set the URL, post data, result
 * TypeReference and callbacks, then call send() for a POST or get() for a GET. Both paths can show
 * a loading dialog, build the call through NetHelper's Retrofit, run it on the IO scheduler and
 * map the body with ServerResultFunc. The subscription is tied to the builder's context, which
 * must be a FragmentActivity. Results go to onSuccess when it is set, otherwise to
 * respSuccessListener. Errors go to onResponseError, or fall back to BaseObserver's default
 * handling.
 */
package com.selralin.baselibrary.http.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selralin.baselibrary.R;
import com.selralin.baselibrary.config.ImePreferences;
import com.selralin.baselibrary.http.BaseObserver;
import com.selralin.baselibrary.http.HttpErrorResponse;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.baselibrary.http.NetHelper;
import com.selralin.baselibrary.http.ServerResultFunc;
import com.selralin.baselibrary.rxlife.RxLife;
import com.selralin.baselibrary.utils.CommonUtilKt;
import com.selralin.baselibrary.utils.ContextUtils;
import com.selralin.baselibrary.utils.LoadingManager;
import com.selralin.baselibrary.utils.ToastUtils;
import com.selralin.mapi.vo.mes.MesFile;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * @aim 简化接口请求过程
 */
public class BaseRequest<T> {

    /**
     * Typed entry point. The entity type given to resultType reaches the callbacks.
     */
    public static Builder<Object> builderWithType(Context context) {
        // Returns the same untyped builder as builder(); the entity type that reaches the
        // callbacks changes only once resultType is called.
        return new Builder<>(context);
    }

    public static Builder<Object> builder(Context context) {
        return new Builder<>(context);
    }

    /**
     * GET path: the URL is used as given, with no gateway conversion, and no post data, type or
     * permission check happens here.
     */
    private void retrofitGet(final Builder<T> builder) {
        if (builder.showProgressDialog) {
            String msg;
            // The dialog text is the photo-upload string when at least one upload file is set,
            // otherwise the generic loading string.
            if (builder.getUploadFiles() != null && builder.getUploadFiles().size() > 0) {
                msg = ContextUtils.getContext().getString(R.string.photo_upload);
            } else {
                msg = ContextUtils.getContext().getString(R.string.load);
            }
            LoadingManager.showLoading(builder.context, msg);
        }

        NetHelper.getRetrofit(builder.getContext())
                .create(BaseNetInterface.class)
                .get(builder.url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ServerResultFunc<T>(builder.typeReference))
                .as(RxLife.asOnMain((FragmentActivity) builder.getContext()))
                .subscribe(new BaseObserver<T>(builder.context) {
                    @Override
                    public void onNext(T entity) {
                        // onSuccess wins when both callbacks are set; respSuccessListener is
                        // called only when onSuccess is null, so one of the two must be set.
                        if (builder.onSuccess != null) {
                            builder.onSuccess.onSuccess(builder.getUrl(), entity);
                        } else {
                            builder.respSuccessListener.onSuccess(entity);
                        }
                    }

                    @Override
                    public void handleResponseError(HttpErrorResponse throwable) {
                        // A custom error handler replaces BaseObserver's default handling
                        // entirely; the super call runs only when none is set.
                        if (builder.onResponseError != null) {
                            builder.onResponseError.onResponseError(throwable);
                        } else {
                            super.handleResponseError(throwable);
                        }
                    }
                });
    }

    /**
     * Builds a short code from the first two dot-separated parts of versionName plus a trailing 0,
     * e.g. "2.3.1" gives "230". Any failure, such as a name with only one part, returns an empty
     * string.
     */
    public static String getVersionName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // 取当前应用的包信息，0表示不附加任何标志
            String packageName = context.getPackageName();
            PackageInfo packInfo = packageManager.getPackageInfo(
                    packageName, 0);
            String version = packInfo.versionName;
            String[] split = version.split("\\.");
            return split[0] + split[1] + "0";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * POST path: when uploadFiles is null the body is plain JSON. When a list is set, even an
     * empty one, the body is a multipart form holding the JSON under dataKey plus one part per
     * file.
     */
    private void retrofitPost(final Builder<T> builder) {
        if (builder.showProgressDialog) {
            String msg;
            if (builder.getUploadFiles() != null && builder.getUploadFiles().size() > 0) {
                msg = ContextUtils.getContext().getString(R.string.photo_upload);
            } else {
                msg = ContextUtils.getContext().getString(R.string.load);
            }
            LoadingManager.showLoading(builder.context, msg);
        }
        // The token is written into the bean before serialization so that it is part of the JSON
        // sent in either body form.
        if (builder.getPostData() instanceof EfeibiaoPostEntityBean) {
            EfeibiaoPostEntityBean bean = (EfeibiaoPostEntityBean) builder.getPostData();
            bean.setFbToken(ImePreferences.getFeiBiaoToken());
        }
        // Built on every call but sent only when no upload list is set.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(builder.getPostData()));
        BaseNetInterface serverAPI = NetHelper.getRetrofit(builder.getContext()).create(BaseNetInterface.class);

        if (builder.getUploadFiles() != null) {
            MultipartBody.Builder builder1 = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart(builder.getDataKey(), JSON.toJSONString(builder.getPostData()));
            if (builder.getUploadFiles().size() > 0) {
                for (int i = 0; i < builder.getUploadFiles().size(); i++) {
                    MesFile mesFile = builder.getUploadFiles().get(i);
                    // Each file becomes a part named by its fileKey, with its relativeName as the
                    // file name.
                    RequestBody mFile = RequestBody.create(MultipartBody.FORM, mesFile.getFile());
                    builder1.addFormDataPart(mesFile.getFileKey(), mesFile.getRelativeName(), mFile);
                }
                sendRequest(builder, serverAPI.postRaw(IMEUrl.toGateway(builder.getUrl()), builder1.build()));
            } else {
                sendRequest(builder, serverAPI.postRaw(IMEUrl.toGateway(builder.getUrl()), builder1.build()));
            }
        } else {
            sendRequest(builder, serverAPI.postRaw(IMEUrl.toGateway(builder.getUrl()), requestBody));
        }

    }

    /**
     * Shared subscription for POST bodies; because map follows observeOn, ServerResultFunc parses
     * the response on the main thread, not the IO thread.
     */
    private void sendRequest(final Builder<T> builder, Observable<ResponseBody> observable) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ServerResultFunc<T>(builder.typeReference))
                .as(RxLife.asOnMain((FragmentActivity) builder.getContext()))
                .subscribe(new BaseObserver<T>(builder.context) {

                    @Override
                    public void onNext(T entity) {
                        if (builder.onSuccess != null) {
                            builder.onSuccess.onSuccess(builder.getUrl(), entity);
                        } else {
                            builder.respSuccessListener.onSuccess(entity);
                        }
                    }

                    @Override
                    public void handleResponseError(HttpErrorResponse throwable) {
                        if (builder.onResponseError != null) {
                            builder.onResponseError.onResponseError(throwable);
                        } else {
                            super.handleResponseError(throwable);
                        }
                    }
                });
    }

    /**
     * 不同的请求体
     */
    public static final class Builder<T> {

        Context context;
        Object postData;
        String url;
        /**
         * Form part name for the JSON data in multipart uploads; key() can change it.
         */
        String dataKey = "data";
        String filesKey = "file";
        /**
         * Raw type handed to ServerResultFunc; send() refuses to run without it.
         */
        TypeReference typeReference;
        RespSuccessListener<T> respSuccessListener;
        OnSuccess<T> onSuccess;
        OnResponseError onResponseError;
        List<MesFile> uploadFiles;
        /**
         * The loading dialog is shown by default; showLoadingDialog(false) turns it off.
         */
        boolean showProgressDialog = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder<T> key(String dataKey, String filesKey) {
            this.dataKey = dataKey;
            this.filesKey = filesKey;
            return this;
        }

        public Builder<T> postUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder<T> postData(Object postData) {
            this.postData = postData;
            return this;
        }

        public Builder<T> uploadFiles(List<MesFile> uploadFiles) {
            this.uploadFiles = uploadFiles;
            return this;
        }

        @SuppressWarnings("unchecked")
        public <R> Builder<R> resultType(TypeReference<R> typeReference) {
            this.typeReference = typeReference;
            return (Builder<R>) this;
        }

        public Builder<T> onSuccess(OnSuccess<T> onSuccess) {
            this.onSuccess = onSuccess;
            return this;
        }

        public Builder<T> setRespSuccessListener(RespSuccessListener<T> respSuccessListener) {
            this.respSuccessListener = respSuccessListener;
            return this;
        }

        public Builder<T> onResponseError(OnResponseError onResponseError) {
            this.onResponseError = onResponseError;
            return this;
        }

        public Builder<T> showLoadingDialog(boolean showProgressDialog) {
            this.showProgressDialog = showProgressDialog;
            return this;
        }

        protected Context getContext() {
            return context;
        }

        protected Object getPostData() {
            return postData;
        }

        protected String getUrl() {
            return url;
        }

        protected List<MesFile> getUploadFiles() {
            return uploadFiles;
        }

        protected String getDataKey() {
            return dataKey;
        }

        /**
         * Checks run in order: missing postData, then missing typeReference, each throwing
         * RuntimeException, then the URL permission check. Only after all of them pass is the
         * dialog shown and the POST started.
         */
        public void send() {
            if (postData == null) {
                throw new RuntimeException("postData未创建!");
            }
            if (typeReference == null) {
                throw new RuntimeException("typeReference不能同时为空!");
            }

            // Paths that need an efeibiao competence the user lacks are not sent.
            if (!CommonUtilKt.checkPermissionByUrl(url)) {
                ToastUtils.showToast("没有操作权限！");
                // Denied URLs show a toast and return before any dialog or network call.
                return;
            }
            // A fresh BaseRequest is made per call; it holds no state, and everything is read from
            // this builder.
            new BaseRequest().retrofitPost(this);
        }

        public void get() {
            // Unlike send(), no postData, typeReference or permission check runs before the GET.
            new BaseRequest().retrofitGet(this);
        }
    }

    public interface OnResponseError {
        void onResponseError(HttpErrorResponse throwable);
    }

    /**
     * Receives the request URL along with the entity, so one handler can serve several requests.
     */
    public interface OnSuccess<T> {
        void onSuccess(String url, T entity);
    }
}

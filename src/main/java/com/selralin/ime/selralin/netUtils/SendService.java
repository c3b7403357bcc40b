/*
 * Static entry points that forward posts to the shared MHttpUtils instance, choosing a JSON body
 * or a multipart upload, and a Class or TypeReference for the reply.
 */
package com.selralin.ime.selralin.netUtils;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.selralin.baselibrary.http.IMEUrl;

import java.io.File;

public class SendService {
    public static void reportNotificationOpend(Context context, Object content) {
        // With no entity and no callback, the response is neither parsed nor reported.
        postData(context, content, IMEUrl.IME_NOTIFICATION_URL, null, null);
    }

    public static <T> void postData(Context context, Object content, String uri, Class<T> entity, MHttpUtils.IOAuthCallBack iOAuthCallBack) {
        // Null files make the request carry the content as a raw JSON body.
        MHttpUtils.getInstance(context).doPost(content, uri, entity, null, iOAuthCallBack);
    }

    public static void postDataTypeReference(Context context, Object content, String uri, TypeReference typeReference, MHttpUtils.IOAuthCallBack iOAuthCallBack) {
        MHttpUtils.getInstance(context).doPostType(content, uri, typeReference, null, iOAuthCallBack);
    }

    public static <T> void postData(Context context, Object content, String uri, Class<T> entity, File[] files, MHttpUtils.IOAuthCallBack iOAuthCallBack) {
        MHttpUtils.getInstance(context).doPost(content, uri, entity, files, iOAuthCallBack);
    }
}

/*
 * Single-argument success callback that BaseRequest uses only when no OnSuccess is set.
 */
package com.selralin.baselibrary.http.net;

public interface RespSuccessListener<T> {
    void onSuccess(T entity);

}

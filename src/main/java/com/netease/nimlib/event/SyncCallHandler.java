/*
 * Acts as a dynamic-proxy handler that turns each interface method call into a FetchCallback,
 * marks whether a result is wanted, runs it through the current ObserverNotifier and returns its
 * result, replacing null with a default for primitive return types.
 */
package com.netease.nimlib.event;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class SyncCallHandler implements InvocationHandler {

    private static final class PrimitiveDefaults {
        private static final Map<Class, Object> defaults = new HashMap<>(7);

        static {
            defaults.put(int.class, 0);
            defaults.put(long.class, 0L);
            defaults.put(boolean.class, false);
            defaults.put(byte.class, (byte) 0);
            defaults.put(float.class, 0.0F);
            defaults.put(double.class, 0.0);
            defaults.put(char.class, '\0');
        }
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        boolean hasReturn = !(method.getReturnType().equals(void.class) || method.getReturnType().equals(Void.class));
        // A result is fetched only when the method returns a type that CallTask cannot be assigned
        // to; a return type of CallTask or any supertype, Object included, leaves needFetch false.
        boolean needFetchResult = hasReturn && !method.getReturnType().isAssignableFrom(CallTask.class);
        FetchCallback fetchCallback = new FetchCallback();
        FetchCallback configured = fetchCallback.setArgs(args);
        configured.params.action = method;
        configured.params.flag = configured.getType() + "/" + configured.getIdentifier();

        configured.needReturn = hasReturn;
        configured.needFetch = needFetchResult;

        ObserverNotifier.GetCurrentNotifier();
        Object result = ObserverNotifier.currentNotifier.processMethodTask(fetchCallback);
        if (needFetchResult) {
            // primitive return types cannot take null, so fall back to their default value
            if (result == null) {
                // A proxy that returns null for a primitive return type throws
                // NullPointerException, so int yields 0 and boolean yields false; return types
                // outside these seven keys keep null.
                if (PrimitiveDefaults.defaults.containsKey(method.getReturnType())) {
                    return PrimitiveDefaults.defaults.get(method.getReturnType());
                }
            }
        }
        return result;
    }
}

/*
 * Lazily created singleton that lets callers register FinishListener objects; when the inherited
 * onInvalidated broadcast runs, each registered listener gets onFinishAllActivity.
 */
package com.netease.nim.uikit.listener;

public class FinishListenerHelper extends BaseHelper {

    private static class FinishListenerHelperHolder {
        private static FinishListenerHelper instance = new FinishListenerHelper();
    }

    public interface FinishListener {
        void onFinishAllActivity();
    }

    private FinishListenerHelper() {
    }

    public static FinishListenerHelper getInstance() {
        return FinishListenerHelperHolder.instance;
    }

    public void addFinishListener(FinishListener listener) {
        addListener(listener);
    }

    public void removeFinishListener(FinishListener listener) {
        removeListener(listener);
    }

    @Override
    protected void onInvalidated(Object listener) {
        super.onInvalidated(listener);

        // The base list is raw-typed and accepts any object, so entries are type-checked and
        // anything that is not a FinishListener is skipped.
        if (listener instanceof FinishListener) {
            ((FinishListener) listener).onFinishAllActivity();
        }
    }
}

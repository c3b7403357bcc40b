// Stand-in for Drake Net (com.drake.net), written for this project: only the members the app
// calls. The global settings that the Net requests read (Java callers reach them as NetConfig.INSTANCE).
package com.drake.net;

import okhttp3.OkHttpClient;

public final class NetConfig {

    public static final NetConfig INSTANCE = new NetConfig();

    private volatile OkHttpClient okHttpClient = new OkHttpClient();
    private volatile boolean debug = true;
    private volatile NetDialogFactory dialogFactory;

    private NetConfig() {
    }

    /** The client every Net request runs on. */
    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public void setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    /** When true, a failed scope logs the whole stack trace; otherwise only the message. */
    public boolean getDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /** Makes the loading dialog of a request scope that shows one. */
    public void setDialogFactory(NetDialogFactory dialogFactory) {
        // Nothing in this stub reads the factory; in the library, scopeDialog uses it to make its
        // loading dialog.
        this.dialogFactory = dialogFactory;
    }
}

/*
 * Sends an app-wide broadcast whose action is the given store id, so only receivers registered for
 * that id get it, optionally carrying an id under the ID key.
 */
package com.selralin.ime.selralin.broadcast;

import android.content.Context;
import android.content.Intent;

public class BroadCastHelper {

    public static String ID = "updateId";

    public static void sendBroadCast(Context context, String storeId, String id) {
        Intent intent_updateStorePageTitle = new Intent(storeId);
        // A null or empty id sends the intent with no extra at all.
        if (id != null && id.length() > 0) {
            intent_updateStorePageTitle.putExtra(ID, id);
        }
        context.sendBroadcast(intent_updateStorePageTitle);
    }

    public static void sendBroadCast(Context context, String storeId) {
        sendBroadCast(context, storeId, null);
    }
}

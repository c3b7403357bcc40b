/*
 * Starts HomeActivity from any Context by naming the class in a ComponentName string instead of
 * referencing the class directly.
 */
package com.dalsalix.scan.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class ScanApp {

    public static void startApp(Context context){
        ComponentName cn = new ComponentName(context, "com.dalsalix.scan.mvp.ui.home.HomeActivity");
        Intent intent = new Intent();
        intent.setComponent(cn);
        context.startActivity(intent);
    }
}

/*
 * Shows the notification list limited to one app. It reads the app name from the "appname" extra
 * into appName, retitles the screen, hides the filter button, and right-aligns the edit and done
 * buttons.
 */
package com.selralin.ime.selralin.ui.me.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.selralin.R;

public class NotificationActivity2 extends NotificationActivity {

    public static void start(Activity context, String appName) {
        Intent intent = new Intent(context, NotificationActivity2.class);
        intent.putExtra("appname", appName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after the parent's onCreate but before onResume, so the first list request already
        // carries the filter.
        appName = getIntent().getStringExtra("appname");
        title.setText("筛选结果");
        filterBtn.setVisibility(View.GONE);
        // With the filter button hidden, edit and done are anchored to the right edge using their
        // own margins.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) editBtn.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.rightMargin = (int) getResources().getDimension(R.dimen.ime_uni_10);
        editBtn.setLayoutParams(params);
        int margin = (int) getResources().getDimension(R.dimen.ime_uni_30);
        params = (RelativeLayout.LayoutParams) doneBtn.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.rightMargin = margin;
        doneBtn.setLayoutParams(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Shows the business login layout under a translucent status bar. Tapping the close image opens
 * UserLogin and finishes this screen, so pressing back from UserLogin does not return here.
 */
package com.selralin.ime.selralin.view.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.selralin.R;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class BusinessLogin extends Activity {

    @ViewInject(R.id.image_close)
    private ImageView back;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title removal must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);



        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }



        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 设置布局内容
        setContentView(R.layout.ime_activity_businesslogin);
        // Injection has to come after setContentView, because xUtils resolves the @ViewInject and
        // @Event ids against the content that is already set.
        x.view().inject(this);
    }


    @Event(type = View.OnClickListener.class, value = R.id.image_close)
    private void onBackClicked(View v) {
        Intent intent = new Intent(this, UserLogin.class);
        startActivity(intent);
        // Finishing keeps this screen off the back stack once UserLogin is open.
        finish();
    }


}

/*
 * Shows the company name from the "name" extra above a remarks field. The commit handler and the
 * three network callbacks have empty bodies, so pressing commit sends nothing and returns no
 * result.
 */
package com.selralin.ime.nonstandard.activity.purchasers;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.ui.main.ImeActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_non_pur_remarksactivity)
public class RemarksActivity extends ImeActivity implements MHttpUtils.IOAuthCallBack{

    @ViewInject(R.id.remarks)
    EditText remarks;
    @ViewInject(R.id.btn_r)
    TextView commit;
    @ViewInject(R.id.company_name)
    TextView companyName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        String name = getIntent().getStringExtra("name");
        // The name is only displayed and is not used anywhere else.
        companyName.setText(name);
    }

    @Event(R.id.btn_r)
    private void onCommitClicked(View v){

    }

    @Override
    public void onError(Throwable ex, String body) {

    }

    @Override
    public <T> void getResult(String callBackUrl, T response) {

    }

    @Override
    public void onFinished(String body) {

    }
}

/*
 * Login screen with a personal mode and a business mode. Switching mode reloads the layout inside
 * this same activity. ITextWatcher highlights each field's icon while that field has text and
 * enables the login button only when every required field is filled. A login click builds a
 * LoginInfo with type "1" or "2" and hands it to LoginHelper.login with finish set to true, so a
 * successful login finishes this activity with RESLULT_CODE_SUCCESS. Its own IOAuthCallBack
 * methods handle the same result codes but save no credentials and set no push alias.
 */
package com.selralin.ime.selralin.view.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selralin.R;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.selralin.config.ImeCache;
import com.selralin.ime.selralin.model.LoginInfo;
import com.selralin.baselibrary.config.LoginResult;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.selralin.view.view.WebActivity;
import com.selralin.netease.nim.DemoCache;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import org.xutils.common.Callback;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class UserLogin extends ImeActivity implements MHttpUtils.IOAuthCallBack {


    /**
     * The view fields are re-injected every time the mode switches. businessName and image_cp may
     * be absent from a layout, so setOnTextWatcher null-checks them.
     */
    @ViewInject(R.id.login_id)
    private EditText userId;

    @ViewInject(R.id.login_pw)
    private EditText userPassword;

    @ViewInject(R.id.business_name)
    private EditText businessName;

    @ViewInject(R.id.pw_visible)
    private ImageView pwVisible;

    @ViewInject(R.id.forgot_pw)
    private TextView forgotPassword;

    @ViewInject(R.id.login)
    private Button login;

    @ViewInject(R.id.business_login)
    private TextView businessLogin;

    @ViewInject(R.id.image_login_head)
    private ImageView image_head;

    @ViewInject(R.id.image_login_pw)
    private ImageView image_pw;

    @ViewInject(R.id.image_login_business_name)
    private ImageView image_cp;

    @ViewInject(R.id.image_close)
    private ImageView close;


    /**
     * RESLULT_CODE_SUCCESS is the value that both LoginHelper and getResult pass to setResult.
     */
    public final static int REQUEST_CODE = 1;
    public final static int RESLULT_CODE_SUCCESS = 1;
    public final static int RESLULT_CODE_FAIL = 2;
    public final static int RESLULT_CODE_TO_MESSAGEACTIVITY = 3;

    /**
     * Selects the layout, the login type sent, and whether the business name counts as a required
     * field.
     */
    boolean isBusinessMode = false;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ime_activity_userlogin);
        x.view().inject(this);
        // The eye's selected state mirrors password visibility, so it starts unselected with the
        // password masked.
        pwVisible.setSelected(false);
        userPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        setOnTextWatcher();
    }


    @Event(type = View.OnClickListener.class, value = R.id.business_login)
    private void onBusinessLoginClicked(View v) {
        setIsBusinessMode(true);
    }

    @Event(type = View.OnClickListener.class, value = R.id.image_close)
    private void onBackClicked(View v) {
        // In business mode, close returns to the personal layout instead of leaving the screen.
        if (isBusinessMode) {
            setIsBusinessMode(false);
        } else {
            finish();
        }

    }

    @Event(type = View.OnClickListener.class, value = R.id.pw_visible)
    private void onEyeClicked(View v) {
        if (!pwVisible.isSelected()) {
            pwVisible.setSelected(true);
            userPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            pwVisible.setSelected(false);
            userPassword.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }

        // Changing the input type can move the cursor, so it is put back at the end of the text.
        userPassword.setSelection(userPassword.getText().length());
    }

    @Event(type = View.OnClickListener.class, value = R.id.forgot_pw)
    private void onForgotClicked(View v) {
        Intent it = new Intent(this, WebActivity.class);
        it.putExtra("url", "https://account.service.example/forgetpw/forgetPassword.html");
        it.putExtra("title", "重置密码");
        startActivity(it);

    }

    @Event(type = View.OnClickListener.class, value = R.id.login)
    private void onLoginClicked(View v) {
        String id = userId.getText().toString();
        String pw = userPassword.getText().toString();
        if (isBusinessMode) {
            String name = businessName.getText().toString();
            // Business logins send the company name with type "2"; personal logins send an empty
            // company with type "1".
            login(id, pw, name, "2");
        } else {
            login(id, pw, "", "1");
        }
    }

    /**
     * setContentView replaces the whole view tree, so injection and the text watchers must be
     * redone for the new views. Text typed in the old layout is not carried over.
     */
    private void setIsBusinessMode(boolean businessMode) {
        isBusinessMode = businessMode;

        if (isBusinessMode) {
            setContentView(R.layout.ime_activity_businesslogin);

        } else {
            setContentView(R.layout.ime_activity_userlogin);
        }
        x.view().inject(this);
        setOnTextWatcher();
    }


    private void onLoginDone() {
    }

    private void login(String id, String pw, String company, String type) {
        // Back cancels the dialog and calls onLoginDone, but the request itself keeps running;
        // LoginHelper's callback dismisses the dialog.
        DialogMaker.showProgressDialog(this, null, getString(R.string.logining), true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Log.i("onCancel", "onCancel");
                onLoginDone();
            }
        }).setCanceledOnTouchOutside(false);

        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setUsername(id);
        loginInfo.setPassword(pw);
        loginInfo.setEpname(company);
        loginInfo.setLoginType(type);
        // Passing true makes LoginHelper finish this activity after a successful login.
        LoginHelper.login(this, loginInfo, true);

    }

    public static void autoLogin(String id, String pw, String company, String type) {
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setUsername(id);
        loginInfo.setPassword(pw);
        loginInfo.setEpname(company);
        loginInfo.setLoginType(type);
    }


    @Override
    public <T> void getResult(String url, T result) {

        // Result code -2 and -1 only toast. Code 0 logs the reply, notifies each URL, logs into
        // NIM, sets the ImeCache and DemoCache accounts, then finishes with RESLULT_CODE_SUCCESS.
        // Other codes do nothing.
        LoginResult loginResult = (LoginResult) result;
        switch (loginResult.getResultCode()) {

            case -2:
                Toast.makeText(this, "用户名或密码错误", Toast.LENGTH_SHORT).show();
                break;
            case -1:
                Toast.makeText(this, "系统异常，请重试", Toast.LENGTH_SHORT).show();
                break;
            case 0:
                Log.i("getResult", "errorMes = " + loginResult.getErrorMes() + "\n"
                        + "ucenterId = " + loginResult.getUcenterId() + "\n"
                        + "resultCode = " + loginResult.getResultCode() + "\n"
                        + "userType = " + loginResult.getUserType());
                String[] notifyUrls = loginResult.getNotifyUrls();
                String token = loginResult.getNeteaseToken();
                for (int i = 0; i < notifyUrls.length; i++) {
                    // Each URL is logged with its index, for example "URL[0] = ...", before it is
                    // passed to NotifyUtil.
                    Log.i("getResult", "URL[" + i + "] = " + notifyUrls[i]);
                    NotifyUtil.notifyUrl(this, notifyUrls[i]);
                }
                NIMClient.getService(AuthService.class).login(new com.netease.nimlib.sdk.auth.LoginInfo(loginResult.getUcenterId(), token));

                ImeCache.setAccount(loginResult.getUcenterId());
                DemoCache.setAccount(loginResult.getUcenterId());
                setResult(RESLULT_CODE_SUCCESS);
                onLoginDone();
                finish();
                break;

        }
    }

    @Override
    public void onError(Throwable throwable, boolean b, String s) {
        // Errors are only logged here; no toast or dialog change follows.
        Log.i("onerror", "trouwable = " + throwable.toString());
    }

    @Override
    public void onCancelled(Callback.CancelledException e, String s) {

    }

    @Override
    public void onFinished(String s) {

    }

    /**
     * Called after every injection so that the watchers attach to the views now on screen; the
     * business-name watcher is added only when both its views were found.
     */
    private void setOnTextWatcher() {
        userId.addTextChangedListener(new ITextWatcher(image_head));
        userPassword.addTextChangedListener(new ITextWatcher(image_pw));
        if (businessName != null && image_cp != null) {
            businessName.addTextChangedListener(new ITextWatcher(image_cp));
        }
    }

    /**
     * v is the icon beside the watched field; it is selected while that field is non-empty.
     */
    class ITextWatcher implements TextWatcher {
        View v;

        public ITextWatcher(View v) {
            this.v = v;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // For example, typing "a" into the password field selects image_pw, and deleting it
            // deselects the icon again.
            if (TextUtil.isEmpty(s.toString())) {
                v.setSelected(false);
            } else {
                v.setSelected(true);
            }

            // Business mode needs id, password and company all non-empty, and personal mode needs
            // id and password. For example, id "a" with an empty password keeps login disabled.
            if (isBusinessMode) {
                if (!TextUtil.isEmpty(userId.getText().toString()) && !TextUtil.isEmpty(userPassword.getText().toString()) && !TextUtil.isEmpty(businessName.getText().toString())) {
                    login.setEnabled(true);
                } else {
                    login.setEnabled(false);
                }
            } else {
                if (!TextUtil.isEmpty(userId.getText().toString()) && !TextUtil.isEmpty(userPassword.getText().toString())) {
                    login.setEnabled(true);
                } else {
                    login.setEnabled(false);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}

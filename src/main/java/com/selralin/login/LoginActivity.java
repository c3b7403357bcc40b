/*
 * Login screen for the app. onCreate binds the layout's views and starts the password masked. Text
 * watchers on the user id and password fields keep the field icons, the login button's enabled
 * state and the clear button's visibility matched to the input. The login button passes the typed
 * credentials to LoginHelper.login. Other buttons close the screen, toggle password visibility, or
 * open WebActivity with a registration or password-reset page.
 */
package com.selralin.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selralin.R;
import com.selralin.ime.selralin.ui.main.BaseActivity;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.selralin.view.WebActivity;
import com.selralin.login.bean.ImeLoginInfo;
import com.selralin.login.helper.LoginHelper;

public class LoginActivity extends ImeActivity {
    public static final int REQUEST_CODE = 1;
    public static final int RESLULT_CODE_SUCCESS = 1;

    @BindView(R.id.image_login_head)
    protected ImageView image_head;
    @BindView(R.id.image_login_pw)
    protected ImageView image_pw;
    @BindView(R.id.login_id)
    protected EditText userId;    //用户名，手机号，邮箱号
    @BindView(R.id.login_pw)
    protected EditText userPassword;
    @BindView(R.id.pwVisible)
    public ImageView pwVisible;
    @BindView(R.id.login)
    protected Button login;
    @BindView(R.id.clear)
    protected View clear;

    /**
     * Opens the login screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ime_activity_userlogin);
        // Binding must come before the next lines, which use pwVisible and userPassword; until
        // bind runs those fields are null.
        ButterKnife.bind(this);
        // Starts with the eye unselected and the password masked, the state that onEyeClicked
        // treats as hidden.
        pwVisible.setSelected(false);
        userPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        //检测控件变化
        setOnTextWatcher();
    }

    @Override
    public void setStatusBarStyle() {
        BaseActivity.setStatusBarTranslucent(this, false);
    }

    @OnClick(R.id.image_close)
    protected void onBackClicked() {
        finish();
    }

    /**
     * 暂不登录
     */
    @OnClick(R.id.notLogin)
    protected void onNotLoginClicked() {
        finish();
    }

    /**
     * 注册新用户
     */
    @OnClick(R.id.regist)
    protected void onRegistClicked() {
        // Registration happens in a web page: WebActivity receives the page address under the
        // "url" extra and the screen title under "title".
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "https://account.example/ucweb/register/goRegister.html?https://account.example/ucweb/login/goLogin.html&ss=android");
        intent.putExtra("title", "注册");
        startActivity(intent);
    }

    /**
     * 查看密码
     */
    @OnClick(R.id.pwVisible)
    protected void onEyeClicked() {
        // A selected eye means the password is shown, so each tap flips both the selection and the
        // input type between visible and masked text.
        if (!pwVisible.isSelected()) {
            pwVisible.setSelected(true);
            userPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            pwVisible.setSelected(false);
            userPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Puts the cursor back at the end of the typed text after the input type changes.
        userPassword.setSelection(userPassword.getText().length());
    }

    /**
     * 忘记密码
     */
    @OnClick(R.id.forgot_pw)
    protected void onForgotClicked() {
        // Password reset also runs in WebActivity, using the same "url" and "title" extras as
        // registration.
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "https://account.example/forgetpw/forgetPassword.html");
        intent.putExtra("title", "重置密码");
        startActivity(intent);
    }

    @OnClick(R.id.clear)
    protected void onCliearClicked() {
        // Each setText fires the watchers, so clearing both fields also disables login and hides
        // the clear button.
        userId.setText("");
        userPassword.setText("");
    }

    @OnClick(R.id.login)
    protected void onLoginClicked() {
        // Sends the field text as typed. Once either field has changed, the watchers keep this
        // button disabled while either field is empty.
        login(userId.getText().toString(), userPassword.getText().toString(), "1");
    }

    /**
     * Fills an ImeLoginInfo with the credentials, an empty epname and the given login type, asks
     * for a token refresh, and passes it to LoginHelper.login with both flags true. This method
     * neither waits for nor handles a result.
     */
    private void login(String username, String password, String loginType) {
        ImeLoginInfo loginInfo = new ImeLoginInfo();
        loginInfo.setUsername(username);
        loginInfo.setPassword(password);
        loginInfo.setEpname("");
        loginInfo.setLoginType(loginType);
        loginInfo.setIsRefreshToken(true);
        LoginHelper.login(this, loginInfo, true, true);
    }

    private void setOnTextWatcher() {
        // Each watcher gets the icon it highlights: image_head for the user id field and image_pw
        // for the password field.
        userId.addTextChangedListener(new ITextWatcher(image_head));
        userPassword.addTextChangedListener(new ITextWatcher(image_pw));
    }

    /**
     * One class serves both fields; v is the icon of the field being watched and decides which
     * extra work runs.
     */
    class ITextWatcher implements TextWatcher {
        View v = null;

        public ITextWatcher(View v) {
            this.v = v;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // The watched field's icon is selected while that field has text and unselected once
            // it is emptied.
            if (TextUtil.isEmpty(s.toString())) {
                v.setSelected(false);
            } else {
                v.setSelected(true);
            }

            // Both fields are read, not only s, so editing either one re-evaluates the button. For
            // example, user id "abc" with an empty password leaves login disabled.
            if (TextUtil.isEmpty(userId.getText().toString())
                    || TextUtil.isEmpty(userPassword.getText().toString())) {
                login.setEnabled(false);
            } else {
                login.setEnabled(true);
            }

            // Only the watcher holding image_head, the user id watcher, changes the clear button,
            // so edits to the password never show or hide it.
            if (v.getId() == image_head.getId()) {
                if (TextUtil.isEmpty(s + "")) {
                    clear.setVisibility(View.INVISIBLE);
                } else {
                    clear.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}

/*
 * Posts login credentials to the server and handles the reply in LoginCallBack. On success it
 * caches the result, saves the credentials, sets the push alias to the ucenterId and passes every
 * notify URL to NotifyUtil. It then logs into NIM with the returned token and, if asked, finishes
 * the calling activity with a success result. Error replies clear the push alias and show a toast.
 * onFinished dismisses the progress dialog that UserLogin.login shows before it calls in here.
 */
package com.selralin.ime.selralin.view.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.selralin.ime.selralin.config.ImeCache;
import com.selralin.ime.selralin.config.ImePreferences;
import com.selralin.ime.selralin.model.LoginInfo;
import com.selralin.baselibrary.config.LoginResult;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.jpush.JpushSettings;
import com.selralin.netease.nim.DemoCache;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import org.xutils.common.Callback;

public class LoginHelper {
	/**
	 * True only when both the stored account and the stored token are non-empty; null or "" in
	 * either gives false.
	 */
	public static boolean canAutoLogin(Context context) {
		String account = ImePreferences.getAccount(context);
		String token = ImePreferences.getToken(context);
		return !TextUtils.isEmpty(account) && !TextUtils.isEmpty(token);
	}

	/**
	 * The finish flag decides whether a successful reply sets RESLULT_CODE_SUCCESS on context and
	 * finishes it.
	 */
	public static void login(Activity context, LoginInfo loginInfo, boolean finish) {
		SendService.postData(context, loginInfo, "https://core.service.example/user/login", false, LoginResult.class,
				new LoginCallBack(context, loginInfo, finish));
	}

	static class LoginCallBack implements MHttpUtils.IOAuthCallBack {
		Activity context;
		LoginInfo loginInfo;
		boolean finishActivity;

		public LoginCallBack(Activity context, LoginInfo info, boolean finishCurrentActivity) {
			this.context = context;
			loginInfo = info;
			this.finishActivity = finishCurrentActivity;
		}

		/**
		 * This constructor leaves loginInfo null and finishActivity false, and the success branch
		 * reads loginInfo's username.
		 */
		public LoginCallBack(Activity context) {
			this.context = context;
		}

		@Override
		public <T> void getResult(String url, T result) {
			// The cast relies on the reply having been parsed as LoginResult, the class that login
			// passes to postData.
			LoginResult loginResult = (LoginResult) result;
			JpushSettings jpush = new JpushSettings(context);
			switch (loginResult.getResultCode()) {

			// Result code -2 means wrong username or password, -1 a system error and 0 success.
			// Any other code falls through with no action. Each failure branch clears the push
			// alias with an empty string.
			case -2:
				jpush.setAlias("");
				Toast.makeText(context, "用户名或密码错误", Toast.LENGTH_SHORT).show();
				break;
			case -1:
				jpush.setAlias("");
				Toast.makeText(context, "系统异常，请重试", Toast.LENGTH_SHORT).show();
				DialogMaker.dismissProgressDialog();
				break;
			case 0:
				// The account is copied from the submitted username onto the result before it is
				// cached, so ImeCache holds it.
				loginResult.setAccount(loginInfo.getUsername());
				ImeCache.setResult(loginResult);
				DemoCache.setAccount(loginResult.getUcenterId());
				ImePreferences.saveLoginInfo(context, loginInfo.getUsername(), loginInfo.getPassword(),
						loginInfo.getEpname());
				// The push alias and the DemoCache account both use the same ucenterId.
				jpush.setAlias(loginResult.getUcenterId());
				String[] notifyUrls = loginResult.getNotifyUrls();
				String token = loginResult.getNeteaseToken();
				for (int i = 0; i < notifyUrls.length; i++) {
					NotifyUtil.notifyUrl(context, notifyUrls[i]);
				}
				// The NIM login uses the ucenterId with the NetEase token from the reply; its
				// outcome is not observed here.
				NIMClient.getService(AuthService.class).login(new com.netease.nimlib.sdk.auth.LoginInfo(loginResult.getUcenterId(), token));
				if (finishActivity) {
					// A caller that started this activity for a result receives
					// RESLULT_CODE_SUCCESS in onActivityResult.
					context.setResult(UserLogin.RESLULT_CODE_SUCCESS);
					context.finish();
				}
				break;

			}
		}

		@Override
		public void onError(Throwable throwable, boolean b, String url) {
			// A network failure only logs, clears the alias and toasts "login failed, cannot
			// connect to server"; the dialog is closed in onFinished.
			Log.i("onError", "url = " + url + "\n" + throwable.toString());
			JpushSettings jpush = new JpushSettings(context);
			jpush.setAlias("");
			Toast.makeText(context, "登录失败，无法连接到服务器", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onCancelled(Callback.CancelledException e, String url) {

		}

		@Override
		public void onFinished(String url) {

			// Runs after either getResult or onError, so the progress dialog is closed on every
			// path, not only on the -1 branch.
			DialogMaker.dismissProgressDialog();

		}
	}
}

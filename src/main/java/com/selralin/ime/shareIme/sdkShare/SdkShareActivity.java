/*
 * Acts as a share sheet that receives a ShareBean as JSON and a list of platform names to hide. A
 * tap shares the bean's title, text, image and link through the one-key panel, copies the content
 * and link to the clipboard, or opens ImgShareActivity for a QR card. When the bean has no URL,
 * the tapped button is remembered, the user's invite link and content are fetched from the server,
 * and getResult resumes the same action. A progress dialog appears only on the first fetch, and
 * tapping the background closes the sheet.
 */
package com.selralin.ime.shareIme.sdkShare;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.ime.selralin.jsp.JavaScriptinterface;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.shareIme.ShareCallBack;
import com.selralin.ime.shareIme.imgShare.ImgShareActivity;
import com.selralin.json.MJSON;
import com.selralin.mgateway.vo.base.ReturnEntityBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.ucenter.InviteInfo;
import com.selralin.view.toast.SingleToast;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_sdk_share_activity)
public class SdkShareActivity extends ImeActivity implements View.OnClickListener, MHttpUtils.IOAuthCallBack{

    @ViewInject(R.id.bglayout)
    View bglayout;
    @ViewInject(R.id.layout0)
    View layout0;
    @ViewInject(R.id.layout1)
    View layout1;
    View[] shareBtns;
    /**
     * idArray and platform are parallel arrays: index j in one names the same button as index j in
     * the other, which the hiding loop in onCreate depends on.
     */
    int[] idArray = {R.id.share_wx,R.id.share_wx2,R.id.share_qq,R.id.share_sina,R.id.share_copy, R.id.share_qrcode};
    String[] platform = {Wechat.NAME, WechatMoments.NAME,QQ.NAME,SinaWeibo.NAME,"copy","qrcode"};
    public static String DEFAULT_SHARE_IMG_URL = "https://img02.shareapp.example/logo2.png";
    public static String DEFAULT_SHARE_TITLE = "示例家-服务制造未来";
    ShareBean shareBean;
    /**
     * The bean is serialized to JSON for the intent; disablePlatform entries must equal strings in
     * the platform array, such as a ShareSDK platform name, "copy" or "qrcode".
     */
    public static void start(Context context, ShareBean shareBean, String[] disablePlatform){
        Intent intent = new Intent(context, SdkShareActivity.class);
        intent.putExtra("shareBean",MJSON.toJSONString(shareBean));
        intent.putExtra("disablePlatform", disablePlatform);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        ShareSDK.initSDK(this);
        String strSql = getIntent().getStringExtra("shareBean");
        String[] disablePlatform = getIntent().getStringArrayExtra("disablePlatform");
        shareBean = JSON.parseObject(strSql,ShareBean.class);
        shareBtns = new View[idArray.length];
        for(int i = 0; i < shareBtns.length; i ++){
            shareBtns[i] = findViewById(idArray[i]);
            shareBtns[i].setOnClickListener(this);
        }
        // Each disabled name is matched against every platform entry; for example, {"copy"}
        // matches platform[4] and hides shareBtns[4], the copy button.
        for(int i = 0; i < disablePlatform.length; i ++){
            for(int j = 0; j < platform.length; j++){
                if(disablePlatform[i].equals(platform[j])){
                    shareBtns[j].setVisibility(View.GONE);
                }
            }
        }
        // Registering listeners makes layout0 and layout1 clickable, so taps on them are consumed
        // there, where onClick ignores their ids, instead of reaching bglayout, which closes the
        // sheet.
        bglayout.setOnClickListener(this);
        layout0.setOnClickListener(this);
        layout1.setOnClickListener(this);
    }

    /**
     * The progress dialog is shown only on the first fetch; later fetches run without it.
     */
    boolean firstLoad = true;
    private void getUserInviteInfo(){
        if(firstLoad) {
            DialogMaker.showProgressDialog(this, "", false);
            firstLoad = false;
        }
        EfeibiaoPostEntityBean efeibiaoPostEntityBean = new EfeibiaoPostEntityBean();
        InviteInfo info = new InviteInfo();
        info.setUserId(ImeCache.getResult().getUserId());
        efeibiaoPostEntityBean.setEntity(info);
        // The reply arrives in getResult with the URL as its tag, failures arrive in onError, and
        // onFinished dismisses the dialog.
        SendService.postDataTypeReference(this, efeibiaoPostEntityBean, IMEUrl.IME_USER_GET_USER_INVITE_INFO,
                new TypeReference<ReturnEntityBean<Map<String, String>>>(){}, this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bglayout:
                finish();
                break;
            case R.id.share_wx:
            case R.id.share_wx2:
            case R.id.share_qq:
            case R.id.share_sina:
            case R.id.share_copy:
            case R.id.share_qrcode:
                onPriShare(view.getId());
                break;
            default:
                break;
        }
    }

    /**
     * Holds the tapped button id while the invite info is fetched, so the same action can run
     * again afterwards.
     */
    private int clickedId;
    public void onPriShare(int viewId){
        // A missing URL sends the tap through the fetch; once getResult fills in the URL, this
        // method is called again and takes the else branch.
        if(shareBean.getUrl() == null){
            clickedId = viewId;
            getUserInviteInfo();
        }else {
            switch (viewId) {
                case R.id.share_copy:
                    ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clipboard text is the content, a newline, then the URL, under the label
                    // "shareapp".
                    ClipData clipData = ClipData.newPlainText("shareapp", shareBean.getContent() + "\n" + shareBean.getUrl());
                    mClipboardManager.setPrimaryClip(clipData);
                    SingleToast.getInstance().showToast(getBaseContext(), "链接复制成功");
                    finish();
                    break;
                case R.id.share_wx:
                    share(ShareSDK.getPlatform(Wechat.NAME).getName());
                    break;
                case R.id.share_wx2:
                    share(ShareSDK.getPlatform(WechatMoments.NAME).getName());
                    break;
                case R.id.share_qq:
                    share(ShareSDK.getPlatform(QQ.NAME).getName());
                    break;
                case R.id.share_sina:
                    share(ShareSDK.getPlatform(SinaWeibo.NAME).getName());
                    break;
                case R.id.share_qrcode:
                    // Passes the URL to the QR card screen and closes this sheet.
                    ImgShareActivity.start(this, shareBean.getUrl());
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Every share field is filled from the bean, and the customize callback receives the same URL.
     */
    public void share(String platformName){
        OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(platformName);
        oks.setTitle(shareBean.getTitle());
        oks.setTitleUrl(shareBean.getUrl());
        oks.setText(shareBean.getContent());
        oks.setImageUrl(shareBean.getImageUrl());
        oks.setUrl(shareBean.getUrl());
        oks.setShareContentCustomizeCallback(new JavaScriptinterface.ShareContentCustomizeDemo(shareBean.getUrl()));
        oks.setCallback(new ShareCallBack(this));
        oks.show(this);
    }

    @Override
    public <T> void getResult(String tag, T t) {
        if(tag.equals(IMEUrl.IME_USER_GET_USER_INVITE_INFO)) {
            ReturnEntityBean<Map<String, String>> returnEntityBean = (ReturnEntityBean<Map<String, String>>) t;
            if(returnEntityBean.getStatus().equals("SUCCESS")){
                Map<String, String> result = returnEntityBean.getEntity();
                // For example, a tap on share_qq with no URL triggers a fetch; a SUCCESS reply
                // with a "link" value sets the URL and content, then onPriShare(share_qq) shares
                // to QQ. A reply without "link" shows a toast and leaves the sheet open, so the
                // fetch does not repeat.
                shareBean.setUrl(result.get("link"));
                shareBean.setContent(result.get("content"));
                if(shareBean.getUrl() != null){
                    onPriShare(clickedId);
                }else{
                    SingleToast.getInstance().showToast(this, "没有可供分享的链接");
                }
            }else if(returnEntityBean.getStatus().equals("PROHIBIT")) {
                SingleToast.getInstance().showToast(this, "无此权限");
                finish();
            }else if(returnEntityBean.getStatus().equals("ERROR")) {
                // The server's message is shown with its return code in parentheses.
                SingleToast.getInstance().showToast(this, returnEntityBean.getReturnMsg() + "(" + returnEntityBean.getReturnCode() + ")");
                finish();
            }
        }
    }

    @Override
    public void onError(Throwable throwable, String tag) {
        // Any request failure shows a toast and closes the sheet.
        SingleToast.getInstance().showToast(this, "获取内容异常");
        finish();
    }

    @Override
    public void onFinished(String tag) {
        // Dismisses the progress dialog that getUserInviteInfo shows on the first fetch.
        DialogMaker.dismissProgressDialog();
    }
}

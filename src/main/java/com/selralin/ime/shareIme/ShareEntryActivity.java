/*
 * Offers three sharing entries: contacts, an SDK share limited to WechatMoments, and an image
 * share. The last two need an invite link and text, which are fetched from the server for the
 * current user at creation and delivered to getResult through the MHttpUtils.IOAuthCallBack
 * methods. A tap that arrives before the link is known is remembered in clickedId, triggers
 * another fetch, and is replayed when a successful result arrives.
 */
package com.selralin.ime.shareIme;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.ui.main.BaseActivity;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.shareIme.contacts.ContactsActivity;
import com.selralin.ime.shareIme.imgShare.ImgShareActivity;
import com.selralin.ime.shareIme.sdkShare.SdkShareActivity;
import com.selralin.ime.shareIme.sdkShare.ShareBean;
import com.selralin.mgateway.vo.base.ReturnEntityBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.ucenter.InviteInfo;
import com.selralin.view.toast.SingleToast;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_activity_share_entry)
public class ShareEntryActivity extends ImeActivity implements MHttpUtils.IOAuthCallBack {

    @ViewInject(R.id.layout0)
    View layout0;

    @ViewInject(R.id.layout1)
    View layout1;

    @ViewInject(R.id.layout2)
    View layout2;

    @ViewInject(R.id.progressbar)
    ProgressBar progressBar;

    public String content, link;
    String share_title;


    /**
     * Set to false after the first fetch, so only fetches caused by a tap show the progress
     * dialog, which onFinished dismisses.
     */
    boolean firstLoad = true;
    /**
     * Holds the id of a tap that is waiting for the invite link, or 0 when none is pending.
     */
    private int clickedId = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, ShareEntryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        getUserInviteInfo();
    }

    @Event(value = R.id.layout0, type = View.OnClickListener.class)
    private void onContactClick(View view) {
        startActivityById(view.getId());
    }

    @Event(value = R.id.layout1, type = View.OnClickListener.class)
    private void onShareClick(View view) {
        startActivityById(view.getId());
    }

    @Event(value = R.id.layout2, type = View.OnClickListener.class)
    private void onCardClick(View view) {
        startActivityById(view.getId());
    }


    public void startActivityById(int id) {
        // Recorded before branching so that a tap made while link is null survives the refetch;
        // each branch that opens a screen resets it to 0.
        clickedId = id;
        if (id == layout0.getId()) {
            ContactsActivity.start(this);
            clickedId = 0;
        } else if (link == null) {
            getUserInviteInfo();
        } else {
            if (id == layout1.getId()) {
                ShareBean shareBean = new ShareBean();
                shareBean.setTitle(SdkShareActivity.DEFAULT_SHARE_TITLE);
                shareBean.setImageUrl(SdkShareActivity.DEFAULT_SHARE_IMG_URL);
                shareBean.setUrl(link);
                shareBean.setContent(content);
                // Example: the user taps layout1 before the first response arrives. Because link
                // is null, clickedId holds layout1's id and a refetch starts. On SUCCESS,
                // getResult fills link and calls back here, which opens the share with the fetched
                // link and content.
                SdkShareActivity.start(this, shareBean, new String[]{WechatMoments.NAME});
                clickedId = 0;
            } else if (id == layout2.getId()) {
                ImgShareActivity.start(this, link);
                clickedId = 0;
            }
        }
    }

    @Override
    public void setStatusBarStyle() {
        BaseActivity.setStatusBarTranslucent(this, false);
    }


    /**
     * 获取用户邀请信息
     */
    private void getUserInviteInfo() {
        if (!firstLoad) {
            DialogMaker.showProgressDialog(this, "", false);
        }
        firstLoad = false;
        EfeibiaoPostEntityBean postEntityBean = new EfeibiaoPostEntityBean();
        InviteInfo inviteInfo = new InviteInfo();
        inviteInfo.setUserId(ImeCache.getResult().getUserId());
        postEntityBean.setEntity(inviteInfo);
        SendService.postDataTypeReference(this, postEntityBean, IMEUrl.IME_USER_GET_USER_INVITE_INFO, new TypeReference<ReturnEntityBean<Map<String, String>>>() {
        }, this);
    }

    @Override
    public <T> void getResult(String taskId, T result) {
        if (taskId.equals(IMEUrl.IME_USER_GET_USER_INVITE_INFO)) {
            ReturnEntityBean<Map<String, String>> res = (ReturnEntityBean<Map<String, String>>) result;
            // Only these three statuses are handled; any other status leaves the activity open
            // with no toast.
            if (res.getStatus().equals("SUCCESS")) {
                Map<String, String> data = res.getEntity();
                link = data.get("link");
                content = data.get("content");
                if (clickedId != 0) {
                    // Replays the remembered tap now that link and content are set.
                    startActivityById(clickedId);
                }
            } else if (res.getStatus().equals("PROHIBIT")) {
                SingleToast.getInstance().showToast(this, "无此权限");
                finish();
            } else if (res.getStatus().equals("ERROR")) {
                SingleToast.getInstance().showToast(this, res.getReturnMsg() + "(" + res.getReturnCode() + ")");
                finish();
            }
        }
    }

    @Override
    public void onError(Throwable ex, String taskId) {
        // Only a toast is shown; clickedId stays set, so a later successful fetch still replays
        // the tap.
        SingleToast.getInstance().showToast(this, "获取内容异常");
    }

    @Override
    public void onFinished(String taskId) {
        DialogMaker.dismissProgressDialog();
    }
}

/*
 * Shows a share card holding the user's avatar, real name and a QR code of the link passed in the
 * launching intent, then renders that card to a PNG and hands it to a share platform. onCreate
 * reads the link, wires the three platform buttons and draws the QR code. A platform tap writes
 * shareLayout to a file in the external cache, then sends Weibo through a direct share and the
 * other platforms through the one-key share panel. Two panels, layout0 and layout1, toggle through
 * the card button and the back key, and a photo picker lets the user upload a new avatar.
 */
package com.selralin.ime.shareIme.imgShare;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.TypeReference;
import com.google.zxing.WriterException;
import com.dalsalix.scan.util.ExtensionsKt;
import com.dalsalix.scan.util.PickerImageUtil;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.config.ImePreferences;
import com.selralin.baselibrary.http.net.BaseRequest;
import com.selralin.baselibrary.utils.ToastUtils;
import com.selralin.ime.selralin.jsp.JavaScriptinterface;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.selralin.utils.UserInfoUtilKt;
import com.selralin.ime.shareIme.ShareCallBack;
import com.selralin.mapi.vo.mes.MesFile;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.ucenter.UserBean;
import com.king.zxing.util.CodeUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_img_share_activity)
public class ImgShareActivity extends ImeActivity implements View.OnClickListener{

    String share_url;

    @ViewInject(R.id.qrImg)
    ImageView qrImg;
    @ViewInject(R.id.username)
    TextView username;
    @ViewInject(R.id.headImg)
    ImageView headImg;
    @ViewInject(R.id.shareView)
    View shareLayout;
    @ViewInject(R.id.layout1)
    View layout1;
    @ViewInject(R.id.layout0)
    View layout0;
    @ViewInject(R.id.cardLayout)
    View cardLayout;

    View[] shareBtns;
    int[] idArray = {R.id.share_wx,R.id.share_qq,R.id.share_sina};

    /**
     * The link travels under the "link" extra that onCreate reads into share_url; a null or empty
     * link leaves the QR image blank, because createQRCode skips such content.
     */
    public static void start(Context context, String link){
        Intent intent = new Intent(context, ImgShareActivity.class);
        intent.putExtra("link", link);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareSDK.initSDK(this);
        x.view().inject(this);
        share_url = getIntent().getStringExtra("link");

        initViews();

        // The cache directory is set after initViews, so it is only ready once onCreate returns;
        // saveBitmapAndShare reads it on every button click.
        SHARE_IMG_DIR = getExternalCacheDir().getAbsolutePath() + "/shareapp/";
    }

    @Override
    public void onBackPressed() {
        // Back from layout0 returns to layout1 instead of closing, undoing onShareCardClick; only
        // back from layout1 finishes the activity.
        if(layout1.getVisibility() == View.VISIBLE) {
            finish();
        }else{
            layout1.setVisibility(View.VISIBLE);
            layout0.setVisibility(View.GONE);
        }
    }

    /**
     * Index i of shareBtns matches idArray[i], and every button reports to this activity's
     * onClick; a QR encoding failure is only logged and leaves qrImg empty.
     */
    private void initViews(){
        shareBtns = new View[idArray.length];
        for(int i = 0; i < shareBtns.length; i ++){
            shareBtns[i] = findViewById(idArray[i]);
            shareBtns[i].setOnClickListener(this);
        }
        setMessageText();
        UserInfoUtilKt.loadHeadImg(headImg);
        username.setText(UserInfoUtilKt.getUserRealName());
        try {
            createQRCode(qrImg, share_url);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    private void setMessageText(){
    }

    @Override
    public void onClick(View view) {
        // Each button resolves its platform's name from ShareSDK and passes it to
        // saveBitmapAndShare, which renders the card before sharing.
        switch (view.getId()){
            case R.id.share_qq:
                saveBitmapAndShare(ShareSDK.getPlatform(QQ.NAME).getName());
                break;
            case R.id.share_wx:
                saveBitmapAndShare(ShareSDK.getPlatform(Wechat.NAME).getName());
                break;
            case R.id.share_sina:
                saveBitmapAndShare(ShareSDK.getPlatform(SinaWeibo.NAME).getName());
                break;
            default:
                break;
        }
    }

    @Event(type = View.OnClickListener.class, value={R.id.selectPhoto})
    private void onSelectPhotoClick(View view){
        // The picker is limited to one image. An empty result previews the current identity's head
        // image, while a picked image is uploaded as the new avatar; the callback returns null as
        // its required return value.
        PickerImageUtil.INSTANCE.pickerImage(this, 1, new ArrayList<>(), list -> {
            if(list.size() == 0){
                PickerImageUtil.INSTANCE.picturePreview(ImgShareActivity.this,
                        UserInfoUtilKt.getHeadUrl(UserInfoUtilKt.getCurIdentityBean().getUcenterId()));
            }else{
                File file = new File(ExtensionsKt.getFilePath(list.get(0)));
                commitHeadImg(file);
            }
            return null;
        }, true);
    }

    /**
     * Posts the current user's id together with the file under form key "file" and its own file
     * name, showing a loading dialog during the request; only success gets a handler here.
     */
    public void commitHeadImg(File file){
        EfeibiaoPostEntityBean efeibiaoPostEntityBean = new EfeibiaoPostEntityBean();
        UserBean userBean = new UserBean();
        userBean.setUserId(ImeCache.getResult().getUserId());
        efeibiaoPostEntityBean.setEntity(userBean);
        List<MesFile> mesFileList = new ArrayList<MesFile>();
        MesFile mesFile = new MesFile();
        mesFile.setFile(file);
        mesFile.setRelativeName(file.getName());
        mesFile.setFileKey("file");
        mesFileList.add(mesFile);
        BaseRequest.builder(this)
                .showLoadingDialog(true)
                .postUrl("rs/ucenter/user/appUserHeadUpload")
                .postData(efeibiaoPostEntityBean)
                .uploadFiles(mesFileList)
                .resultType(new TypeReference<ReturnMsgBean>() {})
                .onSuccess((tag, result) -> {
                    ToastUtils.showToast(this, "图像上传成功");
                    // Stores a fresh timestamp under "changeHeadImg" before reloading the avatar,
                    // so the stored value differs after every successful upload.
                    ImePreferences.save("changeHeadImg", String.valueOf(System.currentTimeMillis()));
                    UserInfoUtilKt.loadHeadImg(headImg);
                }).send();
    }

    @Event(type = View.OnClickListener.class, value={R.id.shareCardLayout})
    private void onShareCardClick(View view){
        // Swaps to the layout0 panel; onBackPressed swaps back.
        layout0.setVisibility(View.VISIBLE);
        layout1.setVisibility(View.GONE);
    }

    /**
     * The image file is the rendered card, the customize callback receives share_url, and
     * ShareCallBack receives the share outcome.
     */
    private void share(String platformName, String imgPath){
        OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(platformName);
        oks.setImagePath(imgPath);
        oks.setShareContentCustomizeCallback(new JavaScriptinterface.ShareContentCustomizeDemo(share_url));
        oks.setCallback(new ShareCallBack(this));
        oks.show(this);
    }

    /**
     * Weibo skips the one-key panel: the image path goes straight into Weibo share parameters, and
     * the outcome still reaches ShareCallBack.
     */
    private void shareToWeibo(String imgPath){
        SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
        sp.setImagePath(imgPath);

        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        // 设置分享事件回调
        weibo.setPlatformActionListener(new ShareCallBack(this));
        weibo.share(sp);
    }

    public void createQRCode(ImageView iv, String content) throws WriterException {
        if(content != null && !content.equals("")){
            Bitmap qrCode = null;
            // Width and height both come from the ime_uni_270 dimension converted to pixels and
            // truncated to int, so the code is square.
            qrCode = CodeUtils.createQRCode(content, (int) getResources().getDimension(R.dimen.ime_uni_270), (int) getResources().getDimension(R.dimen.ime_uni_270));
            iv.setImageBitmap(qrCode);
        }
    }

    public static final String SHARE_IMG_NAME = "imeshare.png";
    public String SHARE_IMG_DIR;
    /**
     * The drawing cache is copied with createBitmap before caching is turned off, so the bitmap
     * stays usable after the cache is released.
     */
    public void saveBitmapAndShare(String platForm){
        shareLayout.setDrawingCacheEnabled(true);
        shareLayout.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(shareLayout.getDrawingCache());
        shareLayout.setDrawingCacheEnabled(false);
        File desDir = new File(SHARE_IMG_DIR);
        if (desDir.exists() == false) {
            desDir.mkdir();
        }
        File file = new File(desDir.getAbsolutePath(), SHARE_IMG_NAME);
        // Every share uses the same file name, so each share replaces the image from the previous
        // one.
        if (file.exists()) {
            file.delete();
        }

        FileOutputStream outStream = null;
        try {
            file.createNewFile();
            outStream = new FileOutputStream(file);
            // PNG is lossless, so the quality argument 90 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, outStream);
            outStream.flush();
            outStream.close();
            // Sharing starts only after the file is written and closed; if any IO step throws, the
            // error is logged and nothing is shared.
            if(platForm.equals(ShareSDK.getPlatform(SinaWeibo.NAME).getName())){
                shareToWeibo(file.getAbsolutePath());
            }else {
                share(platForm, file.getAbsolutePath());
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}

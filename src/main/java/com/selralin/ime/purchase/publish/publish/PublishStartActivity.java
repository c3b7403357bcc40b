/*
 * Offers four menu entries, and each one opens PostInquiryStepOneActivity with a different
 * InquiryTypeMap value (COM, ATG, TTG, FTG). Each entry first runs an Authority.checkAuthority
 * check and shows a toast instead when the check fails. The first entry checks the
 * ime_buttontext_create_inquiry string, and the other three all check
 * ime_buttontext_create_inquiry_ac. A static instance is set in onCreate and cleared in onDestroy,
 * so finishStaticActivity can close this screen from other code without holding a reference to it.
 */
package com.selralin.ime.purchase.publish.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.nonstandard.util.Authority;
import com.selralin.ime.ui.purchase.activity.PostInquiryStepOneActivity;
import com.selralin.mapi.enumeration.enmuclass.InquiryTypeMap;
import com.selralin.view.toast.SingleToast;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_publish_start_activity)
public class PublishStartActivity extends ImeActivity {
    @ViewInject(com.netease.nim.uikit.R.id.tv_title)
    TextView tvTitle;

    public static void start(Context context){
        Intent intent = new Intent(context, PublishStartActivity.class);
        context.startActivity(intent);
    }

    /**
     * Only the most recently created screen is reachable here, and the field is cleared once that
     * screen is destroyed.
     */
    private static PublishStartActivity instance;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before tvTitle is used, because the field stays null until xUtils
        // fills it from the layout.
        x.view().inject(this);
        instance = this;
        tvTitle.setText("采购商发盘");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    /**
     * xUtils binds this private method as the click handler of layout_menu_0 during the inject
     * call in onCreate.
     */
    @Event(type = View.OnClickListener.class, value = R.id.layout_menu_0)
    private void onLayoutClicked0(View view) {
        if(Authority.checkAuthority(R.string.ime_buttontext_create_inquiry)){
            PostInquiryStepOneActivity.start(this, InquiryTypeMap.COM);
        }else{
            SingleToast.getInstance().showToast(this,"没有发盘权限！");
        }
    }

    @Event(type = View.OnClickListener.class, value = R.id.layout_menu_1)
    private void onLayoutClicked1(View view) {
        // This entry and the next two share the same permission string and differ only in the
        // inquiry type they pass on.
        if(Authority.checkAuthority(R.string.ime_buttontext_create_inquiry_ac)){
            PostInquiryStepOneActivity.start(this, InquiryTypeMap.ATG);
        }else{
            SingleToast.getInstance().showToast(this,"没有发盘权限！");
        }
    }

    @Event(type = View.OnClickListener.class, value = R.id.layout_menu_2)
    private void onLayoutClicked2(View view) {
        if(Authority.checkAuthority(R.string.ime_buttontext_create_inquiry_ac)){
            PostInquiryStepOneActivity.start(this, InquiryTypeMap.TTG);
        }else{
            SingleToast.getInstance().showToast(this,"没有发盘权限！");
        }

    }

    @Event(type = View.OnClickListener.class, value = R.id.layout_menu_3)
    private void onLayoutClicked3(View view) {
        if(Authority.checkAuthority(R.string.ime_buttontext_create_inquiry_ac)){
            PostInquiryStepOneActivity.start(this, InquiryTypeMap.FTG);
        }else{
            SingleToast.getInstance().showToast(this,"没有发盘权限！");
        }
    }

    /**
     * Does nothing when no screen is alive, so it can be called at any time.
     */
    public static void finishStaticActivity(){
        if(instance!=null){
            instance.finish();
        }
    }
}

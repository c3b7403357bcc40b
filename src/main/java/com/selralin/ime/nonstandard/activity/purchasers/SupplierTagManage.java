/*
 * Lets the user view, add and delete the supplier tags of the current manufacturer, all through
 * server requests whose replies come back to getResult keyed by request URL. tgSupplierTags holds
 * the server's tags, and resetData rebuilds the badge list mTags from it in the same order.
 * onBadgeClick relies on that order to map a badge back to its server tag. The right header button
 * switches between normal mode, where new tags can be typed, and delete mode, where badges show a
 * close icon; its label also serves as the mode flag. delTag carries the tag being deleted from
 * the badge click to the delete reply.
 */
package com.selralin.ime.nonstandard.activity.purchasers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.view.dadgeTagview.BadgeListView;
import com.selralin.ime.nonstandard.view.tagview.Tag;
import com.selralin.ime.nonstandard.view.tagview.TagView;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.tag.TGSupplierTag;
import com.selralin.view.toast.SingleToast;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 供应商标签管理
 *
 */
@ContentView(R.layout.ime_addsupplier_tag)
public class SupplierTagManage extends ImeActivity implements MHttpUtils.IOAuthCallBack {

    @ViewInject(R.id.details_title)
    private TextView titleText;

    @ViewInject(R.id.addNewTag)
    private TextView addNewTag;

    @ViewInject(R.id.badgelistview)
    private BadgeListView badgeListView;

    /**
     * Has the same view id as addNewTag; this is the reference the text watcher enables and
     * disables.
     */
    @ViewInject(R.id.addNewTag)
    private Button newTagBtn;

    @ViewInject(R.id.tv_right)
    private TextView btnR;

    @ViewInject(R.id.text)
    private EditText inputText;

    @ViewInject(R.id.bottomText)
    TextView bottomText;

    /**
     * Display models rebuilt by resetData, where position i mirrors position i of tgSupplierTags.
     */
    private final List<Tag> mTags = new ArrayList<>();


    private List<TGSupplierTag> tgSupplierTags = new ArrayList<>();    //服务器获取的所有tag列表


    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SupplierTagManage.class);
        // The caller sees request code 2 in its onActivityResult.
        activity.startActivityForResult(intent, 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        init();
        // The fetch is asynchronous; the badges appear once handleTagRequest calls resetData.
        requestTags();

        // listener for tag badge close icon
        badgeListView.setOnTagClickListener(new BadgeListView.OnTagClickListener() {
            @Override
            public void onBadgeClick(com.selralin.ime.nonstandard.view.tagview.TagView view, Tag tag) {
                // Finds the badge's position by tag id and takes the server tag at that same
                // position; if no id matches, delTag keeps whatever value it had before.
                for (int i=0 ; i<mTags.size() ;i++){
                    if (mTags.get(i).getTagId().equals(tag.getTagId()))
                       delTag = tgSupplierTags.get(i);
                }
                requestDeleteTag(delTag);
            }

            @Override
            public void onTagClick(TagView view, Tag tag) {
            }
        });

        //inputChangedListener
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The add button can be used only while the input holds at least one character.
                if (s!= null && s.toString().length() >0)
                    newTagBtn.setEnabled(true);
                else newTagBtn.setEnabled(false);
            }
        });
    }

    private void init() {
        Drawable drawable = getResources().getDrawable(R.drawable.ime_icon_delete_tag);
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
        // natural size first.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        btnR.setCompoundDrawables(drawable,null,null,null);
        btnR.setText(getResources().getString(R.string.ime_delete_supplier_tag));
        btnR.setCompoundDrawablePadding((int)getResources().getDimension(R.dimen.ime_uni_10));
        titleText.setText(getResources().getString(R.string.ime_manage_supplier_tag));
    }

    private void resetData(boolean isChecked) {
        mTags.clear();
        // Delete mode (isChecked true) locks the input, so no tags can be added while the badges
        // show close icons.
        inputText.setEnabled(!isChecked);
        for (int i = 0; i < tgSupplierTags.size(); i++) {
            Tag tag = new Tag();
            tag.setTagId(tgSupplierTags.get(i).getTagId());
            tag.setTitle(tgSupplierTags.get(i).getTagName());
            tag.setChecked(isChecked);
            tag.setBackgroundResId(-1);
            mTags.add(tag);
        }
        badgeListView.setEditMode(isChecked);   // turn on/off edit mode
        badgeListView.setBadgeIcon(getResources().getDrawable(R.drawable.ime_icon_shut_down));
        badgeListView.setTags(mTags);
        // An empty list hides the badge area entirely.
        if (mTags.size() >0){
            badgeListView.setVisibility(View.VISIBLE);
        }else badgeListView.setVisibility(View.GONE);
    }

    @Event(value = R.id.addNewTag,type = View.OnClickListener.class)
    private void onAddTagBtnClick (View view) {
        if (!TextUtil.isEmpty(inputText.getText())) {
            // Both checks run on the local list before any request is sent: 20 or more tags blocks
            // adding, and a title equal to the input text is rejected as a duplicate.
            if (mTags.size()>=20) {
                SingleToast.getInstance().showToast(this, "最多可以添加20个标签");
                return;
            }
            for (int i=0;i<mTags.size();i++) {
                if (mTags.get(i).getTitle().equals(inputText.getText().toString())) {
                    SingleToast.getInstance().showToast(this, "标签已存在");
                    return;
                }
            }
            // 添加
            requestAddTag(inputText.getText().toString());
        }
    }

    private void addTag(String tagId, String tagName) {
        TGSupplierTag tgSupplierTag = new TGSupplierTag();
        tgSupplierTag.setTagId(tagId);
        tgSupplierTag.setTagName(tagName);
        // Inserted at index 0 so the newest tag shows first; resetData(false) then rebuilds the
        // badges in normal mode.
        tgSupplierTags.add(0,tgSupplierTag);
        resetData(false);
    }

    @Event(value = R.id.tv_right, type = View.OnClickListener.class)
    private void onCommitClick(View view) {
        changeMode();
    }

    private void changeMode() {
        // The button's label is the mode state. While it shows the delete label the screen is in
        // normal mode, so a click enters delete mode; any other label switches back.
        if (btnR.getText().equals(getResources().getString(R.string.ime_delete_supplier_tag))) {
            btnR.setText(getResources().getString(R.string.ime_close_supplier_tag));
            resetData(true);
            bottomText.setText("删除的标签不能恢复，请谨慎操作");
            bottomText.setTextColor(getResources().getColor(R.color.ime_color_universal_ff240d));
        } else {
            btnR.setText(getResources().getString(R.string.ime_delete_supplier_tag));
            resetData(false);
            bottomText.setText("最多可以添加20个标签，每个标签字数不超过15个");
            bottomText.setTextColor(getResources().getColor(R.color.ime_color_universal_b1b1b1));
        }
    }

    private void requestTags() {
        EfeibiaoPostEntityBean entity = new EfeibiaoPostEntityBean();
        TGSupplierTag  tag= new TGSupplierTag();
        // Every request is scoped to the manufacturer id taken from the cached login result.
        tag.setManufacturerId(ImeCache.getResult().getManufacturerId());
        entity.setEntity(tag);
        // The URL also serves as the callback type, which getResult compares to route the reply;
        // the TypeReference keeps the list's element type.
        SendService.postDataTypeReference(this, entity, IMEUrl.IME_SUPPLIER_TAG_QUERYTG , new TypeReference<ReturnListBean<TGSupplierTag>>() {},this);

    }

    private void requestAddTag(String name) {
        EfeibiaoPostEntityBean entity = new EfeibiaoPostEntityBean();
        TGSupplierTag  tag = new TGSupplierTag();
        tag.setManufacturerId(ImeCache.getResult().getManufacturerId());
        tag.setTagName(name);
        entity.setEntity(tag);
        SendService.postData(this,entity,IMEUrl.IME_SUPPLIER_TAG_ADD ,ReturnMsgBean.class,this);
    }

    TGSupplierTag delTag;
    private void requestDeleteTag(TGSupplierTag tag) {
        EfeibiaoPostEntityBean entity = new EfeibiaoPostEntityBean();
        TGSupplierTag  tagSupplier = new TGSupplierTag();
        tagSupplier.setManufacturerId(ImeCache.getResult().getManufacturerId());
        tagSupplier.setTagId(tag.getTagId());
        entity.setEntity(tagSupplier);
        SendService.postData(this,entity,IMEUrl.IME_SUPPLIER_TAG_DELETE ,ReturnMsgBean.class,this);
    }

    // 请求tag结果
    private <T> void handleTagRequest(T result) {
        // The list is cleared before the status is checked, so a failed fetch leaves no tags and
        // an empty, hidden badge list.
        tgSupplierTags.clear();
        ReturnListBean liResult = ((ReturnListBean)result);
        if (liResult.getStatus().equals("SUCCESS")) {
            // A missing list is treated as empty, so a SUCCESS reply with no list shows no badges.
            List list = liResult.getList() != null?  liResult.getList() : new ArrayList();
            liResult.setList(list);
            tgSupplierTags.addAll(list);
        } else {
            // 请求失败
            SingleToast.getInstance().showToast(this,"获取标签失败");
        }
        // Runs on success and on failure alike, and in both cases puts the badge list back out of
        // delete mode.
        resetData(false);
    }

    @Override
    public <T> void getResult(String type, T result) {
        // The type is the request URL passed to SendService; replies for any other type are
        // ignored.
        if (type.equals(IMEUrl.IME_SUPPLIER_TAG_QUERYTG)){
            handleTagRequest(result);
        } else if (type.equals(IMEUrl.IME_SUPPLIER_TAG_ADD)) {
            handleADDRequest(result);
        } else if (type.equals(IMEUrl.IME_SUPPLIER_TAG_DELETE)) {
            handleDelRequest(result);
        }
    }

    // 添加tag结果
    private <T> void handleADDRequest(T result) {
        ReturnMsgBean doResult = (ReturnMsgBean) result;
        if (doResult != null) {
            // Success needs both status SUCCESS and return code 0; a null reply does nothing.
            if (doResult.getStatus().equals("SUCCESS") &&
                    doResult.getReturnCode() == 0) {
                Log.i("handleADDRequest", "操作成功 return : " + result);
                // The reply's message becomes the new tag's id. The name is read from the input
                // again when the reply arrives, so it is whatever the field holds at that moment.
                addTag(doResult.getReturnMsg(),inputText.getText().toString());
                inputText.setText("");
                SingleToast.getInstance().showToast(this,"添加成功");
            } else {
                SingleToast.getInstance().showToast(this,"添加失败");
                Log.i("handleADDRequest", "操作失败 return : " + result);
            }
        }
    }

    // 删除tag结果
    private <T> void handleDelRequest(T result) {
        ReturnMsgBean doResult = (ReturnMsgBean) result;
        if (doResult != null) {
            if (doResult.getStatus().equals("SUCCESS") &&
                    doResult.getReturnCode() == 0) {
                Log.i("handleADDRequest", "操作成功 return : " + result);
                SingleToast.getInstance().showToast(this,"删除成功");
                // Removes the tag captured at click time, then rebuilds in delete mode so more
                // badges can be removed.
                tgSupplierTags.remove(delTag);
                resetData(true);
            } else {
                SingleToast.getInstance().showToast(this,"删除失败");
                Log.i("handleADDRequest", "操作失败 return : " + result);
            }
        }
    }


    @Override
    public void onError(Throwable throwable, String type) {
        // A network failure only shows a toast; no list state changes.
        if (type.equals(IMEUrl.IME_SUPPLIER_TAG_QUERYTG)) {
            SingleToast.getInstance().showToast(this,"请求标签失败");
        } else if (type.equals(IMEUrl.IME_SUPPLIER_TAG_ADD)) {
            SingleToast.getInstance().showToast(this,"添加标签失败");
        } else if (type.equals(IMEUrl.IME_SUPPLIER_TAG_DELETE)) {
            SingleToast.getInstance().showToast(this,"删除标签失败");
        }
    }

    @Override
    public void onFinished(String type) {

    }
}

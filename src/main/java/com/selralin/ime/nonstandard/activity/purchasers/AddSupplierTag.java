/*
 * Lets the user pick supplier tags for the current manufacturer and returns the checked ones to
 * the caller as JSON. start() passes the current selection in; onCreate reads it and then calls
 * requestTags(). When the query response reaches getResult, handleTagRequest fills tgSupplierTags
 * and setUpData turns it into the view's Tag list, pre-checking tags whose ids are already
 * selected. Typing a name and pressing add checks the local list, posts the new tag, and on
 * success inserts it at the front, already checked. Commit maps the checked Tags back to their
 * TGSupplierTag objects.
 */
package com.selralin.ime.nonstandard.activity.purchasers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.baselibrary.utils.LoadingManager;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.nonstandard.view.dadgeTagview.BadgeListView;
import com.selralin.ime.nonstandard.view.tagview.Tag;
import com.selralin.ime.nonstandard.view.tagview.TagView;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.order.tag.BaseTag;
import com.selralin.mgateway.vo.efeibiao.tag.TGSupplierTag;
import com.selralin.view.toast.SingleToast;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_addsupplier_tag)
public class AddSupplierTag extends ImeActivity implements MHttpUtils.IOAuthCallBack {

    /**
     * Sends the current selection as a JSON array under "tags" with request code 2; onCommitClick
     * answers with result code 1 under the same key.
     */
    public static void start(Activity context, List<TGSupplierTag> tgSupplierTags) {
        Intent intent = new Intent(context, AddSupplierTag.class);
        intent.putExtra("tags", JSON.toJSONString(tgSupplierTags));
        context.startActivityForResult(intent, 2);
    }

    @ViewInject(R.id.badgelistview)
    private BadgeListView badgeListView;

    @ViewInject(R.id.addNewTag)
    private Button newTagBtn;

    @ViewInject(R.id.btn_r)
    private TextView btnR;

    @ViewInject(R.id.input_text)
    private EditText inputText;

    @ViewInject(R.id.details_title)
    private TextView titleText;

    /**
     * mTags and tgSupplierTags stay index-parallel: setUpData builds one Tag per supplier tag in
     * the same order, and addTag(String, String) inserts at index 0 in both. onCommitClick depends
     * on this to map a checked Tag back to its TGSupplierTag.
     */
    private final List<Tag> mTags = new ArrayList<>();
    private List<TGSupplierTag> tgSupplierTags = new ArrayList<>();
    /**
     * The caller's prior selection, used only in setUpData to decide which tags start checked.
     */
    private List<TGSupplierTag> selectedTags = new ArrayList<>();

    private final String[] titles = new String[]{"机加工"
            , "表面处理"
            , "高压水刀切割"
            , "机加工2"
            , "表面处理2"
            , "高压水刀切割2"};


    private List<BaseTag> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        // Without the extra, selectedTags stays an empty list, so no tag starts checked.
        String json = getIntent().getStringExtra("tags");
        if (json != null) {
            selectedTags = JSON.parseArray(json, TGSupplierTag.class);
        }
        init();
        // The query is asynchronous, so the tag list is only filled once getResult routes its
        // response to handleTagRequest.
        requestTags();
        // 初始化
        badgeListView.setOnTagClickListener(new BadgeListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView tag, Tag tagData) {
                // Flips the checked state of every entry whose id matches, then hands the whole
                // list back to the view so it redraws.
                for (int i = 0; i < mTags.size(); i++) {
                    if (mTags.get(i).getTagId().equals(tagData.getTagId())) {
                        mTags.get(i).setChecked(!mTags.get(i).isChecked());
                    }
                }
                badgeListView.setTags(mTags);
            }

            @Override
            public void onBadgeClick(TagView tag, Tag tagData) {

            }
        });

        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the add button disabled while the field is empty, so the add action cannot
                // be triggered with an empty name.
                if (s != null && s.toString().length() > 0) {
                    newTagBtn.setEnabled(true);
                } else {
                    newTagBtn.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void init() {
        titleText.setText(getResources().getString(R.string.ime_add_supplier_tag));
        btnR.setText(getResources().getString(R.string.ime_commit));
    }

    private void setUpData() {
        // Cleared first so that a repeated query response rebuilds the list instead of appending
        // duplicates.
        mTags.clear();
        for (int i = 0; i < tgSupplierTags.size(); i++) {
            Tag tag = new Tag();
            tag.setTagId(tgSupplierTags.get(i).getTagId());
            tag.setTitle(tgSupplierTags.get(i).getTagName());
            tag.setChecked(false);
            // A tag starts checked if any selected tag has the same id, which costs one comparison
            // per pair of tag and selected tag.
            for (int j = 0; j < selectedTags.size(); j++) {
                if (selectedTags.get(j).getTagId().equals(tag.getTagId())) {
                    // 添加标签为选中状态
                    tag.setChecked(true);
                }
            }
            tag.setBackgroundResId(-1);
            mTags.add(tag);
        }

        badgeListView.setTags(mTags);
        // The list view is hidden when there are no tags, for example after a failed query.
        if (mTags.size() > 0) badgeListView.setVisibility(View.VISIBLE);
        else badgeListView.setVisibility(View.GONE);
    }

    @Event(R.id.addNewTag)
    private void onAddTagBtnClick(View view) {
        addTag();
    }

    private void addTag() {
        // The limit of 20 counts loaded tags and newly added tags together, so 20 tags loaded from
        // the server already block any addition.
        if (mTags.size() >= 20)
            SingleToast.getInstance().showToast(this, "最多可以添加20个标签");
        else {
            // Duplicates are detected only by exact title equality against tags held locally.
            // "Abc" and "abc" both pass this check.
            for (int i = 0; i < mTags.size(); i++) {
                if (mTags.get(i).getTitle().equals(inputText.getText().toString())) {
                    SingleToast.getInstance().showToast(this, "标签已存在");
                    return;
                }
            }
           requestAddTag(inputText.getText().toString());
        }
    }

    private void requestAddTag(String name) {
        // The loading indicator is dismissed in onFinished.
        LoadingManager.showLoading(this);
        EfeibiaoPostEntityBean postEntityBean = new EfeibiaoPostEntityBean<>();
        TGSupplierTag tag = new TGSupplierTag();
        // The new tag carries only the manufacturer and name. Its id comes back in the add
        // response's message, and handleADDRequest reads it from there.
        tag.setManufacturerId(ImeCache.getResult().getManufacturerId());
        tag.setTagName(name);
        postEntityBean.setEntity(tag);
        SendService.postData(this, postEntityBean, IMEUrl.IME_SUPPLIER_TAG_ADD, ReturnMsgBean.class, this);
    }

    @Event(R.id.btn_r)
    private void onCommitClick(View view) {
        List<TGSupplierTag> tags = new ArrayList<>();
        // Collects the checked entries in display order, using the parallel index into
        // tgSupplierTags.
        for (int i = 0; i < mTags.size(); i++) {
            if (mTags.get(i).isChecked()) {
                tags.add(tgSupplierTags.get(i));
            }
        }
        Intent intent = new Intent();
        intent.putExtra("tags", JSON.toJSONString(tags));
        setResult(1, intent);
        finish();
    }

    private void requestTags() {
        EfeibiaoPostEntityBean postEntityBean = new EfeibiaoPostEntityBean<>();
        TGSupplierTag tag = new TGSupplierTag();
        tag.setManufacturerId(ImeCache.getResult().getManufacturerId());
        postEntityBean.setEntity(tag);
        // The TypeReference lets the response parse as a ReturnListBean of TGSupplierTag rather
        // than a raw list.
        SendService.postDataTypeReference(this, postEntityBean, IMEUrl.IME_SUPPLIER_TAG_QUERYTG, new TypeReference<ReturnListBean<TGSupplierTag>>() {
        }, this);
    }

    private <T> void handleTagRequest(T result) {
        // The list is cleared before the status is checked, so a failed query leaves it empty and
        // setUpData hides the view.
        tgSupplierTags.clear();
        ReturnListBean resultBean = (ReturnListBean) result;
        if (resultBean.getStatus().equals("SUCCESS")) {
            List<TGSupplierTag> list = new ArrayList<>();
            // A successful response with a null list is treated as an empty one.
            if (resultBean.getList() != null) {
                list = resultBean.getList();
            }
            resultBean.setList(list);
            tgSupplierTags.addAll(list);
        }else{
            SingleToast.getInstance().showToast(this,"获取标签失败");
        }
        setUpData();
    }

    @Override
    public <T> void getResult(String callBackUrl, T response) {
        // Responses are dispatched by request URL; any other URL is ignored.
        if (callBackUrl.equals(IMEUrl.IME_SUPPLIER_TAG_QUERYTG)) {
            handleTagRequest(response);
        } else if (callBackUrl.equals(IMEUrl.IME_SUPPLIER_TAG_ADD)) {
            handleADDRequest(response);
        }
    }

    private <T> void handleADDRequest(T response) {
        ReturnMsgBean addResult = (ReturnMsgBean) response;
        if (addResult != null) {
            // Success needs both status "SUCCESS" and return code 0. The returned message is then
            // used as the new tag's id.
            if (addResult.getStatus().equals("SUCCESS") && addResult.getReturnCode() == 0) {
                SingleToast.getInstance().showToast(this, "添加成功");
                // The name is read from the input field when the response arrives, not taken from
                // the request that was sent.
                addTag(addResult.getReturnMsg(),inputText.getText().toString());
            } else {
                SingleToast.getInstance().showToast(this, "添加失败");
            }
        }
    }

    // 添加标签到本地并刷新标签列表
    private void addTag(String id,String name){
        // Inserts the new tag at the front of both parallel lists, already checked. It then clears
        // the input, which disables the add button through the text watcher.
        TGSupplierTag tag = new TGSupplierTag();
        tag.setTagId(id);
        tag.setTagName(name);
        tgSupplierTags.add(0, tag);
        Tag tagView = new Tag();
        tagView.setTagId(tag.getTagId());
        tagView.setTitle(tag.getTagName());
        tagView.setChecked(true);
        mTags.add(0, tagView);
        badgeListView.setTags(mTags);
        badgeListView.setVisibility(View.VISIBLE);
        inputText.setText("");
    }

    @Override
    public void onError(Throwable ex, String body) {

    }

    @Override
    public void onFinished(String body) {
        // Dismisses the loading indicator shown by requestAddTag once a request completes.
        LoadingManager.dismissLoading();
    }
}

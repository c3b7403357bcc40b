/*
 * Lets the user pick process tags from a two-level list and returns the pick to the screen that
 * opened it. start passes the current tags as a JSON extra, and onCreate parses them, binds an
 * adapter to the shared group list and requests the flat tag list. When a successful response
 * arrives, createData builds groups and children, the passed tags become the adapter's selection
 * and their groups are expanded. Only then is the commit button shown. Commit returns the selected
 * tags as JSON.
 */
package com.selralin.ime.purchase.publish.technique;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.vo.GroupTag;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.order.tag.BaseTag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_publish_technique_selector_activity)
public class TechniqueSelectorActivity extends ImeActivity implements MHttpUtils.IOAuthCallBack {
    //到这个activity原有的工艺
    List<BaseTag> selectedTags;

    @ViewInject(R.id.progressbar)
    public ProgressBar progressBar;
    @ViewInject(R.id.errorImg)
    public ImageView errorImg;
    @ViewInject(R.id.errorText)
    public TextView errorText;
    @ViewInject(R.id.listview)
    ExpandableListView listView;
    @ViewInject(R.id.tv_title)
    TextView tvTitle;
    @ViewInject(R.id.commit)
    public View commit;

    /**
     * Shares the datas list with the adapter, so createData only has to fill datas.
     */
    TechniqueListAdapter adapter;
    //去掉层级关系的原始数据
    List<BaseTag> allTags = new ArrayList<>();
    //层级处理后的数据
    List<GroupTag> datas = new ArrayList<>();


    public static void start(Activity activity, List<BaseTag> baseTags) {
        Intent intent = new Intent(activity, TechniqueSelectorActivity.class);
        intent.putExtra("baseTags", JSON.toJSONString(baseTags));
        // Uses request code 1. The caller receives the pick with result code 5 in the extra named
        // result.
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        tvTitle.setText("选择询盘工艺");
        selectedTags = JSON.parseArray(getIntent().getStringExtra("baseTags"),BaseTag.class);
        // A missing extra parses to null, so an empty list is used instead and the screen opens
        // with nothing ticked.
        if(null == selectedTags){
            selectedTags = new ArrayList<>();
        }
        // Stays hidden until the tag list has loaded, and handleTechniqueResult shows it on
        // success.
        commit.setVisibility(View.GONE);
        adapter = new TechniqueListAdapter(this, listView, datas);
        listView.setAdapter(adapter);
        requestTechnique();
    }

    private void setAdapterSelectedMap() {
        // Keyed by tag id so the adapter can look up ticks. If the passed list repeats an id, the
        // later tag wins.
        Map<Integer, BaseTag> temp = new HashMap<>();
        for(int i = 0; i < selectedTags.size(); i++) {
            temp.put(selectedTags.get(i).getBaseTagId(), selectedTags.get(i));
        }
        adapter.setSelectedTags(temp);

        // Must run after createData, because it walks the groups now in datas and opens each one
        // that holds a ticked tag.
        for(int i = 0; i < datas.size(); i++) {
            if (adapter.hasSelectedItem(i)) {
                listView.expandGroup(i);
            }
        }
    }

    public void requestTechnique() {
        EfeibiaoPostEntityBean<BaseTag> postEntityBean = new EfeibiaoPostEntityBean<>();
        // An empty entity is posted, and the reply is parsed into a ReturnListBean of BaseTag and
        // handed to getResult with this URL.
        postEntityBean.setEntity(new BaseTag());
        SendService.postDataTypeReference(this, postEntityBean, IMEUrl.IME_PUBLISH_TAG_GETLIST, new TypeReference<ReturnListBean<BaseTag>>() {
        }, this);
    }

    @Event(value = R.id.commit, type = View.OnClickListener.class)
    private void onCommitClicked(View v) {
        Intent intent = new Intent();
        // The values come out in HashMap order, not in the order they were ticked.
        List<BaseTag> tempTags = new ArrayList<>(adapter.getSelectedTags().values());
        intent.putExtra("result", JSON.toJSONString(tempTags));
        setResult(5, intent);
        finish();
    }

    @Override
    public <T> void getResult(String url, T result) {
        if(url.equals(IMEUrl.IME_PUBLISH_TAG_GETLIST)) {
            handleTechniqueResult(result);
        }
    }

    public <T> void handleTechniqueResult(T result) {
        ReturnListBean<BaseTag> response = (ReturnListBean<BaseTag>) result;
        // Only the status SUCCESS counts. A null list in a successful reply is treated as empty
        // and yields no groups.
        if(response != null && response.getStatus().equals("SUCCESS")) {
            List<BaseTag> list = response.getList() != null ? response.getList() : new ArrayList<BaseTag>();
            allTags.clear();
            allTags.addAll(list);
            createData();
            setAdapterSelectedMap();
            commit.setVisibility(View.VISIBLE);//加载完成，显示commit按钮
        } else {
            showErrorText(true, "加载失败");
        }
    }

    /**
     * 去掉层级关系的数据转换为adapter可以使用的数据形式
     */
    private void createData() {
        // First pass: a tag with upId "0" or level 1 becomes a group, so that every group exists
        // before any child looks for its parent.
        for(int i = 0; i < allTags.size(); i++) {
            if(allTags.get(i).getUpId().equals("0") || allTags.get(i).getLevel() == 1) {
                GroupTag groupTag = new GroupTag();
                groupTag.setBaseTag(allTags.get(i));
                datas.add(groupTag);
            }
        }
        for(int i = 0; i < allTags.size(); i++) {
            BaseTag childTag = allTags.get(i);
            if(childTag.getLevel() == 1 || childTag.getUpId().equals("0")){
                continue;
            }
            // A group's numeric id is compared as a string with upId. For example, a tag with upId
            // "5" goes under the group whose id is 5. A tag whose upId matches no group is left
            // out.
            for(int j = 0; j < datas.size(); j++) {
                if(datas.get(j).getBaseTag().getBaseTagId().toString().equals(childTag.getUpId())) {
                    datas.get(j).getChildTags().add(childTag);
                }
            }
        }
    }

    @Override
    public void onError(Throwable ex, String methodName) {
        showErrorText(true, "加载失败");
    }

    @Override
    public void onFinished(String methodName) {

    }

    /**
     * Hides the spinner in both branches. The true branch shows the error image and text, and the
     * false branch hides them.
     */
    public void showErrorText(boolean bool,String text){
        if(progressBar != null)
            progressBar.setVisibility(View.GONE);
        if(bool){
            errorImg.setVisibility(View.VISIBLE);
            TextUtil.showErrorText(errorText,text);
        }else {
            errorImg.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
        }
    }
}

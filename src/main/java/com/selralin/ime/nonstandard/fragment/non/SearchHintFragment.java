/*
 * Shows up to ten server-provided tags as tappable search hints. Each onResume posts a tag-list
 * request, with this fragment as the callback. getResult replaces the cached BaseTag list and
 * rebuilds the tags. Tapping a tag opens the search-result screen with the tag title as "key" and
 * the inquiry search type, then finishes the host activity.
 */
package com.selralin.ime.nonstandard.fragment.non;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.ui.main.TFragment;
import com.selralin.ime.nonstandard.activity.nonstandard.NonSearchResultActivity;
import com.selralin.ime.nonstandard.view.tagview.Tag;
import com.selralin.ime.nonstandard.view.tagview.TagListView;
import com.selralin.ime.nonstandard.view.tagview.TagView;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.order.tag.BaseTag;

import java.util.ArrayList;
import java.util.List;

public class SearchHintFragment extends TFragment implements MHttpUtils.IOAuthCallBack {
    private TagListView mTagListView;
    private TagListView tagListView2;
    private final List<Tag> mTags = new ArrayList<>();
    /**
     * Cached server tags that setUpData reads; it stays empty until the first successful response
     * arrives.
     */
    private List<BaseTag> datas = new ArrayList<>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 请求标签列表
     */
    private void requestTag() {
        // Sent as a freshly built bean with no fields set; the response is parsed into
        // ReturnListBean<BaseTag> through the fastjson TypeReference.
        EfeibiaoPostEntityBean postEntityBean = new EfeibiaoPostEntityBean();
        SendService.postDataTypeReference(getLifecycleActivity(),
                postEntityBean,
                IMEUrl.IME_TAG_LIST,
                new TypeReference<ReturnListBean<BaseTag>>(){},

                this);
    }

    @Override
    protected void setLayoutResource() {
        res = R.layout.ime_nonstandard_fragment_searchhint;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTagListView = (TagListView) rootView.findViewById(R.id.tagview);
        tagListView2 = (TagListView) rootView.findViewById(R.id.tagview2);
        // datas is still empty here on first creation, so the tag view starts empty and fills when
        // getResult calls setUpData.
        setUpData();
        tagListView2.setOnTagClickListener(new TagListView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView tagView, Tag tag) {
                Intent toNonSearchResultTag =new Intent(getLifecycleActivity(), NonSearchResultActivity.class);
                // The title goes under the literal "key" extra, which NonSearchResultActivity is
                // expected to read together with SEARCH_TYPE.
                toNonSearchResultTag.putExtra("key",tag.getTitle());
                toNonSearchResultTag.putExtra(NonSearchResultActivity.SEARCH_TYPE,NonSearchResultActivity.TYPE_INQUIRY);
                getLifecycleActivity().startActivity(toNonSearchResultTag);
                getLifecycleActivity().finish();
            }
        });
    }

    private void setUpData() {
        mTags.clear();
        // Caps the display at ten tags, e.g. 14 cached tags show the first 10 and 3 show all 3.
        int tagSize=10;
        if(datas.size()<=10){
            tagSize=datas.size();
        }
        for (int i = 0; i < tagSize; i++) {
            Tag tag = new Tag();
            // Each tag's id is its index in datas, and every tag is marked checked.
            tag.setId(i);
            tag.setChecked(true);
            tag.setTitle(datas.get(i).getName());
            mTags.add(tag);
        }
        tagListView2.setTags(mTags);
        tagListView2.setDeleteMode(false);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests again on every resume, so the tags refresh each time the screen comes back.
        requestTag();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onError(Throwable ex, String url) {
    }

    @Override
    public void onFinished(String url) {
    }

    @Override
    public <T> void getResult(String url, T t) {
        // The unchecked cast relies on requestTag's TypeReference producing a
        // ReturnListBean<BaseTag>.
        ReturnListBean<BaseTag> bean =(ReturnListBean<BaseTag>)t;
        // Results replace datas, and a null list counts as empty.
        if(bean.getStatus().equals("SUCCESS")){
            List<BaseTag> list = bean.getList()==null?new ArrayList<BaseTag>():bean.getList();
            bean.setList(list);
            datas.clear();
            datas.addAll(list);
            int allSize = datas.size();
        }
        // Also runs when the status is not SUCCESS, and then redisplays the existing datas
        // unchanged.
        setUpData();
    }
}

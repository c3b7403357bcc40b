/*
 * Shows a grid of a part's drawings and opens the tapped one by its id. The start overloads set
 * one of two modes. Given a JSON list of drawings, the grid shows them at once; otherwise the
 * screen asks the server for the drawings of a part number and drawing version and fills the grid
 * from the reply. The adapter holds the same list object as datas, so entries that getResult
 * appends appear after notifyDataSetChanged.
 */
package com.selralin.ime.nonstandard.project.singleproject.partMode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.activity.part.PartImageActivity;
import com.selralin.mgateway.vo.base.ReturnEntityBean;
import com.selralin.mgateway.vo.efeibiao.AccDrawingInter;
import com.selralin.mgateway.vo.efeibiao.AccVersionInter;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.project.PurchaseProjectInfo;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_singleproject_pictureactivity)
public class PictureActivity extends ImeActivity implements MHttpUtils.IOAuthCallBack {
    @ViewInject(R.id.progressbar)
    ProgressBar progressBar;
    /**
     * Starts empty and, in request mode, is the very list the adapter reads; in list mode onCreate
     * replaces it before the adapter is built.
     */
    List<AccDrawingInter> datas = new ArrayList<>();

    @ViewInject(R.id.gridView)
    GridView gridView;
    PictureAdapter adapter;
    @ViewInject(R.id.errorImg)
    ImageView errorImg;
    @ViewInject(R.id.errorText0)
    TextView errorText;
    String partNumber;
    String picVersion;

    public static void start(Context from, String partNumber, String picVersion) {
        Intent starter = new Intent(from, PictureActivity.class);
        starter.putExtra("partNumber", partNumber);
        starter.putExtra("picVersion", picVersion);
        from.startActivity(starter);
    }

    /**
     * The list travels as a JSON string in the datas extra and is parsed back in onCreate.
     */
    public static void start(Context from, List<AccDrawingInter> datas) {
        Intent starter = new Intent(from, PictureActivity.class);
        starter.putExtra("datas", JSON.toJSONString(datas));
        from.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        partNumber = getIntent().getStringExtra("partNumber");
        picVersion = getIntent().getStringExtra("picVersion");
        String manualType = getIntent().getStringExtra("datas");
        // The datas extra decides the mode. partNumber and picVersion are read in both modes but
        // used only by requestData.
        if (manualType != null) {
            progressBar.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
            datas = JSON.parseArray(manualType, AccDrawingInter.class);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);

            requestData();
        }
        // Built after datas may have been reassigned, so the adapter and the click handler read
        // the same list. An empty passed list gives an empty grid with no error shown.
        adapter = new PictureAdapter(datas, this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped drawing's getAdId is what PartImageActivity receives.
                PartImageActivity.start(PictureActivity.this,datas.get(position).getAdId());
            }
        });

    }

    public void requestData() {
        EfeibiaoPostEntityBean<PurchaseProjectInfo> entityBean = new EfeibiaoPostEntityBean<>();
        PurchaseProjectInfo project = new PurchaseProjectInfo();
        // The query carries the cached enterprise id, the part number and the version. The reply
        // wraps one project whose found version lists the drawings.
        project.setSec_enterpriseId(ImeCache.getResult().getEnterpriseId());
        project.setPartNumber(partNumber);
        project.setPicVersion(picVersion);
        entityBean.setEntity(project);
        SendService.postDataTypeReference(this, entityBean, IMEUrl.IME_PURCHASE_IMG_LIST, new TypeReference<ReturnEntityBean<PurchaseProjectInfo>>() {
        }, this);
    }

    @Override
    public <T> void getResult(String activeUrl, T resultT) {
        if (activeUrl.equals(IMEUrl.IME_PURCHASE_IMG_LIST)) {
            ReturnEntityBean<PurchaseProjectInfo> purchaseProjectInfoReturnEntityBean = (ReturnEntityBean<PurchaseProjectInfo>) resultT;
            if (purchaseProjectInfoReturnEntityBean.getStatus().equals("SUCCESS")) {
                AccVersionInter accVersionInter = purchaseProjectInfoReturnEntityBean.getEntity().getSec_foundVersion();
                // Appending rather than replacing keeps the adapter's list reference valid; a
                // reply with no drawings shows 无内容 instead.
                datas.addAll(accVersionInter.getDrawings());
                if (datas.size() == 0) {
                    showErrorText(true, "无内容");
                } else {
                    showErrorText(false, "");
                    adapter.notifyDataSetChanged();
                }

            } else {
                showErrorText(true, "请求失败");
            }
        }
    }


    @Override
    public void onError(Throwable ex, String activeUrl) {
        showErrorText(true, "请求失败");
    }

    @Override
    public void onFinished(String activeUrl) {
        // Hides the progress bar and reveals the grid, leaving the error views as showErrorText
        // set them.
        progressBar.setVisibility(View.GONE);
        gridView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示错误信息
     */
    public void showErrorText(boolean isShow, String errorString) {
        // With isShow true, the error image appears and the message goes to
        // TextUtil.showErrorText; with false, both error views are hidden. The progress bar is
        // hidden in either case.
        if (progressBar != null) progressBar.setVisibility(View.GONE);


        if (isShow) {
            errorImg.setVisibility(View.VISIBLE);
            TextUtil.showErrorText(errorText, errorString);
        } else {
            errorImg.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
        }
    }
}

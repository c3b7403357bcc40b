/*
 * Runs an equipment spot-check screen on top of IQCInstockActivity's scan flow. A scanned code,
 * either raw or as JSON holding workUnitCode, is posted to selectSpotCheckUpLog. The returned
 * entries are split by spot type: datas is shown through the parent's adapter, and datas1 is shown
 * in rv1 through adapter1. Users set each entry's result and photos in the rows and add general
 * photos in the grid. onCommit sends every entry whose result is not 2, with the photos, to
 * updateSpotCheckUpLog and then restarts the screen empty.
 */
package com.dalsalix.scan.mvp.ui.equipmentcheck;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.dalsalix.scan.R;
import com.dalsalix.scan.common.vo.MesPostEntityBeanCreator;
import com.dalsalix.scan.mvp.ui.iqc.IQCInstockActivity;
import com.dalsalix.scan.mvp.ui.oqc.PhotoViewAdapter;
import com.dalsalix.scan.util.ExtensionsKt;
import com.dalsalix.scan.util.UserBeanUtil;
import com.dalsalix.scan.view.RecycleAdapter;
import com.selralin.baselibrary.http.net.BaseRequest;
import com.selralin.mapi.vo.mes.MesFile;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.mes.MesPostEntityBean;
import com.selralin.mgateway.vo.mes.em.SpotCheckUpLogVo;
import com.selralin.mgateway.vo.mes.reportwork.ReportWorkWorkUnitScanVo;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EquipmentCheckActivity extends IQCInstockActivity {

    /**
     * Photos for the whole check, shown and edited in gridView through photoViewAdapter and
     * uploaded under the key spotFiles.
     */
    List<LocalMedia> confirmPictureFiles  = new ArrayList<>();
    PhotoViewAdapter photoViewAdapter = new PhotoViewAdapter(this,confirmPictureFiles,10);
    TextView equipmentCode;
    TextView equipmentName;


    RecyclerView rv1,gridView;

    /**
     * datas holds entries of spot type 1 and datas1 holds type 2 for rv1. Both are refilled in
     * place so their adapters keep the same references.
     */
    List<SpotCheckUpLogEditVo> datas = new ArrayList<>();
    List<SpotCheckUpLogEditVo> datas1 = new ArrayList<>();
    EquipmentAdapter adapter1;




    @Override
    protected int getLayoutView() {
        return R.layout.activity_equipmentcheckactivity;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, EquipmentCheckActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        rv1 = findViewById(R.id.listview1);
        equipmentCode = findViewById(R.id.equipmentCode);
        equipmentName = findViewById(R.id.equipmentName);
        gridView = findViewById(R.id.gridview);

        findViewById(R.id.commit).setOnClickListener(v -> onCommit());
        titleText = "设备点检";
        orderType = "作业单元";
       ExtensionsKt.initGrid(gridView,this);

       // This onCreate is paired with the photoViewAdapter.onDestroy call in the activity's
       // onDestroy.
       photoViewAdapter.onCreate();
       gridView.setAdapter(photoViewAdapter);
        rv1.addItemDecoration( new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        rv1.setLayoutManager(new LinearLayoutManager(this));

        // adapter1 is separate from the adapter createAdapter supplies and shares datas1 with this
        // activity.
        adapter1 = new EquipmentAdapter(this,datas1);
        adapter1.setOnItemClickListener(new RecycleAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(int i) {
                onRecycleItemClicked(i);
            }
        });
        rv1.setAdapter(adapter1);



    }

    @Override
    protected RecycleAdapter createAdapter() {
        // Supplies an adapter over datas, so refilling datas in handleRequestResult updates that
        // list.
        return new EquipmentAdapter(this,datas);
    }

    /**
     * Left empty so this hook adds no decoration; rv1 gets its divider in initData instead.
     */
    @Override
    protected void addItemDecoration() {
    }

    @Override
    protected void requestData(String code) {
        ReportWorkWorkUnitScanVo reportWorkWorkUnitScanVo = new ReportWorkWorkUnitScanVo();
        // A code containing workUnitCode is parsed as JSON into the scan object; any other code is
        // taken as the work unit code itself, so scanning U01 queries work unit U01.
        if (code.contains("workUnitCode")) {

            reportWorkWorkUnitScanVo = JSON.parseObject(code, ReportWorkWorkUnitScanVo.class);
        } else {
            reportWorkWorkUnitScanVo.setWorkUnitCode(code);
        }

        // The query carries only the user's site code and the work unit code.
        MesPostEntityBean postEntityBean = MesPostEntityBeanCreator.createEfeibiaoPostEntityBean();
        SpotCheckUpLogVo spotCheckUpLogVo = new SpotCheckUpLogVo();
        spotCheckUpLogVo.setSiteCode(UserBeanUtil.getSideCode());
        spotCheckUpLogVo.setWorkUnitCode(reportWorkWorkUnitScanVo.getWorkUnitCode());
        postEntityBean.setEntity(spotCheckUpLogVo);
        BaseRequest.builderWithType(this)
                .showLoadingDialog(true)
                .postUrl("rs/mes/spotCheckUpLog/selectSpotCheckUpLog")
                .postData(postEntityBean)
                .resultType(new TypeReference<ReturnListBean<SpotCheckUpLogVo>>() {
                })
                .onSuccess((msg, result) -> {
                    ReturnListBean<SpotCheckUpLogVo> ret = result;
                    handleRequestResult(ret);
                }).send();
    }

    @Override
    protected <T> void handleRequestResult(T result) {
        // Both lists are cleared first so a new scan replaces the rows instead of appending to
        // them.
        datas.clear();
        datas1.clear();
        ReturnListBean<SpotCheckUpLogVo> ret = (ReturnListBean<SpotCheckUpLogVo>) result;
        List<SpotCheckUpLogVo> list = ret.getList();
        // The header shows the equipment code and name of the first entry only.
        if (list.size()>0){
            for (SpotCheckUpLogVo spotCheckUpLogVo:list) {
                // Type 1 entries start with result 1 and type 2 entries with result 2; entries of
                // any other type are dropped.
                if ("1".equals(spotCheckUpLogVo.getSpotType())){
                    spotCheckUpLogVo.setResult(1);
                    datas.add(new SpotCheckUpLogEditVo(spotCheckUpLogVo));

                }else if ("2".equals(spotCheckUpLogVo.getSpotType())){
                    spotCheckUpLogVo.setResult(2);
                    datas1.add(new SpotCheckUpLogEditVo(spotCheckUpLogVo));
                }
            }
            equipmentCode.setText("设备编码："+list.get(0).getEquipmentCode());
            equipmentName.setText("设备名称："+list.get(0).getEquipmentText());
            hintLayout.setVisibility(View.GONE);
            dataLayout.setVisibility(View.VISIBLE);
            commit.setVisibility(View.VISIBLE);
        }else{
            hintLayout.setVisibility(View.VISIBLE);
            dataLayout.setVisibility(View.GONE);
            commit.setVisibility(View.GONE);
            Toast.makeText(this, "发货单号错误，或没有发货内容", Toast.LENGTH_SHORT).show();
        }
        notifyListAdapter();
    }


    @Override
    protected void notifyListAdapter() {
    // Both adapters are refreshed because datas and datas1 are filled together.
    adapter.notifyDataSetChanged();
    adapter1.notifyDataSetChanged();
    }

    @Override
    protected void onCommit() {
        // The files gathered here are uploaded with the update request, with the confirmation
        // photos first.
        List<MesFile> mesFiles = new ArrayList<>();


        for (int i = 0; i < confirmPictureFiles.size(); i++) {
            MesFile mesFile = new MesFile();
            // getFilePath turns each LocalMedia into a path, and the file's name is reused as its
            // relative name.
            mesFile.setFile(new File(ExtensionsKt.getFilePath(confirmPictureFiles.get(i))));
            mesFile.setRelativeName(mesFile.getFile().getName());
            mesFile.setFileKey("spotFiles");
            mesFiles.add(mesFile);
        }
        MesPostEntityBean postEntityBean = MesPostEntityBeanCreator.createEfeibiaoPostEntityBean();
        List<SpotCheckUpLogVo> spotCheckUpLogVos = new ArrayList<>();
        for (SpotCheckUpLogEditVo spotCheckUpLogVo:datas){
            // Entries with result 2 are left out of the update. For example, a type 1 entry keeps
            // its default of 1 and is sent, while a type 2 entry the user never touched stays at 2
            // and is not sent.
            if (spotCheckUpLogVo.getInfo().getResult()!=2){
                spotCheckUpLogVo.getInfo().setOperationUserCode(UserBeanUtil.getUserCode());
                spotCheckUpLogVo.getInfo().setSiteCode(UserBeanUtil.getSideCode());
                spotCheckUpLogVos.add(spotCheckUpLogVo.getInfo());
                spotCheckUpLogVo.getPictureList();
                // Only the first picture of an entry is uploaded, keyed spotCodeFiles plus the
                // spot code, so spot code S5 gives spotCodeFilesS5 and each entry's photo gets its
                // own key.
                if (spotCheckUpLogVo.getPictureList().size()>0){
                    MesFile mesFile = new MesFile();
                    mesFile.setFile(new File(ExtensionsKt.getFilePath(spotCheckUpLogVo.getPictureList().get(0))));
                    mesFile.setRelativeName(mesFile.getFile().getName());
                    mesFile.setFileKey("spotCodeFiles"+spotCheckUpLogVo.getInfo().getSpotCode());
                    mesFiles.add(mesFile);
                }
            }
        }

        // The same rules as the loop above, applied to the type 2 list; both lists feed the one
        // spotCheckUpLogVos payload.
        for (SpotCheckUpLogEditVo spotCheckUpLogVo:datas1){

            if (spotCheckUpLogVo.getInfo().getResult()!=2) {
                spotCheckUpLogVo.getInfo().setOperationUserCode(UserBeanUtil.getUserCode());
                spotCheckUpLogVo.getInfo().setSiteCode(UserBeanUtil.getSideCode());
                spotCheckUpLogVos.add(spotCheckUpLogVo.getInfo());
                spotCheckUpLogVo.getPictureList();
                if (spotCheckUpLogVo.getPictureList().size()>0){
                    MesFile mesFile = new MesFile();
                    mesFile.setFile(new File(ExtensionsKt.getFilePath(spotCheckUpLogVo.getPictureList().get(0))));
                    mesFile.setRelativeName(mesFile.getFile().getName());
                    mesFile.setFileKey("spotCodeFiles"+spotCheckUpLogVo.getInfo().getSpotCode());
                    mesFiles.add(mesFile);
                }
            }
        }
        // The entity here is a list, unlike the single object sent in requestData.
        postEntityBean.setEntity(spotCheckUpLogVos);
        BaseRequest.builderWithType(this)
                .showLoadingDialog(true)
                .postUrl("rs/mes/spotCheckUpLog/updateSpotCheckUpLog")
                .postData(postEntityBean)
                .uploadFiles(mesFiles)
                .resultType(new TypeReference<ReturnMsgBean>() {
                })
                .onSuccess((msg, result) -> {
                    // On success a fresh instance is started and this one finished, which clears
                    // the scan results, row edits and photos.
                    startActivity(new Intent(this,EquipmentCheckActivity.class));
                    finish();
                }).send();
    }

    @Override
    protected void onDestroy() {
        // photoViewAdapter.onDestroy runs after the activity's own teardown, matching the onCreate
        // call in initData.
        super.onDestroy();
        photoViewAdapter.onDestroy();
    }
}

/*
 * Lets the user split an inspected order line's defective quantity across up to four handling
 * rows, each with an operate type, a defect type, a quantity and a remark, and returns the updated
 * line to the caller. Startup runs in a fixed order: onCreate requests the defect reason list, and
 * its success callback builds the adapter, then initData, then the header fragment. The rows list
 * is shared by reference with DefectiveTypeAdapter, whose watchers edit it and call back
 * onDataChanged. That callback recomputes the defective and quality totals on the order item,
 * which the header fragment holds by the same reference. On back or commit, returnData serialises
 * the item as JSON into the result intent.
 */
package com.selralin.ime.purchase.inspect.defectiveType;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.baselibrary.http.net.BaseRequest;
import com.selralin.bean.DefectType;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.supplier.sendCargo.base.OnDataChangedListener;
import com.selralin.ime.universal.defective.DefectiveEntity;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.inspect.InspectOrderItemVo;
import com.selralin.mgateway.vo.efeibiao.inspect.UnqualifiedDescVo;
import com.selralin.mgateway.vo.efeibiao.order.OrderOperateItem;
import com.selralin.view.toast.SingleToast;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_purchase_inspect_defectivetype_activity)
public class DefectiveTypeActivity extends ImeActivity implements OnDataChangedListener {
    @ViewInject(R.id.defectiveListView)
    private  ListView defectiveListView;
    @ViewInject(R.id.reviewed_positive)
    private  View commit;

    private  DefectiveTypeAdapter adapter;

    /**
     * Caller's row position, read from the "position" extra and handed back unchanged with the
     * result so the caller can find the row to update.
     */
    private int position;
    /**
     * Same list instance the adapter reads and edits, so changes made in either class show up in
     * the other without copying.
     */
    private List<DefectiveEntity> datas = new ArrayList<>();
    private View headerView;
    /**
     * Decoded from the "orderOperateItem" extra; getData writes totals and the treatment list back
     * into it, and the header fragment reads it.
     */
    private InspectOrderItemVo orderOperateItem;//订单itemBean

    public DefectiveTypeHeaderFragment headerFragmnet;      //请求内容Fragment
    public FragmentManager mFragmentMan;

    /**
     * The requestCode argument only travels as the "position" extra; the activity is always
     * launched with request code 3. The item is passed as a JSON string.
     */
    public static void start(Activity activity, OrderOperateItem orderOperateItem,int requestCode){
        Intent intent = new Intent(activity,DefectiveTypeActivity.class);
        intent.putExtra("orderOperateItem",JSON.toJSONString(orderOperateItem));
        intent.putExtra("position", requestCode);
        activity.startActivityForResult(intent,3);
    }

    public static void start(Activity activity, InspectOrderItemVo orderOperateItem, int requestCode){
        Intent intent = new Intent(activity,DefectiveTypeActivity.class);
        intent.putExtra("orderOperateItem", JSON.toJSONString(orderOperateItem));
        intent.putExtra("position", requestCode);
        activity.startActivityForResult(intent,3);
    }

    @ViewInject(com.netease.nim.uikit.R.id.tv_title)
    private TextView tvTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);

        tvTitle.setText("次品处理方式");
        initListView();
    }

    public void initData(){
        // Needs the adapter to exist, because the default row below reads the first reason from
        // it; getReasonList's callback calls this only after creating the adapter.
        orderOperateItem = JSON.parseObject(getIntent().getStringExtra("orderOperateItem") , InspectOrderItemVo.class);
        position = getIntent().getIntExtra("position",0);
        int size = orderOperateItem.getSec_inferiorTreatmentList() != null ? orderOperateItem.getSec_inferiorTreatmentList().size() : 0;
        // Saved treatments are copied into editable rows; with none, one default "RE" row is
        // created that takes the whole inspectable quantity.
        if(size > 0){
            for(int i = 0; i < size; i++){
                UnqualifiedDescVo unqualifiedDescVo = orderOperateItem.getSec_inferiorTreatmentList().get(i);
                DefectiveEntity entity = new DefectiveEntity();

                entity.setDefectiveOperateType(unqualifiedDescVo.getDefectiveOperateType());
                entity.setReissueNum(unqualifiedDescVo.getReissueNum());
                entity.setUnType(unqualifiedDescVo.getUnType());
                entity.setUnReason(unqualifiedDescVo.getUnReason());
                datas.add(entity);
            }
        }
        else{
            DefectiveEntity entity = new DefectiveEntity();
            entity.setDefectiveOperateType("RE");
            entity.setUnType(adapter.getReasonList().get(0).getName()); //默认第一个不良类型
            datas.add(entity);
            if(datas.size() == 1){
                entity.setReissueNum(orderOperateItem.getCanInspectNum());
                // Writes the default row into the order item right away, so the header totals
                // start from it, for example 10 inspectable gives defective 10 and quality 0.
                getData();
            }
        }
        commit.setEnabled(getCommitEnable());
    }

    public void initListView(){
        getReasonList();
    }

    @Override
    public void onFinishActivity() {
        returnData();
    }

    @Override
    public void onBackPressed() {
        returnData();
        super.onBackPressed();
    }

    /**
     * Without a decoded item, for example before the reason request returns, it just closes with
     * no result.
     */
    private void returnData(){
        if(orderOperateItem == null){
            super.onBackPressed();
            return;
        }
        resetInspectData();
        getData();
        Intent data = new Intent();
        data.putExtra("data", JSON.toJSONString(orderOperateItem));
        data.putExtra("position", position);
        // Result code 1 together with the JSON item under "data" and the original position under
        // "position".
        setResult(1, data);
        super.onBackPressed();
    }

    private void initHeaderView(){

        mFragmentMan = getSupportFragmentManager();

        // The fragment gets the same item object, so later getData updates show when
        // headerFragmnet.initData() runs again.
        headerFragmnet = new DefectiveTypeHeaderFragment(orderOperateItem);
        headerView = LayoutInflater.from(this).inflate(R.layout.ime_details_footer_fragment_content2,null);
        FragmentTransaction transaction = mFragmentMan.beginTransaction();
        if (!headerFragmnet.isAdded()) {
            transaction.add(R.id.footer_contentLayout, headerFragmnet);
        }
        // commitAllowingStateLoss does not throw if the activity state has already been saved.
        transaction.show(headerFragmnet).commitAllowingStateLoss();

        defectiveListView.addHeaderView(headerView);
    }

    @Event(value = R.id.defectiveOperate_add,type = View.OnClickListener.class)
    private void onAddClicked(View view){
        // Caps the list at four rows; the new row defaults to "RE" and the first reason from the
        // server list.
        if(datas.size() < 4){
            DefectiveEntity entity = new DefectiveEntity();
            entity.setDefectiveOperateType("RE");
            entity.setUnType(adapter.getReasonList().get(0).getName()); //默认第一个不良类型
            datas.add(entity);
            if(datas.size() == 1){
                entity.setReissueNum(orderOperateItem.getCanInspectNum());
                getData();
            }
            adapter.notifyDataSetChanged();
            commit.setEnabled(getCommitEnable());
        }else{
            SingleToast.getInstance().showToast(this,"最多只能新增4个次品处理方式");
        }
    }

    @Event(value = R.id.reviewed_positive,type = View.OnClickListener.class)
    private void onCommitClicked(View view){
        // Sums every row's quantity, including rows getData would skip; for example 10 inspectable
        // with rows 6 and 5 gives 11, which is blocked with a toast.
        int allNums = 0;
        for(int i = 0; i < datas.size(); i++){
            allNums += datas.get(i).getReissueNum();
        }

        if(allNums > orderOperateItem.getCanInspectNum()){
            SingleToast.getInstance().showToast(this,"处理零件的数量之和不能超过可验货数量");
            return;
        }

        //重新获取正次品数量
        returnData();
    }

    private void resetInspectData(){
    }

    /**
     * Rebuilds the order item's treatment list from the rows that pass every check, in order, and
     * derives the totals from them. A row is skipped if its operate type or defect type is empty,
     * its quantity is null or not above zero, or adding it would exceed the inspectable count.
     * Example with 10 inspectable and rows 6, 5, 3: 6 is kept, 5 is skipped (11 > 10), 3 is kept,
     * so defective is 9 and quality is 1.
     */
    private void getData(){
        float defectiveQuantity = 0f;

        int index = 0;
        for(int i = 0; i < datas.size(); i++){
            DefectiveEntity entity = datas.get(i);

            if(TextUtils.isEmpty(entity.getDefectiveOperateType()))
                continue;
            if (entity.getReissueNum() == null)
                continue;
            if (!(entity.getReissueNum() > 0))
                continue;
            if (TextUtils.isEmpty(entity.getUnType()))
                continue;
            if (!(entity.getReissueNum() + defectiveQuantity <= orderOperateItem.getCanInspectNum()))
                continue;

            defectiveQuantity += entity.getReissueNum();

            setItemData(entity, index);
            index++;
        }
        // No valid row means setItemData never ran, so the old list is replaced here with an empty
        // one.
        if(index == 0)
            orderOperateItem.setSec_inferiorTreatmentList(new ArrayList<UnqualifiedDescVo>());

        orderOperateItem.setDefectiveQuantity(defectiveQuantity);
        orderOperateItem.setQualityQuantity(orderOperateItem.getCanInspectNum() - defectiveQuantity);
    }

    /**
     * Index 0 starts a fresh list, so earlier entries never pile up across calls. isNeedSend is 1
     * only for the "RE" operate type.
     */
    private void setItemData(DefectiveEntity entity, int index){
        if(index == 0)
            orderOperateItem.setSec_inferiorTreatmentList(new ArrayList<UnqualifiedDescVo>());

        UnqualifiedDescVo unqualifiedDescVo = new UnqualifiedDescVo();
        unqualifiedDescVo.setDefectiveOperateType(entity.getDefectiveOperateType());
        unqualifiedDescVo.setReissueNum(entity.getReissueNum());
        unqualifiedDescVo.setUnType(entity.getUnType());
        unqualifiedDescVo.setIsNeedSend("RE".equals(entity.defectiveOperateType) ? 1 : 0);

        if(entity.getUnReason() != null){
            unqualifiedDescVo.setUnReason(entity.getUnReason());
        }

        orderOperateItem.getSec_inferiorTreatmentList().add(unqualifiedDescVo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results carry the chosen value in "result" and the row index in "position".
        // Request code 1 sets the operate type and request code 2 sets the defect type.
        if(requestCode == 1 && resultCode == 2){
            String type = data.getStringExtra("result");
            int localPisition = data.getIntExtra("position",0);
            datas.get(localPisition).setDefectiveOperateType(type);
            adapter.notifyDataSetChanged();
            commit.setEnabled(getCommitEnable());
        }else if(requestCode == 2 && resultCode == 2){
            String type = data.getStringExtra("result");
            int localPisition = data.getIntExtra("position",0);
            datas.get(localPisition).setUnType(type);
            adapter.notifyDataSetChanged();
            commit.setEnabled(getCommitEnable());
        }
    }

    @Override
    public void onDataChanged () {
        resetInspectData();
        getData();
        headerFragmnet.initData();
        commit.setEnabled(getCommitEnable());
    }

    /**
     * Enabled only when there is at least one row and every row has an operate type, a non-null
     * defect type and a non-null quantity. It does not check whether the quantities fit.
     */
    public boolean getCommitEnable(){
        if(datas.size() == 0)
            return false;
        for(int i = 0; i < datas.size(); i++){
            DefectiveEntity entity = datas.get(i);
            if(TextUtil.isEmpty(entity.getDefectiveOperateType())
                    || entity.getUnType() == null
                    || entity.getReissueNum() == null)
                return false;
        }
        return true;
    }

    private void getReasonList()  {

        EfeibiaoPostEntityBean<DefectType> postData = new EfeibiaoPostEntityBean<>();
        DefectType defectType = new DefectType();
        // Asks for top-level reasons by sending upId "0".
        defectType.setUpId("0");
        postData.setEntity(defectType);

        BaseRequest.builder(this)
                .postUrl("rs/efeibiao/inspect/qReasonList")
                .resultType(new TypeReference<ReturnListBean<DefectType>>(){})
                .showLoadingDialog(true)
                .postData(postData)
                .setRespSuccessListener(result -> {
                    ReturnListBean<DefectType> respListBean = result;
                    adapter = new DefectiveTypeAdapter(DefectiveTypeActivity.this, datas,DefectiveTypeActivity.this,respListBean.getList());
                    defectiveListView.setAdapter(adapter);
                    // Adapter first, then initData, then the header: initData needs the adapter's
                    // reason list, and the header fragment needs the decoded item.
                    initData();
                    initHeaderView();
                }).send();
    }
}

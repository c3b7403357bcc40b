/*
 * Issues materials against a requisition. A scanned or typed requisition code is posted to
 * selectRequisitions, and the returned lines fill datas, which the adapter shows and edits in
 * place. The commit button checks every out quantity against stock and then posts the whole list
 * to saveReqOutbound. datas is the same list object the adapter holds, so it is cleared and
 * refilled, never replaced. displayLayout must run after each change so the view switches between
 * the hint and the data and the list redraws. A result whose first line has state 1 counts as
 * already issued and is not loaded.
 */
package com.dalsalix.scan.mvp.ui.MaterielOutStock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.dalsalix.scan.BaseScanActivity2;
import com.dalsalix.scan.R;
import com.dalsalix.scan.common.vo.MesPostEntityBeanCreator;
import com.dalsalix.scan.util.UserBeanUtil;
import com.dalsalix.scan.view.RecycleViewDivider;
import com.selralin.baselibrary.TextViewUtil;
import com.selralin.baselibrary.http.net.BaseRequest;
import com.selralin.view.toast.SingleToast;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.mes.MesPostEntityBean;
import com.selralin.mgateway.vo.mes.mm.ReqOutboundVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaterielOutStockActivity extends BaseScanActivity2 {
    @BindView(R.id.title)
    protected TextView title;
    @BindView(R.id.inputCode)
    protected EditText inputText;
    @BindView(R.id.hintLayout)
    protected View hintLayout;
    @BindView(R.id.dataLayout)
    protected View dataLayout;
    @BindView(R.id.hintText)
    protected TextView hintText;
    @BindView(R.id.listview)
    RecyclerView recyclerView;
    MaterielOutStockAdapter adapter;
    @BindView(R.id.commit)
    protected View commit;
    /**
     * Shared by reference with the adapter, which writes typed out quantities straight into these
     * objects; a submit sends this list as it stands.
     */
    List<ReqOutboundVo> datas = new ArrayList<>();
    /**
     * Read from the launching intent and stamped on every line as the to-warehouse operator just
     * before submit.
     */
    private String personnelCode;

    /**
     * The extra key written here must match the one onCreate reads back.
     */
    public static void start(Context context, String personnelCode) {
        Intent intent = new Intent(context, MaterielOutStockActivity.class);
        intent.putExtra("personnelCode", personnelCode);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_materieloutstock_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        personnelCode = getIntent().getStringExtra("personnelCode");
        // initAdapter has to run before displayLayout, because displayLayout ends by calling
        // notifyDataSetChanged on the adapter.
        initViews();
        initAdapter();
        displayLayout();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.shape_layout_bg));
        adapter = new MaterielOutStockAdapter(datas);
        recyclerView.setAdapter(adapter);
    }

    private void initViews() {
        this.scanTitle = "扫描领料单号";
        title.setText("领料出库");
        // The scan hint resource is formatted with the highlight phrase, and that same phrase is
        // then recoloured inside the result.
        String str = String.format(getResources().getString(R.string.scan_hint), "领料单二维码，");
        TextViewUtil.showHightLightText(hintText, str, "领料单二维码，", getResources().getColor(R.color.ime_color_universal_007afe));
        inputText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the keyboard search action and a hardware Enter key-down count as submit;
                // returning true consumes them, and any other action returns false for default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getAction() == KeyEvent.ACTION_DOWN
                                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (TextUtils.isEmpty(inputText.getText())) {
                        SingleToast.getInstance().showToast(mContext, "请填写正确的领料单号");
                    } else {
                        // Typed input goes through the same query path as a scanned code.
                        MaterielOutStockActivity.this.returnScanData(inputText.getText() + "");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Sends the site code and the scanned requisition code, and hands the list result to
     * handleRequestResult on success.
     */
    @Override
    public void returnScanData(String scanParam) {
        MesPostEntityBean bean = MesPostEntityBeanCreator.createEfeibiaoPostEntityBean();
        ReqOutboundVo vo = new ReqOutboundVo();
        vo.setSiteCode(UserBeanUtil.getSideCode());
        vo.setRequisitionCode(scanParam);
        bean.setEntity(vo);
        BaseRequest.builder(this)
                .postUrl("rs/mes/reqOutbound/selectRequisitions")
                .postData(bean)
                .showLoadingDialog(true)
                .resultType(new TypeReference<ReturnListBean<ReqOutboundVo>>() {
                })
                .onSuccess(new BaseRequest.OnSuccess() {
                    @Override
                    public void onSuccess(String requestTag, Object obj) {
                        ReturnListBean bean = (ReturnListBean) obj;
                        handleRequestResult(bean);
                    }
                })
                .send();
    }

    /**
     * Clears datas first, so an issued or empty result leaves nothing on screen. Only the first
     * line's state decides the case: state 1 turns editing off and adds nothing, so the hint view
     * returns; null or any other state loads every line and turns editing on. An empty list only
     * shows a toast.
     */
    private <T> void handleRequestResult(T t) {
        datas.clear();
        ReturnListBean listBean = (ReturnListBean) t;
        List list = listBean.getList();
        if (list.size() > 0) {
            if (((ReqOutboundVo) list.get(0)).getState() != null && ((ReqOutboundVo) list.get(0)).getState() == 1) {
                adapter.setEditAble(false);
                SingleToast.getInstance().showToast(this, "该领料单已出库");
            } else {
                datas.addAll(list);
                adapter.setEditAble(true);
            }
        } else {
            SingleToast.getInstance().showToast(this, "领料单异常");
        }
        displayLayout();
    }

    /**
     * Empty data shows the hint and hides the data view and the commit button. Otherwise commit is
     * hidden only when the first line has state 1.
     */
    private void displayLayout() {
        if (datas == null || datas.size() == 0) {
            dataLayout.setVisibility(View.GONE);
            hintLayout.setVisibility(View.VISIBLE);
            commit.setVisibility(View.GONE);
        } else {
            dataLayout.setVisibility(View.VISIBLE);
            hintLayout.setVisibility(View.GONE);
            if (datas.get(0).getState() != null && datas.get(0).getState() == 1) {
                commit.setVisibility(View.GONE);
            } else {
                commit.setVisibility(View.VISIBLE);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns without submitting;
     * preCommit then repeats them and adds the already-issued check.
     */
    @OnClick(R.id.commit)
    protected void onCommitClicked() {
        if (datas.size() == 0) return;
        //出库个数未填写时给默认值
        for (int i = 0; i < datas.size(); i++) {
            // A line left blank defaults to its requested quantity, so requested 5 with an empty
            // field issues 5. The value is written into the shared line, and the next redraw shows
            // it in the row.
            if (datas.get(i).getOutNum() == null) {
                datas.get(i).setOutNum(datas.get(i).getReqNum());
            }
        }
        Map<String, Double> map = new HashMap<String, Double>();
        //检查是否有填写出库数量
        for (int i = 0; i < datas.size(); i++) {
            // A negative value also catches the -1 the adapter stores for text that cannot be
            // parsed.
            if (datas.get(i).getOutNum() == null || datas.get(i).getOutNum() < 0) {
                Toast.makeText(this, "请填写正确的出库数量", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        //检查库存是否够用
        for (int i = 0; i < datas.size(); i++) {
            // This per-line check is skipped for lines whose stock is null.
            if (datas.get(i).getOutNum() != null && datas.get(i).getQuantity() != null && datas.get(i).getOutNum() > datas.get(i).getQuantity()) {
                Toast.makeText(this, "物料:" + datas.get(i).getMaterialText() + " 库存不足", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        //检查库存
        for (int i = 0; i < datas.size(); i++) {
            // The first line of a material with a known stock quantity records stock minus its out
            // quantity. A later line with the same material code must not exceed that remainder, and
            // then reduces it. Example: stock 10, first line out 4 gives 6; a second line out 7 fails.
            String key = datas.get(i).getMaterialCode();
            if (map.containsKey(key)) {
                double quantity = map.get(key);
                if (datas.get(i).getOutNum() != null && datas.get(i).getOutNum() > quantity) {
                    Toast.makeText(this, "物料:" + datas.get(i).getMaterialText() + " 库存不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                map.put(key, quantity - datas.get(i).getOutNum());
            } else if (datas.get(i).getQuantity() != null) {
                map.put(key, datas.get(i).getQuantity() - datas.get(i).getOutNum());
            }
        }
        //全部填写则提交
        preCommit();
    }

    /**
     * Repeats the defaults and checks, also refuses a list that is not editable or already issued,
     * stamps both operators on every line and posts.
     */
    private void preCommit() {
        if (datas.size() == 0) return;
        //出库个数未填写时给默认值
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getOutNum() == null) {
                datas.get(i).setOutNum(datas.get(i).getReqNum());
            }
        }
        // && binds tighter than ||, so this reads as not editable, or first state equal to 1.
        if (!adapter.isEditAble() || datas.get(0).getState() != null && datas.get(0).getState() == 1) {
            Toast.makeText(this, "该领料单已出库，不能重复提交", Toast.LENGTH_SHORT).show();
            return;
        }
        //检查是否有填写出库数量
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getOutNum() == null || datas.get(i).getOutNum() < 0) {
                Toast.makeText(this, "请填写正确的出库数量", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        //检查库存是否够用
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getOutNum() != null && datas.get(i).getQuantity() != null && datas.get(i).getOutNum() > datas.get(i).getQuantity()) {
                Toast.makeText(this, "物料:" + datas.get(i).getMaterialText() + " 库存不足", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        Map<String, Double> map = new HashMap<String, Double>();
        //检查库存
        for (int i = 0; i < datas.size(); i++) {
            String key = datas.get(i).getMaterialCode();
            if (map.containsKey(key)) {
                double quantity = map.get(key);
                if (datas.get(i).getOutNum() != null && datas.get(i).getOutNum() > quantity) {
                    Toast.makeText(this, "物料:" + datas.get(i).getMaterialText() + " 库存不足", Toast.LENGTH_SHORT).show();
                    return;
                }
                map.put(key, quantity - datas.get(i).getOutNum());
            } else if (datas.get(i).getQuantity() != null) {
                map.put(key, datas.get(i).getQuantity() - datas.get(i).getOutNum());
            }
        }
        //全部填写则提交
        for (int i = 0; i < datas.size(); i++) {
            // The operator is the logged-in user's code, while the to-warehouse operator is the
            // personnel code this screen was started with.
            datas.get(i).setOperator(UserBeanUtil.getUserCode());
            datas.get(i).setToWarehouseOperator(personnelCode);
        }
        commit();
    }

    /**
     * Posts the entire list as the entity. On success it clears the data and the input and
     * redraws, which brings back the hint view for the next scan.
     */
    private void commit() {
        MesPostEntityBean bean = MesPostEntityBeanCreator.createEfeibiaoPostEntityBean();
        bean.setEntity(datas);
        BaseRequest.builder(this)
                .showLoadingDialog(true)
                .postUrl("rs/mes/reqOutbound/saveReqOutbound")
                .postData(bean)
                .resultType(new TypeReference<ReturnMsgBean>() {
                })
                .onSuccess(new BaseRequest.OnSuccess() {
                    @Override
                    public void onSuccess(String requestTag, Object obj) {
                        datas.clear();
                        inputText.setText("");
                        SingleToast.getInstance().showToast(mContext, "提交成功");
                        displayLayout();
                    }
                }).send();
    }
}

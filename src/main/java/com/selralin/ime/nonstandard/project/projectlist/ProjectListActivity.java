/*
 * Screen where the user picks one purchase project and binds an inquiry order to it. start passes
 * the inquiry and trade order ids as extras. onCreate reads them and places a ProjectListFragment,
 * which loads and shows the selectable projects. The confirm button asks for confirmation, then
 * commitData posts the cached manufacturer id, the selected project id and both order ids. The
 * reply arrives in getResult, which shows the status and closes the screen on success, and
 * onFinished dismisses the progress dialog that commitData opened.
 */
package com.selralin.ime.nonstandard.project.projectlist;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.selralin.ui.main.TFragment;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.project.PurchaseProjectInfo;
import com.selralin.ime.selralin.view.view.AlertDialog;
import com.selralin.view.toast.SingleToast;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.x;

@ContentView(R.layout.ime_project_list_activity)
public class ProjectListActivity extends ImeActivity implements MHttpUtils.IOAuthCallBack {
    FragmentManager mFragmentMan;


    ProjectListFragment projectListFragment;
    String inquiryOrderId;
    String tradeOrderId;

    /**
     * The extra keys here must match the ones onCreate reads. Either id may be null, and it is put
     * into the bind request as given.
     */
    public static void start(Context context, String inquiryOrderId, String tradeOrderId) {
        Intent starter = new Intent(context, ProjectListActivity.class);
        starter.putExtra("inquiryOrderId", inquiryOrderId);
        starter.putExtra("tradeOrderId", tradeOrderId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // xUtils injection binds onCommitClicked to btn_confirm through its Event annotation.
        x.view().inject(this);
        inquiryOrderId=getIntent().getStringExtra("inquiryOrderId");
        tradeOrderId=getIntent().getStringExtra("tradeOrderId");
        mFragmentMan= getSupportFragmentManager();
        // The fragment is kept in a field because the confirm handler and commitData both read its
        // selection.
        projectListFragment= new ProjectListFragment();
        showMainFragment(projectListFragment);
    }

    /**
     * Adds the given fragment to the content container, then shows the list fragment and commits,
     * all in one transaction.
     */
    public void showMainFragment(TFragment fragment) {
        FragmentTransaction transaction = mFragmentMan.beginTransaction();
        transaction.add(com.dalsalix.scan.R.id.content, fragment);
        transaction.show(projectListFragment).commit();
    }


    /**
     * Checks for a selection first, so commitData runs only with a non-null project id and only
     * after the user confirms the dialog.
     */
    @Event(value = R.id.btn_confirm, type = View.OnClickListener.class)
    private void onCommitClicked(View view) {
        if(projectListFragment.getSelectedProjectId()!=null){
            AlertDialog.showDialog(this, "确定将询盘加入该项目？", "确定", "取消",new AlertDialog.AlterDialogCallback() {
                @Override
                public void onPositive(AlertDialog dialog, String value) {
                    commitData();
                }
            });
        }else{
            SingleToast.getInstance().showToast(this, "请选择要加入的项目");
        }
    }

    /**
     * 将询盘绑定到所选项目
     */
    private void commitData() {
        // The progress dialog opened here is closed in onFinished. Its cancel listener only logs.
        DialogMaker.showProgressDialog(this, null, "", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Log.i("onCancel", "onCancel");
            }
        });

        EfeibiaoPostEntityBean<PurchaseProjectInfo> bean = new EfeibiaoPostEntityBean<>();
        PurchaseProjectInfo purchaseProject = new PurchaseProjectInfo();
        // Relies on ImeCache already holding a login result with a manufacturer id.
        purchaseProject.setManufacturerId(ImeCache.getResult().getManufacturerId());

        purchaseProject.setProjectId(projectListFragment.getSelectedProjectId());
        purchaseProject.setInquiryOrderId(inquiryOrderId);
        purchaseProject.setTradeOrderId(tradeOrderId);
        bean.setEntity(purchaseProject);
        // This activity is the callback, so the reply comes back through getResult and onFinished
        // below.
        SendService.postData(this, bean, IMEUrl.IME_PURCHASEPROJECT_BINDINQUIRYTOPROJECT, ReturnMsgBean.class, this);
    }



    @Override
    public <T> void getResult(String url, T bean) {
        // Only the bind URL is handled. SUCCESS closes the screen, PROHIBIT reports missing
        // permission, and any other status, for example ERROR, reports failure and leaves the
        // screen open for another try.
        if (url.equals(IMEUrl.IME_PURCHASEPROJECT_BINDINQUIRYTOPROJECT)) {
            ReturnMsgBean resultBean = (ReturnMsgBean) bean;
            if (resultBean.getStatus().equals("SUCCESS")) {
                Toast.makeText(ProjectListActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            } else if (resultBean.getStatus().equals("PROHIBIT")) {
                Toast.makeText(ProjectListActivity.this, "没有操作权限！", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(ProjectListActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void onFinished(String psender) {
        DialogMaker.dismissProgressDialog();
    }

    @Override
    public void onError(Throwable throwable, String psender) {

    }
}

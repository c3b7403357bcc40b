/*
 * Lets the user search supplier enterprises by name, pick one from the results and submit a trust
 * relation between the cached current manufacturer and the picked one. A search action in the
 * input calls requestData. Its reply comes back through getResult, which routes it by URL to
 * handleRequestResult; that method refills the shared datas list that ListAdapter displays.
 * Tapping a row stores its index in the adapter. The commit button reads that index to build the
 * relation request, whose reply is routed to handleAddRelationResult, and the activity finishes on
 * success. Each new search resets the selection to -1, so commit needs a fresh pick after every
 * search.
 */
package com.selralin.ime.nonstandard.activity.purchasers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.mgateway.vo.base.PagerBean;
import com.selralin.mgateway.vo.base.ReturnListBean;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.EnterpriseInfo;
import com.selralin.mgateway.vo.efeibiao.EnterpriseRelation;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_non_search_enterprise_activity)
public class SearchEnterpriseActivity extends ImeActivity implements MHttpUtils.IOAuthCallBack {
    /**
     * Backing list shared by reference with listAdapter; handleRequestResult clears and refills it
     * in place, so the adapter sees new rows without being recreated.
     */
    ArrayList<EnterpriseInfo> datas = new ArrayList<>();
    ListAdapter listAdapter;
    @ViewInject(R.id.listview)
    ListView listview;
    @ViewInject(R.id.input)
    EditText input;
    @ViewInject(R.id.progressbar)
    public ProgressBar progressBar;
    @ViewInject(R.id.errorImg)
    public ImageView errorImg;
    @ViewInject(R.id.errorText)
    public TextView errorText;
    @ViewInject(R.id.errorLayout)
    public LinearLayout errorLayout;
    @ViewInject(R.id.commit)
    public TextView commit;
    /**
     * Manufacturer id of the enterprise chosen for the relation, saved in addEnterpriseRelation
     * before the request is sent.
     */
    String passiveId;
    public static void start(Context context){
        Intent intent = new Intent(context, SearchEnterpriseActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before any injected view is touched below, since those fields are
        // null until then.
        x.view().inject(this);
        progressBar.setVisibility(View.GONE);
        listAdapter = new ListAdapter(this,datas);
        listview.setAdapter(listAdapter);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the keyboard's search action or on a hardware Enter key; event is null
                // for plain editor actions, hence the null check before reading its key code.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // An empty box still triggers a search, just with an empty keyword, so the
                    // user can list suppliers without typing.
                    if (input.getText() != null && input.getText().length() > 0) {
                        requestData(input.getText().toString());
                    }else{
                        requestData("");
                    }
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(input.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    // Returning true consumes the action so the editor skips its default handling;
                    // other actions return false and pass through.
                    return true;
                }
                return false;
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Switches the commit button to the highlight color to show that a selection now
                // exists; handleRequestResult greys it again after each search.
                commit.setTextColor(getResources().getColor(R.color.ime_color_universal_ff8400));
                listAdapter.setSelectedPosition(position);
            }
        });
    }

    @Event(value = {R.id.commit},type = View.OnClickListener.class)
    private void onCommitClicked(View view){
        // -1 means no row is picked, either at start or after a search reset the selection; commit
        // then only shows a toast asking the user to pick a supplier.
        if (listAdapter.getSelectedPosition()==-1){
            Toast.makeText(SearchEnterpriseActivity.this,"请选择供应商",Toast.LENGTH_SHORT).show();
        }else {
            addEnterpriseRelation();
        }
    }

    private void addEnterpriseRelation(){
        // Shows a cancelable progress dialog; cancelling it only logs and does not stop the
        // request, and handleAddRelationResult dismisses it when the reply arrives.
        DialogMaker.showProgressDialog(this, null, "", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                Log.i("onCancel","onCancel");

            }
        });
        EfeibiaoPostEntityBean<EnterpriseRelation>  postDataBean = new EfeibiaoPostEntityBean<>();
        EnterpriseRelation enterpriseRelation = new EnterpriseRelation();
        enterpriseRelation.setInitiatorId(ImeCache.getResult().getManufacturerId());
        // The selected index points into datas, which only changes in handleRequestResult, and
        // that method resets the selection to -1, so a stored index always matches the rows on
        // screen.
        enterpriseRelation.setPassiveId(datas.get(listAdapter.getSelectedPosition()).getManufacturerId());
        postDataBean.setEntity(enterpriseRelation);
        passiveId=enterpriseRelation.getPassiveId();
        // The reply arrives through getResult under this URL and is parsed as ReturnMsgBean.
        SendService.postData(SearchEnterpriseActivity.this,
                postDataBean,
                IMEUrl.IME_EPRELATION_ADD_TRUSTRELATION,
                ReturnMsgBean.class,
                this);
    }

    /**
     * Always requests only the first page of 20 rows, so no further pages are ever loaded.
     */
    private void requestData(String keyword){
        progressBar.setVisibility(View.VISIBLE);
        showErrorText(false,"");
        EfeibiaoPostEntityBean<EnterpriseInfo> postDataBean = new EfeibiaoPostEntityBean<>();
        PagerBean pagerBean = new PagerBean();
        pagerBean.setPage(1);
        pagerBean.setPageSize(20);
        postDataBean.setPager(pagerBean);
        EnterpriseInfo enterpriseInfo = new EnterpriseInfo();
        enterpriseInfo.setIsSupplier(1);
        // The keyword is wrapped in % on both sides, so a search for "steel" sends "%steel%" as a
        // contains-style name pattern.
        enterpriseInfo.setSe_enterpriseName("%"+keyword+"%");
        // Excludes the current user's own manufacturer from the results.
        enterpriseInfo.setSec_notManufacturerId(ImeCache.getResult().getManufacturerId());
        postDataBean.setEntity(enterpriseInfo);
        SendService.postDataTypeReference(this,
                postDataBean,
                IMEUrl.IME_ENTERPRISE_ENTERPRISEINFO_LIST,
                new TypeReference<ReturnListBean<EnterpriseInfo>>(){},
                this);
    }

    @Override
    public <T> void getResult(String url, T result) {
        // Both requests share this callback, so the URL decides which handler casts and reads the
        // result.
        if (url.equals(IMEUrl.IME_ENTERPRISE_ENTERPRISEINFO_LIST)){
            handleRequestResult(result);
        }else if (url.equals(IMEUrl.IME_EPRELATION_ADD_TRUSTRELATION)){
            handleAddRelationResult(result);
        }
    }

    private <T> void handleAddRelationResult(T result){
        DialogMaker.dismissProgressDialog();
        ReturnMsgBean returnMsgBean= (ReturnMsgBean)result;
        // SUCCESS closes the screen, PROHIBIT shows a no-permission toast, and any other status
        // shows a generic failure toast; only SUCCESS leaves the screen.
        if (returnMsgBean.getStatus().equals("SUCCESS")){
            Map<String,String> map=new HashMap<>();
            map.put(passiveId,"add");
            finish();
        }else if (returnMsgBean.getStatus().equals("PROHIBIT")){
            Toast.makeText(this,"没有操作权限！",Toast.LENGTH_LONG).show();
        }else{
            Toast.makeText(this,"提交失败",Toast.LENGTH_LONG).show();
        }
    }

    private <T> void handleRequestResult(T result){
        // Clears before checking the status, so a failed search also empties the list.
        datas.clear();
        progressBar.setVisibility(View.GONE);
        ReturnListBean<EnterpriseInfo> listBean = (ReturnListBean<EnterpriseInfo>) result;
        if (listBean.getStatus().equals("SUCCESS")) {
            // A null list counts as empty, so a successful search with no rows shows the not-found
            // message rather than throwing.
            List<EnterpriseInfo> valueList = listBean.getList()!=null?listBean.getList():new ArrayList<EnterpriseInfo>();
            datas.addAll(valueList);
            if (datas.size()==0){
                showErrorText(true,"没有找到相关供应商");
            }else{
                showErrorText(false,"");
            }
        }else{
            showErrorText(true,"请求失败，请重试");
        }
        // Greys commit and clears the selection because old indexes no longer match the refreshed
        // rows; setSelectedPosition also triggers the redraw for the new data.
        commit.setTextColor(getResources().getColor(R.color.ime_color_universal_757575));
        listAdapter.setSelectedPosition(-1);
    }

    @Override
    public void onError(Throwable ex, String url) {
        // On a network failure the progress bar hides and the retry message shows, while datas and
        // the selection stay as they were.
        showErrorText(true,"请求失败，请重试");
    }

    @Override
    public void onFinished(String url) {

    }

    /**
     * Hides the progress bar in both cases; when showing, the text goes through TextUtil and the
     * image stays hidden.
     */
    public void showErrorText(boolean isShow, String content){
        progressBar.setVisibility(View.GONE);
        if (isShow){
            errorImg.setVisibility(View.GONE);
            TextUtil.showErrorText(errorText,content);
        }else{
            errorImg.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
        }
    }


    /**
     * Draws each enterprise name and shows the check mark only at selectedPosition; it reads the
     * activity's list directly, so whoever changes that list must call notifyDataSetChanged.
     */
    class ListAdapter extends BaseAdapter {
        Context context;
        ArrayList<EnterpriseInfo> enterpriseInfos=null;
        int selectedPosition=-1;

        public ListAdapter( Context context,ArrayList<EnterpriseInfo> enterpriseInfos) {
            this.context = context;
            this.enterpriseInfos=enterpriseInfos;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        /**
         * Redraws at once so the mark moves to the new row, or vanishes for -1.
         */
        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return enterpriseInfos.size();
        }

        @Override
        public Object getItem(int position) {
            return enterpriseInfos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a row only when no recycled view is given, caching its child views in a
            // ViewHolder tag so later reuse skips the lookups.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.ime_listitem_add_enterprise, null);
                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.select = (ImageView) convertView.findViewById(R.id.select);
                convertView.setTag(holder);
            } else
                holder = (ViewHolder) convertView.getTag();
            holder.name.setText(enterpriseInfos.get(position).getEnterpriseName());

            // Visibility is set in both branches because a recycled row may still carry the mark
            // from an earlier position.
            if (position == selectedPosition) {
                holder.select.setVisibility(View.VISIBLE);
            }else{
                holder.select.setVisibility(View.GONE);
            }
            return convertView;
        }

        class ViewHolder {
            TextView name;
            ImageView select;
        }
    }
}

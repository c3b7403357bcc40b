/*
 * Edits one monthly evaluation of another enterprise, either its purchasing grades or its
 * product-quality grade, and posts it as a new or updated enterprise comment. The EvaluateInfo
 * extra picks which grade list and remark text are shown. Tapping a row opens
 * GradeSelectionActivity, and onActivityResult writes the chosen grade into the shared list that
 * the adapter displays. Commit checks that every grade is set and then posts. getResult closes the
 * screen with result code 1 when the server reports success.
 */
package com.selralin.ime.nonstandard.activity.purchasers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.nonstandard.model.pur.EvaluateInfo;
import com.selralin.ime.nonstandard.model.pur.Grade;
import com.selralin.ime.nonstandard.view.InnerListView;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.comment.EnterpriseComment;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_non_editevaluate_activity)
public class EditEvaluateActivity extends ImeActivity implements MHttpUtils.IOAuthCallBack {

    @ViewInject(R.id.listview)
    public InnerListView listview;
    @ViewInject(R.id.classify)
    public TextView classify;
    @ViewInject(R.id.btn_r)
    public Button commit;

    @ViewInject(R.id.remarks)
    public EditText remarks;

    /**
     * A non-null id makes commitData update that comment; a null id makes it create a new one.
     */
    String epCommentId;
    /**
     * Holds whichever grade list matches the evaluation type. The adapter holds this same list
     * object, so values set in place appear after notifyDataSetChanged.
     */
    ArrayList<Grade> purGrades = new ArrayList<>();
    EvaluateInfo evaluateInfo = null;

    ListAdapter purAdapter;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        x.view().inject(this);
        // The "EvaluateInfo" extra must be present; its type selects the purchasing or the quality
        // branch below.
        evaluateInfo = JSON.parseObject(getIntent().getStringExtra("EvaluateInfo"), EvaluateInfo.class);
        epCommentId = getIntent().getStringExtra("epCommentId");

        if (evaluateInfo.getType() == EvaluateInfo.PURCHASE) {
            purGrades = evaluateInfo.getPurGrades();
            classify.setText("采购类");
            remarks.setText(evaluateInfo.getPurContent());
        } else {
            purGrades = evaluateInfo.getQuaGrades();
            classify.setText("产品质量");
            remarks.setText(evaluateInfo.getQuaContent());
        }

        // Places the cursor after any prefilled remark text.
        if(remarks.getText()!=null){
            remarks.setSelection(remarks.getText().toString().length());
        }
        purAdapter = new ListAdapter(this, purGrades, R.color.ime_color_universal_ff8400);
        listview.setVisibility(View.VISIBLE);
        listview.setAdapter(purAdapter);
        listview.setFocusable(false);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the row's key as the title and the row index as the position. The picker
                // echoes the position back so onActivityResult knows which grade to set.
                Intent intent = new Intent(EditEvaluateActivity.this, GradeSelectionActivity.class);
                intent.putExtra("title", purGrades.get(position).getKey());
                intent.putExtra("position", position);
                startActivityForResult(intent, 1);
            }
        });
    }

    @Event(R.id.btn_r)
    private void onCommitClicked(View v){
        for (int i = 0; i < purGrades.size(); i++) {
            // Every grade must be non-null and above zero. A value of 0.0 or a row never picked
            // stops the commit with a toast.
            if(purGrades.get(i).getValue()==null||purGrades.get(i).getValue()<=0){
                Toast.makeText(EditEvaluateActivity.this,"评分未完成",Toast.LENGTH_SHORT).show();
                return;
            }
        }
        commitData();
    }

    private void commitData(){
        // The progress dialog is dismissed in getResult or in onError.
        DialogMaker.showProgressDialog(this, null, "", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Log.i("onCancel", "onCancel");
            }
        });
        EfeibiaoPostEntityBean postEntity = new EfeibiaoPostEntityBean();
        EnterpriseComment comment = new EnterpriseComment();
        String url;
        // The update path sends only the comment id plus scores and text. The add path also fills
        // the reviewer from ImeCache, the target and period from evaluateInfo, and sets status 0.
        if(epCommentId!=null){
            comment.setEpCommentId(epCommentId);
            url = IMEUrl.IME_ENTERPRISE_COMMENT_UPDATE_EPCOMMENT;
        }else{
            url = IMEUrl.IME_ENTERPRISE_COMMENT_ADD_EPCOMMENT;
            comment.setSrMemberId(ImeCache.getResult().getMember().getMemberId());
            comment.setCoMonth(evaluateInfo.getMonth());
            comment.setCoYear(evaluateInfo.getYear());
            comment.setSrManufacturerId(ImeCache.getResult().getManufacturerId());
            comment.setSrEnterpriseName(ImeCache.getResult().getEnterpriseName());
            comment.setTrManufacturerId(evaluateInfo.getTrManufacturerId());
            comment.setTrEnterpriseName(evaluateInfo.getTrEnterpriseName());
            comment.setCommentStatus(0);
        }

        // Type PURCHASE reads grades 0 to 3, so the purchasing list must hold at least four entries;
        // other types read only the first.
        if (evaluateInfo.getType() == EvaluateInfo.PURCHASE) {
            comment.setPuScore(purGrades.get(0).getValue());
            comment.setPuScore1(purGrades.get(1).getValue());
            comment.setPuScore2(purGrades.get(2).getValue());
            comment.setPuScore3(purGrades.get(3).getValue());
            // Appending "" turns the Editable into a String.
            comment.setContent(remarks.getText()+"");
        } else {
            comment.setQuScore1(purGrades.get(0).getValue());
            comment.setContent2(remarks.getText()+"");
        }
        postEntity.setEntity(comment);
        SendService.postData(this, postEntity, url , ReturnMsgBean.class, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned data is handled, whatever the request or result code. A missing position
        // (-1) is skipped and a missing grade defaults to 1. For example, picking 7 for row 2 sets
        // purGrades[2] to 7.0.
        if (data != null) {
            int position = data.getIntExtra("position", -1);
            int grade = data.getIntExtra("grade", 1);
            if (position >= 0) {
                purGrades.get(position).setValue((double) grade);
                purAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onError(Throwable ex, String body) {
        DialogMaker.dismissProgressDialog();
        Toast.makeText(this, "提交失败",Toast.LENGTH_LONG).show();
    }

    @Override
    public <T> void getResult(String callBackUrl, T response) {
        DialogMaker.dismissProgressDialog();
        // Both the add and the update URL lead to the same status handling.
        if (callBackUrl.equals(IMEUrl.IME_ENTERPRISE_COMMENT_ADD_EPCOMMENT) || callBackUrl.equals(IMEUrl.IME_ENTERPRISE_COMMENT_UPDATE_EPCOMMENT)) {
            ReturnMsgBean resultBean = (ReturnMsgBean) response;
            if (resultBean.getStatus().equals("SUCCESS")) {
                setResult(1, new Intent());
                finish();
            } else if (resultBean.getStatus().equals("PROHIBIT")) {
                Toast.makeText(this, "没有操作权限！",Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "提交失败",Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onFinished(String body) {

    }

    /**
     * Renders each Grade as its key, its weight percentage and its chosen score, or a prompt when
     * no score is set.
     */
    class ListAdapter extends BaseAdapter {
        ArrayList<Grade> grades;
        Context context;
        int color;

        public ListAdapter(Context context, ArrayList<Grade> grades, int colorId) {
            this.context = context;
            this.grades = grades;
            // Resolves the color resource to a color value once, at construction time.
            this.color = context.getResources().getColor(colorId);
        }

        @Override
        public int getCount() {
            return grades.size();
        }

        @Override
        public Object getItem(int arg0) {
            return grades.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                // Views are inflated once and then reused through the ViewHolder stored as the
                // view's tag.
                convertView = LayoutInflater.from(context).inflate(R.layout.ime_item_editevaluate_item, null);
                viewHolder.key = (TextView) convertView.findViewById(R.id.tvname);
                viewHolder.grade = (TextView) convertView.findViewById(R.id.grade);
                viewHolder.weight = (TextView) convertView.findViewById(R.id.weight);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.key.setText(grades.get(position).getKey());
            // The weight is truncated to an int, so 33.9 shows as "权重(33%)".
            viewHolder.weight.setText("权重(" + ((int) grades.get(position).getWeight().doubleValue()) + "%)");
            // Only a positive value is shown as a score, so 8.0 becomes "8分"; null or zero shows
            // the prompt instead.
            if (grades.get(position).getValue() != null && grades.get(position).getValue() > 0) {
                double g = grades.get(position).getValue();
                viewHolder.grade.setText( ((int)g) + "分");
            } else {
                viewHolder.grade.setText("请选择");
            }
            return convertView;
        }

        class ViewHolder {
            TextView key;
            TextView grade;
            TextView weight;
        }
    }
}

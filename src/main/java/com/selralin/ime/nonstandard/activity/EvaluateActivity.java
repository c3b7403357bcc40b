/*
 * Lets the current enterprise rate the other party of a trade order and post that rating. The
 * order arrives as JSON in an intent extra, and initData parses it. initData picks the
 * counterparty by comparing the order's purchase enterprise id with the cached enterprise id,
 * shows that party's name and requests its profile so the logo can be loaded. ListAdapter draws
 * five stars per criterion and records the tapped star in its grade array. onCommitClicked checks
 * that every slot is rated, fills either the supplier or the buyer star fields of a Comment, and
 * posts it to one of two URLs. getResult routes both network replies by URL.
 */
package com.selralin.ime.nonstandard.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.nonstandard.Listener.DataSetObserver.DataObserver;
import com.selralin.ime.nonstandard.view.InnerListView;
import com.selralin.mapi.enumeration.enmuclass.CommentTypeMap;
import com.selralin.mgateway.vo.base.ReturnEntityBean;
import com.selralin.mgateway.vo.base.ReturnMsgBean;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.EnterpriseInfo;
import com.selralin.mgateway.vo.efeibiao.comment.Comment;
import com.selralin.mgateway.vo.efeibiao.order.TradeOrder;
import com.selralin.reconsitution.AccountInfoImgOptions;

import java.math.BigDecimal;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 评价界面
 */
@ContentView(R.layout.ime_activity_evaluate)
public class EvaluateActivity extends ImeActivity implements MHttpUtils.IOAuthCallBack {
    /**
     * Intent extra key whose value is the order serialized as JSON; initData parses it with
     * fastjson into tradeOrder.
     */
    public static final String EXTRA_ORDER = "extra_order";
    @ViewInject(R.id.listview)
    public InnerListView listView;
    @ViewInject(R.id.btn_r)
    public TextView commit;

    @ViewInject(R.id.content)
    public EditText content;

    public TradeOrder tradeOrder;//订单

    @ViewInject(R.id.cp_name)
    public TextView cpName;
    @ViewInject(R.id.company_img)
    public ImageView companyImg;
    String enterpriseId;


    public ListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_RESIZE shrinks the window when the soft keyboard opens, so the content field is
        // not hidden behind it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Injection must come before initData, because initData writes to cpName.
        x.view().inject(this);
        // initData must run before the adapter is built, because the ListAdapter constructor reads
        // tradeOrder.
        initData();
        adapter = new ListAdapter();
        listView.setAdapter(adapter);
        listView.setFocusable(false);
    }

    /**
     * Posts the counterparty's enterpriseId; the TypeReference makes the reply arrive as
     * ReturnEntityBean<EnterpriseInfo>, which getResult hands to handleRequestDataResult by
     * matching IME_ENTERPRISE_INFO.
     */
    private void requestData() {
        EfeibiaoPostEntityBean<EnterpriseInfo> postBean = new EfeibiaoPostEntityBean<EnterpriseInfo>();
        EnterpriseInfo info = new EnterpriseInfo();
        info.setEnterpriseId(enterpriseId);
        postBean.setEntity(info);
        SendService.postDataTypeReference(this, postBean, IMEUrl.IME_ENTERPRISE_INFO, new TypeReference<ReturnEntityBean<EnterpriseInfo>>() {
        }, this);
    }

    private void initData() {
        tradeOrder = JSON.parseObject(getIntent().getStringExtra(EXTRA_ORDER), TradeOrder.class);
        // When the logged-in enterprise is the buyer on this order, the party being rated is the
        // supplier, and otherwise it is the buyer; the same comparison recurs in onCommitClicked,
        // handleCommentResult and ListAdapter.
        if (tradeOrder.getPurchaseEnterpriseId().equals(ImeCache.getResult().getEnterpriseId())){
            cpName.setText(tradeOrder.getSupplierEnterpriseName());
            enterpriseId = tradeOrder.getSupplierEnterpriseId();
        }else{
            cpName.setText(tradeOrder.getPurchaseEnterpriseName());
            enterpriseId = tradeOrder.getPurchaseEnterpriseId();
        }

        requestData();

    }


    @Event(value = R.id.btn_r, type = View.OnClickListener.class)
    private void onCommitClicked(View v) {
        // Slots start at -1, so any negative entry means that criterion has no star chosen; the
        // submit stops with a toast and nothing is posted.
        for (int i = 0; i < adapter.grade.length; i++) {
            Log.i("grades", adapter.grade[i] + "");
            if (adapter.grade[i] < 0) {
                Toast.makeText(this, "评价未完成", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        EfeibiaoPostEntityBean<Comment> postBean = new EfeibiaoPostEntityBean<Comment>();
        Comment comment = new Comment();
        comment.setOrderId(tradeOrder.getOrderId());
        String url = null;
        // The buyer side posts to the purchaser URL with type SUPPLIER and fills the suStart
        // fields; the supplier side uses the other URL, type PURCHASE and the buStart fields.
        if (tradeOrder.getPurchaseEnterpriseId().equals(ImeCache.getResult().getEnterpriseId())) {
            url = IMEUrl.IME_COMMENT_ADD_PUR;
            comment.setCommentType(CommentTypeMap.SUPPLIER);
            comment.setTargetEnterpriseId(tradeOrder.getSupplierEnterpriseId());
            // grade stores a zero-based star index, so adding 1 gives 1 to 5 stars; tapping the
            // third star stores 2 and sends 3.
            comment.setSuStart1(new BigDecimal(adapter.grade[0] + 1));
            comment.setSuStart2(new BigDecimal(adapter.grade[1] + 1));
            comment.setSuStart3(new BigDecimal(adapter.grade[2] + 1));
        } else {
            url = IMEUrl.IME_COMMENT_ADD_SUP;
            comment.setCommentType(CommentTypeMap.PURCHASE);
            comment.setTargetEnterpriseId(tradeOrder.getPurchaseEnterpriseId());
            comment.setBuStart1(new BigDecimal(adapter.grade[0] + 1));
            comment.setBuStart2(new BigDecimal(adapter.grade[1] + 1));
            comment.setBuStart3(new BigDecimal(adapter.grade[2] + 1));
        }
        comment.setSourceMemberId(ImeCache.getResult().getMemberId());
        comment.setContent(content.getText().toString());
        postBean.setEntity(comment);
        SendService.postData(EvaluateActivity.this, postBean, url, ReturnMsgBean.class, this);

    }

    @Override
    public void onError(Throwable ex, String url) {

    }

    @Override
    public void onFinished(String url) {

    }

    /**
     * Both requests share this callback, so the url tells them apart; either comment URL leads to
     * handleCommentResult.
     */
    @Override
    public <T> void getResult(String url, T result) {
        if (url.equals(IMEUrl.IME_COMMENT_ADD_PUR) || url.equals(IMEUrl.IME_COMMENT_ADD_SUP)) {
            handleCommentResult(result);
        } else if (url.equals(IMEUrl.IME_ENTERPRISE_INFO)) {
            handleRequestDataResult(result);
        }
    }

    private <T> void handleRequestDataResult(T result) {
        // The unchecked cast matches the TypeReference given in requestData; any status other than
        // SUCCESS leaves the placeholder logo in place.
        ReturnEntityBean<EnterpriseInfo> returnMsg = (ReturnEntityBean<EnterpriseInfo>) result;
        String status = returnMsg.getStatus();
        if (status.equals("SUCCESS")) {
            bindData(returnMsg.getEntity());
        }
    }


    private void bindData(EnterpriseInfo info) {
        x.image().bind(companyImg, info.getLogoImg(), AccountInfoImgOptions.companyimageOptions);
    }

    private <T> void handleCommentResult(T result) {
        ReturnMsgBean returnMsg = (ReturnMsgBean) result;
        String status = returnMsg.getStatus();
        if (status.equals("SUCCESS")) {
            Toast.makeText(EvaluateActivity.this, "评价成功", Toast.LENGTH_LONG).show();
            // Listeners get this order object first, and then the flag is set on it:
            // supplierIsComment when the current enterprise is the buyer, otherwise
            // purchaseIsComment.
            DataObserver.onInvalidated("评价成功", tradeOrder);
            if (tradeOrder.getPurchaseEnterpriseId().equals(ImeCache.getResult().getEnterpriseId())) {
                tradeOrder.setSupplierIsComment(true);
            } else tradeOrder.setPurchaseIsComment(true);
            EvaluateActivity.this.finish();
        } else if (status.equals("PROHIBIT")) {
            Toast.makeText(EvaluateActivity.this, "没有操作权限！", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(EvaluateActivity.this, "评价失败", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Criterion labels come from commentSup when the current enterprise is the buyer, otherwise
     * from commentPur. grade has three slots, matching the three star values sent in
     * onCommitClicked, and each starts at -1 for unrated.
     */
    class ListAdapter extends BaseAdapter {
        String[] items;
        int[] grade;

        public ListAdapter() {
            if (tradeOrder.getPurchaseEnterpriseId().equals(ImeCache.getResult().getEnterpriseId()))
                items = getResources().getStringArray(R.array.commentSup);
            else
                items = getResources().getStringArray(R.array.commentPur);
            grade = new int[3];
            for (int i = 0; i < grade.length; i++) {
                grade[i] = -1;
            }
        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public Object getItem(int position) {
            return items[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = new ViewHolder();
            convertView = LayoutInflater.from(EvaluateActivity.this).inflate(R.layout.ime_item_evaluate, null);
            holder.itemText = (TextView) convertView.findViewById(R.id.itemText);
            holder.itemText.setText(items[position]);
            for (int i = 0; i < holder.imgId.length; i++) {
                holder.img[i] = (ImageView) convertView.findViewById(holder.imgId[i]);
                if (grade[position] >= i)
                    holder.img[i].setImageDrawable(getResources().getDrawable(R.drawable.label_star_big));
                else
                    holder.img[i].setImageDrawable(getResources().getDrawable(R.drawable.label_star_big_2t));
                // Copied into a final local so the anonymous listener captures this iteration's
                // index.
                final int index = i;
                holder.img[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        grade[position] = index;
                        adapter.notifyDataSetChanged();
                    }
                });
            }
            return convertView;
        }

        class ViewHolder {
            TextView itemText;
            /**
             * Five star view ids; a star's position in this array is the value its click stores in
             * grade.
             */
            int[] imgId = new int[]{R.id.star0, R.id.star1, R.id.star2, R.id.star3, R.id.star4};
            ImageView[] img = new ImageView[imgId.length];
        }
    }


}

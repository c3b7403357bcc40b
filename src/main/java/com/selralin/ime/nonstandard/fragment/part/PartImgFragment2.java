/*
 * Shows the drawing previews of one part in a horizontal list and opens a full image screen when
 * one is tapped. When the host activity is created, requestData posts the enterprise id, part
 * number and picture version to the purchase image list endpoint. The reply comes back to this
 * fragment through getResult or onError. handlePartVersion refills the datas list, which
 * GridViewAdapter reads directly, and then tells the adapter to redraw. Empty results and failed
 * requests are shown through showErrorText instead of the list.
 */
package com.selralin.ime.nonstandard.fragment.part;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.selralin.ime.selralin.ui.main.TFragment;

import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.baselibrary.http.IMEUrl;
import com.selralin.baselibrary.imageloader.ILoader;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.netUtils.SendService;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.selralin.view.HorizontalListView;
import com.selralin.ime.nonstandard.activity.part.PartImageActivity;
import com.selralin.mgateway.vo.base.ReturnEntityBean;
import com.selralin.mgateway.vo.efeibiao.AccDrawingInter;
import com.selralin.mgateway.vo.efeibiao.AccVersionInter;
import com.selralin.mgateway.vo.efeibiao.EfeibiaoPostEntityBean;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderItem;
import com.selralin.mgateway.vo.efeibiao.project.PurchaseProjectInfo;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.part_image_fragment)
public class PartImgFragment2 extends TFragment  implements MHttpUtils.IOAuthCallBack {
    @ViewInject(R.id.progressbar)
    ProgressBar progressBar;
    @ViewInject(R.id.listview)
    HorizontalListView listView;
    @ViewInject(R.id.errorImg)//显示错误图片
    ImageView errorImg;
    @ViewInject(R.id.errorText)//显示错误文字
    TextView errorText;
    /**
     * Shared with GridViewAdapter as the same list object, so handlePartVersion only clears and
     * refills it before notifying the adapter; replacing the reference would leave the adapter
     * showing the old list.
     */
    List<AccDrawingInter> datas = new ArrayList<>();
    /**
     * When true and the reply holds exactly one drawing, handlePartVersion opens that drawing and
     * finishes the host activity instead of showing the list.
     */
    boolean autoShowFirstPic = false;

    String partNumber;
    String partVersion;
    String purchaseEnterpriseId;
    InquiryOrderItem item;

    /**
     * Leaves every field at its default, so an instance made this way sends its request with a
     * null part number, version and enterprise id.
     */
    public PartImgFragment2() {
    }

    public PartImgFragment2(String partNumber, String partVersion, String purchaseEnterpriseId, boolean autoShowFirstPic, InquiryOrderItem item) {
        this.partNumber = partNumber;
        this.partVersion = partVersion;
        this.purchaseEnterpriseId = purchaseEnterpriseId;
        this.autoShowFirstPic = autoShowFirstPic;
        this.item = item;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The request is sent before the adapter is created below, but handlePartVersion calls
        // adapter.notifyDataSetChanged, so the adapter has to be in place by the time the reply is
        // delivered.
        requestData();
        if (datas != null) {
            adapter = new GridViewAdapter(getLifecycleActivity(), datas);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes datas, the same list the adapter displays, so the
                    // tapped preview and the opened drawing match.
                    PartImageActivity.start(getLifecycleActivity(), datas.get(position).getAdId());
                }
            });
        }
    }

    private void requestData() {
        // Progress is shown and the list hidden until handlePartVersion or onError swaps them.
        progressBar.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        listView.setFocusable(false);

        EfeibiaoPostEntityBean<PurchaseProjectInfo> postBean = new EfeibiaoPostEntityBean();
        PurchaseProjectInfo info = new PurchaseProjectInfo();
        info.setSec_enterpriseId(purchaseEnterpriseId);
        info.setPartNumber(partNumber);
        info.setPicVersion(partVersion);
        postBean.setEntity(info);
        // The reply is parsed into ReturnEntityBean<PurchaseProjectInfo> and handed back, tagged
        // with this url, to getResult or onError of this fragment.
        SendService.postDataTypeReference(getLifecycleActivity(), postBean, IMEUrl.IME_PURCHASE_IMG_LIST,
                new TypeReference<ReturnEntityBean<PurchaseProjectInfo>>() {
                },
                this);

    }

    @Override
    public <T> void getResult(String uriType, T result) {
        // The url constant identifies the reply, so only replies to the image list request reach
        // handlePartVersion.
        if (uriType.equals(IMEUrl.IME_PURCHASE_IMG_LIST)) {
            handlePartVersion(result);
        }
    }

    private <T> void handlePartVersion(T result) {
        // Clearing first keeps repeated replies from appending duplicate drawings.
        datas.clear();
        progressBar.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        List<AccVersionInter> datas = new ArrayList<>();
        ReturnEntityBean<PurchaseProjectInfo> bean = (ReturnEntityBean<PurchaseProjectInfo>) result;
        // Any status other than SUCCESS falls to the else branch and shows the failure message
        // with style 1.
        if (bean.getStatus().equals("SUCCESS")) {
            PurchaseProjectInfo info = bean.getEntity();
            datas.addAll(info.getSec_vesions());
            // Only the drawings of the found version are displayed; getSec_foundVersion has to be
            // non-null on a SUCCESS reply for this line to run.
            this.datas.addAll(info.getSec_foundVersion().getDrawings());
            if (this.datas.size() == 0)
                showErrorText(true, "无内容", 0);
            Log.i("handlePartVersion", "size = " + this.datas.size());
            // Example: one drawing with autoShowFirstPic true opens that drawing and closes the
            // host; two drawings, or a false flag, leave the list on screen.
            if (this.datas.size() == 1 && autoShowFirstPic) {
                PartImageActivity.start(getLifecycleActivity(), this.datas.get(0).getAdId());
                getLifecycleActivity().finish();
            }
        } else
            showErrorText(true, "请求失败", 1);
        // Runs on both branches, so the adapter redraws after the clear even when nothing was
        // added.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e, String responseStr) {
        // Hides the list so only the failure picture and message remain; showErrorText also hides
        // the progress bar.
        listView.setVisibility(View.GONE);
        showErrorText(true, "请求失败", 1);
    }

    @Override
    public void onFinished(String uriType) {

    }

    GridViewAdapter adapter;

    /**
     * Reads mData by reference, so changes to the fragment's datas list appear after
     * notifyDataSetChanged.
     */
    class GridViewAdapter extends BaseAdapter {

        Context mContext;
        List<AccDrawingInter> mData;

        public GridViewAdapter(Context context, List<AccDrawingInter> data) {
            mContext = context;
            mData = data;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Rows are recycled: a new row is inflated and its views cached in a ViewHolder tag
            // only when no old row is passed in.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.ime_non_item_accessory, null);
                holder.imageView = (ImageView) convertView.findViewById(R.id.img);
                holder.divider = convertView.findViewById(R.id.divider);
                convertView.setTag(holder);
            } else
                holder = (ViewHolder) convertView.getTag();
            ILoader.load1(mData.get(position).getPreviewUrl(), holder.imageView);
            // The divider is set on both branches because a recycled row may carry the previous
            // setting; with three drawings, positions 0 and 1 show it and position 2 hides it.
            if (position == mData.size() - 1)
                holder.divider.setVisibility(View.GONE);
            else
                holder.divider.setVisibility(View.VISIBLE);
            return convertView;
        }


        class ViewHolder {
            ImageView imageView;
            View divider;
        }
    }

    /**
     * 显示错误文字信息
     *
     * @param nowShow 是否显示
     * @param info    文字信息
     */
    public void showErrorText(boolean nowShow, String info, int style) {
        // Style 0 picks the empty picture, style 1 the loading-failure picture, and any other
        // value keeps the current picture.
        switch (style) {
            case 0://数据为空
                errorImg.setImageDrawable(getResources().getDrawable(R.drawable.ime_picture_consultation_empty));
                break;
            case 1://数据加载失败
                errorImg.setImageDrawable(getResources().getDrawable(R.drawable.ime_picture_loading_fail));
                break;
            default:
                break;
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // With nowShow false, both the picture and the text are hidden and info is not used.
        if (nowShow) {
            errorImg.setVisibility(View.VISIBLE);
            TextUtil.showErrorText(errorText, info);
        } else {
            errorImg.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
        }
    }
}

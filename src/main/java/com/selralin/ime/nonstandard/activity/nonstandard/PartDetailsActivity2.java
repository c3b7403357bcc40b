/*
 * Shows one order part in either of two forms, an inquiry-order item or a trade-order item, with
 * an optional second tab for a production record. The static start methods may first look up
 * drawing images: when showFirstPic is 1 and the item is matched to the drawing cloud, a
 * successful lookup opens PartImageActivity, and only a failed lookup opens this screen. startThis
 * writes the item into the intent as JSON. In onCreate, handleIntent parses it back and builds the
 * matching fragments. initTabs then picks the fragment to show through switchContent, which adds
 * each fragment once and afterwards only hides or shows it.
 */
package com.selralin.ime.nonstandard.activity.nonstandard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.selralin.R;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.nonstandard.activity.part.LoadingImgListHelper;
import com.selralin.ime.nonstandard.activity.part.PartImageActivity;
import com.selralin.ime.nonstandard.fragment.factory.SingleProductionFragment;
import com.selralin.ime.nonstandard.fragment.part.InquiryOrderPartInfoFragment;
import com.selralin.ime.nonstandard.fragment.part.TradeOrderPartInfoFragment;
import com.selralin.mgateway.vo.efeibiao.AccDrawingInter;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderItem;
import com.selralin.mgateway.vo.efeibiao.factory.ProductionOrderInfoForShow;
import com.selralin.mgateway.vo.efeibiao.order.TradeOrderItem;

import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_nonstandard_activity_partdetails2)
public class PartDetailsActivity2 extends ImeActivity {

    /**
     * Extra keys shared by startThis and handleIntent. The item extras carry fastjson text, not
     * Parcelables, so both sides must use the same model classes.
     */
    public static final String EXTRA_INQUIRYORDERITEM = "extra_InquiryOrderItem";
    public static final String EXTRA_TRADEORDERITEM = "extra_TradeOrderItem";
    public static final String EXTRA_PAGE = "extra_page";

    /**
     * Shared image settings that use one placeholder drawable for both the loading and failed
     * states, with images cropped to fill their view.
     */
    public static ImageOptions imageOptions = new ImageOptions.Builder()
            .setLoadingDrawableId((R.drawable.img_picture_conversion))
            .setFailureDrawableId(R.drawable.img_picture_conversion)
            .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            .build();

    @ViewInject(R.id.part_details_title)
    TextView title;

    @ViewInject(R.id.tab0)
    TextView tab0;

    @ViewInject(R.id.tab1)
    TextView tab1;


    @ViewInject(R.id.tabLayout)//选项卡布局
    View tabLayout;


    /**
     * mFragmentMan is set in onCreate before handleIntent runs. mContent is the fragment currently
     * shown and stays null until the first switchContent call.
     */
    FragmentManager mFragmentMan;
    Fragment mContent;

    /**
     * Each launch creates only one of the two part-info fragments, chosen by which item extra is
     * present. singleProductionFragment exists only when the production extra was sent.
     */
    InquiryOrderPartInfoFragment inquiryOrderPartInfoFragment = null;
    TradeOrderPartInfoFragment tradeOrderPartInfoFragment = null;
    SingleProductionFragment singleProductionFragment = null;
    ProductionOrderInfoForShow productionOrderInfoForShow = null;


    InquiryOrderItem item;
    TradeOrderItem tradeOrderItem;
    /**
     * Key for the optional production JSON. When this extra is absent, the second tab and the tab
     * bar are hidden.
     */
    public static String EXTRA_PRODUCTION = "extra_production";

    /**
     * Passes showFirstPic 0, so the drawing lookup is skipped and this screen opens directly.
     */
    public static void start(Context context, InquiryOrderItem item,int page,
                             String purchaseEnterpriseId, String inquiryType, String inquiryOrderManufactureId){
        start(context, item, page, purchaseEnterpriseId, inquiryType, inquiryOrderManufactureId, 0);
    }
    public static void start(Context context, InquiryOrderItem item,int page,
                             String purchaseEnterpriseId, String inquiryType, String inquiryOrderManufactureId, int showFirstPic){
        // The lookup runs only when showFirstPic is 1 and isMatchDrawingCloud is exactly 1. The
        // null check comes first because comparing the boxed value to 1 would unbox a null.
        if (showFirstPic == 1 && item.getIsMatchDrawingCloud()!=null && item.getIsMatchDrawingCloud() == 1){
            //点击时先查询图纸
            LoadingImgListHelper helper = new LoadingImgListHelper(context, new LoadingImgListHelper.CallBack() {
                @Override
                public void onLoadSuccess(List<AccDrawingInter> images) {
                    //展示图纸图片
                    if (images != null && images.size() > 0){
                        PartImageActivity.start(context, images.get(0).getAdId());
                    }
                }

                @Override
                public void onLoadError(String msg) {
                    //查询失败，打开件详情页
                    startThis(context, item, page, purchaseEnterpriseId, inquiryType, inquiryOrderManufactureId, showFirstPic);
                }
            });
            // The query is keyed by part number, picture version and purchasing enterprise id. The
            // outcome arrives asynchronously in the callback above.
            helper.requestData(item.getPartNumber(), item.getPicVersion(), purchaseEnterpriseId);
        } else{
            startThis(context, item, page, purchaseEnterpriseId, inquiryType, inquiryOrderManufactureId, showFirstPic);
        }
    }

    /**
     * page picks the first tab: 0 for part info, 1 for production. No trade-item extra is written,
     * so handleIntent takes the inquiry branch.
     */
    public static void startThis(Context context, InquiryOrderItem item,int page,
                             String purchaseEnterpriseId, String inquiryType, String inquiryOrderManufactureId, int showFirstPic){
        Intent intent = new Intent(context, PartDetailsActivity2.class);
        intent.putExtra(EXTRA_INQUIRYORDERITEM, JSON.toJSONString(item));
        intent.putExtra(EXTRA_PAGE, page);
        intent.putExtra("purchaseEnterpriseId", purchaseEnterpriseId);
        intent.putExtra("inquiryType", inquiryType);
        intent.putExtra("inquiryOrderManufactureId", inquiryOrderManufactureId);
        intent.putExtra("showFirstPic", showFirstPic);
        context.startActivity(intent);
    }

    /**
     * Trade-order variant with showFirstPic 0, which always opens this screen without a drawing
     * lookup.
     */
    public static void start(Context context, TradeOrderItem item,ProductionOrderInfoForShow production,int page,boolean showProduction,
                             String purchaseEnterpriseId, String inquiryType){
        start(context, item, production, page, showProduction, purchaseEnterpriseId, inquiryType, 0);
    }

    public static void start(Context context, TradeOrderItem item,ProductionOrderInfoForShow production,int page,boolean showProduction,
                             String purchaseEnterpriseId, String inquiryType, int showFirstPic){
        if (showFirstPic == 1 && item.getIsMatchDrawingCloud() != null && item.getIsMatchDrawingCloud() == 1){
            //点击时先查询图纸
            LoadingImgListHelper helper = new LoadingImgListHelper(context, new LoadingImgListHelper.CallBack() {
                @Override
                public void onLoadSuccess(List<AccDrawingInter> images) {
                    //展示图纸图片
                    if (images != null && images.size() > 0){
                        PartImageActivity.start(context, images.get(0).getAdId());
                    }
                }

                @Override
                public void onLoadError(String msg) {
                    //查询失败，打开件详情页
                    startThis(context, item, production, page, showProduction, purchaseEnterpriseId, inquiryType, showFirstPic);
                }
            });
            helper.requestData(item.getPartNumber(), item.getPicVersion(), purchaseEnterpriseId);
        } else{
            startThis(context, item, production, page, showProduction, purchaseEnterpriseId, inquiryType, showFirstPic);
        }
    }

    /**
     * No inquiryOrderManufactureId is written here, because the trade fragment's constructor takes
     * no such value.
     */
    public static void startThis(Context context, TradeOrderItem item,ProductionOrderInfoForShow production,int page,boolean showProduction,
                             String purchaseEnterpriseId, String inquiryType, int showFirstPic){
        Intent intent = new Intent(context, PartDetailsActivity2.class);
        intent.putExtra(EXTRA_TRADEORDERITEM, JSON.toJSONString(item));
        intent.putExtra("purchaseEnterpriseId", purchaseEnterpriseId);
        // production is serialized only when showProduction is true. Otherwise handleIntent hides
        // tab1 and the tab bar, even if production is non-null.
        if (showProduction){
            intent.putExtra(EXTRA_PRODUCTION, JSON.toJSONString(production));
        }
        intent.putExtra("inquiryType", inquiryType);
        intent.putExtra(EXTRA_PAGE, page);
        intent.putExtra("showFirstPic", showFirstPic);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before handleIntent, because handleIntent changes tab1 and tabLayout
        // visibility and initTabs selects tab0 and tab1. The tab click handlers below are also
        // bound here through their annotations.
        x.view().inject(this);
        // This must be set before handleIntent, since initTabs calls switchContent, which begins a
        // transaction on it.
        mFragmentMan = getSupportFragmentManager();

        handleIntent();
    }

    private void handleIntent(){
        // When it is non-null, the inquiry branch always wins over the trade item.
        String inquiryItemJson= getIntent().getStringExtra(EXTRA_INQUIRYORDERITEM);
        String json= getIntent().getStringExtra(EXTRA_TRADEORDERITEM);
        String purchaseEnterpriseId = getIntent().getStringExtra("purchaseEnterpriseId");
        String inquiryType = getIntent().getStringExtra("inquiryType");

        String inquiryOrderManufactureId = getIntent().getStringExtra("inquiryOrderManufactureId");

        //是否展示型号图
        boolean showFirstPic = getIntent().getIntExtra("showFirstPic", 0)==1;

        if(inquiryItemJson != null){
            //询价订单的item
            item = JSON.parseObject(inquiryItemJson, InquiryOrderItem.class);
            inquiryOrderPartInfoFragment = new InquiryOrderPartInfoFragment(item, inquiryType, inquiryOrderManufactureId, purchaseEnterpriseId, showFirstPic);
        }else{
            //交易订单的orderitem
            tradeOrderItem = JSON.parseObject(json, TradeOrderItem.class);
            tradeOrderPartInfoFragment = new TradeOrderPartInfoFragment(tradeOrderItem, inquiryType, purchaseEnterpriseId, showFirstPic);
        }

        // The json variable is reused here for the production extra.
        json = getIntent().getStringExtra(EXTRA_PRODUCTION);
        if(json != null){
            tab1.setVisibility(View.VISIBLE);
            productionOrderInfoForShow = JSON.parseObject(json, ProductionOrderInfoForShow.class);
            singleProductionFragment = new SingleProductionFragment(productionOrderInfoForShow);
            tabLayout.setVisibility(View.VISIBLE);
        }else{
            tab1.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
        }


        // The page extra defaults to 0, so the part-info tab is shown when no page was passed.
        initTabs(getIntent().getIntExtra(EXTRA_PAGE, 0));
    }

    /**
     * Both tabs are cleared before one is selected. A status other than 0 or 1 leaves both
     * unselected and the shown fragment unchanged.
     */
    private void initTabs(int status){
        tab0.setSelected(false);
        tab1.setSelected(false);
        switch (status){
            case 1:
                tab1.setSelected(true);
                // With status 1 but no production fragment, tab1 is marked selected and no content
                // switch happens.
                if(singleProductionFragment != null)
                    switchContent(singleProductionFragment);
                break;
            case 0:
                tab0.setSelected(true);
                // The inquiry fragment takes precedence. Otherwise the trade fragment built in
                // handleIntent is shown.
                if(inquiryOrderPartInfoFragment != null)
                    switchContent(inquiryOrderPartInfoFragment);
                else
                    switchContent(tradeOrderPartInfoFragment);
                break;
        }
    }

    /**
     * Fragments are kept alive and toggled rather than replaced, so each tab keeps its state. For
     * example, tapping tab0 when it is already current gives to == mContent: the transaction hides
     * and then shows the same fragment, and it stays visible.
     */
    public void switchContent(Fragment to) {
        FragmentTransaction transaction = mFragmentMan.beginTransaction();
        if (!to.isAdded()) {    // 先判断是否被add过
            // The first switch to a fragment adds it to the container whose id is content. Later
            // switches skip this step because isAdded is true.
            transaction.add(com.dalsalix.scan.R.id.content, to);
        }
        if(mContent != null){
            transaction.hide(mContent);
        }
        transaction.show(to).commit();
        // Recorded after commit so the next switch knows which fragment to hide.
        mContent = to;
    }

    /**
     * Both tab handlers simply rerun initTabs with a fixed index.
     */
    @Event(value = R.id.tab0, type = View.OnClickListener.class)
    private void onTab0Clicked(View v){
        initTabs(0);
    }
    @Event(value = R.id.tab1, type = View.OnClickListener.class)
    private void onTab1Clicked(View v){
        initTabs(1);
    }



}

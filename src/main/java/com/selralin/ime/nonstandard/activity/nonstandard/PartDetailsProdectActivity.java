/*
 * Shows the details of one trade order item in the same layout: name, inside code, material, tags,
 * size, counts and notes. Its non-PDF files go into a GridAdapter2 grid whose taps open
 * ImageActivity or WebActivity. The caller sets the item through the static setCacheOrderItem
 * before starting the activity. The starting Intent also carries a JSON string under
 * EXTRA_PRODUCTION, which fastjson parses into a ProductionOrderInfoForShow, and a flag under
 * EXTRA_SHOW_PRODUCTION. Only when that flag is "true" does onCreate end by calling showFragment,
 * which adds a SingleProductionFragment built from the parsed info, and onDestroy clears the item
 * only when finishing.
 */
package com.selralin.ime.nonstandard.activity.nonstandard;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.selralin.mgateway.enumeration.efeibiao.QuantityUnit;
import com.selralin.R;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.selralin.view.WebActivity;
import com.selralin.ime.nonstandard.adapter.non.GridAdapter2;
import com.selralin.ime.nonstandard.fragment.factory.SingleProductionFragment;
import com.selralin.ime.nonstandard.model.non.Accessory;
import com.selralin.ime.nonstandard.view.InnerGridView;
import com.selralin.mgateway.vo.efeibiao.factory.ProductionOrderInfoForShow;
import com.selralin.mgateway.vo.efeibiao.order.TradeOrderItem;
import com.selralin.mgateway.vo.efeibiao.order.TradeOrderItemFile;

import java.util.ArrayList;

import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(value = R.layout.ime_nonstandard_activity_partdetails)
/**
 * 零件详情
 */
public class PartDetailsProdectActivity extends ImeActivity {

    /**
     * xUtils image options: a loading drawable, a failure drawable and center-crop scaling. Being
     * public and static, the field is reachable without an instance.
     */
    public static ImageOptions imageOptions = new ImageOptions.Builder()
            .setLoadingDrawableId(R.drawable.ime_image_loadingdrawable_bg)//图片加载中的背景
            .setFailureDrawableId(R.drawable.ime_picture_element)//设置加载失败时的背景
            .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
            .build();

    @ViewInject(value = R.id.divider_top)
    View dividerTop;

    /**
     * 列表显示的零件数据
     */
    private static TradeOrderItem cacheOrderItem = null;

    @ViewInject(value = R.id.partname)
    TextView partName;
    @ViewInject(value = R.id.part_id)
    TextView partInsideCode;
    @ViewInject(value = R.id.part_material)
    TextView partMaterial;
    @ViewInject(value = R.id.part_technique)
    TextView partTechnique;
    @ViewInject(value = R.id.part_size)
    TextView partSize;
    @ViewInject(value = R.id.part_img)
    ImageView partImg;
    @ViewInject(value = R.id.part_count)
    TextView partCount;
    @ViewInject(value = R.id.year_count)
    TextView yearCount;
    @ViewInject(value = R.id.part_details)
    TextView partDetails;
    @ViewInject(value = R.id.accessory_gridview)
    InnerGridView gridView;
    @ViewInject(value = R.id.yearlayout)
    LinearLayout yearlayout;
    GridAdapter2 adapter;
    Accessory accessory;
    @ViewInject(value = R.id.lookup_part_details)
    TextView details;

    /**
     * Holds the raw EXTRA_SHOW_PRODUCTION value. Only the exact, case-sensitive string "true"
     * shows the production fragment; null or any other value leaves it out.
     */
    String showFragment;
    FragmentManager mFragmentMan;

    /**
     * Non-PDF files of the item, filled once in onCreate. The adapter and the click listener both
     * index this list by grid position.
     */
    ArrayList<TradeOrderItemFile> datas = new ArrayList<TradeOrderItemFile>();
    SingleProductionFragment fragment = null;
    /**
     * Parsed from the EXTRA_PRODUCTION JSON in onCreate and passed to the fragment in
     * showFragment, so showFragment depends on onCreate having run first.
     */
    ProductionOrderInfoForShow productionOrderInfoForShow;
    /**
     * Intent extra keys read in onCreate. A caller puts the production info as a JSON string under
     * EXTRA_PRODUCTION, and "true" under EXTRA_SHOW_PRODUCTION to show the fragment.
     */
    public static String EXTRA_PRODUCTION = "extra_production";
    public static String EXTRA_SHOW_PRODUCTION = "extra_show_production";

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Every @ViewInject field stays null until this runs, so it has to come before any view is
        // used.
        x.view().inject(this);

        details.setVisibility(View.GONE);
        dividerTop.setVisibility(View.GONE);

        /**
         * 获取页面数据
         */
        String jsonobj=getIntent().getStringExtra(EXTRA_PRODUCTION);
        // The JSON is parsed whether or not the fragment will be shown.
        productionOrderInfoForShow = JSON.parseObject(jsonobj, ProductionOrderInfoForShow.class);
        showFragment=getIntent().getStringExtra(EXTRA_SHOW_PRODUCTION);
        // This value must already be set through setCacheOrderItem, because it is dereferenced
        // below without a null check.
        TradeOrderItem orderItem = cacheOrderItem;

        // 显示基础数据
        partImg.setVisibility(View.GONE);
        yearlayout.setVisibility(View.VISIBLE);
        partName.setText(orderItem.getPartName());
        // An inside code that is null or only whitespace shows a gray dash.
        if (orderItem.getInsideCode()!=null&&orderItem.getInsideCode().trim().length()!=0){
            partInsideCode.setText(orderItem.getInsideCode());
        }else {
            partInsideCode.setText("——");
            partInsideCode.setTextColor(getResources().getColor(R.color.ime_color_universal_b1b1b1));
        }

        partMaterial.setText(orderItem.getMaterialName2());
        // replaceFirst treats "." as a regex matching any character, so the first character is
        // always dropped. The replace below is literal. For example, ".A.B" shows as "A  B".
        // A null getTags shows nothing.
        String tec = orderItem.getTags() == null ? "" : orderItem.getTags().replaceFirst(".", "");
        partTechnique.setSingleLine(false);
        partTechnique.setText(tec.replace(".", "  "));

        if(orderItem.getSizeUnit()!=null){
            String unit = orderItem.getSizeUnit().getDesc();
        }
        String sizeunit="";
        if (orderItem.getSizeUnit()==null){
            sizeunit="";
        }else if(orderItem.getSizeUnit()!=null){
            sizeunit = orderItem.getSizeUnit().getDesc();
        }
        // A missing dimension becomes the text "null" so the replace chain below removes it with
        // its separator. For example, length 20, width 8, no height and unit "cm" give "长20 × 宽8 ×
        // null cm" and then "长20 × 宽8 cm". A missing length instead leaves "null × 宽8 × 高3 cm",
        // and the "null × " replace turns that into "宽8 × 高3 cm".
        String lengthText;
        if (orderItem.getLength()==null){
            lengthText="null";
        }else lengthText="长"+orderItem.getLength();

        String widthText;
        if (orderItem.getWidth()==null){
            widthText="null";
        }else widthText="宽"+orderItem.getWidth();

        String heightText;
        if (orderItem.getHeight()==null){
            heightText="null";
        }else heightText="高"+orderItem.getHeight();

        String display = lengthText + " × " + widthText + " × " + heightText + " " + sizeunit;

        // 去掉缺失的尺寸
        display = display.replace(" × null","").replace("null × ","").replace("null","");
        // If nothing but whitespace remains, there is neither a size nor a unit, so a gray dash is
        // shown.
        if(display.trim().length()>0){
            partSize.setText(display);
        }else {
            partSize.setText("——");
            partSize.setTextColor(getResources().getColor(R.color.ime_color_universal_b1b1b1));
        }


        // The count and the yearly purchase count are appended in their plain string form,
        // followed by the description of the unit that QuantityUnit.valueOf finds for the item's
        // quantity unit.
        partCount.setText(orderItem.getNum() + " " + QuantityUnit.valueOf(orderItem.getQuantityUnit()).getDesc());
        if (orderItem.getPurchaseNum()!=null){
            yearCount.setText(orderItem.getPurchaseNum() + " " + QuantityUnit.valueOf(orderItem.getQuantityUnit()).getDesc());
        }else {
            // A missing yearly count shows the dash in a darker gray than the other placeholders.
            yearCount.setTextColor(getResources().getColor(R.color.ime_color_universal_757575));
            yearCount.setText("——");
        }
        // 显示其他数据

        if (orderItem.getDetail()!=null && orderItem.getDetail().length()>0)
            partDetails.setText(orderItem.getDetail());
        // PDF files are left out of the grid. Grid positions index into datas in this order. Every
        // file name must not be null. A null file list shows no files.
        for (int i = 0; orderItem.getTradeOrderItemFiles() != null && i < orderItem.getTradeOrderItemFiles().size();
             i++) {
            // Lowercasing makes the ".pdf" test case-insensitive, so ".PDF" files are left out
            // too.
            if (!orderItem.getTradeOrderItemFiles().get(i).getFileRealName().toLowerCase().endsWith(".pdf")){
                datas.add(orderItem.getTradeOrderItemFiles().get(i));
            }

        }
        adapter = new GridAdapter2(datas, this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                Intent intent;
                // Files ending "_pdf.jpg" or ".dwg" open in ImageActivity, with TYPE set to "pdf"
                // or "dwg". All other files open in WebActivity with a fixed title and title color
                // "ffffff". In both cases the file's sec_realUrl goes under "url".
                if (datas.get(i).getFileRealName().toLowerCase().endsWith("_pdf.jpg")||datas.get(i).getFileRealName().toLowerCase().endsWith(".dwg")) {
                    intent = new Intent(PartDetailsProdectActivity.this, ImageActivity.class);
                    intent.putExtra("url", datas.get(i).getSec_realUrl());
                    if (datas.get(i).getFileRealName().toLowerCase().endsWith("_pdf.jpg")) {
                        intent.putExtra(ImageActivity.TYPE, "pdf");
                    } else if (datas.get(i).getFileRealName().toLowerCase().endsWith(".dwg")) {
                        intent.putExtra(ImageActivity.TYPE, "dwg");
                    }
                }else {
                    intent = new Intent(PartDetailsProdectActivity.this, WebActivity.class);
                    intent.putExtra("url", datas.get(i).getSec_realUrl());
                    intent.putExtra("title", "查看图纸");
                    intent.putExtra("title_color", "ffffff");
                }

                Log.i("getSec_realUrl","getSec_realUrl = " + datas.get(i).getThumbnailUrl()
                +"\n"+datas.get(i).getSec_realUrl());
                startActivity(intent);
            }
        });

         // The null test runs before equals because the extra is absent when a caller does not set
         // it. The fragment is added only after all part views and the grid are set up.
         if(showFragment!=null && showFragment.equals("true")) {
             showFragment();
         }
    }



    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Only a screen that is closing drops the item. One destroyed to be recreated, as on a
        // rotation, leaves it for the new instance's onCreate.
        if (isFinishing()) {
            PartDetailsProdectActivity.cleanCache();
        }
    }

    /**
     * 设置要显示的零件数据
     *
     * @param orderItem
     */
    public static void setCacheOrderItem(TradeOrderItem orderItem) {

        // Call this before starting the activity. Each onCreate, also after a recreation, reads it.
        PartDetailsProdectActivity.cacheOrderItem = orderItem;
    }

    /**
     * 清除缓存
     */
    public static void cleanCache() {

        // onDestroy calls this when finishing, so the static field no longer holds the item once
        // the screen closes.
        PartDetailsProdectActivity.cacheOrderItem = null;
    }



    /**
     * 显示零件生产计划碎片
     */
    public void showFragment() {

        // Each call creates a new fragment from the parsed production info and adds it, so a
        // second call adds another fragment rather than reusing the one in the fragment field.
        fragment = new SingleProductionFragment(productionOrderInfoForShow);
        mFragmentMan = getSupportFragmentManager();
        FragmentTransaction transaction = mFragmentMan.beginTransaction();
        // The fragment goes into the container view with id content.
        transaction.add(R.id.content, fragment);
        // commit schedules the transaction rather than running it at once, so the fragment appears
        // after the current main-thread work finishes, not inside this call.
        transaction.show(fragment).commit();
    }
}

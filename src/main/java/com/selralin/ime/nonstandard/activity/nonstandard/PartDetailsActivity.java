/*
 * Shows the details of one inquiry order item: its name, inside code, material, process tags,
 * size, counts, notes and a grid of attached files. The caller hands the item over through the
 * static cacheOrderItem by calling setCacheOrderItem before starting the activity. onCreate reads
 * that item without a null check, fills the injected views and builds the datas file list. Both
 * the GridAdapter and the click listener index into datas. Tapping a file opens ImageActivity for
 * names ending "_pdf.jpg" or ".dwg" and WebActivity for the rest, and onDestroy clears the static
 * item only when the activity is finishing.
 */
package com.selralin.ime.nonstandard.activity.nonstandard;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selralin.mgateway.enumeration.efeibiao.QuantityUnit;
import com.selralin.R;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.selralin.view.WebActivity;
import com.selralin.ime.nonstandard.adapter.non.GridAdapter;
import com.selralin.ime.nonstandard.fragment.factory.SingleProductionFragment;
import com.selralin.ime.nonstandard.model.non.Accessory;
import com.selralin.ime.nonstandard.util.ImeDecimalFormat;
import com.selralin.ime.nonstandard.view.InnerGridView;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderItem;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderItemFile;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(value = R.layout.ime_nonstandard_activity_partdetails)
/**
 * 零件详情
 */
public class PartDetailsActivity extends ImeActivity {

    /**
     * Shared xUtils image options: a loading drawable while an image loads, a failure drawable if
     * it cannot load, and center-crop scaling. Because the field is public and static, it can be
     * reached without an instance.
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
    private static InquiryOrderItem cacheOrderItem = null;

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
    GridAdapter adapter;
    Accessory accessory;
    @ViewInject(value = R.id.lookup_part_details)
    TextView details;

    FragmentManager mFragmentMan;

    /**
     * Files shown in the grid, filled once in onCreate with the item's non-PDF files. The adapter
     * and the click listener share this list, so a grid position is an index into it.
     */
    ArrayList<InquiryOrderItemFile> datas = new ArrayList<InquiryOrderItemFile>();
    SingleProductionFragment fragment = null;

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Injection has to run before any view field is touched, because until then every
        // @ViewInject field is still null.
        x.view().inject(this);

        // This screen hides the lookup_part_details view, the top divider and the part image, and
        // it shows the yearly-count row.
        details.setVisibility(View.GONE);
        dividerTop.setVisibility(View.GONE);
        /**
         * 获取页面数据
         */
        InquiryOrderItem orderItem = cacheOrderItem;

        // 显示基础数据
        partImg.setVisibility(View.GONE);
        yearlayout.setVisibility(View.VISIBLE);
        partName.setText(orderItem.getPartName());
        // A code that is null or only whitespace shows a gray dash instead.
        if (orderItem.getInsideCode()!=null&&orderItem.getInsideCode().trim().length()!=0){
            partInsideCode.setText(orderItem.getInsideCode());
        }else {
            partInsideCode.setText("——");
            partInsideCode.setTextColor(getResources().getColor(R.color.ime_color_universal_b1b1b1));
        }

        partMaterial.setText(orderItem.getMaterialName2());
        // replaceFirst takes a regex, and "." matches any character, so the first character is
        // dropped whatever it is. The replace below is literal. For example, ".A.B" becomes "A.B"
        // and then "A  B". A null getTags shows nothing.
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

        String lengthText;
        // A missing dimension becomes the literal text "null", so the replace chain below can cut
        // it out together with its " × " separator.
        if (orderItem.getLength()==null){
            lengthText="null";
        }else {
            lengthText="长"+orderItem.getLength();
        }

        String widthText;
        if (orderItem.getWidth()==null){
            widthText="null";
        }else {
            widthText="宽"+orderItem.getWidth();
        }

        String heightText;
        if (orderItem.getHeight()==null){
            heightText="null";
        }else {
            heightText="高"+orderItem.getHeight();
        }

        // Worked trace: length 10, no width, height 5 and unit "mm" give "长10 × null × 高5 mm",
        // which becomes "长10 × 高5 mm". With all three missing and no unit, "null × null × null "
        // shrinks to "null " and then to " ", which trims to empty.
        String display = lengthText + " × " + widthText + " × " + heightText + " " + sizeunit;

        // 去掉缺失的尺寸
        display = display.replace(" × null","").replace("null × ","").replace("null","");
        // Text that is only whitespace means there is neither a size nor a unit, so a gray dash is
        // shown.
        if(display.trim().length()>0){
            partSize.setText(display);
        }else {
            partSize.setText("——");
            partSize.setTextColor(getResources().getColor(R.color.ime_color_universal_b1b1b1));
        }

        String pNum=TextUtil.formatNums(orderItem.getNum1(),orderItem.getNum2(),orderItem.getNum3());

        // The unit description comes from QuantityUnit.valueOf on the item's quantity unit and is
        // appended after the count formatted by TextUtil.formatNums.
        partCount.setText(pNum + " " + QuantityUnit.valueOf(orderItem.getQuantityUnit()).getDesc());

        if (orderItem.getPurchaseNum()!=null){

            String yearcountstr = "";
            // Whole amounts print with no decimal part. For example, 1200.0 gives float 1200,
            // which equals int 1200, so the text is "1200". A value such as 12.5 fails that test
            // and goes through ImeDecimalFormat instead.
            BigDecimal bd = new BigDecimal(orderItem.getPurchaseNum().doubleValue());
            if(bd.floatValue()==bd.intValue()){
                yearcountstr = yearcountstr+ bd.intValue();
            }else{
                yearcountstr = ImeDecimalFormat.format(bd.floatValue());
            }

            yearCount.setText(yearcountstr + " " + QuantityUnit.valueOf(orderItem.getQuantityUnit()).getDesc());
        }else {
            // A missing yearly purchase count shows the dash in a darker gray (757575) than the
            // other placeholders (b1b1b1).
            yearCount.setTextColor(getResources().getColor(R.color.ime_color_universal_757575));
            yearCount.setText("——");
        }

        // 显示其他数据

        if (orderItem.getDetail()!=null && orderItem.getDetail().length()>0)
            partDetails.setText(orderItem.getDetail());

        // PDF files are left out of the grid. Grid positions index into datas, so the click
        // handler relies on this order. A null file list shows no files; every file name must
        // not be null.
        for (int i = 0; orderItem.getInquiryOrderItemFiles() != null && i < orderItem.getInquiryOrderItemFiles().size();
             i++) {
            // The name is lowercased first, so ".PDF" and ".Pdf" files are skipped too.
            if (!orderItem.getInquiryOrderItemFiles().get(i).getFileRealName().toLowerCase().endsWith(".pdf")){
                datas.add(orderItem.getInquiryOrderItemFiles().get(i));
            }

        }
        adapter = new GridAdapter(datas, this);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                Intent intent;
                // Names ending "_pdf.jpg" or ".dwg" open in ImageActivity, with the TYPE extra set
                // to "pdf" or "dwg". Every other file opens in WebActivity with a fixed title and
                // title color "ffffff". In both cases the file's sec_realUrl goes under "url".
                if (datas.get(i).getFileRealName().toLowerCase().endsWith("_pdf.jpg")||datas.get(i).getFileRealName().toLowerCase().endsWith(".dwg")) {
                    intent = new Intent(PartDetailsActivity.this, ImageActivity.class);
                    intent.putExtra("url", datas.get(i).getSec_realUrl());
                    if (datas.get(i).getFileRealName().toLowerCase().endsWith("_pdf.jpg")){
                        intent.putExtra(ImageActivity.TYPE, "pdf");
                    }else if (datas.get(i).getFileRealName().toLowerCase().endsWith(".dwg")){
                        intent.putExtra(ImageActivity.TYPE, "dwg");
                    }
                }else {
                    intent = new Intent(PartDetailsActivity.this, WebActivity.class);
                    intent.putExtra("url", datas.get(i).getSec_realUrl());
                    intent.putExtra("title", "查看图纸");
                    intent.putExtra("title_color", "ffffff");
                }
                Log.i("getSec_realUrl","getSec_realUrl = " + datas.get(i).getSec_realUrl()+
                "\n"+datas.get(i).getSec_thumbnailUrl());
                startActivity(intent);
            }
        });
    }



    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Only a screen that is closing drops the item. One destroyed to be recreated, as on a
        // rotation, leaves it for the new instance's onCreate.
        if (isFinishing()) {
            PartDetailsActivity.cleanCache();
        }
    }

    /**
     * 设置要显示的零件数据
     *
     * @param orderItem
     */
    public static void setCacheOrderItem(InquiryOrderItem orderItem) {

        // Call this before starting the activity. Each onCreate, also after a recreation, reads it.
        PartDetailsActivity.cacheOrderItem = orderItem;
    }

    /**
     * 清除缓存
     */
    public static void cleanCache() {

        // onDestroy calls this when the screen finishes, so the static field stops holding the
        // item after the screen closes.
        PartDetailsActivity.cacheOrderItem = null;
    }
}

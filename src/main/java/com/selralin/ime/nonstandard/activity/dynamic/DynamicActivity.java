/*
 * Shows a timeline of inquiry history entries. The entries arrive as a JSON array in the
 * "quotationOrders" intent extra, and the subtitle shows how many there are. DynamicAdapter
 * renders each History row with its message, purchasing enterprise and creation time. The first
 * row is highlighted in orange, and the last row draws no line or divider below it.
 */
package com.selralin.ime.nonstandard.activity.dynamic;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.selralin.R;
import com.selralin.bean.History;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.nonstandard.view.VerticalLineView;

import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_non_dynamicactivity)
public class DynamicActivity extends ImeActivity {
    @ViewInject(R.id.listview)
    ListView listView;

    @ViewInject(R.id.subtitle)
    TextView subtitle;

    DynamicAdapter adapter;
    List<History> quotationOrders;

    //企业公司背景显示对象
    public static ImageOptions companyimageOptions = new ImageOptions.Builder()
            .setLoadingDrawableId(R.drawable.ime_image_loadingdrawable_bg)
            .setFailureDrawableId(R.drawable.ime_test_company)//获取图片失败默认图片
            .setImageScaleType(ImageView.ScaleType.CENTER_CROP)//图片缩放方式
            .setRadius(10)// 图片圆角的半径，单位是像素, 不是dp
            .build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        // The parsed list is used directly by size() in the subtitle, so the extra must hold a
        // JSON array.
        quotationOrders = JSON.parseArray(getIntent().getStringExtra("quotationOrders"), History.class);
        adapter = new DynamicAdapter(this, quotationOrders);
        listView.setAdapter(adapter);
        subtitle.setText("询盘动态（" + quotationOrders.size() + "）");
    }


    /**
     * getCount and getItem return 0 and null when the list is null, so an empty adapter draws no
     * rows.
     */
    class DynamicAdapter extends BaseAdapter {
        Context mContext;
        List<History> mData;

        public DynamicAdapter(Context context, List<History> data) {
            mContext = context;
            mData = data;

        }

        @Override
        public int getCount() {
            if (mData != null)
                return mData.size();
            return 0;
        }

        @Override
        public Object getItem(int position) {
            if (mData != null)
                return mData.get(position);
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled through the tag, so both branches below always set every style;
            // otherwise a reused row would keep the colours or divider of its earlier position.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.ime_item_dynamicadapter, null);
                holder.verticalLineView = (VerticalLineView) convertView.findViewById(R.id.view);
                holder.icon = (ImageView) convertView.findViewById(R.id.icon);
                holder.textView0 = (TextView) convertView.findViewById(R.id.text0);
                holder.textView1 = (TextView) convertView.findViewById(R.id.text1);
                holder.textView2 = (TextView) convertView.findViewById(R.id.text2);
                holder.bottom_divider = convertView.findViewById(R.id.bottom_divider);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            //竖线变色(第一个)
            if (position == 0) {
                // Only position 0 gets the orange line and orange name and time text, marking the
                // newest entry at the top of the timeline.
                holder.verticalLineView.setDrawOrange(true);
                holder.textView1.setTextColor(getResources().getColor(R.color.ime_color_universal_ff8400));
                holder.textView2.setTextColor(getResources().getColor(R.color.ime_color_universal_ff8400));
            } else {
                holder.verticalLineView.setDrawOrange(false);
                holder.textView1.setTextColor(getResources().getColor(R.color.ime_color_universal_202020));
                holder.textView2.setTextColor(getResources().getColor(R.color.ime_color_universal_b1b1b1));
            }
            //最后一个隐藏竖线
            if (position == mData.size() - 1) {
                holder.verticalLineView.setDrawBottom(false);
                holder.bottom_divider.setVisibility(View.GONE);
            } else {
                holder.verticalLineView.setDrawBottom(true);
                holder.bottom_divider.setVisibility(View.VISIBLE);
            }
            //设置text0显示内容
            holder.textView0.setText(mData.get(position).getMsg());
            //设置text1显示内容
            String enterpriseName = mData.get(position).getPurEnterprise();
            holder.textView1.setText(enterpriseName);
            //设置text2显示内容
            holder.textView2.setText(mData.get(position).getCreateTime());
            return convertView;
        }

        /**
         * Caches the row's child views so a recycled row skips repeated findViewById lookups.
         */
        class ViewHolder {
            VerticalLineView verticalLineView;
            ImageView icon;
            TextView textView0;
            TextView textView1;
            TextView textView2;
            View bottom_divider;
        }

        /**
         * Circular, cropped image options that show supplier_head_2 while loading and when loading
         * fails.
         */
        ImageOptions options = new ImageOptions.Builder()
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                .setCircular(true)
                .setCrop(true)
                .setLoadingDrawableId(R.drawable.supplier_head_2)//图片加载前，显示该图片
                .setFailureDrawableId(R.drawable.supplier_head_2)
                .build();

    }


}

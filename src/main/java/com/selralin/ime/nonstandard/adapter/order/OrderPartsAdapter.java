/*
 * Renders trade order items as rows with part name, technique, material, purchase quantity and
 * price, and forwards image taps to a listener supplied by the caller. getView inflates a new row
 * on every call. The canEditPrice flag, set through setCanEditPrice, decides whether the price
 * cell shows a dash or the formatted price. setPurchaseEnterpriseId stores an id and redraws the
 * list.
 */
package com.selralin.ime.nonstandard.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.mapi.enumeration.enmuclass.QuantityUnitMap;
import com.selralin.mgateway.vo.efeibiao.order.TradeOrderItem;

import java.util.ArrayList;
import java.util.List;

public class OrderPartsAdapter extends BaseAdapter {
    List<TradeOrderItem> datas = new ArrayList<>();
    Context context = null;
    onImgClickListener listener;
    String purchaseEnterpriseId;
    /**
     * A value of 1 makes every row show a dash in place of the price; any other value shows the
     * formatted price.
     */
    int canEditPrice = 0;
    public OrderPartsAdapter(List<TradeOrderItem> datas, Context context, String purchaseEnterpriseId, onImgClickListener listener) {
        this.datas = datas;
        this.context = context;
        this.listener = listener;
        this.purchaseEnterpriseId = purchaseEnterpriseId;
    }

    public void setPurchaseEnterpriseId(String purchaseEnterpriseId) {
        this.purchaseEnterpriseId = purchaseEnterpriseId;
        notifyDataSetChanged();
    }

    public int getCanEditPrice() {
        return canEditPrice;
    }

    /**
     * Only stores the flag; rows pick it up the next time getView runs for them.
     */
    public void setCanEditPrice(int canEditPrice) {
        this.canEditPrice = canEditPrice;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas == null ? null : datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return datas == null ? -1 : position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder = new ViewHolder();
        // Every call inflates a new row; convertView is not reused.
        convertView = LayoutInflater.from(context).inflate(R.layout.ime_item_orderdetailsactivity_list_item, null);
        holder.name = convertView.findViewById(R.id.part_name);
        holder.tec = convertView.findViewById(R.id.tec);
        holder.num = convertView.findViewById(R.id.count);
        holder.subprice = convertView.findViewById(R.id.subprice);
        holder.img = convertView.findViewById(R.id.part_img);
        holder.partMaterial = convertView.findViewById(R.id.partMaterial);

        holder.name.setText((position + 1) + "、" + datas.get(position).getPartName());
        //材质工艺
        String material = datas.get(position).getMaterialName2();
        // A null or empty material name is displayed as a dash.
        if (TextUtil.isEmpty(material)) material = "——";
        // Spacer computed by TextUtil from the technique view and the two label texts, placed
        // between 材 and 质 to pad the material label.
        String split = TextUtil.getStringSpace(holder.tec, "材质", "采购数量");
        // The technique text is substituted into the ime_part_technics2 string resource.
        String format = String.format(context.getResources().getString(R.string.ime_part_technics2), TextUtil.splitTechnicsText(datas.get(position)));
        holder.tec.setText(format);
        holder.partMaterial.setText("材" + split + "质：" + material);

        String quantityUnit = datas.get(position).getQuantityUnit();
        String s = "";
        // A null unit leaves the suffix empty; with a unit, num 5 and unit description 件 read
        // 采购数量：5件.
        if (quantityUnit != null) {
            s = QuantityUnitMap.getDesc(quantityUnit);
        }
        holder.num.setText("采购数量：" + datas.get(position).getNum() + s);
        //价格
        if (canEditPrice == 1) {
            holder.subprice.setText("——");
        } else {
            holder.subprice.setText(String.format(context.getResources().getString(R.string.ime_money), datas.get(position).getPrice()));
        }
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is passed; the caller reads the item from its own list.
                listener.onImgClicked(position);
            }
        });
        return convertView;
    }

    private String split(String material) {
        if (TextUtil.isEmpty((String) null)) {
            return "——";
        }
        return null;
    }

    class ViewHolder {
        TextView name;
        TextView tec;
        TextView num;
        TextView subprice;
        ImageView img;
        TextView partMaterial;
    }

    /**
     * Callback for taps on a row's part image, given the 0-based row position.
     */
    public interface onImgClickListener {
        void onImgClicked(int position);
    }
}

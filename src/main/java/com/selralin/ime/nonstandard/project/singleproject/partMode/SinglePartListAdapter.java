/*
 * Binds a list of purchase-project parts into expandable rows for an Android ListView. Each row's
 * state comes from getStatus, which reduces the part's online, trade-order and inquiry-order flags
 * to -1, 0, 1 or 2. getView calls the header, child-row, button and listener binders in turn, and
 * each of them switches on that same code. Only the row whose index equals expandItemPosition
 * shows its detail rows and button area. User actions go out through the
 * OnexpandItemPositionChanged listener or start detail, picture and version screens.
 */
package com.selralin.ime.nonstandard.project.singleproject.partMode;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.baselibrary.utils.DateFormatUtils;
import com.selralin.ime.selralin.netUtils.MHttpUtils;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.activity.OrderDetailsActivity;
import com.selralin.ime.nonstandard.activity.nonstandard.InquiryDetailsActivity;
import com.selralin.mapi.enumeration.enmuclass.InquiryOrderStatusMap;
import com.selralin.mapi.enumeration.enmuclass.InquiryTypeMap;
import com.selralin.mapi.enumeration.enmuclass.TradeOrderPurchaseStatusMap;
import com.selralin.mgateway.vo.efeibiao.AccVersionInter;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.order.TradeOrder;
import com.selralin.mgateway.vo.efeibiao.project.PurchaseProjectInfo;
import com.selralin.ime.selralin.view.view.AlertDialog;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class SinglePartListAdapter extends BaseAdapter implements MHttpUtils.IOAuthCallBack {

    /**
     * Used to inflate layouts, to read resources and strings, and as the launcher for every screen
     * and dialog this adapter opens.
     */
    Activity mContext;
    /**
     * Held by reference as passed in. The caller must call notifyDataSetChanged after changing it,
     * because getCount and every binder read it directly.
     */
    List<PurchaseProjectInfo> mData;

    OnexpandItemPositionChanged listener;//share items' position


    //展开条目的位置
    public int expandItemPosition = -1;//默认位置为-1，表示不展开
    /**
     * Loaded once in the constructor. The same instance is shared as the right-hand compound
     * drawable of every clickable detail row.
     */
    Drawable drawable;

    /**
     * Toggles the expansion. Tapping the already expanded row collapses it to -1, and any other
     * index becomes the single expanded row, so at most one row is open. The listener gets the
     * tapped index rather than the new state, so tapping row 3 twice sends 3 both times while
     * expandItemPosition ends at -1.
     */
    public void setExpandItemPosition(int position) {
        if (expandItemPosition == position)
            expandItemPosition = -1;
        else
            expandItemPosition = position;

        // Rebinding every visible row is needed because the previously expanded row also has to
        // collapse.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onPositionChanged(position);
        }
    }


    public SinglePartListAdapter(Activity mContext, List<PurchaseProjectInfo> mData, OnexpandItemPositionChanged listener) {
        this.mContext = mContext;
        this.mData = mData;
        this.listener = listener;
        drawable = mContext.getResources().getDrawable(R.drawable.ime_e_icon_last);

    }

    /**
     * Callbacks to the host. They report expansion changes, ask for a part's version list when it
     * is missing, and forward the two urge actions with their order ids.
     */
    interface OnexpandItemPositionChanged {
        public void onPositionChanged(int position);

        public void loadPartVersion(int position);

        public void notifySend(String orderId);

        public void notifyQuo(String inquiryOrderId);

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
        // Row ids are plain positions, so an id is only stable while the list order does not
        // change.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.ime_singlepartlist_item, null);
            viewHolder = new ViewHolder();
            viewHolder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.itemLayout);
            viewHolder.partNumber = (TextView) convertView.findViewById(R.id.partNumber);
            viewHolder.partName = (TextView) convertView.findViewById(R.id.partName);
            viewHolder.partState = (TextView) convertView.findViewById(R.id.partState);
            viewHolder.button = (TextView) convertView.findViewById(R.id.button);
            viewHolder.hint = (TextView) convertView.findViewById(R.id.hint);
            viewHolder.listParent = (LinearLayout) convertView.findViewById(R.id.listParent);
            viewHolder.buttonLayout = (FrameLayout) convertView.findViewById(R.id.buttonLayout);
            viewHolder.bottomDivider = convertView.findViewById(R.id.bottomDivider);

            viewHolder.urgeLayout = convertView.findViewById(R.id.urgeLayout);
            viewHolder.urge = (TextView) convertView.findViewById(R.id.urge);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A recycled row still carries the previous item's state. Each binder below therefore
        // resets everything it touches, not only the parts that differ from the layout defaults.
        setDividerParams(viewHolder.bottomDivider, position);
        setMainItems(viewHolder, position);
        setChildItems(viewHolder, position);
        setBottomButton(viewHolder, position);
        setListener(viewHolder, position);

        return convertView;
    }


    /**
     * Caches the row's subviews so that binding a recycled row does not search the view tree
     * again.
     */
    class ViewHolder {
        RelativeLayout itemLayout;
        TextView partNumber;
        TextView partName;
        TextView partState;
        TextView button;
        TextView hint;
        TextView urge;
        LinearLayout listParent;
        FrameLayout buttonLayout;
        View bottomDivider;
        View urgeLayout;
    }

    /**
     * Returns 1 only for the IING and SQ statuses. The header and the status detail row use 1 to
     * pick the orange colour and the two-line "in inquiry" label.
     */
    private int getInqiryOrderStatusMode(InquiryOrder inquiryOrder) {
        // 0:浅色  1：深色

        String status = inquiryOrder.getStatus();

        // The status is dereferenced without a null check, so callers must only pass inquiry
        // orders whose status is set.
        if (status.equals(InquiryOrderStatusMap.IING) || status.equals(InquiryOrderStatusMap.SQ))
            return 1;
        else
            return 0;

    }

    /**
     * Returns 0 for the five listed purchase statuses and 1 for any other status. With 1, the
     * header shows a blue two-line "in order" label.
     */
    private int getTradeOrderStatusMode(TradeOrder tradeOrder) {

        String status = tradeOrder.getTradeOrderPurchaseStatus();

        if (status.equals(TradeOrderPurchaseStatusMap.paymentOvertime) ||
                status.equals(TradeOrderPurchaseStatusMap.success) ||
                status.equals(TradeOrderPurchaseStatusMap.close) ||
                status.equals(TradeOrderPurchaseStatusMap.waitingRefund) ||
                status.equals(TradeOrderPurchaseStatusMap.refunded)
                ) {

            return 0;
        } else
            return 1;
    }

    /**
     * Chooses between a grey hint text and an action button. For inquiry and order rows it may
     * also show the urge link.
     */
    private void setBottomButton(ViewHolder viewHolder, final int position) {

        String inquiryType = mData.get(position).getInquiryType();

        // Hidden first because a recycled row may still show the link from an earlier item. Only
        // the two matching cases below make it visible again.
        viewHolder.urge.setVisibility(View.GONE);


        switch (getStatus(position)) {
            case -1:
                displayButton(viewHolder, false, R.string.ime_notice_hint_offline, 0);
                break;
            case 0:
                displayButton(viewHolder, false, R.string.ime_notice_hint_no_inquiry, 0);
                break;
            case 1:
                displayButton(viewHolder, true, R.string.ime_buttontext_goto_inquiry, R.drawable.ime_selector_bg_orange_deeporange);
                // The quote-urge link needs a steward-type or DIR inquiry whose order status is
                // IING. Any other inquiry row gets only the "go to inquiry" button.
                if (InquiryTypeMap.isSteward(inquiryType) || inquiryType.equals(InquiryTypeMap.DIR)) {
                    String status = mData.get(position).getInquiryOrder().getStatus();
                    DateFormatUtils.getGapCount(mData.get(position).getCallQuoTm(), new Date());
                    if (status.equals(InquiryOrderStatusMap.IING)) {
                        viewHolder.urge.setVisibility(View.VISIBLE);
                        viewHolder.urge.setText("催报价");
                    }
                }
                break;
            case 2:

                displayButton(viewHolder, true, R.string.ime_buttontext_goto_order, R.drawable.ime_selector_bg_blue_deepblue);
                String tradeOrderPurchaseStatus = mData.get(position).getTradeOrder().getTradeOrderPurchaseStatus();

                DateFormatUtils.getGapCount(mData.get(position).getCallSendTm(), new Date());
                // The shipment-urge link appears only while the trade order is in purchasePaid.
                if (tradeOrderPurchaseStatus.equals(TradeOrderPurchaseStatusMap.purchasePaid)) {
                    viewHolder.urge.setVisibility(View.VISIBLE);
                    viewHolder.urge.setText("催发货");
                }

                break;
        }


    }

    /**
     * Derives the row state from three nullable flags, checked in this order. A null or 0 isOnline
     * gives -1 (offline trade). Otherwise hasTraderOrder == 1 gives 2, then hasInquiryOrder == 1
     * gives 1, and anything else gives 0. For example, an online part with both flags set to 1
     * reports 2, because the trade order takes precedence.
     */
    private int getStatus(int position) {
        if (mData.get(position).getIsOnline() == null ||
                mData.get(position).getIsOnline().intValue() == 0) {
            //线下交易

            return -1;
        } else {

            if (mData.get(position).getHasTraderOrder() != null &&
                    mData.get(position).getHasTraderOrder().intValue() == 1) {

                return 2;
            }//订单
            else {
                if (mData.get(position).getHasInquiryOrder() != null &&
                        mData.get(position).getHasInquiryOrder().intValue() == 1) {
                    return 1;
                }//询比价
                else {

                    return 0;
                }//未询比价
            }
        }
    }

    /**
     * Fills the header texts and picks the state label colour. Inquiry and order labels come from
     * each status map's description, and rows in mode 1 get a line break and a highlight colour.
     */
    private void setMainItems(ViewHolder viewHolder, int position) {
        viewHolder.partNumber.setText(mData.get(position).getPartNumber());
        viewHolder.partName.setText(mData.get(position).getPartName());
        // Starts from the grey colour so any status code outside the four cases still gets a
        // defined colour.
        int color = mContext.getResources().getColor(R.color.ime_color_universal_757575);
        switch (getStatus(position)) {
            case -1:
                viewHolder.partState.setText("线下交易");
                color = mContext.getResources().getColor(R.color.ime_color_universal_757575);
                break;
            case 0:
                viewHolder.partState.setText("未询盘");
                color = mContext.getResources().getColor(R.color.ime_color_universal_757575);
                break;
            case 1:
                String s = InquiryOrderStatusMap.getDesc(mData.get(position).getInquiryOrder().getStatus());
                if (getInqiryOrderStatusMode(mData.get(position).getInquiryOrder()) == 1) {
                    viewHolder.partState.setText("询盘中\n" + s);
                    color = mContext.getResources().getColor(R.color.ime_color_universal_ff8400);
                } else {
                    color = mContext.getResources().getColor(R.color.ime_color_universal_757575);
                    viewHolder.partState.setText("询盘" + s);
                }

                break;
            case 2:
                String ss = TradeOrderPurchaseStatusMap.getDesc(mData.get(position).getTradeOrder().getTradeOrderPurchaseStatus());
                if (getTradeOrderStatusMode(mData.get(position).getTradeOrder()) == 1) {
                    viewHolder.partState.setText("订单中\n" + ss);
                    color = mContext.getResources().getColor(R.color.blue);
                } else {
                    viewHolder.partState.setText(ss);
                    color = mContext.getResources().getColor(R.color.ime_color_universal_757575);
                }
                break;
        }
        viewHolder.partState.setTextColor(color);
    }

    /**
     * In mode true, the button gets the text and background and the urge container is shown. In
     * mode false, only the hint text is shown, and drawableRes is ignored, which is why callers
     * pass 0.
     */
    private void displayButton(ViewHolder viewHolder, boolean mode, int textRes, int drawableRes) {
        if (mode) {
            viewHolder.button.setText(mContext.getResources().getString(textRes));
            viewHolder.button.setBackground(mContext.getResources().getDrawable(drawableRes));

            viewHolder.urgeLayout.setVisibility(View.VISIBLE);
            viewHolder.hint.setVisibility(View.GONE);
        } else {
            viewHolder.urgeLayout.setVisibility(View.GONE);
            viewHolder.hint.setVisibility(View.VISIBLE);
            viewHolder.hint.setText(mContext.getResources().getString(textRes));
        }
    }

    /**
     * Listeners are set again on every bind so that each one captures the row's current position,
     * not the position the recycled view had before.
     */
    private void setListener(ViewHolder viewHolder, final int position) {

        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClicked(position);
            }
        });

        viewHolder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClicked(position);
            }
        });

        // Tapping the state label toggles the detail rows, while the rest of the row and the
        // button open the matching screen.
        viewHolder.partState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setExpandItemPosition(position);
            }
        });

        viewHolder.urge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any status other than 1 is treated as an order. This holds only because the link
                // is visible just for statuses 1 and 2.
                if (getStatus(position) == 1) {
                    listener.notifyQuo(mData.get(position).getInquiryOrder().getInquiryOrderId());
                } else {

                    listener.notifySend(mData.get(position).getTradeOrder().getOrderId());
                }
            }
        });

    }

    /**
     * Offline rows and rows with no inquiry show a one-button notice that closes on confirm.
     * Inquiry rows open the inquiry details with the part's manufacturer id. Order rows open the
     * order details with the "pur" mode and the order code.
     */
    private void onButtonClicked(int position) {
        switch (getStatus(position)) {
            case -1:
                AlertDialog.singleButtonDialog(mContext, R.string.ime_notice_project_offline, new AlertDialog.AlterDialogCallback() {

                    @Override
                    public void onPositive(AlertDialog dialog, String text) {
                        dialog.dismiss();
                    }
                });

                break;
            case 0:

                AlertDialog.singleButtonDialog(mContext, R.string.ime_notice_project1, new AlertDialog.AlterDialogCallback() {

                    @Override
                    public void onPositive(AlertDialog dialog, String text) {
                        dialog.dismiss();
                    }
                });

                break;
            case 1:

                InquiryDetailsActivity.start(mContext, mData.get(position).getInquiryOrder().getInquiryOrderId(), mData.get(position).getManufacturerId(), 0);

                break;
            case 2:


                OrderDetailsActivity.start(mContext, mData.get(position).getTradeOrder().getOrderId(), "pur", mData.get(position).getTradeOrder().getOrderCode());

                break;
        }
    }

    /**
     * Rebuilds the detail rows from scratch on every bind, even for collapsed rows, which only
     * hide the container. Rows are added in this order: drawing, version, material, quantity,
     * technics, target price, an optional deal block for statuses 1 and 2, then remarks.
     */
    private void setChildItems(ViewHolder viewHolder, final int position) {
        LinearLayout linearLayout = viewHolder.listParent;
        // Clearing first is required because the container belongs to a recycled view, and
        // addChildItem only appends.
        linearLayout.removeAllViews();
        if (expandItemPosition == position) {
            linearLayout.setVisibility(View.VISIBLE);
            viewHolder.buttonLayout.setVisibility(View.VISIBLE);
            viewHolder.partState.setSelected(true);
        } else {
            linearLayout.setVisibility(View.GONE);
            viewHolder.buttonLayout.setVisibility(View.GONE);
            viewHolder.partState.setSelected(false);
        }

        // The drawing row is clickable only when both isMatchDrawingCloud and hasPic are non-null
        // and non-zero. Otherwise it shows a plain "none" value.
        if (mData.get(position).getIsMatchDrawingCloud() != null && mData.get(position).getIsMatchDrawingCloud() != 0 &&
                mData.get(position).getHasPic() != null && mData.get(position).getHasPic() != 0

                ) {
            addChildItem(linearLayout, "图纸", "有", new ClickCallBack() {
                @Override
                public void onClick(View view) {
                    // Prefers the drawing list from the found version. If that is missing, it
                    // opens the picture screen by part number and picVersion instead.
                    if (mData.get(position).getSec_foundVersion() != null &&
                            mData.get(position).getSec_foundVersion().getDrawings() != null)
                        PictureActivity.start(mContext, mData.get(position).getSec_foundVersion().getDrawings());
                    else {
                        PictureActivity.start(mContext, mData.get(position).getPartNumber(), mData.get(position).getPicVersion());
                    }
                }
            });
        } else {
            addChildItem(linearLayout, "图纸", "无");
        }

        List<AccVersionInter> versions = mData.get(position).getSec_vesions();

        // A null version list means it is not loaded yet. The row shows a progress bar, and
        // loading is requested only for the expanded row, so collapsed rows trigger no request.
        if (versions == null) {
            addChildItem(linearLayout, "零件版本", " ", true);
            if (listener != null) {
                if (expandItemPosition == position)
                    listener.loadPartVersion(expandItemPosition);
            }
        } else if (mData.get(position).getSec_vesions().size() == 0) {
            // An empty but loaded list has no newest version to show, so only picVersion is
            // displayed.
            addChildItem(linearLayout, "零件版本（最新：无）", mData.get(position).getPicVersion());
        } else {
            String recentVersionName = getRecentVersion(position);
            String version1 = "（最新：" + recentVersionName + "）";
            if (recentVersionName.equals(mData.get(position).getPicVersion())) {
                version1 = null;
            }
            addChildItem(linearLayout, "零件版本" + ("（最新：" + recentVersionName + "）")
                    , mData.get(position).getPicVersion() != null ? "当前：" + mData.get(position).getPicVersion() : "当前：无",
                    (getStatus(position) <= 0 && getStatus(position) >= -1) ? new ClickCallBack() {
                @Override
                public void onClick(View view) {
                    // The version names are copied into an array in list order for the version
                    // picker screen.
                    int listSize = mData.get(position).getSec_vesions().size();
                    String[] names = new String[listSize];
                    for (int i = 0; i < listSize; i++) {
                        names[i] = mData.get(position).getSec_vesions().get(i).getVersionName();
                    }

                    PartVersionActivity.startVersion(mContext, mData.get(position).getPicVersion(),
                            mData.get(position).getPurchaseProjectInfoId(), names, mData.get(position).getPartNumber(),
                            (mData.get(position).getPartNumber() + "/" + mData.get(position).getPartName()).replace("/null", "").replace("null/", ""));
                }
            } : null, null, mContext.getResources().getColor(R.color.blue), version1);
        }
        addChildItem(linearLayout, "材质", mData.get(position).getMaterialName2());
        // A non-null num replaces the reference quantity, and intValue drops any fraction. For
        // example, 3.7 is shown as "3".
        String num = mData.get(position).getReferenceNum();
        if (mData.get(position).getNum() != null) {
            num = mData.get(position).getNum().intValue() + "";
        }
        addChildItem(linearLayout, "数量", num);

        // Custom tags are appended directly to the standard tags before TextUtil.spliteTechnics
        // formats them. An empty result shows a dash instead.
        String technics = mData.get(position).getTags();
        if (mData.get(position).getCustomTags() != null) {
            technics += mData.get(position).getCustomTags();
        }

        if (TextUtil.isEmpty(technics)) {
            technics = "——";
        } else {
            technics = TextUtil.spliteTechnics(technics);
        }
        addChildItem(linearLayout, mContext.getResources().getString(R.string.ime_part_technics), technics);

        String price = null;
        // A blank reference price leaves price null, which addChildItem shows as "——".
        if (mData.get(position).getReferencePrice() != null && mData.get(position).getReferencePrice().trim().length() > 0) {
            try {
                // Shows the unit price, and when num is set it appends the total from BigDecimal
                // multiplication. For example, "2.5" with num 4 gives 2.5 × 4 = 10.0 in the
                // ime_money2 format.
                price = String.format(mContext.getResources().getString(R.string.ime_money), Float.valueOf(mData.get(position).getReferencePrice()));
                if (price != null && mData.get(position).getNum() != null) {
                    Double singlePrice = Double.valueOf(mData.get(position).getReferencePrice());
                    if (singlePrice != null) {
                        BigDecimal bigDecimal1 = new BigDecimal(singlePrice.doubleValue());
                        BigDecimal bigDecimal2 = new BigDecimal(mData.get(position).getNum().intValue());

                        Double result = bigDecimal1.multiply(bigDecimal2).doubleValue();

                        price += String.format(mContext.getResources().getString(R.string.ime_money2), Float.valueOf(result.floatValue()));
                    }
                }
            } catch (Exception e) {
                // If the text does not parse as a number, Float.valueOf throws. The raw text is
                // then shown after a yuan sign, so "abc" becomes "¥abc".
                price = "¥" + mData.get(position).getReferencePrice();
            }
        }

        addChildItem(linearLayout, "目标价", price);


        // Deal price, inquiry number, order number, status, supplier and delivery date are shown
        // only for inquiry (1) and order (2) rows.
        if (getStatus(position) >= 1) {
            String sprice = null;
            if (mData.get(position).getPrice() != null) {
                if (mData.get(position).getNum() != null) {
                    // The total is price × num, computed in BigDecimal and converted to float only
                    // for formatting. Without num, only the unit price is shown.
                    sprice = String.format(mContext.getResources().getString(R.string.ime_money), Float.valueOf(mData.get(position).getPrice().floatValue()));
                    sprice += String.format(mContext.getResources().getString(R.string.ime_money2),
                            Float.valueOf(mData.get(position).getPrice().multiply(new BigDecimal(mData.get(position).getNum().intValue())).floatValue()));

                } else {
                    sprice = String.format(mContext.getResources().getString(R.string.ime_money), Float.valueOf(mData.get(position).getPrice().floatValue()));
                }

            }
            addChildItem(linearLayout, "成交价", sprice);
            addChildItem(linearLayout, "询盘号", mData.get(position).getInquiryOrderCode());
            addChildItem(linearLayout, "订单号", mData.get(position).getTradeOrderCode());

            String orderStatus = null;
            int color = 0;
            // The status row repeats the header's choice of status map and colour, so the two stay
            // in step for the same mode.
            if (getStatus(position) == 1) {

                orderStatus = InquiryOrderStatusMap.getDesc(mData.get(position).getInquiryOrder().getStatus());
                if (getInqiryOrderStatusMode(mData.get(position).getInquiryOrder()) == 1) {
                    color = mContext.getResources().getColor(R.color.ime_color_universal_ff8400);
                } else {
                    color = mContext.getResources().getColor(R.color.ime_color_universal_757575);
                }
            } else {
                orderStatus = TradeOrderPurchaseStatusMap.getDesc(mData.get(position).getTradeOrder().getTradeOrderPurchaseStatus());
                if (getTradeOrderStatusMode(mData.get(position).getTradeOrder()) == 1) {
                    color = mContext.getResources().getColor(R.color.blue);
                } else {
                    color = mContext.getResources().getColor(R.color.ime_color_universal_757575);
                }
            }
            // Passing the status text as its own highlight text colours the whole value in the
            // chosen colour.
            addChildItem(linearLayout, "状态", orderStatus, null, orderStatus, color, null);
            addChildItem(linearLayout, "生产供应商", mData.get(position).getEnterpriseName());
            addChildItem(linearLayout, "收货日期", DateFormatUtils.formatData(mData.get(position).getTakeDeliveryTm(), "yyyy.MM.dd"));

        }


        // The "none" placeholder is only for display. The click handler below passes getRemark(),
        // which may be null or blank, to the editor screen.
        String remarks = mData.get(position).getRemark();
        if (remarks == null || remarks.trim().length() == 0) {
            remarks = "无";
        }
        addChildItem(linearLayout, "备注", remarks, new ClickCallBack() {
            @Override
            public void onClick(View view) {
                // The title is "number/name" with a null half stripped. For example, number "P-1"
                // and name null give "P-1/null", which becomes "P-1".
                PartVersionActivity.startRemarks(mContext, mData.get(position).getRemark(), mData.get(position).getPurchaseProjectInfoId(),
                        (mData.get(position).getPartNumber() + "/" + mData.get(position).getPartName()).replace("/null", "").replace("null/", ""));
            }
        });


    }


    /**
     * Starts from picVersion and scans the list with String.compareTo. Any name that sorts equal
     * or higher replaces the current best. For example, picVersion "A2" with versions ["A1", "A3"]
     * gives "A3".
     */
    private String getRecentVersion(int position) {
        List<AccVersionInter> versions = mData.get(position).getSec_vesions();
        if (versions == null)
            return "";

        String recentVersionName = "";


        if (mData.get(position).getPicVersion() != null)
            recentVersionName = mData.get(position).getPicVersion();

        for (int i = 0; i < versions.size(); i++) {
            // Each version name is dereferenced, so a null name in the list would throw here.
            int result = versions.get(i).getVersionName().compareTo(recentVersionName);
            if (result >= 0) {
                recentVersionName = versions.get(i).getVersionName();
            }
        }

        return recentVersionName;
    }


    /**
     * The last row's divider runs the full width, and every other divider is inset on the left by
     * ime_uni_30. It is set on every bind because recycled rows move between positions.
     */
    private void setDividerParams(View divider, int position) {

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) divider.getLayoutParams();
        if (position == getCount() - 1) {
            layoutParams.leftMargin = 0;
        } else {
            layoutParams.leftMargin = (int) mContext.getResources().getDimension(R.dimen.ime_uni_30);
        }
        divider.setLayoutParams(layoutParams);
    }

    /**
     * Click hook for a detail row's value text. A non-null instance also makes addChildItem show
     * the arrow drawable.
     */
    interface ClickCallBack {
        public void onClick(View view);
    }

    /**
     * The shorter overloads all pass down to the eight-argument version, defaulting to no click,
     * no highlight, colour 0, no progress bar and no remark highlight.
     */
    private void addChildItem(LinearLayout parentView, String nameText, String numText) {
        addChildItem(parentView, nameText, numText, null);
    }

    private void addChildItem(LinearLayout parentView, String nameText, String numText, boolean displayProgressBar) {
        addChildItem(parentView, nameText, numText, null, null,
                0, displayProgressBar, null);
    }

    private void addChildItem(LinearLayout parentView, String nameText, String numText,
                              ClickCallBack numClick) {
        addChildItem(parentView, nameText, numText, numClick, null, 0, false, null);
    }

    private void addChildItem(LinearLayout parentView, String nameText, String numText,
                              ClickCallBack numClick, String nameHightLightText, int color, String remark) {
        addChildItem(parentView, nameText, numText, numClick, nameHightLightText, color, false, remark);
    }


    /**
     * Inflates one label/value pair and appends it to parentView. The name can be highlighted with
     * remark, and the value with nameHightLightText in the given colour.
     */
    private void addChildItem(LinearLayout parentView, String nameText, String numText,
                              final ClickCallBack numClick, String nameHightLightText, int color, boolean displayProgressBar, String remark) {
        View childItem = LayoutInflater.from(mContext).inflate(R.layout.ime_singlepartlist_item_childitem, null);
        parentView.addView(childItem);
        // A null or empty value becomes "——" and drops the value highlight, so the highlight never
        // points at text that is not shown.
        if (numText == null || numText.length() == 0) {
            numText = "——";
            nameHightLightText = null;

        }
        TextView name = (TextView) childItem.findViewById(R.id.itemName);
        if (remark != null) {
            TextUtil.showHightLightText(name, nameText, remark, mContext.getResources().getColor(R.color.ime_color_universal_ff240d));
        } else {
            name.setText(nameText);
        }

        TextView num = (TextView) childItem.findViewById(R.id.itemText);
        if (nameHightLightText != null) {
            TextUtil.showHightLightText(num, numText, nameHightLightText, color);
        } else
            num.setText(numText);


        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) num.getLayoutParams();

        ProgressBar loadingBar = (ProgressBar) childItem.findViewById(R.id.versionProgressBar);

        // While loading, the value is no longer aligned to the parent's right edge and gets a
        // right margin, which leaves room for the progress bar. The else branch restores right
        // alignment because a recycled child layout is not assumed here.
        if (displayProgressBar) {
            loadingBar.setVisibility(View.VISIBLE);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.rightMargin = (int) mContext.getResources().getDimension(R.dimen.ime_uni_15);
        } else {
            loadingBar.setVisibility(View.GONE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.rightMargin = 0;
        }

        num.setLayoutParams(layoutParams);

        // setCompoundDrawables uses the drawable's own bounds, so they are set before it is
        // attached.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        num.setCompoundDrawablePadding((int) mContext.getResources().getDimension(R.dimen.ime_uni_20));
        // The arrow and the click listener are set together, so only values with a callback look
        // clickable.
        if (numClick != null) {//onClick Drawable
            num.setCompoundDrawables(null, null, drawable, null);
            num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    numClick.onClick(v);
                }
            });
        } else {
            num.setCompoundDrawables(null, null, null, null);
        }

    }

    /**
     * This and the two methods below are required by MHttpUtils.IOAuthCallBack, which the class
     * declares, and each has an empty body.
     */
    @Override
    public <T> void getResult(String url, T t) {
        
    }

    @Override
    public void onError(Throwable e, String url) {
        
    }

    @Override
    public void onFinished(String url) {
        
    }
}

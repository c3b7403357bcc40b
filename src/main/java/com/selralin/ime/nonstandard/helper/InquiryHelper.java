/*
 * Static helpers that turn an inquiry order and its items into display text and badge styling; no
 * state is kept between calls. Each item stores its batch-delivery data as a JSON string, and
 * getBatchDeliverItems parses it with fastjson, returning null when parsing throws. The
 * arrival-time, batch-check and receive-time helpers all build on that parse and re-parse on every
 * call. Other helpers decide whether a supplier stays anonymous, mask supplier names, style the
 * inquiry-type badge, format part sizes with missing dimensions dropped, and join order-level and
 * first-item process text.
 */
package com.selralin.ime.nonstandard.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selralin.R;
import com.selralin.baselibrary.utils.DateExtensionsKt;
import com.selralin.baselibrary.utils.DateFormatUtils;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.mapi.enumeration.enmuclass.InquiryTypeMap;
import com.selralin.mapi.enumeration.enmuclass.QuotationOrderStatusMap;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderItem;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.mgateway.vo.efeibiao.order.BatchDeliverItem;
import com.selralin.mgateway.vo.efeibiao.order.TradeOrderItem;

import java.util.Date;
import java.util.List;

public class InquiryHelper {

    /**
     * 是否是匿名非标件询盘
     */
    public static boolean isAnonymousInquiry(InquiryOrder order, QuotationOrder quotationOrder) {
        // 隐私询报价
        boolean isAnonymous = isAnonymous(order);
        // A private inquiry stops being anonymous once its quotation order is in WR or SR status.
        boolean isWrOrSr = isWRorSR(quotationOrder);
        return isAnonymous && !isWrOrSr;
    }

    /**
     * 是否是匿名隐私询盘
     */
    private static boolean isAnonymous(InquiryOrder order) {
        // isPrivate must be exactly 1; a null value counts as not private.
        return order.getIsPrivate() != null && order.getIsPrivate() == 1;
    }

    private static boolean isWRorSR(QuotationOrder quotationOrder) {
        // With no quotation order or no quotation id, this returns false, so a private inquiry
        // stays anonymous.
        if (quotationOrder == null || quotationOrder.getQuotationOrderId() == null) {
            return false;
        }
        // getStatus() must be non-null whenever the id is present, because equals is called on it.
        boolean wrStatus = quotationOrder.getStatus().equals(QuotationOrderStatusMap.WR);
        boolean isSR = quotationOrder.getStatus().equals(QuotationOrderStatusMap.SR);
        return wrStatus || isSR;
    }

    /**
     * Keeps the first two characters and, for names of six or more, also the last two, with four
     * asterisks between. Example: a 7-character name ABCDEFG gives AB****FG, a 4-character name
     * gives its first two plus ****, and a 1- or 2-character name gives its first character plus
     * ****. An empty name throws from substring(0, 1), and a null name throws on length().
     */
    public static String getAnonymousName(String supplierName) {
        int length = supplierName.length();
        String suffix = "****";
        String abname;
        if (length < 6 && length > 2) {
            abname = supplierName.substring(0, 2) + suffix;
        } else if (length >= 6) {
            abname = supplierName.substring(0, 2) + suffix + supplierName.substring(length - 2, length);
        } else if (length <= 2) {
            abname = supplierName.substring(0, 1) + suffix;
        } else {
            abname = suffix;
        }
        return abname;
    }

    /**
     * A null type returns without touching the view. Each known badge type sets text, text colour
     * and a stroke of the same colour, with width ime_uni_2. The view's background must be a
     * GradientDrawable, or the cast throws.
     */
    public static void setInquiryTypeLayout(Context context, TextView tv, String inquiryTypeDesc) {
        if (inquiryTypeDesc == null) return;
        if (inquiryTypeDesc.equals(InquiryTypeMap.ATG)) {
            tv.setVisibility(View.VISIBLE);
            tv.setText("管家");
            int color = context.getResources().getColor(R.color.ime_color_universal_ff8400);
            tv.setTextColor(color);
            GradientDrawable drawable = (GradientDrawable) tv.getBackground();
            int dimension = (int) context.getResources().getDimension(R.dimen.ime_uni_2);
            drawable.setStroke(dimension, color);
        } else if (inquiryTypeDesc.equals(InquiryTypeMap.FTG)) {
            tv.setVisibility(View.VISIBLE);
            tv.setText("指定价");
            int color = Color.parseColor("#e43500");
            tv.setTextColor(color);
            GradientDrawable drawable = (GradientDrawable) tv.getBackground();
            int dimension = (int) context.getResources().getDimension(R.dimen.ime_uni_2);
            drawable.setStroke(dimension, color);
        } else if (inquiryTypeDesc.equals(InquiryTypeMap.TTG)) {
            tv.setVisibility(View.VISIBLE);
            tv.setText("后议价");
            int color = context.getResources().getColor(R.color.ime_color_universal_008aff);
            tv.setTextColor(color);
            GradientDrawable drawable = (GradientDrawable) tv.getBackground();
            int dimension = (int) context.getResources().getDimension(R.dimen.ime_uni_2);
            drawable.setStroke(dimension, color);
        } else if (inquiryTypeDesc.equals(InquiryTypeMap.DIR)) {
            tv.setVisibility(View.VISIBLE);
            tv.setText("定向");
            int color = Color.parseColor("#60ce1d");
            tv.setTextColor(color);
            GradientDrawable drawable = (GradientDrawable) tv.getBackground();
            int dimension = (int) context.getResources().getDimension(R.dimen.ime_uni_2);
            drawable.setStroke(dimension, color);
        } else if (inquiryTypeDesc.equals(InquiryTypeMap.COM)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    //零件尺寸
    public static String formatPartSize(InquiryOrderItem item) {
        String sizeUnit = "";
        if (item.getSizeUnit() != null) {
            sizeUnit = item.getSizeUnit().getDesc();
        }
        String length = item.getLength() == null ? "null" : "长" + item.getLength();
        String width = item.getWidth() == null ? "null" : "宽" + item.getWidth();
        String height = item.getHeight() == null ? "null" : "高" + item.getHeight();
        String size = length + " * " + width + " * " + height + " " + sizeUnit;
        //去掉缺失的尺寸
        size = size.replace(" * null", "");
        size = size.replace("null * ", "");
        size = size.replace("null", "");
        if (size.trim().length() == 0) {
            return "——";
        } else {
            return size;
        }
    }
    //零件尺寸
    public static String formatPartSize(TradeOrderItem item) {
        String sizeUnit = "";
        if (item.getSizeUnit() != null) {
            sizeUnit = item.getSizeUnit().getDesc();
        }

        String length = item.getLength() == null ? "null" : "长" + item.getLength();
        String width = item.getWidth() == null ? "null" : "宽" + item.getWidth();
        String height = item.getHeight() == null ? "null" : "高" + item.getHeight();
        String size = length + " * " + width + " * " + height + " " + sizeUnit;

        //去掉缺失的尺寸
        size = size.replace(" * null", "");
        size = size.replace("null * ", "");
        size = size.replace("null", "");

        if (size.trim().length() == 0) {
            return "——";
        } else {
            return size;
        }
    }

    /**
     * Joins the yyyy-MM-dd form of each non-null deliverTm with "、", for example A、B for two
     * dates. Null entries and null dates are skipped. "暂无" is returned when parsing gives null or
     * no date survives.
     */
    public static String getArrivalTimeStr(InquiryOrderItem inquiryOrderItem) {
        List<BatchDeliverItem> batchDeliverItems = getBatchDeliverItems(inquiryOrderItem);
        String batchDeliverStr = "暂无";
        if (batchDeliverItems != null) {
            batchDeliverStr = "";
            for (int j = 0; j < batchDeliverItems.size(); j++) {
                if (batchDeliverItems.get(j) == null) {
                    continue;
                }
                Date deliverTm = batchDeliverItems.get(j).getDeliverTm();
                if (deliverTm == null) {
                    continue;
                }
                String expectRcvTmStr = (String) DateFormat.format("yyyy-MM-dd", deliverTm);
                // The separator goes only between entries, so the string never starts with "、".
                if (batchDeliverStr.length() > 0) {
                    batchDeliverStr = batchDeliverStr + "、" + expectRcvTmStr;
                } else {
                    batchDeliverStr = batchDeliverStr + expectRcvTmStr;
                }
            }
            if (TextUtil.isEmpty(batchDeliverStr)) {
                batchDeliverStr = "暂无";
            }
        }
        return batchDeliverStr;
    }

    /**
     * Same as getArrivalTimeStr, but the "暂无" placeholder becomes an empty string.
     */
    public static String getArrivalTimeStr2(InquiryOrderItem inquiryOrderItem) {
        String arrivalTimeStr = getArrivalTimeStr(inquiryOrderItem);
        return arrivalTimeStr.replace("暂无", "");
    }

    /**
     * Parses the item's batchDeliverItem JSON text. Any exception is printed and swallowed, and
     * null is returned, so every caller must handle a null list.
     */
    public static List<BatchDeliverItem> getBatchDeliverItems(InquiryOrderItem itemObj) {
        List<BatchDeliverItem> resultList = null;
        try {
            TypeReference<List<BatchDeliverItem>> jdt = new TypeReference<List<BatchDeliverItem>>() {
            };
            resultList = JSON.parseObject(itemObj.getBatchDeliverItem(), jdt.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resultList;
    }

    /**
     * Returns true as soon as any item has more than one batch entry. A single entry, an empty
     * list or a failed parse counts as not batch. getInquiryOrderItems() must be non-null.
     */
    public static boolean isBatchDeliver(InquiryOrder inquiryOrder) {
        List<InquiryOrderItem> inquiryOrderItems = inquiryOrder.getInquiryOrderItems();
        for (int i = 0; i < inquiryOrderItems.size(); i++) {
            InquiryOrderItem inquiryOrderItem = inquiryOrderItems.get(i);
            List<BatchDeliverItem> batchDeliverItems = getBatchDeliverItems(inquiryOrderItem);
            if (batchDeliverItems != null && batchDeliverItems.size() > 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * For steward-type inquiries, this gives the batch label when any item has several batches,
     * otherwise the latest single date. For other types, it parses expectRcvTm with the yyyy-MM-dd
     * HH:mm:ss pattern and formats the result.
     */
    public static String getRcvTm(InquiryOrder inquiryOrder) {
        String rcvTm;
        if (InquiryTypeMap.isSteward(inquiryOrder.getInquiryType())) {
            if (isBatchDeliver(inquiryOrder)) {
                rcvTm = "分批交货";
            } else {
                rcvTm = getLastRcvTm(inquiryOrder);
            }
        } else {
            rcvTm = DateFormatUtils.formatData(DateExtensionsKt.getDate(inquiryOrder.getExpectRcvTm(), "yyyy-MM-dd HH:mm:ss"));
        }
        return rcvTm;
    }
    private static String getLastRcvTm(InquiryOrder inquiryOrder) {
        // A one-slot array holds the latest first-entry date found so far across all items.
        Date[] dates = new Date[1];
        List<InquiryOrderItem> inquiryOrderItems = inquiryOrder.getInquiryOrderItems();
        for (int i = 0; i < inquiryOrderItems.size(); i++) {
            InquiryOrderItem inquiryOrderItem = inquiryOrderItems.get(i);
            List<BatchDeliverItem> batchDeliverItems = getBatchDeliverItems(inquiryOrderItem);
            if (batchDeliverItems != null && !batchDeliverItems.isEmpty()) {
                // Only the first entry of each list is read, which fits the non-batch case. A
                // parsed empty list is skipped.
                BatchDeliverItem batchDeliverItem = batchDeliverItems.get(0);
                if (batchDeliverItem == null) {
                    continue;
                }
                // The first entry seen fills the slot even when its deliverTm is null. The slot
                // then stays null, so the next item takes this branch again.
                if (dates[0] == null) {
                    dates[0] = batchDeliverItem.getDeliverTm();
                } else {
                    Date deliverTm = batchDeliverItem.getDeliverTm();
                    if (deliverTm == null) {
                        continue;
                    }
                    long t = deliverTm.getTime();
                    long il = dates[0].getTime();
                    if (t > il) {
                        dates[0] = deliverTm;      //取大的作为交货日期 进行展示
                    }
                }
            }
        }
        // Falls back to the order's expectRcvTm when no item gave a date, and to "——" when that is
        // also missing.
        if (dates[0] == null && inquiryOrder.getExpectRcvTm() != null) {
            String date = DateFormatUtils.formatData(DateExtensionsKt.getDate(inquiryOrder.getExpectRcvTm(), "yyyy-MM-dd HH:mm:ss"));
            return date;
        } else if (dates[0] != null) {
            String date = DateFormatUtils.formatData(dates[0]);
            return date;
        }
        String rcvTm = "——";
        return rcvTm;
    }
    /**
     * More than one parsed entry gives the batch label; otherwise the single date comes from
     * getPublishArrivalTimeStr.
     */
    public static String getPublishRcvTm(InquiryOrderItem inquiryOrderItem) {
        List<BatchDeliverItem> batchDeliverItems = getBatchDeliverItems(inquiryOrderItem);
        if (batchDeliverItems != null && batchDeliverItems.size() > 1) {
            return "分批交货";
        } else {
            return getPublishArrivalTimeStr(inquiryOrderItem);
        }
    }
    public static String getPublishArrivalTimeStr(InquiryOrderItem inquiryOrderItem) {
        List<BatchDeliverItem> batchDeliverItems = getBatchDeliverItems(inquiryOrderItem);
        // The result is "未填写" when the list is null and "" when it is empty. The loop overwrites,
        // so the last non-null date is the one returned.
        String batchDeliverStr = "未填写";
        if (batchDeliverItems != null) {
            batchDeliverStr = "";
            for (int j = 0; j < batchDeliverItems.size(); j++) {
                if (batchDeliverItems.get(j) == null) {
                    continue;
                }
                Date deliverTm = batchDeliverItems.get(j).getDeliverTm();
                if (deliverTm == null) {
                    continue;
                }
                String expectRcvTmStr = (String) DateFormat.format("yyyy-MM-dd", deliverTm);
                batchDeliverStr = expectRcvTmStr;
            }
        }
        return batchDeliverStr;
    }

    /**
     * The first item is always read, so the order needs at least one item. When the order-level
     * text is empty, the item text is used as is, including the "——" and "详见图纸" placeholders.
     * Otherwise the item text is appended after "、" unless it is one of those two. The item text
     * must be non-null, because equals is called on it.
     */
    public static String getInquiryOrderTec(InquiryOrder inquiryOrder) {
        String inquiryTec = TextUtil.splitTechnicsText(inquiryOrder);
        String itemTec = TextUtil.splitTechnicsText(inquiryOrder.getInquiryOrderItems().get(0));
        if (TextUtil.isEmpty(inquiryTec)) {
            inquiryTec = itemTec;
        } else if (!itemTec.equals("——") && !itemTec.equals("详见图纸")) {
            inquiryTec = inquiryTec + "、" + itemTec;
        }
        return inquiryTec;
    }
}

/*
 * Binds quotation items to an ExpandableListView: each group is one item, showing its part number
 * and either a compact price summary when collapsed or part details with price or skip information
 * when expanded, while its children list the price breakdown rows. When editAble, the price,
 * detail and remark inputs carry TextWatchers that write values back into the items in datas and
 * then call callBack.onPriceChanged, after which notifySubTotalPriceView can refresh the
 * unit-price rows kept in textViewMap1 and textViewMap2. One date picker, currentPosition and the
 * focusGroup/focusChild pair are shared by all rows. Empty hooks are left for overriding.
 */
package com.selralin.ime.nonstandard.detailsQuotation.adapter;

import android.app.Activity;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.selralin.ExtensionsKt;
import com.selralin.R;
import com.selralin.baselibrary.utils.DateExtensionsKt;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.ImeInterface.PartQuoteDetailEditTextCallBack;
import com.selralin.ime.nonstandard.detailsQuotation.utils.PriceUtils;
import com.selralin.ime.nonstandard.helper.InquiryHelper;
import com.selralin.ime.nonstandard.util.ImeColorStyle;
import com.selralin.ime.nonstandard.util.ImeDecimalFormat;
import com.selralin.ime.nonstandard.util.QuotationOrderReflex;
import com.selralin.ime.nonstandard.util.QuotationUtils;
import com.selralin.ime.ui.EeibiaoHelperKt;
import com.selralin.ime.ui.VoExtensionsKt;
import com.selralin.mapi.enumeration.enmuclass.InquiryTypeMap;
import com.selralin.mapi.enumeration.enmuclass.QuantityUnitMap;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.InquiryOrderItem;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrderItem;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Relies on state from BaseExpandableListViewAdapter (mContext, datas, quotationOrder,
 * mInquiryOrder, callBack, isSupplier, childCount and the quote-index helpers). A group position
 * indexes datas, quotationOrder's item list and the inquiry order's item list by the same number.
 */
public class DetailsBaseAdapter extends BaseExpandableListViewAdapter {

    /**
     * Created with no Looper argument, so it posts to the looper of the thread that builds the
     * adapter; it is used only for the delayed expand and collapse in addItemClickListener.
     */
    Handler handler = new Handler();
    /**
     * Group of the last price input that took focus or a click. The start value -1 matches no row,
     * so createChildView refocuses nothing until a cell has been recorded.
     */
    int focusGroup = -1;
    /**
     * Set only by the listeners in setChildView; the date and remark rows update focusGroup alone
     * and leave this as it was.
     */
    int focusChild = -1;
    /**
     * Starts as callBack != null in both constructors. When true, group views are never reused,
     * header taps toggle groups, and the inputs and the date and remark child rows appear;
     * InputPriceTextWatcher, which calls callBack without a null check, is attached only in this
     * mode.
     */
    public boolean editAble = true;
    /**
     * Maps a group position to the child TextView of its b4Pos row (labelled 含税单价), which shows
     * QuotationUtils.getPriceBeforeTax of the price; only the view from the latest createChildView
     * call per group is kept.
     */
    public Map<Integer, TextView> textViewMap1 = new HashMap<>();
    /**
     * Maps a group position to the child TextView of its pos row (labelled 未税单价), which shows the
     * price itself.
     */
    public Map<Integer, TextView> textViewMap2 = new HashMap<>();
    /**
     * Header taps return early while this is null, so no group can be toggled by a tap until
     * setListView has been called.
     */
    public ExpandableListView listView;
    /**
     * Receives the ATG quote switch taps; while it is null the switch does nothing.
     */
    public onSkipChangedListener skipChangedListener;

    /**
     * 回复交期的时间选择器
     */
    public TimePickerView datePicker;
    /**
     * Group whose delivery date the picker is editing; it is set just before datePicker.show(), so
     * setDate writes to the row that was tapped.
     */
    public int currentPosition = 0;

    /**
     * Read only while binding, so a new value shows once the list is redrawn; this setter triggers
     * no refresh. When true, collapsed groups go to bindTTGPriceLayout and expanded groups hide
     * the computed price blocks.
     */
    public void setAtgShowDetailsLayout(boolean atgShowDetailsLayout) {
        this.atgShowDetailsLayout = atgShowDetailsLayout;
    }

    public void setListView(ExpandableListView listView) {
        this.listView = listView;
    }

    public void setSkipChangedListener(onSkipChangedListener skipChangedListener) {
        this.skipChangedListener = skipChangedListener;
    }

    /**
     * A null callBack makes the adapter read-only through editAble.
     */
    public DetailsBaseAdapter(Activity context, List datas, QuotationOrder quotationOrder, InquiryOrder inquiryOrder, PartQuoteDetailEditTextCallBack callBack) {
        super(context, datas, quotationOrder, inquiryOrder, callBack);
        editAble = callBack != null;
    }

    /**
     * Same as above, with the role flag also stored here; isSupplier picks which price, remark and
     * delivery-time fields are read and written.
     */
    public DetailsBaseAdapter(Activity context, List datas, QuotationOrder quotationOrder, InquiryOrder inquiryOrder, PartQuoteDetailEditTextCallBack callBack, boolean isSupplier) {
        super(context, datas, quotationOrder, inquiryOrder, callBack, isSupplier);
        editAble = callBack != null;
        this.isSupplier = isSupplier;
    }


    /**
     * One holder type serves both levels: findViews fills the group-row fields and createChildView
     * fills the child-row fields. The fields of the other level, and those that neither path looks
     * up (number, price, contentView, afterPrice, beforePrice), stay null.
     */
    public class PartHolder {
        //title
        public TextView number;
        public TextView price;
        public TextView partTitle;

        //detail
        public TextView partName;
        public ImageView partImg;
        public TextView partMaterial;
        public TextView partTechnique;
        public TextView partSize;
        public TextView partCount;
        public TextView partDetailsInfo;

        //报价状态
        public View topDivider;
        public View detailLayout;
        public View topLayout;
        public ViewGroup contentView;
        public ImageView expandIcon;
        public TextView quoteSwitch;

        //start----price layou相关   --------------采购商、供应商默认
        public View priceLayout;//有报价
        public View noQuoteLayout, noQuoteLayout2;//无报价
        //default price layout
        public View singlePriceLayout;
        public TextView singlePriceText;
        public EditText priceInput;
        //default price layout
        public View totalPriceLayout;
        public TextView totalPriceText;
        public EditText priceInput2;
        public TextView priceIcon;
        public EditText et_part_remark;
        public TextView tv_remark;

        public TextView noPriceText;
        public TextView noQuoteText;
        public TextView noQuoteReason, noQuoteReason2;
        public TextView tv_complete_date;


        //count layout
        public View countLayout;
        public TextView countText;
        public TextView countUnit;

        //不显示count、单价和合计
        public View simpleQuoteLayout, simpleQuoteLayout2, simpleQuoteLayout3;
        public TextView simplePartCount;
        public TextView simplePartUnit;
        public TextView arrivalTime;


        //ttg 詢比價 採購商默認
        public View afterPrice;
        public View beforePrice;
        public View ttgPriceLayout;
        public TextView purNoPriceText;
        public View purSinglePriceLayout;
        public TextView purSinglePriceText;
        public TextView purHint;
        public TextView purPriceIcon;
        public TextView supNoPriceText;
        public View supSinglePriceLayout;
        public TextView supSinglePriceText;
        public TextView supHint;
        public TextView supPriceIcon;
        public EditText ttgPriceInput;
        public View ttgSupPriceLayout;
        public TextView anotherPrice1;
        public TextView anotherPrice2;
        public TextView targetPrice;

        /*以下是展开部分*/
        public TextView childName;
        public TextView childPriceText;
        public View childInputLayout;
        public EditText childPriceInput;
        public TextView tv_input_date;
        public EditText et_remark;
    }

    /**
     * Looks up every group-row view once and caches it in a new holder. findViewById gives null
     * for an id that the inflated layout lacks, so the group layout has to contain each id that
     * the binding code touches.
     */
    public PartHolder findViews(View view) {
        PartHolder holder = new PartHolder();
        holder.priceLayout = view.findViewById(R.id.priceLayout);
        holder.detailLayout = view.findViewById(R.id.detailLayout);
        holder.partImg = view.findViewById(R.id.partImg);
        holder.partMaterial = view.findViewById(R.id.partMaterial);
        holder.partTechnique = view.findViewById(R.id.partTechnique);
        holder.partSize = view.findViewById(R.id.partSize);
        holder.partCount = view.findViewById(R.id.partCount);
        holder.partDetailsInfo = view.findViewById(R.id.partDetailsInfo);

        // 根据报价状态展示
        holder.topLayout = view.findViewById(R.id.titleLayout);
        holder.topDivider = view.findViewById(R.id.divider);
        holder.partTitle = view.findViewById(R.id.partTitle);
        holder.partName = view.findViewById(R.id.partName);
        holder.tv_complete_date = view.findViewById(R.id.tv_complete_date);
        // 无报价
        holder.noPriceText = view.findViewById(R.id.noPriceText);

        // 单 总 数量合计
        holder.singlePriceLayout = view.findViewById(R.id.singlePriceLayout);
        holder.totalPriceLayout = view.findViewById(R.id.totalPriceLayout);
        holder.countLayout = view.findViewById(R.id.countLayout);
        holder.priceIcon = view.findViewById(R.id.priceIcon);
        holder.singlePriceText = view.findViewById(R.id.singlePriceText);
        holder.totalPriceText = view.findViewById(R.id.totalPriceText);
        holder.countText = view.findViewById(R.id.countTextView);
        holder.countUnit = view.findViewById(R.id.countUnit);

        holder.expandIcon = view.findViewById(R.id.expandIcon);
        //无报价
        holder.noQuoteLayout = view.findViewById(R.id.noQuoteLayout);
        holder.noQuoteLayout2 = view.findViewById(R.id.noQuoteLayout2);
        holder.noQuoteText = view.findViewById(R.id.noQuoteText);
        holder.noQuoteReason = view.findViewById(R.id.noQuoteReason);
        holder.noQuoteReason2 = view.findViewById(R.id.noQuoteReason2);
        holder.arrivalTime = view.findViewById(R.id.arrivalTime);
        holder.quoteSwitch = view.findViewById(R.id.quoteSwitch);
        //不显示count
        holder.simpleQuoteLayout = view.findViewById(R.id.simpleQuoteLayout);
        holder.simpleQuoteLayout2 = view.findViewById(R.id.simpleQuoteLayout2);
        holder.simpleQuoteLayout3 = view.findViewById(R.id.simpleQuoteLayout3);
        holder.simplePartCount = view.findViewById(R.id.simplePartCount);
        holder.simplePartUnit = view.findViewById(R.id.simplePartUnit);

        //采购商供应商 默认文本框
        holder.priceInput = view.findViewById(R.id.priceInput);
        //采购商供应商 总合计文本框
        holder.priceInput2 = view.findViewById(R.id.priceInput2);
        // 零件备注
        holder.et_part_remark = view.findViewById(R.id.et_part_remark);

        //ttg 询比价layout
        holder.ttgPriceLayout = view.findViewById(R.id.ttgPriceLayout);

        // 无报价
        holder.purNoPriceText = view.findViewById(R.id.purNoPriceText);
        // 默认状态
        holder.purSinglePriceLayout = view.findViewById(R.id.purSinglePriceLayout);
        holder.purSinglePriceText = view.findViewById(R.id.purSinglePriceText);
        holder.purHint = view.findViewById(R.id.purHint);
        holder.purPriceIcon = view.findViewById(R.id.purPriceIcon);
        // 无报价
        holder.supNoPriceText = view.findViewById(R.id.supNoPriceText);
        // 默认状态
        holder.supSinglePriceLayout = view.findViewById(R.id.supSinglePriceLayout);
        holder.supSinglePriceText = view.findViewById(R.id.supSinglePriceText);
        holder.supHint = view.findViewById(R.id.supHint);
        holder.supPriceIcon = view.findViewById(R.id.supPriceIcon);
        // 默认文本框
        holder.ttgPriceInput = view.findViewById(R.id.ttgPriceInput);

        // 总合计文本框
        holder.ttgSupPriceLayout = view.findViewById(R.id.ttgSupPriceLayout);
        // 零件备注
        holder.tv_remark = view.findViewById(R.id.tv_remark);

        //ttg 底下文本
        holder.anotherPrice1 = view.findViewById(R.id.anotherPrice1);
        holder.anotherPrice2 = view.findViewById(R.id.anotherPrice2);

        holder.targetPrice = view.findViewById(R.id.targetPrice);
        return holder;
    }


    /**
     * Binds one group row: title and divider, then content, header click and quote switch. This
     * order matters because addQuoteSwitchListener reads the switch visibility that setContentData
     * has just set through setPartInfo for expanded groups.
     */
    @Override
    public View createGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        View convertView = null;
        final PartHolder holder;
        //编辑模式下不复用view
        if (!editAble) {
            // Read-only mode attaches no TextWatchers, so a recycled view and its tagged holder
            // can be rebound as they are.
            if (view == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.ime_expandable_listview_groupview, null);
                holder = findViews(convertView);
                convertView.setTag(holder);
            } else {
                convertView = view;
                holder = (PartHolder) view.getTag();
            }
        } else {
            // setPartInfo and showSimpleQuoteLayout add TextWatchers on each edit-mode bind. A
            // recycled view would keep every earlier watcher, each writing to its own group
            // position, so edit mode inflates a new untagged view every time.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.ime_expandable_listview_groupview, null);
            holder = findViews(convertView);

        }
        // The title is the 1-based position, 、 and the part number, or —— when the number is null:
        // group 0 without a part number reads 1、——. getInquiryOrderItem() must be non-null here,
        // whereas setPartInfo checks it first.
        holder.partTitle.setText((groupPosition + 1) + "、" + (datas.get(groupPosition).getInquiryOrderItem().getPartNumber() == null ? "——" : datas.get(groupPosition).getInquiryOrderItem().getPartNumber()));

        // Only the first group hides its top divider.
        if (groupPosition == 0) {
            holder.topDivider.setVisibility(View.GONE);
        } else {
            holder.topDivider.setVisibility(View.VISIBLE);
        }

        setContentData(holder, groupPosition, isExpanded);
        addItemClickListener(holder, groupPosition, isExpanded);
        addQuoteSwitchListener(holder, groupPosition);

        // A new picker replaces the shared datePicker on every group bind. Each one calls setDate,
        // which reads currentPosition, so the last picker built serves any row. The type array
        // shows only year, month and day, and the range starts at the current moment with no upper
        // bound, so earlier days cannot be picked.
        datePicker = new TimePickerBuilder(mContext, (date, v) -> {
            setDate(date);
        }).setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false).setRangDate(Calendar.getInstance(), null)
                .build();
        // Records the group and resets the picker to today before it opens.
        holder.tv_complete_date.setOnClickListener(v -> {
            currentPosition = groupPosition;
            datePicker.setDate(Calendar.getInstance());
            datePicker.show();
        });

        return convertView;
    }

    /**
     * Formats the picked date as yyyy-MM-dd and stores it on the item at currentPosition, as the
     * supplier delivery time for a supplier or the purchase delivery time otherwise. It then
     * redraws the whole list so the date texts are bound again.
     */
    public void setDate(Date date) {
        if (isSupplier) {
            datas.get(currentPosition).setSupplierDeliverTime(DateExtensionsKt.getFormatDate(date, "yyyy-MM-dd"));
        } else {
            datas.get(currentPosition).setPurchaseDeliverTime(DateExtensionsKt.getFormatDate(date, "yyyy-MM-dd"));
        }
        notifyDataSetChanged();
    }

    /**
     * 设置零件信息、报价信息
     *
     * @param holder
     * @param groupPosition
     * @param isExpanded
     */
    public void setContentData(final PartHolder holder, final int groupPosition, boolean isExpanded) {
        // The hides in this branch come after setPartInfo, so priceLayout, noQuoteLayout,
        // simpleQuoteLayout and ttgPriceLayout end up hidden whatever earlier binding set. The
        // collapsed branch hides the blocks that only setPartInfo manages.
        if (isExpanded) {
            setPartInfo(holder, groupPosition);
            //展开后全部隐藏
            holder.priceLayout.setVisibility(View.GONE);
            holder.noQuoteLayout.setVisibility(View.GONE);
            holder.simpleQuoteLayout.setVisibility(View.GONE);
            holder.detailLayout.setVisibility(View.VISIBLE);
            holder.expandIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_retract));
            holder.ttgPriceLayout.setVisibility(View.GONE);
        } else {
            bindSimpleView(holder, groupPosition);
            holder.simpleQuoteLayout3.setVisibility(View.GONE);
            holder.simpleQuoteLayout2.setVisibility(View.GONE);
            holder.noQuoteLayout2.setVisibility(View.GONE);
            holder.detailLayout.setVisibility(View.GONE);
            holder.expandIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_drop_down));
        }
    }

    /**
     * 标题栏点击事件
     */
    public void addItemClickListener(final PartHolder holder, final int groupPosition, final boolean isExpanded) {
        // Read-only adapters and quotation templates get no header listener at all.
        if (!editAble || isQuotationTemplate()) {
            return;
        }
        holder.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listView == null)
                    return;
                // The keyboard is hidden for whichever of the three price inputs holds focus,
                // checked in this order.
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(mContext.INPUT_METHOD_SERVICE);
                if (holder.priceInput.hasFocus()) {
                    imm.hideSoftInputFromWindow(holder.priceInput.getWindowToken(), 0);
                } else if (holder.ttgPriceInput.hasFocus()) {
                    imm.hideSoftInputFromWindow(holder.ttgPriceInput.getWindowToken(), 0);
                } else if (holder.priceInput2.hasFocus()) {
                    imm.hideSoftInputFromWindow(holder.priceInput2.getWindowToken(), 0);
                }
                // The hook runs before the toggle is posted.
                onItemClicked();

                // isExpanded is the state at bind time, so a tap collapses a group bound as
                // expanded and expands one bound as collapsed.
                if (isExpanded) {
                    //关掉键盘
                    holder.priceInput2.clearFocus();
                    // The toggle runs 100 ms later on handler, after focus has been cleared and
                    // the request to hide the keyboard has been sent.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listView.collapseGroup(groupPosition);
                        }
                    }, 100);
                } else {
                    holder.ttgPriceInput.clearFocus();
                    holder.priceInput.clearFocus();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listView.expandGroup(groupPosition);
                        }
                    }, 100);
                }
            }
        });
    }

    /**
     * ATG专用，是否报价开关
     */
    public void addQuoteSwitchListener(final PartHolder holder, final int groupPosition) {
        // The switch visibility is set only in setPartInfo (ATG with a callBack), which
        // createGroupView reaches through setContentData before this call; a hidden switch gets no
        // listener.
        if (holder.quoteSwitch.getVisibility() != View.VISIBLE) {
            return;
        }
        holder.quoteSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label encodes the current state: 暂不报价 shows while the group is not skipped,
                // so tapping it asks for skip = true, and 启动报价 asks for skip = false. Neither the
                // item nor the label is changed here; the listener's owner has to update the data
                // and redraw.
                if (((TextView) v).getText().equals("暂不报价")) {
                    if (skipChangedListener != null) {
                        skipChangedListener.onSkipChanged(groupPosition, true);
                    }
                } else {
                    if (skipChangedListener != null) {
                        skipChangedListener.onSkipChanged(groupPosition, false);
                    }
                }
            }
        });
    }

    /**
     * 绑定零件信息
     *
     * @param holder  控件包
     * @param groupPw 分组的位置
     */
    public void setPartInfo(PartHolder holder, int groupPw) {
        // Without an inquiry item nothing is bound, and every detail field keeps whatever the
        // inflated or previously bound view held.
        InquiryOrderItem item = datas.get(groupPw).getInquiryOrderItem();
        if (item == null) {
            return;
        }
        EeibiaoHelperKt.initPartDrawing(holder.partImg, mContext, datas.get(groupPw).getSmallPreviewUrl(), datas.get(groupPw).getBigPreviewUrl(),
                datas.get(groupPw).getFileStatus());

        //交期
        setPartText(holder.partMaterial, "交货日期：", InquiryHelper.getArrivalTimeStr(item));
        // partMaterial above carries the delivery date. Here partTechnique gets the purchase
        // quantity, built from num1 to num3 by TextUtil.formatNums plus the unit, and partSize
        // gets the unit alone.
        String num = TextUtil.formatNums(item.getNum1(), item.getNum2(), item.getNum3());
        setPartText(holder.partTechnique, "采购数量：", num + " " + VoExtensionsKt.getUnitDesc(item));
        setPartText(holder.partSize, "单位：", VoExtensionsKt.getUnitDesc(item));
        // The budget price row shows only when targetPrice1 is set; a null value hides the row
        // instead of showing ——.
        if (datas.get(groupPw).getTargetPrice1() != null) {
            holder.partCount.setVisibility(View.VISIBLE);
            setPartText(holder.partCount, "含税预算价：", ImeDecimalFormat.format(datas.get(groupPw).getTargetPrice1()));
        } else {
            holder.partCount.setVisibility(View.GONE);
        }

        if (datas.get(groupPw).getSupplierDeliverTime() != null) {
            holder.arrivalTime.setText(getTime(datas.get(groupPw)));
        }
        // Visible when a supplier delivery time exists and the viewer is not an editing supplier.
        // An editing supplier sees that date in tv_complete_date instead; a purchaser in edit mode
        // sees it in both places.
        holder.arrivalTime.setVisibility(datas.get(groupPw).getSupplierDeliverTime() != null && (!editAble || !isSupplier) ? View.VISIBLE : View.GONE);

        if (editAble) {
            holder.tv_complete_date.setText(datas.get(groupPw).getSupplierDeliverTime());
        }

        // The target price comes from the inquiry order's item at the same position. Empty output,
        // or text that parses to 0, shows —— instead, so a zero price1 reads 目标价：¥ ——.
        if (isPriceVisible(groupPw)) {
            holder.targetPrice.setVisibility(View.VISIBLE);
            String targetPrice = "";
            if (mInquiryOrder.getInquiryOrderItems() != null && mInquiryOrder.getInquiryOrderItems().get(groupPw) != null) {
                targetPrice = ImeDecimalFormat.format(mInquiryOrder.getInquiryOrderItems().get(groupPw).getPrice1());
            }
            if (TextUtil.isEmpty(targetPrice) || Float.valueOf(targetPrice) == 0) {
                targetPrice = "——";
            }
            holder.targetPrice.setText("目标价：¥ " + targetPrice);
        } else {
            holder.targetPrice.setVisibility(View.GONE);
        }

        //零件信息
        holder.partTitle.setText((groupPw + 1) + "、" + (item.getPartNumber() != null ? item.getPartNumber() : "——"));
        setPartText(holder.partName, "零件名：", item.getPartName());
        // The listener opens part details for the inquiry item captured in this bind.
        holder.partDetailsInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExtensionsKt.showPartDetail(mContext, VoExtensionsKt.getPartInfo(item));
            }
        });

        //atg模式， 增加是否报价开关
        if (mInquiryOrder.getInquiryType().equals(InquiryTypeMap.ATG) && callBack != null) {
            holder.quoteSwitch.setVisibility(View.VISIBLE);
            if (isSkip(groupPw)) {
                holder.quoteSwitch.setText("启动报价");
            } else {
                holder.quoteSwitch.setText("暂不报价");
            }
        } else {
            holder.quoteSwitch.setVisibility(View.GONE);
        }

        // A skipped ATG group shows its skip remark in place of any price result, whether or not a
        // callBack exists.
        if (mInquiryOrder.getInquiryType().equals(InquiryTypeMap.ATG) && isSkip(groupPw)) {
            holder.noQuoteLayout2.setVisibility(View.VISIBLE);
            holder.noQuoteReason2.setText("暂不报价原因：" + datas.get(groupPw).getSkipRemark());
            holder.simpleQuoteLayout3.setVisibility(View.GONE);
        } else {
            holder.noQuoteLayout2.setVisibility(View.GONE);
            //模板或atg详情布局时，不显示计算结果
            if (isQuotationTemplate() || atgShowDetailsLayout) {
                holder.simpleQuoteLayout3.setVisibility(View.GONE);
                holder.simpleQuoteLayout2.setVisibility(View.GONE);
            } else {
                // The price comes from getPrice, so TTG follows the viewer's role and every other
                // type reads the supplier price.
                BigDecimal price = getPrice(groupPw);

                if (editAble) {
                    holder.simpleQuoteLayout2.setVisibility(View.VISIBLE);
                    holder.simpleQuoteLayout3.setVisibility(View.GONE);
                    // The input is filled before its watcher is added, so loading the stored price
                    // neither writes it back nor fires onPriceChanged; the remark below follows
                    // the same order.
                    TextUtil.setInputPriceText(holder.priceInput2, price);
                    holder.tv_remark.setVisibility(View.GONE);
                    holder.priceInput2.addTextChangedListener(new InputTotalPriceTextWatcher(groupPw));
                    holder.et_part_remark.setText(datas.get(groupPw).getSupplierRemark());
                    holder.et_part_remark.addTextChangedListener(new RemarkTextWatcher(groupPw));
                    // In TTG each side also sees the other side's price: a supplier sees
                    // purchasePrice1 and a purchaser sees price1.
                    if (mInquiryOrder.getInquiryType().equals(InquiryTypeMap.TTG)) {
                        holder.anotherPrice1.setVisibility(View.VISIBLE);
                        final String anotherPrice;
                        if (isSupplier) {
                            //供应商显示采购商的报价
                            anotherPrice = "采购商报价：¥ " + ImeDecimalFormat.format(datas.get(groupPw).getPurchasePrice1());
                        } else {
                            anotherPrice = "供应商报价：¥ " + ImeDecimalFormat.format(datas.get(groupPw).getPrice1());
                        }
                        holder.anotherPrice1.setText(anotherPrice);
                    } else {
                        holder.anotherPrice1.setVisibility(View.GONE);
                    }
                } else {
                    holder.simpleQuoteLayout3.setVisibility(View.VISIBLE);
                    // Read-only mode shows the computed total block; FTG titles it 授盘价：, and every
                    // other type titles it 未税单价：.
                    String priceTitle = mInquiryOrder.getInquiryType().equals(InquiryTypeMap.FTG) ? "授盘价：" : "未税单价：";
                    PriceUtils.showTotalPrice(mContext, isSupplier, holder.simpleQuoteLayout3, priceTitle, price);
                    holder.tv_remark.setText("零件备注：" + datas.get(groupPw).getSupplierRemark());
                    // The remark row hides when supplierRemark is null, so its text never shows
                    // null; an empty string still shows the bare label.
                    holder.tv_remark.setVisibility(datas.get(groupPw).getSupplierRemark() != null ? View.VISIBLE : View.GONE);
                    if (mInquiryOrder.getInquiryType().equals(InquiryTypeMap.TTG)) {
                        holder.anotherPrice2.setVisibility(View.VISIBLE);
                        final String anotherPrice;
                        if (isSupplier) {
                            //供应商显示采购商的报价
                            anotherPrice = "采购商报价：¥ " + ImeDecimalFormat.format(datas.get(groupPw).getPurchasePrice1());
                        } else {
                            anotherPrice = "供应商报价：¥ " + ImeDecimalFormat.format(datas.get(groupPw).getPrice1());
                        }
                        holder.anotherPrice2.setText(anotherPrice);
                    } else {
                        holder.anotherPrice2.setVisibility(View.GONE);
                    }
                }

            }
        }
        //根据不同的角色设置零件详情的字体颜色
        if (isSupplier) {
            // The part detail link is blue for suppliers and orange for purchasers, matching the
            // price colors in bindSimpleView.
            holder.partDetailsInfo.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_008aff));
        } else {
            holder.partDetailsInfo.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_ff8400));
        }
    }

    /**
     * setPartInfo calls this only after checking that the supplier delivery time is non-null.
     */
    public String getTime(QuotationOrderItem item) {
        return "回复交期：" + item.getSupplierDeliverTime();
    }

    /**
     * Delegates the visibility rule with the quotation order, the inquiry order, the position and
     * the role.
     */
    private boolean isPriceVisible(int position) {
        return ExtensionsKt.isPriceVisible(position, quotationOrder, mInquiryOrder, isSupplier);
    }

    /**
     * 绑定第一级折叠栏 价格布局
     */
    public void bindSimpleView(PartHolder holder, int groupPw) {
        //根据不同的角色设置价格的字体颜色
        if (isSupplier) {
            holder.noPriceText.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_008aff));
            holder.singlePriceText.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_008aff));
            holder.priceIcon.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_008aff));
        } else {
            holder.noPriceText.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_ff8400));
            holder.singlePriceText.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_ff8400));
            holder.priceIcon.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_ff8400));
        }
        // TTG and the ATG details layout are handed entirely to bindTTGPriceLayout. For other
        // types, hasNoQuote(true, …) is true when price1 is null or zero.
        if (mInquiryOrder.getInquiryType().equals(InquiryTypeMap.TTG) || atgShowDetailsLayout) {
            bindTTGPriceLayout(holder, groupPw);
        } else {
            // Outcomes for non-TTG types: a skipped ATG group shows the skip reason. An unquoted
            // group in read-only, template or details mode shows the 未报价 placeholder, while a
            // quoted one there shows unit price and total. In edit mode, quoted or not, the single
            // price input is shown.
            if (hasNoQuote(true, groupPw) || isSkip(groupPw)) {
                if (mInquiryOrder.getInquiryType().equals(InquiryTypeMap.ATG) && isSkip(groupPw)) {
                    holder.priceLayout.setVisibility(View.GONE);
                    holder.noQuoteLayout.setVisibility(View.VISIBLE);
                    holder.noQuoteText.setTextColor(ImeColorStyle.getColorByIdentity(mContext, isSupplier));
                    holder.noQuoteReason.setText("原因：" + datas.get(groupPw).getSkipRemark());
                } else {
                    if (isQuotationTemplate() || !editAble || atgShowDetailsLayout) {
                        holder.simpleQuoteLayout.setVisibility(View.GONE);
                        if (mInquiryOrder.getInquiryType().equals(InquiryTypeMap.TTG)) {
                            holder.noPriceText.setText("待报价");
                        } else {
                            holder.noPriceText.setText("未报价");
                        }
                        holder.priceLayout.setVisibility(View.VISIBLE);
                        holder.noQuoteLayout.setVisibility(View.GONE);
                        holder.noPriceText.setVisibility(View.VISIBLE);
                        holder.singlePriceLayout.setVisibility(View.GONE);
                        holder.totalPriceLayout.setVisibility(View.GONE);
                    } else {
                        showSimpleQuoteLayout(holder, groupPw);
                    }
                }
            } else {
                if (isQuotationTemplate() || !editAble || atgShowDetailsLayout) {
                    showPriceLayout(holder, groupPw);
                } else {
                    showSimpleQuoteLayout(holder, groupPw);
                }
            }
        }

        /**
         * 显示数量布局
         */
        String num = quotationOrder.getQuotationOrderItems().get(groupPw).getNum1();
        // The count uses num1 from quotationOrder's item list, not from datas, and keeps its last
        // text when num1 is null; the unit comes from the item's inquiry item.
        if (num != null) {
            holder.countText.setText(TextUtil.formatNums(num));
            InquiryOrderItem item = datas.get(groupPw).getInquiryOrderItem();
            holder.countUnit.setText(QuantityUnitMap.getDesc(item.getQuantityUnit()));
        }
    }

    /**
     * Shows the unit price and total, where total = price × num1 of the inquiry item: a price of
     * 12.50 with num1 "4" gives 50.00 before formatting. num1 must be numeric text, since new
     * BigDecimal throws on null or on any other string.
     */
    private void showPriceLayout(PartHolder holder, int groupPw) {
        BigDecimal price = getPrice(groupPw);
        String num = quotationOrder.getQuotationOrderItems().get(groupPw).getInquiryOrderItem().getNum1();
        //此价格布局可以使用
        holder.priceLayout.setVisibility(View.VISIBLE);
        holder.noQuoteLayout.setVisibility(View.GONE);

        holder.noPriceText.setVisibility(View.GONE);
        holder.singlePriceLayout.setVisibility(View.VISIBLE);
        holder.totalPriceLayout.setVisibility(View.VISIBLE);
        holder.singlePriceText.setText(ImeDecimalFormat.format(price));
        holder.totalPriceText.setText(ImeDecimalFormat.format(price.multiply(new BigDecimal(num))));

    }

    /**
     * Edit-mode summary: count and unit text plus the single price input, which is filled before
     * its InputTotalPriceTextWatcher is attached. Unlike countText, simplePartCount shows num1
     * without formatting.
     */
    private void showSimpleQuoteLayout(PartHolder holder, int groupPw) {
        // 编辑状态下显示单价输入框
        holder.simpleQuoteLayout.setVisibility(View.VISIBLE);
        holder.priceLayout.setVisibility(View.GONE);
        holder.noQuoteLayout.setVisibility(View.GONE);

        BigDecimal price = getPrice(groupPw);
        String num = quotationOrder.getQuotationOrderItems().get(groupPw).getNum1();
        holder.simplePartCount.setText(num);
        InquiryOrderItem orderItem = datas.get(groupPw).getInquiryOrderItem();
        holder.simplePartUnit.setText(QuantityUnitMap.getDesc(orderItem.getQuantityUnit()));
        TextUtil.setInputPriceText(holder.priceInput, price);
        holder.priceInput.addTextChangedListener(new InputTotalPriceTextWatcher(groupPw));
    }

    /**
     * Null and zero both count as no quote. For TTG, checkSupplier picks the supplier price1 (true) or
     * the purchase price (false). For other types, true checks price1 and false defers to
     * hasNoDesignated. && binds before ||.
     */
    public boolean hasNoQuote(boolean checkSupplier, int groupPw) {
        if (mInquiryOrder.getInquiryType().equals(InquiryTypeMap.TTG)) {
            // Example: a TTG item with checkSupplier false and purchasePrice1 of 0.00 returns true
            // even when price1 is set.
            return checkSupplier && (datas.get(groupPw).getPrice1() == null || datas.get(groupPw).getPrice1().doubleValue() == 0) || !checkSupplier && (datas.get(groupPw).getPurchasePrice1() == null || datas.get(groupPw).getPurchasePrice1().doubleValue() == 0);
        } else if (!checkSupplier) {
            return hasNoDesignated(groupPw);
        } else {
            return datas.get(groupPw).getPrice1() == null || datas.get(groupPw).getPrice1().doubleValue() == 0;
        }
    }

    /**
     * True only when isDesignated() holds and purchasePrice1 is null or zero; an order that is not
     * designated never counts as lacking a purchase price.
     */
    public boolean hasNoDesignated(int groupPw) {
        return isDesignated() && (datas.get(groupPw).getPurchasePrice1() == null || datas.get(groupPw).getPurchasePrice1().doubleValue() == 0
        );
    }

    /**
     * 设置文本效果
     */
    public void setPartText(TextView view, String title, String content) {
        // Empty content and a literal —— both render as the title followed by ——, so an empty part
        // name gives 零件名：——.
        if (TextUtil.isEmpty(content) || content.equals("——")) {
            view.setText(title + "——");
        } else {
            view.setText(title + content);
        }
    }

    /**
     * Child rows come from a fresh inflate on every call. With childCount 10 in edit mode, row 0
     * is the 报价(元) header, rows 1–5 are detail prices, row 6 is 未税单价 (pos), row 7 is 含税单价 (b4Pos),
     * row 8 is the reply date (datePw) and row 9 is the remark (remarkPw). In read-only mode pos
     * is 8, b4Pos is 9 and rows 1–7 are details.
     */
    @Override
    public View createChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        final View convertView;
        final PartHolder holder = new PartHolder();
        convertView = LayoutInflater.from(mContext).inflate(R.layout.ime_expandable_listview_childview, null);
        holder.childName = convertView.findViewById(R.id.priceName);
        holder.childInputLayout = convertView.findViewById(R.id.inputLayout);
        holder.childPriceText = convertView.findViewById(R.id.priceText);
        holder.childPriceInput = convertView.findViewById(R.id.priceInput);
        holder.tv_input_date = convertView.findViewById(R.id.tv_input_date);
        holder.et_remark = convertView.findViewById(R.id.et_remark);
        convertView.setTag(holder);
        // The last two rows hold the date and the remark only in edit mode; in read-only mode
        // these indices fall on the two unit-price rows.
        final int remarkPw = childCount - 1;
        final int datePw = childCount - 2;
        // Date and remark rows hide the price input and show one control of their own. Every other
        // row shows the input, and setChildView then chooses between input and text.
        if (editAble && (childPosition == datePw || childPosition == remarkPw)) {
            if (childPosition == datePw) {
                holder.tv_input_date.setOnClickListener(v -> {
                    currentPosition = groupPosition;
                    datePicker.setDate(Calendar.getInstance());
                    datePicker.show();
                });
            } else {
                // Filled before the watcher is attached, so the stored remark is not written back
                // during binding.
                holder.et_remark.setText(datas.get(groupPosition).getSupplierRemark());
                holder.et_remark.addTextChangedListener(new RemarkTextWatcher(groupPosition));
            }
            holder.tv_input_date.setVisibility(childPosition == datePw ? View.VISIBLE : View.GONE);
            holder.et_remark.setVisibility(childPosition == remarkPw ? View.VISIBLE : View.GONE);
            holder.childPriceInput.setVisibility(View.GONE);
        } else {
            holder.tv_input_date.setVisibility(View.GONE);
            holder.et_remark.setVisibility(View.GONE);
            holder.childPriceInput.setVisibility(View.VISIBLE);
        }


        //编辑模式下最后两行为回复交期和零件备注，单价行随之前移
        final int pos = editAble ? childCount - 4 : childCount - 2;
        final int b4Pos = editAble ? childCount - 3 : childCount - 1;
        if (childPosition == 0) {
            // The header label is passed in the price slot, so it lands in childPriceText on a
            // tinted input background while the name cell stays blank.
            setChildView(holder, groupPosition, 0, null, 0, "报价(元)", mContext.getResources().getColor(R.color.ime_color_universal_f2fbff), false, 0);
        } else if (childPosition == pos) {//未税单价位置
            // Registers this row's TextView for notifySubTotalPriceView. QuotationUtils.getPrice
            // receives whether num1 is null as its last argument, and the price text uses the role
            // color.
            textViewMap2.put(groupPosition, holder.childPriceText);
            String num = quotationOrder.getQuotationOrderItems().get(groupPosition).getNum1();
            BigDecimal price = QuotationUtils.getPrice(datas.get(groupPosition), getQuotaIndex(), num == null);
            int textColor = isSupplier ? R.color.ime_color_universal_008aff : R.color.ime_color_universal_ff8400;
            setChildView(holder, groupPosition, 0, "未税单价(元)", mContext.getResources().getColor(R.color.ime_color_universal_f2fbff), ImeDecimalFormat.format(price), 0, false, mContext.getResources().getColor(textColor));
        } else if (childPosition == b4Pos) {//含税单价位置
            textViewMap1.put(groupPosition, holder.childPriceText);
            String num = quotationOrder.getQuotationOrderItems().get(groupPosition).getNum1();
            BigDecimal price = QuotationUtils.getPrice(datas.get(groupPosition), getQuotaIndex(), num == null);
            // The 含税单价 row shows QuotationUtils.getPriceBeforeTax of the same price, using the
            // supplier tax rate.
            BigDecimal bc = QuotationUtils.getPriceBeforeTax(price, quotationOrder.getSupplierTaxRate());
            setChildView(holder, groupPosition, 0, "含税单价(元)", mContext.getResources().getColor(R.color.ime_color_universal_f2fbff), ImeDecimalFormat.format(bc), 0, false, 0);
        } else if (editAble && (childPosition == datePw || childPosition == remarkPw)) {
            // Shared by the date and remark rows: the date text is set on both, but only the date
            // row shows it. The focus listeners here record focusGroup only.
            holder.tv_input_date.setText(datas.get(groupPosition).getSupplierDeliverTime());
            String name = (childPosition == datePw) ? "回复交期" : "零件备注";
            holder.childName.setText(name);
            holder.childName.setBackgroundColor(mContext.getResources().getColor(R.color.ime_color_universal_f9f9f9));
            holder.childInputLayout.setBackgroundColor(mContext.getResources().getColor(R.color.ime_color_universal_ffffff));
            //监听记录正在编辑的属性和位置
            holder.childPriceInput.addTextChangedListener(new InputPriceTextWatcher(groupPosition, 0));
            holder.childPriceInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    focusGroup = groupPosition;
                }
            });
            holder.childPriceInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    focusGroup = groupPosition;
                }
            });
        } else {
            //报价明细行
            String tmpNum = quotationOrder.getQuotationOrderItems().get(groupPosition).getNum1();
            // Detail row n takes its name from tempPriceName[n - 1] and its value from the quote
            // at getQuotaIndex(); the final flag is true when num1 is null.
            String name = tempPriceName[childPosition - 1];
            BigDecimal item = null;
            if (tmpNum != null) {
                item = QuotationOrderReflex.getSupplierTempPriceDetailValue(datas.get(groupPosition), getQuotaIndex(), childPosition, false);
            } else {
                item = QuotationOrderReflex.getSupplierTempPriceDetailValue(datas.get(groupPosition), getQuotaIndex(), childPosition, true);
            }
            // Null and zero both become null, so setChildView leaves the input empty and keeps
            // childPriceText as it was inflated.
            String price = item == null || item.doubleValue() == 0.0 ? null : ImeDecimalFormat.format(item);
            setChildView(holder, groupPosition, childPosition, name, price, editAble);
            if (editAble) {
                //恢复正在编辑的输入框焦点
                if (focusGroup == groupPosition && focusChild == childPosition) {
                    // Each bind inflates a new view, so without this the cell being typed in would
                    // lose focus and cursor whenever the list redraws, for example after setDate
                    // calls notifyDataSetChanged.
                    holder.childPriceInput.requestFocus();
                    holder.childPriceInput.setSelection(holder.childPriceInput.getText().toString().length()); //将光标移至文字末尾
                } else {
                    holder.childPriceInput.clearFocus();
                }
            }
        }
        return convertView;
    }

    /**
     * Short form: the zero arguments select the default name and input backgrounds and the default
     * price text color.
     */
    public void setChildView(PartHolder holder, int groupPw, int childPw, String name, String price, boolean canEdit) {
        setChildView(holder, groupPw, childPw, name, 0, price, 0, canEdit, 0);
    }

    /**
     * A zero value for nameBackground, inputBackground or priceTextColor selects the default
     * color. An empty price leaves childPriceText untouched but clears the input, and the
     * base-class filters are applied to the input before its text is set.
     */
    public void setChildView(PartHolder holder, int groupPw, int childPw, String name, int nameBackground, String price, int inputBackground, boolean canEdit, int priceTextColor) {
        if (!TextUtil.isEmpty(name)) {
            holder.childName.setText(name);
        } else {
            holder.childName.setText("");
        }
        if (nameBackground != 0) {
            holder.childName.setBackgroundColor(nameBackground);
        } else {
            holder.childName.setBackgroundColor(mContext.getResources().getColor(R.color.ime_color_universal_f9f9f9));
        }
        if (inputBackground != 0) {
            holder.childInputLayout.setBackgroundColor(inputBackground);
        } else {
            holder.childInputLayout.setBackgroundColor(mContext.getResources().getColor(R.color.ime_color_universal_ffffff));
        }
        if (!TextUtil.isEmpty(price)) {
            holder.childPriceText.setText(price);
            if (priceTextColor != 0) {
                holder.childPriceText.setTextColor(priceTextColor);
            } else {
                holder.childPriceText.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_202020));
            }
        }
        holder.childPriceInput.setFilters(filters);
        // "0.00" still shows in childPriceText but leaves the input empty, so an editable zero
        // starts blank.
        if (!TextUtil.isEmpty(price) && !price.equals("0.00")) {
            holder.childPriceInput.setText(price);
        } else {
            holder.childPriceInput.setText("");
        }

        if (canEdit) {
            holder.childPriceInput.setVisibility(View.VISIBLE);
            holder.childPriceText.setVisibility(View.GONE);
        } else {
            holder.childPriceInput.setVisibility(View.GONE);
            holder.childPriceText.setVisibility(View.VISIBLE);
        }

        // Text is set before the watcher is added, so binding writes nothing back; focus and click
        // both record the cell so createChildView can refocus it after a redraw.
        if (canEdit) {
            //监听记录正在编辑的属性和位置
            holder.childPriceInput.addTextChangedListener(new InputPriceTextWatcher(groupPw, childPw));
            holder.childPriceInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    focusGroup = groupPw;
                    focusChild = childPw;
                }
            });
            holder.childPriceInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    focusGroup = groupPw;
                    focusChild = childPw;
                }
            });
        }
    }

    /**
     * Recomputes from quotationOrder's item at getQuotaIndex(), using the supplier price or the
     * purchase price by role. The 含税单价 view gets the getPriceBeforeTax result and the 未税单价 view
     * gets the price itself. Groups whose child rows were never drawn have no views and are
     * skipped, and the tax rate is unboxed with doubleValue(), so it must not be null.
     */
    public void notifySubTotalPriceView(int groupPw) {
        TextView beforeText = textViewMap1.get(groupPw);
        TextView afterText = textViewMap2.get(groupPw);
        QuotationOrderItem item = quotationOrder.getQuotationOrderItems().get(groupPw);
        BigDecimal price;
        if (isSupplier) {
            price = QuotationOrderReflex.getPrice(item, getQuotaIndex());
        } else {
            price = QuotationOrderReflex.getPurchasePrice(item, getQuotaIndex());
        }

        if (beforeText != null) {
            beforeText.setText(ImeDecimalFormat.format(QuotationUtils.getPriceBeforeTax(price, quotationOrder.getSupplierTaxRate().doubleValue())));
        }
        if (afterText != null) {
            afterText.setText(ImeDecimalFormat.format(price));
        }
    }

    /**
     * Refreshes only the 含税单价 view, with the same price choice as notifySubTotalPriceView.
     */
    public void notifyPurchasePrice(int groupPw) {
        TextView beforeText = textViewMap1.get(groupPw);
        QuotationOrderItem item = quotationOrder.getQuotationOrderItems().get(groupPw);
        BigDecimal price = isSupplier ? QuotationOrderReflex.getPrice(item, getQuotaIndex()) : QuotationOrderReflex.getPurchasePrice(item, getQuotaIndex());

        if (beforeText != null) {
            beforeText.setText(ImeDecimalFormat.format(QuotationUtils.getPriceBeforeTax(price, quotationOrder.getSupplierTaxRate().doubleValue())));
        }
    }

    /**
     * Refreshes only groups that are expanded and whose index lies between the groups of the
     * list's first and last visible rows.
     */
    public void notifyAllSubTotalPriceView(ExpandableListView lv) {
        // getPackedPositionGroup maps a flat row to its group, so a child row of group 3 yields 3.
        int firstVisiblePosition = ExpandableListView.getPackedPositionGroup(lv.getExpandableListPosition(lv.getFirstVisiblePosition()));
        int lastVisiblePosition = ExpandableListView.getPackedPositionGroup(lv.getExpandableListPosition(lv.getLastVisiblePosition()));
        // A footer row has no group (-1), so the range then runs to the last group.
        if (lastVisiblePosition < 0) {
            lastVisiblePosition = datas.size() - 1;
        }
        for (int i = 0; i < datas.size(); i++) {
            if (lv.isGroupExpanded(i) && firstVisiblePosition <= i
                    && lastVisiblePosition >= i) {
                notifySubTotalPriceView(i);
            }
        }
    }

    /**
     * 报价持续监听更改
     */
    class InputPriceTextWatcher implements TextWatcher {
        /**
         * valuePos is the child row index, which is also the detail slot that gets written.
         */
        int groupPosition;
        int valuePos;
        float orginText;

        public InputPriceTextWatcher(int groupPosition, int valuePos) {
            this.groupPosition = groupPosition;
            this.valuePos = valuePos;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Empty or unparseable text counts as 0, both here and after the edit.
            float oldText = 0;
            if (!TextUtil.isEmpty("" + s)) {
                try {
                    oldText = Float.valueOf(s.toString());
                } catch (NumberFormatException e) {
                }
            }
            orginText = oldText;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            float text = 0;
            if (!TextUtil.isEmpty(s.toString())) {
                try {
                    text = Float.valueOf(s.toString());
                } catch (NumberFormatException e) {
                }
            }
            // An unchanged numeric value skips the write: typing 1 and then . gives "1.", which
            // parses to 1.0 like the old text, so nothing is stored. Clearing a field that held 0
            // is skipped too.
            if (text == orginText) {
                return;
            }
            InquiryOrderItem item = mInquiryOrder.getInquiryOrderItems().get(groupPosition);
            // Cleared text is stored as 0 for this slot; the recursion helper also receives the
            // inquiry item at this position.
            if (!TextUtil.isEmpty(s.toString())) {
                QuotationOrderReflex.setSupplierTempPriceDetailValueRecursion(datas.get(groupPosition), item, getQuotaIndex(), valuePos, s.toString(), 1);
            } else {
                QuotationOrderReflex.setSupplierTempPriceDetailValueRecursion(datas.get(groupPosition), item, getQuotaIndex(), valuePos, "0", 1);
            }

            // There is no null check here; this watcher is attached only when editAble, which the
            // constructors set only with a non-null callBack.
            callBack.onPriceChanged(getQuotaIndex(), groupPosition);
        }
    }

    /**
     * 录入单价
     */
    public class InputTotalPriceTextWatcher implements TextWatcher {
        /**
         * Writes a whole unit price for one group; priceInput2 in the expanded view and priceInput
         * in the collapsed edit view both use it.
         */
        int groupPosition;
        float orginText;

        public InputTotalPriceTextWatcher(int groupPosition) {
            this.groupPosition = groupPosition;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            float oldText = 0;
            if (!TextUtil.isEmpty("" + s)) {
                try {
                    oldText = Float.valueOf(s.toString());
                } catch (NumberFormatException e) {
                }
            }
            orginText = oldText;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            float text = 0;
            if (!TextUtil.isEmpty(s.toString())) {
                try {
                    text = Float.valueOf(s.toString());
                } catch (NumberFormatException e) {
                }
            }
            if (text == orginText) {
                return;
            }
            // The parsed float is turned back into text for BigDecimal, so 12.5 becomes "12.5".
            // Unparseable text counts as 0 and is stored only when the old value was not 0.
            // Supplier input sets price1 and purchaser input sets purchasePrice1.
            if (isSupplier) {
                datas.get(groupPosition).setPrice1(new BigDecimal(text + ""));
            } else {
                datas.get(groupPosition).setPurchasePrice1(new BigDecimal(text + ""));
            }
            // Unlike InputPriceTextWatcher, this one allows callBack to be null, and
            // onPriceChangeComplete runs either way.
            if (callBack != null) {
                callBack.onPriceChanged(getQuotaIndex(), groupPosition);
            }

            onPriceChangeComplete(groupPosition);
        }
    }

    /**
     * Copies every change, with no comparison against the old text, into the supplier or purchase
     * remark by role.
     */
    public class RemarkTextWatcher implements TextWatcher {
        int groupPosition;
        float orginText;

        public RemarkTextWatcher(int groupPosition) {
            this.groupPosition = groupPosition;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (isSupplier) {
                datas.get(groupPosition).setSupplierRemark(s.toString());
            } else {
                datas.get(groupPosition).setPurchaseRemark(s.toString());
            }
        }
    }

    /**
     * Zeroes detail slots 1 to tempPriceCount of quote index 0, with the counter advancing inside
     * the call: a tempPriceCount of 3 writes slots 1, 2 and 3. price1 is then set to 0, and
     * purchasePrice1 is left as it is.
     */
    public void clearPrice(int groupPosition) {
        QuotationOrderItem orderItem = datas.get(groupPosition);
        for (int i = 0; i < tempPriceCount; ) {
            QuotationOrderReflex.setSupplierTempDetailValue(orderItem, 0, ++i, 0.0f);
        }
        orderItem.setPrice1(new BigDecimal(0));
    }

    /**
     * TTG reads by role and other types always read the supplier price; both use
     * selectedQuotationIndex.
     */
    public BigDecimal getPrice(int groupPw) {
        if (mInquiryOrder.getInquiryType().equals(InquiryTypeMap.TTG)) {
            return isSupplier ? QuotationOrderReflex.getPrice(datas.get(groupPw), selectedQuotationIndex) : QuotationOrderReflex.getPurchasePrice(datas.get(groupPw), selectedQuotationIndex);
        } else {
            return QuotationOrderReflex.getPrice(datas.get(groupPw), selectedQuotationIndex);
        }

    }

    //列表点击回调
    public void onItemClicked() {
    }

    ;

    /**
     * Hook run after each write by InputTotalPriceTextWatcher; it is empty in this class.
     */
    public void onPriceChangeComplete(int position) {
    }

    ;

    /**
     * skip is true when the tapped label was 暂不报价.
     */
    public interface onSkipChangedListener {
        void onSkipChanged(int position, boolean skip);
    }

    /**
     * Does nothing in this class, so collapsed TTG and ATG-details groups get no price binding
     * unless a subclass overrides it.
     */
    public void bindTTGPriceLayout(PartHolder holder, int pw) {

    }
}

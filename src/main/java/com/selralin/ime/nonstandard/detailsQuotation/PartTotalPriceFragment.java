/*
 * Fragment that shows a quotation's subtotal and total for up to three quote columns, plus a list
 * of cost and shipping prices built by ParTotalPriceAdapter. A constructor stores the quotation
 * and inquiry and reads the column count, and onActivityCreated fills the views and configures the
 * selectable column layout. The calculate methods write recomputed prices back into the shared
 * QuotationOrder and redraw them. They need the adapter created in createData.
 */
package com.selralin.ime.nonstandard.detailsQuotation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.selralin.ime.selralin.ui.main.TFragment;

import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.ime.nonstandard.ImeInterface.EditTextCallBack;
import com.selralin.ime.nonstandard.util.ImeColorStyle;
import com.selralin.ime.nonstandard.util.ImeDecimalFormat;
import com.selralin.ime.nonstandard.util.QuotationOrderReflex;
import com.selralin.ime.nonstandard.util.QuotationUtils;
import com.selralin.ime.nonstandard.view.ILinearLayout;
import com.selralin.ime.nonstandard.view.InnerListView;
import com.selralin.mapi.enumeration.enmuclass.InquiryTypeMap;
import com.selralin.mapi.enumeration.enmuclass.QuotationOrderStatusMap;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;

import java.math.BigDecimal;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_part_totalprice_fragment)
public class PartTotalPriceFragment extends TFragment {
	@ViewInject(R.id.totalprice1)
	TextView totalprice1;
	@ViewInject(R.id.totalprice2)
	TextView totalprice2;
	@ViewInject(R.id.totalprice3)
	TextView totalprice3;

	@ViewInject(R.id.subtotalPrice1)
	TextView subtotalPrice1;
	@ViewInject(R.id.subtotalPrice2)
	TextView subtotalPrice2;
	@ViewInject(R.id.subtotalPrice3)
	TextView subtotalPrice3;

	@ViewInject(R.id.costShipPriceListview)
	InnerListView costShipPriceListview;

	ParTotalPriceAdapter adapter;
	@ViewInject(R.id.totalHint)
	TextView totalHint;
	@ViewInject(R.id.titleLayout)
	View titleLayout;
	@ViewInject(R.id.totalLayout)
	ILinearLayout iLinearLayout;
	/**
	 * Column selected when the layout is first shown.
	 */
	int quoteIndex = 0;
	/**
	 * Highest column index (0 to 2), as the switches below use it, not a count of columns.
	 */
	int maxQuote ;
	// 报价单数据
	QuotationOrder quotationOrder;
	// 询价单数据
	InquiryOrder mInquiryOrder;
	// 回调(编辑价格)
	EditTextCallBack callBack;
	boolean isSupplier;
	int lineColor;
	boolean drawLine;
	boolean touchable;
	//字体颜色
	int textcolor;
    ILinearLayout.ColumnChangeCallBack columnChangeCallBack;
	/**
	 * Leaves quotationOrder null, so onActivityCreated returns before any view is filled or the
	 * layout is configured.
	 */
	public PartTotalPriceFragment(){
	   maxQuote = QuotationUtils.getQuoteCount(mInquiryOrder);
	}
	public PartTotalPriceFragment(QuotationOrder quotationOrder, InquiryOrder mInquiryOrder) {
		this.quotationOrder = quotationOrder;
		this.mInquiryOrder = mInquiryOrder;
		maxQuote = QuotationUtils.getQuoteCount(mInquiryOrder);
	}

	public PartTotalPriceFragment(QuotationOrder quotationOrder, InquiryOrder mInquiryOrder, EditTextCallBack callBack) {
		this.quotationOrder = quotationOrder;
		this.mInquiryOrder = mInquiryOrder;
		this.callBack = callBack;
		maxQuote = QuotationUtils.getQuoteCount(mInquiryOrder);
	}

	public PartTotalPriceFragment(QuotationOrder quotationOrder, InquiryOrder mInquiryOrder, boolean  drawLine, int quoteIndex) {
		this.quotationOrder = quotationOrder;
		this.mInquiryOrder = mInquiryOrder;
		this.drawLine = drawLine;
		this.quoteIndex = quoteIndex;
		maxQuote = QuotationUtils.getQuoteCount(mInquiryOrder);
	}
	public PartTotalPriceFragment(QuotationOrder quotationOrder, InquiryOrder mInquiryOrder, boolean drawLine, boolean touchable) {
		this.quotationOrder = quotationOrder;
		this.mInquiryOrder = mInquiryOrder;
		this.drawLine = drawLine;
		this.touchable = touchable;

		maxQuote = QuotationUtils.getQuoteCount(mInquiryOrder);
	}
	public PartTotalPriceFragment(QuotationOrder quotationOrder, InquiryOrder mInquiryOrder, boolean drawLine, boolean touchable, ILinearLayout.ColumnChangeCallBack columnChangeCallBack) {
		this.quotationOrder = quotationOrder;
		this.mInquiryOrder = mInquiryOrder;
		this.drawLine = drawLine;
		this.touchable = touchable;

		maxQuote = QuotationUtils.getQuoteCount(mInquiryOrder);
		this.columnChangeCallBack = columnChangeCallBack;
	}
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return x.view().inject(this, inflater, container);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (quotationOrder == null) {
			return;
		}
		// This flag drives the text colors, line color, background colors and tax label below.
		isSupplier = quotationOrder.getMember().getManufacturerId().equals(ImeCache.getResult().getManufacturerId());
		textcolor = ImeColorStyle.getColorByIdentity(getLifecycleActivity(), isSupplier);
		createData();
		// Each column is a quarter of the screen wide, and the first column starts one quarter in.
		// For example, a 1080-pixel width gives a start of 270 and a step of 270.
		int width = getLifecycleActivity().getWindowManager().getDefaultDisplay().getWidth();
		iLinearLayout.setStartWidthAndStepWidth(width/4, width/4);
		iLinearLayout.setTouchAble(touchable);
		iLinearLayout.setDrawLine(drawLine);
		iLinearLayout.setDrawText(drawLine);
		iLinearLayout.setColumn(0);
		iLinearLayout.setMaxColumnIndex(maxQuote);
		iLinearLayout.setColumn(quoteIndex);
		lineColor = ImeColorStyle.getColorByIdentity(getLifecycleActivity(), isSupplier);
		iLinearLayout.setLineColor(lineColor);
        iLinearLayout.setCallBack(columnChangeCallBack);

		// 供应商
		if (isSupplier) {
			titleLayout.setBackgroundColor(getResources().getColor(R.color.ime_color_universal_f2fbff));
			totalHint.setBackgroundColor(getResources().getColor(R.color.ime_color_universal_f2fbff));
		}else{
			titleLayout.setBackgroundColor(getResources().getColor(R.color.ime_color_universal_fffaf2));
			totalHint.setBackgroundColor(getResources().getColor(R.color.ime_color_universal_fffaf2));
		}
		setTaxText();
	}

	// 供应商存在改变税率的情况
	public void setTaxText() {
		// Only a non-supplier viewer on a non-steward inquiry gets the fixed 17% label. Everyone
		// else sees the quotation's own supplier tax rate.
		if (!isSupplier && !InquiryTypeMap.isSteward(mInquiryOrder.getInquiryType())) {
			totalHint.setText("总计\n(含税价17%)");
		} else {
			// The rate is rounded to a whole percent, so 0.13 shows as 13% and 0.29 as 29%.
			totalHint.setText("总计\n(含税价" + (Math.round(quotationOrder.getSupplierTaxRate().doubleValue() * 100)) + "%)");
		}
	}
	/**
	 * Only stores the field, and this method does not pass the color to iLinearLayout.
	 * onActivityCreated later replaces the field with the identity color.
	 */
	public void setColor(int lineColor){
		this.lineColor = lineColor;
	}
	// 设置总计数据
	public void  createData(){
		// The subtotals and totals are drawn before the adapter exists. This does not matter
		// because the display methods read only quotationOrder.
		displaySubTotalPrice();
		displayTotalPrice();
		adapter = new ParTotalPriceAdapter(getLifecycleActivity(), quotationOrder, mInquiryOrder,this.callBack);
		costShipPriceListview.setAdapter(adapter);
	}

	// 显示小计
	public void displaySubTotalPrice() {
		int color = getResources().getColor(R.color.ime_color_universal_202020);
		// The missing breaks are needed: each case falls through to the lower ones. With maxQuote
		// 2, columns 3, 2 and 1 are all filled, while with 0 only column 1 is.
		switch (maxQuote) {
		case 2:
		    setTextAndColor(subtotalPrice3,ImeDecimalFormat.format(quotationOrder.getSubtotalPrice3()),color,2);
		case 1:
            setTextAndColor(subtotalPrice2,ImeDecimalFormat.format(quotationOrder.getSubtotalPrice2()),color,1);
		case 0:
            setTextAndColor(subtotalPrice1,ImeDecimalFormat.format(quotationOrder.getSubtotalPrice1()),color,0);
			break;
		}
	}

	// 显示合计
	public void displayTotalPrice() {
		// Falls through the same way as displaySubTotalPrice, but colors the totals with the
		// viewer's identity color.
		switch (maxQuote) {
			case 2:
				setTextAndColor(totalprice3,ImeDecimalFormat.format(quotationOrder.getTotalPrice3()),textcolor, 2);
			case 1:
				setTextAndColor(totalprice2,ImeDecimalFormat.format(quotationOrder.getTotalPrice2()),textcolor, 1);
			case 0:
				setTextAndColor(totalprice1,ImeDecimalFormat.format(quotationOrder.getTotalPrice1()),textcolor, 0);
				break;
		}
	}


	/**
	 * Empty text and "——" are shown grey. Otherwise a column gets the given color only if it is
	 * the deal column and the status is WR or SR. dealIndex is 1-based, so a dealIndex of 2 marks
	 * index 1, the second column. All other columns use the default dark text color.
	 */
	public void setTextAndColor(TextView textView,String text,  int color,int index) {
		if(text.equals("") || text.equals("——")){
			textView.setTextColor(getResources().getColor(R.color.ime_color_universal_999999));
		}else{
			if (quotationOrder.getDealIndex()!=null&&(quotationOrder.getDealIndex() - 1) == index && (quotationOrder.getStatus().equals(QuotationOrderStatusMap.WR) || quotationOrder.getStatus().equals(QuotationOrderStatusMap.SR))) {
				textView.setTextColor(color);
			} else {
				textView.setTextColor(getResources().getColor(R.color.ime_color_universal_202020));
			}
		}

		textView.setText(text + "");
	}
	// 重新计算所有的小计
	public void calculateSubTotalPrice() {
		// The loop includes the adapter's max quote, so a value of 2 recomputes columns 0, 1 and
		// 2. Each result is stored in the order before the display is refreshed. This throws if
		// called before createData has built the adapter.
		for (int i = 0; i <= adapter.getMaxQuote(); i++) {
			BigDecimal subtotalPrice = QuotationOrderReflex.calculateSubTotalPrice(quotationOrder, i, mInquiryOrder);
			QuotationUtils.setSubTotalprice(quotationOrder, i,subtotalPrice);
		}
		displaySubTotalPrice();
	}

	// 重新计算所有的合计
	public void calculateTotalPrice() {
		// The total call takes no column index, so every column i is given the result of the same
		// calculateTotalPrice(quotationOrder, true) call.
		for (int i = 0; i <= adapter.getMaxQuote(); i++) {
			BigDecimal totalPrice = QuotationOrderReflex.calculateTotalPrice(quotationOrder, true);
			QuotationUtils.setTotalprice(quotationOrder, i,totalPrice);
		}
		displayTotalPrice();
	}

	/**
	 * Reads the column currently selected in the layout. This can differ from the quoteIndex it
	 * was opened with once a touchable layout has been tapped.
	 */
	public int getQuoteIndex() {
		return iLinearLayout.getColumn();
	}
}

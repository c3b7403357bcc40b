/*
 * Lists the cost items and then the shipping items of the quotation's deal quote as rows of a
 * plain list. Each row shows the item's name from the inquiry order and one price input. The
 * constructor turns null cost and shipping counts into 0, reads the maximum quote count, and
 * converts the 1-based deal index into the 0-based dealIndex used for reading and writing values.
 * Inputs are editable only while an EditTextCallBack is set. Edits flow back through a
 * PartCostShipPriceWatcher, which receives the quotation, dealIndex, the item index, a shipping
 * flag and the callback.
 */
package com.selralin.ime.nonstandard.detailsQuotation.adapter;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.selralin.utils.EditTextUtils;
import com.selralin.ime.nonstandard.ImeInterface.EditTextCallBack;
import com.selralin.ime.nonstandard.ImeInterface.PartCostShipPriceWatcher;
import com.selralin.ime.nonstandard.util.InquiryOrderReflex;
import com.selralin.ime.nonstandard.util.QuotationOrderReflex;
import com.selralin.ime.nonstandard.util.QuotationUtils;
import com.selralin.ime.nonstandard.util.SignBigDecimalFilter;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;

import java.math.BigDecimal;

public class DetailsTotalBaseAdapter extends BaseAdapter {
	Context mContext ;
	QuotationOrder quotationOrder;
	InquiryOrder inquiryOrder;
	boolean editAble = false;
	InputFilter[] filters = new InputFilter[] { new SignBigDecimalFilter() };
	int inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED;
	int dealIndex = 0 ;
	
	EditTextCallBack callBack;

	int costCount ;
	int ShipPriceCount ;
	int maxQuote;
	int childCount ;
	/**
	 * 
	 * @param context
	 * @param quotationOrder
	 * @param inquiryOrder
	 * @param callBack 由此决定输入框的状态
	 */

	
	public DetailsTotalBaseAdapter(Context context, QuotationOrder quotationOrder,InquiryOrder inquiryOrder, EditTextCallBack callBack){
		super();
		this.mContext = context;
		this.quotationOrder = quotationOrder;
		this.inquiryOrder = inquiryOrder;
		this.callBack = callBack;
		Integer temp = inquiryOrder.getTempCostDetailCount();
		if(temp != null ) {	costCount = temp;}else{ costCount = 0 ;}
		temp = inquiryOrder.getTempShipPriceDetailCount();
		if(temp != null ) {	ShipPriceCount = temp;}else{ ShipPriceCount = 0 ;}

		maxQuote = QuotationUtils.getQuoteCount(inquiryOrder);
		// Editing starts on only when a callback is given; setEditAble can change this later.
		if(callBack != null){
			editAble = true;
		}
		// A deal index of 3 gives dealIndex 2; a null or non-positive deal index leaves dealIndex
		// at 0.
		if(quotationOrder.getDealIndex() != null&&quotationOrder.getDealIndex() > 0){
			dealIndex = quotationOrder.getDealIndex() - 1;
			
		}
		// Rows hold cost items first, then shipping items, so 2 cost items and 1 shipping item
		// give 3 rows.
		childCount = costCount+ShipPriceCount;
		
	}
	

	public int getMaxQuote() {
		return maxQuote;
	}


	public void setMaxQuote(int maxQuote) {
		this.maxQuote = maxQuote;
	}


	public int getChildCount() {
		return childCount;
	}


	/**
	 * Disabling keeps the previous callback, and only enabling replaces it. The list is then
	 * rebuilt so the inputs pick up the new state.
	 */
	public void setEditAble(boolean editAble, EditTextCallBack callBack) {
		this.editAble = editAble;
		if(editAble){
			this.callBack =  callBack;
		}
		
		notifyDataSetChanged();
	}


	@Override
	public int getCount() {
		return childCount;
	}
	@Override
	public Object getItem(int position) { return null;	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	class ViewHolder {
		TextView itemName;		//成本或运费项名称
		/**
		 * One price input per row; input is sized from inputId so the two arrays always have the
		 * same length.
		 */
		int [] inputId = {R.id.price1,};
		EditText[] input = new EditText[inputId.length];
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		ViewHolder holder = new ViewHolder();
		// A new row is inflated on every call instead of reusing convertView, so each EditText
		// gets only the one watcher added below.
		convertView = LayoutInflater.from(mContext).inflate(R.layout.ime_comfirm_quotation_total_item2, null);
		holder.itemName = (TextView) convertView.findViewById(R.id.priceName);
		for(int i = 0;i < holder.inputId.length;i++){
			holder.input[i] = (EditText) convertView.findViewById(holder.inputId[i]);
			// With a single input, i is always 0, so an input is enabled when editing is on and
			// maxQuote is at least 0.
			boolean enable = (editAble && maxQuote >= i)? true:false;
			holder.input[i].setEnabled(enable);
			holder.input[i].setFocusable(enable);
			holder.input[i].setFocusableInTouchMode(enable);
			}
			
		// Positions below costCount are cost items: with costCount 3, position 1 is cost item 2,
		// and position 4 is shipping item 2 (4 - 3 + 1).
		if(position  < costCount){
			int index = position+1; 
			holder.itemName.setText(InquiryOrderReflex.getCostFildName(inquiryOrder, index));
			for(int i = 0;i < holder.input.length;i++){
				// The text is filled in before the watcher is attached, so loading the stored
				// value does not pass through the watcher.
				setCostInputText(holder.input[i],dealIndex,index);
				if(holder.input[i].isEnabled()){
					holder.input[i].setInputType(inputType);
					holder.input[i].setFilters(filters);
					// false marks a cost item for the watcher; the shipping branch passes true.
					holder.input[i].addTextChangedListener(new PartCostShipPriceWatcher(quotationOrder,dealIndex,index,false,callBack));
				}
				}
			
		}
		else  {
			int index = position-costCount+1; 
			holder.itemName.setText(InquiryOrderReflex.getShipFildName(inquiryOrder, index));			
			for(int i = 0;i < holder.input.length;i++){
				seShipPriceInputText(holder.input[i],dealIndex,index);
				if(holder.input[i].isEnabled()){
					holder.input[i].setInputType(inputType);
					holder.input[i].setFilters(filters);
					holder.input[i].addTextChangedListener(new PartCostShipPriceWatcher(quotationOrder,dealIndex,index,true,callBack));
				}
			}
		}
		
		
		return convertView;
	}
	
	/**成本项 输入框设置 
	 * @param inputEt
	 * @param index  报价索引，从零开始
	 * @param costIndex	成本项索引，从1开始
	 */
	private void setCostInputText(EditText inputEt,int index,int costIndex) {
		
		// Reads the stored cost for the given 0-based quote index and 1-based cost index.
		BigDecimal value = QuotationOrderReflex.getQuotationOrderCostValue(quotationOrder, index, costIndex, true);
		// A missing value within the quote range goes to setPriceText as null in the normal
		// colour; a quote index past maxQuote shows a grey dash placeholder instead.
		if(value == null){
			if(index <= maxQuote){
				inputEt.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_202020));
				EditTextUtils.setPriceText(inputEt, value);
			}else{
				inputEt.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_999999));
				String displayText = "——";
				inputEt.setText(displayText);
			}
		}else{
			inputEt.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_202020));
			EditTextUtils.setPriceText(inputEt, value);
		}
	}
	
	/**运费项 输入框设置 
	 * @param inputEt
	 * @param index  报价索引，从零开始
	 * @param shipIndex	运费项索引，从1开始
	 */
	private void seShipPriceInputText(EditText inputEt,int index,int shipIndex) {
		// Follows the same display rules as setCostInputText but reads the shipping value instead
		// of the cost value.
		BigDecimal value = QuotationOrderReflex.getQuotationOrderShipValue(quotationOrder, index, shipIndex, true);
		if(value == null){
			if(index <= maxQuote){
				inputEt.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_202020));
				EditTextUtils.setPriceText(inputEt, value);
			}else{
				inputEt.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_999999));
				String displayText = "——";
				inputEt.setText(displayText);
			}
		}else{
			inputEt.setTextColor(mContext.getResources().getColor(R.color.ime_color_universal_202020));
			EditTextUtils.setPriceText(inputEt, value);
		}
	}
}

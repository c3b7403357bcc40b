/*
 * Builds the list rows for an order's extra charges and shows, side by side, the viewing party's
 * own figure in an editable field and the other party's figure as plain text. The constructor
 * decides three modes: supplier or buyer (the order member's manufacturer id compared with the
 * cached one), editable or read-only (whether a callback was given), and template or fixed (the
 * inquiry's template flag). In fixed mode getView draws two rows, miscellaneous cost and shipping,
 * edited through CostShipPriceWatcher, which writes the value back and recomputes the total. In
 * template mode it draws one row per cost detail and then one per shipping detail, edited through
 * PartCostShipPriceWatcher.
 */
package com.selralin.ime.nonstandard.steward.adapter;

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
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.ime.selralin.utils.EditTextUtils;
import com.selralin.ime.nonstandard.ImeInterface.BaseEditTextWatcher;
import com.selralin.ime.nonstandard.ImeInterface.EditTextCallBack;
import com.selralin.ime.nonstandard.ImeInterface.PartCostShipPriceWatcher;
import com.selralin.ime.nonstandard.util.ImeDecimalFormat;
import com.selralin.ime.nonstandard.util.InquiryOrderReflex;
import com.selralin.ime.nonstandard.util.QuotationOrderReflex;
import com.selralin.ime.nonstandard.util.SignBigDecimalFilter;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;

import java.math.BigDecimal;

/**
 * 采购端和商家单颜色有区别
 */
public class DetailsCounselCostAdapter extends BaseAdapter {
	
	
	
	/**
	 * Order whose cost, shipping and total fields are read for display and written back by the
	 * watchers.
	 */
	QuotationOrder quotationOrder;
	InquiryOrder inquiryOrder;
	EditTextCallBack callBack;
	boolean editAble = false;
	
	/**
	 * Detail row counts used in template mode; each stays 0 unless the inquiry reports a positive
	 * count, so a null count gives no rows of that kind.
	 */
	int costCount,shipCount;
	
	Context context;
	boolean isSupplier;//true - 供应商 ， false-采购
	
	/**
	 * One shared filter array, applied to every editable input row.
	 */
	InputFilter[] filters = {
			new SignBigDecimalFilter()
	};
	
	boolean isQuotationTemplate;
	/*
	 * 
	 * EditTextCallBack为null，则为详情
	 */
	public DetailsCounselCostAdapter(Context context,QuotationOrder quotationOrder,InquiryOrder inquiryOrder, EditTextCallBack callBack){
		this.context = context;
		this.quotationOrder = quotationOrder;
		this.inquiryOrder = inquiryOrder;
		
		// A null or non-positive count leaves the matching field at its default of 0.
		Integer temp = inquiryOrder.getTempCostDetailCount();
		if(temp != null && temp>0){
			costCount = temp;
		}
		temp = inquiryOrder.getTempShipPriceDetailCount();
		if(temp != null && temp>0){
			shipCount = temp;
		}
		// Rows are editable only when a callback is supplied, so the same adapter serves both the
		// detail view and the edit view.
		if(callBack != null){
			this.callBack = callBack;
			editAble = true;
		}else{
			editAble = false;
		}
		
		/*
		 * 先根据供货商的id确认，如果相同则是供货商，不同则是采购
		 * */
		isSupplier = quotationOrder.getMember().getManufacturerId().equals(ImeCache.getResult().getManufacturerId() );
		isQuotationTemplate = inquiryOrder.getIsQuotationTemplate() == 1 ? true : false;
	}
	
	@Override
	public int getCount() {
		// Template mode lists all cost rows first and then all shipping rows; for example,
		// costCount 3 and shipCount 2 give 5 rows.
		if(isQuotationTemplate){
			return costCount+shipCount;
		}else{
			return 2;
		}
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class ViewHolder {
		TextView name;
		EditText input;
		TextView price;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new view and holder are built on every call and convertView is ignored, so each
		// EditText gets a single watcher and never one left from a reused row.
		final ViewHolder holder = new ViewHolder();
		View view = null;
		if(isSupplier){
			view = LayoutInflater.from(context).inflate(R.layout.ime_details_counsel_cost_item_input_sup, null);
		}else{
			view = LayoutInflater.from(context).inflate(R.layout.ime_details_counsel_cost_item_input, null);
		}
		holder.name = (TextView) view.findViewById(R.id.priceName);
		holder.input = (EditText) view.findViewById(R.id.input);
		holder.price = (TextView) view.findViewById(R.id.price1);
		view.setTag(holder);
		
		
		
		holder.input.setEnabled(editAble);
		
		if(!isQuotationTemplate){
			if(position == 0){
				holder.name.setText("杂费");
				BigDecimal costs = quotationOrder.getCost1();
				BigDecimal costs2 = quotationOrder.getPurchaseCost1();
				// The supplier edits cost1 and sees purchaseCost1 on the right, while the buyer
				// sees them the other way round; the rows below follow the same swap.
				EditTextUtils.setPriceText(holder.input, isSupplier ? costs : costs2);
				holder.price.setText(isSupplier ? ImeDecimalFormat.format(costs2) : ImeDecimalFormat.format(costs) );
				if(editAble){
					holder.input.setInputType(inputType);
					holder.input.setFilters(filters);
					holder.input.addTextChangedListener(new CostShipPriceWatcher(false));
				}
			}else if(position == 1){
				holder.name.setText("运费");
				BigDecimal shipPrice = quotationOrder.getShipPrice1();
				BigDecimal shipPrice2 = quotationOrder.getPurchaseShipPrice1();
				EditTextUtils.setPriceText(holder.input, isSupplier ? shipPrice : shipPrice2 );
				holder.price.setText(isSupplier ? ImeDecimalFormat.format(shipPrice2) : ImeDecimalFormat.format(shipPrice));
				if(editAble){
					holder.input.setInputType(inputType);
					holder.input.setFilters(filters);
					holder.input.addTextChangedListener(new CostShipPriceWatcher(true));
				}
			}
		}else{
			if(position < costCount){
				// Positions are 0-based but the reflection helpers take 1-based detail indices.
				int pos = position + 1;
				holder.name.setText(InquiryOrderReflex.getCostFildName(inquiryOrder,pos));
				BigDecimal originPriceDetailValue = QuotationOrderReflex.getQuotationOrderCostValue(quotationOrder, 0, pos, true);
				BigDecimal newPriceDetailValue = QuotationOrderReflex.getQuotationOrderCostValue(quotationOrder, 0, pos, false);
				EditTextUtils.setPriceText(holder.input, isSupplier ? originPriceDetailValue : newPriceDetailValue );
				holder.price.setText(isSupplier ? ImeDecimalFormat.format(newPriceDetailValue) : ImeDecimalFormat.format(originPriceDetailValue));
				if(editAble){
					holder.input.setInputType(inputType);
					holder.input.setFilters(filters);
					holder.input.addTextChangedListener(new PartCostShipPriceWatcher(quotationOrder,0, pos, false,callBack));
				}
			}else{
				// Shipping rows come after the cost rows; with costCount 3, position 3 maps to
				// shipping detail 1 and position 4 to detail 2.
				int pos = position-costCount+1;
				holder.name.setText(InquiryOrderReflex.getShipFildName(inquiryOrder, pos));
				BigDecimal originPriceDetailValue = QuotationOrderReflex.getQuotationOrderShipValue(quotationOrder, 0, pos, true);
				BigDecimal newPriceDetailValue = QuotationOrderReflex.getQuotationOrderShipValue(quotationOrder, 0, pos, false);
				EditTextUtils.setPriceText(holder.input, isSupplier ? originPriceDetailValue : newPriceDetailValue );
				holder.price.setText(isSupplier ? ImeDecimalFormat.format(newPriceDetailValue) : ImeDecimalFormat.format(originPriceDetailValue));
				if(editAble){
					holder.input.setInputType(inputType);
					holder.input.setFilters(filters);
					holder.input.addTextChangedListener(new PartCostShipPriceWatcher(quotationOrder,0,pos, true,callBack));
				}
			}
		}
		
		
		return view;
	}
	
	/**
	 * Signed decimal keyboard for every editable row; this field initializer runs before any
	 * getView call.
	 */
	int inputType = InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED;
	/**
	 * The boolean picks which pair of fields is written: shipping price when true, miscellaneous
	 * cost when false.
	 */
	class CostShipPriceWatcher extends BaseEditTextWatcher{
		
		boolean isShipPrice;
		public CostShipPriceWatcher(boolean isShipPrice){
			super();
			this.isShipPrice = isShipPrice;
		}
		
		@Override
		public void onTextChanged(BigDecimal price) {
			super.onTextChanged(price);
			// Writes to the supplier's own field or the buyer's purchase field, depending on who
			// is viewing.
			if(isShipPrice){
				if(isSupplier){
					QuotationOrderReflex.setShipPrice(quotationOrder, price);
				}else{
					QuotationOrderReflex.setPurchaseShipPrice(quotationOrder, price);
				}
			}else{
				if(isSupplier){
					QuotationOrderReflex.setCost(quotationOrder, price);
				}else{
					QuotationOrderReflex.setPurchaseCost(quotationOrder, price);
				}
			}
			
			// The total is recomputed from the updated order and stored on the viewer's own side,
			// so the total changes as each value is typed.
			BigDecimal mTotalPrice = QuotationOrderReflex.calculateTotalPrice(quotationOrder, 0,false);
			if(isSupplier){
				quotationOrder.setTotalPrice1(mTotalPrice);
			}else{
				quotationOrder.setPurchaseTotalPrice1(mTotalPrice);
			}
			
			// Index 0 is passed because every value here uses slot 0 of the order.
			if(callBack != null){
				callBack.onPriceChanged(0);
			}
		}
	}



	
}

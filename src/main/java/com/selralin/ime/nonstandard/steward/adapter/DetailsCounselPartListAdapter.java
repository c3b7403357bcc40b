/*
 * Builds, for each part item in a quotation, a panel that compares the viewer's own prices with
 * the other party's. addQuotationLayout clears the container and adds a title bar, then one input
 * row for each price detail defined on the inquiry, then two read-only unit price rows, one with
 * tax and one without. The viewer is treated as supplier or buyer by comparing manufacturer ids,
 * and that choice sets the layouts, colours and which side each value is read from or written to.
 * Rows can be edited only when a callback has been set before the panel is built. Edits are stored
 * on the item by CounselPriceWatcher, and the import action copies every price of the other side
 * into the viewer's side and redraws the list.
 */
package com.selralin.ime.nonstandard.steward.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.ime.selralin.utils.EditTextUtils;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.ImeInterface.PartAlterDetailEditTextCallBack;
import com.selralin.ime.nonstandard.activity.part.BasePartQuotationAdapter;
import com.selralin.ime.nonstandard.util.CashierInputFilter;
import com.selralin.ime.nonstandard.util.ImeColorStyle;
import com.selralin.ime.nonstandard.util.ImeDecimalFormat;
import com.selralin.ime.nonstandard.util.InquiryOrderReflex;
import com.selralin.ime.nonstandard.util.QuotationOrderReflex;
import com.selralin.ime.nonstandard.util.QuotationUtils;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrderItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DetailsCounselPartListAdapter extends BasePartQuotationAdapter{

	boolean isSupplier;
	PartAlterDetailEditTextCallBack callBack;
	/**
	 * Text colour for the viewer's role, used on the tax-included unit price row.
	 */
	int color;
	
	QuotationOrder quotationOrder;
	InquiryOrder mInquiryOrder;
	/**
	 * The item list is indexed by the adapter position passed to each layout method.
	 */
	List<QuotationOrderItem> datas = new ArrayList<>();
	/**
	 * A single filter array is shared by every editable price detail input.
	 */
	InputFilter[] filters = {
		new CashierInputFilter()
	};
	
	public DetailsCounselPartListAdapter(Context context, List datas,
			QuotationOrder quotationOrder,InquiryOrder mInquiryOrder) {
		super(context, datas, quotationOrder, mInquiryOrder);
		this.quotationOrder = quotationOrder;
		this.mInquiryOrder = mInquiryOrder;
		this.datas = datas;
		isSupplier = quotationOrder.getMember().getManufacturerId().equals(ImeCache.getResult().getManufacturerId() );
		color = ImeColorStyle.getColorByIdentity(context, isSupplier);
	}
	
	/**
	 * Must be called before rows are drawn, because the title and input rows check the callback
	 * when they are built, not when they are clicked.
	 */
	public void setCallBack(PartAlterDetailEditTextCallBack callBack){
		this.callBack = callBack;
	}
	
	@Override
	public void addQuotationLayout(final int position,ViewGroup ll_quotation_container){
		ll_quotation_container.removeAllViews();
		addTitleLayout(ll_quotation_container,position);
		
		// Price detail indices start at 1, so a count of 3 adds rows for details 1, 2 and 3; a
		// null or zero count adds none.
		Integer priceCount = mInquiryOrder.getTempPriceDetailCount();
		if(priceCount != null && priceCount > 0){
			for(int i =1;i<priceCount+1;i++){
				String priceName = InquiryOrderReflex.getPriceFildName(mInquiryOrder, i);
				addInputLayout(ll_quotation_container,priceName, position, i);
			}
		}
		
		addSinglePriceLayout(ll_quotation_container, "含税单价(元)", position);
		addSinglePriceLayout(ll_quotation_container, "不含税单价(元)", position);
	}
	
	/*
	 * 标题栏：采购的橙色， 供应商的蓝色
	 * */
	public void addTitleLayout(ViewGroup view ,final int position){
		// The buyer's layout is inflated first and replaced with the supplier layout when the
		// viewer is the supplier.
		View titleView = LayoutInflater.from(mContext).inflate(R.layout.ime_details_counsel_partlist_item_title, null);
		if(isSupplier){
			titleView = LayoutInflater.from(mContext).inflate(R.layout.ime_details_counsel_partlist_item_title_sup, null);
		}
		view.addView(titleView);
		
		TextView titleTv = (TextView) titleView.findViewById(R.id.title2);// 对方报价(元)
		if(isSupplier){
			titleTv.setText("采购商报价(元)");
		}else{
			titleTv.setText("供应商报价(元)");
		}
		
		final View myPriceLayout = titleView.findViewById(R.id.myPrice);// 修改我的报价
		View importPriceLayout = titleView.findViewById(R.id.importQuotation);// 导入我的报价
		
		View icon = titleView.findViewById(R.id.importIcon);// 导入的icon
		
		int backgroundColor = 0;
		if(isSupplier){
			backgroundColor = mContext.getResources().getColor(R.color.ime_color_universal_f2fbff);
		}else{
			backgroundColor = mContext.getResources().getColor(R.color.ime_color_universal_fffaf2);
		}
		myPriceLayout.setBackgroundColor(backgroundColor);
		importPriceLayout.setBackgroundColor(backgroundColor);
		
		// The import icon and click handler exist only in edit mode, so importPrice is reached
		// from here only when a callback is set.
		if(callBack != null){
			icon.setVisibility(View.VISIBLE);
			importPriceLayout.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					importPrice(position);
				}
			});
		}else{
			icon.setVisibility(View.GONE);
		}
		
		
		
	}
	
	/**
	 * Copies the other side's prices into the viewer's own fields, detail by detail, and then the
	 * unit price.
	 */
	public void importPrice(int position){
		QuotationOrderItem item = datas.get(position);
		
		Integer priceCount = mInquiryOrder.getTempPriceDetailCount();
		
		if(isSupplier){
			
			if(priceCount!=null && priceCount >0){
				for(int i=1;i<priceCount+1;i++){
					BigDecimal value = QuotationOrderReflex.getPurchaseTempPriceDetailValue(item, 0, i);
					// A missing detail on the source side is copied as 0, so import never leaves a
					// gap where the other side had none.
					if(value == null){
						value = new BigDecimal(0);
					}
					QuotationOrderReflex.setSupplierTempPriceDetailValue(item,0, i, value.toString());
				}
			}
			
			// The supplier takes the buyer's purchase unit price as its own price.
			item.setPrice1( item.getPurchasePrice1() );
			
		}else{
			if(priceCount!=null && priceCount >0){
				for(int i=1;i<priceCount+1;i++){
					BigDecimal value = QuotationOrderReflex.getSupplierTempPriceDetailValue(item, 0, i);
					if(value == null){
						value = new BigDecimal(0);
					}
					QuotationOrderReflex.setPurchaseTempDetailValue(item,0, i,value.floatValue());
				}
			}
			
			item.setPurchasePrice1( item.getPrice1() );
		}
		
		// The callback is told first, then the list redraws so the inputs show the imported
		// values.
		callBack.onImportPriceCompleted();
		
		notifyDataSetChanged();
	}
	
	/**
	 * The priceCount argument is the 1-based detail index of this one row, not a total.
	 */
	public void addInputLayout(ViewGroup view,String name ,final int position,int priceCount){
		View item = LayoutInflater.from(mContext).inflate(R.layout.ime_details_counsel_partlist_item_input, null);
		if(isSupplier){
			item = LayoutInflater.from(mContext).inflate(R.layout.ime_details_counsel_partlist_item_input_sup, null);
		}
		
		view.addView(item);
		TextView priceName = (TextView) item.findViewById(R.id.priceName);
		if(!TextUtil.isEmpty(name)){
			priceName.setText(name);
		}
		EditText priceEt = (EditText) item.findViewById(R.id.input);
		TextView tax = (TextView) item.findViewById(R.id.price1);
		// 有回调时才可编辑
		priceEt.setEnabled(callBack !=null);
		
		BigDecimal myPrice = QuotationOrderReflex.getSupplierTempPriceDetailValue(datas.get(position), 0, priceCount);
		BigDecimal supPrice = QuotationOrderReflex.getPurchaseTempPriceDetailValue(datas.get(position), 0, priceCount);
		
		String supPriceStr = ImeDecimalFormat.format(myPrice);
		String sup = ImeDecimalFormat.format(supPrice);
		// The input holds the viewer's own detail value and the right-hand text holds the other
		// side's.
		EditTextUtils.setPriceText(priceEt, isSupplier ? myPrice : supPrice);

		tax.setText(isSupplier ? sup : supPriceStr);
		
		
		if(callBack!= null){
			priceEt.setFilters(filters);
			// The watcher keeps the item position and detail index so it writes the edited value
			// back to the right field of the right item.
			priceEt.addTextChangedListener(new CounselPriceWatcher(position,priceCount,callBack));
		}
	}
	
	
	/*
	 * 含税单价(元) / 不含税单价(元)：输入框显示自己的报价，右侧显示对方的报价
	 * */
	public void addSinglePriceLayout(ViewGroup view,String name ,final int position){
		
		
		QuotationOrderItem quotationOrderItem = datas.get(position);
		
		View item = LayoutInflater.from(mContext).inflate(R.layout.ime_details_counsel_partlist_item_input, null);
		if(isSupplier){
			item = LayoutInflater.from(mContext).inflate(R.layout.ime_details_counsel_partlist_item_input_sup, null);
		}
		
		view.addView(item);
		TextView priceName = (TextView) item.findViewById(R.id.priceName);
		priceName.setBackgroundColor(mContext.getResources().getColor(R.color.ime_color_universal_fffaf2));
		priceName.setText(name);
		EditText priceEt = (EditText) item.findViewById(R.id.input);
		priceEt.setEnabled(false);
		TextView tax = (TextView) item.findViewById(R.id.price1);
		
		// Both unit prices fall back to 0 when absent, so the tax conversion and formatting below
		// always receive a value.
		BigDecimal supPriceTmp = QuotationOrderReflex.getPrice(quotationOrderItem, 0);// 供应商单价
		if(supPriceTmp == null){
			supPriceTmp = new BigDecimal(0);
		}
		BigDecimal tSupPriceTmp = QuotationOrderReflex.getPurchasePrice(quotationOrderItem, 0);// 采购商单价
		if(tSupPriceTmp == null){
			tSupPriceTmp = new BigDecimal(0);
		}
		
		BigDecimal price = supPriceTmp;
		BigDecimal tPrice = tSupPriceTmp;
		// The label passed in decides the calculation: the tax-exclusive row converts both prices
		// with the supplier's tax rate, and any other label shows the stored prices unchanged.
		if(name.equals("不含税单价(元)")){
			price = QuotationUtils.getPriceBeforeTax(supPriceTmp, quotationOrder.getSupplierTaxRate());
			tPrice = QuotationUtils.getPriceBeforeTax(tSupPriceTmp, quotationOrder.getSupplierTaxRate());
		}else{
			priceEt.setTextColor(color);
		}
		
		
		
		
		String priceStr ;
		String tPriceStr;
		
		
		// The viewer's own price goes in the input and the other side's in the right-hand column,
		// so the buyer swaps price and tPrice.
		if(isSupplier){
			priceStr = ImeDecimalFormat.format(price);
			tPriceStr = ImeDecimalFormat.format(tPrice);
		}else{
			priceStr = ImeDecimalFormat.format(tPrice);
			tPriceStr = ImeDecimalFormat.format(price);
		}
		
		priceName.setBackgroundColor(isSupplier ? mContext.getResources().getColor(R.color.ime_color_universal_f2fbff) :
											mContext.getResources().getColor(R.color.ime_color_universal_fffaf2));
		
		if(isSupplier){//供应商修改报价
			priceEt.setText(priceStr);
			tax.setText(tPriceStr);
		}else{//采购商修改报价
			priceEt.setText(priceStr);
			tax.setText(tPriceStr);
		}
		
	}
	
	/**
	 * Records the value before each edit and saves only edits that change the number.
	 */
	class CounselPriceWatcher implements TextWatcher{
		int position;
		int priceIndex;
		PartAlterDetailEditTextCallBack callBack;
		BigDecimal orginText = new BigDecimal(0);
		
		public CounselPriceWatcher( final int pos,int priceIndex ,PartAlterDetailEditTextCallBack callBack){
			this.position = pos;
			this.priceIndex = priceIndex;
			this.callBack = callBack;
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			/**
			 * 记下当前的值
			 */
			BigDecimal price = null;
			// An empty or unparsable text counts as 0, so clearing the field and typing 0 are
			// treated as the same value.
			if(!TextUtil.isEmpty(s.toString())){
				try {
					price  = new BigDecimal(s.toString());
				} catch (Exception e) {
					price = new BigDecimal(0);
				}
			}else{
				price = new BigDecimal(0);
			}
			orginText = price;
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			/**
			 * 比较改变以后的值，与之前的值是否相同
			 */
			BigDecimal price = null;
			if(!TextUtil.isEmpty(s.toString())){
				try {
					price  = new BigDecimal(s.toString());
				} catch (Exception e) {
					price = new BigDecimal(0);
				}
			}else{
				price = new BigDecimal(0);
			}
			Log.i("afterTextChanged", "orign = " + orginText + " | price = " + price + " | equals = " + (price == orginText));
			
			// The comparison is numeric, so changing "5" to "5.0" or "" to "0" writes nothing and
			// does not notify the callback.
			if(price.doubleValue() == orginText.doubleValue()){// 值不变
				return;
			}else{
				if(isSupplier){
					// The item is looked up by position when the edit happens, and the value is
					// stored as a float under the detail index for the viewer's side.
					QuotationOrderReflex.setSupplierTempDetailValue(datas.get(position), 0,priceIndex, price.floatValue());
				}else{
					QuotationOrderReflex.setPurchaseTempDetailValue(datas.get(position),0, priceIndex, price.floatValue());
				}
				
				if(callBack!= null){
					callBack.onPriceChanged(0,position);
				}
			}
		}
	} 
}

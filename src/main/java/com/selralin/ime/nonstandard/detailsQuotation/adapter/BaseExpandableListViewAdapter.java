/*
 * Supplies an expandable list where each group is one quotation order item and each group has a
 * fixed number of child rows, while subclasses build the actual views through createGroupView and
 * createChildView. Both constructors read the inquiry order's temporary price count and derive the
 * child row count and the temporary price field names from it. They also turn the quotation's
 * 1-based deal index into the 0-based selected and quota indexes. Children appear only for
 * quotation templates or when atgShowDetailsLayout is set, and skipped ATG items never expand.
 */
package com.selralin.ime.nonstandard.detailsQuotation.adapter;

import android.app.Activity;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.selralin.baselibrary.config.ImeCache;
import com.selralin.ime.nonstandard.ImeInterface.PartQuoteDetailEditTextCallBack;
import com.selralin.ime.nonstandard.util.CashierInputFilter;
import com.selralin.ime.nonstandard.util.ImeColorStyle;
import com.selralin.ime.nonstandard.util.InquiryOrderReflex;
import com.selralin.mapi.enumeration.enmuclass.InquiryTypeMap;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrderItem;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseExpandableListViewAdapter extends BaseExpandableListAdapter {
	
	public Activity mContext;
	public QuotationOrder quotationOrder ;
	public  InquiryOrder mInquiryOrder ;
	public List<QuotationOrderItem> datas = new ArrayList<QuotationOrderItem>();
	public  PartQuoteDetailEditTextCallBack callBack;

	public Integer tempPriceCount;

	public boolean isSupplier ;

	public String[] tempPriceName;
	public int childCount ;
	public int color;


	
	/*添加选价期间的输入范围*/
	public InputFilter[]  filters=new InputFilter[]{new CashierInputFilter()};
	
	public BaseExpandableListViewAdapter(Activity context, List datas, QuotationOrder quotationOrder,
                                         InquiryOrder mInquiryOrder, PartQuoteDetailEditTextCallBack callBack) {
		this.datas =  datas;
        this.mContext = context;
        this.quotationOrder = quotationOrder;
        this.mInquiryOrder = mInquiryOrder;
        this.callBack = callBack;
        this.tempPriceCount = mInquiryOrder.getTempPriceDetailCount();
        // The current user counts as a supplier when the cached manufacturer id differs from the
        // quotation member's manufacturer id.
        this.isSupplier = !ImeCache.getResult().getManufacturerId().equals(quotationOrder.getMember().getManufacturerId());
        // The null count must become 0 before getChildCount runs, because that method unboxes
        // tempPriceCount in an addition.
        if (tempPriceCount == null ) tempPriceCount = 0;
        
        childCount = getChildCount();
        
        // Slot i holds the name of 1-based temporary price i+1, so with a count of 2 the names for
        // prices 1 and 2 are loaded.
        tempPriceName = new String[tempPriceCount];
        for (int i = 0; i < tempPriceName.length; i++) {
        	tempPriceName[i] = InquiryOrderReflex.getPriceFildName(mInquiryOrder, i+1);
		}
        if(quotationOrder.getDealIndex()!=null) {
    		// The deal index is 1-based, so a deal index of 2 sets both 0-based indexes to 1.
    		selectedQuotationIndex= quotaIndex =quotationOrder.getDealIndex()-1;        	
        }
		color = ImeColorStyle.getColorByIdentity(context,isSupplier);

    }
	
	public boolean atgShowDetailsLayout = false;
	
	public BaseExpandableListViewAdapter(Activity context, List datas, QuotationOrder quotationOrder,
                                         InquiryOrder mInquiryOrder, PartQuoteDetailEditTextCallBack callBack, boolean isSupplier) {
		this.datas =  datas;
        this.mContext = context;
        this.quotationOrder = quotationOrder;
        this.mInquiryOrder = mInquiryOrder;
        this.callBack = callBack;
        this.tempPriceCount = mInquiryOrder.getTempPriceDetailCount();
        // Unlike the other constructor, the supplier flag is passed in rather than derived from
        // the cached manufacturer id.
        this.isSupplier = isSupplier;
        if (tempPriceCount == null ) tempPriceCount = 0;
        
        childCount = getChildCount();
        
        tempPriceName = new String[tempPriceCount];
        for (int i = 0; i < tempPriceName.length; i++) {
        	tempPriceName[i] = InquiryOrderReflex.getPriceFildName(mInquiryOrder, i+1);
		}
        if(quotationOrder.getDealIndex()!=null) {
    		selectedQuotationIndex= quotaIndex =quotationOrder.getDealIndex()-1;        	
        }
		color = ImeColorStyle.getColorByIdentity(context,isSupplier);

    }

	public int getChildCount() {
		// An edit callback adds two more rows: 3 temporary prices give 8 rows with a callback and
		// 6 without. The constructors store the result in childCount, so later changes to callBack
		// or tempPriceCount do not change the row count.
		return (callBack != null ) ? (tempPriceCount + 5  ) :(tempPriceCount + 3);
	}
	
	/**
	 * Field initializers run before the constructor body, so this 0 remains only when the
	 * quotation has no deal index.
	 */
	public  int selectedQuotationIndex = 0;//选中报价的索引值
	
	public void setSelectedQuotationIndex(int selectedQuotationIndex) {
		// Clamps the index to the range 0 to 2, so -1 becomes 0 and 5 becomes 2, then redraws the
		// list.
		if(selectedQuotationIndex < 0) 
			{
			this.selectedQuotationIndex =  0;
			//安全索引，不被击穿
			}
		else if(selectedQuotationIndex > 2) {
			this.selectedQuotationIndex = 2;
			
		}else {
			this.selectedQuotationIndex = selectedQuotationIndex;
		};
		this.notifyDataSetChanged();
	}

	public int quotaIndex =  0;

	
	public int getQuotaIndex() {
		return quotaIndex;
	}

	public void setQuotaIndex(int quotaIndex) {
		this.quotaIndex = quotaIndex;
	}

	@Override
	public int getGroupCount() {
		return datas == null ? 0 : datas.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Groups have children only for quotation templates or when the ATG details layout is on;
		// otherwise every group reports 0.
		if (isQuotationTemplate() || atgShowDetailsLayout) {
			// Skipped ATG items fall through to return 0 even when children would otherwise be
			// shown.
			if(mInquiryOrder.getInquiryType().equals(InquiryTypeMap.ATG)&&isSkip(groupPosition)) {
				//ATG跳过的零件
				
			}else {			
				return childCount;				
			}

		}
		return 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return datas == null ? null : datas.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Packs group and child into one id, so group 3, child 7 gives 30007; ids stay distinct
		// while childPosition is below 10000, which hasStableIds relies on.
		return groupPosition * 10000 + childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		return createGroupView(groupPosition, isExpanded, convertView, parent);
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			final ViewGroup parent) {
		return createChildView(groupPosition, childPosition, isLastChild, convertView, parent);
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	public abstract View createGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent);

	public abstract View createChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent);

	public boolean isSkip(int groupPosition) {
		// Only an isSkip value of exactly 1 counts; null or any other value means the item is not
		// skipped.
		return datas.get(groupPosition).getIsSkip() != null && datas.get(groupPosition).getIsSkip() == 1 ? true : false;
	}

	public boolean isQuotationTemplate() {
		return mInquiryOrder.getIsQuotationTemplate() == 1 ? true : false;
	}

	public boolean isDesignated() {
		// True only for ATG inquiries whose isDesignated flag is non-null and equal to 1.
		return mInquiryOrder.getInquiryType().equals(InquiryTypeMap.ATG) && mInquiryOrder.getIsDesignated() != null && mInquiryOrder.getIsDesignated() == 1;
	}
}

/*
 * Watches a shipping or cost price field for one entry of a quotation order, writes any changed
 * number into the order and recomputes its totals. As in the other price watchers,
 * beforeTextChanged captures the old value and afterTextChanged compares the new one against it.
 * After storing the position value and the index-level value, it recomputes a total through either
 * the supplier path or the other path, then notifies the EditTextCallBack with the index.
 */
package com.selralin.ime.nonstandard.ImeInterface;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.selralin.baselibrary.config.ImeCache;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.util.QuotationOrderReflex;
import com.selralin.ime.nonstandard.util.QuotationUtils;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;

import java.math.BigDecimal;

public class PartCostShipPriceWatcher implements TextWatcher {
    int index;
    int position;
    boolean isShipPrice;
    EditTextCallBack callBack;
    QuotationOrder quotationOrder;
    boolean isSupplier;
    /**
     * Parsed value before the edit; empty or unparseable text counts as 0.
     */
    float orginText;

    public PartCostShipPriceWatcher(QuotationOrder quotationOrder, int index, int position, boolean isShipPrice, EditTextCallBack callBack) {
        this.index = index;
        this.position = position;
        this.isShipPrice = isShipPrice;
        this.callBack = callBack;
        this.quotationOrder = quotationOrder;
        // Decided once at construction: true when the order member's manufacturer id equals the
        // cached one. A null member, null member manufacturer id or null cached result throws
        // here.
        isSupplier = quotationOrder.getMember().getManufacturerId().equals(ImeCache.getResult().getManufacturerId());
    }



    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        float temp = 0.0f;
        if (!TextUtil.isEmpty(s+"")) {
            try {
                temp = Float.valueOf(s.toString());//当前价格
            } catch (NumberFormatException e) {
            }
        }
        orginText = temp;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        float price = 0.0f;
        if (!TextUtil.isEmpty(s.toString())) {
            try {
                price = Float.valueOf(s.toString());//修改后的价格
            } catch (NumberFormatException e) {
            }
        }

        Log.i("afterTextChanged", "orign = " + orginText + " | price = " + price + " | equals = " + (price == orginText));

        // Unchanged numbers skip every model update and the callback. This includes two
        // unparseable texts, which both read as 0.
        if (price == orginText) {
            return;
        }

        // The flag picks the ship or cost setters; each writes the position value first, then the
        // index-level value.
        if (isShipPrice) {
            QuotationOrderReflex.setQuotationOrderShipValue(quotationOrder, index, position, price);
            QuotationOrderReflex.setQuotationShipPriceValue(quotationOrder, index);
        } else {
            QuotationOrderReflex.setQuotationOrderCostValue(quotationOrder, index, position, price);
            QuotationOrderReflex.setQuotationCostValue(quotationOrder, index);
        }
        // A supplier gets its total stored per index through QuotationUtils; otherwise the counsel
        // total becomes the order's purchaseTotalPrice1.
        if (isSupplier) {
            BigDecimal totalPrice = QuotationOrderReflex.calculateTotalPrice(quotationOrder, true);
            QuotationUtils.setTotalprice(quotationOrder, index, totalPrice);
        } else {
            // isSupplier is always false in this branch.
            BigDecimal totalPrice = QuotationOrderReflex.calculateCounselTotalPrice(quotationOrder, isSupplier);
            quotationOrder.setPurchaseTotalPrice1(totalPrice);
        }
        // The callback is optional; with a null one, the order is still updated.
        if (callBack != null) {
            callBack.onPriceChanged(index);
        }
    }
}

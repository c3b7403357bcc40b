/*
 * Shows one quotation order's pre-tax total, its supplier tax rate and, optionally, an enterprise
 * card, in either an editable footer mode or a read-only display mode. The constructors store the
 * order and inquiry, pick editability and derive the starting quote slot from the deal index.
 * onActivityCreated then fills the views that xUtils injected in onCreateView.
 * calculateSubTotalPrice and calculateTotalPrice write recomputed prices back into the order for
 * every quote slot and then redraw through displaySubTotalPrice and displayTotalPrice, which
 * subclasses can extend along with the empty cost and shipping hooks.
 */
package com.selralin.ime.nonstandard.detailsQuotation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.selralin.ime.selralin.ui.main.TFragment;

import com.selralin.R;
import com.selralin.baselibrary.utils.TextExtensionsKt;
import com.selralin.ime.nonstandard.ImeInterface.EditTextCallBack;
import com.selralin.ime.nonstandard.activity.nonstandard.CompanyDetailsActivity;
import com.selralin.ime.nonstandard.activity.supplier.TaxesActivity;
import com.selralin.ime.nonstandard.activity.supplier.TaxesTTGActivity;
import com.selralin.ime.nonstandard.util.ImeColorStyle;
import com.selralin.ime.nonstandard.util.ImeDecimalFormat;
import com.selralin.ime.nonstandard.util.QuotationOrderReflex;
import com.selralin.ime.nonstandard.util.QuotationUtils;
import com.selralin.ime.nonstandard.util.SignBigDecimalFilter;
import com.selralin.mapi.enumeration.enmuclass.InquiryTypeMap;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.reconsitution.AccountInfoImgOptions;

import java.math.BigDecimal;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

//零件总价
@ContentView(R.layout.ime_part_totalprice_fragment2)
public class PartTotalFragment extends TFragment {
    @ViewInject(R.id.totalLayout)
    LinearLayout iLinearLayout;
    @ViewInject(R.id.tv_total_price)
    TextView tv_total_price;
    @ViewInject(R.id.tv_total_title)
    TextView tv_total_title;
    @ViewInject(R.id.edit_divider)
    public View edit_divider;
    @ViewInject(R.id.total_edit_divider_bottom)
    View total_edit_divider_bottom;
    @ViewInject(R.id.enterpriseLayout)
    View enterpriseLayout;
    @ViewInject(R.id.taxesLayout)
    View taxesLayout;
    @ViewInject(R.id.supplierTaxRate)
    TextView supplierTaxRate;
    @ViewInject(R.id.companyImg)
    public ImageView companyImg;
    @ViewInject(R.id.companyName)
    public TextView companyName;
    @ViewInject(R.id.companyAddr)
    public TextView companyAddr;
    @ViewInject(R.id.middle_divider)
    View middleDivider;
    @ViewInject(R.id.rl_part_title)
    View rl_part_title;

    @ViewInject(R.id.tv_title)
    TextView tv_title;

    @ViewInject(R.id.tv_name)
    TextView tv_name;
    boolean displayEnterprise;


    int lineColor;
    /**
     * Zero-based quote slot, derived from the order's one-based deal index by the constructors.
     */
    int quoteIndex = 0;
    int maxQuote;
    /**
     * Filter and input-type flags for signed decimal price entry; the OR of the three flags asks
     * for a numeric keyboard that allows a sign and a decimal point.
     */
    InputFilter[] filters = {new SignBigDecimalFilter()};
    int inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL;

    int textcolor;
    QuotationOrder quotationOrder;
    InquiryOrder mInquiryOrder;
    boolean editAble;
    EditTextCallBack callBack;
    boolean isSupplier;


    /**
     * Fields are still unset here, so maxQuote is derived with a null inquiry and quotationOrder
     * stays null.
     */
    public PartTotalFragment() {
        this.maxQuote = QuotationUtils.getQuoteCount(mInquiryOrder);
    }

    /**
     * Read-only variant. The order must be non-null because getDealIndex is called on it. A deal
     * index of 2 gives quoteIndex 1, while null or 0 leaves quoteIndex at 0.
     */
    public PartTotalFragment(QuotationOrder quotationOrder, InquiryOrder mInquiryOrder) {
        this.quotationOrder = quotationOrder;
        this.mInquiryOrder = mInquiryOrder;
        this.maxQuote = QuotationUtils.getQuoteCount(mInquiryOrder);
        if (quotationOrder.getDealIndex() != null && quotationOrder.getDealIndex() > 0) {
            quoteIndex = quotationOrder.getDealIndex() - 1;
        }
        editAble = false;
    }

    /**
     * Editable variant with a change callback; isSupplier keeps its default of false.
     */
    public PartTotalFragment(QuotationOrder quotationOrder, InquiryOrder mInquiryOrder, EditTextCallBack callBack) {
        this.quotationOrder = quotationOrder;
        this.mInquiryOrder = mInquiryOrder;
        this.callBack = callBack;
        this.maxQuote = QuotationUtils.getQuoteCount(mInquiryOrder);
        if (quotationOrder.getDealIndex() != null && quotationOrder.getDealIndex() > 0) {
            quoteIndex = quotationOrder.getDealIndex() - 1;
        }
        editAble = true;
    }

    /**
     * Editable variant that also sets the supplier flag, which selects the identity color, the
     * enterprise source and the total calculation.
     */
    public PartTotalFragment(QuotationOrder quotationOrder, InquiryOrder mInquiryOrder, EditTextCallBack callBack, boolean isSupplier) {
        this.quotationOrder = quotationOrder;
        this.isSupplier = isSupplier;
        this.mInquiryOrder = mInquiryOrder;
        this.callBack = callBack;
        this.maxQuote = QuotationUtils.getQuoteCount(mInquiryOrder);
        if (quotationOrder.getDealIndex() != null && quotationOrder.getDealIndex() > 0) {
            quoteIndex = quotationOrder.getDealIndex() - 1;
        }
        editAble = true;
    }

    /**
     * Read-only variant with the supplier flag and no callback, so setTaxRate hides the tax row.
     */
    public PartTotalFragment(QuotationOrder quotationOrder, InquiryOrder mInquiryOrder, boolean isSupplier) {
        this.isSupplier = isSupplier;
        this.quotationOrder = quotationOrder;
        this.mInquiryOrder = mInquiryOrder;
        this.maxQuote = QuotationUtils.getQuoteCount(mInquiryOrder);
        if (quotationOrder.getDealIndex() != null && quotationOrder.getDealIndex() > 0) {
            quoteIndex = quotationOrder.getDealIndex() - 1;
        }
        editAble = false;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // xUtils inflates the layout named in @ContentView and binds every @ViewInject field, so
        // none of the view fields can be used before this returns.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A fragment recreated by the system through the empty constructor has no order to show.
        if (quotationOrder == null) {
            return;
        }

        // The color must be set before createData, because displayTotalPrice reads textcolor.
        textcolor = ImeColorStyle.getColorByIdentity(getLifecycleActivity(), isSupplier);

        createData();
        // This assignment overwrites any value passed to setColor before the activity was created.
        lineColor = ImeColorStyle.getColorByIdentity(getLifecycleActivity(), isSupplier);
        setTaxText();
        //添加税率
        setTaxRate();
        //添加企业信息
        if (displayEnterprise) {
            setEnterpriseLayout();
        }

        // In editable mode, showAsFooterView runs after setTaxRate and sets the tax row back to
        // GONE.
        if (editAble) {//显示编辑状态
            showAsFooterView();
        } else {//展示状态
            rl_part_title.setVisibility(View.VISIBLE);
            // A template flag of 1 selects the detail title; any other value uses the plain title.
            if (mInquiryOrder.getIsQuotationTemplate() == 1) {
                tv_title.setText("零件报价明细");
            } else {
                tv_title.setText("零件报价");

            }
            tv_name.setText(mInquiryOrder.getTitle());
        }


    }

    /**
     * The tax row appears only when a callback exists. Tapping it opens the steward-specific
     * picker for steward inquiry types and the general picker otherwise, passing the current rate.
     */
    private void setTaxRate() {
        if (callBack != null) {
            taxesLayout.setVisibility(View.VISIBLE);
            setTaxRateText(quotationOrder.getSupplierTaxRate());
            taxesLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (InquiryTypeMap.isSteward(mInquiryOrder.getInquiryType())){
                        TaxesTTGActivity.startForResult(getLifecycleActivity(), quotationOrder.getSupplierTaxRate());
                    }else {
                        TaxesActivity.startForResult(getLifecycleActivity(), quotationOrder.getSupplierTaxRate());
                    }
                }
            });
        } else {
            taxesLayout.setVisibility(View.GONE);
        }
    }

    public void setDisplayEnterprise(boolean displayEnterprise) {
        this.displayEnterprise = displayEnterprise;
    }

    public void setTaxRateText(Double taxRate) {
        // The rate is a fraction and must not be null, since it is unboxed; it is rounded to a
        // whole percent, e.g. 0.13 * 100 = 13.000000000000002 shows as 13 and 0.29 as 29.
        supplierTaxRate.setText(String.format(getResources().getString(R.string.ime_taxes), Math.round(taxRate * 100)));
    }

    public void setEditTextCallBack(EditTextCallBack callBack) {
        this.callBack = callBack;
    }


    /**
     * Counts the order's part lines for the title; a null item list is shown as zero parts.
     */
    public void setTaxText() {
        String title;
        if (null != quotationOrder.getQuotationOrderItems()) {
            title = "未税总计(共" + quotationOrder.getQuotationOrderItems().size() + "种零件)";
        } else {
            title = "未税总计(共0种零件)";
        }
        tv_total_title.setText(title);
    }

    public void setColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void createData() {
        displaySubTotalPrice();
        displayTotalPrice();
    }


    //子类
    public void displaySubTotalPrice() {
    }

    /**
     * Recomputes the count from the inquiry on every call instead of returning the maxQuote field,
     * so the loops below always follow the current inquiry.
     */
    public int getMaxQuote() {
        return QuotationUtils.getQuoteCount(mInquiryOrder);
    }

    public void displayTotalPrice() {
        setTextAndColor(tv_total_price, ImeDecimalFormat.format(quotationOrder.getTotalPrice1()), textcolor, 0);

    }


    /**
     * price1 must be non-null. An empty price or a dash placeholder is drawn grey whatever color
     * is passed. The yuan sign is prefixed in every case and handed to getTextSpan together with
     * 10.
     */
    public void setTextAndColor(TextView textView, String price1, int color, int emptyColor) {
        if (price1.equals("") || price1.equals("——")) {
            textView.setTextColor(getResources().getColor(R.color.ime_color_universal_999999));
        } else {
            textView.setTextColor(color);
        }
        textView.setText(TextExtensionsKt.getTextSpan("￥"+price1,"￥",10));


    }

    /**
     * The loop bound is inclusive, so a quote count of 3 recomputes slots 0 through 3 (four
     * slots). Each result is stored in the order before the subtotal view is redrawn.
     */
    public void calculateSubTotalPrice() {
        for (int i = 0; i <= getMaxQuote(); i++) {
            BigDecimal calculateSubTotalPrice = QuotationOrderReflex.calculateSubTotalPrice(quotationOrder, i, mInquiryOrder);
            QuotationUtils.setSubTotalprice(quotationOrder, i, calculateSubTotalPrice);
        }
        displaySubTotalPrice();
    }

    /**
     * The template flag is evaluated once, then each slot from 0 through the quote count inclusive
     * is recomputed and stored before the total is redrawn.
     */
    public void calculateTotalPrice() {
        boolean isTemplate = mInquiryOrder.getIsQuotationTemplate() == 1;
        for (int i = 0; i <= getMaxQuote(); i++) {
            BigDecimal calculateSubTotalPrice = QuotationOrderReflex.calculateTotalPrice(quotationOrder, i, isTemplate, isSupplier);
            QuotationUtils.setTotalprice(quotationOrder, i, calculateSubTotalPrice);
        }
        displayTotalPrice();
    }


    /**
     * On the supplier side the card shows the enterprise of the member on the order's inquiry;
     * otherwise it shows the quotation member's enterprise.
     */
    public void setEnterpriseLayout() {
        enterpriseLayout.setVisibility(View.VISIBLE);
        total_edit_divider_bottom.setVisibility(View.VISIBLE);
        if (isSupplier) {
            enterpriseLayout.setVisibility(View.VISIBLE);
            x.image().bind(companyImg, quotationOrder.getInquiryOrder().getMember().getEnterpriseInfo().getLogoImg(), AccountInfoImgOptions.companyimageOptions);
            companyName.setText(quotationOrder.getInquiryOrder().getMember().getEnterpriseInfo().getEnterpriseName());
            // Concatenating a null province or city yields the text "null", which replace removes.
            // For example, province "Zhejiang" with a null city becomes "Zhejiang null" and then
            // "Zhejiang ".
            companyAddr.setText((quotationOrder.getInquiryOrder().getMember().getEnterpriseInfo().getProvince() + " " + quotationOrder.getInquiryOrder().getMember().getEnterpriseInfo().getCity()).replace("null", ""));
            enterpriseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getLifecycleActivity(), CompanyDetailsActivity.class);
                    intent.putExtra("ucenterId", mInquiryOrder.getMember().getUcenterId());
                    // The enterprise info is handed over through a static setter before the
                    // activity starts; only the ucenter id travels in the intent.
                    CompanyDetailsActivity.setEnterpriseInfo(mInquiryOrder.getMember().getEnterpriseInfo());
                    startActivity(intent);
                }
            });

        } else {
            x.image().bind(companyImg, quotationOrder.getMember().getEnterpriseInfo().getLogoImg(), AccountInfoImgOptions.companyimageOptions);
            companyName.setText(quotationOrder.getMember().getEnterpriseInfo().getEnterpriseName());
            companyAddr.setText((quotationOrder.getMember().getEnterpriseInfo().getProvince() + " " + quotationOrder.getMember().getEnterpriseInfo().getCity()).replace("null", ""));
            enterpriseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getLifecycleActivity(), CompanyDetailsActivity.class);
                    intent.putExtra("ucenterId", quotationOrder.getMember().getUcenterId());
                    CompanyDetailsActivity.setEnterpriseInfo(quotationOrder.getMember().getEnterpriseInfo());
                    startActivity(intent);
                }
            });
        }
    }


    //添加成本总计与毛利润率
    public void showCostLayout() {
    }

    //添加采购运费
    public void showShipLayout() {
    }

    /**
     * Footer mode shows the edit divider and hides the tax row and the middle divider.
     */
    public void showAsFooterView() {
        edit_divider.setVisibility(View.VISIBLE);
        taxesLayout.setVisibility(View.GONE);
        middleDivider.setVisibility(View.GONE);
    }
}

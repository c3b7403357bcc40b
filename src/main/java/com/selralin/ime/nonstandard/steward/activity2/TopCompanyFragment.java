/*
 * Fills the company header of a quotation details screen from a QuotationOrder and its
 * InquiryOrder, and sends taps on the company and tax rows to other activities. The constructor
 * stores both orders and the role flag. onActivityCreated reads them once to bind the logo, name,
 * location and inquiry title, and isSupplier decides which company is shown. setHintText must be
 * called before onActivityCreated, because the flag is read only there. onClick uses the same
 * stored orders again, so they remain shared state for the fragment's life.
 */
package com.selralin.ime.nonstandard.steward.activity2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.selralin.ime.selralin.ui.main.TFragment;

import com.selralin.R;
import com.selralin.ime.selralin.utils.AnimationUtils;
import com.selralin.ime.nonstandard.activity.nonstandard.CompanyDetailsActivity;
import com.selralin.ime.nonstandard.activity.supplier.TaxesActivity;
import com.selralin.ime.nonstandard.activity.supplier.TaxesTTGActivity;
import com.selralin.ime.nonstandard.detailsQuotation.utils.PriceUtils;
import com.selralin.mapi.enumeration.enmuclass.InquiryTypeMap;
import com.selralin.mgateway.vo.efeibiao.InquiryOrder;
import com.selralin.mgateway.vo.efeibiao.QuotationOrder;
import com.selralin.reconsitution.AccountInfoImgOptions;
import com.netease.nim.uikit.common.util.string.StringUtil;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_details_header_company_layout)
public class TopCompanyFragment extends TFragment implements View.OnClickListener {

    @ViewInject(R.id.companyImg)
    ImageView companyImg;

    @ViewInject(R.id.companyName)
    TextView companyName;

    @ViewInject(R.id.companyAddr)
    TextView companyAddr;

    @ViewInject(R.id.inquiryName)
    TextView inquiryName;

    @ViewInject(R.id.topHintLayout)
    View topHintLayout;

    @ViewInject(R.id.totalHint)
    TextView totalHint;

    @ViewInject(R.id.pur_company)
    View companyLayout;

    @ViewInject(R.id.taxesLayout)
    View taxesLayout;

    @ViewInject(R.id.supplierTaxRate)
    TextView supplierTaxRate;

    @ViewInject(R.id.taxesdivider)
    View taxesdivider;

    @ViewInject(R.id.connect_layout)
    View connectLayout;

    /**
     * Read in onActivityCreated. True shows the tax row for suppliers and keeps the top hint
     * visible. False hides the hint layout and leaves the tax row as the layout defines it.
     */
    boolean showHintText = true;

    QuotationOrder quotationOrder;
    InquiryOrder mInquiryOrder;
    boolean isSupplier;

    /**
     * Leaves both orders null, so onActivityCreated returns before binding anything and the header
     * keeps its layout defaults.
     */
    public TopCompanyFragment() {
    }

    public TopCompanyFragment(QuotationOrder quotationOrder, InquiryOrder mInquiryOrder, boolean isSupplier) {
        this.quotationOrder = quotationOrder;
        this.mInquiryOrder = mInquiryOrder;
        this.isSupplier = isSupplier;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils inflates the @ContentView layout and fills every @ViewInject field, so the view
        // fields can be used from onActivityCreated on.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (quotationOrder == null || mInquiryOrder == null) {
            return;
        }
        if (isSupplier ) {
            //供应商
            if (showHintText) {
                taxesLayout.setVisibility(View.VISIBLE);
                taxesdivider.setVisibility(View.VISIBLE);
                // The rate is stored as a fraction and rounded to a whole percent: 0.13 becomes
                // 13, and the label shows 13%.
                supplierTaxRate.setText("税率（" + Math.round(quotationOrder.getSupplierTaxRate().doubleValue() * 100) + "%）");
            }
            // For a supplier, the company shown is the member behind the quotation's inquiry
            // order, not the quotation's own member.
            x.image().bind(companyImg, quotationOrder.getInquiryOrder().getMember().getEnterpriseInfo().getLogoImg(), AccountInfoImgOptions.companyimageOptions);
            companyName.setText(quotationOrder.getInquiryOrder().getMember().getEnterpriseInfo().getEnterpriseName());
            // Concatenating a null province or city yields the text null, which replace strips
            // out: a null province with city X gives " X".
            companyAddr.setText((quotationOrder.getInquiryOrder().getMember().getEnterpriseInfo().getProvince() + " "
                    + quotationOrder.getInquiryOrder().getMember().getEnterpriseInfo().getCity()).replace("null", ""));
            AnimationUtils.startAnimation(getLifecycleActivity(), quotationOrder.getInquiryOrder().getMember().getUcenterId(), quotationOrder.getInquiryOrder().getMember().getEnterpriseInfo().getEnterpriseName(), true);
            taxesLayout.setOnClickListener(this);
            // Writes the same rate label again, so the label is set even when showHintText is
            // false and the tax row stays hidden.
            setTaxes();
        } else {
            //采购商
            x.image().bind(companyImg, quotationOrder.getMember().getEnterpriseInfo().getLogoImg(), AccountInfoImgOptions.companyimageOptions);
            companyName.setText(quotationOrder.getMember().getEnterpriseInfo().getEnterpriseName());
            String locate  = (quotationOrder.getMember().getEnterpriseInfo().getProvince() + " "
                    + quotationOrder.getMember().getEnterpriseInfo().getCity()).replace("null", "");
            // If both parts were null or blank, only a space remains, so the trimmed text is empty
            // and a dash placeholder is shown instead.
            if(StringUtil.isEmpty(locate.trim())){
                locate = "——";
            }
            companyAddr.setText(locate);
            // Without a ucenter id, the contact area is hidden and no animation is started.
            if (quotationOrder.getMember().getUcenterId() == null) {
                connectLayout.setVisibility(View.GONE);
            } else {
                connectLayout.setVisibility(View.VISIBLE);
                AnimationUtils.startAnimation(getLifecycleActivity(), quotationOrder.getMember().getUcenterId(), quotationOrder.getMember().getEnterpriseInfo().getEnterpriseName(),false);
            }
        }
        PriceUtils.showPartQuoteTitleHint(totalHint, mInquiryOrder);
        companyLayout.setOnClickListener(this);
        inquiryName.setText(mInquiryOrder.getTitle());
        if (!showHintText) {
            topHintLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the rate from quotationOrder each time it runs, so calling it after that rate changes
     * refreshes the label. It needs the views injected and a non-null rate, since doubleValue is
     * called on it.
     */
    public void setTaxes() {
        supplierTaxRate.setText("税率（" + Math.round(quotationOrder.getSupplierTaxRate().doubleValue() * 100) + "%）");
    }

    public void setHintText(boolean showHintText) {
        this.showHintText = showHintText;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pur_company:
                if (isSupplier) {
                    Intent intent = new Intent(getLifecycleActivity(), CompanyDetailsActivity.class);
                    intent.putExtra("ucenterId", mInquiryOrder.getMember().getUcenterId());
                    // The enterprise info is passed through a static setter before startActivity,
                    // while only the ucenter id goes in the Intent extras. In this branch the
                    // company comes from mInquiryOrder's member.
                    CompanyDetailsActivity.setEnterpriseInfo(mInquiryOrder.getMember().getEnterpriseInfo());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getLifecycleActivity(), CompanyDetailsActivity.class);
                    intent.putExtra("ucenterId", quotationOrder.getMember().getUcenterId());
                    CompanyDetailsActivity.setEnterpriseInfo(quotationOrder.getMember().getEnterpriseInfo());
                    startActivity(intent);
                }
                break;
            case R.id.taxesLayout:
                // Steward-type inquiries open the TTG tax screen and all others open the plain
                // one. Both receive the current rate from quotationOrder.
                if (InquiryTypeMap.isSteward(mInquiryOrder.getInquiryType())) {
                    TaxesTTGActivity.startForResult(getLifecycleActivity(), quotationOrder.getSupplierTaxRate());
                } else {
                    TaxesActivity.startForResult(getLifecycleActivity(), quotationOrder.getSupplierTaxRate());
                }

                break;
        }
    }


}

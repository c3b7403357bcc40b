/*
 * Fills a company card with the other party's enterprise: the purchaser when the current user is
 * the supplier, otherwise the supplier. The constructor decides the side by comparing the supplier
 * member's manufacturer id with the cached login result, and it looks up the card views.
 * setEnterpriseLayout must then be called to bind logo, name and region, start AnimationUtils for
 * the chosen member and make the card open CompanyDetailsActivity.
 */
package com.selralin.ime.nonstandard.detailsQuotation.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.baselibrary.config.ImeCache;
import com.selralin.ime.selralin.utils.AnimationUtils;
import com.selralin.ime.nonstandard.activity.nonstandard.CompanyDetailsActivity;
import com.selralin.mgateway.vo.efeibiao.Member;
import com.selralin.reconsitution.AccountInfoImgOptions;

import org.xutils.x;

public class EnterpriseInfoUtils {
    Activity context;
    View root;
    Member supplierMember;
    Member purchaseMember;
    boolean isSupplier;

    View enterpriseLayout;//企业信息layout
    ImageView companyImg;
    public TextView companyName, companyAddr;

    public EnterpriseInfoUtils(Activity context, View root, Member supplierMember, Member purchaseMember){
        this.context=context;
        this.root=root;
        this.supplierMember=supplierMember;
        this.purchaseMember=purchaseMember;

        // False when supplierMember is null; otherwise its manufacturer id and
        // ImeCache.getResult() must be non-null, or this line throws.
        isSupplier=supplierMember != null && supplierMember.getManufacturerId().equals(ImeCache.getResult().getManufacturerId());
        enterpriseLayout=root.findViewById(R.id.enterpriseLayout);
        companyImg=root.findViewById(R.id.companyImg);
        companyName=root.findViewById(R.id.companyName);
        companyAddr=root.findViewById(R.id.companyAddr);
    }

    public void setEnterpriseLayout(){
        // The card is made visible before the branch, so it shows even when neither branch runs,
        // for example when supplierMember is null.
        enterpriseLayout.setVisibility(View.VISIBLE);
        // purchaseMember and its enterprise info are not null-checked on this side.
        if (isSupplier) { // 供应商显示企业信息
            enterpriseLayout.setVisibility(View.VISIBLE);
            x.image().bind(companyImg, purchaseMember.getEnterpriseInfo().getLogoImg(), AccountInfoImgOptions.companyimageOptions);
            companyName.setText(purchaseMember.getEnterpriseInfo().getEnterpriseName());
            // Concatenation turns a null province or city into the text "null", which replace then
            // removes; e.g. province "Jiangsu" with a null city gives "Jiangsu " with a trailing
            // space.
            companyAddr.setText((purchaseMember.getEnterpriseInfo().getProvince() + " " + purchaseMember.getEnterpriseInfo().getCity()).replace("null", ""));

            // The last argument is true for the purchaser shown here and false in the supplier
            // branch below.
            AnimationUtils.startAnimation(context, purchaseMember.getUcenterId(),
                    purchaseMember.getEnterpriseInfo().getEnterpriseName(), true);

            enterpriseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CompanyDetailsActivity.class);
                    intent.putExtra("ucenterId", purchaseMember.getUcenterId());
                    // The enterprise info travels through a static setter, and only ucenterId goes
                    // as an intent extra.
                    CompanyDetailsActivity.setEnterpriseInfo(purchaseMember.getEnterpriseInfo());
                    context.startActivity(intent);
                }
            });
        } else if (supplierMember != null) { // 买单方显示企业信息
            // Reached whenever isSupplier is false and a supplier member exists.
            x.image().bind(companyImg, supplierMember.getEnterpriseInfo().getLogoImg(), AccountInfoImgOptions.companyimageOptions);
            companyName.setText(supplierMember.getEnterpriseInfo().getEnterpriseName());
            companyAddr.setText((supplierMember.getEnterpriseInfo().getProvince() + " " + supplierMember.getEnterpriseInfo().getCity()).replace("null", ""));
            AnimationUtils.startAnimation(context, supplierMember.getUcenterId(),
                    supplierMember.getEnterpriseInfo().getEnterpriseName(), false);
            enterpriseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CompanyDetailsActivity.class);
                    intent.putExtra("ucenterId", supplierMember.getUcenterId());
                    CompanyDetailsActivity.setEnterpriseInfo(supplierMember.getEnterpriseInfo());

                    context.startActivity(intent);
                }
            });
        }

    }
}

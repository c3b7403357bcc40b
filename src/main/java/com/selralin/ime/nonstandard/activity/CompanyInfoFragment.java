/*
 * Fragment that shows an enterprise's profile fields and two star ratings. In onCreateView, xUtils
 * inflates the layout and injects the annotated views. onActivityCreated then fills them from
 * enterpriseInfo, if one was passed in. Missing text fields show a grey dash through setTextValue,
 * and a missing rating hides its bar and shows a no-rating label.
 */
package com.selralin.ime.nonstandard.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selralin.R;
import com.selralin.ime.nonstandard.view.ImeRatingBar;
import com.selralin.mgateway.vo.efeibiao.EnterpriseInfo;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_fragment_companyinfo_fragment)
public class CompanyInfoFragment extends Fragment {

    @ViewInject(R.id.enterpriseNature)
    TextView enterpriseNature;
    @ViewInject(R.id.hasIEPower)
    TextView hasIEPower;
    @ViewInject(R.id.employeeNum)
    TextView employeeNum;
    @ViewInject(R.id.foundTimeY)
    TextView foundTimeY;
    @ViewInject(R.id.factorySize)
    TextView factorySize;
    @ViewInject(R.id.industryType)
    TextView industryType;
    @ViewInject(R.id.annualProcurement)
    TextView annualProcurement;
    @ViewInject(R.id.qualification)
    TextView qualification;
    @ViewInject(R.id.ratingbar0)
    ImeRatingBar ratingBar0;
    @ViewInject(R.id.ratingbar1)
    ImeRatingBar ratingBar1;
    @ViewInject(R.id.grade0)
    TextView grade0;
    @ViewInject(R.id.grade1)
    TextView grade1;
    @ViewInject(R.id.details_concern)
    ImageView concern;
    /**
     * Set only by the one-argument constructor; when null, no view is filled in.
     */
    public EnterpriseInfo enterpriseInfo;

    public CompanyInfoFragment(EnterpriseInfo enterpriseInfo) {
        this.enterpriseInfo = enterpriseInfo;
    }

    /**
     * Leaves enterpriseInfo null, so a fragment built this way, including one the framework
     * recreates, keeps the layout's default texts.
     */
    public CompanyInfoFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the view inflated and bound by xUtils; the injected fields stay null until this
        // runs.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (enterpriseInfo != null) {
            init();
        }
    }

    private void init() {

        enterpriseNature.setText(enterpriseInfo.getEnterpriseNature());

        setTextValue(enterpriseNature, enterpriseInfo.getEnterpriseNature(), "");
        setTextValue(employeeNum, enterpriseInfo.getEmployeeNum(), "人");
        setTextValue(factorySize, enterpriseInfo.getFactorySize(), "(平方米)");
        setTextValue(annualProcurement, enterpriseInfo.getAnnualProcurement(), "(万元)");

        // A null or zero founding year shows a grey dash; e.g. 2008 shows "2008 年".
        if (enterpriseInfo.getFoundTimeY() == null || enterpriseInfo.getFoundTimeY() == 0) {
            foundTimeY.setText("——");
            foundTimeY.setTextColor(getResources().getColor(R.color.ime_color_universal_b1b1b1));
        } else {
            setTextValue(foundTimeY, enterpriseInfo.getFoundTimeY() + "", "年");
        }

        setTextValue(industryType, enterpriseInfo.getIndustryType(), "");

        // Only the value 1 shows 有; null or any other number shows 没有.
        if (enterpriseInfo.getHasIEPower() != null && enterpriseInfo.getHasIEPower() == 1) {
            hasIEPower.setText("有");
        } else {
            hasIEPower.setText("没有");
        }
        setTextValue(qualification, enterpriseInfo.getRenzheng(), "");

        // A null rating hides the bar and shows 暂无评价 instead of a score.
        if (enterpriseInfo.getBuStartLevel() == null) {
            ratingBar0.setVisibility(View.GONE);
            grade0.setText("暂无评价");
        } else {
            float buLevel = enterpriseInfo.getBuStartLevel() == null ? 0 : enterpriseInfo.getBuStartLevel().floatValue();
            // Progress takes the truncated level, so 4.5 sets progress 4 while the label reads
            // "4.5分".
            ratingBar0.setProgress((int) buLevel);
            grade0.setText(buLevel + "分");
        }

        if (enterpriseInfo.getSuStartLevel() == null) {
            ratingBar1.setVisibility(View.GONE);
            grade1.setText("暂无评价");
        } else {
            float suLevel = enterpriseInfo.getSuStartLevel() == null ? 0 : enterpriseInfo.getSuStartLevel().floatValue();
            ratingBar1.setProgress((int) suLevel);
            grade1.setText(suLevel + "分");
        }
    }

    /**
     * Non-empty text gets a space and the unit appended, e.g. "120" with 人 becomes "120 人", and an
     * empty unit leaves a trailing space. Null or empty text turns the view grey and shows "——".
     */
    private void setTextValue(TextView textView, String text, String unit) {
        if (text != null && text.length() > 0) {
            textView.setText(text + " " + unit);
        } else {
            textView.setTextColor(getResources().getColor(R.color.ime_color_universal_b1b1b1));
            textView.setText("——");
        }
    }
}

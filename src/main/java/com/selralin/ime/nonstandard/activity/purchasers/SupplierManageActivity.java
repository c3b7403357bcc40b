/*
 * Shows the details of one supplier relation, which arrives as JSON in the intent. The top of the
 * screen is a header with the logo, name and address, and below it are three tabbed fragments:
 * supplier info, evaluation details and company info. onCreate parses the relation first, because
 * all three fragments are built from it, then binds the tab labels and selects tab 0. A tab click
 * goes through onClick to switchTab, which marks the chosen label, swaps the visible fragment
 * through switchContent and slides the cursor view. mContent and currIndex keep the shown fragment
 * and tab between calls.
 */
package com.selralin.ime.nonstandard.activity.purchasers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.selralin.R;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.nonstandard.activity.CompanyInfoFragment;
import com.selralin.ime.nonstandard.fragment.suppliermanager.EvaluateDetailsFgment;
import com.selralin.ime.nonstandard.fragment.suppliermanager.SupplierInfoFragment;
import com.selralin.mgateway.vo.efeibiao.EnterpriseRelation;

import org.xutils.image.ImageOptions;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 查询单个供应商详细界面
 * 
 */

@ContentView(value = R.layout.ime_non_suppliermanager_activity)
public class SupplierManageActivity extends ImeActivity implements View.OnClickListener {

	@ViewInject(R.id.company_img)
	ImageView companyLogo;
	@ViewInject(R.id.company_name)
	TextView companyName;
	@ViewInject(R.id.company_addr)
	TextView companyAddr;

    @ViewInject(R.id.text2)
    TextView onlineSupplier;
    SupplierInfoFragment evaluateFgment0; // 供应商信息 Fragment
    EvaluateDetailsFgment evaluateFgment1; // 评价明细 Fragment
    CompanyInfoFragment evaluateFgment2; // 公司信息 Fragment
    /**
     * Indexed the same way as textids and textViews, so tab i shows fragments[i].
     */
    Fragment[] fragments;
    FragmentManager mFragmentMan;
    /**
     * The fragment now on screen; it is null until the first switchTab, so the first switchContent
     * has nothing to hide.
     */
    Fragment mContent;

	@ViewInject(R.id.fragment_content)
	FrameLayout fragmentContent;
    @ViewInject(R.id.cursor)
    View cursorView;
    @ViewInject(R.id.scrollview)
    LinearLayout scrollView;
	TextView[] textViews;
    int[]textids;
	private boolean animationRunning = false;
	/**
	 * The tab where the cursor sits now; switchTab animates from this position.
	 */
	private int currIndex = 0;
    EnterpriseRelation enterpriseRelation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		x.view().inject(this);
		// Must run before the fragments are built, because it fills enterpriseRelation from the
		// intent.
		init();
		mFragmentMan = getSupportFragmentManager();
		evaluateFgment0 = new SupplierInfoFragment(enterpriseRelation.getReId());
		evaluateFgment1 = new EvaluateDetailsFgment(enterpriseRelation);
		evaluateFgment2 = new CompanyInfoFragment(enterpriseRelation.getPassiveEnterprise());
		fragments = new Fragment[]{evaluateFgment0, evaluateFgment1, evaluateFgment2};
        initArray();
        switchTab(0);
        // The height left for the evaluation list is the screen height minus four fixed
        // dimensions, and half of that goes to the evaluation fragment as its top margin.
        int screenheight = getWindowManager().getDefaultDisplay().getHeight();
        screenheight =screenheight -(int)getResources().getDimension(R.dimen.ime_uni_489)
                -(int)getResources().getDimension(R.dimen.ime_uni_158)-
                (int)getResources().getDimension(R.dimen.ime_uni_30)
                -(int)getResources().getDimension(R.dimen.ime_uni_108);
        evaluateFgment1.setmarginTop(screenheight/2);
	}

	private void initArray(){
		textViews = new TextView[textids.length];
		for(int i=0;i<textids.length;i++){
			textViews[i]=(TextView)findViewById(textids[i]);
			textViews[i].setOnClickListener(this);
		}
		setCursorParams();
	}

    private void setCursorParams(){
        int width = getWindowManager().getDefaultDisplay().getWidth();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)cursorView.getLayoutParams();
        // The cursor spans one tab's share of the screen width, e.g. 1080 px over 3 tabs gives 360
        // px.
        layoutParams.width=width/textids.length;
        cursorView.setLayoutParams(layoutParams);
    }

    private boolean isOnlineSupplier() {
        // Only an isTemporary value of 1 counts as not online; any other value returns true.
        if (enterpriseRelation.getPassiveEnterprise().getIsTemporary() == 1) {
            return false;
        }
        else
            return true;
    }

	private void init() {
        enterpriseRelation = JSON.parseObject(getIntent().getStringExtra("EnterpriseRelation"), EnterpriseRelation.class);
        ImageOptions options = new ImageOptions.Builder().setImageScaleType(ImageView.ScaleType.CENTER_CROP).setCircular(true).setCrop(true)
				.setLoadingDrawableId(R.drawable.ime_test_company).setFailureDrawableId(R.drawable.ime_test_company)
				.build();
        x.image().bind(companyLogo, enterpriseRelation.getPassiveEnterprise().getLogoImg(), options);

        companyName.setText(enterpriseRelation.getPassiveEnterprise().getEnterpriseName());
        // A null province or city is concatenated as the text "null", which the replace strips
        // out, e.g. province "Jiangsu" with a null city becomes "Jiangsu ".
        companyAddr.setText((enterpriseRelation.getPassiveEnterprise().getProvince() + " "
                + enterpriseRelation.getPassiveEnterprise().getCity()).replace("null", ""));
    }
    public void switchContent(Fragment fragment) {
        FragmentTransaction transaction = mFragmentMan.beginTransaction();
        // A fragment is added only on first use, so each tab keeps one instance and that fragment
        // keeps its state while hidden.
        if (!fragment.isAdded()) {
            transaction.add(R.id.fragment_content, fragment);
        }
        if (mContent != null)
            transaction.hide(mContent);
        transaction.show(fragment).commit();
        mContent = fragment;
    }

    public void switchTab(int index){

        for(int i=0;i<textViews.length;i++){
            if(index!=i){
                textViews[i].setSelected(false);
            }else{
                textViews[i].setSelected(true);
                switchContent(fragments[i]);
            }
        }


        // The offsets use the cursor's laid-out width, e.g. with a width of 360 a move from tab 0
        // to tab 2 translates from 0 to 720 px. currIndex is updated only after the start point is
        // taken.
        int A = currIndex * cursorView.getWidth();
        int B = index * cursorView.getWidth();
        Animation animation = new TranslateAnimation(A, B, 0, 0);
        currIndex = index;
        // Keeps the cursor at its end position, because the animation does not move the view's
        // layout.
        animation.setFillAfter(true);
        animation.setDuration(200);
        cursorView.startAnimation(animation);
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on only while the evaluation tab is showing; otherwise they stop
        // here.
        if (mContent == evaluateFgment1)
            evaluateFgment1.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {
        // Maps the clicked label back to its tab by view id; a view whose id is not in textids
        // changes nothing.
        for(int i=0;i<textids.length;i++){
            if(view.getId()==textids[i])
                switchTab(i);
        }
	}
}

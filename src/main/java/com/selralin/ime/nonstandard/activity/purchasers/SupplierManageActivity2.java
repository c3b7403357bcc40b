/*
 * Declares a supplier management screen that uses the same layout as the detail screen, and its
 * onCreate does only the base activity setup. InitViewPager builds three information fragments
 * into a FragmentAdapter and opens the ViewPager at the first page.
 */
package com.selralin.ime.nonstandard.activity.purchasers;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.selralin.R;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.information.adatper.FragmentAdapter;
import com.selralin.ime.information.fragment.ConventionFragment;
import com.selralin.ime.information.fragment.InfoFragment;
import com.selralin.ime.information.fragment.ShowOnlineFragment;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;

/**
 * 管理供应商界面
 *
 */
@ContentView(value = R.layout.ime_non_suppliermanager_activity)
public class SupplierManageActivity2 extends ImeActivity{

	ViewPager viewPager;

	public List<Fragment> fragments = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	private void InitViewPager() {
		// The adapter receives this local list, not the public fragments field, so this method
		// leaves the field empty.
		List<Fragment> fragments = new ArrayList<Fragment>();
		fragments.add(new InfoFragment());
		fragments.add(new ShowOnlineFragment());
		fragments.add(new ConventionFragment());
		FragmentManager fm = getSupportFragmentManager();
		FragmentAdapter adapter = new FragmentAdapter(fm, fragments);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(0);
	}
}

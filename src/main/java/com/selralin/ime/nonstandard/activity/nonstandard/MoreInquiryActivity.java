/*
 * Shows all inquiries in one SearchResultFragment, created with an empty search key and placed in
 * the content container. The search icon opens NonSearchActivity on top of this screen.
 * switchContent adds a fragment only if it is not yet added and then shows it; it records no
 * current fragment, so nothing is hidden.
 */
package com.selralin.ime.nonstandard.activity.nonstandard;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selralin.R;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.selralin.ui.main.TFragment;
import com.selralin.ime.nonstandard.fragment.non.SearchResultFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_nonstandard_activity_moreinquiry)
public class MoreInquiryActivity extends ImeActivity {

    @ViewInject(R.id.non_search)
    public ImageView search;
    public FragmentManager mFragmentMan;

    /**
     * 主要用于查看全部询盘
     */
    public SearchResultFragment searchResultFragment;//放数据
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        mFragmentMan = getSupportFragmentManager();

        searchResultFragment = new SearchResultFragment();
        // The key is set before the fragment is added to the manager.
        searchResultFragment.setSearchKey("");
        switchContent(searchResultFragment);
    }
    @Event(value = {R.id.non_search},type =View.OnClickListener.class )
    private void onSearchClick(View v){
        Intent intent = new Intent(MoreInquiryActivity.this,NonSearchActivity.class);
        // This screen is not finished, so Back from the search returns here.
        startActivity(intent);
    }


    public void switchContent(TFragment fragment){
        Log.i("switchContent","switchContent");
        FragmentTransaction transaction = mFragmentMan.beginTransaction();
        // Adding a fragment that is already added throws IllegalStateException, so a repeat call
        // only shows it.
        if(!fragment.isAdded()){
            transaction.add(com.dalsalix.scan.R.id.content,fragment);
        }

        transaction.show(fragment).commit();
    }
}

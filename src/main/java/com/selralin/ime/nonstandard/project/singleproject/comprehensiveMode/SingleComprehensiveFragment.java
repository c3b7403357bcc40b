/*
 * Tabbed project view that gives a base pager fragment its tab labels, its tab width and one
 * part-list child per tab, all bound to the same project id. The id travels in the arguments
 * bundle, so a copy rebuilt through the empty constructor recovers it in onCreate.
 */
package com.selralin.ime.nonstandard.project.singleproject.comprehensiveMode;

import android.content.Intent;
import android.os.Bundle;

import com.selralin.R;
import com.selralin.ime.nonstandard.fragment.BaseVPagerFragment;

public class SingleComprehensiveFragment extends BaseVPagerFragment {
    SinglePartListFragment2 singlePartListFragment2;
    String projectId;

    public SingleComprehensiveFragment() {
    }

    public SingleComprehensiveFragment(String projectId) {
        this.projectId = projectId;
        Bundle arguments = new Bundle();
        arguments.putString("projectId", projectId);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A copy recreated through the empty constructor takes the project id from its arguments.
        projectId = getArguments().getString("projectId");
    }

    @Override
    public void initViews() {
        super.initViews();
        // Tab width comes from the ime_uni_211 dimension, converted to whole pixels.
        this.tv_Width = (int) getResources().getDimension(R.dimen.ime_uni_211);

    }

    @Override
    protected void setDisplaySifting() {
        displaySifting = false;
    }

    @Override
    protected void setTabText() {
        // Three labels, matched by position to the three children added in initChildFragments.
        tabText = new String[]{"询盘中", "订单中", "未询盘零件"};
    }

    @Override
    protected void initChildFragments() {
        // Only the instance placed in the third slot is kept in a field, and only it receives
        // forwarded activity results.
        singlePartListFragment2=new SinglePartListFragment2(projectId);
        fragments.add(new SinglePartListFragment2(projectId));
        fragments.add(new SinglePartListFragment2(projectId));
        fragments.add(singlePartListFragment2);
    }

    @Override
    public String getStatusLabel1() {
        return null;
    }

    @Override
    protected void initStatusTags() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request and result code 1, the successful edit from PartVersionActivity, is passed
        // down.
        if (requestCode == 1 && resultCode == 1) {
            if (singlePartListFragment2 != null)
                singlePartListFragment2.onActivityResult(requestCode, resultCode, data);
        }
    }
}

/*
 * Shows one project either as a flat part list or as a tabbed comprehensive view, both built for
 * the project id passed to start, and the right title-bar button toggles between them. Both
 * fragments stay in the fragment manager and are switched by hiding one and showing the other,
 * with mContent tracking the visible one. After recreation, fragments the manager already holds
 * replace the fresh ones, so the view that was visible before returns. Results with request and
 * result code 1 are passed on to both fragments.
 */
package com.selralin.ime.nonstandard.project.singleproject;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selralin.R;
import com.selralin.baselibrary.config.ImePreferences;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.nonstandard.project.singleproject.comprehensiveMode.SingleComprehensiveFragment;
import com.selralin.ime.nonstandard.project.singleproject.partMode.SinglePartListFragment;
import com.selralin.ime.ui.EeibiaoHelperKt;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_singleproject_activity)
public class SingleProjectActivity extends ImeActivity {
    @ViewInject(R.id.non_title)
    TextView non_title;
    String title;

    @ViewInject(R.id.btn_r)
    ImageView btnR;

    /**
     * The manager used for every show/hide transaction in switchContent.
     */
    FragmentManager mFragmentMan;
    /**
     * The fragment currently shown; switchContent hides it before showing the next one, and it
     * stays null until the first switch.
     */
    Fragment mContent = null;


    SinglePartListFragment singlePartListFragment;
    SingleComprehensiveFragment singleComprehensiveFragment;

    /**
     * Both extras are read back in onCreate: projectId goes to each fragment's constructor and
     * title becomes the title-bar text.
     */
    public static void start(Context from, String projectId, String title) {
        Intent starter = new Intent(from, SingleProjectActivity.class);
        starter.putExtra("projectId", projectId);
        starter.putExtra("title", title);
        from.startActivity(starter);
    }
    String projectId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        title = getIntent().getStringExtra("title");
        non_title.setText(title);
        projectId = getIntent().getStringExtra("projectId");
        mFragmentMan = this.getSupportFragmentManager();
        singlePartListFragment = new SinglePartListFragment(projectId);
        singleComprehensiveFragment = new SingleComprehensiveFragment(projectId);
        Fragment shown = null;
        for (Fragment f : mFragmentMan.getFragments()) {
            if (f instanceof SinglePartListFragment) {
                // A restored copy comes through the no-argument constructor, without the project
                // id or the filter, so both are taken from the fresh one.
                ((SinglePartListFragment) f).purchaseProjectId = projectId;
                ((SinglePartListFragment) f).intentFilter = singlePartListFragment.intentFilter;
                singlePartListFragment = (SinglePartListFragment) f;
            } else if (f instanceof SingleComprehensiveFragment) {
                singleComprehensiveFragment = (SingleComprehensiveFragment) f;
            } else {
                continue;
            }
            // If both restored fragments were visible, the later one in the manager's list wins.
            if (!f.isHidden()) {
                shown = f;
            }
        }
        // The part list is shown first, or the view that was visible before recreation. mContent
        // is still null here, so nothing is hidden.
        switchContent(shown != null ? shown : singlePartListFragment);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The guide with index 4 appears on every resume until the single_project preference holds
        // a non-empty value.
        if (TextUtils.isEmpty(ImePreferences.getString("single_project", ""))) {
            EeibiaoHelperKt.showGuide(this, 4);
        }
    }

    /**
     * Order matters: onFragmentChanged runs first, while mContent still names the outgoing
     * fragment. The icon is chosen from the incoming fragment: ime_e_icon_switch when the part
     * list is shown, ime_e_icon_switch_2t otherwise.
     */
    public void switchContent(Fragment fragment) {
        onFragmentChanged();
        if (fragment == singlePartListFragment) {
            btnR.setImageDrawable(getResources().getDrawable(R.drawable.ime_e_icon_switch));
        } else {
            btnR.setImageDrawable(getResources().getDrawable(R.drawable.ime_e_icon_switch_2t));
        }
        FragmentTransaction ft = mFragmentMan.beginTransaction();
        if (!fragment.isAdded()) {
            ft.add(com.dalsalix.scan.R.id.content, fragment);  //这里一定要加不然添加一个就会看到一个
        }
        if (mContent != null) {
            ft.hide(mContent);
        }

        ft.show(fragment).commit();//显示要显示的Fragment

        mContent = fragment;// 刷新当前显示的Fragemnt
    }

    /**
     * Hide and show do not run fragment lifecycle callbacks. So when the comprehensive view is
     * being left, the part list's onResume is called directly, and its resume logic runs again as
     * it comes back.
     */
    private void onFragmentChanged() {
        if (mContent != null && (mContent == singleComprehensiveFragment)) {
            singlePartListFragment.onResume();
        }
    }

    @Event(type = View.OnClickListener.class, value = R.id.btn_r)
    private void onBtnRClicked(View view) {
        // Any state other than the part list, including null, switches to the part list.
        if (mContent == singlePartListFragment) {
            switchContent(singleComprehensiveFragment);
        } else {
            switchContent(singlePartListFragment);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PartVersionActivity is started through an activity's startActivityForResult with request
        // code 1, and it sets result code 1 after a successful submit. The result therefore
        // arrives here rather than at a fragment, and it is handed to both fragments.
        if (requestCode == 1 && resultCode == 1) {
            if (singlePartListFragment != null)
                singlePartListFragment.onActivityResult(requestCode, resultCode, data);
            if (singleComprehensiveFragment != null)
                singleComprehensiveFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}

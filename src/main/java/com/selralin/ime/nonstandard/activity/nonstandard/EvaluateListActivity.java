/*
 * Shows the evaluation list of one enterprise inside a single fragment. start puts the enterprise
 * id into the intent, and onCreate reads it back, gets or builds the InnerEvaluateFragment, links
 * its completion callback to the count label and shows it through switchContent. switchContent and
 * mContent together keep one fragment visible: each call hides the one shown before.
 */
package com.selralin.ime.nonstandard.activity.nonstandard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selralin.R;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.nonstandard.fragment.evaluate.InnerEvaluateFragment;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshListView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 评价内页
 *
 */
@ContentView(R.layout.ime_evaluate_list_activity)
public class EvaluateListActivity extends ImeActivity {
    InnerEvaluateFragment innerEvaluateFragment;

    FragmentManager mFragmentMan;

    @ViewInject(R.id.progressbar)
    ProgressBar progressBar;
    @ViewInject(R.id.listview)
    PullToRefreshListView listView;

    @ViewInject(R.id.count)
    TextView count;

    /**
     * Null when the activity was started without the extra; it is handed to the fragment
     * unchanged.
     */
    String enterpriseId;
    public final static String EXTRA_ENTERPRISEID = "enterpriseId";
    Fragment mContent = null;

    /**
     * Entry point for callers: the id travels as the EXTRA_ENTERPRISEID string extra that onCreate
     * reads.
     */
    public static void start(Context context, String enterpriseId){
        Intent intent = new Intent(context, EvaluateListActivity.class);
        intent.putExtra(EXTRA_ENTERPRISEID, enterpriseId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        enterpriseId = getIntent().getStringExtra(EXTRA_ENTERPRISEID);
        mFragmentMan = getSupportFragmentManager();
        // A recreated screen gets its fragment back from the system; only a new screen builds one.
        Fragment restored = mFragmentMan.findFragmentById(com.dalsalix.scan.R.id.content);
        innerEvaluateFragment = restored instanceof InnerEvaluateFragment
                ? (InnerEvaluateFragment) restored : new InnerEvaluateFragment(enterpriseId);
        // The listener is set before the fragment's view is built, so every count the fragment
        // reports reaches the title label.
        innerEvaluateFragment.setListener(new InnerEvaluateFragment.onCompleteListener() {
            @Override
            public void onComplete(int totalcount) {
                // Wraps the total in full-width parentheses, e.g. a total of 12 shows as （12）.
                count.setText("（" +  totalcount + "）");
            }
        });
        switchContent(innerEvaluateFragment);
    }

    public void switchContent(Fragment fragment) {
        FragmentTransaction transaction = mFragmentMan.beginTransaction();
        // A fragment may be added only once; one already added, such as a restored one, is only
        // shown.
        if (!fragment.isAdded()) {
            transaction.add(com.dalsalix.scan.R.id.content, fragment);
        }
        // Null on the first call, so nothing is hidden then.
        if(mContent != null)
            transaction.hide(mContent);
        transaction.show(fragment).commit();
        // Recorded so the next call knows which fragment to hide.
        mContent = fragment;
    }
}

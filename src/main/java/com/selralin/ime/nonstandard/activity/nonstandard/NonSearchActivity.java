/*
 * Search input screen for inquiries or orders. The field's text decides the shown fragment: empty
 * text shows the hint fragment and any text the autocomplete fragment, and for order searches
 * switchContent replaces the hint fragment with the autocomplete one. Pressing search or Enter
 * hides the keyboard, takes focus from the field and sends message 1 to handler, which starts
 * NonSearchResultActivity with the text under "key" and the same search type, then finishes this
 * screen. mContent records the shown fragment so each switch hides the previous one.
 */
package com.selralin.ime.nonstandard.activity.nonstandard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selralin.R;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.selralin.ui.main.TFragment;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.fragment.non.SearchAutoFragment;
import com.selralin.ime.nonstandard.fragment.non.SearchHintFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 *
 * 用户点击搜索页面
 */
@ContentView(R.layout.ime_nonstandard_activity_search)
public class NonSearchActivity extends ImeActivity implements TextWatcher{
    @ViewInject(R.id.non_search_edittext)
    private EditText searchEditText;
    @ViewInject(R.id.search_fragment_layout)
    private LinearLayout serarchFragment;
    @ViewInject(R.id.cancel)
    private TextView cancel;


    FragmentManager mFragmentMan;
    /**
     * Null until the first switchContent, which therefore hides nothing.
     */
    TFragment mContent;

    /**
     * 历史搜索记录以及搜索热词Fragment
     */
    SearchHintFragment searchHintFragment;

    /**
     * 自动补全Fragment
     */
    SearchAutoFragment searchAutoFragment;

    /**
     * 询盘、或者订单
     */
    String searchType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        // The SEARCH_TYPE extra may be absent, so equals is called on the constants.
        // TYPE_INQUIRY and TYPE_ORDER pick the hint. Any other value keeps the hint from the
        // layout.
        searchType = getIntent().getStringExtra(NonSearchResultActivity.SEARCH_TYPE);
        if(NonSearchResultActivity.TYPE_INQUIRY.equals(searchType)){
            searchEditText.setHint("搜索询盘单号");
        }else if (NonSearchResultActivity.TYPE_ORDER.equals(searchType)){
            searchEditText.setHint("搜索订单号");
        }
        mFragmentMan = getSupportFragmentManager();
        searchHintFragment = new SearchHintFragment();
        searchAutoFragment = new SearchAutoFragment();
        // The first switch happens before the text listener is added; for order searches it
        // already shows the autocomplete fragment.
        switchContent(searchHintFragment);
        searchEditText.addTextChangedListener(this);
        searchEditText.setFocusable(false);
        // setFocusableInTouchMode(true) also makes a view focusable, so the field ends up able to
        // take focus when the user touches it.
        searchEditText.setFocusableInTouchMode(true);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_ACTION_SEARCH comes from the keyboard's search key; an Enter key event
                // covers keyboards that send one instead, and event is null for plain editor
                // actions, hence the check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        //强制收起软键盘
                        imm .hideSoftInputFromWindow(searchEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    searchEditText.clearFocus();
                    searchEditText.setFocusable(false);
                    // With both flags off the field cannot take focus again before the result
                    // screen opens.
                    searchEditText.setFocusableInTouchMode(false);
                    // The launch is queued on the handler, created on the main thread with this
                    // activity, so it runs after this callback has returned.
                    handler.sendEmptyMessage(1);
                    return true;
                }
                return false;
            }
        });

        searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }


    @Event(value = {R.id.cancel},type = View.OnClickListener.class)
    private void onCancelClicked(View v){
        finish();
    }
    @Event(value = {R.id.non_ac_search_back},type = View.OnClickListener.class)
    private void onBackClick(View v){
        finish();
    }

    /**
     * 切换fragment
     * @param fragment
     */
    public void switchContent(TFragment fragment){
        // Example: with searchType "order", an empty field asks for searchHintFragment and gets
        // searchAutoFragment; mContent then never equals searchHintFragment, so each later
        // empty-text change calls switchContent again.
        if ((NonSearchResultActivity.TYPE_ORDER.equals(searchType))&&(fragment==searchHintFragment))
            fragment = searchAutoFragment;
        switchTitleLayout(fragment);
        FragmentTransaction transaction = mFragmentMan.beginTransaction();
        // Each fragment is added once and afterwards only hidden or shown, so the same instance is
        // kept across switches.
        if(!fragment.isAdded()){
            transaction.add(R.id.search_fragment_layout,fragment);
        }
        if(mContent != null){
            transaction.hide(mContent);
        }
        transaction.show(fragment).commit();

        mContent = fragment;

    }
    private void switchTitleLayout(TFragment fragment){
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) searchEditText.getLayoutParams();
        // In this class only the hint and autocomplete fragments are passed in; both get cancel
        // instead of back and the same left and right margin.
        if(fragment==searchHintFragment||fragment==searchAutoFragment){
            back.setVisibility(View.GONE);
            cancel.setVisibility(View.VISIBLE);
            layoutParams.leftMargin = (int) getResources().getDimension(R.dimen.non_ac_search_edittext_marLR);
            layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.non_ac_search_edittext_marLR);
            searchEditText.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //如果是搜索以及搜索热词界面 如果有输入文字，那么转自动补全；否则左转页面。
        if(TextUtil.isEmpty(s.toString())){
            // Comparing with mContent switches only when the text turns empty or non-empty: typing
            // "ab" switches on "a" and does nothing on "b".
            if(mContent != searchHintFragment){
                switchContent(searchHintFragment);
            }
        }else{
            if(mContent != searchAutoFragment){
                switchContent(searchAutoFragment);
            }

        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1 is sent in this class; the key may be empty when the user searches
            // with an empty field.
            if(msg.what == 1){
                Intent intent = new Intent(NonSearchActivity.this,NonSearchResultActivity.class);
                intent.putExtra("key", searchEditText.getText().toString());
                intent.putExtra(NonSearchResultActivity.SEARCH_TYPE, searchType);
                startActivity(intent);
                // Finishing removes the input screen, so Back from the results skips it.
                finish();
            }
        }
    };
}

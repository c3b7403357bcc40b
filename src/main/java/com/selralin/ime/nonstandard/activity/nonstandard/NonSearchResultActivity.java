/*
 * Search result screen that reuses the search layout and shows one supplier list, for inquiries or
 * for orders depending on the search type. onCreate creates only that list fragment, shows it
 * through switchResultActivity and sends it the "key" extra through setSearchKey. Editing or
 * tapping the field swaps to the hint or autocomplete fragment; pressing search or Enter shows the
 * list again and sends it the field text, and cancel shows the list without a new key.
 * switchContent hides the fragment in mContent, shows the new one and calls switchTitleLayout,
 * which sets back, cancel and the field margins for each kind of fragment.
 */
package com.selralin.ime.nonstandard.activity.nonstandard;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selralin.R;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.nonstandard.fragment.non.SearchAutoFragment;
import com.selralin.ime.nonstandard.fragment.non.SearchHintFragment;
import com.selralin.ime.ui.supplier.fragment.SupplierInquiryListFragment;
import com.selralin.ime.ui.supplier.fragment.SupplierOrderListFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 搜索的结果页面
 */
@ContentView(R.layout.ime_nonstandard_activity_search)
public class NonSearchResultActivity extends ImeActivity implements TextWatcher{
    @ViewInject(R.id.non_search_edittext)
    private EditText searchEditText;
    @ViewInject(R.id.search_fragment_layout)
    private LinearLayout serarchFragment;
    @ViewInject(R.id.cancel)
    private TextView cancel;

    FragmentManager mFragmentMan;
    /**
     * The fragment currently shown; null until the first switchContent.
     */
    Fragment mContent;

    String searchType;

    /**
     * 历史搜索记录以及搜索热词Fragment
     */
    SearchHintFragment searchHintFragment;

    /**
     * 查看全部询盘的Fragment
     */
    SupplierInquiryListFragment supplierInquiryListFragment;

    /**
     * 查看订单记录的Fragment
     */
    SupplierOrderListFragment supplierOrderListFragment;

    /**
     * 自动补全Fragment
     */
    SearchAutoFragment searchAutoFragment;

    /**
     * 询盘、或者订单的key
     */
    public static String SEARCH_TYPE = "searchType";

    /**
     * 询盘的value
     */
    public static String TYPE_INQUIRY = "inquiry";

    /**
     * 订单的value
     */
    public static String TYPE_ORDER = "order";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        // The SEARCH_TYPE extra may be absent. Only the list fragment for that type is created.
        // Any other value leaves both null, and then switchResultActivity and setSearchKey do
        // nothing.
        searchType = getIntent().getStringExtra(SEARCH_TYPE);
        Log.i("starchType","searchType  =  "+searchType);
        mFragmentMan = getSupportFragmentManager();
        if(TYPE_INQUIRY.equals(searchType)) {
            supplierInquiryListFragment = SupplierInquiryListFragment.Companion.getInstance(0);
            searchEditText.setHint("搜索询盘单号");
        } else if(TYPE_ORDER.equals(searchType)) {
            supplierOrderListFragment = SupplierOrderListFragment.Companion.getInstance();
            searchEditText.setHint("搜索订单号");
        }

        searchHintFragment = new SearchHintFragment();
        searchAutoFragment = new SearchAutoFragment();
        // The list is shown before the key is sent to it.
        switchResultActivity();

        String key = getIntent().getStringExtra("key");
        // The text is set before addTextChangedListener is called, so filling in the key does not
        // trigger onTextChanged and the list stays shown.
        searchEditText.setText(key);
        // Puts the cursor after the last character, e.g. position 3 for the key "A12".
        searchEditText.setSelection(key.length());
        setSearchKey(key);
        searchEditText.addTextChangedListener(this);
        searchEditText.setFocusable(false);
        searchEditText.setFocusableInTouchMode(true);
        searchEditText.clearFocus();
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hides the keyboard without the HIDE_NOT_ALWAYS condition used in the editor
        // listener.
        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(),0);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // The list is brought back first, then receives the field text; an empty field
                    // sends an empty key.
                    switchResultActivity();//切换成结果的界面
                    setSearchKey(searchEditText.getText().toString());
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        //强制收起软键盘
                        imm .hideSoftInputFromWindow(searchEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    searchEditText.clearFocus();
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

    /**
     * 切换搜索结果界面的fragment
     */
    public void switchResultActivity(){
        // At most one of the two list fragments is created in onCreate, so at most one branch
        // applies; when the search type matched neither, nothing is switched.
        if(supplierOrderListFragment !=null){
            switchContent(supplierOrderListFragment);
        }else if(supplierInquiryListFragment !=null){
            switchContent(supplierInquiryListFragment);
        }
    }

    /**
     * 传递搜索的关键字给fragment
     * @param key
     */
    public void setSearchKey(String key){
        // Same order as switchResultActivity, so the key goes to the list that is shown.
        if(supplierOrderListFragment != null){
            supplierOrderListFragment.onReceiveSearchWord(key);
        }else if(supplierInquiryListFragment != null){
            supplierInquiryListFragment.onReceiveSearchWord(key);
        }
    }

    @Event(value = {R.id.cancel},type = View.OnClickListener.class)
    private void onCancelClicked(View v){
        // Shows the list again without sending the field text, so edits not confirmed with search
        // do not reach it.
        switchResultActivity();
    }
    @Event(value = R.id.non_search_edittext ,type = View.OnClickListener.class)
    private void onEditTextClicked(View v){
        // Tapping the field picks the fragment from its current text, as onTextChanged does.
        if(TextUtil.isEmpty(searchEditText.getText().toString())){
            switchContent(searchHintFragment);
        }else{
            switchContent(searchAutoFragment);
        }
    }

    /**
     * 切换fragment
     * @param fragment
     */
    public void switchContent(Fragment fragment){
        Log.i("switchContent","switchContent");
        // For order searches the hint fragment is never shown; a request for it becomes the
        // autocomplete fragment.
        if ((TYPE_ORDER.equals(searchType))&&(fragment==searchHintFragment))
            fragment = searchAutoFragment;
        switchTitleLayout(fragment);
        FragmentTransaction transaction = mFragmentMan.beginTransaction();
        // Each fragment is added once and later only hidden or shown, so a list keeps its instance
        // while the hint or autocomplete fragment is on screen.
        if(!fragment.isAdded()){
            transaction.add(R.id.search_fragment_layout,fragment);
        }
        if(mContent != null){
            transaction.hide(mContent);
        }
        transaction.show(fragment).commit();

        mContent = fragment;

    }

    /**
     * 如果是询盘和订单布局 则title的布局与其他界面不同
     * @param fragment
     */
    private void switchTitleLayout(Fragment fragment){
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) searchEditText.getLayoutParams();
        // Hint and autocomplete: cancel replaces back and the field gets the
        // non_ac_search_edittext_marLR margin on both sides.
        if(fragment==searchHintFragment||fragment==searchAutoFragment){
            back.setVisibility(View.GONE);
            cancel.setVisibility(View.VISIBLE);
            layoutParams.leftMargin = (int) getResources().getDimension(R.dimen.non_ac_search_edittext_marLR);
            layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.non_ac_search_edittext_marLR);
            searchEditText.setLayoutParams(layoutParams);
        }else if(fragment==supplierOrderListFragment||fragment==supplierInquiryListFragment){
            back.setVisibility(View.VISIBLE);
            cancel.setVisibility(View.GONE);
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.non_ac_search_edittext_marR);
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
            // Switches only when the text turns empty or non-empty, not on every keystroke; for
            // order searches an empty field still lands on the autocomplete fragment.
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
}

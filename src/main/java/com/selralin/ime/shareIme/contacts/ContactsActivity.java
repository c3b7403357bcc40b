/*
 * Hosts the contacts screen and switches one container among a contact list, a search view and a
 * no-permission view. On every resume it queries the phone-number rows of the contacts provider.
 * No rows, or a refused query, shows the no-permission view; otherwise it restores the last list
 * or search view that was shown. A picked contact is checked to be a mobile number. It is then
 * either opened in ShareInfoActivity or, when the screen was started with
 * ACTION_REQUEST_SELECT_DATA, handed back to the caller as JSON.
 */
package com.selralin.ime.shareIme.contacts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.selralin.R;
import com.selralin.ime.selralin.ui.main.BaseActivity;
import com.selralin.ime.selralin.ui.main.ImeActivity;
import com.selralin.ime.selralin.ui.main.TFragment;
import com.selralin.ime.shareIme.contacts.utils.ContactUtils;
import com.selralin.ime.shareIme.contactsShare.ShareInfoActivity;
import com.selralin.view.toast.SingleToast;

import org.xutils.view.annotation.ContentView;
import org.xutils.x;

/**
 * 通讯录主界面，包括两个子界面 1、展示通讯录列表界面 2、搜索界面
 */
@ContentView(R.layout.ime_contacts_main)
public class ContactsActivity extends ImeActivity implements ContactsAdapter.OnContactItemClickedListener {
    private FragmentManager mFragmentMan;
    /**
     * The list or search fragment currently shown; it is never set to the no-permission view, so
     * checkContacts can return to it once rows become readable again.
     */
    private TFragment mContent;

    private ContactsSearchFragment searchFragment;
    private ContactsFragment contactsFragment;
    private NoPermissionFragment noPermissionFragment;

    /**
     * When the launching intent carries this action, a tapped contact is returned as a result
     * instead of opening the share screen, and the list hides its invite row.
     */
    public final static String ACTION_REQUEST_SELECT_DATA = "com.selralin.ime.shareIme.contacts.ContactsActivity.selectdata";

    public static void start(Context context) {
        context.startActivity(new Intent(context, ContactsActivity.class));
    }

    /**
     * Launched for a result with request code 1; the caller later receives result code 1 and a
     * JSON extra named data.
     */
    public static void start(Activity context, String action) {
        Intent intent =  new Intent(context, ContactsActivity.class);
        intent.setAction(action);
        context.startActivityForResult(intent, 1);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        mFragmentMan = getSupportFragmentManager();
        contactsFragment = new ContactsFragment(this);
        searchFragment = new ContactsSearchFragment(this);
        noPermissionFragment = new NoPermissionFragment(this);
    }

    @Override public void setStatusBarStyle() {
        BaseActivity.setStatusBarTranslucent(this,false);
    }

    @Override protected void onResume() {
        super.onResume();
        // Rechecking here means that after permission is granted in settings, coming back swaps
        // the no-permission view for the list.
        checkContacts();
    }

    public void switchSearchFragment() {
        searchFragment.setShowKeyBoard(true);
        switchContent(searchFragment);
    }

    public void switchContactFragment() {
        switchContent(contactsFragment);
    }

    private void checkContacts() {
        Cursor cursor = null;
        try {
           // A SecurityException from this query leaves cursor null, and the count below treats
           // that the same as an empty address book.
           cursor = getContentResolver().query(Phone.CONTENT_URI, new String[] {
                    Phone.DISPLAY_NAME, Phone.NORMALIZED_NUMBER
            }, Phone.NORMALIZED_NUMBER + " IS NOT NULL", null,
                   null);
        } catch (java.lang.SecurityException e) {
            // 没有通讯录权限，下面按无数据处理
        }
        int count = cursor == null ? 0 : cursor.getCount();
        if (cursor != null) {
            cursor.close();
        }
        // No rows, whether from a refused permission or from no saved numbers, both lead to the
        // no-permission view.
        if (count == 0) {
            switchContent(noPermissionFragment);
        } else {
            if (mContent!=null) {
                switchContent(mContent);
            }else{
                switchContent(contactsFragment);
            }
        }
    }

    public void switchContent(TFragment to) {
        FragmentTransaction transaction = mFragmentMan.beginTransaction();
        // Each fragment is added on first use only and is later just hidden or shown, so its state
        // is kept across switches.
        if (!to.isAdded()) {
            transaction.add(com.dalsalix.scan.R.id.content, to);
        }
        if (mContent != null) {
            transaction.hide(mContent);
        }
        // The no-permission view is hidden here separately because mContent never points at it.
        if (to != noPermissionFragment && noPermissionFragment.isAdded()) {
            transaction.hide(noPermissionFragment);
        }
        transaction.show(to).commitAllowingStateLoss();
        if(to!=noPermissionFragment){
            mContent = to;
        }
    }

    /**
     * Back from search returns to the list, hides the keyboard and clears the query; back from the
     * list closes the screen.
     */
    @Override public void onFinishActivity() {
        if (mContent == searchFragment) {
            InputMethodManager imm =
                    (InputMethodManager) getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchFragment.search.getWindowToken(), 0);
            switchContent(contactsFragment);
            searchFragment.search.setText("");
        } else {
            finish();
        }
    }

    public void onContactItemClicked(ContactEntity contactEntity) {


        // Entities without a number skip this check and go straight on to the steps below.
        if(contactEntity != null && contactEntity.getNumber() != null) {
            if(!ContactUtils.isMobileNO(contactEntity.getNumber())){
                SingleToast.getInstance().showToast(this, "当前不支持非手机号");
                return;
            }
        }

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive() && searchFragment.search!=null) {
            imm.hideSoftInputFromWindow(searchFragment.search.getWindowToken(), 0);
        }

        // Without the select action the contact opens the share screen. With it, the contact is
        // serialized with fastjson under data and returned with result code 1.
        if(getIntent() == null || getIntent().getAction() == null || !getIntent().getAction().equals(ACTION_REQUEST_SELECT_DATA)){
            ShareInfoActivity.start(this, contactEntity);
            finish();
        }else{
            Intent intent = new Intent();
            intent.putExtra("data", JSON.toJSONString(contactEntity));
            setResult(1, intent);
            finish();
        }
    }

    @Override public void onContactClicked(ContactEntity contactEntity) {
        onContactItemClicked(contactEntity);
    }
}

/*
 * Runs a phone-contact search that updates as the user types and lists the matching phone rows.
 * Each change to the search field stores the text as the search key and runs a content-provider
 * filter query. The new cursor then goes into a ContactsAdapter subclass that hides section
 * headers and the invite row. Empty text hides both the list and the no-result layout without
 * running a query. The soft keyboard is forced open once the view is created, and again 300 ms
 * after resume when showKeyBoard is set. The cancel button clears that flag, hides the keyboard
 * and asks ContactsActivity to switch back to the contact list.
 */
package com.selralin.ime.shareIme.contacts;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.selralin.ui.main.TFragment;
import com.selralin.ime.selralin.utils.TextUtil;
import com.selralin.ime.shareIme.contacts.view.ClearEditText;
import com.selralin.ime.shareIme.contacts.view.PinnedHeaderListView;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_contact_search_fragment)
public class ContactsSearchFragment extends TFragment {
    @ViewInject(R.id.pinnedHeaderListView)
    PinnedHeaderListView listView;
    @ViewInject(R.id.blanklayout)
    View blanklayout;
    /**
     * Created in onActivityCreated with the cursor as it stands then; searchContact also creates
     * it if a search runs while it is still null.
     */
    SearchAdapter adapter;
    /**
     * Holds the most recent query result and is reassigned by every search.
     */
    Cursor cursor;
    /**
     * Text last typed into the search field; searchContact URI-encodes it into the filter path.
     */
    private String searchKey = "";
    @ViewInject(R.id.search_edittext)
    ClearEditText search;
    /**
     * When true, onResume reopens the keyboard after a delay; callers set it through
     * setShowKeyBoard and the cancel button clears it.
     */
    boolean showKeyBoard = false;
    /**
     * Passed into the adapter so row taps reach the host; it stays null when the no-argument
     * constructor is used.
     */
    ContactsAdapter.OnContactItemClickedListener listener;

    public ContactsSearchFragment() {

    }

    public ContactsSearchFragment(ContactsAdapter.OnContactItemClickedListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setSearchListener();
        // The cursor is normally still null here, so the list starts empty until the first
        // non-empty text arrives.
        adapter = new SearchAdapter(getLifecycleActivity(), cursor, true);
        listView.setAdapter(adapter);
        adapter.setOnContactItemClickedListener(listener);
        //显示软件盘
        search.requestFocus();
        search.setFocusable(true);
        search.setFocusableInTouchMode(true);
        InputMethodManager inputManager = (InputMethodManager)getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(search,InputMethodManager.SHOW_FORCED);
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Done key only hides the keyboard, because the query already ran on each
                // keystroke; any other action returns false and gets default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideSoftInput();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        init();
    }

    private void init() {
        if (showKeyBoard == true) {
            showKeyBoard();
        }
    }


    /**
     * 设置搜索监听器
     */
    private void setSearchListener() {
        search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 当输入框里面的值为空，隐藏列表和空白提示
                if (TextUtil.isEmpty(s)) {
                    listView.setVisibility(View.INVISIBLE);
                    blanklayout.setVisibility(View.INVISIBLE);
                } else {
                    listView.setVisibility(View.VISIBLE);
                    // Each edit runs a full provider query on this thread; typing "138" queries
                    // three times, for "1", "13" and "138".
                    setSearchKey(s.toString());
                }
            }
        });
    }

    @Event(type = View.OnClickListener.class, value = R.id.cancel_btn)
    private void onCancelSearchClick(View view) {
        setShowKeyBoard(false);
        InputMethodManager inputManager = (InputMethodManager)getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(search.getWindowToken(), 0);
        ((ContactsActivity)getLifecycleActivity()).switchContactFragment();
        // Clearing the text fires afterTextChanged with empty input, which hides the list and
        // blank layout so the next visit starts empty.
        search.setText("");
    }

    private void hideSoftInput() {
        InputMethodManager inputManager = (InputMethodManager)getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(search.getWindowToken(), 0);
    }

    /**
     * Columns available to the adapter for each phone row; SORT_KEY_ALTERNATIVE is also the sort
     * order of the query below.
     */
    String[] projection = new String[]{
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.TYPE,
            ContactsContract.CommonDataKinds.Phone.LABEL,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone._ID,
            ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME_SOURCE,
            ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
            ContactsContract.CommonDataKinds.Phone.SORT_KEY_ALTERNATIVE
    };

    /**
     * The key goes in as one encoded path segment of the phone filter URI, so characters such as
     * spaces or '+' are escaped. The selection drops rows whose normalized number is null.
     */
    public void searchContact(Context context) {
        Uri uri = Uri
                .withAppendedPath(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_FILTER_URI,
                        Uri.encode(searchKey));

        cursor = context.getContentResolver()
                .query(uri, projection,
                        ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER + " IS NOT NULL", null,
                        ContactsContract.CommonDataKinds.Phone.SORT_KEY_ALTERNATIVE
                );
        // A null cursor shows the no-result layout in the same way as zero matches.
        if(cursor == null || cursor.getCount() == 0) {
            blanklayout.setVisibility(View.VISIBLE);
        } else{
            blanklayout.setVisibility(View.GONE);
        }
        // Covers a search that runs before the adapter exists; otherwise the new cursor is swapped
        // into the existing adapter.
        if (adapter == null){
            adapter = new SearchAdapter(context, cursor, true);
            listView.setAdapter(adapter);
        } else {
            adapter.changeCursor(cursor);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void setSearchKey(String s) {
        searchKey = s;
        searchContact(getLifecycleActivity());
    }

    public void setShowKeyBoard(boolean showKeyBoard) {
        this.showKeyBoard = showKeyBoard;
    }

    public void showKeyBoard() {
        // Posts message code 1 after 300 ms; handleMessage never checks the code, so any message
        // it receives opens the keyboard.
        handler.sendEmptyMessageDelayed(1,300);
    }
    /**
     * Created with the looper of the thread that builds the fragment, so the delayed keyboard
     * request runs on that thread.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            InputMethodManager inputManager = (InputMethodManager)getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(search,InputMethodManager.SHOW_FORCED);
        }
    };

    /**
     * Reuses ContactsAdapter row binding but forces every row to hide the invite layout and the
     * alphabet header and to show the bottom divider, giving a flat list of results.
     */
    class SearchAdapter extends ContactsAdapter{

        public SearchAdapter(Context context, Cursor c, boolean autoRequery) {
            super(context, c, autoRequery);
        }

        @Override
        public void setTopInvateLayoutVisible(Cursor cursor, ContactsAdapter.ContactHolder holder) {
            holder.layout.setVisibility(View.GONE);
        }

        @Override
        public void setBottomDividerVisible(Cursor cursor, ContactsAdapter.ContactHolder holder) {
            holder.bottomdivider.setVisibility(View.VISIBLE);
        }

        @Override
        public void setHeaderVisible(Cursor cursor, ContactsAdapter.ContactHolder holder) {
            holder.mHeaderParent.setVisibility(View.GONE);
        }
    }

}

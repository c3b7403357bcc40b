/*
 * Shows the device's contacts that have a normalized phone number as an alphabetical list, with a
 * side letter bar and a pinned section header. Every resume queries the contacts provider twice
 * with the same filter and sort: once for the adapter's cursor, and once to build the section
 * letters and their starting rows, so the row indices of both agree. initView then hands the
 * cursor and those lists to ContactsAdapter and points the letter bar at the section starts. It
 * also passes the hosting activity's click listener through to the adapter.
 */
package com.selralin.ime.shareIme.contacts;

import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.selralin.ui.main.TFragment;
import com.selralin.ime.shareIme.contacts.view.BladeView;
import com.selralin.ime.shareIme.contacts.view.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_contacts_fragment) public class ContactsFragment extends TFragment {

    @ViewInject(R.id.friends_myletterlistview) private BladeView mLetter;
    @ViewInject(R.id.friends_display) private PinnedHeaderListView mListView;
    @ViewInject(R.id.searchLayout) View searchLayout;
    @ViewInject(R.id.search_edittext) TextView searchBtn;

    private ContactsAdapter mAdapter;

    Cursor cursor;

    /**
     * These are the same list objects given to the adapter, so when getSortKey clears and refills
     * them on each resume, the adapter's index updates in place.
     */
    private List<String> mSections = new ArrayList<>();
    private List<Integer> mPositions = new ArrayList<>();
    /**
     * Maps each letter to its section's first row, for the side letter bar.
     */
    private Map<String, Integer> mIndexer = new HashMap<>();

    public ContactsFragment() {
    }

    ContactsAdapter.OnContactItemClickedListener listener;

    public ContactsFragment(ContactsAdapter.OnContactItemClickedListener listener) {
        this.listener = listener;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i("ContactsFragment", "onActivityCreated");
    }

    @Override public void onResume() {
        super.onResume();
        initData();
        initView();
        Log.i("ContactsFragment", "onResume");
    }

    @Event(type = View.OnClickListener.class, value = R.id.searchBtn) private void onSearchClick(View view) {
        ((ContactsActivity) getLifecycleActivity()).switchSearchFragment();
    }

    private void getContact() {
        String phonebook_label = "sort_key";
        // The label column is phonebook_label from KitKat on and sort_key before it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            phonebook_label = "phonebook_label";
        }
        // Sorted by SORT_KEY_PRIMARY with the same filter as the query in getSortKey, so row N
        // here is row N there.
        cursor = getLifecycleActivity().getContentResolver().query(
                Phone.CONTENT_URI, new String[] { Phone.DISPLAY_NAME, phonebook_label,
                        Phone.CONTACT_ID, Phone.NORMALIZED_NUMBER, Phone._ID, Contacts.PHOTO_THUMBNAIL_URI,
                }, Phone.NORMALIZED_NUMBER + " IS NOT NULL", null, Phone.SORT_KEY_PRIMARY);
    }

    private void getSortKey() {
        mSections.clear();
        mPositions.clear();
        mIndexer.clear();

        String phonebook_label = "sort_key";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            phonebook_label = "phonebook_label";
        }

        Cursor friendsSortCursor =
                getLifecycleActivity().getContentResolver().query(Phone.CONTENT_URI,
                        new String[] {
                                phonebook_label, Phone.DISPLAY_NAME, Phone.CONTACT_ID,
                                Phone.NORMALIZED_NUMBER, Phone._ID
                        }, Phone.NORMALIZED_NUMBER + " IS NOT NULL", null, Phone.SORT_KEY_PRIMARY);

        if (null != friendsSortCursor && friendsSortCursor.getCount() > 0) {
            //最初cursor的位置是-1，表示开始前。
            //将cursor移动到下一位置，返回false，表示为空或者over。
            friendsSortCursor.moveToFirst();

            //记录移动到的位置，用于记录联系人拼音首字母的positon
            int location = 0;
            do {
                //获取拼音
                String mLabel = friendsSortCursor.getString(0);
                //截取首字母
                String str = mLabel.substring(0, 1).toUpperCase();

                //判断是不是字母
                if (!str.matches("[A-Z]")) {
                    //如果不是字母就是#
                    str = "#";
                }

                //该首字母还没有记录时才添加
                if (!mSections.contains(str)) {
                    // Only the first row with a given letter records a section. Example: labels A,
                    // A, B, C, C give sections A, B, C starting at rows 0, 2, 3.
                    mSections.add(str);
                    mPositions.add(location);
                }
                location++;
            } while (friendsSortCursor.moveToNext());
        }

        if (friendsSortCursor != null) {
            friendsSortCursor.close();
        }

        // Built after the loop from the two parallel lists, pairing each letter with its start
        // row.
        for (int i = 0; i < mSections.size(); i++) {
            mIndexer.put(mSections.get(i), mPositions.get(i));
        }
    }

    private void initData() {
        getContact();

        getSortKey();
    }

    private void initView() {
        String[] letters = new String[mSections.size()];
        letters = mSections.toArray(letters);
        //设置 右侧点击Item字母
        mLetter.setLetters(letters);
        mLetter.setOnItemClickListener(new BladeView.OnItemClickListener() {
            @Override public void onItemClick(String s) {
                // Letters with no recorded section are ignored.
                if (mIndexer.get(s) != null) {
                    mListView.setSelection(mIndexer.get(s));
                }
            }
        });

        // The adapter is created once; later resumes swap in the new cursor, and
        // CursorAdapter.changeCursor closes the previous one.
        if (mAdapter == null) {
            mAdapter = new ContactsAdapter(getLifecycleActivity(), cursor, true);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.changeCursor(cursor);
        }
        // The invite row is shown unless the activity was started for selection.
        if(getLifecycleActivity().getIntent() == null || getLifecycleActivity().getIntent().getAction() == null || !getLifecycleActivity().getIntent().getAction().equals(ContactsActivity.ACTION_REQUEST_SELECT_DATA)){
            mAdapter.setShowInvite(true);
        }else{
            mAdapter.setShowInvite(false);
        }

        mAdapter.setmContactsSections(mSections);
        mAdapter.setmContactsPositions(mPositions);
        // The adapter needs the list view to compute the scroll offset that decides pinned header
        // visibility.
        mAdapter.setListView(mListView);

        mListView.setOnScrollListener(mAdapter);
        // Inflated with the list as parent but not attached, so its layout parameters are computed
        // against the list without adding it as a child.
        View pinnedHeaderView = LayoutInflater.from(getLifecycleActivity()).inflate(R.layout.ime_contacts_listview_head, mListView, false);
        mListView.setPinnedHeaderView(pinnedHeaderView);

        mAdapter.setOnContactItemClickedListener(listener);
    }
}

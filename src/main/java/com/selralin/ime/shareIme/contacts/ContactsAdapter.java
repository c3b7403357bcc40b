/*
 * Binds rows of a phone-number cursor to list items, each with an alphabetical header, avatar,
 * name and number. It also supplies the section index used by the side letter bar and the pinned
 * header. Section titles and the first row of each section come in through setters, and the cursor
 * rows must be in the same order as those positions. getSectionForPosition and
 * getPositionForSection drive header visibility, row dividers and the pinned header state reported
 * while scrolling. Taps on a row, its add button or the invite block all go to one
 * OnContactItemClickedListener; the invite block sends an empty ContactEntity.
 */
package com.selralin.ime.shareIme.contacts;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CursorAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.selralin.R;
import com.selralin.ime.shareIme.contacts.utils.PhotoCache;
import com.selralin.ime.shareIme.contacts.view.PhotoView;
import com.selralin.ime.shareIme.contacts.view.PinnedHeaderListView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通讯录的ListViewAdapter
 */
public class ContactsAdapter extends CursorAdapter implements SectionIndexer, PinnedHeaderListView.PinnedHeaderAdapter, AbsListView.OnScrollListener {

    private int mLocationPosition = -1;

    OnContactItemClickedListener listener;
    /**
     * Section titles and the row index where each section starts, kept in the same order and
     * ascending by position, as the binarySearch in getSectionForPosition requires.
     */
    private List<String> mContactsSections;
    private List<Integer> mContactsPositions;
    private ListView listView;

    Context context;

    public ContactsAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
        this.context = context;
    }

    public void setOnContactItemClickedListener(OnContactItemClickedListener listener) {
        this.listener = listener;
    }

    public void setShowInvite(boolean showInvite) {
        this.showInvite = showInvite;
    }

    public void setmContactsSections(List<String> sections) {
        mContactsSections = sections;
    }

    public void setmContactsPositions(List<Integer> postions) {
        mContactsPositions = postions;
    }

    public void setListView(ListView lv) {
        listView = lv;
    }

    @Override public View newView(Context context, Cursor cursor, ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.ime_contacts_listview_item, null);

        return rootView;
    }

    /**
     * Avatar background palette; a given name always maps to the same colour through parseAscii.
     */
    String[] bgcolor = new String[]{
            "#f2725e", "#4da9eb", "#17c295", "#f7b55e", "#84d460"
    };

    Map<String, String> nameColorMap = new HashMap<String, String>();
    boolean showInvite = true;

    @Override public void bindView(View view, Context context, Cursor cursor) {
        // A new holder is built on every bind by looking the views up again, rather than being
        // cached on the view.
        ContactHolder holder = new ContactHolder(view);

        setHeaderVisible(cursor, holder);
        setBottomDividerVisible(cursor, holder);
        setTopInvateLayoutVisible(cursor, holder);

        setContactInfo(cursor, holder);
    }

    private void setContactInfo(Cursor cursor, ContactHolder holder) {
        //联系人id，用于查询联系人头像
        String id = cursor.getString(cursor.getColumnIndex(Phone.CONTACT_ID));
        String name = cursor.getString(cursor.getColumnIndex(Phone.DISPLAY_NAME));
        String phone = cursor.getString(cursor.getColumnIndex(Phone.NORMALIZED_NUMBER));

        // Read by its literal column name; the column is present because the fragment's query
        // projects Contacts.PHOTO_THUMBNAIL_URI.
        String photo_uri = cursor.getString(cursor.getColumnIndex("photo_thumb_uri"));

        ContactEntity info = new ContactEntity(id, name, phone, photo_uri);

        // Example: for the name A, byte 65 gives hexDigitSum 5, and 5 % 5 = 0 selects the first
        // colour.
        holder.photo.setBgColor(bgcolor[parseAscii(name) % bgcolor.length]);
        // A contact with a thumbnail shows the cached bitmap looked up by contact id; otherwise
        // PhotoView is given the name as text.
        if (info.getPhotoUri() != null) {
            holder.photo.setImageBitmap(PhotoCache.getCacheBmp(context, info.getContactId()));
        } else {
            holder.photo.setText(info.getName());
        }

        holder.name.setText(info.getName());
        holder.number.setText(info.getNumber());

        // The entity is stored in the view tag, so the click handler reads the contact of whatever
        // row the view is bound to at click time, even after the view is recycled.
        holder.contactsLayout.setTag(info);
        holder.contactsLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                ContactEntity info = (ContactEntity) view.getTag();

                if (listener != null) {
                    listener.onContactClicked(info);
                }
            }
        });

        holder.add.setTag(info);
        holder.add.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                ContactEntity info = (ContactEntity) view.getTag();

                if (listener != null) {
                    listener.onContactClicked(info);
                }
            }
        });
    }

    /**
     * 邀请页面
     *
     * @param cursor
     * @param holder
     */
    public void setTopInvateLayoutVisible(Cursor cursor, ContactHolder holder) {
        // Only the first cursor row shows the invite block, and only when showInvite is true.
        if (cursor.isFirst() && showInvite) {
            holder.layout.setVisibility(View.VISIBLE);
        } else {
            holder.layout.setVisibility(View.GONE);
        }
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (listener != null) {
                    listener.onContactClicked(new ContactEntity());
                }
            }
        });
    }

    public void setBottomDividerVisible(Cursor cursor, ContactHolder holder) {
        // The divider is hidden when the next row opens a new section. For the last row, position
        // + 1 is out of range: the section lookup gives -1 and the position lookup also gives -1,
        // so the divider stays visible.
        if (getPositionForSection(getSectionForPosition(cursor.getPosition() + 1)) == cursor.getPosition() + 1) {
            holder.bottomdivider.setVisibility(View.GONE);
        } else {
            holder.bottomdivider.setVisibility(View.VISIBLE);
        }
    }

    public void setHeaderVisible(Cursor cursor, ContactHolder holder) {
        //判断是不是在区分的第一个位置
        final int section = getSectionForPosition(cursor.getPosition());
        // A row shows its header only when it is the first row of its section. Example: with
        // positions [0, 3, 7], row 3 shows the header of section 1 and row 4 does not.
        if (getPositionForSection(section) == cursor.getPosition()) {
            holder.mHeaderParent.setVisibility(View.VISIBLE);
            holder.mHeaderText.setText(mContactsSections.get(section));
        } else {
            holder.mHeaderParent.setVisibility(View.GONE);
        }
    }

    class ContactHolder {

        View root;
        View bottomdivider;
        View contactsLayout;
        View add;

        PhotoView photo;

        TextView name;
        TextView number;

        View layout;
        LinearLayout mHeaderParent;
        TextView mHeaderText;

        public ContactHolder(View root) {
            this.root = root;

            contactsLayout = this.root.findViewById(R.id.contactsLayout);
            add = this.root.findViewById(com.dalsalix.scan.R.id.add);
            number = (TextView) this.root.findViewById(R.id.phoneNumber);
            name = (TextView) this.root.findViewById(R.id.friends_item);
            photo = (PhotoView) this.root.findViewById(R.id.photo);

            layout = this.root.findViewById(R.id.layout1);
            bottomdivider = this.root.findViewById(R.id.bottom_divider);

            mHeaderParent = (LinearLayout) this.root.findViewById(R.id.friends_item_header_parent);
            mHeaderText = (TextView) this.root.findViewById(R.id.friends_item_header_text);
        }
    }

    @Override public void onScrollStateChanged(AbsListView view, int scrollState) {}

    /**
     * Estimates the scroll offset as if every row had the first visible child's height. Example:
     * first visible 3, height 100 and top -40 give 40 + 300 = 340.
     */
    public int getScrollY() {
        View c = listView.getChildAt(0);
        if (c == null) {
            return 0;
        }

        int firstVisiblePosition = listView.getFirstVisiblePosition();
        int top = c.getTop();

        return -top + firstVisiblePosition * c.getHeight();
    }

    @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
    }

    // 返回值：0 隐藏，1 显示，2 被下一个分组推上去
    @Override public int getPinnedHeaderState(int position) {

        // Near the top of the list the pinned header is hidden; this relies on getScrollY, so
        // setListView must have been called first.
        if (position == 0 && getScrollY() < context.getResources().getDimension(R.dimen.ime_uni160)) {
            return PINNED_HEADER_GONE;
        }

        if (position < 0 || mLocationPosition != -1 && mLocationPosition == position) {
            return PINNED_HEADER_GONE;
        }

        mLocationPosition = -1;
        int realPosition = position;

        int section = getSectionForPosition(realPosition);
        int nextSectionPosition = getPositionForSection(section + 1);
        // The last row of a section, the one just before the next section's start, reports pushed
        // up. The final section has no next start (-1), so it stays visible.
        if (nextSectionPosition != -1 && realPosition == nextSectionPosition - 1) {
            return PINNED_HEADER_PUSHED_UP;
        }
        return PINNED_HEADER_VISIBLE;
    }

    @Override public void configurePinnedHeader(View header, int position, int alpha) {
        int realPosition = position;
        int section = getSectionForPosition(realPosition);
        // The pinned header text is the title of the section that holds the first visible row.
        final String text = (String) getSections()[section];

        ((TextView) header.findViewById(R.id.friends_list_header_text)).setText(text);
    }

    @Override public Object[] getSections() {
        return mContactsSections.toArray();
    }

    @Override public int getPositionForSection(int section) {
        // An out-of-range section gives -1, which callers treat as no such section.
        if (section < 0 || section >= mContactsSections.size()) {
            return -1;
        }

        return mContactsPositions.get(section);
    }

    @Override public int getSectionForPosition(int position) {
        if (position < 0 || position >= getCount()) {
            return -1;
        }

        // Example: positions [0, 3, 7] and row 5. binarySearch misses with -(2)-1 = -3, and
        // -(-3)-2 = 1, the section whose start is the last one not above the row. An exact hit,
        // such as row 3, returns its own index.
        int index = Arrays.binarySearch(mContactsPositions.toArray(), position);

        return index >= 0 ? index : -index - 2;
    }

    /**
     * int转成字符串并去掉负号
     *
     * @param value
     * @return
     */
    private static String toUnsignedText(int value) {
        // Example: -12 becomes 12.
        String text = value + "";
        return text.replaceAll("-", "");
    }

    /**
     * 按16递归拆分后把各位数字相加，结果去掉负号
     *
     * @param input
     * @return
     */
    public static String hexDigitSum(int input) {
        StringBuilder output = new StringBuilder();
        // Sums the base-16 digits of input by recursing on input / 16 and adding input % 16; for
        // example, 65 is 0x41, so 4 + 1 = 5. Negative inputs keep their sign through / and %, so
        // each digit is taken by absolute value: -28 gives 1 + 12 = 13.
        int quotient = input / 16;
        if (quotient == 0) {
            return toUnsignedText(input);
        } else {
            String higherDigitSum = hexDigitSum(quotient);
            int remainder = input % 16;
            Integer digitSum = Integer.parseInt(higherDigitSum);
            digitSum += Integer.parseInt(toUnsignedText(remainder));
            output.append(digitSum);
            return output.toString().replace("-", "");
        }
    }

    /**
     * Adds hexDigitSum over every byte of the string in the platform's default charset. Bytes of
     * non-ASCII characters are negative and count through their absolute digits. Every term is
     * non-negative, so % bgcolor.length yields a valid index.
     */
    public static int parseAscii(String str) {
        int sum = 0;
        byte[] bs = str.getBytes();
        for (int i = 0; i < bs.length; i++) {
            String digitSum = ContactsAdapter.hexDigitSum(bs[i]);
            sum += Integer.parseInt(digitSum);
        }
        return sum;
    }

    public interface OnContactItemClickedListener {
        void onContactClicked(ContactEntity contactEntity);
    }
}

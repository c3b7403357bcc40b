/*
 * Lets the user pick a contact from the device address book and writes one of its phone numbers,
 * followed by the contact name in brackets, into the input field. A click on btnR opens the system
 * contact picker through startActivityForResult with request code 0. onActivityResult then reads
 * the picked contact's name and id from the returned URI. It queries the phone table for that id
 * to get the number.
 */
package com.selralin.ime.selralin.ui.me.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;

import com.selralin.R;
import com.selralin.ime.selralin.ui.main.BaseActivity;
import com.selralin.ime.selralin.ui.main.ImeActivity;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.ime_recommend_activity)
public class RecommendActivity extends ImeActivity{
    @ViewInject(R.id.input)
    EditText input;

    /**
     * Static entry point: the caller's context starts this screen with a plain intent that carries
     * no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, RecommendActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @ViewInject field and the @Event click handler, so input stays null until this
        // call has run.
        x.view().inject(this);

    }
    @Event(value = R.id.btnR, type = View.OnClickListener.class)
    private void onBtnRClick(View v) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);  //通过ContentProvider的方式读取通讯录
        startActivityForResult(intent, 0);
    }

    @Override
    public void setStatusBarStyle() {
        BaseActivity.setStatusBarTranslucent(this, false);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {//获取选择联系人的数据
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled pick leaves the field as it was; requestCode is
        // not checked, so any successful result is handled here.
        if (resultCode==-1) {
            ContentResolver cr = getContentResolver();
            Uri contactData = data.getData();
            // The returned URI names a single contact row, and moveToFirst positions the cursor on
            // it before the name and id columns are read.
            Cursor cursor = this.managedQuery(contactData, null, null, null, null);
            cursor.moveToFirst();
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            String contactId = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
            // Phone numbers are stored in a separate table keyed by contact_id, which is why a
            // second query with the contact's id is needed.
            Cursor phone = cr.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    "contact_id = ?", new String[]{contactId}, null);
            while (phone.moveToNext())  //处理具有多个号码的联系人的情况
            {
                String strPhoneNumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // Each number overwrites the previous text, so a contact with numbers A then B
                // leaves "B (name)" in the field; a contact with no numbers leaves the field
                // untouched.
                input.setText(strPhoneNumber+" "+"("+name+")");
            }

        }
    }
}

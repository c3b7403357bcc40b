/*
 * Checks that the recommend screen asks the contacts app for a contact and fills its recipient box
 * from the picked contact. A fake address book, registered under the ContactsContract authority,
 * answers two kinds of query. A contact lookup returns one contact with id 12, and a phone lookup
 * returns that contact's numbers only when its selection argument is "12". The test then delivers
 * an OK result and a cancelled result and checks the box after each.
 */
package com.selralin.supplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;

import com.selralin.Gateway;
import com.selralin.R;
import com.selralin.ime.selralin.ui.me.activity.RecommendActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Recommending the app to a contact picked from the address book; nothing in the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class RecommendTest {

    /** The handset's address book: one contact with two numbers. */
    public static class AddressBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Both kinds of query go to the same authority, so phone-number queries are told apart
            // from contact queries by their URI prefix.
            MatrixCursor cursor;
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                cursor = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER});
                // args[0] is read with no null or length check, so a phone query must carry a
                // selection argument. The rows come back in insertion order, so "the last number"
                // the test expects is the second row.
                if ("12".equals(args[0])) {
                    cursor.addRow(new Object[] {"0574-61201201"});
                    cursor.addRow(new Object[] {"13900001201"});
                }
            } else {
                cursor = new MatrixCursor(new String[] {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
                // Any query that is not a phone query, whatever its URI, returns this single
                // contact.
                cursor.addRow(new Object[] {"12", "王强"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        Gateway.start();
        // Registering the provider under ContactsContract.AUTHORITY sends the activity's contact
        // queries to AddressBook.
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
    }

    @Test
    public void thePickedContactFillsTheRecipient() {
        RecommendActivity recommend = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        Gateway.spaceClicks();
        recommend.findViewById(R.id.btnR).performClick();
        // The activity must have started the picker for a result; the intent taken here is reused
        // below to deliver both results.
        Intent pick = shadowOf(recommend).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.getData());

        // The result URI ends in "12", the id the phone query matches, so the lookup returns both
        // numbers.
        shadowOf(recommend).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "12")));
        // A contact with several numbers keeps the last one.
        assertEquals("13900001201 (王强)", ((EditText) recommend.findViewById(R.id.input)).getText().toString());

        // A cancelled result with no data must leave the already filled recipient unchanged.
        shadowOf(recommend).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals("13900001201 (王强)", ((EditText) recommend.findViewById(R.id.input)).getText().toString());
    }
}

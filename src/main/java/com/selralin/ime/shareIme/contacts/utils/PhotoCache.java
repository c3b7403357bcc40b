/*
 * Process-wide cache of contact photos keyed by contact id string and filled lazily from the
 * contacts provider. Entries are never removed. A missing photo is cached as null, so containsKey
 * rather than a null check decides whether an entry is a hit.
 */
package com.selralin.ime.shareIme.contacts.utils;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.ContactsContract.Contacts;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class PhotoCache {

    private static Map<String,Bitmap> photoCache = new HashMap<String,Bitmap>();

    public static void addCache(String contact_id, Bitmap bitmap) {
        photoCache.put(contact_id,bitmap);
    }

    public static Bitmap getCacheBmp(Context context,String contact_id) {
        if (photoCache.containsKey(contact_id)) {
            return photoCache.get(contact_id);
        }

        // contact_id must parse as a long, otherwise NumberFormatException propagates. When the
        // contact has no photo the stream is null, and decodeStream returns null for it.
        InputStream inputStream = Contacts.openContactPhotoInputStream(context.getContentResolver(),
                ContentUris.withAppendedId(Contacts.CONTENT_URI, Long.parseLong(contact_id)));
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        addCache(contact_id,bitmap);
        return bitmap;
    }
}

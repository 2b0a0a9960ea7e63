/*
 * Returns the first phone number stored for a contact id by querying the contacts provider's phone
 * table. It gives "" when nothing matches, and also when any exception occurs; those exceptions go
 * to MyLog.
 */
package com.miletia.populercanliyayinlar.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

public class ContactUtil {
    public static String getPhoneNumber(Context context, String contactId)
    {
        String phoneNumber = "";
        try
        {
            ContentResolver cr = context.getContentResolver();
            // A null projection returns every column. The id is bound through "?" rather than
            // concatenated into the selection.
            Cursor pCur = cr.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID +" = ?",
                    new String[]{contactId},
                    null);
            // When a contact has several numbers, only the first row the cursor returns is used.
            if (pCur.moveToFirst())
            {
                phoneNumber = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            pCur.close();
        }
        catch (Exception ex)
        {
            // A null cursor, a missing contacts permission or a missing column all end here,
            // leaving the "" result.
            MyLog.log(ex);
        }
        return phoneNumber;
    }
}

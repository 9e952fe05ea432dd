/*
 * Reads one device contact's given and family name, first email and first phone number from the
 * Android contacts provider into a shared ContactPerson. Call loadContactId first, since the other
 * loaders filter by contactId, and assign contactPerson before calling loadName, loadEmail or
 * loadPhone. Each loader reads only the first matching row and closes its cursor in a finally
 * block. hasContactMatch becomes true once an email or phone row is found; a name row alone does
 * not set it.
 */
package app.contacts.sync;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;

import com.zoho.invoice.model.contact.ContactDetails;
import com.zoho.invoice.model.contact.ContactPerson;

public final class ContactInfoLoader {
	public boolean hasContactMatch;
	/**
	 * Stays -1 when loadContactId finds no row, and the later queries then filter on -1.
	 */
	public long contactId = -1;
	public ContactPerson contactPerson;
	public ContactDetails contactDetails;
	
	public final void loadContactId(ContentResolver resolver, Uri uri) {
		// Projects only the _ID column, so getLong(0) reads that id.
		Cursor query = resolver.query(uri, new String[] { BaseColumns._ID }, null, null, null);
		try {
			if (query.moveToFirst()) {
				contactId = query.getLong(0);
			}
		} finally {
			query.close();
		}
	}

	public final void loadName(ContentResolver resolver)	{
		Cursor query = resolver.query(Data.CONTENT_URI,
				new String[]{StructuredName.GIVEN_NAME, StructuredName.FAMILY_NAME},
				Data.CONTACT_ID + " = ? AND " + Data.MIMETYPE + " = ?",
				new String[]{String.valueOf(contactId), StructuredName.CONTENT_ITEM_TYPE}, null);
		try {
			if (query.moveToFirst()) {
				contactPerson.setFirst_name(query.getString(query.getColumnIndex(StructuredName.GIVEN_NAME)));
				contactPerson.setLast_name(query.getString(query.getColumnIndex(StructuredName.FAMILY_NAME)));
			}
		} finally {
			query.close();
		}
	}

	public final void loadEmail(ContentResolver resolver) {
		Cursor query = resolver.query(Email.CONTENT_URI, new String[] { Email.DATA },
				Email.CONTACT_ID + "=" + contactId, null, null);
		try {
			if (query.moveToFirst()) {
				hasContactMatch = true;
				contactPerson.setEmail(query.getString(0));
			}
		} finally {
			query.close();
		}
	}

	public final void loadPhone(ContentResolver resolver)	{
		Cursor query = resolver.query(Phone.CONTENT_URI, new String[] { Phone.NUMBER },
				Phone.CONTACT_ID + "=" + contactId, null, null);
		try {
			if (query.moveToFirst())
			{
				hasContactMatch = true;
				contactPerson.setMobile(query.getString(0));
			}
		} finally {
			query.close();
		}
	}
}

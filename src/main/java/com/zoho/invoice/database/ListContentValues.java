/*
 * Builds Android ContentValues rows, the column-to-value maps used for database inserts and
 * updates, from contact and transaction list models. Each row is tagged with the company id the
 * caller passes in. The two static methods are independent and keep no state.
 */
package com.zoho.invoice.database;

import android.content.ContentValues;

import com.zoho.invoice.model.list.BaseContactsList;
import com.zoho.invoice.model.list.transaction.BaseTransactionList;
import com.zoho.invoice.util.InvoiceDateUtil;

import java.text.SimpleDateFormat;

public final class ListContentValues {

    /**
     * Column keys follow the model's getter names. The one exception is companyID, which comes
     * from the caller rather than from the contact.
     */
    public static ContentValues toContactValues(BaseContactsList contactsList, String companyId) {
        ContentValues cv = new ContentValues();
        cv.put("companyID", companyId);
        cv.put("contact_id", contactsList.getContact_id());
        cv.put("contact_name", contactsList.getContact_name());
        cv.put("status", contactsList.getStatus());
        cv.put("email", contactsList.getEmail());
        cv.put("phone_formatted", contactsList.getPhone_formatted());
        cv.put("mobile_formatted", contactsList.getMobile_formatted());
        cv.put("contact_number", contactsList.getContact_number());
        return cv;
    }

    /**
     * The date is stored only as display text produced by InvoiceDateUtil.formatDisplayDate, not
     * as the raw value from getDate().
     */
    public static ContentValues toTransactionValues(BaseTransactionList transactionList, String companyId) {
        ContentValues cv = new ContentValues();
        cv.put("companyID", companyId);
        cv.put("contact_name", transactionList.getContact_name());
        cv.put("reference_number", transactionList.getReference_number());
        cv.put("status", transactionList.getStatus());
        cv.put("status_formatted", transactionList.getStatus_formatted());
        SimpleDateFormat dateFormat = InvoiceDateUtil.dateFormat;
        cv.put("date_formatted", InvoiceDateUtil.INSTANCE.formatDisplayDate(transactionList.getDate()));
        cv.put("total_formatted", transactionList.getTotal_formatted());
        // The color code is stored under custom_status_color, a key that does not match its
        // getter's name.
        cv.put("custom_status_color", transactionList.getColor_code());
        return cv;
    }
}

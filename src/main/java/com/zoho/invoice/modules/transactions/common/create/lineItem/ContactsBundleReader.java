/*
 * Reads the "contacts_reporting_tag" bundle entry as an ArrayList with the typed getSerializable
 * overload, which returns null when it is missing or mistyped.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

public final class ContactsBundleReader {

    public static Serializable getContactsReportingTag(Bundle bundle) {
        return bundle.getSerializable("contacts_reporting_tag", ArrayList.class);
    }

}

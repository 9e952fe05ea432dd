/*
 * Reads the value stored under the key "eWayBillFilterDetails" from a Bundle as an
 * EWayBillFilterDetails; getSerializable returns null when the key is absent or holds another
 * type.
 */
package com.zoho.invoice.modules.common.list;

import android.os.Bundle;

import com.zoho.invoice.model.list.ewaybill.EWayBillFilterDetails;

import java.io.Serializable;

public final class EWayBillFilterArguments {
    public static Serializable getEWayBillFilterDetails(Bundle bundle) {
        return bundle.getSerializable("eWayBillFilterDetails", EWayBillFilterDetails.class);
    }
}

/*
 * Reads the transaction_line_items entry of a Bundle as a raw ArrayList through the class-checked
 * getSerializable.
 */
package com.zoho.invoice.modules.transactions.common.create;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

public final class LineItemsExtras {
    public static Serializable getTransactionLineItems(Bundle bundle) {
        return bundle.getSerializable("transaction_line_items", ArrayList.class);
    }
}

/*
 * Reads the bank_accounts entry of a Bundle as an ArrayList; only the list class is checked, not
 * its elements.
 */
package com.zoho.invoice.modules.transactions.common.create;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

public final class BankAccountsExtras {
    public static Serializable getBankAccounts(Bundle bundle) {
        return bundle.getSerializable("bank_accounts", ArrayList.class);
    }
}

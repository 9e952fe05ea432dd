/*
 * Wraps a single transactions fragment reference, exposed as a public final field.
 */
package com.zoho.invoice.modules.transactions.common.create;

public final class FragmentRefP {
    public final BaseTransactionsFragment fragment;

    public FragmentRefP(BaseTransactionsFragment baseTransactionsFragment) {
        this.fragment = baseTransactionsFragment;
    }
}

package com.zoho.invoice.modules.transactions.common.create;

/**
 * Holds a fragment reference.
 */
public final class FragmentRefR {
    public final BaseTransactionsFragment fragment;

    public FragmentRefR(BaseTransactionsFragment baseTransactionsFragment) {
        this.fragment = baseTransactionsFragment;
    }
}

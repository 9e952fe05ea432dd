package com.zoho.invoice.modules.transactions.common.create;

import com.zoho.invoice.model.settings.misc.SalesPerson;

/**
 * Holds a fragment reference; the new-salesperson form's save creates the salesperson through it.
 */
public final class FragmentRefR {
    public final BaseTransactionsFragment fragment;

    public FragmentRefR(BaseTransactionsFragment baseTransactionsFragment) {
        this.fragment = baseTransactionsFragment;
    }

    public final void createSalesPerson(SalesPerson salesPerson) {
        this.fragment.getMPresenter().createSalesPerson(salesPerson);
    }
}

package com.zoho.invoice.modules.transactions.common.details;

/**
 * Holds one DetailsFragment reference, set once in the constructor.
 */
public final class DetailsFragmentRef {
    public final DetailsFragment fragment;

    public DetailsFragmentRef(DetailsFragment fragment) {
        this.fragment = fragment;
    }
}

/*
 * Forwards every change to the item name field to the fragment as a string.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem;

import android.text.Editable;
import android.text.TextWatcher;

public final class ItemNameWatcher implements TextWatcher {

    public final AddLineItemFragment fragment;

    public ItemNameWatcher(AddLineItemFragment addLineItemFragment) {
        this.fragment = addLineItemFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * String.valueOf turns a null sequence into "null" rather than throwing.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.fragment.onItemNameChanged(String.valueOf(charSequence));
    }

}

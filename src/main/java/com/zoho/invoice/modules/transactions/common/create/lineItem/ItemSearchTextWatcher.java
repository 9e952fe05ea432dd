/*
 * Watches the item search text and switches the barcode form between two radio options. When the
 * text matches a known HSN code and the fragment's HSN check is enabled, it checks option three
 * and shows the options layout. Otherwise it checks option four and hides the options layout.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import databinding.BarcodeFormBinding;

import com.zoho.invoice.util.HsnCodeCatalog;
import com.zoho.invoice.util.StringUtils;

public final class ItemSearchTextWatcher implements TextWatcher {

    public final AddLineItemFragment fragment;

    public ItemSearchTextWatcher(AddLineItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Null and empty text both become "" before the lookup, so contains() never receives null.
        String text = s != null ? s.toString() : null;
        if (!StringUtils.isNotEmpty(text)) {
            text = null;
        }
        if (text == null) {
            text = "";
        }
        // Both conditions must hold; a known code with the check disabled takes the lower branch
        // and hides the layout.
        if (HsnCodeCatalog.getHsnCodes().contains(text) && fragment.isHsnCheckEnabled()) {
            BarcodeFormBinding binding = fragment.getBinding();
            if (binding != null) {
                binding.optionThreeRadio.setChecked(true);
            }
            BarcodeFormBinding layoutBinding = fragment.getBinding();
            if (layoutBinding != null) {
                // GONE below removes the options layout from layout.
                layoutBinding.optionsLayout.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        // The binding is looked up again before each use, and a null binding skips that step; this
        // happens when the view is not present.
        BarcodeFormBinding binding = fragment.getBinding();
        if (binding != null) {
            binding.optionFourRadio.setChecked(true);
        }
        BarcodeFormBinding layoutBinding = fragment.getBinding();
        if (layoutBinding != null) {
            layoutBinding.optionsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}

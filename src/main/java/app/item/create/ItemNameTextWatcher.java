/*
 * Watches an item-name field and shows or hides the sales section's bottom layout. Only
 * afterTextChanged acts; the other two callbacks do nothing. When the whole text equals an entry
 * in HsnCodeCatalog's list, the layout becomes visible. Otherwise the checkbox is cleared and the
 * layout is hidden.
 */
package app.item.create;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zoho.invoice.modules.item.create.common.ItemCreateFragment;
import com.zoho.invoice.util.HsnCodeCatalog;

import app.databinding.ItemSalesSectionBinding;

import kotlin.collections.CollectionsKt;

public final class ItemNameTextWatcher implements TextWatcher {

    public final ItemCreateFragment fragment;

    public ItemNameTextWatcher(ItemCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Matching uses equals on the full string, so "1234 " does not match "1234"; a null
        // editable is compared as null.
        if (CollectionsKt.contains(HsnCodeCatalog.getHsnCodes(), editable != null ? editable.toString() : null)) {
            ItemSalesSectionBinding itemFormBinding = this.fragment.getItemFormBinding();
            // With no binding the match changes nothing, and the method still returns.
            if (itemFormBinding != null) {
                // On a match the checkbox keeps its current state.
                itemFormBinding.bottomLayout.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        // The binding is fetched again for each step, and each null check skips only its own step.
        ItemSalesSectionBinding itemFormBinding2 = this.fragment.getItemFormBinding();
        if (itemFormBinding2 != null) {
            itemFormBinding2.checkBox.setChecked(false);
        }
        ItemSalesSectionBinding itemFormBinding3 = this.fragment.getItemFormBinding();
        if (itemFormBinding3 != null) {
            // GONE, so the hidden layout takes no space.
            itemFormBinding3.bottomLayout.setVisibility(View.GONE);
        }
    }
}

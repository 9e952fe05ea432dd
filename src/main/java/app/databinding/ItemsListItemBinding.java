/*
 * Looks up the name, SKU and rate text views once, in the constructor, and fills them from an
 * ItemsList in its bindRow override.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.invoice.model.list.ItemsList;
import com.zoho.zsm.R;

/**
 * Binds an ItemsList (variable 14) to an item row of the list: its name, SKU and selling rate.
 */
public final class ItemsListItemBinding extends ListItemRowBinding<ItemsList> {

    @NonNull
    public final TextView itemName;
    @NonNull
    public final TextView itemSku;
    @NonNull
    public final TextView itemRate;

    public ItemsListItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, ItemsList.class);
        itemName = root.findViewById(R.id.item_name);
        itemSku = root.findViewById(R.id.item_sku);
        itemRate = root.findViewById(R.id.item_rate);
        // bindRow reads these three fields, so they are assigned before setRootTag and
        // invalidateAll run.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void bindRow(@Nullable ItemsList row) {
        // A null row passes null for all three texts, so every view is cleared rather than keeping
        // the previous row's values.
        TextViewBindingAdapter.setText(itemName, row == null ? null : row.getName());
        TextViewBindingAdapter.setText(itemSku, row == null ? null : row.getSku());
        TextViewBindingAdapter.setText(itemRate, row == null ? null : row.getSales_rate_formatted());
    }
}

/*
 * Fills one line item row from a LineItem. bindRow writes its name, its quantity and rate, and its
 * formatted total into three TextViews. The constructor finds those views under the row's root
 * before calling setRootTag and invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.invoice.model.items.LineItem;
import com.zoho.zsm.R;

/**
 * Binds a LineItem (variable 14) to an item row of a transaction's details (layout transaction_details_line_item):
 * its name, quantity and rate, and amount.
 */
public final class InvoicesLineItemBinding extends ListItemRowBinding<LineItem> {

    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView quantityRateText;
    @NonNull
    public final TextView amountText;

    public InvoicesLineItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, LineItem.class);
        nameText = root.findViewById(R.id.line_item_name);
        quantityRateText = root.findViewById(R.id.line_item_quantity_rate);
        amountText = root.findViewById(R.id.line_item_amount);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void bindRow(@Nullable LineItem lineItem) {
        // A null lineItem clears all three texts.
        TextViewBindingAdapter.setText(nameText, lineItem == null ? null : lineItem.getName());
        // Joins the quantity, " x " and the formatted rate, falling back to getRate() when the
        // formatted rate is null. For example, quantity 2 with formatted rate "50.00" gives "2 x
        // 50.00".
        TextViewBindingAdapter.setText(quantityRateText, lineItem == null ? null
                : lineItem.getQuantity() + " x " + (lineItem.getRate_formatted() != null ? lineItem.getRate_formatted() : lineItem.getRate()));
        TextViewBindingAdapter.setText(amountText, lineItem == null ? null : lineItem.getItem_total_formatted());
    }
}

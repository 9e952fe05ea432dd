/*
 * Fills the three texts of an addon row from an Addon. The constructor finds the views and asks
 * for a full rebind; bindRow writes the addon's name, code and formatted price.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.zsm.R;
import modules.subscription.model.Addon;

/**
 * Binds an Addon (variable 14) to an addon row of a product's addons tab (layout addon_line_item): its name, code and
 * price.
 */
public final class AddonLineItemRowBinding extends ListItemRowBinding<Addon> {

    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView codeText;
    @NonNull
    public final TextView priceText;

    public AddonLineItemRowBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, Addon.class);
        // The three views are found before setRootTag and invalidateAll, so any binding pass those
        // calls start sees all three fields already assigned.
        nameText = root.findViewById(R.id.addon_row_name);
        codeText = root.findViewById(R.id.addon_row_code);
        priceText = root.findViewById(R.id.addon_row_price);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void bindRow(@Nullable Addon addon) {
        // A null addon passes null for every text, which empties all three views instead of
        // leaving the previous addon's values on a reused row.
        TextViewBindingAdapter.setText(nameText, addon == null ? null : addon.getName());
        TextViewBindingAdapter.setText(codeText, addon == null ? null : addon.getCode());
        TextViewBindingAdapter.setText(priceText, addon == null ? null : addon.getPrice_formatted());
    }
}

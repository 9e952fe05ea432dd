package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.modules.taxes.model.Tax;

/**
 * The views of a tax row (tax_list_item) and the tax bound to them (variable 14), which TaxItemBinding binds: the
 * percentage, the country, and the row's container.
 */
public abstract class BaseTaxItemBinding extends ViewDataBinding {
    @NonNull
    public final RobotoRegularTextView adjustedItemName;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RobotoRegularTextView itemName;

    @Bindable
    @Nullable
    public Tax taxItem;

    protected BaseTaxItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, RobotoRegularTextView adjustedItemName, LinearLayout container, RobotoRegularTextView itemName) {
        super((Object) bindingComponent, root, 0);
        this.adjustedItemName = adjustedItemName;
        this.container = container;
        this.itemName = itemName;
    }

    /** The binding of an inflated tax row: its views mapped by their binding tags, the tax name's view by its id. */
    public static TaxItemBinding bind(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, TaxItemBinding.sViewsWithIds);
        TaxItemBinding binding = new TaxItemBinding(bindingComponent, root, (RobotoRegularTextView) bindings[2], (LinearLayout) bindings[0], (RobotoRegularTextView) bindings[1]);
        binding.setRootTag(root);
        binding.invalidateAll();
        return binding;
    }
}

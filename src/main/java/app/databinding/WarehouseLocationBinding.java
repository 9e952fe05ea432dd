/*
 * Declares an abstract data-binding class for a layout with a WarehouseLocation. It holds an
 * included header binding, two text labels, and two @Bindable variables, mWarehouseLocation and
 * mEnabled. Because the class is abstract, a subclass supplies the logic that applies those
 * variables to the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.items.WarehouseLocation;

public abstract class WarehouseLocationBinding extends ViewDataBinding {
    @NonNull
    public final BalanceSummaryItemBinding header;
    @NonNull
    public final RobotoRegularTextView primaryLabel;
    @NonNull
    public final RobotoRegularTextView secondaryLabel;
    @Bindable
    public WarehouseLocation mWarehouseLocation;
    /**
     * A boxed Boolean: until it is set it is null, which is a different state from false.
     */
    @Bindable
    public Boolean mEnabled;

    public WarehouseLocationBinding(DataBindingComponent _bindingComponent, View _root,
                                    BalanceSummaryItemBinding header, RobotoRegularTextView primaryLabel,
                                    RobotoRegularTextView secondaryLabel) {
        // Passes 1 as ViewDataBinding's local field count, the number of observable local fields
        // this binding tracks.
        super((Object) _bindingComponent, _root, 1);
        this.header = header;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
    }

}

/*
 * Abstract binding for a vendor credits row that keeps its title and amount text views and a
 * bindable VendorCreditsList for a concrete subclass to apply.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.RobotoSlabRegularTextView;
import com.zoho.invoice.model.list.transaction.VendorCreditsList;

public abstract class VendorCreditsBinding extends ViewDataBinding {

    @NonNull
    public final RobotoSlabRegularTextView titleText;

    @NonNull
    public final RobotoRegularTextView amountText;

    @Bindable
    public VendorCreditsList vendorCredits;

    public VendorCreditsBinding(DataBindingComponent bindingComponent, View root, RobotoSlabRegularTextView titleText, RobotoRegularTextView amountText) {
        // Zero local field slots, so the base class watches no observable fields for this layout.
        super((Object) bindingComponent, root, 0);
        this.titleText = titleText;
        this.amountText = amountText;
    }

}

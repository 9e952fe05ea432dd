/*
 * Abstract list-row binding for a TaxExemption: it keeps the name, rate and amount texts and the
 * details layout, plus a bindable taxExemption that a concrete subclass applies to them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.modules.taxes.model.TaxExemption;

public abstract class TaxExemptionListItemBindingBase extends ListItemRowBinding<TaxExemption> {

    @NonNull
    public final LinearLayout detailsLayout;
    @NonNull
    public final RobotoRegularTextView amountText;
    @NonNull
    public final RobotoRegularTextView rateText;
    @NonNull
    public final RobotoRegularTextView nameText;

    @Bindable
    public TaxExemption taxExemption;

    public TaxExemptionListItemBindingBase(DataBindingComponent bindingComponent, View root, RobotoRegularTextView nameText, LinearLayout detailsLayout, RobotoRegularTextView rateText, RobotoRegularTextView amountText) {
        // The class object passed up matches the type argument given to ListItemRowBinding,
        // alongside the component and root.
        super(bindingComponent, root, TaxExemption.class);
        this.nameText = nameText;
        this.detailsLayout = detailsLayout;
        this.rateText = rateText;
        this.amountText = amountText;
    }

}

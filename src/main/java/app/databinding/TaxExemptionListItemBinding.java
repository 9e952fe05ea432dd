package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.modules.taxes.model.TaxExemption;

/**
 * Binds a tax exemption (variable 14) to its row (tax_exemption_list_item): the code in the first text, the
 * description (reason) in the second, the type in the third, as the mapper hands them in.
 */
public final class TaxExemptionListItemBinding extends TaxExemptionListItemBindingBase {

    public TaxExemptionListItemBinding(DataBindingComponent bindingComponent, View root, RobotoRegularTextView typeText, LinearLayout itemLayout, RobotoRegularTextView nameText, RobotoRegularTextView reasonText) {
        super(bindingComponent, root, typeText, itemLayout, nameText, reasonText);
    }

    /** The binding of an inflated row: its views mapped by their binding tags. */
    public static TaxExemptionListItemBinding bind(DataBindingComponent bindingComponent, View root) {
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, null);
        TaxExemptionListItemBinding binding = new TaxExemptionListItemBinding(bindingComponent, root,
                (RobotoRegularTextView) bindings[3], (LinearLayout) bindings[0], (RobotoRegularTextView) bindings[1], (RobotoRegularTextView) bindings[2]);
        binding.setRootTag(root);
        binding.invalidateAll();
        return binding;
    }

    @Override
    protected void bindRow(@Nullable TaxExemption exemption) {
        // The base's fields carry the names of other views: rateText is the name, amountText the reason, nameText the type.
        TextViewBindingAdapter.setText(rateText, exemption == null ? null : exemption.getTax_exemption_code());
        TextViewBindingAdapter.setText(amountText, exemption == null ? null : exemption.getDescription());
        TextViewBindingAdapter.setText(nameText, exemption == null ? null : exemption.getType_formatted());
    }
}

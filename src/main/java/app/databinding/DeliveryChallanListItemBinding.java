/*
 * Fills one list row from a DeliveryChallanList record. The public constructor maps the inflated
 * row's views into slots, and the private one keeps five of them as typed fields. bindRow then
 * writes the record's customer, number, date, total and status into those fields and tags the root
 * with the record's id. A null record clears every text and the tag, so the row shows nothing of a
 * record it held before.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.transaction.DeliveryChallanList;

/**
 * Binds a delivery challan (DeliveryChallanList, variable 14) to its row of the delivery challans list
 * (delivery_challan_list_item): the customer, the challan number, the date, the amount and the status.
 */
public final class DeliveryChallanListItemBinding extends ListItemRowBinding<DeliveryChallanList> {

    private final RobotoMediumTextView customerName;
    private final RobotoRegularTextView challanNumber;
    private final RobotoRegularTextView dateText;
    private final RobotoMediumTextView amountText;
    private final RobotoMediumTextView statusText;

    public DeliveryChallanListItemBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        // Eight slots, with no included layouts and no id table. The views are picked below purely
        // by slot position, and each cast fails at once if the layout puts a different view type
        // in that slot.
        this(root, component, mapBindings(component, root, 8, null, null));
    }

    private DeliveryChallanListItemBinding(View root, DataBindingComponent component, Object[] bindings) {
        super(component, root, DeliveryChallanList.class);
        customerName = (RobotoMediumTextView) bindings[1];
        challanNumber = (RobotoRegularTextView) bindings[2];
        dateText = (RobotoRegularTextView) bindings[3];
        amountText = (RobotoMediumTextView) bindings[4];
        statusText = (RobotoMediumTextView) bindings[5];
        setRootTag(root);
        // Marks every binding dirty, so the row is filled on the first pending rebind.
        invalidateAll();
    }

    @Override
    protected void bindRow(@Nullable DeliveryChallanList challan) {
        getRoot().setTag(challan == null ? null : challan.getDeliverychallan_id()); // a tap on the row opens the record of this id
        TextViewBindingAdapter.setText(customerName, challan == null ? null : challan.getContact_name());
        TextViewBindingAdapter.setText(challanNumber, challan == null ? null : challan.getDeliverychallan_number());
        TextViewBindingAdapter.setText(dateText, challan == null ? null : challan.getDate_formatted());
        TextViewBindingAdapter.setText(amountText, challan == null ? null : challan.getTotal_formatted());
        TextViewBindingAdapter.setText(statusText, challan == null ? null : challan.getStatus_formatted());
    }
}

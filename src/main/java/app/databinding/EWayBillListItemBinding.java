/*
 * Fills one e-way bill list row. The constructor finds six text views by id under the row and
 * keeps them. bindRow copies the record's number, customer name, document number and date,
 * formatted total and formatted status into them. A null record sets every text to null, which
 * clears what the row showed before, and the root gets no tag from the record.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.invoice.model.list.ewaybill.EWayBillsList;
import com.zoho.zsm.R;

/**
 * Binds an EWayBillsList (variable 14) to a row of the e-way bill list (ewaybill_list_item): its number, the customer,
 * the document it was made for and that document's date, the total and the status.
 */
public final class EWayBillListItemBinding extends ListItemRowBinding<EWayBillsList> {

    @NonNull
    public final TextView ewaybillNumber;
    @NonNull
    public final TextView customerName;
    @NonNull
    public final TextView entityNumber;
    @NonNull
    public final TextView entityDate;
    @NonNull
    public final TextView amount;
    @NonNull
    public final TextView status;

    public EWayBillListItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Views are found by id here instead of from mapped binding slots, so their order in the
        // layout does not matter.
        super(bindingComponent, root, EWayBillsList.class);
        // findViewById results are kept as they come, with no check for a view that is not found.
        ewaybillNumber = root.findViewById(R.id.ewaybill_number);
        customerName = root.findViewById(R.id.customer_name);
        entityNumber = root.findViewById(R.id.entity_number);
        entityDate = root.findViewById(R.id.entity_date);
        amount = root.findViewById(R.id.amount);
        status = root.findViewById(R.id.status);
        // Tagging the root and invalidating mark the whole row for binding on the next pending
        // rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void bindRow(@Nullable EWayBillsList row) {
        TextViewBindingAdapter.setText(ewaybillNumber, row == null ? null : row.getEwaybill_number());
        TextViewBindingAdapter.setText(customerName, row == null ? null : row.getCustomer_name());
        TextViewBindingAdapter.setText(entityNumber, row == null ? null : row.getEntity_number());
        TextViewBindingAdapter.setText(entityDate, row == null ? null : row.getEntity_date());
        TextViewBindingAdapter.setText(amount, row == null ? null : row.getTotal_formatted());
        TextViewBindingAdapter.setText(status, row == null ? null : row.getEwaybill_status_formatted());
    }
}

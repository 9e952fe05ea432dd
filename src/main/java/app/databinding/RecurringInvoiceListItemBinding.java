/*
 * Data-binding class for one row of the recurring invoices list. The constructor maps the row's
 * views once and keeps the five text views, and bindRow copies five text fields from a recurring
 * invoice onto them. The row class RecurringInvoiceList is passed up to the base
 * ListItemRowBinding together with the root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.transaction.RecurringInvoiceList;

/**
 * Binds a recurring invoice (RecurringInvoiceList, variable 14) to its row of the recurring invoices list
 * (recurring_invoice_list_item): the customer and the total, the profile name, the next invoice date and the status.
 */
public final class RecurringInvoiceListItemBinding extends ListItemRowBinding<RecurringInvoiceList> {

    private final RobotoMediumTextView customer;
    private final RobotoMediumTextView total;
    private final RobotoRegularTextView profile;
    private final RobotoRegularTextView nextDate;
    private final RobotoMediumTextView status;

    public RecurringInvoiceListItemBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        // mapBindings yields an array of six slots; the private constructor reads slots 1 to 5,
        // and slot 0 is not read here.
        this(root, component, mapBindings(component, root, 6, null, null));
    }

    private RecurringInvoiceListItemBinding(View root, DataBindingComponent component, Object[] bindings) {
        super(component, root, RecurringInvoiceList.class);
        customer = (RobotoMediumTextView) bindings[1];
        total = (RobotoMediumTextView) bindings[2];
        profile = (RobotoRegularTextView) bindings[3];
        nextDate = (RobotoRegularTextView) bindings[4];
        status = (RobotoMediumTextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void bindRow(@Nullable RecurringInvoiceList invoice) {
        // Each view gets null when invoice is null, which clears the text of a reused row instead
        // of leaving the previous invoice's values.
        TextViewBindingAdapter.setText(customer, invoice == null ? null : invoice.getContact_name());
        TextViewBindingAdapter.setText(total, invoice == null ? null : invoice.getTotal_formatted());
        TextViewBindingAdapter.setText(profile, invoice == null ? null : invoice.getRecurrence_name());
        TextViewBindingAdapter.setText(nextDate, invoice == null ? null : invoice.getNext_invoice_date_formatted());
        TextViewBindingAdapter.setText(status, invoice == null ? null : invoice.getStatus_formatted());
    }
}

/*
 * Data-binding class for one row of the retainer invoices list. The constructor maps the row once
 * and keeps six text views, and bindRow writes six text fields of a retainer invoice into them.
 * The row class RetainerInvoiceList is passed to the base ListItemRowBinding along with the root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.transaction.RetainerInvoiceList;

/**
 * Binds a retainer invoice (RetainerInvoiceList, variable 14) to its row of the retainer invoices list
 * (retainer_invoice_list_item): the customer, the date, the retainer number, the total, the project or quote and the
 * status. The first mapper's RendaRoItemBinding stays out (it needs client-view members RetainerInvoiceList lacks).
 */
public final class RetainerInvoiceListItemBinding extends ListItemRowBinding<RetainerInvoiceList> {

    private final RobotoMediumTextView customer;
    private final RobotoRegularTextView date;
    private final RobotoRegularTextView number;
    private final RobotoMediumTextView total;
    private final RobotoRegularTextView project;
    private final RobotoMediumTextView status;

    public RetainerInvoiceListItemBinding(@NonNull View root, @Nullable DataBindingComponent component) {
        // mapBindings yields nine slots; slots 1 to 6 are read below, and slots 0, 7 and 8 are not
        // read here.
        this(root, component, mapBindings(component, root, 9, null, null));
    }

    private RetainerInvoiceListItemBinding(View root, DataBindingComponent component, Object[] bindings) {
        super(component, root, RetainerInvoiceList.class);
        // The casts fix which slot holds which view type; a layout whose slots differ would throw
        // ClassCastException here.
        customer = (RobotoMediumTextView) bindings[1];
        date = (RobotoRegularTextView) bindings[2];
        number = (RobotoRegularTextView) bindings[3];
        total = (RobotoMediumTextView) bindings[4];
        project = (RobotoRegularTextView) bindings[5];
        status = (RobotoMediumTextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void bindRow(@Nullable RetainerInvoiceList invoice) {
        // A null invoice sets every view's text to null, clearing a reused row rather than keeping
        // the last invoice's text.
        TextViewBindingAdapter.setText(customer, invoice == null ? null : invoice.getContact_name());
        TextViewBindingAdapter.setText(date, invoice == null ? null : invoice.getDate_formatted());
        TextViewBindingAdapter.setText(number, invoice == null ? null : invoice.getRendaro_number());
        TextViewBindingAdapter.setText(total, invoice == null ? null : invoice.getTotal_formatted());
        TextViewBindingAdapter.setText(project, invoice == null ? null : invoice.getProject_or_estimate_name());
        TextViewBindingAdapter.setText(status, invoice == null ? null : invoice.getStatus_formatted());
    }
}

package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.invoice.model.list.transaction.InvoiceList;
import com.zoho.zsm.R;

/**
 * Binds an InvoiceList (variable 14) to an invoice row of the list: the customer, the number, the date, the status and the balance;
 * a selected row (variable 29) is marked.
 */
public final class InvoiceClassicItemListBinding extends ListItemRowBinding<InvoiceList> {

    @NonNull
    public final TextView customerName;
    @NonNull
    public final TextView invoiceNumber;
    @NonNull
    public final TextView invoiceDate;
    @NonNull
    public final TextView invoiceStatus;
    @NonNull
    public final TextView balance;

    private boolean selected;

    public InvoiceClassicItemListBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, InvoiceList.class);
        customerName = root.findViewById(R.id.customer_name);
        invoiceNumber = root.findViewById(R.id.invoice_number);
        invoiceDate = root.findViewById(R.id.invoice_date);
        invoiceStatus = root.findViewById(R.id.invoice_status);
        balance = root.findViewById(R.id.balance);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (29 == variableId) { // the list's selected flag (long press)
            selected = Boolean.TRUE.equals(variable);
            invalidateAll();
            return true;
        }
        return super.setVariable(variableId, variable);
    }

    @Override
    protected void bindRow(@Nullable InvoiceList row) {
        getRoot().setTag(row == null ? null : row.getInvoice_id()); // a tap on the row opens the record of this id
        getRoot().setActivated(selected); // a selected row shows the activated background
        TextViewBindingAdapter.setText(customerName, row == null ? null : row.getContact_name());
        TextViewBindingAdapter.setText(invoiceNumber, row == null ? null : row.getInvoice_number());
        TextViewBindingAdapter.setText(invoiceDate, row == null ? null : row.getDate_formatted());
        TextViewBindingAdapter.setText(invoiceStatus, row == null ? null : row.getStatus_formatted());
        TextViewBindingAdapter.setText(balance, row == null ? null : row.getBalance_formatted());
    }
}

/*
 * Fills one row of the payments received list from a PaymentReceivedList. The constructor finds
 * four TextViews by id once and keeps them. bindRow then writes the row's customer name and
 * formatted date, mode and amount into them, and puts the payment id on the root as its tag.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.invoice.model.list.transaction.PaymentReceivedList;
import com.zoho.zsm.R;

/**
 * Binds a PaymentReceivedList (variable 14) to a row of the payments received list: the customer, the date, the mode and the amount.
 */
public final class PaymentReceivedListItemBinding extends ListItemRowBinding<PaymentReceivedList> {

    @NonNull
    public final TextView customerName;
    @NonNull
    public final TextView paymentDate;
    @NonNull
    public final TextView paymentMode;
    @NonNull
    public final TextView amount;

    public PaymentReceivedListItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, PaymentReceivedList.class);
        // Each view is found once here and reused on every bindRow call rather than looked up
        // again per row.
        customerName = root.findViewById(R.id.customer_name);
        paymentDate = root.findViewById(R.id.payment_date);
        paymentMode = root.findViewById(R.id.payment_mode);
        amount = root.findViewById(R.id.amount);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void bindRow(@Nullable PaymentReceivedList row) {
        getRoot().setTag(row == null ? null : row.getPayment_id()); // a tap on the row opens the record of this id
        // With a null row, every text and the tag are set to null, so nothing from an earlier bind
        // stays visible. TextViewBindingAdapter.setText skips the set when the shown text already
        // matches.
        TextViewBindingAdapter.setText(customerName, row == null ? null : row.getCustomer_name());
        TextViewBindingAdapter.setText(paymentDate, row == null ? null : row.getDate_formatted());
        TextViewBindingAdapter.setText(paymentMode, row == null ? null : row.getPayment_mode_formatted());
        TextViewBindingAdapter.setText(amount, row == null ? null : row.getAmount_formatted());
    }
}

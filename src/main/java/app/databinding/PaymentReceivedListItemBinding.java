package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.invoice.model.list.transaction.PaymentReceivedList;
import com.zoho.zsm.R;

/**
 * Binds a PaymentReceivedList (variable 14) to a row of the payments received list: the customer, the date, the mode and the amount.
 */
public final class PaymentReceivedListItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView customerName;
    @NonNull
    public final TextView paymentDate;
    @NonNull
    public final TextView paymentMode;
    @NonNull
    public final TextView amount;

    @Nullable
    public PaymentReceivedList mPayment;

    public long mDirtyFlags = 0x1L;

    public PaymentReceivedListItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        customerName = root.findViewById(R.id.customer_name);
        paymentDate = root.findViewById(R.id.payment_date);
        paymentMode = root.findViewById(R.id.payment_mode);
        amount = root.findViewById(R.id.amount);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (14 == variableId) {
            mPayment = (PaymentReceivedList) variable;
            invalidateAll();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        PaymentReceivedList row = mPayment;
        TextViewBindingAdapter.setText(customerName, row == null ? null : row.getCustomer_name());
        TextViewBindingAdapter.setText(paymentDate, row == null ? null : row.getDate_formatted());
        TextViewBindingAdapter.setText(paymentMode, row == null ? null : row.getPayment_mode_formatted());
        TextViewBindingAdapter.setText(amount, row == null ? null : row.getAmount_formatted());
    }
}

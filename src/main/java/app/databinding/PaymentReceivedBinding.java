/*
 * Declares the abstract data binding for a received-payment row with amount and date text views
 * and a bindable PaymentReceivedList value. A concrete subclass supplies the binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.invoice.model.list.transaction.PaymentReceivedList;

public abstract class PaymentReceivedBinding extends ViewDataBinding {
    @NonNull
    public final RobotoMediumTextView amountText;
    @NonNull
    public final RobotoMediumTextView dateText;

    @Bindable
    public PaymentReceivedList mPayment;

    /**
     * Passes 0 as the local field count, so this binding observes no fields. Both text views must
     * be non-null.
     */
    public PaymentReceivedBinding(DataBindingComponent _bindingComponent, View _root, RobotoMediumTextView amountText, RobotoMediumTextView dateText) {
        super((Object) _bindingComponent, _root, 0);
        this.amountText = amountText;
        this.dateText = dateText;
    }
}

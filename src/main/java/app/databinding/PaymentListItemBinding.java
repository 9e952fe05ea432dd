/*
 * Abstract data-binding base for a payment list row. It holds a container layout and seven text
 * views for number, amounts, date, status, reference and mode, plus a bindable PaymentListDetails
 * variable. The constructor only stores the references it receives, and no setter for the variable
 * is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.payments.PaymentListDetails;

public abstract class PaymentListItemBinding extends ViewDataBinding {

    @NonNull
    public final RobotoRegularTextView paymentNumberText;

    @NonNull
    public final RobotoMediumTextView paymentAmountText;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RobotoRegularTextView dateText;

    @NonNull
    public final RobotoRegularTextView statusText;

    @NonNull
    public final RobotoMediumTextView referenceText;

    @NonNull
    public final RobotoRegularTextView modeText;

    @NonNull
    public final RobotoRegularTextView amountText;

    @Bindable
    public PaymentListDetails paymentListDetails;

    /**
     * Argument order matches field order. Seven of the eight arguments are text views of two
     * types, so swapping two of the same type compiles but attaches them to the wrong fields.
     */
    public PaymentListItemBinding(DataBindingComponent _bindingComponent, View _root, RobotoRegularTextView paymentNumberText, RobotoMediumTextView paymentAmountText, LinearLayout container, RobotoRegularTextView dateText, RobotoRegularTextView statusText, RobotoMediumTextView referenceText, RobotoRegularTextView modeText, RobotoRegularTextView amountText) {
        // Zero local observable fields are passed to ViewDataBinding, so this binding observes no
        // fields of its own.
        super((Object) _bindingComponent, _root, 0);
        this.paymentNumberText = paymentNumberText;
        this.paymentAmountText = paymentAmountText;
        this.container = container;
        this.dateText = dateText;
        this.statusText = statusText;
        this.referenceText = referenceText;
        this.modeText = modeText;
        this.amountText = amountText;
    }

}

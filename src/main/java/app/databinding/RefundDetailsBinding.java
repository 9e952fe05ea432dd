/*
 * Base for the data binding of a refund-details row: three text views held as final fields and the
 * bound RefundDetails model in mRefund.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.modules.transactions.refund.model.RefundDetails;

public abstract class RefundDetailsBinding extends ViewDataBinding {

    @NonNull
    public final RobotoMediumTextView refundDetailsTitle;

    @NonNull
    public final RobotoRegularTextView refundDetailsValue;

    @NonNull
    public final RobotoMediumTextView refundValue;

    @Bindable
    public RefundDetails mRefund;


    /**
     * Takes root before bindingComponent, and refundValue before refundDetailsValue, so callers
     * must follow this order. The two views have different types, so passing them swapped fails to
     * compile.
     */
    public RefundDetailsBinding(View root, DataBindingComponent bindingComponent
            , RobotoMediumTextView refundDetailsTitle, RobotoMediumTextView refundValue
            , RobotoRegularTextView refundDetailsValue) {
        super((Object) bindingComponent, root, 0);
        this.refundDetailsTitle = refundDetailsTitle;
        this.refundDetailsValue = refundDetailsValue;
        this.refundValue = refundValue;

    }
}

/*
 * Base for the data binding of a totals row, holding four text views for a tax type and value with
 * their header texts. It declares no bindable model field, and its constructor passes 0 observable
 * local fields to the runtime.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

public abstract class TotalsBinding extends ViewDataBinding {
    /**
     * Assigned in the static block, so it is not a compile-time constant, and other classes read
     * it at run time.
     */
    public static final int DEFAULT_FLAG;
    @NonNull
    public final RobotoMediumTextView taxType;

    @NonNull
    public final RobotoMediumTextView taxValue;

    @NonNull
    public final RobotoRegularTextView taxValueHeader;

    @NonNull
    public final RobotoRegularTextView taxValueType;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Takes root before bindingComponent, as RefundDetailsBinding does, so argument order differs
     * from the other data bindings here.
     */
    public TotalsBinding(View root, DataBindingComponent bindingComponent, RobotoMediumTextView taxType
            , RobotoMediumTextView taxValue
            , RobotoRegularTextView taxValueHeader
            , RobotoRegularTextView taxValueType) {
        super((Object) bindingComponent, root, 0);
        this.taxType = taxType;
        this.taxValue = taxValue;
        this.taxValueHeader = taxValueHeader;
        this.taxValueType = taxValueType;

    }
}

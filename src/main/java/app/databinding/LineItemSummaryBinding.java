/*
 * Declares the views of a line-item summary row (a title, a plain divider View, and quantity,
 * rate, amount and total text) plus @Bindable lineItem and selected values, as an abstract
 * ViewDataBinding whose binding logic a subclass supplies. The constructor passes the component
 * and root on with no observable local fields and stores each view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.items.LineItem;

public abstract class LineItemSummaryBinding extends ViewDataBinding {

    @NonNull
    public final RobotoRegularTextView titleText;

    @NonNull
    public final View divider;

    @NonNull
    public final RobotoRegularTextView quantityText;

    @NonNull
    public final RobotoRegularTextView rateText;

    @NonNull
    public final RobotoRegularTextView amountText;

    @NonNull
    public final RobotoRegularTextView totalText;

    @Bindable
    public LineItem lineItem;

    @Bindable
    public boolean selected;

    public LineItemSummaryBinding(DataBindingComponent binder, View view, RobotoRegularTextView titleText, View divider, RobotoRegularTextView quantityText, RobotoRegularTextView rateText, RobotoRegularTextView amountText, RobotoRegularTextView totalText) {
        super((Object) binder, view, 0);
        this.titleText = titleText;
        this.divider = divider;
        this.quantityText = quantityText;
        this.rateText = rateText;
        this.amountText = amountText;
        this.totalText = totalText;
    }
}

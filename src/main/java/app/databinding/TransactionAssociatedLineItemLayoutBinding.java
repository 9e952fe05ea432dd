/*
 * Declares the views of a transaction line item row as final fields for data-binding subclasses,
 * plus two bindable values, a line item and a description. This abstract class only stores
 * references in its constructor, and subclasses supply the binding code that ViewDataBinding
 * leaves abstract. It passes 1 as the local field count, so ViewDataBinding reserves one slot for
 * an observed field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoLightTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.items.LineItem;

public abstract class TransactionAssociatedLineItemLayoutBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoRegularTextView amountText;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final RobotoRegularTextView rateText;

    @NonNull
    public final RobotoLightTextView nameText;
    @Bindable
    public LineItem lineItem;
    @Bindable
    public String description;

    /**
     * A nested binding rather than a view, so its inner views are reached through its own fields.
     */
    @NonNull
    public final ItemNameWithKitChipBinding taxField;

    @NonNull
    public final RobotoRegularTextView totalText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameter order differs from the field declaration order, so callers must match this list.
     * rootView is a separate argument from root, which goes to the superclass.
     */
    public TransactionAssociatedLineItemLayoutBinding(DataBindingComponent bindingComponent, View root,
                                   @NonNull LinearLayout rootView, @NonNull ItemNameWithKitChipBinding taxField,
                                   @NonNull LinearLayout detailsLayout, @NonNull RobotoRegularTextView rateText,
                                   @NonNull RobotoLightTextView nameText, @NonNull RobotoRegularTextView amountText,
                                   @NonNull RobotoRegularTextView totalText) {
        super((Object) bindingComponent, root, 1);
        this.rootView = rootView;
        this.taxField = taxField;
        this.detailsLayout = detailsLayout;
        this.rateText = rateText;
        this.nameText = nameText;
        this.amountText = amountText;
        this.totalText = totalText;
    }
}

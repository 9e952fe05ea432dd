/*
 * Declares the views and bindable variables of a line-item detail layout as an abstract
 * ViewDataBinding; executeBindings and the other abstract ViewDataBinding methods are not
 * implemented here, so a concrete subclass supplies the binding logic. The constructor hands the
 * component and root view to ViewDataBinding and stores sixteen views, grouped as quantity, rate
 * and amount, discount, tax, subtotal, total, price and notes. The three public @Bindable fields
 * give the data binding library property ids for the line item, the item name and the enabled
 * state.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoLightTextView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.items.LineItem;

/**
 * Data binding class for the detail layout of a line item.
 */
public abstract class LineItemDetailsBinding extends ViewDataBinding {

    @NonNull
    public final RobotoRegularTextView quantityText;

    @NonNull
    public final RobotoRegularTextView rateText;

    @NonNull
    public final RobotoRegularTextView amountText;

    @NonNull
    public final RobotoLightTextView discountLabel;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RobotoRegularTextView taxText;

    @NonNull
    public final RobotoRegularTextView taxRateText;

    @NonNull
    public final RobotoMediumTextView totalText;

    @NonNull
    public final RobotoMediumTextView totalAmountText;

    @NonNull
    public final RobotoRegularTextView discountText;

    @NonNull
    public final RobotoRegularTextView discountAmountText;

    @NonNull
    public final RobotoRegularTextView subtotalText;

    @NonNull
    public final RobotoLightTextView subtotalLabel;

    @NonNull
    public final RobotoMediumTextView priceText;

    @NonNull
    public final RobotoRegularTextView priceLabel;

    @NonNull
    public final RobotoLightTextView notesText;

    /**
     * Currently bound line item data.
     */
    @Bindable
    public LineItem lineItem;

    @Bindable
    public String itemName;

    /**
     * Starts false, like any uninitialized Java boolean field, until a value is set.
     */
    @Bindable
    public boolean enabled;

    public LineItemDetailsBinding(DataBindingComponent binder, View view, RobotoRegularTextView quantityText,
                                  RobotoRegularTextView rateText, RobotoRegularTextView amountText,
                                  RobotoLightTextView discountLabel, LinearLayout container,
                                  RobotoRegularTextView taxText, RobotoRegularTextView taxRateText,
                                  RobotoMediumTextView totalText, RobotoMediumTextView totalAmountText,
                                  RobotoRegularTextView discountText,
                                  RobotoRegularTextView discountAmountText, RobotoRegularTextView subtotalText,
                                  RobotoLightTextView subtotalLabel, RobotoMediumTextView priceText,
                                  RobotoRegularTextView priceLabel, RobotoLightTextView notesText) {
        // The final 0 is the count of observable local fields, so ViewDataBinding registers no
        // field-change listeners for this binding; the cast to Object selects the constructor that
        // takes the component as Object.
        super((Object) binder, view, 0);
        this.quantityText = quantityText;
        this.rateText = rateText;
        this.amountText = amountText;
        this.discountLabel = discountLabel;
        this.container = container;
        this.taxText = taxText;
        this.taxRateText = taxRateText;
        this.totalText = totalText;
        this.totalAmountText = totalAmountText;
        this.discountText = discountText;
        this.discountAmountText = discountAmountText;
        this.subtotalText = subtotalText;
        this.subtotalLabel = subtotalLabel;
        this.priceText = priceText;
        this.priceLabel = priceLabel;
        this.notesText = notesText;
    }
}

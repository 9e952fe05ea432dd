/*
 * Holds the thirteen views of a line item detail row, twelve text views and one FlexboxLayout, for
 * data-binding subclasses. The constructor stores each reference and passes 0 as the local field
 * count, so this class reserves no slots for observed fields. Subclasses must implement
 * setLineItem and setDescription, the setters for the two bindable values declared here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.items.LineItem;

public abstract class TransactionDetailsLineItemQuantityStatusBindingBase extends ViewDataBinding {
    @NonNull
    public final RobotoRegularTextView discountText;

    @NonNull
    public final RobotoRegularTextView quantityText;

    @NonNull
    public final RobotoRegularTextView totalText;

    @NonNull
    public final RobotoRegularTextView taxText;

    @NonNull
    public final RobotoRegularTextView amountText;

    @NonNull
    public final RobotoRegularTextView nameText;

    @NonNull
    public final RobotoRegularTextView skuText;

    /**
     * The only field that is not a text view.
     */
    @NonNull
    public final FlexboxLayout tagsLayout;

    @NonNull
    public final RobotoRegularTextView hsnText;

    @NonNull
    public final RobotoRegularTextView unitText;

    @NonNull
    public final RobotoRegularTextView rateText;

    @NonNull
    public final RobotoRegularTextView descText;

    @NonNull
    public final RobotoRegularTextView statusText;
    @Bindable
    public LineItem lineItem;
    @Bindable
    public String description;

    /**
     * The thirteen views follow root in an order unlike the field declarations; for example,
     * nameText comes first here but is declared sixth. Since twelve share one type, a swapped
     * argument compiles and puts data in the wrong view.
     */
    public TransactionDetailsLineItemQuantityStatusBindingBase(DataBindingComponent bindingComponent, View root,
                                      @NonNull RobotoRegularTextView nameText,
                                      @NonNull RobotoRegularTextView skuText,
                                      @NonNull FlexboxLayout tagsLayout,
                                      @NonNull RobotoRegularTextView quantityText,
                                      @NonNull RobotoRegularTextView rateText,
                                      @NonNull RobotoRegularTextView discountText,
                                      @NonNull RobotoRegularTextView taxText,
                                      @NonNull RobotoRegularTextView amountText,
                                      @NonNull RobotoRegularTextView unitText,
                                      @NonNull RobotoRegularTextView totalText,
                                      @NonNull RobotoRegularTextView descText,
                                      @NonNull RobotoRegularTextView hsnText,
                                      @NonNull RobotoRegularTextView statusText) {
        super((Object) bindingComponent, root, 0);

        this.nameText = nameText;
        this.skuText = skuText;
        this.tagsLayout = tagsLayout;
        this.quantityText = quantityText;
        this.rateText = rateText;
        this.discountText = discountText;
        this.taxText = taxText;
        this.amountText = amountText;
        this.unitText = unitText;
        this.totalText = totalText;
        this.descText = descText;
        this.hsnText = hsnText;
        this.statusText = statusText;
    }

    /**
     * Accepts null, so implementations must handle a missing line item.
     */
    public abstract void setLineItem(@Nullable LineItem lineItem);

    /**
     * Also nullable, so an absent description is a valid input.
     */
    public abstract void setDescription(@Nullable String description);

}

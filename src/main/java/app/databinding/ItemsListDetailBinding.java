/*
 * Base for the data binding of an items-list detail row. The constructor stores the row's image,
 * container and text views once, and mItems carries the ItemsList model that a concrete subclass
 * uses to fill those views. @Bindable marks mItems as a property the data-binding runtime can
 * notify on. The class is abstract, so instances come from a subclass rather than direct
 * construction.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.ItemsList;

public abstract class ItemsListDetailBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView typeImageView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RobotoMediumTextView objectNumber;
    @NonNull
    public final RobotoRegularTextView customerName;
    @NonNull
    public final RobotoRegularTextView itemName;
    @NonNull
    public final RobotoMediumTextView status;
    @NonNull
    public final RobotoRegularTextView  transactionDate;
    @NonNull
    public final RobotoRegularTextView  referenceNumber;
    @NonNull
    public final RobotoRegularTextView  transactionNote;
    @NonNull
    public final RobotoRegularTextView  quantityOrPercentage;
    @NonNull
    public final RobotoRegularTextView  balance;
    /**
     * The bound model; as a plain object field it is null until something assigns it, so code
     * reading it must allow for null.
     */
    @Bindable
    public ItemsList mItems;

    public ItemsListDetailBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView typeImageView
            , ConstraintLayout container, RobotoMediumTextView objectNumber, RobotoRegularTextView customerName
            , RobotoRegularTextView itemName, RobotoMediumTextView status, RobotoRegularTextView transactionDate
            , RobotoRegularTextView referenceNumber, RobotoRegularTextView transactionNote
            , RobotoRegularTextView quanityOrPercentage, RobotoRegularTextView balance) {
        // The trailing 0 is the count of observable local fields the data-binding runtime tracks
        // for this layout, so none are registered here.
        super((Object) bindingComponent, root, 0);
        this.typeImageView = typeImageView;
        this.container = container;
        this.objectNumber = objectNumber;
        this.customerName = customerName;
        this.itemName = itemName;
        this.status = status;
        this.transactionDate = transactionDate;
        this.referenceNumber = referenceNumber;
        this.transactionNote = transactionNote;
        this.quantityOrPercentage = quanityOrPercentage;
        this.balance = balance;
    }
}

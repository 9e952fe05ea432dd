/*
 * Holds the views of a transaction summary card for data-binding subclasses: eight nested amount
 * field bindings, one nested field group binding, a status icon and several containers. The
 * constructor only stores references and passes 9 as the local field count, reserving nine slots
 * in ViewDataBinding for observed fields. The bindable details value is set through the abstract
 * setDetails, which each subclass must implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.invoice.model.transaction.Details;

public abstract class TransactionDetailsStatusBinding extends ViewDataBinding {
    @Bindable
    public Details details;
    @NonNull
    public final LinearLayout rootView;

    /**
     * Eight fields share this nested binding type, so each is a separate instance whose views are
     * reached through its own fields.
     */
    @NonNull
    public final AmountFieldBinding2 headerField;

    @NonNull
    public final AmountFieldBinding2 dateField;

    @NonNull
    public final AmountFieldBinding2 dueField;

    @NonNull
    public final AmountFieldBinding2 amountField;

    @NonNull
    public final AmountFieldBinding2 balanceField;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final LinearLayout summaryLayout;

    @NonNull
    public final CardView summaryCard;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final AmountFieldBinding2 notesField;

    /**
     * The single nested binding of a different type, so it is not interchangeable with the amount
     * fields around it.
     */
    @NonNull
    public final FieldGroupBinding attachmentField;

    @NonNull
    public final AmountFieldBinding2 taxField;

    @NonNull
    public final AmountFieldBinding2 totalField;



    /**
     * Argument order matches the field order from rootView to totalField. With eight arguments of
     * one type, a swapped pair still compiles.
     */
    public TransactionDetailsStatusBinding(DataBindingComponent bindingComponent, View root,
                                      @NonNull LinearLayout rootView, @NonNull AmountFieldBinding2 headerField,
                                      @NonNull AmountFieldBinding2 dateField, @NonNull AmountFieldBinding2 dueField,
                                      @NonNull AmountFieldBinding2 amountField, @NonNull AmountFieldBinding2 balanceField,
                                      @NonNull ImageView statusIcon, @NonNull LinearLayout summaryLayout,
                                      @NonNull CardView summaryCard,@NonNull LinearLayout footerLayout,
                                      @NonNull AmountFieldBinding2 notesField,
                                      @NonNull FieldGroupBinding attachmentField,
                                      @NonNull AmountFieldBinding2 taxField,
                                      @NonNull AmountFieldBinding2 totalField) {
        super((Object) bindingComponent, root, 9);
        this.rootView = rootView;
        this.headerField = headerField;
        this.dateField = dateField;
        this.dueField = dueField;
        this.amountField = amountField;
        this.balanceField = balanceField;
        this.statusIcon = statusIcon;
        this.summaryLayout = summaryLayout;
        this.summaryCard = summaryCard;
        this.footerLayout = footerLayout;
        this.notesField = notesField;
        this.attachmentField = attachmentField;
        this.taxField = taxField;
        this.totalField = totalField;

    }

    /**
     * Takes a nullable value, so implementations must cope with null details.
     */
    public abstract void setDetails(@Nullable Details details);

}

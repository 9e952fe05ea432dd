/*
 * Abstract data-binding base for a card that shows transaction Details. It keeps the CardView and
 * a bindable details model, and passes 0 observed local fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.invoice.model.transaction.Details;

public abstract class TransactionTaxSummaryCardBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @Bindable
    public Details details;

    public TransactionTaxSummaryCardBinding(DataBindingComponent bindingComponent, View root, CardView cardView) {
        super((Object) bindingComponent, root, 0);
        this.cardView = cardView;
    }

    /**
     * Declared abstract, so each concrete subclass decides how a new details value, which may be
     * null, is stored and applied to the card.
     */
    public abstract void setDetails(@Nullable Details details);
}

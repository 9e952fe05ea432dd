/*
 * Abstract data-binding base for an estimate row, holding title, status, amount and date text
 * views plus a bindable estimate; a subclass supplies the binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.RobotoSlabRegularTextView;
import com.zoho.invoice.model.list.transaction.EstimateList;

public abstract class EstimateListBinding2 extends ViewDataBinding {
    @NonNull
    public final RobotoMediumTextView titleText;
    @NonNull
    public final RobotoRegularTextView statusText;
    @NonNull
    public final RobotoMediumTextView amountText;
    @NonNull
    public final RobotoSlabRegularTextView dateText;

    @Bindable
    public EstimateList estimate;

    public EstimateListBinding2(DataBindingComponent _bindingComponent, View _root,
            RobotoMediumTextView titleText, RobotoRegularTextView statusText,
            RobotoMediumTextView amountText, RobotoSlabRegularTextView dateText) {
        // The cast picks the Object-typed superclass constructor; 0 says the binding observes no
        // local fields.
        super((Object) _bindingComponent, _root, 0);

        this.titleText = titleText;
        this.statusText = statusText;
        this.amountText = amountText;
        this.dateText = dateText;
    }
}

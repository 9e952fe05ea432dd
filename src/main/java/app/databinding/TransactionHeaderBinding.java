/*
 * Abstract data-binding base with one title text view and a bindable Details model. A subclass
 * implements setDetails, and the zero passed to the base constructor means it tracks no observable
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.transaction.Details;

public abstract class TransactionHeaderBinding extends ViewDataBinding {

    @Bindable
    public Details details;

    @NonNull
    public final RobotoRegularTextView titleText;

    public TransactionHeaderBinding(DataBindingComponent _bindingComponent, View _root,
            RobotoRegularTextView titleText) {
        super((Object) _bindingComponent, _root, 0);
        this.titleText = titleText;
    }

    public abstract void setDetails(@Nullable Details details);
}

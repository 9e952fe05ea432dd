/*
 * Abstract data-binding base for a view that shows credit figures. It keeps four text views and a
 * bindable Credits model that concrete subclasses read when they bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.settings.misc.Credits;

public abstract class CreditsBinding extends ViewDataBinding {

    @NonNull
    public final RobotoMediumTextView totalText;

    @NonNull
    public final RobotoMediumTextView balanceText;

    @NonNull
    public final RobotoRegularTextView creditsLabel;

    @NonNull
    public final RobotoRegularTextView creditsValue;

    @Bindable
    public Credits credits;

    public CreditsBinding(View view, DataBindingComponent bindingComponent, RobotoMediumTextView totalText, RobotoMediumTextView balanceText, RobotoRegularTextView creditsLabel, RobotoRegularTextView creditsValue) {
        // The 0 is ViewDataBinding's count of observed local fields, so no property of the Credits
        // model triggers a rebind by itself.
        super((Object) bindingComponent, view, 0);
        this.creditsLabel = creditsLabel;
        this.creditsValue = creditsValue;
        this.totalText = totalText;
        this.balanceText = balanceText;
    }
}

/*
 * Declares the four views and the UnBilledCharge variable of the
 * subscription_unbilled_charges_fragment data binding and leaves the binding logic to a subclass.
 * The constructor passes the component and root to ViewDataBinding and stores the views.
 * setUnBilledCharge is the abstract entry through which callers supply the charge.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoRegularButton;

import modules.subscription.model.unbilledcharge.UnBilledCharge;

/**
 * Base data binding of layout subscription_unbilled_charges_fragment; the generated subclass
 * (UnBilledChargesBinding) supplies setUnBilledCharge and the binding logic.
 */
public abstract class SubscriptionUnbilledChargesFragmentBinding extends ViewDataBinding {

    /** charge_total_lineitem: the subtotal and tax rows. */
    @NonNull
    public final LinearLayout chargesContainer;

    /** invoice_now_btn. */
    @NonNull
    public final RobotoRegularButton loadingView;

    /** unbilled_charges_progress_bar, shown while the charge loads. */
    @NonNull
    public final ProgressBar emptyStateView;

    /** unbilled_charges_root_layout. */
    @NonNull
    public final LinearLayout contentView;

    @Bindable
    protected UnBilledCharge unBilledCharge;

    protected SubscriptionUnbilledChargesFragmentBinding(DataBindingComponent _bindingComponent, View _root,
            @NonNull LinearLayout chargesContainer, @NonNull RobotoRegularButton loadingView,
            @NonNull ProgressBar emptyStateView, @NonNull LinearLayout contentView) {
        // The third argument is ViewDataBinding's count of observable local fields; 0 means this
        // binding observes none.
        super((Object) _bindingComponent, _root, 0);
        this.chargesContainer = chargesContainer;
        this.loadingView = loadingView;
        this.emptyStateView = emptyStateView;
        this.contentView = contentView;
    }

    public abstract void setUnBilledCharge(@Nullable UnBilledCharge unBilledCharge);
}

/*
 * Abstract data-binding base for a subscription details screen. It holds fourteen laid-out views
 * and a bindable SubscriptionDetails, and leaves setSubscriptionDetails abstract for a subclass.
 * Nothing here reads the model or looks views up; every view arrives through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

import modules.subscription.model.SubscriptionDetails;

public abstract class SubscriptionDetailsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout addressLayout;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final RobotoRegularTextView dateText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RobotoMediumTextView amountText;

    @NonNull
    public final RobotoMediumTextView totalText;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final RobotoMediumTextView nameText;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final LinearLayout planLayout;

    @NonNull
    public final RelativeLayout statusLayout;

    @Bindable
    public SubscriptionDetails subscriptionDetails;

    /**
     * A LinearLayout inside the layout, distinct from the _root view passed to the base class,
     * which getRoot returns.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Parameters come in a different order from the field declarations, and several share a type
     * (two dividers as View, three LinearLayouts in a row), so a caller must pass them in exactly
     * this sequence.
     */
    public SubscriptionDetailsBinding(DataBindingComponent _bindingComponent, View _root,
            @NonNull LinearLayout root, @NonNull LinearLayout detailsLayout,
            @NonNull RobotoMediumTextView nameText,
            @NonNull LinearLayout addressLayout,
            @NonNull LinearLayout planLayout,
            @NonNull View firstDivider,
            @NonNull View secondDivider,
            @NonNull ImageView icon,
            @NonNull RelativeLayout statusLayout,
            @NonNull RobotoRegularTextView dateText,
            @NonNull NestedScrollView scrollView,
            @NonNull LinearLayout footerLayout,
            @NonNull RobotoMediumTextView amountText,
            @NonNull RobotoMediumTextView totalText) {
        // The last argument is the count of observable local fields; zero means no observable
        // objects are tracked, so onFieldChange has nothing to react to.
        super((Object) _bindingComponent, _root, 0);
        this.root = root;
        this.detailsLayout = detailsLayout;
        this.nameText = nameText;
        this.addressLayout = addressLayout;
        this.planLayout = planLayout;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.icon = icon;
        this.statusLayout = statusLayout;
        this.dateText = dateText;
        this.scrollView = scrollView;
        this.footerLayout = footerLayout;
        this.amountText = amountText;
        this.totalText = totalText;
    }

    public abstract void setSubscriptionDetails(@Nullable SubscriptionDetails subscriptionDetails);
}

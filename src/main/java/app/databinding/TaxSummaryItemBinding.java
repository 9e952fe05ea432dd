package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Plain view binding for one tax summary row. The constructor only stores the views, and no view
 * is optional.
 */
public final class TaxSummaryItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RobotoRegularTextView labelText;
    @NonNull
    public final RobotoRegularTextView valueText;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final ImageView iconImage;

    /**
     * Parameter order differs from field order, so callers must pass views in the constructor's
     * order.
     */
    public TaxSummaryItemBinding(@NonNull LinearLayout rootLayout, @NonNull RobotoRegularTextView labelText, @NonNull ImageView iconImage, @NonNull LinearLayout contentLayout, @NonNull RobotoRegularTextView valueText, @NonNull LinearLayout footerLayout) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.valueText = valueText;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the outer LinearLayout as the row's root view.
        return rootLayout;
    }

    /*
     * The same views under the names the details screen's address footer reads them by: the row
     * is the address container, its label and value the billing and shipping addresses, its
     * content and footer blocks their layouts and its icon the show-address action.
     */
    @NonNull
    public LinearLayout getAddressContainer() {
        return rootLayout;
    }

    @NonNull
    public RobotoRegularTextView getBillingAddress() {
        return labelText;
    }

    @NonNull
    public RobotoRegularTextView getShippingAddress() {
        return valueText;
    }

    @NonNull
    public LinearLayout getBillingAddressLayout() {
        return contentLayout;
    }

    @NonNull
    public LinearLayout getShippingAddressLayout() {
        return footerLayout;
    }

    @NonNull
    public ImageView getShowAddressAction() {
        return iconImage;
    }

}

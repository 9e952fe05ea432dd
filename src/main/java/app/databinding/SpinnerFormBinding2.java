/*
 * Holds the views of a form section. These are two spinners, a checkbox, two plain layouts and
 * three nested bindings for included layouts. The constructor stores each one as given, and
 * getRoot returns the outer layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularCheckBox;

public final class SpinnerFormBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Nested binding; the included layout's views are reached through it rather than through
     * fields here.
     */
    @NonNull
    public final DiscountAccountBinding discountAccount;

    @NonNull
    public final Spinner dwAccount;

    @NonNull
    public final LinearLayout layoutSalesOrderReturnedItems;

    /**
     * Holds an ExchangeRateBinding2, not a raw layout, so its child views come through that
     * binding.
     */
    @NonNull
    public final ExchangeRateBinding2 lineItemsLayout;

    @NonNull
    public final LinearLayout linearLayout24;

    @NonNull
    public final Spinner ratePrecision;

    @NonNull
    public final RobotoRegularCheckBox recommendedPrices;

    /**
     * Holds a RadioGroupBinding, so the group's views are reached through that nested object.
     */
    @NonNull
    public final RadioGroupBinding taxes;

    /**
     * No lookups or null checks; the caller supplies every view and nested binding already built.
     */
    public SpinnerFormBinding2(
            @NonNull LinearLayout rootView,
            @NonNull DiscountAccountBinding discountAccount,
            @NonNull Spinner dwAccount,
            @NonNull LinearLayout layoutSalesOrderReturnedItems,
            @NonNull ExchangeRateBinding2 lineItemsLayout,
            @NonNull LinearLayout linearLayout24,
            @NonNull Spinner ratePrecision,
            @NonNull RobotoRegularCheckBox recommendedPrices,
            @NonNull RadioGroupBinding taxes) {
        this.rootView = rootView;
        this.discountAccount = discountAccount;
        this.dwAccount = dwAccount;
        this.layoutSalesOrderReturnedItems = layoutSalesOrderReturnedItems;
        this.lineItemsLayout = lineItemsLayout;
        this.linearLayout24 = linearLayout24;
        this.ratePrecision = ratePrecision;
        this.recommendedPrices = recommendedPrices;
        this.taxes = taxes;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

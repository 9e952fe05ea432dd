/*
 * Holds the views of a filter form inside a ScrollView, three labels and a Spinner, with getRoot
 * returning the scroll view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.MandatoryRegularTextView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

public final class FilterSpinnerBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;
    @NonNull
    public final RobotoRegularTextView labelOne;
    @NonNull
    public final RobotoRegularTextView labelTwo;
    @NonNull
    public final Spinner filterSpinner;
    @NonNull
    public final RobotoRegularTextView labelThree;

    /**
     * Assigns the given views to fields with no lookup or null check.
     */
    public FilterSpinnerBinding(
            @NonNull ScrollView rootView,
            @NonNull RobotoRegularTextView labelOne,
            @NonNull RobotoRegularTextView labelTwo,
            @NonNull RobotoRegularTextView labelFour,
            @NonNull Spinner filterSpinner,
            @NonNull RobotoRegularTextView labelThree,
            @NonNull MandatoryRegularTextView requiredLabel,
            @NonNull LinearLayout container,
            @NonNull RobotoMediumTextView titleLabel) {
        this.rootView = rootView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.filterSpinner = filterSpinner;
        this.labelThree = labelThree;
    }

    /**
     * Returns the ScrollView widened to View, the type the ViewBinding interface declares.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

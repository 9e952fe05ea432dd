package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.MandatoryRegularTextView;
import com.zoho.finance.views.RobotoRegularAutocompleteTextView;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for an edit form whose root is a ScrollView. It holds spinners, text inputs, labels
 * and a nested revenue recognition binding.
 */
public final class EditFormBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final RobotoRegularAutocompleteTextView accountSpinner;

    @NonNull
    public final RobotoRegularEditText accountNamePrimary;

    @NonNull
    public final RobotoRegularTextView categoryTitle;

    @NonNull
    public final RobotoRegularEditText categoryTypeSpinner;

    @NonNull
    public final Spinner chargeAccountSpinner;

    @NonNull
    public final Spinner condition;

    @NonNull
    public final RobotoRegularAutocompleteTextView createdByTextview;

    @NonNull
    public final LinearLayout currencyLayout;

    @NonNull
    public final Spinner deliveryMethods;

    @NonNull
    public final Spinner modeSpinner;

    @NonNull
    public final LinearLayout nameLayoutParent;

    @NonNull
    public final RobotoRegularTextView paymentExpectedDate;

    @NonNull
    public final RobotoRegularEditText referenceNumber;

    @NonNull
    public final MandatoryRegularTextView requiredNameLabel;

    @NonNull
    public final RevenueRecognitionBinding settings;

    @NonNull
    public final RobotoRegularTextView taxTitle;

    /**
     * Parameters follow the layout's view order. Several of them have no matching field, so those
     * views are reachable only through this argument list.
     */
    public EditFormBinding(
            @NonNull ScrollView rootView,
            @NonNull RobotoRegularAutocompleteTextView accountSpinner,
            @NonNull RobotoRegularEditText accountNamePrimary,
            @NonNull RobotoRegularTextView categoryTitle,
            @NonNull RobotoRegularEditText categoryTypeSpinner,
            @NonNull Spinner chargeAccountSpinner,
            @NonNull Spinner condition,
            @NonNull RobotoRegularAutocompleteTextView createdByTextview,
            @NonNull LinearLayout currencyLayout,
            @NonNull Spinner deliveryMethods,
            @NonNull MandatoryRegularTextView mandatoryLabel,
            @NonNull Spinner modeSpinner,
            @NonNull LinearLayout nameLayoutParent,
            @NonNull RobotoRegularTextView paymentExpectedDate,
            @NonNull RobotoRegularEditText referenceNumber,
            @NonNull MandatoryRegularTextView requiredNameLabel,
            @NonNull RobotoRegularTextView restrictMeal,
            @NonNull RevenueRecognitionBinding settings,
            @NonNull RobotoRegularTextView restrictTxtViewGeneralSer,
            @NonNull RobotoRegularTextView taxTitle,
            @NonNull LinearLayout topLayout) {
        this.rootView = rootView;
        this.accountSpinner = accountSpinner;
        this.accountNamePrimary = accountNamePrimary;
        this.categoryTitle = categoryTitle;
        this.categoryTypeSpinner = categoryTypeSpinner;
        this.chargeAccountSpinner = chargeAccountSpinner;
        this.condition = condition;
        this.createdByTextview = createdByTextview;
        this.currencyLayout = currencyLayout;
        this.deliveryMethods = deliveryMethods;
        this.modeSpinner = modeSpinner;
        this.nameLayoutParent = nameLayoutParent;
        this.paymentExpectedDate = paymentExpectedDate;
        this.referenceNumber = referenceNumber;
        this.requiredNameLabel = requiredNameLabel;
        this.settings = settings;
        this.taxTitle = taxTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoMediumSwitchCompat;
import com.zoho.finance.views.RobotoRegularCheckBox;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for the filter form. The constructor takes more views than it stores.
 */
public final class FilterFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RobotoRegularCheckBox enabledCheckBox;

    @NonNull
    public final ImageView leadingIcon;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final RobotoMediumSwitchCompat toggleSwitch;

    @NonNull
    public final LinearLayout optionsLayout;

    @NonNull
    public final LinearLayout actionsLayout;

    @NonNull
    public final RobotoRegularEditText nameEdit;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final RobotoRegularEditText valueEdit;

    @NonNull
    public final ImageView valueClearIcon;

    @NonNull
    public final RobotoRegularTextView labelText;

    @NonNull
    public final ImageView chevronIcon;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * valueLayout, primaryValueSpinner, conditionSpinner, layoutTwo, itemsSpinner and text are
     * accepted as arguments but not kept. They can only be reached by searching under rootLayout.
     */
    public FilterFormBinding(@NonNull LinearLayout rootLayout,
            @NonNull RobotoRegularCheckBox enabledCheckBox, @NonNull ImageView leadingIcon,
            @NonNull LinearLayout valueLayout, @NonNull Spinner primaryValueSpinner,
            @NonNull LinearLayout detailsLayout, @NonNull Spinner conditionSpinner,
            @NonNull RobotoMediumSwitchCompat toggleSwitch, @NonNull LinearLayout optionsLayout,
            @NonNull LinearLayout layoutTwo, @NonNull Spinner itemsSpinner,
            @NonNull LinearLayout actionsLayout, @NonNull RobotoRegularEditText nameEdit,
            @NonNull ImageView clearIcon, @NonNull RobotoRegularEditText valueEdit,
            @NonNull ImageView valueClearIcon, @NonNull RobotoRegularTextView labelText,
            @NonNull ImageView chevronIcon, @NonNull LinearLayout footerLayout,
            @NonNull RobotoRegularEditText text) {
        // Only these fields are assigned. Every one of them is a final field, so it cannot be
        // reassigned after construction.
        this.rootLayout = rootLayout;
        this.enabledCheckBox = enabledCheckBox;
        this.leadingIcon = leadingIcon;
        this.detailsLayout = detailsLayout;
        this.toggleSwitch = toggleSwitch;
        this.optionsLayout = optionsLayout;
        this.actionsLayout = actionsLayout;
        this.nameEdit = nameEdit;
        this.clearIcon = clearIcon;
        this.valueEdit = valueEdit;
        this.valueClearIcon = valueClearIcon;
        this.labelText = labelText;
        this.chevronIcon = chevronIcon;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}

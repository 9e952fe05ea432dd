/*
 * Holds the views of a form with a name input, a type spinner and a value input, plus a nested
 * loading section. The constructor only stores the views it is given, with no lookups or null
 * checks, and getRoot returns rootLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

public final class SpinnerFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Typed as a binding rather than a view, so the section's own views are reached through this
     * object.
     */
    @NonNull
    public final LoadingLayoutBinding headerSection;

    @NonNull
    public final RobotoRegularEditText nameInput;

    @NonNull
    public final LinearLayout nameRow;

    @NonNull
    public final AppCompatSpinner typeSpinner;

    @NonNull
    public final RobotoRegularTextView typeLabel;

    @NonNull
    public final RobotoRegularEditText valueInput;

    public SpinnerFormBinding(@NonNull LinearLayout rootLayout,
            @NonNull LoadingLayoutBinding headerSection, @NonNull RobotoRegularEditText nameInput,
            @NonNull LinearLayout nameRow, @NonNull AppCompatSpinner typeSpinner,
            @NonNull RobotoRegularTextView typeLabel, @NonNull RobotoRegularEditText valueInput) {
        this.rootLayout = rootLayout;
        this.headerSection = headerSection;
        this.nameInput = nameInput;
        this.nameRow = nameRow;
        this.typeSpinner = typeSpinner;
        this.typeLabel = typeLabel;
        this.valueInput = valueInput;
    }

    /**
     * Returns rootLayout, typed as View to meet the ViewBinding contract.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}

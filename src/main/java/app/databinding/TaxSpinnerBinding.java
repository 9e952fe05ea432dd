/*
 * Holds the views of a tax selector row: an enable check box, a spinner inside its own linear
 * layout and an included loading layout's binding, under a linear layout root that getRoot
 * returns. Every field is fixed once the constructor runs.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularCheckBox;

public final class TaxSpinnerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RobotoRegularCheckBox enabledCheckBox;

    @NonNull
    public final LoadingLayoutBinding headerLayout;

    @NonNull
    public final LinearLayout spinnerLayout;

    @NonNull
    public final Spinner taxSpinner;

    public TaxSpinnerBinding(@NonNull LinearLayout rootLayout, @NonNull RobotoRegularCheckBox enabledCheckBox, @NonNull LoadingLayoutBinding headerLayout, @NonNull LinearLayout spinnerLayout, @NonNull Spinner taxSpinner) {
        this.rootLayout = rootLayout;
        this.enabledCheckBox = enabledCheckBox;
        this.headerLayout = headerLayout;
        this.spinnerLayout = spinnerLayout;
        this.taxSpinner = taxSpinner;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}

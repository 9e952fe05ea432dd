/*
 * Holds typed references to a linear layout containing two spinners and a label text view. The
 * constructor stores them as given, and getRoot returns the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class DefaultBelreRaDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Spinner firstSpinner;

    @NonNull
    public final Spinner secondSpinner;

    @NonNull
    public final RobotoRegularTextView labelText;

    public DefaultBelreRaDetailsBinding(@NonNull LinearLayout rootLayout, @NonNull Spinner firstSpinner,
            @NonNull Spinner secondSpinner, @NonNull RobotoRegularTextView labelText) {
        // NonNull annotations are not enforced at runtime, so a null argument is stored as is.
        this.rootLayout = rootLayout;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

}

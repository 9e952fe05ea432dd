/*
 * Holds the views of an expense spinner row as a view binding, so callers reach the root layout
 * and the text input through fields rather than by id lookups; getRoot hands the root to whoever
 * attaches it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.MandatoryRegularTextView;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.ui.CustomSpinnerInputLayout;

public final class ExpenseSpinnerBinding implements ViewBinding {

    /**
     * Container of the whole row and the value getRoot returns.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * The row's text input, kept as a final field so callers can read and set its text directly.
     */
    @NonNull
    public final RobotoRegularEditText editText;

    /**
     * Does no lookups or checks; every argument must already belong to the inflated row, and only
     * rootView and editText become fields of this binding.
     */
    public ExpenseSpinnerBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView actionIcon,
            @NonNull MandatoryRegularTextView label,
            @NonNull RobotoRegularTextView subLabel,
            @NonNull LinearLayout inputLayout,
            @NonNull CustomSpinnerInputLayout spinner,
            @NonNull RobotoRegularEditText editText,
            @NonNull ImageView trailingIcon,
            @NonNull MandatoryRegularTextView headerLabel,
            @NonNull RobotoRegularTextView tooltip,
            @NonNull LinearLayout contentLayout) {
        this.rootView = rootView;
        this.editText = editText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

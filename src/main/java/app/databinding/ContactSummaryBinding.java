/*
 * Wraps a contact summary layout whose root is a constraint layout. The constructor accepts the
 * root and eleven child views, several of them marked nullable. The binding stores only the root,
 * which getRoot returns.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularTextView;

public final class ContactSummaryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Callers must still supply every child in the listed order, even though only rootView is
     * kept.
     */
    public ContactSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull RobotoRegularTextView balanceLabel, @Nullable RobotoRegularTextView createdTimeHeading, @NonNull RobotoRegularTextView paymentTermsHeading, @Nullable RobotoRegularTextView contactPersonValue, @NonNull RobotoRegularTextView gstinLabel, @Nullable RobotoRegularTextView paymentTermsLabel, @NonNull RobotoRegularTextView creditLabel, @Nullable ConstraintLayout constraintLayout, @NonNull RobotoRegularTextView balanceValueText, @Nullable RobotoRegularTextView paymentTermsValue, @NonNull RobotoRegularTextView gstinValue) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

}

/*
 * Binds a RelativeLayout holding a status label and a validate control, both medium-weight text
 * views. bind looks up the two children by id in that order and either returns a new binding or
 * throws, so a caller gets a complete binding or an exception, never a binding with a missing
 * view.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.zsm.R;

public final class AddressStatusBinding implements ViewBinding {
    @NonNull public final RelativeLayout root;
    @NonNull public final RobotoMediumTextView statusText;
    @NonNull public final RobotoMediumTextView validateButton;

    public AddressStatusBinding(@NonNull RelativeLayout root, @NonNull RobotoMediumTextView statusText, @NonNull RobotoMediumTextView validateButton) {
        this.root = root;
        this.statusText = statusText;
        this.validateButton = validateButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static AddressStatusBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.address_status;
            RobotoMediumTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.validate_button;
            RobotoMediumTextView validateButton = ViewBindings.findChildViewById(rootView, id);
            if (validateButton == null) {
                break missingId;
            }

            // The root is cast without a check, so a root of another type throws
            // ClassCastException instead of the missing-view error.
            return new AddressStatusBinding((RelativeLayout) rootView, statusText, validateButton);
        }
        // getResourceName turns the saved id into its full resource name for the message, for
        // example naming validate_button when only the status label was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

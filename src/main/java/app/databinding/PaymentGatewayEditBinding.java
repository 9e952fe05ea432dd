/*
 * Inflates the payment gateway edit layout with no parent and checks that its fragment container
 * exists before wrapping the root LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.zsm.R;

public final class PaymentGatewayEditBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    public PaymentGatewayEditBinding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PaymentGatewayEditBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout parameters written on the layout's root are not applied,
        // because there is no parent type to build them for.
        View view = inflater.inflate(R.layout.payment_gateway_edit_activity_layout, null, false);

        int id;
        missingId: {
            id = R.id.fragment_container;
            // The container is only checked for presence and is not stored, so the binding exposes
            // just the root.
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(view, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new PaymentGatewayEditBinding((LinearLayout) view);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

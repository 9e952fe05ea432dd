/*
 * Wraps a linear layout that hosts a Compose view together with an included filter header. bind
 * looks the children up and exposes them as typed references, and getRoot returns the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

public final class ComposeHostBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final FilterHeaderBinding includedBinding;

    public ComposeHostBinding(@NonNull LinearLayout rootLayout, @NonNull ComposeView composeView,
            @NonNull FilterHeaderBinding includedBinding) {
        this.rootLayout = rootLayout;
        this.composeView = composeView;
        this.includedBinding = includedBinding;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }


    /** Binds a layout with the header included as included_binding above the compose_view (e_way_bill_item_details_layout). */
    @NonNull
    public static ComposeHostBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block exits at the first missing child, leaving id holding that child's
        // resource id for the error below.
        missingId: {
            id = R.id.compose_view;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }
            id = R.id.included_binding;
            View includedBinding = ViewBindings.findChildViewById(rootView, id);
            if (includedBinding == null) {
                break missingId;
            }
            // The root is cast directly to LinearLayout, so any other root type throws
            // ClassCastException. The included header is bound through its own bind.
            return new ComposeHostBinding((LinearLayout) rootView, composeView, FilterHeaderBinding.bind(includedBinding));
        }
        // Resolves the failing id to its resource name, so the exception names the first absent
        // view.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

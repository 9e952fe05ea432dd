/*
 * Checks that an empty chart state layout contains a button layout, description, title, two action
 * texts and an image. It then wraps the root linear layout and keeps only the description text as
 * a field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class DashboardChartEmptyStateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RobotoRegularTextView descriptionText;

    public DashboardChartEmptyStateBinding(@NonNull LinearLayout rootLayout,
            @NonNull RobotoRegularTextView descriptionText) {
        this.rootLayout = rootLayout;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DashboardChartEmptyStateBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so breaking out at the first missing view
        // leaves id pointing at it; views after that one are not checked.
        missingId: {
            id = R.id.button_layout;
            LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.empty_chart_description;
            RobotoRegularTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            // The title, both action texts and the image must be present, but none of them is kept
            // in the returned binding.
            id = R.id.empty_chart_title;
            RobotoMediumTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.empty_state_button1;
            RobotoRegularTextView primaryActionText = ViewBindings.findChildViewById(rootView, id);
            if (primaryActionText == null) {
                break missingId;
            }

            id = R.id.empty_state_button2;
            RobotoRegularTextView secondaryActionText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryActionText == null) {
                break missingId;
            }

            id = R.id.empty_state_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if the layout's root is
            // another view type.
            return new DashboardChartEmptyStateBinding((LinearLayout) rootView, descriptionText);
        }
        // Throws NullPointerException carrying the resource name of the missing view instead of
        // returning null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

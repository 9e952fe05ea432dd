/*
 * Inflates the settings container layout with no parent and checks that its required children
 * exist before building the binding. The labeled block jumps to a shared error path at the first
 * missing id. Otherwise the toolbar child is wrapped in its own binding and stored with the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.zsm.R;

public final class PreferenceContainerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ToolbarLabelBinding preferenceToolbar;

    @NonNull
    public static PreferenceContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attach false, the root gets no layout params from a parent, and
        // the caller must add it to a hierarchy itself.
        View rootView = inflater.inflate(R.layout.settings_fragment_container_activity, null, false);
        int id;
        missingId:

        {
            id = R.id.fragment_container;
            // The fragment container is only checked for presence; it is not stored in a field.
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                // Breaking out leaves id holding the id just tried, which the error path turns
                // into a resource name.
                break missingId;
            }

            View tbLabel;
            id = R.id.preference_toolbar;
            tbLabel = ViewBindings.findChildViewById(rootView, id);
            if (tbLabel != null) {
                ToolbarLabelBinding toolbarLabelBinding = ToolbarLabelBinding.bind(tbLabel);

                // The cast requires the layout's top element to be a LinearLayout; anything else
                // raises ClassCastException here.
                return new PreferenceContainerBinding((LinearLayout) rootView, toolbarLabelBinding);
            }
        }
        // Example: if fragment_container resolves but preference_toolbar does not, id is
        // R.id.preference_toolbar at this point, so the message names that view's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

    public PreferenceContainerBinding(@NonNull LinearLayout rootView, @NonNull ToolbarLabelBinding preferenceToolbar) {
        this.rootView = rootView;
        this.preferenceToolbar = preferenceToolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

/*
 * Inflates onboarding_activity and binds its toolbar_label include and onboarding_container in one
 * step; there is no separate bind method. The toolbar view is wrapped by ToolbarLabelBinding.bind.
 * The first missing id ends in a NullPointerException that names it.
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

/** Binding of the organization creation screen: its toolbar and the container of the creation form. */
public final class OnboardingActivityBinding implements ViewBinding {

    /**
     * The inflated root, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ToolbarLabelBinding toolbarLabel;

    @NonNull
    public final FrameLayout onboardingContainer;

    public OnboardingActivityBinding(@NonNull LinearLayout rootView, @NonNull ToolbarLabelBinding toolbarLabel,
            @NonNull FrameLayout onboardingContainer) {
        this.rootView = rootView;
        this.toolbarLabel = toolbarLabel;
        this.onboardingContainer = onboardingContainer;
    }

    @NonNull
    public static OnboardingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and never attaches, so the root's layout params have no
        // container to resolve against.
        View rootView = inflater.inflate(R.layout.onboarding_activity, null, false);
        int id;
        missingId:
        {
            id = R.id.toolbar_label;
            // Found as a plain View because it is an include; its own children are checked later
            // by ToolbarLabelBinding.bind.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.onboarding_container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            // ToolbarLabelBinding.bind runs only after both lookups succeed, so a missing
            // container is reported before anything inside the toolbar is checked.
            return new OnboardingActivityBinding((LinearLayout) rootView, ToolbarLabelBinding.bind(toolbar), container);
        }
        // The local String reuses the label's name; labels and variables live in separate
        // namespaces, so this compiles.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

/*
 * Inflates the sub-FAB layout and finds its module-name label and floating action button by id. It
 * builds a binding only when both exist. Otherwise it throws, naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class SubFabBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoRegularTextView moduleName;

    @NonNull
    public final FloatingActionButton subFab;

    @NonNull
    public static SubFabBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach false leaves the view unattached and without parent layout
        // params, so the caller adds it to a hierarchy.
        View rootView = inflater.inflate(R.layout.sub_fab_view, null, false);
        int id;
        missingId:

        {
            // id is set before each lookup so that the error path knows which view was being
            // sought.
            id = R.id.module_name;
            RobotoRegularTextView moduleName = ViewBindings.findChildViewById(rootView, id);
            if (moduleName == null) {
                break missingId;
            }

            FloatingActionButton subFab;
            id = R.id.sub_fab;
            subFab = ViewBindings.findChildViewById(rootView, id);
            if (subFab == null) {
                // Example: when module_name resolves but sub_fab does not, id equals R.id.sub_fab
                // here, and the message ends with that resource's name.
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout.
            return new SubFabBinding((LinearLayout) rootView, moduleName, subFab);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public SubFabBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView moduleName,
            @NonNull FloatingActionButton subFab) {
        this.rootView = rootView;
        this.moduleName = moduleName;
        this.subFab = subFab;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

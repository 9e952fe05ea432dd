/*
 * Binds an alert-style layout whose root is a relative layout, and exposes only its two text
 * views, dismiss and enable. The static bind method looks up four child views by id in a fixed
 * order (title, bell icon, dismiss, enable) and builds the binding once all four are present. The
 * title and icon are checked for presence but are not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class AlertDialogBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RobotoMediumTextView dismissText;
    @NonNull
    public final RobotoMediumTextView enableText;

    public AlertDialogBinding(@NonNull RelativeLayout rootView, @NonNull RobotoMediumTextView dismissText, @NonNull RobotoMediumTextView enableText) {
        this.rootView = rootView;
        this.dismissText = dismissText;
        this.enableText = enableText;
    }

    @NonNull
    public static AlertDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup stores its id and breaks out of this labelled block, so the exception
        // below names the first missing view. For example, with the bell icon absent, the
        // dismiss_text and enable_text lookups never run.
        missingId: {
            if (((RobotoRegularTextView) ViewBindings.findChildViewById(rootView, R.id.alertTitle)) == null) {
                id = R.id.alertTitle;
                break missingId;
            }
            if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.bell_icon)) == null) {
                id = R.id.bell_icon;
                break missingId;
            }
            RobotoMediumTextView dismissText = (RobotoMediumTextView) ViewBindings.findChildViewById(rootView, R.id.dismiss_text);
            if (dismissText == null) {
                id = R.id.dismiss_text;
                break missingId;
            }
            RobotoMediumTextView enableText = (RobotoMediumTextView) ViewBindings.findChildViewById(rootView, R.id.enable_text);
            if (enableText == null) {
                id = R.id.enable_text;
                break missingId;
            }
            // The cast requires the root to be a RelativeLayout; any other view type fails here
            // with a ClassCastException rather than with the missing-id message.
            return new AlertDialogBinding((RelativeLayout) rootView, dismissText, enableText);
        }
        // getResourceName gives the full package:id/name form of the failing id, which is what the
        // message shows.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

}

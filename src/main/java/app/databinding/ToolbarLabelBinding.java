/*
 * Gives typed access to a toolbar layout holding a RobotoMediumTextView label; bind finds the
 * label by ID and uses the root view itself as the toolbar.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.insets.InsetAwareToolbar;
import com.zoho.zsm.R;

public final class ToolbarLabelBinding implements ViewBinding {
  @NonNull
  public final InsetAwareToolbar rootView;

  @NonNull
  public final RobotoMediumTextView label;

  @NonNull
  public final InsetAwareToolbar toolbar;

  public ToolbarLabelBinding(@NonNull InsetAwareToolbar rootView,
      @NonNull RobotoMediumTextView label, @NonNull InsetAwareToolbar toolbar) {
    this.rootView = rootView;
    this.label = label;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ToolbarLabelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out with id still set, so the exception names
    // the missing view's resource.
    missingId: {
      id = R.id.label;
      RobotoMediumTextView label = (RobotoMediumTextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // rootView and toolbar end up as the same object; the root must be an InsetAwareToolbar or
      // this cast throws.
      InsetAwareToolbar toolbar = (InsetAwareToolbar) rootView;

      return new ToolbarLabelBinding(toolbar, label, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final InsetAwareToolbar getRoot() {
    return rootView;
  }
}

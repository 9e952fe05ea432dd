/*
 * Wraps create_addon_layout_toolbar. bind finds the Toolbar with id toolbar under the given view,
 * casts that view to LinearLayout and keeps both. inflate creates the tree first and may add it to
 * a parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout create_addon_layout_toolbar: an included block of CreateAddonLayoutBinding.
 */
public final class CreateAddonLayoutToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  public CreateAddonLayoutToolbarBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateAddonLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateAddonLayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root and not the parent; a non-null
    // parent still supplies layout params before the optional addView.
    View root = inflater.inflate(R.layout.create_addon_layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateAddonLayoutToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // CreateAddonLayoutBinding finds its include under this same id and passes the found view in
      // as rootView, so this lookup runs from that view to reach the Toolbar inside it.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CreateAddonLayoutToolbarBinding((LinearLayout) rootView, toolbar);
    }
    // A missing Toolbar gives the same :id/toolbar name as a missing include in
    // CreateAddonLayoutBinding, so only the stack trace tells the two apart.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

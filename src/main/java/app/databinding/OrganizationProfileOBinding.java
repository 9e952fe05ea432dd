/*
 * Binds organization_profile_o: a LinearLayout root and one child of type
 * androidx.appcompat.widget.Toolbar, stored in field a. The inflate overloads inflate the layout
 * and delegate to bind, which either returns the binding or throws a NullPointerException with the
 * missing id's resource name.
 */
package app.databinding;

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
 * Binding of layout organization_profile_o: an included block of OrganizationProfileBinding.
 */
public final class OrganizationProfileOBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The element under that id must be an AppCompat Toolbar or a subclass; a framework
   * android.widget.Toolbar would fail the cast in bind.
   */
  @NonNull
  public final Toolbar a;

  public OrganizationProfileOBinding(@NonNull LinearLayout rootView, @NonNull Toolbar a) {
    this.rootView = rootView;
    this.a = a;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizationProfileOBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationProfileOBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent shapes the layout params only; attaching happens separately below, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.organization_profile_o, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationProfileOBinding bind(@NonNull View rootView) {
    // With one lookup, id only ever holds R.id.a, but the labeled block keeps the same exit path
    // as multi-view bindings.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.a;
      Toolbar a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a LinearLayout.
      return new OrganizationProfileOBinding((LinearLayout) rootView, a);
    }
    // Converts the missing id to its resource name for the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

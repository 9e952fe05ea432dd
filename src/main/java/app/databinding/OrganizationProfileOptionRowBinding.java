/*
 * Binds organization_profile_option_row: a LinearLayout root and one TextView field, b. The
 * inflate overloads build the row and pass it to bind, which performs a single lookup and throws a
 * NullPointerException with the resource name if that view is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout organization_profile_option_row: a row of the organisation profile blocks whose
 * view b the screen hides or shows.
 */
public final class OrganizationProfileOptionRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView b;

  public OrganizationProfileOptionRowBinding(@NonNull LinearLayout rootView, @NonNull TextView b) {
    this.rootView = rootView;
    this.b = b;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizationProfileOptionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationProfileOptionRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach set to false returns the row root itself, which bind needs; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.organization_profile_option_row, parent, false);
    // A true flag with a null parent throws a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationProfileOptionRowBinding bind(@NonNull View rootView) {
    // There is only one lookup, so the throw sits inside the null check instead of after a labeled
    // block.
    int id = R.id.b;
    TextView b = ViewBindings.findChildViewById(rootView, id);
    if (b == null) {
      String missingName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
    // The cast requires the row's root element to be a LinearLayout.
    return new OrganizationProfileOptionRowBinding((LinearLayout) rootView, b);
  }
}

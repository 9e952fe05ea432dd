/*
 * Holds the inflated organization_profile_input_layout root, a LinearLayout, and its single
 * EditText in typed final fields. The inflate overloads build the view tree and pass it to bind.
 * bind looks up the EditText by id and either returns a new binding or throws a
 * NullPointerException naming the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout organization_profile_input_layout: an included block of OrganizationProfileBinding.
 */
public final class OrganizationProfileInputLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText inputEditText;

  public OrganizationProfileInputLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText inputEditText) {
    this.rootView = rootView;
    this.inputEditText = inputEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizationProfileInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationProfileInputLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false keeps the parent's layout params while still
    // returning the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.organization_profile_input_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationProfileInputLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // With a single lookup, the labeled block only keeps the common shape; a null result skips
      // straight to the throw after it.
      id = R.id.input_edit_text;
      EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new OrganizationProfileInputLayoutBinding((LinearLayout) rootView, inputEditText);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

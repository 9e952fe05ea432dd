/*
 * Binds the included empty-state block of the location list: a create button and an inner
 * LinearLayout with id root, both found under the block's top LinearLayout. inflate inflates
 * location_list_location_empty_view and calls bind. LocationListBinding.bind calls bind directly
 * on the included view it finds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout location_list_location_empty_view: an included block of LocationListBinding.
 */
public final class LocationListLocationEmptyViewBinding implements ViewBinding {
  /**
   * The top of the block, which getRoot returns; it is a different view from the field root, which
   * is a child with id root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton createLocationButton;

  @NonNull
  public final LinearLayout root;

  /**
   * Stores the three views without checks; bind is the path that verifies them.
   */
  public LocationListLocationEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton createLocationButton, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.createLocationButton = createLocationButton;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationListLocationEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationListLocationEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.location_list_location_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationListLocationEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.create_location_button;
      MaterialButton createLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (createLocationButton == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the top view itself never matches
      // R.id.root; a LinearLayout with that id must sit inside the block.
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or the cast throws ClassCastException.
      return new LocationListLocationEmptyViewBinding((LinearLayout) rootView, createLocationButton, root);
    }
    // If both lookups would fail, only create_location_button is named, because the first failure
    // breaks out.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

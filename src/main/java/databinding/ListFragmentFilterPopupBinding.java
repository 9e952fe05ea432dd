/*
 * Binds the filter popup layout: bind looks up a LinearLayout root, a TextView outside_area and a
 * MaterialButton close_button under the inflated top view, in that order. It builds the binding
 * only when all three exist. A missing one throws a NullPointerException whose message carries the
 * resource name of the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout list_fragment_filter_popup: an included block of ListFragmentBinding.
 */
public final class ListFragmentFilterPopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  /**
   * bind assigns the view found under outside_area to this type, so that view must be a TextView
   * or a subclass.
   */
  @NonNull
  public final TextView outsideArea;

  /**
   * MaterialButton is a Button subclass from the Material library; the view with id close_button
   * must be that class or a subclass for the assignment in bind to hold.
   */
  @NonNull
  public final MaterialButton closeButton;

  public ListFragmentFilterPopupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root, @NonNull TextView outsideArea, @NonNull MaterialButton closeButton) {
    this.rootView = rootView;
    this.root = root;
    this.outsideArea = outsideArea;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFragmentFilterPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFragmentFilterPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_fragment_filter_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFragmentFilterPopupBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.outside_area;
      TextView outsideArea = ViewBindings.findChildViewById(rootView, id);
      if (outsideArea == null) {
        break missingId;
      }

      id = R.id.close_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The three children are passed as root, outsideArea, closeButton, matching the
      // constructor's parameter order; the fields are final, so the binding never changes after
      // this.
      return new ListFragmentFilterPopupBinding((LinearLayout) rootView, root, outsideArea, closeButton);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

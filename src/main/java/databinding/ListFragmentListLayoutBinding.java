/*
 * Binds the list layout: inflate builds a LinearLayout tree and bind requires a LinearLayout with
 * id bottom_navigation_view below it. Beyond getRoot, the class forwards setPaddingRelative to the
 * top view, so padding can be changed through the binding without reaching for rootView.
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
import com.zoho.zsm.R;

/**
 * Binding of layout list_fragment_list_layout: an included block of ListFragmentBinding.
 */
public final class ListFragmentListLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The view carrying bottom_navigation_view must be a LinearLayout or a subclass for bind's
   * assignment to hold.
   */
  @NonNull
  public final LinearLayout bottomNavigationView;

  public ListFragmentListLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomNavigationView) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Pads the block's root view (ListFragment clears the padding of its list block). */
  public void setPaddingRelative(int start, int top, int end, int bottom) {
    // Relative padding puts start and end on the opposite sides in right-to-left layouts. Example:
    // calling with (0, 0, 0, 0) removes any padding from the root.
    rootView.setPaddingRelative(start, top, end, bottom);
  }

  @NonNull
  public static ListFragmentListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFragmentListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching later with addView keeps the returned view as the block's own top view, which is
    // the view setPaddingRelative then pads.
    View root = inflater.inflate(R.layout.list_fragment_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFragmentListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.bottom_navigation_view;
      LinearLayout bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      return new ListFragmentListLayoutBinding((LinearLayout) rootView, bottomNavigationView);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

/*
 * Binds the filter layout: after inflating, bind looks up a TextView filter_spinner and then a
 * LinearLayout root below the top view. It passes both, with the top view, to the constructor, or
 * throws for the first id not found.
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
 * Binding of layout list_fragment_filter_layout: an included block of ListFragmentBinding.
 */
public final class ListFragmentFilterLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The generic lookup casts to the declared type on assignment, so a view of another class under
   * filter_spinner makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView filterSpinner;

  /**
   * A descendant carrying the id root; the layout's top view is held in rootView, which is what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  public ListFragmentFilterLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView filterSpinner, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.filterSpinner = filterSpinner;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFragmentFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFragmentFilterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_fragment_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFragmentFilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.filter_spinner;
      TextView filterSpinner = ViewBindings.findChildViewById(rootView, id);
      if (filterSpinner == null) {
        break missingId;
      }

      // Checked after filter_spinner, so when both views are absent the message names
      // filter_spinner, not root.
      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      return new ListFragmentFilterLayoutBinding((LinearLayout) rootView, filterSpinner, root);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

/*
 * Wraps one line_item_data row: a connector TextView, a container LinearLayout and a nested
 * associated-item details block. bind finds the three views under the root in order. For the
 * nested block, it passes the found view to LineItemDataAssociatedItemDetailsLayoutBinding.bind,
 * so a row binds only when every outer and inner id is present.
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
 * Binding of layout line_item_data: the views that AssociatedItemAdapter reads.
 */
public final class LineItemDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView connector;

  @NonNull
  public final LinearLayout container;

  /**
   * Nested binding made from the view with id associated_item_details_layout; its getRoot returns
   * that same view.
   */
  @NonNull
  public final LineItemDataAssociatedItemDetailsLayoutBinding associatedItemDetailsLayout;

  public LineItemDataBinding(@NonNull LinearLayout rootView, @NonNull TextView connector, @NonNull LinearLayout container, @NonNull LineItemDataAssociatedItemDetailsLayoutBinding associatedItemDetailsLayout) {
    this.rootView = rootView;
    this.connector = connector;
    this.container = container;
    this.associatedItemDetailsLayout = associatedItemDetailsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineItemDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineItemDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here. The manual addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.line_item_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineItemDataBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.connector;
      TextView connector = ViewBindings.findChildViewById(rootView, id);
      if (connector == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.associated_item_details_layout;
      // Fetched as a plain View because it goes straight to the nested binding's bind, which does
      // its own cast to LinearLayout.
      View associatedItemDetailsLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (associatedItemDetailsLayoutView == null) {
        break missingId;
      }
      // If a child inside the nested block is absent, the nested bind throws with that child's id.
      // Control then never reaches the labelled exit below for that failure.
      LineItemDataAssociatedItemDetailsLayoutBinding associatedItemDetailsLayout = LineItemDataAssociatedItemDetailsLayoutBinding.bind(associatedItemDetailsLayoutView);

      return new LineItemDataBinding((LinearLayout) rootView, connector, container, associatedItemDetailsLayout);
    }
    // Reached only through a break, so id is connector, container or
    // associated_item_details_layout, whichever lookup failed first.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

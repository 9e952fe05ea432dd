/*
 * Wraps an inflated line_items_tcs_layout, a LinearLayout with one amount TextView, so callers
 * reach that view through a field instead of a lookup. Both inflate overloads end in bind, which
 * is the one place where the child is found and the root is cast to LinearLayout.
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
 * Binding of layout line_items_tcs_layout: an included block of LineItemsBinding.
 */
public final class LineItemsTcsLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  public LineItemsTcsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView amount) {
    this.rootView = rootView;
    this.amount = amount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineItemsTcsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineItemsTcsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only to supply layout params, and attaching is done separately so root
    // stays the inflated view. When attachToParent is true, parent is dereferenced, so it must be
    // non-null.
    View root = inflater.inflate(R.layout.line_items_tcs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineItemsTcsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.amount;
      // findChildViewById searches the views below rootView, so the amount view has to be a
      // descendant of the root.
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new LineItemsTcsLayoutBinding((LinearLayout) rootView, amount);
    }
    // id still holds the lookup that failed, so the exception message names the missing view's
    // resource.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

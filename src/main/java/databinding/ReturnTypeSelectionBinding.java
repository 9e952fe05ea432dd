/*
 * Binds the return type selection layout, which holds two LinearLayout rows: one for a partial
 * return and one for a complete return. The inflate overloads only create the tree and pass its
 * root on, and bind checks that both rows exist before building the binding. The binding is
 * immutable, so its root and rows stay fixed once it is made.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout return_type_selection: the views that ReturnTypeSelectionSheet reads.
 */
public final class ReturnTypeSelectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout partialReturnLayout;

  @NonNull
  public final LinearLayout completeReturnLayout;

  public ReturnTypeSelectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout partialReturnLayout, @NonNull LinearLayout completeReturnLayout) {
    this.rootView = rootView;
    this.partialReturnLayout = partialReturnLayout;
    this.completeReturnLayout = completeReturnLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnTypeSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so that bind gets this layout's root; with attachToParent true, the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.return_type_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnTypeSelectionBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.partial_return_layout;
      LinearLayout partialReturnLayout = ViewBindings.findChildViewById(rootView, id);
      if (partialReturnLayout == null) {
        break missingId;
      }

      id = R.id.complete_return_layout;
      LinearLayout completeReturnLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeReturnLayout == null) {
        break missingId;
      }

      return new ReturnTypeSelectionBinding((LinearLayout) rootView, partialReturnLayout, completeReturnLayout);
    }
    // id names the row that was absent. partial_return_layout is checked first, so if both rows
    // are missing the message names that one.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

/*
 * Wraps an inflated line_items_total_tax_before_discount layout: an outer LinearLayout, an inner
 * LinearLayout with id root, and a value TextView. Both inflate overloads end in bind, which looks
 * up root and then value, and throws with the first missing id. It casts the outer view to
 * LinearLayout only after both children were found.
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
 * Binding of layout line_items_total_tax_before_discount: an included block of LineItemsBinding.
 */
public final class LineItemsTotalTaxBeforeDiscountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the descendant with id root, not the outer view that getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView value;

  /**
   * The constructor trusts its arguments: it does no lookup and no null check.
   */
  public LineItemsTotalTaxBeforeDiscountBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root, @NonNull TextView value) {
    this.rootView = rootView;
    this.root = root;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineItemsTotalTaxBeforeDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineItemsTotalTaxBeforeDiscountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root; addView does that afterwards, so the returned binding
    // always wraps the layout's own root. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.line_items_total_tax_before_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineItemsTotalTaxBeforeDiscountBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.root;
      // Only rootView's descendants are searched, so this finds the inner layout with id root.
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.value;
      // Reached only when root exists. A missing value child makes the exception name value.
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new LineItemsTotalTaxBeforeDiscountBinding((LinearLayout) rootView, root, value);
    }
    // id holds the last lookup tried, which is the one that failed.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

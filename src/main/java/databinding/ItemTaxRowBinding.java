/*
 * Wraps the item_tax_row layout: a LinearLayout root with four text views for an item's name, a
 * tax category warning, the tax amount and the tax name. inflate builds the row and bind wraps an
 * existing one. bind checks all four ids in order and only then builds the binding, so a binding
 * returned by bind always holds four found views.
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
 * Binding of layout item_tax_row: the views that ManageScreenDispatchLambda reads.
 */
public final class ItemTaxRowBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so the row's root must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView taxCategoryWarning;

  @NonNull
  public final TextView taxAmount;

  @NonNull
  public final TextView taxName;

  /**
   * Public, but within this file it is reached only through bind, after all four lookups have
   * returned non-null.
   */
  public ItemTaxRowBinding(@NonNull LinearLayout rootView, @NonNull TextView itemName, @NonNull TextView taxCategoryWarning, @NonNull TextView taxAmount, @NonNull TextView taxName) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.taxCategoryWarning = taxCategoryWarning;
    this.taxAmount = taxAmount;
    this.taxName = taxName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaxRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaxRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout params; adding the row is left to the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tax_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaxRowBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.tax_category_warning;
      TextView taxCategoryWarning = ViewBindings.findChildViewById(rootView, id);
      if (taxCategoryWarning == null) {
        break missingId;
      }

      id = R.id.tax_amount;
      TextView taxAmount = ViewBindings.findChildViewById(rootView, id);
      if (taxAmount == null) {
        break missingId;
      }

      id = R.id.tax_name;
      TextView taxName = ViewBindings.findChildViewById(rootView, id);
      if (taxName == null) {
        break missingId;
      }

      return new ItemTaxRowBinding((LinearLayout) rootView, itemName, taxCategoryWarning, taxAmount, taxName);
    }
    // For example, a row layout without tax_amount fails with a message naming tax_amount;
    // item_name and tax_category_warning were found first, and tax_name is never checked.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

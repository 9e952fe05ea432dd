/*
 * Holds the line-item, totals and adjustment views of the inflated transaction_amount_fields
 * layout. bind looks up seven children in a fixed order and, if all exist, builds the holder
 * through the private constructor, which stores the drag layout under two field names. Otherwise
 * bind throws a NullPointerException naming the first missing id. The root is private, reachable
 * only through getRoot.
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
import com.zoho.core.view.DragLinearLayout;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

/**
 * The line item rows, the add-line-item row, the totals and the adjustment of the create-transaction screen.
 */
public final class TransactionAmountFieldsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** Remove / Reorder: switches the rows between their remove icons and their drag handles. */
  @NonNull
  public final RobotoRegularTextView lineItemToggle;

  /**
   * The DragLinearLayout holding the rows; it is the same object as lineItems.
   */
  @NonNull
  public final DragLinearLayout lineItem;

  /** The rows (lineItem), under the name the row actions read. */
  @NonNull
  public final DragLinearLayout lineItems;

  @NonNull
  public final LinearLayout addLineItemLayout;

  @NonNull
  public final RobotoRegularTextView subTotalText;

  @NonNull
  public final RobotoRegularTextView vatBasis;

  /**
   * The only editable view in this binding; the totals and labels around it are text views.
   */
  @NonNull
  public final RobotoRegularEditText adjustment;

  @NonNull
  public final RobotoRegularTextView totalText;

  /**
   * Private, so instances come only from bind, reached directly or through inflate.
   */
  private TransactionAmountFieldsBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView lineItemToggle, @NonNull DragLinearLayout lineItem, @NonNull LinearLayout addLineItemLayout, @NonNull RobotoRegularTextView subTotalText, @NonNull RobotoRegularTextView vatBasis, @NonNull RobotoRegularEditText adjustment, @NonNull RobotoRegularTextView totalText) {
    this.rootView = rootView;
    this.lineItemToggle = lineItemToggle;
    this.lineItem = lineItem;
    // Both fields reference one view, so a row added through lineItems appears in lineItem and the
    // reverse; there is no second layout.
    this.lineItems = lineItem;
    this.addLineItemLayout = addLineItemLayout;
    this.subTotalText = subTotalText;
    this.vatBasis = vatBasis;
    this.adjustment = adjustment;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionAmountFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionAmountFieldsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies layout parameters; the single-argument inflate
    // passes null and false.
    View root = inflater.inflate(R.layout.transaction_amount_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionAmountFieldsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are missing: the first in
      // this sequence wins.
      id = R.id.line_item_toggle;
      RobotoRegularTextView lineItemToggle = ViewBindings.findChildViewById(rootView, id);
      if (lineItemToggle == null) {
        break missingId;
      }
      id = R.id.line_item;
      DragLinearLayout lineItem = ViewBindings.findChildViewById(rootView, id);
      if (lineItem == null) {
        break missingId;
      }
      id = R.id.add_line_item_layout;
      LinearLayout addLineItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLineItemLayout == null) {
        break missingId;
      }
      id = R.id.sub_total_text;
      RobotoRegularTextView subTotalText = ViewBindings.findChildViewById(rootView, id);
      if (subTotalText == null) {
        break missingId;
      }
      id = R.id.vat_basis;
      RobotoRegularTextView vatBasis = ViewBindings.findChildViewById(rootView, id);
      if (vatBasis == null) {
        break missingId;
      }
      id = R.id.adjustment;
      RobotoRegularEditText adjustment = ViewBindings.findChildViewById(rootView, id);
      if (adjustment == null) {
        break missingId;
      }
      id = R.id.total_text;
      RobotoRegularTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // lineItem is passed once; the constructor copies it into lineItems.
      return new TransactionAmountFieldsBinding((LinearLayout) rootView, lineItemToggle, lineItem, addLineItemLayout, subTotalText, vatBasis, adjustment, totalText);
    }
    // A local named missingId can sit beside the label of the same name because Java keeps labels
    // and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the quantity mapping line item layout: the item name and SKU, the receivable and
 * credit-only quantity texts with their units, a header and two invoice containers. inflate
 * creates the tree and passes its root to bind, which resolves eleven child views in the order the
 * fields are declared. A missing view stops the lookup at once and produces a NullPointerException
 * that names it, so later views are not searched. The finished binding keeps every reference in a
 * final field.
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
 * Binding of layout quantity_mapping_line_item_layout: the views that SalesReturnItemMappingFragment reads.
 */
public final class QuantityMappingLineItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView sku;

  @NonNull
  public final TextView receivableQuantityUnit;

  @NonNull
  public final TextView creditOnlyQuantityUnit;

  @NonNull
  public final TextView receivableQuantityText;

  @NonNull
  public final TextView returnReceivableQuantity;

  @NonNull
  public final TextView creditOnlyQuantityText;

  @NonNull
  public final TextView returnCreditOnlyQuantity;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final LinearLayout lineItemInvoicesLayout;

  @NonNull
  public final LinearLayout lineItemInvoices;

  /**
   * Takes the twelve views in field order, root first, and stores them without checks; bind is the
   * path that guarantees none of them is null.
   */
  public QuantityMappingLineItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView itemName, @NonNull TextView sku, @NonNull TextView receivableQuantityUnit, @NonNull TextView creditOnlyQuantityUnit, @NonNull TextView receivableQuantityText, @NonNull TextView returnReceivableQuantity, @NonNull TextView creditOnlyQuantityText, @NonNull TextView returnCreditOnlyQuantity, @NonNull LinearLayout headerView, @NonNull LinearLayout lineItemInvoicesLayout, @NonNull LinearLayout lineItemInvoices) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.sku = sku;
    this.receivableQuantityUnit = receivableQuantityUnit;
    this.creditOnlyQuantityUnit = creditOnlyQuantityUnit;
    this.receivableQuantityText = receivableQuantityText;
    this.returnReceivableQuantity = returnReceivableQuantity;
    this.creditOnlyQuantityText = creditOnlyQuantityText;
    this.returnCreditOnlyQuantity = returnCreditOnlyQuantity;
    this.headerView = headerView;
    this.lineItemInvoicesLayout = lineItemInvoicesLayout;
    this.lineItemInvoices = lineItemInvoices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuantityMappingLineItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: a null parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuantityMappingLineItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind needs; with
    // true it would return parent instead.
    View root = inflater.inflate(R.layout.quantity_mapping_line_item_layout, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuantityMappingLineItemLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view id of the current lookup, so after a break it names the view that
    // failed.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // ViewBindings.findChildViewById searches below the root and returns null rather than
      // throwing when the id is absent, which lets each step test for null and break.
      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.sku;
      TextView sku = ViewBindings.findChildViewById(rootView, id);
      if (sku == null) {
        break missingId;
      }

      id = R.id.receivable_quantity_unit;
      TextView receivableQuantityUnit = ViewBindings.findChildViewById(rootView, id);
      if (receivableQuantityUnit == null) {
        break missingId;
      }

      id = R.id.credit_only_quantity_unit;
      TextView creditOnlyQuantityUnit = ViewBindings.findChildViewById(rootView, id);
      if (creditOnlyQuantityUnit == null) {
        break missingId;
      }

      // receivable_quantity_text is looked up after both unit views, so a layout that lacks a unit
      // view fails on that unit's id first, even if text views are also missing.
      id = R.id.receivable_quantity_text;
      TextView receivableQuantityText = ViewBindings.findChildViewById(rootView, id);
      if (receivableQuantityText == null) {
        break missingId;
      }

      id = R.id.return_receivable_quantity;
      TextView returnReceivableQuantity = ViewBindings.findChildViewById(rootView, id);
      if (returnReceivableQuantity == null) {
        break missingId;
      }

      id = R.id.credit_only_quantity_text;
      TextView creditOnlyQuantityText = ViewBindings.findChildViewById(rootView, id);
      if (creditOnlyQuantityText == null) {
        break missingId;
      }

      id = R.id.return_credit_only_quantity;
      TextView returnCreditOnlyQuantity = ViewBindings.findChildViewById(rootView, id);
      if (returnCreditOnlyQuantity == null) {
        break missingId;
      }

      id = R.id.header_view;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.line_item_invoices_layout;
      LinearLayout lineItemInvoicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineItemInvoicesLayout == null) {
        break missingId;
      }

      id = R.id.line_item_invoices;
      LinearLayout lineItemInvoices = ViewBindings.findChildViewById(rootView, id);
      if (lineItemInvoices == null) {
        break missingId;
      }

      // Runs only when all eleven lookups succeeded; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new QuantityMappingLineItemLayoutBinding((LinearLayout) rootView, itemName, sku, receivableQuantityUnit, creditOnlyQuantityUnit, receivableQuantityText, returnReceivableQuantity, creditOnlyQuantityText, returnCreditOnlyQuantity, headerView, lineItemInvoicesLayout, lineItemInvoices);
    }
    // Example: if the first eight views exist but header_view does not, id still equals
    // R.id.header_view here, and the exception message ends with that view's resource name.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

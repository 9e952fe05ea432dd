/*
 * Wraps an inflated quantity_mapping_drop_down tree so callers read its quantity text views and
 * the previously-credited row through fields instead of repeated id lookups. Callers either
 * inflate the layout through inflate, which always ends in bind, or hand an existing tree to bind
 * directly. bind resolves nine child views in a fixed order and stops at the first one that is
 * absent, throwing an exception that names it. The constructor stores those nine and finds rate on
 * its own, and no field is re-read from the tree after construction.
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
 * Binding of layout quantity_mapping_drop_down: the views that CreditOnlyQuantityPostRunnable, ReceivableQuantityPostRunnable, SalesReturnItemMappingFragment read.
 */
public final class QuantityMappingDropDownBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView nonReceivableQuantityView;

  @NonNull
  public final TextView invoiceNumber;

  @NonNull
  public final TextView receivableQuantity;

  @NonNull
  public final TextView creditOnlyQuantity;

  @NonNull
  public final LinearLayout previouslyCreditedQuantityLayout;

  @NonNull
  public final TextView previouslyCreditedLabel;

  @NonNull
  public final TextView previouslyCreditedQuantity;

  @NonNull
  public final TextView previouslyCreditedQuantityUnit;

  @NonNull
  public final TextView receivableQuantityView;

  /** The invoice line's "quantity x rate = total" row (rate). */
  @NonNull
  public final TextView rate;

  /**
   * Every argument is stored as given; only rate comes from a lookup, done here with findViewById
   * on rootView. That keeps it out of bind's missing-view check, and a caller that builds the
   * binding directly also gets rate from rootView rather than from an argument.
   */
  public QuantityMappingDropDownBinding(@NonNull LinearLayout rootView, @NonNull TextView nonReceivableQuantityView, @NonNull TextView invoiceNumber, @NonNull TextView receivableQuantity, @NonNull TextView creditOnlyQuantity, @NonNull LinearLayout previouslyCreditedQuantityLayout, @NonNull TextView previouslyCreditedLabel, @NonNull TextView previouslyCreditedQuantity, @NonNull TextView previouslyCreditedQuantityUnit, @NonNull TextView receivableQuantityView) {
    this.rootView = rootView;
    this.nonReceivableQuantityView = nonReceivableQuantityView;
    this.invoiceNumber = invoiceNumber;
    this.receivableQuantity = receivableQuantity;
    this.creditOnlyQuantity = creditOnlyQuantity;
    this.previouslyCreditedQuantityLayout = previouslyCreditedQuantityLayout;
    this.previouslyCreditedLabel = previouslyCreditedLabel;
    this.previouslyCreditedQuantity = previouslyCreditedQuantity;
    this.previouslyCreditedQuantityUnit = previouslyCreditedQuantityUnit;
    this.receivableQuantityView = receivableQuantityView;
    this.rate = rootView.findViewById(R.id.rate);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuantityMappingDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere, so the caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuantityMappingDropDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false uses the parent only to build the root's layout params. Attaching
    // is done separately below so that bind always receives the layout's own root; inflate(...,
    // true) would instead return the parent.
    View root = inflater.inflate(R.layout.quantity_mapping_drop_down, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuantityMappingDropDownBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // id is assigned before each search, so a break leaves id on the view that was not found.
      // For example, if invoice_number is absent, id stays R.id.invoice_number and the seven later
      // lookups never run.
      id = R.id.non_receivable_quantity_view;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns null when rootView is not a ViewGroup. A view whose id sits on the
      // root is therefore reported missing.
      TextView nonReceivableQuantityView = ViewBindings.findChildViewById(rootView, id);
      if (nonReceivableQuantityView == null) {
        break missingId;
      }

      id = R.id.invoice_number;
      TextView invoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumber == null) {
        break missingId;
      }

      id = R.id.receivable_quantity;
      TextView receivableQuantity = ViewBindings.findChildViewById(rootView, id);
      if (receivableQuantity == null) {
        break missingId;
      }

      id = R.id.credit_only_quantity;
      TextView creditOnlyQuantity = ViewBindings.findChildViewById(rootView, id);
      if (creditOnlyQuantity == null) {
        break missingId;
      }

      id = R.id.previously_credited_quantity_layout;
      LinearLayout previouslyCreditedQuantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (previouslyCreditedQuantityLayout == null) {
        break missingId;
      }

      id = R.id.previously_credited_label;
      TextView previouslyCreditedLabel = ViewBindings.findChildViewById(rootView, id);
      if (previouslyCreditedLabel == null) {
        break missingId;
      }

      id = R.id.previously_credited_quantity;
      TextView previouslyCreditedQuantity = ViewBindings.findChildViewById(rootView, id);
      if (previouslyCreditedQuantity == null) {
        break missingId;
      }

      id = R.id.previously_credited_quantity_unit;
      TextView previouslyCreditedQuantityUnit = ViewBindings.findChildViewById(rootView, id);
      if (previouslyCreditedQuantityUnit == null) {
        break missingId;
      }

      id = R.id.receivable_quantity_view;
      TextView receivableQuantityView = ViewBindings.findChildViewById(rootView, id);
      if (receivableQuantityView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all nine lookups have succeeded.
      return new QuantityMappingDropDownBinding((LinearLayout) rootView, nonReceivableQuantityView, invoiceNumber, receivableQuantity, creditOnlyQuantity, previouslyCreditedQuantityLayout, previouslyCreditedLabel, previouslyCreditedQuantity, previouslyCreditedQuantityUnit, receivableQuantityView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a name such as id/non_receivable_quantity_view instead of a number.
    String missingName = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause, and
    // the message carries the missing view's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

/*
 * Binds line_items_shipping_tax_layout: a LinearLayout root with three inner LinearLayouts and
 * three TextViews. The LinearLayouts are the tax selection, tax info and tax edit sections; the
 * TextViews are the selection hint, apply-tax label and tax value. LineItemsBinding passes its
 * shipping_tax_layout view to bind, which checks the six ids in order. If all are found, it
 * returns one object holding them; if any is absent, it throws with the first missing id.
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
 * Binding of layout line_items_shipping_tax_layout: an included block of LineItemsBinding.
 */
public final class LineItemsShippingTaxLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout taxSelectionLayout;

  @NonNull
  public final TextView taxSelectionHint;

  @NonNull
  public final LinearLayout taxInfoView;

  @NonNull
  public final LinearLayout taxEditLayout;

  @NonNull
  public final TextView applyTaxLabel;

  @NonNull
  public final TextView taxValue;

  /**
   * The public constructor stores the views unchecked; only bind confirms that each id resolved to
   * a view.
   */
  public LineItemsShippingTaxLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout taxSelectionLayout, @NonNull TextView taxSelectionHint, @NonNull LinearLayout taxInfoView, @NonNull LinearLayout taxEditLayout, @NonNull TextView applyTaxLabel, @NonNull TextView taxValue) {
    this.rootView = rootView;
    this.taxSelectionLayout = taxSelectionLayout;
    this.taxSelectionHint = taxSelectionHint;
    this.taxInfoView = taxInfoView;
    this.taxEditLayout = taxEditLayout;
    this.applyTaxLabel = applyTaxLabel;
    this.taxValue = taxValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineItemsShippingTaxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineItemsShippingTaxLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent provides layout params only. The addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.line_items_shipping_tax_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineItemsShippingTaxLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // Layouts and labels alternate in the lookup order: selection layout, hint, info view, edit
      // layout, label, value. A failure reports the first id missing in that order.
      id = R.id.tax_selection_layout;
      LinearLayout taxSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxSelectionLayout == null) {
        break missingId;
      }

      id = R.id.tax_selection_hint;
      TextView taxSelectionHint = ViewBindings.findChildViewById(rootView, id);
      if (taxSelectionHint == null) {
        break missingId;
      }

      id = R.id.tax_info_view;
      LinearLayout taxInfoView = ViewBindings.findChildViewById(rootView, id);
      if (taxInfoView == null) {
        break missingId;
      }

      id = R.id.tax_edit_layout;
      LinearLayout taxEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxEditLayout == null) {
        break missingId;
      }

      id = R.id.apply_tax_label;
      TextView applyTaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (applyTaxLabel == null) {
        break missingId;
      }

      id = R.id.tax_value;
      TextView taxValue = ViewBindings.findChildViewById(rootView, id);
      if (taxValue == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException here.
      return new LineItemsShippingTaxLayoutBinding((LinearLayout) rootView, taxSelectionLayout, taxSelectionHint, taxInfoView, taxEditLayout, applyTaxLabel, taxValue);
    }
    // For example, if tax_info_view and tax_value are both missing, the lookups stop at
    // tax_info_view. Only that id is named, and tax_value is never searched.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

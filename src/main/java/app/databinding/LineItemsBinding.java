/*
 * Binds the line_items layout to typed fields, whose ids name subtotal, discount, taxes before and
 * after discount, tds, tcs and contractor tax blocks, rounding, adjustment and total. bind looks
 * up eighteen views in a fixed order. Eight of them are included blocks, and each is handed to its
 * own binding's bind as soon as it is found, before the next lookup runs. The resulting object
 * gives callers one entry point to the whole layout, with the nested bindings held as fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout line_items: the views that TransactionAmountCalculator reads.
 */
public final class LineItemsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the view with id shipping_tax_layout; its fields are that block's own
   * children.
   */
  @NonNull
  public final LineItemsShippingTaxLayoutBinding shippingTaxLayout;

  @NonNull
  public final TextView subTotalValue;

  @NonNull
  public final LineItemsDiscountLayoutBinding discountLayout;

  /**
   * A plain LinearLayout with no typed children in this binding, so anything inside it has to be
   * reached through this view. The same holds for taxesAfterDiscountLayout.
   */
  @NonNull
  public final LinearLayout taxesBeforeDiscountLayout;

  @NonNull
  public final LinearLayout taxesAfterDiscountLayout;

  @NonNull
  public final LineItemsTotalTaxAfterDiscountBinding totalTaxAfterDiscount;

  @NonNull
  public final LineItemsTotalTaxBeforeDiscountBinding totalTaxBeforeDiscount;

  /**
   * tds_taxes_layout and tds_taxes_view are two separate ids, and bind requires both.
   */
  @NonNull
  public final LinearLayout tdsTaxesLayout;

  @NonNull
  public final LinearLayout tdsTaxesView;

  @NonNull
  public final LineItemsContractorTaxLayoutBinding contractorTaxLayout;

  @NonNull
  public final LineItemsTdsLayoutBinding tdsLayout;

  @NonNull
  public final LineItemsTcsLayoutBinding tcsLayout;

  @NonNull
  public final LineItemsTdsLabelLayoutBinding tdsLabelLayout;

  @NonNull
  public final LinearLayout roundedOffLayout;

  @NonNull
  public final TextView totalValue;

  @NonNull
  public final LinearLayout adjustmentLayout;

  @NonNull
  public final EditText adjustmentInput;

  @NonNull
  public final TextView roundedOffValue;

  /**
   * The public constructor assigns without checks; only bind verifies that each view exists. Code
   * that calls this directly must supply real views.
   */
  public LineItemsBinding(@NonNull LinearLayout rootView, @NonNull LineItemsShippingTaxLayoutBinding shippingTaxLayout, @NonNull TextView subTotalValue, @NonNull LineItemsDiscountLayoutBinding discountLayout, @NonNull LinearLayout taxesBeforeDiscountLayout, @NonNull LinearLayout taxesAfterDiscountLayout, @NonNull LineItemsTotalTaxAfterDiscountBinding totalTaxAfterDiscount, @NonNull LineItemsTotalTaxBeforeDiscountBinding totalTaxBeforeDiscount, @NonNull LinearLayout tdsTaxesLayout, @NonNull LinearLayout tdsTaxesView, @NonNull LineItemsContractorTaxLayoutBinding contractorTaxLayout, @NonNull LineItemsTdsLayoutBinding tdsLayout, @NonNull LineItemsTcsLayoutBinding tcsLayout, @NonNull LineItemsTdsLabelLayoutBinding tdsLabelLayout, @NonNull LinearLayout roundedOffLayout, @NonNull TextView totalValue, @NonNull LinearLayout adjustmentLayout, @NonNull EditText adjustmentInput, @NonNull TextView roundedOffValue) {
    this.rootView = rootView;
    this.shippingTaxLayout = shippingTaxLayout;
    this.subTotalValue = subTotalValue;
    this.discountLayout = discountLayout;
    this.taxesBeforeDiscountLayout = taxesBeforeDiscountLayout;
    this.taxesAfterDiscountLayout = taxesAfterDiscountLayout;
    this.totalTaxAfterDiscount = totalTaxAfterDiscount;
    this.totalTaxBeforeDiscount = totalTaxBeforeDiscount;
    this.tdsTaxesLayout = tdsTaxesLayout;
    this.tdsTaxesView = tdsTaxesView;
    this.contractorTaxLayout = contractorTaxLayout;
    this.tdsLayout = tdsLayout;
    this.tcsLayout = tcsLayout;
    this.tdsLabelLayout = tdsLabelLayout;
    this.roundedOffLayout = roundedOffLayout;
    this.totalValue = totalValue;
    this.adjustmentLayout = adjustmentLayout;
    this.adjustmentInput = adjustmentInput;
    this.roundedOffValue = roundedOffValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent gives layout params only. The addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.line_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineItemsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.shipping_tax_layout;
      View shippingTaxLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (shippingTaxLayoutView == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found and before sub_total_value is looked
      // up. Nested blocks are therefore checked in the same sequence as the plain views, not at
      // the end.
      LineItemsShippingTaxLayoutBinding shippingTaxLayout = LineItemsShippingTaxLayoutBinding.bind(shippingTaxLayoutView);

      id = R.id.sub_total_value;
      TextView subTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (subTotalValue == null) {
        break missingId;
      }

      id = R.id.discount_layout;
      View discountLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (discountLayoutView == null) {
        break missingId;
      }
      // Same pattern as the shipping block: the included view is found first, then bound at once
      // by its own binding.
      LineItemsDiscountLayoutBinding discountLayout = LineItemsDiscountLayoutBinding.bind(discountLayoutView);

      id = R.id.taxes_before_discount_layout;
      LinearLayout taxesBeforeDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxesBeforeDiscountLayout == null) {
        break missingId;
      }

      id = R.id.taxes_after_discount_layout;
      LinearLayout taxesAfterDiscountLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxesAfterDiscountLayout == null) {
        break missingId;
      }

      id = R.id.total_tax_after_discount;
      View totalTaxAfterDiscountView = ViewBindings.findChildViewById(rootView, id);
      if (totalTaxAfterDiscountView == null) {
        break missingId;
      }
      // The after-discount total is looked up before the before-discount one, the reverse of the
      // two tax layouts above. This order only decides which id a failure reports.
      LineItemsTotalTaxAfterDiscountBinding totalTaxAfterDiscount = LineItemsTotalTaxAfterDiscountBinding.bind(totalTaxAfterDiscountView);

      id = R.id.total_tax_before_discount;
      View totalTaxBeforeDiscountView = ViewBindings.findChildViewById(rootView, id);
      if (totalTaxBeforeDiscountView == null) {
        break missingId;
      }
      LineItemsTotalTaxBeforeDiscountBinding totalTaxBeforeDiscount = LineItemsTotalTaxBeforeDiscountBinding.bind(totalTaxBeforeDiscountView);

      id = R.id.tds_taxes_layout;
      LinearLayout tdsTaxesLayout = ViewBindings.findChildViewById(rootView, id);
      if (tdsTaxesLayout == null) {
        break missingId;
      }

      id = R.id.tds_taxes_view;
      LinearLayout tdsTaxesView = ViewBindings.findChildViewById(rootView, id);
      if (tdsTaxesView == null) {
        break missingId;
      }

      id = R.id.contractor_tax_layout;
      View contractorTaxLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (contractorTaxLayoutView == null) {
        break missingId;
      }
      LineItemsContractorTaxLayoutBinding contractorTaxLayout = LineItemsContractorTaxLayoutBinding.bind(contractorTaxLayoutView);

      id = R.id.tds_layout;
      View tdsLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (tdsLayoutView == null) {
        break missingId;
      }
      // The tds, tcs and tds label blocks are bound the same way. A new included block needs a
      // field, a constructor parameter, a lookup and a bind call here.
      LineItemsTdsLayoutBinding tdsLayout = LineItemsTdsLayoutBinding.bind(tdsLayoutView);

      id = R.id.tcs_layout;
      View tcsLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (tcsLayoutView == null) {
        break missingId;
      }
      LineItemsTcsLayoutBinding tcsLayout = LineItemsTcsLayoutBinding.bind(tcsLayoutView);

      id = R.id.tds_label_layout;
      View tdsLabelLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (tdsLabelLayoutView == null) {
        break missingId;
      }
      LineItemsTdsLabelLayoutBinding tdsLabelLayout = LineItemsTdsLabelLayoutBinding.bind(tdsLabelLayoutView);

      id = R.id.rounded_off_layout;
      LinearLayout roundedOffLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundedOffLayout == null) {
        break missingId;
      }

      id = R.id.total_value;
      TextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      id = R.id.adjustment_layout;
      LinearLayout adjustmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (adjustmentLayout == null) {
        break missingId;
      }

      id = R.id.adjustment_input;
      EditText adjustmentInput = ViewBindings.findChildViewById(rootView, id);
      if (adjustmentInput == null) {
        break missingId;
      }

      id = R.id.rounded_off_value;
      TextView roundedOffValue = ViewBindings.findChildViewById(rootView, id);
      if (roundedOffValue == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. The arguments follow the constructor's parameter
      // order, which matches the lookup order above.
      return new LineItemsBinding((LinearLayout) rootView, shippingTaxLayout, subTotalValue, discountLayout, taxesBeforeDiscountLayout, taxesAfterDiscountLayout, totalTaxAfterDiscount, totalTaxBeforeDiscount, tdsTaxesLayout, tdsTaxesView, contractorTaxLayout, tdsLayout, tcsLayout, tdsLabelLayout, roundedOffLayout, totalValue, adjustmentLayout, adjustmentInput, roundedOffValue);
    }
    // For example, if tcs_layout is absent, id holds tcs_layout and nothing from tds_label_layout
    // onward is ever searched.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

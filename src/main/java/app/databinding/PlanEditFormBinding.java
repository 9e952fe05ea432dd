/*
 * Binds an edit form for a single plan line, with views for the plan name, description, quantity,
 * unit price, setup fee, two parallel tax sections and revenue recognition. bind walks a fixed
 * list of ids under the given root and stops at the first id with no matching view, throwing with
 * that id's resource name. When every lookup succeeds, it passes the found views to the
 * constructor, together with a nested binding built from the revenue recognition layout. Several
 * looked-up views must exist for bind to succeed but are not kept as fields. getRoot returns the
 * outer LinearLayout that bind received.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.MandatoryRegularTextView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularAutocompleteTextView;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class PlanEditFormBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it with its rootView argument, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RobotoRegularTextView associateTagsText;

  @NonNull
  public final RobotoRegularAutocompleteTextView avalaraTaxesField;

  @NonNull
  public final RobotoRegularEditText descriptionField;

  @NonNull
  public final RobotoRegularTextView editPlanText;

  @NonNull
  public final LinearLayout planLineItemsLayout;

  @NonNull
  public final LinearLayout planNameLayout;

  @NonNull
  public final RobotoRegularTextView planNameText;

  @NonNull
  public final LinearLayout planShortView;

  @NonNull
  public final LinearLayout planSummaryLayout;

  @NonNull
  public final RobotoRegularEditText quantityField;

  @NonNull
  public final ImageView removePlanButton;

  /**
   * A nested binding object rather than a view. bind creates it from the view found under
   * R.id.revenue_recognition_details_layout.
   */
  @NonNull
  public final RevenueRecognitionBinding revenueRecognitionBinding;

  @NonNull
  public final RobotoMediumTextView selectedPlanNameText;

  @NonNull
  public final RobotoRegularEditText setupFeeField;

  @NonNull
  public final LinearLayout setupFeeSummaryLayout;

  /**
   * The setupFee-prefixed tax views mirror the plain tax views declared further down. bind looks
   * up each group separately, so any layout change must keep both sets of ids.
   */
  @NonNull
  public final RelativeLayout setupFeeTaxExemptLayout;

  @NonNull
  public final RobotoRegularTextView setupFeeTaxExemptionText;

  @NonNull
  public final Spinner setupFeeTaxSpinner;

  @NonNull
  public final LinearLayout setupFeeTaxesLayout;

  @NonNull
  public final RelativeLayout taxExemptLayout;

  @NonNull
  public final RobotoRegularTextView taxExemptionText;

  /**
   * Four views of this label type are found in bind: qty_label, setup_fee_tax_label, tax_label and
   * unit_price_label. Only this one is kept.
   */
  @NonNull
  public final MandatoryRegularTextView taxLabelText;

  @NonNull
  public final Spinner taxSpinner;

  @NonNull
  public final LinearLayout taxesLayout;

  /**
   * Found by R.id.transaction_revenue_recognition_layout, which is a different id from the one
   * behind revenueRecognitionBinding.
   */
  @NonNull
  public final LinearLayout transactionRevenueLayout;

  @NonNull
  public final RobotoRegularEditText unitPriceField;

  /**
   * Arguments follow bind's lookup order. Many neighbouring parameters share a type (LinearLayout,
   * the edit text fields, the two Spinners), so a swapped pair compiles and silently binds the
   * wrong view.
   */
  public PlanEditFormBinding(@NonNull LinearLayout container,
      @NonNull RobotoRegularTextView associateTagsText,
      @NonNull RobotoRegularAutocompleteTextView avalaraTaxesField,
      @NonNull RobotoRegularEditText descriptionField, @NonNull RobotoRegularTextView editPlanText,
      @NonNull LinearLayout planLineItemsLayout, @NonNull LinearLayout planNameLayout,
      @NonNull RobotoRegularTextView planNameText, @NonNull LinearLayout planShortView,
      @NonNull LinearLayout planSummaryLayout, @NonNull RobotoRegularEditText quantityField,
      @NonNull ImageView removePlanButton,
      @NonNull RevenueRecognitionBinding revenueRecognitionBinding,
      @NonNull RobotoMediumTextView selectedPlanNameText,
      @NonNull RobotoRegularEditText setupFeeField,
      @NonNull LinearLayout setupFeeSummaryLayout,
      @NonNull RelativeLayout setupFeeTaxExemptLayout,
      @NonNull RobotoRegularTextView setupFeeTaxExemptionText, @NonNull Spinner setupFeeTaxSpinner,
      @NonNull LinearLayout setupFeeTaxesLayout, @NonNull RelativeLayout taxExemptLayout,
      @NonNull RobotoRegularTextView taxExemptionText,
      @NonNull MandatoryRegularTextView taxLabelText, @NonNull Spinner taxSpinner,
      @NonNull LinearLayout taxesLayout, @NonNull LinearLayout transactionRevenueLayout,
      @NonNull RobotoRegularEditText unitPriceField) {
    this.container = container;
    this.associateTagsText = associateTagsText;
    this.avalaraTaxesField = avalaraTaxesField;
    this.descriptionField = descriptionField;
    this.editPlanText = editPlanText;
    this.planLineItemsLayout = planLineItemsLayout;
    this.planNameLayout = planNameLayout;
    this.planNameText = planNameText;
    this.planShortView = planShortView;
    this.planSummaryLayout = planSummaryLayout;
    this.quantityField = quantityField;
    this.removePlanButton = removePlanButton;
    this.revenueRecognitionBinding = revenueRecognitionBinding;
    this.selectedPlanNameText = selectedPlanNameText;
    this.setupFeeField = setupFeeField;
    this.setupFeeSummaryLayout = setupFeeSummaryLayout;
    this.setupFeeTaxExemptLayout = setupFeeTaxExemptLayout;
    this.setupFeeTaxExemptionText = setupFeeTaxExemptionText;
    this.setupFeeTaxSpinner = setupFeeTaxSpinner;
    this.setupFeeTaxesLayout = setupFeeTaxesLayout;
    this.taxExemptLayout = taxExemptLayout;
    this.taxExemptionText = taxExemptionText;
    this.taxLabelText = taxLabelText;
    this.taxSpinner = taxSpinner;
    this.taxesLayout = taxesLayout;
    this.transactionRevenueLayout = transactionRevenueLayout;
    this.unitPriceField = unitPriceField;
  }

  /**
   * Returns container, the same object bind received as rootView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return container;
  }

  /**
   * Throws NullPointerException rather than returning null when a required view is absent, so the
   * result needs no null check.
   */
  @NonNull
  public static PlanEditFormBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was missing. For
    // example, if R.id.qty is absent, every lookup before it has succeeded and the message names
    // that id.
    int id;
    missingId: {
      // Lookups run in alphabetical order of resource name. When several views are missing, only
      // the first in that order is reported.
      id = R.id.associate_tags_tv;
      RobotoRegularTextView associateTagsText = ViewBindings.findChildViewById(rootView, id);
      if (associateTagsText == null) {
        break missingId;
      }

      id = R.id.avalara_taxes_atv;
      RobotoRegularAutocompleteTextView avalaraTaxesField = ViewBindings.findChildViewById(rootView, id);
      if (avalaraTaxesField == null) {
        break missingId;
      }

      id = R.id.description;
      RobotoRegularEditText descriptionField = ViewBindings.findChildViewById(rootView, id);
      if (descriptionField == null) {
        break missingId;
      }

      // description_label is looked up only to require it: if the label is missing, bind throws,
      // yet the view is not passed on.
      id = R.id.description_label;
      RobotoRegularTextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      // edit_option and edit_plan_icon are likewise required to exist but are not kept.
      id = R.id.edit_option;
      ImageView editOption = ViewBindings.findChildViewById(rootView, id);
      if (editOption == null) {
        break missingId;
      }

      id = R.id.edit_plan_icon;
      ImageView editPlanIcon = ViewBindings.findChildViewById(rootView, id);
      if (editPlanIcon == null) {
        break missingId;
      }

      id = R.id.edit_plan_tv;
      RobotoRegularTextView editPlanText = ViewBindings.findChildViewById(rootView, id);
      if (editPlanText == null) {
        break missingId;
      }

      id = R.id.plan_line_items;
      LinearLayout planLineItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (planLineItemsLayout == null) {
        break missingId;
      }

      id = R.id.plan_name_layout;
      LinearLayout planNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (planNameLayout == null) {
        break missingId;
      }

      id = R.id.plan_name_tv;
      RobotoRegularTextView planNameText = ViewBindings.findChildViewById(rootView, id);
      if (planNameText == null) {
        break missingId;
      }

      id = R.id.plan_short_view;
      LinearLayout planShortView = ViewBindings.findChildViewById(rootView, id);
      if (planShortView == null) {
        break missingId;
      }

      id = R.id.plan_summary;
      LinearLayout planSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (planSummaryLayout == null) {
        break missingId;
      }

      id = R.id.qty;
      RobotoRegularEditText quantityField = ViewBindings.findChildViewById(rootView, id);
      if (quantityField == null) {
        break missingId;
      }

      // qty_label and quantity_layout are presence checks only, like description_label.
      id = R.id.qty_label;
      MandatoryRegularTextView qtyLabel = ViewBindings.findChildViewById(rootView, id);
      if (qtyLabel == null) {
        break missingId;
      }

      id = R.id.quantity_layout;
      LinearLayout quantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayout == null) {
        break missingId;
      }

      id = R.id.remove_plan;
      ImageView removePlanButton = ViewBindings.findChildViewById(rootView, id);
      if (removePlanButton == null) {
        break missingId;
      }

      id = R.id.revenue_recognition_details_layout;
      // Typed as plain View because it is only handed to RevenueRecognitionBinding.bind, which
      // makes the nested binding. What happens if that layout's own children are missing is
      // decided by that call.
      View revenueRecognitionDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (revenueRecognitionDetailsLayout == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so a failure inside it surfaces
      // ahead of any missing id further down the list.
      RevenueRecognitionBinding revenueRecognitionBinding = RevenueRecognitionBinding.bind(revenueRecognitionDetailsLayout);

      id = R.id.selected_plan_name;
      RobotoMediumTextView selectedPlanNameText = ViewBindings.findChildViewById(rootView, id);
      if (selectedPlanNameText == null) {
        break missingId;
      }

      id = R.id.setup_fee;
      RobotoRegularEditText setupFeeField = ViewBindings.findChildViewById(rootView, id);
      if (setupFeeField == null) {
        break missingId;
      }

      // setup_fee_edit_option, and setup_fee_tax_label below, are required but not stored.
      id = R.id.setup_fee_edit_option;
      ImageView setupFeeEditOption = ViewBindings.findChildViewById(rootView, id);
      if (setupFeeEditOption == null) {
        break missingId;
      }

      id = R.id.setup_fee_summary;
      LinearLayout setupFeeSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (setupFeeSummaryLayout == null) {
        break missingId;
      }

      id = R.id.setup_fee_tax_exempt_layout;
      RelativeLayout setupFeeTaxExemptLayout = ViewBindings.findChildViewById(rootView, id);
      if (setupFeeTaxExemptLayout == null) {
        break missingId;
      }

      id = R.id.setup_fee_tax_exemption_tv;
      RobotoRegularTextView setupFeeTaxExemptionText = ViewBindings.findChildViewById(rootView, id);
      if (setupFeeTaxExemptionText == null) {
        break missingId;
      }

      id = R.id.setup_fee_tax_label;
      MandatoryRegularTextView setupFeeTaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (setupFeeTaxLabel == null) {
        break missingId;
      }

      id = R.id.setup_fee_tax_spinner;
      Spinner setupFeeTaxSpinner = ViewBindings.findChildViewById(rootView, id);
      if (setupFeeTaxSpinner == null) {
        break missingId;
      }

      id = R.id.setup_fee_taxes_layout;
      LinearLayout setupFeeTaxesLayout = ViewBindings.findChildViewById(rootView, id);
      if (setupFeeTaxesLayout == null) {
        break missingId;
      }

      id = R.id.tax_exempt_layout;
      RelativeLayout taxExemptLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxExemptLayout == null) {
        break missingId;
      }

      id = R.id.tax_exemption_tv;
      RobotoRegularTextView taxExemptionText = ViewBindings.findChildViewById(rootView, id);
      if (taxExemptionText == null) {
        break missingId;
      }

      // Unlike setup_fee_tax_label, this label is kept, as taxLabelText.
      id = R.id.tax_label;
      MandatoryRegularTextView taxLabelText = ViewBindings.findChildViewById(rootView, id);
      if (taxLabelText == null) {
        break missingId;
      }

      id = R.id.tax_spinner;
      Spinner taxSpinner = ViewBindings.findChildViewById(rootView, id);
      if (taxSpinner == null) {
        break missingId;
      }

      id = R.id.taxes_layout;
      LinearLayout taxesLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxesLayout == null) {
        break missingId;
      }

      id = R.id.transaction_revenue_recognition_layout;
      LinearLayout transactionRevenueLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionRevenueLayout == null) {
        break missingId;
      }

      id = R.id.unit_price;
      RobotoRegularEditText unitPriceField = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceField == null) {
        break missingId;
      }

      // unit_price_label is the last required view and is also not stored.
      id = R.id.unit_price_label;
      MandatoryRegularTextView unitPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceLabel == null) {
        break missingId;
      }

      // Reached only when every id above resolved. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new PlanEditFormBinding((LinearLayout) rootView, associateTagsText,
          avalaraTaxesField, descriptionField, editPlanText, planLineItemsLayout, planNameLayout,
          planNameText, planShortView, planSummaryLayout, quantityField, removePlanButton,
          revenueRecognitionBinding, selectedPlanNameText, setupFeeField, setupFeeSummaryLayout,
          setupFeeTaxExemptLayout, setupFeeTaxExemptionText, setupFeeTaxSpinner,
          setupFeeTaxesLayout, taxExemptLayout, taxExemptionText, taxLabelText, taxSpinner,
          taxesLayout, transactionRevenueLayout, unitPriceField);
    }
    // This local missingId is a String holding the resource name. Java keeps labels and variables
    // in separate namespaces, so it does not clash with the block label of the same name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

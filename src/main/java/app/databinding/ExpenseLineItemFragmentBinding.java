package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout expense_line_item_fragment: the views that AmountTextWatcher, ExpenseLineItemFragment read.
 */
public final class ExpenseLineItemFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ExpenseLineItemFragmentToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final TextView expenseTypeRadio;

  @NonNull
  public final TextView reverseChargeInfo;

  @NonNull
  public final TextView taxLabel;

  @NonNull
  public final TextView taxSpinner;

  @NonNull
  public final TextView exemptionReasonSpinner;

  @NonNull
  public final EditText notes;

  @NonNull
  public final ExpenseLineItemFragmentAssociateTagsBinding associateTags;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialButton saveAndNewButton;

  @NonNull
  public final CheckBox capitalAssetCheckbox;

  @NonNull
  public final EditText hsnSacNumber;

  @NonNull
  public final TextView expenseAccountLabel;

  @NonNull
  public final TextView expenseAccountSpinner;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final Spinner taxCategorySpinner;

  @NonNull
  public final TextView expenseItems;

  @NonNull
  public final LinearLayout inputTelveDorLayout;

  @NonNull
  public final EditText amount;

  @NonNull
  public final TextView amountError;

  public ExpenseLineItemFragmentBinding(@NonNull LinearLayout rootView, @NonNull ExpenseLineItemFragmentToolbarLayoutBinding toolbarLayout, @NonNull TextView expenseTypeRadio, @NonNull TextView reverseChargeInfo, @NonNull TextView taxLabel, @NonNull TextView taxSpinner, @NonNull TextView exemptionReasonSpinner, @NonNull EditText notes, @NonNull ExpenseLineItemFragmentAssociateTagsBinding associateTags, @NonNull MaterialButton saveButton, @NonNull MaterialButton saveAndNewButton, @NonNull CheckBox capitalAssetCheckbox, @NonNull EditText hsnSacNumber, @NonNull TextView expenseAccountLabel, @NonNull TextView expenseAccountSpinner, @NonNull LinearLayout layout, @NonNull Spinner taxCategorySpinner, @NonNull TextView expenseItems, @NonNull LinearLayout inputTelveDorLayout, @NonNull EditText amount, @NonNull TextView amountError) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.expenseTypeRadio = expenseTypeRadio;
    this.reverseChargeInfo = reverseChargeInfo;
    this.taxLabel = taxLabel;
    this.taxSpinner = taxSpinner;
    this.exemptionReasonSpinner = exemptionReasonSpinner;
    this.notes = notes;
    this.associateTags = associateTags;
    this.saveButton = saveButton;
    this.saveAndNewButton = saveAndNewButton;
    this.capitalAssetCheckbox = capitalAssetCheckbox;
    this.hsnSacNumber = hsnSacNumber;
    this.expenseAccountLabel = expenseAccountLabel;
    this.expenseAccountSpinner = expenseAccountSpinner;
    this.layout = layout;
    this.taxCategorySpinner = taxCategorySpinner;
    this.expenseItems = expenseItems;
    this.inputTelveDorLayout = inputTelveDorLayout;
    this.amount = amount;
    this.amountError = amountError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpenseLineItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpenseLineItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.expense_line_item_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpenseLineItemFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.toolbar_layout;
      View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      ExpenseLineItemFragmentToolbarLayoutBinding toolbarLayout = ExpenseLineItemFragmentToolbarLayoutBinding.bind(toolbarLayoutView);

      id = R.id.expense_type_radio;
      TextView expenseTypeRadio = ViewBindings.findChildViewById(rootView, id);
      if (expenseTypeRadio == null) {
        break missingId;
      }

      id = R.id.reverse_charge_info;
      TextView reverseChargeInfo = ViewBindings.findChildViewById(rootView, id);
      if (reverseChargeInfo == null) {
        break missingId;
      }

      id = R.id.tax_label;
      TextView taxLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxLabel == null) {
        break missingId;
      }

      id = R.id.tax_spinner;
      TextView taxSpinner = ViewBindings.findChildViewById(rootView, id);
      if (taxSpinner == null) {
        break missingId;
      }

      id = R.id.exemption_reason_spinner;
      TextView exemptionReasonSpinner = ViewBindings.findChildViewById(rootView, id);
      if (exemptionReasonSpinner == null) {
        break missingId;
      }

      id = R.id.notes;
      EditText notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.associate_tags;
      View associateTagsView = ViewBindings.findChildViewById(rootView, id);
      if (associateTagsView == null) {
        break missingId;
      }
      ExpenseLineItemFragmentAssociateTagsBinding associateTags = ExpenseLineItemFragmentAssociateTagsBinding.bind(associateTagsView);

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.save_and_new_button;
      MaterialButton saveAndNewButton = ViewBindings.findChildViewById(rootView, id);
      if (saveAndNewButton == null) {
        break missingId;
      }

      id = R.id.capital_asset_checkbox;
      CheckBox capitalAssetCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (capitalAssetCheckbox == null) {
        break missingId;
      }

      id = R.id.hsn_sac_number;
      EditText hsnSacNumber = ViewBindings.findChildViewById(rootView, id);
      if (hsnSacNumber == null) {
        break missingId;
      }

      id = R.id.expense_account_label;
      TextView expenseAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (expenseAccountLabel == null) {
        break missingId;
      }

      id = R.id.expense_account_spinner;
      TextView expenseAccountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (expenseAccountSpinner == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tax_category_spinner;
      Spinner taxCategorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (taxCategorySpinner == null) {
        break missingId;
      }

      id = R.id.expense_items;
      TextView expenseItems = ViewBindings.findChildViewById(rootView, id);
      if (expenseItems == null) {
        break missingId;
      }

      id = R.id.input_telve_dor_layout;
      LinearLayout inputTelveDorLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputTelveDorLayout == null) {
        break missingId;
      }

      id = R.id.amount;
      EditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_error;
      TextView amountError = ViewBindings.findChildViewById(rootView, id);
      if (amountError == null) {
        break missingId;
      }

      return new ExpenseLineItemFragmentBinding((LinearLayout) rootView, toolbarLayout, expenseTypeRadio, reverseChargeInfo, taxLabel, taxSpinner, exemptionReasonSpinner, notes, associateTags, saveButton, saveAndNewButton, capitalAssetCheckbox, hsnSacNumber, expenseAccountLabel, expenseAccountSpinner, layout, taxCategorySpinner, expenseItems, inputTelveDorLayout, amount, amountError);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

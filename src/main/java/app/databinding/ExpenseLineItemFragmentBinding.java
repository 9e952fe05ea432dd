/*
 * Binds the line item sheet: a LinearLayout root holding a toolbar block, an expense type row,
 * account, amount, tax, exemption and tax category inputs, further input rows, a tag block, an
 * items label and two save buttons. bind looks up twenty-one required views in a fixed order and
 * passes them to the constructor. Along the way it binds the toolbar and tag blocks through their
 * own classes. The constructor then fetches twelve more views with findViewById, so those twelve
 * fall outside bind's missing-view check. Both inflate methods end in bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.ui.CustomSpinnerInputLayout;
import com.zoho.zsm.R;

/**
 * Binding of layout expense_line_item_fragment, the line item sheet of an itemized expense. The
 * product type row (expenseTypeRadio) is an ExpenseRadioGroup in the layout.
 */
public final class ExpenseLineItemFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the binding of the included toolbar block, built from the view found at
   * toolbar_layout; its title and close button are reached through it.
   */
  @NonNull
  public final ExpenseLineItemFragmentToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final LinearLayout expenseTypeRadio;

  @NonNull
  public final TextView expenseAccountLabel;

  /**
   * A custom spinner input from the expense module; the account, tax, exemption reason and tax
   * category rows each have one, and bind requires all four.
   */
  @NonNull
  public final CustomSpinnerInputLayout expenseAccountSpinner;

  /** The account row's error views and the exemption reason row, found in the constructor. */
  @NonNull
  public final TextView expenseAccountError;

  @NonNull
  public final TextView expenseAccountErrorText;

  /**
   * This row is set in the constructor, unlike exemptionReasonSpinner, which bind requires.
   */
  @NonNull
  public final LinearLayout exemptionReasonLayout;

  @NonNull
  public final TextView exemptionReasonText;

  @NonNull
  public final TextView exemptionReasonDescription;

  /** The field rows that a failed save's errors (ExpenseLineItemObserveFieldErrors) show under and scroll to. */
  @NonNull
  public final LinearLayout expenseAccountLayout;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final LinearLayout taxCategoryLayout;

  @NonNull
  public final LinearLayout reverseChargeTaxLayout;

  @NonNull
  public final TextView taxCategoryError;

  @NonNull
  public final TextView reverseChargeTaxError;

  /**
   * This field is not a lookup of bind. It is set in the constructor with the row and error views,
   * as the view with id scroll_view.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EditText expenseAmount;

  @NonNull
  public final TextView amountError;

  @NonNull
  public final TextView reverseChargeInfo;

  @NonNull
  public final TextView taxLabel;

  @NonNull
  public final CustomSpinnerInputLayout taxSpinner;

  @NonNull
  public final CustomSpinnerInputLayout exemptionReasonSpinner;

  @NonNull
  public final CustomSpinnerInputLayout taxCategorySpinner;

  @NonNull
  public final LinearLayout inputTelveDorLayout;

  @NonNull
  public final TextView itcEligibilityText;

  @NonNull
  public final CheckBox capitalAssetCheckbox;

  @NonNull
  public final EditText hsnSacNumber;

  @NonNull
  public final EditText notes;

  /**
   * This wraps the tag block; its inner view is reached as associateTags.root.
   */
  @NonNull
  public final ExpenseLineItemFragmentAssociateTagsBinding associateTags;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView expenseItems;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialButton saveAndNewButton;

  public ExpenseLineItemFragmentBinding(@NonNull LinearLayout rootView, @NonNull ExpenseLineItemFragmentToolbarLayoutBinding toolbarLayout, @NonNull LinearLayout expenseTypeRadio, @NonNull TextView expenseAccountLabel, @NonNull CustomSpinnerInputLayout expenseAccountSpinner, @NonNull EditText expenseAmount, @NonNull TextView amountError, @NonNull TextView reverseChargeInfo, @NonNull TextView taxLabel, @NonNull CustomSpinnerInputLayout taxSpinner, @NonNull CustomSpinnerInputLayout exemptionReasonSpinner, @NonNull CustomSpinnerInputLayout taxCategorySpinner, @NonNull LinearLayout inputTelveDorLayout, @NonNull TextView itcEligibilityText, @NonNull CheckBox capitalAssetCheckbox, @NonNull EditText hsnSacNumber, @NonNull EditText notes, @NonNull ExpenseLineItemFragmentAssociateTagsBinding associateTags, @NonNull LinearLayout layout, @NonNull TextView expenseItems, @NonNull MaterialButton saveButton, @NonNull MaterialButton saveAndNewButton) {
    // The views that bind already checked are assigned first, before the view tree is searched
    // again.
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.expenseTypeRadio = expenseTypeRadio;
    this.expenseAccountLabel = expenseAccountLabel;
    this.expenseAccountSpinner = expenseAccountSpinner;
    this.expenseAmount = expenseAmount;
    this.amountError = amountError;
    this.reverseChargeInfo = reverseChargeInfo;
    this.taxLabel = taxLabel;
    this.taxSpinner = taxSpinner;
    this.exemptionReasonSpinner = exemptionReasonSpinner;
    this.taxCategorySpinner = taxCategorySpinner;
    this.inputTelveDorLayout = inputTelveDorLayout;
    this.itcEligibilityText = itcEligibilityText;
    this.capitalAssetCheckbox = capitalAssetCheckbox;
    this.hsnSacNumber = hsnSacNumber;
    this.notes = notes;
    this.associateTags = associateTags;
    this.layout = layout;
    this.expenseItems = expenseItems;
    this.saveButton = saveButton;
    this.saveAndNewButton = saveAndNewButton;
    // These twelve lookups call rootView.findViewById directly. Unlike bind's lookups, that call
    // also tests rootView itself and returns null when no view has the id, and no exception is
    // thrown for an absent one. Code that calls this constructor directly must pass a root
    // containing these ids for the fields to be set.
    this.expenseAccountError = rootView.findViewById(R.id.expense_account_error);
    this.expenseAccountErrorText = rootView.findViewById(R.id.expense_account_error_text);
    this.exemptionReasonLayout = rootView.findViewById(R.id.exemption_reason_layout);
    this.exemptionReasonText = rootView.findViewById(R.id.exemption_reason_text);
    this.exemptionReasonDescription = rootView.findViewById(R.id.exemption_reason_description);
    this.expenseAccountLayout = rootView.findViewById(R.id.expense_account_layout);
    this.amountLayout = rootView.findViewById(R.id.amount_layout);
    this.taxCategoryLayout = rootView.findViewById(R.id.tax_category_layout);
    this.reverseChargeTaxLayout = rootView.findViewById(R.id.reverse_charge_tax_layout);
    this.taxCategoryError = rootView.findViewById(R.id.tax_category_error);
    this.reverseChargeTaxError = rootView.findViewById(R.id.reverse_charge_tax_error);
    // The scroll view is found last, after the rows it contains, but findViewById does not depend
    // on that order.
    this.scrollView = rootView.findViewById(R.id.scroll_view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpenseLineItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the sheet detached and gives its root no parent-made layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpenseLineItemFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so LayoutInflater returns the sheet's own root; with attaching it would
    // return parent instead. A true attachToParent needs a non-null parent for the addView below.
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
      // This is typed as View because only its root is needed to build the nested toolbar binding.
      View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      // The toolbar is bound before expense_type_radio is searched. So if the toolbar lacks, say,
      // close_btn, the exception comes from the toolbar's own bind with that id, and no later
      // lookup here runs.
      ExpenseLineItemFragmentToolbarLayoutBinding toolbarLayout = ExpenseLineItemFragmentToolbarLayoutBinding.bind(toolbarLayoutView);

      id = R.id.expense_type_radio;
      LinearLayout expenseTypeRadio = ViewBindings.findChildViewById(rootView, id);
      if (expenseTypeRadio == null) {
        break missingId;
      }

      id = R.id.expense_account_label;
      TextView expenseAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (expenseAccountLabel == null) {
        break missingId;
      }

      id = R.id.expense_account_spinner;
      CustomSpinnerInputLayout expenseAccountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (expenseAccountSpinner == null) {
        break missingId;
      }

      id = R.id.expense_amount;
      EditText expenseAmount = ViewBindings.findChildViewById(rootView, id);
      if (expenseAmount == null) {
        break missingId;
      }

      id = R.id.amount_error;
      TextView amountError = ViewBindings.findChildViewById(rootView, id);
      if (amountError == null) {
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
      CustomSpinnerInputLayout taxSpinner = ViewBindings.findChildViewById(rootView, id);
      if (taxSpinner == null) {
        break missingId;
      }

      id = R.id.exemption_reason_spinner;
      CustomSpinnerInputLayout exemptionReasonSpinner = ViewBindings.findChildViewById(rootView, id);
      if (exemptionReasonSpinner == null) {
        break missingId;
      }

      id = R.id.tax_category_spinner;
      CustomSpinnerInputLayout taxCategorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (taxCategorySpinner == null) {
        break missingId;
      }

      id = R.id.input_telve_dor_layout;
      // This lookup is required like its neighbours; a missing one reports input_telve_dor_layout.
      LinearLayout inputTelveDorLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputTelveDorLayout == null) {
        break missingId;
      }

      id = R.id.itc_eligibility_text;
      TextView itcEligibilityText = ViewBindings.findChildViewById(rootView, id);
      if (itcEligibilityText == null) {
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

      id = R.id.notes;
      EditText notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.associate_tags;
      // The same pattern as the toolbar applies here: the tag block is bound at once. A tag block
      // without its inner root view therefore throws with that inner id, even when every later
      // view here exists.
      View associateTagsView = ViewBindings.findChildViewById(rootView, id);
      if (associateTagsView == null) {
        break missingId;
      }
      ExpenseLineItemFragmentAssociateTagsBinding associateTags = ExpenseLineItemFragmentAssociateTagsBinding.bind(associateTagsView);

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.expense_items;
      TextView expenseItems = ViewBindings.findChildViewById(rootView, id);
      if (expenseItems == null) {
        break missingId;
      }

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

      // This runs only when all twenty-one lookups and both nested binds succeeded; the cast needs
      // the sheet's root to be a LinearLayout.
      return new ExpenseLineItemFragmentBinding((LinearLayout) rootView, toolbarLayout, expenseTypeRadio, expenseAccountLabel, expenseAccountSpinner, expenseAmount, amountError, reverseChargeInfo, taxLabel, taxSpinner, exemptionReasonSpinner, taxCategorySpinner, inputTelveDorLayout, itcEligibilityText, capitalAssetCheckbox, hsnSacNumber, notes, associateTags, layout, expenseItems, saveButton, saveAndNewButton);
    }
    // For example, if only notes is absent, the fifteen lookups before it succeed and id is left
    // at R.id.notes. The message then carries that resource's name, and the last five lookups
    // never run.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

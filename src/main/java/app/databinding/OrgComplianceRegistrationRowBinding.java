/*
 * Wraps one compliance registration row, made of two halves laid out the same way. Each half has a
 * label row holding a mandatory-style label, a regular label and an info icon, followed by its
 * control. The control is a CustomSpinnerInputLayout for the type and a RobotoRegularEditText for
 * the value. inflate creates a row from its layout, optionally appends it to a parent, and calls
 * bind. bind checks ten ids, the type half before the value half, and builds the binding or throws
 * naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.finance.views.MandatoryRegularTextView;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.ui.CustomSpinnerInputLayout;
import com.zoho.zsm.R;

/**
 * Binding of layout org_compliance_registration_row: one compliance registration of the organisation
 * profile, with its type (label row and spinner) and its value (label row and input).
 */
public final class OrgComplianceRegistrationRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout complianceTypeLabelRow;

  /**
   * The binding holds both the mandatory and the regular type label and sets no text or visibility
   * on either.
   */
  @NonNull
  public final MandatoryRegularTextView complianceTypeLabelMandatory;

  @NonNull
  public final RobotoRegularTextView complianceTypeLabelRegular;

  @NonNull
  public final ImageView complianceTypeLabelInfo;

  /**
   * The type picker. The typed value lives in complianceValueInput, so reading a full registration
   * needs both controls.
   */
  @NonNull
  public final CustomSpinnerInputLayout complianceTypeSpinner;

  @NonNull
  public final LinearLayout complianceValueLabelRow;

  /**
   * Mirrors complianceTypeLabelMandatory for the value half; again both label variants are stored
   * side by side.
   */
  @NonNull
  public final MandatoryRegularTextView complianceValueLabelMandatory;

  @NonNull
  public final RobotoRegularTextView complianceValueLabelRegular;

  @NonNull
  public final ImageView complianceValueLabelInfo;

  /**
   * The value entry field of the row, the last view bind checks.
   */
  @NonNull
  public final RobotoRegularEditText complianceValueInput;

  /**
   * Performs no checks. The parameter order follows the lookup order in bind, type half first, and
   * same-typed neighbours such as the two ImageView info icons can be swapped without a compile
   * error.
   */
  public OrgComplianceRegistrationRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout complianceTypeLabelRow, @NonNull MandatoryRegularTextView complianceTypeLabelMandatory, @NonNull RobotoRegularTextView complianceTypeLabelRegular, @NonNull ImageView complianceTypeLabelInfo, @NonNull CustomSpinnerInputLayout complianceTypeSpinner, @NonNull LinearLayout complianceValueLabelRow, @NonNull MandatoryRegularTextView complianceValueLabelMandatory, @NonNull RobotoRegularTextView complianceValueLabelRegular, @NonNull ImageView complianceValueLabelInfo, @NonNull RobotoRegularEditText complianceValueInput) {
    this.rootView = rootView;
    this.complianceTypeLabelRow = complianceTypeLabelRow;
    this.complianceTypeLabelMandatory = complianceTypeLabelMandatory;
    this.complianceTypeLabelRegular = complianceTypeLabelRegular;
    this.complianceTypeLabelInfo = complianceTypeLabelInfo;
    this.complianceTypeSpinner = complianceTypeSpinner;
    this.complianceValueLabelRow = complianceValueLabelRow;
    this.complianceValueLabelMandatory = complianceValueLabelMandatory;
    this.complianceValueLabelRegular = complianceValueLabelRegular;
    this.complianceValueLabelInfo = complianceValueLabelInfo;
    this.complianceValueInput = complianceValueInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists here, so a caller always supplies the parent argument; it
   * may be null when attachToParent is false.
   */
  @NonNull
  public static OrgComplianceRegistrationRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets the parent only to build layout params; with attach false it returns the
    // row's own root for bind.
    View root = inflater.inflate(R.layout.org_compliance_registration_row, parent, false);
    if (attachToParent) {
      // addView with no index appends the row as the parent's last child, so repeated calls stack
      // rows in call order.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrgComplianceRegistrationRowBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so that, after a break, the code below the block can
    // name the missing view.
    int id;
    // Each lookup breaks out of this labelled block on the first null, skipping every later check.
    missingId: {
      // The type half comes first: its label row, the two labels, the info icon and then the
      // spinner.
      id = R.id.compliance_type_label_row;
      LinearLayout complianceTypeLabelRow = ViewBindings.findChildViewById(rootView, id);
      if (complianceTypeLabelRow == null) {
        break missingId;
      }

      id = R.id.compliance_type_label_mandatory;
      MandatoryRegularTextView complianceTypeLabelMandatory = ViewBindings.findChildViewById(rootView, id);
      if (complianceTypeLabelMandatory == null) {
        break missingId;
      }

      id = R.id.compliance_type_label_regular;
      RobotoRegularTextView complianceTypeLabelRegular = ViewBindings.findChildViewById(rootView, id);
      if (complianceTypeLabelRegular == null) {
        break missingId;
      }

      id = R.id.compliance_type_label_info;
      ImageView complianceTypeLabelInfo = ViewBindings.findChildViewById(rootView, id);
      if (complianceTypeLabelInfo == null) {
        break missingId;
      }

      id = R.id.compliance_type_spinner;
      CustomSpinnerInputLayout complianceTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (complianceTypeSpinner == null) {
        break missingId;
      }

      // The value half starts here. A row with a complete type half but no
      // compliance_value_label_row fails at this point, the sixth of ten lookups.
      id = R.id.compliance_value_label_row;
      LinearLayout complianceValueLabelRow = ViewBindings.findChildViewById(rootView, id);
      if (complianceValueLabelRow == null) {
        break missingId;
      }

      id = R.id.compliance_value_label_mandatory;
      MandatoryRegularTextView complianceValueLabelMandatory = ViewBindings.findChildViewById(rootView, id);
      if (complianceValueLabelMandatory == null) {
        break missingId;
      }

      id = R.id.compliance_value_label_regular;
      RobotoRegularTextView complianceValueLabelRegular = ViewBindings.findChildViewById(rootView, id);
      if (complianceValueLabelRegular == null) {
        break missingId;
      }

      id = R.id.compliance_value_label_info;
      ImageView complianceValueLabelInfo = ViewBindings.findChildViewById(rootView, id);
      if (complianceValueLabelInfo == null) {
        break missingId;
      }

      id = R.id.compliance_value_input;
      RobotoRegularEditText complianceValueInput = ViewBindings.findChildViewById(rootView, id);
      if (complianceValueInput == null) {
        break missingId;
      }

      // Reached only after all ten ids were found; the cast requires the row root to be a
      // LinearLayout.
      return new OrgComplianceRegistrationRowBinding((LinearLayout) rootView, complianceTypeLabelRow, complianceTypeLabelMandatory, complianceTypeLabelRegular, complianceTypeLabelInfo, complianceTypeSpinner, complianceValueLabelRow, complianceValueLabelMandatory, complianceValueLabelRegular, complianceValueLabelInfo, complianceValueInput);
    }
    // Example: a row layout lacking only compliance_type_label_info stops at the fourth lookup
    // with id still set to it. The message reads "Missing required view with ID: " followed by
    // package:id/compliance_type_label_info, and the value half is never examined.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

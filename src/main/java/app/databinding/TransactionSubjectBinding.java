/*
 * Binds the subject section, where five views are required and three are optional. bind checks
 * spinner_layout, spinner, action_button, project_spinner and subject_input in that order and
 * throws on the first missing id. init_selection and bank_account are looked up afterwards without
 * a check and may be null. The location spinner is not passed in at all: the constructor finds it
 * on the root itself, so it may also be null. Callers have to null-check these three fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

/**
 * The challan type row (spinner_layout), the location / project spinners, the subject, the salesperson row (salesperson: its choice, the footer's init_selection) and the bank account of the create-transaction screen.
 */
public final class TransactionSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout spinnerLayout;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final ImageView actionButton;

  /**
   * Not supplied by bind. The constructor sets it by searching the root, and it is null when the
   * layout has no location_spinner.
   */
  @Nullable
  public final Spinner locationSpinner;

  @NonNull
  public final Spinner projectSpinner;

  @NonNull
  public final RobotoRegularEditText subjectInput;

  /**
   * Null when the inflated layout has no init_selection view, because bind does not require it.
   */
  @Nullable
  public final RobotoRegularTextView salesperson;

  /**
   * Also optional: null when bank_account is absent.
   */
  @Nullable
  public final RobotoRegularTextView bankAccount;

  private TransactionSubjectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout spinnerLayout, @NonNull Spinner spinner, @NonNull ImageView actionButton, @NonNull Spinner projectSpinner, @NonNull RobotoRegularEditText subjectInput, @Nullable RobotoRegularTextView salesperson, @Nullable RobotoRegularTextView bankAccount) {
    this.rootView = rootView;
    this.spinnerLayout = spinnerLayout;
    this.spinner = spinner;
    this.actionButton = actionButton;
    // findViewById searches the root and all of its descendants.
    this.locationSpinner = rootView.findViewById(R.id.location_spinner);
    this.projectSpinner = projectSpinner;
    this.subjectInput = subjectInput;
    this.salesperson = salesperson;
    this.bankAccount = bankAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transaction_subject_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionSubjectBinding bind(@NonNull View rootView) {
    int id;
    // Only the five required lookups can break out of this block. The optional lookups come after
    // them and never do.
    missingId: {
      id = R.id.spinner_layout;
      LinearLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }
      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }
      id = R.id.action_button;
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.project_spinner;
      Spinner projectSpinner = ViewBindings.findChildViewById(rootView, id);
      if (projectSpinner == null) {
        break missingId;
      }
      id = R.id.subject_input;
      RobotoRegularEditText subjectInput = ViewBindings.findChildViewById(rootView, id);
      if (subjectInput == null) {
        break missingId;
      }

      // There is no null check here, so a missing init_selection or bank_account leaves its field
      // null instead of failing the bind.
      RobotoRegularTextView salesperson = ViewBindings.findChildViewById(rootView, R.id.init_selection);
      RobotoRegularTextView bankAccount = ViewBindings.findChildViewById(rootView, R.id.bank_account);
      return new TransactionSubjectBinding((LinearLayout) rootView, spinnerLayout, spinner, actionButton, projectSpinner, subjectInput, salesperson, bankAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names only one missing id, the first in the order above, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

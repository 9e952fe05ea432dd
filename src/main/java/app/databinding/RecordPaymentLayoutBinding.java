/*
 * Wraps the inflated record_payment_layout tree so the payment screen reads its toolbar, progress
 * bar, inputs, spinners and summary through typed fields. The constructor is private, so instances
 * come only from inflate or bind, and inflate always funnels into bind. bind resolves fourteen
 * children of the root in a fixed order, turns the toolbar block into its own binding as soon as
 * it is found, and throws at the first missing view with that view's resource name. The root
 * itself is held privately and reached only through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

/**
 * The record / edit payment screen (CreatePaymentFragment): contact (and the customer field), payment number, amount, date, mode, deposit account, reference and notes, and the invoices or bills the amount is applied to (summaryView).
 */
public final class RecordPaymentLayoutBinding implements ViewBinding {
  /**
   * Unlike the other fields, the root is private, so outside code reaches it only through getRoot,
   * which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarLabelBinding toolbarLabelBinding;

  @NonNull
  public final ProgressBar progressOverlay;

  @NonNull
  public final RobotoRegularTextView contactName;

  @NonNull
  public final LinearLayout customerAutocomplete;

  @NonNull
  public final RobotoRegularTextView paymentNumberLabel;

  @NonNull
  public final RobotoRegularEditText paymentNumber;

  @NonNull
  public final RobotoRegularEditText amountInput;

  @NonNull
  public final RobotoRegularTextView dateInput;

  @NonNull
  public final Spinner paymentModeSpinner;

  @NonNull
  public final Spinner depositAccountSpinner;

  @NonNull
  public final RobotoRegularEditText referenceInput;

  @NonNull
  public final RobotoRegularEditText notesInput;

  @NonNull
  public final RobotoRegularTextView summary;

  @NonNull
  public final LinearLayout summaryView;

  /**
   * Private, so in this class only bind reaches the constructor, and every argument has been found
   * in the tree before it runs.
   */
  private RecordPaymentLayoutBinding(@NonNull LinearLayout rootView, @NonNull ToolbarLabelBinding toolbarLabelBinding, @NonNull ProgressBar progressOverlay, @NonNull RobotoRegularTextView contactName, @NonNull LinearLayout customerAutocomplete, @NonNull RobotoRegularTextView paymentNumberLabel, @NonNull RobotoRegularEditText paymentNumber, @NonNull RobotoRegularEditText amountInput, @NonNull RobotoRegularTextView dateInput, @NonNull Spinner paymentModeSpinner, @NonNull Spinner depositAccountSpinner, @NonNull RobotoRegularEditText referenceInput, @NonNull RobotoRegularEditText notesInput, @NonNull RobotoRegularTextView summary, @NonNull LinearLayout summaryView) {
    this.rootView = rootView;
    this.toolbarLabelBinding = toolbarLabelBinding;
    this.progressOverlay = progressOverlay;
    this.contactName = contactName;
    this.customerAutocomplete = customerAutocomplete;
    this.paymentNumberLabel = paymentNumberLabel;
    this.paymentNumber = paymentNumber;
    this.amountInput = amountInput;
    this.dateInput = dateInput;
    this.paymentModeSpinner = paymentModeSpinner;
    this.depositAccountSpinner = depositAccountSpinner;
    this.referenceInput = referenceInput;
    this.notesInput = notesInput;
    this.summary = summary;
    this.summaryView = summaryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching is done by addView below, so
    // bind receives the layout's root rather than the parent that inflate(..., true) would return.
    View root = inflater.inflate(R.layout.record_payment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordPaymentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves id on the first absent view. With both
    // amount_input and summary missing, the message names amount_input, because it is checked
    // earlier.
    missingId: {
      id = R.id.toolbar_label_binding;
      View toolbarLabelBindingView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLabelBindingView == null) {
        break missingId;
      }
      // ToolbarLabelBinding.bind runs at once, so a view missing inside the toolbar block is
      // reported before progress_overlay or any later view is looked up.
      ToolbarLabelBinding toolbarLabelBinding = ToolbarLabelBinding.bind(toolbarLabelBindingView);
      id = R.id.progress_overlay;
      ProgressBar progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }
      id = R.id.contact_name;
      RobotoRegularTextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }
      id = R.id.customer_autocomplete;
      // The assignment fixes the expected type: a view with this id that is not a LinearLayout
      // throws ClassCastException here instead of producing the missing-view message.
      LinearLayout customerAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (customerAutocomplete == null) {
        break missingId;
      }
      id = R.id.payment_number_label;
      RobotoRegularTextView paymentNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentNumberLabel == null) {
        break missingId;
      }
      id = R.id.payment_number;
      RobotoRegularEditText paymentNumber = ViewBindings.findChildViewById(rootView, id);
      if (paymentNumber == null) {
        break missingId;
      }
      id = R.id.amount_input;
      RobotoRegularEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }
      id = R.id.date_input;
      RobotoRegularTextView dateInput = ViewBindings.findChildViewById(rootView, id);
      if (dateInput == null) {
        break missingId;
      }
      id = R.id.payment_mode_spinner;
      Spinner paymentModeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (paymentModeSpinner == null) {
        break missingId;
      }
      id = R.id.deposit_account_spinner;
      Spinner depositAccountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (depositAccountSpinner == null) {
        break missingId;
      }
      id = R.id.reference_input;
      RobotoRegularEditText referenceInput = ViewBindings.findChildViewById(rootView, id);
      if (referenceInput == null) {
        break missingId;
      }
      id = R.id.notes_input;
      RobotoRegularEditText notesInput = ViewBindings.findChildViewById(rootView, id);
      if (notesInput == null) {
        break missingId;
      }
      id = R.id.summary;
      RobotoRegularTextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }
      // summary, a text view, and summary_view, its LinearLayout container, are separate ids, and
      // both are required for bind to succeed.
      id = R.id.summary_view;
      LinearLayout summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      // Reached only with all fourteen views found; the root must still be a LinearLayout, or the
      // cast throws ClassCastException.
      return new RecordPaymentLayoutBinding((LinearLayout) rootView, toolbarLabelBinding, progressOverlay, contactName, customerAutocomplete, paymentNumberLabel, paymentNumber, amountInput, dateInput, paymentModeSpinner, depositAccountSpinner, referenceInput, notesInput, summary, summaryView);
    }
    // The local String shares the block label's name. Java keeps labels apart from variables, and
    // the label's scope ended with the block, so this compiles without affecting the break
    // statements.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the name getResourceName produced, in the package:id/entry form, for
    // example one ending in id/amount_input.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

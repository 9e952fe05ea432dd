/*
 * Holds the views of the inflated transaction_content_layout. bind checks fifteen children in a
 * fixed order, binds the included summary card through TransactionNoteCardBinding.bind, and calls
 * the private constructor. The constructor stores these views and then fetches five more itself
 * with plain findViewById. Only the fifteen from bind are required; the later five get no
 * missing-view check. A missing required view makes bind throw a NullPointerException naming the
 * first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.finance.views.RobotoRegularCheckBox;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

/**
 * The reference, currency, payment mode and CFDI rows of the create-transaction screen.
 */
public final class TransactionContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * rateText and quantityInput are the first two required lookups, so if both are missing the
   * message names rate_text.
   */
  @NonNull
  public final RobotoRegularTextView rateText;

  @NonNull
  public final RobotoRegularEditText quantityInput;

  @NonNull
  public final RobotoRegularCheckBox enableCheckBox;

  @NonNull
  public final LinearLayout currencyLayout;

  @NonNull
  public final Spinner currencySpinner;

  @NonNull
  public final Spinner taxSpinner;

  @NonNull
  public final RobotoRegularTextView cfdiReferenceTypeText;

  @NonNull
  public final Spinner cfdiReferenceSpinner;

  @NonNull
  public final Spinner cfdiUsageSpinner;

  @NonNull
  public final Spinner reasonSpinner;

  @NonNull
  public final Spinner referenceInvoiceTypeSpinner;

  @NonNull
  public final RobotoRegularEditText referenceNumber;

  @NonNull
  public final Spinner paymentModeSpinner;

  @NonNull
  public final LinearLayout dateLayout;

  /**
   * A nested holder for the included card, bound from the view with id summary_binding.
   */
  @NonNull
  public final TransactionNoteCardBinding summaryBinding;

  /** The customer field (an autocomplete over the server's customers), its contact's info row and the CRM deal row. */
  @NonNull
  public final View customerAutocomplete;

  @NonNull
  public final LinearLayout contactInfoLayout;

  @NonNull
  public final LinearLayout customerLayout;

  /** The PMS header row with its check box (ResetCheckboxListener), and the payment-form spinner (PostInitRunnable); both hidden. */
  @NonNull
  public final ApplyPmsBinding header;

  @NonNull
  public final Spinner statusSpinner;

  /**
   * Sixteen arguments arrive from bind. The five fields after them are not parameters and are
   * filled from rootView inside this constructor.
   */
  private TransactionContentBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView rateText, @NonNull RobotoRegularEditText quantityInput, @NonNull RobotoRegularCheckBox enableCheckBox, @NonNull LinearLayout currencyLayout, @NonNull Spinner currencySpinner, @NonNull Spinner taxSpinner, @NonNull RobotoRegularTextView cfdiReferenceTypeText, @NonNull Spinner cfdiReferenceSpinner, @NonNull Spinner cfdiUsageSpinner, @NonNull Spinner reasonSpinner, @NonNull Spinner referenceInvoiceTypeSpinner, @NonNull RobotoRegularEditText referenceNumber, @NonNull Spinner paymentModeSpinner, @NonNull LinearLayout dateLayout, @NonNull TransactionNoteCardBinding summaryBinding) {
    this.rootView = rootView;
    this.rateText = rateText;
    this.quantityInput = quantityInput;
    this.enableCheckBox = enableCheckBox;
    this.currencyLayout = currencyLayout;
    this.currencySpinner = currencySpinner;
    this.taxSpinner = taxSpinner;
    this.cfdiReferenceTypeText = cfdiReferenceTypeText;
    this.cfdiReferenceSpinner = cfdiReferenceSpinner;
    this.cfdiUsageSpinner = cfdiUsageSpinner;
    this.reasonSpinner = reasonSpinner;
    this.referenceInvoiceTypeSpinner = referenceInvoiceTypeSpinner;
    this.referenceNumber = referenceNumber;
    this.paymentModeSpinner = paymentModeSpinner;
    this.dateLayout = dateLayout;
    this.summaryBinding = summaryBinding;
    // View.findViewById checks the root itself and its descendants and returns null when nothing
    // has the id. Unlike bind, no exception follows, so these five fields hold null when the
    // layout lacks the id.
    this.customerAutocomplete = rootView.findViewById(R.id.customer_autocomplete);
    this.contactInfoLayout = rootView.findViewById(R.id.contact_info_layout);
    this.customerLayout = rootView.findViewById(R.id.customer_layout);
    // The view found for header is passed to ApplyPmsBinding.bind, which builds the nested holder
    // for that row.
    this.header = ApplyPmsBinding.bind(rootView.findViewById(R.id.header));
    // findViewById's generic result is cast to Spinner on assignment, so a view of another class
    // under status_spinner throws ClassCastException.
    this.statusSpinner = rootView.findViewById(R.id.status_spinner);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, if given, only supplies layout parameters until the addView
    // below.
    View root = inflater.inflate(R.layout.transaction_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each of the fifteen steps sets id before its lookup, so after a break id is the one that
      // failed. For example, a missing tax_spinner leaves id equal to R.id.tax_spinner after five
      // successful lookups.
      id = R.id.rate_text;
      RobotoRegularTextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }
      id = R.id.quantity_input;
      RobotoRegularEditText quantityInput = ViewBindings.findChildViewById(rootView, id);
      if (quantityInput == null) {
        break missingId;
      }
      id = R.id.enable_check_box;
      RobotoRegularCheckBox enableCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (enableCheckBox == null) {
        break missingId;
      }
      id = R.id.currency_layout;
      LinearLayout currencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (currencyLayout == null) {
        break missingId;
      }
      id = R.id.currency_spinner;
      // Spinners are only found here; no adapter or listener is set in this class.
      Spinner currencySpinner = ViewBindings.findChildViewById(rootView, id);
      if (currencySpinner == null) {
        break missingId;
      }
      id = R.id.tax_spinner;
      Spinner taxSpinner = ViewBindings.findChildViewById(rootView, id);
      if (taxSpinner == null) {
        break missingId;
      }
      id = R.id.cfdi_reference_type_text;
      RobotoRegularTextView cfdiReferenceTypeText = ViewBindings.findChildViewById(rootView, id);
      if (cfdiReferenceTypeText == null) {
        break missingId;
      }
      id = R.id.cfdi_reference_spinner;
      Spinner cfdiReferenceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (cfdiReferenceSpinner == null) {
        break missingId;
      }
      id = R.id.cfdi_usage_spinner;
      Spinner cfdiUsageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (cfdiUsageSpinner == null) {
        break missingId;
      }
      id = R.id.reason_spinner;
      Spinner reasonSpinner = ViewBindings.findChildViewById(rootView, id);
      if (reasonSpinner == null) {
        break missingId;
      }
      id = R.id.reference_invoice_type_spinner;
      Spinner referenceInvoiceTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (referenceInvoiceTypeSpinner == null) {
        break missingId;
      }
      id = R.id.reference_number;
      RobotoRegularEditText referenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (referenceNumber == null) {
        break missingId;
      }
      id = R.id.payment_mode_spinner;
      Spinner paymentModeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (paymentModeSpinner == null) {
        break missingId;
      }
      id = R.id.date_layout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }
      // summary_binding is the root of an included layout, fetched as a plain View and only then
      // wrapped.
      id = R.id.summary_binding;
      View summaryBindingView = ViewBindings.findChildViewById(rootView, id);
      if (summaryBindingView == null) {
        break missingId;
      }
      // Runs only after the null check above, so TransactionNoteCardBinding.bind never receives
      // null from here. Any exception it throws for its own children propagates out of this bind.
      TransactionNoteCardBinding summaryBinding = TransactionNoteCardBinding.bind(summaryBindingView);

      // The root is cast to LinearLayout. The five extra lookups happen inside this constructor
      // call, after all required views are confirmed.
      return new TransactionContentBinding((LinearLayout) rootView, rateText, quantityInput, enableCheckBox, currencyLayout, currencySpinner, taxSpinner, cfdiReferenceTypeText, cfdiReferenceSpinner, cfdiUsageSpinner, reasonSpinner, referenceInvoiceTypeSpinner, referenceNumber, paymentModeSpinner, dateLayout, summaryBinding);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of one payment row of item_payment_detail under a LinearLayout root: a delete
 * TextView, a separator, a payment-mode spinner, the amount input, the deposit-to spinner and its
 * layout. inflate builds the row, optionally adds it to a parent and passes it to bind. bind
 * resolves each field by id in declaration order. It returns a binding only when every lookup
 * succeeded, and otherwise throws a NullPointerException that names the failed id. Two fields are
 * filled from the same id as two others, so eight fields resolve to six distinct views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout item_payment_detail: the views that CloseAccountAndSplitPaymentClickListener, SplitPaymentFragment, TransactionActionClickListener read.
 * The save reads the row's amount and deposit account as amountInput and accountSpinner: the same views as amount and depositToSpinner.
 */
public final class PaymentDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView deleteSplitPayment;

  @NonNull
  public final View lineSeparator;

  @NonNull
  public final Spinner paymentModeSpinner;

  @NonNull
  public final Spinner accountSpinner;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final EditText amount;

  @NonNull
  public final Spinner depositToSpinner;

  @NonNull
  public final LinearLayout depositToLayout;

  public PaymentDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView deleteSplitPayment, @NonNull View lineSeparator, @NonNull Spinner paymentModeSpinner, @NonNull Spinner accountSpinner, @NonNull EditText amountInput, @NonNull EditText amount, @NonNull Spinner depositToSpinner, @NonNull LinearLayout depositToLayout) {
    this.rootView = rootView;
    this.deleteSplitPayment = deleteSplitPayment;
    this.lineSeparator = lineSeparator;
    this.paymentModeSpinner = paymentModeSpinner;
    this.accountSpinner = accountSpinner;
    this.amountInput = amountInput;
    this.amount = amount;
    this.depositToSpinner = depositToSpinner;
    this.depositToLayout = depositToLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only lends layout params because attachToRoot is false. The row is
    // attached by hand afterwards, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_payment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the id of the lookup
    // that failed.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.delete_split_payment;
      TextView deleteSplitPayment = ViewBindings.findChildViewById(rootView, id);
      if (deleteSplitPayment == null) {
        break missingId;
      }

      id = R.id.line_separator;
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.payment_mode_spinner;
      Spinner paymentModeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (paymentModeSpinner == null) {
        break missingId;
      }

      // This lookup uses deposit_to_spinner, the same id as depositToSpinner below. If that view
      // is absent, bind stops here, and the amount and deposit_to_layout lookups never run.
      id = R.id.deposit_to_spinner;
      Spinner accountSpinner = ViewBindings.findChildViewById(rootView, id);
      if (accountSpinner == null) {
        break missingId;
      }

      id = R.id.amount;
      EditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      // Repeats amountInput's lookup on the same root with the same id, so it finds the same view.
      // Because that earlier check already passed, this one does not break out.
      id = R.id.amount;
      EditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.deposit_to_spinner;
      Spinner depositToSpinner = ViewBindings.findChildViewById(rootView, id);
      if (depositToSpinner == null) {
        break missingId;
      }

      id = R.id.deposit_to_layout;
      LinearLayout depositToLayout = ViewBindings.findChildViewById(rootView, id);
      if (depositToLayout == null) {
        break missingId;
      }

      // Reached only after all eight checks pass. The cast needs a LinearLayout at the top of the
      // layout and throws ClassCastException for any other root type.
      return new PaymentDetailBinding((LinearLayout) rootView, deleteSplitPayment, lineSeparator, paymentModeSpinner, accountSpinner, amountInput, amount, depositToSpinner, depositToLayout);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    // It throws if the id is not a known resource.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

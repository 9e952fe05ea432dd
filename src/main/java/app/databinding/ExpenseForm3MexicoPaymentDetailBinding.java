/*
 * Binds the expense_form3_mexico_payment_detail layout: a header text and two pairs of a
 * LinearLayout and a Spinner, one pair for payment method and one for payment form. inflate yields
 * the detached layout root, attaches it only when asked and passes it to bind. bind checks five
 * children in a fixed order. It either builds the binding or throws naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout expense_form3_mexico_payment_detail: an included block of SubscriptionTermBinding.
 */
public final class ExpenseForm3MexicoPaymentDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The method and form rows are each a layout plus a spinner, and bind requires all four views in
   * method-then-form order.
   */
  @NonNull
  public final LinearLayout paymentMethodLayout;

  @NonNull
  public final Spinner paymentMethodSpinner;

  @NonNull
  public final LinearLayout paymentFormLayout;

  @NonNull
  public final Spinner paymentFormSpinner;

  @NonNull
  public final TextView paymentDetailsHeader;

  public ExpenseForm3MexicoPaymentDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout paymentMethodLayout, @NonNull Spinner paymentMethodSpinner, @NonNull LinearLayout paymentFormLayout, @NonNull Spinner paymentFormSpinner, @NonNull TextView paymentDetailsHeader) {
    this.rootView = rootView;
    this.paymentMethodLayout = paymentMethodLayout;
    this.paymentMethodSpinner = paymentMethodSpinner;
    this.paymentFormLayout = paymentFormLayout;
    this.paymentFormSpinner = paymentFormSpinner;
    this.paymentDetailsHeader = paymentDetailsHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpenseForm3MexicoPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpenseForm3MexicoPaymentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false keeps inflate returning the layout root instead of parent, which is what bind and
    // its root cast expect.
    View root = inflater.inflate(R.layout.expense_form3_mexico_payment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpenseForm3MexicoPaymentDetailBinding bind(@NonNull View rootView) {
    // Set before each search, so after a break it names the lookup that failed.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.payment_method_layout;
      LinearLayout paymentMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLayout == null) {
        break missingId;
      }

      id = R.id.payment_method_spinner;
      Spinner paymentMethodSpinner = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodSpinner == null) {
        break missingId;
      }

      id = R.id.payment_form_layout;
      LinearLayout paymentFormLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentFormLayout == null) {
        break missingId;
      }

      // As with every lookup here, a view of the wrong class under this id throws
      // ClassCastException at the assignment rather than breaking out.
      id = R.id.payment_form_spinner;
      Spinner paymentFormSpinner = ViewBindings.findChildViewById(rootView, id);
      if (paymentFormSpinner == null) {
        break missingId;
      }

      id = R.id.payment_details_header;
      TextView paymentDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsHeader == null) {
        break missingId;
      }

      return new ExpenseForm3MexicoPaymentDetailBinding((LinearLayout) rootView, paymentMethodLayout, paymentMethodSpinner, paymentFormLayout, paymentFormSpinner, paymentDetailsHeader);
    }
    // e.g. with both payment-method views present and payment_form_layout absent, the block stops
    // there and the message names payment_form_layout.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

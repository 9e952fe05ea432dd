/*
 * Holds the views of the subscription_payment_form_block layout: an outer container, a payment
 * form row and a payment method row, each row with its Spinner. inflate builds the layout and
 * passes its root to bind. bind is the only code that calls the private constructor, so each
 * instance comes from a bind that found all five views. The first view not found ends bind with a
 * NullPointerException that names its resource.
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
import com.zoho.zsm.R;

/**
 * Binding of the payment-form block of the subscription screens (subscription_payment_form_block): the
 * container of the offline payment details and the payment form row with its spinner.
 */
public final class SubscriptionPaymentFormBlockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout paymentFormLayout;

  @NonNull
  public final Spinner paymentFormSpinner;

  @NonNull
  public final LinearLayout paymentMethodLayout;

  @NonNull
  public final Spinner paymentMethodSpinner;

  /**
   * Private, so code outside this class cannot build a binding with an unset view; it only stores
   * the views.
   */
  private SubscriptionPaymentFormBlockBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull LinearLayout paymentFormLayout, @NonNull Spinner paymentFormSpinner, @NonNull LinearLayout paymentMethodLayout, @NonNull Spinner paymentMethodSpinner) {
    this.rootView = rootView;
    this.container = container;
    this.paymentFormLayout = paymentFormLayout;
    this.paymentFormSpinner = paymentFormSpinner;
    this.paymentMethodLayout = paymentMethodLayout;
    this.paymentMethodSpinner = paymentMethodSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionPaymentFormBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionPaymentFormBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is attached only by addView below, when
    // attachToParent is true. A null parent with attachToParent true throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.subscription_payment_form_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionPaymentFormBlockBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw, with id still set to
    // the view it was looking for.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.payment_form_layout;
      LinearLayout paymentFormLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentFormLayout == null) {
        break missingId;
      }
      id = R.id.payment_form_spinner;
      // The declared Spinner type is the cast target, so a view with this id of another type
      // throws ClassCastException.
      Spinner paymentFormSpinner = ViewBindings.findChildViewById(rootView, id);
      if (paymentFormSpinner == null) {
        break missingId;
      }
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
      return new SubscriptionPaymentFormBlockBinding((LinearLayout) rootView, container, paymentFormLayout, paymentFormSpinner, paymentMethodLayout, paymentMethodSpinner);
    }
    // This String local named missingId does not clash with the block label, since Java keeps
    // label names and variable names apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

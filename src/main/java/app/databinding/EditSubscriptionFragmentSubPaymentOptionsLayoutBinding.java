/*
 * Exposes the payment-options block of the edit screen as typed views. These are the payment-terms
 * spinner, the gateway containers and label, the payment-mode switch and the partial-payment
 * option. The inflate overloads build the tree and pass it to bind. bind resolves seven required
 * descendants in a fixed order and constructs the binding only if every one is found. A missing
 * view ends the chain with an exception naming its id.
 */
package app.databinding;

import android.widget.Spinner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout edit_subscription_fragment_sub_payment_options_layout: an included block of EditSubscriptionFragmentBinding.
 */
public final class EditSubscriptionFragmentSubPaymentOptionsLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Spinner paymentTermsSpinner;

  @NonNull
  public final LinearLayout paymentGateways;

  @NonNull
  public final LinearLayout paymentGatewaysLayout;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat paymentModeSwitch;

  @NonNull
  public final android.widget.TextView paymentGatewaysLabel;

  @NonNull
  public final LinearLayout partialPaymentLayout;

  @NonNull
  public final android.widget.CheckBox allowPartialPaymentsCheckBox;

  /**
   * Assigns the eight views directly; callers using it outside bind are responsible for passing
   * views from one layout.
   */
  public EditSubscriptionFragmentSubPaymentOptionsLayoutBinding(@NonNull LinearLayout rootView, @NonNull Spinner paymentTermsSpinner, @NonNull LinearLayout paymentGateways, @NonNull LinearLayout paymentGatewaysLayout, @NonNull androidx.appcompat.widget.SwitchCompat paymentModeSwitch, @NonNull android.widget.TextView paymentGatewaysLabel, @NonNull LinearLayout partialPaymentLayout, @NonNull android.widget.CheckBox allowPartialPaymentsCheckBox) {
    this.rootView = rootView;
    this.paymentTermsSpinner = paymentTermsSpinner;
    this.paymentGateways = paymentGateways;
    this.paymentGatewaysLayout = paymentGatewaysLayout;
    this.paymentModeSwitch = paymentModeSwitch;
    this.paymentGatewaysLabel = paymentGatewaysLabel;
    this.partialPaymentLayout = partialPaymentLayout;
    this.allowPartialPaymentsCheckBox = allowPartialPaymentsCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditSubscriptionFragmentSubPaymentOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the tree is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditSubscriptionFragmentSubPaymentOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False keeps the inflated root as the returned view; the optional attach happens separately
    // below.
    View root = inflater.inflate(R.layout.edit_subscription_fragment_sub_payment_options_layout, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditSubscriptionFragmentSubPaymentOptionsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.payment_terms_spinner;
      Spinner paymentTermsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (paymentTermsSpinner == null) {
        break missingId;
      }

      id = R.id.payment_gateways;
      // paymentGateways and paymentGatewaysLayout are distinct ids, so both must be present as
      // separate views.
      LinearLayout paymentGateways = ViewBindings.findChildViewById(rootView, id);
      if (paymentGateways == null) {
        break missingId;
      }

      id = R.id.payment_gateways_layout;
      LinearLayout paymentGatewaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentGatewaysLayout == null) {
        break missingId;
      }

      id = R.id.payment_mode_switch;
      // The switch is the AppCompat SwitchCompat type, so a framework Switch with this id would
      // fail the cast.
      androidx.appcompat.widget.SwitchCompat paymentModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (paymentModeSwitch == null) {
        break missingId;
      }
      id = R.id.payment_gateways_label;
      // The label is required like the containers; a layout variant without it fails binding here.
      android.widget.TextView paymentGatewaysLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentGatewaysLabel == null) {
        break missingId;
      }
      id = R.id.partial_payment_layout;
      LinearLayout partialPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (partialPaymentLayout == null) {
        break missingId;
      }
      id = R.id.allow_partial_payments_checkbox;
      // Checked last, so an error naming this checkbox means all six earlier views were found.
      android.widget.CheckBox allowPartialPaymentsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (allowPartialPaymentsCheckBox == null) {
        break missingId;
      }
      // The cast of rootView assumes the layout's top element is a LinearLayout.
      return new EditSubscriptionFragmentSubPaymentOptionsLayoutBinding((LinearLayout) rootView, paymentTermsSpinner, paymentGateways, paymentGatewaysLayout, paymentModeSwitch, paymentGatewaysLabel, partialPaymentLayout, allowPartialPaymentsCheckBox);
    }
    // The message uses the id left over from the failed step.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

/*
 * Holds typed references to the views of the partial_payment layout: two check boxes, a due-date
 * spinner, a material button and five LinearLayout sections for gateways, optional content and the
 * partial-payment amount, info and switch rows. Both inflate methods end in bind, which looks up
 * the nine children in order. bind returns the binding only when every view is found; otherwise it
 * throws naming the first missing id. Callers then work through the final fields without further
 * lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.Spinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout partial_payment: the views that SubscriptionTermFragment reads.
 */
public final class PartialPaymentBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the partial_payment root must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * This class reads no check state and adds no listeners; isChecked and any listeners are left to
   * the holder of the binding.
   */
  @NonNull
  public final CheckBox receivePayment;

  @NonNull
  public final Spinner duePicker;

  /**
   * Bound from the id payment_gateways, so the field name and the layout id differ; search the
   * layout for payment_gateways, not gateways_layout.
   */
  @NonNull
  public final LinearLayout gatewaysLayout;

  @NonNull
  public final MaterialButton openButton;

  @NonNull
  public final LinearLayout optionalLayout;

  @NonNull
  public final CheckBox allowPartialPayment;

  @NonNull
  public final LinearLayout partialPaymentAmountLayout;

  @NonNull
  public final LinearLayout partialPaymentInfoLayout;

  @NonNull
  public final LinearLayout partialPaymentSwitchLayout;

  /**
   * Stores the nine views bind found, in lookup order.
   */
  public PartialPaymentBinding(@NonNull LinearLayout rootView, @NonNull CheckBox receivePayment, @NonNull Spinner duePicker, @NonNull LinearLayout gatewaysLayout, @NonNull MaterialButton openButton, @NonNull LinearLayout optionalLayout, @NonNull CheckBox allowPartialPayment, @NonNull LinearLayout partialPaymentAmountLayout, @NonNull LinearLayout partialPaymentInfoLayout, @NonNull LinearLayout partialPaymentSwitchLayout) {
    this.rootView = rootView;
    this.receivePayment = receivePayment;
    this.duePicker = duePicker;
    this.gatewaysLayout = gatewaysLayout;
    this.openButton = openButton;
    this.optionalLayout = optionalLayout;
    this.allowPartialPayment = allowPartialPayment;
    this.partialPaymentAmountLayout = partialPaymentAmountLayout;
    this.partialPaymentInfoLayout = partialPaymentInfoLayout;
    this.partialPaymentSwitchLayout = partialPaymentSwitchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so inflate returns the partial_payment root itself rather than the parent.
    View root = inflater.inflate(R.layout.partial_payment, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialPaymentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // receive_payment is checked first and wins the error message when several views are
      // missing.
      id = R.id.receive_payment;
      CheckBox receivePayment = ViewBindings.findChildViewById(rootView, id);
      if (receivePayment == null) {
        break missingId;
      }

      id = R.id.due_picker;
      // The generic lookup result is cast to Spinner on assignment; a different view type under
      // due_picker throws ClassCastException.
      Spinner duePicker = ViewBindings.findChildViewById(rootView, id);
      if (duePicker == null) {
        break missingId;
      }

      id = R.id.payment_gateways;
      LinearLayout gatewaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (gatewaysLayout == null) {
        break missingId;
      }

      id = R.id.open_button;
      MaterialButton openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      id = R.id.optional_layout;
      LinearLayout optionalLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionalLayout == null) {
        break missingId;
      }

      id = R.id.allow_partial_payment;
      CheckBox allowPartialPayment = ViewBindings.findChildViewById(rootView, id);
      if (allowPartialPayment == null) {
        break missingId;
      }

      id = R.id.partial_payment_amount_layout;
      LinearLayout partialPaymentAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (partialPaymentAmountLayout == null) {
        break missingId;
      }

      id = R.id.partial_payment_info_layout;
      LinearLayout partialPaymentInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (partialPaymentInfoLayout == null) {
        break missingId;
      }

      id = R.id.partial_payment_switch_layout;
      LinearLayout partialPaymentSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (partialPaymentSwitchLayout == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed.
      return new PartialPaymentBinding((LinearLayout) rootView, receivePayment, duePicker, gatewaysLayout, openButton, optionalLayout, allowPartialPayment, partialPaymentAmountLayout, partialPaymentInfoLayout, partialPaymentSwitchLayout);
    }
    // If payment_gateways is missing, the message ends with :id/payment_gateways, the id name
    // rather than the field name gatewaysLayout.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

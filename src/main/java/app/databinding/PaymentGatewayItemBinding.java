/*
 * Binds one payment_gateway_item: a CheckBox with the gateway's name, a LinearLayout for a type
 * choice with two RobotoRegularRadioButtons named standard and business, and an error TextView,
 * all under a LinearLayout root. inflate creates the item, optionally attaches it and passes it to
 * bind. bind resolves the five views in declaration order and throws a NullPointerException naming
 * the first id it cannot find.
 */
package app.databinding;

import com.zoho.finance.views.RobotoRegularRadioButton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout payment_gateway_item: the views that EditSubscriptionFragment reads.
 */
public final class PaymentGatewayItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox gatewayName;

  @NonNull
  public final LinearLayout paypalTypeLayout;

  @NonNull
  public final RobotoRegularRadioButton standard;

  @NonNull
  public final RobotoRegularRadioButton business;

  @NonNull
  public final TextView errorMessage;

  public PaymentGatewayItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox gatewayName, @NonNull LinearLayout paypalTypeLayout, @NonNull RobotoRegularRadioButton standard, @NonNull RobotoRegularRadioButton business, @NonNull TextView errorMessage) {
    this.rootView = rootView;
    this.gatewayName = gatewayName;
    this.paypalTypeLayout = paypalTypeLayout;
    this.standard = standard;
    this.business = business;
    this.errorMessage = errorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentGatewayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentGatewayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when a parent is passed, so the parent only lends layout params.
    // The explicit addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.payment_gateway_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentGatewayItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.gateway_name;
      CheckBox gatewayName = ViewBindings.findChildViewById(rootView, id);
      if (gatewayName == null) {
        break missingId;
      }

      id = R.id.paypal_type_layout;
      LinearLayout paypalTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (paypalTypeLayout == null) {
        break missingId;
      }

      // standard and business are looked up from rootView rather than from paypalTypeLayout, so
      // each is found by id wherever it sits among rootView's descendants.
      id = R.id.standard;
      RobotoRegularRadioButton standard = ViewBindings.findChildViewById(rootView, id);
      if (standard == null) {
        break missingId;
      }

      id = R.id.business;
      RobotoRegularRadioButton business = ViewBindings.findChildViewById(rootView, id);
      if (business == null) {
        break missingId;
      }

      // This is the last lookup. If it fails, every earlier view was found, so the message names
      // error_message alone.
      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout at the top of the layout and throws ClassCastException for
      // any other root.
      return new PaymentGatewayItemBinding((LinearLayout) rootView, gatewayName, paypalTypeLayout, standard, business, errorMessage);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

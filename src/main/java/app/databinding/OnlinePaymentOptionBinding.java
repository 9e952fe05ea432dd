/*
 * Inflates the online payment option layout and wraps its views: a switch, an error message, a
 * radio group and two radio buttons under a LinearLayout root. The work happens in inflate. It
 * looks up each required child by id in a fixed order, then either hands all the views to the
 * constructor or throws if any is absent. A binding built through inflate therefore never holds a
 * null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.finance.views.RobotoRegularRadioButton;
import com.zoho.finance.views.RobotoRegularSwitchCompat;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class OnlinePaymentOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RobotoRegularRadioButton business;

  @NonNull
  public final RobotoRegularTextView errorMessage;

  @NonNull
  public final RobotoRegularSwitchCompat gatewayName;

  @NonNull
  public final RadioGroup paypalType;

  @NonNull
  public final RobotoRegularRadioButton standard;

  public OnlinePaymentOptionBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularRadioButton business, @NonNull RobotoRegularTextView errorMessage,
      @NonNull RobotoRegularSwitchCompat gatewayName, @NonNull RadioGroup paypalType,
      @NonNull RobotoRegularRadioButton standard) {
    this.rootView = rootView;
    this.business = business;
    this.errorMessage = errorMessage;
    this.gatewayName = gatewayName;
    this.paypalType = paypalType;
    this.standard = standard;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlinePaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable LinearLayout parent) {
    // attachToRoot is false, so the new view is not added to parent. The parent only supplies
    // layout parameters, and the caller must add the root itself.
    View rootView = inflater.inflate(R.layout.online_payment_option, parent, false);
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view. For example, if only error_message is absent, business is found and the break happens
    // with id set to R.id.error_message.
    missingId: {
      id = R.id.business;
      RobotoRegularRadioButton business = ViewBindings.findChildViewById(rootView, id);
      if (business == null) {
        break missingId;
      }

      id = R.id.error_message;
      RobotoRegularTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.gateway_name;
      RobotoRegularSwitchCompat gatewayName = ViewBindings.findChildViewById(rootView, id);
      if (gatewayName == null) {
        break missingId;
      }

      id = R.id.paypal_type;
      RadioGroup paypalType = ViewBindings.findChildViewById(rootView, id);
      if (paypalType == null) {
        break missingId;
      }

      id = R.id.standard;
      RobotoRegularRadioButton standard = ViewBindings.findChildViewById(rootView, id);
      if (standard == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root fails here
      // with a ClassCastException.
      return new OnlinePaymentOptionBinding((LinearLayout) rootView, business, errorMessage,
          gatewayName, paypalType, standard);
    }
    // getResourceName gives the full package:type/entry name, so the exception message identifies
    // the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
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
  public final RecyclerView paymentTermsSpinner;

  @NonNull
  public final LinearLayout paymentGateways;

  @NonNull
  public final LinearLayout paymentGatewaysLayout;

  public EditSubscriptionFragmentSubPaymentOptionsLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView paymentTermsSpinner, @NonNull LinearLayout paymentGateways, @NonNull LinearLayout paymentGatewaysLayout) {
    this.rootView = rootView;
    this.paymentTermsSpinner = paymentTermsSpinner;
    this.paymentGateways = paymentGateways;
    this.paymentGatewaysLayout = paymentGatewaysLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditSubscriptionFragmentSubPaymentOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditSubscriptionFragmentSubPaymentOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_subscription_fragment_sub_payment_options_layout, parent, false);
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
      RecyclerView paymentTermsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (paymentTermsSpinner == null) {
        break missingId;
      }

      id = R.id.payment_gateways;
      LinearLayout paymentGateways = ViewBindings.findChildViewById(rootView, id);
      if (paymentGateways == null) {
        break missingId;
      }

      id = R.id.payment_gateways_layout;
      LinearLayout paymentGatewaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentGatewaysLayout == null) {
        break missingId;
      }

      return new EditSubscriptionFragmentSubPaymentOptionsLayoutBinding((LinearLayout) rootView, paymentTermsSpinner, paymentGateways, paymentGatewaysLayout);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

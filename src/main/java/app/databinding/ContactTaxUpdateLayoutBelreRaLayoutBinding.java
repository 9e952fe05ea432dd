package app.databinding;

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
 * Binding of layout contact_tax_update_layout_belre_ra_layout: an included block of ContactTaxUpdateLayoutBinding.
 */
public final class ContactTaxUpdateLayoutBelreRaLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout taxRateLayout;

  @NonNull
  public final LinearLayout exemptionReasonLayout;

  @NonNull
  public final LinearLayout cylaRelLayout;

  public ContactTaxUpdateLayoutBelreRaLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout taxRateLayout, @NonNull LinearLayout exemptionReasonLayout, @NonNull LinearLayout cylaRelLayout) {
    this.rootView = rootView;
    this.taxRateLayout = taxRateLayout;
    this.exemptionReasonLayout = exemptionReasonLayout;
    this.cylaRelLayout = cylaRelLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactTaxUpdateLayoutBelreRaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactTaxUpdateLayoutBelreRaLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_tax_update_layout_belre_ra_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactTaxUpdateLayoutBelreRaLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.tax_rate_layout;
      LinearLayout taxRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxRateLayout == null) {
        break missingId;
      }

      id = R.id.exemption_reason_layout;
      LinearLayout exemptionReasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (exemptionReasonLayout == null) {
        break missingId;
      }

      id = R.id.cyla_rel_layout;
      LinearLayout cylaRelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cylaRelLayout == null) {
        break missingId;
      }

      return new ContactTaxUpdateLayoutBelreRaLayoutBinding((LinearLayout) rootView, taxRateLayout, exemptionReasonLayout, cylaRelLayout);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

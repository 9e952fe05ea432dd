package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.zoho.zsm.R;

/**
 * Binding of layout organization_profile_address_details: an included block of OrganizationProfileBinding.
 */
public final class OrganizationProfileAddressDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton otherAddressButton;

  @NonNull
  public final EditText stateSpinner;

  @NonNull
  public final AutoCompleteTextView countryValue;

  @NonNull
  public final LinearLayout paymentsReceivedLayout;

  @NonNull
  public final MaterialButton locationButton;

  @NonNull
  public final CheckBox useSameAddressCheckBox;

  public OrganizationProfileAddressDetailsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton otherAddressButton, @NonNull EditText stateSpinner, @NonNull AutoCompleteTextView countryValue, @NonNull LinearLayout paymentsReceivedLayout, @NonNull MaterialButton locationButton, @NonNull CheckBox useSameAddressCheckBox) {
    this.useSameAddressCheckBox = useSameAddressCheckBox;
    this.locationButton = locationButton;
    this.paymentsReceivedLayout = paymentsReceivedLayout;
    this.countryValue = countryValue;
    this.rootView = rootView;
    this.otherAddressButton = otherAddressButton;
    this.stateSpinner = stateSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizationProfileAddressDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationProfileAddressDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.organization_profile_address_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationProfileAddressDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.other_address_button;
      MaterialButton otherAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (otherAddressButton == null) {
        break missingId;
      }

      id = R.id.state_spinner;
      EditText stateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stateSpinner == null) {
        break missingId;
      }

      id = R.id.country_value;
      AutoCompleteTextView countryValue = ViewBindings.findChildViewById(rootView, id);
      if (countryValue == null) {
        break missingId;
      }

      id = R.id.payments_received_layout;
      LinearLayout paymentsReceivedLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentsReceivedLayout == null) {
        break missingId;
      }

      id = R.id.location_button;
      MaterialButton locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.use_same_address_check_box;
      CheckBox useSameAddressCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (useSameAddressCheckBox == null) {
        break missingId;
      }

      return new OrganizationProfileAddressDetailsBinding((LinearLayout) rootView, otherAddressButton, stateSpinner, countryValue, paymentsReceivedLayout, locationButton, useSameAddressCheckBox);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

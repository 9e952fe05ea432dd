package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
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

  public OrganizationProfileAddressDetailsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton otherAddressButton, @NonNull EditText stateSpinner) {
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

      return new OrganizationProfileAddressDetailsBinding((LinearLayout) rootView, otherAddressButton, stateSpinner);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

/*
 * Maps the address_details sheet to eleven TextView references. inflate creates the layout, and
 * bind resolves each id in turn, building the binding only when all are found. The state, street,
 * city, postal code, business location, save and close views all come from one root. A missing id
 * stops binding with a NullPointerException that names it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout address_details: the views that AddressDetailsBottomSheet reads.
 */
public final class AddressDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView stateValue;

  @NonNull
  public final TextView stateSpinner;

  @NonNull
  public final TextView businessLocation;

  @NonNull
  public final TextView postalCodeLabel;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView saveAddress;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView postalCode;

  @NonNull
  public final TextView street1Name;

  @NonNull
  public final TextView street2Name;

  @NonNull
  public final TextView cityName;

  public AddressDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView stateValue, @NonNull TextView stateSpinner, @NonNull TextView businessLocation, @NonNull TextView postalCodeLabel, @NonNull TextView stateText, @NonNull TextView saveAddress, @NonNull TextView close, @NonNull TextView postalCode, @NonNull TextView street1Name, @NonNull TextView street2Name, @NonNull TextView cityName) {
    this.rootView = rootView;
    this.stateValue = stateValue;
    this.stateSpinner = stateSpinner;
    this.businessLocation = businessLocation;
    this.postalCodeLabel = postalCodeLabel;
    this.stateText = stateText;
    this.saveAddress = saveAddress;
    this.close = close;
    this.postalCode = postalCode;
    this.street1Name = street1Name;
    this.street2Name = street2Name;
    this.cityName = cityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is done by addView below when
    // asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.address_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // For example, with the first six views present and close missing, six lookups succeed, the
      // seventh breaks out with close's id, and the last four views are never searched.
      id = R.id.state_value;
      TextView stateValue = ViewBindings.findChildViewById(rootView, id);
      if (stateValue == null) {
        break missingId;
      }

      id = R.id.state_spinner;
      TextView stateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stateSpinner == null) {
        break missingId;
      }

      id = R.id.business_location;
      TextView businessLocation = ViewBindings.findChildViewById(rootView, id);
      if (businessLocation == null) {
        break missingId;
      }

      id = R.id.postal_code_label;
      TextView postalCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeLabel == null) {
        break missingId;
      }

      id = R.id.state_text;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.save_address;
      TextView saveAddress = ViewBindings.findChildViewById(rootView, id);
      if (saveAddress == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.postal_code;
      TextView postalCode = ViewBindings.findChildViewById(rootView, id);
      if (postalCode == null) {
        break missingId;
      }

      id = R.id.street1_name;
      TextView street1Name = ViewBindings.findChildViewById(rootView, id);
      if (street1Name == null) {
        break missingId;
      }

      id = R.id.street2_name;
      TextView street2Name = ViewBindings.findChildViewById(rootView, id);
      if (street2Name == null) {
        break missingId;
      }

      id = R.id.city_name;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; it runs only after all eleven lookups succeed, so a
      // wrong root type shows up as ClassCastException rather than a missing-view error.
      return new AddressDetailsBinding((LinearLayout) rootView, stateValue, stateSpinner, businessLocation, postalCodeLabel, stateText, saveAddress, close, postalCode, street1Name, street2Name, cityName);
    }
    // Converts the id left from the failed lookup into its package:id/name resource string for the
    // message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

/*
 * Wraps the address block of the organization profile. It holds a country auto-complete, a state
 * spinner with its loading container, location and other-address buttons, a same-address check
 * box, a payments-received layout, and the views named et through et10 and cb. inflate creates the
 * block, and bind looks up its eighteen required views in a fixed order. bind wraps
 * states_loading_layout in a LoaderContainerBinding, then either returns a binding holding every
 * reference or throws naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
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
  public final Spinner stateSpinner;

  @NonNull
  public final AutoCompleteTextView countryValue;

  @NonNull
  public final LinearLayout paymentsReceivedLayout;

  @NonNull
  public final MaterialButton locationButton;

  @NonNull
  public final CheckBox useSameAddressCheckBox;

  @NonNull
  public final EditText et;

  @NonNull
  public final EditText et2;

  @NonNull
  public final EditText et3;

  @NonNull
  public final EditText et4;

  @NonNull
  public final EditText et5;

  @NonNull
  public final EditText et6;

  @NonNull
  public final EditText et7;

  @NonNull
  public final EditText et8;

  @NonNull
  public final EditText et9;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final EditText et10;

  /**
   * A nested binding rather than a view, built from the child with id states_loading_layout.
   */
  @NonNull
  public final LoaderContainerBinding statesLoadingLayout;

  /**
   * The fields are assigned in a different order from the parameters, which has no effect; only
   * the argument order matters, and bind follows it. Ten EditText parameters sit in a run, so
   * swapped arguments would compile unnoticed.
   */
  public OrganizationProfileAddressDetailsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton otherAddressButton, @NonNull Spinner stateSpinner, @NonNull AutoCompleteTextView countryValue, @NonNull LinearLayout paymentsReceivedLayout, @NonNull MaterialButton locationButton, @NonNull CheckBox useSameAddressCheckBox, @NonNull EditText et, @NonNull EditText et2, @NonNull EditText et3, @NonNull EditText et4, @NonNull EditText et5, @NonNull EditText et6, @NonNull EditText et7, @NonNull EditText et8, @NonNull EditText et9, @NonNull CheckBox cb, @NonNull EditText et10, @NonNull LoaderContainerBinding statesLoadingLayout) {
    this.statesLoadingLayout = statesLoadingLayout;
    this.et10 = et10;
    this.cb = cb;
    this.et9 = et9;
    this.et8 = et8;
    this.et7 = et7;
    this.et6 = et6;
    this.et5 = et5;
    this.et4 = et4;
    this.et3 = et3;
    this.et2 = et2;
    this.et = et;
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
    // A null parent and no attach means the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationProfileAddressDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attach false the inflater returns the block's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.organization_profile_address_details, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationProfileAddressDetailsBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that, once a check breaks out, the code after the
    // block can name the missing view.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.other_address_button;
      MaterialButton otherAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (otherAddressButton == null) {
        break missingId;
      }

      id = R.id.state_spinner;
      Spinner stateSpinner = ViewBindings.findChildViewById(rootView, id);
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

      // The et views are checked one by one in this order, so the order only decides which missing
      // id is reported first.
      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.et2;
      EditText et2 = ViewBindings.findChildViewById(rootView, id);
      if (et2 == null) {
        break missingId;
      }

      id = R.id.et3;
      EditText et3 = ViewBindings.findChildViewById(rootView, id);
      if (et3 == null) {
        break missingId;
      }

      id = R.id.et4;
      EditText et4 = ViewBindings.findChildViewById(rootView, id);
      if (et4 == null) {
        break missingId;
      }

      id = R.id.et5;
      EditText et5 = ViewBindings.findChildViewById(rootView, id);
      if (et5 == null) {
        break missingId;
      }

      id = R.id.et6;
      EditText et6 = ViewBindings.findChildViewById(rootView, id);
      if (et6 == null) {
        break missingId;
      }

      id = R.id.et7;
      EditText et7 = ViewBindings.findChildViewById(rootView, id);
      if (et7 == null) {
        break missingId;
      }

      id = R.id.et8;
      EditText et8 = ViewBindings.findChildViewById(rootView, id);
      if (et8 == null) {
        break missingId;
      }

      id = R.id.et9;
      EditText et9 = ViewBindings.findChildViewById(rootView, id);
      if (et9 == null) {
        break missingId;
      }

      // cb is checked between et9 and et10, matching its position in the constructor.
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.et10;
      EditText et10 = ViewBindings.findChildViewById(rootView, id);
      if (et10 == null) {
        break missingId;
      }

      id = R.id.states_loading_layout;
      View statesLoadingLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (statesLoadingLayoutView == null) {
        break missingId;
      }
      // The nested binding is created only after its view is found, so a missing
      // states_loading_layout is reported by that id.
      LoaderContainerBinding statesLoadingLayout = LoaderContainerBinding.bind(statesLoadingLayoutView);

      // Reached only after all eighteen lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new OrganizationProfileAddressDetailsBinding((LinearLayout) rootView, otherAddressButton, stateSpinner, countryValue, paymentsReceivedLayout, locationButton, useSameAddressCheckBox, et, et2, et3, et4, et5, et6, et7, et8, et9, cb, et10, statesLoadingLayout);
    }
    // Example: with country_value absent, the first two lookups pass and the third breaks out with
    // id still set to country_value. The exception names package:id/country_value, and the
    // remaining fifteen views are never looked up.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

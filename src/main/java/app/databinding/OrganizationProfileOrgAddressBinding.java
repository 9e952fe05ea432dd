/*
 * Binds organization_profile_org_address, a LinearLayout root with fourteen address views: text
 * fields, two Spinners, an EditText and two CheckBoxes. The inflate overloads create the tree and
 * call bind. bind checks each id in a fixed order and stops at the first absent one, throwing a
 * NullPointerException with that id's resource name. Once built, every field is final and
 * non-null, so callers need no null checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout organization_profile_org_address: an included block of OrganizationProfileBinding.
 */
public final class OrganizationProfileOrgAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as TextView, so any TextView subclass under country_auto_complete binds, but callers see
   * only the TextView API unless they cast.
   */
  @NonNull
  public final TextView countryAutoComplete;

  /**
   * A Spinner under its own id, separate from stateSpinner; bind requires both ids to exist.
   */
  @NonNull
  public final Spinner stateSpinnerLayout;

  @NonNull
  public final Spinner stateSpinner;

  @NonNull
  public final TextView streetOne;

  @NonNull
  public final TextView streetTwo;

  @NonNull
  public final TextView city;

  /**
   * Bound alongside both Spinners; all three state views must be present in the layout, or bind
   * fails.
   */
  @NonNull
  public final EditText stateEditText;

  @NonNull
  public final TextView zipCode;

  /**
   * The CheckBox under update_transactions_checkbox; the cast on lookup fails if the layout holds
   * another widget type there.
   */
  @NonNull
  public final CheckBox updateTransactionsCheckbox;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView fax;

  @NonNull
  public final TextView website;

  @NonNull
  public final CheckBox remitToAddressCheckbox;

  @NonNull
  public final TextView remitToAddress;

  /**
   * Stores the views as given and does no checks; only bind ensures that each one exists.
   */
  public OrganizationProfileOrgAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView countryAutoComplete, @NonNull Spinner stateSpinnerLayout, @NonNull Spinner stateSpinner, @NonNull TextView streetOne, @NonNull TextView streetTwo, @NonNull TextView city, @NonNull EditText stateEditText, @NonNull TextView zipCode, @NonNull CheckBox updateTransactionsCheckbox, @NonNull TextView phone, @NonNull TextView fax, @NonNull TextView website, @NonNull CheckBox remitToAddressCheckbox, @NonNull TextView remitToAddress) {
    this.rootView = rootView;
    this.countryAutoComplete = countryAutoComplete;
    this.stateSpinnerLayout = stateSpinnerLayout;
    this.stateSpinner = stateSpinner;
    this.streetOne = streetOne;
    this.streetTwo = streetTwo;
    this.city = city;
    this.stateEditText = stateEditText;
    this.zipCode = zipCode;
    this.updateTransactionsCheckbox = updateTransactionsCheckbox;
    this.phone = phone;
    this.fax = fax;
    this.website = website;
    this.remitToAddressCheckbox = remitToAddressCheckbox;
    this.remitToAddress = remitToAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizationProfileOrgAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationProfileOrgAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach set to false returns the inflated root rather than the parent, and bind then walks
    // that root.
    View root = inflater.inflate(R.layout.organization_profile_org_address, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationProfileOrgAddressBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so it names the failing view when the block is left early.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // Example: if zip_code and phone are both absent, the walk stops at zip_code, eighth of the
      // fourteen lookups, and the remaining six ids are never searched.
      id = R.id.country_auto_complete;
      TextView countryAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (countryAutoComplete == null) {
        break missingId;
      }

      id = R.id.state_spinner_layout;
      // The generic result is cast to Spinner on assignment; a non-Spinner element under this id
      // throws ClassCastException instead of the NullPointerException.
      Spinner stateSpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateSpinnerLayout == null) {
        break missingId;
      }

      id = R.id.state_spinner;
      Spinner stateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stateSpinner == null) {
        break missingId;
      }

      id = R.id.street_one;
      TextView streetOne = ViewBindings.findChildViewById(rootView, id);
      if (streetOne == null) {
        break missingId;
      }

      id = R.id.street_two;
      TextView streetTwo = ViewBindings.findChildViewById(rootView, id);
      if (streetTwo == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.state_edit_text;
      // Cast to EditText, while the street, city and zip fields accept any TextView.
      EditText stateEditText = ViewBindings.findChildViewById(rootView, id);
      if (stateEditText == null) {
        break missingId;
      }

      id = R.id.zip_code;
      TextView zipCode = ViewBindings.findChildViewById(rootView, id);
      if (zipCode == null) {
        break missingId;
      }

      id = R.id.update_transactions_checkbox;
      // The first of the two CheckBoxes; both are required in the layout.
      CheckBox updateTransactionsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (updateTransactionsCheckbox == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.fax;
      TextView fax = ViewBindings.findChildViewById(rootView, id);
      if (fax == null) {
        break missingId;
      }

      id = R.id.website;
      TextView website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      id = R.id.remit_to_address_checkbox;
      CheckBox remitToAddressCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (remitToAddressCheckbox == null) {
        break missingId;
      }

      id = R.id.remit_to_address;
      // The final lookup; getting past it means all fourteen views exist.
      TextView remitToAddress = ViewBindings.findChildViewById(rootView, id);
      if (remitToAddress == null) {
        break missingId;
      }

      // The root is cast after every child is found; a non-LinearLayout root throws
      // ClassCastException.
      return new OrganizationProfileOrgAddressBinding((LinearLayout) rootView, countryAutoComplete, stateSpinnerLayout, stateSpinner, streetOne, streetTwo, city, stateEditText, zipCode, updateTransactionsCheckbox, phone, fax, website, remitToAddressCheckbox, remitToAddress);
    }
    // getResourceName converts the failing id into a package:type/entry name for the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

/*
 * Connects the inflated customer-step layout to typed fields, so callers reach its views without
 * their own id lookups. An instance is made through the static methods: inflate builds the view
 * tree from R.layout.select_customer_layout and passes its root to bind, or a caller passes an
 * already inflated root straight to bind. bind finds each required view under the root and wraps
 * the included autocomplete block in its own binding. Only then does it call the private
 * constructor, so every instance holds a full set of views. A missing view stops creation with an
 * exception that names its resource id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of the customer step of a new subscription (select_customer_layout): the customer search field,
 * the new-customer button and hint, the CRM search link, the billing address, the place of supply, the UK tax
 * treatment note, and the contact persons to e-mail.
 */
public final class SelectCustomerBinding implements ViewBinding {
  /**
   * The scroll view at the top of the layout; bind casts the given root to this type, so a root of
   * any other class fails there with a ClassCastException.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * Built by CustomerAutocompleteBinding.bind from the child view with id customer_autocomplete,
   * so the views inside that block are reached through this object rather than through raw views.
   */
  @NonNull
  public final CustomerAutocompleteBinding customerAutocomplete;

  @NonNull
  public final Button newCustomerButton;

  @NonNull
  public final TextView newCustomerHint;

  @NonNull
  public final LinearLayout crmSearchLayout;

  @NonNull
  public final LinearLayout customerPreferenceLayout;

  @NonNull
  public final LinearLayout billingAddressLayout;

  @NonNull
  public final TextView billingAddress;

  @NonNull
  public final LinearLayout placeOfSupplyLayout;

  @NonNull
  public final Spinner placeOfSupplySpinner;

  @NonNull
  public final LinearLayout ukTaxTreatmentInfo;

  @NonNull
  public final TextView ukTaxTreatmentInfoText;

  @NonNull
  public final LinearLayout emailContactsLayout;

  @NonNull
  public final TextView addEmailAddressTv;

  /**
   * Private, so instances come only from bind, which supplies every argument after checking that
   * each view was found.
   */
  private SelectCustomerBinding(@NonNull ScrollView rootView, @NonNull CustomerAutocompleteBinding customerAutocomplete, @NonNull Button newCustomerButton, @NonNull TextView newCustomerHint, @NonNull LinearLayout crmSearchLayout, @NonNull LinearLayout customerPreferenceLayout, @NonNull LinearLayout billingAddressLayout, @NonNull TextView billingAddress, @NonNull LinearLayout placeOfSupplyLayout, @NonNull Spinner placeOfSupplySpinner, @NonNull LinearLayout ukTaxTreatmentInfo, @NonNull TextView ukTaxTreatmentInfoText, @NonNull LinearLayout emailContactsLayout, @NonNull TextView addEmailAddressTv) {
    this.rootView = rootView;
    this.customerAutocomplete = customerAutocomplete;
    this.newCustomerButton = newCustomerButton;
    this.newCustomerHint = newCustomerHint;
    this.crmSearchLayout = crmSearchLayout;
    this.customerPreferenceLayout = customerPreferenceLayout;
    this.billingAddressLayout = billingAddressLayout;
    this.billingAddress = billingAddress;
    this.placeOfSupplyLayout = placeOfSupplyLayout;
    this.placeOfSupplySpinner = placeOfSupplySpinner;
    this.ukTaxTreatmentInfo = ukTaxTreatmentInfo;
    this.ukTaxTreatmentInfoText = ukTaxTreatmentInfoText;
    this.emailContactsLayout = emailContactsLayout;
    this.addEmailAddressTv = addEmailAddressTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent, which bind needs; a given parent still supplies layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.select_customer_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCustomerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching; the first view not found breaks out of
    // this block with that id still set, skipping the return. For example, if new_customer_hint
    // and billing_address are both absent, the message names new_customer_hint because it is
    // checked first.
    missingId: {
      id = R.id.customer_autocomplete;
      // findChildViewById searches the children of the root and their subtrees, not the root
      // itself, and returns the first match in child order; the typed lookups below cast that
      // result to the declared type, so an id on a view of another class throws
      // ClassCastException.
      View customerAutocompleteView = ViewBindings.findChildViewById(rootView, id);
      if (customerAutocompleteView == null) {
        break missingId;
      }
      id = R.id.new_customer_button;
      Button newCustomerButton = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerButton == null) {
        break missingId;
      }
      id = R.id.new_customer_hint;
      TextView newCustomerHint = ViewBindings.findChildViewById(rootView, id);
      if (newCustomerHint == null) {
        break missingId;
      }
      id = R.id.crm_search_layout;
      LinearLayout crmSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (crmSearchLayout == null) {
        break missingId;
      }
      id = R.id.customer_preference_layout;
      LinearLayout customerPreferenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerPreferenceLayout == null) {
        break missingId;
      }
      id = R.id.billing_address_layout;
      LinearLayout billingAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressLayout == null) {
        break missingId;
      }
      id = R.id.billing_address;
      TextView billingAddress = ViewBindings.findChildViewById(rootView, id);
      if (billingAddress == null) {
        break missingId;
      }
      id = R.id.place_of_supply_layout;
      LinearLayout placeOfSupplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeOfSupplyLayout == null) {
        break missingId;
      }
      id = R.id.place_of_supply_spinner;
      Spinner placeOfSupplySpinner = ViewBindings.findChildViewById(rootView, id);
      if (placeOfSupplySpinner == null) {
        break missingId;
      }
      id = R.id.uk_tax_treatment_info;
      LinearLayout ukTaxTreatmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (ukTaxTreatmentInfo == null) {
        break missingId;
      }
      id = R.id.uk_tax_treatment_info_text;
      TextView ukTaxTreatmentInfoText = ViewBindings.findChildViewById(rootView, id);
      if (ukTaxTreatmentInfoText == null) {
        break missingId;
      }
      id = R.id.email_contacts_layout;
      LinearLayout emailContactsLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailContactsLayout == null) {
        break missingId;
      }
      id = R.id.add_email_address_tv;
      TextView addEmailAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (addEmailAddressTv == null) {
        break missingId;
      }
      // The autocomplete block is bound only here, after every id has been found.
      return new SelectCustomerBinding((ScrollView) rootView, CustomerAutocompleteBinding.bind(customerAutocompleteView), newCustomerButton, newCustomerHint, crmSearchLayout, customerPreferenceLayout, billingAddressLayout, billingAddress, placeOfSupplyLayout, placeOfSupplySpinner, ukTaxTreatmentInfo, ukTaxTreatmentInfoText, emailContactsLayout, addEmailAddressTv);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it throws
    // NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the customer-selection block that CreatePaymentLinkBinding builds from its
 * select_customer_layout include. bind checks nine ids in the order the fields are declared and
 * passes the autocomplete child to AdvanceSearchAutocompleteBinding.bind along the way. It throws
 * NullPointerException naming the first absent id. The constructor then adds the spinner title and
 * divider through findViewById, which bind does not check.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout create_payment_link_select_customer_layout: an included block of CreatePaymentLinkBinding.
 */
public final class CreatePaymentLinkSelectCustomerLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each row layout here is bound alongside the widget inside it, and bind requires both, so
   * removing either id from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout gstTreatmentLayout;

  @NonNull
  public final TextView gstTreatment;

  @NonNull
  public final LinearLayout placeOfSupplyLayout;

  /**
   * Held as a nested binding rather than a View: the child at customer_autocomplete is passed to
   * AdvanceSearchAutocompleteBinding.bind, and only that result is stored.
   */
  @NonNull
  public final AdvanceSearchAutocompleteBinding customerAutocomplete;

  @NonNull
  public final Spinner placeOfSupplySpinner;

  @NonNull
  public final LinearLayout contactMultiCurrencySpinnerLayout;

  @NonNull
  public final Spinner contactMultiCurrencySpinner;

  @NonNull
  public final LinearLayout moreInformationLayout;

  @NonNull
  public final TextView moreInformation;

  public CreatePaymentLinkSelectCustomerLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout gstTreatmentLayout, @NonNull TextView gstTreatment, @NonNull LinearLayout placeOfSupplyLayout, @NonNull AdvanceSearchAutocompleteBinding customerAutocomplete, @NonNull Spinner placeOfSupplySpinner, @NonNull LinearLayout contactMultiCurrencySpinnerLayout, @NonNull Spinner contactMultiCurrencySpinner, @NonNull LinearLayout moreInformationLayout, @NonNull TextView moreInformation) {
    this.rootView = rootView;
    this.gstTreatmentLayout = gstTreatmentLayout;
    this.gstTreatment = gstTreatment;
    this.placeOfSupplyLayout = placeOfSupplyLayout;
    this.customerAutocomplete = customerAutocomplete;
    this.placeOfSupplySpinner = placeOfSupplySpinner;
    this.contactMultiCurrencySpinnerLayout = contactMultiCurrencySpinnerLayout;
    this.contactMultiCurrencySpinner = contactMultiCurrencySpinner;
    this.moreInformationLayout = moreInformationLayout;
    this.moreInformation = moreInformation;
    // Looked up after the nine bound fields are stored. findViewById also matches rootView itself
    // and returns null when the id is absent, without raising the missing-view exception.
    this.spinnerTitle = rootView.findViewById(R.id.spinner_title);
    this.spinnerDivider = rootView.findViewById(R.id.spinner_divider);
  }

  /** The currency spinner's title and the divider under it. */
  @NonNull
  public final TextView spinnerTitle;

  @NonNull
  public final View spinnerDivider;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatePaymentLinkSelectCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatePaymentLinkSelectCustomerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that bind gets this block's own root; the cast in bind needs that
    // root to be a LinearLayout.
    View root = inflater.inflate(R.layout.create_payment_link_select_customer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatePaymentLinkSelectCustomerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // This is the first check. When rootView is not a ViewGroup or has no children,
      // findChildViewById returns null and the exception names gst_treatment_layout.
      id = R.id.gst_treatment_layout;
      LinearLayout gstTreatmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (gstTreatmentLayout == null) {
        break missingId;
      }

      id = R.id.gst_treatment;
      TextView gstTreatment = ViewBindings.findChildViewById(rootView, id);
      if (gstTreatment == null) {
        break missingId;
      }

      id = R.id.place_of_supply_layout;
      LinearLayout placeOfSupplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeOfSupplyLayout == null) {
        break missingId;
      }

      // Only the include's root is checked here; whatever exists inside it is left to
      // AdvanceSearchAutocompleteBinding.bind.
      id = R.id.customer_autocomplete;
      View customerAutocompleteView = ViewBindings.findChildViewById(rootView, id);
      if (customerAutocompleteView == null) {
        break missingId;
      }
      AdvanceSearchAutocompleteBinding customerAutocomplete = AdvanceSearchAutocompleteBinding.bind(customerAutocompleteView);

      id = R.id.place_of_supply_spinner;
      Spinner placeOfSupplySpinner = ViewBindings.findChildViewById(rootView, id);
      if (placeOfSupplySpinner == null) {
        break missingId;
      }

      id = R.id.contact_multi_currency_spinner_layout;
      LinearLayout contactMultiCurrencySpinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactMultiCurrencySpinnerLayout == null) {
        break missingId;
      }

      // findChildViewById is generic, so the declared type Spinner fixes the cast. A view of
      // another class at this id throws ClassCastException on assignment, not
      // NullPointerException.
      id = R.id.contact_multi_currency_spinner;
      Spinner contactMultiCurrencySpinner = ViewBindings.findChildViewById(rootView, id);
      if (contactMultiCurrencySpinner == null) {
        break missingId;
      }

      id = R.id.more_information_layout;
      LinearLayout moreInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreInformationLayout == null) {
        break missingId;
      }

      id = R.id.more_information;
      TextView moreInformation = ViewBindings.findChildViewById(rootView, id);
      if (moreInformation == null) {
        break missingId;
      }

      return new CreatePaymentLinkSelectCustomerLayoutBinding((LinearLayout) rootView, gstTreatmentLayout, gstTreatment, placeOfSupplyLayout, customerAutocomplete, placeOfSupplySpinner, contactMultiCurrencySpinnerLayout, contactMultiCurrencySpinner, moreInformationLayout, moreInformation);
    }
    // id holds the last id assigned before the break, so the message names exactly the view whose
    // lookup returned null.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

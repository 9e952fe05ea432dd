/*
 * Gathers the shipment preference views (checkboxes, carrier inputs, two spinners, an error text
 * and an included loading block) into final fields for the code that reads them. inflate builds
 * shipment_preference and runs bind on its root; bind resolves twelve lookups beneath that root in
 * a fixed order, wrapping the loading block in its own ShipmentPreferenceLoadingBindingBinding.
 * Any absent id stops binding with a NullPointerException, so a returned instance never holds a
 * null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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
 * Binding of layout shipment_preference: the views that BindingCheckedListener, DeliveryMethodsResponseListener, DeliveryOptionsHelper, ShipmentPreferenceClickListener, ToggleCheckedListener read.
 */
public final class ShipmentPreferenceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox subOptionToggle;

  @NonNull
  public final CheckBox createInvoiceCheckBox;

  @NonNull
  public final CheckBox shipmentCheckBox;

  @NonNull
  public final LinearLayout shipmentSection;

  @NonNull
  public final CheckBox createPackageCheckBox;

  @NonNull
  public final TextView selectionError;

  @NonNull
  public final EditText carrierAutocomplete;

  @NonNull
  public final AutoCompleteTextView carrierInput;

  /**
   * Nested binding built from the view found under loading_binding; its own root field is a child
   * of that view, not the same object as its rootView.
   */
  @NonNull
  public final ShipmentPreferenceLoadingBindingBinding loadingBinding;

  @NonNull
  public final LinearLayout deliveryView;

  /**
   * spinner and deliverySpinner are separate views resolved from ids spinner and delivery_spinner;
   * they are the last two lookups, so a missing one is reported only when all earlier views exist.
   */
  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Spinner deliverySpinner;

  public ShipmentPreferenceBinding(@NonNull LinearLayout rootView, @NonNull CheckBox subOptionToggle, @NonNull CheckBox createInvoiceCheckBox, @NonNull CheckBox shipmentCheckBox, @NonNull LinearLayout shipmentSection, @NonNull CheckBox createPackageCheckBox, @NonNull TextView selectionError, @NonNull EditText carrierAutocomplete, @NonNull AutoCompleteTextView carrierInput, @NonNull ShipmentPreferenceLoadingBindingBinding loadingBinding, @NonNull LinearLayout deliveryView, @NonNull Spinner spinner, @NonNull Spinner deliverySpinner) {
    this.rootView = rootView;
    this.subOptionToggle = subOptionToggle;
    this.createInvoiceCheckBox = createInvoiceCheckBox;
    this.shipmentCheckBox = shipmentCheckBox;
    this.shipmentSection = shipmentSection;
    this.createPackageCheckBox = createPackageCheckBox;
    this.selectionError = selectionError;
    this.carrierAutocomplete = carrierAutocomplete;
    this.carrierInput = carrierInput;
    this.loadingBinding = loadingBinding;
    this.deliveryView = deliveryView;
    this.spinner = spinner;
    this.deliverySpinner = deliverySpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipmentPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are generated for the root and the caller's
    // container decides them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShipmentPreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the root is never added twice; attaching happens in the branch
    // below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.shipment_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShipmentPreferenceBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.sub_option_toggle;
      CheckBox subOptionToggle = ViewBindings.findChildViewById(rootView, id);
      if (subOptionToggle == null) {
        break missingId;
      }

      id = R.id.create_invoice_check_box;
      CheckBox createInvoiceCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (createInvoiceCheckBox == null) {
        break missingId;
      }

      id = R.id.shipment_check_box;
      CheckBox shipmentCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (shipmentCheckBox == null) {
        break missingId;
      }

      id = R.id.shipment_section;
      LinearLayout shipmentSection = ViewBindings.findChildViewById(rootView, id);
      if (shipmentSection == null) {
        break missingId;
      }

      id = R.id.create_package_check_box;
      CheckBox createPackageCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (createPackageCheckBox == null) {
        break missingId;
      }

      id = R.id.selection_error;
      TextView selectionError = ViewBindings.findChildViewById(rootView, id);
      if (selectionError == null) {
        break missingId;
      }

      id = R.id.carrier_autocomplete;
      EditText carrierAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (carrierAutocomplete == null) {
        break missingId;
      }

      id = R.id.carrier_input;
      AutoCompleteTextView carrierInput = ViewBindings.findChildViewById(rootView, id);
      if (carrierInput == null) {
        break missingId;
      }

      id = R.id.loading_binding;
      // Looked up as a plain View: its inner views are checked by the nested bind, which casts it
      // to LinearLayout and needs a descendant with id root.
      View loadingBindingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingBindingView == null) {
        break missingId;
      }
      // If that nested lookup fails, the nested bind throws its own exception naming root, and
      // this method's later lookups never run.
      ShipmentPreferenceLoadingBindingBinding loadingBinding = ShipmentPreferenceLoadingBindingBinding.bind(loadingBindingView);

      id = R.id.delivery_view;
      LinearLayout deliveryView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryView == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.delivery_spinner;
      Spinner deliverySpinner = ViewBindings.findChildViewById(rootView, id);
      if (deliverySpinner == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root cast throws ClassCastException if
      // the layout's top view is not a LinearLayout.
      return new ShipmentPreferenceBinding((LinearLayout) rootView, subOptionToggle, createInvoiceCheckBox, shipmentCheckBox, shipmentSection, createPackageCheckBox, selectionError, carrierAutocomplete, carrierInput, loadingBinding, deliveryView, spinner, deliverySpinner);
    }
    String missingName = rootView.getResources().getResourceName(id);
    // Example: with delivery_view present but spinner absent, id holds R.id.spinner at the break,
    // so the message ends with that entry's resource name and delivery_spinner is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

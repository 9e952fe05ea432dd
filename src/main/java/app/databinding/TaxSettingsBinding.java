/*
 * Binds an existing tax settings view. bind looks up each required child by id in a fixed order
 * and wraps four included layouts in their own binding classes through their bind methods. It then
 * passes everything to the constructor. The first missing view stops the search and is reported by
 * its resource name in a NullPointerException. getRoot and getRootLayout return the same root,
 * which is also stored as taxableLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import autocomplete.AutocompleteBinder;

import com.zoho.finance.views.MandatoryRegularTextView;
import com.zoho.finance.views.RobotoRegularRadioButton;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.zsm.R;

public final class TaxSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AutocompleteBinder customerTaxAutocomplete;

  @NonNull
  public final ExemptionReasonBinding exemptionReasonLayout;

  @NonNull
  public final RobotoRegularRadioButton nonTaxableButton;

  @NonNull
  public final CylaRelLayoutBinding cylaRelLayout;

  @NonNull
  public final LinearLayout taxAutocompleteLayout;

  @NonNull
  public final TaxSpinnerRowBinding taxLayout;

  @NonNull
  public final RadioGroup belreRaGroup;

  @NonNull
  public final LinearLayout belreRaTypeLayout;

  @NonNull
  public final RobotoRegularTextView taxRateLabel;

  @NonNull
  public final RobotoRegularRadioButton taxableButton;

  @NonNull
  public final LinearLayout taxableLayout;

  /**
   * Twelve views go in positionally, several of them sharing a type, so callers using the
   * constructor directly must keep this exact order.
   */
  public TaxSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AutocompleteBinder customerTaxAutocomplete,
      @NonNull ExemptionReasonBinding exemptionReasonLayout,
      @NonNull RobotoRegularRadioButton nonTaxableButton,
      @NonNull CylaRelLayoutBinding cylaRelLayout,
      @NonNull LinearLayout taxAutocompleteLayout, @NonNull TaxSpinnerRowBinding taxLayout,
      @NonNull RadioGroup belreRaGroup, @NonNull LinearLayout belreRaTypeLayout,
      @NonNull RobotoRegularTextView taxRateLabel,
      @NonNull RobotoRegularRadioButton taxableButton, @NonNull LinearLayout taxableLayout) {
    this.rootView = rootView;
    this.customerTaxAutocomplete = customerTaxAutocomplete;
    this.exemptionReasonLayout = exemptionReasonLayout;
    this.nonTaxableButton = nonTaxableButton;
    this.cylaRelLayout = cylaRelLayout;
    this.taxAutocompleteLayout = taxAutocompleteLayout;
    this.taxLayout = taxLayout;
    this.belreRaGroup = belreRaGroup;
    this.belreRaTypeLayout = belreRaTypeLayout;
    this.taxRateLabel = taxRateLabel;
    this.taxableButton = taxableButton;
    this.taxableLayout = taxableLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot, typed as LinearLayout so callers avoid a cast.
   */
  @NonNull
  public final LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static TaxSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it names the view that was not found, and no
    // later lookup runs. For example, if tax_layout is missing, the earlier views are found and
    // the included bindings before it are already built. The message then names tax_layout.
    missingId: {
      id = R.id.customer_tax_autocomplete;
      // Included layouts are first found as plain Views, then handed to the matching binding
      // class's bind method.
      View customerTaxAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (customerTaxAutocomplete == null) {
        break missingId;
      }
      AutocompleteBinder binding_customerTaxAutocomplete = AutocompleteBinder.bind(customerTaxAutocomplete);

      id = R.id.exemption_reason_layout;
      View exemptionReasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (exemptionReasonLayout == null) {
        break missingId;
      }
      ExemptionReasonBinding binding_exemptionReasonLayout = ExemptionReasonBinding.bind(exemptionReasonLayout);

      id = R.id.non_taxable;
      RobotoRegularRadioButton nonTaxableButton = ViewBindings.findChildViewById(rootView, id);
      if (nonTaxableButton == null) {
        break missingId;
      }

      id = R.id.tax_authority_layout;
      // Looked up by the id tax_authority_layout but stored under the field name cylaRelLayout.
      View cylaRelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cylaRelLayout == null) {
        break missingId;
      }
      CylaRelLayoutBinding binding_cylaRelLayout = CylaRelLayoutBinding.bind(cylaRelLayout);

      id = R.id.tax_autocomplete_layout;
      LinearLayout taxAutocompleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxAutocompleteLayout == null) {
        break missingId;
      }

      id = R.id.tax_layout;
      View taxLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxLayout == null) {
        break missingId;
      }
      TaxSpinnerRowBinding binding_taxLayout = TaxSpinnerRowBinding.bind(taxLayout);

      id = R.id.tax_preference_group;
      // Looked up by tax_preference_group and stored as belreRaGroup; the type layout below
      // follows the same pattern with tax_preference_type_layout.
      RadioGroup belreRaGroup = ViewBindings.findChildViewById(rootView, id);
      if (belreRaGroup == null) {
        break missingId;
      }

      id = R.id.tax_preference_text;
      MandatoryRegularTextView belreRaText = ViewBindings.findChildViewById(rootView, id);
      if (belreRaText == null) {
        break missingId;
      }

      id = R.id.tax_preference_type_layout;
      LinearLayout belreRaTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (belreRaTypeLayout == null) {
        break missingId;
      }

      id = R.id.tax_rate_label;
      RobotoRegularTextView taxRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxRateLabel == null) {
        break missingId;
      }

      id = R.id.taxable;
      RobotoRegularRadioButton taxableButton = ViewBindings.findChildViewById(rootView, id);
      if (taxableButton == null) {
        break missingId;
      }

      // taxableLayout is the root itself, cast here, so rootView and taxableLayout are the same
      // LinearLayout. A root of another type throws a ClassCastException at this point, after
      // every lookup has passed.
      LinearLayout taxableLayout = (LinearLayout) rootView;

      return new TaxSettingsBinding((LinearLayout) rootView, binding_customerTaxAutocomplete,
          binding_exemptionReasonLayout, nonTaxableButton, binding_cylaRelLayout,
          taxAutocompleteLayout, binding_taxLayout, belreRaGroup, belreRaTypeLayout,
          taxRateLabel, taxableButton, taxableLayout);
    }
    // getResourceName yields the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

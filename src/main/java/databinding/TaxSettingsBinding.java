/*
 * Binds the tax_settings layout: fifteen views located by id under a LinearLayout root, two of
 * which are included blocks wrapped in their own bindings (tax_category and default_tax_rates).
 * inflate creates the tree and calls bind. bind resolves the ids in a fixed order, calls each
 * nested bind as soon as its view is found, and builds the holder only when every lookup succeeds.
 * Radio groups, spinners, labels and container layouts are exposed as final fields.
 */
package databinding;

import android.widget.Spinner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout tax_settings: the views that BaseSubscriptionLineItemCreateActivity reads.
 */
public final class TaxSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioGroup taxableGroup;

  @NonNull
  public final RadioGroup goodsOrServiceGroup;

  @NonNull
  public final Spinner taxExemptionDropdown;

  @NonNull
  public final Spinner avalaraTaxCodeDropdown;

  /**
   * Wraps the view found by id tax_category; the views inside that block are reached through this
   * nested binding, not through fields of this class.
   */
  @NonNull
  public final TaxSettingsTaxCategoryBinding taxCategory;

  @NonNull
  public final LinearLayout taxExemptionLayout;

  @NonNull
  public final LinearLayout goodsOrServiceLayout;

  @NonNull
  public final LinearLayout taxLayout;

  @NonNull
  public final TextView taxLabel;

  /**
   * Nested holder for the default_tax_rates include, carrying the inter-state and intra-state tax
   * spinners and their container. Its bind requires the included view to be a LinearLayout.
   */
  @NonNull
  public final TaxSettingsDefaultTaxRatesBinding defaultTaxRates;

  @NonNull
  public final LinearLayout gstDetailsLayout;

  @NonNull
  public final LinearLayout avalaraTaxCodeLayout;

  @NonNull
  public final Spinner taxSpinner;

  @NonNull
  public final LinearLayout digitalServices;

  @NonNull
  public final TextView hsnSacLabel;

  public TaxSettingsBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup taxableGroup, @NonNull RadioGroup goodsOrServiceGroup, @NonNull Spinner taxExemptionDropdown, @NonNull Spinner avalaraTaxCodeDropdown, @NonNull TaxSettingsTaxCategoryBinding taxCategory, @NonNull LinearLayout taxExemptionLayout, @NonNull LinearLayout goodsOrServiceLayout, @NonNull LinearLayout taxLayout, @NonNull TextView taxLabel, @NonNull TaxSettingsDefaultTaxRatesBinding defaultTaxRates, @NonNull LinearLayout gstDetailsLayout, @NonNull LinearLayout avalaraTaxCodeLayout, @NonNull Spinner taxSpinner, @NonNull LinearLayout digitalServices, @NonNull TextView hsnSacLabel) {
    // Final fields may be assigned in any order inside a constructor, so setting hsnSacLabel and
    // digitalServices first has no effect; every field is set before the constructor returns.
    this.hsnSacLabel = hsnSacLabel;
    this.digitalServices = digitalServices;
    this.rootView = rootView;
    this.taxableGroup = taxableGroup;
    this.goodsOrServiceGroup = goodsOrServiceGroup;
    this.taxExemptionDropdown = taxExemptionDropdown;
    this.avalaraTaxCodeDropdown = avalaraTaxCodeDropdown;
    this.taxCategory = taxCategory;
    this.taxExemptionLayout = taxExemptionLayout;
    this.goodsOrServiceLayout = goodsOrServiceLayout;
    this.taxLayout = taxLayout;
    this.taxLabel = taxLabel;
    this.defaultTaxRates = defaultTaxRates;
    this.gstDetailsLayout = gstDetailsLayout;
    this.avalaraTaxCodeLayout = avalaraTaxCodeLayout;
    this.taxSpinner = taxSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tax_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaxSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.taxable_group;
      RadioGroup taxableGroup = ViewBindings.findChildViewById(rootView, id);
      if (taxableGroup == null) {
        break missingId;
      }

      id = R.id.goods_or_service_group;
      RadioGroup goodsOrServiceGroup = ViewBindings.findChildViewById(rootView, id);
      if (goodsOrServiceGroup == null) {
        break missingId;
      }

      id = R.id.tax_exemption_dropdown;
      Spinner taxExemptionDropdown = ViewBindings.findChildViewById(rootView, id);
      if (taxExemptionDropdown == null) {
        break missingId;
      }

      id = R.id.avalara_tax_code_dropdown;
      Spinner avalaraTaxCodeDropdown = ViewBindings.findChildViewById(rootView, id);
      if (avalaraTaxCodeDropdown == null) {
        break missingId;
      }

      id = R.id.tax_category;
      View taxCategoryView = ViewBindings.findChildViewById(rootView, id);
      if (taxCategoryView == null) {
        break missingId;
      }
      // This nested bind runs before tax_exemption_layout is searched. Any exception it throws
      // propagates from here, and the later ids are never checked.
      TaxSettingsTaxCategoryBinding taxCategory = TaxSettingsTaxCategoryBinding.bind(taxCategoryView);

      id = R.id.tax_exemption_layout;
      LinearLayout taxExemptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxExemptionLayout == null) {
        break missingId;
      }

      id = R.id.goods_or_service_layout;
      LinearLayout goodsOrServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsOrServiceLayout == null) {
        break missingId;
      }

      id = R.id.tax_layout;
      LinearLayout taxLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxLayout == null) {
        break missingId;
      }

      // Worked case: if tax_label is missing, the eight earlier lookups, including tax_category
      // and its nested bind, have already succeeded. id holds tax_label when the break fires, and
      // default_tax_rates and the later ids are never searched.
      id = R.id.tax_label;
      TextView taxLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxLabel == null) {
        break missingId;
      }

      id = R.id.default_tax_rates;
      View defaultTaxRatesView = ViewBindings.findChildViewById(rootView, id);
      if (defaultTaxRatesView == null) {
        break missingId;
      }
      // The found default_tax_rates view becomes rootView for the nested bind.
      // inter_state_tax_spinner, intra_state_tax_spinner and default_tax_rates_layout are searched
      // only inside it, and a missing one throws naming that inner id.
      TaxSettingsDefaultTaxRatesBinding defaultTaxRates = TaxSettingsDefaultTaxRatesBinding.bind(defaultTaxRatesView);

      id = R.id.gst_details_layout;
      LinearLayout gstDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (gstDetailsLayout == null) {
        break missingId;
      }

      id = R.id.avalara_tax_code_layout;
      LinearLayout avalaraTaxCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (avalaraTaxCodeLayout == null) {
        break missingId;
      }

      // tax_spinner, like the two dropdowns above, must be a Spinner or a subclass; the assignment
      // cast throws ClassCastException for any other view class with this id.
      id = R.id.tax_spinner;
      Spinner taxSpinner = ViewBindings.findChildViewById(rootView, id);
      if (taxSpinner == null) {
        break missingId;
      }

      id = R.id.digital_services;
      LinearLayout digitalServices = ViewBindings.findChildViewById(rootView, id);
      if (digitalServices == null) {
        break missingId;
      }

      id = R.id.hsn_sac_label;
      TextView hsnSacLabel = ViewBindings.findChildViewById(rootView, id);
      if (hsnSacLabel == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches lookup order. Several
      // share a type (six LinearLayouts besides the root, three Spinners, two TextViews, two
      // RadioGroups), so a swapped argument would compile and bind the wrong view.
      return new TaxSettingsBinding((LinearLayout) rootView, taxableGroup, goodsOrServiceGroup, taxExemptionDropdown, avalaraTaxCodeDropdown, taxCategory, taxExemptionLayout, goodsOrServiceLayout, taxLayout, taxLabel, defaultTaxRates, gstDetailsLayout, avalaraTaxCodeLayout, taxSpinner, digitalServices, hsnSacLabel);
    }
    // Because lookups stop at the first gap, a layout missing several of these views reports only
    // the earliest in this order. Once that view is present, the next absent one is reported on
    // the following bind.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

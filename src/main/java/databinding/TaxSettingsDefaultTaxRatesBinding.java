/*
 * Binds tax_settings_default_tax_rates: a LinearLayout root holding two Spinners,
 * inter_state_tax_spinner and intra_state_tax_spinner, plus a LinearLayout with id
 * default_tax_rates_layout. The layout can be inflated alone, but TaxSettingsBinding.bind also
 * calls bind on the view it finds by id default_tax_rates, so the included block must meet the
 * same rules there. bind checks the three ids in order and returns a holder only when all three
 * exist.
 */
package databinding;

import android.widget.Spinner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout tax_settings_default_tax_rates: an included block of TaxSettingsBinding.
 */
public final class TaxSettingsDefaultTaxRatesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Spinner interStateTaxSpinner;

  @NonNull
  public final Spinner intraStateTaxSpinner;

  @NonNull
  public final LinearLayout defaultTaxRatesLayout;

  public TaxSettingsDefaultTaxRatesBinding(@NonNull LinearLayout rootView, @NonNull Spinner interStateTaxSpinner, @NonNull Spinner intraStateTaxSpinner, @NonNull LinearLayout defaultTaxRatesLayout) {
    this.rootView = rootView;
    this.interStateTaxSpinner = interStateTaxSpinner;
    this.intraStateTaxSpinner = intraStateTaxSpinner;
    this.defaultTaxRatesLayout = defaultTaxRatesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxSettingsDefaultTaxRatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root keeps no layout params from one and is not attached; callers that
    // need it in a hierarchy add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxSettingsDefaultTaxRatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tax_settings_default_tax_rates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaxSettingsDefaultTaxRatesBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.inter_state_tax_spinner;
      Spinner interStateTaxSpinner = ViewBindings.findChildViewById(rootView, id);
      if (interStateTaxSpinner == null) {
        break missingId;
      }

      id = R.id.intra_state_tax_spinner;
      Spinner intraStateTaxSpinner = ViewBindings.findChildViewById(rootView, id);
      if (intraStateTaxSpinner == null) {
        break missingId;
      }

      // default_tax_rates_layout is searched only among descendants of rootView, so it must be an
      // inner LinearLayout; the outer view cannot satisfy the lookup even if it carries that id.
      id = R.id.default_tax_rates_layout;
      LinearLayout defaultTaxRatesLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultTaxRatesLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout means the view that TaxSettingsBinding passes in must itself be a
      // LinearLayout.
      return new TaxSettingsDefaultTaxRatesBinding((LinearLayout) rootView, interStateTaxSpinner, intraStateTaxSpinner, defaultTaxRatesLayout);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

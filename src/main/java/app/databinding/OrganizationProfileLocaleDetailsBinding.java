package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binding of layout organization_profile_locale_details: an included block of OrganizationProfileBinding.
 */
public final class OrganizationProfileLocaleDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView inventoryStartDateValue;

  @NonNull
  public final Spinner dateFormatSpinner;

  @NonNull
  public final TextView reportBasisInfo;

  @NonNull
  public final Spinner currencySpinner;

  @NonNull
  public final EditText languageSpinner;

  public OrganizationProfileLocaleDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView inventoryStartDateValue, @NonNull Spinner dateFormatSpinner, @NonNull TextView reportBasisInfo, @NonNull Spinner currencySpinner, @NonNull EditText languageSpinner) {
    this.rootView = rootView;
    this.inventoryStartDateValue = inventoryStartDateValue;
    this.dateFormatSpinner = dateFormatSpinner;
    this.reportBasisInfo = reportBasisInfo;
    this.currencySpinner = currencySpinner;
    this.languageSpinner = languageSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizationProfileLocaleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationProfileLocaleDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.organization_profile_locale_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationProfileLocaleDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.inventory_start_date_value;
      TextView inventoryStartDateValue = ViewBindings.findChildViewById(rootView, id);
      if (inventoryStartDateValue == null) {
        break missingId;
      }

      id = R.id.date_format_spinner;
      Spinner dateFormatSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dateFormatSpinner == null) {
        break missingId;
      }

      id = R.id.report_basis_info;
      TextView reportBasisInfo = ViewBindings.findChildViewById(rootView, id);
      if (reportBasisInfo == null) {
        break missingId;
      }

      id = R.id.currency_spinner;
      Spinner currencySpinner = ViewBindings.findChildViewById(rootView, id);
      if (currencySpinner == null) {
        break missingId;
      }

      id = R.id.language_spinner;
      EditText languageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languageSpinner == null) {
        break missingId;
      }

      return new OrganizationProfileLocaleDetailsBinding((LinearLayout) rootView, inventoryStartDateValue, dateFormatSpinner, reportBasisInfo, currencySpinner, languageSpinner);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

package app.databinding;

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
 * Binding of layout organization_profile_profile_details: an included block of OrganizationProfileBinding.
 */
public final class OrganizationProfileProfileDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Spinner fiscalYearSpinner;

  @NonNull
  public final Spinner companyIdLabelSpinner;

  @NonNull
  public final LinearLayout taxIdLayout;

  @NonNull
  public final Spinner taxIdLabelSpinner;

  public OrganizationProfileProfileDetailsBinding(@NonNull LinearLayout rootView, @NonNull Spinner fiscalYearSpinner, @NonNull Spinner companyIdLabelSpinner, @NonNull LinearLayout taxIdLayout, @NonNull Spinner taxIdLabelSpinner) {
    this.rootView = rootView;
    this.fiscalYearSpinner = fiscalYearSpinner;
    this.companyIdLabelSpinner = companyIdLabelSpinner;
    this.taxIdLayout = taxIdLayout;
    this.taxIdLabelSpinner = taxIdLabelSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizationProfileProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationProfileProfileDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.organization_profile_profile_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationProfileProfileDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.fiscal_year_spinner;
      Spinner fiscalYearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fiscalYearSpinner == null) {
        break missingId;
      }

      id = R.id.company_id_label_spinner;
      Spinner companyIdLabelSpinner = ViewBindings.findChildViewById(rootView, id);
      if (companyIdLabelSpinner == null) {
        break missingId;
      }

      id = R.id.tax_id_layout;
      LinearLayout taxIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxIdLayout == null) {
        break missingId;
      }

      id = R.id.tax_id_label_spinner;
      Spinner taxIdLabelSpinner = ViewBindings.findChildViewById(rootView, id);
      if (taxIdLabelSpinner == null) {
        break missingId;
      }

      return new OrganizationProfileProfileDetailsBinding((LinearLayout) rootView, fiscalYearSpinner, companyIdLabelSpinner, taxIdLayout, taxIdLabelSpinner);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

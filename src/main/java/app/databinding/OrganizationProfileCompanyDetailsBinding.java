/*
 * Binds the organization_profile_company_details block: bind finds four TextViews and two Spinners
 * under a LinearLayout root, in the order et6, et7, et20, et22, fiscalYearSpinner,
 * fieldSeparatorSpinner, and throws naming the first one missing. OrganizationProfileBinding also
 * builds this binding through the public constructor from views of other blocks, so its fields
 * need not lie under rootView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.zsm.R;

/**
 * Binding of layout organization_profile_company_details: an included block of OrganizationProfileBinding.
 */
public final class OrganizationProfileCompanyDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed only as TextView; in the binding OrganizationProfileBinding keeps, et6 holds
   * profileDetails.companyIdLabelSpinner, and et7, et20 and et22 likewise hold profileDetails
   * views.
   */
  @NonNull
  public final TextView et6;

  @NonNull
  public final TextView et7;

  @NonNull
  public final TextView et20;

  @NonNull
  public final TextView et22;

  /**
   * In the parent's rebuild this becomes profileDetails.fiscalYearSpinner, which orgPreferences
   * then receives through this field.
   */
  @NonNull
  public final Spinner fiscalYearSpinner;

  @NonNull
  public final Spinner fieldSeparatorSpinner;

  /**
   * Arguments map by position only: the second to fifth fill et6, et7, et20 and et22, so swapping
   * two TextView arguments still compiles but links the wrong views.
   */
  public OrganizationProfileCompanyDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView et6, @NonNull TextView et7, @NonNull TextView et20, @NonNull TextView et22, @NonNull Spinner fiscalYearSpinner, @NonNull Spinner fieldSeparatorSpinner) {
    this.rootView = rootView;
    this.et6 = et6;
    this.et7 = et7;
    this.et20 = et20;
    this.et22 = et22;
    this.fiscalYearSpinner = fiscalYearSpinner;
    this.fieldSeparatorSpinner = fieldSeparatorSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizationProfileCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationProfileCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, if given, only supplies layout params here; attaching is done in the next step.
    View root = inflater.inflate(R.layout.organization_profile_company_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationProfileCompanyDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      id = R.id.et6;
      TextView et6 = ViewBindings.findChildViewById(rootView, id);
      if (et6 == null) {
        break missingId;
      }

      id = R.id.et7;
      TextView et7 = ViewBindings.findChildViewById(rootView, id);
      if (et7 == null) {
        break missingId;
      }

      id = R.id.et20;
      TextView et20 = ViewBindings.findChildViewById(rootView, id);
      if (et20 == null) {
        break missingId;
      }

      id = R.id.et22;
      TextView et22 = ViewBindings.findChildViewById(rootView, id);
      if (et22 == null) {
        break missingId;
      }

      // The Spinners are looked up after the four TextViews, so a layout missing both et20 and
      // fiscal_year_spinner reports et20.
      id = R.id.fiscal_year_spinner;
      Spinner fiscalYearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fiscalYearSpinner == null) {
        break missingId;
      }

      id = R.id.field_separator_spinner;
      Spinner fieldSeparatorSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fieldSeparatorSpinner == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException.
      return new OrganizationProfileCompanyDetailsBinding((LinearLayout) rootView, et6, et7, et20, et22, fiscalYearSpinner, fieldSeparatorSpinner);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

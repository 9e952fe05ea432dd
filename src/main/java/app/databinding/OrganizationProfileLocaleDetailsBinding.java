/*
 * Binds organization_profile_locale_details, a LinearLayout root with thirteen child views:
 * Spinners, TextViews, LinearLayouts, an EditText and an ImageView. The inflate overloads create
 * the tree and pass it to bind. bind searches the ids one by one in a fixed order and stops at the
 * first miss with a NullPointerException carrying that id's resource name. On success, the
 * constructor stores every view in a final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ImageView;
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
  public final Spinner languageSpinner;

  @NonNull
  public final LinearLayout fiscalYearLayout;

  @NonNull
  public final LinearLayout inventoryStartDateLayout;

  /**
   * Typed as EditText, unlike the TextView value fields, so the element under company_id_value
   * must be an EditText or a subclass.
   */
  @NonNull
  public final EditText companyIdValue;

  @NonNull
  public final LinearLayout reportBasisLayout;

  /**
   * An ImageView, so the lookup cast in bind fails if the layout puts another widget type under
   * period_end_info.
   */
  @NonNull
  public final ImageView periodEndInfo;

  @NonNull
  public final Spinner dateSeparatorSpinner;

  @NonNull
  public final TextView fiscalYearValue;

  @NonNull
  public final TextView timeZoneValue;

  /**
   * The fields are assigned in a different order from the parameter list. That is harmless,
   * because each final field is set exactly once and none is read before the constructor ends.
   */
  public OrganizationProfileLocaleDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView inventoryStartDateValue, @NonNull Spinner dateFormatSpinner, @NonNull TextView reportBasisInfo, @NonNull Spinner currencySpinner, @NonNull Spinner languageSpinner, @NonNull LinearLayout fiscalYearLayout, @NonNull LinearLayout inventoryStartDateLayout, @NonNull EditText companyIdValue, @NonNull LinearLayout reportBasisLayout, @NonNull ImageView periodEndInfo, @NonNull Spinner dateSeparatorSpinner, @NonNull TextView fiscalYearValue, @NonNull TextView timeZoneValue) {
    this.timeZoneValue = timeZoneValue;
    this.fiscalYearValue = fiscalYearValue;
    this.dateSeparatorSpinner = dateSeparatorSpinner;
    this.periodEndInfo = periodEndInfo;
    this.reportBasisLayout = reportBasisLayout;
    this.companyIdValue = companyIdValue;
    this.inventoryStartDateLayout = inventoryStartDateLayout;
    this.fiscalYearLayout = fiscalYearLayout;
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
    // Passing parent with attach set to false gives the root its layout params but returns the
    // root itself, which bind then walks.
    View root = inflater.inflate(R.layout.organization_profile_locale_details, parent, false);
    // When attachToParent is true, the caller must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationProfileLocaleDetailsBinding bind(@NonNull View rootView) {
    // Set before each of the thirteen lookups, so after a break it holds the id of the view that
    // failed.
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // First in the walk. Example: if both date_format_spinner and time_zone_value are absent,
      // the walk breaks at the second lookup, so the exception names date_format_spinner and
      // time_zone_value is never searched.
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
      Spinner languageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languageSpinner == null) {
        break missingId;
      }

      id = R.id.fiscal_year_layout;
      // The lookup result is cast to LinearLayout on assignment, so the element under
      // fiscal_year_layout must be one.
      LinearLayout fiscalYearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fiscalYearLayout == null) {
        break missingId;
      }

      id = R.id.inventory_start_date_layout;
      LinearLayout inventoryStartDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (inventoryStartDateLayout == null) {
        break missingId;
      }

      id = R.id.company_id_value;
      // A different widget type under company_id_value throws ClassCastException here, rather than
      // a NullPointerException.
      EditText companyIdValue = ViewBindings.findChildViewById(rootView, id);
      if (companyIdValue == null) {
        break missingId;
      }

      id = R.id.report_basis_layout;
      LinearLayout reportBasisLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportBasisLayout == null) {
        break missingId;
      }

      id = R.id.period_end_info;
      ImageView periodEndInfo = ViewBindings.findChildViewById(rootView, id);
      if (periodEndInfo == null) {
        break missingId;
      }

      id = R.id.date_separator_spinner;
      // The third Spinner in the walk. Like the others, it is found only below rootView, not on
      // the root itself.
      Spinner dateSeparatorSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dateSeparatorSpinner == null) {
        break missingId;
      }

      id = R.id.fiscal_year_value;
      TextView fiscalYearValue = ViewBindings.findChildViewById(rootView, id);
      if (fiscalYearValue == null) {
        break missingId;
      }

      id = R.id.time_zone_value;
      // The last lookup; reaching the return means all thirteen ids were found.
      TextView timeZoneValue = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneValue == null) {
        break missingId;
      }

      // The root is cast after every lookup, so a non-LinearLayout root is reported only when all
      // children exist.
      return new OrganizationProfileLocaleDetailsBinding((LinearLayout) rootView, inventoryStartDateValue, dateFormatSpinner, reportBasisInfo, currencySpinner, languageSpinner, fiscalYearLayout, inventoryStartDateLayout, companyIdValue, reportBasisLayout, periodEndInfo, dateSeparatorSpinner, fiscalYearValue, timeZoneValue);
    }
    // getResourceName turns the stored int id into a package:type/entry name for the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

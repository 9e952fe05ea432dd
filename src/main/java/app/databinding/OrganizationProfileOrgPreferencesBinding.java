/*
 * Holds typed references to the views of the organization_profile_org_preferences layout: six text
 * views for the time zone, the inventory start date and the company ID and tax ID label/value
 * pairs, plus five spinners for currency, fiscal year, language, field separator and date format.
 * Both inflate methods funnel into bind, which resolves all eleven children in one pass. It then
 * returns a binding in which every field is set, or throws naming the first id it could not find.
 * Nothing is looked up again later; callers read the final fields.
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
 * Binding of layout organization_profile_org_preferences: an included block of OrganizationProfileBinding.
 */
public final class OrganizationProfileOrgPreferencesBinding implements ViewBinding {
  /**
   * bind casts its argument to this type, so the layout's top element has to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView timeZone;

  /**
   * This class sets no adapter or selection on any of the five spinners; whoever holds the binding
   * has to fill them before they show any choices.
   */
  @NonNull
  public final Spinner currencySpinner;

  @NonNull
  public final TextView inventoryStartDate;

  @NonNull
  public final Spinner fiscalYearSpinner;

  @NonNull
  public final Spinner languageSpinner;

  @NonNull
  public final Spinner fieldSeparatorSpinner;

  @NonNull
  public final Spinner dateFormatSpinner;

  /**
   * The company ID label and its value are separate views, as are the two tax ID views below, so
   * each text is set on its own.
   */
  @NonNull
  public final TextView companyIdLabel;

  @NonNull
  public final TextView companyIdValue;

  @NonNull
  public final TextView taxIdLabel;

  @NonNull
  public final TextView taxIdValue;

  /**
   * Takes the eleven resolved views in lookup order and keeps them unchanged.
   */
  public OrganizationProfileOrgPreferencesBinding(@NonNull LinearLayout rootView, @NonNull TextView timeZone, @NonNull Spinner currencySpinner, @NonNull TextView inventoryStartDate, @NonNull Spinner fiscalYearSpinner, @NonNull Spinner languageSpinner, @NonNull Spinner fieldSeparatorSpinner, @NonNull Spinner dateFormatSpinner, @NonNull TextView companyIdLabel, @NonNull TextView companyIdValue, @NonNull TextView taxIdLabel, @NonNull TextView taxIdValue) {
    this.rootView = rootView;
    this.timeZone = timeZone;
    this.currencySpinner = currencySpinner;
    this.inventoryStartDate = inventoryStartDate;
    this.fiscalYearSpinner = fiscalYearSpinner;
    this.languageSpinner = languageSpinner;
    this.fieldSeparatorSpinner = fieldSeparatorSpinner;
    this.dateFormatSpinner = dateFormatSpinner;
    this.companyIdLabel = companyIdLabel;
    this.companyIdValue = companyIdValue;
    this.taxIdLabel = taxIdLabel;
    this.taxIdValue = taxIdValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizationProfileOrgPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root has no container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationProfileOrgPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attach fixed to false, inflate hands back the layout root itself rather than the
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.organization_profile_org_preferences, parent, false);
    // attachToParent set to true needs a non-null parent; a null one makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationProfileOrgPreferencesBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order; the first missing view breaks out with its id.
    missingId: {
      // Checks start with time_zone, so if it and later views are all absent, only time_zone is
      // named in the exception.
      id = R.id.time_zone;
      TextView timeZone = ViewBindings.findChildViewById(rootView, id);
      if (timeZone == null) {
        break missingId;
      }

      id = R.id.currency_spinner;
      // Assigning the generic lookup result to Spinner inserts a cast, so a view with this id of
      // another type fails with ClassCastException.
      Spinner currencySpinner = ViewBindings.findChildViewById(rootView, id);
      if (currencySpinner == null) {
        break missingId;
      }

      id = R.id.inventory_start_date;
      TextView inventoryStartDate = ViewBindings.findChildViewById(rootView, id);
      if (inventoryStartDate == null) {
        break missingId;
      }

      // The ids fiscal_year_spinner and company_id_value are also used by
      // organization_profile_profile_details; the lookup covers only the views under rootView, so
      // the views found belong to whichever root is passed in.
      id = R.id.fiscal_year_spinner;
      Spinner fiscalYearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fiscalYearSpinner == null) {
        break missingId;
      }

      id = R.id.language_spinner;
      Spinner languageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languageSpinner == null) {
        break missingId;
      }

      id = R.id.field_separator_spinner;
      Spinner fieldSeparatorSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fieldSeparatorSpinner == null) {
        break missingId;
      }

      id = R.id.date_format_spinner;
      Spinner dateFormatSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dateFormatSpinner == null) {
        break missingId;
      }

      id = R.id.company_id_label;
      TextView companyIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (companyIdLabel == null) {
        break missingId;
      }

      id = R.id.company_id_value;
      TextView companyIdValue = ViewBindings.findChildViewById(rootView, id);
      if (companyIdValue == null) {
        break missingId;
      }

      id = R.id.tax_id_label;
      TextView taxIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxIdLabel == null) {
        break missingId;
      }

      id = R.id.tax_id_value;
      TextView taxIdValue = ViewBindings.findChildViewById(rootView, id);
      if (taxIdValue == null) {
        break missingId;
      }

      // Only reached once all eleven views were found.
      return new OrganizationProfileOrgPreferencesBinding((LinearLayout) rootView, timeZone, currencySpinner, inventoryStartDate, fiscalYearSpinner, languageSpinner, fieldSeparatorSpinner, dateFormatSpinner, companyIdLabel, companyIdValue, taxIdLabel, taxIdValue);
    }
    // getResourceName returns the failed id as package:id/name; a missing tax_id_value, for
    // example, yields a message ending in :id/tax_id_value.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
